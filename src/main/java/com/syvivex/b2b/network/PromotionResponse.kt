/*
 * Holds one promotion parsed from JSON. Each field is bound to a snake_case key through
 * @SerializedName, so the Kotlin property names can differ from the wire names.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PromotionResponse (
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("short_description")
    val shortDescription: String?,
    @SerializedName("action")
    val action: String?,
    @SerializedName("data")
    val data: String?,
    @SerializedName("is_defective")
    val isDefective: Boolean?,
    @SerializedName("expires_at")
    val expiresAt: Long?,
    @SerializedName("priority")
    val priority: String?,
    @SerializedName("access_by_brands")
    val accessByBrands: List<String>,
    @SerializedName("access_by_categories")
    val accessByCategories: List<String>
)
