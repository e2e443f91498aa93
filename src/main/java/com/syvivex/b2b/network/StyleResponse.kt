/*
 * Carries optional text and background colors; Gson reads the hyphenated background-color key.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StyleResponse(
    val color: String?,
    @SerializedName("background-color") val backgroundColor: String?,
)
