/*
 * Holds a created request record returned by the server: Gson fills each mutable, nullable
 * property from its snake_case key, and any key missing from the JSON leaves its property null.
 * The location, place, notes, address, driver and store name and image fields are typed Any?,
 * while ids, costs, discount and distance are Int?, and timestamps, payment, status and type are
 * String?.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

class CreateModel {

    /**
     * Because the type is Any?, Gson yields a Double for a JSON number, a String for text and a
     * map for an object.
     */
    @SerializedName("store_lat")
    var storeLat: Any? = null

    @SerializedName("store_lng")
    var storeLng: Any? = null

    @SerializedName("place_id")
    var placeId: Any? = null

    @SerializedName("notes")
    var notes: Any? = null

    @SerializedName("address")
    var address: Any? = null

    @SerializedName("discount_value")
    var discountValue: Int? = null

    @SerializedName("driver_id")
    var driverId: Any? = null

    @SerializedName("store_name")
    var storeName: Any? = null

    @SerializedName("address_id")
    var addressId: Int? = null

    @SerializedName("store_image")
    var storeImage: Any? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("total_cost")
    var totalCost: Int? = null

    @SerializedName("payment")
    var payment: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("searching_distance")
    var searchingDistance: Int? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("branch_id")
    var branchId: Int? = null

    @SerializedName("store_id")
    var storeId: Int? = null

    @SerializedName("user_id")
    var userId: Int? = null
}
