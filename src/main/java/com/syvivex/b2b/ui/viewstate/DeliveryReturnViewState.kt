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
    fun getCount(itemRef: String) = selectedCounts[itemRef]

    fun setCount(itemRef: String, count: BigDecimal) {
        selectedCounts[itemRef] = count
    }

    fun setReason(itemRef: String, reason: String) {
        selectedReason[itemRef] = reason
    }

    override fun onRestoreState(bundle: Bundle?) {

        val type = object : TypeToken<MutableMap<String, String>>() {}.type
        val json = bundle?.getString("COMMENTS")
        val comments = Gson().fromJson<MutableMap<String, String>>(json, type)
        if (comments != null) {
            this.comments = comments
        } else {
            return
        }

        val type2 = object : TypeToken<MutableMap<String, BigDecimal>>() {}.type
        val json2 = bundle?.getString("LIMITS")
        val limits = Gson().fromJson<MutableMap<String, BigDecimal>>(json2, type2)
        if (limits != null) {
            this.limits = limits
        } else {
            return
        }

        val type3 = object : TypeToken<MutableMap<String, BigDecimal>>() {}.type
        val json3 = bundle?.getString("COUNTS")
        val counts = Gson().fromJson<MutableMap<String, BigDecimal>>(json3, type3)
        if (counts != null) {
            selectedCounts = counts
        } else {
            return
        }

        val type4 = object : TypeToken<MutableMap<String, String>>() {}.type
        val json4 = bundle?.getString("REASON")
        val selectedReason = Gson().fromJson<MutableMap<String, String>>(json4, type4)
        if (selectedReason != null) {
            this.selectedReason = selectedReason
        } else {
            return
        }

    }

    override fun onSaveState(bundle: Bundle?) {
        bundle?.putString("COMMENTS", Gson().toJson(comments))
        bundle?.putString("LIMITS", Gson().toJson(limits))
        bundle?.putString("COUNTS", Gson().toJson(selectedCounts))
        bundle?.putString("REASON", Gson().toJson(selectedReason))

    }

}
