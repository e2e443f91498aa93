/*
 * Abstract base fragment that places a subclass's layout inside a shared catalog layout, which
 * holds a warning block and a button to load catalogs. onCreateView inflates the shared layout,
 * points its ViewStub at the subclass's layoutResId, inflates the stub and exposes the result as
 * fragmentDataBinding. The warning block follows catalogEmptyLiveData. The button asks for
 * confirmation before starting the download service.
 */
package com.syvivex.b2b.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.syvivex.b2b.App
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.extensions.string
import com.syvivex.b2b.service.CatalogDownloadService
import com.syvivex.b2b.ui.dialog.Dialogs
import ua.com.evnotia.databinding.FragmentCatalogDownloadBinding
import ua.com.evnotia.demo.R

/**
 * Фрагмент с необходимостью загрузить/обновить каталоги с сервера.
 * Может быть базовым для экранов которые работают с каталогами.
 */
abstract class CatalogDownloadFragment : BaseFragment() {

    /**
     * Binding of the subclass layout inflated into the stub. It is exposed through the
     * BaseFragment property.
     */
    override var fragmentDataBinding: ViewDataBinding? = null

    private lateinit var binding: FragmentCatalogDownloadBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_catalog_download,
            container,
            false
        ) as FragmentCatalogDownloadBinding
        this.binding = binding

        // The stub's layout resource has to be set before inflate is called; after inflation,
        // viewStub returns null.
        binding.viewStub.viewStub?.apply {
            layoutResource = layoutResId
        }
        // The forced unwraps require the stub to be present and the subclass layout to be a
        // data-binding layout; otherwise this throws during view creation.
        fragmentDataBinding = DataBindingUtil.bind<ViewDataBinding>(binding.viewStub.viewStub?.inflate()!!)!!
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Показ/скрытие заглушки катологов
        catalogViewModel.catalogEmptyLiveData.singleObserve(viewLifecycleOwner) { isVisible ->
            binding.containerWarning.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        binding.buttonLoadCatalog.setOnClickListener {
            // While this flag is set, the user only gets a short toast and no new download is
            // offered.
            if (App.isForegroundStarted.get()) {
                Toast.makeText(requireContext(), requireContext().string(), Toast.LENGTH_SHORT)
                    .show()
            } else {
                // The service starts only after the user confirms in the dialog.
                Dialogs.catalogUpdateDialog(requireContext()) {
                    CatalogDownloadService.start(requireContext())
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
