/*
 * Lists brands that have certifications and lets the user open or share each certificate's
 * resource. Data comes from the brand DAO through the view model's repository. Each emission
 * replaces the adapter's list, sorts it by name, collapses expanded rows and redraws everything.
 * The binding's hasCertificates flag reflects whether the list is empty.
 */
package com.syvivex.b2b.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.adapter.BrandCertificatesAdapter
import com.syvivex.b2b.viewmodel.CertificatesViewModel
import ua.com.evnotia.databinding.ActivityCertificatesListBinding
import ua.com.evnotia.demo.R

class CertificatesListActivity : BaseActivity() {

    private lateinit var adapter: BrandCertificatesAdapter
    private lateinit var viewModel: CertificatesViewModel
    private lateinit var binding: ActivityCertificatesListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = viewModelOf(CertificatesViewModel::class.java)
        binding = bindContentView(R.layout.activity_certificates_list)

        setSupportActionBar(binding.toolbar)
        title = getString(R.string.certificates_list_activity_title)

        adapter = BrandCertificatesAdapter().apply {
            onOpenButtonClick = {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.resource)))
            }
            // Shares the certificate name as the subject and its resource as plain text through a
            // chooser.
            onShareButtonClick = {
                val share = Intent(Intent.ACTION_SEND)
                share.type = "text/plain"
                share.putExtra(Intent.EXTRA_SUBJECT, it.name)
                share.putExtra(Intent.EXTRA_TEXT, it.resource)
                startActivity(Intent.createChooser(share, getString(R.string.share_title)))
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        singleObserve(viewModel.brandRepository.brandDao.getBrandsWithCertifications(), lifecycleOwner = this) {
            adapter._data.clear()
            adapter._data.addAll(it)
            adapter._data.sortBy { item -> item.name }
            // Expanded rows are cleared because replacing and sorting the list can move items to
            // other positions.
            adapter.expandedViewsSet.clear()
            adapter.notifyDataSetChanged()
            binding.hasCertificates = it.isNotEmpty()
        }
    }

    override fun onScreenOpened() {
        sendScreen(this)
    }

    /**
     * Up navigation simply closes this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
