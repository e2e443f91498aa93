/*
 * Turns network response objects into the app's model types, one extension function per response
 * type, with no state shared between them. Most list mappers walk their input in order into a
 * fresh list, and most nullable receivers give an empty result, but toSectionModelList and
 * toCurrencyRatesMap return null instead. Some mappers build on others: client mapping runs the
 * arrears, recommended price and sale mappers, and brand mapping runs toCurrencyRatesMap on its
 * rate lists. The caller must supply the price types for product mapping, so prices can be named,
 * and the ordered warehouse ids for oddments mapping. Client and oddments mapping stamp the
 * current time in place of a server value.
 */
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
 * Codes 978, 840 and 980 map to EUR, USD and UAH; every other code also yields USD, so a caller
 * cannot tell an unmatched code from 840.
 */
fun Int.toCurrency(): Currency = when (this) {
    978 -> Currency.EUR
    840 -> Currency.USD
    980 -> Currency.UAH
    else -> Currency.USD
}

/**
 * Two maps keyed by regionId come from the same list: names first, sort orders second. associate
 * keeps each key at its first position in the input but takes its last value, so a repeated
 * regionId keeps the later entry in both maps. An empty list gives two empty maps.
 */
fun List<WarehouseResponse>.toWarehousesModel(): Pair<Map<Long, String>, Map<Long, Int>> {
    return this.associate {
        it.regionId to it.name
    } to this.associate {
        it.regionId to it.sortOrder
    }
}

/**
 * Each group is copied as is, in input order, with no filtering or removal of duplicate refs.
 */
