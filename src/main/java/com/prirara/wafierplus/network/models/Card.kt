/*
 * Immutable Gson model of a card's BIN, BIN country, expiry month and year, holder and last four
 * digits, each bound to its exact JSON key.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

/**
 * The properties are non-null Strings, but Gson's reflection skips Kotlin null checks, so a
 * missing key can still leave one of them null.
 */
data class Card(
    @SerializedName("bin") val bin: String,
    @SerializedName("binCountry") val binCountry: String,
    @SerializedName("expiryMonth") val expiryMonth: String,
    @SerializedName("expiryYear") val expiryYear: String,
    @SerializedName("holder") val holder: String,
    @SerializedName("last4Digits") val last4Digits: String,)
