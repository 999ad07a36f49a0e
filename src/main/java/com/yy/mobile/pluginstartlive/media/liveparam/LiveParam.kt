/*
 * Holds a stream's quality and configs; getMediaConfigs(true) returns a new map with the
 * cross-channel key added and leaves the stored one untouched.
 */
package com.yy.mobile.pluginstartlive.media.liveparam

import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoQuality

/** A live stream's video quality and its media configs (config key to value). */
class LiveParam(val videoParams: VideoQuality, private val mediaConfigs: Map<Int, Int>) {
    /** The media configs, with the cross-channel mode marked when forTransMic is true. */
    fun getMediaConfigs(forTransMic: Boolean): Map<Int, Int> =
        if (forTransMic) mediaConfigs + (CONFIG_TRANS_MIC to 1) else mediaConfigs

    companion object {
        /**
         * Map plus replaces any stored 1000 entry: {1=30} becomes {1=30, 1000=1}.
         */
        const val CONFIG_TRANS_MIC = 1000
    }
}
