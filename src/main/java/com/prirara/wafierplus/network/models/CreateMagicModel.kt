package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

import java.io.File

import n.j0

class CreateMagicModel {

    /**
     * Every field starts null. With Gson's default settings, null fields are left out of the
     * serialized JSON, so only the keys that were set appear.
     */
    class Create_Magic {
        @SerializedName("address")
        var address: j0? = null

        @SerializedName("store_lng")
        var storeLng: j0? = null

        @SerializedName("store_lat")
        var storeLat: j0? = null

        @SerializedName("address_id")
        var addressId: j0? = null

        @SerializedName("discount_value")
        var discountValue: j0? = null

        @SerializedName("notes")
        var notes: j0? = null

        @SerializedName("payment")
        var payment: j0? = null

        @SerializedName("items")
        var items: List<Item>? = null
    }

    /**
     * Entries of this type go in the items list of Create_Magic.
     */
    class Item {
        @SerializedName("description")
        var description: j0? = null

        @SerializedName("name")
        var name: j0? = null

        @SerializedName("quantity")
        var quantity: j0? = null

        @SerializedName("image")
        var image: File? = null
    }

}
