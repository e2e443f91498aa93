/*
 * Fetches categories for the refs from the DAO and passes them to the callback.
 */
package com.syvivex.b2b.data.repository

import com.syvivex.b2b.data.model.Category

suspend fun ProductRepository.getCategoriesDirectly(refs: List<String>, callback: (List<Category>) -> Unit) {
    callback(productDao.getCategoriesDirectly(refs))
}
