/*
 * Holds the letter map that Searcher hands to Transliterator for query words.
 */
package com.syvivex.b2b.util.search

/**
 * Each letter maps to exactly one letter. When Transliterator reverses the map, letters that share
 * a target such as 'a' keep only the last key, because associate keeps the last entry.
 */
object TransliterateRules {

    /**
     * Czech and Polish letters with diacritics to their plain Latin letters.
     */
    val cz_pl_to_en: Map<Char, Char> = mapOf(
        'á' to 'a', 'ą' to 'a', 'č' to 'c', 'ć' to 'c', 'ď' to 'd', 'é' to 'e', 'ě' to 'e',
        'ę' to 'e', 'í' to 'i', 'ł' to 'l', 'ň' to 'n', 'ń' to 'n', 'ó' to 'o', 'ř' to 'r',
        'š' to 's', 'ś' to 's', 'ť' to 't', 'ú' to 'u', 'ů' to 'u', 'ý' to 'y', 'ž' to 'z',
        'ź' to 'z', 'ż' to 'z',
        'Á' to 'A', 'Ą' to 'A', 'Č' to 'C', 'Ć' to 'C', 'Ď' to 'D', 'É' to 'E', 'Ě' to 'E',
        'Ę' to 'E', 'Í' to 'I', 'Ł' to 'L', 'Ň' to 'N', 'Ń' to 'N', 'Ó' to 'O', 'Ř' to 'R',
        'Š' to 'S', 'Ś' to 'S', 'Ť' to 'T', 'Ú' to 'U', 'Ů' to 'U', 'Ý' to 'Y', 'Ž' to 'Z',
        'Ź' to 'Z', 'Ż' to 'Z'
    )
}
