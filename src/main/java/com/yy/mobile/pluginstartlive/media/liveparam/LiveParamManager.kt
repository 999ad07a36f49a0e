/*
 * Global, unsynchronized slots for the two LiveParams; each stays null until something assigns it.
 */
package com.yy.mobile.pluginstartlive.media.liveparam

/** The live flow's current LiveParams: the normal one and the one for cross-channel co-hosting. */
object LiveParamManager {
    var transMicLiveParam: LiveParam? = null
    var currentNormalLiveParam: LiveParam? = null
}
