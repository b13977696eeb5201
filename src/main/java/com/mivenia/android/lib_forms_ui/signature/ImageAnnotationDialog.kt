/*
 * Lets the user draw over an image file and hands the drawn bitmap back to a form. newInstance
 * stores the file and FormElement in the arguments, and onCreate reads them back. onCreate also
 * takes the parent fragment as the save callback if none was given. onCreateView binds the views,
 * then onViewCreated starts the Glide load, and the picker and buttons are wired only once the
 * bitmap arrives. The activity is held in portrait between onResume and onPause.
 */
package com.mivenia.android.lib_forms_ui.signature

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import android.widget.Space
import butterknife.BindColor
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement
import com.mivenia.android.lib_base_data.util.ResourceUtils
import com.mivenia.android.lib_base_ui.util.createSpace
import com.mivenia.android.lib_base_ui.widgets.ColorPickerRadioButton
import com.mivenia.android.lib_forms_ui.R
import com.mivenia.android.lib_forms_ui.R2
import java.io.File

/**
 * Dialog that shows an image on a DrawingBoard for annotating it, with a color picker
 * and buttons to keep the original, erase the drawing or save the annotated image.
 */
class ImageAnnotationDialog : BaseImageEditDialog() {

    /**
     * ButterKnife fills these in onCreateView, so they read 0 before then. Each color tints its
     * picker button and is also the value sent to drawingBoard.colorChanged.
     */
    @JvmField @BindColor(R2.color.common_white) var white: Int = 0
    @JvmField @BindColor(R2.color.common_yellow) var yellow: Int = 0
    @JvmField @BindColor(R2.color.common_black) var black: Int = 0

    /**
     * These are lateinit, so reading any of them before ButterKnife.bind runs in onCreateView
     * throws.
     */
    @BindView(R2.id.drawingBoard) internal lateinit var drawingBoard: DrawingBoard
    @BindView(R2.id.colorPicker) lateinit internal var colorPicker: RadioGroup
    @BindView(R2.id.buttonKeepOriginal) internal lateinit var buttonKeepOriginal: Button
    @BindView(R2.id.buttonEraseAll) internal lateinit var buttonEraseAll: Button
    @BindView(R2.id.buttonSaveAndNew) internal lateinit var buttonSaveAndNew: Button
    @BindString(R2.string.screen_name) internal lateinit var screenName: String

    /**
     * Assigned in onCreate from the arguments written by newInstance.
     */
    private lateinit var mImageFile: File
    private lateinit var mFormElement: FormElement
    /**
     * When this is non-null, saving goes through it; when it is null, saving falls back to
     * mCallback.
     */
    private var formFragmentCallback: BaseImageEditDialog.SaveNewImageCallback? = null

    // Creates a new spacer for the color picker on every call
    private val space: () -> Space = {
        createSpace(context, RadioGroup.LayoutParams(ResourceUtils.toPixel(10), 0))
    }

    companion object {

        val TAG = "EditImageDialog"
        /**
         * These keys join newInstance, which writes the two Serializable values, with onCreate,
         * which casts them back.
         */
        const val ARG_IMAGE_FILE = "imageFile"
        const val ARG_FORM_ELEMENT = "formElement"

        fun newInstance(imageFile: File,
                        formElement: FormElement,
                        callback: BaseImageEditDialog.SaveNewImageCallback? = null): ImageAnnotationDialog {
            val dialog = ImageAnnotationDialog()
            // The callback lives only in this field and not in the arguments, so a dialog the
            // system recreates takes its parent fragment instead, or else saves through mCallback.
            dialog.formFragmentCallback = callback

            // The arguments Bundle outlives a recreated dialog, unlike the callback field.
            val args = Bundle()
            args.putSerializable(ARG_IMAGE_FILE, imageFile)
            args.putSerializable(ARG_FORM_ELEMENT, formElement)
            dialog.arguments = args

            return dialog
        }
    }

