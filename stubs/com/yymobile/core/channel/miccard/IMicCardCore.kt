// Stand-in for the host's mic-card core and its protocol.
package com.yymobile.core.channel.miccard

import com.yy.mobile.yyprotocol.core.Uint32
import io.reactivex.Flowable

interface IMicCardCore {
    fun reqQueryMicCard(topSid: Long, subSid: Long, uid: Long): Flowable<MicCardProtocol.QueryMicCardRsp>
}

object MicCardProtocol {
    class QueryMicCardRsp(val maiCardInfo: List<Map<Uint32, String>>)
}
