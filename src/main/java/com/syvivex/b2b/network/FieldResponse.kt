/*
 * Describes one form field decoded by Gson: its type, an optional input type, optional enable and
 * disable id lists, and its selectable values.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The required value is an Int, not a Boolean.
 */
@Keep
data class FieldResponse(
  val id: String,
  val name: String,
  val type: String,
  val required: Int,
  val disable: List<String>?,
  val enable: List<String>?,
  @SerializedName("input_type") val inputType: String?,
  @SerializedName("values") val valueList: List<FieldValueResponse>?,
)
