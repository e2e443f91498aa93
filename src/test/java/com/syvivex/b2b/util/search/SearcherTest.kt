package com.syvivex.b2b.util.search

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The search query is cut into the tokens the product index is searched with: words, lowercased,
 * with Czech/Polish letters transliterated the way product names are indexed, each once.
 */
class SearcherTest {

    @Test
    fun queryIsSplitLowercasedTransliteratedAndDeduplicated() {
        assertEquals(listOf("kran", "lazienka", "zrodlo"), Searcher.build("  Kran ŁAZIENKA\tkran  źródło "))
        assertEquals(emptyList<String>(), Searcher.build("   "))
    }
}
