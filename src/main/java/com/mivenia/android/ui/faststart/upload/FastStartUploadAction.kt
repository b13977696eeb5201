/*
 * Lists the actions the fast-start upload flow can dispatch: singletons for actions without
 * arguments and data classes for those that carry a file or URIs.
 */
package com.mivenia.android.ui.faststart.upload

import android.net.Uri
import com.mivenia.android.lib_base_ui.mvi.MviAction
import java.io.File

sealed class FastStartUploadAction : MviAction {
    object Close : FastStartUploadAction()
    object ShowFileChooser : FastStartUploadAction()
    object ShowCamera : FastStartUploadAction()
    object ShowPDF : FastStartUploadAction()

    data class UploadFile(val file: File) : FastStartUploadAction()

    /**
     * Both URIs default to null, so either one can be given alone.
     */
    data class CreateThumbnail(
        val uri: Uri? = null,
        val data: Uri? = null
    ) : FastStartUploadAction()
    data class CreatePDF(val uri: Uri?) : FastStartUploadAction()

    object CheckConnection : FastStartUploadAction()
}
