/*
 * Shows a server page for one client in a WebView and picks the address from the fragment
 * arguments: a portrait link fetched through WebViewModel, an orders or arrears page built from
 * the client reference, or a given URL. onAttach reads the arguments and gets the view models, and
 * onViewCreated sets up the WebView before calling loadData. loadData chooses the branch, installs
 * one of two WebViewClient subclasses and switches between the progress, page, retry and no-info
 * states. headersHost is set from the first address loaded in the WebClientWithErrors branches and
 * is read by loadInWebView, so links keep the customHeaders only on that host. A saved WebView
 * state, when present, is restored instead of loading the page again.
 */
package com.syvivex.b2b.ui.fragment

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.ViewModelProvider

import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.exception.NetworkException
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.viewmodel.ClientsViewModel
import com.syvivex.b2b.viewmodel.ProductViewModel
import com.syvivex.b2b.viewmodel.WebViewModel

import ua.com.evnotia.databinding.FragmentWebViewBinding
import ua.com.evnotia.demo.R

class WebViewFragment : BaseFragment() {

    val binding: FragmentWebViewBinding by BindingLazy()

    override val layoutResId = R.layout.fragment_web_view

    /**
     * Taken from KEY_URL. newInstance stores an empty string, so fragments built there never reach
     * the plain-URL branch of loadData.
     */
    private var url: String? = null
    private var clientRef: String? = null
    private var isArrears: Boolean = false
    /**
     * Read from KEY_IS_CLIENT_PORTRAIT, which newInstance never sets, so it stays false for
     * fragments built there. When true and clientRef is non-null, it takes precedence over every
     * other branch of loadData.
     */
    private var isClientPortrait: Boolean = false
    /**
     * Host of the first page loaded in a WebClientWithErrors branch; loadInWebView compares link
     * hosts with it. It stays null in the plain-URL branch, where WebClient sends links to other
     * apps instead.
     */
    private var headersHost: String? = null

    private lateinit var clientsViewModel: ClientsViewModel
    private lateinit var viewModel: ProductViewModel
    private lateinit var webViewModel: WebViewModel

    companion object {
        const val KEY_URL = "KEY_URL"
        const val KEY_CLIENT_REF = "KEY_CLIENT_REF"
        const val KEY_IS_ARREARS = "KEY_IS_ARREARS"
        const val KEY_IS_CLIENT_PORTRAIT = "KEY_IS_CLIENT_PORTRAIT"

        /**
         * Builds a fragment for a client's orders page, or the arrears page when isArrears is
         * true. The empty KEY_URL makes loadData build the address from clientRef.
         */
        fun newInstance(clientRef: String, isArrears: Boolean): WebViewFragment {
            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_URL, "")
                    putString(KEY_CLIENT_REF, clientRef)
                    putBoolean(KEY_IS_ARREARS, isArrears)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = viewModelOf(ProductViewModel::class.java)
        activity?.let {
            // Both view models come from the activity's ViewModelProvider, so they are the same
            // instances that anything else using this activity's provider receives.
            clientsViewModel =
                ViewModelProvider(it, Injector.component.viewModelFactory())
                    .get(ClientsViewModel::class.java)
            webViewModel =
                ViewModelProvider(it, Injector.component.viewModelFactory())
                    .get(WebViewModel::class.java)
        }
        // Arguments are read here, before onViewCreated runs loadData. Missing strings become
        // null, and missing booleans or a null bundle give false.
        url = arguments?.getString(KEY_URL)
        isClientPortrait = arguments?.getBoolean(KEY_IS_CLIENT_PORTRAIT) ?: false
        clientRef = arguments?.getString(KEY_CLIENT_REF)
        isArrears = arguments?.getBoolean(KEY_IS_ARREARS) ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The WebView history goes under "webViewState", the key loadData checks. Any exception is
        // swallowed and leaves no entry, so the next loadData loads the page afresh.
        try {
            val webViewBundle = Bundle()
            binding.webView.saveState(webViewBundle)
            outState.putBundle("webViewState", webViewBundle)
        } catch (e: Exception) {
            // The web view state is optional; ignore failures while saving it
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // JavaScript and DOM storage let the server pages run. The wide viewport, overview mode
        // and an initial scale of 1 make the page start zoomed out to fit the width.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.defaultTextEncodingName = "utf-8"
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.allowFileAccess = true
        // Every load goes to the network rather than the cache.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.settings.pluginState = WebSettings.PluginState.ON
        binding.webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        binding.webView.setInitialScale(1)
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        binding.webView.isScrollbarFadingEnabled = false
        binding.webView.isVerticalScrollBarEnabled = true
        binding.webView.isDrawingCacheEnabled = false
        binding.webView.isHorizontalScrollBarEnabled = true
        binding.webView.webChromeClient = WebChromeClient()

        // The back event first walks back through the WebView history and hands control to the
        // activity only when no history is left.
        singleObserve(clientsViewModel.onNavBackEvent, this) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                activity?.onBackPressed()
            }
        }

