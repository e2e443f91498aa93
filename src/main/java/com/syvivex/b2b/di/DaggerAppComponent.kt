/*
 * Builds the application's whole dependency graph with Dagger's runtime helpers. Construction
 * wires every provider in order: the application context and preference stores come first, then
 * interceptors, Retrofit instances, API clients and repositories, and last the ViewModel
 * factories. Providers wrapped in DoubleCheck hand out one shared instance for the component's
 * lifetime, while bare factories build a new object on each get(). All ViewModel factories go into
 * one class-keyed map behind a single AppViewModelFactory, which viewModelFactory() returns. The
 * inject methods fill workers and services by calling constructors directly, so their argument
 * lists must stay in step with the matching factories in initialize.
 */
package com.syvivex.b2b.di

import androidx.lifecycle.ViewModel

import com.syvivex.b2b.data.AppDatabase
import com.syvivex.b2b.data.DataEraser
import com.syvivex.b2b.data.DataModule
import com.syvivex.b2b.data.DataModule_ProvideAppDatabaseFactory
import com.syvivex.b2b.data.DataModule_ProvideDataEraserFactory
import com.syvivex.b2b.data.DataModule_ProvideLoginDataEraserFactory
import com.syvivex.b2b.data.dao.NovaPoshtaDao
import com.syvivex.b2b.data.preference.AppStatePrefs
import com.syvivex.b2b.data.preference.AppStatePrefs_Factory
import com.syvivex.b2b.data.preference.AuthToken
import com.syvivex.b2b.data.preference.AuthToken_Factory
import com.syvivex.b2b.data.preference.BarcodeCatalogPrefs
import com.syvivex.b2b.data.preference.BarcodeCatalogPrefs_Factory
import com.syvivex.b2b.data.preference.CatalogSchedulePrefs
import com.syvivex.b2b.data.preference.CatalogSchedulePrefs_Factory
import com.syvivex.b2b.data.preference.CatalogUpdate
import com.syvivex.b2b.data.preference.CatalogUpdate_Factory
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.CurrentClient_Factory
import com.syvivex.b2b.data.preference.DeveloperFeatures
import com.syvivex.b2b.data.preference.DeveloperFeatures_Factory
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.ExchangeRate_Factory
import com.syvivex.b2b.data.preference.FormDataHolder
import com.syvivex.b2b.data.preference.FormDataHolder_Factory
import com.syvivex.b2b.data.preference.LastLoggedUser
import com.syvivex.b2b.data.preference.LastLoggedUser_Factory
import com.syvivex.b2b.data.preference.PlanFactUpdate
import com.syvivex.b2b.data.preference.PlanFactUpdate_Factory
import com.syvivex.b2b.data.preference.PreviousLogin
import com.syvivex.b2b.data.preference.PreviousLogin_Factory
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.data.preference.ProjectUrls_Factory
import com.syvivex.b2b.data.preference.RefreshToken
import com.syvivex.b2b.data.preference.RefreshToken_Factory
import com.syvivex.b2b.data.preference.Settings
import com.syvivex.b2b.data.preference.Settings_Factory
import com.syvivex.b2b.data.preference.UserBalance
import com.syvivex.b2b.data.preference.UserBalance_Factory
import com.syvivex.b2b.data.preference.UserFlow
import com.syvivex.b2b.data.preference.UserFlow_Factory
import com.syvivex.b2b.data.preference.Warehouses
import com.syvivex.b2b.data.preference.Warehouses_Factory
import com.syvivex.b2b.data.repository.AccountRepository_Factory
import com.syvivex.b2b.data.repository.BarcodesRepository_Factory
import com.syvivex.b2b.data.repository.BrandRepository_Factory
import com.syvivex.b2b.data.repository.CartRepository
import com.syvivex.b2b.data.repository.CartRepository_Factory
import com.syvivex.b2b.data.repository.ClientRepository_Factory
import com.syvivex.b2b.data.repository.DeliveryRepository_Factory
import com.syvivex.b2b.data.repository.DeliveryReturnRepository
import com.syvivex.b2b.data.repository.DeliveryReturnRepository_Factory
import com.syvivex.b2b.data.repository.DeveloperFeaturesRepository_Factory
import com.syvivex.b2b.data.repository.LogoutRepository
import com.syvivex.b2b.data.repository.LogoutRepository_Factory
import com.syvivex.b2b.data.repository.PatternsRepository_Factory
import com.syvivex.b2b.data.repository.PlanFactRepository_Factory
import com.syvivex.b2b.data.repository.ProductRepository
import com.syvivex.b2b.data.repository.ProductRepository_Factory
import com.syvivex.b2b.data.repository.SearchRepository_Factory
import com.syvivex.b2b.data.repository.ShipmentRepository_Factory
import com.syvivex.b2b.livedata.BarcodesDownloadLiveData
import com.syvivex.b2b.livedata.BarcodesDownloadLiveData_Factory
import com.syvivex.b2b.livedata.CalendarResultLiveData
import com.syvivex.b2b.livedata.CalendarResultLiveData_Factory
import com.syvivex.b2b.livedata.CartUpdateLiveData
import com.syvivex.b2b.livedata.CartUpdateLiveData_Factory
import com.syvivex.b2b.livedata.CatalogDownloadProgressLiveData
import com.syvivex.b2b.livedata.CatalogDownloadProgressLiveData_Factory
import com.syvivex.b2b.livedata.OddmentsUpdateLiveData
import com.syvivex.b2b.livedata.OddmentsUpdateLiveData_Factory
import com.syvivex.b2b.livedata.PendingDeliveryReturnLiveData
import com.syvivex.b2b.livedata.PendingDeliveryReturnLiveData_Factory
import com.syvivex.b2b.livedata.PendingOrderUpdateLiveData
import com.syvivex.b2b.livedata.PendingOrderUpdateLiveData_Factory
import com.syvivex.b2b.network.ConnectivityMonitor
import com.syvivex.b2b.network.ConnectivityMonitor_Factory
import com.syvivex.b2b.network.NetworkModule
import com.syvivex.b2b.network.NetworkModule_ProvideAccountApiFactory
import com.syvivex.b2b.network.NetworkModule_ProvideBarcodeApiFactory
import com.syvivex.b2b.network.NetworkModule_ProvideCartApiFactory
import com.syvivex.b2b.network.NetworkModule_ProvideCartRetrofitFactory
import com.syvivex.b2b.network.NetworkModule_ProvideCatalogApiFactory
import com.syvivex.b2b.network.NetworkModule_ProvideCatalogDownloadApiFactory
import com.syvivex.b2b.network.NetworkModule_ProvideCatalogRetrofitFactory
import com.syvivex.b2b.network.NetworkModule_ProvideClientDataApiFactory
import com.syvivex.b2b.network.NetworkModule_ProvideClientDataRetrofitFactory
import com.syvivex.b2b.network.NetworkModule_ProvideDeliveryReturnApiFactory
import com.syvivex.b2b.network.NetworkModule_ProvideLogoutApiFactory
import com.syvivex.b2b.network.NetworkModule_ProvideNovaPostaApiFactory
import com.syvivex.b2b.network.NetworkModule_ProvideNovaPostaRetrofitFactory
import com.syvivex.b2b.network.NetworkModule_ProvidePlanFactApiFactory
import com.syvivex.b2b.network.NetworkModule_ProvideProductLinkApiFactory
import com.syvivex.b2b.network.NetworkModule_ProvideProductLinkRetrofitFactory
import com.syvivex.b2b.network.NetworkModule_ProvideRefreshTokenApiFactory
import com.syvivex.b2b.network.NetworkModule_ProvideRefreshTokenRetrofitFactory
import com.syvivex.b2b.network.NetworkModule_ProvideRetrofitFactory
import com.syvivex.b2b.network.NetworkModule_ProvideSearchApiFactory
import com.syvivex.b2b.network.NetworkModule_ProvideSearchRetrofitFactory
import com.syvivex.b2b.network.api.AccountApi
import com.syvivex.b2b.network.api.CartApi
import com.syvivex.b2b.network.api.CatalogApi
import com.syvivex.b2b.network.api.CatalogDownloadApi
import com.syvivex.b2b.network.api.ClientDataApi
import com.syvivex.b2b.network.api.DeliveryReturnApi
import com.syvivex.b2b.network.api.LogoutApi
import com.syvivex.b2b.network.api.NovaPostaApi
import com.syvivex.b2b.network.api.PlanFactApi
import com.syvivex.b2b.network.api.ProductLinkApi
import com.syvivex.b2b.network.api.SearchApi
import com.syvivex.b2b.network.client.AccountApiClient
import com.syvivex.b2b.network.client.AccountApiClient_Factory
import com.syvivex.b2b.network.client.BarcodeApiClient_Factory
import com.syvivex.b2b.network.client.CartApiClient
import com.syvivex.b2b.network.client.CartApiClient_Factory
import com.syvivex.b2b.network.client.CatalogApiClient
import com.syvivex.b2b.network.client.CatalogApiClient_Factory
import com.syvivex.b2b.network.client.CatalogDownloadClient
import com.syvivex.b2b.network.client.CatalogDownloadClient_Factory
import com.syvivex.b2b.network.client.DeliveryReturnClient
import com.syvivex.b2b.network.client.DeliveryReturnClient_Factory
import com.syvivex.b2b.network.client.LogoutApiClient
import com.syvivex.b2b.network.client.LogoutApiClient_Factory
import com.syvivex.b2b.network.client.NovaPostaApiClient_Factory
import com.syvivex.b2b.network.client.PlanFactApiClient
import com.syvivex.b2b.network.client.PlanFactApiClient_Factory
import com.syvivex.b2b.network.client.ProjectFormApiClient_Factory
import com.syvivex.b2b.network.client.RefreshTokenApiClient_Factory
import com.syvivex.b2b.network.interceptor.AuthInterceptor_Factory
import com.syvivex.b2b.network.interceptor.ConnectionInterceptor_Factory
import com.syvivex.b2b.network.interceptor.HeaderInterceptor_Factory
import com.syvivex.b2b.network.interceptor.HeaderWithLanguageInterceptor_Factory
import com.syvivex.b2b.service.CatalogDownloadDoneLiveData
import com.syvivex.b2b.service.CatalogDownloadDoneLiveData_Factory
import com.syvivex.b2b.service.CatalogDownloadLiveData
import com.syvivex.b2b.service.CatalogDownloadLiveData_Factory
import com.syvivex.b2b.service.CatalogDownloadService
import com.syvivex.b2b.service.CatalogDownloadStateLiveData
import com.syvivex.b2b.service.CatalogDownloadStateLiveData_Factory
import com.syvivex.b2b.service.SelectClientLiveData
import com.syvivex.b2b.service.SelectClientLiveData_Factory
import com.syvivex.b2b.service.SelectClientService
import com.syvivex.b2b.ui.biometry.PinCodeMonoViewModel
import com.syvivex.b2b.ui.biometry.PinCodeMonoViewModel_Factory
import com.syvivex.b2b.viewmodel.AccountHeaderViewModel
import com.syvivex.b2b.viewmodel.AccountHeaderViewModel_Factory
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.AccountViewModel_Factory
import com.syvivex.b2b.viewmodel.AddToCartViewModel
import com.syvivex.b2b.viewmodel.AddToCartViewModel_Factory
import com.syvivex.b2b.viewmodel.BottomInfoViewModel
import com.syvivex.b2b.viewmodel.BottomInfoViewModel_Factory
import com.syvivex.b2b.viewmodel.CartViewModel
import com.syvivex.b2b.viewmodel.CartViewModel_Factory
import com.syvivex.b2b.viewmodel.CatalogViewModel
import com.syvivex.b2b.viewmodel.CatalogViewModel_Factory
import com.syvivex.b2b.viewmodel.CategoriesGroupViewModel
import com.syvivex.b2b.viewmodel.CategoriesGroupViewModel_Factory
import com.syvivex.b2b.viewmodel.CertificatesViewModel
import com.syvivex.b2b.viewmodel.CertificatesViewModel_Factory
import com.syvivex.b2b.viewmodel.ClientsViewModel
import com.syvivex.b2b.viewmodel.ClientsViewModel_Factory
import com.syvivex.b2b.viewmodel.CodeScannerViewModel
import com.syvivex.b2b.viewmodel.CodeScannerViewModel_Factory
import com.syvivex.b2b.viewmodel.DeliveryFormViewModel
import com.syvivex.b2b.viewmodel.DeliveryFormViewModel_Factory
import com.syvivex.b2b.viewmodel.DeliveryReturnViewModel
import com.syvivex.b2b.viewmodel.DeliveryReturnViewModel_Factory
import com.syvivex.b2b.viewmodel.DeliveryViewModel
import com.syvivex.b2b.viewmodel.DeliveryViewModel_Factory
import com.syvivex.b2b.viewmodel.DeveloperFeaturesViewModel
import com.syvivex.b2b.viewmodel.DeveloperFeaturesViewModel.Companion.ProductCodeLiveData
import com.syvivex.b2b.viewmodel.DeveloperFeaturesViewModel_Companion_ProductCodeLiveData_Factory
import com.syvivex.b2b.viewmodel.DeveloperFeaturesViewModel_Factory
import com.syvivex.b2b.viewmodel.FormOrderViewModel
import com.syvivex.b2b.viewmodel.FormOrderViewModel_Factory
import com.syvivex.b2b.viewmodel.InformationViewModel
import com.syvivex.b2b.viewmodel.InformationViewModel_Factory
import com.syvivex.b2b.viewmodel.LoginEmailViewModel
import com.syvivex.b2b.viewmodel.LoginEmailViewModel_Factory
import com.syvivex.b2b.viewmodel.LoginPhoneViewModel
import com.syvivex.b2b.viewmodel.LoginPhoneViewModel_Factory
import com.syvivex.b2b.viewmodel.LoginViewModel
import com.syvivex.b2b.viewmodel.LoginViewModel_Factory
import com.syvivex.b2b.viewmodel.PatternsViewModel
import com.syvivex.b2b.viewmodel.PatternsViewModel_Factory
import com.syvivex.b2b.viewmodel.PendingOrderViewModel
import com.syvivex.b2b.viewmodel.PendingOrderViewModel_Factory
import com.syvivex.b2b.viewmodel.PlanFactFragmentViewModel
import com.syvivex.b2b.viewmodel.PlanFactFragmentViewModel_Factory
import com.syvivex.b2b.viewmodel.PlanFactViewModel
import com.syvivex.b2b.viewmodel.PlanFactViewModel_Factory
import com.syvivex.b2b.viewmodel.ProductViewModel
import com.syvivex.b2b.viewmodel.ProductViewModel_Factory
import com.syvivex.b2b.viewmodel.ProjectFormViewModel
import com.syvivex.b2b.viewmodel.ProjectFormViewModel_Factory
import com.syvivex.b2b.viewmodel.RegistrationViewModel
import com.syvivex.b2b.viewmodel.RegistrationViewModel_Factory
import com.syvivex.b2b.viewmodel.RestorePasswordViewModel
import com.syvivex.b2b.viewmodel.RestorePasswordViewModel_Factory
import com.syvivex.b2b.viewmodel.SearchViewModel
import com.syvivex.b2b.viewmodel.SearchViewModel_Factory
import com.syvivex.b2b.viewmodel.SettingsViewModel
import com.syvivex.b2b.viewmodel.SettingsViewModel_Factory
import com.syvivex.b2b.viewmodel.ShipmentViewModel
import com.syvivex.b2b.viewmodel.ShipmentViewModel_Factory
import com.syvivex.b2b.viewmodel.SplashViewModel
import com.syvivex.b2b.viewmodel.SplashViewModel_Factory
import com.syvivex.b2b.viewmodel.WebViewModel
import com.syvivex.b2b.viewmodel.WebViewModel_Factory
import com.syvivex.b2b.work.LogoutWorker
import com.syvivex.b2b.work.PendingDeliveryReturnWorker
import com.syvivex.b2b.work.PendingOrderWorker

