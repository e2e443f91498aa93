/*
 * Keeps a pattern id and a bindable account; only patternId goes through the Bundle, and account
 * is neither saved nor restored.
 */
package com.syvivex.b2b.ui.viewstate

import android.os.Bundle
import androidx.databinding.ObservableField
import com.syvivex.b2b.data.model.UserAccount

class PatternItemViewState : ViewState {

    val account = ObservableField<UserAccount>()
    var patternId = 0L

    override fun onRestoreState(bundle: Bundle?) {
        bundle?.let {
            // A bundle without the key yields 0, the same as the initial value.
            patternId = bundle.getLong(KEY_PATTERN_ID)
        }
    }

    override fun onSaveState(bundle: Bundle?) {
        bundle?.let {
            bundle.putLong(KEY_PATTERN_ID, patternId)
        }
    }

    companion object {
        private const val KEY_PATTERN_ID = "KEY_PATTERN_ID"
    }
}
