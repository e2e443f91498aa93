package com.syvivex.b2b.ui.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import backend.BackendStandIn
import com.syvivex.b2b.data.model.PendingStatus
import com.syvivex.b2b.data.preference.AuthToken
import com.syvivex.b2b.data.preference.RefreshToken
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.service.CatalogDownloadService
import com.syvivex.b2b.ui.NavMenu
import com.syvivex.b2b.ui.adapter.DeliveryReturnFormAdapter
import com.syvivex.b2b.ui.fragment.MakeReturnFragment
import com.syvivex.b2b.viewmodel.CartViewModel
import java.math.BigDecimal
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.com.evnotia.demo.R

/** J47 and J49: making a return and the return form started by intent; the backend stand-in answering. */
@RunWith(RobolectricTestRunner::class)
class ReturnsJobsTest {

    private lateinit var standIn: BackendStandIn
    private val app: Application = RuntimeEnvironment.getApplication()
    private val models get() = Injector.component.viewModelFactory()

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

    /** Signs in, downloads the catalogue and opens the main screen. */
    private fun openMain(email: String): MainActivity {
        val tokens = standIn.issueTokens(email)
        AuthToken(app).setValue(tokens[0])
        RefreshToken(app).setValue(tokens[1])
        val service = Robolectric.buildService(CatalogDownloadService::class.java, Intent()).create().get()
        service.onStartCommand(Intent(app, CatalogDownloadService::class.java), 0, 1)
        waitUntil { service.liveData.value?.successValue == CatalogDownloadService.State.SUCCESS }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** Room refuses the main thread: the checks read the database on a worker. */
    private fun <T> db(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /** Lays the list out so its rows exist, as a screen would. */
    private fun RecyclerView.row(position: Int): RecyclerView.ViewHolder {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!
    }

    private fun openReturns(main: MainActivity): ReturnActivity {
        main.drawer.onClickListener!!(NavMenu.MENU_HISTORY_RETURNS)
        return Robolectric.buildActivity(ReturnActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun j47ReturnWithCountReasonAndCommentIsSent() {
        val main = openMain("client@example.com")
        val make = openReturns(main).supportFragmentManager.fragments.filterIsInstance<MakeReturnFragment>().first()
        waitUntil { make.adapter.items.map { it.ref }.toSet() == setOf("p-1001", "p-2002") }
        val position = make.adapter.items.indexOfFirst { it.ref == "p-1001" }
        val row = make.binding.recyclerView.row(position) as DeliveryReturnFormAdapter.Holder
        repeat(3) { row.binding.buttonPlus.performClick() }   // the third tap is beyond the limit of 2
        assertEquals(0, BigDecimal(2).compareTo(make.viewModel.state.getCount("p-1001")))

        make.binding.buttonNext.performClick()
        val reasonRow = make.binding.recyclerView.row(0) as DeliveryReturnFormAdapter.Holder
        val spinner: Spinner = reasonRow.binding.commentSpinner
        spinner.onItemSelectedListener!!.onItemSelected(spinner, spinner, 1, 1L)
        make.binding.commentEditText.setText("Пошкоджено при доставці")
        make.binding.buttonSend.performClick()

        waitUntil { standIn.returns().size == 1 }
        val sent = standIn.returns()[0].getAsJsonObject("checkout_data")
        assertEquals("Пошкоджено при доставці", sent.get("comment").asString)
        val product = sent.getAsJsonArray("products")[0].asJsonObject
        assertEquals(listOf("p-1001", "2", "rr-defect"),
            listOf(product.get("product_ref").asString, product.get("quantity").asBigDecimal.stripTrailingZeros().toPlainString(), product.get("reason_ref").asString))
        waitUntil { db { make.viewModel.deliveryReturnRepository.pendingDeliveryReturnDao.getPendingDeliveryReturnByIdDirectly(1L) }.status == PendingStatus.SUCCESS }
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    @Test
    fun j49ReturnFormStartedByIntentListsTheCart() {
        openMain("client@example.com").finish()
        val cart = models.create(CartViewModel::class.java).cartRepository
        var added = false
        cart.addToCart("p-1001", BigDecimal(2), null, BigDecimal.ZERO, BigDecimal.ZERO) { added = true }
        waitUntil { added }

        val form = Robolectric.buildActivity(DeliveryReturnFormActivity::class.java).setup().get()
        waitUntil { form.adapter.items.isNotEmpty() }
        val row = form.binding.recyclerView.row(0) as DeliveryReturnFormAdapter.Holder
        assertEquals("p-1001", row.binding.product?.ref)
        assertEquals(0, BigDecimal(2).compareTo(form.adapter.items[0].quantity))
        assertTrue(form.onSupportNavigateUp())
        assertTrue(form.isFinishing)
        assertTrue(standIn.returns().isEmpty())
    }
}
