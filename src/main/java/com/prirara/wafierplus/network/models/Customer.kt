/*
 * Carries the customer's IP address and its country from the status response.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

data class Customer(
        @SerializedName("ip") val ip: String,
        @SerializedName("ipCountry") val ipCountry: String
)
