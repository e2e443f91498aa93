package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.syvivex.b2b.data.enums.Currency

/**
 * The "0" default exists only in the table schema; Kotlin callers must still pass number.
 */
@Entity(tableName = "return_invoice")
@Keep
data class ReturnInvoice(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val code: String,
    val date: String,
    val products: List<ProductReturnInvoice>,
    val total: List<Total>,
    val toWork: String?,
    val takenAway: String?,
    val closed: String?,
    val rejected: String?,
    val refunded: String?,
    @ColumnInfo(defaultValue = "0") val number: String
) {
    /**
     * With toWork null the label ends in a dash; otherwise the stored text is appended as is.
     */
    @Ignore
    var toWorkStatus = if (toWork == null) {
        "До виконання: -"
    } else {
        "До виконання: $toWork"
    }
    @Ignore
    var toTakeAwayStatus = if (takenAway == null) {
        "Дата забору: -"
    } else {
        "Дата забору: $takenAway"
    }
    @Ignore
    var closedStatus = if (closed == null) {
        "Закрито: -"
    } else {
        "Закрито: $closed"
    }
    @Ignore
    var rejectedStatus = if (rejected == null) {
        "Відхилено: -"
    } else {
        "Відхилено: $rejected"
    }

    /**
     * Matches a total by comparing its currency string to the enum's currencyName; gives null when
     * none match and uses the first if several do.
     */
    fun eur() = total.firstOrNull { it.currency == Currency.EUR.currencyName }?.value
    /**
     * A missing amount becomes the text "null", since toString is called on a nullable value.
     */
    fun eurText() = eur().toString()

    fun uah() = total.firstOrNull { it.currency == Currency.UAH.currencyName }?.value
    fun uahText() = uah().toString()

    fun usd() = total.firstOrNull { it.currency == Currency.USD.currencyName }?.value
    fun usdText() = usd().toString()
}
