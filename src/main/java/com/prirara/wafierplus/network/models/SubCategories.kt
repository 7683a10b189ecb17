/*
 * Gson-mapped subcategory record; branch_id arrives as a string while the other ids are integers.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

data class SubCategories(
    @SerializedName("id")
    val id: Int,
    @SerializedName("store_id")
    val store_id: Int,
    @SerializedName("branch_id")
    val branch_id: String,
    @SerializedName("name")
    val name: String,


)
