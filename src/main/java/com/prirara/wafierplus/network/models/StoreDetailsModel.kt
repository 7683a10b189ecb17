/*
 * Describes one store in full: logo, rating, delivery time and price, open state, minimum order
 * cost, offer, favourite flag and cover images, together with its subcategories and products. Gson
 * maps each JSON key to a constructor property through SerializedName.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

/**
 * All properties are non-null, but Gson fills them by reflection rather than through the
 * constructor, so a key missing from the JSON can still leave null here; is_favourite arrives as
 * an Int while open is a Boolean.
 */
data class StoreDetailsModel(
    @SerializedName("id")
    val id: Int,

    @SerializedName("logo")
    val logo: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("rate")
    val rate: Float,

    @SerializedName("delivery_time")
    val delivery_time: Int,

    @SerializedName("delivery_price")
    val delivery_price: Double,

    @SerializedName("open")
    val open: Boolean,

    @SerializedName("min_order_cost")
    val min_order_cost: Double,

    @SerializedName("offer_name")
    val offer_name: String,

    @SerializedName("is_favourite")
    val is_favourite: Int,

    @SerializedName("offer_value")
    val offer_value: String,

    @SerializedName("cover_images")
    val cover_images: List<String>,

    @SerializedName("subCategories")
    val subCategories: List<SubCategories>,

    @SerializedName("products")
    val products: List<Products>
)
