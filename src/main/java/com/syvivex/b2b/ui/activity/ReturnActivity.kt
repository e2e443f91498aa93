/*
 * Shows the return screen as two pager tabs, one for making a return and one for history, sharing
 * a DeliveryReturnViewModel obtained in onCreate. The sync menu item and Up navigation are
 * forwarded to nullable callbacks on that view model, so their effect depends on whatever code
 * assigns them.
 */
package com.syvivex.b2b.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.syvivex.b2b.extensions.launchActivity
import com.syvivex.b2b.ui.fragment.MakeReturnFragment
import com.syvivex.b2b.ui.fragment.ReturnInvoiceFragment
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.DeliveryReturnViewModel
import ua.com.evnotia.databinding.ActivityProductBinding
import ua.com.evnotia.demo.R

class ReturnActivity : MenuBaseActivity() {
    lateinit var viewModel: DeliveryReturnViewModel
    lateinit var binding: ActivityProductBinding

    override val optionsMenuRes: Int
        get() = R.menu.menu_pattern_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelOf(AccountViewModel::class.java)

        viewModel = viewModelOf(DeliveryReturnViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_product)
        binding.itemExists = ObservableBoolean()
        binding.itemExists?.set(true)

        setSupportActionBar(binding.toolbar)

        binding.viewPager.adapter = FragmentAdapter(this@ReturnActivity, supportFragmentManager)
        // Tab labels come from the adapter's getPageTitle, in page order.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        setTitle(R.string.menu_return_invoice)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_sync_pattern -> {
                // If onUpdate was never assigned this does nothing; the item still falls through
                // to the base handler.
                viewModel.onUpdate?.invoke()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onScreenOpened() {
        sendScreen(this)
    }

    class FragmentAdapter(context: Context, fm: FragmentManager) :
            FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Lazy delegates create each fragment once per adapter, so repeated getItem calls return
         * the same instance.
         */
        private val productFragment by lazy { MakeReturnFragment() }
        private val productInfoFragment by lazy { ReturnInvoiceFragment() }

        override fun getItem(position: Int): Fragment {
            // Every position except 0 maps to the history page; getCount of 2 limits positions to
            // 0 and 1.
            return if (position == 0) productFragment else productInfoFragment
        }

        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return if (position == 0) "Оформлення" else "Історія"
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // During a later step, Up runs the view model's back callback instead of closing; with no
        // callback set, the screen simply stays open. True is returned either way.
        if (viewModel.isNextStep)
            (viewModel.onBackButtonCallback)?.invoke()
        else
            finish()

        return true
    }

    companion object {
        // Empty intent setup used when launching the return screen
        private val start: Intent.() -> Unit = {}

        fun start(context: Context) {
            // The no-op extras block launches the activity without adding anything to the intent.
            context.launchActivity<ReturnActivity>(extras = start)
        }
    }
}
