/*
 * Helpers around Product: the is* checks compare its raw type string with a ViewType value,
 * toViewType maps a string back to its enum or throws, and productImageUrl builds a digit-foldered
 * image path, logging and falling back to a flat imagecache URL on failure.
 */
@file:JvmName("ProductKt")

package com.syvivex.b2b.data.model

import timber.log.Timber

val Product.isDefective: Boolean
    get() = this.type == Product.ViewType.DEFECTIVE.value

val Product.isSingleProduct: Boolean
    get() = this.type == Product.ViewType.SINGLE_PRODUCT.value

val Product.isComposition: Boolean
    get() = this.type == Product.ViewType.COMPOSITION.value

fun getNewProductImageUrl(vendorCode: Long, rootPath: String, imageQuality: Product.ImageQuality): String {
    val strVendorCode = vendorCode.toString()
    val firstChar = strVendorCode[0]
    // For example, 12345 at quality value q gives root/q/1/2/12345.jpg, and the single-digit code
    // 7 repeats its digit, giving root/q/7/7/7.jpg.
    val secondChar = if (strVendorCode.length > 1) strVendorCode[1] else strVendorCode[0]
    return "$rootPath/${imageQuality.value}/$firstChar/$secondChar/$strVendorCode.jpg"
}

fun productImageUrl(vendorCode: Long, rootPath: String, imageQuality: Product.ImageQuality): String {
    return try {
        getNewProductImageUrl(vendorCode, rootPath, imageQuality)
    } catch (e: Exception) {
        Timber.e(e)
        return "https://api.b2b-store.example/imagecache/${imageQuality.value}/$vendorCode.jpg"
    }
}

fun String.toViewType(): Product.ViewType {
    return Product.ViewType.values().find { it.value == this } ?: throw IllegalArgumentException("An unknown input type: $this")
}
