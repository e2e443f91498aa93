/*
 * Tests DeliveryReturnRepository against the StandIn server. Creating a return reloads the return
 * limits and checks the selected products against them before anything is stored or sent.
 * Resending a stored pending return sets its status from the server's answer. Limits are changed
 * in the server's own data between calls, and a wrapped API stops the server during the send.
 * WorkManager is reset and initialized inside the test, so the queued retry work can be counted.
 */
package com.syvivex.b2b.data.repository

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import com.syvivex.b2b.data.model.DeliveryReturnCartProduct
import com.syvivex.b2b.data.model.PendingDeliveryReturn
import com.syvivex.b2b.data.model.PendingStatus
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.UserBalance
import com.syvivex.b2b.livedata.CartUpdateLiveData
import com.syvivex.b2b.network.NetworkModule
import com.syvivex.b2b.network.NetworkModule_ProvideDeliveryReturnApiFactory
import com.syvivex.b2b.network.ReturnDeliveryData
import com.syvivex.b2b.network.ReturnOrderBody
import com.syvivex.b2b.network.ReturnProductBody
import com.syvivex.b2b.network.api.DeliveryReturnApi
import com.syvivex.b2b.network.client.DeliveryReturnClient
import java.math.BigDecimal
import java.util.concurrent.Executors
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J47/J48 rules: a return is checked again against fresh limits, then sent or kept pending; a resent one takes the status of the answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryReturnRepositoryTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val standIn = StandIn(context, "client@example.com")
    /**
     * Built once from the generated provider with the StandIn's Retrofit, so a test can wrap it by
     * delegation and replace a single method.
     */
    private val api = NetworkModule_ProvideDeliveryReturnApiFactory(NetworkModule(), Provider { standIn.retrofit }).get() as DeliveryReturnApi

    /**
     * A new repository per call; the default uses the plain API.
     */
    private fun repository(api: DeliveryReturnApi = this.api) =
        DeliveryReturnRepository(standIn.db, CurrentClient(context, UserBalance(context)), DeliveryReturnClient(api), CartUpdateLiveData())

    @After
    fun close() = standIn.close()

    /**
     * Loads the returnable list with its limits and picks p-1001. It sets the count and the reason
     * keyed rr-defect, taken from that product's own reasons; getValue throws if that reason is
     * missing.
     */
    private fun returnable(repository: DeliveryReturnRepository, count: Int): List<DeliveryReturnCartProduct> {
        val product = await(repository::getReturnListAndLimitsAsDeliveryReturn).successValue!!.single { it.ref == "p-1001" }
        product.selectedCount = BigDecimal(count)
        product.selectedReason = product.reasons.getValue("rr-defect")
        return listOf(product)
    }

    /**
     * Changes the server's data in place: the limit for p-1001 under key 1001 becomes count, and
     * the next limits request sees it.
     */
    private fun lowerLimit(count: Int) =
        standIn.server.data().getAsJsonObject("return_limits").getAsJsonObject("1001").addProperty("p-1001", count)

    @Test
    fun returnIsCheckedAgainstFreshLimitsThenSentOrKeptPending() {
        // Downloads the catalogue into the database before the returnable list is read.
        standIn.downloadCatalogue()
        val repository = repository()
        val products = returnable(repository, 2)

        // The products were selected with count 2. With the limit lowered to 1, the recheck
        // refuses them and nothing reaches the server.
        lowerLimit(1)
        assertFalse(await<Boolean> { repository.createPendingDeliveryReturn("", products, it) }.ok)
        assertTrue(standIn.server.returns().isEmpty())

        // nothing was kept from the refused return: the sent one is the first row
        lowerLimit(2)
        // With the limit back at 2, the same selection passes, and is stored, sent and marked
        // SUCCESS. The order id the server received is the stored orderId.
        assertTrue(await<Boolean> { repository.createPendingDeliveryReturn("", products, it) }.ok)
        assertEquals(PendingStatus.SUCCESS, stored(1).status)
        assertEquals(stored(1).orderId, standIn.server.returns().single().getAsJsonObject("checkout_data").get("order_id").asString)

        // the limit is used up, so the product is no longer in the fresh limits at all
        val again = await<Boolean> { repository.createPendingDeliveryReturn("", products, it) }
        // The third attempt fails with an exception whose msg is compared exactly, and the server
        // still holds one return.
        assertEquals("Необхідно переоформити повернення, вказано неактуальні дані", again.exceptionValue?.msg)
        assertEquals(1, standIn.server.returns().size)

        // the connection goes between the limit check and the send: kept pending, handed to the worker
        lowerLimit(2)
        // Resetting WorkManager's statics first lets initialize set up a new instance for this
        // context with a single-thread executor.
        forgetWorkManager()
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        // Counted before the send, so the later assertion measures only the work this return
        // queues.
        val queued = WorkManager.getInstance(context).getWorkInfosByTag("PENDING_DELIVERY_RETURN").get().size
        // Every other call goes to the real api by delegation. Only sendRequest stops the server
        // before sending, so the limit check succeeds and the send then fails.
        val dropping = object : DeliveryReturnApi by api {
            override fun sendRequest(body: ReturnOrderBody) = standIn.server.stop().let { api.sendRequest(body) }
        }
        assertFalse(await<Boolean> { repository(dropping).createPendingDeliveryReturn("", products, it) }.ok)
        // The row is id 2: the refused attempts stored nothing, and row 1 is the return that was
        // sent.
        assertEquals(PendingStatus.PENDING, stored(2).status)
        // Exactly one more work item under the tag for pending delivery returns.
        assertEquals(queued + 1, WorkManager.getInstance(context).getWorkInfosByTag("PENDING_DELIVERY_RETURN").get().size)
    }

    /**
     * Stores a return of p-1001 in the given quantity with reason rr-defect for client c-1001,
     * starting at retry count 0, and returns its row id.
     */
    private fun pending(quantity: Int, status: PendingStatus = PendingStatus.PENDING): Long = bg {
        val body = ReturnOrderBody("c-1001", ReturnDeliveryData(7, "", listOf(ReturnProductBody("p-1001", BigDecimal(quantity), "rr-defect"))))
        standIn.db.pendingDeliveryReturnDao().insert(PendingDeliveryReturn(0L, status, retryCount = 0, body = body))
    }

    private fun stored(id: Long) = bg { standIn.db.pendingDeliveryReturnDao().getPendingDeliveryReturnByIdDirectly(id) }

    @Test
    fun resentReturnTakesTheStatusOfTheAnswer() {
        val repository = repository()
        // Each resend runs on the background thread and returns the repository's Wish.
        val resend = { id: Long -> bg { repository.sendPendingDeliveryReturnByIdDirectly(id) } }

        // A row already FAILED can still be resent, and this one succeeds.
        val accepted = pending(1, PendingStatus.FAILED)
        assertTrue(resend(accepted).ok)
        assertEquals(PendingStatus.SUCCESS, stored(accepted).status)

        // Quantity 5 is over the server's limit. The row becomes FAILED, its retry count goes from
        // 0 to 1, and the stored error is checked for a phrase of the answer.
        val refused = pending(5)
        assertFalse(resend(refused).ok)
        assertEquals(PendingStatus.FAILED to 1, stored(refused).let { it.status to it.retryCount })
        assertTrue(stored(refused).error!!.contains("не більше 1"))   // the server's own text

        // An IN_PROGRESS row is skipped, so the server still holds only the accepted return.
        assertFalse(resend(pending(1, PendingStatus.IN_PROGRESS)).ok)
        assertEquals(1, standIn.server.returns().size)

        // With no server, the row stays PENDING, yet its retry count still rises to 1.
        standIn.server.stop()
        val offline = pending(1)
        assertFalse(resend(offline).ok)
        assertEquals(PendingStatus.PENDING to 1, stored(offline).let { it.status to it.retryCount })
    }
}
