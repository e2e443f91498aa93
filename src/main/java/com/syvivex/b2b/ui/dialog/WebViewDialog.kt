/*
 * Renders an HTML string passed under KEY_LINK in a full-screen WebView with JavaScript enabled
 * and caching disabled; the apply button dismisses the dialog.
 */
package com.syvivex.b2b.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import ua.com.evnotia.databinding.DialogWebViewBinding
import ua.com.evnotia.demo.R

class WebViewDialog : FullScreenDialog() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding = DataBindingUtil.inflate<DialogWebViewBinding>(
            inflater,
            R.layout.dialog_web_view,
            container,
            false
        )

        val link = this.requireArguments().getString("KEY_LINK", null)

        //set up webview
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // JavaScript is enabled so scripts inside the supplied HTML run, and the cache mode set
        // above sends resource requests to the network instead of using cached copies.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.isHorizontalScrollBarEnabled = true
        binding.webView.isVerticalScrollBarEnabled = true
        // loadData renders the argument itself as UTF-8 HTML markup, so KEY_LINK must carry page
        // content rather than an address to fetch.
        binding.webView.loadData(link, "text/html; charset=utf-8", "UTF-8")


        binding.buttonApply.setOnClickListener { this.dismissAllowingStateLoss() }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
