/*
 * Drives the cart, pattern, commercial offer, checkout and pending-order screens against a backend
 * server that a per-test rule starts with the catalogue loaded. The user is signed in as a client,
 * and one test signs in again as a manager. Screens are started from a plain host activity, and
 * each following screen is built from the intent the previous one started. The cart is filled
 * through the CartRepository the screens use. Checks read the database on a worker through db,
 * poll with waitUntil, answer dialogs by title through clickYes, and inspect the orders, patterns
 * and requests the server received.
 */
package com.syvivex.b2b.ui.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CalendarView
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import backend.BackendStandIn
import com.syvivex.b2b.data.repository.StandInRule
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.syvivex.b2b.data.repository.row
import com.syvivex.b2b.data.repository.waitUntil
import com.syvivex.b2b.data.model.PendingStatus
import com.syvivex.b2b.data.repository.CartRepository
import com.syvivex.b2b.data.repository.forgetWorkManager
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.ui.dialog.CalendarDialog
import com.syvivex.b2b.ui.dialog.PriceChangeDialog
import com.syvivex.b2b.ui.fragment.FormOrderFragment
import com.syvivex.b2b.ui.fragment.PendingOrdersFragment
import com.syvivex.b2b.ui.adapter.CommercialOfferAdapter
import com.syvivex.b2b.ui.adapter.PendingOrderAdapter
import com.syvivex.b2b.ui.view.forms.FormCheckBoxView
import com.syvivex.b2b.ui.view.forms.FormView
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.CartViewModel
import com.syvivex.b2b.viewmodel.DeliveryFormViewModel
import com.syvivex.b2b.viewmodel.DeliveryViewModel
import com.syvivex.b2b.viewmodel.PatternsViewModel
import com.syvivex.b2b.viewmodel.ProductViewModel
import java.math.BigDecimal
import java.net.URI
import java.time.Duration
import java.time.LocalDate
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import ua.com.evnotia.databinding.ActivityCommercialOfferBinding
import ua.com.evnotia.demo.R

/**
 * J35–J40: cart, patterns, commercial offer, checkout and pending orders of a signed-in client with a downloaded
 * catalogue, the backend stand-in answering.
 */
@RunWith(RobolectricTestRunner::class)
class CartJobsTest {

    /**
     * A rule for each test, so each test gets its own server and data.
     */
    @get:Rule val backend = StandInRule()
    /**
     * A var delegated to the rule's server property, so assigning standIn replaces the server that
     * the rule holds.
     */
    private var standIn by backend::server
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun start() = signIn("client@example.com")

    /**
     * Signs in with withCatalogue set, so the product refs used below exist on the device.
     */
    private fun signIn(email: String) { backend.signIn(email, withCatalogue = true) }

    private fun waitUntil(condition: () -> Boolean) = waitUntil(Duration.ofMillis(20), condition = condition) // the clock moves on, as delays expect

