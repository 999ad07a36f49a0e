/*
 * Builds a TransferInfo by passing its five arguments straight to the constructor, in the same
 * order.
 */
package com.yy.mobile.pluginstartlive.lianmai.crosschannel

import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.TransferInfo

class TransferInfoBuilder {
    fun build(uid: Long, sid: Long, subSid: Long, appId: Long, filterType: TransferInfo.FilterType): TransferInfo =
        TransferInfo(uid, sid, subSid, appId, filterType)
}
