/*
 * Pairs the count of notices not yet viewed with the notices themselves.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class RemoteMessageResponse(
    val notViewedNoticesCount: Int,
    val notices: Notices,
)
