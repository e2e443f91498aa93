/*
 * Keeps the local catalog database in step with the remote catalog, account and plan/fact
 * services, and derives per-client pricing and availability from the stored data. Most entry
 * points run their work inside io and report through a callback, while the update methods that
 * take a Wish run on the caller's thread and only persist a result that has already been fetched.
 * The main pricing path fills a ProductsContainer from productDao and re-tags plan/fact rows with
 * brand and category. It then refreshes the current client and runs updateCurrentClientPrices,
 * which builds a PolicyTree, writes price policies for regular, composition and defective
 * products, and pushes availability flags up to brands, brand groups and categories. isUpdateNow
 * keeps non-forced catalog rebuilds from overlapping. Favorite checks and toggles re-read
 * favorites from the server first, and updateFavorites mirrors them into product tags and category
 * tag lists.
 */
package com.syvivex.b2b.data.repository

import com.syvivex.b2b.data.AppDatabase
import com.syvivex.b2b.data.enums.CatalogType
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.enums.DefectiveEvent
import com.syvivex.b2b.data.enums.NovaPoshtaDepartmentType
import com.syvivex.b2b.data.model.AttributeModel
import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.BrandGroup
import com.syvivex.b2b.data.model.Category
import com.syvivex.b2b.data.model.DefectivePercentage
import com.syvivex.b2b.data.model.FavoriteModel
import com.syvivex.b2b.data.model.Level
import com.syvivex.b2b.data.model.NewPlanFact
import com.syvivex.b2b.data.model.NovaPoshtaArea
import com.syvivex.b2b.data.model.NovaPoshtaCity
import com.syvivex.b2b.data.model.NovaPoshtaDepartment
import com.syvivex.b2b.data.model.NovaPoshtaStreet
import com.syvivex.b2b.data.model.Oddments
import com.syvivex.b2b.data.model.PlanFact
import com.syvivex.b2b.data.model.Price
import com.syvivex.b2b.data.model.PricePolicy
import com.syvivex.b2b.data.model.PriceType
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.ProductAttributeModel
import com.syvivex.b2b.data.model.ProductsContainer
import com.syvivex.b2b.data.model.Section
import com.syvivex.b2b.data.model.Tag
import com.syvivex.b2b.data.model.isComposition
import com.syvivex.b2b.data.model.isDefective
import com.syvivex.b2b.data.model.isSingleProduct
import com.syvivex.b2b.data.preference.CatalogUpdate
import com.syvivex.b2b.data.preference.CurrentClient
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.data.preference.LastLoggedUser
import com.syvivex.b2b.data.preference.PlanFactUpdate
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.data.preference.Settings
import com.syvivex.b2b.data.preference.Warehouses
import com.syvivex.b2b.data.tree.PolicyTree
import com.syvivex.b2b.exception.HandledException
import com.syvivex.b2b.exception.NoConnectionException
import com.syvivex.b2b.extensions.asValueList
import com.syvivex.b2b.extensions.call
import com.syvivex.b2b.extensions.isNotZero
import com.syvivex.b2b.extensions.isZero
import com.syvivex.b2b.livedata.CatalogDownloadProgressLiveData
import com.syvivex.b2b.livedata.OddmentsUpdateLiveData
import com.syvivex.b2b.network.AnalyticsEvent
import com.syvivex.b2b.network.DefectiveProductsResponse
import com.syvivex.b2b.network.NPCatalogResponse
import com.syvivex.b2b.network.ProductAttributesResponse
import com.syvivex.b2b.network.client.AccountApiClient
import com.syvivex.b2b.network.client.CatalogApiClient
import com.syvivex.b2b.network.client.CatalogDownloadClient
import com.syvivex.b2b.network.client.PlanFactApiClient
import com.syvivex.b2b.network.toOddmentsModel
import com.syvivex.b2b.network.toWarehousesModel
import com.syvivex.b2b.prices.discount
import com.syvivex.b2b.service.CatalogDownloadLiveData
import com.syvivex.b2b.service.CatalogDownloadStateLiveData
import com.syvivex.b2b.util.Wish
import com.syvivex.b2b.util.io
import com.syvivex.b2b.util.settings.Language
import timber.log.Timber
import ua.com.evnotia.demo.R
import com.syvivex.b2b.util.soFarUntil
import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The database is used only to obtain DAOs. Every other collaborator is kept as a public property,
 * so the preferences and LiveData read and written here are the same instances that callers hold.
 */
