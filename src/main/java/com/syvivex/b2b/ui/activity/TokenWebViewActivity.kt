/*
 * Started through start(), which puts the URL under the EXTRA_URL extra. onCreate binds the
 * layout, sets the action bar title and up arrow, switches JavaScript on and the cache off, and
 * loads that URL. The progress bar goes away after the first finished page, and onDestroy releases
 * the WebView.
 */
package com.syvivex.b2b.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.syvivex.b2b.extensions.launchActivity

import ua.com.evnotia.databinding.ActivityWebViewBinding
import ua.com.evnotia.demo.R

/**
 * Shows a portal page whose URL carries a short-lived anchor token (the repair request form,
 * opened by RepairRequestHandler). Every link stays in this WebView.
 */
class TokenWebViewActivity : BaseActivity() {

    /**
     * Assigned in onCreate; onDestroy reads it too, so nothing may touch it before onCreate runs.
     */
    lateinit var binding: ActivityWebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(R.layout.activity_web_view)

        supportActionBar?.run {
            setTitle(R.string.menu_repairs)
            setDisplayHomeAsUpEnabled(true)
        }

        binding.webView.run {
            settings.javaScriptEnabled = true
            // Every load goes to the network and never reuses a cached copy of the page.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // The bar is only hidden here and never shown again, so later pages in the
                    // same WebView load without a progress indicator.
                    binding.progressBar.visibility = View.GONE
                }
            }
            // With no URL extra nothing loads, onPageFinished never fires, and the progress bar
            // stays visible.
            intent.getStringExtra(EXTRA_URL)?.let { loadUrl(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.destroy()
    }

    override fun onScreenOpened() = sendScreen(this)

    companion object {
        private const val EXTRA_URL = "URL"

        // The key written here is the one onCreate reads, so both sides must keep using EXTRA_URL.
        fun start(context: Context, url: String) {
            context.launchActivity(TokenWebViewActivity::class) {
                putExtra(EXTRA_URL, url)
            }
        }
    }
}
