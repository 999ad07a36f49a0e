/*
 * Empty container; LiveFormalContainerAdapter returns its class under the MEIPAI flavor.
 */
package com.yy.mobile.pluginstartlive.template.container

import com.duowan.mobile.basemedia.watchlive.template.AbstractComponentContainer

class LiveFormalComponentContainer : AbstractComponentContainer()
