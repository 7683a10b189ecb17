/*
 * Gson-mapped variation group of a product with its options; options and selected are var, so they
 * can be changed after parsing.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

data class Variations(
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("required")
    val required: Int,
    @SerializedName("num_of_selections")
    val num_of_selections: Int,
    @SerializedName("options")
    var options: List<Options>,
    @SerializedName("name")
    val name: String,
    @SerializedName("selected")
    var selected: Boolean,

    )
