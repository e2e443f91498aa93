/*
 * Holds the project form's view state across its steps and turns the user's input into server
 * requests. addFile and both send methods return a new live data on each call, do their work in io
 * and post one result to it. A file enters state.files only after checkAndAddFile passes the
 * count, type, size and total checks, in that order. sendingState turns a Wish into one
 * SendingFormState value.
 */
package com.syvivex.b2b.viewmodel

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syvivex.b2b.data.model.UserFile
import com.syvivex.b2b.exception.NetworkException
import com.syvivex.b2b.exception.NoConnectionException
import com.syvivex.b2b.network.BookerRequest
import com.syvivex.b2b.network.ProjectFormBody
import com.syvivex.b2b.network.client.ProjectFormApiClient
import com.syvivex.b2b.ui.viewstate.ProjectFormViewState
import com.syvivex.b2b.ui.viewstate.ViewState
import com.syvivex.b2b.util.Wish
import com.syvivex.b2b.util.io
import com.syvivex.b2b.util.livedata.SingleLiveEvent
import timber.log.Timber

/**
 * Shared by the steps of the project form (and the reconciliation request): keeps what the user
 * entered, checks the attached files against the limits and sends the form.
 */
class ProjectFormViewModel(
    val context: Context,
    val api: ProjectFormApiClient
) : BaseViewModel() {

    val state = ProjectFormViewState()

    /**
     * The screens set these callbacks; this class itself invokes only onStateRestored.
     */
    var onFileManagerRequest: (() -> Unit)? = null
    var onFileOpened: ((Uri?) -> Unit)? = null
    var onFilesUpdate: (() -> Unit)? = null
    var onStateRestored: (() -> Unit)? = null

    /**
     * A single live event, so each true or false reaches the first active observer once and is not
     * replayed to a later one.
     */
    val progressStateEvent = SingleLiveEvent<Boolean>()

    init {
        addSaveStateHandler(state)
        // Restored after the state, so the screens redraw from the restored values.
        addSaveStateHandler(object : ViewState {
            override fun onRestoreState(bundle: Bundle?) {
                onStateRestored?.invoke()
            }

            override fun onSaveState(bundle: Bundle?) {}
        })
    }

    /**
     * Adds the picked file to state.files when it passes the count, format and size limits.
     */
    fun addFile(uri: Uri): LiveData<FileSystemState> {
        val liveData = MutableLiveData<FileSystemState>()
        // The resolver work runs inside io, and the result arrives later through postValue.
        io {
            liveData.postValue(
                try {
                    checkAndAddFile(uri)
                } catch (e: Exception) {
                    Timber.e(e)
                    // Any exception thrown while checking becomes EXCEPTION and is logged.
                    FileSystemState.EXCEPTION
                }
            )
        }
        return liveData
    }

    private fun checkAndAddFile(uri: Uri): FileSystemState {
        // With 10 files already attached, an eleventh is refused before the resolver is asked
        // anything.
        if (state.files.size >= MAX_FILES_COUNT) return FileSystemState.FILES_COUNT_TO_BIG
        val mimeType = context.contentResolver.getType(uri)
        // A null type from the resolver matches no MimeType and also gives NOT_VALID_FORMAT. That
        // is why mimeType!! further down cannot fail.
        if (MimeType.values().none { it.value == mimeType }) return FileSystemState.NOT_VALID_FORMAT
        // The last path segment is the name when the provider reports no display name.
        var name = uri.lastPathSegment ?: ""
        var size = -1L
        // Only the first row is read. A null cursor, or a SIZE column that is missing or null,
        // leaves size at -1.
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (nameIndex >= 0 && !cursor.isNull(nameIndex)) name = cursor.getString(nameIndex)
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) size = cursor.getLong(sizeIndex)
            }
        }
        // A file of unknown size is refused rather than added, so the totals checked below are
        // always known.
        if (size < 0) return FileSystemState.EXCEPTION
        if (size > MAX_FILE_SIZE_IN_BYTE) return FileSystemState.FILE_TO_BIG
        // Example: three files of 8 MiB plus a new 7 MiB file make 31 MiB. That is over the 30 MiB
        // total, so the new file is refused even though each file is under 10 MiB.
        if (state.files.sumOf { it.size } + size > MAX_FILES_SIZE_IN_BYTE) return FileSystemState.MAX_FILES_SUM_TO_BIG
        // The extension is the text after the last dot, or empty when there is none. The uri is
        // stored both as a string and as the Uri itself.
        state.files.add(UserFile(name, name.substringAfterLast('.', ""), mimeType!!, size, uri.toString(), uri))
        return FileSystemState.OK
    }

    /**
     * Sends the form with at least one file; the custom work type goes with the chosen ones.
     */
    fun sendForm(): LiveData<SendingFormState> {
        val liveData = MutableLiveData<SendingFormState>()
        // Without files no request is made, and the result is posted at once.
        if (state.files.isEmpty()) {
            liveData.postValue(SendingFormState.FILES_COUNT_TO_SMALL)
            return liveData
        }
        // The list is copied, so adding the custom type leaves state.workTypes unchanged. A blank
        // custom type is dropped.
        val workTypes = state.workTypes.toMutableList()
        state.customWorkType.get()?.takeIf { it.isNotBlank() }?.let { workTypes.add(it) }
        // Missing text fields are sent as empty strings. The body takes a copy of the file list.
        val body = ProjectFormBody(
            name = state.name.get() ?: "",
            phone = state.phone.get() ?: "",
            email = state.email.get() ?: "",
            city = state.city.get() ?: "",
            place = state.place.get() ?: "",
            workTypes = workTypes,
            files = state.files.toList(),
            comment = state.comment.get() ?: ""
        )
        // Unlike sendBookerForm, this path posts no progress events.
        io { liveData.postValue(sendingState(api.sendProjectForm(body))) }
        return liveData
    }

    fun sendBookerForm(bookerRequest: BookerRequest): LiveData<SendingFormState> {
        val liveData = MutableLiveData<SendingFormState>()
        // The progress event turns true before the request and false after its result is posted.
        progressStateEvent.postValue(true)
        io {
            liveData.postValue(sendingState(api.sendBookerRequest(bookerRequest)))
            progressStateEvent.postValue(false)
        }
        return liveData
    }

    /**
     * NoConnectionException is checked before NetworkException, so it keeps its own state even if
     * it is a subtype. A failed wish with no exception gives EXCEPTION.
     */
    private fun sendingState(wish: Wish<*>): SendingFormState = when {
        wish.ok -> SendingFormState.OK
        wish.exceptionValue is NoConnectionException -> SendingFormState.NO_INTERNET_CONNECTION
        wish.exceptionValue is NetworkException -> SendingFormState.SERVER_EXCEPTION
        else -> SendingFormState.EXCEPTION
    }

    companion object {
        const val MAX_FILES_COUNT = 10
        /**
         * 10 MiB per file, which is 10,485,760 bytes, and 30 MiB for all files together.
         */
        const val MAX_FILE_SIZE_IN_BYTE = 10L * 1024 * 1024
        const val MAX_FILES_SIZE_IN_BYTE = 30L * 1024 * 1024

        enum class FileSystemState {
            OK, FILES_COUNT_TO_BIG, FILE_TO_BIG, MAX_FILES_SUM_TO_BIG, NOT_VALID_FORMAT, EXCEPTION
        }

        enum class MimeType(val value: String) {
            PDF("application/pdf"),
            JPEG("image/jpeg"),
            PNG("image/png"),
            DOC("application/msword"),
            DOCX("application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
            XLS("application/vnd.ms-excel"),
            XLSX("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
        }

        enum class SendingFormState {
            OK, FILES_COUNT_TO_SMALL, NO_INTERNET_CONNECTION, SERVER_EXCEPTION, EXCEPTION
        }
    }
}
