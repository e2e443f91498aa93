/*
 * Runs one catalog refresh. It starts six downloads at once: the catalog, defective products, the
 * NP catalog, plan-fact, new plan-fact and attributes. It waits for all of them and stores the
 * side results, then turns the catalog response into models and writes them through the DAOs,
 * clearing each response collection once it has been converted. The isUpdateNow flag lets only one
 * run proceed, and the progress LiveData steps through 65, 70, 80, 90, 99 and 100. Some writes
 * depend on order: oddments are removed before the products container is built, and prices are
 * cleared before they are recomputed.
 */
package com.syvivex.b2b.data.repository

import com.syvivex.b2b.data.enums.UserRole
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.tree.CategoryTree
import com.syvivex.b2b.exception.HandledException
import com.syvivex.b2b.livedata.CatalogEvent
import com.syvivex.b2b.network.ProductResponse
import com.syvivex.b2b.network.toClientModel
import com.syvivex.b2b.network.toClientUserModel
import com.syvivex.b2b.network.toBrandGroupModel
import com.syvivex.b2b.network.toBrandModel
import com.syvivex.b2b.network.toComplementaryModels
import com.syvivex.b2b.network.toDeliveryModel
import com.syvivex.b2b.network.toExchangeRate
import com.syvivex.b2b.network.toFunctionalAttributeModel
import com.syvivex.b2b.network.toMarkersModelList
import com.syvivex.b2b.network.toModel
import com.syvivex.b2b.network.toOddmentsModel
import com.syvivex.b2b.network.toPriceTypeModel
import com.syvivex.b2b.network.toProductGroupModel
import com.syvivex.b2b.network.toProductModel
import com.syvivex.b2b.network.toSectionModelList
import com.syvivex.b2b.network.toUnitModel
import com.syvivex.b2b.network.toWarehousesModel
import com.syvivex.b2b.service.CatalogDownloadService
import com.syvivex.b2b.util.Wish
import com.syvivex.b2b.util.io

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import timber.log.Timber

/**
 * Runs one catalog update. Every outcome, including a failure, reaches the caller only through
 * callback. When this call started the update, the finally block resets the loading state, ends
 * progress and clears isUpdateNow.
 */
