/*
 * Presents a bottom sheet with three buttons and forwards each tap to a Listener that the host
 * supplies. onCreateView inflates the data-binding layout, onActivityCreated then wires the
 * buttons to onClick, and onDestroyView clears the binding, so the binding is usable only between
 * those calls. After the first layout pass, the sheet's container is resized once.
 */
package com.mivenia.android.ui.faststart.upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mivenia.android.R
import com.mivenia.android.databinding.FastStartBottomSheetBinding
import com.mivenia.android.utils.changeBottomSheetSize

class FastStartAddPhotoBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    private var _binding: FastStartBottomSheetBinding? = null
    /**
     * Throws if called before onCreateView or after onDestroyView, because the binding is null
     * outside that window.
     */
    private fun getBinding(): FastStartBottomSheetBinding {
        return _binding!!
    }

    /**
     * Must be assigned before any button is tapped, because reading an unset lateinit property
     * throws.
     */
    lateinit var listener: Listener

    interface Listener {
        fun onTakePhotoClicked()
        fun onCameraRollClicked()
        fun onOtherClicked()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onCreateView, so the binding is already inflated and each of the three
        // buttons gets this fragment as its click handler.
        _binding?.takePhotoButton?.setOnClickListener(this)
        _binding?.takeCameraRollButton?.setOnClickListener(this)
        _binding?.otherButton?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // A null view or an unmatched id falls through and does nothing.
        when (view?.id) {
            R.id.take_photo_button -> listener.onTakePhotoClicked()
            R.id.take_camera_roll_button -> listener.onCameraRollClicked()
            R.id.other_button -> listener.onOtherClicked()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fast_start_bottom_sheet,
            null,
            false
        )
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding keeps the fragment from holding on to the destroyed view
        // hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // gets called after layout has been done but before display
                // so the bottom sheet can be resized once
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // The cast relies on this fragment's dialog being a BottomSheetDialog, and
                // frameLayout is null if the container id is not found.
                val dialog = dialog as BottomSheetDialog
                val frameLayout = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                changeBottomSheetSize(context, activity, frameLayout)
            }
        })
    }

    companion object {

        fun newInstance(): FastStartAddPhotoBottomSheet {
            return FastStartAddPhotoBottomSheet()
        }
    }
}
