/*
 * Plays the host and drives each plug-in job once, printing the outcome instead of asserting. It
 * starts the stub material server, routes HTTP to it, sets the signed-in uid and that uid's mic
 * card, and fills the publisher and LiveParam holders. All of this must come before the
 * repository, adapters or co-hosting helper read them. The server is stopped last, after the label
 * and cover requests have answered.
 */
package com.yy.mobile.pluginstartlive

import android.app.Activity
import com.duowan.mobile.basemedia.watchlive.template.IChannelBaseParam
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.http.MaterialServer
import com.yy.mobile.pluginstartlive.lianmai.crosschannel.*
import com.yy.mobile.pluginstartlive.media.liveparam.*
import com.yy.mobile.pluginstartlive.media.publisher.*
import com.yy.mobile.pluginstartlive.repository.*
import com.yy.mobile.pluginstartlive.startlivecore.AnchorLiveViewModuleCoreImpl
import com.yy.mobile.pluginstartlive.template.YYAnchorActivityLifecycle
import com.yy.mobile.pluginstartlive.template.adapter.*
import com.yy.mobile.pluginstartlive.template.yyanchor.config.*
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoQuality
import com.yy.mobile.yyprotocol.core.Uint32
import com.yymobile.core.channel.miccard.MicCardServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Does the host app's part and runs each job once, printing what it gives back (the README's second command). */
@RunWith(RobolectricTestRunner::class)
class HostExample {
    @Test
    fun run() {
        // Keeps a flavor that is already set. Otherwise it uses ANCHORVIVO, whose request is for
        // mat_vivoHotTag, as PreviewRepositoryTest shows.
        if (System.getProperty("spdt.flavor") == null) System.setProperty("spdt.flavor", "ANCHORVIVO")
        // A flavor whose list the server lacks gets a 404, and the labels line then prints the
        // failure text.
        val server = MaterialServer(mapOf("mat_vivoHotTag" to listOf("music", "dance", "chat"), "mat_mpHotTag" to listOf("beauty", "food")))
        // From here on, every HTTP URL in this JVM goes through the local server as a proxy.
        server.routeHttpHere()
        LoginUtil.signedInUid = 1001
        // Uid 1001's first card has a Uint32(1) entry, so requestCover should print this URL.
        MicCardServer.cardsByUid[1001] = listOf(mapOf(Uint32(1) to "http://cover.example/1001.jpg"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val core = AnchorLiveViewModuleCoreImpl()
        // Set before the null lookup, so both printed modules should be the same one.
        core.currentAnchorLiveActivity = activity
        println("view module: ${core.getAnchorLiveViewModule(activity)}, with null: ${core.getAnchorLiveViewModule(null)}")
        YYAnchorActivityLifecycle().run { onCreate(activity); onDestroy(activity) }
        println("host actions: ${shadowOf(activity.application).broadcastIntents.map { it.action }}")
        val param = object : IChannelBaseParam {}
        val adapters = listOf(LivePreviewContainerAdapter(), LiveFormalContainerAdapter(), LiveEndContainerAdapter())
        // getContainerClz may return null, hence ?.simpleName.
        println("containers: ${adapters.map { it.getContainerClz(it.decorateParam(param))?.simpleName }}")
        val formal = YYAnchorLiveFormalBaseConfig()
        val orientations = listOf(YYAnchorLivePreviewBaseConfig().getOrientationWhenAsRoot(), formal.getOrientationWhenAsRoot(),
                YYAnchorLiveEndBaseConfig().getOrientationWhenAsRoot())
        println("orientations (1 is portrait): $orientations, formal controllers: ${formal.setUpSecondUserInfoController()}")

        val publisher = VideoPublisher()
        VideoPublishHolder.videoPublisher = publisher
        LiveParamManager.transMicLiveParam = LiveParam(VideoQuality.SUPER, mapOf(1 to 30))
        // TransLianmaiHelper takes the publisher and both params from these globals, as its tests
        // show, so they are set before starting.
        LiveParamManager.currentNormalLiveParam = LiveParam(VideoQuality.SD, mapOf(1 to 15))
        val lianmai = TransLianmaiHelper()
        // transferType 1 asks for video. After start, the publisher should show SUPER and one
        // transfer; after stop, SD and an empty list.
        lianmai.startTransLianmai(TransferParams(2002, 300, 301, 1))
        println("co-hosting started: ${publisher.buzInfo}, ${publisher.quality}, ${publisher.otherChannelTransfers}")
        lianmai.stopTransLianmai()
        println("co-hosting stopped: ${publisher.buzInfo}, ${publisher.quality}, ${publisher.otherChannelTransfers}")

        val labels = PreviewRepository.getInstance().requestPopularLabelList()!!
        // The LiveData fills later on the main looper. The loop also stops on a logged error, so a
        // failed request ends it too.
        idleUntil { labels.value != null || errorsLogged() > 0 }
        println("popular labels: ${labels.value?.map { it.name } ?: "none, the request failed"}")
        // blockingFirst waits for the first card's Uint32(1) URL. It would throw
        // NoSuchElementException if the uid had no cards.
        println("cover: ${PreviewRepository.getInstance().requestCover()!!.blockingFirst()}")
        server.stop()
    }
}