    /**
     * No listener exists until onResourceReady, so the buttons do nothing and the picker stays
     * empty while the image loads. DiskCacheStrategy.ALL keeps both the source data and the
     * decoded result on disk.
     */
    private fun fetchImageAsBitmap() {
        Glide.with(this).asBitmap().dontAnimate().run {
            load(Uri.fromFile(mImageFile))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(object : CustomTarget<Bitmap>() {
                        // Left empty because this target keeps no reference of its own to the
                        // bitmap.
                        override fun onLoadCleared(placeholder: Drawable?) { }
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // Pass bitmap into DrawingBoard view to display
                            drawingBoard.setImageBitmap(resource)
                            // initialize our color picker widget
                            initColorPicker()

                            // Lastly, setup handlers for our buttons
                            buttonKeepOriginal.setOnClickListener { dismiss() }
                            buttonEraseAll.setOnClickListener { drawingBoard.clear() }
                            // onSaveNewImage returns Unit, so the elvis branch runs only when
                            // formFragmentCallback is null. Both paths get the same FormElement
                            // and a bitmap taken from drawingBoard at the time of the click, and
                            // the dialog is then dismissed.
                            buttonSaveAndNew.setOnClickListener {
                                formFragmentCallback?.run {
                                    onSaveNewImage(mFormElement, drawingBoard.getBitmap())
                                } ?: run {
                                    mCallback.onSaveNewImage(mFormElement, drawingBoard.getBitmap())
                                }
                                dismiss()
                            }
                        }
                    })
        }
    }

    /**
     * Adds yellow, spacer, white, spacer, black to the group. Each spacer is a new view from
     * space(), because a single view can have only one parent. The listener is set before
     * check(yellow), so the default also reaches drawingBoard.colorChanged.
     */
    private fun initColorPicker(): RadioGroup {
        return colorPicker.apply {
            addView(ColorPickerRadioButton(context, yellow, R.id.yellow_button))
            addView(space())
            addView(ColorPickerRadioButton(context, white, R.id.white_button))
            addView(space())
            addView(ColorPickerRadioButton(context, black, R.id.black_button))
            // A checkedId that matches no button leaves the drawing color as it was, for example
            // -1 after the group is cleared.
            setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == R.id.yellow_button) {
                    drawingBoard.colorChanged(yellow)
                } else if (checkedId == R.id.white_button) {
                    drawingBoard.colorChanged(white)
                } else if (checkedId == R.id.black_button) {
                    drawingBoard.colorChanged(black)
                }
            }

            // Default this to yellow
            check(R.id.yellow_button)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments, both lateinit fields stay unset.
        arguments?.let { args ->
            //Get the file and store it locally
            mImageFile = args.getSerializable(ARG_IMAGE_FILE) as File

            mFormElement = args.getSerializable(ARG_FORM_ELEMENT) as FormElement
        }

        // A dialog the system recreates has lost the callback given to newInstance; the fragment
        // that showed it is that callback again.
        if (formFragmentCallback == null) formFragmentCallback = parentFragment as? BaseImageEditDialog.SaveNewImageCallback

        // setStyle has effect only before the dialog is created, which is why it is called here
        // rather than later.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the DialogFragment adds the returned view itself.
        val rootView = inflater.inflate(R.layout.fragment_edit_image, container, false)
        ButterKnife.bind(this, rootView)
        return rootView
    }

    /**
     * FULL_SENSOR does not restore the orientation the activity had before. It lets the sensor
     * pick any orientation.
     */
    override fun onPause() {
        super.onPause()
        //Let the sensor decide the orientation again
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    /**
     * Paired with onPause, so portrait is forced only while this dialog is resumed.
     */
    override fun onResume() {
        super.onResume()
        //Override device default
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }


    /**
     * The views are already bound at this point, which the load needs because its target writes
     * into drawingBoard.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fetchImageAsBitmap()
    }

}
