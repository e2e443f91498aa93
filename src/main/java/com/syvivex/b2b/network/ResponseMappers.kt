package com.syvivex.b2b.network

import com.syvivex.b2b.data.enums.CatalogType
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.enums.FieldInputType
import com.syvivex.b2b.data.enums.FieldType
import com.syvivex.b2b.data.enums.UserRole
import com.syvivex.b2b.data.model.Analog
import com.syvivex.b2b.data.model.Arrears
import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.BrandGroup
import com.syvivex.b2b.data.model.Category
import com.syvivex.b2b.data.model.Certificate
import com.syvivex.b2b.data.model.Client
import com.syvivex.b2b.data.model.ClientUser
import com.syvivex.b2b.data.model.ComplementaryProduct
import com.syvivex.b2b.data.model.CompositionProduct
import com.syvivex.b2b.data.model.Delivery
import com.syvivex.b2b.data.model.FieldValue
import com.syvivex.b2b.data.model.Form
import com.syvivex.b2b.data.model.FormField
import com.syvivex.b2b.data.model.FunctionalAttribute
import com.syvivex.b2b.data.model.Level
import com.syvivex.b2b.data.model.Marker
import com.syvivex.b2b.data.model.Oddments
import com.syvivex.b2b.data.model.Packing
import com.syvivex.b2b.data.model.Price
import com.syvivex.b2b.data.model.PriceType
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.ProductGroup
import com.syvivex.b2b.data.model.ProductUnit
import com.syvivex.b2b.data.model.RecommendedPrice
import com.syvivex.b2b.data.model.RemoteMessage
import com.syvivex.b2b.data.model.Sale
import com.syvivex.b2b.data.model.Section
import com.syvivex.b2b.data.model.Staff
import com.syvivex.b2b.data.model.Style
import com.syvivex.b2b.data.model.Tag
import com.syvivex.b2b.data.model.UserAccount

import java.math.BigDecimal
import java.util.Locale

import timber.log.Timber

/**
 * Numeric codes are ISO 4217 (978 EUR, 840 USD, 980 UAH). Any other code, including 0, falls back
 * to USD instead of failing.
 */
fun toCurrency(code: Int): Currency = when (code) {
    978 -> Currency.EUR
    840 -> Currency.USD
    980 -> Currency.UAH
    else -> Currency.USD
}

/**
 * Returns names and sort orders as two maps keyed by regionId. If two warehouses share a regionId,
 * the later one wins in both maps.
 */
fun toWarehousesModel(warehouses: List<WarehouseResponse>): Pair<Map<Long, String>, Map<Long, Int>> {
    return warehouses.associate {
        it.regionId to it.name
    } to warehouses.associate {
        it.regionId to it.sortOrder
    }
}

fun toProductGroupModel(groupResponses: List<ProductGroupResponse>): ArrayList<ProductGroup> {
    val model = ArrayList<ProductGroup>()
    groupResponses.forEach {
        model.add(
            ProductGroup(
                it.ref,
                it.parentRef,
                it.name
            )
        )
    }
    return model
}

fun toBrandGroupModel(groupResponses: List<BrandGroupResponse>): ArrayList<BrandGroup> {
    val model = ArrayList<BrandGroup>()
    groupResponses.forEach {
        model.add(BrandGroup(it.id, it.name, it.sortOrder))
    }
    return model
}

/**
 * Null certificates stay null, while null wholesale rate exceptions become an empty list.
 * zeroWholesaleRetailRates is true only when zeroPercentDiscount is exactly 0.
 */
fun toBrandModel(brandResponse: List<BrandResponse>): ArrayList<Brand> {
    val model = ArrayList<Brand>()
    brandResponse.forEach {
        model.add(
            Brand(
                ref = it.ref,
                name = it.name,
                sortOrder = it.sortOrder,
                groupId = it.groupId,
                wholesaleRates = toCurrencyRatesMap(it.wholesaleRates),
                wholesaleRatesExceptions = it.wholesaleRatesExceptions?.groups?.toList()
                    ?: listOf(),
                retailRates = toCurrencyRatesMap(it.retailRates),
                bnMarkupPercent = it.bnMarkupPercent,
                zeroWholesaleRetailRates = it.zeroPercentDiscount == 0,
                certificates = it.certificates?.let { cert ->
                    val certificates: ArrayList<Certificate> = ArrayList()
                    cert.forEach {
                        certificates.add(
                            Certificate(
                                it.id,
                                it.name,
                                it.image,
                                it.resource
                            )
                        )
                    }
                    certificates
                }
            )
        )
    }
    return model
}

