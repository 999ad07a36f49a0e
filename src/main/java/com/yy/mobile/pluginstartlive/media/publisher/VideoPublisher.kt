/*
 * Records publishing state instead of driving media: quality changes only through switchQuality,
 * and the transfer list is edited only by the start and stop methods.
 */
package com.yy.mobile.pluginstartlive.media.publisher

import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.BuzInfo
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.TransferInfo
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoQuality

/**
 * The plug-in's video publisher. The media engine behind it is a device and is not rebuilt here:
 * this publisher keeps what it is told, the business info, the quality and the transfers it
 * publishes to other channels.
 */
class VideoPublisher {
    /**
     * BuzInfo() has type 0; callers replace the whole value rather than change it.
     */
    var buzInfo = BuzInfo()
    var quality: VideoQuality? = null
        private set
    /**
     * Starting an equal TransferInfo twice adds it twice; stop removes only the first equal entry,
     * compared by data-class equality.
     */
    val otherChannelTransfers = mutableListOf<TransferInfo>()

    fun switchQuality(quality: VideoQuality) {
        this.quality = quality
    }

    fun startPublishToOtherChannel(transferInfo: TransferInfo) {
        otherChannelTransfers.add(transferInfo)
    }

    fun stopPublishToOtherChannel(transferInfo: TransferInfo) {
        otherChannelTransfers.remove(transferInfo)
    }
}
