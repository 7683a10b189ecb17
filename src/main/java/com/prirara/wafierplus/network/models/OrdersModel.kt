/*
 * Mutable order summary that Gson fills from JSON, covering status, cost, store, driver, rating
 * flag and pickup and drop-off coordinates; absent keys leave fields null.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

class OrdersModel {


    @SerializedName("id")
    var id: Int? = null
    @SerializedName("order_number")
    var orderNumber: String? = null
    @SerializedName("order_status")
    var orderStatus: String? = null
    /**
     * Typed Int?, so a JSON value such as 12.5 fails parsing instead of being rounded.
     */
    @SerializedName("total_cost")
    var totalCost: Int? = null
    @SerializedName("order_type")
    var orderType: String? = null
    @SerializedName("store_image")
    var storeImage: String? = null
    @SerializedName("store_name")
    var storeName: String? = null
    @SerializedName("payment_status")
    var payment_status: String? = null
    @SerializedName("driver_id")
    var driver_id: String? = null
    @SerializedName("driver_name")
    var driver_name: String? = null
    @SerializedName("driver_phone")
    var driver_phone: String? = null
    @SerializedName("user_rated")
    var user_rated: Boolean? = null
    @SerializedName("deliver_to_lat")
    var deliver_to_lat: String? = null
    @SerializedName("deliver_to_lng")
    var deliver_to_lng: String? = null
    @SerializedName("deliver_from_lat")
    var deliver_from_lat: String? = null
    @SerializedName("deliver_from_lng")
    var deliver_from_lng: String? = null

    /**
     * Key matching is case-sensitive, so the JSON must spell this key with the capital O.
     */
    @SerializedName("Order_fcb_status")
    var order_fcb_status: String? = null
}
