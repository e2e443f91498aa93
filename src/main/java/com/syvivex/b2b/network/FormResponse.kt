/*
 * Holds the top-level form payload: a title plus the field descriptions.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class FormResponse(
  val title: String,
  val fields: List<FieldResponse>,
)
