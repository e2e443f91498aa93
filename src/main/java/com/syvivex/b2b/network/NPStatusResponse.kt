/*
 * Wraps the list of Data entries returned for a status query.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class NPStatusResponse(val data: List<Data>)
