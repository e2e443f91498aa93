/*
 * Two view kinds, each holding a private integer id (1 or 2).
 */
package com.syvivex.b2b.data.model

public enum class ViewType(private val id: Int) {
    PENDING_ORDER(1),
    PENDING_DELIVERY_RETURN(2)
}
