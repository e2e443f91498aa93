/*
 * Lets the user pick two or three catalog columns. The current count is loaded into an
 * ObservableInt from the "KEY_COLUMN_COUNT" argument. Apply turns the checked radio button into a
 * count, passes it to the host activity when that activity implements Callback, and then closes
 * the dialog. Tapping the parent view closes the dialog without reporting anything.
 */
package com.syvivex.b2b.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import ua.com.evnotia.databinding.DialogColumnCountBinding
import ua.com.evnotia.demo.R

class ColumnCountDialog : FullScreenDialog() {

    interface Callback {
        fun onSettingsColumnCountChanged(columnCount: Int)
    }

    lateinit var binding: DialogColumnCountBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<DialogColumnCountBinding>(
            inflater,
            R.layout.dialog_column_count,
            container,
            false
        )
        binding.columnsCount = ObservableInt()
        // The 3 fallback applies only when there are no arguments at all; if a Bundle exists but
        // lacks the key, getInt gives 0.
        binding.mColumnsCount?.set(arguments?.getInt("KEY_COLUMN_COUNT") ?: 3)

        binding.parent.setOnClickListener { dismiss() }
        binding.buttonApply.setOnClickListener {
            val newCount =
                if (binding.radioGroup.checkedRadioButtonId == R.id.radioThreeColumn)
                    // Any other checked id gives 2, including -1 when no radio button is checked.
                    3
                else 2

            // If the host activity is not a Callback, the choice is dropped, but the dialog still
            // closes.
            if(activity is Callback)
                (activity as Callback).onSettingsColumnCountChanged(newCount)

            dismiss()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
