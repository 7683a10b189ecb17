/*
 * Gson model of one favourite store as the API returns it; every field is nullable and stays null
 * when its key is absent.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

/**
 * A store in the user's favourites list.
 */
class FavModel {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    /**
     * rate is kept as text, while delivery price and minimum order cost are numbers.
     */
    @SerializedName("rate")
    var rate: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("delivery_time")
    var deliveryTime: String? = null

    @SerializedName("delivery_price")
    var deliveryPrice: Double? = null

    @SerializedName("min_order_cost")
    var minOrderCost: Double? = null

    @SerializedName("logo")
    var logo: String? = null

    @SerializedName("cover")
    var cover: String? = null
}
