package com.syvivex.b2b.service

import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.syvivex.b2b.data.repository.StandInRule
import com.syvivex.b2b.App
import com.syvivex.b2b.data.preference.CatalogUpdate
import com.syvivex.b2b.data.repository.bg
import com.syvivex.b2b.util.Wish
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J20/J22: a signed-in manager whose catalogue is stale starts the download service; the service
 * runs the repository's catalogue update against the backend stand-in and reports its state.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogDownloadServiceTest {

    @get:Rule val backend = StandInRule()
    private val standIn by backend::server
    private val app: Context = RuntimeEnvironment.getApplication()

    @Before
    fun signInWithStaleCatalogue() {
        backend.signIn("manager@example.com")
        CatalogUpdate(app).apply { catalogUpdated("old"); setServerHash("newer") }
    }

    /**
     * Starts the service as CatalogDownloadService.start does, with the account row a login leaves
     * (kept when the server is down), and waits for its last state.
     */
    private fun download(): Pair<CatalogDownloadService, Wish<CatalogDownloadService.State>> {
        val service = Robolectric.buildService(CatalogDownloadService::class.java, Intent()).create().get()
        bg { service.repository.run { client.getAccount().successValue?.let { accountDao.clearInsert(it) } } }
        service.onStartCommand(Intent(app, CatalogDownloadService::class.java), 0, 1)
        val until = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            val wish = service.liveData.value
            if (wish != null && (wish.failure || wish.successValue == CatalogDownloadService.State.SUCCESS)) return service to wish
            Thread.sleep(50)
        }
        throw AssertionError("the download did not finish")
    }

    @Test
    fun staleCatalogueIsDownloadedAndTheGateOpens() {
        assertFalse(CatalogUpdate(app).isCatalogUpToDate())

        val (service, wish) = download()

        assertEquals(CatalogDownloadService.State.SUCCESS, wish.successValue)
        assertFalse(App.isForegroundStarted.get())
        val repository = service.repository
        // the stand-in's 6 priced products and its set; p-2003 has no prices and is dropped
        bg {
            listOf("p-1001", "p-1002", "p-1003", "p-2001", "p-2002", "p-3001").forEach {
                assertNotNull(it, repository.productDao.getProductDirectly(it))
            }
            assertNull(repository.productDao.getProductDirectly("p-2003"))
            assertEquals(3, repository.brandDao.getBrands().size)
            assertEquals(3, repository.clientDao.getAllClientsNow().size)
            assertNotNull(repository.pricePolicyDao.getPricePolicyByProductRefDirectly("p-1001"))
        }
        // catalogUpdated(checksum) makes local and server hashes equal: cart and search open
        assertTrue(service.catalogUpdate.isCatalogUpToDate())
        assertTrue(service.catalogUpdate.lastUpdateDate > 0)
    }

    @Test
    fun failingRequestKeepsTheOldCatalogueAndReportsFail() {
        download()
        val before = CatalogUpdate(app).lastUpdateDate
        standIn.stop()

        val (service, wish) = download()

        assertEquals(CatalogDownloadService.State.FAIL, wish.successValue)
        assertNotNull(wish.exceptionValue)
        assertNotNull(bg { service.repository.productDao.getProductDirectly("p-1001") })
        assertTrue(service.catalogUpdate.isCatalogUpToDate())
        assertEquals(before, service.catalogUpdate.lastUpdateDate)
    }
}
