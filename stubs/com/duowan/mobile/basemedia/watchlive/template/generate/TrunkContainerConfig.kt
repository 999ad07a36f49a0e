// Stand-in for the template framework's container config.
package com.duowan.mobile.basemedia.watchlive.template.generate

import android.os.Bundle

abstract class TrunkContainerConfig {
    abstract fun onContainerInit(arguments: Bundle?)

    abstract fun onContainerUninit()

    abstract fun onInitDone()

    protected abstract fun getOrientationWhenAsRoot(): Int
}
