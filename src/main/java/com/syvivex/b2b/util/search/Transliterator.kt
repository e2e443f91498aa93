package com.syvivex.b2b.util.search

/**
 * Replaces each character found in rules; reverse uses the rules from value back to key.
 */
class Transliterator(rules: Map<Char, Char>, reverse: Boolean) {

    private val rules: Map<Char, Char> =
        if (reverse) rules.entries.associate { it.value to it.key } else rules

    fun transliterate(text: String?): String {
        if (text == null) return ""
        val builder = StringBuilder(text.length)
        for (char in text) {
            builder.append(rules[char] ?: char)
        }
        return builder.toString()
    }
}
