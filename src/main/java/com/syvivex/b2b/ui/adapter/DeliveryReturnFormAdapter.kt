/*
 * RecyclerView adapter for a return form in which each delivery cart product row lets the user
 * step a return count between zero and the item's limit, choose a reason from a spinner, or remove
 * the row. setItems stores the full list, and setSearchQuery rebuilds a filtered copy that backs
 * every row position. onBindViewHolder reads saved counts and reasons from the view state, then
 * reports user edits through the nullable callbacks. Holder creates the binding's observable
 * fields once, and EditTextWatcher carries the bound row's ref so comment text reaches the
 * matching item.
 */
package com.syvivex.b2b.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.model.DeliveryReturnCartProduct
import com.syvivex.b2b.data.model.UserAccount
import com.syvivex.b2b.data.preference.ProjectUrls
import com.syvivex.b2b.extensions.bindWith
import com.syvivex.b2b.extensions.formatCount
import com.syvivex.b2b.extensions.toast
import com.syvivex.b2b.ui.viewstate.DeliveryReturnViewState
import java.math.BigDecimal
import ua.com.evnotia.databinding.ItemDeliveryReturnFormBinding
import ua.com.evnotia.demo.R

@SuppressLint("NotifyDataSetChanged")
class DeliveryReturnFormAdapter(
    private val urls: ProjectUrls,
    private val state: DeliveryReturnViewState,
    private val withReasons: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemCommentChange: ((ref: String, comment: String) -> Unit)? = null
    var onItemCountChange: ((ref: String, selectedCount: BigDecimal) -> Unit)? = null
    var onMaxCountChange: ((ref: String, limit: BigDecimal) -> Unit)? = null
    var onItemReasonChange: ((ref: String, reason: String) -> Unit)? = null
    var onItemRemove: ((ref: String) -> Unit)? = null
    var userAccount: UserAccount? = null

    /**
     * Holds the unfiltered list that search always filters from, while _filtered_items is what
     * rows display.
     */
    val _items: ArrayList<DeliveryReturnCartProduct> = arrayListOf()
    private val _filtered_items: ArrayList<DeliveryReturnCartProduct> = arrayListOf()

    /**
     * Positions index the filtered list, so row count shrinks with the search query.
     */
    override fun getItemCount(): Int = _filtered_items.size

    val items: ArrayList<DeliveryReturnCartProduct> get() = _items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(
            binding = parent.bindWith<ItemDeliveryReturnFormBinding>(R.layout.item_delivery_return_form),
            editTextWatcher = EditTextWatcher(),
            urls = urls,
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Holder).apply {
            with(binding) {
                val item = _filtered_items[position]
                // A recycled holder keeps its watcher, so the ref is reset on each bind to send
                // comment changes to the item now shown.
                editTextWatcher.ref = item.ref
                // The placeholder at index 0 shifts every real reason by one; reasons {a, b}
                // become [placeholder, a, b].
                val myReasons =
                    ArrayList(item.reasons.values).apply { add(0, "Причина не вибрана") }
                val reasonAdapter =
                    CustomSpinnerAdapter(binding.root.context, myReasons).apply {
                        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    }
                product = item
                account = userAccount
                quantity?.set(item.quantity.toDouble())
                count?.set((state.getCount(item.ref) ?: BigDecimal.ZERO).formatCount())
                limit?.set(item.limit.formatCount())
                // The count is re-read from the state on each bind, so the state's value wins over
                // any stale count on the item; a ref missing from the state starts at zero.
                item.selectedCount = (state.getCount(item.ref) ?: BigDecimal.ZERO)
                buttonMinus.setOnClickListener {
                    // Minus steps down by the coefficient and clamps at zero; with count 1 and
                    // coefficient 2.5, 1 − 2.5 = −1.5 becomes 0.
                    if (item.selectedCount > BigDecimal.ZERO) {
                        item.selectedCount =
                            (item.selectedCount - item.coefficient.toBigDecimal()).max(BigDecimal.ZERO)
                        onItemCountChange?.invoke(item.ref, item.selectedCount)
                        count?.set(item.selectedCount.formatCount())
                    }
                }
                buttonPlus.setOnClickListener {
                    // Plus steps up by the coefficient and clamps at the limit; with count 4,
                    // coefficient 3 and limit 5, 7 becomes 5.
                    if (item.selectedCount < item.limit) {
                        item.selectedCount =
                            (item.selectedCount + item.coefficient.toBigDecimal()).min(item.limit)
                        onItemCountChange?.invoke(item.ref, item.selectedCount)
                        count?.set(item.selectedCount.formatCount())
                    } else {
                        // Shown only when the count already equals or exceeds the limit.
                        itemView.context.toast(
                            "Для цього товару доступна кількість ${item.limit}",
                            false,
                        )
                    }
                }
                // Returning true consumes the long press, so the short click step does not also
                // run; long press jumps straight to zero.
                buttonMinus.setOnLongClickListener {
                    item.selectedCount = BigDecimal.ZERO
                    onItemCountChange?.invoke(item.ref, item.selectedCount)
                    count?.set(item.selectedCount.formatCount())
                    return@setOnLongClickListener true
                }
                // Long press on plus sets the count straight to the limit, whatever the
                // coefficient.
                buttonPlus.setOnLongClickListener {
                    item.selectedCount = item.limit
                    onItemCountChange?.invoke(item.ref, item.selectedCount)
                    count?.set(item.selectedCount.formatCount())
                    return@setOnLongClickListener true
                }
                buttonRemove.setOnClickListener {
                    onItemRemove?.invoke(item.ref)
                }
                // The remove button and the reason spinner are both shown only when withReasons is
                // false.
                buttonRemove.visibility = if (!withReasons) View.VISIBLE else View.GONE
                commentSpinner.visibility = if (!withReasons) View.VISIBLE else View.GONE
                commentSpinner.adapter = reasonAdapter

                // Restores the saved reason; indexOf gives −1 when the saved value is absent or
                // null, so the + 1 lands on position 0, the placeholder.
                if (state.selectedReason[item.ref] == "Причина не вибрана") {
                    commentSpinner.setSelection(0)
                } else {
                    commentSpinner.setSelection(
                        item.reasons.values.indexOf(state.selectedReason[item.ref]) + 1
                    )
                }
                // Picking the placeholder also reports its text as the reason, which is the value
                // compared against above.
                commentSpinner.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>,
                            view: View?,
                            pos: Int,
                            id: Long,
                        ) {
                            // Отримайте вибране значення за позицією
                            val selectedItem = parent.getItemAtPosition(pos) as String
                            item.selectedReason = selectedItem
                            onItemReasonChange?.invoke(item.ref, item.selectedReason ?: "")
                        }

                        override fun onNothingSelected(parent: AdapterView<*>) {}
                    }
            }
        }
    }

    /**
     * Calling setSearchQuery("") clears any earlier query and rebuilds the filtered list from
     * _items; an empty query matches every item because contains("") is true.
     */
    fun setItems(value: List<DeliveryReturnCartProduct>) {
        _items.clear()
        _items.addAll(value)
        _filtered_items.clear()
        _filtered_items.addAll(value)
        setSearchQuery("")
        notifyDataSetChanged()
    }

    private var searchQuery = ""

    /**
     * The query is lowercased once and matched against the lowercased name, vendor code text or
     * sdCode; a null sdCode only fails its own test.
     */
    fun setSearchQuery(query: String) {
        searchQuery = query.lowercase()
        _filtered_items.clear()
        val filteredItems = _items.filter {
            it.name.lowercase().contains(searchQuery) || it.vendorCode.toString().lowercase()
                .contains(searchQuery) || it.sdCode?.lowercase()?.contains(searchQuery) == true
        }
        _filtered_items.addAll(filteredItems)
        notifyDataSetChanged()
    }

    class Holder(
        val binding: ItemDeliveryReturnFormBinding,
        val editTextWatcher: EditTextWatcher,
        urls: ProjectUrls,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Observable fields are created once per holder, and onBindViewHolder sets their values
         * for each row.
         */
        init {
            with(binding) {
                quantity = ObservableDouble()
                count = ObservableField("0")
                limit = ObservableField("0")
                imageRootPath = urls.productImageRoot
            }
        }
    }

    inner class CustomSpinnerAdapter(context: Context, myReasons: ArrayList<String>) :
        ArrayAdapter<String>(
                context,
                android.R.layout.simple_spinner_item,
                myReasons,
            ) {

        /**
         * The placeholder row is hidden in the open dropdown, so the user cannot pick it from the
         * list.
         */
        override fun getDropDownView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            val view = super.getDropDownView(position, convertView, parent)
            if (position == 0) {
                view.visibility = View.GONE // Приховайте перший елемент зі списку вибору
            } else {
                view.visibility = View.VISIBLE
            }
            return view
        }

        /**
         * In the closed spinner the placeholder is drawn in the secondary text color to set it
         * apart from a real reason.
         */
        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            val view = super.getView(position, convertView, parent)
            if (position == 0) {
                (view as TextView).setTextColor(ContextCompat.getColor(view.context, R.color.text_secondary))
            }
            return view
        }
    }

    inner class EditTextWatcher : TextWatcher {
        var ref: String = ""

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        /**
         * Looks up the row by ref in the filtered list; if no shown item has that ref, the text
         * change is dropped without a callback.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            _filtered_items.firstOrNull{it.ref == ref }?.let {
                it.comment = s.toString()
                onItemCommentChange?.invoke(it.ref, it.comment)
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

}