        binding.buttonRetry.setOnClickListener {
            // Retry passes null, so any saved state is ignored and the page is requested again.
            loadData(null)
        }
        loadData(savedInstanceState)
    }

    /**
     * Shows the progress bar and picks one of four branches. Example: url "", clientRef "42",
     * isArrears false and isClientPortrait false skip the portrait branch, because it is off, and
     * the no-info branch, because clientRef is not blank, so the orders page for client 42 loads
     * in WebClientWithErrors.
     */
    fun loadData(savedInstanceState: Bundle?) {
        binding.webView.visibility = View.INVISIBLE
        binding.buttonRetry.visibility = View.GONE
        binding.textNoInfo.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE

        // Only null is checked here, so a blank clientRef still asks the server for a portrait
        // link.
        if (isClientPortrait && clientRef != null) {
            // The portrait page link is requested from the server first
            val link = webViewModel.getProductPortraitLink(clientRef!!)
            singleObserve(link, viewLifecycleOwner) { result ->
                requireActivity().runOnUiThread {
                    if (result.ok) {
                        val url = result.successValue!!
                        // A blank link means the server has no page for this client, which shows
                        // the no-info state and not an error.
                        if (url.isBlank()) {
                            setNoInfoState()
                        } else {
                            setVisibleState()
                            headersHost = Uri.parse(url).host
                            binding.webView.webViewClient = WebClientWithErrors()

                            // Restoring the saved history brings back the page the user had open
                            // instead of reloading the link.
                            if(savedInstanceState?.getBundle("webViewState") != null){
                                binding.webView.restoreState(savedInstanceState.getBundle("webViewState")!!)
                            }else{
                                binding.webView.loadUrl(url, customHeaders)
                            }
                        }
                    }
                    if (!result.ok) {
                        // A 404 NetworkException counts as "no page" and shows the no-info state.
                        // Any other failure shows the retry state, but only while the fragment is
                        // resumed; otherwise the progress bar stays visible.
                        val restException = result.exceptionValue!!
                        if(restException is NetworkException && restException.code == 404){
                            setNoInfoState()
                        }else{
                            if (isResumed) {
                                binding.webView.visibility = View.INVISIBLE
                                binding.buttonRetry.visibility = View.VISIBLE
                                binding.textNoInfo.visibility = View.VISIBLE
                                binding.progressBar.visibility = View.GONE
                                binding.textNoInfo.setText(R.string.label_error_product_info)
                            }
                        }
                    }
                }
            }
        } else if (url.isNullOrBlank() && !clientRef.isNullOrBlank()) {
            // isArrears picks the arrears page over the orders page. Both addresses put clientRef
            // into the path.
            val url = if (isArrears) {
                "https://api.portal.example/api/v3.4/cabinet/clients/${clientRef!!}/arrears"
            } else {
                "https://api.portal.example/api/v3.4/cabinet/clients/${clientRef!!}/orders"
            }

            headersHost = Uri.parse(url).host
            binding.webView.webViewClient = WebClientWithErrors()
            if(savedInstanceState?.getBundle("webViewState") != null){
                binding.webView.restoreState(savedInstanceState.getBundle("webViewState")!!)
            }else{
                binding.webView.loadUrl(url, customHeaders)
            }

            // The WebView is shown as soon as loading starts. A later error callback from
            // WebClientWithErrors switches the screen back to the retry state.
            setVisibleState()
        } else if (url.isNullOrBlank() && clientRef.isNullOrBlank()) {
            setNoInfoState()
        } else {
            // In this branch headersHost is not set, and WebClient opens every link in another
            // app.
            binding.webView.webViewClient = WebClient()
            if(savedInstanceState?.getBundle("webViewState") != null){
                binding.webView.restoreState(savedInstanceState.getBundle("webViewState")!!)
            }else{
                binding.webView.loadUrl(url!!, customHeaders)
            }
            setVisibleState()
        }
    }

    /**
     * Built fresh on each read, so the next load picks up a token changed in ProductViewModel.
     * Example: token "abc" gives Authorization "Bearer abc". LinkedHashMap keeps the insertion
     * order of the headers.
     */
    val customHeaders: LinkedHashMap<String, String>
        get() {
            val headers = LinkedHashMap<String, String>()
            val authToken = "Bearer " + viewModel.authToken.authToken
            val settings = viewModel.settings
            headers["Authorization"] = authToken
            headers["Accept-Language"] = settings.languageForHeader
            headers["Content-Type"] = "text/html; charset=UTF-8"
            return headers
        }

    private fun loadInWebView(view: WebView, target: String) {
        val host = Uri.parse(target).host
        if (host != null && host.equals(headersHost, ignoreCase = true)) {
            view.loadUrl(target, customHeaders)
        } else {
            view.loadUrl(target)
        }
    }

    /**
     * Used in the branches that load server addresses. Load, HTTP and SSL errors replace the page
     * with the retry message, and links stay inside the WebView.
     */
    inner class WebClientWithErrors : WebViewClient() {

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            if (isResumed) {
                binding.webView.visibility = View.INVISIBLE
                binding.buttonRetry.visibility = View.VISIBLE
                binding.textNoInfo.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                binding.textNoInfo.setText(R.string.label_error_product_info)
            }
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        /**
         * Called for any HTTP error status, including sub-resources such as images, so a single
         * failing resource hides the whole page.
         */
        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            if (isResumed) {
                binding.webView.visibility = View.INVISIBLE
                binding.buttonRetry.visibility = View.VISIBLE
                binding.textNoInfo.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                binding.textNoInfo.setText(R.string.label_error_product_info)
            }
            super.onReceivedHttpError(view, request, errorResponse)
        }


        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            if (isResumed) {
                binding.webView.visibility = View.INVISIBLE
                binding.buttonRetry.visibility = View.VISIBLE
                binding.textNoInfo.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                binding.textNoInfo.setText(R.string.label_error_product_info)
            }
            // The default WebViewClient handling cancels the load, so the page does not load over
            // the failed connection.
            super.onReceivedSslError(view, handler, error)
        }

        // Links stay in the web view; those on the loaded page's host are loaded with the custom headers
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val urlNewString = request.url.toString()
            loadInWebView(view, urlNewString)
            // Returning true stops the WebView's own navigation; loadInWebView has already started
            // the load with or without the headers.
            return true
        }


        /**
         * Variant for older API levels that get the link as a string. It follows the same host
         * rule.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            loadInWebView(view, url!!)
            return true
        }
    }

    /**
     * Used for a given URL. Errors are handled as in WebClientWithErrors, but links leave the app.
     */
    inner class WebClient : WebViewClient() {

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            if (isResumed) {
                binding.webView.visibility = View.INVISIBLE
                binding.buttonRetry.visibility = View.VISIBLE
                binding.textNoInfo.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                binding.textNoInfo.setText(R.string.label_error_product_info)
            }
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            if (isResumed) {
                binding.webView.visibility = View.INVISIBLE
                binding.buttonRetry.visibility = View.VISIBLE
                binding.textNoInfo.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                binding.textNoInfo.setText(R.string.label_error_product_info)
            }
            super.onReceivedHttpError(view, request, errorResponse)
        }


        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            if (isResumed) {
                binding.webView.visibility = View.INVISIBLE
                binding.buttonRetry.visibility = View.VISIBLE
                binding.textNoInfo.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                binding.textNoInfo.setText(R.string.label_error_product_info)
            }
            super.onReceivedSslError(view, handler, error)
        }

        // Links are opened outside the app, preferably in Chrome
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // A null url does nothing but still returns true, so the WebView never navigates by
            // itself.
            if (url != null) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // NEW_TASK lets the intent start from a context that may not be an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.setPackage("com.android.chrome")
                try {
                    context?.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    // If the preferred package is missing, clearing it lets any app that handles
                    // the link open it.
                    intent.setPackage(null)
                    try {
                        context?.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No app can open the link, so the tap does nothing
                    }
                }
            }
            return true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Unlike the error state, this state offers no retry button.
     */
    fun setNoInfoState() {
        binding.webView.visibility = View.INVISIBLE
        binding.buttonRetry.visibility = View.GONE
        binding.textNoInfo.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.textNoInfo.setText(R.string.web_info_not_available)
    }

    /**
     * Hides every overlay. It is called while the page may still be loading.
     */
    fun setVisibleState() {
        binding.webView.visibility = View.VISIBLE
        binding.buttonRetry.visibility = View.GONE
        binding.textNoInfo.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }

}
