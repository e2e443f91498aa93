/*
 * The three states of a barcodes download: loading, failed and succeeded.
 */
package com.syvivex.b2b.data.enums

enum class BarcodesDownloadState {
    LOADING,
    FAIL,
    SUCCESS
}
