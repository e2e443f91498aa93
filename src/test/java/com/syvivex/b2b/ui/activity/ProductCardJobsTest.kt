/*
 * Robolectric tests of the product card of a user signed in with a downloaded catalogue:
 * ProductActivity with its ProductFragment and ProductInfoFragment, plus the dialogs the card
 * opens and the manager's plan-fact dialog from search. Tests start activities with intents
 * carrying a product ref and type. They poll adapters and binding observables with waitUntil while
 * server and catalogue data arrive, and idle the main looper after clicks that show dialogs.
 * Helpers find the card fragment, a freshly bound additional-info row and the open analog list.
 * photosLoadHere changes Glide's app-wide registry so photos load without a network.
 */
package com.syvivex.b2b.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.os.Looper
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.repository.row
import com.syvivex.b2b.data.repository.waitUntil
import com.syvivex.b2b.data.SearchParameters
import com.syvivex.b2b.data.enums.UserRole
import com.syvivex.b2b.ui.adapter.AdditionalInfoAdapter
import com.syvivex.b2b.ui.adapter.AnalogsAdapter
import com.syvivex.b2b.ui.adapter.GalleryAdditionalPhotoAdapter
import com.syvivex.b2b.ui.adapter.ProductPlanFactAdapter
import com.syvivex.b2b.ui.dialog.AnalogListDialog
import com.syvivex.b2b.ui.dialog.CompositionListDialog
import com.syvivex.b2b.ui.dialog.PhotoDialogFragment
import com.syvivex.b2b.ui.dialog.ProductPlanFactDialog
import com.syvivex.b2b.data.repository.StandInRule
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.ui.adapter.PriceAdapter
import com.syvivex.b2b.ui.adapter.PricePolicyAdapter
import com.syvivex.b2b.ui.fragment.ProductFragment
import com.syvivex.b2b.ui.fragment.ProductInfoFragment
import com.syvivex.b2b.viewmodel.AccountViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import ua.com.evnotia.demo.R

/**
 * J29–J34: the product card of a signed-in user with a downloaded catalogue, the backend stand-in answering.
 */
@RunWith(RobolectricTestRunner::class)
class ProductCardJobsTest {

    /**
     * Runs the backend server for each test; standIn exposes its favourites, requests and data.
     */
    @get:Rule val backend = StandInRule()
    private val standIn by backend::server
    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * withCatalogue = true stores the catalogue at sign-in, so cards can be built from local data.
     */
    private fun signIn(email: String) = backend.signIn(email, withCatalogue = true)

    /**
     * The type extra defaults to "product"; the tests also use "set" and "defective".
     */
    private fun open(ref: String, type: String = "product"): ProductActivity = Robolectric.buildActivity(
        ProductActivity::class.java,
        Intent(app, ProductActivity::class.java).putExtra("KEY_PRODUCT_REF", ref).putExtra("KEY_PRODUCT_TYPE", type)
    ).setup().get()

    /**
     * Takes the first ProductFragment attached to the activity, and throws if none is attached.
     */
    private fun ProductActivity.card() =
        supportFragmentManager.fragments.filterIsInstance<ProductFragment>().first()

    /** No image host here: Glide gets a 1×1 bitmap for every address (a failed photo can't be opened). */
    private fun photosLoadHere() = Glide.get(app).registry.prepend(String::class.java, Bitmap::class.java, object : ModelLoaderFactory<String, Bitmap> {
        override fun build(factory: MultiModelLoaderFactory) = object : ModelLoader<String, Bitmap> {
            override fun handles(model: String) = true
            override fun buildLoadData(model: String, width: Int, height: Int, options: Options) =
                ModelLoader.LoadData(ObjectKey(model), object : DataFetcher<Bitmap> {
                    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) =
                        callback.onDataReady(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
                    override fun cleanup() {}
                    override fun cancel() {}
                    override fun getDataClass() = Bitmap::class.java
                    override fun getDataSource() = DataSource.LOCAL
                })
        }
        override fun teardown() {}
    })

    /**
     * Runs the tasks posted to the main looper, such as the fragment transactions that show
     * dialogs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The card's additional-info row, bound as shown. */
    private fun ProductFragment.additionalRow() =
        (binding.recyclerViewAdditionalInfo.row(0) as AdditionalInfoAdapter.Holder).also { it.binding.executePendingBindings() }

    /** The list of the analog (or defective) dialog the card has open. */
    private fun ProductFragment.analogList(): RecyclerView =
        (parentFragmentManager.findFragmentByTag("AnalogListDialog") as AnalogListDialog).requireView().findViewById(R.id.recyclerView)

