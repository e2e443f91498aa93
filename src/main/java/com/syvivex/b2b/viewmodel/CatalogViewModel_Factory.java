/*
 * Builds CatalogViewModel, the widest of these factories, from twelve providers. Four are
 * repositories (delivery return, product, cart, patterns). Four are preference objects (catalog
 * update, current client, catalog schedule, user flow). Four are LiveData holders for client
 * selection and for the catalog download's start, completion and progress. Like the others, it
 * only stores providers at construction and resolves them all on each get(), returning a new
 * CatalogViewModel. Download events reach this view model only through the LiveData objects its
 * providers return.
 */
package com.syvivex.b2b.viewmodel;

import com.syvivex.b2b.data.preference.CatalogSchedulePrefs;
import com.syvivex.b2b.data.preference.CatalogUpdate;
import com.syvivex.b2b.data.preference.CurrentClient;
import com.syvivex.b2b.data.preference.UserFlow;
import com.syvivex.b2b.data.repository.CartRepository;
import com.syvivex.b2b.data.repository.DeliveryReturnRepository;
import com.syvivex.b2b.data.repository.PatternsRepository;
import com.syvivex.b2b.data.repository.ProductRepository;
import com.syvivex.b2b.livedata.CatalogDownloadProgressLiveData;
import com.syvivex.b2b.service.CatalogDownloadDoneLiveData;
import com.syvivex.b2b.service.CatalogDownloadLiveData;
import com.syvivex.b2b.service.SelectClientLiveData;

import javax.inject.Provider;

public final class CatalogViewModel_Factory implements Provider {
    /**
     * Holds the provider for DeliveryReturnRepository; the value reaches the view model as its
     * first constructor argument.
     */
    public final Provider<DeliveryReturnRepository> pendingDeliveryReturnRepositoryProvider;
    public final Provider<PatternsRepository> patternsRepositoryProvider;
    public final Provider<ProductRepository> productRepositoryProvider;
    public final Provider<CartRepository> cartRepositoryProvider;
    public final Provider<CatalogUpdate> catalogUpdateProvider;
    public final Provider<CurrentClient> currentClientProvider;
    public final Provider<SelectClientLiveData> selectClientLiveDataProvider;
    public final Provider<CatalogDownloadLiveData> catalogDownloadLiveDataProvider;
    /**
     * Unlike the other three LiveData types here, the progress LiveData comes from the livedata
     * package rather than the service package.
     */
    public final Provider<CatalogDownloadProgressLiveData> catalogDownloadProgressLiveDataProvider;
    public final Provider<CatalogDownloadDoneLiveData> catalogDownloadDoneLiveDataProvider;
    public final Provider<CatalogSchedulePrefs> catalogSchedulePrefsProvider;
    public final Provider<UserFlow> userFlowProvider;

    /**
     * The done-LiveData provider comes before the progress one in this parameter list, although
     * the fields declare progress first. Callers must follow this order, and each argument is
     * stored in the field of the same name.
     */
    public CatalogViewModel_Factory(
            Provider<DeliveryReturnRepository> pendingDeliveryReturnRepositoryProvider,
            Provider<ProductRepository> productRepositoryProvider,
            Provider<CartRepository> cartRepositoryProvider,
            Provider<PatternsRepository> patternsRepositoryProvider,
            Provider<CatalogUpdate> catalogUpdateProvider,
            Provider<CurrentClient> currentClientProvider,
            Provider<SelectClientLiveData> selectClientLiveDataProvider,
            Provider<CatalogDownloadLiveData> catalogDownloadLiveDataProvider,
            Provider<CatalogDownloadDoneLiveData> catalogDownloadDoneLiveDataProvider,
            Provider<CatalogDownloadProgressLiveData> catalogDownloadProgressLiveDataProvider,
            Provider<CatalogSchedulePrefs> catalogSchedulePrefsProvider,
            Provider<UserFlow> userFlowProvider
    ) {
        this.pendingDeliveryReturnRepositoryProvider = pendingDeliveryReturnRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.cartRepositoryProvider = cartRepositoryProvider;
        this.patternsRepositoryProvider = patternsRepositoryProvider;
        this.catalogUpdateProvider = catalogUpdateProvider;
        this.currentClientProvider = currentClientProvider;
        this.selectClientLiveDataProvider = selectClientLiveDataProvider;
        this.catalogDownloadLiveDataProvider = catalogDownloadLiveDataProvider;
        this.catalogDownloadDoneLiveDataProvider = catalogDownloadDoneLiveDataProvider;
        this.catalogDownloadProgressLiveDataProvider = catalogDownloadProgressLiveDataProvider;
        this.catalogSchedulePrefsProvider = catalogSchedulePrefsProvider;
        this.userFlowProvider = userFlowProvider;
    }
    @Override
    public final Object get(){
        DeliveryReturnRepository pendingDeliveryReturnRepository = pendingDeliveryReturnRepositoryProvider.get();
        ProductRepository productRepository = productRepositoryProvider.get();
        CartRepository cartRepository = cartRepositoryProvider.get();
        PatternsRepository patternsRepository = patternsRepositoryProvider.get();
        CatalogUpdate catalogUpdate = catalogUpdateProvider.get();
        CurrentClient currentClient = currentClientProvider.get();
        SelectClientLiveData selectClientLiveData = selectClientLiveDataProvider.get();

        CatalogDownloadLiveData catalogDownloadLiveData = catalogDownloadLiveDataProvider.get();
        CatalogDownloadDoneLiveData catalogDownloadDoneLiveData = catalogDownloadDoneLiveDataProvider.get();
        CatalogDownloadProgressLiveData catalogDownloadProgressInfoLiveData = catalogDownloadProgressLiveDataProvider.get();
        CatalogSchedulePrefs catalogSchedulePrefs = catalogSchedulePrefsProvider.get();

        UserFlow userFlow = userFlowProvider.get();

        // All twelve arguments are positional. The download LiveData objects go in as start, done,
        // then progress, followed by schedule prefs and user flow, so reordering them here without
        // changing CatalogViewModel would pass the wrong objects where their types coincide.
        return new CatalogViewModel(pendingDeliveryReturnRepository,productRepository,cartRepository,patternsRepository,catalogUpdate,currentClient,selectClientLiveData, catalogDownloadLiveData,catalogDownloadDoneLiveData, catalogDownloadProgressInfoLiveData,catalogSchedulePrefs,userFlow);
    }
}
