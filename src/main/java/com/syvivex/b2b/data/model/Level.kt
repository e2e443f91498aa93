/*
 * Enum of three levels whose ordinals follow the order FIRST, SECOND, THIRD.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep

@Keep
enum class Level { FIRST, SECOND, THIRD }
