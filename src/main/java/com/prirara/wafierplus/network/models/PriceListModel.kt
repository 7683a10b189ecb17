/*
 * Gson maps an order's price summary JSON onto GetPriceList, and its items array becomes a list of
 * Item objects; the outer class only groups the two. Every property is nullable and starts as
 * null, so a key missing from the response reads as null and callers must check before use.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

class PriceListModel {

    class GetPriceList {

        /**
         * The four cost figures are stored as sent; nothing here adds sub total, delivery and
         * discount into total_cost.
         */
        @SerializedName("sub_total_cost")
        var sub_total_cost: Double? = null

        @SerializedName("delivery_cost")
        var delivery_cost: Double? = null

        @SerializedName("discount_cost")
        var discount_cost: Double? = null

        @SerializedName("total_cost")
        var total_cost: Double? = null

        @SerializedName("order_number")
        var order_number: String? = null

        @SerializedName("order_id")
        var order_id: Int? = null

        @SerializedName("payment")
        var payment: String? = null

        @SerializedName("user_image")
        var user_image: String? = null

        @SerializedName("user_name")
        var user_name: String? = null

        @SerializedName("user_phone")
        var user_phone: String? = null

        @SerializedName("driver_id")
        var driver_id: String? = null

        @SerializedName("driver_image")
        var driver_image: String? = null

        @SerializedName("driver_name")
        var driver_name: String? = null

        @SerializedName("driver_phone")
        var driver_phone: String? = null

        @SerializedName("notes")
        var notes: String? = null

        /**
         * A missing items key leaves null, which is distinct from an empty list, so both cases
         * need handling before iterating.
         */
        @SerializedName("items")
        var items: List<Item>? = null

    }

    class Item {

        @SerializedName("item_id")
        var item_id: Int? = null

        @SerializedName("cost")
        var cost: Double? = null

        @SerializedName("quantity")
        var quantity: Int? = null

        @SerializedName("item_image")
        var item_image: String? = null

        /**
         * available is kept as an Int, not a Boolean, so its meaning rests on the numbers the
         * server sends.
         */
        @SerializedName("available")
        var available: Int? = null

        @SerializedName("item_description")
        var item_description: String? = null

        @SerializedName("item_name")
        var item_name: String? = null

    }

}
