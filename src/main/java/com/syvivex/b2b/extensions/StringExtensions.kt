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
