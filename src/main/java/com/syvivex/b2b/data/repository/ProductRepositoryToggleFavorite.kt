package com.syvivex.b2b.data.repository

import com.syvivex.b2b.data.model.FavoriteModel
import com.syvivex.b2b.extensions.call
import com.syvivex.b2b.util.io

suspend fun ProductRepository.toggleFavorite(productRef: String, callback: (Boolean) -> Unit) {

    val wish = client.api.getFavorites().call()
    if (wish.ok) {
        // also update local model
        @Suppress("UNCHECKED_CAST")
        val refs = wish.successValue as List<String>
        val models = refs.map { FavoriteModel(it) }

        productDao.cleanInsertFavorites(models)
        val favorite = productDao.getFavorites().firstOrNull { it.productRef == productRef }
        // The current state picks the direction: favorites are removed, others added.
        var isFavorite = favorite != null

        // More than 700 favorites reports false before the toggle below runs.
        if (models.size > 700) {
            callback(false)
        }

        io {
            if (isFavorite) {
                val removeWish = client.api.removeFavorite(productRef).call()
                if (removeWish.ok) {
                    // True is reported only from within updateFavorites' completion.
                    updateFavorites {
                        callback(true)
                    }
                }

                if (!removeWish.ok) {
                    callback(false)
                }
            } else {
                val addWish = client.api.addFavorite(productRef).call()
                if (addWish.ok) {
                    updateFavorites {
                        callback(true)
                    }
                }

                if (!addWish.ok) {
                    callback(false)
                }
            }
        }
    }

    // If fetching favorites fails, nothing is toggled and false is reported.
    if (!wish.ok) {
        callback(false)
    }

}
