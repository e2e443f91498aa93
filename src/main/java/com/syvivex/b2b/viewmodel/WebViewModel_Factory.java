/*
 * Creates a WebViewModel on each get() call from a ProductRepository and a ConnectivityMonitor,
 * both fetched from the stored providers only when get() runs.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.repository.ProductRepository;
import com.syvivex.b2b.network.ConnectivityMonitor;

import javax.inject.Provider;

public final class WebViewModel_Factory implements Provider {
  public final Provider<ProductRepository> productRepositoryProvider;

  public final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public WebViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public final Object get() {
    // Java evaluates arguments left to right, so the product repository provider is called before
    // the connectivity monitor provider.
    return new WebViewModel(productRepositoryProvider.get(), connectivityMonitorProvider.get());
  }
}
