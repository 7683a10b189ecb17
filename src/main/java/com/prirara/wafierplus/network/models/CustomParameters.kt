/*
 * Maps the custom parameters object of the payment status response, keeping each upper-case JSON
 * key's value, such as the shopper's device and OS, as a read-only String.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

data class CustomParameters(
        @SerializedName("CTPE_DESCRIPTOR_TEMPLATE") val cTPEDESCRIPTORTEMPLATE: String,
        @SerializedName("SHOPPER_device") val sHOPPERDevice: String,
        @SerializedName("SHOPPER_MSDKIntegrationType") val sHOPPERMSDKIntegrationType: String,
        @SerializedName("SHOPPER_MSDKVersion") val sHOPPERMSDKVersion: String,
        @SerializedName("SHOPPER_OS") val sHOPPEROS: String
)
