package com.syvivex.b2b.ui

import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.data.model.ReservedProduct

/**
 * A copy of this product for the reserved_product table, with every stored column carried over,
 * so that cart and pattern items keep their product data when the catalogue changes.
 */
fun Product.asReserved(): ReservedProduct =
    ReservedProduct(
        ref, vendorCode, name, sdCode, currency, coefficient, sortOrder, brandRef, categoryRef, groupRef,
        functionalAttributeRef, basicUnitName, basicUnitRef, prices, packings, grate, fragile, glass,
        weight, volume, tradeCategoryId, type, setComposition, analogs, art, isIgnoreWholesaleRate,
        markers, attributeValues
    ).also {
        it.parentCategoryRef = parentCategoryRef
        it.additionalImages = additionalImages
        it.normalRef = normalRef
        it.grade = grade
        it.parentGroupRef = parentGroupRef
        it.tags = tags
        it.characteristicRef = characteristicRef
    }
