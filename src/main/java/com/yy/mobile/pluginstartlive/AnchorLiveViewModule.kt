/*
 * Gives a context its view module; the private constructor leaves the companion's get as the only
 * source.
 */
package com.yy.mobile.pluginstartlive

import android.content.Context
import java.util.WeakHashMap

/** One module per context, made on the first call; the context is held weakly. */
class AnchorLiveViewModule private constructor() : BaseAnchorLiveViewModule() {
    companion object {
        private val modules = WeakHashMap<Context, AnchorLiveViewModule>()

        /**
         * Synchronized because WeakHashMap is not thread-safe, and getOrPut must never build two
         * modules for one context.
         */
        @Synchronized
        fun get(context: Context): AnchorLiveViewModule = modules.getOrPut(context) { AnchorLiveViewModule() }
    }
}
