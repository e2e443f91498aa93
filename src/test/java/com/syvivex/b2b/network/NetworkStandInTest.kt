package com.syvivex.b2b.network

import backend.BackendStandIn
import com.sun.net.httpserver.HttpServer
import com.syvivex.b2b.exception.NetworkException
import com.syvivex.b2b.exception.NoConnectionException
import com.syvivex.b2b.exception.ServerException
import com.syvivex.b2b.exception.UnauthorizedException
import com.syvivex.b2b.extensions.call
import com.syvivex.b2b.network.api.ProductLinkApi
import com.syvivex.b2b.network.client.BarcodeApiClient_Factory
import com.syvivex.b2b.network.client.CartApiClient_Factory
import com.syvivex.b2b.network.client.NovaPostaApiClient_Factory
import java.net.InetSocketAddress
import java.net.ServerSocket
import javax.inject.Provider
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The project's clients and call() against the backend stand-in, reached through the base-URL
 * setting. Until the header and auth interceptors are in the build, a signed-in request carries the
 * bearer token the stand-in issued.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkStandInTest {

    private lateinit var standIn: BackendStandIn
    private val module = NetworkModule()

    @Before
    fun start() {
        standIn = BackendStandIn.start()
        System.setProperty("b2b.backend.url", standIn.baseUrl())
    }

    @After
    fun stop() {
        System.clearProperty("b2b.backend.url")
        standIn.stop()
    }

    private fun shopRetrofit(token: String? = null): Retrofit = Retrofit.Builder()
        .baseUrl(NetworkModule.baseUrl("https://api.shop.example/api/"))
        .addConverterFactory(GsonConverterFactory.create(NetworkModule.newGsonInstance()))
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(token?.let { chain.request().newBuilder().header("Authorization", "Bearer $it").build() } ?: chain.request())
        }.build())
        .build()

    private fun signedIn() = shopRetrofit(standIn.issueTokens("manager@example.com")[0])

    @Test
    fun callMapsEveryFailure() {
        // 401 without a token
        val cart = CartApiClient_Factory(NetworkModule_ProvideCartApiFactory(module, Provider { shopRetrofit() })).get()
        assertTrue(cart.getRecipientsData().exceptionValue is UnauthorizedException)

        // 404 keeps the server's message and code
        val missing = signedIn().create(ProductLinkApi::class.java).getProductLink("no-such-product").call()
        val notFound = missing.exceptionValue as NetworkException
        assertEquals(404, notFound.code)
        assertEquals("Для цього товару немає сторінки", notFound.getText())

        // 5xx
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        failing.createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
        failing.start()
        System.setProperty("b2b.backend.url", "http://127.0.0.1:${failing.address.port}/")
        assertTrue(signedIn().create(ProductLinkApi::class.java).getProductLink("p-1001").call().exceptionValue is ServerException)
        failing.stop(0)

        // nothing listens: no connection
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("b2b.backend.url", "http://127.0.0.1:$port/")
        assertTrue(shopRetrofit().create(ProductLinkApi::class.java).getProductLink("p-1001").call().exceptionValue is NoConnectionException)
    }

    @Test
    fun cartRecipientIsSavedAndReadBackAsRecipientData() {
        val cart = CartApiClient_Factory(NetworkModule_ProvideCartApiFactory(module, Provider { signedIn() })).get()
        assertTrue(cart.api.postRecipientsData(RecipientDataRequest(true, "Шевченко", "Тарас", "Григорович", "+380671234567")).call().ok)

        val saved = cart.getRecipientsData().successValue!!.last()
        assertEquals(listOf("Тарас", "Шевченко", "Григорович", "+380671234567"),
            listOf(saved.firstName, saved.lastName, saved.thirdName, saved.phone))
    }

    @Test
    fun barcodeCatalogRowsPointAtItsProducts() {
        val barcodes = BarcodeApiClient_Factory(NetworkModule_ProvideBarcodeApiFactory(module, Provider { signedIn() })).get()
        val catalog = barcodes.getCatalog().successValue!!

        assertTrue(catalog.barcodes.isNotEmpty())
        val productRefs = catalog.products.map { it.ref }.toSet()
        catalog.barcodes.forEach { assertTrue(it.ref in productRefs) }
        assertEquals(catalog.barcodes.size, catalog.products.sumOf { it.barcodes.size })
    }

    @Test
    fun trackingAnswersTheParcelStatus() {
        val tracking = NovaPostaApiClient_Factory(
            NetworkModule_ProvideNovaPostaApiFactory(module, NetworkModule_ProvideNovaPostaRetrofitFactory(module))
        ).get()

        val status = tracking.getStatus(listOf("20450000000002")).successValue!!.data.single()

        assertEquals("20450000000002" to "Прибуло у відділення", status.Number to status.Status)
        assertTrue(standIn.requests().last().path == "/v2.0/json/")
    }
}
