/*
 * Checks that SelectClientService, started after a current client is set, writes the product price
 * policies again. The test writes the account row and downloads the catalogue through
 * updateCatalog. It then deletes every price policy and sets client c-1001, so a policy read after
 * success can only come from the service run. await polls the service's live data while idling the
 * main looper.
 */
package com.syvivex.b2b.service

import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.syvivex.b2b.data.repository.StandInRule
import com.syvivex.b2b.App
import com.syvivex.b2b.data.preference.CatalogUpdate
import com.syvivex.b2b.data.repository.bg
import com.syvivex.b2b.data.repository.updateCatalog
import com.syvivex.b2b.util.Wish
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J23: after a client is chosen, the service rebuilds every price policy for that client. */
@RunWith(RobolectricTestRunner::class)
class SelectClientServiceTest {

    @get:Rule val backend = StandInRule()
    private val app: Context = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        backend.signIn("manager@example.com")
        CatalogUpdate(app).catalogUpdated("old")
    }

    /**
     * Returns the first non-null value that read gives, idling the main looper between reads so
     * posted values arrive, and fails after 60 seconds.
     */
    private fun <T> await(read: () -> Wish<T>?): Wish<T> {
        val until = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun selectingAClientRebuildsItsPricePolicies() {
        val service = Robolectric.buildService(SelectClientService::class.java).create().get()
        val repository = service.repository
        // the account row a login leaves
        bg { repository.accountDao.clearInsert(repository.client.getAccount().successValue!!) }
        val downloaded = CountDownLatch(1)
        repository.updateCatalog({ downloaded.countDown() }, false)
        // await returns false on the 60 second timeout, and assertTrue then fails the test.
        assertTrue(downloaded.await(60, TimeUnit.SECONDS))
        bg {
            repository.pricePolicyDao.clearProductPrices()
            repository.currentClient.setClient(repository.clientDao.getClientsByRef("c-1001"))
        }

        service.onStartCommand(Intent(app, SelectClientService::class.java), 0, 1)
        // LOADING is skipped, so the first final state ends the wait, whether it is success or
        // not.
        val wish = await { service.liveData.value?.takeIf { it.successValue != SelectClientService.State.LOADING } }

        assertEquals(SelectClientService.State.SUCCESS, wish.successValue)
        assertNotNull(bg { repository.pricePolicyDao.getPricePolicyByProductRefDirectly("p-1001") })
    }
}
