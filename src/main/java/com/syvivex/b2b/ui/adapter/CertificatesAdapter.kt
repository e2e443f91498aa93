/*
 * Lists certificates from the public _data and binds each one to its row. The row's open and share
 * buttons call onOpenButtonClick and onShareButtonClick with that certificate.
 */
package com.syvivex.b2b.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.model.Certificate
import com.syvivex.b2b.extensions.bindWith
import ua.com.evnotia.databinding.ItemCertificateBinding
import ua.com.evnotia.demo.R

class CertificatesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled from outside. The adapter never notifies the RecyclerView itself, so whoever changes
     * this list must do so.
     */
    val _data = mutableListOf<Certificate>()

    var onOpenButtonClick: ((Certificate) -> Unit)? = null
    var onShareButtonClick: ((Certificate) -> Unit)? = null

    override fun getItemCount() = _data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as Holder) {
            binding.apply {
                certificate = _data[position]

                // The certificate is read again by position at tap time. A null callback makes the
                // tap do nothing.
                openButton.setOnClickListener {
                    onOpenButtonClick?.invoke(_data[position])
                }

                shareButton.setOnClickListener {
                    onShareButtonClick?.invoke(_data[position])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            parent.bindWith(R.layout.item_certificate)
        )
    }

    class Holder(
        val binding: ItemCertificateBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
