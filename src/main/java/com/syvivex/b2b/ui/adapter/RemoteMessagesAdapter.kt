/*
 * Shows a paged list of RemoteMessage notifications, and DiffUtil decides which rows change when a
 * new list is submitted. A full bind reads the item through getItem and attaches the listeners. A
 * RemoteMessage payload only swaps the bound message and keeps the existing listeners. The open
 * button and the whole row both report the same position and item to onOpenButtonClickListener.
 */
package com.syvivex.b2b.ui.adapter

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.model.RemoteMessage
import com.syvivex.b2b.extensions.bindWith
import ua.com.evnotia.databinding.ItemNotificationBinding
import ua.com.evnotia.demo.R

class RemoteMessagesAdapter : PagedListAdapter<RemoteMessage, RecyclerView.ViewHolder>(RemoteMessagesAdapter.DIFF_CALLBACK) {

    /**
     * The item is nullable because getItem returns null for placeholders that are not loaded yet.
     */
    var onOpenButtonClickListener: ((position: Int, item: RemoteMessage?) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // A RemoteMessage payload rebinds from that payload. Otherwise super runs, and its default
        // delegates to the two-argument bind, which rebinds from getItem.
        if (!payloads.isEmpty() && payloads[0] is RemoteMessage && holder is Holder) {
            val message = payloads[0] as RemoteMessage
            holder.binding.message = message
            holder.binding.executePendingBindings()
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            Holder(parent.bindWith(R.layout.item_notification))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For an unloaded placeholder this is null, so the binding receives null and the listeners
        // pass null on.
        val item = getItem(position)

        if (holder is Holder) {
            holder.binding.message = item
            holder.binding.executePendingBindings()

            holder.binding.buttonOpen.setOnClickListener({
                onOpenButtonClickListener?.invoke(position, item)
            })

            holder.binding.root.setOnClickListener { onOpenButtonClickListener?.invoke(position, item) }
        }
    }

    private class Holder(val binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RemoteMessage>() {
            // Two messages count as the same row when their ids match.
            override fun areItemsTheSame(oldItem: RemoteMessage, newItem: RemoteMessage) =
                    oldItem.id == newItem.id

            // Contents count as equal only when both id and isShowing match. For example, the same
            // id with isShowing going from false to true counts as a change. Changes in other
            // fields are not detected here.
            override fun areContentsTheSame(oldItem: RemoteMessage, newItem: RemoteMessage) =
                    oldItem.id == newItem.id && oldItem.isShowing == newItem.isShowing
        }
    }

}
