/*
 * Room relation result that pairs one embedded BrandGroup with the Brand rows whose groupId
 * matches the group's id.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation

@Keep
class GroupWithBrands {

    @Embedded
    lateinit var group: BrandGroup

    @Relation(
        parentColumn = "id",
        entityColumn = "groupId",
        entity = Brand::class
    )
    lateinit var brands: List<Brand>
}
