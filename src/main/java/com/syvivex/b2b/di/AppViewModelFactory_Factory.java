/*
 * Creates an AppViewModelFactory on each get by pulling the ViewModel creator map from the
 * supplied provider, so every factory receives the map returned at that call.
 */
package com.syvivex.b2b.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Provider;

public final class AppViewModelFactory_Factory implements Provider<AppViewModelFactory> {
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public AppViewModelFactory_Factory(MapProviderFactory creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public final AppViewModelFactory get() {
    Map map = creatorsProvider.get();
    return new AppViewModelFactory(map);
  }
}
