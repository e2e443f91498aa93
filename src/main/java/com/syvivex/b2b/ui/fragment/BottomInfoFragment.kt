/*
 * Shows a bottom status strip with the account id and the time of the last catalog update, with
 * the background tinted by how fresh the catalog is. It observes three sources on the view
 * lifecycle: the stored account, the catalog download state and the LAST_UPDATE_DATE preference.
 * The last two both end in checkUpdateDate. That method picks the colour and text: a download in
 * progress takes priority, and otherwise the age of catalogUpdate.lastUpdateDate chooses between
 * the error and primary colours.
 */
package com.syvivex.b2b.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View

import com.syvivex.b2b.service.CatalogDownloadService
import com.syvivex.b2b.util.preferences.LongPreferenceLiveData
import com.syvivex.b2b.viewmodel.BottomInfoViewModel

import java.util.concurrent.TimeUnit

import ua.com.evnotia.databinding.FragmentBottomInfoBinding
import ua.com.evnotia.demo.R

import com.syvivex.b2b.util.convertToDateStr

class BottomInfoFragment : BaseFragment() {

    /**
     * Reads the base class binding on each access, so it is usable only between onCreateView and
     * onDestroyView.
     */
    private val bindingLazy = BindingLazy<FragmentBottomInfoBinding>()
    private val binding: FragmentBottomInfoBinding
        get() = bindingLazy.value

    lateinit var viewModel: BottomInfoViewModel

    override val layoutResId = R.layout.fragment_bottom_info

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, which has already created the catalog and account models.
        viewModel = viewModelOf(BottomInfoViewModel::class.java)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.accountRepository.getAccountFromLocalStorage().observe(viewLifecycleOwner) { account ->
            binding.accountID = account?.id
        }

        viewModel.catalogDownloadStateLiveData.observe(viewLifecycleOwner) { _ ->
            //Если качаем остальное то меняем цвет
            checkUpdateDate()
        }

        LongPreferenceLiveData(viewModel.catalogUpdate.preferences, "LAST_UPDATE_DATE").observe(viewLifecycleOwner) {


            // This text is overwritten at once by checkUpdateDate, which rebuilds it from
            // catalogUpdate.lastUpdateDate or shows the download label.
            binding.lastUpdateDate = if (it != null && it > 0) {
                "${getString(R.string.bottom_info_update)} ${convertToDateStr("yyyy-MM-dd 'в' HH:mm", it)}"
            } else {
                getString(R.string.bottom_info_not_updated)
            }
            checkUpdateDate()
        }
    }

    fun checkUpdateDate() {
        if (viewModel.catalogDownloadStateLiveData.value == CatalogDownloadService.State.LOADING) {
            binding.container.setBackgroundColor(
                resources.getColor(
                    R.color.walletModeIconColorActive
                )
            )
            binding.lastUpdateDate = getString(R.string.download_short)
        } else {
            // Counts whole hours, truncated: an age of 23h59m gives 23 and stays primary, while
            // 24h gives 24 and turns red. A lastUpdateDate of 0 gives a very large age, so a
            // catalog that was never updated shows the error colour.
            if (TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - viewModel.catalogUpdate.lastUpdateDate)
                    .toInt() > 23
            ) {
                binding.container.setBackgroundColor(
                    resources.getColor(
                        R.color.text_error
                    )
                )
                updateText()
            } else {
                binding.container.setBackgroundColor(
                    resources.getColor(
                        R.color.primary
                    )
                )
                updateText()
            }
        }
    }

    private fun updateText() {
        binding.lastUpdateDate = if (viewModel.catalogUpdate.lastUpdateDate > 0) {
            "${getString(R.string.bottom_info_update)} ${convertToDateStr("yyyy-MM-dd 'в' HH:mm", viewModel.catalogUpdate.lastUpdateDate)}"
        } else {
            getString(R.string.bottom_info_not_updated)
        }
    }

    final override fun onDestroyView() {
        super.onDestroyView()
    }
}
