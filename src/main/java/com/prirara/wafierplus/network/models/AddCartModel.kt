package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

/**
 * Groups the add-to-cart request types; the body sent is an AddProductToCart.
 */
class AddCartModel {

    /**
     * Add-to-cart request body; Gson leaves null fields out, so an unset description is not sent.
     */
    class AddProductToCart {
        @SerializedName("product_id")
        var productId: Int? = null

        @SerializedName("quantity")
        var quantity: Int = 1

        /**
         * 1 empties a cart that holds another store's or branch's products first, 0 keeps it.
         */
        @SerializedName("force_empty")
        var forceEmpty: Int = 0

        @SerializedName("variations")
        var variations: List<Variation>? = null

        @SerializedName("branch_id")
        var branch_id: String? = null

        @SerializedName("description")
        var description: String? = null
    }

    /**
     * A selected variation and the ids of its options.
     */
    class Variation {
        @SerializedName("variation_id")
        var variationId: Int? = null

        @SerializedName("options")
        var options: List<Option>? = null
    }

    /**
     * A selected option, sent by id.
     */
    class Option {
        @SerializedName("option_id")
        var optionId: Int? = null
    }
}
