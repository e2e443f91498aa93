/*
 * Room entity for a promotion, with helpers that split its comma-separated data field and that
 * order promotions by priority after dropping expired ones.
 */
package com.syvivex.b2b.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "promotion")
data class Promotion(
	@PrimaryKey(autoGenerate = true)
	val id: Long,
	val imageUrl: String,
	val title: String?,
	val description: String?,
	val shortDescription: String?,
	val action: Action,
	val data: String?,
	val expiresAt: Long,
	val priority: Priority,
	val accessByBrands: List<String>?,
	val accessByCategories: List<String>?
) {
	companion object {

		/**
		 * Null data yields an empty list; otherwise " a, b" gives ["a", "b"], and "a,,b" keeps the
		 * blank piece as an empty string.
		 */
		fun getSeparateData(promotion: Promotion): ArrayList<String> {
			val separateArrayList = arrayListOf<String>()
			promotion.data?.let { separateArrayList.addAll(it.split(",").map { it.trim() }) }
			return separateArrayList
		}

		fun sortItems(items: List<Promotion>): ArrayList<Promotion> {
			val sortedArray = ArrayList<Promotion>()
			val mutItems = items.toMutableList()
			// expiresAt is in seconds
			mutItems.removeAll { it.expiresAt < (System.currentTimeMillis()/1000) }
			// Emits one group per Priority constant in declaration order, each keeping input
			// order, so the result is a stable sort by priority ordinal.
			Priority.values().forEach { priority ->
				val sorted = mutableListOf<Promotion>()
				mutItems.forEach { promotion ->
					if (promotion.priority == priority) {
						sorted.add(promotion)
					}
				}
				sortedArray.addAll(sorted)
			}
			return sortedArray
		}
	}
}
