/*
 * Sends a project request form as a multipart upload, and passes booker requests straight through
 * to CatalogApi. sendProjectForm turns the form fields into text parts. It copies each attached
 * file's content into a file in the app cache directory, and each copy becomes a "files[]" part. A
 * file that cannot be opened or copied is logged and left out, and the form is still sent with the
 * others. The cache path is built by cacheFileFor.
 */
package com.syvivex.b2b.network.client

import android.content.Context
import com.syvivex.b2b.extensions.call
import com.syvivex.b2b.extensions.putTextBody
import com.syvivex.b2b.network.BookerRequest
import com.syvivex.b2b.network.ProjectFormBody
import com.syvivex.b2b.network.api.CatalogApi
import com.syvivex.b2b.util.Wish
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import timber.log.Timber

class ProjectFormApiClient(
    private val context: Context,
    private val api: CatalogApi
) {
    fun sendProjectForm(
        body: ProjectFormBody
    ): Wish<ResponseBody> {
        // These are the multipart field names the server receives for each form value.
        val parts = HashMap<String, RequestBody>().apply {
            putTextBody("fullname", body.name)
            putTextBody("phone", body.phone)
            putTextBody("email", body.email)
            putTextBody("city", body.city)
            putTextBody("target_subject", body.place)
            putTextBody("additional_info", body.comment)
        }

        val works = body.workTypes

        val files = mutableListOf<MultipartBody.Part>()

        // Attachments without a uri are skipped. If the descriptor cannot be opened, the failure
        // is logged and the attachment is skipped.
        body.files.forEach { file ->
            file.uri?.let { uri ->
                val pfd = runCatching { context.contentResolver.openFileDescriptor(uri, "r", null) }
                    .onFailure { Timber.e(it) }
                    .getOrNull()
                // use closes the descriptor after the copy, even on failure.
                pfd?.use { parcelFileDescriptor ->
                    try {
                        FileInputStream(parcelFileDescriptor.fileDescriptor).use { inputStream ->
                            val tempFile = cacheFileFor(file.name)
                            FileOutputStream(tempFile).use { outputStream ->
                                inputStream.copyTo(outputStream)
                            }

                            // If the mime type does not parse, toMediaTypeOrNull gives null and
                            // the part is sent without a content type.
                            val requestBody = tempFile.asRequestBody(file.mimeType.toMediaTypeOrNull())
                            val part = MultipartBody.Part.createFormData(
                                "files[]", tempFile.name, requestBody
                            )
                            files.add(part)
                        }
                    } catch (e: Exception) {
                        // A failed copy, or a name rejected by cacheFileFor, is logged here, and
                        // only that attachment is dropped.
                        Timber.e(e)
                    }
                }
            }
        }

        // This runs only after every attachment has been copied or skipped.
        return api
            .sendProjectForm(
                fields = parts,
                workTypes = works,
                attach = files
            )
            .call()
    }

    fun sendBookerRequest(body: BookerRequest): Wish<ResponseBody> = api.sendBookerRequest(body).call()

    /**
     * Builds the cache path from the last path segment of name only. For example,
     * "docs/../plan.pdf" becomes cacheDir/plan.pdf, while ".." would resolve outside cacheDir. In
     * that case require throws IllegalArgumentException.
     */
    private fun cacheFileFor(name: String): File {
        val baseDir = context.cacheDir.canonicalFile
        val target = File(context.cacheDir, File(name).name)
        require(target.canonicalFile.parentFile == baseDir) { "Invalid file name: $name" }
        return target
    }
}
