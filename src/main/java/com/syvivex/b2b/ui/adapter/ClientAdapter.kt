/*
 * Lists clients, and each row can expand a nested ClientArrearsAdapter list filled from that
 * client and built with the shared exchangeRate. The arrears block shows only when the client has
 * arrears. A tap on labelList toggles the nested list, and a tap on the row passes the client to
 * clickListener. Expansion is tracked by position and reapplied on every bind.
 */
package com.syvivex.b2b.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.model.Client
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.extensions.bindWith
import ua.com.evnotia.databinding.ItemClientBinding
import ua.com.evnotia.demo.R

class ClientAdapter(
    private val exchangeRate: ExchangeRate
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val _items = mutableListOf<Client>()

    /**
     * Positions of the rows whose arrears list is open.
     */
    private var expandedViewsSet = mutableSetOf<Int>()

    companion object {
        // Two clients are the same item when their ref matches. Their contents count as unchanged
        // only when ref, code, searchData and arrearType all match.
        private val diffCallback = object : DiffUtil.ItemCallback<Client>() {
            override fun areContentsTheSame(oldItem: Client, newItem: Client): Boolean {
                return oldItem.ref == newItem.ref &&
                        oldItem.code == newItem.code &&
                        oldItem.searchData == newItem.searchData &&
                        oldItem.arrearType == newItem.arrearType
            }

            override fun areItemsTheSame(oldItem: Client, newItem: Client): Boolean {
                return oldItem.ref == newItem.ref
            }
        }
    }

    var clickListener: ((Client) -> Unit)? = null

    override fun getItemCount(): Int = _items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = _items[position]

        if (holder is Holder) {
            with(holder.binding) {
                if (item != null) {
                    client = item
                    // The arrears block is hidden when the client has an empty arrears list.
                    arrearsContainer.isVisible = item.arrears.isNotEmpty()

                    // Refills the holder's own nested adapter on each bind, because the holder may
                    // have shown another client before.
                    holder.adapter.updateData(item)

                    holder.binding.labelList.setOnClickListener {
                        // For example, tapping the label at collapsed position 4 rotates the arrow
                        // to 180 degrees, shows the list and adds 4. Tapping again reverses all
                        // three.
                        if (expandedViewsSet.firstOrNull { it == position } == null) {
                            holder.binding.imageExpand.rotation = 180f
                            holder.binding.recyclerView.visibility = View.VISIBLE
                            expandedViewsSet.add(position)
                        } else {
                            holder.binding.imageExpand.rotation = 0f
                            holder.binding.recyclerView.visibility = View.GONE
                            expandedViewsSet.remove(position)
                        }
                    }

                    root.setOnClickListener { clickListener?.invoke(item) }
                } else {
                    arrearsContainer.isVisible = false
                }

                // Recycled holders keep the rotation and visibility from the row they showed last,
                // so the stored state is reapplied here.
                if (expandedViewsSet.firstOrNull { it == position } == null) {
                    holder.binding.imageExpand.rotation = 0f
                    holder.binding.recyclerView.visibility = View.GONE
                } else {
                    holder.binding.imageExpand.rotation = 180f
                    holder.binding.recyclerView.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            exchangeRate,
            parent.bindWith(R.layout.item_client)
        )
    }

    /**
     * Nested rather than inner, so the exchange rate reaches the child adapter through the
     * constructor.
     */
    class Holder(
        exchangeRate: ExchangeRate,
        val binding: ItemClientBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        val adapter = ClientArrearsAdapter(exchangeRate)

        init {
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recyclerView.adapter = adapter
        }
    }
}
