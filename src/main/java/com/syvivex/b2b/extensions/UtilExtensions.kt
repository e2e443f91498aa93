/*
 * Extensions for Android Parcel reading, map-to-list conversion, BigDecimal price and count
 * formatting, quantity stepping and Gson serialization. Most price formatters return an empty
 * string for zero unless force is set, then pass the text through removeZeroAfterDot to drop an
 * all-zero fraction.
 */
package com.syvivex.b2b.extensions

import android.os.Parcel
import com.google.gson.Gson
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

/**
 * Only a byte of exactly 1 reads as true; any other byte reads as false.
 */
fun Parcel.readBooleanValue(): Boolean {
    return readByte().toInt() == 1
}

fun Parcel.nextStringArray(): ArrayList<String> {
    // An int is read first and used only as the list's starting capacity, so the writer must put
    // that int before the string list.
    val size = readInt()
    val array = ArrayList<String>(size)
    readStringList(array)
    return array
}

/**
 * Values come out in the map's iteration order, which for LinkedHashMap is insertion order.
 */
fun <K, V> LinkedHashMap<K, V>.asValueList(): ArrayList<V> {
    return ArrayList<V>().apply {
        this@asValueList.forEach {
            add(it.value)
        }
    }
}

fun Double.asBigDecimal(): BigDecimal {
    // Going through toString gives 0.1 as exactly 0.1 rather than the double's long binary
    // expansion.
    return BigDecimal(this.toString())
}

/**
 * Shows 0, 1 or 2 decimals. For 3.25, hundredths is 325 − 300 = 25, giving "3.25"; 3.5 gives 50
 * and "3.5"; 3.0 gives 0 and "3".
 */
fun Double.asRoundedString(): String {
    val bigDecimal = this.toString().toBigDecimal().multiply(BigDecimal("100"))
    val hundredths = bigDecimal.toInt() - this.toInt() * 100
    val decimals: Int
    when {
        hundredths == 0 -> decimals = 0
        hundredths % 10 == 0 -> decimals = 1
        else -> decimals = 2
    }
    return String.format(Locale.US, "%.${decimals}f", this)
}

fun BigDecimal.formatWholesalePrice(force: Boolean = false, isList: Boolean = false): String =
    if (!isNotZero() && !force) ""
    else {
        val shiftFractionalDigits = multiply(BigDecimal(1000))
        val result = shiftFractionalDigits.divide(BigDecimal(1000)) // Shift again
        if (!isList) {
            String.format("%.3f", result).removeZeroAfterDot()
        }
        else if (this > BigDecimal.TEN) String.format("%.3f", result).removeZeroAfterDot()
        else String.format("%.3f", result)
    }

/**
 * Rounds up to cents, so 1.001 becomes "1.01" and 2.00 becomes "2".
 */
fun BigDecimal.formatWholesalePriceUAH(force: Boolean): String =
    if (!isNotZero() && !force) ""
    else setScale(2, BigDecimal.ROUND_UP).toString().removeZeroAfterDot()

fun BigDecimal.formatRetailPrice(force: Boolean): String =
    if (!isNotZero() && !force) ""
    else if (this >= BigDecimal(2)) {
        setScale(0, BigDecimal.ROUND_UP).toString().removeZeroAfterDot()
    } else setScale(2, BigDecimal.ROUND_HALF_UP).toString().removeZeroAfterDot()

fun BigDecimal.formatPlanFactPrice(): String =
    DecimalFormat("###,###,###").let {
        it.roundingMode = RoundingMode.CEILING
        isNotZero()
        it.format(setScale(0, BigDecimal.ROUND_UP))
    }

fun BigDecimal.formatCount(): String =
    if (scale() > 0 && compareTo(setScale(0, BigDecimal.ROUND_DOWN)) != 0) {
        toPlainString()
    } else {
        toBigInteger().toString()
    }

fun BigDecimal.isZero(): Boolean {
    return this.compareTo(BigDecimal.ZERO) == 0
}

fun BigDecimal.isNotZero(): Boolean {
    return this.compareTo(BigDecimal.ZERO) != 0
}

fun BigDecimal.priceFormat(): String =
    String.format("%.2f", this.multiply(BigDecimal(100)).divide(BigDecimal(100)))

fun String.removeZeroAfterDot(): String {
    // The fraction starts at the first dot, or at the first comma if there is no dot. Only ".0",
    // ".00", ".000" and ",000" are removed, so "12.000" becomes "12" but "12,00" is left as it is.
    val dot = if (this.contains('.')) this.indexOf('.') else if (this.contains(',')) this.indexOf(',') else return this
    val string = this.substring(dot)
    return if (string == ".0" || string == ".00" || string == ",000" || string == ".000") this.replace(string, "")
    else this
}

fun String?.switchNullIfEmpty(): String? {
    return if (this?.isEmpty() == true) null else this
}

fun String?.switchNullIfZero(): String? {
    // Null stays null.
    return if (this?.isEmpty() == true || this == "0") null else this
}

// Groups the characters by three from the right, separated by narrow no-break spaces
fun String.addShortSpacesOnThousands(): String {
    val chars = ArrayList<Char>(this.length)
    for (char in this) {
        chars.add(char)
    }

    // For "1234567" the reversed characters at index 3 and 6 get a space before them. Reversing
    // the joined text puts each space after its character, giving "1 234 567".
    return chars.reversed().mapIndexed { index, char ->
        if (index % 3 == 0 && index != 0) {
            "\u202f$char"
        } else {
            char.toString()
        }
    }
        .joinToString(
            separator = "",
            prefix = "",
            postfix = "",
            limit = -1,
            truncated = "…"
        )
        .reversed()
}

/**
 * Non-collection iterables give 10 in place of a size.
 */
fun Iterable<*>.collectionSizeOrDefaultMap(): Int = if (this is Collection<*>) this.size else 10

/**
 * displayQuant must be positive, or the loop never ends. The result is the largest multiple of
 * displayQuant strictly below delta, so delta 7 with quant 3 gives 6 and delta 6 gives 3. Zero
 * gives 0, and a delta up to one quant gives displayQuant.
 */
fun nearestAliquotBottom(delta: BigDecimal, displayQuant: Double): Double {
    val inc = BigDecimal(displayQuant.toString())

    var aliq = 0.0
    var iteration = BigDecimal(0.0)

    if (delta.compareTo(iteration) != 0) {
        if (delta <= inc) {
            aliq = displayQuant
        } else {
            while (true) {
                iteration = iteration.add(inc)
                if (iteration >= delta) {
                    break
                }
            }

            if (iteration.compareTo(inc) != 0) {
                aliq = iteration.minus(inc).toDouble()
            }
        }
    }

    return aliq
}

/**
 * Same stepping as nearestAliquotBottom, but returns the first multiple reaching delta, so delta 7
 * with quant 3 gives 9.
 */
fun nearestAliquotTop(delta: BigDecimal, displayQuant: Double): Double {
    val inc = BigDecimal(displayQuant.toString())

    var aliq = 0.0
    var iteration = BigDecimal(0.0)

    if (delta.compareTo(iteration) != 0) {
        if (delta <= inc) {
            aliq = displayQuant
        } else {
            while (true) {
                iteration = iteration.add(inc)
                if (iteration >= delta) {
                    break
                }
            }

            if (iteration.compareTo(inc) != 0) {
                aliq = iteration.toDouble()
            }
        }
    }

    return aliq
}


fun Any?.toJson(): String {
    // A new Gson instance is made on every call.
    return Gson().toJson(this)
}
