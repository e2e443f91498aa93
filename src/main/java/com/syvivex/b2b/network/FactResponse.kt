/*
 * Holds one fact record that Gson decodes from JSON, mapping snake_case keys onto properties and
 * reading money and day-weight figures as BigDecimal.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class FactResponse(
  @SerializedName("nomenclature_ref") val nomenclatureRef: String,
  @SerializedName("functional_attribute_ref") val functionalAttributeRef: String,
  @SerializedName("department_ref") val regionRef: String,
  @SerializedName("manager_ref") val managerRef: String,
  @SerializedName("partner_ref") val partnerRef: String,
  val date: String,
  val currency: Int,
  val proceeds: BigDecimal,
  @SerializedName("proceedsUSD") val proceedsUSD: BigDecimal,
  @SerializedName("wt_done_days") val weightDoneDays: BigDecimal,
)
