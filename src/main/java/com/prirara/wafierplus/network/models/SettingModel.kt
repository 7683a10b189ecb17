/*
 * Holds an id and four text fields, about, terms, music and privacy, each filled by Gson from its
 * matching JSON key and left null when absent.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

class SettingModel {

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("about")
    var about: String? = null

    @SerializedName("terms")
    var terms: String? = null

    @SerializedName("music")
    var music: String? = null

    @SerializedName("privacy")
    var privacy: String? = null
}
