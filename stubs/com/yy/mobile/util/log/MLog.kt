// Stand-in for the host's log library: writes through android.util.Log.
package com.yy.mobile.util.log

import android.util.Log

object MLog {
    @JvmStatic
    fun info(tag: String, format: String, vararg args: Any?) {
        Log.i(tag, text(format, args))
    }

    @JvmStatic
    fun error(tag: String, format: String, vararg args: Any?) {
        Log.e(tag, text(format, args))
    }

    private fun text(format: String, args: Array<out Any?>) = if (args.isEmpty()) format else format.format(*args)
}
