// Stand-in for the host's plug-in framework: an action reaches the host as a broadcast.
package com.yy.android.small

import android.content.Context
import android.content.Intent

object Small {
    fun startAction(intent: Intent, context: Context) {
        context.sendBroadcast(intent)
    }
}
