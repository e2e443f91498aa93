/*
 * Room entity for the defective_percentage table, linking an integer percent to a functional
 * reference, grade, group and optional price type.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Not a data class, so equality is by identity; with autoGenerate, Room assigns the id when an id
 * of 0 is inserted.
 */
@Keep
@Entity(tableName = "defective_percentage")
class DefectivePercentage(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val functionalRef: String,
    val grade: Int,
    val groupRef: String,
    val percent: Int,
    val priceTypeRef: String?
)
