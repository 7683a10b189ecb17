/*
 * Carries one driver's offer on an order, pairing driver identity and rating with order number,
 * payment and type; Gson fills fields by their JSON keys and leaves missing ones null.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

class OfferDriver {

    @SerializedName("driver_id")
    var driverId: Int? = null
    @SerializedName("driver_image")
    var driverImage: String? = null
    @SerializedName("driver_name")
    var driverName: String? = null
    @SerializedName("driver_rate")
    var driverRate: Double? = null
    /**
     * offerCost is a string while total_cost is a Double, so comparing or adding them needs a
     * conversion first.
     */
    @SerializedName("offer_cost")
    var offerCost: String? = null
    @SerializedName("offer_id")
    var offerId: Int? = null
    @SerializedName("order_id")
    var orderId: Int? = null
    @SerializedName("order_number")
    var orderNumber: String? = null
    @SerializedName("order_payment")
    var orderPayment: String? = null
    @SerializedName("order_type")
    var orderType: String? = null
    @SerializedName("total_cost")
    var total_cost: Double? = null
    @SerializedName("user_id")
    var userId: Int? = null
}
