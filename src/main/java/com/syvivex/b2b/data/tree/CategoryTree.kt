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
     * Collects the direct children of each parent, grouped in the order of `list`.
     */
    private fun childFactory(list: List<CategoryResponse>, categories: List<CategoryResponse>): ArrayList<CategoryResponse> {
        val out = ArrayList<CategoryResponse>()
        list.forEach { parent ->
            val temp = ArrayList<CategoryResponse>()
            categories.forEach {
                if (it.parentRef == parent.ref) {
                    temp.add(it)
                }
            }
            out.addAll(temp)
        }
        return out
    }

    /**
     * Flattens at most three levels. Output is all first-level nodes, then second-level, then
     * third-level. Each node carries the refs of its direct children, or null when it has none.
     * Deeper categories, and those whose parent never reaches the root, are left out.
     */
    fun build(categories: List<CategoryResponse>): ArrayList<Category> {
        val children = rootFilter(categories)
        val children2 = childFactory(children, categories)
        val children3 = childFactory(children2, categories)
        val result = ArrayList<Category>()

        children.forEach { root ->
            val temp = ArrayList<CategoryResponse>()
            children2.forEach { child ->
                if (child.parentRef == root.ref) {
                    temp.add(child)
                }
            }
            val children2Refs = ArrayList<String>(temp.map { it.ref })
            if (children2Refs.isEmpty()) {
                result.add(root.toModel(null, Level.FIRST))
            } else {
                result.add(root.toModel(children2Refs, Level.FIRST))
            }
        }

        children2.forEach { second ->
            val temp = ArrayList<CategoryResponse>()
            children3.forEach { third ->
                if (third.parentRef == second.ref) {
                    temp.add(third)
                }
            }
            val children3Ref = ArrayList<String>(temp.map { it.ref })
            if (children3Ref.isEmpty()) {
                result.add(second.toModel(null, Level.SECOND))
            } else {
                result.add(second.toModel(children3Ref, Level.SECOND))
            }
        }

        // The third level is the last one built, so these nodes never list children.
        children3.forEach { third ->
            result.add(third.toModel(null, Level.THIRD))
        }

        return result
    }
}
