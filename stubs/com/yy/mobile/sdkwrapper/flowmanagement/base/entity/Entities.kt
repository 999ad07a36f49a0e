// Stand-in for the media SDK wrapper's entities.
package com.yy.mobile.sdkwrapper.flowmanagement.base.entity

data class BuzInfo(val type: Int = 0)

data class TransferInfo(val uid: Long, val sid: Long, val subSid: Long, val appId: Long, val filterType: FilterType) {
    enum class FilterType { Video, Audio, Nil }
}

enum class VideoQuality { SD, HD, SUPER }
