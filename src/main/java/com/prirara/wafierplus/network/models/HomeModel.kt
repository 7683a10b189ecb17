package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

/**
 * Home screen payload: badge counts, the music URL and the slider, category, offer and store lists.
 */
class HomeModel {
    @SerializedName("cart_count")
    var cart_count: Int? = null

    @SerializedName("notifications_count")
    var notifications_count: Int? = null

    @SerializedName("music")
    var music: String? = null

    @SerializedName("sliders")
    var sliders: List<SliderModel>? = null

    @SerializedName("categories")
    var categories: List<Category>? = null

    @SerializedName("offers")
    var offers: List<BestOffers>? = null

    @SerializedName("nearest_stores")
    var nearest_stores: List<HomeStore>? = null
}
