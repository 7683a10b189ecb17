/*
 * Groups the parts of a create request as OkHttp RequestBody values, one per form field, with a
 * list of items that each carry an optional image File. The SerializedName keys give each field's
 * wire name, and every property starts null, so callers set only the parts they send.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

import java.io.File

import okhttp3.RequestBody

class CreateMagicModel {

    class Create_Magic {
        @SerializedName("address")
        var address: RequestBody? = null

        @SerializedName("store_lng")
        var storeLng: RequestBody? = null

        @SerializedName("store_lat")
        var storeLat: RequestBody? = null

        @SerializedName("address_id")
        var addressId: RequestBody? = null

        @SerializedName("discount_value")
        var discountValue: RequestBody? = null

        @SerializedName("notes")
        var notes: RequestBody? = null

        @SerializedName("payment")
        var payment: RequestBody? = null

        /**
         * Each entry is an Item below rather than a RequestBody.
         */
        @SerializedName("items")
        var items: List<Item>? = null
    }

    class Item {
        @SerializedName("description")
        var description: RequestBody? = null

        @SerializedName("name")
        var name: RequestBody? = null

        @SerializedName("quantity")
        var quantity: RequestBody? = null

        /**
         * The only property held as a File rather than a RequestBody.
         */
        @SerializedName("image")
        var image: File? = null
    }

}
