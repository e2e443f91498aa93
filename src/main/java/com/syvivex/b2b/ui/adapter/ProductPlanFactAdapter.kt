/*
 * Shows one row per client paired with a search result. Each bind puts both objects into the
 * layout and fills the fact text and its color from the result's getPlanFactData. Rows come
 * straight from _items, which callers fill. The companion DiffUtil callback treats clients with
 * equal ref as the same item.
 */
package com.syvivex.b2b.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.model.Client
import com.syvivex.b2b.data.model.SearchResult
import com.syvivex.b2b.data.model.getPlanFactData
import com.syvivex.b2b.extensions.bindWith
import com.syvivex.b2b.extensions.setTextColorRes
import ua.com.evnotia.databinding.ItemNewPlanFactClientBinding
import ua.com.evnotia.demo.R

class ProductPlanFactAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each entry pairs a client with its search result, shown in list order.
     */
    val _items = arrayListOf<Pair<Client, SearchResult>>()

    class Holder(val binding: ItemNewPlanFactClientBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = _items.size

    companion object {
        private val callback = object : DiffUtil.ItemCallback<Client>() {
            // Only ref, code, searchData and arrearType are compared, so a change in any other
            // Client field does not count as changed content.
            override fun areContentsTheSame(oldItem: Client, newItem: Client): Boolean {
                return oldItem.ref == newItem.ref
                        && oldItem.code == newItem.code
                        && oldItem.searchData == newItem.searchData
                        && oldItem.arrearType == newItem.arrearType
            }

            override fun areItemsTheSame(oldItem: Client, newItem: Client): Boolean {
                return oldItem.ref == newItem.ref
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(parent.bindWith(R.layout.item_new_plan_fact_client))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = _items[position]
        with(holder) {
            // onCreateViewHolder only creates Holder, so this check passes for every row it
            // produces.
            if (this is Holder) {
                binding.client = item.first
                binding.result = item.second
                // first is the text to display, and second is a color resource id applied through
                // setTextColorRes.
                val factData = item.second.getPlanFactData()
                binding.textFactValue.text = factData.first
                binding.textFactValue.setTextColorRes(factData.second)
                binding.root.setOnClickListener {

                }
            }
        }
    }
}
