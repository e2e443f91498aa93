/*
 * Groups the account repository, the catalog update preference and the catalog download state
 * LiveData for a view, and adds no logic of its own.
 */
package com.syvivex.b2b.viewmodel

import com.syvivex.b2b.data.preference.CatalogUpdate
import com.syvivex.b2b.data.repository.AccountRepository
import com.syvivex.b2b.service.CatalogDownloadStateLiveData

class BottomInfoViewModel(
    val accountRepository: AccountRepository,
    val catalogUpdate: CatalogUpdate,
    val catalogDownloadStateLiveData: CatalogDownloadStateLiveData
) : BaseViewModel()
