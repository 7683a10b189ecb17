/*
 * Holds one store entry as Gson reads it, each @SerializedName mapping a snake_case JSON key onto
 * a camelCase property.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

/**
 * As an immutable data class, two entries with equal fields compare and hash equal. distance and
 * rate arrive as strings while prices and coordinates are doubles, so they must be parsed before
 * arithmetic.
 */
data class HomeStore(
    @SerializedName("delivery_price")
    val deliveryPrice: Double,
    @SerializedName("delivery_time")
    val deliveryTime: Double,
    @SerializedName("description")
    val description: String,
    @SerializedName("distance")
    val distance: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("min_order_cost")
    val minOrderCost: Double,
    @SerializedName("name")
    val name: String,
    @SerializedName("open")
    val open: Boolean,
    @SerializedName("place_id")
    val placeId: String,
    @SerializedName("rate")
    val rate: String,
    @SerializedName("subscribed")
    val subscribed: Boolean,
    @SerializedName("address")
    val address: String
)
