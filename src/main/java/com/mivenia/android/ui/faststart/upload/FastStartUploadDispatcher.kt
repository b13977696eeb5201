/*
 * Turns upload-screen actions into results posted on one LiveData that the screen observes. Simple
 * navigation actions post a fixed result at once. Image and PDF actions first copy the picked
 * content into the app cache through createFile, then decode or render it into a bitmap. Upload
 * and connection actions check the network before posting a loading state and, for uploads, the
 * repository's answer. Every path ends in a FastStartUploadResult posted from dispatchAction or
 * its helpers.
 */
package com.mivenia.android.ui.faststart.upload

import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns

import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import com.mivenia.android.lib_base_data.ext.getAppContext
import com.mivenia.android.lib_base_data.ext.isNetworkConnected
import com.mivenia.android.lib_base_ui.mvi.BaseMviLiveDataDispatcher
import com.mivenia.android.ui.faststart.FastStartRepository
import com.mivenia.android.ui.faststart.loading.FastStartLoadingType.LoadingForm
import com.mivenia.android.ui.faststart.loading.FastStartLoadingType.NoConnection
import com.mivenia.android.ui.faststart.upload.FastStartUploadAction.*
import com.mivenia.android.ui.faststart.upload.FastStartUploadResult.*

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import javax.inject.Inject

