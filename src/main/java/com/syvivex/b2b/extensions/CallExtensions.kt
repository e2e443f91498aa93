package com.syvivex.b2b.extensions

import com.google.gson.Gson
import com.syvivex.b2b.exception.NetworkException
import com.syvivex.b2b.exception.NoConnectionException
import com.syvivex.b2b.exception.ServerException
import com.syvivex.b2b.exception.UnauthorizedException
import com.syvivex.b2b.network.ErrorResponse
import com.syvivex.b2b.util.Wish
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Call

/**
 * Runs the request on the calling thread. A 2xx answer gives its body; any other answer gives a
 * NetworkException (401 UnauthorizedException, 5xx ServerException) with the server's
 * {error, message}; a failed connection gives NoConnectionException.
 */
fun <T> Call<T>.call(): Wish<T> = try {
    val response = execute()
    if (response.isSuccessful) {
        Wish(data = response.body())
    } else {
        val errorBody = response.errorBody()
        val text = errorBody?.string()
        val error = try {
            Gson().fromJson(text, ErrorResponse::class.java)
        } catch (e: Exception) {
            null
        }
        val body = text?.toResponseBody(errorBody?.contentType())
        val code = response.code()
        Wish(failure = when {
            code == 401 -> UnauthorizedException(code, error?.message, error, body)
            code >= 500 -> ServerException(code, error?.message, error, body)
            else -> NetworkException(code, error?.message, error, body)
        })
    }
} catch (e: IOException) {
    Wish(failure = NoConnectionException())
}

/**
 * Puts value as a plain-text multipart field under key; a missing value is sent empty.
 */
fun HashMap<String, RequestBody>.putTextBody(key: String, value: String?) {
    put(key, (value ?: "").toRequestBody("text/plain".toMediaTypeOrNull()))
}
