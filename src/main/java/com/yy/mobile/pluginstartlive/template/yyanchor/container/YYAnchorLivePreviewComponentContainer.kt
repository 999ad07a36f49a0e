/*
 * Empty container; LivePreviewContainerAdapter returns its class under the ANCHORVIVO flavor.
 */
package com.yy.mobile.pluginstartlive.template.yyanchor.container

import com.duowan.mobile.basemedia.watchlive.template.AbstractComponentContainer

class YYAnchorLivePreviewComponentContainer : AbstractComponentContainer()
