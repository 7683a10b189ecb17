/*
 * Gson reads a response's code and description strings into this data class.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String

)
