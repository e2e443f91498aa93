/*
 * Keeps the signed-in user's account, login tokens and related server data in step with the local
 * database and preference stores. Most methods run their work inside an `io` block and report
 * through a callback rather than a return value. Login methods store the returned account and
 * tokens and call the data eraser. `updateOperationalData` spreads one server response over the
 * account row, the blocked-brand table and several preference holders. `fetchPromotions` reads
 * brands and categories from the local tables, so it can only judge promotions against whatever
 * those tables hold when it runs.
 */
package com.syvivex.b2b.data.repository

import androidx.lifecycle.LiveData
import com.syvivex.b2b.data.AppDatabase
import com.syvivex.b2b.data.DataEraser
import com.syvivex.b2b.data.model.Action
import com.syvivex.b2b.data.model.BlockedBrand
import com.syvivex.b2b.data.model.Promotion
import com.syvivex.b2b.data.model.RegistrationBundle
import com.syvivex.b2b.data.model.RemoteMessage
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.data.preference.AppStatePrefs
import com.syvivex.b2b.data.preference.AuthToken
import com.syvivex.b2b.data.preference.CatalogUpdate
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.PreviousLogin
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.data.preference.RefreshToken
import com.syvivex.b2b.data.preference.UserBalance
import com.syvivex.b2b.exception.HandledException
import com.syvivex.b2b.exception.NoConnectionException
import com.syvivex.b2b.extensions.call
import com.syvivex.b2b.network.AuthResponse
import com.syvivex.b2b.network.LoginBody
import com.syvivex.b2b.network.LoginEmailBody
import com.syvivex.b2b.network.LoginSmsOrCallBody
import com.syvivex.b2b.network.LoginWithCodeBody
import com.syvivex.b2b.network.toExchangeRate
import com.syvivex.b2b.network.toModel
import com.syvivex.b2b.network.client.AccountApiClient
import com.syvivex.b2b.network.client.CatalogApiClient
import com.syvivex.b2b.util.UniqueId
import com.syvivex.b2b.util.Wish
import com.syvivex.b2b.util.analytics.Analytics
import com.syvivex.b2b.util.io
import timber.log.Timber
import com.syvivex.b2b.util.soFarUntil

/**
 * The constructor only receives the database; the DAOs below are taken from it once and kept for
 * the life of the repository.
 */
