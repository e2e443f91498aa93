/*
 * Creates a ShipmentViewModel on each get() call from a ShipmentRepository and ProjectUrls, both
 * fetched from the stored providers only when get() runs.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.preference.ProjectUrls;
import com.syvivex.b2b.data.repository.ShipmentRepository;

import javax.inject.Provider;

public final class ShipmentViewModel_Factory implements Provider {
  public final Provider<ShipmentRepository> shipmentsRepositoryProvider;

  public final Provider<ProjectUrls> urlsProvider;

  public ShipmentViewModel_Factory(Provider<ShipmentRepository> shipmentsRepositoryProvider,
      Provider<ProjectUrls> urlsProvider) {
    this.shipmentsRepositoryProvider = shipmentsRepositoryProvider;
    this.urlsProvider = urlsProvider;
  }

  @Override
  public final Object get() {
    // A fresh view model is returned every time, because this class keeps no cached instance.
    return new ShipmentViewModel(shipmentsRepositoryProvider.get(), urlsProvider.get());
  }
}
