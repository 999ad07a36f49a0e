// Stand-in for the template framework's container adapter.
package com.duowan.mobile.basemedia.watchlive.template.adapter

import com.duowan.mobile.basemedia.watchlive.template.AbstractComponentContainer
import com.duowan.mobile.basemedia.watchlive.template.IChannelBaseParam

abstract class DefaultContainerAdapter<T : IChannelBaseParam> {
    abstract fun decorateParam(param: IChannelBaseParam): T

    abstract fun getContainerClz(param: T): Class<out AbstractComponentContainer>?
}
