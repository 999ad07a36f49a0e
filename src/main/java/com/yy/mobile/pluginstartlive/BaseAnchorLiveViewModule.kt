/*
 * Empty abstract base that callers use as the view module's type.
 */
package com.yy.mobile.pluginstartlive

abstract class BaseAnchorLiveViewModule
