/*
 * Shows a single photo full screen, loaded with Glide from the string passed under KEY_LINK into
 * the photo view; tapping outside the photo or pressing the close button dismisses the dialog.
 */
package com.syvivex.b2b.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import ua.com.evnotia.databinding.DialogSinglePhotoBinding
import ua.com.evnotia.demo.R

class SinglePhotoDialog : FullScreenDialog() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding = DataBindingUtil.inflate<DialogSinglePhotoBinding>(
            inflater,
            R.layout.dialog_single_photo,
            container,
            false
        )

        // requireArguments throws if the dialog was created without arguments; a missing KEY_LINK
        // gives null, so nothing is loaded and the progress bar stays visible.
        val link = this.requireArguments().getString("KEY_LINK", null)
        if (link != null) {
            Glide.with(requireContext())
                .load(link)
                .into(binding.photoView)
            // The bar is hidden as soon as the load is requested, not when the image arrives.
            binding.progressBar.visibility = View.GONE
        }


        binding.photoView.setOnOutsidePhotoTapListener {
            this.dismissAllowingStateLoss()
        }
        binding.buttonClose.setOnClickListener { this.dismissAllowingStateLoss() }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
