/*
 * Opens the search screen for client-role searches filtered by brand, category or both, each
 * method packing its filter into SearchParameters and passing them as navigation arguments.
 */
package com.syvivex.b2b.ui

import androidx.navigation.NavController
import com.syvivex.b2b.data.SearchParameters
import com.syvivex.b2b.data.enums.UserRole
import com.syvivex.b2b.data.model.Promotion
import com.syvivex.b2b.ui.activity.SearchActivityArgs
import ua.com.evnotia.demo.R

object ActionManager {

    /**
     * A null brand gives an empty brand list, not a null one. The isDefeat flag is passed on as
     * isDefective.
     */
    fun openBrand(navController: NavController, brandId: String?, isDefeat: Boolean = true) {
        navController.navigate(R.id.searchActivity, SearchActivityArgs(
            SearchParameters(
                roleId = UserRole.CLIENT.roleId,
                brandRefs = if (brandId != null) arrayListOf(brandId) else arrayListOf(),
                isDefective = isDefeat
            )
        ).toBundle())
    }

    fun openBrandCategory(
        navController: NavController,
        promotion: Promotion, isDefeat: Boolean = true
    ) {
        // The promotion's separate data is read by position, index 0 as brand and index 1 as
        // category: a one-element list gives a brand filter with an empty category list, and an
        // empty list gives no filter at all.
        val separateData = Promotion.getSeparateData(promotion)
        val brand = separateData.firstOrNull()
        val category = separateData.getOrNull(1)
        navController.navigate(R.id.searchActivity, SearchActivityArgs(
            SearchParameters(
                roleId = UserRole.CLIENT.roleId,
                categoryRefs = if (category != null) arrayListOf(category) else arrayListOf(),
                brandRefs = if (brand != null) arrayListOf(brand) else arrayListOf(),
                isDefective = isDefeat
            )
        ).toBundle())
    }

    /**
     * Mirrors openBrand with a category filter: a null id yields an empty category list, and
     * isDefeat fills isDefective, defaulting to true.
     */
    fun openCategory(navController: NavController, categoryId: String?, isDefeat: Boolean = true) {
        navController.navigate(R.id.searchActivity, SearchActivityArgs(
            SearchParameters(
                roleId = UserRole.CLIENT.roleId,
                categoryRefs = if (categoryId != null) arrayListOf(categoryId) else arrayListOf(),
                isDefective = isDefeat
            )
        ).toBundle())
    }
}
