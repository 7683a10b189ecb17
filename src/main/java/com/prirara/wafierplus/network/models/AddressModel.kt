/*
 * Gson model of one saved delivery address: each field is filled from the JSON key named in its
 * @SerializedName, and a key missing from the reply leaves that field null.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

/**
 * A saved delivery address. type is "home", "work", "university" or "Other" (case-sensitive).
 */
class AddressModel {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("address")
    var address: String? = null

    /**
     * Coordinates arrive and stay as text here, so callers must parse them before using them as
     * numbers.
     */
    @SerializedName("latitude")
    var latitude: String? = null

    @SerializedName("longitude")
    var longitude: String? = null

    @SerializedName("street_name")
    var streetName: String? = null

    @SerializedName("building")
    var building: String? = null

    @SerializedName("floor")
    var floor: String? = null

    @SerializedName("apartment")
    var apartment: String? = null

    @SerializedName("special_marque")
    var specialMarque: String? = null

    @SerializedName("additional_info")
    var additionalInfo: String? = null
}