import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory

import javax.inject.Provider

import retrofit2.Retrofit

/**
 * appModule is read only while initialize runs and is not kept. dataModule stays on the instance
 * because inject(LogoutWorker) passes it to the static eraser factory long after construction.
 */
class DaggerAppComponent(
    appModule: AppModule,
    @JvmField val dataModule: DataModule,
    @JvmField val networkModule: NetworkModule,
) : AppComponent {

    /**
     * A bare factory, not wrapped in DoubleCheck, so each get() goes back to the module. Nearly
     * every preference store, and the database, take it as their first input.
     */
    lateinit var provideApplicationContextProvider: AppModule_ProvideApplicationContextFactory

    /**
     * Memoized, so AuthInterceptor, both data erasers' callers, AccountRepository,
     * LogoutRepository, LoginPhoneViewModel, ProductViewModel and LogoutWorker all receive the
     * very same AuthToken object.
     */
    lateinit var authTokenProvider: Provider<AuthToken>

    /**
     * Shared by the refresh-token client, AuthInterceptor, AccountRepository, LoginPhoneViewModel
     * and the full eraser; being memoized, all of them see one RefreshToken instance.
     */
    lateinit var refreshTokenProvider: Provider<RefreshToken>

    /**
     * One Settings instance feeds both header interceptors, ProductRepository, the plan/fact
     * repository and view model, SettingsViewModel and ProductViewModel.
     */
    lateinit var settingsProvider: Provider<Settings>

    /**
     * Both CurrentClient and the two erasers depend on it, so it is assigned before
     * currentClientProvider in initialize.
     */
    lateinit var userBalanceProvider: Provider<UserBalance>

    /**
     * The most widely shared input here: nearly every repository and many view models take it. All
     * of them receive one CurrentClient, built from the UserBalance singleton.
     */
    lateinit var currentClientProvider: Provider<CurrentClient>

    /**
     * A bare factory, so each Retrofit that asks for it gets its own interceptor over the shared
     * Settings and CurrentClient. It goes into the main, client-data, product-link, catalog and
     * cart Retrofit builds.
     */
    lateinit var headerWithLanguageInterceptorProvider: HeaderWithLanguageInterceptor_Factory

    /**
     * Takes only Settings and no CurrentClient. Only the search Retrofit and the refresh-token
     * Retrofit are built with it.
     */
    lateinit var headerInterceptorProvider: HeaderInterceptor_Factory

    /**
     * The client sits on its own Retrofit that carries only the header interceptor, so
     * token-refresh calls do not pass through AuthInterceptor, which itself depends on this
     * client.
     */
    lateinit var refreshTokenApiClientProvider: RefreshTokenApiClient_Factory

    lateinit var catalogUpdateProvider: Provider<CatalogUpdate>

    lateinit var planFactUpdateProvider: Provider<PlanFactUpdate>

    lateinit var exchangeRateProvider: Provider<ExchangeRate>

    lateinit var warehousesProvider: Provider<Warehouses>

    lateinit var developerFeaturesProvider: Provider<DeveloperFeatures>

    lateinit var catalogSchedulePrefsProvider: Provider<CatalogSchedulePrefs>

    /**
     * Memoized: every repository, every inject method and novaPoshtaDao() work on one AppDatabase
     * instance.
     */
    lateinit var provideAppDatabaseProvider: Provider<AppDatabase>

    /**
     * Wiring for the full eraser: the database, both tokens and eight other stores. As a bare
     * factory it yields a new eraser on each get(), always over the same shared singletons.
     */
    lateinit var provideDataEraserProvider: DataModule_ProvideDataEraserFactory

    /**
     * Built from the refresh-token client and the full eraser, so those two fields must be
     * assigned before it in initialize.
     */
    lateinit var authInterceptorProvider: AuthInterceptor_Factory

    /**
     * Memoized so that the connection interceptor and WebViewModel consult one
     * ConnectivityMonitor.
     */
    lateinit var connectivityMonitorProvider: Provider<ConnectivityMonitor>

    lateinit var connectionInterceptorProvider: ConnectionInterceptor_Factory

    /**
     * The main Retrofit. The account, catalog, logout, plan/fact and delivery-return APIs are all
     * created from it, and so is the project-form client's API.
     */
    lateinit var provideRetrofitProvider: Provider<Retrofit>

    lateinit var accountApiClientProvider: AccountApiClient_Factory

    lateinit var provideCatalogApiProvider: NetworkModule_ProvideCatalogApiFactory

    /**
     * A separate memoized Retrofit for search. Unlike the others it uses the header interceptor
     * without the language/client variant.
     */
    lateinit var provideSearchRetrofitProvider: Provider<Retrofit>

    lateinit var provideSearchApiProvider: NetworkModule_ProvideSearchApiFactory

    /**
     * Carries the same three interceptors as the main Retrofit but is a distinct memoized
     * instance, and is used only for ClientDataApi.
     */
    lateinit var provideClientDataRetrofitProvider: Provider<Retrofit>

    lateinit var provideClientDataApiProvider: NetworkModule_ProvideClientDataApiFactory

    /**
     * Used only for ProductLinkApi, whose factory is built inline inside the catalog client wiring
     * rather than kept in a field.
     */
    lateinit var provideProductLinkRetrofitProvider: Provider<Retrofit>

    /**
     * Combines four APIs from four different Retrofits. getCatalogApiClient() repeats this wiring
     * by hand for the inject methods.
     */
    lateinit var catalogApiClientProvider: CatalogApiClient_Factory

    lateinit var previousLoginProvider: Provider<PreviousLogin>

    lateinit var projectUrlsProvider: Provider<ProjectUrls>

    /**
     * A narrower eraser used by AccountRepository. It takes no database or tokens, but it does
     * include CurrentClient, which the full eraser leaves out.
     */
    lateinit var provideLoginDataEraserProvider: DataModule_ProvideLoginDataEraserFactory

    lateinit var appStatePrefsProvider: Provider<AppStatePrefs>

    /**
     * A bare factory: every view model that asks for AccountRepository gets its own instance,
     * built over the shared singletons, and twelve ViewModel factories take it.
     */
    lateinit var accountRepositoryProvider: AccountRepository_Factory

    lateinit var splashViewModelProvider: SplashViewModel_Factory

    /**
     * LogoutApi comes from the main Retrofit. The repository also holds the full eraser and
     * AuthToken, the same three inputs inject(LogoutWorker) assembles directly.
     */
    lateinit var logoutRepositoryProvider: LogoutRepository_Factory

    lateinit var pinCodeMonoViewModelProvider: PinCodeMonoViewModel_Factory

    lateinit var loginViewModelProvider: LoginViewModel_Factory

    lateinit var loginEmailViewModelProvider: LoginEmailViewModel_Factory

    lateinit var loginPhoneViewModelProvider: LoginPhoneViewModel_Factory

    lateinit var registrationViewModelProvider: RegistrationViewModel_Factory

    lateinit var planFactApiClientProvider: PlanFactApiClient_Factory

    lateinit var provideCatalogRetrofitProvider: Provider<Retrofit>

    /**
     * Wraps CatalogDownloadApi created from the catalog Retrofit, not the main one;
     * getProductRepository() repeats that choice.
     */
    lateinit var catalogDownloadClientProvider: CatalogDownloadClient_Factory

    /**
     * Like every LiveData provider below, this one is memoized around a stateless singleton
     * factory. Repositories, view models, workers and services that take it therefore hold the
     * same object.
     */
    lateinit var oddmentsUpdateLiveDataProvider: Provider<OddmentsUpdateLiveData>

    lateinit var catalogDownloadProgressLiveDataProvider:
            Provider<CatalogDownloadProgressLiveData>

    /**
     * The same instance goes to ProductRepository, CatalogViewModel and, through inject,
     * CatalogDownloadService, which ties the service and the screen to one object.
     */
    lateinit var catalogDownloadLiveDataProvider: Provider<CatalogDownloadLiveData>

    lateinit var catalogDownloadStateLiveDataProvider:
            Provider<CatalogDownloadStateLiveData>

    lateinit var lastLoggedUserProvider: Provider<LastLoggedUser>

    /**
     * A bare factory with seventeen inputs. getProductRepository() builds the same object by hand,
     * in the same argument order, for the two services.
     */
    lateinit var productRepositoryProvider: ProductRepository_Factory

    lateinit var webViewModelProvider: WebViewModel_Factory

    lateinit var barcodeCatalogPrefsProvider: Provider<BarcodeCatalogPrefs>

    lateinit var accountHeaderViewModelProvider: AccountHeaderViewModel_Factory

    lateinit var deliveryReturnClientProvider: DeliveryReturnClient_Factory

    /**
     * Shared by the delivery-return and cart repositories, ProductViewModel, PendingOrderViewModel
     * and both pending workers through their injected repositories.
     */
    lateinit var cartUpdateLiveDataProvider: Provider<CartUpdateLiveData>

    lateinit var deliveryReturnRepositoryProvider: DeliveryReturnRepository_Factory

    lateinit var provideCartRetrofitProvider: Provider<Retrofit>

    lateinit var cartApiClientProvider: CartApiClient_Factory

    /**
     * Memoized, and also exposed directly by formDataHolder(), so callers outside the graph get
     * the same holder the repositories use.
     */
    lateinit var formDataHolderProvider: Provider<FormDataHolder>

    lateinit var cartRepositoryProvider: CartRepository_Factory

    lateinit var patternsRepositoryProvider: PatternsRepository_Factory

    /**
     * The same instance reaches SelectClientService through inject, CatalogViewModel and
     * ClientsViewModel.
     */
    lateinit var selectClientLiveDataProvider: Provider<SelectClientLiveData>

    lateinit var catalogDownloadDoneLiveDataProvider: Provider<CatalogDownloadDoneLiveData>

    /**
     * A memoized store built from a CartRepository provider; whatever state it keeps lives for the
     * whole component.
     */
    lateinit var userFlowProvider: Provider<UserFlow>

    lateinit var catalogViewModelProvider: CatalogViewModel_Factory

    lateinit var brandRepositoryProvider: BrandRepository_Factory

    lateinit var categoriesGroupViewModelProvider: CategoriesGroupViewModel_Factory

    lateinit var accountViewModelProvider: AccountViewModel_Factory

    /**
     * Its Retrofit factory receives no interceptors from this component, unlike every other
     * Retrofit here.
     */
    lateinit var provideNovaPostaRetrofitProvider: Provider<Retrofit>

    lateinit var shipmentViewModelProvider: ShipmentViewModel_Factory

    lateinit var productViewModelProvider: ProductViewModel_Factory

    lateinit var searchViewModelProvider: SearchViewModel_Factory

    lateinit var addToCartViewModelProvider: AddToCartViewModel_Factory

    lateinit var deliveryRepositoryProvider: DeliveryRepository_Factory

    lateinit var cartViewModelProvider: CartViewModel_Factory

    lateinit var patternsViewModelProvider: PatternsViewModel_Factory

    lateinit var pendingOrderUpdateLiveDataProvider: Provider<PendingOrderUpdateLiveData>

    lateinit var pendingOrderViewModelProvider: PendingOrderViewModel_Factory

    lateinit var clientsViewModelProvider: ClientsViewModel_Factory

    lateinit var deliveryViewModelProvider: DeliveryViewModel_Factory

    lateinit var calendarResultLiveDataProvider: Provider<CalendarResultLiveData>

    lateinit var formOrderViewModelProvider: FormOrderViewModel_Factory

    lateinit var deliveryFormViewModelProvider: DeliveryFormViewModel_Factory

    lateinit var restorePasswordViewModelProvider: RestorePasswordViewModel_Factory

    lateinit var bottomInfoViewModelProvider: BottomInfoViewModel_Factory

    lateinit var certificatesViewModelProvider: CertificatesViewModel_Factory

    lateinit var settingsViewModelProvider: SettingsViewModel_Factory

    lateinit var projectFormViewModelProvider: ProjectFormViewModel_Factory

    lateinit var planFactViewModelProvider: PlanFactViewModel_Factory

    lateinit var planFactFragmentViewModelProvider: PlanFactFragmentViewModel_Factory

    lateinit var informationViewModelProvider: InformationViewModel_Factory

    lateinit var productCodeLiveDataProvider: Provider<ProductCodeLiveData>

    lateinit var developerFeaturesViewModelProvider: DeveloperFeaturesViewModel_Factory

    lateinit var pendingDeliveryReturnLiveDataProvider:
            Provider<PendingDeliveryReturnLiveData>

    lateinit var deliveryReturnViewModelProvider: DeliveryReturnViewModel_Factory

    lateinit var barcodesRepositoryProvider: BarcodesRepository_Factory

    lateinit var barcodesDownloadLiveDataProvider: Provider<BarcodesDownloadLiveData>

    lateinit var codeScannerViewModelProvider: CodeScannerViewModel_Factory

    /**
     * Memoized, so viewModelFactory() returns one AppViewModelFactory backed by the 33-entry map
     * of ViewModel providers.
     */
    lateinit var appViewModelFactoryProvider: Provider<AppViewModelFactory>

    init {
        // All wiring runs in the constructor, so every lateinit field is assigned before the
        // component is returned. Reading one earlier would throw
        // UninitializedPropertyAccessException.
        initialize(appModule, dataModule, networkModule)
    }

    /**
     * Covers the casts of factory objects to Provider<X> and Provider<ViewModel> below. Kotlin
     * treats the Java Provider interface as invariant in its type, so these casts are unchecked
     * even though the factories only produce values.
     */
    @Suppress("UNCHECKED_CAST")
    private fun initialize(
        appModule: AppModule,
        dataModule: DataModule,
        networkModule: NetworkModule,
    ) {
        // Must come first: almost every later provider captures this reference when its factory is
        // constructed.
        this.provideApplicationContextProvider =
            AppModule_ProvideApplicationContextFactory(appModule)
        // DoubleCheck caches the first result. If three repositories call get() in turn, only the
        // first call reaches DataModule's factory, and the other two receive that same database.
        this.provideAppDatabaseProvider = DoubleCheck.provider(
            DataModule_ProvideAppDatabaseFactory(
                dataModule,
                provideApplicationContextProvider
            )
        )
        this.authTokenProvider = DoubleCheck.provider(
            AuthToken_Factory(
                provideApplicationContextProvider,
            )
        )
        this.refreshTokenProvider = DoubleCheck.provider(
            RefreshToken_Factory(
                provideApplicationContextProvider,
            )
        )
        this.settingsProvider = DoubleCheck.provider(
            Settings_Factory(
                provideApplicationContextProvider,
            )
        )
        this.userBalanceProvider = DoubleCheck.provider(
            UserBalance_Factory(
                provideApplicationContextProvider,
            )
        )
        this.currentClientProvider = DoubleCheck.provider(
            CurrentClient_Factory(
                provideApplicationContextProvider,
                userBalanceProvider
            )
        )
        // Plain factory; each Retrofit that resolves it receives a separate interceptor reading
        // the shared Settings and CurrentClient.
        this.headerWithLanguageInterceptorProvider = HeaderWithLanguageInterceptor_Factory(
            settingsProvider,
            currentClientProvider
        )
        this.headerInterceptorProvider = HeaderInterceptor_Factory(
            settingsProvider
        )
        // Neither the refresh-token API factory nor its Retrofit factory is memoized, so every
        // resolution of this client goes back to the module methods.
        this.refreshTokenApiClientProvider = RefreshTokenApiClient_Factory(
            NetworkModule_ProvideRefreshTokenApiFactory(
                networkModule,
                NetworkModule_ProvideRefreshTokenRetrofitFactory(
                    networkModule,
                    headerInterceptorProvider
                )
            ),
            refreshTokenProvider
        )
        this.catalogUpdateProvider = DoubleCheck.provider(
            CatalogUpdate_Factory(
                provideApplicationContextProvider,
            )
        )
        this.planFactUpdateProvider = DoubleCheck.provider(
            PlanFactUpdate_Factory(
                provideApplicationContextProvider,
            )
        )
        this.exchangeRateProvider =
            DoubleCheck.provider(ExchangeRate_Factory(provideApplicationContextProvider))
        this.warehousesProvider =
            DoubleCheck.provider(Warehouses_Factory(provideApplicationContextProvider))
        this.developerFeaturesProvider =
            DoubleCheck.provider(DeveloperFeatures_Factory(provideApplicationContextProvider))
        this.catalogSchedulePrefsProvider = DoubleCheck.provider(
            CatalogSchedulePrefs_Factory(
                provideApplicationContextProvider,
            )
        )
        // Argument order follows the module method: database, both tokens, then eight stores.
        // inject(LogoutWorker) passes resolved values in exactly this order to the static
        // provideDataEraser.
        this.provideDataEraserProvider = DataModule_ProvideDataEraserFactory(
            dataModule,
            provideAppDatabaseProvider,
            authTokenProvider,
            refreshTokenProvider,
            catalogUpdateProvider,
            planFactUpdateProvider,
            exchangeRateProvider,
            userBalanceProvider,
            warehousesProvider,
            settingsProvider,
            developerFeaturesProvider,
            catalogSchedulePrefsProvider
        )
        // Needs the refresh-token client and the full eraser, so it sits after both. It is then
        // handed to six Retrofit factories, and as a bare factory it builds one interceptor for
        // each.
        this.authInterceptorProvider = AuthInterceptor_Factory(
            provideApplicationContextProvider,
            authTokenProvider,
            refreshTokenProvider,
            refreshTokenApiClientProvider,
            provideDataEraserProvider
        )
        // The monitor factory is cast to Provider<ConnectivityMonitor> so DoubleCheck can wrap it;
        // the result is one shared monitor.
        this.connectivityMonitorProvider = DoubleCheck.provider(
            ConnectivityMonitor_Factory(provideApplicationContextProvider) as Provider<ConnectivityMonitor>
        )
        // Each Retrofit build gets its own connection interceptor, but all of them consult the
        // single memoized monitor.
        this.connectionInterceptorProvider =
            ConnectionInterceptor_Factory(connectivityMonitorProvider)
        // The main Retrofit combines the language header, auth and connection interceptors;
        // because it is memoized, each API created from it shares one client setup.
        this.provideRetrofitProvider = DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory(
                networkModule,
                headerWithLanguageInterceptorProvider,
                authInterceptorProvider,
                connectionInterceptorProvider
            )
        )
        // The AccountApi factory is built inline, so the API is recreated from the main Retrofit
        // each time this client is resolved.
        this.accountApiClientProvider = AccountApiClient_Factory(
            NetworkModule_ProvideAccountApiFactory(
                networkModule,
                provideRetrofitProvider
            )
        )
        // Kept in a field because both the catalog client and ProjectFormApiClient take it.
        this.provideCatalogApiProvider = NetworkModule_ProvideCatalogApiFactory(
            networkModule,
            provideRetrofitProvider
        )
        // Differs from the main Retrofit only by using headerInterceptorProvider, so search
        // requests carry the plain header set.
        this.provideSearchRetrofitProvider = DoubleCheck.provider(
            NetworkModule_ProvideSearchRetrofitFactory(
                networkModule,
                headerInterceptorProvider,
                authInterceptorProvider,
                connectionInterceptorProvider
            )
        )
        this.provideSearchApiProvider =
            NetworkModule_ProvideSearchApiFactory(
                networkModule,
                provideSearchRetrofitProvider
            )
        this.provideClientDataRetrofitProvider = DoubleCheck.provider(
            NetworkModule_ProvideClientDataRetrofitFactory(
                networkModule,
                headerWithLanguageInterceptorProvider,
                authInterceptorProvider,
                connectionInterceptorProvider
            )
        )
        this.provideClientDataApiProvider =
            NetworkModule_ProvideClientDataApiFactory(
                networkModule,
                provideClientDataRetrofitProvider
            )
        this.provideProductLinkRetrofitProvider = DoubleCheck.provider(
            NetworkModule_ProvideProductLinkRetrofitFactory(
                networkModule,
                headerWithLanguageInterceptorProvider,
                authInterceptorProvider,
                connectionInterceptorProvider
            )
        )
        // The four inputs come from four separately memoized Retrofits: main, search, client-data
        // and product-link. getCatalogApiClient() mirrors this order.
        this.catalogApiClientProvider = CatalogApiClient_Factory(
            provideCatalogApiProvider,
            provideSearchApiProvider,
            provideClientDataApiProvider,
            NetworkModule_ProvideProductLinkApiFactory(
                networkModule,
                provideProductLinkRetrofitProvider
            )
        )
        this.previousLoginProvider =
            DoubleCheck.provider(PreviousLogin_Factory(provideApplicationContextProvider))
        this.projectUrlsProvider =
            DoubleCheck.provider(ProjectUrls_Factory(provideApplicationContextProvider))
        // This eraser gets no database, tokens, Settings, DeveloperFeatures or PlanFactUpdate, so
        // whatever it erases is limited to the six stores it is given.
        this.provideLoginDataEraserProvider = DataModule_ProvideLoginDataEraserFactory(
            dataModule,
            catalogUpdateProvider,
            exchangeRateProvider,
            userBalanceProvider,
            warehousesProvider,
            currentClientProvider,
            catalogSchedulePrefsProvider
        )
        this.appStatePrefsProvider =
            DoubleCheck.provider(AppStatePrefs_Factory(provideApplicationContextProvider))
        // Thirteen inputs. The login eraser is cast to Provider<DataEraser> because its field type
        // is the concrete factory class.
        this.accountRepositoryProvider = AccountRepository_Factory(
            provideAppDatabaseProvider,
            authTokenProvider,
            refreshTokenProvider,
            accountApiClientProvider,
            catalogApiClientProvider,
            previousLoginProvider,
            userBalanceProvider,
            projectUrlsProvider,
            exchangeRateProvider,
            catalogUpdateProvider,
            currentClientProvider,
            provideLoginDataEraserProvider as Provider<DataEraser>,
            appStatePrefsProvider
        )
        this.splashViewModelProvider =
            SplashViewModel_Factory(
                accountRepositoryProvider
            )
        // Both the logout API client and its API factory are built inline and held only inside
        // this repository factory.
        this.logoutRepositoryProvider = LogoutRepository_Factory(
            LogoutApiClient_Factory(
                NetworkModule_ProvideLogoutApiFactory(
                    networkModule,
                    provideRetrofitProvider
                )
            ),
            provideDataEraserProvider,
            authTokenProvider
        )
        this.pinCodeMonoViewModelProvider = PinCodeMonoViewModel_Factory(
            projectUrlsProvider,
            logoutRepositoryProvider
        )
        this.loginViewModelProvider =
            LoginViewModel_Factory(
                previousLoginProvider,
                accountRepositoryProvider
            )
        this.loginEmailViewModelProvider = LoginEmailViewModel_Factory(
            accountRepositoryProvider,
            accountApiClientProvider
        )
        // Unlike the other login view models, this one also receives both tokens, the database and
        // the full eraser directly.
        this.loginPhoneViewModelProvider = LoginPhoneViewModel_Factory(
            accountRepositoryProvider,
            authTokenProvider,
            refreshTokenProvider,
            provideAppDatabaseProvider,
            provideDataEraserProvider,
            accountApiClientProvider
        )
        this.registrationViewModelProvider = RegistrationViewModel_Factory(
            accountRepositoryProvider
        )
        // PlanFactApi is created from the main Retrofit; getProductRepository() repeats this
        // instead of using the field.
        this.planFactApiClientProvider = PlanFactApiClient_Factory(
            NetworkModule_ProvidePlanFactApiFactory(
                networkModule,
                provideRetrofitProvider
            )
        )
        // The catalog Retrofit is memoized and shared by the catalog download API and the barcode
        // API.
        this.provideCatalogRetrofitProvider = DoubleCheck.provider(
            NetworkModule_ProvideCatalogRetrofitFactory(
                networkModule,
                headerWithLanguageInterceptorProvider,
                authInterceptorProvider,
                connectionInterceptorProvider
            )
        )
        this.catalogDownloadClientProvider = CatalogDownloadClient_Factory(
            NetworkModule_ProvideCatalogDownloadApiFactory(
                networkModule,
                provideCatalogRetrofitProvider
            )
        )
        // InstanceHolder.INSTANCE is a single stateless factory; DoubleCheck wraps it so that one
        // LiveData object is created on first get() and reused afterwards.
        this.oddmentsUpdateLiveDataProvider = DoubleCheck.provider(
            OddmentsUpdateLiveData_Factory.InstanceHolder.INSTANCE as Provider<OddmentsUpdateLiveData>
        )
        this.catalogDownloadProgressLiveDataProvider = DoubleCheck.provider(
            CatalogDownloadProgressLiveData_Factory.InstanceHolder.INSTANCE as Provider<CatalogDownloadProgressLiveData>
        )
        this.catalogDownloadLiveDataProvider =
            DoubleCheck.provider(CatalogDownloadLiveData_Factory.InstanceHolder.INSTANCE as Provider<CatalogDownloadLiveData>)
        this.catalogDownloadStateLiveDataProvider =
            DoubleCheck.provider(CatalogDownloadStateLiveData_Factory.InstanceHolder.INSTANCE as Provider<CatalogDownloadStateLiveData>)
        this.lastLoggedUserProvider =
            DoubleCheck.provider(LastLoggedUser_Factory(provideApplicationContextProvider))
        // Argument order here is the one getProductRepository() must follow: database, four API
        // clients, five stores, four LiveData objects, then CurrentClient, LastLoggedUser and
        // Settings.
        this.productRepositoryProvider = ProductRepository_Factory(
            provideAppDatabaseProvider,
            catalogApiClientProvider,
            planFactApiClientProvider,
            catalogDownloadClientProvider,
            accountApiClientProvider,
            planFactUpdateProvider,
            projectUrlsProvider,
            exchangeRateProvider,
            catalogUpdateProvider,
            warehousesProvider,
            oddmentsUpdateLiveDataProvider,
            catalogDownloadProgressLiveDataProvider,
            catalogDownloadLiveDataProvider,
            catalogDownloadStateLiveDataProvider,
            currentClientProvider,
            lastLoggedUserProvider,
            settingsProvider
        )
        // WebViewModel gets the memoized monitor, so it checks the same connectivity state the
        // connection interceptors use.
        this.webViewModelProvider = WebViewModel_Factory(
            productRepositoryProvider,
            connectivityMonitorProvider
        )
        this.barcodeCatalogPrefsProvider =
            DoubleCheck.provider(BarcodeCatalogPrefs_Factory(provideApplicationContextProvider))
        this.accountHeaderViewModelProvider = AccountHeaderViewModel_Factory(
            accountRepositoryProvider,
            userBalanceProvider,
            exchangeRateProvider,
            currentClientProvider,
            barcodeCatalogPrefsProvider
        )
        // DeliveryReturnApi is created from the main Retrofit; inject(PendingDeliveryReturnWorker)
        // does the same by hand.
        this.deliveryReturnClientProvider = DeliveryReturnClient_Factory(
            NetworkModule_ProvideDeliveryReturnApiFactory(
                networkModule,
                provideRetrofitProvider
            )
        )
        this.cartUpdateLiveDataProvider =
            DoubleCheck.provider(CartUpdateLiveData_Factory.InstanceHolder.INSTANCE as Provider<CartUpdateLiveData>)
        this.deliveryReturnRepositoryProvider =
            DeliveryReturnRepository_Factory(
                provideAppDatabaseProvider,
                currentClientProvider,
                deliveryReturnClientProvider,
                cartUpdateLiveDataProvider
            )
        this.provideCartRetrofitProvider = DoubleCheck.provider(
            NetworkModule_ProvideCartRetrofitFactory(
                networkModule,
                headerWithLanguageInterceptorProvider,
                authInterceptorProvider,
                connectionInterceptorProvider
            )
        )
        this.cartApiClientProvider = CartApiClient_Factory(
            NetworkModule_ProvideCartApiFactory(
                networkModule,
                provideCartRetrofitProvider
            )
        )
        this.formDataHolderProvider =
            DoubleCheck.provider(FormDataHolder_Factory(provideApplicationContextProvider))
        // inject(PendingOrderWorker) builds this repository directly with the same six arguments
        // in the same order.
        this.cartRepositoryProvider = CartRepository_Factory(
            provideAppDatabaseProvider,
            cartApiClientProvider,
            cartUpdateLiveDataProvider,
            currentClientProvider,
            formDataHolderProvider,
            exchangeRateProvider
        )
        // Shares FormDataHolder and the cart API client with the cart repository, but is a
        // separate bare factory with its own instances per get().
        this.patternsRepositoryProvider = PatternsRepository_Factory(
            provideAppDatabaseProvider,
            currentClientProvider,
            formDataHolderProvider,
            cartApiClientProvider
        )
        this.selectClientLiveDataProvider = DoubleCheck.provider(
            SelectClientLiveData_Factory.InstanceHolder.INSTANCE as Provider<SelectClientLiveData>
        )
        this.catalogDownloadDoneLiveDataProvider = DoubleCheck.provider(
            CatalogDownloadDoneLiveData_Factory.InstanceHolder.INSTANCE as Provider<CatalogDownloadDoneLiveData>
        )
        // Must follow cartRepositoryProvider, which it captures. Being memoized, the UserFlow
        // object is created once for the component.
        this.userFlowProvider = DoubleCheck.provider(
            UserFlow_Factory(
                provideApplicationContextProvider,
                cartRepositoryProvider,
                currentClientProvider
            )
        )
        // The largest view model wiring: four repositories plus catalog stores, three catalog
        // LiveData objects, the client-selection LiveData and UserFlow.
        this.catalogViewModelProvider = CatalogViewModel_Factory(
            deliveryReturnRepositoryProvider,
            productRepositoryProvider,
            cartRepositoryProvider,
            patternsRepositoryProvider,
            catalogUpdateProvider,
            currentClientProvider,
            selectClientLiveDataProvider,
            catalogDownloadLiveDataProvider,
            catalogDownloadDoneLiveDataProvider,
            catalogDownloadProgressLiveDataProvider,
            catalogSchedulePrefsProvider,
            userFlowProvider
        )
        // BrandRepository reads only the database and CurrentClient; both the categories and
        // certificates view models use this factory.
        this.brandRepositoryProvider = BrandRepository_Factory(
            provideAppDatabaseProvider,
            currentClientProvider
        )
        this.categoriesGroupViewModelProvider = CategoriesGroupViewModel_Factory(
            brandRepositoryProvider,
            currentClientProvider,
            projectUrlsProvider,
            accountRepositoryProvider,
            productRepositoryProvider
        )
        this.accountViewModelProvider = AccountViewModel_Factory(
            accountRepositoryProvider,
            logoutRepositoryProvider,
            productRepositoryProvider,
            currentClientProvider,
            appStatePrefsProvider,
            projectUrlsProvider
        )
        this.provideNovaPostaRetrofitProvider =
            DoubleCheck.provider(NetworkModule_ProvideNovaPostaRetrofitFactory(networkModule))
        // The shipment repository and NovaPosta client factories are built inline, so they are
        // reachable only through this view model factory. SelectClientService resolves the same
        // inputs by hand.
        this.shipmentViewModelProvider = ShipmentViewModel_Factory(
            ShipmentRepository_Factory(
                provideAppDatabaseProvider,
                catalogApiClientProvider,
                NovaPostaApiClient_Factory(
                    NetworkModule_ProvideNovaPostaApiFactory(
                        networkModule,
                        provideNovaPostaRetrofitProvider
                    )
                ),
                currentClientProvider
            ),
            projectUrlsProvider
        )
        this.productViewModelProvider = ProductViewModel_Factory(
            productRepositoryProvider,
            cartRepositoryProvider,
            accountRepositoryProvider,
            settingsProvider,
            authTokenProvider,
            projectUrlsProvider,
            exchangeRateProvider,
            warehousesProvider,
            cartUpdateLiveDataProvider,
            oddmentsUpdateLiveDataProvider,
            currentClientProvider
        )
        // SearchRepository is wired inline and used only by SearchViewModel.
        this.searchViewModelProvider = SearchViewModel_Factory(
            SearchRepository_Factory(
                provideAppDatabaseProvider,
                catalogApiClientProvider,
                currentClientProvider
            ),
            catalogUpdateProvider,
            projectUrlsProvider
        )
        this.addToCartViewModelProvider = AddToCartViewModel_Factory(
            cartRepositoryProvider,
            productRepositoryProvider,
            accountRepositoryProvider,
            patternsRepositoryProvider,
            exchangeRateProvider,
            currentClientProvider
        )
        // Takes the cart repository provider, so each DeliveryRepository gets its own
        // CartRepository over the shared singletons.
        this.deliveryRepositoryProvider = DeliveryRepository_Factory(
            provideAppDatabaseProvider,
            currentClientProvider,
            formDataHolderProvider,
            cartRepositoryProvider,
            exchangeRateProvider
        )
        this.cartViewModelProvider = CartViewModel_Factory(
            cartRepositoryProvider,
            productRepositoryProvider,
            accountRepositoryProvider,
            deliveryRepositoryProvider,
            currentClientProvider,
            projectUrlsProvider,
            exchangeRateProvider
        )
        this.patternsViewModelProvider = PatternsViewModel_Factory(
            patternsRepositoryProvider,
            productRepositoryProvider,
            accountRepositoryProvider,
            projectUrlsProvider,
            exchangeRateProvider
        )
        // The same instance goes to PendingOrderViewModel and, through inject, PendingOrderWorker.
        this.pendingOrderUpdateLiveDataProvider =
            DoubleCheck.provider(PendingOrderUpdateLiveData_Factory.InstanceHolder.INSTANCE as Provider<PendingOrderUpdateLiveData>)
        this.pendingOrderViewModelProvider = PendingOrderViewModel_Factory(
            cartRepositoryProvider,
            currentClientProvider,
            cartUpdateLiveDataProvider,
            projectUrlsProvider,
            pendingOrderUpdateLiveDataProvider,
            provideAppDatabaseProvider
        )
        // ClientRepository needs only the database and is built inline for this view model alone.
        this.clientsViewModelProvider = ClientsViewModel_Factory(
            ClientRepository_Factory(
                provideAppDatabaseProvider,
            ),
            currentClientProvider,
            productRepositoryProvider,
            accountRepositoryProvider,
            userBalanceProvider,
            selectClientLiveDataProvider,
            exchangeRateProvider
        )
        this.deliveryViewModelProvider =
            DeliveryViewModel_Factory(
                deliveryRepositoryProvider
            )
        // Shared only with FormOrderViewModel; being memoized, every FormOrderViewModel sees one
        // CalendarResultLiveData.
        this.calendarResultLiveDataProvider =
            DoubleCheck.provider(CalendarResultLiveData_Factory.InstanceHolder.INSTANCE as Provider<CalendarResultLiveData>)
        this.formOrderViewModelProvider = FormOrderViewModel_Factory(
            deliveryRepositoryProvider,
            cartRepositoryProvider,
            formDataHolderProvider,
            calendarResultLiveDataProvider,
            exchangeRateProvider
        )
        this.deliveryFormViewModelProvider = DeliveryFormViewModel_Factory(
            deliveryRepositoryProvider,
            warehousesProvider,
            exchangeRateProvider,
            formDataHolderProvider,
            projectUrlsProvider
        )
        this.restorePasswordViewModelProvider =
            RestorePasswordViewModel_Factory(
                accountRepositoryProvider
            )
        this.bottomInfoViewModelProvider = BottomInfoViewModel_Factory(
            accountRepositoryProvider,
            catalogUpdateProvider,
            catalogDownloadStateLiveDataProvider
        )
        this.certificatesViewModelProvider =
            CertificatesViewModel_Factory(
                brandRepositoryProvider
            )
        this.settingsViewModelProvider = SettingsViewModel_Factory(
            accountRepositoryProvider,
            catalogSchedulePrefsProvider,
            settingsProvider,
            projectUrlsProvider
        )
        // Takes the context provider directly, as well as a ProjectFormApiClient built from the
        // main Retrofit's catalog API.
        this.projectFormViewModelProvider = ProjectFormViewModel_Factory(
            provideApplicationContextProvider,
            ProjectFormApiClient_Factory(
                provideApplicationContextProvider,
                provideCatalogApiProvider
            )
        )
        // One repository factory is shared by both plan/fact view models.
        val planFactRepositoryProvider = PlanFactRepository_Factory(
            provideAppDatabaseProvider,
            planFactApiClientProvider,
            settingsProvider
        )
        // Both this view model and PlanFactFragmentViewModel use one factory object, but each
        // get() on it still builds a fresh repository.
        this.planFactViewModelProvider = PlanFactViewModel_Factory(
            currentClientProvider,
            settingsProvider,
            planFactUpdateProvider,
            planFactRepositoryProvider
        )
        this.planFactFragmentViewModelProvider = PlanFactFragmentViewModel_Factory(
            planFactRepositoryProvider
        )
        this.informationViewModelProvider =
            InformationViewModel_Factory(
                developerFeaturesProvider
            )
        // The product-code LiveData lives on the view model's companion and is memoized like the
        // other LiveData singletons.
        this.productCodeLiveDataProvider = DoubleCheck.provider(
            DeveloperFeaturesViewModel_Companion_ProductCodeLiveData_Factory.InstanceHolder.INSTANCE as Provider<DeveloperFeaturesViewModel.Companion.ProductCodeLiveData>
        )
        // DeveloperFeaturesRepository is built inline. The view model also receives the database,
        // CurrentClient and ExchangeRate directly, besides the repository that takes them too.
        this.developerFeaturesViewModelProvider = DeveloperFeaturesViewModel_Factory(
            productCodeLiveDataProvider,
            DeveloperFeaturesRepository_Factory(
                provideAppDatabaseProvider,
                currentClientProvider,
                exchangeRateProvider,
                catalogUpdateProvider
            ),
            currentClientProvider,
            provideAppDatabaseProvider,
            exchangeRateProvider
        )
        this.pendingDeliveryReturnLiveDataProvider =
            DoubleCheck.provider(PendingDeliveryReturnLiveData_Factory.InstanceHolder.INSTANCE as Provider<PendingDeliveryReturnLiveData>)
        // PendingDeliveryReturnLiveData is shared with PendingDeliveryReturnWorker through inject.
        this.deliveryReturnViewModelProvider =
            DeliveryReturnViewModel_Factory(
                deliveryReturnRepositoryProvider,
                cartRepositoryProvider,
                pendingDeliveryReturnLiveDataProvider,
                exchangeRateProvider,
                projectUrlsProvider
            )
        // BarcodeApi is created from the catalog Retrofit, not the main one; that factory is built
        // inline.
        this.barcodesRepositoryProvider = BarcodesRepository_Factory(
            provideAppDatabaseProvider,
            BarcodeApiClient_Factory(
                NetworkModule_ProvideBarcodeApiFactory(
                    networkModule,
                    provideCatalogRetrofitProvider
                )
            ),
            barcodeCatalogPrefsProvider
        )
        this.barcodesDownloadLiveDataProvider =
            DoubleCheck.provider(BarcodesDownloadLiveData_Factory.InstanceHolder.INSTANCE as Provider<BarcodesDownloadLiveData>)
        this.codeScannerViewModelProvider = CodeScannerViewModel_Factory(
            productRepositoryProvider,
            barcodesRepositoryProvider,
            barcodeCatalogPrefsProvider,
            barcodesDownloadLiveDataProvider
        )
        // Sized for the 33 entries put below. Each key is the ViewModel class, and the value is
        // its factory, not an instance, so view models are created only when requested.
        val builder = MapProviderFactory.builder<Class<out ViewModel>, ViewModel>(33)
        // Each cast is needed because a ViewModel factory is a Provider of its own subtype, while
        // the map's value type is Provider<ViewModel>.
        builder.put(SplashViewModel::class.java, splashViewModelProvider as Provider<ViewModel>)
        builder.put(PinCodeMonoViewModel::class.java, pinCodeMonoViewModelProvider as Provider<ViewModel>)
        builder.put(LoginViewModel::class.java, loginViewModelProvider as Provider<ViewModel>)
        builder.put(LoginEmailViewModel::class.java, loginEmailViewModelProvider as Provider<ViewModel>)
        builder.put(LoginPhoneViewModel::class.java, loginPhoneViewModelProvider as Provider<ViewModel>)
        builder.put(RegistrationViewModel::class.java, registrationViewModelProvider as Provider<ViewModel>)
        builder.put(WebViewModel::class.java, webViewModelProvider as Provider<ViewModel>)
        builder.put(AccountHeaderViewModel::class.java, accountHeaderViewModelProvider as Provider<ViewModel>)
        builder.put(CatalogViewModel::class.java, catalogViewModelProvider as Provider<ViewModel>)
        builder.put(CategoriesGroupViewModel::class.java, categoriesGroupViewModelProvider as Provider<ViewModel>)
        builder.put(AccountViewModel::class.java, accountViewModelProvider as Provider<ViewModel>)
        builder.put(ShipmentViewModel::class.java, shipmentViewModelProvider as Provider<ViewModel>)
        builder.put(ProductViewModel::class.java, productViewModelProvider as Provider<ViewModel>)
        builder.put(SearchViewModel::class.java, searchViewModelProvider as Provider<ViewModel>)
        builder.put(AddToCartViewModel::class.java, addToCartViewModelProvider as Provider<ViewModel>)
        builder.put(CartViewModel::class.java, cartViewModelProvider as Provider<ViewModel>)
        builder.put(PatternsViewModel::class.java, patternsViewModelProvider as Provider<ViewModel>)
        builder.put(PendingOrderViewModel::class.java, pendingOrderViewModelProvider as Provider<ViewModel>)
        builder.put(ClientsViewModel::class.java, clientsViewModelProvider as Provider<ViewModel>)
        builder.put(DeliveryViewModel::class.java, deliveryViewModelProvider as Provider<ViewModel>)
        builder.put(FormOrderViewModel::class.java, formOrderViewModelProvider as Provider<ViewModel>)
        builder.put(DeliveryFormViewModel::class.java, deliveryFormViewModelProvider as Provider<ViewModel>)
        builder.put(RestorePasswordViewModel::class.java, restorePasswordViewModelProvider as Provider<ViewModel>)
        builder.put(BottomInfoViewModel::class.java, bottomInfoViewModelProvider as Provider<ViewModel>)
        builder.put(CertificatesViewModel::class.java, certificatesViewModelProvider as Provider<ViewModel>)
        builder.put(SettingsViewModel::class.java, settingsViewModelProvider as Provider<ViewModel>)
        builder.put(ProjectFormViewModel::class.java, projectFormViewModelProvider as Provider<ViewModel>)
        builder.put(PlanFactViewModel::class.java, planFactViewModelProvider as Provider<ViewModel>)
        builder.put(PlanFactFragmentViewModel::class.java, planFactFragmentViewModelProvider as Provider<ViewModel>)
        builder.put(InformationViewModel::class.java, informationViewModelProvider as Provider<ViewModel>)
        builder.put(DeveloperFeaturesViewModel::class.java, developerFeaturesViewModelProvider as Provider<ViewModel>)
        builder.put(DeliveryReturnViewModel::class.java, deliveryReturnViewModelProvider as Provider<ViewModel>)
        builder.put(CodeScannerViewModel::class.java, codeScannerViewModelProvider as Provider<ViewModel>)
        // The built map holds the providers themselves, so a new ViewModel comes from the matching
        // factory on each request.
        val mapProviderFactory = builder.build()
        // Memoized around the map factory, so the single AppViewModelFactory sees all 33 entries.
        this.appViewModelFactoryProvider = DoubleCheck.provider(
            AppViewModelFactory_Factory(mapProviderFactory)
        )
    }

    /**
     * Returns the same AppViewModelFactory on every call.
     */
    override fun viewModelFactory(): AppViewModelFactory {
        return appViewModelFactoryProvider.get()
    }

    /**
     * Reads the DAO from the shared database. A null DAO raises NullPointerException here rather
     * than passing null to the caller.
     */
    override fun novaPoshtaDao(): NovaPoshtaDao {
        val database = provideAppDatabaseProvider.get()
        return database.novaPoshtaDao()
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    /**
     * Same FormDataHolder instance the cart, patterns and delivery repositories receive.
     */
    override fun formDataHolder(): FormDataHolder {
        return this.formDataHolderProvider.get()
    }

    override fun inject(worker: PendingOrderWorker) {
        // Built by hand with the same six arguments as CartRepository_Factory. The CartApi is
        // created from the memoized cart Retrofit on each call, and the other five values are
        // shared singletons.
        worker.cartRepository = CartRepository(
            provideAppDatabaseProvider.get(),
            CartApiClient(provideCartRetrofitProvider.get().create(CartApi::class.java)),
            cartUpdateLiveDataProvider.get(),
            currentClientProvider.get(),
            formDataHolderProvider.get(),
            exchangeRateProvider.get()
        )
        // The same object PendingOrderViewModel receives, which links the worker to that screen.
        worker.pendingOrderUpdateLiveData = pendingOrderUpdateLiveDataProvider.get()
    }

    override fun inject(worker: PendingDeliveryReturnWorker) {
        // Mirrors DeliveryReturnRepository_Factory's argument order, with DeliveryReturnApi taken
        // from the main Retrofit as in the provider wiring.
        worker.deliveryReturnRepository = DeliveryReturnRepository(
            provideAppDatabaseProvider.get(),
            currentClientProvider.get(),
            DeliveryReturnClient(provideRetrofitProvider.get().create(DeliveryReturnApi::class.java)),
            cartUpdateLiveDataProvider.get()
        )
        // Shared with DeliveryReturnViewModel through the memoized provider.
        worker.pendingDeliveryReturnLiveData = pendingDeliveryReturnLiveDataProvider.get()
    }

    override fun inject(service: CatalogDownloadService) {
        // Both LiveData objects are the singletons CatalogViewModel and ProductRepository hold, so
        // the service and the screen share them.
        service.liveData = catalogDownloadLiveDataProvider.get()
        service.catalogDownloadProgressLiveData = catalogDownloadProgressLiveDataProvider.get()
        // The service gets a freshly built repository that holds the same singletons as the
        // provider-built ones.
        service.repository = getProductRepository()
        service.catalogSchedulePrefs = catalogSchedulePrefsProvider.get()
        service.catalogUpdate = catalogUpdateProvider.get()
    }

    override fun inject(service: SelectClientService) {
        // The same SelectClientLiveData instance CatalogViewModel and ClientsViewModel observe.
        service.liveData = selectClientLiveDataProvider.get()
        service.repository = getProductRepository()
        // Shipment dependencies are resolved here, but none of them is kept.
        val database = provideAppDatabaseProvider.get()
        getCatalogApiClient()
        provideNovaPostaRetrofitProvider.get().create(NovaPostaApi::class.java)
        currentClientProvider.get()
        database.shipmentDao()
    }

    override fun inject(worker: LogoutWorker) {
        // Rebuilds what logoutRepositoryProvider would supply: a LogoutApi from the main Retrofit,
        // a full eraser via the static module method over resolved singletons, and the shared
        // AuthToken.
        worker.repository = LogoutRepository(
            LogoutApiClient(provideRetrofitProvider.get().create(LogoutApi::class.java)),
            DataModule_ProvideDataEraserFactory.provideDataEraser(
                dataModule,
                provideAppDatabaseProvider.get(),
                authTokenProvider.get(),
                refreshTokenProvider.get(),
                catalogUpdateProvider.get(),
                planFactUpdateProvider.get(),
                exchangeRateProvider.get(),
                userBalanceProvider.get(),
                warehousesProvider.get(),
                settingsProvider.get(),
                developerFeaturesProvider.get(),
                catalogSchedulePrefsProvider.get()
            ),
            authTokenProvider.get()
        )
    }

    /**
     * Creates a new client on each call. Each API interface is created again from its memoized
     * Retrofit, in the same order as catalogApiClientProvider.
     */
    fun getCatalogApiClient(): CatalogApiClient {
        return CatalogApiClient(
            provideRetrofitProvider.get().create(CatalogApi::class.java),
            provideSearchRetrofitProvider.get().create(SearchApi::class.java),
            provideClientDataRetrofitProvider.get().create(ClientDataApi::class.java),
            provideProductLinkRetrofitProvider.get().create(ProductLinkApi::class.java)
        )
    }

    /**
     * Builds ProductRepository by hand, with the same seventeen arguments in the same order as
     * ProductRepository_Factory. The four API clients are recreated on each call, while every
     * store and LiveData object comes from its memoized provider.
     */
    fun getProductRepository(): ProductRepository {
        return ProductRepository(
            provideAppDatabaseProvider.get(),
            getCatalogApiClient(),
            PlanFactApiClient(provideRetrofitProvider.get().create(PlanFactApi::class.java)),
            CatalogDownloadClient(provideCatalogRetrofitProvider.get().create(CatalogDownloadApi::class.java)),
            AccountApiClient(provideRetrofitProvider.get().create(AccountApi::class.java)),
            planFactUpdateProvider.get(),
            projectUrlsProvider.get(),
            exchangeRateProvider.get(),
            catalogUpdateProvider.get(),
            warehousesProvider.get(),
            oddmentsUpdateLiveDataProvider.get(),
            catalogDownloadProgressLiveDataProvider.get(),
            catalogDownloadLiveDataProvider.get(),
            catalogDownloadStateLiveDataProvider.get(),
            currentClientProvider.get(),
            lastLoggedUserProvider.get(),
            settingsProvider.get()
        )
    }
}