class ProductRepository(
    appDatabase: AppDatabase,
    val catalogApi: CatalogApiClient,
    val planFactApi: PlanFactApiClient,
    val downloadCatalogApi: CatalogDownloadClient,
    val client: AccountApiClient,
    val planFactUpdate: PlanFactUpdate,
    val urls: ProjectUrls,
    val exchangeRate: ExchangeRate,
    val catalogUpdate: CatalogUpdate,
    val warehouses: Warehouses,
    val oddmentsUpdateLiveData: OddmentsUpdateLiveData,
    val catalogDownloadProgressLiveData: CatalogDownloadProgressLiveData,
    val catalogDownloadLiveData: CatalogDownloadLiveData,
    val catalogStateLiveData: CatalogDownloadStateLiveData,
    val currentClient: CurrentClient,
    val lastLoggedUser: LastLoggedUser,
    val settings: Settings
) {
    /**
     * Each DAO is obtained once, when the repository is built, and is reused by every method
     * below.
     */
    val searchDao = appDatabase.searchDao()
    val productDao = appDatabase.productDao()
    val categoryDao = appDatabase.categoryDao()
    val productGroupDao = appDatabase.productGroupDao()
    val cartDao = appDatabase.cartDao()
    val patternsDao = appDatabase.patternsDao()
    val deliveryDao = appDatabase.deliveryDao()
    val clientDao = appDatabase.clientDao()
    val pricePolicyDao = appDatabase.pricePolicyDao()
    val productUnitDao = appDatabase.productUnitDao()
    val priceTypeDao = appDatabase.priceTypeDao()
    val brandDao = appDatabase.brandDao()
    val novaPoshtaDao = appDatabase.novaPoshtaDao()
    val accountDao = appDatabase.accountDao()
    val planFactDao = appDatabase.planFactDao()
    val defectivePercentageDao = appDatabase.defectivePercentageDao()
    val shipmentDao = appDatabase.shipmentDao()
    val sectionsDao = appDatabase.sectionsDao()
    val newPlanFactDao = appDatabase.newPlanFactDao()

    /**
     * Shared by concurrent updateCatalogFromLocal calls. Only the call whose compareAndSet
     * succeeds may clear it.
     */
    var isUpdateNow = AtomicBoolean(false)
    /**
     * Assigned only by updateNPCatalog on a failed wish and never reset in this class, so it still
     * holds the last failure after a later successful update.
     */
    var npCatalogUpdateException: HandledException? = null

    fun getCategoriesDirectly(
        refs: List<String>,
        function: (List<Category>?) -> Unit
    ) {
        // The DAO result, which may be null, is handed to function on the io worker, not on the
        // caller's thread.
        io {
            function(productDao.getCategoriesDirectly(refs))
        }
    }

    /**
     * These direct lookups block the caller's thread. A null result is tolerated by callers such
     * as the composition pricing and the favorites walk.
     */
    fun getProductDirectly(productRef: String): Product? = productDao.getProductDirectly(productRef)

    fun getBrandByRefDirectly(brandRef: String): Brand? = productDao.getBrandByRefDirectly(brandRef)

    fun getProduct(productRef: String) = productDao.getProduct(productRef)

    fun getCategoryDirectly(ref: String): Category? = productDao.getCategoryDirectly(ref)

    fun getProductLink(productRef: String, callback: (Wish<String>) -> Unit) {
        // The client's Wish is forwarded unchanged, so success and failure both arrive through the
        // same callback on the io worker.
        io {
            callback(catalogApi.getProductLink(productRef))
        }
    }

    fun getProductPortraitLink(clientRef: String, callback: (Wish<String>) -> Unit) {
        io {
            callback(catalogApi.getProductPortraitLink(clientRef))
        }
    }

    /**
     * Sorted by the dashboard's sortOrder. Defective sections are hidden unless
     * the client may see defectives.
     */
    fun getSortedSections(callback: (List<Section>) -> Unit) {
        io {
            // Sorting happens before filtering, and filter keeps that order, so the defective-free
            // list stays in dashboard order.
            val sections = sectionsDao.getSections().sortedWith(SectionSortOrderComparator<Section>())
            if (currentClient.isDefectiveAvailable) {
                callback(sections)
            } else {
                callback(sections.filter { it.catalogType != CatalogType.DEFECTIVE })
            }
        }
    }

    /**
     * Answers from a fresh server read rather than from the cached favorites table, and rewrites
     * that table as a side effect.
     */
    fun isProductInFavorite(productRef: String, callback: (Boolean) -> Unit) {
        io {
            val wish = client.api.getFavorites().call()
            // On success the whole local favorites table is replaced, and the lookup then runs
            // against the rows just written.
            if (wish.ok) {
                // also update local model
                @Suppress("UNCHECKED_CAST")
                val refs = wish.successValue as List<String>
                val models = refs.map { FavoriteModel(it) }

                productDao.cleanInsertFavorites(models)
                val favorite = productDao.getFavorites().firstOrNull { it.productRef == productRef }

                callback(favorite != null)
            }

            // The two checks are mutually exclusive, so the callback runs from one branch or the
            // other, never both.
            if (!wish.ok) {
                callback(false)
            }
        }
    }

    /**
     * Fire-and-forget: the network result is not passed back to the caller.
     */
    fun sendAnalyticsEvent(
        eventType: DefectiveEvent,
        isDefective: Boolean,
        categoryRef: String?,
        productRef: String?,
        brandRef: String?
    ) {
        io {
            val user = currentClient.currentUserRef
            val client = currentClient.availableClientRef

            // Without a user ref the event is dropped and only an error is logged.
            if (user == null) {
                Timber.e("Error get accountRef on analytics event")
                return@io
            }

            // The client slot is filled only when the selected client differs from the user. For
            // example, user A viewing client B sends B, user A viewing as A sends null, and a null
            // client ref also sends null.
            val event = AnalyticsEvent(
                user,
                if (user != client) client else null,
                categoryRef,
                brandRef,
                productRef,
                isDefective,
                eventType.id
            )
            // The Wish from call() is discarded, so a failed send is neither retried nor reported.
            catalogApi.api.sendAnalyticsEvent(event).call()
        }
    }

    /**
     * Toggles against the server state, not against the cached one, then reports the resulting
     * favorite state through callback.
     */
    fun toggleFavorite(productRef: String, callback: (Boolean) -> Unit) {
        io {
            // The fresh server list decides the toggle direction, so a stale local table cannot
            // turn an add into a remove.
            val wish = client.api.getFavorites().call()
            if (wish.ok) {
                // also update local model
                @Suppress("UNCHECKED_CAST")
                val refs = wish.successValue as List<String>
                val models = refs.map { FavoriteModel(it) }

                productDao.cleanInsertFavorites(models)
                val favorite = productDao.getFavorites().firstOrNull { it.productRef == productRef }
                // Read from the table that was just rewritten, so it reflects the server list
                // fetched above.
                var isFavorite = favorite != null

                // With more than 700 favorites an add reports false and does not run; a removal
                // still runs.
                if (models.size > 700 && !isFavorite) {
                    callback(false)
                    return@io
                }

                // The add or remove call is made inside a further io block, after the limit check
                // above has passed.
                io {
                    if (isFavorite) {
                        val removeWish = client.api.removeFavorite(productRef).call()
                        if (removeWish.ok) {
                            // The new state, false, is reported only from within updateFavorites' completion.
                            updateFavorites {
                                callback(false)
                            }
                        }

                        if (!removeWish.ok) {
                            callback(false)
                        }
                    } else {
                        // Adding goes through the same pattern: report true only after
                        // updateFavorites has rewritten tags and categories.
                        val addWish = client.api.addFavorite(productRef).call()
                        if (addWish.ok) {
                            updateFavorites {
                                callback(true)
                            }
                        }

                        // A failed add reports false, which matches the not-favorite state the
                        // product had before the call.
                        if (!addWish.ok) {
                            callback(false)
                        }
                    }
                }
            }

            // When the initial favorites read fails, nothing is toggled and false is reported.
            if (!wish.ok) {
                callback(false)
            }
        }
    }

    fun setupDefaultSections(callback: (Boolean) -> Unit) {
        io {
            // clearInsert replaces whatever sections are stored with the defaults. Any exception
            // is logged and reported as false instead of propagating.
            try {
                sectionsDao.clearInsert(Section.getDefaultSectionsList())
                callback(true)
            } catch (e: Exception) {
                Timber.e("Error on inserted default sections list -- ${e.message}")
                callback(false)
            }
        }
    }

    /**
     * Refreshes stock for everything in the current client's cart.
     */
    fun updateCartOddments() {
        io {
            val availableClientRef = currentClient.availableClientRef
            // With no client selected, the empty string is used as the cart lookup key.
            val productRefs = cartDao.getCartItemsDirectly(availableClientRef ?: "").map { it.productRef }
            updateOddmentsBatch(productRefs)
        }
    }

    fun updatePatternOddments(patternId: Long) {
        io {
            // Same refresh as for the cart, scoped to the items of one pattern.
            val productRefs = patternsDao.getPatternItemsDirectly(patternId).map { it.productRef }
            updateOddmentsBatch(productRefs)
        }
    }

    fun updateCatalogFromLocal(callback: (Wish<Boolean>) -> Unit, isForce: Boolean) {
        io {
            // A forced call runs even while another run holds the flag. A run that took the flag
            // releases it in finally whatever the outcome.
            val acquired = isUpdateNow.compareAndSet(false, true)
            // Example: run A holds the flag, so a non-forced call B returns without ever calling
            // back. A forced call C runs alongside A, and because it did not acquire the flag it
            // leaves clearing it to A.
            if (!acquired && !isForce) return@io
            try {
                val productsContainer = ProductsContainer()
                // The container is filled from productDao, including the map from each product to
                // its defective variants used for defective pricing.
                productsContainer.setData(productDao)
                // Order matters: plan/fact rows are re-tagged first, then the client is refreshed
                // from the server, so the price rebuild reads the freshest client record.
                processNewPlanFact(productsContainer.products)
                updateCurrentClient()
                updateCurrentClientPrices(productsContainer.products, productsContainer.productToDefectivesMap)
                // The container's lists are emptied once prices are written, before the callback
                // is invoked.
                productsContainer.products.clear()
                productsContainer.defectiveProducts.clear()
                productsContainer.productToDefectivesMap.clear()
                callback(Wish(true, null))
            } catch (e: Throwable) {
                callback(handleCatalogException(e))
            } finally {
                if (acquired) isUpdateNow.set(false)
            }
        }
    }

    fun updateClientDataFromRemote(clientRef: String?, function: (Boolean) -> Unit) {
        io {
            function(updateCurrentClientDataFromRemote(clientRef))
        }
    }

    /**
     * Returns true only when the server returned client data and it was stored. A null ref, a
     * thrown call or a failed response all give false.
     */
    fun updateCurrentClientDataFromRemote(clientRefCode: String?): Boolean {
        var isSuccess = false
        if (clientRefCode != null) {
            val currentUpdateTime = System.currentTimeMillis()
            Timber.i("Start update client data, ref -- $clientRefCode")
            // An exception from the API client ends the method with false and writes nothing
            // locally.
            val clientResponse = try {
                catalogApi.getClientData(clientRefCode)
            } catch (e: Exception) {
                Timber.e("Client data updated FAIL, takes -- ${currentUpdateTime.soFarUntil()} sec. ClientRef - $clientRefCode Message -- ${e.message}")
                return false
            }
            if (clientResponse.ok) {
                // The fetched client is marked as updated and inserted. The whole client table is
                // then rewritten from its own current contents through clearInsert.
                val client = clientResponse.successValue!!
                client.isLastUpdateDone = true
                clientDao.insertSomeClient(client)
                clientDao.clearInsert(clientDao.getAllClientsNow())
                Timber.i("Client data updated successful, takes -- ${currentUpdateTime.soFarUntil()} sec. ClientRef - $clientRefCode")
                isSuccess = true
            } else {
                Timber.e("Client data updated FAIL, takes -- ${currentUpdateTime.soFarUntil()} sec. ClientRef - $clientRefCode message -- ${clientResponse.exceptionValue!!.msg}")
                // On a failed response the stored copy, if there is one, is flagged as not updated
                // and persisted. A client that is not stored locally stays absent.
                clientDao.getClientsByRef(clientRefCode)?.let {
                    it.isLastUpdateDone = false
                    clientDao.insertSomeClient(it)
                    clientDao.clearInsert(clientDao.getAllClientsNow())
                }
            }
            return isSuccess
        }
        Timber.i("Update empty client data, ref -- $clientRefCode")
        return false
    }

    /**
     * Re-prices from the stored catalog only. Unlike updateCatalogFromLocal, it does not refresh
     * the client or plan/fact data and does not touch isUpdateNow.
     */
    fun updateClientPricePolicies(callback: (Wish<Boolean>) -> Unit) {
        io {
            try {
                // All stored product prices are dropped first, so the rebuild below starts from an
                // empty price table.
                pricePolicyDao.clearProductPrices()

                val productsContainer = ProductsContainer()
                productsContainer.setData(productDao)
                updateCurrentClientPrices(productsContainer.products, productsContainer.productToDefectivesMap)

                // Clear all mapped defective products after all price policies are updated or skipped
                productsContainer.products.clear()
                productsContainer.defectiveProducts.clear()
                productsContainer.productToDefectivesMap.clear()
                // Stored shipments are cleared once prices have been rebuilt.
                shipmentDao.clearShipments()

                callback(Wish(true, null))
            } catch (e: Exception) {
                Timber.e(e, "Failed to update client price policies")
                callback(
                    Wish(
                        HandledException(R.string.error_failed_to_update_price_policies)
                    )
                )
            }
        }
    }

    /**
     * Turns the defective entries of a server response into synthetic Product rows, one per entry
     * that has enough stock, and links them to their source product. It also replaces the stored
     * defective percentages and inserts the stock of the kept defectives.
     */
    fun createProductsContainer(
        response: DefectiveProductsResponse,
        products: MutableList<Product>,
        priceTypes: ArrayList<PriceType>
    ): ProductsContainer {
        val container = ProductsContainer()
        // Each percentage row gets id 0 and copies the functional ref, grade, group ref, percent
        // and price type ref.
        val defectivePercentages = response.defectivePercentage.map {
            DefectivePercentage(0L, it.functionalRef, it.grade, it.groupRef, it.percent, it.priceTypeRef)
        }
        // The response's percentage list is emptied after mapping, so this response cannot supply
        // percentages a second time.
        response.defectivePercentage.clear()
        defectivePercentageDao.clearInsert(defectivePercentages)

        val productsBalances = response.productsBalances
        val defectiveOddments = mutableListOf<Oddments>()
        // Warehouse keys are read once from the current Warehouses preference. Every defective
        // starts with each of these keys set to 0.0.
        val warehouseIds = warehouses._warehouses.keys.toList()
        val language = settings.language
        val start = System.currentTimeMillis()
        container.products.addAll(products)
        for (product in products) {
            // Every source product gets a list, even if no defective survives, so the map keys
            // cover all products passed in.
            container.productToDefectivesMap[product] = mutableListOf()
            // The full defective list is scanned once per product, so cost grows with products
            // multiplied by defective entries.
            val productDefectives = response.defectiveProducts.filter { it.productRef == product.ref }
            for (defective in productDefectives) {
                val warehouseOddments = warehouseIds.associateWith { 0.0 }.toMutableMap()

                // The name prefix depends on the interface language. DEFAULT shares the RUSSIAN
                // text.
                val defectivePrefix = when (language) {
                    Language.DEFAULT, Language.RUSSIAN -> "\u0423\u0426\u0415\u041d\u041a\u0410"
                    Language.UKRAINIAN -> "\u0423\u0426I\u041d\u041a\u0410"
                }
                // The name joins the language prefix, the grade in parentheses, the source
                // product's name and the defective's barcode.
                val name =
                    "$defectivePrefix (\u0421\u043e\u0440\u0442-${defective.grade}) ${product.name} ${defective.barcode}"

                // Each price keeps its type ref. Its name comes from priceTypes, or is UNDEFINED
                // when no type ref matches.
                val mappedPrices = defective.prices.map { price ->
                    val priceName = priceTypes.firstOrNull { it.ref == price.mainPriceRef }?.name ?: "UNDEFINED"
                    Price(price.mainPriceRef, priceName, price.price)
                }
                // An empty price list becomes a single zero price named UNDEFINED, so a defective
                // product's prices are never empty.
                val prices = if (mappedPrices.isEmpty()) {
                    Timber.d("defective prices is empty ${defective.barcode}")
                    listOf(Price("UNDEFINED", "UNDEFINED", BigDecimal.ZERO))
                } else {
                    mappedPrices
                }

                // An empty functional attribute ref becomes null. The percentage lookup later
                // compares against this value.
                val functionalAttributeRef =
                    if (product.functionalAttributeRef.isNullOrEmpty()) null else product.functionalAttributeRef

                // Built positionally: the defective's barcode, SKU, grade, product ref,
                // characteristic ref and the combined images are mixed with the source product's
                // fields, and the view type is set to DEFECTIVE.
                val defectiveProduct = Product(
                    defective.barcode,
                    defective.productSku,
                    name,
                    product.sdCode,
                    product.currency,
                    product.coefficient,
                    0,
                    product.brandRef,
                    functionalAttributeRef,
                    product.categoryRef,
                    null,
                    product.groupRef,
                    product.basicUnitName,
                    product.basicUnitRef,
                    prices,
                    product.packings,
                    product.grate,
                    product.fragile,
                    product.glass,
                    product.weight,
                    product.volume,
                    product.tradeCategoryId,
                    Product.ViewType.DEFECTIVE.value,
                    null,
                    product.analogs,
                    product.art,
                    false,
                    (product.additionalImages ?: emptyList()) + defective.images,
                    defective.productRef,
                    defective.grade,
                    product.parentGroupRef,
                    listOf(),
                    null,
                    defective.characteristicRef
                )

                // Stock is matched by characteristic ref, not by product ref.
                val balance = productsBalances.firstOrNull { it.ref == defective.characteristicRef }
                // Proceeds only when the total is at least 1.0. A missing balance counts as 0.0,
                // so a defective with no balance row or a total of 0.5 is dropped entirely.
                if (!((balance?.total ?: 0.0) < 1.0)) {
                    // Reported regions overwrite the 0.0 defaults. A region id outside the known
                    // keys is added as a new entry.
                    balance?.oddments?.forEach { warehouseOddments[it.regionId] = it.value }

                    // Warehouses that have stock, e.g. "w1:w3:"
                    val warehousesLine = buildString {
                        for ((warehouseId, value) in warehouseOddments) {
                            if (value > 0.0) {
                                append("w")
                                append(warehouseId)
                                append(":")
                            }
                        }
                    }
                    val oddments = Oddments(
                        defectiveProduct.ref,
                        System.currentTimeMillis(),
                        balance?.total ?: 0.0,
                        warehouseOddments,
                        warehousesLine,
                        null
                    )
                    // This is the only point where a defective is added to the container, to its
                    // source product's list and to the stock batch.
                    if (defectiveProduct.prices.isNotEmpty() && oddments.total > 0.0) {
                        container.defectiveProducts.add(defectiveProduct)
                        container.productToDefectivesMap[product]?.add(defectiveProduct)
                        defectiveOddments.add(oddments)
                    }
                }
            }
        }
        Timber.i("updateDefectiveProducts time -- ${start.soFarUntil()} sec")
        // All kept defectives' stock is written in one insert after the loop.
        productDao.insertOddments(defectiveOddments)
        Timber.i("Inserted ${defectiveOddments.size} defective oddments")
        defectiveOddments.clear()
        return container
    }

    /**
     * NoConnectionException passes through unchanged, so callers can tell an offline failure
     * apart. Anything else becomes a fixed catalog-update error, and the original is only logged.
     */
    fun <T> handleCatalogException(e: Throwable): Wish<T> =
        if (e is NoConnectionException) {
            Timber.d(e)
            Wish(e)
        } else {
            Timber.e(e)
            Wish(HandledException(R.string.error_failed_to_update_catalog))
        }

    /**
     * Returns false only when areas are already stored and the saved hash equals the checksum. An
     * empty area table always gives true, and a null saved hash also gives true.
     */
    fun isNeedUpdateNPCatalog(catalogChecksum: String?): Boolean {
        if (novaPoshtaDao.areaCount() != 0) {
            val localHash = catalogUpdate.npLocalHash
            if (localHash != null && localHash == catalogChecksum) {
                return false
            }
        }
        return true
    }

    /**
     * Copies each product's brand and category onto its plan and fact rows. Both tables are then
     * replaced with only the matched rows, so rows whose product is not in the list are removed.
     */
    fun processNewPlanFact(products: ArrayList<Product>) {
        val start = System.currentTimeMillis()
        val plansToInsert = mutableListOf<com.syvivex.b2b.data.model.NewPlan>()
        val factsToInsert = mutableListOf<com.syvivex.b2b.data.model.NewFact>()
        val plans = newPlanFactDao.getPlans()
        val facts = newPlanFactDao.getFacts()
        // Every product filters the full plan and fact lists, so cost grows with products
        // multiplied by rows.
        for (product in products) {
            plans.filter { it.productRef == product.ref }.forEach { plan ->
                plan.brandRef = product.brandRef
                plan.categoryRef = product.categoryRef
                plansToInsert.add(plan)
            }
            facts.filter { it.productRef == product.ref }.forEach { fact ->
                fact.brandRef = product.brandRef
                fact.categoryRef = product.categoryRef
                factsToInsert.add(fact)
            }
        }
        newPlanFactDao.clearInsertPlans(plansToInsert)
        newPlanFactDao.clearInsertFacts(factsToInsert)
        Timber.i("Process new plan fact data time - ${start.soFarUntil()}")
    }

    /**
     * Runs only for an enabled client. The refresh result is ignored and the client is then
     * reloaded from the local table, so a failed refresh still installs the stored copy.
     */
    fun updateCurrentClient() {
        if (currentClient.isEnabled) {
            Timber.i("Has enabled client, update data from remote")
            updateCurrentClientDataFromRemote(currentClient.ref)
            currentClient.setClient(clientDao.getClientsByRef(currentClient.ref!!))
        }
    }

    /**
     * Rebuilds every availability flag from scratch. Brands, groups and categories are reset to
     * unavailable, set again from the prices computed here, pushed up the category tree and
     * written back. When the account has no region retail price ref, nothing is written, not even
     * the resets.
     */
    fun updateCurrentClientPrices(
        products: ArrayList<Product>,
        productToDefectives: Map<Product, List<Product>>
    ) {
        var start: Long
        val allUpdateTime: Long = System.currentTimeMillis()

        Timber.i("Start update price policy and defective")

        // The resets happen in memory only; they reach the database only at the end of the block
        // below.
        val brands = brandDao.getBrands()
        val brandsMap: LinkedHashMap<String, Brand> = linkedMapOf()
        brands.forEach { brand ->
            brand.available = false
            brand.defectiveAvailable = false
            brandsMap[brand.ref] = brand
        }

        val brandGroups = brandDao.getBrandGroups()
        val brandGroupsMap: LinkedHashMap<Long, BrandGroup> = linkedMapOf()
        brandGroups.forEach { group ->
            group.available = false
            group.defectiveAvailable = false
            brandGroupsMap[group.id] = group
        }

        val categories = productDao.getCategoriesDirectly()
        val categoriesMap: LinkedHashMap<String, Category> = linkedMapOf()
        categories.forEach { category ->
            category.available = false
            category.defectiveAvailable = false
            category.saleAvailable = false
            category.availableTagNamesToValues = mutableListOf()
            category.availablePriceTagNamesToValues = mutableListOf()
            categoriesMap[category.ref] = category
        }

        // Prices are computed for the enabled client if there is one, and otherwise for the user's
        // own client record.
        val client = if (currentClient.isEnabled) {
            clientDao.getClientsByRef(currentClient.ref!!)
        } else clientDao.getClientUser()
        val account = accountDao.getAccountDirectly()

        val accountRegionPriceRef = account?.regionRetailPriceRef

        if (accountRegionPriceRef != null) {
            val recommendedPrices = (client?.recommendedPrices ?: emptyList()).toMutableList()
            val sales = (client?.sales ?: emptyList()).toMutableList()
            val units = productUnitDao.getProductUnits().toMutableList()
            val complementaryProducts = pricePolicyDao.getComplementaryProducts().toMutableList()

            // The lists passed in are cleared once the tree is built, so anything the tree needs
            // from them must already be held by the tree when construction ends.
            val tree = PolicyTree(
                accountRegionPriceRef,
                exchangeRate,
                productGroupDao.getProductGroups(),
                recommendedPrices,
                sales,
                units,
                complementaryProducts,
                defectivePercentageDao.getDefectivePercentage()
            )

            complementaryProducts.clear()
            recommendedPrices.clear()
            sales.clear()
            units.clear()

            //Start update product price policy
            start = System.currentTimeMillis()
            // All regular policies are collected first and written in chunks after the product
            // loop.
            val pricePoliciesList = mutableListOf<PricePolicy>()
            for (product in products) {
                // Policies are keyed by an index. Key 0 is the main policy that composition and
                // sale pricing replace.
                val allProductPrices = mutableMapOf<Int, PricePolicy>()

                // Single products start from their group, single-product and sale policies, as
                // built by extractPricePolicyToSingleProduct.
                if (product.isSingleProduct) {
                    val singleProductPrices = extractPricePolicyToSingleProduct(product, tree)
                    allProductPrices.putAll(singleProductPrices)
                }

                // If any composition item's product or brand is missing locally, composition pricing is
                // skipped and only the prices gathered so far are returned.
                val prices = run composition@{
                    // Composition products
                    if (product.isComposition) {
                        // Pair each composition item with its product and brand
                        val compositionItemToPolicy = product.setComposition?.map { item ->
                            getProductDirectly(item.productRef)?.let { equipment ->
                                getBrandByRefDirectly(equipment.brandRef)?.let { Pair(equipment, it) }
                            } ?: run {
                                Timber.d("Not found composition item product -- ${product.ref}")
                                //Return all prices
                                return@composition allProductPrices.values.toList()
                            }
                        }

                        // Composite prices are built separately and merged over allProductPrices,
                        // so their key 0 replaces any single-product policy at 0.
                        val compositePrices = mutableMapOf<Int, PricePolicy>()
                        if (compositionItemToPolicy.isNullOrEmpty()) {
                            Timber.d("Wrong composition equipment -- ${product.ref}")
                        } else {
                            // Each item is priced from its group policies, then its single-product
                            // policies, which win on equal keys. It falls back to the tree's first
                            // default price, and only the first value is used.
                            val innerPolicy = compositionItemToPolicy
                                .mapTo(ArrayList()) {
                                    val equipment = it.first
                                    val itemPrices = mutableMapOf<Int, PricePolicy>()
                                        .apply {
                                            this.putAll(tree.extractGroupProductPrice(equipment))
                                            this.putAll(tree.extractSingleProductPrice(equipment))
                                        }
                                    val itemPrice: PricePolicy = if (itemPrices.isEmpty()) {
                                        Timber.d("Composition item with default price")
                                        tree.extractDefaultPrice(equipment).first()
                                    } else itemPrices.values.toList().first()
                                    Triple(equipment, itemPrice, it.second)
                                }

                            // The composite's own base price is a product-specific price first,
                            // otherwise the group's entry stored under the empty key, otherwise
                            // none.
                            val productPrices = tree.productPrices
                                .filter { it.nomenclatureRef == product.ref }
                            val groupPrices = tree.groupPriceMap[product.groupRef]

                            when {
                                productPrices.isNotEmpty() -> {
                                    compositePrices[0] = PricePolicy.composition(
                                        tree.regionRetailPriceRef,
                                        product,
                                        productPrices.first(),
                                        innerPolicy,
                                        tree.exchangeRate
                                    )
                                }
                                // A group map that has entries but no empty-key entry leaves
                                // compositePrices empty, so no composite policy is added.
                                groupPrices.isNullOrEmpty().not() -> {
                                    groupPrices!![""]?.let {
                                        compositePrices[0] = PricePolicy.composition(
                                            tree.regionRetailPriceRef,
                                            product,
                                            it,
                                            innerPolicy,
                                            tree.exchangeRate
                                        )
                                    }
                                }
                                else -> {
                                    compositePrices[0] = PricePolicy.composition(
                                        tree.regionRetailPriceRef,
                                        product,
                                        null,
                                        innerPolicy,
                                        tree.exchangeRate
                                    )
                                }
                            }
                        }
                        allProductPrices.putAll(compositePrices)
                    }
                    allProductPrices.values.toList()
                }

                // Tag names are collected for every product in the category, priced or not. Price
                // tags, further below, come only from available products.
                val category = categoriesMap[product.categoryRef]
                category?.let { cat ->
                    product.tags.forEach { tag ->
                        if (cat.availableTagNamesToValues?.contains(tag.tagNameToValue) != true)
                            cat.availableTagNamesToValues = cat.availableTagNamesToValues?.plus(tag.tagNameToValue)
                    }
                }
                // Products with no policy get the tree's default prices and do not change any
                // availability flag.
                if (prices.isEmpty()) {
                    val defaultPrices = tree.extractDefaultPrice(product)
                    pricePoliciesList.addAll(defaultPrices)
                } else {
                    // One available policy is enough to mark the product's brand, that brand's
                    // group and the category available.
                    val isAvailable = prices.any { it.isAvailable }
                    brandsMap[product.brandRef]?.let { brand ->
                        if (isAvailable) {
                            brand.available = true
                            brandGroupsMap[brand.groupId]?.let { it.available = true }
                        }
                    }
                    categoriesMap[product.categoryRef]?.let { cat ->
                        if (isAvailable) cat.available = true
                        if (prices.any { it.isSale }) cat.saleAvailable = true
                        if (isAvailable) {
                            product.tags.forEach { tag ->
                                if (cat.availablePriceTagNamesToValues
                                        ?.contains(tag.tagNameToValue) != true
                                ) {
                                    cat.availablePriceTagNamesToValues = cat.availablePriceTagNamesToValues?.plus(tag.tagNameToValue)
                                }
                            }
                        }
                    }
                    pricePoliciesList.addAll(prices)
                }
            }
            // Policies are written in chunks of 300, and partialWindows keeps the short last
            // chunk. For example, 650 policies are written as 300, 300 and 50.
            pricePoliciesList.windowed(
                300,
                300,
                partialWindows = true
            ).forEach { float ->
                pricePolicyDao.insertProductPrices(
                    float.toList()
                )
            }
            pricePoliciesList.clear()

            Timber.i("Finish iterate products, time - ${start.soFarUntil()} sec")

            //Start update defective prices policy
            start = System.currentTimeMillis()
            val defectivePricePolicy = mutableListOf<PricePolicy>()
            // Defectives whose source product has no policy at key 0 are skipped entirely and get
            // no price row.
            productToDefectives.forEach { (product, defectiveProductList) ->
                val normalPricePolicy =
                    extractPricePolicyToSingleProduct(product, tree)[0]
                        ?: return@forEach

                defectiveProductList.forEach { defectiveProduct ->
                    val defectiveProductPolicy =
                        extractPricePolicyToSingleProduct(defectiveProduct, tree)[0]

                    // The defective's own policy only decides whether a priced row is made. All
                    // price values are derived from the source product's policy.
                    val policy = if (defectiveProductPolicy != null) {
                        val percentage = tree.defectivePercentages.firstOrNull {
                            it.functionalRef == defectiveProduct.functionalAttributeRef &&
                                    it.groupRef == defectiveProduct.parentGroupRef &&
                                    it.grade == defectiveProduct.grade
                        } ?: tree.defectivePercentages.find {
                            it.functionalRef == defectiveProduct.functionalAttributeRef &&
                                    it.groupRef == defectiveProduct.parentGroupRef &&
                                    it.grade == defectiveProduct.grade
                        }

                        // The percentage is matched on functional ref, parent group ref and grade
                        // together, and any field differing means no match.
                        val percent = percentage?.percent

                        if (percent == null) {
                            Timber.d("Find defective product with NULL percentage or normalPricePolicy, set non available")
                            PricePolicy.empty(
                                defectiveProductPolicy.retailPriceRef,
                                defectiveProduct,
                                1,
                                defectiveProductPolicy.packingName,
                                null,
                                true
                            )
                        } else {
                            // Records whether the source price was non-zero before any discounts
                            // are applied.
                            val wasNotZero = normalPricePolicy.priceValue.isNotZero()
                            val isAvailable = normalPricePolicy.isAvailable

                            val percentDecimal = percent.toBigDecimal()

                            // When the source policy is available, the price is the source price
                            // after its own discount and then after the percentage. When it is
                            // not, only the percentage is applied.
                            val priceValue = if (isAvailable) {
                                normalPricePolicy.priceValue.discount(normalPricePolicy.discount).discount(percentDecimal)
                            } else {
                                normalPricePolicy.priceValue.discount(percentDecimal)
                            }
                            val bnPriceValue = if (isAvailable) {
                                normalPricePolicy.bnPriceValue.discount(normalPricePolicy.bnDiscount).discount(percentDecimal)
                            } else {
                                normalPricePolicy.bnPriceValue.discount(percentDecimal)
                            }
                            // The discount fields hold the source price after its own discount
                            // only, that is, the price before the defective percentage.
                            val discount = if (isAvailable) {
                                normalPricePolicy.priceValue.discount(normalPricePolicy.discount)
                            } else {
                                normalPricePolicy.priceValue
                            }
                            val bnDiscount = if (isAvailable) {
                                normalPricePolicy.bnPriceValue.discount(normalPricePolicy.bnDiscount)
                            } else {
                                normalPricePolicy.bnPriceValue
                            }
                            PricePolicy(
                                0L,
                                defectiveProduct.ref,
                                wasNotZero,
                                isAvailable,
                                0,
                                normalPricePolicy.unitName,
                                normalPricePolicy.unitRef,
                                normalPricePolicy.packingName,
                                defectiveProductPolicy.nomenclatureRef,
                                normalPricePolicy.priceName,
                                priceValue,
                                discount,
                                BigDecimal(0),
                                BigDecimal(0),
                                normalPricePolicy.supRateUsd,
                                normalPricePolicy.supRateEur,
                                normalPricePolicy.bnPriceName,
                                bnPriceValue,
                                bnDiscount,
                                BigDecimal(0),
                                normalPricePolicy.bnSupRateUsd,
                                normalPricePolicy.bnSupRateEur,
                                normalPricePolicy.retailPrice,
                                normalPricePolicy.retailPriceOld,
                                normalPricePolicy.retailPriceCurrency,
                                normalPricePolicy.retailPriceCurrency,
                                normalPricePolicy.retailPriceRef,
                                normalPricePolicy.complimentaryPolicy,
                                normalPricePolicy.sortedPrice,
                                normalPricePolicy.priceTypeRef,
                                true,
                                defectiveProduct.currency,
                                false
                            )
                        }
                    } else {
                        PricePolicy.empty(tree.regionRetailPriceRef, defectiveProduct, 1, "", null, true)
                    }
                    // Availability is marked on the source product's brand and category, because a
                    // defective is shown under its original product.
                    if (policy.isAvailable) {
                        brandsMap[product.brandRef]?.let { brand ->
                            brand.defectiveAvailable = true
                            brandGroupsMap[brand.groupId]?.let { it.defectiveAvailable = true }
                        }
                        categoriesMap[product.categoryRef]?.let { it.defectiveAvailable = true }
                    }
                    defectivePricePolicy.add(policy)
                }
            }
            // Defective policies are written in chunks of 300, the same way as regular ones.
            defectivePricePolicy.windowed(
                300,
                300,
                partialWindows = true
            ).forEach { float ->
                pricePolicyDao.insertProductPrices(
                    float.toList()
                )
            }
            defectivePricePolicy.clear()

            Timber.i("Finish iterate defective products, time - ${start.soFarUntil()} sec")

            //Update categories
            val subCategories: MutableSet<String> = mutableSetOf()
            val subPriceCategories: MutableSet<String> = mutableSetOf()

            // Third-level categories are processed first and second-level ones after, so a flag
            // set on a third-level category reaches the top level through its second-level parent.
            categoriesMap.values.filter {
                it.level == Level.THIRD
            }.forEach { category ->
                if (category.available || category.defectiveAvailable || category.saleAvailable) category.parentRef?.let { parentRef -> categoriesMap[parentRef] }?.let {
                    if (category.available) it.available = true

                    if (category.saleAvailable) it.saleAvailable = true

                    if (category.defectiveAvailable) it.defectiveAvailable = true

                    it.availableTagNamesToValues?.let { tags -> subCategories.addAll(tags) }
                    it.availablePriceTagNamesToValues?.let { tags -> subPriceCategories.addAll(tags) }

                    category.availableTagNamesToValues?.let { tags -> subCategories.addAll(tags) }
                    category.availablePriceTagNamesToValues?.let { tags -> subPriceCategories.addAll(tags) }

                    it.availableTagNamesToValues = subCategories.toMutableList()
                    it.availablePriceTagNamesToValues = subPriceCategories.toMutableList()

                    // The sets are reused, so they are emptied after each parent is updated to
                    // avoid leaking tags into the next one.
                    subCategories.clear()
                    subPriceCategories.clear()
                }
            }

            categoriesMap.values.filter {
                it.level == Level.SECOND
            }.forEach { category ->
                if (category.available || category.defectiveAvailable || category.saleAvailable) category.parentRef?.let { parentRef -> categoriesMap[parentRef] }?.let {
                    if (category.available) it.available = true

                    if (category.saleAvailable) it.saleAvailable = true

                    if (category.defectiveAvailable) it.defectiveAvailable = true

                    it.availableTagNamesToValues?.let { tags -> subCategories.addAll(tags) }
                    it.availablePriceTagNamesToValues?.let { tags -> subPriceCategories.addAll(tags) }

                    category.availableTagNamesToValues?.let { tags -> subCategories.addAll(tags) }
                    category.availablePriceTagNamesToValues?.let { tags -> subPriceCategories.addAll(tags) }

                    it.availableTagNamesToValues = subCategories.toMutableList()
                    it.availablePriceTagNamesToValues = subPriceCategories.toMutableList()

                    subCategories.clear()
                    subPriceCategories.clear()
                }
            }

            // All entries are written back, including those whose flags stayed false, which
            // persists the resets made at the start.
            brandDao.updateBrands(brandsMap.asValueList())
            brandDao.updateBrandGroups(brandGroupsMap.asValueList())
            productDao.updateCategories(categoriesMap.asValueList())
            brandsMap.clear()
            brandGroupsMap.clear()
            categoriesMap.clear()
            Timber.i("Update price policy ${allUpdateTime.soFarUntil()} sec")
        }
    }

    /**
     * A null wish does nothing. On failure, nothing is written and the error is only recorded.
     */
    fun updateNPCatalog(wish: Wish<NPCatalogResponse>?) {
        if (wish != null) {
            val start = System.currentTimeMillis()
            if (wish.ok) {
                val response = wish.successValue!!
                // Each row stores its description both as is and lowercased with Locale.ROOT, so
                // the lowercased form does not depend on the device locale.
                val areas = response.areas.mapTo(ArrayList()) {
                    NovaPoshtaArea(it.ref, it.description, it.description.lowercase(Locale.ROOT))
                }
                // Source lists are emptied right after mapping, so only the mapped copies remain
                // held.
                response.areas.clear()
                val cities = response.cities.mapTo(ArrayList()) {
                    NovaPoshtaCity(it.ref, it.areaRef, it.description, it.description.lowercase(Locale.ROOT))
                }
                response.cities.clear()
                val streets = response.streets.mapTo(ArrayList()) {
                    NovaPoshtaStreet(
                        it.ref,
                        it.cityRef,
                        it.streetType,
                        it.description,
                        it.description.lowercase(Locale.ROOT)
                    )
                }
                response.streets.clear()
                // An unknown department type throws, which aborts the whole update before anything
                // is written or the hash is saved.
                val departments = response.warehouses.mapTo(ArrayList()) { department ->
                    val type = NovaPoshtaDepartmentType.values()
                        .firstOrNull { it.ref == department.typeOfWarehouse }
                        ?: throw IllegalArgumentException("An unknown department type ref: ${department.typeOfWarehouse}")
                    val weightAllowed = department.totalMaxWeightAllowed.toDouble()
                    // An empty number becomes 0, and a non-numeric number throws
                    // NumberFormatException.
                    val number = if (department.number.isEmpty()) 0 else department.number.toInt()
                    // Zero means no weight limit
                    val maxWeight = if (weightAllowed == 0.0) 1E06 else weightAllowed
                    // A non-cargo department with a limit gets a volume from the table, and any
                    // other weight gets weight × 0.004, for example 25.0 gives 0.1. A cargo
                    // department or a zero limit gets 1E06. The table entries equal weight ×
                    // 0.004, written as exact literals.
                    val maxVolume = if (type != NovaPoshtaDepartmentType.CARGO_DEPARTMENT && weightAllowed != 0.0) {
                        when (weightAllowed) {
                            1.0 -> 0.004
                            2.0 -> 0.008
                            5.0 -> 0.02
                            10.0 -> 0.04
                            15.0 -> 0.06
                            20.0 -> 0.08
                            30.0 -> 0.12
                            else -> weightAllowed * 0.004
                        }
                    } else {
                        1E06
                    }
                    NovaPoshtaDepartment(
                        department.ref,
                        department.cityRef,
                        department.description,
                        number,
                        type,
                        maxVolume,
                        maxWeight,
                        department.description.lowercase(Locale.ROOT)
                    )
                }
                response.warehouses.clear()
                // All four tables are replaced together. The hash is saved only after that write,
                // so a failed insert keeps the old hash and the next isNeedUpdateNPCatalog check
                // asks for a reload.
                novaPoshtaDao.cleanInsert(areas, cities, streets, departments)
                catalogUpdate.npLocalHash = response.catalogChecksum
                Timber.i("NP catalog updated in ${start.soFarUntil()} sec")
            }
            if (!wish.ok) {
                val exception = wish.exceptionValue!!
                Timber.e(exception, "Failed to fetch NP Catalog")
                npCatalogUpdateException = exception
            }
        }
    }

    /**
     * Replaces plans and facts wholesale with the server's lists and stamps planFactUpdate with
     * the time. A failure is only logged, and a null wish does nothing.
     */
    fun updateNewPlanFact(wish: Wish<NewPlanFact>?) {
        val start = System.currentTimeMillis()
        if (wish != null) {
            if (wish.ok) {
                val fact = wish.successValue!!
                newPlanFactDao.clearInsertPlans(fact.plans)
                newPlanFactDao.clearInsertFacts(fact.facts)
                planFactUpdate.setValue(System.currentTimeMillis())
                Timber.i("Update NEW Plan Fact done, ${start.soFarUntil()} sec")
            }
            if (!wish.ok) {
                val exception = wish.exceptionValue!!
                Timber.i("Failed update NEW plan fact -- $exception, ${start.soFarUntil()} sec")
            }
        }
    }

    /**
     * Refs whose product is not stored locally are skipped. Each remaining ref causes one blocking
     * oddments request, made one after another, and the returned Wish is ignored.
     */
    private fun updateOddmentsBatch(productRefs: List<String>) {
        if (productRefs.isNotEmpty()) {
            productRefs.map { productRef ->
                productDao.getProductDirectly(productRef)?.let { product ->
                    if (product.isSingleProduct) updateOddments(productRef) else updateOddments(productRef)
                }
            }
        }
    }

    /**
     * Replaces the stored plan/fact with the server's copy and stamps planFactUpdate. A failure is
     * only logged.
     */
    fun updatePlanFact(wish: Wish<PlanFact>?) {
        val start = System.currentTimeMillis()
        if (wish != null) {
            if (wish.ok) {
                val fact = wish.successValue!!
                planFactDao.clearInsert(fact)
                planFactUpdate.setValue(System.currentTimeMillis())
                Timber.i("Update Plan Fact done, ${start.soFarUntil()} sec")
            }
            if (!wish.ok) {
                val exception = wish.exceptionValue!!
                Timber.i("Failed update plan fact -- $exception, ${start.soFarUntil()} sec")
            }
        }
    }

    fun updateProductAttributes(wish: Wish<ProductAttributesResponse>?) {
        val start = System.currentTimeMillis()
        if (wish != null) {
            if (wish.ok) {
                val response = wish.successValue!!
                // Attribute definitions come from the response's keyed map, carrying the name, the
                // filter flag and the sort value.
                val attributes = response.attributes.map { (key, value) ->
                    AttributeModel(key, value.name, value.is_filter, value.sort)
                }
                val productAttributes = mutableListOf<ProductAttributeModel>()
                for ((productRef, values) in response.products) {
                    for (attribute in values) {
                        // A value id that is not present in response.values gets a placeholder
                        // name instead of failing.
                        val name = response.values[attribute.value]?.name ?: "--------"
                        productAttributes.add(
                            ProductAttributeModel(0L, productRef, attribute.attribute, attribute.value, name)
                        )
                    }
                }
                // Definitions and product links are both cleared before inserting, so attributes
                // missing from the response disappear. Links are inserted in chunks of 300.
                productDao.clearAttributes()
                productDao.insertAttributes(attributes)
                productDao.clearProductAttribute()
                productAttributes.windowed(300, 300, partialWindows = true).forEach {
                    productDao.insertProductAttribute(it)
                }
                Timber.i("Update Attributes done, ${start.soFarUntil()} sec")
            }
            if (!wish.ok) {
                val exception = wish.exceptionValue!!
                Timber.i("Failed update Attributes -- $exception, ${start.soFarUntil()} sec")
            }
        }
    }

    /**
     * Fetches current stock for one product, stores it and posts it to oddmentsUpdateLiveData.
     * Returns a failed Wish without writing anything when the request fails.
     */
    fun updateOddments(productRef: String): Wish<Boolean> {
        val product: Product? = getProductDirectly(productRef)

        val oddmentsResponse: Wish<List<Oddments>> = run {
            // Defectives are queried by characteristic ref with flag "1". Everything else,
            // including refs not stored locally, is queried by product ref with "0".
            val updateOddmentsResponse = if (product != null && product.isDefective) {
                val characteristicRef = product.characteristicRef
                    ?: return@run Wish(NoConnectionException())
                catalogApi.api.getOddments(characteristicRef, "1").call()
            } else {
                catalogApi.api.getOddments(productRef, "0").call()
            }
            if (updateOddmentsResponse.ok) {
                val body = updateOddmentsResponse.successValue!!
                // Every successful response replaces the Warehouses preference before mapping, so
                // the stock maps are keyed by the warehouses just received.
                warehouses.setData(body.warehouses.toWarehousesModel())
                val oddments = body.oddments.toOddmentsModel(warehouses._warehouses.keys.toList())
                Wish(oddments, null)
            } else {
                Wish(updateOddmentsResponse.exceptionValue!!)
            }
        }

        return if (oddmentsResponse.ok) {
            val oddments = oddmentsResponse.successValue!!
            // The same list is stored and posted, so observers see exactly what was written.
            productDao.insertOddments(oddments)
            oddmentsUpdateLiveData.postValue(oddments)
            Wish(true, null)
        } else {
            Wish(oddmentsResponse.exceptionValue!!)
        }
    }

    /**
     * Calls callback exactly once, whether the request succeeds or fails, and on success only
     * after all local writes.
     */
    fun updateFavorites(callback: () -> Unit) {
        val response = client.api.getFavorites().call()
        if (response.ok) {
            val dbFavorites = response.successValue!!.map { FavoriteModel(it) }

            // The local favorites table mirrors the server list even when the count is over the
            // limit below.
            productDao.cleanInsertFavorites(dbFavorites)

            val favorites = productDao.getFavorites()
            // Above 700 favorites, only the favorites table is updated. Tags and category tag
            // lists are left as they were.
            if (favorites.size <= 700) {
                val products = mutableListOf<Product>()
                val favoriteCategories = arrayListOf<Category>()
                val tags = mutableListOf<Tag>()

                // For each favorite product, its category and at most two ancestors have
                // favorites/false switched to favorites/true and are collected for writing.
                favorites.forEach {
                    productDao.getProductDirectly(
                        it.productRef
                    )?.let { product ->
                        products.add(
                            product
                        )

                        categoryDao.getCategoryByRef(
                            product.categoryRef
                        )?.let { category ->
                            processAddCategory(category)

                            favoriteCategories.add(category)

                            category.parentRef?.let { catRef2 ->
                                categoryDao.getCategoryByRef(
                                    catRef2
                                )?.let { category2 ->
                                    processAddCategory(category2)

                                    favoriteCategories.add(category2)

                                    category2.parentRef?.let { catRef3 ->
                                        categoryDao.getCategoryByRef(
                                            catRef3
                                        )
                                    }?.apply {
                                        processAddCategory(this)

                                        favoriteCategories.add(this)
                                    }
                                }
                            }
                        }
                    }
                }

                // Each favorite product gets a favorites=true tag. Old favorite tags are cleared
                // first, so removed favorites lose theirs.
                products.forEach {
                    tags.add(Tag(it.ref, "favorites", "true"))
                }

                productDao.clearFavoritesTags()
                productDao.insertTags(tags)

                val newCategories = arrayListOf<Category>()

                // Every stored category has favorites/true switched back to favorites/false, and
                // all of them are collected for writing.
                categoryDao.getCategories().forEach { category ->
                    val categoryTags = category.availableTagNamesToValues?.toMutableList() ?: mutableListOf()
                    val tagForDelete = categoryTags.firstOrNull { it == "favorites/true" }
                    tagForDelete?.apply {
                        categoryTags.remove(this)
                        categoryTags.add("favorites/false")
                        category.availableTagNamesToValues = categoryTags
                    }

                    val priceTags = category.availablePriceTagNamesToValues?.toMutableList() ?: mutableListOf()
                    val priceTagForDelete = priceTags.find { it == "favorites/true" }
                    priceTagForDelete?.apply {
                        priceTags.remove(this)
                        priceTags.add("favorites/false")
                        category.availablePriceTagNamesToValues = priceTags
                    }

                    newCategories.add(category)
                }

                // The reset list is written first and the favorite categories second, so a
                // category on both lists ends with favorites/true.
                categoryDao.updateCategories(newCategories)
                categoryDao.updateCategories(favoriteCategories)
            }

            callback()
        }
        if (response.ok.not()) {
            val error = response.exceptionValue!!
            if (error !is NoConnectionException) {
                Timber.e("Failed to update favorites ${error.message}")
            }
            callback()
        }
    }

    companion object {
        /**
         * Returns the group and single-product policies, with single winning on equal keys. When
         * the product has a sale and a policy at key 0, the map is replaced by one sale policy at
         * key 0.
         */
        private fun extractPricePolicyToSingleProduct(
            product: Product,
            tree: PolicyTree
        ): LinkedHashMap<Int, PricePolicy> {
            val policyNoOffer: LinkedHashMap<Int, PricePolicy> = LinkedHashMap()
            policyNoOffer.putAll(tree.extractGroupProductPrice(product))
            policyNoOffer.putAll(tree.extractSingleProductPrice(product))
            val sale = tree.salePriceMap[product.ref]
            val defaultOffReplaceIndex = 0
            val salePolicy = sale?.let { s ->
                policyNoOffer[defaultOffReplaceIndex]?.let { price ->
                    var regionalRef = tree.regionRetailPriceRef
                    val complementaryProduct = tree.complementaryProductMap[product.ref]
                    val rate = tree.exchangeRate.rate
                    var currency = product.currency

                    var wholesalePrice: BigDecimal
                    val wholesaleDiscount: BigDecimal

                    // When the sale has a wholesale discount or a wholesale price type, its
                    // wholesale price is the product's price of that type, or else the base price
                    // after the base discount. Otherwise it is the sale's fixed wholesale price,
                    // or the base price when that is zero.
                    if (!s.wholesaleDiscount.isZero() || (s.wholesalePriceTypeRef != null && s.wholesalePriceTypeRef != "")) {
                        val saleWholesaleTypePrice =
                            product.prices.find { it.ref == s.wholesalePriceTypeRef }
                        wholesalePrice = saleWholesaleTypePrice?.value ?: price.priceValue
                        if (saleWholesaleTypePrice == null) {
                            wholesalePrice = wholesalePrice.discount(price.discount)
                        }
                        wholesaleDiscount = s.wholesaleDiscount
                    } else {
                        wholesalePrice = if (!s.wholesalePrice.isZero()) {
                            s.wholesalePrice
                        } else {
                            price.priceValue
                        }
                        wholesaleDiscount = BigDecimal.ZERO
                    }

                    var bnWholesalePrice: BigDecimal
                    var bnWholesaleDiscount: BigDecimal = BigDecimal.ZERO

                    // The bn prices follow the same rule, but the fixed-price branch keeps the bn
                    // discount at zero.
                    if (!s.wholesaleDiscount.isZero() || (s.wholesalePriceTypeRef != null && s.wholesalePriceTypeRef != "")) {
                        val saleWholesaleTypePrice =
                            product.prices.find { it.ref == s.wholesalePriceTypeRef }
                        bnWholesalePrice = saleWholesaleTypePrice?.value ?: price.bnPriceValue
                        if (saleWholesaleTypePrice == null) {
                            bnWholesalePrice = bnWholesalePrice.discount(price.bnDiscount)
                        }
                        bnWholesaleDiscount = s.wholesaleDiscount
                    } else {
                        bnWholesalePrice = if (!s.wholesalePrice.isZero()) {
                            s.wholesalePrice
                        } else {
                            price.bnPriceValue
                        }
                    }

                    val bnPriceValueWithDiscount =
                        price.bnPriceValue.discount(price.bnDiscount)

                    val retailPriceTypeRef = s.retailPriceTypeRef
                    // A sale retail price type switches the regional ref and takes that type's
                    // price after the retail discount. A zero sale retail price uses the
                    // GOOD_LOOKING price in UAH when it is positive, else the regional price.
                    // Otherwise the sale's fixed retail price is used.
                    var retailPrice: BigDecimal = if (retailPriceTypeRef != null) {
                        regionalRef = retailPriceTypeRef
                        val saleRetailTypePrice = product.prices.find { it.ref == regionalRef }?.value
                        (saleRetailTypePrice ?: BigDecimal.ZERO).discount(s.retailDiscount)
                    } else if (s.retailPrice.isZero()) {
                        val goodLookingPrice = product.prices.find { it.ref == PricePolicy.GOOD_LOOKING_PRICE_REF }?.value
                        if (goodLookingPrice != null && goodLookingPrice > BigDecimal.ZERO) {
                            currency = Currency.UAH
                            regionalRef = PricePolicy.GOOD_LOOKING_PRICE_REF
                            goodLookingPrice
                        } else {
                            product.prices.find { it.ref == regionalRef }?.value ?: BigDecimal.ZERO
                        }
                    } else {
                        s.retailPrice
                    }

                    // The sort key is the retail price converted with the rate for the chosen
                    // currency, which may have switched to UAH above.
                    val sortedPrice = retailPrice.multiply(rate[currency])

                    // Available when both sale prices are non-zero, or both base prices are non-zero
                    val isAvailable = (wholesalePrice.isNotZero() && retailPrice.isNotZero())
                            || (price.priceValue.isNotZero() && price.retailPrice.isNotZero())

                    // Zeros are backfilled only after availability is decided. For example, a sale
                    // with wholesale 0 and retail 50 on a base of 10/20 is available through the
                    // base prices and then shows wholesale 10.
                    if (wholesalePrice.isZero()) {
                        wholesalePrice = price.priceValue
                    }
                    if (retailPrice.isZero()) {
                        retailPrice = price.retailPrice
                    }

                    PricePolicy(
                        0L,
                        product.ref,
                        isAvailable,
                        true,
                        0,
                        product.basicUnitName,
                        product.basicUnitRef,
                        product.basicUnitName,
                        s.nomenclatureRef,
                        null,
                        wholesalePrice,
                        price.priceValue,
                        wholesaleDiscount,
                        price.discount,
                        price.supRateUsd,
                        price.supRateEur,
                        price.bnPriceName,
                        bnWholesalePrice,
                        bnPriceValueWithDiscount,
                        bnWholesaleDiscount,
                        BigDecimal(0),
                        BigDecimal(0),
                        retailPrice,
                        price.retailPrice,
                        currency,
                        price.retailPriceCurrency,
                        regionalRef,
                        PricePolicy.toPolicy(complementaryProduct),
                        sortedPrice,
                        s.wholesalePriceTypeRef,
                        false,
                        product.currency,
                        s.clientOnly
                    )
                }
            }
            // The sale policy replaces every other key, so a product on sale carries exactly one
            // policy.
            if (salePolicy != null) {
                policyNoOffer.clear()
                policyNoOffer[defaultOffReplaceIndex] = salePolicy
            }
            return policyNoOffer
        }

        /**
         * Only turns an existing favorites/false into favorites/true. A category without that tag,
         * or with a null list, is left unchanged, and favorites/true is never added from nothing.
         */
        fun processAddCategory(category: Category) {
            val tags = category.availableTagNamesToValues?.toMutableList() ?: mutableListOf()
            val tagForAdd = tags.find { it == "favorites/false" }
            tagForAdd?.apply {
                tags.remove(this)
                tags.add("favorites/true")
                category.availableTagNamesToValues = tags
            }

            val priceTags = category.availablePriceTagNamesToValues?.toMutableList() ?: mutableListOf()
            val priceTagForAdd = priceTags.find { it == "favorites/false" }
            priceTagForAdd?.apply {
                priceTags.remove(this)
                priceTags.add("favorites/true")
                category.availablePriceTagNamesToValues = priceTags
            }
        }
    }
}
