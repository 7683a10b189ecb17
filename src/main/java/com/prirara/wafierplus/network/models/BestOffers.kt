/*
 * Immutable value holding an offer's display, rating, opening, delivery and pricing details; every
 * property is nullable except distance, which the constructor always requires.
 */
package com.prirara.wafierplus.network.models

data class BestOffers(
    val id: Int?,
    val branch_id: Int?,
    val cover: String?,
    val logo: String?,
    val name: String?,
    val description: String?,
    val rate: Float?,
    val open: Boolean?,
    val distance: Double ,
    val delivery_time: String?,
    val delivery_price: Double?,
    val min_order_cost: Double?,
    val price_type: String?,
    val value: String?
)
