// Stand-in for the mic-card server behind IMicCardCore: answers from the cards it holds per uid.
package com.yymobile.core.channel.miccard

import com.yy.mobile.yyprotocol.core.Uint32
import io.reactivex.Flowable
import java.util.concurrent.ConcurrentHashMap

object MicCardServer : IMicCardCore {
    val cardsByUid = ConcurrentHashMap<Long, List<Map<Uint32, String>>>()

    override fun reqQueryMicCard(topSid: Long, subSid: Long, uid: Long) =
        Flowable.fromCallable { MicCardProtocol.QueryMicCardRsp(cardsByUid[uid].orEmpty()) }
}
