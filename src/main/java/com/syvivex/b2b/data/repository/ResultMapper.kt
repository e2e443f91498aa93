/*
 * Fills in each search row in place through SearchRepository: composition checks for compositions,
 * then markers and plan/fact, returning the same object.
 */
package com.syvivex.b2b.data.repository

import androidx.arch.core.util.Function

import com.syvivex.b2b.data.SearchParameters
import com.syvivex.b2b.data.model.SearchResult
import com.syvivex.b2b.data.model.isComposition

class ResultMapper(private val repository: SearchRepository, private val parameters: SearchParameters) : Function<Any?, Any?> {

    override fun apply(input: Any?): SearchResult? {

        val searchResult: SearchResult? = input as SearchResult?

        if (repository.allMarkers == null)
            // Loaded once and kept on the repository, since buildProduct filters against it.
            repository.allMarkers = repository.productDao.getMarkers()

        if (searchResult.isComposition())
            repository.buildComposition(searchResult, parameters)

        repository.buildProduct(searchResult)

        return searchResult
    }
}
