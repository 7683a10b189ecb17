package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

/**
 * One wallet transaction; transactionType "Income" marks money in, any other value money out.
 */
class ActivityModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("transaction_type")
    var transactionType: String? = null

    @SerializedName("store_image")
    var storeImage: String? = null
}
