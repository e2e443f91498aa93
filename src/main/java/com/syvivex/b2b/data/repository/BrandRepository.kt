/*
 * Builds a list pairing each brand group with its brands and their plan/fact data, then hands that
 * list to the callback from inside the io block.
 */
package com.syvivex.b2b.data.repository

import com.syvivex.b2b.data.AppDatabase
import com.syvivex.b2b.data.model.GroupWithBrandsWithPlanFact
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.util.io

class BrandRepository(
    appDatabase: AppDatabase,
    currentClient: CurrentClient
) {

    val brandDao = appDatabase.brandDao()

    fun getGroupWithBrandsPlanFact(callback: (List<GroupWithBrandsWithPlanFact>) -> Unit) {
        io {
            val allGroups = brandDao.getAllBrandGroup()
            val list = mutableListOf<GroupWithBrandsWithPlanFact>()
            allGroups.forEach {
                // This runs one DAO query per group, and when there are no groups the callback
                // gets an empty list.
                val brands = brandDao.getBrandsWithPlanFactDirectly(it.ref())
                list.add(GroupWithBrandsWithPlanFact(it, brands))
            }
            callback(list)
        }
    }
}