    /** Room refuses the main thread: the checks read the database on a worker. */
    private fun <T> db(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /** The screens are started from another screen, as the app does. */
    private val host by lazy { Robolectric.buildActivity(android.app.Activity::class.java).setup().get() }

    /**
     * Builds the screen from the intent the previous screen started. Reading nextStartedActivity
     * removes that intent, so each started screen is taken once.
     */
    private inline fun <reified T : android.app.Activity> next(from: android.app.Activity = host): T =
        Robolectric.buildActivity(T::class.java, shadowOf(from).nextStartedActivity).setup().get()

    /**
     * A getter, so each use asks the injector for the view-model factory again.
     */
    private val models get() = Injector.component.viewModelFactory()
    /**
     * Lazy, so one CartRepository serves all the filling and checking within a test.
     */
    private val cartRepository: CartRepository by lazy { models.create(CartViewModel::class.java).cartRepository }
    /**
     * The signed-in user's client ref. The !! fails the test when no client is available.
     */
    private val clientRef get() = cartRepository.currentClient.availableClientRef!!

    /**
     * Adds each line in turn and waits for its callback before adding the next, so the lines are
     * written in the given order. The other amounts passed are zero.
     */
    private fun fill(vararg items: Pair<String, Int>) = items.forEach { (ref, quantity) ->
        var done = false
        cartRepository.addToCart(ref, BigDecimal(quantity), null, BigDecimal.ZERO, BigDecimal.ZERO) { done = true }
        waitUntil { done }
    }

    /** Saves the cart as a pattern of this name, as the cart's menu does, and gives its id. */
    private fun savePattern(name: String): Long {
        var saved = false
        // A false result leaves saved unset, so the wait goes on.
        cartRepository.saveCartAsPattern(name, null) { saved = it }
        waitUntil { saved }
        val patterns = models.create(PatternsViewModel::class.java).patternsRepository.patternsDao
        // Takes the first pattern with this name for the client.
        return db { patterns.getCartPatternByNameAndClientRef(name, clientRef).first().id }
    }

    private fun cartItems() = db { cartRepository.cartDao.getCartItemsDirectly(clientRef) }

    private fun openCart(): CartActivity {
        CartActivity.start(host, null)
        return next()
    }

    /** A finished swipe of a row to the left, as the list's touch helper ends it. */
    private fun RecyclerView.swipe(position: Int) {
        // ItemTouchHelper registers itself as an item decoration when attached, which is how it is
        // found here.
        val helper = (0 until itemDecorationCount).map { getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().first()
        // The callback is a private field of ItemTouchHelper, read by reflection. Calling onSwiped
        // directly skips the gesture and its animation.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper)
        (callback as ItemTouchHelper.Callback).onSwiped(row(position), ItemTouchHelper.LEFT)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The form's first page, added once the cart's deliveries are read on a worker. */
    private fun FormOrderActivity.page(): FormOrderFragment {
        waitUntil { supportFragmentManager.fragments.any { it is FormOrderFragment } }
        return supportFragmentManager.fragments.filterIsInstance<FormOrderFragment>().first()
    }

    /** The form page of delivery [deliveryId] for the cart, as the delivery choice opens it. */
    private fun openForm(deliveryId: Long): FormOrderFragment {
        // Creates the cart's deliveries for this id and waits for them before the form is opened.
        val deliveries = models.create(DeliveryViewModel::class.java).createCartDeliveries(deliveryId)
        waitUntil { deliveries.value != null }
        return Robolectric.buildActivity(FormOrderActivity::class.java).setup().get().page()
    }

    /** Answers "yes" to the dialog with [title] once it shows. */
    private fun clickYes(title: Int) {
        val found = ArrayList<View>()
        // Waits until the latest dialog is showing and a view in its window carries the title
        // text. The list is cleared on each try, so old matches do not count.
        waitUntil {
            found.clear()
            val dialog = ShadowDialog.getLatestDialog() as? MaterialDialog
            dialog?.window?.decorView?.findViewsWithText(found, app.getString(title), View.FIND_VIEWS_WITH_TEXT)
            dialog?.isShowing == true && found.isNotEmpty()
        }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Idling after the click runs what the positive answer posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun j35AddToCartThenChangeTheQuantityFromTheCart() {
        // Opens the add-to-cart screen for p-1001 from the host.
        AddToCartActivity.process(host, "p-1001", "product")
        val add = next<AddToCartActivity>()
        // The product must be loaded before the quantity is typed.
        waitUntil { add.product != null }
        add.binding.editQuantity.setText("2")
        add.binding.buttonAddToCart.performClick()
        waitUntil { add.isFinishing }
        // compareTo ignores scale, so a stored 2.00 still matches 2.
        assertEquals(0, BigDecimal(2).compareTo(cartItems().single()!!.quantity))

        val cart = openCart()
        waitUntil { cart.items.size == 1 }
        cart.binding.recyclerView.row(0).itemView.performClick()
        val edit = next<AddToCartActivity>(cart)
        // Waits until the editor shows the cart's quantity of 2.
        waitUntil { edit.binding.editQuantity.text.toString() == "2" }
        edit.binding.editQuantity.setText("5")
        edit.binding.buttonAddToCart.performClick()
        waitUntil { edit.isFinishing }
        // Still one line, now holding 5, so saving from the cart replaced the quantity and did not
        // add a line.
        assertEquals(0, BigDecimal(5).compareTo(cartItems().single()!!.quantity))
    }

    @Test
    fun j35ManagerSetsAFixedPriceInThePriceDialog() {
        // The manager's sign-in replaces the client one made in start.
        signIn("manager@example.com")
        AddToCartActivity.process(host, "p-1001", "product")
        val add = next<AddToCartActivity>()
        waitUntil { add.product != null && add.binding.buttonPriceSettings.visibility == View.VISIBLE }
        add.binding.buttonPriceSettings.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (add.supportFragmentManager.findFragmentByTag("price_change_dialog") as PriceChangeDialog).requireView()
        dialog.findViewById<View>(R.id.radioManualInput).performClick()
        // The price is typed with a comma as the decimal sign and stored as 55.5.
        dialog.findViewById<EditText>(R.id.editPrice).setText("55,5")
        dialog.findViewById<View>(R.id.buttonApply).performClick()
        add.binding.editQuantity.setText("1")
        add.binding.buttonAddToCart.performClick()
        waitUntil { add.isFinishing }
        assertEquals(0, BigDecimal("55.5").compareTo(cartItems().single()!!.manualPrice))
    }

    @Test
    fun j36CartShowsTotalsMarksBlockedBrandsSwipesAndClears() {
        var operational = false   // as the main screen fetches it on start
        models.create(AccountViewModel::class.java).accountRepository.updateOperationalData { operational = true }
        // The cart is filled only after the operational data has arrived.
        waitUntil { operational }
        fill("p-1001" to 2, "p-1003" to 1, "p-2002" to 3)
        val cart = openCart()
        // Waits for all three lines and a positive total in UAH.
        waitUntil { cart.items.size == 3 && cart.viewModel.state.sumTotalUAH.get() > 0.0 }
        // Of the three products, only p-1003 is marked blocked.
        assertEquals(listOf("p-1003"), cart.items.filter { it.isBlocked }.map { it.product().ref })
        val total = cart.viewModel.state.sumTotalUAH.get()

        // Swipes away the row of p-2002, wherever it sits in the list.
        cart.binding.recyclerView.swipe(cart.items.indexOfFirst { it.product().ref == "p-2002" })
        // The swipe deletes the line from the database, and the total then drops.
        waitUntil { cartItems().map { it?.productRef }.toSet() == setOf("p-1001", "p-1003") }
        waitUntil { cart.viewModel.state.sumTotalUAH.get() < total }

        cart.onOptionsItemSelected(RoboMenuItem(R.id.action_clear_cart))
        clickYes(R.string.dialog_title_clear_cart)
        // Clearing empties both the stored lines and the screen's hasItems flag.
        waitUntil { cartItems().isEmpty() && cart.binding.hasItems?.get() == false }
    }

    @Test
    fun j37CartSavedAsPatternIsAppliedDeletedAndSynced() {
        fill("p-1001" to 3)
        val cart = openCart()
        waitUntil { cart.items.size == 1 }
        cart.onOptionsItemSelected(RoboMenuItem(R.id.action_save_pattern))
        val dialog = ShadowDialog.getLatestDialog()
        // The name is typed into the save dialog's field and confirmed with its done button.
        dialog.findViewById<EditText>(R.id.odometerEditText).setText("Офіс")
        dialog.findViewById<View>(R.id.doneBtn).performClick()
        clickYes(R.string.dialog_title_clear_cart)   // saving offers to clear the cart
        waitUntil { cartItems().isEmpty() }

        cart.onOptionsItemSelected(RoboMenuItem(R.id.action_open_patterns))
        val list = next<PatternListActivity>(cart)
        // The list shows exactly the one saved pattern.
        waitUntil { list.adapter.dataSet.map { it.name } == listOf("Офіс") }
        list.binding.recyclerView.row(0).itemView.performClick()
        // The items screen is started for a result, so its intent is read from
        // nextStartedActivityForResult.
        val items = Robolectric.buildActivity(PatternItemsActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        waitUntil { items.adapter.itemCount == 1 }
        // On the pattern screen this button applies the pattern to the cart, once the confirmation
        // below is answered.
        items.binding.pricesCard.buttonFormOrder.performClick()
        clickYes(R.string.dialog_title_apply_pattern_to_cart)   // the pattern replaces the cart
        waitUntil { items.isFinishing }
        // The cart again holds the 3 units of p-1001 that the pattern saved.
        assertEquals(0, BigDecimal(3).compareTo(cartItems().single()!!.quantity))

        val again = Robolectric.buildActivity(PatternListActivity::class.java).setup().get()
        waitUntil { again.adapter.dataSet.size == 1 }
        // A swipe deletes the pattern, after the confirmation titled by
        // dialog_some_image_load_fail_title.
        again.binding.recyclerView.swipe(0)
        clickYes(R.string.dialog_some_image_load_fail_title)
        val patterns = again.viewModel.patternsRepository.patternsDao
        waitUntil { db { patterns.getCartPatternByNameAndClientRef("Офіс", clientRef).single().deletedAt } != null }   // kept, marked deleted
        // Sync sends the client's patterns to the server, including the one marked deleted.
        again.onOptionsItemSelected(RoboMenuItem(R.id.action_sync_pattern))
        waitUntil { standIn.patterns(clientRef).size == 1 }
        val sent = standIn.patterns(clientRef).single()
        assertEquals("Офіс", sent.get("name").asString)
        // deleted_at is sent with a value, so the server learns of the deletion.
        assertFalse(sent.get("deleted_at").isJsonNull)
        assertEquals("p-1001", sent.getAsJsonArray("data")[0].asJsonObject.get("product_ref").asString)
    }

    @Test
    fun j37PatternOpenedByItsIdRefreshesTheStockOfItsItems() {
        fill("p-1001" to 3)
        val patternId = savePattern("Офіс")
        Robolectric.buildActivity(
            PatternItemsActivity::class.java,
            Intent(app, PatternItemsActivity::class.java).putExtra("KEY_PATTERN_ID", patternId)
        ).setup()
        // Opening the items screen by pattern id asks the server for the stock of p-1001, which
        // shows in the path of a request the server received.
        waitUntil { standIn.requests().any { it.path.contains("v3.4/cabinet/balances/p-1001/") } }
    }

    /** The PDF itself is not drawn here: Robolectric has no PdfDocument (its natives leave the document closed). */
    @Test
    fun j38CommercialOfferTotalsFollowTheDiscount() {
        fill("p-1001" to 2)
        val patternId = savePattern("Пропозиція")
        val offer = Robolectric.buildActivity(
            CommercialOfferActivity::class.java,
            Intent(app, CommercialOfferActivity::class.java).putExtra("KEY_PATTERN_ID", patternId)
        ).setup().get()
        // The screen's binding is found through its root view R.id.parent, and its prices card
        // holds the sums.
        val card = DataBindingUtil.findBinding<ActivityCommercialOfferBinding>(offer.findViewById(R.id.parent))!!.pricesCard
        card.root.findViewById<View>(R.id.radioRetail).performClick()
        // Waits for a positive sum and for the progress dialog fragment to be gone.
        waitUntil { (card.sum?.get() ?: BigDecimal.ZERO).signum() > 0 && offer.supportFragmentManager.findFragmentByTag("progress-dialog")?.isAdded != true }
        // the spinner shown while the list loaded is gone with its back-stack entry, so Back leaves the screen
        assertEquals(0, offer.supportFragmentManager.backStackEntryCount)
        val list = offer.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as CommercialOfferAdapter
        // The adapter must be in retail mode, the choice just made, and hold the one line.
        waitUntil { adapter.clientPriceType == CommercialOfferAdapter.PriceTypeEnum.RETAIL && adapter.itemCount == 1 }
        list.row(0)
        val total = card.sum?.get()!!
        // Binding the same row twice must leave the total unchanged, so a rebind does not add the
        // row's sum again.
        adapter.notifyItemChanged(0)   // as scrolling binds a row again
        list.row(0)
        assertEquals(0, total.compareTo(card.sum?.get()))
        // A discount of 10 makes the discounted sum smaller than the sum and sets the discount
        // flag.
        card.saleField.editText!!.setText("10")
        waitUntil { card.sumWithDiscount?.get()!! < card.sum?.get()!! && card.isHasDiscount!!.get() }
        val screen = DataBindingUtil.findBinding<ActivityCommercialOfferBinding>(offer.findViewById(R.id.parent))!!
        // executePendingBindings clears what was pending, so a pending binding afterwards can only
        // come from the isProgress change.
        screen.executePendingBindings()
        screen.isProgress!!.set(true)
        assertTrue(screen.hasPendingBindings())   // a change of the progress flag is seen by the screen
    }

    @Test
    fun j39PickupOrderIsSentAndTheCartCleared() {
        fill("p-1001" to 1)
        val cart = openCart()
        // Waits for the account as well as the line before the order button's label is checked.
        waitUntil { cart.items.size == 1 && cart.viewModel.state.account.get() != null }
        assertEquals(app.getString(R.string.button_complete_order), cart.binding.pricesCard.buttonFormOrder.text.toString())
        cart.binding.pricesCard.buttonFormOrder.performClick()
        val selection = next<DeliverySelectionActivity>(cart)
        waitUntil { selection.adapter._items.isNotEmpty() }
        // Taps the row of delivery id 1, wherever it appears in the list.
        selection.binding.recyclerView.row(selection.adapter._items.indexOfFirst { it.id == 1L }).itemView.performClick()
        // Waits until the click has started the next screen.
        waitUntil { shadowOf(selection).peekNextStartedActivity() != null }
        val form = next<FormOrderActivity>(selection)
        val page = form.page()
        // The complete button is pressed only after the page finishes loading.
        waitUntil { page.binding.isLoading == false }
        page.binding.buttonComplete.performClick()

        waitUntil { standIn.orders().size == 1 }
        val sent = standIn.orders()[0].getAsJsonArray("checkout_data")[0].asJsonObject
        // The sent order names way 1 and warehouse pickup 1.
        assertEquals(listOf("1", "1"), listOf(sent.get("way_id").asString, sent.getAsJsonObject("form").get("warehouse_pickup").asString))
        assertEquals("p-1001", sent.getAsJsonArray("products")[0].asJsonObject.get("product_ref").asString)
        // Pending order 1 turns SUCCESS once the server has accepted it.
        waitUntil { db { cartRepository.pendingOrderDao.getPendingOrderByIdDirectly(1L) }?.status == PendingStatus.SUCCESS }
        // Confirming the success dialog closes the form, and the cart is then empty.
        clickYes(R.string.dialog_title_order_create_success)
        assertTrue(form.isFinishing)
        assertTrue(cartItems().isEmpty())
    }

    @Test
    fun j40OrderSentOfflineIsKeptPendingListedAndResent() {
        // as DeliveryReturnRepositoryTest starts it; the worker waits for a validated network, which Robolectric's is
        // not: the user resends
        forgetWorkManager()
        // WorkManager is set up again after forgetWorkManager, with a single-thread executor for
        // its work.
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        fill("p-1001" to 1)
        val page = openForm(1L)   // pickup chosen
        waitUntil { page.binding.isLoading == false }
        // The port is kept so that the next server listens where the app already sends its
        // requests.
        val port = URI(standIn.baseUrl()).port
        // With the server stopped, the order cannot be sent.
        standIn.stop()
        page.binding.buttonComplete.performClick()
        // Confirming the pending-order dialog closes the form, stores the order as PENDING and
        // empties the cart.
        clickYes(R.string.dialog_title_order_create_pending)
        assertTrue(page.requireActivity().isFinishing)
        assertEquals(PendingStatus.PENDING, db { cartRepository.pendingOrderDao.getPendingOrderByIdDirectly(1L) }?.status)
        assertTrue(cartItems().isEmpty())
        // One work item tagged PENDING_ORDER is queued to send the order later.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag("PENDING_ORDER").get().size)

        // Assigning standIn replaces the rule's server through the delegate.
        standIn = BackendStandIn.start(port)   // a new server: the app's cached token is signed in again
        backend.signIn("client@example.com")
        val pending = Robolectric.buildActivity(PendingOrdersActivity::class.java).setup().get()
        // The list inside the pending-orders fragment that the screen adds.
        val list = pending.supportFragmentManager.fragments.filterIsInstance<PendingOrdersFragment>().first().binding.recyclerView
        waitUntil { list.adapter?.itemCount == 1 }
        list.row(0).itemView.performClick()
        // Tapping the row opens the order's items, which show its one line.
        val items = next<PendingOrderItemsActivity>(pending).findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { items.adapter?.itemCount == 1 }
        (list.row(0) as PendingOrderAdapter.Holder).binding.buttonRetry.performClick()
        // Retry on the list's row asks for confirmation. After it, the order reaches the new
        // server and turns SUCCESS.
        clickYes(R.string.resend_order_dialog_message)
        waitUntil { standIn.orders().size == 1 }
        waitUntil { db { cartRepository.pendingOrderDao.getPendingOrderByIdDirectly(1L) }?.status == PendingStatus.SUCCESS }
        clickYes(R.string.dialog_title_order_create_success)
    }

    // Rule the checkout rests on: an empty cart or a line beyond stock is refused before delivery selection.
    @Test
    fun formOrderRefusesAnEmptyCartAndLinesBeyondStock() {
        val empty = openCart()
        waitUntil { empty.viewModel.state.account.get() != null }
        // checkCart refuses an empty list of lines.
        assertEquals(false, empty.viewModel.checkCart(arrayListOf()))
        // Five of p-1002 is more than the stock the server's data holds for it.
        fill("p-1002" to 5)
        val activity = openCart()
        waitUntil { activity.items.size == 1 && activity.viewModel.state.account.get() != null }
        activity.binding.pricesCard.buttonFormOrder.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No screen starts, and the view model reports the outdated-items error.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertEquals(app.getString(R.string.error_cart_has_outdated_items), activity.viewModel.exceptionLiveData.value?.getText(app))
    }

    // Nova Poshta form: the cash-recipient box switches its fields on and off; empty required fields stop the order.
    // Rule of the split by warehouse stock: what the warehouse lacks goes to delivery 3, never more than was ordered.
    @Test
    fun splitByStockPutsNoMoreThanTheOrderedQuantityOnDelivery3() {
        // Sets the first stock value of p-1002 in the server's data to -2, below zero.
        val balances = standIn.data().getAsJsonObject("catalog").getAsJsonArray("products_balances")
        balances.map { it.asJsonObject }.single { it.get("ref").asString == "p-1002" }
            .getAsJsonArray("balances")[0].asJsonObject.addProperty("value", -2)
        // Fetches the changed stock of p-1002 before the cart is filled.
        val stock = models.create(ProductViewModel::class.java).updateOddments("p-1002")
        waitUntil { stock.value != null }
        fill("p-1002" to 4)
        val form = models.create(DeliveryFormViewModel::class.java)
        // createSantehportalDeliveries(1) splits delivery 1 by stock.
        val split = form.createSantehportalDeliveries(1)
        waitUntil { split.value != null }
        val lines = db { listOf(1L, 3L).flatMap { form.deliveryRepository.deliveryDao.getDeliveryCartItems(it) } }
        // All 4 ordered units land in one line on delivery 3 and none on delivery 1. The stock of
        // -2 adds nothing beyond the 4 ordered.
        assertEquals(listOf(3L to 4), lines.map { it.deliveryId to it.quantity.toInt() })
    }

    // The rows of a line split by stock share its proceeds by quantity, so plan facts count the line once.
    @Test
    fun splitByStockSharesTheLineProceedsBetweenItsRows() {
        fill("p-1002" to 4)   // 3 in stock at the pickup warehouse
        val whole = models.create(DeliveryViewModel::class.java).createCartDeliveries(1)
        waitUntil { whole.value != null }
        val form = models.create(DeliveryFormViewModel::class.java)
        // The line's proceeds are read before the split, from the single row of delivery 1.
        val proceeds = db { form.deliveryRepository.deliveryDao.getDeliveryCartItems(1L).single().proceeds }
        val split = form.createSantehportalDeliveries(1)
        waitUntil { split.value != null }
        val lines = db { listOf(1L, 3L).flatMap { form.deliveryRepository.deliveryDao.getDeliveryCartItems(it) } }
        // With 4 ordered against 3 in stock, 3 stay on delivery 1 and 1 moves to delivery 3.
        assertEquals(listOf(3, 1), lines.map { it.quantity.toInt() })
        assertTrue(proceeds.signum() > 0)
        // The proceeds of the two rows add up exactly to those of the original line.
        assertEquals(0, proceeds.compareTo(lines.sumOf { it.proceeds }))
    }

    @Test
    fun novaPoshtaFormSwitchesRecipientFieldsAndRequiresFilledFields() {
        fill("p-1001" to 1)
        val page = openForm(3L)
        waitUntil { page.binding.isLoading == false }
        val prefs = Injector.component.formDataHolder().preferences
        // The box is found by its tag in the form that the constructor view builds.
        val box = page.binding.formConstructorView.findViewWithTag<FormCheckBoxView>("cash_recipient")
        box.binding.checkBox.isChecked = true
        // The form keeps its fields' state in preferences, under keys prefixed with delivery id 3.
        // Checking the box enables the recipient name, and unchecking it disables the phone.
        assertTrue(prefs.getBoolean("3_cash_recipient_name_is_enabled", false))
        box.binding.checkBox.isChecked = false
        assertFalse(prefs.getBoolean("3_cash_recipient_phone_is_enabled", true))

        page.binding.buttonComplete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Pressing complete with required fields empty marks the phone field, shows a dialog and
        // sends no order.
        assertTrue(page.binding.formConstructorView.findViewWithTag<FormView>("phone").hasErrors)
        assertNotNull(ShadowDialog.getLatestDialog())
        assertTrue(standIn.orders().isEmpty())
    }

    // Nova Poshta form: a recipient entered before stays when the form opens and its recipient picker is laid out.
    @Test
    fun novaPoshtaFormKeepsTheRecipientEnteredBefore() {
        fill("p-1001" to 1)
        val deliveries = models.create(DeliveryViewModel::class.java).createCartDeliveries(3L)
        waitUntil { deliveries.value != null }
        val prefs = Injector.component.formDataHolder().preferences
        // commit writes synchronously, so the values are in place before the form opens.
        prefs.edit().putString("3_cash_recipient_phone", "+38 (050) 123-45-67").putString("3_cash_recipient_surname", "Петренко").commit()   // entered on this page before
        val page = Robolectric.buildActivity(FormOrderActivity::class.java).setup().get().page()
        waitUntil { page.binding.isLoading == false && page.binding.formConstructorView.findViewWithTag<View>("paste_recipient") != null }
        // Moves the clock 200 ms, so delayed work from laying out the picker runs before the
        // values are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("+38 (050) 123-45-67", prefs.getString("3_cash_recipient_phone", null))
        assertEquals("Петренко", prefs.getString("3_cash_recipient_surname", null))
    }

    // Courier form: its required date is picked in the calendar, shown in the field and sent with the order.
    @Test
    fun j39CourierDatePickedInTheCalendarIsShownAndSent() {
        fill("p-1001" to 1)
        val page = openForm(2L)
        // Waits for recipientsData as well as for loading to end.
        waitUntil { page.binding.isLoading == false && page.binding.formConstructorView.recipientsData != null }
        fun field(id: String) = page.binding.formConstructorView.findViewWithTag<View>(id).findViewById<EditText>(R.id.editText)
        field("address").setText("Хрещатик, 1")
        field("phone").setText("+380501234567")
        field("date").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (page.childFragmentManager.findFragmentByTag("CalendarDialog") as CalendarDialog).requireView()
        val calendar = dialog.findViewById<CalendarView>(R.id.calendarView)
        // A day three days ahead, to pick in the calendar.
        val day = LocalDate.now().plusDays(3)
        // The date listener is read by reflection from the calendar's private delegate. Its months
        // count from zero, hence monthValue - 1.
        ReflectionHelpers.getField<CalendarView.OnDateChangeListener>(ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener")
            .onSelectedDayChange(calendar, day.year, day.monthValue - 1, day.dayOfMonth)   // the day the user taps
        dialog.findViewById<View>(R.id.button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The field shows the date as LocalDate.toString gives it, in year-month-day order.
        assertEquals(day.toString(), field("date").text.toString())

        page.binding.buttonComplete.performClick()
        waitUntil { standIn.orders().size == 1 }
        // The same text is sent under date in the order's form.
        assertEquals(day.toString(), standIn.orders()[0].getAsJsonArray("checkout_data")[0].asJsonObject.getAsJsonObject("form").get("date").asString)
    }
}
