/*
 * Global slot for the current VideoPublisher; it is null until assigned.
 */
package com.yy.mobile.pluginstartlive.media.publisher

object VideoPublishHolder {
    var videoPublisher: VideoPublisher? = null
}
