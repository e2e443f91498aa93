/*
 * Shows plan-versus-fact figures in a tabbed pager with one page per PlanFactType, and builds the
 * pager only after the stored account has been read off the main thread. At startup it asks the
 * view model whether the catalog is stale. If it is, the user must either download it, which leads
 * to a full restart, or leave. Otherwise the first update runs, but only if none has run before.
 * The nested adapter maps page positions to type ids and swaps the TODAY slot for CURRENT_CLIENT
 * on region-director-like accounts. Its page count grows by one when a current client ref exists.
 */
package com.syvivex.b2b.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.syvivex.b2b.data.enums.PlanFactType
import com.syvivex.b2b.extensions.launchActivity
import com.syvivex.b2b.extensions.makeCustomToast
import com.syvivex.b2b.extensions.makeCustomToastWithMargin
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.service.CatalogDownloadService
import com.syvivex.b2b.ui.dialog.DateRangeDialog
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.ui.fragment.PlanFactFragment
import com.syvivex.b2b.util.io
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.PlanFactViewModel
import ua.com.evnotia.databinding.ActivityPlanFactBinding
import ua.com.evnotia.demo.R

class PlanFactActivity: MenuBaseActivity() {

    lateinit var binding: ActivityPlanFactBinding
    lateinit var accountViewModel: AccountViewModel
    lateinit var planFactViewModel: PlanFactViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        accountViewModel = viewModelOf(AccountViewModel::class.java)
        planFactViewModel = viewModelOf(PlanFactViewModel::class.java)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_plan_fact)
        binding.isLoading = ObservableBoolean()
        binding.isLoading?.set(false)
        binding.state = planFactViewModel.state

        setTitle(R.string.title_plan_fact)
        setSupportActionBar(binding.toolbar)

        // Read once here and captured by the lambda below, so the pager layout reflects the client
        // selected at creation time.
        val currentClientRef = accountViewModel.currentClient._ref

        // The DAO read runs on the io block and every view change goes back through runOnUiThread;
        // if no account is stored, the pager never gets an adapter.
        io {
            val account = accountViewModel.accountRepository.dao.getAccountDirectly()
            account?.let { userAccount ->
                runOnUiThread {
                    with(binding) {
                        viewPager.adapter = PlanFactFragmentsAdapter(this@PlanFactActivity,
                            supportFragmentManager, currentClientRef, userAccount.isLikeRegionDirector())
                        tabLayout.setupWithViewPager(binding.viewPager)
                        // This repeats the adapter's getCount formula minus one, so every page
                        // other than the visible one stays loaded; with N types, a client ref and
                        // a non-director account, the count is N and the limit is N-1.
                        viewPager.offscreenPageLimit = PlanFactType.values().size -1 +
                                (if (currentClientRef != null) 1 else 0) -
                                (if (userAccount.isLikeRegionDirector()) 1 else 0) -
                                1
                        // Page positions equal enum ids, so the CURRENT_CLIENT id is used directly
                        // as the page index to open the client's page first.
                        if (currentClientRef != null) {viewPager.currentItem = PlanFactType.CURRENT_CLIENT.id}
                    }
                }
            }
        }

        binding.selectedDateRange.setOnClickListener {
            // A null range means the view model has not loaded data yet, so the dialog would have
            // nothing to edit.
            if (planFactViewModel.state.selectedDateRange.get() == null) {
                val errorToastMsg = getString(R.string.plan_fact_activity_data_not_ready)
                makeCustomToast(this, errorToastMsg)
            } else {
                DateRangeDialog().show(supportFragmentManager, "DateRangeDialog")
            }
        }

        // A stale catalog blocks the screen: the dialog cannot be cancelled, and both answers
        // either leave the screen or restart it.
        singleObserve(planFactViewModel.isNeedUpdateCatalog(), this) { needUpdatePlanFact ->
            if (needUpdatePlanFact) {
                // Предлагаем пользователю обновить прайс, иначе выходим из активити
                Dialogs.simpleDialog(
                    context = this,
                    title = R.string.dialog_title_need_update_catalog,
                    message = R.string.dialog_message_need_update_catalog,
                    positiveText = R.string.dialog_yes,
                    negativeText = R.string.dialog_no,
                    positiveCallback = {
                        CatalogDownloadService.start(this)
                        singleObserve(catalogViewModel.catalogDownloadDoneLiveData, this) { isDone  ->
                            if (isDone) {
                                makeCustomToast(applicationContext, "Загрузка")
                                // Перезапуск активити после загрузки прайса
                                val intent = Intent(baseContext, PlanFactActivity::class.java)
                                // NEW_TASK is required because the intent is started from
                                // baseContext rather than from the activity itself.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                                finish()
                                // Ends the whole process right after the new instance is
                                // requested, so all in-memory state, including the old view
                                // models, is discarded.
                                Runtime.getRuntime().exit(0)
                            } else {
                                finish()
                            }
                        }
                   },
                    negativeCallback = { finish() },
                    cancelable = false
                )
            } else {
                // A lastUpdate of zero is taken to mean plan-fact data was never fetched, so the
                // first update runs only in that case and later openings reuse the existing data.
                if (planFactViewModel.planFactUpdate.lastUpdate == 0L) planFactViewModel.update()
            }
        }

        singleObserve(planFactViewModel.updateLiveData, this) { updateResult ->
            if (updateResult) {
                val toastText = getString(R.string.plan_fact_activity_update_done)
                makeCustomToastWithMargin(this, toastText)
                // Signals observers of refreshLiveData only on success; a failed update shows its
                // toast and posts nothing.
                planFactViewModel.refreshLiveData.postValue(true)
            } else {
                val toastText = getString(R.string.plan_fact_activity_update_fail)
                makeCustomToastWithMargin(this, toastText)
            }
        }
    }

    override fun onScreenOpened() {
        sendScreen(this)
    }

    /**
     * Up navigation just closes this screen instead of navigating to a parent.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * The position-to-type mapping must match the title mapping in getPageTitle, and getCount
     * limits which positions are ever requested.
     */
    class PlanFactFragmentsAdapter(activity: PlanFactActivity,
                                   manager: FragmentManager,
                                   val currentClientRef: String?,
                                   val isRegionDirector: Boolean
    ) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Kept only to reach the string-array resources for tab titles.
         */
        val context: Context = activity

        override fun getItem(position: Int): Fragment {
            return when (position) {
                PlanFactType.CLIENT.id-> PlanFactFragment.instance(PlanFactType.CLIENT)
                PlanFactType.CATEGORY.id -> PlanFactFragment.instance(PlanFactType.CATEGORY)
                // For region-director-like accounts the count drops by one, and this slot shows
                // the current client's page instead of TODAY.
                PlanFactType.TODAY.id ->
                    if (isRegionDirector) {
                        PlanFactFragment.instance(PlanFactType.CURRENT_CLIENT)
                    } else {
                        PlanFactFragment.instance(PlanFactType.TODAY)
                    }
                PlanFactType.CURRENT_CLIENT.id -> PlanFactFragment.instance(PlanFactType.CURRENT_CLIENT)
                else -> {PlanFactFragment.instance(PlanFactType.CURRENT_CLIENT)}
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                // The title array is indexed by type id, so its order must match the enum ids;
                // each call reloads the array from resources.
                PlanFactType.CLIENT.id -> context.resources.getStringArray(R.array.plan_fact_types_title)[PlanFactType.CLIENT.id]
                PlanFactType.CATEGORY.id -> context.resources.getStringArray(R.array.plan_fact_types_title)[PlanFactType.CATEGORY.id]
                PlanFactType.TODAY.id ->
                    if (isRegionDirector) {
                        context.resources.getStringArray(R.array.plan_fact_types_title)[PlanFactType.CURRENT_CLIENT.id]
                    } else {
                        context.resources.getStringArray(R.array.plan_fact_types_title)[PlanFactType.TODAY.id]
                    }
                PlanFactType.CURRENT_CLIENT.id -> context.resources.getStringArray(R.array.plan_fact_types_title)[PlanFactType.CURRENT_CLIENT.id]
                else -> ""
            }
        }

        override fun getCount(): Int {
            // Starts from the type count minus one and adds one for a client ref; a
            // region-director-like account removes one. With N types, a client ref and a director
            // account, this gives N-1 pages.
            return PlanFactType.values().size -1 +
                    (if (currentClientRef != null) 1 else 0) -
                    (if (isRegionDirector) 1 else 0)
        }
    }

    companion object {
        /**
         * Passes no extras, so the screen always starts from the account and client state stored
         * in the view models.
         */
        fun start (context: Context) {
            launchActivity(context, PlanFactActivity::class, null) { }
        }
    }

}
