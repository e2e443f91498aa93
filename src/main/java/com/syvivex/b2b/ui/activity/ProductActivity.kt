/*
 * Shows one product's details in two tabs, the product and its info, under a toolbar with a filter
 * drawer. The product ref and type come from intent extras set by start(), or from the URI path
 * when the screen is opened by a link. The pager adapter passes both values to each tab fragment
 * through argument bundles. The repository result for the ref is observed, and a null product
 * switches the layout to a not-found label. Back closes an open drawer first, and a link-opened
 * task root returns to MainActivity.
 */
package com.syvivex.b2b.ui.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.extensions.launchActivity
import com.syvivex.b2b.extensions.singleObserveNullable
import com.syvivex.b2b.ui.ProductDrawerHelper
import com.syvivex.b2b.ui.fragment.ProductFragment
import com.syvivex.b2b.ui.fragment.ProductInfoFragment
import com.syvivex.b2b.viewmodel.AccountViewModel
import ua.com.evnotia.databinding.ActivityProductBinding
import ua.com.evnotia.demo.R

class ProductActivity : MenuBaseActivity() {

    companion object {
        fun start(context: Context, productRef: String, productType: String) {
            context.launchActivity<ProductActivity> {
                putExtra("KEY_PRODUCT_REF", productRef)
                putExtra("KEY_PRODUCT_TYPE", productType)
            }
        }
    }

    lateinit var binding: ActivityProductBinding
    lateinit var drawer: ProductDrawerHelper
    lateinit var accountViewModel: AccountViewModel

    override val optionsMenuRes = R.menu.menu_product

    override fun onBackPressed() {
        // An open drawer takes the back press, so back never leaves the screen while the drawer is
        // showing.
        if (drawer.drawer.isDrawerOpen)
            drawer.drawer.closeDrawer()
        else if (intent.data?.path != null && isTaskRoot) {
            finish()
            launchActivity<MainActivity>()
        } else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        accountViewModel = viewModelOf(AccountViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_product)
        // The flag starts true so the tabs show until the lookup reports a null product.
        binding.itemExists = ObservableBoolean()
        binding.itemExists?.set(true)

        setSupportActionBar(binding.toolbar)
        drawer = ProductDrawerHelper(this, accountViewModel)

        val productRef: String
        val productType: String

        // Opened from a link: the product ref is taken from the path
        val path = intent.data?.path
        if (path != null) {
            // The path prefix is stripped and the rest becomes the ref: "/products/123" gives
            // "123", which is all digits and so selects DEFECTIVE, while "/products/ab-1" gives
            // "ab-1" and selects SINGLE_PRODUCT.
            productRef = path.replace("/products/", "")
            productType = if (TextUtils.isDigitsOnly(productRef)) Product.ViewType.DEFECTIVE.value else Product.ViewType.SINGLE_PRODUCT.value
        } else {
            // Without a link, both extras are required, and a missing one throws and ends
            // onCreate.
            productRef = intent?.getStringExtra("KEY_PRODUCT_REF")
                    ?: throw IllegalStateException("Received null product ref")
            productType = intent?.getStringExtra("KEY_PRODUCT_TYPE")
                    ?: throw IllegalStateException("Received null product type")
        }

        // The adapter is set before setupWithViewPager so the tabs take their titles from
        // getPageTitle.
        binding.viewPager.adapter = ProductAdapter(this, supportFragmentManager, productRef, productType)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        setTitle(R.string.title_product_details)

        // A null product hides the content through itemExists and shows the not-found text; a
        // found product changes nothing here.
        accountViewModel.productRepository.getProduct(productRef).singleObserveNullable(this) { product ->
            if (product == null) {
                binding.itemExists?.set(false)
                binding.labelNoProductFound.text = getString(R.string.label_no_product_found)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opening the drawer does not consume the item; it is still passed to the base class.
        if (item.itemId == R.id.action_filter)
            drawer.drawer.openDrawer()

        return super.onOptionsItemSelected(item)
    }

    override fun onScreenOpened() {
        sendScreen(this)
    }

    /**
     * Up finishes directly and skips the back logic, so a link-opened task root does not go to
     * MainActivity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    class ProductAdapter(
        private val context: Context,
        manager: FragmentManager,
        productRef: String,
        productType: String
    ) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Lazy creation builds each fragment once per adapter, so repeated getItem calls return
         * the same instance with the same arguments.
         */
        private val productFragment by lazy {
            ProductFragment()
                    .also {
                        val args = Bundle()
                        args.putString("KEY_PRODUCT_REF", productRef)
                        args.putString("KEY_PRODUCT_TYPE", productType)
                        it.arguments = args
                    }
        }

        private val productInfoFragment by lazy {
            ProductInfoFragment()
                    .also {
                        val args = Bundle()
                        args.putString("KEY_PRODUCT_REF", productRef)
                        args.putString("KEY_PRODUCT_TYPE", productType)
                        it.arguments = args
                    }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Position 0 gets the product title and any other position gets the info title.
            return if (position == 0)
                context.getString(R.string.title_product)
            else
                context.getString(R.string.title_product_info)
        }

        override fun getItem(i: Int): Fragment {
            return if (i == 0) productFragment else productInfoFragment
        }

        /**
         * The count matches the two cases that getItem returns.
         */
        override fun getCount() = 2
    }
}
