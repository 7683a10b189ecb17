/*
 * Describes a reviews payload: getReviews holds an aggregate rate and count plus a list of Review
 * entries, each with author name and image, a numeric rating, comment and creation time. Every
 * field is nullable, so keys absent from the JSON stay null.
 */
package com.prirara.wafierplus.network.models

import com.google.gson.annotations.SerializedName

class ReviewsModel {
    class getReviews {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("rate")
        var rate: String? = null

        @SerializedName("reviews_count")
        var reviewsCount: Int? = null

        @SerializedName("reviews")
        var reviews: List<Review>? = null
    }

    class Review {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("user_name")
        var userName: String? = null

        @SerializedName("user_image")
        var userImage: String? = null

        @SerializedName("rate")
        var rate: Double? = null

        @SerializedName("comment")
        var comment: String? = null

        @SerializedName("created_at")
        var createdAt: String? = null
    }
}
