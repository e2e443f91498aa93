/*
 * Builds a status request from a list of TTN strings and sends it through NovaPostaApi, returning
 * the raw NPStatusResponse.
 */
package com.syvivex.b2b.network.client

import com.syvivex.b2b.extensions.call
import com.syvivex.b2b.network.Document
import com.syvivex.b2b.network.MethodProperties
import com.syvivex.b2b.network.NPStatusBody
import com.syvivex.b2b.network.NPStatusResponse
import com.syvivex.b2b.network.api.NovaPostaApi
import com.syvivex.b2b.util.Wish

class NovaPostaApiClient(
    @JvmField val api: NovaPostaApi
) {
    /**
     * Each TTN string becomes a Document inside MethodProperties, wrapped in NPStatusBody. An
     * empty list sends a body with no documents, and the response is returned without mapping.
     */
    fun getStatus(ttns: List<String>): Wish<NPStatusResponse> {
        val properties = MethodProperties(ttns.map { Document(it) })
        val body = NPStatusBody(methodProperties = properties)
        return api.getStatus(body)
            .call()
    }
}
