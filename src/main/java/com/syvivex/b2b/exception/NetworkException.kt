/*
 * Wraps a failed HTTP response: the status code, an optional server message, the parsed error and
 * the raw body, which is read once at construction. getText prefers the server message; otherwise
 * it formats a string resource with the code and uses a separate resource for status 429.
 */
package com.syvivex.b2b.exception

import android.content.Context
import com.syvivex.b2b.network.ErrorResponse
import java.io.IOException
import kotlin.Throws
import okhttp3.ResponseBody
import ua.com.evnotia.demo.R

open class NetworkException @Throws(IOException::class) @JvmOverloads constructor(
        val code: Int,
        private val responseMessage: String?,
        private val errorResponse: ErrorResponse?,
        body: ResponseBody?,
        stringResource: Int = 0
) : HandledException(stringResource) {

    private val contentType = body?.contentType()
    private val source = body?.string()

    fun getBody(): ResponseBody? {
        val contentType = contentType
        val source = source
        // Returns null if there was no body or the body had no content type; otherwise each call
        // returns a fresh, readable ResponseBody.
        return if (contentType == null || source == null) null else ResponseBody.create(contentType, source)
    }

    override fun getText(context: Context): String {
        return if (code == 429) {
            responseMessage ?: context.getString(R.string.error_api_client_with_recommendation, code)
        } else {
            responseMessage ?: context.getString(R.string.error_api_client, code)
        }
    }

    override fun getText(): String? {
        return if (code == 429) {
            responseMessage
        } else {
            responseMessage
        }
    }
}
