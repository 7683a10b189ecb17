package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

/**
 * Groups the cart reply types; the reply data itself is a CartUser.
 */
class GetCartModel {

    /**
     * The cart of one store: its header fields and the items in it.
     */
    class CartUser {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("delivery_time")
        var deliveryTime: String? = null

        @SerializedName("logo")
        var logo: String? = null

        @SerializedName("total_cost")
        var totalCost: Double? = null

        @SerializedName("items")
        var items: List<Item>? = null
    }

    /**
     * One cart line; a priceAfter of 0.0 means the item has no discount.
     */
    class Item {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("item_name")
        var itemName: String? = null

        @SerializedName("item_image")
        var itemImage: String? = null

        @SerializedName("item_quantity")
        var itemQuantity: Int? = null

        @SerializedName("price_before")
        var priceBefore: Double? = null

        @SerializedName("price_after")
        var priceAfter: Double? = null

        @SerializedName("variations")
        var variations: List<Variation>? = null
    }

    /**
     * A chosen variation of a cart item, listed by its options only.
     */
    class Variation {
        @SerializedName("options")
        var options: List<Option>? = null
    }

    /**
     * A chosen option, shown by name.
     */
    class Option {
        @SerializedName("name")
        var name: String? = null
    }
}