class FastStartUploadDispatcher @Inject constructor(
    private val repository: FastStartRepository
): BaseMviLiveDataDispatcher<FastStartUploadResult, FastStartUploadAction> {
    /**
     * Every write uses postValue, so results can come from any thread; values posted in quick
     * succession before the main thread runs may be merged so observers see only the last.
     */
    override val mviLiveDataResult = MutableLiveData<FastStartUploadResult>()

    /**
     * Only reports whether the network is up, as NoConnection or LoadingForm; nothing is loaded
     * here.
     */
    private fun checkConnection() {
        if (!getAppContext().isNetworkConnected()) {
            mviLiveDataResult.postValue(CheckingConnection(NoConnection))
        } else {
            mviLiveDataResult.postValue(CheckingConnection(LoadingForm))
        }
    }

    // Copies the content behind the uri into the cache dir and hands the copy on; any failure yields errorState.
    private fun createFile(uri: Uri, errorState: FastStartUploadResult, onFileCreated: (file: File) -> FastStartUploadResult) : FastStartUploadResult {
        var inputStream : InputStream? = null
        var cursor : Cursor? = null
        try {
            inputStream = getAppContext().contentResolver.openInputStream(uri)
            cursor = getAppContext().contentResolver.query(uri, null, null, null, null)
            // A null cursor, an empty cursor or a null input stream skips the copy and ends at the
            // final errorState return.
            cursor?.use {
                val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (it.moveToFirst()){
                    val name = it.getString(nameIndex)
                    if(inputStream != null) {
                        val cacheDir = getAppContext().cacheDir
                        // File(name).name keeps only the last path segment of the display name, so
                        // separators in it cannot pick a subfolder.
                        val file = File(cacheDir, File(name).name)
                        // The canonical path must lie strictly inside the cache dir; a name such
                        // as ".." resolves to the cache dir itself or its parent and is rejected.
                        if (!file.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                            return errorState
                        }
                        FileOutputStream(file).use { output -> inputStream.copyTo(output)}
                        return onFileCreated(file)
                    }
                }

            }
        } catch (e: Exception) {
            return errorState
        } finally {
            inputStream?.close()
            cursor?.close()
        }
        return errorState
    }

    /**
     * Used when the action carries no uri: the bitmap is rotated 90 degrees and then scaled so its
     * longer side is 1024.
     */
    private fun createPicture(imageUri: Uri?) : FastStartUploadResult {
        return if (imageUri != null) {
            try {
                val bmap = MediaStore.Images.Media.getBitmap(getAppContext().contentResolver, imageUri)
                val newbit = TransformationUtils.rotateImage(bmap, 90)
                if (newbit == null) {
                    ErrorCreatingThumbnail()
                } else {
                    ShowingThumbnail(getResizedBitmap(newbit, 1024))
                }
            } catch (e: Exception) {
                ErrorCreatingThumbnail("Error extracting thumbnail")
            }
        } else {
            ErrorCreatingThumbnail("Error extracting thumbnail")
        }
    }

    /**
     * The copied file is decoded as-is, with no rotation or resizing, unlike createPicture.
     */
    private fun createThumbnail(uri: Uri) : FastStartUploadResult {
        return createFile(uri, ErrorCreatingThumbnail("Error extracting thumbnail")) { file ->
            val displayImage = BitmapFactory.decodeFile(file.absolutePath)
            ShowingThumbnail(displayImage)
        }
    }

    /**
     * Re-opens the original uri for reading and renders page 0 at its size in points; the rendered
     * page is then written as PNG over the cached copy that createFile made.
     */
    private fun getBitmapFromPDF(uri: Uri, file: File) : FastStartUploadResult {
        val pdfiumCore = PdfiumCore( getAppContext())
        var fd: ParcelFileDescriptor? = null
        var doc: PdfDocument? = null
        try {
            fd = getAppContext().contentResolver.openFileDescriptor(uri, "r")
            doc = pdfiumCore.newDocument(fd)
            pdfiumCore.openPage(doc, 0)
            val width = pdfiumCore.getPageWidthPoint(doc, 0)
            val height = pdfiumCore.getPageHeightPoint(doc, 0)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            pdfiumCore.renderPageBitmap(doc, bitmap, 0, 0, 0, width, height)
            FileOutputStream(file).use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
            return ShowingThumbnail(bitmap)
        } catch(e: Exception) {
            // Any failure while opening, rendering or writing is reported with the exception's
            // message if it has one.
            return ErrorGettingPDF(e.localizedMessage ?: "Error extracting PDF Thumbnail")
        } finally {
            // The document is closed before its file descriptor, because it was built on that
            // descriptor.
            doc?.let { pdfiumCore.closeDocument(it) }
            fd?.close()
        }
    }

    private fun getPdf(uri: Uri?): FastStartUploadResult {
        return if (uri != null) {
            createFile(uri, ErrorGettingPDF("Error extracting thumbnail")) { file ->
                getBitmapFromPDF(uri, file)
            }
        } else {
            ErrorGettingPDF("Error extracting thumbnail")
        }
    }

    /**
     * Scales so the longer side equals maxSize and keeps the aspect ratio, enlarging small images
     * too. For 4000x3000 the ratio is 1.333, giving 1024x768. For 3000x4000 the ratio is 0.75,
     * giving 768x1024. A square image takes the else branch and becomes 1024x1024.
     */
    private fun getResizedBitmap(image: Bitmap, maxSize: Int): Bitmap {
        val width = image.width
        val height = image.height
        val bitmapRatio = width.toFloat() / height.toFloat()
        val widthResized : Int
        val heightResized: Int
        if (bitmapRatio > 1) {
            widthResized = maxSize
            heightResized = (widthResized / bitmapRatio).toInt()
        } else {
            heightResized = maxSize
            widthResized = (heightResized * bitmapRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, widthResized, heightResized, true)
    }

    /**
     * Suspends until the repository upload returns. LoadingForm is posted before the upload, and
     * UploadComplete carries the repository result unchanged.
     */
    private suspend fun uploadFile(file: File) {
        if (!getAppContext().isNetworkConnected()) {
            mviLiveDataResult.postValue(UploadingFile(NoConnection))
        } else {
            mviLiveDataResult.postValue(UploadingFile(LoadingForm))
            val result = repository.uploadForm(file)
            mviLiveDataResult.postValue(UploadComplete(result))
        }
    }

    override suspend fun dispatchAction(action: FastStartUploadAction) {
        when (action) {
            is ShowFileChooser -> { mviLiveDataResult.postValue(ShowingFileChooser) }
            is Close -> { mviLiveDataResult.postValue(ClosedComplete)}
            is ShowCamera -> { mviLiveDataResult.postValue(ShowingCamera) }
            is CreateThumbnail -> {
                // A uri takes priority and goes through the cache-copy path; only when it is null
                // is action.data used.
                action.uri?.let { uri ->
                    mviLiveDataResult.postValue(createThumbnail(uri))
                } ?: run {
                    mviLiveDataResult.postValue(createPicture(action.data))
                }
            }
            is CreatePDF -> { mviLiveDataResult.postValue(getPdf(action.uri))}
            is ShowPDF -> { mviLiveDataResult.postValue(ShowingPDF) }
            is UploadFile -> { uploadFile(action.file) }
            is CheckConnection -> { checkConnection() }
        }
    }
}
