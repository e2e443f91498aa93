/*
 * Wires the Retrofits, interceptors and API clients by hand through the NetworkModule factory
 * classes and drives them against the server held by StandInRule. signIn logs in and stores both
 * tokens, which the auth interceptor then reads on later calls; the header, auth and connection
 * providers are shared by every Retrofit built here, while the refresh Retrofit is built from a
 * header interceptor only. Every test signs in first, except that callMapsEveryFailure makes one
 * call before it, and then checks what call() returns and what the server recorded through
 * requests().
 */
package com.syvivex.b2b.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.syvivex.b2b.data.repository.StandInRule
import com.sun.net.httpserver.HttpServer
import com.syvivex.b2b.data.DataEraser
import com.syvivex.b2b.data.enums.UserRole
import com.syvivex.b2b.data.model.Client
import com.syvivex.b2b.data.preference.AuthToken
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.RefreshToken
import com.syvivex.b2b.data.preference.Settings
import com.syvivex.b2b.data.preference.UserBalance
import com.syvivex.b2b.exception.NetworkException
import com.syvivex.b2b.exception.NoConnectionException
import com.syvivex.b2b.exception.ServerException
import com.syvivex.b2b.exception.UnauthorizedException
import com.syvivex.b2b.extensions.call
import com.syvivex.b2b.network.client.AccountApiClient_Factory
import com.syvivex.b2b.network.client.CartApiClient_Factory
import com.syvivex.b2b.network.client.CatalogApiClient_Factory
import com.syvivex.b2b.network.client.CatalogDownloadClient_Factory
import com.syvivex.b2b.network.client.DeliveryReturnClient_Factory
import com.syvivex.b2b.network.client.PlanFactApiClient_Factory
import com.syvivex.b2b.network.client.RefreshTokenApiClient_Factory
import com.syvivex.b2b.network.interceptor.AuthInterceptor
import com.syvivex.b2b.network.interceptor.ConnectionInterceptor_Factory
import com.syvivex.b2b.network.interceptor.HeaderInterceptor_Factory
import com.syvivex.b2b.network.interceptor.HeaderWithLanguageInterceptor_Factory
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.ServerSocket
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Retrofits, interceptors and clients wired as the NetworkModule factories wire them, against
 * the backend stand-in: sign-in, token refresh, forced re-login, the error mapping of call() and
 * one round trip per API family.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkStandInTest {

    @get:Rule val backend = StandInRule()
    /**
     * Delegating to the property reference reads backend.server on each access, so the server the
     * rule holds while the test runs is used.
     */
    private val standIn by backend::server
    private val module = NetworkModule()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * These single lazy instances are shared by the interceptors and the assertions, so tokens and
     * the client a test writes are the ones sent and read back.
     */
    private val settings by lazy { Settings(app) }
    private val currentClient by lazy { CurrentClient(app, UserBalance(app)) }
    private val authToken by lazy { AuthToken(app) }
    private val refreshToken by lazy { RefreshToken(app) }

    /**
     * The factory classes take Provider arguments, so each dependency is wrapped in Provider { }.
     */
    private val header by lazy { HeaderWithLanguageInterceptor_Factory(Provider { settings }, Provider { currentClient }) }
    private val connection by lazy { ConnectionInterceptor_Factory(Provider { ConnectivityMonitor(app) }) }
    /**
     * A Provider rather than a value, so each get() builds a new AuthInterceptor with its own
     * refresh client; the refresh Retrofit is built from the module and a header interceptor only,
     * and DataEraser gets the same token objects the tests read.
     */
    private val auth = Provider {
        val refreshRetrofit = NetworkModule_ProvideRefreshTokenRetrofitFactory(module, HeaderInterceptor_Factory(Provider { settings }))
        val refreshClient = RefreshTokenApiClient_Factory(NetworkModule_ProvideRefreshTokenApiFactory(module, refreshRetrofit), Provider { refreshToken })
        AuthInterceptor(app, authToken, refreshToken, refreshClient.get(), DataEraser(authToken, refreshToken))
    }
    /**
     * The main, cart and catalog Retrofits take the same header, auth and connection providers;
     * catalogRetrofit serves the catalogue download test.
     */
    private val main by lazy { NetworkModule_ProvideRetrofitFactory(module, header, auth, connection) }
    private val cartRetrofit by lazy { NetworkModule_ProvideCartRetrofitFactory(module, header, auth, connection) }
    private val catalogRetrofit by lazy { NetworkModule_ProvideCatalogRetrofitFactory(module, header, auth, connection) }
    private val accounts by lazy { AccountApiClient_Factory(NetworkModule_ProvideAccountApiFactory(module, main)).get() }
    /**
     * The search Retrofit takes the plain header interceptor instead of the one with language.
     */
    private val catalog by lazy {
        CatalogApiClient_Factory(
            NetworkModule_ProvideCatalogApiFactory(module, main),
            NetworkModule_ProvideSearchApiFactory(module, NetworkModule_ProvideSearchRetrofitFactory(module, HeaderInterceptor_Factory(Provider { settings }), auth, connection)),
            NetworkModule_ProvideClientDataApiFactory(module, NetworkModule_ProvideClientDataRetrofitFactory(module, header, auth, connection)),
            Provider { productLinks() }
        ).get()
    }

    /** Built anew, so it reads the base-URL setting as it is now. */
    private fun productLinks() =
        NetworkModule_ProvideProductLinkApiFactory(module, NetworkModule_ProvideProductLinkRetrofitFactory(module, header, auth, connection)).get()

    private fun signIn(email: String, password: String) {
        // !! fails the test at once if login does not succeed; the login body carries a fixed
        // device id.
        val login = accounts.api.login(LoginBody(email, password, "udid-1")).call().successValue!!
        // With both tokens stored, later requests carry the access token and a refresh can send
        // the refresh token.
        authToken.setValue(login.accessToken)
        refreshToken.setValue(login.refreshToken)
    }

    @Test
    fun expiredTokenIsRefreshedOnceAndTheRequestRepeated() {
        signIn("manager@example.com", "manager-pass")
        // Kept to prove the refresh replaced it.
        val expired = authToken.authToken
        standIn.expireAccessTokens()

        // The first attempt is refused, AuthInterceptor refreshes and repeats it, and the caller
        // sees only the successful result.
        val account = accounts.getAccount().successValue!!

        assertEquals(UserRole.MANAGER, account.role)
        assertNotEquals(expired, authToken.authToken)
        // Exactly one refresh request reaches the server, so the token is refreshed once and not
        // again on the repeat.
        assertEquals(1, standIn.requests().count { it.path.endsWith("v3.4/auth/refresh") })
        // Login went out before any token was stored, so it carries no Authorization header.
        assertEquals(null, standIn.requests().first { it.path.endsWith("v3.4/auth/login") }.header("Authorization"))
        // The repeated request carries the new token.
        assertEquals("Bearer ${authToken.authToken}", standIn.requests().last().header("Authorization"))
    }

    @Test
    fun failedRefreshErasesTheTokensAndOpensLogin() {
        signIn("manager@example.com", "manager-pass")
        // With every token revoked, the refresh call itself fails.
        standIn.revokeAllTokens()

        assertTrue(accounts.getAccount().exceptionValue is UnauthorizedException)

        // DataEraser cleared both stored tokens.
        assertEquals("" to "", authToken.authToken to refreshToken.value)
        // The login activity started from the application is read through its Robolectric shadow.
        val login = shadowOf(app).nextStartedActivity
        assertEquals("com.syvivex.b2b.ui.activity.NewLoginActivity", login.component!!.className)
        assertTrue(login.getBooleanExtra("AFTER_EXPIRED_TOKEN", false))
    }

    @Test
    fun downloadedCatalogCarriesTheOperationalChecksumAndMapsToProducts() {
        signIn("client@example.com", "client-pass")
        val download = CatalogDownloadClient_Factory(NetworkModule_ProvideCatalogDownloadApiFactory(module, catalogRetrofit)).get()

        val response = download.api.getCatalog().call().successValue!!

        // The downloaded catalogue's checksum must equal the one operational data reports for the
        // same account.
        assertEquals(accounts.api.getOperationalData().call().successValue!!.catalogChecksum, response.catalogChecksum)
        // Products are mapped with the mapped price types, so each price carries its type's name.
        val product = response.products.toProductModel(response.priceTypes.toPriceTypeModel()).first { it.ref == "p-1001" }
        assertEquals("Роздрібна" to BigDecimal("69.9"), product.prices.first { it.ref == "pt-retail" }.let { it.name to it.value })
    }

    @Test
    fun returnForTheSelectedClientLowersItsReturnLimit() {
        signIn("manager@example.com", "manager-pass")
        // The selected client goes out in the Client-REF header on later requests, which the last
        // check reads.
        currentClient.setClient(Client("c-1001", "Клієнт 1001", "1001", "", listOf(), listOf(), listOf()))
        val returns = DeliveryReturnClient_Factory(NetworkModule_ProvideDeliveryReturnApiFactory(module, main)).get().api

        val body = ReturnOrderBody(null, ReturnDeliveryData(1, "", listOf(ReturnProductBody("p-1001", BigDecimal.ONE, "rr-defect"))))
        // Returns one unit of p-1001 with reason rr-defect.
        assertTrue(returns.sendRequest(body).call().ok)

        // stripTrailingZeros lets a value such as 1.00 equal BigDecimal.ONE, which equals would
        // reject for its scale.
        assertEquals(BigDecimal.ONE, returns.getReturnListAndLimits().call().successValue!!["p-1001"]!!.stripTrailingZeros())
        assertEquals("c-1001", standIn.requests().last().header("Client-REF"))
    }

    @Test
    fun planFactRowsKeepTheirClientAndCurrency() {
        signIn("manager@example.com", "manager-pass")
        val planFact = PlanFactApiClient_Factory(NetworkModule_ProvidePlanFactApiFactory(module, main)).get()

        // first throws and fails the test if no plan row with that group ref comes back.
        val plan = planFact.getPlanFact().successValue!!.plans.first { it.productGroupRef == "p-2001" }

        // Client, department and currency of the row come through mapping unchanged.
        assertEquals(listOf("c-1002", "reg-kyiv", "UAH"), listOf(plan.clientRef, plan.departmentRef, plan.currency.name))
    }

    @Test
    fun searchFindsByNameAndStopsWhenOffline() {
        signIn("client@example.com", "client-pass")

        // A search by product name returns refs that include p-1001.
        assertTrue("p-1001" in catalog.searchApi.getProducts("змішувач кухонний").call().successValue!!)

        // A null active network makes the connectivity check report that the device is offline.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val requests = standIn.requests().size
        assertTrue(catalog.searchApi.getProducts("змішувач").call().exceptionValue is NoConnectionException)
        // The count is unchanged, so the offline call was stopped before anything reached the
        // server.
        assertEquals(requests, standIn.requests().size)
    }

    @Test
    fun callMapsEveryFailure() {
        // 401 without a token
        val cart = CartApiClient_Factory(NetworkModule_ProvideCartApiFactory(module, cartRetrofit)).get()
        // No sign-in yet, so the request carries no token and the 401 maps to
        // UnauthorizedException.
        assertTrue(cart.getRecipientsData().exceptionValue is UnauthorizedException)
        signIn("manager@example.com", "manager-pass")

        // 404 keeps the server's message and code
        val missing = productLinks().getProductLink("no-such-product").call()
        // The cast fails the test if a 404 maps to anything but NetworkException.
        val notFound = missing.exceptionValue as NetworkException
        assertEquals(404, notFound.code)
        assertEquals("Для цього товару немає сторінки", notFound.getText())

        // 5xx
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path answers 503 with no body, length -1.
        failing.createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
        failing.start()
        // Each productLinks() after this is built anew, so it targets the 503 server.
        System.setProperty("b2b.backend.url", "http://127.0.0.1:${failing.address.port}/")
        assertTrue(productLinks().getProductLink("p-1001").call().exceptionValue is ServerException)
        failing.stop(0)

        // nothing listens: no connection
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("b2b.backend.url", "http://127.0.0.1:$port/")
        // A refused connection maps to NoConnectionException, the same as being offline.
        assertTrue(productLinks().getProductLink("p-1001").call().exceptionValue is NoConnectionException)
    }
}
