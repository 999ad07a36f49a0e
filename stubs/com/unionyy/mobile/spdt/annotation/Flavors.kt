// Stand-in for the Spdt flavor framework's annotations: the flavors, and the mark of a flavor's actual class.
package com.unionyy.mobile.spdt.annotation

import kotlin.reflect.KClass

open class Flavor

class MEIPAI : Flavor()

class ANCHORVIVO : Flavor()

annotation class SpdtActual(val value: KClass<out Flavor>)
