// Stand-in for the host's common request params: the signed-in uid.
package com.yymobile.core.utils

import com.yy.mobile.bizmodel.login.LoginUtil

object CommonParamUtil {
    fun fillCommonParam(): Map<String, String> = mapOf("uid" to LoginUtil.getUid().toString())
}
