/*
 * Runs the plug-in's template pieces under Robolectric. It checks the view-module core's lookup
 * and its fallback to the current activity, the host actions the lifecycle starts, the container
 * each adapter picks for the flavor, and the YY anchor configs. The spdt.flavor property set by
 * the adapter test is not restored afterward, and Spdt reads it at each call.
 */
package com.yy.mobile.pluginstartlive

import android.app.Activity
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import com.duowan.mobile.basemedia.watchlive.template.IChannelBaseParam
import com.yy.mobile.pluginstartlive.startlivecore.AnchorLiveViewModuleCoreImpl
import com.yy.mobile.pluginstartlive.startlivecore.IAnchorLiveViewModuleCore
import com.yy.mobile.pluginstartlive.template.AnchorActivityLifecycle
import com.yy.mobile.pluginstartlive.template.YYAnchorActivityLifecycle
import com.yy.mobile.pluginstartlive.template.adapter.*
import com.yy.mobile.pluginstartlive.template.container.*
import com.yy.mobile.pluginstartlive.template.yyanchor.config.*
import com.yy.mobile.pluginstartlive.template.yyanchor.container.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnchorLiveTemplateTest {
    /**
     * Built through setup(), so the activity has already been created, started and resumed before
     * any test uses it.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun viewModuleOfTheContextElseOfTheCurrentActivity() {
        val core: IAnchorLiveViewModuleCore = AnchorLiveViewModuleCoreImpl()
        // With no context and no current activity set, the lookup must give null.
        assertNull(core.getAnchorLiveViewModule(null))
        val module = core.getAnchorLiveViewModule(activity)
        assertNotNull(module)
        // The same activity twice must give the identical module; the application context is a
        // different key and must give another.
        assertSame(module, core.getAnchorLiveViewModule(activity))
        assertNotSame(module, core.getAnchorLiveViewModule(RuntimeEnvironment.getApplication()))
        core.currentAnchorLiveActivity = activity
        // Once currentAnchorLiveActivity is set, a null context must resolve to that activity's
        // module.
        assertSame(module, core.getAnchorLiveViewModule(null))
    }

    @Test
    fun lifecycleStartsOneHostActionPerCallback() {
        val lifecycle: AnchorActivityLifecycle = YYAnchorActivityLifecycle()
        lifecycle.onCreate(activity)
        lifecycle.onDestroy(activity)
        val actions = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.map { it.action }
        // The Small stub delivers each action as a broadcast, and Robolectric records broadcasts
        // on the application in send order. So this checks exactly one action per callback, create
        // first.
        assertEquals(listOf("START_YYANCHOR_ACTION", "DESTORY_YYANCHOR_ACTION"), actions)
    }

    @Test
    fun adaptersPickTheYYAnchorContainersOnlyUnderAnchorvivo() {
        val param = object : IChannelBaseParam {}
        val adapters = listOf(LivePreviewContainerAdapter(), LiveFormalContainerAdapter(), LiveEndContainerAdapter())
        // decorateParam must keep the very same param instance reachable through .param, whatever
        // the flavor.
        assertTrue(adapters.all { it.decorateParam(param).param === param })
        // Spdt reads spdt.flavor at each call, so this changes the very next getContainerClz
        // results.
        System.setProperty("spdt.flavor", "ANCHORVIVO")
        assertEquals(listOf(YYAnchorLivePreviewComponentContainer::class.java, YYAnchorLiveFormalComponentContainer::class.java,
                YYAnchorLiveEndComponentContainer::class.java), adapters.map { it.getContainerClz(it.decorateParam(param)) })
        // MEIPAI stands for any flavor other than ANCHORVIVO and must give the plain containers,
        // in the order preview, formal, end.
        System.setProperty("spdt.flavor", "MEIPAI")
        assertEquals(listOf(LivePreviewComponentContainer::class.java, LiveFormalComponentContainer::class.java,
                LiveEndComponentContainer::class.java), adapters.map { it.getContainerClz(it.decorateParam(param)) })
    }

    @Test
    fun yyAnchorConfigsArePortraitAndFormalGivesANewControllerBundle() {
        val formal = YYAnchorLiveFormalBaseConfig()
        // getOrientationWhenAsRoot is protected in the base config, so these calls compile only
        // because the configs widen it.
        assertEquals(listOf(SCREEN_ORIENTATION_PORTRAIT, SCREEN_ORIENTATION_PORTRAIT, SCREEN_ORIENTATION_PORTRAIT), listOf(
                YYAnchorLivePreviewBaseConfig().getOrientationWhenAsRoot(), formal.getOrientationWhenAsRoot(),
                YYAnchorLiveEndBaseConfig().getOrientationWhenAsRoot()))
        val bundle = formal.setUpSecondUserInfoController()
        // The bundle must hold exactly one key, mapped to the second-video controller's route.
        assertEquals(setOf("channel_second_video_controller"), bundle.keySet())
        assertEquals("/MeipaiSecondVideo/UserInfo/Meipai", bundle.getString("channel_second_video_controller"))
        // Each call must build a new Bundle, so a caller can change the result without affecting
        // later calls.
        assertNotSame(bundle, formal.setUpSecondUserInfoController())
    }
}
