/*
 * Base RecyclerView adapter for a looping slider: it maps each adapter position back onto the real
 * list by modulo and hands the item to a PlutoViewHolder built by the subclass's getViewHolder. It
 * also keeps each holder's realAdapterCount current.
 */
package com.opensooq.pluto.base

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class PlutoAdapter<T, VH : PlutoViewHolder<T>>(
        var items: ArrayList<T>

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun getViewHolder(parent: ViewGroup): VH

    // More than one item reports a practically endless count so the slider can loop
    override fun getItemCount(): Int {
        val count = when {
            items.size == 0 -> 0
            items.size == 1 -> 1
            else -> Integer.MAX_VALUE
        }
        return count
    }

    fun getRealCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PlutoViewHolder<T>
        if (getRealCount() != 0) {
            // With 3 items, position 7 binds items[7 % 3] = items[1]; the non-empty check above
            // keeps the modulo away from zero.
            holder.mPosition = position % getRealCount()
            holder.realAdapterCount = getRealCount()
            val item = items[holder.mPosition]
            holder.itemView.tag = item
            holder.set(items[holder.mPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = getViewHolder(parent)
        viewHolder.realAdapterCount = getRealCount()
        viewHolder.viewWasCreated()
        return viewHolder
    }


}
