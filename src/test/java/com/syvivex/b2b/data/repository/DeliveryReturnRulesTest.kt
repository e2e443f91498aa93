package com.syvivex.b2b.data.repository

import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import backend.BackendStandIn
import com.syvivex.b2b.data.model.DeliveryReturnCartProduct
import com.syvivex.b2b.data.model.PendingDeliveryReturn
import com.syvivex.b2b.data.model.PendingStatus
import com.syvivex.b2b.data.preference.AuthToken
import com.syvivex.b2b.data.preference.RefreshToken
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.network.ReturnDeliveryData
import com.syvivex.b2b.network.ReturnOrderBody
import com.syvivex.b2b.network.ReturnProductBody
import com.syvivex.b2b.service.CatalogDownloadService
import com.syvivex.b2b.util.Wish
import com.syvivex.b2b.viewmodel.DeliveryReturnViewModel
import java.math.BigDecimal
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J47/J48 rules: return limits are checked again before sending, and how resending moves a stored return's status. */
@RunWith(RobolectricTestRunner::class)
class DeliveryReturnRulesTest {

    private lateinit var standIn: BackendStandIn
    private lateinit var repository: DeliveryReturnRepository
    private val app: Context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        standIn = BackendStandIn.start()
        System.setProperty("b2b.backend.url", standIn.baseUrl())
        val tokens = standIn.issueTokens("client@example.com")
        AuthToken(app).setValue(tokens[0])
        RefreshToken(app).setValue(tokens[1])
        val service = Robolectric.buildService(CatalogDownloadService::class.java, Intent()).create().get()
        service.onStartCommand(Intent(app, CatalogDownloadService::class.java), 0, 1)
        waitUntil { service.liveData.value?.successValue == CatalogDownloadService.State.SUCCESS }
        repository = Injector.component.viewModelFactory().create(DeliveryReturnViewModel::class.java).deliveryReturnRepository
    }

    @After
    fun stop() {
        System.clearProperty("b2b.backend.url")
        runCatching { standIn.stop() }   // one test stops it early to go offline
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun <T> db(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private fun <T> await(start: ((Wish<T>) -> Unit) -> Unit): Wish<T> {
        var result: Wish<T>? = null
        start { result = it }
        waitUntil { result != null }
        return result!!
    }

    private fun returnable(ref: String, count: Int): DeliveryReturnCartProduct =
        await { repository.getReturnListAndLimitsAsDeliveryReturn(it) }.successValue!!.first { it.ref == ref }
            .apply { selectedCount = BigDecimal(count); selectedReason = "Брак" }

    private fun create(product: DeliveryReturnCartProduct) = await { repository.createPendingDeliveryReturn("", listOf(product), it) }

    private fun store(status: PendingStatus, quantity: Int): Long = db {
        repository.pendingDeliveryReturnDao.insert(PendingDeliveryReturn(timestamp = 0L, status = status, retryCount = 0,
            body = ReturnOrderBody(null, ReturnDeliveryData(7, "", listOf(ReturnProductBody("p-1001", BigDecimal(quantity), "rr-defect"))))))
    }

    private fun send(id: Long) = db { repository.sendPendingDeliveryReturnByIdDirectly(id) }

    private fun stored(id: Long) = db { repository.pendingDeliveryReturnDao.getPendingDeliveryReturnByIdDirectly(id) }

    @Test
    fun limitsAreCheckedAgainBeforeSending() {
        // beyond the limit of 2: refused before anything is stored or sent
        assertFalse(create(returnable("p-1001", 3)).ok)
        assertTrue(standIn.returns().isEmpty())

        val item = returnable("p-1001", 2)
        assertTrue(create(item).ok)
        assertEquals(PendingStatus.SUCCESS, stored(1L).status)
        // the same list again: the limit is used up, so the product is no longer returnable
        val again = create(item)
        assertEquals("Необхідно переоформити повернення, вказано неактуальні дані", again.exceptionValue?.msg)
        assertEquals(1, standIn.returns().size)
    }

    @Test
    fun resendingMovesTheStoredStatus() {
        val accepted = store(PendingStatus.FAILED, 1)
        assertTrue(send(accepted).ok)
        assertEquals(PendingStatus.SUCCESS, stored(accepted).status)

        val busy = store(PendingStatus.IN_PROGRESS, 1)
        assertFalse(send(busy).ok)
        assertEquals(PendingStatus.IN_PROGRESS, stored(busy).status)

        // one item is left within the limit: the server refuses five, the return fails with its message
        val refused = store(PendingStatus.PENDING, 5)
        assertFalse(send(refused).ok)
        assertEquals(PendingStatus.FAILED, stored(refused).status)
        assertTrue(stored(refused).error!!.contains("не більше 1"))
        assertEquals(1, stored(refused).retryCount)

        standIn.stop()
        val offline = store(PendingStatus.PENDING, 1)
        assertFalse(send(offline).ok)
        assertEquals(PendingStatus.PENDING, stored(offline).status)
        assertEquals(1, stored(offline).retryCount)
        assertEquals(1, standIn.returns().size)
    }
}
