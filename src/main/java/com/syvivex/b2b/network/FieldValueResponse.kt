/*
 * Holds one selectable value of a form field, with selected stored as an Int.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class FieldValueResponse(
  val id: String,
  val value: String,
  val disable: List<String>?,
  val enable: List<String>?,
  val selected: Int,
)
