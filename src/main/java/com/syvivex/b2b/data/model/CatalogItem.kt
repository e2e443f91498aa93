/*
 * A contract for catalog entries: availability with a defective flag, availability per section,
 * name, ref, sort order and plan/fact data.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep

@Keep
interface CatalogItem {
    fun available(defective: Boolean): Boolean
    fun isAvailableForSection(section: Section, defective: Boolean): Boolean
    fun name(): String
    fun ref(): String
    fun sortOrder(): Double
    fun getPlanFactData(clientRef: String?): Pair<String?, Int?>?
}
