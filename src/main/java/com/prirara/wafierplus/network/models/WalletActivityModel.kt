/*
 * Gson-mapped wallet summary with balance figures, wallet id, PIN flag and activity list; every
 * property defaults to null, so keys missing from the JSON stay null.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

class WalletActivityModel {
    @SerializedName("available_balance")
    var availableBalance: Double? = null

    @SerializedName("income")
    var income: Double? = null

    @SerializedName("expense")
    var expense: Double? = null

    @SerializedName("wallet_id")
    var walletId: String? = null

    @SerializedName("has_wallet_pin")
    var hasWalletPin:Boolean?=null

    @SerializedName("activities")
    var activities: List<ActivityModel>? = null
}
