/*
 * Gson maps one product JSON object onto this data class, with store_id read as an Int and
 * branch_id as a String; base_price and offer_price both arrive as Doubles.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

data class Products (
    @SerializedName("id")
    val id :Int,
    @SerializedName("store_id")
    val store_id :Int,
    @SerializedName("branch_id")
    val branch_id :String,
    @SerializedName("sub_category_id")
    val sub_category_id :Int,
    @SerializedName("base_image")
    val base_image :String,
    @SerializedName("name")
    val name :String,
    @SerializedName("description")
    val description :String,
    @SerializedName("base_price")
    val base_price :Double,
    @SerializedName("offer_price")
    val offer_price :Double

)
