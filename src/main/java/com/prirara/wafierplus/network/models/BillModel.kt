/*
 * Gson models for an order invoice: GetOrderDetails carries the order header, costs and addresses
 * plus a list of Item rows, and each row reuses GetCartModel.Variation for its variations. Every
 * field is a nullable var that defaults to null, so a key missing from the JSON simply stays null.
 * The @SerializedName keys, not the Kotlin names, decide which JSON value fills each field.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

/**
 * The outer class has no fields of its own and only groups the two nested models.
 */
class BillModel {

    class GetOrderDetails {

        @SerializedName("company_address")
        var company_address: String? = null
        /**
         * Typed Any?, so Gson fills it with whatever JSON type arrives, such as a String, a Double
         * for numbers or a map for objects; check its type before use.
         */
        @SerializedName("arrived_time")
        var arrivedTime: Any? = null

        @SerializedName("delivery_address")
        var deliveryAddress: String? = null

        @SerializedName("delivery_cost")
        var deliveryCost: Double? = null

        /**
         * Despite its Kotlin name, this reads the key delivery_address_object as an AddressModel,
         * while deliveryAddress above holds the plain delivery_address string.
         */
        @SerializedName("delivery_address_object")
        var delivery_address: AddressModel? = null

        @SerializedName("discount_value")
        var discountValue: Double? = null

        @SerializedName("driver_name")
        var driverName: String? = null

        @SerializedName("id")
        var id: Int? = null

        @SerializedName("invoice_date")
        var invoice_date: String? = null

        @SerializedName("items")
        var items: List<Item>? = null

        @SerializedName("notes")
        var notes: String? = null

        @SerializedName("order_number")
        var orderNumber: String? = null

        @SerializedName("order_status")
        var orderStatus: String? = null

        @SerializedName("order_time")
        var orderTime: String? = null

        @SerializedName("order_type")
        var orderType: String? = null

        @SerializedName("payment_status")
        var paymentStatus: String? = null

        @SerializedName("payment_type")
        var paymentType: String? = null

        @SerializedName("store_name")
        var storeName: String? = null

        @SerializedName("sub_total")
        var subTotal: Double? = null

        @SerializedName("tax_identification_number")
        var tax_identification_number: String? = null
        /**
         * Unlike the Double cost fields, the VAT percentage is a String and must be parsed before
         * any arithmetic.
         */
        @SerializedName("vat_percent")
        var vat_percent: String? = null

        @SerializedName("total_cost")
        var totalCost: Double? = null

        @SerializedName("user_name")
        var userName: String? = null

    }
    class Item {

        @SerializedName("available")
        var available: Int? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("item_cost")
        var itemCost: Double? = null

        /**
         * Also Any?: under Gson's default Object handling a JSON number such as 12 becomes the
         * Double 12.0, so it will not equal an Int 12.
         */
        @SerializedName("item_id")
        var itemId: Any? = null

        @SerializedName("item_name")
        var itemName: String? = null

        @SerializedName("item_quantity")
        var itemQuantity: Int? = null
        @SerializedName("item_image")
        var item_image: String? = null

        @SerializedName("variations")
        var variations: List<GetCartModel.Variation>? = null

    }


}
