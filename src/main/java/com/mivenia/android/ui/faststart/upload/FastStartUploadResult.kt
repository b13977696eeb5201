/*
 * Defines the closed set of MviResult outcomes for the fast-start upload flow. Data cases carry a
 * file, bitmap, loading type, error text or upload response; object cases carry nothing.
 */
package com.mivenia.android.ui.faststart.upload

import android.graphics.Bitmap

import com.mivenia.android.lib_base_data.faststart.UploadResponse
import com.mivenia.android.lib_base_ui.mvi.MviResult
import com.mivenia.android.ui.faststart.loading.FastStartLoadingType

import java.io.File

sealed class FastStartUploadResult : MviResult {

    /**
     * Both the PDF and its bitmap may be null, so consumers must handle either one missing.
     */
    data class GettingPDF(
        val pdf: File?,
        val bitmap: Bitmap?
    ) : FastStartUploadResult()

    data class CheckingConnection(
        val loadingType: FastStartLoadingType
    ) : FastStartUploadResult()

    data class UploadingFile(
        val loadingType: FastStartLoadingType
    ) : FastStartUploadResult()

    data class ShowingThumbnail(
        val bitmap: Bitmap?
    ) : FastStartUploadResult()

    /**
     * The error defaults to null, so this can be built with no argument, unlike ErrorGettingPDF.
     */
    data class ErrorCreatingThumbnail(
        val error: String? = null
    ) : FastStartUploadResult()

    data class ErrorGettingPDF(
        val error: String
    ) : FastStartUploadResult()

    data class UploadComplete(
        val response: UploadResponse?
    ) : FastStartUploadResult()

    /**
     * Payload-free cases are singletons, so every use shares one instance.
     */
    object ShowingFileChooser : FastStartUploadResult()

    object ShowingCamera : FastStartUploadResult()

    object ShowingPDF : FastStartUploadResult()

    object ClosedComplete : FastStartUploadResult()
}
