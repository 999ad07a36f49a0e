/*
 * Interface for create and destroy hooks that receive the activity.
 */
package com.yy.mobile.pluginstartlive.template

import android.app.Activity

interface AnchorActivityLifecycle {
    fun onCreate(activity: Activity)

    fun onDestroy(activity: Activity)
}
