/*
 * Immutable value giving a category's id, image and name, all nullable.
 */
package com.prirara.wafierplus.network.models

data class Category(
    val id: Int?,
    val image: String?,
    val name: String?
)