fun List<ProductGroupResponse>.toProductGroupModel(): ArrayList<ProductGroup> {
    val model = ArrayList<ProductGroup>()
    this.forEach {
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

/**
 * Copies id, name and sortOrder in input order, so duplicate ids all stay in the list.
 */
fun List<BrandGroupResponse>.toBrandGroupModel(): ArrayList<BrandGroup> {
    val model = ArrayList<BrandGroup>()
    this.forEach {
        model.add(BrandGroup(it.id, it.name, it.sortOrder))
    }
    return model
}

/**
 * Null certificates stay null, while null wholesale rate exceptions become an empty list.
 * policyDiscountEnabled is true only when zeroPercentDiscount is exactly 0.
 */
fun List<BrandResponse>.toBrandModel(): ArrayList<Brand> {
    val model = ArrayList<Brand>()
    // Both rate maps go through toCurrencyRatesMap, so a null rate list stays null rather than
    // becoming an empty map.
    this.forEach {
        model.add(
            Brand(
                ref = it.ref,
                name = it.name,
                sortOrder = it.sortOrder,
                groupId = it.groupId,
                wholesaleRates = it.wholesaleRates.toCurrencyRatesMap(),
                wholesaleRatesExceptions = it.wholesaleRatesExceptions?.groups?.toList()
                    ?: listOf(),
                retailRates = it.retailRates.toCurrencyRatesMap(),
                bnMarkupPercent = it.bnMarkupPercent,
                policyDiscountEnabled = it.zeroPercentDiscount == 0,
                certificates = it.certificates?.let { cert ->
                    val certificates: ArrayList<Certificate> = ArrayList()
                    // Certificates keep the response order, and an empty list gives an empty list
                    // rather than null.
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

/**
 * Copies ref and name only, in input order.
 */
fun List<UnitResponse>.toUnitModel(): ArrayList<ProductUnit> {
    val model = ArrayList<ProductUnit>()
    this.forEach {
        model.add(
            ProductUnit(
                ref = it.ref,
                name = it.name
            )
        )
    }
    return model
}

/**
 * The resulting list is what toProductModel matches price refs against, so its names become the
 * product price names.
 */
fun List<PriceTypesResponse>.toPriceTypeModel(): ArrayList<PriceType> {
    val model = ArrayList<PriceType>()
    this.forEach {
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
 * role goes through UserRole.fromServerValue on roleId. Every other field, including the view and
 * permission flags, is copied unchanged.
 */
fun AccountResponse.toModel(): UserAccount {
    return UserAccount(
        id = this.id,
        name = this.name,
        surname = this.surname,
        email = this.email,
        patronymic = this.patronymic,
        phone = this.phone,
        viewOddments = this.viewOddments,
        viewPurchasePrice = this.viewPurchasePrice,
        viewIrPrice = this.viewIrPrice,
        viewBnPrice = this.viewBnPrice,
        deliveryToCustomer = this.deliveryToCustomer,
        allowNoOddmentsPurchase = this.allowNoOddmentsPurchase,
        role = UserRole.fromServerValue(this.roleId),
        regionId = this.regionId,
        regionRef = this.regionRef,
        regionName = this.regionName,
        regionRetailPriceRef = this.regionRetailPriceRef,
        allowOrder = this.allowOrder,
        allowReturnOrder = this.allowReturnOrder
    )
}

fun List<ProductResponse>.toProductModel(
    priceType: ArrayList<PriceType>
): ArrayList<Product> {
    val model = ArrayList<Product>()
    // For each product, a price's name comes from the first entry in priceType whose ref equals
    // the price's ref, or "UNDEFINED" if none does. grate, fragile and glass are true for any
    // nonzero flag, including negative ones. Null tag names and values become empty strings, and
    // every tag carries the product's ref.
    this.forEach { productResponse ->
        var prices = productResponse.prices?.map {
            Price(
                ref = it.ref,
                name = priceType.firstOrNull { type ->
                    type.ref == it.ref
                }?.name ?: "UNDEFINED",
                value = it.value
            )
        }
        // A null list logs here and again in the check below, because a null prices list also
        // makes prices null.
        if (productResponse.prices == null)
            Timber.d("${productResponse.ref}" + "prices is null ")
        // The placeholder means the model's prices list is never empty: a product with no prices
        // gets one entry with ref and name "UNDEFINED" and value zero.
        if (prices == null || prices.isEmpty()) {
            Timber.d("${productResponse.ref}" + "prices is empty ")
            prices = listOf(
                Price(
                    ref = "UNDEFINED",
                    name = "UNDEFINED",
                    value = BigDecimal.ZERO
                )
            )
        }
        // A missing coefficient defaults to 1.0. An empty functionalAttributeRef is stored as
        // null, the same as a missing one. basic_unit is the unit's ref; its name is that of the
        // packing in that unit (empty without one).
        val product = Product(
            ref = productResponse.ref,
            vendorCode = productResponse.vendorCode,
            name = productResponse.name,
            sdCode = productResponse.sdCode,
            currency = Currency.getByName(productResponse.currencyId),
            coefficient = productResponse.coefficient ?: 1.0,
            brandRef = productResponse.brandRef,
            functionalAttributeRef = if (productResponse.functionalAttributeRef.isNullOrEmpty()) null else productResponse.functionalAttributeRef,
            categoryRef = productResponse.categoryRef,
            groupRef = productResponse.groupRef,
            basicUnitName = productResponse.packings.firstOrNull { it.unitRef == productResponse.basicUnit }?.description ?: "",
            basicUnitRef = productResponse.basicUnit,
            prices = prices,
            packings = productResponse.packings.map {
                // Packing order follows the response. The same list feeds basicUnitName above,
                // where the first packing whose unitRef equals basicUnit supplies the name.
                Packing(
                    it.ref,
                    it.description,
                    it.coefficient.toInt(),
                    it.unitRef
                )
            },
            grate = productResponse.properties.grate != 0,
            fragile = productResponse.properties.fragile != 0,
            glass = productResponse.properties.glass != 0,
            weight = productResponse.weight,
            volume = productResponse.volume,
            tradeCategoryId = productResponse.tradeCategoryId,
            type = productResponse.type,
            setComposition = productResponse.setComposition?.map {
                // Discounts are keyed by discountName, so if a name repeats within one composition
                // item, the later discount replaces the earlier one.
                val discountsTypes: MutableMap<String, BigDecimal> = mutableMapOf()
                it.discountsTypes.forEach {
                    discountsTypes[it.discountName] = BigDecimal(it.discount)
                }
                CompositionProduct(
                    productRef = it.productRef,
                    quantity = it.quantity,
                    purchasePrice = it.wholesalePrice,
                    discountPurchase = it.discountPurchase,
                    retailPrice = it.retailPrice,
                    discountRetail = it.discountRetail,
                    discountsTypes = discountsTypes
                )
            },
            analogs = productResponse.analogs?.map {
                // The response's own ref becomes analogGroupRef, and productRef names the analog
                // product.
                Analog(
                    productRef = it.productRef,
                    analogGroupRef = it.ref
                )
            },
            art = productResponse.art,
            additionalImages = productResponse.images?.additional?.values?.toList() ?: listOf(),
            parentGroupRef = productResponse.parentGroupRef,
            tags = productResponse.tags.map { tag ->
                Tag(
                    productRef = productResponse.ref,
                    name = tag.tagName ?: "",
                    value = tag.tagValue ?: ""
                )
            },
            markers = productResponse.markers ?: emptyList()
        )
        model.add(product)
    }
    return model
}

/**
 * Nothing here reads child refs or level from the response; the caller supplies both, and a null
 * subCategories is stored as null.
 */
fun CategoryResponse.toModel(
    subCategories: List<String>?,
    level: Level
): Category {
    return Category(
        ref = this.ref,
        name = this.name,
        level = level,
        parentRef = this.parentRef,
        childRefs = subCategories,
        sortOrder = this.sortOrder
    )
}

/**
 * The search text is not used for the signed-in client; it stays empty.
 */
fun ClientResponse.toClientUserModel(): ClientUser {
    // Arrears, recommended prices and sales use the same nullable-receiver mappers as
    // toClientModel, so a null list in the response becomes an empty list.
    return ClientUser(
        ref = this.ref,
        description = this.description,
        code = this.code,
        searchData = "",
        arrears = this.arrears.toArrearsModel(),
        recommendedPrices = this.recommendedPrices.toRecommendedPriceModel(),
        sales = this.sales.toSalesModel(),
        arrearType = this.arrearType
    )
}

/**
 * The search text is lowercased with Locale.ROOT so the result does not depend on the device
 * language. Only the description is lowercased, and the code is appended after a space:
 * description "Shop A" with code "12B" gives "shop a 12B". lastUpdate is the moment of
 * mapping, not a server value.
 */
fun ClientResponse.toClientModel(): Client {
    return Client(
        ref = this.ref,
        description = this.description,
        code = this.code,
        searchData = this.description.lowercase(Locale.ROOT) + " " + this.code,
        arrears = this.arrears.toArrearsModel(),
        recommendedPrices = this.recommendedPrices.toRecommendedPriceModel(),
        sales = this.sales.toSalesModel(),
        lastUpdate = System.currentTimeMillis(),
        isLastUpdateDone = false,
        arrearType = this.arrearType
    )
}

/**
 * A null list gives an empty list. Each client is mapped through ClientResponse.toClientModel and
 * then logged with its recommended price count and description.
 */
fun List<ClientResponse>?.toClientModel(): ArrayList<Client> {
    val model = ArrayList<Client>()
    this?.forEach { clientResponse ->
        model.add(clientResponse.toClientModel())
        Timber.d("Client " + clientResponse.recommendedPrices.size + " " + clientResponse.description)
    }
    return model
}

/**
 * A null list returns emptyList() early; otherwise each entry keeps only ref and description.
 */
fun List<StaffResponse>?.toModel(): List<Staff> {
    this ?: return emptyList()
    val staffModel = ArrayList<Staff>()
    this.forEach {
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
 * A null list gives an empty list. paymentDate becomes date, arrear becomes arrears and days
 * becomes delayDays, and the currency name goes through Currency.getByName.
 */
fun List<ArrearsResponse>?.toArrearsModel(): ArrayList<Arrears> {
    val arrearsModel = ArrayList<Arrears>()
    this?.forEach {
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
 * clientOnly is true only for the exact string "1".
 */
fun List<SaleResponse>?.toSalesModel(): ArrayList<Sale> {
    val model = ArrayList<Sale>()
    this?.forEach {
        model.add(
            Sale(
                customer = it.customer,
                dateStart = it.dateStart,
                dateEnd = it.dateEnd,
                nomenclatureRef = it.nomenclatureRef,

                wholesalePriceTypeRef = if (it.wholesalePriceTypeRef.isNullOrEmpty()) null else it.wholesalePriceTypeRef,
                wholesaleDiscount = it.wholesaleDiscount ?: BigDecimal.ZERO,
                wholesalePrice = it.wholesalePrice ?: BigDecimal.ZERO,

                retailPriceTypeRef = if (it.retailPriceTypeRef.isNullOrEmpty()) null else it.retailPriceTypeRef,
                retailDiscount = it.retailDiscount ?: BigDecimal.ZERO,
                retailPrice = it.retailPrice ?: BigDecimal.ZERO,

                quantity = it.quantity ?: BigDecimal.ZERO,
                clientOnly = it.clientOnly == "1"
            )
        )
    }
    return model
}

/**
 * A form field whose type matches no FieldType throws IllegalArgumentException, and so does an
 * input type that is present but unknown. Either one aborts mapping of the whole delivery list. A
 * missing input type defaults to TEXT. isRequired and isSelected are true only for the value 1.
 */
fun List<DeliveryResponse>.toDeliveryModel(): ArrayList<Delivery> {
    val model = ArrayList<Delivery>()
    // wayId becomes the delivery id, form fields keep the response order, and a null valueList
    // stays null on the field.
    this.forEach {
        model.add(
            Delivery(
                id = it.wayId,
                name = it.name,
                form = Form(
                    title = it.form.title,
                    fields = it.form.fields.map { remote ->
                        FormField(
                            id = remote.id,
                            name = remote.name,
                            type = FieldType.values()
                                .firstOrNull { type -> type.value == remote.type }
                                ?: throw IllegalArgumentException(remote.type + "Order field type not supported: "),
                            isRequired = remote.required == 1,
                            enableIdsList = remote.enable,
                            disableIdsList = remote.disable,
                            inputType = remote.inputType?.let { inputType ->
                                FieldInputType.values().firstOrNull { item ->
                                    item.value == inputType
                                } ?: throw IllegalArgumentException(inputType + "An unknown input type: ")
                            } ?: FieldInputType.TEXT,
                            valueList = remote.valueList?.map { listItem ->
                                FieldValue(
                                    id = listItem.id,
                                    value = listItem.value,
                                    enableIdsList = listItem.enable,
                                    disableIdsList = listItem.disable,
                                    isSelected = listItem.selected == 1
                                )
                            }
                        )
                    }
                ),
                warehouseId = it.warehouseId
            )
        )
    }
    return model
}

/**
 * A null list gives an empty list. All fields, the bn ones included, are copied unchanged.
 */
fun List<RecommendedPriceResponse>?.toRecommendedPriceModel(): ArrayList<RecommendedPrice> {
    val recommendedPriceModel = ArrayList<RecommendedPrice>()
    this?.forEach {
        recommendedPriceModel.add(
            RecommendedPrice(
                clientCode = it.clientCode,
                nomenclatureRef = it.nomenclatureRef,
                unitRef = it.unitRef,
                priceTypeRef = it.priceTypeRef,
                discount = it.discount,
                supRateUsd = it.supRateUsd,
                supRateEur = it.supRateEur,
                bnPriceTypeRef = it.bnPriceTypeRef,
                bnDiscount = it.bnDiscount,
                bnSupRateUsd = it.bnSupRateUsd,
                bnSupRateEur = it.bnSupRateEur
            )
        )
    }
    return recommendedPriceModel
}

/**
 * A null list gives null, and an empty list gives an empty map. The map is a LinkedHashMap, so
 * entries follow response order. If two names resolve to the same Currency, the later value wins
 * but the key keeps its first position.
 */
fun List<CurrencyResponse>?.toCurrencyRatesMap(): LinkedHashMap<Currency, BigDecimal>? {
    return this?.let {
        it.associateTo(LinkedHashMap()) {
            Currency.getByName(it.name) to it.value
        }
    }
}

fun List<ProductOddmentsResponse>.toOddmentsModel(
    warehouseKeys: List<Long>
): ArrayList<Oddments> {
    // warehouse gets exactly one entry per warehouseKeys id, in that order. Ids missing from the
    // response get 0.0, and response regions not in warehouseKeys are dropped. If a regionId
    // repeats in the response, its last value is used.
    val oddmentsModel = ArrayList<Oddments>()
    // One timestamp is read before the loop, so every Oddments from a single call has the same
    // lastUpdate.
    val time = System.currentTimeMillis()
    this.forEach { oddment ->
        val stock = oddment.oddments.map { pair -> pair.regionId to pair.value }.toMap()
        // mutableMapOf keeps insertion order, so both the stored warehouse map and the key string
        // below follow the order of warehouseKeys. A repeated id in warehouseKeys leaves one
        // entry.
        val map = mutableMapOf<Long, Double>()
        warehouseKeys.forEach { id ->
            map[id] = stock[id] ?: 0.0
        }
        // Key of the warehouses that have stock, e.g. "w1:w3:"
        var key = ""
        // Only positive amounts go into the key. For example, warehouseKeys [3, 1] with stock 1 =
        // 5.0 and 3 = 2.0 gives "w3:w1:", and a warehouse at 0.0 or below is left out. If no
        // warehouse has stock, the key stays empty.
        map.forEach { entry ->
            if (entry.value > 0) {
                key += "w" + entry.key + ":"
            }
        }
        val oddments = Oddments(
            productRef = oddment.ref,
            lastUpdate = time,
            total = oddment.total,
            warehouse = map,
            data = key,
            supplyDate = oddment.supplyDate
        )
        oddmentsModel.add(oddments)
    }
    return oddmentsModel
}

/**
 * A null list gives an empty list, and currencyId goes through Currency.getByName. All other
 * fields are copied unchanged.
 */
fun List<ComplementaryProductResponse>?.toComplementaryModels(): ArrayList<ComplementaryProduct> {
    val complementaryModel = ArrayList<ComplementaryProduct>()
    this?.forEach {
        complementaryModel.add(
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
    return complementaryModel
}

/**
 * Null label, name and description become empty strings. A missing sortOrder becomes
 * Double.MAX_VALUE, so in an ascending sort such markers come after every marker that has one. A
 * missing background or text color defaults to "#FFFFFF", and the two fall back independently.
 */
fun List<MarkerResponse>.toMarkersModelList(): ArrayList<Marker> {
    val markersModel = ArrayList<Marker>()
    this.forEach { markerResponse ->
        markersModel.add(
            Marker(
                idRemote = markerResponse.idRemote,
                label = markerResponse.label ?: "",
                sortOrder = markerResponse.sortOrder ?: Double.MAX_VALUE,
                name = markerResponse.name ?: "",
                description = markerResponse.description ?: "",
                style = Style(
                    backgroundColor = markerResponse.style.backgroundColor ?: "#FFFFFF",
                    color = markerResponse.style.color ?: "#FFFFFF"
                )
            )
        )
    }
    return markersModel
}

/**
 * Each notice in notices.data becomes one RemoteMessage in order. The content title and text
 * become title and message, and viewed is stored as isShowing.
 */
fun RemoteMessageResponse.toModelList(): ArrayList<RemoteMessage> {
    val data = this.notices.data
    val model = ArrayList<RemoteMessage>()
    data.forEach {
        model.add(
            RemoteMessage(
                id = it.noticeId.toLong(),
                title = it.content.title,
                message = it.content.text,
                userId = it.userId,
                isShowing = it.viewed,
                createdAt = it.createdAt
            )
        )
    }
    return model
}

/**
 * Unlike most mappers here, a null list returns null rather than an empty list. nameRes is always
 * null for sections built from the response.
 */
fun List<SectionResponse>?.toSectionModelList(): ArrayList<Section>? {
    this ?: return null
    val catalogModel = ArrayList<Section>()
    this.forEach { section ->
        catalogModel.add(
            Section(
                name = section.title,
                nameRes = null,
                sortOrder = section.sortOrder,
                tag = section.tagName,
                tagValues = section.tagValue,
                imageBase64 = section.logo,
                imageUrl = section.logoUrl,
                isDefaultSection = !section.controllable,
                catalogType = if (!section.controllable) {
                    // For a section that is not controllable, CatalogType is found by matching
                    // idString against the section id, and UNKNOWN is used when none matches. Such
                    // sections are also the ones marked isDefaultSection.
                    CatalogType.values().firstOrNull { it.idString == section.id }
                        ?: CatalogType.UNKNOWN
                } else {
                    // Every controllable section gets FROM_REMOTE, whatever its id.
                    CatalogType.FROM_REMOTE
                }
            )
        )
    }
    return catalogModel
}

/**
 * Unlike toCurrencyRatesMap, the receiver is non-null and the map from associate is cast to
 * LinkedHashMap. A later entry for the same Currency replaces the earlier value.
 */
fun List<CurrencyResponse>.toExchangeRate(): LinkedHashMap<Currency, BigDecimal> {
    return this.associate {
        Currency.getByName(it.name) to it.value
    } as LinkedHashMap<Currency, BigDecimal>
}

/**
 * A null list gives an empty list. An empty parentRef is stored as null, the same as a missing
 * parent.
 */
fun List<FunctionalAttributeResponse>?.toFunctionalAttributeModel(): List<FunctionalAttribute> {
    this ?: return emptyList()
    val result = mutableListOf<FunctionalAttribute>()
    this.forEach { attribute ->
        result.add(FunctionalAttribute(
            ref = attribute.ref,
            description = attribute.description,
            parentRef = if (attribute.parentRef == "") null else attribute.parentRef
        ))
    }
    return result
}
