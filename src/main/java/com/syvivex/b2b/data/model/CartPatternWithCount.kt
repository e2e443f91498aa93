package com.syvivex.b2b.data.model

import androidx.annotation.Keep

/**
 * A cart pattern read together with the number of its items (the `count` column of the query).
 */
@Keep
class CartPatternWithCount(
    name: String,
    clientRef: String,
    val count: Int,
) : CartPattern(name, clientRef)
