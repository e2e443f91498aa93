/*
 * Lists deliveries read from the delivery DAO and lets the user pick one. A pick creates cart
 * deliveries for that id and then opens FormOrderActivity with request code 0. When that screen
 * returns RESULT_OK, this one finishes too.
 */
package com.syvivex.b2b.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.adapter.DeliveryAdapter
import com.syvivex.b2b.viewmodel.DeliveryViewModel
import ua.com.evnotia.databinding.ActivityDeliverySelectionBinding
import ua.com.evnotia.demo.R

class DeliverySelectionActivity : BaseActivity() {

    lateinit var binding: ActivityDeliverySelectionBinding
    lateinit var viewModel: DeliveryViewModel
    lateinit var adapter: DeliveryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModelOf(DeliveryViewModel::class.java)
        binding = bindContentView(R.layout.activity_delivery_selection)

        setSupportActionBar(binding.toolbar)
        setTitle(R.string.title_delivery)

        adapter = DeliveryAdapter()
        // The order form is opened only after the createCartDeliveries result arrives, not at the
        // moment of the click.
        adapter.onClickListener = { id: Long ->
            viewModel.createCartDeliveries(id).singleObserve(this) {
                startActivityForResult(Intent(this, FormOrderActivity::class.java), 0)
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // Each result replaces the adapter's whole list rather than appending to it.
        viewModel.deliveryRepository.deliveryDao.getDeliveries().singleObserve(this) { result ->
            adapter._items.clear()
            adapter._items.addAll(result)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onScreenOpened() {
        sendScreen(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 0 matches the startActivityForResult call in the click handler.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }
}
