/*
 * Shows one order form page for each delivery in the cart, using a ViewPager. The delivery ids
 * loaded from the DAO become a FormFragmentAdapter, whose pages are FormOrderFragments that each
 * get a delivery id and a last-page flag. Selecting a page sets the toolbar title to that
 * delivery's name. nextPage moves forward one page. Back moves back one page, and on the first
 * page it asks the user to confirm leaving, because the data will not be saved.
 */
package com.syvivex.b2b.ui.activity

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.ui.fragment.FormOrderFragment
import com.syvivex.b2b.viewmodel.DeliveryViewModel

import ua.com.evnotia.databinding.ActivityFormOrderBinding
import ua.com.evnotia.demo.R

class FormOrderActivity : BaseActivity(), FormOrderActivityInterface {
    lateinit var binding: ActivityFormOrderBinding
    lateinit var viewModel: DeliveryViewModel

    override fun onScreenOpened() {
        sendScreen(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModelOf()
        binding = bindContentView(R.layout.activity_form_order)

        setSupportActionBar(binding.toolbar)
        setTitle(R.string.title_form_order)

        // With no cart deliveries, no adapter is set and the pager stays empty. The first title is
        // set here, because selecting the first page does not fire onPageSelected.
        viewModel.deliveryRepository.deliveryDao.getCartDeliveryIds().singleObserve(this) {
            if (it.isNotEmpty()) {
                binding.viewPager.adapter =
                    FormFragmentAdapter(
                        supportFragmentManager,
                        it
                    )
                updateTitle(0)
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateTitle(position)
            }
        })
    }

    private fun updateTitle(position: Int) {
        // The adapter is set before any page is shown, so page changes only reach this method once
        // it exists.
        val adapter = binding.viewPager.adapter as FormFragmentAdapter
        if (adapter.deliveryIds.isNotEmpty()) {
            val deliveryId = adapter.deliveryIds[position]
            // The title is set when the lookup returns. If no delivery has that id, the previous
            // title is kept.
            viewModel.deliveryRepository.deliveryDao.getDeliveryById(deliveryId).singleObserve(this) {
                if (it != null)
                    title = it.name
            }
        }
    }
    override fun nextPage() {
        val isLastPage = binding.viewPager.currentItem >= binding.viewPager.adapter!!.count
        if (!isLastPage) {
            binding.viewPager.currentItem = binding.viewPager.currentItem+1
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Leaving from the first page needs confirmation. finish runs only from the positive
        // button, and cancelling keeps the form open.
        if (binding.viewPager.currentItem == 0) {
            Dialogs.simpleDialog(this, R.string.dialog_title_form_order_exit, R.string.dialog_message_data_not_be_saved, positiveText = R.string.dialog_yes, negativeText = R.string.dialog_no, positiveCallback = { finish() })
        } else {
            if (binding.viewPager.currentItem > 0) {
                // On later pages, Back steps to the previous page instead of closing the screen.
                binding.viewPager.currentItem = binding.viewPager.currentItem - 1
            }
        }
    }

    /**
     * The state adapter keeps only the current page's fragment resumed. Pages that leave the
     * screen can be destroyed and built again later through getItem.
     */
    class FormFragmentAdapter(manager: FragmentManager, val deliveryIds: List<Long>): FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return deliveryIds.size
        }

        override fun getItem(position: Int): Fragment {
            val deliveryId = deliveryIds[position]
            // For example, with three ids only position 2 gets true, which tells that fragment it
            // holds the final form.
            val isLast = position == deliveryIds.size-1
            val fragment = FormOrderFragment()
            val args = Bundle()
            args.putLong("KEY_DELIVERY_ID", deliveryId)
            args.putBoolean("KEY_IS_LAST_PAGE", isLast)
            fragment.arguments = args
            return fragment
        }

    }

}
