/*
 * Supplies DeliveryFormViewModel instances from five stored providers. The constructor only keeps
 * the providers, so a provider that is null or fails goes unnoticed until get runs.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.preference.ExchangeRate;
import com.syvivex.b2b.data.preference.FormDataHolder;
import com.syvivex.b2b.data.preference.ProjectUrls;
import com.syvivex.b2b.data.preference.Warehouses;
import com.syvivex.b2b.data.repository.DeliveryRepository;

import javax.inject.Provider;

public final class DeliveryFormViewModel_Factory implements Provider {
  public final Provider<DeliveryRepository> deliveryRepositoryProvider;

  public final Provider<Warehouses> warehousesProvider;

  public final Provider<ExchangeRate> exchangeRateProvider;

  public final Provider<FormDataHolder> formDataHolderProvider;

  public final Provider<ProjectUrls> urlsProvider;

  public DeliveryFormViewModel_Factory(Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<Warehouses> warehousesProvider, Provider<ExchangeRate> exchangeRateProvider,
      Provider<FormDataHolder> formDataHolderProvider, Provider<ProjectUrls> urlsProvider) {
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.warehousesProvider = warehousesProvider;
    this.exchangeRateProvider = exchangeRateProvider;
    this.formDataHolderProvider = formDataHolderProvider;
    this.urlsProvider = urlsProvider;
  }

  @Override
  public final Object get() {
    // Creates a new view model on every call, reading the providers left to right; if one throws,
    // values already fetched are dropped and no view model is built. Whether two view models share
    // the same repository or holder is decided by each provider, not here.
    return new DeliveryFormViewModel(deliveryRepositoryProvider.get(), warehousesProvider.get(), exchangeRateProvider.get(), formDataHolderProvider.get(), urlsProvider.get());
  }
}
