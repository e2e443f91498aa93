/*
 * Creates BrandRepository objects from the app database and the current client, calling both
 * providers on every get() and returning a new repository each time.
 */
package com.syvivex.b2b.data.repository;

import com.syvivex.b2b.data.AppDatabase;
import com.syvivex.b2b.data.preference.CurrentClient;

import javax.inject.Provider;

public final class BrandRepository_Factory implements Provider<BrandRepository> {
  public final Provider<AppDatabase> appDatabaseProvider;

  public final Provider<CurrentClient> currentClientProvider;

  public BrandRepository_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<CurrentClient> currentClientProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.currentClientProvider = currentClientProvider;
  }

  @Override
  public BrandRepository get() {
    // Database first, then current client, matching the constructor's parameter order.
    return new BrandRepository(appDatabaseProvider.get(), currentClientProvider.get());
  }
}
