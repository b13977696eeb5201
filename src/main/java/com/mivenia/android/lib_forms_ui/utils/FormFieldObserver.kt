package com.mivenia.android.lib_forms_ui.utils

import android.view.View
import android.widget.ImageView

import androidx.annotation.IntDef

import com.mivenia.android.lib_base_data.network.request.RecordDataFile
import com.mivenia.android.lib_base_data.persistence.model.form.Form
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record
import com.mivenia.android.lib_base_ui.widgets.ClearableEditText

abstract class FormFieldObserver {

    /**
     * The two sets reuse the same numbers: 0 is both CAMERA and RECORDING, 1 is GALLERY and
     * SDCARD, 2 is GOOGLE_DRIVE and SIGNATURE, 3 is DROPBOX and DRAW. A type value only has
     * meaning together with the callback that received it.
     */
    companion object {
        const val CAMERA = 0
        const val RECORDING = 0
        const val GALLERY = 1
        const val SDCARD = 1
        const val DROPBOX = 3
        const val GOOGLE_DRIVE = 2
        const val SIGNATURE = 2
        const val DRAW = 3

        /**
         * RECORDING and CAMERA share 0, so either one passes this check.
         */
        @IntDef(RECORDING, GALLERY, SIGNATURE, DRAW)
        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER)
        annotation class ImageSource

        /**
         * The file sources cover only 1 to 3, so 0 is not a valid file source.
         */
        @IntDef(SDCARD, DROPBOX, GOOGLE_DRIVE)
        @Retention(AnnotationRetention.SOURCE)
        annotation class FileSource
    }

    /**
     * This method will be invoked, when a form field's image source is clicked.
     *
     * @param field     field's element.
     * @param type      field's input type.
     * @param imageView field's image view where the picture will be received.
     */
    open fun onImageFieldClicked(field: FormElement, @ImageSource type: Int, imageView: ImageView) {}

    /**
     * This method will be invoked, when a form field's file source is clicked.
     *
     * @param field field's element.
     * @param type  field's input type.
     * @param view  field's view.
     */
    open fun onFileFieldClicked(field: FormElement, @FileSource type: Int, view: View) {}


    /**
     * This method will be invoked, when a barcode scanner button is pressed inside the text field.
     *
     * @param field     field's element.
     * @param textField text field which received scanned input.
     */
    open fun shouldScanBarcode(field: FormElement, textField: ClearableEditText) {}

    /**
     * This method will be invoked, when the form should be saved with the given record and files.
     */
    open fun shouldSaveForm(form: Form, r: Record, files: List<RecordDataFile>) {}

    /**
     * Like the other callbacks here, the default body does nothing.
     */
    open fun onInvalidated() {}
}
