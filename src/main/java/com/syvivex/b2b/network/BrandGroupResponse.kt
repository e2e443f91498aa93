/*
 * Brand group entry whose JSON "groupId" is read into id, with an integer sortOrder.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BrandGroupResponse(
        @SerializedName("groupId") var id: Long,
        var name: String,
        var sortOrder: Int
)
