/*
 * Adds a bearer token to requests whose URL needs auth. On a 401 it refreshes the token pair
 * through a separate client, saves the new pair and repeats the request once. If the refresh
 * fails, or the repeat still gets 401, stored data is erased and the login screen is opened, but
 * the response is still returned. The repeat carries the new token only because makeRequest reads
 * the stored token on each call.
 */
package com.syvivex.b2b.network.interceptor

import android.content.Context
import com.syvivex.b2b.data.DataEraser
import com.syvivex.b2b.data.preference.AuthToken
import com.syvivex.b2b.data.preference.RefreshToken
import com.syvivex.b2b.extensions.call
import com.syvivex.b2b.network.RefreshTokenBody
import com.syvivex.b2b.network.Urls
import com.syvivex.b2b.network.client.RefreshTokenApiClient
import com.syvivex.b2b.ui.activity.NewLoginActivity
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(private val context: Context, private val authToken: AuthToken, private val refreshToken: RefreshToken, private val client: RefreshTokenApiClient, private val dataEraser: DataEraser) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var res = makeRequest(chain)

        // On 401 refresh the tokens and retry once; clear data and go to login if that fails
        if (res.code == 401) {
            val token = client.api.refreshToken(RefreshTokenBody(client.refreshToken.value)).call()
            if (token.ok) {
                authToken.setValue(token.successValue!!.authToken)
                refreshToken.setValue(token.successValue!!.refreshToken)
                // Closing the 401 response releases its connection before proceed is called a
                // second time on the same chain.
                res.close()
                res = makeRequest(chain)
                if (res.code == 401) {
                    dataEraser.erase()
                    NewLoginActivity.start(context, true)
                }
            }
            if (!token.ok) {
                token.failure
                dataEraser.erase()
                NewLoginActivity.start(context, true)
            }
        }
        return res
    }

    fun makeRequest(chain: Interceptor.Chain): Response {
        val req: Request = if (Urls.urlRequiresAuth(chain.request().url.toString())) {
            // With an empty stored token the request goes out without an Authorization header.
            if (authToken.authToken.isNotEmpty()) {
                chain.request().newBuilder()
                        .addHeader("Authorization", "Bearer ${authToken.authToken}")
                        .build()
            } else chain.request()
        } else chain.request()
        return chain.proceed(req)
    }

}
