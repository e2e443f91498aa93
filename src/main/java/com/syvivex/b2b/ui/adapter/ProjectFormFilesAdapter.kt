/*
 * Lists a project form's attached files and reports taps through two host-assigned callbacks.
 * Tapping a row sends its UserFile to onFileClick; tapping imageExpand sends it to onFileDelete.
 * The position doubles as item id and view type, so each position is its own view type and its
 * holder is reused only for that position.
 */
package com.syvivex.b2b.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.model.UserFile
import com.syvivex.b2b.extensions.bindWith
import ua.com.evnotia.databinding.ItemProjectFormFileBinding
import ua.com.evnotia.demo.R

class ProjectFormFilesAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * While a callback is null, the matching tap does nothing.
     */
    var onFileClick: ((UserFile) -> Unit)? = null
    var onFileDelete: ((UserFile) -> Unit)? = null

    val _data = arrayListOf<UserFile>()
    override fun getItemCount(): Int = _data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as Holder) {
            binding.file = _data[position]
            // The lambda looks up _data[position] at click time, using the position captured at
            // bind. It reports whatever file sits at that index when tapped.
            binding.root.setOnClickListener {
                onFileClick?.invoke(_data[position])
            }
            binding.imageExpand.setOnClickListener {
                onFileDelete?.invoke(_data[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(parent.bindWith(R.layout.item_project_form_file))
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    class Holder(val binding: ItemProjectFormFileBinding) : RecyclerView.ViewHolder(binding.root)
}
