/*
 * Base class for this app's activities. It applies the saved language to the configuration and
 * base context, and sends the user to the PIN screen on resume when the shared flag asks for it.
 * It keeps the view models created through viewModelOf so their state is written to and read from
 * the instance bundle. It also reacts to catalog download and client selection states from one
 * CatalogViewModel with a snackbar, progress dialogs and result dialogs. onCreate must run before
 * openCart or sendScreen, because both use the lateinit catalogViewModel.
 */
package com.syvivex.b2b.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.syvivex.b2b.App
import com.syvivex.b2b.LifecycleManager
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.exception.HandledException
import com.syvivex.b2b.extensions.handleCatalogNeedUpdate
import com.syvivex.b2b.util.LocaleUtil.Companion.setLocaleFromSettings
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.extensions.singleObserveNullable
import com.syvivex.b2b.service.CatalogDownloadService
import com.syvivex.b2b.service.SelectClientService
import com.syvivex.b2b.ui.biometry.PinCodeMonoActivity
import com.syvivex.b2b.ui.dialog.CatalogDownloadProgressDialog
import com.syvivex.b2b.ui.dialog.ClientSelectProgressDialog
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.ui.dialog.ProgressDialogFragment
import com.syvivex.b2b.util.analytics.Analytics
import com.syvivex.b2b.util.settings.Language
import com.syvivex.b2b.util.settings.SwipeDirection
import com.syvivex.b2b.viewmodel.BaseViewModel
import com.syvivex.b2b.viewmodel.CatalogViewModel
import timber.log.Timber
import ua.com.evnotia.demo.R

abstract class BaseActivity : AppCompatActivity() {
    /**
     * View models registered by viewModelOf, used only for saving and restoring state. viewModelOf
     * removes any entry of the same class before adding, so calling it twice for one class leaves
     * a single entry.
     */
    private val viewModelList = mutableSetOf<BaseViewModel>()
    /**
     * Set in onCreate. openCart and sendScreen throw UninitializedPropertyAccessException if they
     * are called before onCreate.
     */
    private lateinit var catalogViewModel: CatalogViewModel
    /**
     * Kept across repeated LOADING updates and cleared only by hideDownloadProgressDialog, so the
     * next LOADING after a result builds a new dialog.
     */
    private var catalogDownloadDialog: CatalogDownloadProgressDialog? = null
    private var clientSelectProgressDialog: ClientSelectProgressDialog? = null
    /**
     * Subclasses override this with false to skip the PIN redirect in onResume.
     */
    open val checkPinCode = true

