/*
 * Builds the app's side navigation drawer for an activity using the MaterialDrawer library. It
 * creates one item for each menu entry, keyed by a NavMenu id, inflates a data-bound header and
 * attaches both to the activity's toolbar through DrawerBuilder. Every item click goes through
 * handleDrawerItemClick, which closes the drawer, maps the item's identifier back to a NavMenu and
 * passes it to onClickListener. Header events go out through onDarkModeSelected and
 * onDrawerClickListener. Callers assign these callbacks after construction, and they are read only
 * when an event fires. The badge helpers read the count fields, so a count must be set before its
 * helper is called.
 */
package com.syvivex.b2b.ui

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.mikepenz.materialdrawer.AccountHeaderBuilder
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.DividerDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import timber.log.Timber
import ua.com.evnotia.databinding.ViewDrawerHeaderBinding
import ua.com.evnotia.demo.R

/**
 * Everything is built in init, so the drawer is fully attached to the activity once the
 * constructor returns. The activity and toolbar are used only during construction and are not kept
 * as fields.
 */
class DrawerHelper(
    activity: AppCompatActivity,
    toolbar: Toolbar
) {
    /**
     * Assigned once in init after all items are added. Item clicks read it in
     * handleDrawerItemClick, which works because clicks can only arrive after the drawer exists.
     */
    val drawer: Drawer
    /**
     * Inflated in init before the account header is built, because the header uses its root view
     * as the drawer header.
     */
    val headerBinding: ViewDrawerHeaderBinding

    /**
     * Read only by applyCartDrawerItemBadgeStyle. A value of zero or below produces a blank badge.
     */
    var cartProductsCount = 0
    var newNotificationsCount = 0
    /**
     * Still 0 when init runs, because field initializers run before the init block. The
     * notification item therefore starts with a blank pattern badge.
     */
    var patternsCount = 0

    /**
     * All listeners are invoked with a safe call, so an event is silently dropped while its
     * listener is unset.
     */
    var onDarkModeSelected: ((isDarkMode: Boolean) -> Unit)? = null
    var onPurchasePriceVisibilityChange: ((isVisible: Boolean) -> Unit)? = null
    var onDrawerClickListener: (() -> Unit)? = null
    var onClickListener: ((NavMenu) -> Unit)? = null

    init {
        val notificationItem = PrimaryDrawerItem().apply {
            withName(R.string.menu_notifications)
            withIdentifier(NavMenu.MENU_NOTIFICATIONS.id)
            withIcon(R.drawable.ic_baseline_notifications_24)
            withIconTinted(true)
            withIconColorRes(R.color.icon_color)
            withTextColorRes(R.color.text_primary)
            withSelectedColorRes(R.color.window_drawer_background)
            withSelectedTextColorRes(R.color.text_primary)
            withSelectedIconColorRes(R.color.icon_color)
            // A listener object and the inline lambdas on other items both end in
            // handleDrawerItemClick and both return true.
            withOnDrawerItemClickListener(NavigationListener())
        }
        // Because patternsCount is 0 at this point, the item gets an empty, transparent badge that
        // reserves its space until the style is applied again.
        applyPatternDrawerItemBadgeStyle(notificationItem)

        val dividerNotificationItem = DividerDrawerItem().apply {
            withIdentifier(NavMenu.DIVIDER_NOTIFICATIONS.id)
        }

        val catalogScanItem = PrimaryDrawerItem().apply {
            withName(R.string.menu_catalog)
            withIdentifier(NavMenu.MENU_CATALOG.id)
            withIcon(R.drawable.ic_catalog)
            withIconTinted(true)
            withIconColorRes(R.color.icon_color)
            withTextColorRes(R.color.text_primary)
            withSelectedColorRes(R.color.window_drawer_background)
            withSelectedTextColorRes(R.color.text_primary)
            withSelectedIconColorRes(R.color.icon_color)
            // Returning true reports the click as consumed, so closing the drawer is left to
            // handleDrawerItemClick.
            this.withOnDrawerItemClickListener { view, _, drawerItem ->
                handleDrawerItemClick(drawerItem)
                true
            }
        }

        val updateDataItem = PrimaryDrawerItem().apply {
            withName(R.string.menu_update)
            withIdentifier(NavMenu.MENU_UPDATE.id)
            withIcon(R.drawable.ic_sync)
            withIconTinted(true)
            withIconColorRes(R.color.icon_color)
            withTextColorRes(R.color.text_primary)
            withSelectedColorRes(R.color.window_drawer_background)
            // Not selectable, so tapping it leaves the highlight on the previously selected item.
            // The same holds for settings, project form, booker request and logout.
            withSelectable(false)
            this.withOnDrawerItemClickListener { view, _, drawerItem ->
                handleDrawerItemClick(drawerItem)
                true
            }
        }

        val dividerItem1 = DividerDrawerItem().apply {
            withIdentifier(NavMenu.DIVIDER_1.id)
        }

        val historyItem = PrimaryDrawerItem().apply {
            withName(R.string.menu_history)
            withIdentifier(NavMenu.MENU_HISTORY.id)
            withIcon(R.drawable.ic_history)
            withIconTinted(true)
            withIconColorRes(R.color.icon_color)
            withTextColorRes(R.color.text_primary)
            withSelectedColorRes(R.color.window_drawer_background)
            withSelectedTextColorRes(R.color.text_primary)
            withSelectedIconColorRes(R.color.icon_color)
            withOnDrawerItemClickListener { view, _, drawerItem ->
                handleDrawerItemClick(drawerItem)
                true
            }
        }


        val menuReturnInvoice = PrimaryDrawerItem().apply {
            withName(R.string.menu_return_invoice)
            withIdentifier(NavMenu.MENU_HISTORY_RETURNS.id)
            // API levels above M get the return-invoice icon; older levels reuse the history icon.
            withIcon(if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)  R.drawable.ic_return_invoice else R.drawable.ic_history)
            withIconTinted(true)
            withIconColorRes(R.color.icon_color)
            withTextColorRes(R.color.text_primary)
            withSelectedColorRes(R.color.window_drawer_background)
            withSelectedTextColorRes(R.color.text_primary)
            withSelectedIconColorRes(R.color.icon_color)
            withOnDrawerItemClickListener(NavigationListener())
        }

        val menuRepairs = PrimaryDrawerItem().apply {
            withName(R.string.menu_repairs)
            withIdentifier(NavMenu.MENU_REPAIRS.id)
            withIcon(R.drawable.baseline_build_24)
            withIconTinted(true)
            withIconColorRes(R.color.icon_color)
            withTextColorRes(R.color.text_primary)
            withSelectedColorRes(R.color.window_drawer_background)
            withSelectedTextColorRes(R.color.text_primary)
            withSelectedIconColorRes(R.color.icon_color)
            withOnDrawerItemClickListener(NavigationListener())
        }

        val scanQrItem = PrimaryDrawerItem().apply {
            withName(R.string.menu_scan_qr)
            withIdentifier(NavMenu.MENU_SCAN_QR.id)
            withIcon(R.drawable.ic_qr_code)
            withIconTinted(true)
            withIconColorRes(R.color.icon_color)
            withTextColorRes(R.color.text_primary)
            withSelectedColorRes(R.color.window_drawer_background)
            withSelectedTextColorRes(R.color.text_primary)
            withSelectedIconColorRes(R.color.icon_color)
            withOnDrawerItemClickListener(NavigationListener())
        }

        // "New" badge on the scanner item while it has been opened no more than three times
        val sharedPreferences: SharedPreferences = activity.getSharedPreferences("barcode_catalog.pref", 0)
        sharedPreferences.getLong("LAST_UPDATE_DATE", 0L)
        val openScannerCount = sharedPreferences.getInt("OPEN_SCANNER_COUNT", 0)
        val isShowNewLabel = sharedPreferences.getBoolean("IS_SHOW_NEW_LABEL", false)
        // Both conditions must hold. A count of 3 with the flag true shows the badge, a count of 4
        // hides it, and a false flag hides it at any count.
        if (openScannerCount <= 3 && isShowNewLabel) {
            try {
                val newLabelStyle = BadgeStyle()
                newLabelStyle.withColorRes(R.color.text_primary)
                newLabelStyle.withTextColorRes(R.color.new_label_color)
                scanQrItem.withBadge(StringHolder("New"))
                scanQrItem.withBadgeStyle(newLabelStyle)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        val infoItem = PrimaryDrawerItem().apply {
            withName(R.string.menu_information)
            withIdentifier(NavMenu.MENU_INFORMATION.id)
            withIcon(R.drawable.ic_info)
            withIconTinted(true)
            withIconColorRes(R.color.icon_color)
            withTextColorRes(R.color.text_primary)
            withSelectedColorRes(R.color.window_drawer_background)
            withSelectedTextColorRes(R.color.text_primary)
            withSelectedIconColorRes(R.color.icon_color)
            withOnDrawerItemClickListener(NavigationListener())
        }

        val settingsItem = PrimaryDrawerItem().apply {
            withName(R.string.menu_field_settings)
            withIdentifier(NavMenu.MENU_SETTINGS.id)
            withIcon(R.drawable.ic_settings)
            withSelectable(false)
            withIconTinted(true)
            withIconColorRes(R.color.icon_color)
            withTextColorRes(R.color.text_primary)
            withSelectedColorRes(R.color.window_drawer_background)
            withOnDrawerItemClickListener(NavigationListener())
        }

        val menuProjectForm = PrimaryDrawerItem().apply {
            withName(R.string.menu_field_project_form)
            withIdentifier(NavMenu.MENU_PROJECT_FORM.id)
            withIcon(R.drawable.ic_baseline_business_24)
            withSelectable(false)
            withIconTinted(true)
            withIconColorRes(R.color.icon_color)
            withTextColorRes(R.color.text_primary)
            withSelectedColorRes(R.color.window_drawer_background)
            withOnDrawerItemClickListener(NavigationListener())
        }

        val menuBookerRequest = PrimaryDrawerItem().apply {
            withName(R.string.menu_field_booker_request)
            withIdentifier(NavMenu.MENU_BOOKER_REQUEST.id)
            withIcon(R.drawable.ic_baseline_request_quote_24)
            withSelectable(false)
            withIconTinted(true)
            withIconColorRes(R.color.icon_color)
            withTextColorRes(R.color.text_primary)
            withSelectedColorRes(R.color.window_drawer_background)
            this.withOnDrawerItemClickListener { view, _, drawerItem ->
                handleDrawerItemClick(drawerItem)
                true
            }
        }

        val dividerItem2 = DividerDrawerItem().apply {
            withIdentifier(NavMenu.DIVIDER_2.id)
        }

        val logoutItem = PrimaryDrawerItem().apply {
            withName(R.string.menu_logout)
            withIdentifier(NavMenu.MENU_LOGOUT.id)
            withIcon(R.drawable.ic_logout)
            withSelectable(false)
            withIconTinted(true)
            withIconColorRes(R.color.icon_color)
            withTextColorRes(R.color.text_primary)
            withSelectedColorRes(R.color.window_drawer_background)
            withOnDrawerItemClickListener { view, _, drawerItem ->
                handleDrawerItemClick(drawerItem)
                true
            }
        }

        // Inflated with no parent and attachToRoot false because the account header takes
        // ownership of the root view.
        headerBinding = DataBindingUtil.inflate(
            activity.layoutInflater,
            R.layout.view_drawer_header,
            null,
            false
        )

        val accountHeader = AccountHeaderBuilder().apply {
            this.withActivity(activity)
            withAccountHeader(headerBinding.root)
            // With a single profile, tapping the header does not open a profile selection list.
            withSelectionListEnabledForSingleProfile(false)
        }.build()

        // The order of addDrawerItems fixes each item's position in the list, which
        // Drawer.getPosition later reports.
        val drawerBuilder = DrawerBuilder().withActivity(activity)
            .withToolbar(toolbar)
            .withAccountHeader(accountHeader, false)
            .withSliderBackgroundColorRes(R.color.window_drawer_background)
            .addDrawerItems(
                notificationItem,
                dividerNotificationItem,
                catalogScanItem,
                updateDataItem,
                dividerItem1,
                historyItem,
                menuReturnInvoice,
                menuRepairs,
                scanQrItem,
                infoItem,
                settingsItem,
                menuProjectForm,
                menuBookerRequest,
                dividerItem2,
                logoutItem
            )
        drawer = drawerBuilder.build().apply {
            // Highlights the catalog item on start. Passing false keeps its click listener from
            // firing, so onClickListener is not called during construction.
            setSelection(catalogScanItem.identifier, false)
        }

        // Forwards the switch state; for example, switching to night calls
        // onDarkModeSelected(true).
        headerBinding.dayNightSwitch.setListener { isNight ->
            Timber.i("IsNight -- $isNight")
            onDarkModeSelected?.invoke(isNight)
        }

        // A tap anywhere on the header view, outside views that handle their own clicks, reaches
        // onDrawerClickListener.
        headerBinding.root.setOnClickListener {
            onDrawerClickListener?.invoke()
        }
    }

    /**
     * Only the passed item object is changed; nothing here tells the drawer to redraw an item that
     * is already shown. A count of 5 gives the text "5" on an error-coloured badge. A count of 0
     * or below gives an empty string with transparent colours, so the layout keeps the badge's
     * space.
     */
    fun applyCartDrawerItemBadgeStyle(item: PrimaryDrawerItem) {
        var badgeString = ""
        val badge = BadgeStyle()

        if (cartProductsCount > 0) {
            badge.withColor(Color.RED)
            badge.withColorRes(R.color.text_error)
            badge.withTextColor(Color.WHITE)
            badgeString = cartProductsCount.toString()
        } else {
            // keep spacing
            badge.withColor(Color.TRANSPARENT)
            badge.withColorRes(android.R.color.transparent)
            badge.withTextColor(Color.TRANSPARENT)
        }
        item.withBadge(StringHolder(badgeString))
        item.withBadgeStyle(badge)
    }

    /**
     * Works the same way as the cart helper, but reads patternsCount and uses the light drawer
     * badge background. A count of 2 shows "2" in white, while 0 or a negative count gives the
     * transparent blank badge.
     */
    fun applyPatternDrawerItemBadgeStyle(item: PrimaryDrawerItem) {
        var badgeString = ""
        val badge = BadgeStyle()

        if (patternsCount > 0) {
            badge.withColorRes(R.color.background_drawer_badge_light)
            badge.withTextColor(Color.WHITE)
            badgeString = patternsCount.toString()
        } else {
            // keep spacing
            badge.withColor(Color.TRANSPARENT)
            badge.withColorRes(android.R.color.transparent)
            badge.withTextColor(Color.TRANSPARENT)
        }
        item.withBadge(StringHolder(badgeString))
        item.withBadgeStyle(badge)
    }

    /**
     * An inner class, so each instance can call its outer helper's handleDrawerItemClick. It holds
     * no state of its own, which is why every item gets a fresh instance.
     */
    inner class NavigationListener : Drawer.OnDrawerItemClickListener {
        override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*, *>): Boolean {
            handleDrawerItemClick(drawerItem)
            return true
        }

    }

    /**
     * The drawer is closed first, even when the identifier matches no NavMenu.
     */
    fun handleDrawerItemClick(drawerItem: IDrawerItem<*, *>) {
        drawer.closeDrawer()
        val clickedMenu =
            NavMenu.values().firstOrNull { navMenu -> navMenu.id == drawerItem.identifier }

        clickedMenu?.let {
            this.onClickListener?.invoke(clickedMenu)
        }
    }
}

/**
 * Position of the NavMenu item in the drawer, -1 while it is not there.
 */
fun Drawer.getPosition(menu: NavMenu): Int = getPosition(menu.id)

/**
 * Removes the item by its NavMenu id; menus whose items were never added are passed to the
 * library's id-based removal unchanged.
 */
fun Drawer.removeItem(menu: NavMenu) = removeItem(menu.id)