fun toUnitModel(units: List<UnitResponse>): ArrayList<ProductUnit> {
    val model = ArrayList<ProductUnit>()
    units.forEach {
        model.add(
            ProductUnit(
                ref = it.ref,
                name = it.name
            )
        )
    }
    return model
}

fun toPriceTypeModel(priceType: List<PriceTypesResponse>): ArrayList<PriceType> {
    val model = ArrayList<PriceType>()
    priceType.forEach {
        model.add(
            PriceType(
                ref = it.ref,
                name = it.name
            )
        )
    }
    return model
}

/**
 * The role is resolved from the numeric roleId through UserRole.fromServerValue; every other field
 * is copied as is.
 */
fun toModel(account: AccountResponse): UserAccount {
    return UserAccount(
        id = account.id,
        name = account.name,
        surname = account.surname,
        email = account.email,
        patronymic = account.patronymic,
        phone = account.phone,
        viewOddments = account.viewOddments,
        viewPurchasePrice = account.viewPurchasePrice,
        viewIrPrice = account.viewIrPrice,
        viewBnPrice = account.viewBnPrice,
        deliveryToCustomer = account.deliveryToCustomer,
        allowNoOddmentsPurchase = account.allowNoOddmentsPurchase,
        role = UserRole.fromServerValue(account.roleId),
        regionId = account.regionId,
        regionRef = account.regionRef,
        regionName = account.regionName,
        regionRetailPriceRef = account.regionRetailPriceRef,
        allowOrder = account.allowOrder,
        allowReturnOrder = account.allowReturnOrder
    )
}

/**
 * Maps each product response in order. priceType is only used to look up display names for each
 * price ref.
 */
fun toProductModel(
    response: ArrayList<ProductResponse>,
    priceType: ArrayList<PriceType>
): ArrayList<Product> {
    val model = ArrayList<Product>()
    response.forEach { productResponse ->
        var prices = productResponse.prices?.map {
            // A price whose ref has no matching price type keeps its ref but is named "UNDEFINED".
            // The lookup is a linear scan of priceType for every price.
            Price(
                priceType = it.ref,
                priceTypeName = priceType.firstOrNull { type ->
                    type.ref == it.ref
                }?.name ?: "UNDEFINED",
                value = it.value
            )
        }
        if (productResponse.prices == null)
            Timber.d("${productResponse.ref}" + "prices is null ")
        // Null and empty price lists are treated the same. Both are replaced by one zero-valued
        // "UNDEFINED" price, so a mapped Product never has an empty prices list.
        if (prices == null || prices.isEmpty()) {
            Timber.d("${productResponse.ref}" + "prices is empty ")
            prices = listOf(
                Price(
                    priceType = "UNDEFINED",
                    priceTypeName = "UNDEFINED",
                    value = BigDecimal.ZERO
                )
            )
        }
        // A missing coefficient defaults to 1.0. An empty functionalAttributeRef is stored as
        // null, the same as a missing one.
        val product = Product(
            ref = productResponse.ref,
            vendorCode = productResponse.vendorCode,
            description = productResponse.name,
            sdCode = productResponse.sdCode,
            currency = Currency.getByName(productResponse.currencyId),
            coefficient = productResponse.coefficient ?: 1.0,
            brandRef = productResponse.brandRef,
            group = if (productResponse.functionalAttributeRef.isNullOrEmpty()) null else productResponse.functionalAttributeRef,
            category = productResponse.categoryRef,
            parentCategory = productResponse.groupRef,
            basicUnitRef = productResponse.basicUnit,
            basicPackingRef = productResponse.basicPackRef,
            prices = prices,
            packing = productResponse.packings.map {
                // The packing coefficient is narrowed to Int here.
                Packing(
                    it.ref,
                    it.description,
                    it.coefficient.toInt(),
                    it.unitRef
                )
            },
            grate = productResponse.properties.grate != 0,
            fragile = productResponse.properties.fragile != 0,
            glued = productResponse.properties.glass != 0,
            weight = productResponse.weight,
            volume = productResponse.volume,
            tradingCategory = productResponse.tradeCategoryId,
            type = productResponse.type,
            composition = productResponse.setComposition?.map {
                // Discount types are keyed by name. If a name repeats, the later discount replaces
                // the earlier one.
                val discountsTypes: MutableMap<String, BigDecimal> = mutableMapOf()
                it.discountsTypes.forEach {
                    discountsTypes[it.discountName] = BigDecimal(it.discount)
                }
                CompositionProduct(
                    productRef = it.productRef,
                    quantity = it.quantity,
                    wholesalePrice = it.wholesalePrice,
                    wholesaleDiscount = it.discountPurchase,
                    retailPrice = it.retailPrice,
                    retailDiscount = it.discountRetail,
                    discountsTypes = discountsTypes
                )
            },
            analogs = productResponse.analogs?.map {
                Analog(
                    refCode = it.productRef,
                    weight = it.ref
                )
            },
            art = productResponse.art,
            images = productResponse.images?.additional?.values?.toList() ?: listOf(),
            parentGroupRef = productResponse.parentGroupRef,
            tags = productResponse.tags.map { tag ->
                Tag(
                    productRef = productResponse.ref,
                    tagName = tag.tagName ?: "",
                    tagValue = tag.tagValue ?: ""
                )
            },
            markers = productResponse.markers ?: emptyList()
        )
        // A null setComposition or analogs list stays null, but null images and markers become
        // empty lists. Null tag names and values become empty strings.
        model.add(product)
    }
    return model
}

