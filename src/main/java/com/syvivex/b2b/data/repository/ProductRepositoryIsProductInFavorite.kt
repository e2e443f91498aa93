package com.syvivex.b2b.data.repository

import com.syvivex.b2b.data.model.FavoriteModel
import com.syvivex.b2b.extensions.call

suspend fun ProductRepository.isProductInFavorite(productRef: String, callback: (Boolean) -> Unit) {

    val wish = client.api.getFavorites().call()
    if (wish.ok) {
        // also update local model
        @Suppress("UNCHECKED_CAST")
        val refs = wish.successValue as List<String>
        val models = refs.map { FavoriteModel(it) }

        // The server list replaces local favorites first, so the lookup reflects the server.
        productDao.cleanInsertFavorites(models)
        val favorite = productDao.getFavorites().firstOrNull { it.productRef == productRef }

        callback(favorite != null)
    }

    // A failed fetch reports false, the same as not favorite.
    if (!wish.ok) {
        callback(false)
    }
}
