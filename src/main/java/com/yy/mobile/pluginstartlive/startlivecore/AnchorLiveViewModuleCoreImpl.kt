/*
 * Resolves the anchor live view module for a caller, falling back to the activity stored in
 * currentAnchorLiveActivity when no context is passed.
 */
package com.yy.mobile.pluginstartlive.startlivecore

import android.app.Activity
import android.content.Context

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.pluginstartlive.AnchorLiveViewModule
import com.yy.mobile.pluginstartlive.BaseAnchorLiveViewModule

@DartsRegister(dependent = IAnchorLiveViewModuleCore::class)
class AnchorLiveViewModuleCoreImpl : IAnchorLiveViewModuleCore {
    override var currentAnchorLiveActivity: Activity? = null

    override fun getAnchorLiveViewModule(context: Context?): BaseAnchorLiveViewModule? {
        // A passed context always wins, even when currentAnchorLiveActivity is set; null comes
        // back only when both are missing.
        if (context != null) {
            return AnchorLiveViewModule.get(context)
        } else {
            val activity = currentAnchorLiveActivity
            if (activity != null) {
                return AnchorLiveViewModule.get(activity)
            }
            return null
        }
    }
}
