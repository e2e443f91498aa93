/*
 * Holds a region id and name; only sortOrder can change after construction.
 */
package com.syvivex.b2b.network

import androidx.annotation.Keep

@Keep
data class WarehouseResponse(val regionId: Long, val name: String, var sortOrder: Int)
