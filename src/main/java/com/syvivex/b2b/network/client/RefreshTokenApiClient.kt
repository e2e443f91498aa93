package com.syvivex.b2b.network.client

import com.syvivex.b2b.data.preference.RefreshToken
import com.syvivex.b2b.network.api.RefreshTokenApi

/**
 * Holds the API and the stored refresh token for AuthInterceptor.
 */
class RefreshTokenApiClient(
    @JvmField val api: RefreshTokenApi,
    @JvmField val refreshToken: RefreshToken
)
