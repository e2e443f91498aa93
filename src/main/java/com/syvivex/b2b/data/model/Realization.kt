/*
 * Holds one realization as mutable fields, with money totals kept as strings and npStatus starting
 * at a loading placeholder.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep

/**
 * Keeps names intact under code shrinking.
 */
@Keep
data class Realization(
    var status: String,
    var realizationCode: String?,
    var realizationDate: String?,
    var ttn: String?,
    var npStatus: String = "Завантаження...",
    var address: String?,
    var phone: String?,
    var info: String?,
    var comment: String?,
    var realizationTotalUah: String?,
    var realizationTotalEur: String?,
    var realizationTotalUsd: String?,
    var products: List<ShipmentProduct>,
)
