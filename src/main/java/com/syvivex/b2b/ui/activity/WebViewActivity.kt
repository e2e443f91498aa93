/*
 * Shows one web page inside a WebView, with the action-bar title and the URL passed in as intent
 * extras by the companion's start method. onCreate attaches two inner clients to the WebView
 * before it loads the URL, so the first load already reports progress and errors to them. The
 * chrome client animates the progress bar as loading advances. The view client keeps navigation
 * inside the WebView, passes mailto links to sendEmail, and hides the bar when a page finishes or
 * fails. A load failure while the device is offline is posted to the view model as a
 * NoConnectionException.
 */
package com.syvivex.b2b.ui.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.MailTo
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.StringRes

import com.syvivex.b2b.exception.NoConnectionException
import com.syvivex.b2b.extensions.launchActivity
import com.syvivex.b2b.extensions.sendEmail
import com.syvivex.b2b.viewmodel.WebViewModel

import timber.log.Timber

import ua.com.evnotia.databinding.ActivityWebViewBinding
import ua.com.evnotia.demo.R

class WebViewActivity : BaseActivity() {

    lateinit var viewModel: WebViewModel
    lateinit var binding: ActivityWebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = viewModelOf(WebViewModel::class.java)
        binding = bindContentView(R.layout.activity_web_view)

        // A missing title extra yields 0, which is also the title resource the MARKET entry
        // carries.
        val title = intent.getIntExtra(EXTRA_TITLE, 0)
        val url = intent.getStringExtra(EXTRA_URL)

        supportActionBar?.run {
            setTitle(getString(title))
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        binding.webView.run {
            settings.run {
                javaScriptEnabled = true
                // LOAD_NO_CACHE makes every load go to the network, so the page shows the server's
                // current content rather than a stored copy.
                cacheMode = WebSettings.LOAD_NO_CACHE

                // WebSettings has no client properties and no loadUrl, so these calls inside
                // settings.run resolve to the enclosing WebView; the clients are set before
                // loadUrl so the first page's callbacks reach them.
                webViewClient = CustomWebViewClient()
                webChromeClient = ChromeCustomWebClient()

                // With no URL extra nothing is loaded and the WebView stays blank.
                if (url != null) loadUrl(url)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed after super so its internal state is released together with the
        // activity.
        binding.webView.destroy()
    }

    override fun onScreenOpened() = sendScreen(this)

    companion object {
        private const val EXTRA_TITLE = "TITLE_RES"
        private const val EXTRA_URL = "URL"

        // Callers pick one Link entry; its title resource and URL travel as the two extras that
        // onCreate reads back.
        fun start(context: Context, link: Link) {
            context.launchActivity<WebViewActivity> {
                putExtra(EXTRA_TITLE, link.titleRes)
                putExtra(EXTRA_URL, link.url)
            }
        }
    }

    /**
     * Each entry pairs an action-bar title string resource with the page URL to open.
     */
    enum class Link(@StringRes val titleRes: Int, val url: String) {
        PRIVACY_POLICY(
            R.string.title_privacy_policy,
            "https://shop-portal.example/html/privacy_policy.html"
        ),

        ABOUT(
            R.string.label_about_app,
            "https://shop-portal.example/html/about.html"
        ),

        MARKET(
            0,
            "https://play.google.com/store/apps/details?id=ua.com.evnotia.demo"
        ),

        INSTRUCTION(
            R.string.label_instructions,
            "https://shop-portal.example/html/faq.html"
        ),

        ADS(
            R.string.label_ads,
            "https://shop-portal.example/m.catalogs"
        )
    }

    inner class ChromeCustomWebClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)

            // View updates are skipped once the activity is finishing, because progress callbacks
            // can still arrive while a page is loading.
            if (!isFinishing) {
                when {
                    // At 100 the bar is reset to 0 and hidden, so the next page's animation starts
                    // from empty.
                    newProgress == 100 -> {
                        binding.progressBar.run {
                            progress = 0
                            visibility = View.GONE
                        }
                    }

                    // The bar animates from its current value to the new one over 100 ms, so a
                    // jump from 30 to 60 glides instead of snapping; progress 0 matches neither
                    // case and leaves the bar untouched.
                    newProgress > 0 -> {
                        binding.progressBar.run {
                            ObjectAnimator.ofInt(this, "progress", progress, newProgress).apply {
                                setDuration(100)
                                interpolator = AccelerateDecelerateInterpolator()
                            }.start()
                        }
                    }
                }
            }
        }
    }

    inner class CustomWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A mailto link is parsed and, when it carries a non-blank recipient, passed with its
            // subject, body and cc to sendEmail. Every other URL is loaded into this same WebView,
            // so links never open outside the screen. A null request or null URL falls back to the
            // default behaviour.
            return request?.run {
                url?.toString()?.let {
                    when {
                        it.startsWith(MailTo.MAILTO_SCHEME) -> {
                            MailTo.parse(it).apply {
                                to?.takeIf { mailTo -> mailTo.isNotBlank() }?.also { mailTo ->
                                    sendEmail(mailTo, subject, body, cc)
                                }
                            }
                        }

                        else -> view?.loadUrl(it)
                    }

                    // Returning true tells the WebView the navigation is handled here; this
                    // includes a mailto link with a blank recipient, which then does nothing.
                    true
                }
            } ?: super.shouldOverrideUrlLoading(view, request)
        }

        /**
         * The string-URL overload keeps the default behaviour unchanged.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Timber.i(url + "Loading ")
            super.onPageStarted(view, url, favicon)
            // The bar is shown at each page start, and the chrome client then fills it.
            binding.progressBar.visibility = View.VISIBLE
        }

        override fun onReceivedSslError(
            view: WebView,
            sslErrorHandler: SslErrorHandler,
            sslError: SslError
        ) {
            // The failing URL is logged and the progress bar is hidden.
            Timber.w(sslError.url + "SSL error occurred at: ")
            binding.progressBar.visibility = View.GONE
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // A failure becomes a NoConnectionException for the view model only when no network is
            // available; any other error gets just the default handling.
            if (!viewModel.connectivityMonitor.isNetworkConnectionAvailable()) {
                viewModel.postError(NoConnectionException())
            }
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // This callback fires for an HTTP error status on any resource, so one failing
            // resource hides the bar.
            binding.progressBar.visibility = View.GONE
            super.onReceivedHttpError(view, request, errorResponse)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow acts like the back button.
        onBackPressed()
        return true
    }
}
