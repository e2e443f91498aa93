/*
 * Predicate that ignores the response passed in and returns the captured result's ok flag.
 */
package com.syvivex.b2b.data.repository

import com.syvivex.b2b.network.CatalogResponse
import com.syvivex.b2b.util.Wish

internal class CatalogOkPredicate(private val catalogResult: Wish<CatalogResponse>) : (CatalogResponse) -> Boolean {
    override fun invoke(it: CatalogResponse): Boolean = catalogResult.ok
}
