/*
 * Non-cancelable dialog that shows catalog download and processing progress. It is driven by
 * Triple events from a CatalogViewModel scoped to this fragment. Each event sets the progress
 * value from first and shows second as a toast when present. Third, a CatalogEvent, picks the
 * phase. Two main-looper Handlers tick once a second and write each phase's elapsed seconds into
 * its text. START_PROCESS_CATALOG stops the download ticker and starts the processing ticker, and
 * FINISH_PROCESS_CATALOG stops that one. onDestroy clears both Handlers so no tick runs after the
 * dialog is gone.
 */
package com.syvivex.b2b.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModelProvider

import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.extensions.setTextColorRes
import com.syvivex.b2b.extensions.toast
import com.syvivex.b2b.livedata.CatalogEvent
import com.syvivex.b2b.viewmodel.CatalogViewModel

import ua.com.evnotia.databinding.DialogCatalogDownloadBinding
import ua.com.evnotia.demo.R

class CatalogDownloadProgressDialog : FullScreenDialog() {

	private lateinit var viewModel: CatalogViewModel
	private lateinit var binding: DialogCatalogDownloadBinding

	/**
	 * Seconds counter for the download phase; it is incremented before it is shown, so the first
	 * text reads 1.
	 */
	private var secondsDownload = 0
	private var handlerDownload: Handler? = null
	/**
	 * Once true, a pending download tick neither updates the text nor reschedules.
	 */
	private var isFinishDownload = false

	private var secondsProcess = 0
	private var handlerProcess: Handler? = null
	private var isFinishProcess = false


	override fun onAttach(context: Context) {
		super.onAttach(context)
		viewModel = ViewModelProvider(
			this, Injector.component.viewModelFactory()
		).get(CatalogViewModel::class.java)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return super.onCreateDialog(savedInstanceState).apply {
			// Tapping outside or pressing back cannot close the dialog while work runs.
			setCancelable(false)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return DataBindingUtil.inflate<DialogCatalogDownloadBinding>(
			inflater, R.layout.dialog_catalog_download, container, false
		).apply {
			// The progress holder is created and zeroed before any event writes to it.
			setProgress(ObservableInt())
			binding = this
			mProgress?.set(0)
		}.root
	}

	override fun onDestroy() {
		super.onDestroy()
		// Dropping queued runnables keeps a tick from touching binding after destruction.
		handlerDownload?.removeCallbacksAndMessages(null)
		handlerProcess?.removeCallbacksAndMessages(null)
		handlerDownload = null
		handlerProcess = null
	}

	override fun onStart() {
		super.onStart()
		// Cancelability is turned off again when the dialog starts.
		dialog?.apply { setCancelable(false) }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.downloadCatalogText.visibility = View.GONE
		binding.processCatalogText.visibility = View.GONE
		viewModel.catalogDownloadProgressLiveData.singleObserve(this) {
			binding.mProgress?.set(it.first)
			if (it.second != null){
				toast(context?.applicationContext, it.second!!, true)
			}
			when (it.third) {
				CatalogEvent.START_DOWNLOAD_CATALOG -> {
					// Guard keeps a repeated START_DOWNLOAD_CATALOG from starting a second ticker.
					if (handlerDownload == null) {
						handlerDownload = Handler(Looper.getMainLooper())
						// The first tick runs at once and then repeats every 1000 ms, so about
						// three seconds in the text reads 4.
						handlerDownload?.post(object : Runnable {
							override fun run() {
								if (!isFinishDownload) {
									++secondsDownload
									binding.downloadCatalogText.text = "Завантаження каталогу - $secondsDownload сек."
									handlerDownload?.postDelayed(this, 1000)
								}
							}
						})
					}
				}
				CatalogEvent.START_PROCESS_CATALOG -> {
					// START_PROCESS_CATALOG may arrive more than once. The download timer is frozen only on
					// the first, and the processing timer starts once.
					if (!isFinishDownload){
						binding.downloadCatalogText.setTextColorRes(R.color.plan_fact_done)
						// Removing queued ticks and clearing the handler stops the download
						// counter at its last value.
						handlerDownload?.removeCallbacksAndMessages(null)
						handlerDownload = null
						isFinishDownload = true
					}
					if (handlerProcess == null) {
						handlerProcess = Handler(Looper.getMainLooper())
						handlerProcess?.post(object : Runnable {
							override fun run() {
								if (!isFinishProcess) {
									++secondsProcess
									binding.processCatalogText.text = "Обробка даних - $secondsProcess сек."
									handlerProcess?.postDelayed(this, 1000)
								}
							}
						})
					}
				}
				// If this arrives before START_PROCESS_CATALOG, a later processing ticker sees
				// isFinishProcess set and stops on its first run without writing text.
				CatalogEvent.FINISH_PROCESS_CATALOG -> {
					binding.processCatalogText.setTextColorRes(R.color.plan_fact_done)
					handlerProcess?.removeCallbacksAndMessages(null)
					handlerProcess = null
					isFinishProcess = true
				}
				// An event without a phase only updates progress and the toast.
				null -> {}
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()

	}
}
