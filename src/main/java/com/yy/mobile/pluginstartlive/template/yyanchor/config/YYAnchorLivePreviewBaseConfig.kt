/*
 * Supplies a TrunkContainerConfig for the live-preview stage whose init, uninit and init-done
 * hooks do nothing, so orientation is its only effect.
 */
package com.yy.mobile.pluginstartlive.template.yyanchor.config

import android.content.pm.ActivityInfo
import android.os.Bundle

import com.duowan.mobile.basemedia.watchlive.template.generate.TrunkContainerConfig

class YYAnchorLivePreviewBaseConfig : TrunkContainerConfig() {
    override fun onContainerInit(arguments: Bundle?) {}

    override fun onContainerUninit() {
    }

    override fun onInitDone() {}

    /**
     * Returns portrait unconditionally, since no state is kept to vary it.
     */
    public override fun getOrientationWhenAsRoot(): Int {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
