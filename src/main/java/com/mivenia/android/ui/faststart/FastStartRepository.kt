/*
 * Uploads a fast start form file as a multipart request. uploadForm wraps the file as a single
 * part, sends it through the service, and awaits the call to return the UploadResponse.
 */
package com.mivenia.android.ui.faststart

import com.mivenia.android.lib_base_data.faststart.UploadResponse
import com.mivenia.android.lib_base_data.network.TrackViaService
import com.mivenia.android.lib_base_data.network.data.XVDataService
import com.mivenia.android.utils.await
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class FastStartRepository @Inject constructor(
    private val trackViaService: TrackViaService,
    private val xvDataService: XVDataService,
) {

    suspend fun uploadForm(file: File): UploadResponse {
        // create RequestBody instance from file
        val requestFile: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

        // The part goes under the field name "file", with the file's own name as its filename; the
        // file's bytes form the part body.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

        return trackViaService.uploadFastStartForm(body).await()
    }
}
