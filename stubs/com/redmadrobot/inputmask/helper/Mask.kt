// Stand-in for input-mask-android's helper.Mask (the library is not served by any registry here),
// written from this app's callers. A format such as "+38 (0[00]) [000]-[00]-[00]" holds constant
// characters and, in brackets, slots: 0 a digit, 9 an optional digit, A a letter, a an optional
// letter, _ a letter or digit, - an optional letter or digit.
package com.redmadrobot.inputmask.helper

class Mask(format: String) {

    /** One place of the format; the states form a chain from [initialState]. */
    class State internal constructor(val char: Char, val isSlot: Boolean, val next: State?) {
        val isOptional: Boolean get() = isSlot && (char == '9' || char == 'a' || char == '-')

        fun accepts(c: Char): Boolean = when (char) {
            '0', '9' -> c.isDigit()
            'A', 'a' -> c.isLetter()
            else -> c.isLetterOrDigit()
        }
    }

    class Result(val formattedText: String, val caretPosition: Int, val extractedValue: String, val complete: Boolean)

    val initialState: State

    init {
        val places = ArrayList<Pair<Char, Boolean>>()
        var inSlot = false
        for (c in format) {
            when {
                c == '[' && !inSlot -> inSlot = true
                c == ']' && inSlot -> inSlot = false
                else -> places.add(c to inSlot)
            }
        }
        require(places.isNotEmpty()) { "Empty mask format" }
        var state: State? = null
        for ((c, slot) in places.asReversed()) state = State(c, slot, state)
        initialState = state!!
    }

    /**
     * Formats [text] by the mask. Characters that fit no slot are dropped; constants are inserted
     * where the text runs past them, and with [autocomplete] also the constants that follow the
     * last character. [caret] is a position in [text]; the result gives it in the formatted text.
     */
    fun apply(text: String, caret: Int, autocomplete: Boolean): Result {
        val out = StringBuilder()
        val extracted = StringBuilder()
        val pending = StringBuilder()
        var pendingConsumed = 0
        var slotsBeforeCaret = 0
        val slotEnds = ArrayList<Int>()
        var i = 0
        var state: State? = initialState
        while (state != null) {
            if (!state.isSlot) {
                if (i < text.length && text[i] == state.char) {
                    i++
                    pending.append(state.char)
                    pendingConsumed = pending.length
                } else {
                    pending.append(state.char)
                }
            } else {
                while (i < text.length && !state.accepts(text[i])) i++
                if (i >= text.length) break
                out.append(pending)
                pending.setLength(0)
                pendingConsumed = 0
                if (i < caret) slotsBeforeCaret++
                out.append(text[i])
                extracted.append(text[i])
                slotEnds.add(out.length)
                i++
            }
            state = state.next
        }
        out.append(pending, 0, if (autocomplete) pending.length else pendingConsumed)
        var complete = true
        var rest = state
        while (rest != null) {
            if (rest.isSlot && !rest.isOptional) complete = false
            rest = rest.next
        }
        val caretOut = when {
            caret >= text.length -> out.length
            slotsBeforeCaret == 0 -> minOf(out.length, slotEnds.firstOrNull()?.minus(1) ?: out.length)
            else -> slotEnds[slotsBeforeCaret - 1]
        }
        return Result(out.toString(), caretOut, extracted.toString(), complete)
    }

    /** The mask with each slot shown by an example character, e.g. "+38 (000) 000-00-00". */
    fun placeholder(): String = appendPlaceholder(initialState, "")

    companion object {
        fun appendPlaceholder(state: State?, placeholder: String): String {
            val text = StringBuilder(placeholder)
            var current = state
            while (current != null) {
                text.append(
                    if (!current.isSlot) current.char
                    else when (current.char) {
                        '0', '9' -> '0'
                        'A', 'a' -> 'a'
                        else -> '-'
                    }
                )
                current = current.next
            }
            return text.toString()
        }
    }
}
