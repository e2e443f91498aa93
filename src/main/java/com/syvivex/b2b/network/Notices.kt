/*
 * Holds one page of message data as Gson reads it; from, path and to have no SerializedName, so
 * their JSON keys must match the property names exactly.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Notices(
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("data")
    val data: List<MessageData>,
    val from: Int,
    @SerializedName("next_page_url")
    val nextPageUrl: String?,
    @SerializedName("prev_page_url")
    val prevPageUrl: String?,
    @SerializedName("per_page")
    val perPage: Int,
    val path: String,
    val to: Int
)
