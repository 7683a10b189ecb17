/*
 * Mutable notification record whose fields map JSON keys through @SerializedName and stay null
 * when a key is absent.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

class NotoficationModel {

    @SerializedName("body")
    var body: String? = null
    /**
     * Typed Any?, so Gson stores whatever JSON value appears here and readers must check its
     * runtime type first; storeId works the same way.
     */
    @SerializedName("branch_id")
    var branchId: Any? = null
    @SerializedName("driver_id")
    var driverId: Int? = null
    @SerializedName("id")
    var id: Int? = null
    @SerializedName("order_id")
    var orderId: Int? = null
    @SerializedName("screen_type")
    var screenType: String? = null
    @SerializedName("store_id")
    var storeId: Any? = null
    @SerializedName("title")
    var title: String? = null
    @SerializedName("type")
    var type: String? = null
    @SerializedName("user_id")
    var userId: Int? = null
}