    @Test
    fun cardShowsPricesPoliciesStockCartButtonAndTogglesTheServerFavourite() {
        signIn("client@example.com")
        val card = open("p-1002").card()
        // Both the price-policy progress flag and a non-empty stock list must settle before the
        // card is checked.
        waitUntil { card.binding.isPricePolicyProgress?.get() == false && card.binding.layoutOddments.recyclerView.adapter!!.itemCount > 0 }
        assertTrue(card.binding.textName.text.startsWith("Змішувач для ванни"))
        assertTrue(card.binding.recyclerViewPricePolicy.adapter!!.itemCount > 0)
        // three price types, the sale price moved last
        val prices = card.binding.layoutPricesList.recyclerViewPrice.adapter as PriceAdapter
        // The refs are compared in order, so any change in how the list is sorted fails here.
        assertEquals(listOf("pt-purchase", "pt-retail", "625cffaf-0ebd-11eb-86e0-00155d049b47"), prices._items.map { it.ref })

        // add: the quantity screen opens; once the product is in the cart the button opens the cart
        card.binding.buttonAddToCart.performClick()
        // The add screen is built from the intent the card started, and a quantity of 2 is entered
        // on it.
        val add = Robolectric.buildActivity(AddToCartActivity::class.java, shadowOf(card.requireActivity()).nextStartedActivity).setup().get()
        add.binding.editQuantity.setText("2")
        add.binding.buttonAddToCart.performClick()
        // cartQuantity holds a Double, so 2 entered becomes 2.0.
        waitUntil { card.productViewModel.state.cartQuantity.get() == 2.0 }
        // With the product now in the cart, the same button starts CartActivity instead of the
        // quantity screen.
        card.binding.buttonAddToCart.performClick()
        assertEquals(CartActivity::class.java.name, shadowOf(card.requireActivity()).nextStartedActivity.component?.className)

        card.binding.buttonFavoriteShare.performClick()
        // Each toggle waits for both the server's favourite list and the card's isFavorite flag to
        // agree.
        waitUntil { "p-1002" in standIn.favorites("client@example.com") && card.binding.isFavorite?.get() == true }
        card.binding.buttonFavoriteShare.performClick()
        waitUntil { "p-1002" !in standIn.favorites("client@example.com") && card.binding.isFavorite?.get() == false }
    }

    @Test
    fun deepLinkOpensTheCardAndDigitsOnlyOpenAsDefective() {
        signIn("client@example.com")
        val activity = Robolectric.buildActivity(
            ProductActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://catalog.example/products/p-1002"))
        ).setup().get()
        // The ref p-1002 from the link path gives type "product", while an all-digit path such as
        // 12345 gives "defective".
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
        // p-1001 has a server page, so once the progress bar is gone the web view is shown.
        waitUntil { info.binding.progressBar.visibility == View.GONE }
        assertEquals(View.VISIBLE, info.binding.webView.visibility)
        val none = open("p-2003").supportFragmentManager.fragments.filterIsInstance<ProductInfoFragment>().first()
        waitUntil { none.binding.textNoInfo.visibility == View.VISIBLE }
        // For p-2003 the "no info" text shows and the retry button stays hidden.
        assertEquals(View.GONE, none.binding.buttonRetry.visibility)
    }

    @Test
    fun infoLinkThatNoAppOpensLeavesTheCardOpen() {
        signIn("client@example.com")
        val info = open("p-1001").supportFragmentManager.fragments.filterIsInstance<ProductInfoFragment>().first()
        // checkActivities(true) makes starting an intent that no activity resolves throw. The test
        // then requires shouldOverrideUrlLoading to return true for the link.
        shadowOf(app as android.app.Application).checkActivities(true)
        assertTrue(info.WebClient().shouldOverrideUrlLoading(info.binding.webView, "https://docs.shop.example/p-1001.pdf"))
    }

    @Test
    fun analogsRowShowsTheCountAndOpensTheListWhoseRowOpensTheAnalog() {
        signIn("manager@example.com")
        val activity = open("p-1001")
        val card = activity.card()
        // The analog count is loaded after the card opens, so the row is read only once it is 1.
        waitUntil { card.additionalAdapter.analogsCount == 1 }
        val row = card.additionalRow()
        assertEquals("1", row.binding.textQuantityAnalog.text.toString())
        row.binding.analogIcon.performClick()
        idle()
        val list = card.analogList()
        // The list must hold exactly one analog, p-1003. Its row click starts a card with that
        // ref.
        waitUntil { (list.adapter as AnalogsAdapter)._items.singleOrNull()?.ref == "p-1003" }
        list.row(0).itemView.performClick()
        assertEquals("p-1003", shadowOf(activity).nextStartedActivity.getStringExtra("KEY_PRODUCT_REF"))
        idle()

        // the defective variant on sale: counted on the card, listed, its row opens its own card
        waitUntil { card.additionalAdapter._defectiveCount == 1 }
        val again = card.additionalRow()
        assertEquals("1", again.binding.textQuantityDefective.text.toString())
        again.binding.defectiveIcon.performClick()
        idle()
        val defectives = card.analogList()
        waitUntil { (defectives.adapter as AnalogsAdapter)._items.singleOrNull()?.ref == "D-100101-1" }
        defectives.row(0).itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        // The ref and type extras are compared as a pair, so the opened card must be a defective
        // one.
        assertEquals("D-100101-1" to "defective", opened.getStringExtra("KEY_PRODUCT_REF") to opened.getStringExtra("KEY_PRODUCT_TYPE"))
    }

