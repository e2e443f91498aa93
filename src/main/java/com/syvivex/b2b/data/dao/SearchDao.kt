/*
 * Builds SQLite SELECT statements as plain strings and runs them through Room raw queries to
 * return product search results, either as a paged source or as a single row. Each public builder
 * puts conditions into a StringBuilder using the and, or and IN helpers, then adds "WHERE " in
 * front and joins the shared projection and join text. The companion helpers supply the role-based
 * availability condition and the optional cart quantity column. User-supplied text is put inside
 * single quotes, so each builder doubles its quotes first. useNewJoin picks the join that adds
 * product_attributes, and search only builds attribute filters when it is set.
 */
package com.syvivex.b2b.data.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syvivex.b2b.data.SearchParameters
import com.syvivex.b2b.data.enums.UserRole
import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.SearchResult
import com.syvivex.b2b.extensions.IN
import com.syvivex.b2b.extensions.and
import com.syvivex.b2b.extensions.or
import com.syvivex.b2b.util.search.Searcher
import timber.log.Timber

@Dao
abstract class SearchDao {

    /**
     * Returns a paging factory; because Product is an observed entity, Room invalidates the paged
     * data when the product table changes.
     */
    @RawQuery(observedEntities = [Product::class])
    abstract fun queryPaged(query: SimpleSQLiteQuery): DataSource.Factory<Int, SearchResult>

    /**
     * Runs a raw query and maps its row to one SearchResult; the single-product search reads its
     * result through this method.
     */
    @RawQuery(observedEntities = [Product::class])
    abstract fun queryProduct(query: SimpleSQLiteQuery): SearchResult

    /**
     * Runs a raw query and collects every row into a list, observing the product table like the
     * other queries.
     */
    @RawQuery(observedEntities = [Product::class])
    abstract fun queryProducts(query: SimpleSQLiteQuery): ArrayList<SearchResult>

    companion object {

        // Adds the availability condition for a role to the builder and returns the same builder
        // so callers can keep chaining.
        @JvmStatic
        fun StringBuilder.appendUserRole(roleId: Int?, showAllProductGroup: Boolean?, defective: Boolean?): StringBuilder {

            when (roleId) {
               // With no role known, no availability condition is added at all.
               null -> return this
               // Clients only ever see rows whose price policy is available, whatever the other
               // flags are.
               UserRole.CLIENT.roleId -> and {
                   append("price_policy.isAvailable = 1")
               }
               else -> when {
                   // For other roles, the condition is added only when defective is true or
                   // showAllProductGroup is explicitly false; a null showAllProductGroup adds
                   // nothing.
                   defective == true -> and {
                       append("price_policy.isAvailable = 1")
                   }
                   showAllProductGroup == false -> and {
                       append("price_policy.isAvailable = 1")
                   }
               }
            }

            return this
        }

        // Gives the extra quantity column: the cart quantity for rows whose cart item belongs to
        // clientRef, and 0 for any other row. With a null clientRef it returns an empty string, so
        // the query has no quantity column at all.
        @JvmStatic
        fun quantityProjection(clientRef: String?): String {
            return if (clientRef == null) {
                ""
            } else {
                "\n            , CASE cart_item.clientRef\n\t\t        WHEN '${escapeLiteral(clientRef)}' THEN cart_item.quantity\n\t\t        ELSE 0\n\t        END quantity\n        "
            }
        }

        // Doubles single quotes so a value stays inside its SQL literal, for example O'Neil
        // becomes O''Neil.
        private fun escapeLiteral(value: String): String = value.replace("'", "''")
    }

    /**
     * Inner joins drop any product that has no brand, oddments or price policy row. Tags and cart
     * items are outer joins, so a product may come back once per tag or cart row.
     */
    @JvmField
    val oldJoin = """
           FROM product_index
           INNER JOIN product ON product_index.ref = product.ref
           INNER JOIN brand ON brand.ref = product.brandRef
           INNER JOIN oddments ON product_index.ref = oddments.productRef
           INNER JOIN price_policy ON product.ref = price_policy.productRef
           LEFT OUTER JOIN tags ON tags.productRef = product.ref
           LEFT OUTER JOIN cart_item ON product_index.ref = cart_item.productRef
        """.trimIndent()

    /**
     * Same as oldJoin, plus an outer join to product_attributes.
     */
    @JvmField
    val newJoin = """
           FROM product_index
           INNER JOIN product ON product_index.ref = product.ref
           INNER JOIN brand ON brand.ref = product.brandRef
           INNER JOIN oddments ON product_index.ref = oddments.productRef
           INNER JOIN price_policy ON product.ref = price_policy.productRef
           LEFT OUTER JOIN tags ON tags.productRef = product.ref
           LEFT OUTER JOIN product_attributes ON product_attributes.productRef = product.ref
           LEFT OUTER JOIN cart_item ON product_index.ref = cart_item.productRef
        """.trimIndent()

