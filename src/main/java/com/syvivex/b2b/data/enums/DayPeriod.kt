/*
 * Day-count buckets, each with a string resource label and an inclusive range.
 */
package com.syvivex.b2b.data.enums

import androidx.annotation.Keep
import androidx.annotation.StringRes

import kotlin.ranges.IntRange

import ua.com.evnotia.demo.R

@Keep
enum class DayPeriod(@StringRes val resId: Int, val range: IntRange) {
    NON_EXPIRED(R.string.day_period_non_expired, 0..0),
    /**
     * The ranges overlap. A count of 10 falls in EXPIRED, TWO_WEEKS and SUM at once.
     */
    EXPIRED(R.string.day_period_expired, 1..Int.MAX_VALUE),
    ONE_WEEK(R.string.day_period_one_week, 1..7),
    TWO_WEEKS(R.string.day_period_two_weeks, 8..14),
    ONE_MONTH(R.string.day_period_one_month, 15..30),
    MORE_ONE_MONTH(R.string.day_period_more_one_month, 31..Int.MAX_VALUE),
    SUM(R.string.day_period_sum, 0..Int.MAX_VALUE);

    companion object
}
