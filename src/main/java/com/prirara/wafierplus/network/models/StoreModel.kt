/*
 * Summarizes a store with its location, distance and delivery terms; with no SerializedName, JSON
 * keys must equal the property names.
 */
package com.prirara.wafierplus.network.models

/**
 * Unlike StoreDetailsModel, id may be null and delivery_time is a String.
 */
data class StoreModel(
    val id: String?,
    var place_id: String,
    val cover: String,
    val name: String,
    val description: String,
    val open: Boolean,
    val rate: Float,
    val logo: String,
    val subscribed: Boolean,
    val distance: Double,
    val delivery_time: String,
    val delivery_price: Double,
    val min_order_cost: Double,
    val offer_name: String,
    val offer_value: String,
    val lat: Double,
    val lng: Double,
)
