/*
 * Robolectric tests that walk the shipment, return-invoice, make-return and pending-return
 * screens, checking both what the UI shows and what the StandInRule server records. Each test
 * signs in through the rule, usually with the catalogue, and builds MainActivity. It then moves
 * between screens by calling the drawer's click listener directly and rebuilding each activity
 * from the intent that shadowOf captured. View models come from the Injector's factory, so the
 * tests read the same repositories and DAOs the screens write to. Results arrive asynchronously,
 * so every check polls with waitUntil, and database reads go through db on a worker thread.
 */
package com.syvivex.b2b.ui.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.Spinner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.syvivex.b2b.data.repository.StandInRule
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemSwipeListener
import com.syvivex.b2b.data.repository.row
import com.syvivex.b2b.data.repository.waitUntil
import com.syvivex.b2b.data.model.PendingDeliveryReturn
import com.syvivex.b2b.data.model.PendingStatus
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.network.ReturnDeliveryData
import com.syvivex.b2b.network.ReturnOrderBody
import com.syvivex.b2b.network.ReturnProductBody
import com.syvivex.b2b.ui.NavMenu
import com.syvivex.b2b.ui.adapter.DeliveryReturnFormAdapter
import com.syvivex.b2b.ui.adapter.PendingDeliveryReturnAdapter
import com.syvivex.b2b.ui.adapter.ReturnInvoiceAdapter
import com.syvivex.b2b.ui.adapter.ShipmentAdapter
import com.syvivex.b2b.ui.fragment.MakeReturnFragment
import com.syvivex.b2b.ui.fragment.PendingDeliveryReturnsFragment
import com.syvivex.b2b.ui.fragment.ReturnInvoiceFragment
import com.syvivex.b2b.ui.fragment.ShipmentFragment
import com.syvivex.b2b.ui.getPosition
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.CartViewModel
import com.syvivex.b2b.viewmodel.ClientsViewModel
import com.syvivex.b2b.viewmodel.DeliveryReturnViewModel
import com.syvivex.b2b.viewmodel.ShipmentViewModel
import java.math.BigDecimal
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.com.evnotia.demo.R

/** J45–J49: shipments, return invoices, making a return, pending returns, the return form; the backend stand-in answering. */
@RunWith(RobolectricTestRunner::class)
class ReturnsJobsTest {

    /**
     * The rule owns the server for each test and performs sign-in; standIn delegates to its server
     * so recorded requests and return bodies can be asserted.
     */
    @get:Rule val backend = StandInRule()
    private val standIn by backend::server
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use asks the injector's component for the factory again; the view models
     * it creates share the app's repositories and database.
     */
    private val models get() = Injector.component.viewModelFactory()

