/*
 * Hosts the pending orders layout with a toolbar whose up button and title are set in onCreate.
 * The list content comes from the layout itself.
 */
package com.syvivex.b2b.ui.activity

import android.content.Context
import android.os.Bundle
import com.syvivex.b2b.extensions.launchActivity
import ua.com.evnotia.databinding.ActivityPendingOrdersBinding
import ua.com.evnotia.demo.R

class PendingOrdersActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = bindContentView<ActivityPendingOrdersBinding>(R.layout.activity_pending_orders)
        setSupportActionBar(binding.toolbar)
        // This shows the up arrow; onSupportNavigateUp handles it by finishing.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.title_pending_orders)
    }


    override fun onScreenOpened() {
        sendScreen(this)
    }
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        fun start(context: Context) {
            // The block is empty because this screen takes no extras.
            context.launchActivity<PendingOrdersActivity> {  }
        }
    }
}