class AccountRepository(
    appDatabase: AppDatabase,
    private val authToken: AuthToken,
    private val refreshToken: RefreshToken,
    private val client: AccountApiClient,
    private val catalogApiClient: CatalogApiClient,
    private val previousLogin: PreviousLogin,
    private val userBalance: UserBalance,
    private val urls: ProjectUrls,
    private val exchangeRate: ExchangeRate,
    private val catalogUpdate: CatalogUpdate,
    private val currentClient: CurrentClient,
    private val loginDataEraser: DataEraser,
    private val appStatePrefs: AppStatePrefs,
) {

    val dao = appDatabase.accountDao()
    private val productDao = appDatabase.productDao()
    val regionDao = appDatabase.regionDao()
    private val clientDao = appDatabase.clientDao()
    private val blockedBrandDao = appDatabase.blockedBrandDao()
    private val promotionsDao = appDatabase.promotionDao()
    private val brandDao = appDatabase.brandDao()
    private val categoryDao = appDatabase.categoryDao()

    /**
     * Returns the stored account LiveData at once, then refreshes it in the background; on a
     * failed request nothing is written and observers keep the cached row.
     */
    fun getAccount(): LiveData<UserAccount> {
        val accountLiveData = dao.getAccount()
        io {
            val accountWish = client.getAccount()
            val oldAccount = dao.getAccountDirectly()

            if (accountWish.ok) {
                val newAccount = accountWish.successValue!!

                // Two flags are carried over from the stored row. The purchase-price switch stays
                // on only if the server still allows purchase prices and the user had it on. For
                // example, `viewPurchasePrice` false with the old flag true gives false.
                oldAccount?.let { oldAcc ->
                    newAccount.userPurchasePriceVisible =
                        newAccount.viewPurchasePrice && oldAcc.userPurchasePriceVisible
                    newAccount.isOnlineSearch = oldAcc.isOnlineSearch
                }

                // Replacing the row is what pushes the refreshed account to observers of the
                // LiveData returned above.
                dao.clearInsert(newAccount)
                Analytics.setUserAccount(newAccount)
                Analytics.setCatalogUpdateDate(catalogUpdate.lastUpdateDate)
            }
        }

        return accountLiveData as LiveData<UserAccount>
    }

    /**
     * Counts as logged in only when both an account row exists and the access token is non-empty;
     * either alone gives false.
     */
    fun isUserLoggedIn(callback: (Boolean) -> Unit) = io {
        callback(dao.getAccountDirectly() != null && authToken.authToken.isNotEmpty())
    }

    fun registerUser(bundle: RegistrationBundle, callback: (Wish<String>) -> Unit) = io {
        callback(client.registerUser(bundle))
    }

    /**
     * Each login request carries a freshly generated unique id. On success the account, both
     * tokens and the login email are stored before the eraser runs. The callback always receives
     * the result mapped to its `ok` flag.
     */
    fun login(email: String, password: String, callback: (Wish<Boolean>) -> Unit) = io {
        val wish = client.api.login(LoginBody(email, password, UniqueId.generate())).call()
        if (wish.ok) {
            val response = wish.successValue!!
            dao.clearInsert(response.account.toModel())
            authToken.setValue(response.accessToken)
            refreshToken.setValue(response.refreshToken)
            previousLogin.login = email
            loginDataEraser.erase()
        }
        callback(wish.map { wish.ok })
    }

    /**
     * Passes the server's response through unchanged on success.
     */
    fun sendEmail(email: String, callback: (Wish<AuthResponse>) -> Unit) = io {
        val wish = client.api.sendEmail(LoginEmailBody(email = email)).call()
        callback(wish.map { wish.successValue!! })
    }

    /**
     * A request can succeed at the transport level while the body's status reports "error" or
     * "limited". In that case the server message is wrapped in a `HandledException` and nothing is
     * stored.
     */
    fun loginByEmailWithCode(email: String, emailCode: String, callback: (Wish<Boolean>) -> Unit) = io {
        val wish = client.api.loginWithCode(LoginWithCodeBody(email_code = emailCode, email = email, by = "email")).call()
        if (wish.ok) {
            val response = wish.successValue!!
            if (response.status == "error" || response.status == "limited") {
                return@io callback(Wish(HandledException(response.message.toString())))
            }
            // In the code-based logins the eraser runs before the new account and tokens are
            // written, unlike the password login, which erases after storing them.
            loginDataEraser.erase()
            dao.clearInsert(response.account.toModel())
            authToken.setValue(response.accessToken)
            refreshToken.setValue(response.refreshToken)
            callback(wish.map { wish.ok })
        }
        // The success branch has already invoked the callback, so this check makes each call
        // report exactly once.
        if (!wish.ok) {
            callback(wish.map { wish.ok })
        }
    }

    fun sendPhoneFromSms(phone: String, callback: (Wish<AuthResponse>) -> Unit) = io {
        val wish = client.api.sendPhoneFromSms(LoginSmsOrCallBody(phone = phone)).call()
        callback(wish.map { wish.successValue!! })
    }

    /**
     * Same flow as the email code login, except the body carries the SMS code and phone with `by`
     * set to "sms".
     */
    fun loginBySmsWithCode(phone: String, code: String, callback: (Wish<Boolean>) -> Unit) = io {
        val wish = client.api.loginWithCode(LoginWithCodeBody(sms_code = code, phone = phone, by = "sms")).call()
        if (wish.ok) {
            val response = wish.successValue!!
            if (response.status == "error" || response.status == "limited") {
                return@io callback(Wish(HandledException(response.message.toString())))
            }
            loginDataEraser.erase()
            dao.clearInsert(response.account.toModel())
            authToken.setValue(response.accessToken)
            refreshToken.setValue(response.refreshToken)
            callback(wish.map { wish.ok })
        }
        if (!wish.ok) {
            callback(wish.map { wish.ok })
        }
    }

    fun restorePassword(email: String, callback: (Wish<Boolean>) -> Unit) = io {
        callback(client.restorePassword(email))
    }

    fun sendQRCode(qrCode: String, callback: (Wish<String>) -> Unit) = io {
        callback(client.sendQRCode(qrCode))
    }

    /**
     * The callback, if given, is invoked after both success and failure, so callers can continue
     * either way. Only a successful response changes stored state.
     */
    fun updateOperationalData(callback: (() -> Unit)?) = io {
        val wish = client.api.getOperationalData().call()
        if (wish.ok) {
            val response = wish.successValue!!

            Timber.i("Update operational data DONE")

            dao.updateAccountViews(
                viewIrPrice = response.viewIrPrice,
                viewOddments = response.viewOddments,
                deliveryToCustomer = response.deliveryToCustomer,
                viewPurchasePrice = response.viewPurchasePrice,
            )

            // A missing blocked-brand list becomes an empty list, so `cleanInsert` leaves the
            // table empty rather than keeping the old rows.
            val blockedBrand = response.blockedBrands?.map { blockedBrand ->
                BlockedBrand(ref = blockedBrand.ref, description = blockedBrand.description)
            } ?: emptyList()
            blockedBrandDao.cleanInsert(blockedBrand)

            // The same refs are also kept as a plain list on `currentClient` for callers that read
            // preferences instead of the table.
            val blockedBrands = ArrayList(blockedBrand.map { it.ref })
            currentClient.blockedBrands = blockedBrands

            // When the server omits the field, defective goods are treated as available.
            val isDefectiveAvailable = response.isDefectiveAvailable ?: true
            Timber.i("${isDefectiveAvailable}Current user isDefectiveAvailable - ")
            currentClient.isDefectiveAvailable = isDefectiveAvailable

            // Missing user fields are stored as empty strings and then mirrored into
            // `currentClient.preferences` under fixed keys.
            val userName = response.user?.name ?: ""
            currentClient.userName = userName
            val userSurname = response.user?.surname ?: ""
            currentClient.userSurname = userSurname
            val userEmail = response.user?.email ?: ""
            currentClient.userEmail = userEmail
            currentClient.preferences.edit()
                .putString("KEY_USER_NAME", currentClient.userName)
                .putString("KEY_USER_SURNAME", currentClient.userSurname)
                .putString("KEY_EMAIL", currentClient.userEmail)
                .apply()

            // Without a balance in the response, the client's default balance is stored instead of
            // keeping the previous one.
            val balance = response.balance?.map {
                UserBalance.Value(it.name, it.value)
            } ?: currentClient.getDefaultBalance()
            userBalance.setBalance(balance)

            val exchangeRates = response.exchangeRates.toExchangeRate()
            exchangeRate.rate = exchangeRates

            val newMarkupWholesalePercentage = response.markupPercentageWholesale
            // Each markup write takes the `exchangeRate` monitor separately, so the two values are
            // not updated as one atomic pair.
            synchronized(exchangeRate) {
                Timber.d("${newMarkupWholesalePercentage}Get new MARKUP_PERCENTAGE_WHOLESALE - ")
                exchangeRate.markupPercentageWholesale = newMarkupWholesalePercentage
            }

            val newMarkupRetailPercentage = response.markupPercentageRetail
            synchronized(exchangeRate) {
                Timber.d("${newMarkupRetailPercentage}Get new MARKUP_PERCENTAGE_RETAIL - ")
                exchangeRate.markupPercentageRetail = newMarkupRetailPercentage
            }

            catalogUpdate.setServerHash(response.catalogChecksum)

            val newHash = response.npCatalogChecksum
            catalogUpdate.npNewHash = newHash

            // The interval is converted from seconds to minutes by integer division: 150 s gives
            // 2, 59 s gives 0, and a missing value gives 0.
            val catalogUpdateIntervalInSec = response.catalogUpdateDialogIntervalSec ?: 0L
            catalogUpdate.remoteCatalogUpdateDialogIntervalMin = catalogUpdateIntervalInSec / 60

            // This stores the wall-clock time of this successful update in epoch milliseconds.
            val updateDate = System.currentTimeMillis()
            catalogUpdate.lastOperationalDataUpdate = updateDate

            urls.setProductImageRoot(response.productImageRootUrl)

            callback?.invoke()
        } else {
            Timber.i("Update operational data FAIL")
            // A lost connection is expected here, so it is not sent to the error log; other causes
            // are.
            wish.exceptionValue?.let { cause ->
                if (cause !is NoConnectionException) {
                    Timber.e(cause)
                }
            }
            callback?.invoke()
        }
    }

    fun getAnchorToken(callback: (Wish<String>) -> Unit) = io {
        val wish = client.api.getAnchorToken().call()

        callback(wish.map { wish.successValue!!.token })
    }

    /**
     * A null id returns without invoking the callback at all. Otherwise the callback gets true on
     * success and false on any failure.
     */
    fun setRemoteMessageViewed(messageId: Long?, callback: (Boolean) -> Unit) = io {
        messageId ?: return@io
        val wish = catalogApiClient.productLinkApi.setRemoteMessageViewed(messageId).call()

        if (wish.ok) {
            return@io callback(true)
        }

        wish.exceptionValue?.let { cause ->
            if (cause !is NoConnectionException) {
                Timber.e(cause)
            }
        }
        callback(false)
    }

    fun getRemoteMessages(page: Int, callback: (Wish<List<RemoteMessage>>) -> Unit) = io {
        callback(catalogApiClient.getRemoteMessages(page))
    }

    fun getNewNotificationsCount(callback: (Int) -> Unit) = io {
        callback(catalogApiClient.getNewNotificationsCount())
    }

    /**
     * Reads only the local table, with no network refresh, unlike `getAccount`.
     */
    fun getAccountFromLocalStorage(): LiveData<UserAccount> {
        return dao.getAccount() as LiveData<UserAccount>
    }

    fun setPurchasePriceVisible(visible: Boolean) = io {
        dao.setPurchasePriceVisible(visible)
    }

    fun setIsOnlineSearch(visible: Boolean) = io {
        dao.setIsOnlineSearch(visible)
    }

    /**
     * Clearing happens before the remote banner flag is checked. So with `isClearOld` true and
     * banners disabled, the promotions table is left empty.
     */
    fun fetchPromotions(isClearOld: Boolean) = io {
        if (isClearOld) promotionsDao.clear()
        if (!appStatePrefs.isBannerEnableFromRemote) {
            return@io Timber.i("Banner disable from remote, stop update")
        }
        val time = System.currentTimeMillis()
        Timber.i("Start update Promotions")

        val result = catalogApiClient.getPromotions()

        val promotions: ArrayList<Promotion> = arrayListOf()
        if (result.ok) {
            result.successValue!!.forEach { promotion ->
                val isHasBrandUnavailable = promotion.accessByBrands?.filter { brandRef ->
                    val brand = brandDao.getBrandByRef(brandRef)
                    brand == null || !brand.available
                }?.isNotEmpty() ?: false

                val isHasCategoryUnavailable = promotion.accessByCategories?.filter { categoryRef ->
                    val category = categoryDao.getCategoryByRef(categoryRef)
                    category == null || !category.available
                }?.isNotEmpty() ?: false

                // The promotion's action decides which of its own target brand or category must be
                // reachable.
                val isHasDataUnavailable = when (promotion.action) {
                    // For the combined actions, the split data gives the brand ref first and the
                    // category ref second. A missing ref or a missing stored row skips the
                    // promotion at once through `return@forEach`, without the summary log below.
                    Action.OPEN_BRAND_CATEGORY, Action.OPEN_DEFECTIVE_BRAND_CATEGORY -> {
                        val separateData = Promotion.getSeparateData(promotion)
                        val brandRef = separateData.firstOrNull()
                        val categoryRef = separateData.getOrNull(1)
                        if (brandRef == null || categoryRef == null) {
                            return@forEach Timber.e("Filter promotion ${promotion.title} because nullable refs on data")
                        }

                        val brand = brandDao.getBrandByRef(brandRef)
                        val category = categoryDao.getCategoryByRef(categoryRef)

                        if (brand == null || category == null) {
                            return@forEach Timber.e("Filter promotion ${promotion.title} because nullable brand or category on data")
                        }

                        // Regular actions check `available`; defective actions check
                        // `defectiveAvailable` on both the brand and the category.
                        if (promotion.action == Action.OPEN_BRAND_CATEGORY) {
                            !brand.available || !category.available
                        } else {
                            !brand.defectiveAvailable || !category.defectiveAvailable
                        }
                    }
                    Action.OPEN_BRAND -> {
                        // For single-target actions, an unknown ref is not filtered; only a stored
                        // row marked unavailable is. A null `data` is looked up as an empty ref.
                        val brand = brandDao.getBrandByRef(promotion.data ?: "")
                        brand != null && !brand.available
                    }
                    Action.OPEN_DEFECTIVE_BRAND -> {
                        val brand = brandDao.getBrandByRef(promotion.data ?: "")
                        brand != null && !brand.defectiveAvailable
                    }
                    Action.OPEN_CATEGORY -> {
                        val category = categoryDao.getCategoryByRef(promotion.data ?: "")
                        category != null && !category.available
                    }
                    Action.OPEN_DEFECTIVE_CATEGORY -> {
                        val category = categoryDao.getCategoryByRef(promotion.data ?: "")
                        category != null && !category.defectiveAvailable
                    }
                    else -> false
                }

                // A promotion is kept only when all three checks are false.
                if (!isHasBrandUnavailable && !isHasCategoryUnavailable && !isHasDataUnavailable) {
                    promotions.add(promotion)
                } else Timber.e(
                    "Filter promotion ${promotion.title} because " +
                            "isHasBrandUnavailable - $isHasBrandUnavailable, " +
                            "isHasCategoryUnavailable - $isHasCategoryUnavailable, " +
                            "isHasDataUnavailable - $isHasDataUnavailable"
                )
            }
            // The table is replaced only after a successful fetch, so on failure the previous
            // promotions remain unless they were cleared at the start.
            promotionsDao.clearInsert(promotions)
            Timber.i("Promotions update successful in ${time.soFarUntil()} sec")
        }

        if (!result.ok) {
            val exception = result.exceptionValue!!
            Timber.i("${exception.message}Promotions update fail - ")
        }
    }

    fun getPromotions(callback: (List<Promotion>) -> Unit) = io {
        callback(promotionsDao.getPromotions())
    }

    /**
     * The regions table is replaced only when the request succeeds; the callback receives the
     * result mapped to its `ok` flag in both cases.
     */
    fun fetchRegions(callback: (Wish<Boolean>) -> Unit) = io {
        val wish = client.getRegions()

        if (wish.ok) {
            regionDao.clearInsert(wish.successValue!!)
        }
        callback(wish.map { wish.ok })
    }

    /**
     * Looks up the table filled by `updateOperationalData`; a ref absent from the last response's
     * blocked list yields null.
     */
    fun getBlockedBrand(ref: String, callback: (BlockedBrand?) -> Unit) = io {
        callback(blockedBrandDao.get(ref))
    }
}
