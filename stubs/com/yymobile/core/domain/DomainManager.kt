// Stand-in for the host's domain list.
package com.yymobile.core.domain

object DomainManager {
    fun getWUnionChannelTestYyCom() = "wunion-channel-test.example"
}
