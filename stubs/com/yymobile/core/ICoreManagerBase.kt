// Stand-in for the host's core registry: it hands out the mic-card server stand-in.
package com.yymobile.core

import com.yymobile.core.channel.miccard.IMicCardCore
import com.yymobile.core.channel.miccard.MicCardServer

object ICoreManagerBase {
    private val cores = mapOf<Class<*>, Any>(IMicCardCore::class.java to MicCardServer)

    fun <T> getCore(cls: Class<T>): T = cls.cast(cores[cls])
}
