/*
 * A warehouse with id, name and value; its mutable isSelected flag also counts toward data-class
 * equality.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep

@Keep
data class Warehouse(
    val id              : Long,
    val value           : Double,
    val name            : String,
    var isSelected      : Boolean,
)
