/*
 * Room entity storing recipient details as rows of recipient_data.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room generates id when inserted as zero.
 */
@Keep
@Entity(tableName = "recipient_data")
data class RecipientData(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val firstName: String,
    val lastName: String,
    val thirdName: String,
    val phone: String,
    val money: String,
    val other: String
)