    // A list opened with a count the search no longer finds drops the extra placeholder rows.
    @Test
    fun analogListOpenedWithAStaleCountShowsOnlyTheAnalogsFound() {
        signIn("manager@example.com")
        val card = open("p-1001").card()
        // Opens the list for p-1001 with a count of 2, while the search finds only one analog.
        AnalogListDialog.open(card.parentFragmentManager, "p-1001", 2, false)
        idle()
        val list = card.analogList()
        waitUntil { (list.adapter as AnalogsAdapter)._items.singleOrNull()?.ref == "p-1003" }
        idle()
        // childCount of 1 shows that only the found analog remains, with no second placeholder
        // row.
        assertEquals(1, list.childCount)
    }

    @Test
    fun setRowOpensTheCompositionWithItsPartsAndAPartOpensItsCard() {
        signIn("manager@example.com")
        // p-3001 is opened with type "set", so the row offers its composition.
        val activity = open("p-3001", "set")
        val card = activity.card()
        waitUntil { card.additionalAdapter.product != null }
        card.additionalRow().binding.compositionIconOpened.performClick()
        idle()
        val dialog = card.parentFragmentManager.findFragmentByTag("CompositionListDialog") as CompositionListDialog
        // The parts come in the order p-1001 then p-1002, each with quantity 1, so row(1) is
        // p-1002.
        waitUntil { dialog.adapter._data.map { it?.ref } == listOf("p-1001", "p-1002") }
        assertEquals(mapOf("p-1001" to 1, "p-1002" to 1), dialog.adapter._itemQuantity)
        dialog.binding.recyclerView.row(1).itemView.performClick()
        assertEquals("p-1002", shadowOf(activity).nextStartedActivity.getStringExtra("KEY_PRODUCT_REF"))
    }

    @Test
    fun photoOpensTheGalleryOfMainAndAdditionalPhotosAndSharesTheLink() {
        signIn("client@example.com")
        // Registered before the card opens, so the card's first photo load already uses the 1×1
        // bitmaps.
        photosLoadHere()
        val activity = open("p-1001")
        val card = activity.card()
        // A count of "2" covers the main photo plus one additional photo.
        waitUntil { card.binding.layoutProductPhoto.labelPhotoCount.text.toString() == "2" }
        card.binding.layoutProductPhoto.imageProduct.performClick()
        idle()
        val gallery = card.childFragmentManager.findFragmentByTag("PhotoDialogFragment") as PhotoDialogFragment
        val photos = gallery.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as GalleryAdditionalPhotoAdapter
        waitUntil { photos._data.size == 2 }
        assertEquals("https://img.shop.example/products/large/1/0/100101_1.jpg", photos._data[1])
        gallery.requireView().findViewById<View>(R.id.shareImageButton).performClick()
        // The share intent wraps the real one in EXTRA_INTENT, and its text is the link. The link
        // must start with the share prefix and end with the main photo's file name.
        val link = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(link, link.startsWith("https://img.shop.example/share/") && link.endsWith("100101.jpg"))
    }

