/*
 * Picks the component container class for the live end screen, after wrapping the incoming channel
 * parameters in a ChannelParamDecorator.
 */
package com.yy.mobile.pluginstartlive.template.adapter

import com.duowan.mobile.basemedia.watchlive.template.AbstractComponentContainer
import com.duowan.mobile.basemedia.watchlive.template.ChannelParamDecorator
import com.duowan.mobile.basemedia.watchlive.template.IChannelBaseParam
import com.duowan.mobile.basemedia.watchlive.template.adapter.DefaultContainerAdapter
import com.unionyy.mobile.spdt.Spdt
import com.unionyy.mobile.spdt.annotation.ANCHORVIVO
import com.yy.mobile.pluginstartlive.template.container.LiveEndComponentContainer
import com.yy.mobile.pluginstartlive.template.yyanchor.container.YYAnchorLiveEndComponentContainer

class LiveEndContainerAdapter : DefaultContainerAdapter<ChannelParamDecorator>() {
    override fun decorateParam(param: IChannelBaseParam): ChannelParamDecorator {
        return ChannelParamDecorator(param)
    }

    /**
     * The choice depends only on the build flavor and never on param: ANCHORVIVO builds get
     * YYAnchorLiveEndComponentContainer, and every other flavor gets LiveEndComponentContainer.
     */
    override fun getContainerClz(param: ChannelParamDecorator): Class<out AbstractComponentContainer>? {
        return if (Spdt.currentFlavor() is ANCHORVIVO) YYAnchorLiveEndComponentContainer::class.java else  LiveEndComponentContainer::class.java
    }
}
