/*
 * User profile record; every field is nullable, so any may be absent.
 */
package com.prirara.wafierplus.network.models

data class UserModel(
	val id: Int?,
	val name: String?,
	val email: String?,
	val phone: String?,
	val image: String?,
	val rating: String?,
)
