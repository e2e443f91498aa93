/*
 * Main screen that hosts the navigation graph and the side drawer, routing drawer clicks either to
 * fragment destinations or to other activities. Drawer items are added, removed and re-badged as
 * view-model LiveData emits: catalog emptiness, cart count, local versus server catalog hash,
 * message count and account permissions. onCreate must run first, because it sets every lateinit
 * view model and the drawer that onStart, onResume and onKeyDown use. pendingQrCode carries a
 * scanned code from onActivityResult to sendPendingQrCode. appUpdateManager and
 * installStateUpdatedListener connect the Play Core update check in onCreate with the update flow
 * and the unregister in onStop.
 */
package com.syvivex.b2b.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.ferfalk.simplesearchview.SimpleSearchView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.zxing.integration.android.IntentIntegrator
import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.SwitchDrawerItem
import com.syvivex.b2b.App
import com.syvivex.b2b.extensions.launchActivity
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.extensions.singleObserveNullable
import com.syvivex.b2b.extensions.string
import com.syvivex.b2b.extensions.toast
import com.syvivex.b2b.ui.CircleShapeDrawable
import com.syvivex.b2b.ui.DrawerHelper
import com.syvivex.b2b.ui.getPosition
import com.syvivex.b2b.ui.removeItem
import com.syvivex.b2b.ui.NavMenu
import com.syvivex.b2b.ui.ToolbarHost
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.util.main
import com.syvivex.b2b.util.RemoteConfig
import com.syvivex.b2b.util.preferences.StringPreferenceLiveData
import com.syvivex.b2b.viewmodel.AccountHeaderViewModel
import com.syvivex.b2b.viewmodel.AccountViewModel
import com.syvivex.b2b.viewmodel.CatalogViewModel
import com.syvivex.b2b.viewmodel.CategoriesGroupViewModel
import com.syvivex.b2b.viewmodel.ClientsViewModel
import com.syvivex.b2b.viewmodel.InformationViewModel
import com.syvivex.b2b.viewmodel.LoginViewModel
import com.syvivex.b2b.viewmodel.SettingsViewModel
import timber.log.Timber
import ua.com.evnotia.databinding.ActivityMainBinding
import ua.com.evnotia.demo.R

/**
 * ToolbarHost requires the searchView property, which here reads the view from the binding.
 */
class MainActivity : BaseActivity(), ToolbarHost {

    /**
     * Null until onCreate has bound the layout, and also when the layout has no search view.
     */
    override val searchView: SimpleSearchView?
        get() = binding?.searchView

