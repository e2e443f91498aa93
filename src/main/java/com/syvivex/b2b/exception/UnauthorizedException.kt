/*
 * HTTP authorization failure with no string resource of its own; building it reads the response
 * body and can throw IOException.
 */
package com.syvivex.b2b.exception

import com.syvivex.b2b.network.ErrorResponse
import java.io.IOException
import kotlin.Throws
import okhttp3.ResponseBody

class UnauthorizedException @Throws(IOException::class) constructor(code: Int, message: String?, errorResponse: ErrorResponse?, body: ResponseBody?) : NetworkException(code, message, errorResponse, body)
