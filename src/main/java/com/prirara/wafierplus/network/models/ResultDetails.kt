/*
 * Gson reads the ConnectorTxID1 key into connectorTxID1, lowering only its first letter.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

data class ResultDetails(
    @SerializedName("ConnectorTxID1")
    val connectorTxID1: String

)