    /**
     * One callback serves three request codes: the in-app update flow, PatternListActivity and the
     * barcode scanner. Each branch below checks its own codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // No return follows this branch, so a failed update result still reaches the scanner
        // parsing below.
        if (requestCode == REQUEST_CODE_IN_APP_UPDATE && resultCode == RESULT_IN_APP_UPDATE_FAILED) {
            Dialogs.appUpdateResult(resultCode, this)
        }

        // RESULT_PATTERNS_SELECTED is the request code used to start PatternListActivity. A
        // selection with RESULT_OK opens the cart with no argument and skips the scanner parsing
        // and super.
        if (requestCode == RESULT_PATTERNS_SELECTED && resultCode == Activity.RESULT_OK) {
            CartActivity.start(this, null)
            return
        }

        // IntentIntegrator.parseActivityResult returns null for any request code other than the
        // scanner's own, so null means the result belongs to someone else.
        val scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent)

        if (scanResult == null) {
            super.onActivityResult(requestCode, resultCode, intent)
        } else {
            scanResult.contents?.let {
                // The scanned code is stored and sent at once when the screen is started and
                // accountViewModel is ready; otherwise onStart sends it. Null contents, such as a
                // cancelled scan, leave any earlier pending code in place.
                pendingQrCode = it
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) sendPendingQrCode()
            }
        }
    }

    /**
     * The back action closes an open search first and falls back to default handling otherwise.
     * Any exception thrown here is logged at debug level rather than rethrown.
     */
    override fun onBackPressed() {
        try {
            if (searchView?.isSearchOpen == true) {
                // The takeIf repeats the open check on a fresh read of searchView, so closeSearch
                // is only called on a view that is still open.
                searchView?.takeIf { it.isSearchOpen }?.closeSearch()
            } else {
                super.onBackPressed()
            }
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    /**
     * Nullable so that the Snackbar code and onAppUpdateInfo can skip their work when no layout is
     * bound; onCreate assigns it before anything else reads it.
     */
    var binding: ActivityMainBinding? = null
    lateinit var navController: NavController
    lateinit var drawer: DrawerHelper
    lateinit var viewModel: CategoriesGroupViewModel
    lateinit var accountViewModel: AccountViewModel
    lateinit var accountHeaderViewModel: AccountHeaderViewModel
    lateinit var catalogViewModel: CatalogViewModel
    lateinit var informationViewModel: InformationViewModel
    lateinit var clientViewModel: ClientsViewModel
    lateinit var settingsViewModel: SettingsViewModel
    lateinit var loginViewModel: LoginViewModel
    var isDarkModeProcess = false
    /**
     * The last client ref opened from KEY_FROM_TRACKER_TO_CLIENT. The launching intent keeps its
     * extra, so without this every onResume would navigate to the same client again.
     */
    private var lastOpenedClientRef: String? = null
    /**
     * Holds a scanned code until sendPendingQrCode can send it, then is cleared. A new scan
     * replaces a code that has not been sent yet.
     */
    private var pendingQrCode: String? = null

    /**
     * Stays null unless the remote flag allows the update check and creating the manager succeeds.
     * Every use goes through ?. so that a missing manager simply does nothing.
     */
    var appUpdateManager: AppUpdateManager? = null
    /**
     * Only InstallStatus.DOWNLOADED gets a reaction, a prompt to install. The listener is
     * registered when the flexible update starts and removed in onStop.
     */
    val installStateUpdatedListener = InstallStateUpdatedListener { installState ->
        when (installState.installStatus()) {
            InstallStatus.DOWNLOADED -> popupSnackBarForCompleteUpdate()
        }
    }

    /**
     * Assigned in onCreate with registerForActivityResult; that registration has to happen before
     * the activity is started.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Binds the layout, creates the view models, then wires the drawer, LiveData observers, update
     * check, pin-code snackbar and notification permission. The view models and the drawer are
     * created before any lambda that reads them can run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bindContentView must come first: the toolbar passed to setSupportActionBar and to
        // DrawerHelper comes from this binding.
        binding = bindContentView(R.layout.activity_main)
        setSupportActionBar(binding!!.toolbar)

        accountHeaderViewModel = viewModelOf(AccountHeaderViewModel::class.java)
        accountViewModel = viewModelOf(AccountViewModel::class.java)
        catalogViewModel = viewModelOf(CatalogViewModel::class.java)
        viewModel = viewModelOf(CategoriesGroupViewModel::class.java)
        informationViewModel = viewModelOf(InformationViewModel::class.java)
        settingsViewModel = viewModelOf(SettingsViewModel::class.java)
        clientViewModel = viewModelOf(ClientsViewModel::class.java)
        loginViewModel = viewModelOf(LoginViewModel::class.java)

        // Resolved before the intent extra is handled below, because that navigation needs the
        // controller.
        navController = findNavController(R.id.navHostFragment)

        // An activity started through startToOpenClient opens the clients screen straight away,
        // and the client ref is passed on under the same key.
        intent?.getStringExtra(KEY_CLIENT_TO_OPEN)?.let {
            val bundle = bundleOf(KEY_CLIENT_TO_OPEN to it)
            navController.navigate(R.id.clientsFragment, bundle)
        }

        // The drawer is built on the same toolbar that was set as the support action bar.
        drawer = DrawerHelper(this, binding!!.toolbar)
        drawer.headerBinding.state = accountHeaderViewModel.state

        // The switch added in onResume calls this callback, which stores the purchase-price
        // visibility in the account repository.
        drawer.onPurchasePriceVisibilityChange = { isVisible ->
            accountViewModel.accountRepository.setPurchasePriceVisible(isVisible)
        }

        // Maps each NavMenu item to one action. Fragment screens go through navigateOn; other
        // screens are started as separate activities.
        drawer.onClickListener = { menuItem ->

            // Navigates only when the destination is not already shown
            fun navigateOn(@IdRes id: Int) {
                if (navController.currentDestination?.id != id) {
                    navController.navigate(id)
                }
            }

            when (menuItem) {

                NavMenu.MENU_CART -> {
                    openCart(null)
                }

                NavMenu.MENU_CATALOG -> {
                    navigateOn(R.id.sectionsFragment)
                }


                NavMenu.MENU_PENDING_ORDERS -> {
                    PendingOrdersActivity.start(this)
                }

                NavMenu.MENU_SETTINGS -> {
                    SettingsActivity.start(this)
                }

                NavMenu.MENU_HISTORY -> {
                    navigateOn(R.id.shipmentFragment)
                }

                NavMenu.MENU_HISTORY_RETURNS -> {
                    ReturnActivity.start(this)
                }

                NavMenu.MENU_INFORMATION -> {
                    navigateOn(R.id.informationFragment)
                }

                NavMenu.MENU_REPAIRS -> {
                    this.showProgressDialog()
                    // The progress dialog stays until the token emits; RepairRequestHandler opens
                    // the repair page with it.
                    loginViewModel.getAnchorToken().singleObserveNullable(this, RepairRequestHandler(this))
                }

                NavMenu.MENU_PLAN_FACT -> {
                    PlanFactActivity.start(this)
                }

                // Logout runs only after the user confirms with the Yes button; the No button has
                // no handler.
                NavMenu.MENU_LOGOUT -> {
                    Dialogs.simpleDialog(
                        this,
                        R.string.dialog_title_logout,
                        R.string.dialog_message_logout,
                        null,
                        R.string.dialog_yes,
                        R.string.dialog_no,
                        {
                            LogoutAction(this)()
                        },
                        null
                    )
                }

                NavMenu.MENU_NOTIFICATIONS -> {
                    navigateOn(R.id.notificationsFragment)
                }

                NavMenu.MENU_UPDATE -> {
                    // While App.isForegroundStarted is set, a catalog download is treated as
                    // already running and only a toast is shown. Otherwise the download starts
                    // after the user confirms in the dialog.
                    if (App.isForegroundStarted.get()) {
                        Toast.makeText(this, string(R.string.already_loading), Toast.LENGTH_SHORT).show()
                    } else {
                        Dialogs.catalogUpdateDialog(this@MainActivity) {
                            main {
                                CatalogDownloadAction(this@MainActivity)()
                            }
                        }
                    }
                }

                NavMenu.MENU_SCAN_QR -> {
                    navigateOn(R.id.codeScannerFragment)
                }

                NavMenu.MENU_PROJECT_FORM -> {
                    ProjectFormActivity.start(this)
                }

                NavMenu.MENU_BOOKER_REQUEST -> {
                    BookerRequestActivity.start(this)
                }

                NavMenu.MENU_CLIENTS -> {
                    navigateOn(R.id.clientsFragment)
                }

                NavMenu.MENU_PATTERNS -> {
                    val intent = Intent(this@MainActivity, PatternListActivity::class.java)
                    // Started for result so that onActivityResult can open the cart once a pattern
                    // has been chosen.
                    startActivityForResult(intent, RESULT_PATTERNS_SELECTED)
                }

                NavMenu.MENU_PENDING_DELIVERY_RETURNS -> {
                    navigateOn(R.id.pendingDeliveryReturnsFragment)
                }

                else -> {
                    // Any menu item without a branch above ends up here.
                    toast("not implemented", false)
                }
            }
        }

        // A drawer header click refreshes operational data and the header, and explains the currency info.
        drawer.onDrawerClickListener = {
            AccountHeaderClickListener(this).onClick(null)
            Toast.makeText(this, R.string.label_currency_info, Toast.LENGTH_LONG).show()
        }


        // The day/night switch starts from the stored setting, before its change callback is set
        // below.
        drawer.headerBinding.dayNightSwitch.setIsNight(settingsViewModel.settings.isDarkMode)

        drawer.onDarkModeSelected = { isDarkModeEnabled ->
            main {
                // DarkModeSaver drops further switch events while a save runs, stores the choice
                // and applies the theme.
                DarkModeSaver(this@MainActivity, isDarkModeEnabled).save()
            }
        }


        // The toolbar navigation icon behaves the same as the system back action, including
        // closing an open search.
        binding?.toolbar?.setNavigationOnClickListener { onBackPressed() }

        // Each emission says whether the catalog is empty. The cart and pending-orders items exist
        // only while it is not. An item is added only when getPosition reports -1, meaning absent,
        // so repeated emissions do not add duplicates.
        catalogViewModel.catalogEmptyLiveData.singleObserve(this) { isEmpty ->
            if (isEmpty) {
                drawer.drawer.removeItem(NavMenu.MENU_CART)
            } else {
                val cartPosition = drawer.drawer.getPosition(NavMenu.MENU_CART)
                if (cartPosition == -1) {
                    val item = PrimaryDrawerItem().apply {
                        withIdentifier(NavMenu.MENU_CART.id)
                        withName(R.string.menu_cart)
                        withIcon(R.drawable.ic_shopping_cart)
                        withSelectable(false)
                        withIconTintingEnabled(true)
                        withIconColorRes(R.color.icon_color)
                        withTextColorRes(R.color.text_primary)
                        withSelectedColorRes(R.color.window_drawer_background)
                        withOnDrawerItemClickListener { _, _, _ ->
                            drawer.onClickListener?.invoke(NavMenu.MENU_CART)
                            true
                        }
                    }
                    // The badge style is applied before the item is inserted, so a re-added cart
                    // item shows the current count at once.
                    drawer.applyCartDrawerItemBadgeStyle(item)
                    // Inserting at the update item's position places the new item directly above
                    // the update item.
                    drawer.drawer.addItemAtPosition(item, drawer.drawer.getPosition(NavMenu.MENU_UPDATE))
                }
            }
            // The patterns handler receives the catalog-empty flag from this emission together
            // with the patterns count.
            catalogViewModel.patternsCount.singleObserve(this, PatternsCountHandler(this, isEmpty))

            if (isEmpty) {
                drawer.drawer.removeItem(NavMenu.MENU_PENDING_ORDERS)
            } else {
                val ordersPosition = drawer.drawer.getPosition(NavMenu.MENU_PENDING_ORDERS)
                if (ordersPosition == -1) {
                    val item = PrimaryDrawerItem().apply {
                        withIdentifier(NavMenu.MENU_PENDING_ORDERS.id)
                        withName(R.string.menu_pending_orders)
                        withIcon(R.drawable.ic_baseline_work_24)
                        withSelectable(false)
                        withIconTintingEnabled(true)
                        withIconColorRes(R.color.icon_color)
                        withTextColorRes(R.color.text_primary)
                        withSelectedColorRes(R.color.window_drawer_background)
                        withOnDrawerItemClickListener { _, _, _ ->
                            drawer.onClickListener?.invoke(NavMenu.MENU_PENDING_ORDERS)
                            true
                        }
                    }
                    drawer.drawer.addItemAtPosition(item, drawer.drawer.getPosition(NavMenu.MENU_UPDATE))
                }
            }

            // Inside this lambda, isEmpty is the value of pendingDeliveryReturnLiveData and hides
            // the catalog flag of the outer lambda.
            catalogViewModel.pendingDeliveryReturnLiveData.singleObserve(this) { isEmpty ->
                if (isEmpty) {
                    drawer.drawer.removeItem(NavMenu.MENU_PENDING_DELIVERY_RETURNS)
                } else {
                    val ordersPosition = drawer.drawer.getPosition(NavMenu.MENU_PENDING_DELIVERY_RETURNS)
                    if (ordersPosition == -1) {
                        val item = PrimaryDrawerItem().apply {
                            withIdentifier(NavMenu.MENU_PENDING_DELIVERY_RETURNS.id)
                            withName(R.string.menu_drivers_return)
                            withIcon(R.drawable.ic_local_shipping)
                            withSelectable(false)
                            withIconTintingEnabled(true)
                            withIconColorRes(R.color.icon_color)
                            withTextColorRes(R.color.text_primary)
                            withSelectedColorRes(R.color.window_drawer_background)
                            withOnDrawerItemClickListener { _, _, _ ->
                                drawer.onClickListener?.invoke(NavMenu.MENU_PENDING_DELIVERY_RETURNS)
                                true
                            }
                        }
                        drawer.drawer.addItemAtPosition(item, drawer.drawer.getPosition(NavMenu.MENU_UPDATE))
                    }
                }
            }

        }

        // The count is stored on the drawer first, so that applyCartDrawerItemBadgeStyle can
        // render it. Nothing is redrawn while the cart item is absent, for example when the
        // catalog is empty.
        catalogViewModel.cartProductsCount.singleObserve(this) { count ->
            drawer.cartProductsCount = count
            val drawerItem = drawer.drawer.getDrawerItem(NavMenu.MENU_CART.id)
            if (drawerItem != null) {
                val item = drawerItem as PrimaryDrawerItem
                drawer.applyCartDrawerItemBadgeStyle(item)
                drawer.drawer.updateItem(item)
            }
        }

        val catalogUpdate = catalogViewModel.catalogUpdate
        // Both LiveData objects only serve as change triggers for the two hash keys in the
        // catalog-update preferences.
        val localHashLiveData = StringPreferenceLiveData(catalogUpdate.preferences, "LOCAL_HASH")
        val serverHashLiveData = StringPreferenceLiveData(catalogUpdate.preferences, "SERVER_HASH")
        // true while the local catalog hash matches the server one
        val changeHashLiveData = MediatorLiveData<Boolean>()
        // Each source re-reads both keys from preferences instead of using the emitted value, so
        // the result always compares the current pair. Two missing keys compare equal and count as
        // up to date.
        changeHashLiveData.addSource(localHashLiveData) {
            changeHashLiveData.value = catalogUpdate.preferences.getString("LOCAL_HASH", null) ==
                    catalogUpdate.preferences.getString("SERVER_HASH", null)
        }
        changeHashLiveData.addSource(serverHashLiveData) {
            changeHashLiveData.value = catalogUpdate.preferences.getString("LOCAL_HASH", null) ==
                    catalogUpdate.preferences.getString("SERVER_HASH", null)
        }
        // Example: LOCAL_HASH set to one value and SERVER_HASH to another gives false, so the
        // update item gets the red dot. Once they are equal again, the badge is cleared.
        changeHashLiveData.singleObserve(this) { isCatalogActual ->
            val drawerItem = drawer.drawer.getDrawerItem(NavMenu.MENU_UPDATE.id)
            if (drawerItem != null) {
                val item = drawerItem as PrimaryDrawerItem
                if (isCatalogActual) {
                    // Removing the badge text and using an empty BadgeStyle clears the dot once
                    // the hashes match again.
                    item.withBadge(null as StringHolder?)
                    item.withBadgeStyle(BadgeStyle())
                } else {
                    // Red dot badge marks an available catalog update
                    val style = BadgeStyle()
                    val context = drawer.drawer.drawerLayout.context
                    val color = ContextCompat.getColor(context, R.color.text_error)
                    style.withBadgeBackground(CircleShapeDrawable(color))
                    // A single-space label gives the badge something to draw, so only the circle
                    // drawable shows.
                    item.withBadge(StringHolder(" "))
                    item.withBadgeStyle(style)
                }
                drawer.drawer.updateItem(item)
            }
        }

        // Each emission subscribes again to the new-message count, so the notification badge
        // follows the latest count.
        accountViewModel.updateDrawerLiveData.singleObserve(this) {
            accountViewModel.newRemoteMessagesCount.singleObserve(this, DrawerNotificationCountUpdater(this))
        }

        // The Play update check runs only when the remote flag is true. Any exception while
        // creating the manager or requesting update info is logged and the check is dropped.
        RemoteConfig.getBoolean(PREF_IS_SHOW_CHECK_UPDATE_DIALOG) { isShow ->
            if (isShow) {
                try {
                    appUpdateManager = AppUpdateManagerFactory.create(this)
                    appUpdateManager?.appUpdateInfo?.addOnSuccessListener {
                        onAppUpdateInfo(this, it)
                    }
                } catch (ex: Exception) {
                    Timber.d(ex)
                }
            }
        }

        // Client clicks from CategoriesGroupViewModel open the clients screen unless it is already
        // showing.
        viewModel.onClientClick = {
            if (navController.currentDestination?.id != R.id.clientsFragment) {
                navController.navigate(R.id.clientsFragment)
            }
        }

        // The pin-code snackbar is shown while isShowPinCodeDialog is false. Any dismissal sets
        // the flag, so later onCreate calls skip the snackbar for as long as the flag keeps that
        // value.
        if (viewModel.projectUrls.isShowPinCodeDialog.not()) {

            try {
                binding?.let { binding ->
                    val snack = Snackbar.make(
                        binding.snackContainer,
                        getString(R.string.pic_code_dialog_text),
                        Snackbar.LENGTH_INDEFINITE
                    )
                    snack.setAction(getString(R.string.pic_code_dialog_button)) {
                        run {
                            // Once viewModel.isDestroyed is set, the action does nothing.
                            if (viewModel.isDestroyed) {
                                return@run
                            }
                            launchActivity(ProjectFormActivity::class)
                        }
                    }
                    snack.setCallback(object : Snackbar.Callback() {
                        override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
                            // This runs for every kind of dismissal, including a tap on the
                            // action, a swipe or a replacing snackbar.
                            viewModel.projectUrls.isShowPinCodeDialog = true
                        }
                    })

                    snack
                        .setActionTextColor(ContextCompat.getColor(snack.context, R.color.accent))
                    snack.show()
                }
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }

        // Registered in onCreate, before the activity starts; a denial shows a hint.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultHandler(this))


        // The request is made only on API 33 or later, and only while the permission has not been
        // granted.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        // Favorites are refreshed once for each onCreate, after all observers are in place.
        accountViewModel.updateFavorites()


    }

    /**
     * The volume-down key and the back key get extra handling. For every other key the method
     * returns false. The result of super.onKeyDown is not used.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        super.onKeyDown(keyCode, event)
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Returning false leaves the volume key unconsumed after the informationViewModel
            // callback has run.
            informationViewModel.onLongKetDownClick?.invoke()
            return false
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An open drawer is closed and nothing else happens for this key press.
            if (drawer.drawer.isDrawerOpen) {
                drawer.drawer.closeDrawer()
                return false
            }
            // On catalogFragment the key is reported as handled, and the navigation to sections
            // below is skipped.
            val isOnProducts = navController.currentDestination?.id == R.id.catalogFragment
            if (isOnProducts) {
                return true
            }
            // Otherwise back goes to sectionsFragment, unless that screen is already showing.
            if (navController.currentDestination?.id != R.id.sectionsFragment) {
                navController.navigate(R.id.sectionsFragment)
            }
            // The event is posted only when some observer is active to receive it.
            if (clientViewModel.onNavBackEvent.hasActiveObservers()) {
                clientViewModel.onNavBackEvent.postValue(Unit)
            }
        }
        return false
    }


    /**
     * Each resume rebuilds the account-dependent drawer items and refreshes promotions,
     * operational data and the message count. It also handles a tracker client ref.
     */
    override fun onResume() {
        super.onResume()
        // These checks stop the account observer from being set up if onCreate has not assigned
        // the drawer or the view model.
        if (::drawer.isInitialized && ::accountViewModel.isInitialized) {
            accountViewModel.account.singleObserve(this) { account ->
                if (account != null) {
                    // The purchase-price switch appears only for accounts with viewPurchasePrice.
                    // When it already exists, it is replaced in place so that its checked state
                    // follows userPurchasePriceVisible.
                    if (account.viewPurchasePrice) {
                        val item = SwitchDrawerItem().apply {
                            withName(R.string.menu_view_purchase_price)
                            withIcon(R.drawable.ic_monetization)
                            withIdentifier(NavMenu.MENU_VIEW_PURCHASE_PRICE.id)
                            withIconTintingEnabled(true)
                            withIconColorRes(R.color.icon_color)
                            withTextColorRes(R.color.text_primary)
                            withSelectedColorRes(R.color.window_drawer_background)
                            withSelectable(false)
                            withOnCheckedChangeListener { _, _, isChecked ->
                                drawer.onPurchasePriceVisibilityChange?.invoke(isChecked)
                            }
                            withChecked(account.userPurchasePriceVisible)
                        }
                        // A new switch is inserted just above the information item.
                        if (drawer.drawer.getPosition(NavMenu.MENU_VIEW_PURCHASE_PRICE) == -1) {
                            drawer.drawer.addItemAtPosition(
                                item,
                                drawer.drawer.getPosition(NavMenu.MENU_INFORMATION)
                            )
                        } else {
                            drawer.drawer.updateItemAtPosition(
                                item,
                                drawer.drawer.getPosition(NavMenu.MENU_VIEW_PURCHASE_PRICE)
                            )
                        }
                    } else {
                        drawer.drawer.removeItem(NavMenu.MENU_VIEW_PURCHASE_PRICE)
                    }

                    // Manager permissions control two items: clients, placed above the catalog,
                    // and plan-fact, placed above scan QR. Without the permission both are
                    // removed.
                    if (account.hasManagerPermissions) {
                        if (drawer.drawer.getPosition(NavMenu.MENU_CLIENTS) == -1) {
                            val item = PrimaryDrawerItem().apply {
                                withName(R.string.menu_clients)
                                withIdentifier(NavMenu.MENU_CLIENTS.id)
                                withIcon(R.drawable.ic_clients)
                                withIconTintingEnabled(true)
                                withIconColorRes(R.color.icon_color)
                                withTextColorRes(R.color.text_primary)
                                withSelectedColorRes(R.color.window_drawer_background)
                                withSelectedTextColorRes(R.color.text_primary)
                                withSelectedIconColorRes(R.color.icon_color)
                                withOnDrawerItemClickListener { _, _, _ ->
                                    drawer.onClickListener?.invoke(NavMenu.MENU_CLIENTS)
                                    true
                                }
                            }
                            drawer.drawer.addItemAtPosition(item, drawer.drawer.getPosition(NavMenu.MENU_CATALOG))
                        }
                    } else {
                        drawer.drawer.removeItem(NavMenu.MENU_CLIENTS)
                    }

                    if (account.hasManagerPermissions) {
                        if (drawer.drawer.getPosition(NavMenu.MENU_PLAN_FACT) == -1) {
                            val item = PrimaryDrawerItem().apply {
                                withName(R.string.drawer_item_plan_fact)
                                withIdentifier(NavMenu.MENU_PLAN_FACT.id)
                                withIcon(R.drawable.ic_assignment_turned)
                                withSelectable(false)
                                withIconTintingEnabled(true)
                                withIconColorRes(R.color.icon_color)
                                withTextColorRes(R.color.text_primary)
                                withSelectedColorRes(R.color.window_drawer_background)
                                withOnDrawerItemClickListener { _, _, _ ->
                                    drawer.onClickListener?.invoke(NavMenu.MENU_PLAN_FACT)
                                    true
                                }
                            }
                            drawer.drawer.addItemAtPosition(item, drawer.drawer.getPosition(NavMenu.MENU_SCAN_QR))
                        }
                    } else {
                        drawer.drawer.removeItem(NavMenu.MENU_PLAN_FACT)
                    }
                }
            }
        }
        // Scheduled catalog jobs are logged on every resume.
        catalogViewModel.catalogSchedulePrefs.logScheduledJobs(this)
        accountViewModel.accountRepository.fetchPromotions(false)
        accountViewModel.accountRepository.updateOperationalData(null)
        accountViewModel.newRemoteMessagesCount.singleObserve(this, DrawerNotificationCountUpdater(this))

        // The ref is navigated to only when it differs from the last one opened. It is passed
        // under KEY_CLIENT_TO_OPEN, the key that the clients screen receives from onCreate as
        // well.
        intent?.getStringExtra(KEY_FROM_TRACKER_TO_CLIENT)?.let { clientRef ->
            if (lastOpenedClientRef != clientRef) {
                Timber.i("$clientRef" + "Catch client ref ")
                val bundle = bundleOf(KEY_CLIENT_TO_OPEN to clientRef)
                navController.navigate(R.id.clientsFragment, bundle)
                lastOpenedClientRef = clientRef
            }
        }
    }

    /**
     * Reports this screen to sendScreen whenever the screen is opened.
     */
    override fun onScreenOpened() {
        sendScreen(this)
    }

    /**
     * Refreshes three remote-controlled flags each time the activity becomes visible, then sends
     * any QR code that arrived while it was stopped.
     */
    override fun onStart() {
        super.onStart()
        catalogViewModel.catalogSchedulePrefs.checkIsEnabledFromRemote()
        accountHeaderViewModel.barcodeCatalogPrefs.checkIsShowNewLabelFromRemote()
        accountViewModel.appStatePrefs.checkIsBannerEnabledFromRemote()

        sendPendingQrCode()
    }

    /**
     * Sends pendingQrCode only when a code is waiting and accountViewModel has been assigned.
     * Otherwise the code stays until the next onStart.
     */
    private fun sendPendingQrCode() {
        if (pendingQrCode != null && ::accountViewModel.isInitialized) {
            showProgressDialog()
            // The returned label is not used. The progress dialog closes and a success toast
            // appears once the send emits.
            accountViewModel.sendQRCode(pendingQrCode!!).singleObserve(this) { label ->
                hideProgressDialog()
                toast(R.string.message_qr_scan_successful)
            }
            // The code is cleared right after the observer is attached, not when the response
            // arrives, so each scanned code is sent once.
            pendingQrCode = null
        }
    }


    override fun onStop() {
        super.onStop()
        // After this, a download that finishes while the activity is stopped produces no snackbar
        // through the listener. The DOWNLOADED branch in onAppUpdateInfo can show it on a later
        // check.
        appUpdateManager?.unregisterListener(installStateUpdatedListener)
    }

    /**
     * Shows an indefinite snackbar whose action installs an update that has already been
     * downloaded. Nothing is shown when binding is null.
     */
    fun popupSnackBarForCompleteUpdate() {
        binding?.let { binding ->
            val snackbar = Snackbar.make(
                binding.root,
                getString(R.string.message_popup_complete_update),
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(getString(R.string.action_go_popup_complete_update)) {
                try {
                    // A failure while completing the update is logged, and the snackbar is gone.
                    appUpdateManager?.completeUpdate()
                } catch (ex: Exception) {
                    Timber.d(ex)
                }
            }
            snackbar.setActionTextColor(ContextCompat.getColor(snackbar.context, R.color.accent))
            snackbar.show()
        }
    }

    companion object {
        const val KEY_CLIENT_TO_OPEN = "KEY_CLIENT_TO_OPEN"
        const val KEY_FROM_TRACKER_TO_CLIENT = "KEY_FROM_TRACKER_TO_CLIENT"

        /**
         * Both PREF_ keys are RemoteConfig boolean keys: one enables the update check, the other
         * chooses an immediate update over a flexible one.
         */
        private const val PREF_IS_SHOW_CHECK_UPDATE_DIALOG = "is_show_check_update_dialog"
        private const val PREF_IS_FORCE_UPDATE = "is_forced_update_dialog"

        /**
         * Passed to startUpdateFlowForResult and checked in onActivityResult. It shares the value
         * 1 with RESULT_IN_APP_UPDATE_FAILED, but that one is compared with the result code, not
         * the request code.
         */
        const val REQUEST_CODE_IN_APP_UPDATE = 1
        private const val RESULT_IN_APP_UPDATE_FAILED = 1
        /**
         * Used as the request code when PatternListActivity is started.
         */
        private const val RESULT_PATTERNS_SELECTED = 0

        /**
         * Passes NEW_TASK together with CLEAR_TASK, so the existing task is cleared and
         * MainActivity starts as the root of a new one.
         */
        fun start(context: Context) {
            context.launchActivity(MainActivity::class, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        /**
         * Same task flags as start, plus the client ref that onCreate uses to open the clients
         * screen.
         */
        fun startToOpenClient(context: Context, clientRef: String) {
            context.launchActivity(MainActivity::class) {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(KEY_CLIENT_TO_OPEN, clientRef)
            }
        }

        /**
         * Chooses the update path: an available update goes through the force flag, and an update
         * that is already downloaded gets the install prompt. Any other state does nothing.
         */
        private fun onAppUpdateInfo(activity: MainActivity, appUpdateInfo: AppUpdateInfo) {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                RemoteConfig.getBoolean(PREF_IS_FORCE_UPDATE) { isForceUpdate ->
                    main {
                        // When forced, the immediate flow starts with no snackbar. Otherwise a
                        // snackbar is shown, and only if the activity still has its binding.
                        if (isForceUpdate) {
                            activity.appUpdateManager?.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                activity,
                                REQUEST_CODE_IN_APP_UPDATE
                            )
                        } else if (activity.binding != null) {
                            Snackbar.make(
                                activity.binding!!.snackContainer,
                                activity.getString(R.string.new_version_message),
                                Snackbar.LENGTH_INDEFINITE
                            )
                                .setActionTextColor(ContextCompat.getColor(activity, R.color.accent))
                                .setAction(activity.getString(R.string.update)) {
                                    // The listener is registered before the flexible flow starts,
                                    // so a DOWNLOADED state from this download reaches
                                    // popupSnackBarForCompleteUpdate.
                                    activity.appUpdateManager?.registerListener(activity.installStateUpdatedListener)
                                    activity.appUpdateManager?.startUpdateFlowForResult(
                                        appUpdateInfo,
                                        AppUpdateType.FLEXIBLE,
                                        activity,
                                        REQUEST_CODE_IN_APP_UPDATE
                                    )
                                }
                                .show()
                        }
                    }
                }
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                // This is reached when no update is available to download but one has already been
                // downloaded and waits to be installed.
                activity.popupSnackBarForCompleteUpdate()
            }
        }
    }
}