fun ProductRepository.updateCatalog(
    callback: (Wish<Boolean>) -> Unit,
    isNeedUpdatePlanFact: Boolean
) = io {
    // Only the call that flips the flag from false to true does the work. A call made while
    // another update is running sees false, skips the whole body, does not call callback and
    // leaves the shared LiveData and flag untouched.
    val started = isUpdateNow.compareAndSet(false, true)
    // The outer try/finally resets state even if the callback inside the catch block throws.
    try {
    try {
        if (started) {
            Timber.i("Start Catalog Update")
            System.gc()
            catalogStateLiveData.postValue(CatalogDownloadService.State.LOADING)
            catalogDownloadProgressLiveData.start()
            // 65 is the progress target while the parallel downloads run; later steps raise it to
            // 70, 80, 90 and 99.
            catalogDownloadProgressLiveData.setNextProgress(65)
            // coroutineScope waits for every async child. An exception thrown inside one child
            // cancels the others and propagates to the catch block below.
            coroutineScope {
                // create async tasks
                val remoteAsync = async { UpdateCatalogCatalogResultAsync(this@updateCatalog)() }
                val defectiveProductDeferred = async { UpdateCatalogDefectiveResultAsync(this@updateCatalog)() }
                // The hash check runs here, before the NP task is created, and its result is
                // passed into that task.
                val needUpdateNp = isNeedUpdateNPCatalog(catalogUpdate.npNewHash)
                val npCatalogResultDeferred = async {
                    UpdateCatalogNpResultAsync(
                        needUpdateNp,
                        this@updateCatalog
                    )()
                }
                val planFactResultDeferred = async {
                    UpdateCatalogPlanFactAsync(
                        isNeedUpdatePlanFact,
                        this@updateCatalog
                    )()
                }
                val newPlanFactResultDeferred = async { UpdateCatalogNewPlanFactAsync(this@updateCatalog)() }
                val attributesResultDeferred =
                    async { UpdateCatalogAttributesAsync(this@updateCatalog)() }

                // All six tasks are already running concurrently, so the order of the awaits only
                // sets the order in which results are collected.
                val npResult = npCatalogResultDeferred.await()
                val planFactResult = planFactResultDeferred.await()
                val newPlanFactResult = newPlanFactResultDeferred.await()
                val attributesResult = attributesResultDeferred.await()
                val remoteResult = remoteAsync.await()
                val defectiveProductsResult = defectiveProductDeferred.await()
                catalogDownloadLiveData.postValue(Wish())
                // The NP, plan-fact, new plan-fact and attribute results are stored before the
                // catalog result is checked, so they are written even when the main download
                // failed.
                updateNPCatalog(npResult)
                updatePlanFact(planFactResult)
                updateNewPlanFact(newPlanFactResult)
                updateProductAttributes(attributesResult)
                System.gc()

                // All catalog processing depends on the main download succeeding. On failure,
                // control falls through to the rethrow further down.
                if (remoteResult.ok) {
                    val catalogResponse = remoteResult.successValue!!
                    catalogDownloadProgressLiveData.setEvent(CatalogEvent.START_PROCESS_CATALOG)
                    catalogDownloadProgressLiveData.setNextProgress(70)
                    urls.productImageRoot = catalogResponse.productImageRootUrl
                    urls.productShareImageRoot =
                        catalogResponse.productImageShareRootUrl
                    exchangeRate.rate = catalogResponse.currencies.toExchangeRate()
                    warehouses.setData(catalogResponse.warehouses.toWarehousesModel())
                    val newClientUser = catalogResponse.userClient.toClientUserModel()
                    // The comparison must run before lastLoggedUser is overwritten a few lines
                    // below. Today's fact data is cleared only when a different user ref arrives.
                    if (newClientUser.ref != lastLoggedUser.getValue()) planFactDao.clearFactToday()
                    clientDao.clearInsertClientUser(newClientUser)
                    currentClient.currentUserRef = newClientUser.ref
                    lastLoggedUser.setValue(newClientUser.ref)
                    val sections = catalogResponse.catalogDashboard.toSectionModelList()
                        ?: listOf()
                    sectionsDao.clearInsert(sections)
                    // Each response collection is cleared right after conversion, so the raw and
                    // converted copies do not both stay referenced.
                    catalogResponse.catalogDashboard?.clear()
                    val priceTypes = catalogResponse.priceTypes.toPriceTypeModel()
                    catalogResponse.priceTypes.clear()
                    priceTypeDao.clearInsert(priceTypes)
                    val markers = catalogResponse.markers.values.toList().toMarkersModelList()
                    catalogResponse.markers.clear()
                    productDao.cleanInsertMarkers(markers)
                    // Compositions are kept regardless of prices. Any other product whose prices
                    // are null or empty is dropped and logged. For example, 10 products, 2 of them
                    // non-composition with no prices, leave 8.
                    val filteredResponseProducts =
                        catalogResponse.products.filter { response: ProductResponse ->
                            if (response.type == Product.ViewType.COMPOSITION.value || !response.prices.isNullOrEmpty()) true // показывать все составы
                            else {
                                Timber.v("Price is Empty for product ${response.ref} ${response.name}")
                                false
                            }
                        }

                    val newProducts = filteredResponseProducts
                        .toProductModel(priceTypes)
                        .toMutableList()

                    Timber.d("Filtering: products in response -- ${catalogResponse.products.size}, after -- ${newProducts.size}")
                    catalogResponse.products.clear()
                    // Favorite tags are removed from each product's tags before flattening. Tags
                    // shared between products appear once per product.
                    val tags = newProducts.map { it.tags.toMutableList().apply { removeAll(allTagFavorites) } }
                        .flatten().toMutableList()
                    productDao.cleanInsertTags(tags)
                    tags.clear()
                    val categoryTree = CategoryTree.build(catalogResponse.categories)
                    catalogResponse.categories.clear()
                    val brands = catalogResponse.brands.toBrandModel()
                    catalogResponse.brands.clear()
                    val brandGroups = catalogResponse.brandGroups.toBrandGroupModel()
                    catalogResponse.brandGroups.clear()
                    val productGroups = catalogResponse.productGroups.toProductGroupModel()
                    catalogResponse.productGroups.clear()
                    val oddments =
                        catalogResponse.oddments.toOddmentsModel(warehouses._warehouses.keys.toList())
                    catalogResponse.oddments.clear()
                    val functionalAttributes =
                        catalogResponse.functionalAttributes.toFunctionalAttributeModel()
                    catalogResponse.functionalAttributes?.clear()
                    currentClient.setAttributesAlreadyDownloaded()
                    val staff = catalogResponse.staff.toModel()
                    catalogResponse.staff?.clear()

                    // тут обрабатываем результат дефектов

                    catalogDownloadProgressLiveData.setCurrentProgress(70)
                    catalogDownloadProgressLiveData.setNextProgress(80)

                    // If the defective download failed, its exception is thrown into the catch
                    // block. By then sections, price types, markers, tags and the client user have
                    // already been written.
                    if (defectiveProductsResult.ok) {

                        // Existing oddments are removed before createProductsContainer writes the
                        // defectives' stock and productDao.updateCatalog writes the new set.
                        productDao.removeAllOddments()

                        Timber.i("${defectiveProductsResult.successValue!!.defectiveProducts.size}Defective products from remote ")

                        // The container combines the defective response with the filtered
                        // products. It yields the regular products, the defective products and a
                        // map from products to their defectives, and all later writes use these.
                        val productsContainer = createProductsContainer(
                            response = defectiveProductsResult.successValue!!,
                            products = newProducts,
                            priceTypes = priceTypes
                        )

                        defectiveProductsResult.successValue!!.defectiveProducts.clear()
                        defectiveProductsResult.successValue!!.defectivePercentage.clear()

                        Timber.i("${productsContainer.defectiveProducts.size}Defective products saved count -- ")

                        // теперь, когда учли все нужные данные, чистим ссылки
                        priceTypes.clear()
                        // newProducts and priceTypes are cleared only after their last use in
                        // toProductModel and createProductsContainer.
                        newProducts.clear()

                        catalogDownloadProgressLiveData.setCurrentProgress(80)
                        catalogDownloadProgressLiveData.setNextProgress(90)

                        // Defective products come first in the combined list, followed by the
                        // regular ones. The same concatenation is used for the cart update below.
                        productDao.updateCatalog(
                            categories = categoryTree,
                            brands = brands,
                            brandGroups = brandGroups,
                            products = productsContainer.defectiveProducts + productsContainer.products,
                            productGroups = productGroups,
                            oddments = oddments,
                            functionalAttributes = functionalAttributes,
                            staffs = staff
                        )

                        categoryTree.clear()
                        brands.clear()
                        brandGroups.clear()
                        productGroups.clear()
                        oddments.clear()

                        // Reserved products in the cart are updated against the freshly written
                        // product set.
                        cartDao.updateReservedProducts(productsContainer.defectiveProducts + productsContainer.products)

                        val delivery = catalogResponse.deliveryWays.toDeliveryModel()
                        catalogResponse.deliveryWays.clear()
                        deliveryDao.clearInsert(delivery)
                        delivery.clear()

                        val clients = catalogResponse.clients.toClientModel()
                        catalogResponse.clients?.clear()
                        clientDao.clearInsert(clients)
                        clients.clear()

                        val units = catalogResponse.units.toUnitModel()
                        productUnitDao.clearInsert(units)

                        val complementary = catalogResponse.complementaryProducts.toComplementaryModels()
                        catalogResponse.complementaryProducts?.clear()
                        pricePolicyDao.clearInsertComplementaryProducts(complementary)
                        complementary.clear()

                        catalogDownloadProgressLiveData.setCurrentProgress(90)
                        catalogDownloadProgressLiveData.setNextProgress(99)

                        // This runs after the clients are inserted above, so it sees the new
                        // client list.
                        updateCurrentClient()
                        // Existing product prices are cleared before recomputing them for the
                        // regular products, with defectives linked through the map.
                        pricePolicyDao.clearProductPrices()
                        updateCurrentClientPrices(
                            products = productsContainer.products,
                            productToDefectives = productsContainer.productToDefectivesMap
                        )

                        // Plan-fact processing uses the product list before it is cleared just
                        // below.
                        processNewPlanFact(products = productsContainer.products)

                        productsContainer.products.clear()
                        productsContainer.defectiveProducts.clear()
                        productsContainer.productToDefectivesMap.clear()
                        // The checksum and update time are recorded only after every write has
                        // succeeded. A run that throws earlier does not mark the catalog as
                        // updated.
                        catalogUpdate.catalogUpdated(catalogResponse.catalogChecksum)
                        catalogUpdate.lastUpdateDate = System.currentTimeMillis()
                        catalogDownloadProgressLiveData.setCurrentProgress(99)
                        // Progress is moved to 99 and then to 100 before the finish event is sent.
                        catalogDownloadProgressLiveData.setCurrentProgress(100)
                        catalogDownloadProgressLiveData.setEvent(CatalogEvent.FINISH_PROCESS_CATALOG)
                    } else {
                        Timber.e("${defectiveProductsResult.exceptionValue!!.message}Defective products error -- ")
                        throw defectiveProductsResult.exceptionValue!!
                    }
                }

                // This rethrows a failed main download into the catch block. After successful
                // processing, the check does nothing.
                if (!remoteResult.ok) {
                    throw remoteResult.exceptionValue!!
                }
                // Favorites are refreshed only once both downloads succeeded and all data was
                // written.
                io {
                    updateCatalogFavorites()
                }
                // npCatalogUpdateException is set outside this function. When it holds an error,
                // the callback receives the handled NP error even though the main catalog
                // succeeded.
                if (npCatalogUpdateException == null) {
                    callback(remoteResult.map(CatalogOkPredicate(remoteResult)))

                    Timber.i("Catalog program update successful")
                } else {
                    callback(handleCatalogException(npCatalogUpdateException!!))
                }
            }


        }
    } catch (exception: Throwable) {
        // If no account is stored, the user is treated as CLIENT, so the error goes through
        // handleCatalogException.
        val role = accountDao.getAccountDirectly()?.role ?: UserRole.CLIENT
        // Admins get the exception logged and its raw message wrapped in a HandledException, while
        // other roles get the result of handleCatalogException.
        if (role == UserRole.ADMIN) {
            Timber.e(exception)
            val message = exception.message
            val handledException = HandledException.failedToUpdateCatalogAdmin(
                message ?: exception.toString()
            )
            callback(Wish(failure = handledException))
        } else {
            callback(handleCatalogException(exception))
        }
    }
} finally {
    // Only the call that set the flag resets state. The state is posted as SUCCESS whether the
    // update succeeded or failed.
    if (started) {
        catalogStateLiveData.postValue(CatalogDownloadService.State.SUCCESS)
        catalogDownloadProgressLiveData.end()
        // The flag is cleared last, so a new update can start only after the state and progress
        // have been reset.
        isUpdateNow.set(false)
    }
} }
