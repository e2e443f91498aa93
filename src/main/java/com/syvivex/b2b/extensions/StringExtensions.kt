package com.syvivex.b2b.extensions

fun String.queryToWords(): ArrayList<String> {
    // Leading whitespace gives an empty first piece, which the blank check drops.
    val words = this.split(Regex("\\s+"))
    val wordList = ArrayList<String>()
    for (word in words) {
        if (word.isNotBlank()) {
            wordList.add(word)
        }
    }
    return wordList
}

/**
 * At most [maxLength] characters, an ellipsis marking a cut; null gives an empty text.
 */
fun String?.orShortStub(maxLength: Int): String = when {
    this == null -> ""
    length > maxLength -> take(maxLength) + "…"
    else -> this
}