fun toModel(
    categoryResponse: CategoryResponse,
    subCategories: ArrayList<Category>?,
    level: Level
): Category {
    return Category(
        ref = categoryResponse.ref,
        description = categoryResponse.name,
        level = level,
        parentRef = categoryResponse.parentRef,
        subcategories = subCategories,
        sortOrderId = categoryResponse.sortOrder
    )
}

/**
 * Password and fcmToken are not part of the response; they are filled with placeholders here.
 */
fun toClientUserModel(banniza: ClientResponse): ClientUser {
    return ClientUser(
        ref = banniza.ref,
        description = banniza.description,
        code = banniza.code,
        password = "",
        arrears = toArrearsModel(banniza.arrears),
        recommendedPriceList = toRecommendedPriceModel(banniza.recommendedPrices),
        salesList = toSalesModel(banniza.sales),
        fcmToken = null
    )
}

/**
 * The search text is lowercased with Locale.ROOT so the result does not depend on the device
 * language. Only the description is lowercased, and the code is appended after a space:
 * description "Shop A" with code "12B" gives "shop a 12B". The created time is the moment of
 * mapping, not a server value.
 */
fun toClientModel(client: ClientResponse): Client {
    return Client(
        ref = client.ref,
        description = client.description,
        code = client.code,
        lowerCasedDescriptionWithCode = client.description.lowercase(Locale.ROOT) + " " + client.code,
        arrears = toArrearsModel(client.arrears),
        recommendedPriceList = toRecommendedPriceModel(client.recommendedPrices),
        salesList = toSalesModel(client.sales),
        created = System.currentTimeMillis(),
        false,
        arrearTypeName = client.arrearType
    )
}

/**
 * A null client list yields an empty list.
 */
fun toClientModel(clients: List<ClientResponse>?): ArrayList<Client> {
    val model = ArrayList<Client>()
    clients?.forEach { clientResponse ->
        model.add(toClientModel(clientResponse))
        Timber.d("Client " + clientResponse.recommendedPrices.size + " " + clientResponse.description)
    }
    return model
}

/**
 * A null staff list yields an empty list.
 */
fun toModel(staff: List<StaffResponse>?): List<Staff> {
    staff ?: return emptyList()
    val staffModel = ArrayList<Staff>()
    staff.forEach {
        staffModel.add(
            Staff(
                ref = it.ref,
                description = it.description
            )
        )
    }
    return staffModel
}

/**
 * A null arrears list yields an empty list.
 */
fun toArrearsModel(arrears: List<ArrearsResponse>?): ArrayList<Arrears> {
    val arrearsModel = ArrayList<Arrears>()
    arrears?.forEach {
        arrearsModel.add(
            Arrears(
                clientRef = it.clientRef,
                currency = Currency.getByName(it.currency),
                date = it.paymentDate,
                overdueArrears = it.overdueArrears,
                arrears = it.arrear,
                delayDays = it.days
            )
        )
    }
    return arrearsModel
}

/**
 * Empty price type refs become null, and missing discounts, prices and quantity become zero.
 * isClientOnly is true only for the exact string "1".
 */
