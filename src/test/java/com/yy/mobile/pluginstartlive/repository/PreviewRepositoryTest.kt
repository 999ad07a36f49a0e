/*
 * Drives PreviewRepository against the stub servers. The popular labels go through a real local
 * HTTP round trip, failures show up as error logs, and the cover goes through the mic-card
 * Flowable. The two helpers at the end run the main looper, where the stub RequestManager posts
 * its results, and count the repository's error logs.
 */
package com.yy.mobile.pluginstartlive.repository

import android.os.Looper
import android.util.Log
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.http.MaterialServer
import com.yy.mobile.yyprotocol.core.Uint32
import com.yymobile.core.channel.miccard.MicCardServer
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PreviewRepositoryTest {
    @Before
    fun setUp() {
        // POPULAR_LIST_URL is fixed when PreviewRepository first loads: ANCHORVIVO's label list.
        System.setProperty("spdt.flavor", "ANCHORVIVO")
        // requestCover looks up the cards under this uid.
        LoginUtil.signedInUid = 42
    }

    @Test
    fun popularLabelsReachTheLiveData() {
        val server = MaterialServer(mapOf("mat_vivoHotTag" to listOf("music", "dance", "chat")))
        // Proxies this JVM's HTTP to the local server, so the repository's request reaches it.
        server.routeHttpHere()
        try {
            val labels = PreviewRepository.getInstance().requestPopularLabelList()!!
            // The answer is posted to the main looper, so the looper must be run until the value
            // arrives.
            idleUntil { labels.value != null }
            assertEquals(listOf("music", "dance", "chat"), labels.value!!.map { it.name })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aListTheServerLacksOrNoServerOnlyLogs() {
        // Only mat_mpHotTag is held, so the ANCHORVIVO request gets a 404, which the stub
        // RequestManager reports as an error.
        val server = MaterialServer(mapOf("mat_mpHotTag" to listOf("music")))
        server.routeHttpHere()
        val notHeld = PreviewRepository.getInstance().requestPopularLabelList()!!
        idleUntil { errorsLogged() == 1 }
        server.stop()
        // With the server stopped, the connection through the proxy port fails, which gives the
        // second error.
        val unreachable = PreviewRepository.getInstance().requestPopularLabelList()!!
        idleUntil { errorsLogged() == 2 }
        assertNull(notHeld.value)
        // Neither failure may post a value to its LiveData.
        assertNull(unreachable.value)
    }

    @Test
    fun coverIsTheFirstCardsApprovedUrl() {
        val repository = PreviewRepository.getInstance()
        // With two cards, only the first card's Uint32(1) URL counts.
        MicCardServer.cardsByUid[42] = listOf(mapOf(Uint32(1) to "http://cover/1.jpg"), mapOf(Uint32(1) to "http://cover/2.jpg"))
        repository.requestCover()!!.test().assertValue("http://cover/1.jpg")
        MicCardServer.cardsByUid[42] = listOf(mapOf(Uint32(2) to "http://cover/3.jpg"))
        // A first card without a Uint32(1) entry must give an empty string, not an error.
        repository.requestCover()!!.test().assertValue("")
        MicCardServer.cardsByUid.remove(42)
        // With no cards at all, the Flowable must fail with NoSuchElementException.
        repository.requestCover()!!.test().assertError(NoSuchElementException::class.java)
    }
}

/**
 * The MLog stub writes errors through Log.e, so the repository's errors appear in ShadowLog under
 * its TAG.
 */
fun errorsLogged() = ShadowLog.getLogsForTag(PreviewRepository.TAG).count { it.type == Log.ERROR }

/** Runs the main looper until done() holds, as the host's main thread would. */
fun idleUntil(done: () -> Boolean) {
    // Gives up with IllegalStateException after 10 s, so a lost answer fails the test instead of
    // hanging it.
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "no answer in 10 s" }
        // The sleep lets the worker thread finish its HTTP call and post; idle() then runs
        // whatever the main looper has queued.
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
