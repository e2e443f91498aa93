/*
 * Tells which request URLs need authorization by checking them against fixed endpoint markers.
 */
package com.syvivex.b2b.network

object Urls {

    @JvmField
    val NOT_AUTHORIZED_URL_MARKERS = listOf(
        "v3.4/auth/login",
        "v3.4/auth/register",
        "v3.4/auth/refresh",
        "v3.4/cabinet/regions",
        "v3.4/auth/logout",
        "v3.4/auth/restore_password",
    )

    /**
     * Uses substring matching, so host/v3.4/auth/refresh?x=1 returns false, and any URL without a
     * marker returns true.
     */
    @JvmStatic
    fun urlRequiresAuth(url: String): Boolean =
        NOT_AUTHORIZED_URL_MARKERS.none { url.contains(it) }
}