fun toSalesModel(sales: List<SaleResponse>?): ArrayList<Sale> {
    val model = ArrayList<Sale>()
    sales?.forEach {
        model.add(
            Sale(
                customer = it.customer,
                startDate = it.dateStart,
                endDate = it.dateEnd,
                nomenclatureRef = it.nomenclatureRef,

                wholesalePriceTypeRef = if (it.wholesalePriceTypeRef.isNullOrEmpty()) null else it.wholesalePriceTypeRef,
                wholesaleDiscount = it.wholesaleDiscount ?: BigDecimal.ZERO,
                wholeSalePrice = it.wholesalePrice ?: BigDecimal.ZERO,

                retailPriceTypeRef = if (it.retailPriceTypeRef.isNullOrEmpty()) null else it.retailPriceTypeRef,
                retailDiscount = it.retailDiscount ?: BigDecimal.ZERO,
                retailPrice = it.retailPrice ?: BigDecimal.ZERO,

                unitRef = it.quantity ?: BigDecimal.ZERO,
                isClientOnly = it.clientOnly == "1"
            )
        )
    }
    return model
}

/**
 * A form field whose type matches no FieldType throws IllegalArgumentException, and so does an
 * input type that is present but unknown. Either one aborts mapping of the whole delivery list. A
 * missing input type defaults to TEXT. required and selected are true only for the value 1.
 */
fun toDeliveryModel(deliveries: List<DeliveryResponse>): ArrayList<Delivery> {
    val model = ArrayList<Delivery>()
    deliveries.forEach {
        model.add(
            Delivery(
                methodRef = it.wayId,
                methodDescription = it.name,
                form = Form(
                    title = it.form.title,
                    fields = it.form.fields.map { remote ->
                        FormField(
                            fieldRef = remote.id,
                            fieldDescription = remote.name,
                            fieldType = FieldType.values()
                                .firstOrNull { type -> type.value == remote.type }
                                ?: throw IllegalArgumentException(remote.type + "Order field type not supported: "),
                            required = remote.required == 1,
                            enableFieldRefs = remote.enable,
                            disableFieldRefs = remote.disable,
                            inputType = remote.inputType?.let { inputType ->
                                FieldInputType.values().firstOrNull { item ->
                                    item.value == inputType
                                } ?: throw IllegalArgumentException(inputType + "An unknown input type: ")
                            } ?: FieldInputType.TEXT,
                            allowedValues = remote.valueList?.map { listItem ->
                                FieldValue(
                                    valueRef = listItem.id,
                                    valueDescription = listItem.value,
                                    enableFieldRefs = listItem.enable,
                                    disableFieldRefs = listItem.disable,
                                    selected = listItem.selected == 1
                                )
                            }
                        )
                    }
                ),
                warehouseRefId = it.warehouseId
            )
        )
    }
    return model
}

/**
 * A null rate list yields an empty list.
 */
fun toRecommendedPriceModel(rates: List<RecommendedPriceResponse>?): ArrayList<RecommendedPrice> {
    val rateModel = ArrayList<RecommendedPrice>()
    rates?.forEach {
        rateModel.add(
            RecommendedPrice(
                clientCode = it.clientCode,
                nomenclatureRef = it.nomenclatureRef,
                unitRef = it.unitRef,
                wholesalePriceTypeRef = it.priceTypeRef,
                wholesaleDiscount = it.discount,
                wholesaleRatesUsd = it.supRateUsd,
                wholesaleRatesEur = it.supRateEur,
                retailPriceTypeRef = it.bnPriceTypeRef,
                retailDiscount = it.bnDiscount,
                retailRatesUsd = it.bnSupRateUsd,
                retailRatesEur = it.bnSupRateEur
            )
        )
    }
    return rateModel
}

/**
 * Null input stays null, unlike the list mappers, so callers can tell "no rates" from "empty
 * rates". The LinkedHashMap keeps response order. If two names resolve to the same currency, the
 * later value is kept at the position of the first.
 */
fun toCurrencyRatesMap(currencyResponse: List<CurrencyResponse>?): LinkedHashMap<Currency, BigDecimal>? {
    return currencyResponse?.let {
        it.associateTo(LinkedHashMap()) {
            Currency.getByName(it.name) to it.value
        }
    }
}

/**
 * Every Oddments built in one call shares the same timestamp.
 */
fun toOddmentsModel(
    oddmentsResponse: List<ProductOddmentsResponse>,
    warehouseKeys: List<Long>
): ArrayList<Oddments> {
    // locations gets exactly one entry per warehouseKeys id, in that order. Ids missing from the
    // response get 0.0, and response regions not in warehouseKeys are dropped. If a regionId
    // repeats in the response, its last value is used.
    val oddmentsModel = ArrayList<Oddments>()
    val time = System.currentTimeMillis()
    oddmentsResponse.forEach { oddment ->
        val stock = oddment.oddments.map { pair -> pair.regionId to pair.value }.toMap()
        val map = mutableMapOf<Long, Double>()
        warehouseKeys.forEach { id ->
            map[id] = stock[id] ?: 0.0
        }
        // Key of the warehouses that have stock, e.g. "w1:w3:"
        var key = ""
        // Only quantities above zero count, so 0.0 and negative stock are left out of the key.
        // Each id is followed by ":", including the last one.
        map.forEach { entry ->
            if (entry.value > 0) {
                key += "w" + entry.key + ":"
            }
        }
        val oddments = Oddments(
            ref = oddment.ref,
            time = time,
            stock = oddment.total,
            locations = map,
            availableLocations = key,
            nextReceivingDate = oddment.supplyDate
        )
        oddmentsModel.add(oddments)
    }
    return oddmentsModel
}

