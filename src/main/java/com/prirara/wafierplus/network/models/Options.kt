/*
 * Immutable option entry except selected, which stays var so it can change after parsing; equals
 * and hashCode include it.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

data class Options(
    @SerializedName("id")
    val id: Int,
    @SerializedName("price")
    val price: Double,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("selected")
    var selected: String

)
