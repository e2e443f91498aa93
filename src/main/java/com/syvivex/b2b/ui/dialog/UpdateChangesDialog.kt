/*
 * Reads a text asset named by the FILE_NAME argument and shows it full screen. A progress flag
 * bound to the layout is set while the file is read and cleared once the text is bound. A missing
 * name, a missing context or any exception while reading dismisses the dialog, and tapping the
 * backdrop or the apply button also closes it.
 */
package com.syvivex.b2b.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.syvivex.b2b.util.io
import timber.log.Timber
import ua.com.evnotia.databinding.DialogUpdateChangesBinding
import ua.com.evnotia.demo.R

class UpdateChangesDialog : FullScreenDialog() {

    lateinit var binding: DialogUpdateChangesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate<DialogUpdateChangesBinding>(
            inflater,
            R.layout.dialog_update_changes,
            container,
            false
        )
        // The ObservableBoolean has to be attached here, because the later calls reach it through
        // the nullable mIsProgress and would silently do nothing without it.
        binding.setIsProgress(ObservableBoolean())
        isCancelable = true

        binding.mIsProgress?.set(true)

        val fileName = arguments?.getString("FILE_NAME")
        // The context is captured at view creation, and the io block checks this captured value
        // rather than reading the fragment's context again later.
        val context = context

        io {
            try {
                if (fileName == null) {
                    dismiss()
                    return@io
                }

                if (context == null) {
                    dismiss()
                    return@io
                }

                val file = context.assets.open(fileName)
                var text = ""

                // use closes the asset stream even if readText throws, and that exception then
                // reaches the catch below.
                file.bufferedReader().use {
                    text = it.readText()
                }

                binding.setText(text)
                binding.mIsProgress?.set(false)

            } catch (ex: Exception) {
                Timber.d(ex)
                dismiss()
            }
        }


        binding.parent.setOnClickListener {
            this.dismiss()
        }

        binding.buttonApply.setOnClickListener {
            dismiss()
        }


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
