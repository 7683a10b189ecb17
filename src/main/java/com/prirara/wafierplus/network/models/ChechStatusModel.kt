/*
 * Describes a payment status response as read by Gson: each constructor property takes the JSON
 * key named in its SerializedName, with card, customParameters, customer, result, resultDetails
 * and risk mapped to nested objects and the rest kept as Strings.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties without running this constructor, so a key missing from the JSON
 * leaves null in a property typed as non-null.
 */
data class ChechStatusModel(
        @SerializedName("amount") val amount: String,
        @SerializedName("buildNumber") val buildNumber: String,
        @SerializedName("card") val card: Card,
        @SerializedName("currency") val currency: String,
        @SerializedName("customParameters") val customParameters: CustomParameters,
        @SerializedName("customer") val customer: Customer,
        @SerializedName("descriptor") val descriptor: String,
        @SerializedName("id") val id: String,
        @SerializedName("ndc") val ndc: String,
        @SerializedName("paymentBrand") val paymentBrand: String,
        @SerializedName("paymentType") val paymentType: String,
        @SerializedName("result") val result: Result,
        @SerializedName("resultDetails") val resultDetails: ResultDetails,
        @SerializedName("risk") val risk: Risk,
        @SerializedName("timestamp") val timestamp: String
)
