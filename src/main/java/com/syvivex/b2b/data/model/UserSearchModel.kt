/*
 * Room entity for table user_search, holding a search query with its use count and an optional
 * time.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "user_search")
data class UserSearchModel (
    @PrimaryKey(autoGenerate = true)
    val id :Long,
    val query : String,
    val countOfUse : Int,
    val time : Long? = null
)
