/*
 * Creates a SettingsViewModel on each get() call from an account repository, catalog schedule
 * preferences, settings and project URLs, each fetched from its stored provider only at that
 * point.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.preference.CatalogSchedulePrefs;
import com.syvivex.b2b.data.preference.ProjectUrls;
import com.syvivex.b2b.data.preference.Settings;
import com.syvivex.b2b.data.repository.AccountRepository;
import com.syvivex.b2b.data.repository.AccountRepository_Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Provider {
  public final Provider<AccountRepository> accountRepositoryProvider;

  public final Provider<CatalogSchedulePrefs> catalogSchedulePrefsProvider;

  public final Provider<Settings> settingsProvider;

  public final Provider<ProjectUrls> projectUrlsProvider;

  /**
   * The first parameter is the concrete AccountRepository_Factory rather than a generic Provider,
   * so callers cannot pass in another source of account repositories; the other three accept any
   * matching Provider.
   */
  public SettingsViewModel_Factory(AccountRepository_Factory accountRepositoryProvider,
      Provider<CatalogSchedulePrefs> catalogSchedulePrefsProvider,
      Provider<Settings> settingsProvider, Provider<ProjectUrls> projectUrlsProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.catalogSchedulePrefsProvider = catalogSchedulePrefsProvider;
    this.settingsProvider = settingsProvider;
    this.projectUrlsProvider = projectUrlsProvider;
  }

  @Override
  public final Object get() {
    return new SettingsViewModel(accountRepositoryProvider.get(), catalogSchedulePrefsProvider.get(), settingsProvider.get(), projectUrlsProvider.get());
  }
}