    /** Signs in, downloads the catalogue, optionally picks a client (a manager's), and opens the main screen. */
    private fun openMain(email: String, clientRef: String? = null): MainActivity {
        // Sign-in comes before the activity is built, so MainActivity starts with the signed-in
        // account and a downloaded catalogue.
        backend.signIn(email, withCatalogue = true)
        if (clientRef != null) {
            // The client row is read on a worker, then made the current client before MainActivity
            // is built, so the main screen opens for that client.
            val client = db { models.create(ClientsViewModel::class.java).clientRepository.clientDao.getClientsByRef(clientRef) }
            models.create(AccountViewModel::class.java).currentClient.setClient(client)
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }


    /** Room refuses the main thread: the checks read the database on a worker. */
    private fun <T> db(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * Treats null as "not loaded yet". It keeps a permanent observer until a non-null value has
     * been seen, then removes it so the LiveData is not observed after the call.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        waitUntil { value != null }
        removeObserver(observer)
        return value!!
    }

    /**
     * The nav host's first child fragment is the screen on display; a wrong type gives null rather
     * than an exception, so callers can poll it.
     */
    private inline fun <reified T> MainActivity.shown(): T? =
        supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments?.firstOrNull() as? T

    /** The screen the activity started (a product is looked up on a worker first); others started before it are passed over. */
    private fun started(from: Activity, screen: Class<*>): Intent {
        var intent: Intent? = null
        waitUntil {
            // Drains started intents until one targets screen; intents for other screens are
            // discarded. The ?: keeps a match found on an earlier poll, and the sequence ends when
            // nextStartedActivity returns null.
            intent = intent ?: generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
            intent != null
        }
        return intent!!
    }

    /** The cart keeps a copy of the product (reserved_product), which return items are read from. */
    private fun addToCart(ref: String, count: Int) {
        var added = false
        // The callback flips added once the repository has stored the item, and waitUntil blocks
        // until then.
        models.create(CartViewModel::class.java).cartRepository.addToCart(ref, BigDecimal(count), null, BigDecimal.ZERO, BigDecimal.ZERO) { added = true }
        waitUntil { added }
    }

    private fun openReturns(main: MainActivity): ReturnActivity {
        // The menu id goes straight to the drawer's listener; the ReturnActivity intent that this
        // starts is replayed into a fully set-up activity.
        main.drawer.onClickListener!!(NavMenu.MENU_HISTORY_RETURNS)
        return Robolectric.buildActivity(ReturnActivity::class.java, started(main, ReturnActivity::class.java)).setup().get()
    }

    @Test
    fun j45ShipmentHistoryShowsTheParcelStatusAndOpensTheProduct() {
        val main = openMain("client@example.com")
        main.drawer.onClickListener!!(NavMenu.MENU_HISTORY)
        // Both are lambdas so that each poll re-reads the fragment and adapter, which may not
        // exist yet right after the menu click.
        val list = { main.shown<ShipmentFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        val adapter = { list()?.adapter as ShipmentAdapter? }
        // Waits until a realization inside some shipment carries the parcel status, which arrives
        // after the shipments themselves.
        waitUntil { adapter()?.items?.flatMap { it.realizations }?.any { it.npStatus == "Відправлення отримано" } == true }

        val shipment = list()!!.row(0) as ShipmentAdapter.Holder
        assertEquals("Z-000071", shipment.binding.textCode.text.toString())
        val realization = shipment.binding.recyclerView.row(0).itemView
        assertEquals("Відправлення отримано", realization.findViewById<android.widget.TextView>(R.id.textNPStatus).text.toString())
        // The shipment is also stored in the DAO, and only that code is present.
        val stored = models.create(ShipmentViewModel::class.java).shipmentsRepository.shipmentDao.getShipments().await()
        assertEquals(listOf("Z-000071"), stored.map { it.code })
        assertTrue(standIn.requests().any { it.path.endsWith("cabinet/shipments/c-1001") })
        // A json/ request is expected whose body contains this number, alongside the shipments
        // request for the client.
        assertTrue(standIn.requests().any { it.path.endsWith("json/") && it.body.contains("20450000000001") })

        // The product list of a realization is opened first; only then is its first product row
        // clicked, which starts ProductActivity with the product ref.
        realization.findViewById<View>(R.id.labelProducts).performClick()
        realization.findViewById<RecyclerView>(R.id.recyclerView).row(0).itemView.performClick()
        assertEquals("p-1001", started(main, ProductActivity::class.java).getStringExtra("KEY_PRODUCT_REF"))
    }

    @Test
    fun j46ReturnInvoiceHistoryListsTheClientsReturnsAndOpensTheProduct() {
        val main = openMain("manager@example.com", clientRef = "c-1001")
        val returns = openReturns(main)
        // Page 1 of the pager is the invoice history; the fragment is found among the activity's
        // fragments rather than by tag.
        returns.binding.viewPager.currentItem = 1
        val history = returns.supportFragmentManager.fragments.filterIsInstance<ReturnInvoiceFragment>().first()
        waitUntil { history.adapter._items.isNotEmpty() }

        val invoice = history.binding.recyclerView.row(0) as ReturnInvoiceAdapter.Holder
        assertEquals("ПВ-000012", invoice.binding.textCode.text.toString())
        // The fetched invoice is stored as well as shown.
        assertEquals(listOf("ПВ-000012"), history.viewModel.shipmentsRepository.shipmentDao.getReturnInvoices().await().map { it.code })
        assertTrue(standIn.requests().any { it.path.endsWith("new-return-invoices/1001") })

        invoice.binding.labelProducts.performClick()
        invoice.binding.recyclerView.row(0).itemView.performClick()
        assertEquals("p-2002", started(history.requireActivity(), ProductActivity::class.java).getStringExtra("KEY_PRODUCT_REF"))
    }

    @Test
    fun j47ReturnWithCountReasonAndCommentIsSent() {
        val main = openMain("client@example.com")
        val make = openReturns(main).supportFragmentManager.fragments.filterIsInstance<MakeReturnFragment>().first()
        // The order of the rows is not assumed, so the row for p-1001 is located by ref.
        waitUntil { make.adapter.items.map { it.ref }.toSet() == setOf("p-1001", "p-2002") }
        val position = make.adapter.items.indexOfFirst { it.ref == "p-1001" }
        val row = make.binding.recyclerView.row(position) as DeliveryReturnFormAdapter.Holder
        repeat(3) { row.binding.buttonPlus.performClick() }   // the third tap is beyond the limit of 2
        // compareTo is used so that 2 and 2.00 count as equal, which equals would not.
        assertEquals(0, BigDecimal(2).compareTo(make.viewModel.state.getCount("p-1001")))

        assertEquals("Далі", make.binding.buttonNext.text.toString())
        // Next moves the form to the reason step; the row at position 0 then holds the reason
        // spinner.
        make.binding.buttonNext.performClick()
        val reasonRow = make.binding.recyclerView.row(0) as DeliveryReturnFormAdapter.Holder
        val spinner: Spinner = reasonRow.binding.commentSpinner
        // The listener is called directly with position 1, which the test expects to map to the
        // reason ref rr-defect in the sent body.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, spinner, 1, 1L)
        make.binding.commentEditText.setText("Пошкоджено при доставці")
        make.binding.buttonSend.performClick()

        waitUntil { standIn.returns().size == 1 }
        val sent = standIn.returns()[0].getAsJsonObject("checkout_data")
        assertEquals("Пошкоджено при доставці", sent.get("comment").asString)
        val product = sent.getAsJsonArray("products")[0].asJsonObject
        // stripTrailingZeros turns a quantity sent as 2.0 into "2", so the comparison does not
        // depend on scale.
        assertEquals(listOf("p-1001", "2", "rr-defect"),
            listOf(product.get("product_ref").asString, product.get("quantity").asBigDecimal.stripTrailingZeros().toPlainString(), product.get("reason_ref").asString))
        // The return is first stored as a pending record; the test expects it to have id 1 and to
        // be marked SUCCESS once the server accepts it.
        waitUntil { db { make.viewModel.deliveryReturnRepository.pendingDeliveryReturnDao.getPendingDeliveryReturnByIdDirectly(1L) }.status == PendingStatus.SUCCESS }
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    @Test
    fun j47SendWithNoProductGivenACountSendsNoReturn() {
        val main = openMain("client@example.com")
        val make = openReturns(main).supportFragmentManager.fragments.filterIsInstance<MakeReturnFragment>().first()
        waitUntil { make.adapter.items.isNotEmpty() }
        make.binding.buttonNext.performClick()
        // The dialog shown before Send is kept so that only a dialog appearing afterwards is
        // accepted.
        val before = ShadowDialog.getLatestDialog()
        make.binding.buttonSend.performClick()
        waitUntil { ShadowDialog.getLatestDialog().let { it !== before && it is com.afollestad.materialdialogs.MaterialDialog } }
        // No checkout request reaches the server when no product has a count.
        assertTrue(standIn.requests().none { it.path.endsWith("return_invoice/checkout") })
    }

    @Test
    fun j48PendingReturnsAreListedOpenedResentAndSwipedAway() {
        val main = openMain("client@example.com")   // first: the app's network keeps the token it read when built
        // The items screen opened later is expected to list one product from these pending
        // returns.
        addToCart("p-1001", 1)
        val dao = models.create(DeliveryReturnViewModel::class.java).deliveryReturnRepository.pendingDeliveryReturnDao
        // Inserts a pending return directly into the DAO with one p-1001 line and returns the new
        // row's id, so the rows can be matched later.
        fun store(orderId: Int) = db {
            dao.insert(PendingDeliveryReturn(timestamp = System.currentTimeMillis(), status = PendingStatus.PENDING, retryCount = 0,
                body = ReturnOrderBody(null, ReturnDeliveryData(orderId, "", listOf(ReturnProductBody("p-1001", BigDecimal.ONE, "rr-defect"))))))
        }
        val resent = store(11)
        val swiped = store(12)
        // The pending-returns drawer entry appears only once pending rows exist, so the test waits
        // for it before clicking.
        waitUntil { main.drawer.drawer.getPosition(NavMenu.MENU_PENDING_DELIVERY_RETURNS) != -1 }
        main.drawer.onClickListener!!(NavMenu.MENU_PENDING_DELIVERY_RETURNS)
        val fragment = { main.shown<PendingDeliveryReturnsFragment>() }
        waitUntil { fragment()?.adapter?.dataSet?.size == 2 }
        val list = fragment()!!.requireView().findViewById<DragDropSwipeRecyclerView>(R.id.recyclerView)

        // The row is found by id because the adapter's order is not assumed.
        val resentRow = list.row(fragment()!!.adapter.dataSet.indexOfFirst { it.id == resent }) as PendingDeliveryReturnAdapter.Holder
        resentRow.itemView.performClick()
        val items = Robolectric.buildActivity(PendingDeliveryReturnItemsActivity::class.java, started(main, PendingDeliveryReturnItemsActivity::class.java)).setup().get()
        waitUntil { items.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 1 }

        // Retry sends the stored body; exactly one return must reach the server, and that row
        // turns SUCCESS.
        resentRow.binding.buttonRetry.performClick()
        waitUntil { standIn.returns().size == 1 }
        waitUntil { db { dao.getPendingDeliveryReturnByIdDirectly(resent) }.status == PendingStatus.SUCCESS }

        // DragDropSwipeRecyclerView keeps its listener in a private field; reflection reads it so
        // a swipe can be fired without touch gestures.
        val swipe = DragDropSwipeRecyclerView::class.java.getDeclaredField("swipeListener").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (swipe.get(list) as OnItemSwipeListener<Any>).onItemSwiped(OnItemSwipeListener.SwipeDirection.RIGHT_TO_LEFT,
            fragment()!!.adapter.dataSet.first { it.id == swiped })
        // The list must end up empty: the swiped row is removed, and the row that succeeded is no
        // longer listed.
        waitUntil { fragment()!!.adapter.dataSet.isEmpty() }
        // The swipe sends nothing further, so the server still holds the one resent return.
        assertEquals(1, standIn.returns().size)
        // With no pending rows left, the drawer entry disappears again.
        waitUntil { main.drawer.drawer.getPosition(NavMenu.MENU_PENDING_DELIVERY_RETURNS) == -1 }
    }

    @Test
    fun j49ReturnFormStartedByIntentListsTheCart() {
        // Only the signed-in state and catalogue are needed, so the main screen is closed right
        // away.
        openMain("client@example.com").finish()
        addToCart("p-1001", 2)

        // Built with no extras; the form fills itself from the cart.
        val form = Robolectric.buildActivity(DeliveryReturnFormActivity::class.java).setup().get()
        waitUntil { form.adapter.items.isNotEmpty() }
        val row = form.binding.recyclerView.row(0) as DeliveryReturnFormAdapter.Holder
        assertEquals("p-1001", row.binding.product?.ref)
        assertEquals(0, BigDecimal(2).compareTo(form.adapter.items[0].quantity))
        // Up navigation reports it was handled, finishes the form and sends no return.
        assertTrue(form.onSupportNavigateUp())
        assertTrue(form.isFinishing)
        assertTrue(standIn.returns().isEmpty())
    }

    @Test
    fun j46ReturnInvoiceLineShowsItsSumNotItsPrice() {
        openMain("manager@example.com", clientRef = "c-1001")
        val returns = models.create(DeliveryReturnViewModel::class.java).deliveryReturnRepository
        var items: List<com.syvivex.b2b.data.model.DeliveryReturnCartProduct>? = null
        // Loads the returnable products with their limits through the callback; successValue is
        // read as the list.
        returns.getReturnListAndLimitsAsDeliveryReturn { items = it.successValue }
        waitUntil { items != null }
        val line = items!!.first { it.ref == "p-1001" }.apply { selectedCount = BigDecimal(2); selectedReason = reasons["rr-defect"] }
        var sent = false
        // An empty comment and one line with count 2 are enough to create and send a pending
        // return.
        returns.createPendingDeliveryReturn("", listOf(line)) { sent = it.ok }
        waitUntil { sent }

        val shipments = models.create(ShipmentViewModel::class.java)
        // Awaiting the fetch makes the invoices reload before the DAO is read.
        shipments.fetchReturnInvoice.await()
        // Quantity is stored as a string, so the sent line is picked by "2".
        val product = shipments.shipmentsRepository.shipmentDao.getReturnInvoices().await().flatMap { it.products }.single { it.quantity == "2" }
        // For the 2 units, the stored sum must equal price × 2 (for example 150 × 2 = 300), so the
        // line shows its total and not its unit price.
        assertEquals(0, (product.price * BigDecimal(2)).compareTo(product.sum))
    }
}
