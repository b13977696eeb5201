/*
 * Shows a bottom sheet that offers up to three image sources, picked by the integers in its
 * arguments, and reports which one was tapped. newInstance attaches the bundle and an interactor.
 * onViewCreated then binds the views, reads the bundle and reveals one row for each listed
 * integer. A tap passes the chosen integer and the form element's id to the interactor, if one is
 * set, and then closes the sheet.
 */
package com.mivenia.android.lib_forms_ui.fields

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement
import com.mivenia.android.lib_base_ui.ext.show
import com.mivenia.android.lib_forms_ui.R
import com.mivenia.android.lib_forms_ui.databinding.ImageFieldBottomSheetDialogFragmentBinding
import com.mivenia.android.lib_forms_ui.interfaces.DialogFragmentInteractor

class ImageFieldBottomSheetDialogFragment: BottomSheetDialogFragment() {

    /**
     * Read from the arguments in onViewCreated; only its formElementId is used, and it is sent
     * with each reported choice.
     */
    private lateinit var formElement: FormElement
    private lateinit var imageFieldBottomSheetDialogFragmentDismissInteractor: DialogFragmentInteractor.ImageFieldBottomSheetDialogFragmentInteractor
    /**
     * Integers 0, 1 and 2 each reveal one row and other values match no branch; the divider rules
     * depend on which values are present, not on their order in the list.
     */
    private lateinit var imageSourceVisibleMoffs: List<Int>

    private lateinit var binding: ImageFieldBottomSheetDialogFragmentBinding
    private lateinit var cameraTextView: TextView
    private lateinit var photoAlbumTextView: TextView
    private lateinit var signatureTextView: TextView
    private lateinit var topDividerView: View
    private lateinit var bottomDividerView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
        // A sheet the system recreates has lost the interactor given to newInstance; the fragment
        // that showed it is that interactor again.
        if (!::imageFieldBottomSheetDialogFragmentDismissInteractor.isInitialized) {
            (parentFragment as? DialogFragmentInteractor.ImageFieldBottomSheetDialogFragmentInteractor)?.let { imageFieldBottomSheetDialogFragmentDismissInteractor = it }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ImageFieldBottomSheetDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the views must be bound and the list read before
        // displayVisibleMoffOptions uses them, and arguments must be set, or the lateinit list is
        // still unset when it is read.
        initViews()
        extractBundleArgs()
        displayVisibleMoffOptions()
    }

    private fun initViews(): ImageFieldBottomSheetDialogFragmentBinding {
        with(binding) {
            cameraTextView = imageFieldBottomSheetDialogFragmentCamera
            photoAlbumTextView = imageFieldBottomSheetDialogFragmentPhotoAlbum
            signatureTextView = imageFieldBottomSheetDialogFragmentSignature
            topDividerView = imageFieldBottomSheetDialogFragmentDividerViewTop
            bottomDividerView = imageFieldBottomSheetDialogFragmentDividerViewBottom
            return binding
        }
    }

    private fun extractBundleArgs(): Bundle? {
        val bundleArgs = arguments
        bundleArgs?.also {
            formElement = it.getSerializable("formElement") as FormElement
            imageSourceVisibleMoffs = it.getIntegerArrayList("image_source_moffs") as List<Int>
        }

        return bundleArgs
    }

    /**
     * Rows are only ever shown here, never hidden, so a row that is not listed keeps whatever
     * visibility the layout gives it.
     */
    private fun displayVisibleMoffOptions() {
        imageSourceVisibleMoffs.forEach { moff ->
            when (moff) {
                0 -> { // Camera
                    cameraTextView.apply {
                        setOnClickListener {
                            dismissAction(0)
                        }

                        show(true)
                    }

                    // With camera listed, the top divider shows whenever any other value is listed
                    // too: [0,1] or [0,2] shows it, while [0] alone hides it.
                    topDividerView.show(imageSourceVisibleMoffs.size > 1)
                }
                1 -> { // Photo album
                    photoAlbumTextView.apply {
                        setOnClickListener {
                            dismissAction(1)
                        }

                        show(true)
                    }

                    // This divider is shown only when both 1 and 2 are listed, since it separates
                    // those rows; with [0,2] this branch never runs, so the bottom divider keeps
                    // its layout visibility.
                    bottomDividerView.show(imageSourceVisibleMoffs.contains(2))
                }
                2 -> { // Signature
                    signatureTextView.apply {
                        setOnClickListener {
                            dismissAction(2)
                        }

                        show(true)
                    }
                }
            }
        }
    }

    private fun dismissAction(pos: Int) {
        if (::imageFieldBottomSheetDialogFragmentDismissInteractor.isInitialized) {
            // The element id is widened to Long for the callback, next to the tapped integer.
            imageFieldBottomSheetDialogFragmentDismissInteractor.onImageFieldBottomSheetDialogFragmentDismiss(pos, formElement.formElementId.toLong())
        }
        // The sheet closes even when no interactor is set, in which case the tap is not reported.
        dismiss()
    }

    companion object {
        /**
         * The bundle must hold a serializable "formElement" and an integer list
         * "image_source_moffs". The interactor is set on the instance, not stored in the bundle;
         * a recreated sheet takes its parent fragment instead.
         */
        fun newInstance(bundle: Bundle, dialogFragmentInteractor: DialogFragmentInteractor.ImageFieldBottomSheetDialogFragmentInteractor): ImageFieldBottomSheetDialogFragment {
            val fragment = ImageFieldBottomSheetDialogFragment()
            fragment.imageFieldBottomSheetDialogFragmentDismissInteractor = dialogFragmentInteractor
            fragment.arguments = bundle
            return fragment
        }
    }
}
