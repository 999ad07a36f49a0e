/*
 * Supplies a TrunkContainerConfig for the formal live stage with empty lifecycle hooks, fixed
 * portrait orientation, and a helper that builds a controller-routing Bundle.
 */
package com.yy.mobile.pluginstartlive.template.yyanchor.config

import android.content.pm.ActivityInfo
import android.os.Bundle

import com.duowan.mobile.basemedia.watchlive.template.generate.TrunkContainerConfig

class YYAnchorLiveFormalBaseConfig : TrunkContainerConfig() {
    /**
     * Builds a new Bundle on each call holding one string entry, the controller key mapped to its
     * route path.
     */
    fun setUpSecondUserInfoController(): Bundle {
        return Bundle().apply {
            putString(
                "channel_second_video_controller",
                "/MeipaiSecondVideo/UserInfo/Meipai"
            )
        }
    }


    override fun onContainerInit(arguments: Bundle?) {}

    override fun onContainerUninit() {

    }

    override fun onInitDone() {

    }

    public override fun getOrientationWhenAsRoot(): Int {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
