package com.syvivex.b2b.network.client

import com.syvivex.b2b.data.preference.RefreshToken
import com.syvivex.b2b.network.api.RefreshTokenApi

/**
 * Holds the API and the stored refresh token; it declares no members.
 */
class RefreshTokenApiClient(
    private val api: RefreshTokenApi,
    private val refreshToken: RefreshToken
)
