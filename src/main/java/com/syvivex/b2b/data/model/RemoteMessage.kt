/*
 * Immutable message record tied to a user; isShowing is false unless set.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.PrimaryKey

@Keep
data class RemoteMessage(
    @PrimaryKey
    val id: Long,
    val title: String,
    val message: String,
    val createdAt: String,

    val userId: String,
    val isShowing: Boolean = false
)
