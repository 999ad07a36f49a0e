/*
 * Mirrors the label JSON; the list and each name may be null.
 */
package com.yy.mobile.pluginstartlive.component.cover.preview.entity

/** The popular label list as the material server sends it: {"data":[{"name":...}]}. */
data class PopularLabelEntity(val data: List<PopularLabel>?) {
    data class PopularLabel(val name: String?)
}
