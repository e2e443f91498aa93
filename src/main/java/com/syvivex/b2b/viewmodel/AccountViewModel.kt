/*
 * Exposes account, favorites, promotions, logout and notification-count data from the repositories
 * to the UI as LiveData or callbacks. Most methods create a fresh LiveData, start a repository
 * call and return at once, and the repository callback later fills the LiveData with postValue.
 * Errors from the QR and account paths go to postError from BaseViewModel. The notification count
 * and the logout path also write to CurrentClient and ProjectUrls.
 */
package com.syvivex.b2b.viewmodel

import android.database.sqlite.SQLiteFullException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syvivex.b2b.data.model.BlockedBrand
import com.syvivex.b2b.data.model.Promotion
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.data.preference.AppStatePrefs
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.data.repository.AccountRepository
import com.syvivex.b2b.data.repository.LogoutRepository
import com.syvivex.b2b.data.repository.ProductRepository
import com.syvivex.b2b.exception.HandledException
import com.syvivex.b2b.ui.activity.MainActivity
import com.syvivex.b2b.util.io
import com.syvivex.b2b.util.main
import timber.log.Timber
import ua.com.evnotia.demo.R

class AccountViewModel(
    val accountRepository: AccountRepository,
    val logoutRepository: LogoutRepository,
    val productRepository: ProductRepository,
    val currentClient: CurrentClient,
    val appStatePrefs: AppStatePrefs,
    val projectUrls: ProjectUrls
) : BaseViewModel() {

    var currentPromotions = listOf<Promotion>()

    var updateDrawerLiveData = MutableLiveData<Unit>()
    var dataEmptyLiveData = MutableLiveData<Unit>()

    val account: LiveData<UserAccount>
        /**
         * Each read calls getAccount again, so observers of separate reads get separate LiveData
         * instances.
         */
        @JvmName("accountLiveData") get() = getAccount()

    /**
     * If the repository throws SQLiteFullException, the UI gets an error and falls back to the
     * locally stored account.
     */
    fun getAccount(): LiveData<UserAccount> = try {
        accountRepository.getAccount()
    } catch (e: SQLiteFullException) {
        postError(HandledException(R.string.handled_exeption_device_is_full))
        accountRepository.getAccountFromLocalStorage()
    }

    fun sendQRCode(qr: String): MutableLiveData<String> {
        val liveData = MutableLiveData<String>()
        // Exactly one branch runs. On failure the returned LiveData never receives a value, so
        // observers must rely on the posted error.
        accountRepository.sendQRCode(qr) { wish ->
            if (wish.ok) liveData.postValue(wish.successValue!!)
            if (!wish.ok) postError(wish.exceptionValue!!)
        }
        return liveData
    }

    fun getBlockedBrand(ref: String): MutableLiveData<BlockedBrand> {
        val liveData = MutableLiveData<BlockedBrand>()
        accountRepository.getBlockedBrand(ref) {
            liveData.postValue(it)
        }
        return liveData
    }

    fun isProductInFavorite(productRef: String, callback: (Boolean) -> Unit) {
        productRepository.isProductInFavorite(productRef, callback)
    }

    fun toggleFavorite(productRef: String, callback: (Boolean) -> Unit) {
        // The result is moved to the main thread before the callback runs, so the callback can
        // touch views.
        productRepository.toggleFavorite(productRef) { main { callback(it) } }
    }

    fun updateFavorites() {
        // Runs on the io dispatcher with an empty completion, so the caller gets no signal when it
        // finishes.
        io {
            productRepository.updateFavorites {}
        }
    }

    val promotionsLiveData: MutableLiveData<List<Promotion>> get() {
        // Any exception thrown while starting the request gives a LiveData holding an empty list
        // instead of propagating.
        val promotionsLiveData = try {
            val liveData = MutableLiveData<List<Promotion>>()
            accountRepository.getPromotions {
                liveData.postValue(it)
            }
            liveData
        } catch (e: Exception) {
            Timber.e(e)
            MutableLiveData<List<Promotion>>().apply {
                postValue(emptyList())
            }
        }
        return promotionsLiveData
    }

    /**
     * The pin code and current client are cleared only after the repository's logout completes.
     * Only then is true posted.
     */
    fun logout(context: MainActivity) = MutableLiveData<Any>().also {
        logoutRepository.logout(context) {
            projectUrls.setPinCode("")
            currentClient.setClient(null)
            it.postValue(true)
        }
    }

    val newRemoteMessagesCount: MutableLiveData<Pair<Int, Boolean>> get() =
        MutableLiveData<Pair<Int, Boolean>>().also {
            accountRepository.getNewNotificationsCount { count ->
                val migrationPerformedNow = currentClient._newNotificationsCount < count
                currentClient._newNotificationsCount = count
                // The new count is saved so the next comparison uses it.
                currentClient.preferences.edit()
                    .putInt("KEY_NEW_NOTIFICATIONS", currentClient._newNotificationsCount).apply()
                it.postValue(Pair(count, migrationPerformedNow))
            }
        }

    fun getLocalAccount(): LiveData<UserAccount> = accountRepository.getAccountFromLocalStorage()
    val localAccount: LiveData<UserAccount>
        @JvmName("localAccountLiveData") get() = getLocalAccount()

    fun setNotificationViewed(id: Long?, callback: (Boolean) -> Unit) {
        io {
            accountRepository.setRemoteMessageViewed(id, callback)
        }
    }
}
