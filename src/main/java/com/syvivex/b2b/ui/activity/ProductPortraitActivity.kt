/*
 * Hosts a WebViewFragment that shows a client portrait for the client ref passed to start(). The
 * fragment receives the ref and a portrait flag in its arguments. It is added under a fixed tag
 * only when none exists, so recreation does not stack a second copy. The back key also posts to
 * the clients view model's onNavBackEvent.
 */
package com.syvivex.b2b.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import com.syvivex.b2b.extensions.launchActivity
import com.syvivex.b2b.ui.fragment.WebViewFragment
import com.syvivex.b2b.viewmodel.ClientsViewModel
import ua.com.evnotia.databinding.ActivityProductPortraitBinding
import ua.com.evnotia.demo.R

class ProductPortraitActivity : BaseActivity() {

    companion object {
        fun start(context: Context, clientRef: String?) {
            context.launchActivity(ProductPortraitActivity::class) { putExtra("KEY_CLIENT_REF", clientRef) }
        }
    }

    lateinit var viewModel: ClientsViewModel

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModelOf(ClientsViewModel::class.java)
        val binding = bindContentView<ActivityProductPortraitBinding>(R.layout.activity_product_portrait)
        setSupportActionBar(binding.toolbar)

        setTitle(R.string.client_portrait)

        // The ref may be null, since start() accepts null, and it is passed to the fragment
        // unchanged.
        val clientRef = intent?.getStringExtra("KEY_CLIENT_REF")
        val clientPortrait = WebViewFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_CLIENT_REF", clientRef)
                putBoolean("KEY_IS_CLIENT_PORTRAIT", true)
            }
        }

        // The fragment is built on every onCreate but only added when the tag is absent; after
        // recreation the restored fragment stays and the new one is dropped.
        if (supportFragmentManager.findFragmentByTag("tag") == null)
            supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, clientPortrait, "tag").commit()
    }

    override fun onScreenOpened() {
        sendScreen(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        super.onKeyDown(keyCode, event)

        if (keyCode == KeyEvent.KEYCODE_BACK)
            // postValue delivers the event on the main thread after this method returns.
            viewModel.onNavBackEvent.postValue(Unit)

        return false
    }
}
