package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

/**
 * Envelope of every API reply; status is the body's own code (200 = success), not the HTTP code.
 */
class ApiResponse<T> {
    @SerializedName("status")
    var status: Int? = null

    @SerializedName("msg")
    var msg: String? = null

    @SerializedName("error")
    var error: String? = null

    @SerializedName("token")
    var token: String? = null

    @SerializedName("data")
    var data: T? = null
}
