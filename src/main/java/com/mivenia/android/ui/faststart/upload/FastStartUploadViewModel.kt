/*
 * Turns user intents into dispatcher actions and dispatcher results back into changes on one
 * shared view state, which is saved after every result. Intents are handled in uiScope coroutines,
 * and each result sets fields on mviViewState and picks its State. The upload file lives in
 * fileToUpload, set either by writing an image bitmap as a JPEG into the cache directory or by a
 * PDF result carrying a file. An UploadFile intent reads that field, so one of those results must
 * arrive first. After an upload, the first form found in the response is kept and parsed for
 * passing on.
 */
package com.mivenia.android.ui.faststart.upload

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.mivenia.android.TrackViaApplication
import com.mivenia.android.lib_base_data.ext.getAppContext
import com.mivenia.android.lib_base_data.faststart.UploadResponse
import com.mivenia.android.lib_base_data.persistence.model.form.Form
import com.mivenia.android.lib_base_ui.mvi.BaseMviLiveDataViewModel
import com.mivenia.android.ui.faststart.loading.FastStartLoadingType
import com.mivenia.android.ui.faststart.FormJsonReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import kotlinx.coroutines.launch

class FastStartUploadViewModel @AssistedInject constructor(
  app: TrackViaApplication,
  override val dispatcher: FastStartUploadDispatcher,
  val gson: Gson,
  @Assisted savedStateHandle: SavedStateHandle,
) : BaseMviLiveDataViewModel<FastStartUploadResult, FastStartUploadAction, FastStartUploadViewState, FastStartUploadIntent>
  (dispatcher, savedStateHandle, app) {
  @AssistedInject.Factory
  interface Factory {
    fun create(savedStateHandle: SavedStateHandle): FastStartUploadViewModel
  }

  /**
   * Must be assigned before an UploadFile intent is handled, since reading an unassigned lateinit
   * property throws.
   */
  lateinit var fileToUpload: File
  override val viewStateKey = "FastStartUploadViewState"

  override val mviViewState = FastStartUploadViewState()

  /**
   * The form is picked before the response and the completed state are stored, so the state saved
   * after this result carries all three together.
   */
  private fun handleUploadCompleted(complete: FastStartUploadResult.UploadComplete) {
    handleUploadResponse(complete.response)
    mviViewState.response = complete.response
    mviViewState.state = FastStartUploadViewState.State.UploadFileCompleted
  }

  // Picks the first form of the response, unless a form is already selected
  private fun handleUploadResponse(response: UploadResponse?) {
    // The return inside the inner loop is a non-local return from the inline forEach lambdas and
    // ends the whole method. For tables [A with no forms, B with forms f1, f2], f1 is picked.
    response?.tables?.forEach {
      it.forms?.forEach {
        if (mviViewState.form == null) {
          mviViewState.form = it
          // The form is serialized to JSON and parsed again by FormJsonReader. A null parse result
          // is replaced by an empty Form, so formToBePassed is never null once a form is picked.
          mviViewState.formToBePassed = FormJsonReader.parseFormJson(gson.toJson(it), gson)
          if ((mviViewState.formToBePassed) == null)
            mviViewState.formToBePassed = Form()
          return
        }
      }
      // Reached only when a form was already set before this call, and it stops the scan at the
      // first table.
      if (mviViewState.form != null) return
    }
  }

  private fun loadThumbnail(state: FastStartUploadViewState, bitmap: Bitmap?) {
    state.imageLoaded = true
    state.thumbnail = bitmap
    state.state = FastStartUploadViewState.State.Thumbnail
  }

  private fun processConnection(type: FastStartLoadingType) {
    mviViewState.loadingType = type
    // Other connection types record the loading type; a connection that is back leaves the
    // NoConnection state, and any other state is kept.
    if (type == FastStartLoadingType.NoConnection) {
      mviViewState.state = FastStartUploadViewState.State.NoConnection

    } else if (mviViewState.state == FastStartUploadViewState.State.NoConnection) {
      mviViewState.state = FastStartUploadViewState.State.None
    }


  }

  private fun processError(state: FastStartUploadViewState, it: String?) {
    state.error = it
    state.state = FastStartUploadViewState.State.Error
  }

  private fun processLoading(it: FastStartLoadingType) {
    mviViewState.loadingType = it
    mviViewState.state = FastStartUploadViewState.State.UploadingFile

  }

  /**
   * A null file leaves any earlier fileToUpload in place while the thumbnail is still shown.
   */
  private fun processPDFThumbnail(state: FastStartUploadViewState, so: File?, thumb: Bitmap?) {
    state.imageLoaded = true
    state.thumbnail = thumb
    state.state = FastStartUploadViewState.State.Thumbnail
    if (so != null)
      fileToUpload = so
  }

  private fun processThumbnail(state: FastStartUploadViewState, bitmap: Bitmap?) {
    // runCatching here is the stdlib extension, so the block runs at once on the calling thread
    // with backgroundScope only as its receiver. Anything thrown past the inner handlers is caught
    // and its Result discarded.
    backgroundScope.runCatching {
      var fos: FileOutputStream? = null
      var written: File? = null
      try {
        val file =
          File(getAppContext().cacheDir, "image-" + Date().time + ".jpeg")
        file.createNewFile()
        fos = FileOutputStream(file)
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Quality 10 on the 0–100 scale. With a null bitmap nothing is compressed, an empty file
        // is written, and it still becomes fileToUpload with a null thumbnail.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream)
        fos.write(byteArrayOutputStream.toByteArray())
        written = file
      } catch (e: Exception) {
        e.printStackTrace()
        processError(state, e.message)
      } finally {
        fos?.let {
          try {
            fos.flush()
            fos.close()
            // fileToUpload and the thumbnail state are set only if the file was written, flushed
            // and closed without error. A failure sets the error state instead.
            written?.let { file ->
              fileToUpload = file
              loadThumbnail(state, bitmap)
            }
          } catch (e: Exception) {
            e.printStackTrace()
            processError(state, e.message)
          }
        }
      }
    }
  }

  /**
   * Each result type maps to one handler that changes the state, and the state is then saved
   * whatever the type.
   */
  override fun onDispatcherResult(result: FastStartUploadResult) {
    when (result) {
      is FastStartUploadResult.ShowingFileChooser -> {
        processFileChooser(mviViewState)
      }
      is FastStartUploadResult.ClosedComplete -> {
        processClose(mviViewState)
      }
      is FastStartUploadResult.ShowingThumbnail -> {
        processThumbnail(mviViewState, result.bitmap)

      }
      is FastStartUploadResult.ErrorCreatingThumbnail -> processError(
        mviViewState,
        result.error
      )
      is FastStartUploadResult.ErrorGettingPDF -> processError(mviViewState, result.error)
      is FastStartUploadResult.ShowingCamera -> processCamera(mviViewState)
      is FastStartUploadResult.ShowingPDF -> processPDF(mviViewState)
      is FastStartUploadResult.GettingPDF -> processPDFThumbnail(
        mviViewState,
        result.pdf,
        result.bitmap
      )
      is FastStartUploadResult.CheckingConnection -> processConnection(result.loadingType)
      is FastStartUploadResult.UploadingFile -> processLoading(result.loadingType)
      is FastStartUploadResult.UploadComplete -> handleUploadCompleted(result)

    }
    // The save runs as a coroutine in uiScope after the handler has already changed mviViewState.
    uiScope.launch {
      saveUiState(mviViewState)
    }
  }

  /**
   * Each intent becomes exactly one dispatcher action, sent from a uiScope coroutine.
   */
  override fun onIntent(intent: FastStartUploadIntent) {
    uiScope.launch {
      when (intent) {
        is FastStartUploadIntent.GetImage -> {
          dispatcher.dispatchAction(FastStartUploadAction.ShowFileChooser)
        }

        is FastStartUploadIntent.Close -> {
          dispatcher.dispatchAction(FastStartUploadAction.Close)
        }
        is FastStartUploadIntent.Thumbnail -> {
          dispatcher.dispatchAction(FastStartUploadAction.CreateThumbnail(intent.uri, intent.data))
        }
        is FastStartUploadIntent.TakePicture -> {
          dispatcher.dispatchAction(FastStartUploadAction.ShowCamera)
        }
        is FastStartUploadIntent.GetPDF -> {
          dispatcher.dispatchAction(FastStartUploadAction.ShowPDF)

        }
        is FastStartUploadIntent.CreatePDF -> {
          // Loading is set and saved before the action is dispatched, so the saved state shows
          // loading while the PDF is being made.
          mviViewState.state = FastStartUploadViewState.State.Loading
          saveUiState(mviViewState)
          dispatcher.dispatchAction(FastStartUploadAction.CreatePDF(intent.uri))

        }
        is FastStartUploadIntent.UploadFile -> {
          // fileToUpload is read when the intent is handled, so the latest thumbnail or PDF result
          // decides which file is sent.
          dispatcher.dispatchAction(FastStartUploadAction.UploadFile(fileToUpload))

        }
        is FastStartUploadIntent.CheckConnection -> {
          dispatcher.dispatchAction(FastStartUploadAction.CheckConnection)
        }

      }
    }

  }

  private fun processCamera(state: FastStartUploadViewState) {
    state.state = FastStartUploadViewState.State.Camera
  }

  private fun processClose(state: FastStartUploadViewState) {
    state.state = FastStartUploadViewState.State.Close
  }

  private fun processFileChooser(state: FastStartUploadViewState) {
    state.state = FastStartUploadViewState.State.FileChoosser
  }

  private fun processPDF(state: FastStartUploadViewState) {
    state.state = FastStartUploadViewState.State.PDF
  }
}
