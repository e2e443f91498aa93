/*
 * Fills a one-row RecyclerView with a product's composition, analogs and defective items, each
 * shown with a count and a clickable icon. The owner sets product, the two counts and the three
 * dialog callbacks on the adapter. onBindViewHolder reads these values when the row is bound and
 * pushes fresh observable values into the data binding. Tapping an icon invokes the matching
 * callback only when its flag is set; otherwise a toast says there is nothing to open.
 */
package com.syvivex.b2b.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView

import com.syvivex.b2b.data.model.Product
import com.syvivex.b2b.extensions.bindWith

import ua.com.evnotia.databinding.ItemAdditionalInfoBinding
import ua.com.evnotia.demo.R

/**
 * The context is used for the toast messages.
 */
class AdditionalInfoAdapter(
    val context: Context
) : RecyclerView.Adapter<AdditionalInfoAdapter.Holder>() {

    /**
     * Read only at bind time; while it is null the row shows false flags and zero counts, and its
     * icons get no listeners.
     */
    var product: Product? = null
    var openCompositionDialog: (() -> Unit)? = null
    var openAnalogsDialog: (() -> Unit)? = null
    var openDefectiveDialog: (() -> Unit)? = null

    /**
     * For both counts, null and 0 both mean there is nothing to show.
     */
    var analogsCount : Int? = null
    var _defectiveCount: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(parent.bindWith(R.layout.item_additional_info))
    }

    override fun onBindViewHolder(viewHolder: Holder, position: Int) {

        viewHolder.binding.run {

            // New observables are created and handed to the binding on every bind, so a rebind
            // fully replaces the values the layout shows.
            val isComposition = ObservableBoolean()
            setIsComposition(isComposition)

            val countComposition = ObservableInt()
            setCountComposition(countComposition)

            val isHasAnalog = ObservableBoolean()
            setIsHasAnalog(isHasAnalog)

            val analogCount = ObservableInt()
            setAnalogCount(analogCount)

            val isHasDefective = ObservableBoolean()
            setIsHasDefective(isHasDefective)

            val defectiveCount = ObservableInt()
            setDefectiveCount(defectiveCount)

            product?.run {
                // The type is compared with COMPOSITION's value, and the composition count falls
                // back to 0 when setComposition is null.
                isComposition.set(type == Product.ViewType.COMPOSITION.value)
                countComposition.set(setComposition?.size ?: 0)
                // A count of 3 sets the flag and shows 3, while null or 0 clears the flag and
                // shows 0.
                isHasAnalog.set(analogsCount != null && analogsCount != 0)
                analogCount.set(analogsCount ?: 0)
                isHasDefective.set(_defectiveCount != null && _defectiveCount !=0 )
                defectiveCount.set(_defectiveCount ?: 0)

                // Each listener checks the flag set during this bind.
                compositionIconOpened.setOnClickListener {
                    if (isComposition.get())
                        openCompositionDialog?.invoke()
                    else
                        Toast.makeText(context, context.getString(R.string.toast_not_composition_product), Toast.LENGTH_SHORT).show()
                }

                defectiveIcon.setOnClickListener {
                    if(isHasDefective.get())
                        openDefectiveDialog?.invoke()
                    else
                        Toast.makeText(context, context.getString(R.string.toast_not_have_defective_products) ,Toast.LENGTH_SHORT).show()

                }

                analogIcon.setOnClickListener {
                    if (isHasAnalog.get())
                        openAnalogsDialog?.invoke()
                    else
                        Toast.makeText(context, context.getString(R.string.toast_not_have_analogs), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * There is always exactly one row, because the adapter holds a single product rather than a
     * list.
     */
    override fun getItemCount(): Int = 1

    class Holder(val binding: ItemAdditionalInfoBinding) :
        RecyclerView.ViewHolder(binding.root)
}
