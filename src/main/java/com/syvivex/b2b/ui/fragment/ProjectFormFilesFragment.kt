/*
 * Lets the user attach files to a project form, list them, remove them and send the form. The
 * ProjectFormViewModel is scoped to the hosting activity, so its state.files list is shared with
 * whatever code adds files. The adapter keeps its own copy of that list, which this fragment keeps
 * in step through two view model callbacks and its own delete handler. The callbacks are installed
 * in onViewCreated and replaced with no-ops in onDestroyView. The send button runs sendForm behind
 * a progress dialog and turns each result state into a dialog.
 */
package com.syvivex.b2b.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvivex.b2b.di.Injector
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.ui.adapter.ProjectFormFilesAdapter
import com.syvivex.b2b.ui.dialog.Dialogs
import com.syvivex.b2b.viewmodel.ProjectFormViewModel
import ua.com.evnotia.databinding.FragmentProjectFormFilesBinding
import ua.com.evnotia.demo.R

class ProjectFormFilesFragment : BaseFragment() {

    override val layoutResId = R.layout.fragment_project_form_files
    private val binding: FragmentProjectFormFilesBinding by BindingLazy()

    lateinit var viewModel: ProjectFormViewModel
    lateinit var adapter: ProjectFormFilesAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            // viewModel is assigned only when an activity is present, and onViewCreated reads it
            // later.
            viewModel = ViewModelProvider(it, Injector.component.viewModelFactory()).get(ProjectFormViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hands the shared state to the layout's data binding.
        binding.state = viewModel.state

        adapter = ProjectFormFilesAdapter()

        binding.filesContainerRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.filesContainerRecyclerView.adapter = adapter
        binding.buttonLoadFile.setOnClickListener {
            // If onFileManagerRequest is null, the click does nothing.
            viewModel.onFileManagerRequest?.invoke()
        }

        // The adapter's _data is a separate list, filled here from the state so files added before
        // this view existed still show.
        val filesList = viewModel.state.files
        adapter._data.clear()
        adapter._data.addAll(filesList)
        adapter.notifyDataSetChanged()

        // Runs when the whole state is replaced, so the adapter list is rebuilt from scratch.
        viewModel.onStateRestored = {
            val filesList = viewModel.state.files
            adapter._data.clear()
            adapter._data.addAll(filesList)
            adapter.notifyDataSetChanged()
        }

        // Assumes exactly one file was appended to the end of state.files; last() throws
        // NoSuchElementException if the list is empty. For example, with 3 files in the state and
        // 2 in the adapter, the third is added and position 2 is notified.
        viewModel.onFilesUpdate = {
            val filesList = viewModel.state.files
            val file = filesList.last()
            adapter._data.add(file)
            adapter.notifyItemInserted(adapter._data.lastIndex)
        }

        // The position is read before removing from the adapter list, because notifyItemRemoved
        // needs the old index; deleting the second of three files notifies position 1.
        adapter.onFileDelete = {
            viewModel.state.files.remove(it)
            val deletePosition = adapter._data.indexOf(it)
            adapter._data.remove(it)
            adapter.notifyItemRemoved(deletePosition)
        }

        adapter.onFileClick = {
            viewModel.onFileOpened?.invoke(it.uri)
        }

        binding.buttonSend.setOnClickListener {
            showProgressDialog()
            // The progress dialog stays up until the first result arrives and is hidden before any
            // result dialog is shown.
            viewModel.sendForm().singleObserve(this) {
                hideProgressDialog()

                when(it) {
                    // Confirming the success dialog finishes the hosting activity.
                    ProjectFormViewModel.Companion.SendingFormState.OK -> Dialogs.simpleDialog(
                        requireContext(),
                        R.string.project_form_load_files_dialog_title_done,
                        R.string.project_form_load_files_dialog_message_done,
                        positiveText = android.R.string.ok,
                        positiveCallback = {
                            activity?.finish()
                        }
                    )
                    // The minimum file count shown in the message is the literal "1".
                    ProjectFormViewModel.Companion.SendingFormState.FILES_COUNT_TO_SMALL -> {
                        Dialogs.simpleDialog(
                            requireContext(),
                            R.string.project_form_load_files_dialog_title,
                            messageText = getString(
                                R.string.project_form_load_files_min_count_error,
                                "1"
                            ),
                            positiveText = android.R.string.ok
                        )
                    }
                    ProjectFormViewModel.Companion.SendingFormState.NO_INTERNET_CONNECTION -> {
                        Dialogs.simpleDialog(
                            requireContext(),
                            R.string.project_form_load_files_dialog_title,
                            R.string.error_no_connection,
                            positiveText = android.R.string.ok
                        )
                    }
                    // Server errors and other exceptions show the same failure message.
                    ProjectFormViewModel.Companion.SendingFormState.SERVER_EXCEPTION -> Dialogs.simpleDialog(
                        requireContext(),
                        R.string.project_form_load_files_dialog_title,
                        R.string.project_form_load_files_dialog_message_fail,
                        positiveText = android.R.string.ok
                    )
                    ProjectFormViewModel.Companion.SendingFormState.EXCEPTION -> Dialogs.simpleDialog(
                        requireContext(),
                        R.string.project_form_load_files_dialog_title,
                        R.string.project_form_load_files_dialog_message_fail,
                        positiveText = android.R.string.ok
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Replacing the callbacks with empty lambdas stops the activity-scoped view model from
        // updating this destroyed view's adapter.
        viewModel.onStateRestored = {}
        viewModel.onFilesUpdate = {}
        super.onDestroyView()
    }
}
