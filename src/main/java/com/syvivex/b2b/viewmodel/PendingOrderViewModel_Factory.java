/*
 * Builds PendingOrderViewModel instances from six providers, including two live-data sources for
 * cart and pending order updates and the app database. The constructor keeps the providers as
 * given; each get call pulls one value from every provider and passes them on.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.AppDatabase;
import com.syvivex.b2b.data.preference.CurrentClient;
import com.syvivex.b2b.data.preference.ProjectUrls;
import com.syvivex.b2b.data.repository.CartRepository;
import com.syvivex.b2b.livedata.CartUpdateLiveData;
import com.syvivex.b2b.livedata.PendingOrderUpdateLiveData;

import javax.inject.Provider;

public final class PendingOrderViewModel_Factory implements Provider {
  public final Provider<CartRepository> cartRepositoryProvider;

  public final Provider<CurrentClient> currentClientProvider;

  public final Provider<CartUpdateLiveData> cartUpdateLiveDataProvider;

  public final Provider<ProjectUrls> urlsProvider;

  public final Provider<PendingOrderUpdateLiveData> pendingOrderUpdateLiveDataProvider;

  public final Provider<AppDatabase> appDatabaseProvider;

  public PendingOrderViewModel_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<CurrentClient> currentClientProvider,
      Provider<CartUpdateLiveData> cartUpdateLiveDataProvider, Provider<ProjectUrls> urlsProvider,
      Provider<PendingOrderUpdateLiveData> pendingOrderUpdateLiveDataProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.currentClientProvider = currentClientProvider;
    this.cartUpdateLiveDataProvider = cartUpdateLiveDataProvider;
    this.urlsProvider = urlsProvider;
    this.pendingOrderUpdateLiveDataProvider = pendingOrderUpdateLiveDataProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public final Object get() {
    // Evaluated left to right: cart repository, current client, cart update live data, URLs,
    // pending order live data, database. Whether both live-data values are shared with other
    // screens depends on how their providers scope them; this factory always creates a new view
    // model.
    return new PendingOrderViewModel(cartRepositoryProvider.get(), currentClientProvider.get(), cartUpdateLiveDataProvider.get(), urlsProvider.get(), pendingOrderUpdateLiveDataProvider.get(), appDatabaseProvider.get());
  }
}
