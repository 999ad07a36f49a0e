/*
 * Looks up a view module by nullable context and exposes a settable current anchor activity.
 */
package com.yy.mobile.pluginstartlive.startlivecore

import android.app.Activity
import android.content.Context
import com.yy.mobile.pluginstartlive.BaseAnchorLiveViewModule

interface IAnchorLiveViewModuleCore {
    var currentAnchorLiveActivity: Activity?

    fun getAnchorLiveViewModule(context: Context?): BaseAnchorLiveViewModule?
}
