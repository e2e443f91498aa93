/*
 * Shows the catalog as a tabbed ViewPager of sections, with a promotions slider banner above it
 * that MotionLayout slides open or closed, a "show all brands" checkbox that only managers see,
 * and an optional client name header. onAttach gets the view models from the activity and reads
 * the starting tab from the navigation arguments. onViewCreated then wires observers for sections,
 * promotions, the account and the current section. Banner moves share two flags:
 * isTransitionProgress is set before each move and cleared by the suspend helpers once they
 * finish, so hide-button clicks during a move are ignored. isBannerClosed decides which way the
 * next click goes, and the time the banner was hidden is kept in app preferences.
 */
package com.syvivex.b2b.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.opensooq.pluto.PlutoView
import com.syvivex.b2b.data.SearchParameters
import com.syvivex.b2b.data.enums.CatalogType
import com.syvivex.b2b.data.model.Promotion
import com.syvivex.b2b.data.model.Section
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.handleCatalogNeedUpdate
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.activity.SearchActivityArgs
import com.syvivex.b2b.ui.adapter.SliderViewAdapter
import com.syvivex.b2b.ui.dialog.PromotionListDialog
import com.syvivex.b2b.util.main
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.CategoriesGroupViewModel
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import timber.log.Timber
import ua.com.evnotia.databinding.FragmentCatalogBinding
import ua.com.evnotia.demo.R

class CatalogFragment : CatalogDownloadFragment() {

    override val layoutResId: Int = R.layout.fragment_catalog

    override val optionsMenuRes: Int = R.menu.menu_catalog

    override val isLoadOperationalData: Boolean = true

    /**
     * Comes from the activity's ViewModelProvider in onAttach, so any fragment of the same
     * activity that asks for this class gets the same instance.
     */
    lateinit var viewModel: CategoriesGroupViewModel

    /**
     * Casts the base class's binding, so it is only usable between view creation and
     * onDestroyView.
     */
    val binding: FragmentCatalogBinding
        get() = (fragmentDataBinding as FragmentCatalogBinding)

    /**
     * Built when the sections arrive in onViewCreated and set back to null in onDestroyView.
     */
    var fragmentAdapter: CatalogTypesFragmentAdapter? = null
    private lateinit var sliderAdapter: SliderViewAdapter
    /**
     * Set to true by setBannerToDefaultEndPosition and to false by
     * setBannerToDefaultStartPosition; the hide button reads it to choose opening or closing.
     */
    private var isBannerClosed = false
    /**
     * Filled by the local-storage account observer; while it is null the search action does
     * nothing.
     */
    var account: UserAccount? = null

    private var isTransitionProgress = false

    /**
     * Writes the flag into the shared state, then posts onShow so observers re-read it; postValue
     * makes this callable off the main thread and delivers the signal on the main thread.
     */
    private fun applyShowClientAvailableBrands(showClientAvailableBrands: Boolean) {
        viewModel.state.showClientAvailableBrands = showClientAvailableBrands
        viewModel.onShow.postValue(Unit)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)

        activity?.apply {

            setTitle(R.string.title_catalog)

            viewModel =
                ViewModelProvider(this, Injector.component.viewModelFactory()).get(
                    CategoriesGroupViewModel::class.java
                )

            accountViewModel =
                ViewModelProvider(this, Injector.component.viewModelFactory()).get(
                    AccountViewModel::class.java
                )
        }

        // The navArgs delegate reads this fragment's arguments when first accessed.
        val args by navArgs<CatalogFragmentArgs>()

        val catalogTypes: List<CatalogType> =
            args.catalogTypes.asList().mapNotNull { id -> CatalogType.values().find { it.id == id } }

