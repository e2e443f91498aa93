/*
 * Shows the user's remote messages as a paged list. The list is rebuilt on every resume.
 * updateData creates a new data source factory that reports failures and empty results through the
 * view model's LiveData, and onViewCreated watches that LiveData to show the empty label. Opening
 * a message shows it in a web view dialog. If the message was not yet seen, it is marked viewed,
 * then the list is reloaded and the drawer is signalled. onViewCreated creates the adapter before
 * onResume first uses it.
 */
package com.syvivex.b2b.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvivex.b2b.data.datasource.RemoteMessageDataSourceFactory
import com.syvivex.b2b.data.model.RemoteMessage
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.adapter.RemoteMessagesAdapter
import com.syvivex.b2b.ui.dialog.WebViewDialog
import com.syvivex.b2b.viewmodel.AccountViewModel
import ua.com.evnotia.databinding.FragmentNotificationsBinding
import ua.com.evnotia.demo.R

class NotificationsFragment : BaseFragment() {

    private lateinit var viewModel: AccountViewModel
    private lateinit var adapter: RemoteMessagesAdapter

    override val layoutResId = R.layout.fragment_notifications
    override var optionsMenuRes = R.menu.menu_cart

    private val bindingLazy = BindingLazy<FragmentNotificationsBinding>()
    private val binding get() = bindingLazy.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = viewModelOf(AccountViewModel::class.java)
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so it is detached here to keep the old RecyclerView
        // from holding it.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        updateData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle(R.string.title_notifications)

        adapter = RemoteMessagesAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // The label stays hidden until an error or an empty-result signal arrives.
        binding.labelEmpty.visibility = View.GONE

        viewModel.exceptionLiveData.singleObserve(viewLifecycleOwner) {
            handleException(it)
            binding.labelEmpty.visibility = View.VISIBLE
        }

        viewModel.dataEmptyLiveData.singleObserve(viewLifecycleOwner) {
            binding.labelEmpty.visibility = View.VISIBLE
        }

        // Placeholders are enabled, so rows that are not loaded yet carry a null message, and
        // tapping them does nothing.
        adapter.onOpenButtonClickListener = { _, message: RemoteMessage? ->
            if (message != null) {
                // The message text itself is passed to the dialog as its link.
                val link =
                    message.message
                WebViewDialog().apply {
                    arguments = Bundle().apply { putString("KEY_LINK", link) }
                }
                    .show(parentFragmentManager, "WebViewDialog")
                if (!message.isShowing) {
                    viewModel.setNotificationViewed(message.id) {
                        // The switch to the UI thread is needed before the list reload touches the
                        // adapter and the progress dialog.
                        activity?.runOnUiThread {
                            updateData()
                            viewModel.updateDrawerLiveData.postValue(Unit)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call builds a fresh factory and LiveData, starting at key 0. The next page is requested
     * once the user scrolls within 3 items of the loaded end. The observer is bound to the
     * fragment's lifecycle, not the view's.
     */
    fun updateData(){
        showProgressDialog()
        val config = PagedList.Config.Builder().apply {
            setEnablePlaceholders(true)
            setPrefetchDistance(3)
        }.build()
        val dataSourceFactory = RemoteMessageDataSourceFactory(
            viewModel.accountRepository,
            viewModel._exceptionLiveData,
            viewModel.dataEmptyLiveData
        )
        LivePagedListBuilder(dataSourceFactory, config).setInitialLoadKey(0).build()
            .singleObserve(this@NotificationsFragment) { data ->
                adapter.submitList(data)
                // The progress dialog is hidden only after a list has been delivered.
                hideProgressDialog()
            }
    }
}
