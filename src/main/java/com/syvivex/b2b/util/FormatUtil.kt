package com.syvivex.b2b.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun convertToDateStr(pattern: String, millis: Long): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

/**
 * Seconds passed since this time in milliseconds.
 */
fun Long.soFarUntil(): Double = (System.currentTimeMillis() - this) / 1000.0

fun getVendorCodeLine(vendorCode: Long): String = vendorCode.toString()

/**
 * A size in bytes as text: 512 gives "512 B", 1536 gives "1.5 KB".
 */
fun Long.convertToStringRepresentation(): String {
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    var size = this.toDouble()
    var unit = 0
    while (size >= 1024 && unit < units.size - 1) {
        size /= 1024
        unit++
    }
    return if (unit == 0) "$this ${units[0]}"
    else String.format(Locale.US, "%.1f %s", size, units[unit]).replace(".0 ", " ")
}
