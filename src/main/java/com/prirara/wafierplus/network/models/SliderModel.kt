/*
 * Pairs a nullable id with an image string that, unlike id, can be reassigned.
 */
package com.prirara.wafierplus.network.models

data class SliderModel(
    val id: Int?,
    var image: String?
)
