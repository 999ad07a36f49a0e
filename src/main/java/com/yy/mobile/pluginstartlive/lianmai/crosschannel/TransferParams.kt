package com.yy.mobile.pluginstartlive.lianmai.crosschannel

/** The other channel to co-host with; transferType 1 is video, 2 audio. */
data class TransferParams(val uid: Long, val sid: Long, val subSid: Long, val transferType: Int)
