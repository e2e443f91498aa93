/*
 * Opens a private preferences file and reads the long stored under LAST_ERROR_DATE, with 0 when
 * absent, during construction; erase leaves the file as it is.
 */
package com.syvivex.b2b.data.preference

import android.content.Context
import android.content.SharedPreferences

import com.syvivex.b2b.data.ErasableData
import com.syvivex.b2b.data.repository.CartRepository

class UserFlow(
    context: Context,
    cartRepository: CartRepository,
    currentClient: CurrentClient
) : ErasableData {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    init {
        sharedPreferences.getLong(LAST_ERROR_DATE, 0)
    }

    override fun erase() {
    }

    companion object {
        private const val FILE_NAME = "user_flow.pref"

        private const val LAST_ERROR_DATE = "LAST_ERROR_DATE"
    }
}