    @Test
    fun managerOpensThePlanFactOfAProductByClientFromItsSearchRow() {
        signIn("manager@example.com")
        val search = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)
            .putExtras(SearchActivityArgs(SearchParameters(roleId = UserRole.MANAGER.roleId)).toBundle())).setup().get()
        // currentList is nullable until the first page arrives, so orEmpty() lets the poll run
        // before then.
        waitUntil { search.adapter.currentList.orEmpty().any { it?.ref == "p-1001" } }
        val position = search.adapter.currentList!!.indexOfFirst { it?.ref == "p-1001" }
        // The click goes to the row's clickArea view, which opens the plan-fact dialog for the
        // product.
        search.binding.recyclerView.row(position).itemView.findViewById<View>(R.id.clickArea).performClick()
        idle()
        val dialog = search.supportFragmentManager.findFragmentByTag("ProductPlanFactDialog") as ProductPlanFactDialog
        val clients = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as ProductPlanFactAdapter
        waitUntil { clients._items.isNotEmpty() }
        // Exactly one client is expected. Its pair gives the client and its plan-fact result,
        // whose plan and fact quantities are strings.
        val (client, result) = clients._items.single()
        assertEquals("c-1001", client.ref)
        assertEquals("20", result.newPlan!!.single().quantity)
        assertEquals("10", result.newFact!!.single().quantity)
    }

    // c-1001's own price for p-1001 is the purchase type less 5 %; p-1002 has none: the region's retail
    // price, not sold to it, and so is the set holding p-1002, whose card still finishes loading.
    @Test
    fun cardPriceIsTheClientsOwnPriceTypeElseTheRegionsRetailPriceNotForSale() {
        signIn("client@example.com")
        val own = open("p-1001").card()
        val none = open("p-1002").card()
        val set = open("p-3001", "set").card()
        // none and set are waited on through their progress flags, and own through its loaded
        // policies.
        waitUntil { listOf(none, set).all { it.binding.isPricePolicyProgress?.get() == false } && own.productPricePolicyAdapter.pricePolicies.isNotEmpty() }
        assertTrue(own.productPricePolicyAdapter.pricePolicies.all {
            // compareTo is used, so 48.5 and 48.50 count as equal despite their different scales.
            it.isAvailable && it.priceName == "Закупівельна" && it.priceValue.compareTo(BigDecimal("48.5")) == 0 && it.discount.compareTo(BigDecimal(5)) == 0
        })
        // Every policy for p-1002 is unavailable and named by the region's retail type, at 79.
        assertTrue(none.productPricePolicyAdapter.pricePolicies.all { !it.isAvailable && it.priceName == "Роздрібна" && it.priceValue.compareTo(BigDecimal(79)) == 0 })
        // the unit row and the packing row each name the unit, not its ref
        val rows = none.binding.recyclerViewPricePolicy
        // Both rows, the unit one and the packing one, must carry the label "Price - шт".
        assertEquals(listOf("Price - шт", "Price - шт"), (0 until rows.adapter!!.itemCount).map { (rows.row(it) as PricePolicyAdapter.Holder).binding.labelPrice.text.toString() })
        // A signum of 0 means the set's wholesale price is zero, since it holds p-1002, which is
        // not for sale.
        assertEquals(0, set.compositionPricePolicyAdapter.wholesalePrice.signum())
    }

    // The client sees only what it may buy, so not its analog p-1003; the manager gets the client's FlowMix block here.
    @Test
    fun blockedBrandAnalogRowShowsTheBrandsNoticeAndOpensNoCard() {
        // Takes the manager and the client as the first two accounts in the server's data, in that
        // order.
        val (manager, client) = standIn.data().getAsJsonArray("accounts").map { it.asJsonObject }
        // Copies the client's blocking rules onto the manager's account, before the manager signs
        // in.
        manager.add("blocking_rules", client["blocking_rules"])
        signIn("manager@example.com")
        var stored = false // the blocked brands come with the operational data
        // The callback runs once the operational data is stored, so the card opens only with the
        // blocked brands known.
        Injector.viewModelFactory().create(AccountViewModel::class.java).accountRepository.updateOperationalData { stored = true }
        waitUntil { stored }
        val activity = open("p-1001")
        val card = activity.card()
        waitUntil { card.additionalAdapter.analogsCount == 1 }
        card.additionalRow().binding.analogIcon.performClick()
        idle()
        val list = card.analogList()
        // The single analog row must be marked as blocked.
        waitUntil { (list.adapter as AnalogsAdapter)._items.singleOrNull()?.isBlocked == true }
        list.row(0).itemView.performClick()
        // The exact notice text is matched, and no activity may start after the click.
        waitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Бренд FlowMix недоступний для вашого договору" }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    // The defective's price is the normal one less its grade's percentage (20 %), its stock is its own, and its
    // stock is asked for by its characteristic ref.
    @Test
    fun defectiveCardShowsItsOwnPriceAndStockAskedForByItsCharacteristic() {
        signIn("manager@example.com")
        val card = open("D-100101-1", "defective").card()
        // Both the price policies and the stock must have loaded before any check.
        waitUntil { card.productPricePolicyAdapter.pricePolicies.isNotEmpty() && card.productViewModel.state.oddments.get() != null }
        assertTrue(card.binding.textName.text.endsWith("D-100101-1"))
        // 38.8 is a normal price of 48.5 less 20 % (48.5 × 0.8), and every policy on the defective
        // card must carry it.
        assertTrue(card.productPricePolicyAdapter.pricePolicies.all { it.isAvailable && it.priceValue.compareTo(BigDecimal("38.8")) == 0 })
        // Stock is keyed by warehouse id as a Long: warehouse 1 holds 2.0.
        assertEquals(2.0, card.productViewModel.state.oddments.get()!!.warehouse[1L])
        // The server must have received a stock request whose path ends in the characteristic ref
        // ch-1 and 1.
        waitUntil { standIn.requests().any { it.path.endsWith("v3.4/cabinet/balances/ch-1/1") } }
    }
}
