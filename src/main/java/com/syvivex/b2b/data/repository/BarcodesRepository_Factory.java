/*
 * Builds BarcodesRepository objects from the app database, a barcode API client and barcode
 * catalog preferences, each fetched from its provider when get() runs.
 */
package com.syvivex.b2b.data.repository;

import com.syvivex.b2b.data.AppDatabase;
import com.syvivex.b2b.data.preference.BarcodeCatalogPrefs;
import com.syvivex.b2b.network.client.BarcodeApiClient;
import com.syvivex.b2b.network.client.BarcodeApiClient_Factory;

import javax.inject.Provider;

public final class BarcodesRepository_Factory implements Provider<BarcodesRepository> {
  public final Provider<AppDatabase> appDatabaseProvider;

  public final Provider<BarcodeApiClient> apiClientProvider;

  public final Provider<BarcodeCatalogPrefs> barcodePrefsProvider;

  /**
   * The API client parameter is typed as the concrete BarcodeApiClient_Factory, which must be a
   * Provider<BarcodeApiClient> to fit the field; callers pass that factory rather than an
   * arbitrary provider.
   */
  public BarcodesRepository_Factory(Provider<AppDatabase> appDatabaseProvider,
      BarcodeApiClient_Factory apiClientProvider,
      Provider<BarcodeCatalogPrefs> barcodePrefsProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.apiClientProvider = apiClientProvider;
    this.barcodePrefsProvider = barcodePrefsProvider;
  }

  @Override
  public BarcodesRepository get() {
    return new BarcodesRepository(appDatabaseProvider.get(), apiClientProvider.get(), barcodePrefsProvider.get());
  }
}
