/*
 * Gson model for one message; its snake_case JSON keys map to camelCase fields, and content is
 * nested.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MessageData(
    val content: Content,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("notice_id") val noticeId: Int,
    @SerializedName("user_id") val userId: String,
    val viewed: Boolean
)
