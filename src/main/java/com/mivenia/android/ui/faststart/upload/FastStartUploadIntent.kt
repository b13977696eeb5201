/*
 * Lists the events the fast-start upload screen sends into its MVI flow. The set is sealed, so a
 * when over it can cover every case exhaustively.
 */
package com.mivenia.android.ui.faststart.upload

import android.net.Uri
import com.mivenia.android.lib_base_ui.mvi.MviIntent

sealed class FastStartUploadIntent : MviIntent {

  object UploadFile : FastStartUploadIntent()

  object CheckConnection : FastStartUploadIntent()

  object TakePicture : FastStartUploadIntent()

  object GetImage : FastStartUploadIntent()

  object GetPDF : FastStartUploadIntent()

  data class CreatePDF(val uri: Uri? = null): FastStartUploadIntent()

  data class Thumbnail(val uri: Uri? = null, val data: Uri? = null) : FastStartUploadIntent()

  object Close : FastStartUploadIntent()
}
