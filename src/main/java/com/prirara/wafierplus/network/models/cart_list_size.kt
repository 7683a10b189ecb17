/*
 * Wraps the cart_list_size JSON value, which stays null when the key is absent.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

class cart_list_size {
    @SerializedName("cart_list_size")
    var cartListSize: Int? = null
}
