/*
 * Mutable holder for one item's image, name, details, amount and file, filled by Gson or by hand;
 * every field starts null, so keys missing from JSON stay null.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName
import java.io.File

class MagicItemModel {

    @SerializedName("drawble_img")
  var   drawble_img: Int? = null

    @SerializedName("item_details")
    var item_details: String? = null

    @SerializedName("item_name")
    var item_name: String? = null

    @SerializedName("item_amount")
    var item_amount: String? = null

    @SerializedName("item_img")
    var item_img: String? = null

    @SerializedName("item_file" )
    var item_file :  File?=null



}
