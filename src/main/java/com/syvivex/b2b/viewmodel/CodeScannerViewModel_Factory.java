/*
 * Builds a CodeScannerViewModel on demand from four javax.inject providers, one per constructor
 * argument of the view model. Nothing is resolved when the factory is created; each get call asks
 * every provider for a value and passes the four results straight on.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.preference.BarcodeCatalogPrefs;
import com.syvivex.b2b.data.repository.BarcodesRepository;
import com.syvivex.b2b.data.repository.ProductRepository;
import com.syvivex.b2b.data.repository.ProductRepository_Factory;
import com.syvivex.b2b.livedata.BarcodesDownloadLiveData;

import javax.inject.Provider;

public final class CodeScannerViewModel_Factory implements Provider {
  public final Provider<ProductRepository> productRepositoryProvider;

  public final Provider<BarcodesRepository> barcodesRepositoryProvider;

  public final Provider<BarcodeCatalogPrefs> barcodeCatalogPrefsProvider;

  public final Provider<BarcodesDownloadLiveData> barcodesDownloadLiveDataProvider;

  /**
   * Accepts the product repository factory directly as its provider, which compiles only because
   * that type is a Provider; the other three come in as raw providers and are stored unchanged.
   */
  public CodeScannerViewModel_Factory(ProductRepository_Factory productRepositoryProvider,
      Provider barcodesRepositoryProvider,
      Provider barcodeCatalogPrefsProvider,
      Provider barcodesDownloadLiveDataProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.barcodesRepositoryProvider = barcodesRepositoryProvider;
    this.barcodeCatalogPrefsProvider = barcodeCatalogPrefsProvider;
    this.barcodesDownloadLiveDataProvider = barcodesDownloadLiveDataProvider;
  }

  @Override
  public final Object get() {
    return new CodeScannerViewModel(productRepositoryProvider.get(), barcodesRepositoryProvider.get(), barcodeCatalogPrefsProvider.get(), barcodesDownloadLiveDataProvider.get());
  }
}
