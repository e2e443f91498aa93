/*
 * When Gson serializes this object, the list of product refs appears under the JSON key
 * productsRefsArray.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class OddmentsUpdateBody(
    val productsRefsArray: List<String>
)
