/*
 * Holds the clients screen's bindable state: a search query plus a snapshot of the current client
 * that setCurrentClient copies in from a CurrentClient. onSaveState writes the query and that
 * snapshot into a Bundle under the companion's keys, and onRestoreState reads the same keys back,
 * so both methods must keep the same key set. balance and isOtherCLientsVisible are bound fields
 * that neither method saves or restores.
 */
package com.syvivex.b2b.ui.viewstate

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.syvivex.b2b.data.preference.CurrentClient

class ClientsViewState : ViewState {

    var query: String? = null
    val hasCurrentClient = ObservableBoolean()
    val code = ObservableField<String>()
    val description = ObservableField<String>()
    val hasArrears = ObservableBoolean()
    val lastUpdate = ObservableField<Long>()
    val isLastUpdateDone = ObservableBoolean()

    val balance = ObservableField<String>()
    val isOtherCLientsVisible = ObservableBoolean()

    override fun onRestoreState(bundle: Bundle?) {
        query = bundle?.getString(KEY_QUERY)
        // With a null bundle the safe call yields null and the elvis falls back to false, so the
        // flag is cleared rather than left as it was.
        hasCurrentClient.set(bundle?.getBoolean(KEY_HAS_CURRENT_CLIENT, false) ?: false)
        code.set(bundle?.getString(KEY_CODE, null))
        description.set(bundle?.getString(KEY_DESCRIPTION, null))
        hasArrears.set(bundle?.getBoolean(KEY_HAS_ARREARS, false) ?: false)
        // Unlike the flags, a null bundle sets lastUpdate to null, while a bundle without the key
        // gives 0.
        lastUpdate.set(bundle?.getLong(KEY_LAST_UPDATE, 0L))
        isLastUpdateDone.set(bundle?.getBoolean(KEY_IS_LAST_UPDATE_DONE) ?: false)
    }

    override fun onSaveState(bundle: Bundle?) {
        bundle?.let {
            bundle.putString(KEY_QUERY, query)
            bundle.putBoolean(KEY_HAS_CURRENT_CLIENT, hasCurrentClient.get())
            bundle.putString(KEY_CODE, code.get())
            bundle.putString(KEY_DESCRIPTION, description.get())
            bundle.putBoolean(KEY_HAS_ARREARS, hasArrears.get())
            // A null lastUpdate is stored as 0, so after a round trip it comes back as 0 rather
            // than null.
            bundle.putLong(KEY_LAST_UPDATE, lastUpdate.get() ?: 0L)
            bundle.putBoolean(KEY_IS_LAST_UPDATE_DONE, isLastUpdateDone.get())
        }
    }

    fun setCurrentClient(currentClient: CurrentClient) {
        hasCurrentClient.set(currentClient.isEnabled)
        code.set(currentClient._code)
        // Trailing whitespace is dropped; a null description stays null.
        description.set(currentClient._description?.trimEnd()?.toString())
        // Arrears count as present whenever _arrears is not empty, whatever it holds.
        hasArrears.set(!currentClient._arrears.isEmpty())
        lastUpdate.set(currentClient._lastUpdate)
        isLastUpdateDone.set(currentClient._isLastUpdateDone)
    }

    companion object {
        private const val KEY_QUERY = "KEY_QUERY"
        private const val KEY_HAS_CURRENT_CLIENT = "KEY_HAS_CURRENT_CLIENT"
        private const val KEY_CODE = "KEY_CODE"
        private const val KEY_DESCRIPTION = "KEY_DESCRIPTION"
        private const val KEY_HAS_ARREARS = "KEY_HAS_ARREARS"
        private const val KEY_LAST_UPDATE = "KEY_LAST_UPDATE"
        private const val KEY_IS_LAST_UPDATE_DONE = "KEY_IS_LAST_UPDATE_DONE"
    }
}