    @CallSuper
    override fun applyOverrideConfiguration(configuration: Configuration?) {
        // The saved locale is written into the override configuration only on API 25 and lower. On
        // newer versions only the context built in attachBaseContext carries it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1){
            configuration?.let {
                val pref = this.getSharedPreferences("settings.pref", Context.MODE_PRIVATE)
                val languageIndex = pref.getInt("language", -1)
                // A missing key reads as -1 and falls back to Language.DEFAULT. A stored 0 picks
                // the first constant. An index past the end of values() throws
                // ArrayIndexOutOfBoundsException.
                val language = if (languageIndex >= 0) Language.values()[languageIndex] else Language.DEFAULT
                val directionIndex = pref.getInt("delete_direction", -1)
                val direction = if (directionIndex >= 0) SwipeDirection.values()[directionIndex] else SwipeDirection.BOTH
                pref.getBoolean("is_dark_mode", false)
                it.setLocale(language.locale)
            }
        }
        // Runs after the locale is set, so the configuration handed to super already holds it.
        super.applyOverrideConfiguration(configuration)
    }

    @CallSuper
    override fun attachBaseContext(newBase: Context?) {
        // The base context is swapped for the one setLocaleFromSettings returns. A null newBase is
        // passed on to super as null.
        super.attachBaseContext(newBase?.let { setLocaleFromSettings(it) })
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Only a value of exactly true redirects. Null and false both leave the user on this
        // screen.
        if (checkPinCode && LifecycleManager.showPinLiveData.value == true) {
            // SINGLE_TOP with CLEAR_TOP reuses a PIN activity already in the task and clears the
            // activities above it, so repeated resumes do not stack PIN screens.
            Intent(this, PinCodeMonoActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .also {
                    it.putExtra("KEY_IS_PASSWORD_CREATING", false)
                    it.putExtra("PIN_CODE_FLAG_EXTRA_KEY", 53)
                }
                .run {
                    startActivity(this)
                }
        }
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so onScreenOpened fires again when the user comes back from
        // another activity.
        onScreenOpened()
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created through viewModelOf, so it is registered and its exceptions reach
        // handleException before the observers below are attached.
        catalogViewModel = viewModelOf(CatalogViewModel::class.java)
        // A null value only hides the download dialog, through the elvis branch. For an ok wish
        // the action depends on successValue, and a failure wish only hides the dialog.
        catalogViewModel.catalogDownloadLiveData.singleObserveNullable(this) {
            it?.also { wish ->
                when {
                    wish.ok -> {
                        // For an ok wish, successValue is taken to be non-null. The !! throws
                        // otherwise.
                        when (wish.successValue!!) {
                            CatalogDownloadService.State.LOADING_BACKGROUND -> {
                                try {
                                    // App.isDownloadPopupShowed is a process-wide flag that
                                    // nothing here resets, so the background snackbar appears once
                                    // per process across all activities.
                                    if (!App.isDownloadPopupShowed) {
                                        val content = window.decorView.rootView //get some view
                                        val snackbar =
                                            Snackbar.make(
                                                content,
                                                getString(R.string.message_popup_start_update),
                                                Snackbar.LENGTH_SHORT
                                            )
                                        val view = snackbar.view
                                        // Only the bottom padding changes, to 60 pixels. The left,
                                        // top and right padding keep their current values.
                                        view.setPadding(
                                            view.paddingLeft,
                                            snackbar.view.paddingTop,
                                            snackbar.view.paddingRight,
                                            60
                                        )
                                        snackbar.show()
                                        App.isDownloadPopupShowed = true
                                    }
                                } catch (e: Exception) {
                                    // A failure while showing the snackbar is logged and
                                    // swallowed, so the observer goes on handling later states.
                                    Timber.e(e)
                                }
                            }
                            CatalogDownloadService.State.LOADING -> {
                                // The dialog instance is kept between LOADING updates and
                                // shown only when it is not already added, so repeated
                                // updates do not stack dialogs.
                                if (catalogDownloadDialog == null) {
                                    catalogDownloadDialog = CatalogDownloadProgressDialog()
                                }
                                catalogDownloadDialog?.also { dialog ->
                                    if (!dialog.isAdded) {
                                        dialog.show(supportFragmentManager, "catalog-download-dialog")
                                    }
                                }
                            }

                            CatalogDownloadService.State.FAIL -> {
                                hideDownloadProgressDialog()
                                // A FAIL state is taken to carry an exception. The !! throws
                                // otherwise.
                                handleException(wish.exceptionValue!!)
                                // Posting null resets the state, so it is not handled again. The
                                // observer then sees null and calls hideDownloadProgressDialog,
                                // which finds nothing left to dismiss. The done flag carries false
                                // here and true on both success paths.
                                catalogViewModel.catalogDownloadLiveData.postValue(null)
                                catalogViewModel.catalogDownloadDoneLiveData.postValue(false)
                            }

                            CatalogDownloadService.State.SUCCESS -> {
                                hideDownloadProgressDialog()
                                // SUCCESS and SUCCESS_WITH_PLAN_FACT run the same steps and differ
                                // only in the strings shown.
                                Dialogs.simpleDialog(
                                    this,
                                    R.string.dialog_catalog_update_success,
                                    R.string.dialog_catalog_update_success_text
                                )
                                catalogViewModel.catalogDownloadLiveData.postValue(null)
                                catalogViewModel.catalogDownloadDoneLiveData.postValue(true)
                            }

                            CatalogDownloadService.State.SUCCESS_WITH_PLAN_FACT -> {
                                hideDownloadProgressDialog()
                                Dialogs.simpleDialog(
                                    this,
                                    R.string.dialog_catalog_and_plan_fact_update_success,
                                    R.string.dialog_catalog_and_plan_fact_update_success_text
                                )
                                catalogViewModel.catalogDownloadLiveData.postValue(null)
                                catalogViewModel.catalogDownloadDoneLiveData.postValue(true)
                            }
                        }
                    }
                    wish.failure -> hideDownloadProgressDialog()
                }
            } ?: hideDownloadProgressDialog()
        }
        catalogViewModel.selectClientLiveData.singleObserveNullable(this) {
            it?.also { wish ->
                when {
                    wish.ok -> {
                        when (wish.successValue!!) {
                            // Uses the same create-once, show-if-not-added pattern as the catalog
                            // download dialog.
                            SelectClientService.State.LOADING -> {
                                if (clientSelectProgressDialog == null) {
                                    clientSelectProgressDialog = ClientSelectProgressDialog()
                                }
                                clientSelectProgressDialog?.also { dialog ->
                                    if (!dialog.isAdded) {
                                        dialog.show(
                                            supportFragmentManager,
                                            "catalog-download-dialog"
                                        )
                                    }
                                }
                            }

                            SelectClientService.State.FAIL -> {
                                // Every terminal path dismisses the dialog and drops the
                                // reference, so the next LOADING creates a fresh one.
                                clientSelectProgressDialog?.dismiss()
                                clientSelectProgressDialog = null
                                Dialogs.simpleDialog(
                                    this,
                                    R.string.dialog_error_title,
                                    R.string.dialog_failed_to_select_client
                                )
                                // After this reset the observer receives null, and its fallback
                                // branch finds the reference already cleared.
                                catalogViewModel.selectClientLiveData.postValue(null)
                            }

                            SelectClientService.State.SUCCESS -> {
                                clientSelectProgressDialog?.dismiss()
                                clientSelectProgressDialog = null
                                catalogViewModel.selectClientLiveData.postValue(null)
                            }
                        }
                    }
                    // A failure wish only dismisses the dialog. It shows no error dialog and
                    // leaves the LiveData value as it is.
                    wish.failure -> {
                        clientSelectProgressDialog?.dismiss()
                        clientSelectProgressDialog = null
                    }
                }
            } ?: kotlin.run {
                clientSelectProgressDialog?.dismiss()
                clientSelectProgressDialog = null
            }
        }

        setLocaleFromSettings(baseContext)
    }

    //Restore data to vm
    @CallSuper
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // onRestoreInstanceState runs after onStart, so view models created in onCreate are
        // already registered here. Each one gets the whole bundle.
        viewModelList.forEach { viewModel ->
            viewModel.onRestoreState(savedInstanceState)
        }
    }

    /**
     * Save data to bundle for restoring after activity restart
     */
    @CallSuper
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving goes to each entry of viewStates, while restoring goes to the view model's
        // onRestoreState. The keys written here are the ones onRestoreState has to read back.
        viewModelList.forEach { viewModel ->
            viewModel.viewStates.forEach { it.onSaveState(outState) }
        }
    }

    @MainThread
    fun <T : BaseViewModel> viewModelOf(c: Class<T>): T {
        // The provider is scoped to this activity, so asking for the same class again returns the
        // same instance, including after a configuration change. The factory comes from Injector.
        val vm = ViewModelProvider(
            this,
            Injector.component.viewModelFactory()
        ).get(c).apply {
            // Exceptions the view model posts are shown through handleException while this
            // activity observes.
            exceptionLiveData.singleObserve(this@BaseActivity) {
                handleException(it)
            }
            // lifecycleOwner is assigned before onLifecycleAttached, so that hook can already use
            // it.
            lifecycleOwner = this@BaseActivity
            onLifecycleAttached()
            // Replace a previously attached view model of the same class
            viewModelList.removeAll { it::class.java.name == this::class.java.name }
            viewModelList.add(this)
        }
        return vm
    }

    /**
     * Reified shortcut that passes T's class to the overload above.
     */
    inline fun <reified T : BaseViewModel> viewModelOf(): T = viewModelOf(T::class.java)

    /**
     * Sets the layout as the content view and returns its binding, typed as T.
     */
    inline fun <reified T : ViewDataBinding> bindContentView(@LayoutRes layoutRes: Int): T =
        DataBindingUtil.setContentView(this, layoutRes)

    fun showProgressDialog() {
        // The tag check keeps a second progress dialog from being added while one is present.
        if (supportFragmentManager.findFragmentByTag("progress-dialog") == null) {
            // The fragment is added together with a back stack entry of the same name, so
            // hideProgressDialog removes it by popping that entry. The back button pops it as
            // well.
            supportFragmentManager.beginTransaction()
                .add(ProgressDialogFragment(), "progress-dialog")
                .addToBackStack("progress-dialog")
                .commit()
        }

    }

    fun hideDownloadProgressDialog() {
        // Safe to call when no dialog exists. The null reference makes the next LOADING state
        // create a new dialog.
        catalogDownloadDialog?.dismiss()
        catalogDownloadDialog = null
    }


    fun hideProgressDialog() {
        val fragment = supportFragmentManager.findFragmentByTag("progress-dialog")
        if (fragment != null) {
            // POP_BACK_STACK_INCLUSIVE pops the "progress-dialog" entry itself along with any
            // entries above it.
            supportFragmentManager.popBackStack(
                "progress-dialog",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
    }

    /**
     * Called from onStart each time the activity becomes visible.
     */
    abstract fun onScreenOpened()

    /**
     * An override that does not call super also skips hiding the progress dialog before the
     * exception dialog appears.
     */
    open fun handleException(exception: HandledException) {
        hideProgressDialog()
        Dialogs.exceptionDialog(this@BaseActivity, exception).show()
    }

    fun openCart(cartId: String?) {
        // The cart opens only when the catalog is up to date. Otherwise the
        // handleCatalogNeedUpdate extension takes over.
        if (catalogViewModel.isCatalogUpToDate()) {
            CartActivity.start(this, cartId)
        } else {
            handleCatalogNeedUpdate()
        }
    }


    fun <T: BaseActivity>sendScreen(activity : T) {
        // Reports the given activity's localClassName to Analytics as the opened screen.
        Analytics.onScreenOpened(activity.localClassName)
        catalogViewModel.userFlow
        System.currentTimeMillis()
    }
}
