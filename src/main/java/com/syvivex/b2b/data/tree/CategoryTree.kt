/*
 * Turns a flat list of category responses into models for the first three levels of the hierarchy.
 * The result holds all first-level entries, then all second-level ones, then all third-level ones.
 * Roots are entries without a parentRef, and each deeper level is gathered from the level above by
 * matching parentRef to ref. Categories below the third level, or whose parent is absent, are left
 * out.
 */
package com.syvivex.b2b.data.tree

import com.syvivex.b2b.data.model.Category
import com.syvivex.b2b.data.model.Level
import com.syvivex.b2b.network.CategoryResponse
import com.syvivex.b2b.network.toModel

object CategoryTree {

    private fun rootFilter(list: List<CategoryResponse>): ArrayList<CategoryResponse> {
        val out = ArrayList<CategoryResponse>()
        list.forEach {
            if (it.parentRef == null) {
                out.add(it)
            }
        }
        return out
    }

    /**
     * Output is grouped by parent in the order of list, keeping the input order of categories
     * within each group.
     */
    private fun childFactory(list: List<CategoryResponse>, categories: List<CategoryResponse>): ArrayList<CategoryResponse> {
        val out = ArrayList<CategoryResponse>()
        list.forEach { parent ->
            val directChildren = ArrayList<CategoryResponse>()
            categories.forEach {
                if (it.parentRef == parent.ref) {
                    directChildren.add(it)
                }
            }
            out.addAll(directChildren)
        }
        return out
    }

    /**
     * Example: A is a root, B has parent A, C has parent B and D has parent C; A gets child refs
     * [B], B gets [C], C gets null as a third-level entry, and D is not in the result.
     */
    fun build(categories: List<CategoryResponse>): ArrayList<Category> {
        val firstLevel = rootFilter(categories)
        val secondLevel = childFactory(firstLevel, categories)
        val thirdLevel = childFactory(secondLevel, categories)
        val result = ArrayList<Category>()

        firstLevel.forEach { root ->
            val directChildren = ArrayList<CategoryResponse>()
            secondLevel.forEach { child ->
                if (child.parentRef == root.ref) {
                    directChildren.add(child)
                }
            }
            val childRefs = ArrayList<String>(directChildren.map { it.ref })
            // A category without children gets null rather than an empty list of child refs.
            if (childRefs.isEmpty()) {
                result.add(root.toModel(null, Level.FIRST))
            } else {
                result.add(root.toModel(childRefs, Level.FIRST))
            }
        }

        secondLevel.forEach { second ->
            val directChildren = ArrayList<CategoryResponse>()
            thirdLevel.forEach { third ->
                if (third.parentRef == second.ref) {
                    directChildren.add(third)
                }
            }
            val childRefs = ArrayList<String>(directChildren.map { it.ref })
            if (childRefs.isEmpty()) {
                result.add(second.toModel(null, Level.SECOND))
            } else {
                result.add(second.toModel(childRefs, Level.SECOND))
            }
        }

        thirdLevel.forEach { third ->
            result.add(third.toModel(null, Level.THIRD))
        }

        return result
    }
}
