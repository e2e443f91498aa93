/*
 * Base slider view holder that inflates the shared item_slider_view layout and gives subclasses
 * hooks for creation, clicks and binding. The adapter fills realAdapterCount and mPosition before
 * set is called.
 */
package com.opensooq.pluto.base

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ua.com.evnotia.demo.R

abstract class PlutoViewHolder<in T>(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_slider_view, parent, false)
) {

    var realAdapterCount = 0

    var mPosition = -1

    val context: Context = itemView.context

    val views = SparseArray<View>()


    init {
        itemView.setOnClickListener {
            // This is the raw adapter position, not reduced modulo the item count as in binding.
            mPosition = adapterPosition
            viewWasClicked()
        }
    }

    open fun viewWasCreated() {

    }

    open fun viewWasClicked() {

    }

    abstract fun set(item: T)
}
