/*
 * Resends stored pending orders through a CartRepository built by hand from the StandIn's database
 * and Retrofit. The cart API is created through the generated factories. Each case inserts a
 * pending order, calls sendPendingOrderByIdDirectly on the background thread and reads the stored
 * row back to see which status the answer left.
 */
package com.syvivex.b2b.data.repository

import android.app.Application
import com.syvivex.b2b.data.model.PendingOrder
import com.syvivex.b2b.data.model.PendingStatus
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.FormDataHolder
import com.syvivex.b2b.data.preference.UserBalance
import com.syvivex.b2b.livedata.CartUpdateLiveData
import com.syvivex.b2b.network.CreateOrderBody
import com.syvivex.b2b.network.FormBody
import com.syvivex.b2b.network.NetworkModule
import com.syvivex.b2b.network.NetworkModule_ProvideCartApiFactory
import com.syvivex.b2b.network.ProductBody
import com.syvivex.b2b.network.client.CartApiClient_Factory
import java.math.BigDecimal
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J40: a pending order is resent, and its status follows what the server answered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartRepositoryTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val standIn = StandIn(context, "client@example.com")
    /**
     * The cart API is made by the same generated factories the app's injection uses, given the
     * StandIn's Retrofit, so its requests carry the StandIn's bearer token.
     */
    private val repository = CartRepository(
        standIn.db,
        CartApiClient_Factory(NetworkModule_ProvideCartApiFactory(NetworkModule(), Provider { standIn.retrofit })).get(),
        CartUpdateLiveData(),
        CurrentClient(context, UserBalance(context)),
        FormDataHolder(context),
        ExchangeRate(context)
    )

    /**
     * Stops the server and closes the database after every test.
     */
    @After
    fun close() = standIn.close()

    /**
     * Stores one form holding product p-1001 in the given quantity for client c-1001, and returns
     * the id insert gives the row.
     */
    private fun pending(quantity: Int, status: PendingStatus = PendingStatus.PENDING): Long = bg {
        val form = FormBody(1L, 1L, mapOf("warehouse_pickup" to "Київ"), listOf(ProductBody("p-1001", BigDecimal(quantity), null, null, null)))
        standIn.db.pendingOrderDao().insert(PendingOrder(0L, "Самовивіз", status, 0, CreateOrderBody(listOf(form), "c-1001")))
    }

    private fun resend(id: Long) = bg { repository.sendPendingOrderByIdDirectly(id) }

    private fun stored(id: Long) = bg { standIn.db.pendingOrderDao().getPendingOrderByIdDirectly(id)!! }

    @Test
    fun resentOrderTakesTheStatusOfTheAnswer() {
        val accepted = pending(1)
        assertTrue(resend(accepted).ok)
        assertEquals(PendingStatus.SUCCESS, stored(accepted).status)
        // The order number the server answered with is what is stored as orderId.
        assertEquals(standIn.server.orders().single().get("order_number").asString, stored(accepted).orderId)

        // The server refuses quantity 0: the row turns FAILED and keeps an error.
        val refused = pending(0)
        assertFalse(resend(refused).ok)
        assertEquals(PendingStatus.FAILED, stored(refused).status)
        assertNotNull(stored(refused).error)

        // A row already IN_PROGRESS is not sent at all; its status stays and the server still
        // holds just the one order.
        val busy = pending(1, PendingStatus.IN_PROGRESS)
        assertFalse(resend(busy).ok)
        assertEquals(PendingStatus.IN_PROGRESS, stored(busy).status)
        assertEquals(1, standIn.server.orders().size)

        // With the server stopped, the send gets no answer, ok is false and the row stays PENDING.
        standIn.server.stop()
        val offline = pending(1)
        assertFalse(resend(offline).ok)
        assertEquals(PendingStatus.PENDING, stored(offline).status)
    }
}
