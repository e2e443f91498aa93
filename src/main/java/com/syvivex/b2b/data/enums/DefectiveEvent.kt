/*
 * Defective-catalog event kinds with numeric ids 1 to 5.
 */
package com.syvivex.b2b.data.enums

import androidx.annotation.Keep

@Keep
enum class DefectiveEvent(val id: Int) {
    OPEN_CATEGORY(1),
    OPEN_PRODUCT(2),
    OPEN_GALLERY(3),
    ADD_TO_CART(4),
    OPEN_BRAND(5),
}
