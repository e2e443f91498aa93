/*
 * Holds a user's profile fields, all nullable; Gson maps the keys client_code, parent_id and
 * role_id to camelCase properties, and the rest by name.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class User(@SerializedName("client_code") val clientCode: String?,
                val email: String?,
                val id: String?,
                val name: String?,
                @SerializedName("parent_id") val parentId: String?,
                val patronymic: String?,
                val phone: String?,
                @SerializedName("role_id") val roleId: String?,
                val surname: String?)
