package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this without running the constructor, so a key missing from the JSON still leaves a
 * non-null property null.
 */
data class ProductDetailsModel(
        @SerializedName("id")
        val id : Int,
        @SerializedName("store_id")
        val store_id : String,
        @SerializedName("branch_id")
        val branch_id : String,
        @SerializedName("sub_category_id")
        val sub_category_id : Int,
        @SerializedName("base_price")
        val base_price : Double,
        @SerializedName("created_at")
        val created_at : String,
        @SerializedName("product_images")
        val product_images : List<String>,
        @SerializedName("variations")
        val variations : List<Variations>,
        @SerializedName("base_image")
        val base_image : String,
        @SerializedName("offer_price")
        val offer_price : Double,
        @SerializedName("in_cart")
        val in_cart : Boolean,
        @SerializedName("name")
        val name : String,
        @SerializedName("cart_store_id")
        val cart_store_id : String,
        @SerializedName("cart_branch_id")
        val cart_branch_id : String,
        @SerializedName("description")
        val description : String
)
