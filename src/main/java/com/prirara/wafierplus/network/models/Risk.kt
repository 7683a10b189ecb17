/*
 * Holds a risk score that Gson reads as text from the key score.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

data class Risk(
    @SerializedName("score")
    val score: String
)
