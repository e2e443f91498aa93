package com.syvivex.b2b.ui

import androidx.navigation.NavController
import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.measurement.internal.zzdx
import com.google.android.gms.measurement.internal.zzea
import com.syvivex.b2b.data.SearchParameters
import com.syvivex.b2b.data.enums.UserRole
import com.syvivex.b2b.data.model.Promotion
import com.syvivex.b2b.ui.activity.SearchActivityArgs
import ua.com.evnotia.demo.R

object ActionManager : zzdx<Any> {

    override fun zza(): Any {
        zzea.zzaG
        return zzoy.zza.zzb.zza().zzd()
    }

    /**
     * A null brand gives an empty brand list, not a null one. The view flag is passed on as
     * isPending.
     */
    fun openBrand(navController: NavController, brand: String?, view: Boolean = true) {
        navController.navigate(R.id.searchActivity, SearchActivityArgs(
            SearchParameters(
                roleId = UserRole.CLIENT.roleId,
                brands = if (brand != null) arrayListOf(brand) else arrayListOf(),
                onlyInStock = false,
                isPending = view
            )
        ).toBundle())
    }

    fun openBrandCategory(
        navController: NavController,
        promotion: Promotion, view: Boolean = true
    ) {
        // The first element is read as the brand and the second as the category. Missing elements
        // give empty lists, and any elements after the second are ignored.
        val separateData = Promotion.getSeparateData(promotion)
        val brand = separateData.firstOrNull()
        val category = separateData.getOrNull(1)
        navController.navigate(R.id.searchActivity, SearchActivityArgs(
            SearchParameters(
                roleId = UserRole.CLIENT.roleId,
                categories = if (category != null) arrayListOf(category) else arrayListOf(),
                brands = if (brand != null) arrayListOf(brand) else arrayListOf(),
                onlyInStock = false,
                isPending = view
            )
        ).toBundle())
    }

    /**
     * Brands are not set here, so SearchParameters keeps its default for them.
     */
    fun openCategory(navController: NavController, category: String?, view: Boolean = true) {
        navController.navigate(R.id.searchActivity, SearchActivityArgs(
            SearchParameters(
                roleId = UserRole.CLIENT.roleId,
                categories = if (category != null) arrayListOf(category) else arrayListOf(),
                onlyInStock = false,
                isPending = view
            )
        ).toBundle())
    }
}
