/*
 * Forwards the anchor activity's create and destroy events to Small as intents with the
 * START_YYANCHOR_ACTION and DESTORY_YYANCHOR_ACTION actions, and is declared as the ANCHORVIVO
 * actual of AnchorActivityLifecycle.
 */
package com.yy.mobile.pluginstartlive.template

import android.app.Activity
import android.content.Intent

import com.unionyy.mobile.spdt.annotation.ANCHORVIVO
import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.yy.android.small.Small

@SpdtActual(ANCHORVIVO::class)
class YYAnchorActivityLifecycle : AnchorActivityLifecycle {
    override fun onDestroy(activity: Activity) {
        Small.startAction(Intent("DESTORY_YYANCHOR_ACTION"), activity)
    }

    override fun onCreate(activity: Activity) {
        Small.startAction(Intent("START_YYANCHOR_ACTION"), activity)
    }

}
