/*
 * Holds the delivery return API as a public field for callers.
 */
package com.syvivex.b2b.network.client

import com.syvivex.b2b.network.api.DeliveryReturnApi

class DeliveryReturnClient(
    @JvmField val api: DeliveryReturnApi
)
