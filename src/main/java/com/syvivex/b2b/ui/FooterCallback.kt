/*
 * Handles the drawer footer's apply and reset actions by publishing search parameters to the
 * owner's live data, then closing the drawer. A reset keeps the query, role, section, mode and tag
 * fields and clears the other filters. It also rebuilds the menu from the cleared parameters
 * before publishing them.
 */
package com.syvivex.b2b.ui

import com.syvivex.b2b.data.SearchParameters

internal class FooterCallback(val owner: SearchDrawerHelper) : Function1<Boolean, Unit> {
    // true applies the edited parameters, false resets the filters before applying
    override fun invoke(apply: Boolean) {
        val params = owner.params
        // When params is null, nothing is published, but the drawer still closes.
        if (params != null) {
            if (apply) {
                owner._paramsChangeLiveData.setValue(params)
            } else {
                val query = params.query
                val categoryRefs: ArrayList<String>?
                val brandRefs: ArrayList<String>?
                if (params.fromCategories == true) {
                    categoryRefs = params.categoryRefs
                    brandRefs = null
                } else {
                    categoryRefs = null
                    brandRefs = params.brandRefs
                }
                val roleId = params.roleId
                val defaultSection = params.isDefaultSection
                val showAllProductGroup = params.isShowAllProductGroup
                val fromCategories = params.fromCategories
                val isParentCategory = params.isParentCategory
                val defective = params.isDefective
                val tagName = params.tagName
                val tagValue = params.tagValue
                val value = SearchParameters(query,
                    brandRefs, categoryRefs,
                    null, null, null, null, null,
                    defaultSection, false, false, false, false, false,
                    roleId, showAllProductGroup, fromCategories, isParentCategory, defective, tagName, tagValue,
                    null, null)
                owner.updateMenu(value)
                owner._paramsChangeLiveData.value = value
            }
        }
        owner.drawer.closeDrawer()
    }

}
