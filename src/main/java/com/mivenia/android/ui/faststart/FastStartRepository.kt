package com.mivenia.android.ui.faststart

import com.mivenia.android.lib_base_data.faststart.UploadResponse
import com.mivenia.android.lib_base_data.network.TrackViaService
import com.mivenia.android.lib_base_data.network.data.XVDataService
import com.mivenia.android.utils.await
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class FastStartRepository @Inject constructor(
    private val trackViaService: TrackViaService,
    private val xvDataService: XVDataService,
) {

    /**
     * Sends the file as a multipart part named "file" with its original file name, suspending
     * until the service call completes.
     */
    suspend fun uploadForm(file: File): UploadResponse {
        // create RequestBody instance from file
        val requestFile: RequestBody = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            file,
        )

        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

        return trackViaService.uploadFastStartForm(body).await()
    }
}