    /**
     * Columns shared by every builder; the aliases match the names read into SearchResult.
     */
    @JvmField
    val projection = """
          product.ref, product.vendorCode, product.name, product.sdCode, price_policy.currency,
          product.sortOrder, product.brandRef, brand.name AS brandName,
          oddments.lastUpdate AS oddmentsLastUpdate, oddments.warehouse AS oddments,
          price_policy.priceValue AS price, price_policy.supRateUsd AS supRateUsd, price_policy.supRateEur AS supRateEur, 
          price_policy.priceValueOld AS priceOld, price_policy.bnPriceValueOld AS bnPriceOld, price_policy.retailPriceOld AS retailPriceOld, price_policy.discountOld AS discountOld,  
          price_policy.discount AS discount, price_policy.isAvailable AS isAvailable, price_policy.retailPrice AS retailPrice, price_policy.retailPriceOldCurrency AS retailPriceOldCurrency,
          price_policy.retailPriceCurrency AS retailPriceCurrency, price_policy.retailPriceRef AS retailPriceRef,  
          price_policy.bnDiscount AS bnDiscount, price_policy.bnPriceValue AS bnPrice, price_policy.bnSupRateUsd AS bnSupRateUsd, 
          price_policy.bnSupRateEur AS bnSupRateEur, price_policy.isSale AS isSale, price_policy.complimentaryPolicy AS complimentaryPolicy,
          brand.bnMarkupPercent AS bnMarkupPercent, brand.wholesaleRates AS brandWholesaleRates, brand.retailRates AS brandRetailRates, 
          brand.policyDiscountEnabled AS policyDiscountEnabled, product.type, product.setComposition, product.analogs, product.isIgnoreWholesaleRate,
          product.grade AS grade, product.markers AS markers, price_policy.clientOnly AS clientOnly
      """.trimIndent()

    /**
     * Put before the projection in list queries so that identical rows produced by the outer joins
     * collapse into one.
     */
    @JvmField
    val distinct = "DISTINCT product.ref, "

    /**
     * Builds, but does not run, a query that is limited to the given product refs, with optional
     * defective and role filters.
     */
    fun buildQuery(
        productRefs: List<String>,
        clientRef: String?,
        roleId: Int?,
        showAllProductGroup: Boolean?,
        defective: Boolean,
        withoutDefectiveFilter: Boolean,
        useNewJoin: Boolean
    ): SimpleSQLiteQuery {
        val builder = StringBuilder()

        builder.IN("product.ref") {
            productRefs
        }

        // When withoutDefectiveFilter is false, exactly one defective condition is added:
        // isDefective = 1 for defective items and 0 otherwise.
        if (!withoutDefectiveFilter) {
            if (defective == true) {
                builder.and {
                    builder.append("price_policy.isDefective = 1")
                }
            } else {
                builder.and {
                    builder.append("price_policy.isDefective = 0")
                }
            }
        }

        // Passes the defective flag on, so for non-client roles a defective lookup also requires
        // isAvailable = 1.
        builder.appendUserRole(roleId, showAllProductGroup, defective)

        var where =  builder.toString()

        // The prefix is added only when there is at least one condition, so an empty builder gives
        // a query without a WHERE clause.
        if (where.isNotEmpty()) where = "WHERE $where"

        val join = if (useNewJoin) newJoin else oldJoin

        val quantityProjection: String = quantityProjection(clientRef)

        // isBlocked is 1 when the product's brand has a row in blocked_brand, and 0 otherwise.
        val raw = "SELECT $distinct $projection $quantityProjection " +
            "\n            , CASE \n\t\t        WHEN EXISTS (SELECT 1 FROM blocked_brand WHERE blocked_brand.ref = product.brandRef) THEN 1\n\t\t        ELSE 0\n\t        END AS isBlocked\n        " +
            " $join $where"

        return SimpleSQLiteQuery(raw)
    }

