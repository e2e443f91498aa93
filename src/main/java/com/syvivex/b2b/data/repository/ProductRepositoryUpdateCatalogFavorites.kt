/*
 * Runs updateFavorites with a do-nothing callback, so only its side effects matter.
 */
package com.syvivex.b2b.data.repository

suspend fun ProductRepository.updateCatalogFavorites() {
    try {
        updateFavorites {
        }
    } catch (e: Exception) {
        // errors are ignored
    }
}
