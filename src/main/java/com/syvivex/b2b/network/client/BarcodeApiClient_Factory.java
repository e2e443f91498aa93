/*
 * Builds a new BarcodeApiClient on every get() call from the BarcodeApi its stored provider
 * returns.
 */
package com.syvivex.b2b.network.client;

import com.syvivex.b2b.network.NetworkModule_ProvideBarcodeApiFactory;
import com.syvivex.b2b.network.api.BarcodeApi;

import javax.inject.Provider;

public final class BarcodeApiClient_Factory implements Provider<BarcodeApiClient> {
  public final Provider<BarcodeApi> apiProvider;

  /**
   * The module factory passed in must implement Provider<BarcodeApi> to fit this field's type.
   */
  public BarcodeApiClient_Factory(NetworkModule_ProvideBarcodeApiFactory apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BarcodeApiClient get() {
    return new BarcodeApiClient(apiProvider.get());
  }
}
