package com.syvivex.b2b.util.search

import com.syvivex.b2b.extensions.queryToWords

/**
 * Splits a search query into the tokens that are looked up in the product index: lowercased words,
 * transliterated the way product names are indexed.
 */
object Searcher {

    fun build(query: String): List<String> {
        val transliterator = Transliterator(TransliterateRules.cz_pl_to_en, false)
        return query.queryToWords()
            .map { transliterator.transliterate(it).lowercase() }
            .distinct()
    }
}