        // Kept until the pager adapter exists, then used as the first selected page.
        startIndex = args.selectedIndex
    }

    var startIndex = 0

    override fun onDestroyView() {

        // Clearing both the pager adapter and the field drops the references to the page fragments
        // along with the view; onViewCreated builds a new adapter.
        binding.pager.adapter = null
        fragmentAdapter = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // Search opens only for an up-to-date catalog and passes the account's role and the
            // checkbox state; the item counts as handled even when account is still null.
            R.id.action_search -> with(catalogViewModel) {

                if (isCatalogUpToDate()) {
                    account?.let { account ->
                        val roleId = account.role.roleId
                        val checkBoxShowAllBrands = binding.checkBoxShowAllBrands.isChecked
                        findNavController().navigate(
                            R.id.searchActivity,
                            SearchActivityArgs(
                                SearchParameters(
                                    roleId = roleId,
                                    isShowAllProductGroup = checkBoxShowAllBrands
                                )
                            ).toBundle()
                        )
                    }
                } else {
                    context.handleCatalogNeedUpdate()
                }

                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // sliderAdapter exists only after the first promotions arrive in onViewCreated, so this
        // refresh starts with the second resume. It re-sorts the promotions, stores them and
        // redraws the slider.
        if (::sliderAdapter.isInitialized) {
            main {
                try {
                    accountViewModel.promotionsLiveData.singleObserve(
                        viewLifecycleOwner
                    ) {
                        val sortedPromotions = Promotion.sortItems(it)

                        accountViewModel.currentPromotions = sortedPromotions

                        sliderAdapter.items = sortedPromotions
                        sliderAdapter.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        viewModel.getSections().singleObserve(viewLifecycleOwner) { data ->

            fragmentAdapter =
                CatalogTypesFragmentAdapter(
                    childFragmentManager,
                    data
                )

            binding.pager.adapter = fragmentAdapter


            // setupWithViewPager takes its selected tab from the pager's current item, so the
            // start page is set first.
            this.binding.pager.setCurrentItem(startIndex)
            this.binding.tabLayout.setupWithViewPager(this.binding.pager)

            // Counts all sections, UNKNOWN ones included: 4 sections give fixed tabs across the
            // width, 5 or more give scrollable tabs.
            if (data.size < 5) {
                binding.tabLayout.tabMode = TabLayout.MODE_FIXED
            } else {
                binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            }
        }

        with(binding.checkBoxShowAllBrands) {

            // Stays hidden until the account observer finds manager rights; the box's current
            // checked value goes to the view model at once, so the state matches it before any
            // toggle.
            visibility = View.GONE
            applyShowClientAvailableBrands(isChecked)

            setOnCheckedChangeListener { _, isChecked ->
                applyShowClientAvailableBrands(isChecked)
            }
        }

        binding.hideCardView.setBackgroundResource(R.drawable.bg_only_top_corners)
        // The banner starts hidden; clicks are blocked until hideBanner clears the flag.
        isTransitionProgress = true
        main {
            hideBanner()
        }

        accountViewModel.promotionsLiveData.singleObserve(
            viewLifecycleOwner
        ) {
            val sortedPromotions = Promotion.sortItems(it)
            accountViewModel.currentPromotions = sortedPromotions
            main {
                with(binding.sliderView) {
                    sliderAdapter = SliderViewAdapter(
                        SliderViewAdapter.Builder().apply {
                            items = sortedPromotions
                        }
                    )
                    sliderAdapter.onClick = { index ->
                        PromotionListDialog().also { dialog ->
                            dialog.arguments =
                                bundleOf("ITEM_INDEX" to index)
                        }.show(parentFragmentManager, "PromotionListDialog")
                    }
                    // The slider is attached only when the remote flag allows it and at least one
                    // promotion exists; otherwise the view never gets an adapter.
                    if (accountViewModel.appStatePrefs.isBannerEnableFromRemote) {
                        if (sliderAdapter.items.isNotEmpty()) {
                            setSliderAdapter(sliderAdapter, this@CatalogFragment.viewLifecycleOwner.lifecycle)
                            setDuration(4000L)
                            setIndicatorPosition(PlutoView.IndicatorPosition.CENTER_BOTTOM)

                            // The banner is shown again once an hour has passed since it was hidden
                            val sinceBannerHiddenTime =
                                System.currentTimeMillis() - accountViewModel.appStatePrefs.bannerHiddenTime
                            // Hidden 30 minutes ago gives 1,800,000 ms, not over 3,600,000, so it
                            // stays closed; a stored time of 0 makes the elapsed value equal the
                            // current epoch millis, so it opens.
                            val isBannerShouldBeVisible =
                                sinceBannerHiddenTime > TimeUnit.HOURS.toMillis(1)
                            if (isBannerShouldBeVisible) {
                                isTransitionProgress = true
                                main {
                                    setBannerToDefaultStartPosition()
                                }
                            } else {
                                isTransitionProgress = true
                                main {
                                    setBannerToDefaultEndPosition()
                                }
                            }
                        }
                    } else {
                        Timber.i("Banner disable from remote, stop show")
                    }
                }
            }
        }
        // Each click toggles the banner unless a move is running. Opening stores 0 as the hidden
        // time so the next check treats it as long past; closing stores the current time, so the
        // banner stays closed for an hour.
        binding.hideCardView.setOnClickListener {
            if (!isTransitionProgress) {

                isTransitionProgress = true

                if (isBannerClosed) {
                    accountViewModel.appStatePrefs.bannerHiddenTime = 0
                    isTransitionProgress = true
                    main {
                        setBannerToDefaultStartPosition()
                    }
                } else {
                    accountViewModel.appStatePrefs.bannerHiddenTime = System.currentTimeMillis()
                    isTransitionProgress = true
                    main {
                        setBannerToDefaultEndPosition()
                    }
                }
            }
        }

        // Only accounts with manager permissions see the checkbox; a null account changes nothing.
        viewModel.accountRepository.getAccountFromLocalStorage().singleObserve(viewLifecycleOwner) {
            it?.let {
                account = it
                if (it.hasManagerPermissions) {
                    binding.checkBoxShowAllBrands.visibility = View.VISIBLE
                } else {
                    binding.checkBoxShowAllBrands.visibility = View.GONE
                }
            }
        }

        // When description is null, the block after the elvis is a lambda that is called at once
        // and hides both the name and its container.
        viewModel.currentClient.description?.let {
            binding.textClientName.setText(it)
            binding.textClientName.visibility = View.VISIBLE
            binding.clientNameContainer.visibility = View.VISIBLE
        } ?: {
            binding.textClientName.visibility = View.GONE
            binding.clientNameContainer.visibility = View.GONE
        }()

        viewModel.onCurrentSectionLiveData.singleObserve(viewLifecycleOwner) {

            // In the SALES section the checkbox is disabled and dimmed to half opacity; every
            // other section enables it again.
            if (it.catalogType == CatalogType.SALES) {
                with(binding.checkBoxShowAllBrands) {
                    isEnabled = false
                    alpha = 0.5f
                }
            } else {
                with(binding.checkBoxShowAllBrands) {
                    isEnabled = true
                    alpha = 1f
                }
            }
        }

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only page selection is tracked; the selected position is stored in the shared state.
            override fun onPageSelected(position: Int) {
                viewModel.state.currentPageId = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        binding.clientNameContainer.setOnClickListener {
            // Does nothing if no click callback has been set.
            viewModel.onClientClick?.invoke()
        }
    }

    /**
     * Jumps the MotionLayout to its end, then after 10 ms moves it to invisibleSet; the view?
     * lookups make each step do nothing once the view is gone.
     */
    private suspend fun hideBanner() {

        view?.findViewById<MotionLayout>(R.id.motionParent)?.setProgress(1F)
        view?.findViewById<MotionLayout>(R.id.motionParent)?.transitionToEnd()

        delay(10)

        view?.findViewById<MotionLayout>(R.id.motionParent)?.transitionToState(
            R.id.invisibleSet
        )

        isTransitionProgress = false
    }

    /**
     * Opens the banner by selecting openedTransition at full progress and running it back to the
     * start, then sets the button label to the hide text.
     */
    private suspend fun setBannerToDefaultStartPosition() {
        if (isResumed) {

            binding.motionParent.setTransition(R.id.openedTransition)
            binding.motionParent.enableTransition(R.id.openedTransition, true)

            binding.motionParent.setProgress(1F)
            binding.motionParent.transitionToStart()
        }

        delay(10)

        if (isResumed) {
            binding.hideTextButton.text = getString(R.string.hide_text)
        }
        // Both flags are reset even when the fragment is not resumed and the animation was
        // skipped, so clicks are not left blocked.
        isBannerClosed = false
        isTransitionProgress = false
    }

    /**
     * Closes the banner by resetting it to the start, then after 10 ms moving it to
     * closedFromOpenedStart, and sets the button label to the show-sales text.
     */
    private suspend fun setBannerToDefaultEndPosition() {

        if (isResumed) {
            binding.motionParent.setProgress(0F)
            binding.motionParent.transitionToStart()
        }

        delay(10)

        if (isResumed) {
            binding.motionParent.transitionToState(
                R.id.closedFromOpenedStart
            )

            binding.hideTextButton.text = getString(R.string.show_sales_text)
        }

        isBannerClosed = true
        isTransitionProgress = false
    }

    /**
     * One page per known section; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page
     * reaches the resumed state.
     */
    class CatalogTypesFragmentAdapter(fm: FragmentManager, sections: List<Section>) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        val fragments: ArrayList<Fragment> = arrayListOf()
        val sectionsToShow = arrayListOf<Section>()

        /**
         * Both lists must keep the same indexes, so UNKNOWN sections are removed from
         * sectionsToShow and get no fragment. For sections [BRAND, UNKNOWN, SALES], fragments
         * holds a brand page and a categories page, titles come from BRAND and SALES, and the
         * count is 2.
         */
        init {
            sectionsToShow.addAll(sections)

            sections.forEach { section ->
                when (section.catalogType) {
                    CatalogType.BRAND -> {
                        fragments.add(
                            BrandCatalogFragment()
                        )
                    }
                    CatalogType.SALES,
                    CatalogType.CATEGORIES,
                    CatalogType.FROM_REMOTE,
                    CatalogType.DEFECTIVE -> {
                        fragments.add(
                            CategoriesCatalogFragment().apply {
                                // bundleOf accepts the section only if Section is Parcelable or
                                // Serializable; otherwise it throws.
                                arguments = bundleOf(Pair("section", section))

                            }
                        )
                    }
                    CatalogType.UNKNOWN -> {
                        Timber.e("Unknown catalog type")
                        sectionsToShow.remove(section)
                    }
                }
            }
        }

        override fun getCount(): Int {
            // The count comes from fragments, so skipped UNKNOWN sections are never paged.
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            // Returns the instance built up front; FragmentPagerAdapter calls getItem only when
            // the fragment manager holds no fragment for that position yet.
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return sectionsToShow[position].name
        }
    }

}
