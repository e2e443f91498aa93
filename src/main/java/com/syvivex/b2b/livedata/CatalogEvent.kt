/*
 * Stages of catalog loading, passed as the third progress value.
 */
package com.syvivex.b2b.livedata

enum class CatalogEvent {
    START_DOWNLOAD_CATALOG,
    START_PROCESS_CATALOG,
    FINISH_PROCESS_CATALOG
}
