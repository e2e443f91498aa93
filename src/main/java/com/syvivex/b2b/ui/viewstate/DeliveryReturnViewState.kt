/*
 * Tracks per-item return choices keyed by item reference: counts, reasons, comments and limits.
 * onSaveState writes each map as a JSON string with Gson, and onRestoreState parses them back in a
 * fixed order: comments, limits, counts, then reasons. The single comment string is not part of
 * the saved state.
 */
package com.syvivex.b2b.ui.viewstate

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal

class DeliveryReturnViewState : ViewState {

    var comment: String = ""
    var comments: MutableMap<String, String> = mutableMapOf()
    var limits: MutableMap<String, BigDecimal> = mutableMapOf()
    var selectedCounts: MutableMap<String, BigDecimal> = mutableMapOf()
    var selectedReason = mutableMapOf<String, String>()
    /**
     * Returns null for an item with no count set.
     */
    fun getCount(itemRef: String) = selectedCounts[itemRef]

    /**
     * Replaces any earlier count for the same item.
     */
    fun setCount(itemRef: String, count: BigDecimal) {
        selectedCounts[itemRef] = count
    }

    fun setReason(itemRef: String, reason: String) {
        selectedReason[itemRef] = reason
    }

    override fun onRestoreState(bundle: Bundle?) {

        // The anonymous TypeToken subclass keeps the generic map type at runtime, so Gson builds a
        // String-to-String map instead of falling back to its default types.
        val commentsType = object : TypeToken<MutableMap<String, String>>() {}.type
        val commentsJson = bundle?.getString("COMMENTS")
        // A null bundle or a missing key passes null JSON, for which Gson returns null.
        val comments = Gson().fromJson<MutableMap<String, String>>(commentsJson, commentsType)
        if (comments != null) {
            this.comments = comments
        } else {
            // Stops at the first section that yields null, so later maps keep their current
            // values; for example, a missing LIMITS entry leaves limits, selectedCounts and
            // selectedReason untouched, while comments has already been replaced.
            return
        }

        val limitsType = object : TypeToken<MutableMap<String, BigDecimal>>() {}.type
        val limitsJson = bundle?.getString("LIMITS")
        // BigDecimal values are read from the JSON numbers Gson wrote in onSaveState.
        val limits = Gson().fromJson<MutableMap<String, BigDecimal>>(limitsJson, limitsType)
        if (limits != null) {
            this.limits = limits
        } else {
            return
        }

        val countsType = object : TypeToken<MutableMap<String, BigDecimal>>() {}.type
        val countsJson = bundle?.getString("COUNTS")
        val counts = Gson().fromJson<MutableMap<String, BigDecimal>>(countsJson, countsType)
        if (counts != null) {
            selectedCounts = counts
        } else {
            return
        }

        val reasonType = object : TypeToken<MutableMap<String, String>>() {}.type
        val reasonJson = bundle?.getString("REASON")
        val selectedReason = Gson().fromJson<MutableMap<String, String>>(reasonJson, reasonType)
        if (selectedReason != null) {
            this.selectedReason = selectedReason
        } else {
            return
        }

    }

    /**
     * Each map is serialized whole, even when empty, so a restore after a save finds all four
     * keys.
     */
    override fun onSaveState(bundle: Bundle?) {
        bundle?.putString("COMMENTS", Gson().toJson(comments))
        bundle?.putString("LIMITS", Gson().toJson(limits))
        bundle?.putString("COUNTS", Gson().toJson(selectedCounts))
        bundle?.putString("REASON", Gson().toJson(selectedReason))

    }

}
