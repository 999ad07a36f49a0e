// Stand-in for the live media kit: it keeps the configs last set per index.
package com.yy.yylivekit

object YLKLive {
    val configsByIndex = HashMap<Int, Map<Int, Int>>()

    @JvmStatic
    fun instance() = this

    fun setConfigs(index: Int, configs: Map<Int, Int>) {
        configsByIndex[index] = configs
    }
}
