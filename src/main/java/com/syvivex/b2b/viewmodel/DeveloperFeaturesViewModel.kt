/*
 * Developer-only tools that fill the current client's cart with random products, trace the
 * wholesale price calculation for one vendor code, count product groups by tree level, and export
 * computed prices for the whole catalog to a JSON file. Each public method does its work inside an
 * io block and hands its result to a callback called from inside that block. Data comes from DAOs
 * reached through the repository or the database, and client state and exchange rates come from
 * the preference objects. Only the catalog export reports failure through postError; the other
 * methods signal it through the callback value.
 */
package com.syvivex.b2b.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.syvivex.b2b.data.AppDatabase
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.CartItem
import com.syvivex.b2b.data.model.isComposition
import com.syvivex.b2b.data.model.isDefectiveProduct
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.repository.DeveloperFeaturesRepository
import com.syvivex.b2b.data.tree.GroupNodeWithPlanFactData
import com.syvivex.b2b.data.tree.GroupTree
import com.syvivex.b2b.exception.HandledException
import com.syvivex.b2b.extensions.isZero
import com.syvivex.b2b.network.ProductPrices
import com.syvivex.b2b.network.ProductsPriceTest
import com.syvivex.b2b.prices.calculatePrice
import com.syvivex.b2b.prices.discount
import com.syvivex.b2b.prices.getWholesaleRate
import com.syvivex.b2b.prices.markup
import com.syvivex.b2b.prices.retailPriceUAH
import com.syvivex.b2b.prices.wholesaleBnPriceUAH
import com.syvivex.b2b.prices.wholesalePrice
import com.syvivex.b2b.prices.wholesalePriceUAH
import com.syvivex.b2b.prices.wholesaleUAH
import com.syvivex.b2b.service.CatalogDownloadJobService
import com.syvivex.b2b.ui.activity.DeveloperFeaturesActivity
import com.syvivex.b2b.ui.asReserved
import com.syvivex.b2b.util.convertToDateStr
import com.syvivex.b2b.util.io
import com.syvivex.b2b.util.main
import java.io.File
import java.math.BigDecimal
import java.util.ArrayDeque
import kotlin.random.Random
import timber.log.Timber

/**
 * The repository and appDatabase both give DAO access. logPriceToProduct reads through appDatabase
 * with this class's own currentClient and exchangeRate, while the cart and price export methods
 * use the repository's currentClient, exchangeRate and DAOs.
 */
