// Stand-in for the host's Spdt flavor framework: the flavor comes from the system property spdt.flavor.
package com.unionyy.mobile.spdt

import com.unionyy.mobile.spdt.annotation.ANCHORVIVO
import com.unionyy.mobile.spdt.annotation.Flavor
import com.unionyy.mobile.spdt.annotation.MEIPAI

object Spdt {
    /** Read at each call: MEIPAI, ANCHORVIVO, else the plain default flavor. */
    @JvmStatic
    fun currentFlavor(): Flavor = when (System.getProperty("spdt.flavor")) {
        "MEIPAI" -> MEIPAI()
        "ANCHORVIVO" -> ANCHORVIVO()
        else -> Flavor()
    }
}
