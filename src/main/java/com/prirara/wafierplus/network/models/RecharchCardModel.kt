/*
 * Gson fills GetCards from a charging response holding the amount limits, the processing fee and a
 * list of Card entries; the outer class only groups them. Every field is nullable and defaults to
 * null.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

class RecharchCardModel {

    class GetCards {
        @SerializedName("min_charging_amount")
        var minChargingAmount: Int?=null

        @SerializedName("max_charging_amount")
        var maxChargingAmount: Int?=null

        @SerializedName("processing_fees")
        var processingFees: Double?=null

        @SerializedName("cards")
        var cards: List<Card>?=null
    }

    class Card {
        @SerializedName("id")
        var id: Int?=null

        @SerializedName("name")
        var name: String?=null

        @SerializedName("image")
        var image: String?=null

        @SerializedName("value")
        var value: Int?=null
    }


}
