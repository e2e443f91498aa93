/*
 * Catalog kinds, each with a numeric id and a string id; UNKNOWN uses -1.
 */
package com.syvivex.b2b.data.enums

import androidx.annotation.Keep

@Keep
enum class CatalogType(val id: Int, val idString: String) {
    UNKNOWN(-1, "unknown"),
    BRAND(0, "brands"),
    CATEGORIES(1, "categories"),
    DEFECTIVE(2, "defective"),
    SALES(3, "specials"),
    FROM_REMOTE(4, "from_remote");

    /**
     * An empty companion, which gives companion extension functions a receiver.
     */
    companion object

}