fun toComplementaryModels(complementaryResponse: List<ComplementaryProductResponse>?): ArrayList<ComplementaryProduct> {
    val orderModel = ArrayList<ComplementaryProduct>()
    complementaryResponse?.forEach {
        orderModel.add(
            ComplementaryProduct(
                ref = it.ref,
                description = it.description,
                price = it.price,
                currency = Currency.getByName(it.currencyId),
                quantity = it.quantity,
                productRef = it.productRef
            )
        )
    }
    return orderModel
}

/**
 * A missing sortOrder becomes Double.MAX_VALUE, so such markers sort after all others in ascending
 * order. Missing colors default to "#FFFFFF".
 */
fun toMarkersModelList(markerResponseList: List<MarkerResponse>): ArrayList<Marker> {
    val markersModel = ArrayList<Marker>()
    markerResponseList.forEach { markerResponse ->
        markersModel.add(
            Marker(
                remoteId = markerResponse.idRemote,
                label = markerResponse.label ?: "",
                sortOrder = markerResponse.sortOrder ?: Double.MAX_VALUE,
                description = markerResponse.name ?: "",
                md5 = markerResponse.description ?: "",
                style = Style(
                    backgroundColor = markerResponse.style.backgroundColor ?: "#FFFFFF",
                    labelColor = markerResponse.style.color ?: "#FFFFFF"
                )
            )
        )
    }
    return markersModel
}

fun toModelList(remoteMessageResponse: RemoteMessageResponse): ArrayList<RemoteMessage> {
    val data = remoteMessageResponse.notices.data
    val model = ArrayList<RemoteMessage>()
    data.forEach {
        model.add(
            RemoteMessage(
                id = it.noticeId,
                title = it.content.title,
                text = it.content.text,
                sentTo = it.userId,
                viewed = it.viewed,
                sentAt = it.createdAt
            )
        )
    }
    return model
}

/**
 * A null section list returns null rather than an empty list.
 */
fun toSectionModelList(sectionList: List<SectionResponse>?): ArrayList<Section>? {
    sectionList ?: return null
    val catalogModel = ArrayList<Section>()
    sectionList.forEach { section ->
        catalogModel.add(
            Section(
                title = section.title,
                description = null,
                sortOrder = section.sortOrder,
                tag = section.tagName,
                tagValue = section.tagValue,
                logo = section.logo,
                logoUrl = section.logoUrl,
                isSystem = !section.controllable,
                type = if (!section.controllable) {
                    // Only non-controllable sections are system sections. Their id is matched
                    // against CatalogType.idString, and an unmatched id gives UNKNOWN.
                    CatalogType.values().firstOrNull { it.idString == section.id }
                        ?: CatalogType.UNKNOWN
                } else {
                    // For controllable sections the id is not used.
                    CatalogType.FROM_REMOTE
                }
            )
        )
    }
    return catalogModel
}

/**
 * Unlike toCurrencyRatesMap, the input must not be null. Entries keep response order, and a
 * repeated currency keeps its last value.
 */
fun toExchangeRate(model: List<CurrencyResponse>): LinkedHashMap<Currency, BigDecimal> {
    return model.associate {
        Currency.getByName(it.name) to it.value
    } as LinkedHashMap<Currency, BigDecimal>
}

/**
 * A null list yields an empty list. Only an exactly empty parentRef is turned into null; a null
 * parentRef stays null.
 */
fun toFunctionalAttributeModel(functionalAttributeList: List<FunctionalAttributeResponse>?): List<FunctionalAttribute> {
    functionalAttributeList ?: return emptyList()
    val result = mutableListOf<FunctionalAttribute>()
    functionalAttributeList.forEach { attribute ->
        result.add(FunctionalAttribute(
            ref = attribute.ref,
            description = attribute.description,
            parentRef = if (attribute.parentRef == "") null else attribute.parentRef
        ))
    }
    return result
}