class DeveloperFeaturesViewModel(
    val productCodeLiveData: ProductCodeLiveData,
    val developerFeaturesRepository: DeveloperFeaturesRepository,
    val currentClient: CurrentClient,
    val appDatabase: AppDatabase,
    val exchangeRate: ExchangeRate
) : BaseViewModel() {

    companion object {
        /**
         * A distinct subclass of MutableLiveData holding a Long, exposed as productCodeLiveData;
         * no method in this class reads or writes it.
         */
        class ProductCodeLiveData : MutableLiveData<Long>()

        /**
         * Static helper for the activity that schedules the catalog download job through main and
         * runs the given function when the service calls back.
         */
        @JvmStatic
        fun scheduleJob(activity: DeveloperFeaturesActivity, function: () -> Unit) {
            main {
                CatalogDownloadJobService.scheduleJob(
                    activity,
                    20000,
                    callback = {
                        function()
                    })
            }
        }
    }

    /**
     * Reports false without touching the database when there is no available client ref. Otherwise
     * it reports true after the loop, even if the random query returned no products.
     */
    fun addRandomProductsToCart(callbackResult: (Boolean) -> Unit) {
        io {
            val availableClientRef = developerFeaturesRepository.currentClient.availableClientRef
            val isSuccess = if (availableClientRef == null) {
                false
            } else {
                // At most 50 random products are fetched, so fewer rows are written when the
                // catalog is smaller.
                for (product in developerFeaturesRepository.productDao.getRandomProductsDirectly(50)) {
                    // Random quantity from 1 to 4, zero prices
                    val cartItem = CartItem(
                        availableClientRef,
                        product.ref,
                        Random.nextInt(1, 5).toBigDecimal(),
                        null,
                        BigDecimal.ZERO,
                        BigDecimal.ZERO
                    )
                    // Each product is written twice, as a cart row for the client and as a
                    // reserved product built by asReserved. Rows from earlier passes are not
                    // rolled back by anything in this method.
                    developerFeaturesRepository.cartDao.insertCartItem(cartItem)
                    developerFeaturesRepository.cartDao.insertReservedProduct(product.asReserved())
                }
                true
            }
            // The callback runs inside the io block, on whatever context io uses.
            callbackResult(isSuccess)
        }
    }

    /**
     * Builds a readable trace with two sections. The first is the text produced by wholesaleUAH's
     * logger. The second recomputes the non-cash (bn) wholesale price step by step so that each
     * intermediate value is visible.
     */
    fun logPriceToProduct(vendorCode: Long, callbackResult: (String) -> Unit) {
        io {
            // When no product has this vendor code, the callback gets an empty log.
            val productByCode = appDatabase.productDao().getProductDirectly(vendorCode) ?: run {
                callbackResult("")
                return@io
            }
            // Looks up the flat search row for the product and the client. If no row comes back,
            // both sections are skipped and the callback gets an empty string.
            val productFlatDto = appDatabase.searchDao().search(
                productByCode.ref,
                currentClient.availableClientRef,
                null,
                true,
                currentClient.isAttributesAlreadyDownloaded
            )
            val logBuilder = StringBuilder()
            if (productFlatDto != null) {
                // The value returned by wholesaleUAH is discarded; only the text passed to the
                // logger lambda ends up in the trace. For compositions, the policy discount is
                // turned off and the complimentary policy is passed as null.
                wholesaleUAH(
                    price = productFlatDto.price,
                    supRateUsd = productFlatDto.supRateUsd,
                    supRateEur = productFlatDto.supRateEur,
                    discount = if (productFlatDto.isComposition()) {
                        productFlatDto.discount
                    } else {
                        productFlatDto.discount
                    },
                    currency = productFlatDto.currency,
                    brandFixedRates = productFlatDto.brandWholesaleRates,
                    policyDiscountEnabled = if (productFlatDto.isComposition()) {
                        false
                    } else {
                        productFlatDto.policyDiscountEnabled
                    },
                    exchangeRate = exchangeRate,
                    complimentaryPolicy = if (productFlatDto.isComposition()) {
                        null
                    } else {
                        productFlatDto.complimentaryPolicy
                    },
                    logger = {
                        logBuilder.append("--- Start calculate wholesalePriceUAH ---")
                        logBuilder.append("\n")
                        logBuilder.append(it)
                    })
            }
            if (productFlatDto != null) {
                // For a composition, the bn section holds only one value: bnPrice after markup by
                // the wholesale markup percentage, with no rate, discount or complimentary price
                // applied.
                if (productFlatDto.isComposition()) {
                    logBuilder.append("\n")
                    logBuilder.append("\n")
                    logBuilder.append("--- Start calculate wholesaleBnPriceUAH ---")
                    logBuilder.append("\n")
                    logBuilder.append(productFlatDto.bnPrice.markup(exchangeRate.markupPercentageWholesale))
                } else {
                    // A zero bnPrice falls back to the regular price, so the bn calculation always
                    // has a starting price.
                    val bnPrice = if (productFlatDto.bnPrice.isZero()) {
                        productFlatDto.price
                    } else {
                        productFlatDto.bnPrice
                    }
                    val bnSupRateUsd = productFlatDto.bnSupRateUsd
                    val bnSupRateEur = productFlatDto.bnSupRateEur
                    val bnMarkupPercent = productFlatDto.bnMarkupPercent
                    val currency = productFlatDto.currency
                    val brandWholesaleRates = productFlatDto.brandWholesaleRates
                    val quantity = BigDecimal.ONE
                    val priceLog = StringBuilder()
                    priceLog.append("\n")
                    priceLog.append("Start price $bnPrice \n")
                    // Supplier rate first, then the brand fixed rate, then the app rate
                    val rate = if (currency == Currency.USD && bnSupRateUsd > BigDecimal.ZERO) {
                        priceLog.append("Get bnSupRateUsd")
                        bnSupRateUsd
                    } else if (currency == Currency.EUR && bnSupRateEur > BigDecimal.ZERO) {
                        priceLog.append("Get bnSupRateEur")
                        bnSupRateEur
                    } else if (brandWholesaleRates != null && brandWholesaleRates.containsKey(currency)) {
                        priceLog.append("Get brand fixed rate")
                        brandWholesaleRates[currency]
                    } else {
                        priceLog.append("Get rate from app")
                        exchangeRate.rate[currency]
                    }
                    priceLog.append(" with value $rate \n")
                    // When no rate is found, the multiplier is one and the price passes through
                    // unchanged. For example, a bnPrice of 10 with a rate of 40 gives a priceUAH
                    // of 400.
                    val priceUAH = bnPrice.multiply(rate ?: BigDecimal.ONE)
                    priceLog.append("priceUAH $bnPrice * $rate = $priceUAH \n")
                    // The bn discount applies only when the policy discount is enabled for the
                    // product. Otherwise discount receives zero.
                    val discountValue = if (productFlatDto.policyDiscountEnabled) {
                        productFlatDto.bnDiscount
                    } else {
                        BigDecimal.ZERO
                    }
                    priceLog.append("discountValue $discountValue \n")
                    priceLog.append("bnMarkupPercent $bnMarkupPercent \n")
                    val markupValue = exchangeRate.markupPercentageWholesale
                    priceLog.append("markupValue $markupValue \n")
                    val complimentaryPrice =
                        calculatePrice(productFlatDto.complimentaryPolicy, Currency.UAH, exchangeRate)
                    priceLog.append("complimentaryPrice $complimentaryPrice \n")
                    // Steps run in a fixed order: discount, then the product's bn markup, then the
                    // app's wholesale markup, and finally the complimentary price in UAH is added
                    // on top. Changing the order changes the result, because each markup applies
                    // to the already adjusted value.
                    val resultPrice = priceUAH.discount(discountValue)
                        .markup(bnMarkupPercent)
                        .markup(markupValue) + complimentaryPrice
                    // The quantity is fixed at one, so the logged result equals the price for a
                    // single unit.
                    val result = resultPrice.multiply(quantity)
                    priceLog.append("\n")
                    priceLog.append("-- Result $result \n")
                    logBuilder.append("\n")
                    logBuilder.append("\n")
                    logBuilder.append("--- Start calculate wholesaleBnPriceUAH ---")
                    logBuilder.append("\n")
                    logBuilder.append(priceLog.toString())
                }
            }
            // Both sections are joined into one string. When the product is not a composition, the
            // bn section is built in its own buffer first.
            callbackResult(logBuilder.toString())
        }
    }

    /**
     * Walks the group tree breadth-first and tags each group with a level counter. The callback
     * gets a pair: the short-name tree log first, then a text summary of group counts per level.
     */
    fun runGroupLevelTest(callbackResult: (Pair<String, String>) -> Unit) {
        io {
            val nodes = appDatabase.productGroupDao().getProductGroups()
            val testResults = emptyList<Any>()
            val rateMap = exchangeRate.rate
            val trees = GroupTree.asTrees(nodes)
            val queue = ArrayDeque<GroupNodeWithPlanFactData>()
            val levelResult = mutableListOf<Pair<Int, Any?>>()
            var prevLevelChilds = mutableListOf<GroupNodeWithPlanFactData>()
            var level = 1
            // Roots are the nodes with no parent. They seed both the queue and prevLevelChilds,
            // the set that decides when the level counter moves.
            val firstLevel = trees.filter { it.parent == null }
            queue.addAll(firstLevel)
            prevLevelChilds.addAll(trees.filter { it.parent == null })
            // Breadth-first walk; a node whose parent is not on the current level starts the next level
            while (queue.isNotEmpty()) {
                val item = queue.first()
                queue.remove(item)
                // The counter grows by one when the dequeued node has a parent that is not in
                // prevLevelChilds. prevLevelChilds then moves one generation down, to the children
                // of all its current members.
                if (!prevLevelChilds.contains(item.parent) && item.parent != null) {
                    level++
                    val newPrevLevelChannels = mutableListOf<GroupNodeWithPlanFactData>()
                    for (prevLevelChild in prevLevelChilds) {
                        newPrevLevelChannels.addAll(prevLevelChild.children)
                    }
                    prevLevelChilds = newPrevLevelChannels
                }
                // Every dequeued group is recorded once with the level in force at that moment, so
                // levelResult has one entry per node reached from the roots.
                levelResult.add(level to item.productGroup)
                if (item.children.isNotEmpty()) {
                    queue.addAll(item.children)
                }
            }
            Timber.d("Found ${levelResult.size} groups, with $level levels")
            // toSet keeps first-seen order, so the summary lists levels in the order the walk
            // reached them. Each line reads like "Level 2 - 7 groups", followed by the total.
            val levels = levelResult.map { it.first }.toSet()
            val resultBuilder = StringBuilder()
            levels.forEach { level ->
                resultBuilder.append("Level $level - ${levelResult.filter { it.first == level }.size} groups")
                resultBuilder.append("\n")
            }
            resultBuilder.append("\n")
            resultBuilder.append("Sum " + levelResult.size + " groups")
            // Two logs are built. jsonLog has short names without refs and is returned to the
            // caller. treeLog has full names with refs, and it is only logged.
            val jsonLog = GroupTree.buildNodeLogForTest(
                nodes = trees,
                level = 0,
                showRef = false,
                shortNames = true,
            )
            val treeLog = GroupTree.buildNodeLogForTest(
                nodes = trees,
                level = 0,
                showRef = true,
                shortNames = false
            )
            // Both the summary and the ref-bearing tree log go only to Timber. Of the two trees,
            // only jsonLog is returned.
            Timber.d(resultBuilder.toString())
            Timber.d(treeLog)
            callbackResult(jsonLog to resultBuilder.toString())
        }
    }

    /**
     * Computes the prices of every catalog product for the current account and writes them to a
     * JSON file. It needs both an available client ref and an account; without either, no file is
     * written and an error is posted.
     */
    fun runProductPricesTest(context: Context, callbackResult: (File) -> Unit) {
        io {
            Timber.d("Run product test")
            val startTime = System.currentTimeMillis()
            val availableClientRef = developerFeaturesRepository.currentClient.availableClientRef
            val account = if (availableClientRef != null) {
                developerFeaturesRepository.accountDao.getAccountDirectly()
            } else {
                null
            }
            val test = if (availableClientRef != null && account != null) {
                val products = mutableListOf<ProductPrices>()
                val productDao = developerFeaturesRepository.productDao
                val repositoryExchangeRate = developerFeaturesRepository.exchangeRate
                var offset = 0
                var loadedCount = 100
                // Load products page by page until a page is not full
                while (loadedCount == 100) {
                    val productsRef = productDao.getProductsRef(offset = offset, limit = 100)
                    loadedCount = productsRef.size
                    offset += 100
                    val searchDao = developerFeaturesRepository.searchDao
                    // Each page is priced through one search query, built from that page's refs,
                    // the client ref, the account's role id and the attributes-downloaded flag.
                    val searchResults = searchDao.queryProducts(
                        searchDao.buildQuery(
                            productsRef,
                            availableClientRef,
                            account.role.roleId,
                            false,
                            false,
                            true,
                            developerFeaturesRepository.isAttributesDownloaded
                        )
                    )
                    products.addAll(searchResults.map { result ->
                        val retailPrice = if (result.isDefectiveProduct()) {
                            BigDecimal(0)
                        } else {
                            result.retailPriceUAH(repositoryExchangeRate, false)
                                .setScale(0, BigDecimal.ROUND_UP)
                        }
                        // The non-cash and wholesale UAH prices keep two decimals, and the
                        // wholesale price keeps three, each rounded up. The currency name and rate
                        // come from two separate calls to getWholesaleRate.
                        ProductPrices(
                            result.ref,
                            result.vendorCode,
                            result.isComposition(),
                            retailPrice,
                            result.wholesaleBnPriceUAH(repositoryExchangeRate)
                                .setScale(2, BigDecimal.ROUND_UP),
                            result.wholesalePriceUAH(repositoryExchangeRate, false)
                                .setScale(2, BigDecimal.ROUND_UP),
                            result.wholesalePrice(repositoryExchangeRate, false)
                                .setScale(3, BigDecimal.ROUND_UP),
                            result.getWholesaleRate(repositoryExchangeRate).first.currencyName,
                            result.getWholesaleRate(repositoryExchangeRate).second
                        )
                    })
                }
                Timber.d(
                    "Test finished, returned ${products.size} products. After " +
                        "${(System.currentTimeMillis() - startTime) / 1000} sec."
                )
                // The report header records the account id, the full name, the last catalog
                // update, the time of creation, the role name and the viewBnPrice flag. It also
                // holds the USD and EUR rates as doubles, with 0.0 used when a rate is missing.
                ProductsPriceTest(
                    account.id,
                    account.name + " " + account.surname,
                    developerFeaturesRepository.catalogUpdate.lastUpdateDate,
                    System.currentTimeMillis(),
                    account.role.name,
                    repositoryExchangeRate.rate[Currency.USD]?.toDouble() ?: 0.0,
                    repositoryExchangeRate.rate[Currency.EUR]?.toDouble() ?: 0.0,
                    account.viewBnPrice,
                    products
                )
            } else {
                null
            }
            if (test != null) {
                Timber.d("Start create test file")
                // Gson serializes the whole report. The file goes into the app's internal files
                // directory, named after the user id and a timestamp to the second. writeText
                // overwrites any existing file with the same name.
                val json = Gson().toJson(test)
                val dir = File(context.filesDir.toURI())
                val dateStr = convertToDateStr("yyyy-MM-dd_HH-mm-ss", System.currentTimeMillis())
                val file = File(
                    dir,
                    "android-" + test.userId + "-" + dateStr + ".json"
                ).also { it.writeText(json) }
                callbackResult(file)
            } else {
                // Reached only when the client ref or the account is missing, and reported through
                // postError rather than the callback.
                postError(HandledException("SQL ошибка теста"))
            }
        }
    }
}
