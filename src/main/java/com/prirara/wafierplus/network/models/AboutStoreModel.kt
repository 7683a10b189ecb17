package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

/**
 * Groups the store-info reply types; the reply data itself is an AboutStore.
 */
class AboutStoreModel {

    /**
     * Store info for the about screen; latitude and longitude place the map marker.
     */
    class AboutStore {
        @SerializedName("latitude")
        var latitude: Double? = null

        @SerializedName("longitude")
        var longitude: Double? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("address")
        var address: String? = null

        @SerializedName("logo")
        var logo: String? = null

        @SerializedName("delivery_time")
        var deliveryTime: String? = null

        @SerializedName("min_order_cost")
        var minOrderCost: Double? = null

        @SerializedName("delivery_price")
        var deliveryPrice: Double? = null

        @SerializedName("working_sheets")
        var workingSheets: List<WorkingSheet>? = null
    }

    /**
     * Opening hours of one day.
     */
    class WorkingSheet {
        @SerializedName("day")
        var day: String? = null

        @SerializedName("working_from")
        var workingFrom: String? = null

        @SerializedName("working_to")
        var workingTo: String? = null
    }
}