    /**
     * Turns the search parameters into a single SELECT with WHERE and ORDER BY clauses and returns
     * a paged source over it. Conditions are joined with and in the order below, and the ORDER BY
     * text is appended to the same builder after the last condition.
     */
    fun search(searchParameters: SearchParameters, clientRef: String?, useNewJoin: Boolean): DataSource.Factory<Int, SearchResult> {
        val builder = StringBuilder()
        val query = searchParameters.query

        val fromCategories = searchParameters.fromCategories

        // The text conditions are wrapped in parentheses so that their ORs stay grouped apart from
        // the ANDed filters that follow.
        if (query != null) {
            builder.append("(")

            query.run {
                for ((index, rawToken) in Searcher.build(this).withIndex()) {
                    // Double single quotes so the search text can't break out of the SQL literals
                    val token = rawToken.replace("'", "''")

                    when (index) {
                        // The first token starts the group; each later token is joined with OR, so
                        // a row that matches any token matches the group.
                        0 -> builder.append("product_index.data LIKE '%$token%' ")
                        else -> builder.append(" OR product_index.data LIKE '%$token%' ")
                    }

                    // The vendor code is compared with no wildcards, so the token has to match the
                    // whole code.
                    builder.append(" OR product_index.vendorCode LIKE '$token'")

                    // The length is taken from the raw token before escaping, so "ab1" skips the
                    // sdCode match while "ab12" uses it.
                    if (rawToken.length > 3) {
                        builder.append(" OR product_index.sdCode LIKE '%$token%'")
                    }
                }
            }

            builder.append(")")
        }

        // Limits the results to the given refs; the same list also decides sort priority further
        // down.
        val refs = searchParameters.productRefs
        if (refs != null && refs.isNotEmpty()) {
            builder.and {
                builder.IN("product.ref") {
                    refs
                }
            }
        }

        // Brand refs narrow the results only when there is no search text, or when the search
        // comes from categories.
        if (query == null || query.isBlank() || fromCategories == true) {
            searchParameters.brandRefs?.let { brandRefs ->
                if (brandRefs.isNotEmpty()) {
                    builder.and {
                        builder.IN("product.brandRef") {
                            brandRefs
                        }
                    }
                }
            }
        }

        searchParameters.categoryRefs?.let { categoryRefs ->
            if (categoryRefs.isNotEmpty()) {
                builder.and {
                    builder.IN("product.categoryRef") {
                        categoryRefs
                    }
                }
            }
        }

        searchParameters.productGroupRefs?.let { productGroupRefs ->
            if (productGroupRefs.isNotEmpty()) {
                builder.and {
                    builder.IN("product.groupRef") {
                        productGroupRefs
                    }
                }
            }
        }


        // isTrueSaleProduct checks the price policy sale flag, which is separate from the sale
        // trade category below.
        if (searchParameters.isTrueSaleProduct == true) {
            builder.and {
                builder.append("price_policy.isSale = 1")
            }
        }

        val isSaleProducts = searchParameters.isSaleProducts ?: false
        val isNewProducts = searchParameters.isNewProducts ?: false
        val isTopProducts = searchParameters.isTopProducts ?: false

        // The first matching case wins. Each selected category adds one tradeCategoryId
        // comparison, joined by OR, so choosing sale and top matches a product in either of those
        // categories.
        when {
            isSaleProducts && isNewProducts && isTopProducts -> builder.and {
                builder.append("product.tradeCategoryId=${Product.TradeCategory.SALE_PRODUCTS.value} OR ")
                builder.append("product.tradeCategoryId=${Product.TradeCategory.NEW_PRODUCTS.value} OR ")
                builder.append("product.tradeCategoryId=${Product.TradeCategory.TOP_PRODUCTS.value}")
            }
            isSaleProducts && isNewProducts -> builder.and {
                builder.append("product.tradeCategoryId=${Product.TradeCategory.SALE_PRODUCTS.value} OR ")
                builder.append("product.tradeCategoryId=${Product.TradeCategory.NEW_PRODUCTS.value}")
            }
            isSaleProducts && isTopProducts -> builder.and {
                builder.append("product.tradeCategoryId=${Product.TradeCategory.SALE_PRODUCTS.value} OR ")
                builder.append("product.tradeCategoryId=${Product.TradeCategory.TOP_PRODUCTS.value}")
            }
            isNewProducts && isTopProducts -> builder.and {
                builder.append("product.tradeCategoryId=${Product.TradeCategory.NEW_PRODUCTS.value} OR ")
                builder.append("product.tradeCategoryId=${Product.TradeCategory.TOP_PRODUCTS.value}")
            }
            isSaleProducts -> builder.and {
                builder.append("product.tradeCategoryId=${Product.TradeCategory.SALE_PRODUCTS.value}")
            }
            isNewProducts -> builder.and {
                builder.append("product.tradeCategoryId=${Product.TradeCategory.NEW_PRODUCTS.value}")
            }
            isTopProducts -> builder.and {
                builder.append("product.tradeCategoryId=${Product.TradeCategory.TOP_PRODUCTS.value}")
            }
        }

        // A row matches when its oddments data contains w followed by any of the listed warehouse
        // ids; the ids are numbers, so they are not escaped.
        searchParameters.warehouses?.let { warehouses: LongArray ->
            if (warehouses.isNotEmpty()) {
                builder.and {
                    for ((index, id) in warehouses.withIndex()) {
                        builder.or(index > 0) {
                            builder.append("oddments.data LIKE '%w$id%'")
                        }
                    }
                }
            }
        }

        // A row matches when its markers text contains any of the given ids, joined by OR.
        searchParameters.markersIds?.let { ids: List<String> ->
            if (ids.isNotEmpty()) {
                builder.and {
                    for ((index, id) in ids.withIndex()) {
                        builder.or(index > 0) {
                            builder.append("product.markers LIKE '%${escapeLiteral(id)}%'")
                        }
                    }
                }
            }
        }

        // Grades are integers and are written straight into the list, for example [1, 3] gives
        // product.grade IN (1, 3).
        searchParameters.grades?.let { grades: IntArray ->
            if (grades.isNotEmpty()) {
                builder.and {
                    builder.append("product.grade IN (${grades.joinToString(", ")})")
                }
            }
        }

        // The role condition comes before the defective condition, so the SQL fragments always
        // appear in this order.
        builder.appendUserRole(searchParameters.roleId, searchParameters.isShowAllProductGroup, searchParameters.isDefective)

        // A defective condition is always added here: a null isDefective counts as not defective.
        if (searchParameters.isDefective == true) {
            builder.and {
                builder.append("price_policy.isDefective = 1")
            }
        } else {
            builder.and {
                builder.append("price_policy.isDefective = 0")
            }
        }

        if (searchParameters.isFavorites == true) {
            builder.and {
                builder.append("tags.name = 'favorites' AND tags.value = 'true'")
            }
        }

        val tagName: String? = searchParameters.tagName
        val tagValue: String? = searchParameters.tagValue
        // The tag filter is used only when both the name and the value are present.
        if (tagName != null && tagValue != null) {
            builder.and {
                builder.append("tags.name = '${escapeLiteral(tagName)}' AND tags.value = '${escapeLiteral(tagValue)}'")
            }
        }

        // Attribute filters are built only for the new join.
        if (useNewJoin) {
            searchParameters.attributesJson?.let { json ->

                val attributes = Gson().fromJson(
                    json,
                    object : TypeToken<Map<String, List<String>>>() {
                    }.type
                ) as Map<String, List<String>>

                // The JSON maps each attribute name to the values that are allowed for it. Each
                // attribute adds its own AND, so a product must satisfy every attribute, but any
                // one of the listed values for each.
                for (entry in attributes) {

                    builder.and {

                        // A single value gives one EXISTS test; for several values the EXISTS
                        // tests are joined by OR.
                        when (entry.value.size) {
                            1 -> builder.append("EXISTS (SELECT 1 FROM product_attributes WHERE value = '${escapeLiteral(entry.value.first())}' AND productRef = product.ref AND attribute = '${escapeLiteral(entry.key)}') ")
                            else -> entry.value.forEachIndexed { index, value ->
                                when (index) {
                                    0 -> builder.append("(EXISTS (SELECT 1 FROM product_attributes WHERE value = '${escapeLiteral(value)}' AND productRef = product.ref AND attribute = '${escapeLiteral(entry.key)}'))")
                                    else -> builder.append(" OR (EXISTS (SELECT 1 FROM product_attributes WHERE value = '${escapeLiteral(value)}' AND productRef = product.ref AND attribute = '${escapeLiteral(entry.key)}'))")
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only the first brand ref is used for sorting, even when several are given.
        val brandRef = searchParameters.brandRefs?.firstOrNull()

        val sortByPrice = searchParameters.priceAscOrdering

        // This condition is always present, so there is always at least one condition before the
        // ORDER BY text.
        builder.and {
            builder.append("price_policy.packCount = 0")
        }

        // For each token in turn, rows are ranked by exact vendor code, then sdCode (only for
        // tokens longer than three characters), then index data. A LIKE match gives 1, so DESC
        // puts matches first, and earlier tokens count more than later ones.
        val relevance = if (searchParameters.query != null) {

            val relevance = StringBuilder()

            for (rawToken in Searcher.build(searchParameters.query!!)) {
                val token = rawToken.replace("'", "''")
                relevance.append("product_index.vendorCode LIKE '$token' DESC , ")
                if (rawToken.length > 3) {
                    relevance.append("product_index.sdCode LIKE '%$token%' DESC , ")
                }
                relevance.append("product_index.data LIKE '%$token%' DESC , ")
            }

            relevance.toString()
        } else {
            ""
        }

        // Orders the rows by their position in refs: for ['a', 'b'], a sorts as 0, b as 1, and any
        // other ref sorts as 2147483647, which is larger than any index, so it comes last.
        val refsPriority = if (refs == null || refs.isEmpty()) {
            ""
        } else {

            val sortRefs = StringBuilder()
                .append("""
                CASE product.ref
                """)

            val cases = StringBuilder()

            for ((index, ref) in refs.withIndex()) {
                cases.append("WHEN '${escapeLiteral(ref)}' THEN $index \n")
            }

            sortRefs
                .append(cases.toString())
                .append(" ")
                .append("""
                ELSE 2147483647
                END ASC ,
            """)
                .toString()
        }

        // When isFilterEnabled is false, products whose oddments total is 0 are sorted after all
        // other products.
        val notEnabledFilters = if (searchParameters.isFilterEnabled()) {
            ""
        } else {
            """
                CASE oddments.total
                WHEN 0 THEN 0
                ELSE 1
                END DESC ,
            """
        }

        // Products of the first given brand come before products of all other brands.
        val sortByBrand = if (brandRef != null) "CASE brandRef WHEN '${escapeLiteral(brandRef)}' THEN 0 ELSE 1 END ASC , " else ""

        // Order of the sort keys: brand, then ref position, then relevance. Without a price order,
        // the stock key goes before relevance and sortOrder breaks ties; with a price order, the
        // stock key is left out and sortedPrice is the last key.
        if (sortByPrice == null) {
            builder.append(" ORDER BY " + sortByBrand + refsPriority + notEnabledFilters + relevance + "product.sortOrder ASC")
        } else {
            if (sortByPrice) {
                builder.append(" ORDER BY " + sortByBrand + refsPriority + relevance + "price_policy.sortedPrice ASC")
            } else {
                builder.append(" ORDER BY " + sortByBrand + refsPriority + relevance + "price_policy.sortedPrice DESC")
            }
        }

        var where =  builder.toString()

        // The WHERE text already ends with the ORDER BY clause, so the whole clause sits after the
        // join.
        if (where.isNotEmpty()) where = "WHERE $where"

        val join = if (useNewJoin) newJoin else oldJoin

        val quantityProjection: String = quantityProjection(clientRef)

        // Adds isBlocked as in buildQuery, and isTop, which is 1 only for the top trade category.
        val raw = "SELECT $distinct $projection $quantityProjection " +
            "\n            , CASE \n\t\t        WHEN EXISTS (SELECT 1 FROM blocked_brand WHERE blocked_brand.ref = product.brandRef) THEN 1\n\t\t        ELSE 0\n\t        END AS isBlocked\n        " +
            " " +
            "\n            , CASE product.tradeCategoryId\n\t\t        WHEN ${Product.TradeCategory.TOP_PRODUCTS.value} THEN 1\n\t\t        ELSE 0\n\t        END AS isTop\n        " +
            " $join $where"

        Timber.i("build query for search params: $raw")

        return queryPaged(SimpleSQLiteQuery(raw))
    }

    /**
     * Looks up one product by ref, with only the role filter applied; it uses no DISTINCT and adds
     * no defective or pack count conditions.
     */
    fun search(
        productRef: String,
        clientRef: String?,
        roleId: Int?,
        showAllProductGroup: Boolean?,
        useNewJoin: Boolean
    ): SearchResult? {

        val builder = StringBuilder()

        builder.and {
            builder.append("product.ref = '${escapeLiteral(productRef)}'")
        }
        // defective is passed as false, so for a non-client role only an explicit false
        // showAllProductGroup adds the availability condition.
        builder.appendUserRole(roleId, showAllProductGroup, false)

        var where = builder.toString()
        val join: String
        if (where.isNotEmpty()) where = "WHERE $where"
        join = if (useNewJoin) newJoin else oldJoin

        val quantityProjection: String = quantityProjection(clientRef)
        // If the role filter leaves no row, this returns whatever queryProduct gives for an empty
        // result.
        val raw = "SELECT $projection $quantityProjection " +
            "\n            , CASE \n\t\t        WHEN EXISTS (SELECT 1 FROM blocked_brand WHERE blocked_brand.ref = product.brandRef) THEN 1\n\t\t        ELSE 0\n\t        END AS isBlocked\n        " +
            " $join $where"

        return queryProduct(SimpleSQLiteQuery(raw))
    }
}
