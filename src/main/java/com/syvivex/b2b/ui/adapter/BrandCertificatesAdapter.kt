/*
 * Shows brands as collapsible rows, each holding its own nested CertificatesAdapter list of that
 * brand's certificates. On every bind the nested list is refilled from the brand, and its open and
 * share callbacks are copied down from this adapter. The row's expanded look is restored from
 * expandedViewsSet, which stores expanded positions. Tapping the title or the arrow calls
 * expandView, which flips both the view and the stored position, so later rebinds show the same
 * state.
 */
package com.syvivex.b2b.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.model.Brand
import com.syvivex.b2b.data.model.Certificate
import com.syvivex.b2b.extensions.bindWith
import ua.com.evnotia.databinding.ItemBrandCertificatesBinding
import ua.com.evnotia.demo.R

/**
 * Adapter for [Brand] items contains list of [Certificate].
 *
 * @see CertificatesAdapter
 * @see Certificate
 */
class BrandCertificatesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // region params
    val _data: ArrayList<Brand> = arrayListOf()
    /**
     * Holds adapter positions, not brands, so an expanded state stays with its position even if
     * _data is replaced.
     */
    val expandedViewsSet: MutableSet<Int> = mutableSetOf()

    /**
     * Both callbacks are copied into the nested adapter on each bind, so a listener set later
     * reaches a row only when that row is bound again.
     */
    var onOpenButtonClick: ((Certificate) -> Unit)? = null
    var onShareButtonClick: ((Certificate) -> Unit)? = null
    // endregion params

    override fun getItemCount(): Int = _data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = (holder as Holder).apply {
            val certificates = this@BrandCertificatesAdapter._data[position].certificates
            with(this.adapter) {
                _data.clear()
                // A brand whose certificates are null gets an empty nested list.
                _data.addAll(certificates ?: listOf())
                notifyDataSetChanged()
            }
            this.binding.brand = _data[position]
            this.binding.labelTitle.setOnClickListener { expandView(binding, position) }
            this.binding.imageExpand.setOnClickListener { expandView(binding, position) }
            // A position missing from the set is drawn collapsed with the arrow at 0 degrees; a
            // stored one shows the list with the arrow turned 180 degrees.
            expandedViewsSet.find { it == position }.also {
                if (it == null) {
                    binding.imageExpand.rotation = 0f
                    binding.recyclerView.visibility = View.GONE
                } else {
                    binding.imageExpand.rotation = 180f
                    binding.recyclerView.visibility = View.VISIBLE
                }
            }
            with(this.adapter) {
                this.onOpenButtonClick = this@BrandCertificatesAdapter.onOpenButtonClick
                this.onShareButtonClick = this@BrandCertificatesAdapter.onShareButtonClick
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(parent.bindWith(R.layout.item_brand_certificates))

    /**
     * Change expanded state of RecyclerView with certificates for brand.
     */
    fun expandView(binding: ItemBrandCertificatesBinding, position: Int) {
        // Toggles the state: if position 3 is not in the set, it expands and is added; a second
        // tap collapses it and removes it.
        expandedViewsSet.find { it == position }.also {
            if (it == null) {
                binding.imageExpand.rotation = 180f
                binding.recyclerView.visibility = View.VISIBLE
                expandedViewsSet.add(position)
            } else {
                binding.imageExpand.rotation = 0f
                binding.recyclerView.visibility = View.GONE
                expandedViewsSet.remove(position)
            }
        }
    }

    /**
     * ViewHolder of [BrandCertificatesAdapter].
     */
    class Holder(val binding: ItemBrandCertificatesBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One nested adapter per holder, reused and refilled each time the holder is bound to a
         * brand.
         */
        val adapter: CertificatesAdapter = CertificatesAdapter()

        init {
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recyclerView.adapter = adapter
        }
    }
}
