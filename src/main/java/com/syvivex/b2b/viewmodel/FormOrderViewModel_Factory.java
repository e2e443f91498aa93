/*
 * Creates FormOrderViewModel instances from five typed providers held in final fields. Values are
 * resolved only inside get, once per provider per call, so each returned view model gets whatever
 * those providers hand out at that moment.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.preference.ExchangeRate;
import com.syvivex.b2b.data.preference.FormDataHolder;
import com.syvivex.b2b.data.repository.CartRepository;
import com.syvivex.b2b.data.repository.DeliveryRepository;
import com.syvivex.b2b.livedata.CalendarResultLiveData;

import javax.inject.Provider;

public final class FormOrderViewModel_Factory implements Provider {
  public final Provider<DeliveryRepository> deliveryRepositoryProvider;

  public final Provider<CartRepository> cartRepositoryProvider;

  public final Provider<FormDataHolder> formDataHolderProvider;

  public final Provider<CalendarResultLiveData> calendarResultLiveDataProvider;

  public final Provider<ExchangeRate> exchangeRateProvider;

  public FormOrderViewModel_Factory(Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<FormDataHolder> formDataHolderProvider,
      Provider<CalendarResultLiveData> calendarResultLiveDataProvider,
      Provider<ExchangeRate> exchangeRateProvider) {
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.formDataHolderProvider = formDataHolderProvider;
    this.calendarResultLiveDataProvider = calendarResultLiveDataProvider;
    this.exchangeRateProvider = exchangeRateProvider;
  }

  @Override
  public final Object get() {
    // The arguments go in the view model constructor's order, delivery repository first and
    // exchange rate last, and are evaluated left to right, so a failure in an early provider stops
    // the later ones from being called.
    return new FormOrderViewModel(deliveryRepositoryProvider.get(), cartRepositoryProvider.get(), formDataHolderProvider.get(), calendarResultLiveDataProvider.get(), exchangeRateProvider.get());
  }
}
