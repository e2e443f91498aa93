/*
 * Only holds the account repository, catalog schedule preferences, settings and project URLs
 * passed to its constructor, and adds no state or methods to BaseViewModel.
 */
package com.syvivex.b2b.viewmodel

import com.syvivex.b2b.data.preference.CatalogSchedulePrefs
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.data.preference.Settings
import com.syvivex.b2b.data.repository.AccountRepository

class SettingsViewModel(
    val accountRepository: AccountRepository,
    val catalogSchedulePrefs: CatalogSchedulePrefs,
    val settings: Settings,
    val projectUrls: ProjectUrls
) : BaseViewModel()
