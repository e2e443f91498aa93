/*
 * PlanFact kinds with ids 0 to 3, equal to each ordinal.
 */
package com.syvivex.b2b.data.enums

import androidx.annotation.Keep

@Keep
enum class PlanFactType(val id: Int) {
    CLIENT(0),
    CATEGORY(1),
    TODAY(2),
    CURRENT_CLIENT(3)
}
