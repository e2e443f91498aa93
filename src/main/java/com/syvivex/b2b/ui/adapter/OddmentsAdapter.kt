/*
 * Shows stock oddments per warehouse, with an optional total row at the end. setOddments rebuilds
 * two parallel lists, one of names and one of amounts. They must stay the same length, because
 * onBindViewHolder reads both at the same position.
 */
package com.syvivex.b2b.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.preference.Warehouses
import com.syvivex.b2b.extensions.asRoundedString
import com.syvivex.b2b.extensions.bindWith
import ua.com.evnotia.databinding.ItemOddmentBinding
import ua.com.evnotia.demo.R

class OddmentsAdapter(private val warehouses: Warehouses, private val showSum: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val _oddments = ArrayList<Double>()
    private val warehouseNames = ArrayList<String?>()

    override fun getItemCount(): Int = _oddments.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as Holder
        // An empty name marks the total row
        val name = warehouseNames[position].let{
            if (it.isNullOrEmpty()) holder.itemView.context.getString(R.string.label_oddments_total)
            else it
        }

        val oddment = _oddments[position]
        holder.binding.labelWarehouse.text = name
        holder.binding.textWarehouse.text = oddment.asRoundedString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = parent.bindWith(R.layout.item_oddment) as ItemOddmentBinding
        return Holder(binding)
    }

    /**
     * Rows follow the order of the pairs returned by Warehouses. For example, amounts 2.5 and 4.0
     * give rows 2.5 and 4.0, plus a total row of 6.5 when showSum is set.
     */
    fun setOddments(value: Map<Long, Double>) {
        _oddments.clear()
        warehouseNames.clear()
        val pairs = warehouses.compareWarehousesAndOddments(value)

        var total = 0.0

        for (item in pairs) {
            warehouseNames.add(item.first)
            _oddments.add(item.second)
            total += item.second
        }

        // If no pairs come back, the total row still appears and shows 0.0.
        if (showSum) {
            _oddments.add(total)
            warehouseNames.add("")
        }

        notifyDataSetChanged()
    }

    class Holder(val binding: ItemOddmentBinding) : RecyclerView.ViewHolder(binding.root)
}
