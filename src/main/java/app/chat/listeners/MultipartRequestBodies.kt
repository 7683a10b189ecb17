package app.chat.listeners

import okhttp3.RequestBody

/** The text as a multipart form field, for Kotlin callers of MultipartTextBodies. */
fun String.toMultipartRequestBody(): RequestBody = MultipartTextBodies.toMultipartRequestBody(this)
