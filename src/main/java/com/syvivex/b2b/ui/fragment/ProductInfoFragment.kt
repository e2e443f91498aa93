/*
 * Shows a product's information page in a WebView, or a text state when there is none or loading
 * failed. onAttach reads the product type and reference from the arguments into a
 * ProductViewModel, and onViewCreated then sets up the WebView and retry button before starting
 * the first loadData. loadData shows the spinner, asks the view model for the product link and
 * switches the screen to exactly one of three states: the page, a "no info" message, or an error
 * with a retry button. Any link tapped inside the loaded page is handed to an external browser by
 * WebClient instead of opening in the WebView.
 */
package com.syvivex.b2b.ui.fragment

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.syvivex.b2b.exception.NetworkException
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.viewmodel.ProductViewModel
import ua.com.evnotia.databinding.FragmentProductInfoBinding
import ua.com.evnotia.demo.R

class ProductInfoFragment : BaseFragment() {

    override val layoutResId = R.layout.fragment_product_info

    val binding: FragmentProductInfoBinding by BindingLazy()

    lateinit var productRef: String
    lateinit var viewModel: ProductViewModel

    /**
     * Runs at view creation and on every retry, so it must first reset all four views to the
     * loading state before the result arrives.
     */
    fun loadData() {
        with(binding) {
            webView.visibility = View.INVISIBLE
            buttonRetry.visibility = View.GONE
            textNoInfo.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
        }
        viewModel.getProductInfoLink(productRef).singleObserve(viewLifecycleOwner) { wish ->
            fun resetState(resource: Int) {
                with(binding) {
                    webView.visibility = View.INVISIBLE
                    buttonRetry.visibility = View.GONE
                    textNoInfo.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                    textNoInfo.setText(resource)
                }
            }
            // The two ifs test opposite conditions, so exactly one branch runs; a successful
            // result is expected to carry a non-null URL.
            if (wish.ok) {
                val url = wish.successValue!!

                // A blank URL counts as "no product info", the same as a 404.
                if (url.isBlank()) resetState(R.string.label_no_product_info)
                else with(binding) {
                    webView.visibility = View.VISIBLE
                    buttonRetry.visibility = View.GONE
                    textNoInfo.visibility = View.GONE
                    progressBar.visibility = View.GONE
                    webView.loadUrl(url)
                }
            }
            if (!wish.ok) {
                val exception = wish.exceptionValue!!

                // A 404 means the product has no info page, so no retry is offered; any other
                // failure shows the error text together with the retry button.
                if (exception is NetworkException && exception.code == 404)
                    resetState(R.string.label_no_product_info)
                else with(binding) {
                    webView.visibility = View.INVISIBLE
                    buttonRetry.visibility = View.VISIBLE
                    textNoInfo.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                    textNoInfo.setText(R.string.label_error_product_info)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // viewModel must be assigned before setViewStateType is called; checkNotNull throws
        // IllegalStateException with the given message when an argument is missing.
        viewModel = viewModelOf(ProductViewModel::class.java)
        viewModel.setViewStateType(
            checkNotNull(arguments?.getString("KEY_PRODUCT_TYPE")) { "Received null product type" }
        )
        productRef = checkNotNull(arguments?.getString("KEY_PRODUCT_REF")) { "Received null product ref" }
        viewModel.state.productRef = productRef
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // No cache is used, so each load fetches the page from the network again.
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = WebClient()
            buttonRetry.setOnClickListener { loadData() }
        }
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class WebClient : WebViewClient() {
        /**
         * Always returns true, so the WebView never navigates by itself and only the URL passed to
         * loadUrl is shown in it. A non-null URL is first sent to Chrome; if Chrome can't take it,
         * the package is cleared so any app can handle it, and a second failure is ignored. While
         * the fragment has no context, the tap does nothing.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    setPackage("com.android.chrome")
                }
                try {
                    context?.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    // Chrome browser presumably not installed so allow user to choose instead
                    intent.setPackage(null)
                    try {
                        context?.startActivity(intent)
                    } catch (ignored: ActivityNotFoundException) {
                    }
                }
            }
            return true
        }
    }
}
