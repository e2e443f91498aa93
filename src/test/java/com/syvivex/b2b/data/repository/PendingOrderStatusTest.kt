package com.syvivex.b2b.data.repository

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.syvivex.b2b.data.model.PendingOrder
import com.syvivex.b2b.data.model.PendingStatus
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.network.CreateOrderBody
import com.syvivex.b2b.network.FormBody
import com.syvivex.b2b.network.ProductBody
import com.syvivex.b2b.viewmodel.PendingOrderViewModel
import java.math.BigDecimal
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import backend.BackendStandIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J40 rules: how resending a stored order moves its status, the backend stand-in answering. */
@RunWith(RobolectricTestRunner::class)
class PendingOrderStatusTest {

    @get:Rule val backend = StandInRule()
    private var standIn by backend::server
    private lateinit var repository: CartRepository
    private val app: Context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend.signIn("client@example.com")
        repository = Injector.component.viewModelFactory().create(PendingOrderViewModel::class.java).cartRepository
    }

    /** Room refuses the main thread: the database and the sending run on a worker. */
    private fun <T> db(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private fun send(id: Long) = db { repository.sendPendingOrderByIdDirectly(id) }

    private fun store(status: PendingStatus, wayId: Long = 1L): Long = db { repository.pendingOrderDao.insert(
        PendingOrder(
            System.currentTimeMillis(), "Самовивіз", status, 0,
            CreateOrderBody(
                listOf(FormBody(1L, wayId, mapOf("warehouse_pickup" to "wh-kyiv-1"),
                    listOf(ProductBody("p-1001", BigDecimal.ONE, null, null, null)))),
                "c-1001"
            )
        )
    ) }

    private fun statusOf(id: Long) = db { repository.pendingOrderDao.getPendingOrderByIdDirectly(id)!! }

    @Test
    fun acceptedOrderBecomesSuccessWithTheServerNumber() {
        val id = store(PendingStatus.FAILED)
        assertTrue(send(id).ok)
        assertEquals(PendingStatus.SUCCESS, statusOf(id).status)
        assertEquals(standIn.orders()[0].get("order_number").asString, statusOf(id).orderId)
    }

    @Test
    fun orderInProgressIsNotSentTwice() {
        val id = store(PendingStatus.IN_PROGRESS)
        assertFalse(send(id).ok)
        assertEquals(PendingStatus.IN_PROGRESS, statusOf(id).status)
        assertTrue(standIn.orders().isEmpty())
    }

    @Test
    fun refusedOrderFailsWithTheServerTextAndLostConnectionStaysPending() {
        val refused = store(PendingStatus.PENDING, wayId = 99L)
        assertFalse(send(refused).ok)
        assertEquals(PendingStatus.FAILED, statusOf(refused).status)
        assertNotNull(statusOf(refused).error)

        val offline = store(PendingStatus.PENDING)
        standIn.stop()
        assertFalse(send(offline).ok)
        assertEquals(PendingStatus.PENDING, statusOf(offline).status)
        standIn = BackendStandIn.start()
    }
}
