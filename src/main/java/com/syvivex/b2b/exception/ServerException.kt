/*
 * Server-side HTTP failure that hands NetworkException a server-error string resource; building it
 * reads the body and can throw IOException.
 */
package com.syvivex.b2b.exception

import com.syvivex.b2b.network.ErrorResponse
import java.io.IOException
import kotlin.Throws
import okhttp3.ResponseBody
import ua.com.evnotia.demo.R

class ServerException @Throws(IOException::class) constructor(code: Int, message: String?, errorResponse: ErrorResponse?, body: ResponseBody?) : NetworkException(code, message, errorResponse, body, R.string.error_api_server)
