package com.syvivex.b2b.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import backend.BackendStandIn
import com.syvivex.b2b.App
import com.syvivex.b2b.data.preference.AuthToken
import com.syvivex.b2b.data.preference.RefreshToken
import com.syvivex.b2b.service.CatalogDownloadService
import com.syvivex.b2b.ui.fragment.ProductFragment
import com.syvivex.b2b.ui.fragment.ProductInfoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J29, J30: the product card of a signed-in user with a downloaded catalogue, the backend stand-in answering.
 */
@RunWith(RobolectricTestRunner::class)
class ProductCardJobsTest {

    private lateinit var standIn: BackendStandIn
    private val app: Context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        standIn = BackendStandIn.start()
        System.setProperty("b2b.backend.url", standIn.baseUrl())
    }

    @After
    fun stop() {
        System.clearProperty("b2b.backend.url")
        standIn.stop()
        App.isForegroundStarted.set(false)
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** Signs [email] in and downloads the catalogue the way the app does. */
    private fun signIn(email: String) {
        val tokens = standIn.issueTokens(email)
        AuthToken(app).setValue(tokens[0])
        RefreshToken(app).setValue(tokens[1])
        val service = Robolectric.buildService(CatalogDownloadService::class.java, Intent()).create().get()
        service.onStartCommand(Intent(app, CatalogDownloadService::class.java), 0, 1)
        waitUntil { service.liveData.value?.successValue == CatalogDownloadService.State.SUCCESS }
    }

    private fun open(ref: String, type: String = "product"): ProductActivity = Robolectric.buildActivity(
        ProductActivity::class.java,
        Intent(app, ProductActivity::class.java).putExtra("KEY_PRODUCT_REF", ref).putExtra("KEY_PRODUCT_TYPE", type)
    ).setup().get()

    private fun ProductActivity.card() =
        supportFragmentManager.fragments.filterIsInstance<ProductFragment>().first()

    @Test
    fun deepLinkOpensTheCardAndDigitsOnlyOpenAsDefective() {
        signIn("client@example.com")
        val activity = Robolectric.buildActivity(
            ProductActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://catalog.example/products/p-1002"))
        ).setup().get()
        assertEquals("product", activity.card().arguments?.getString("KEY_PRODUCT_TYPE"))
        val defective = Robolectric.buildActivity(
            ProductActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://catalog.example/products/12345"))
        ).setup().get()
        assertEquals("defective", defective.card().arguments?.getString("KEY_PRODUCT_TYPE"))
    }

    @Test
    fun infoTabShowsTheServerPageOrNoInfo() {
        signIn("client@example.com")
        val info = open("p-1001").supportFragmentManager.fragments.filterIsInstance<ProductInfoFragment>().first()
        waitUntil { info.binding.progressBar.visibility == View.GONE }
        assertEquals(View.VISIBLE, info.binding.webView.visibility)
        val none = open("p-2003").supportFragmentManager.fragments.filterIsInstance<ProductInfoFragment>().first()
        waitUntil { none.binding.textNoInfo.visibility == View.VISIBLE }
        assertEquals(View.GONE, none.binding.buttonRetry.visibility)
    }
}
