// Stand-in for the host's live-room template framework: channel params and component containers.
package com.duowan.mobile.basemedia.watchlive.template

interface IChannelBaseParam

class ChannelParamDecorator(val param: IChannelBaseParam) : IChannelBaseParam

abstract class AbstractComponentContainer
