/*
 * Holds the logout API as a public field for callers.
 */
package com.syvivex.b2b.network.client

import com.syvivex.b2b.network.api.LogoutApi

class LogoutApiClient(
    @JvmField val api: LogoutApi
)
