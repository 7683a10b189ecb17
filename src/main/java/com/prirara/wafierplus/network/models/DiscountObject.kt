/*
 * Holds a coupon's id and value as parsed by Gson; each stays null when its key is absent.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

class DiscountObject {
    @SerializedName("coupon_id")
    var couponId: Int? = null

    @SerializedName("coupon_value")
    var coupon_value:Double? = null



}
