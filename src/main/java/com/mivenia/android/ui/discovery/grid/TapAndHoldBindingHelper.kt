package com.mivenia.android.ui.discovery.grid

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.BindingAdapter

import com.mivenia.android.lib_base_ui.ext.setMargins

/**
 * Custom binding adapters used for [TapAndHoldDialogFragment]
 */
@StabilityInferred(parameters = 0)
class TapAndHoldBindingHelper {

    companion object {
        /**
         * Sets the bottom margin of the view, the other margins are reset to 0
         */
        @JvmStatic
        @BindingAdapter(value = ["bottomMargin"], requireAll = true)
        fun setBottomMargin(view: View, pixels: Int) {
            // Only the bottom margin is kept, so a margin set in XML on any other side is lost
            // once this adapter runs.
            view.setMargins(0, 0, 0, pixels)
        }

        /**
         * Sets the view width
         */
        @JvmStatic
        @BindingAdapter(value = ["viewWidth"], requireAll = true)
        fun setWidth(view: View, width: Int) {
            // Mutates the existing layout params in place, so the view must already have params
            // from inflation; the new width shows only after the next layout pass.
            view.layoutParams.width = width
        }

        /**
         * Sets the view height
         */
        @JvmStatic
        @BindingAdapter(value = ["viewHeight"], requireAll = true)
        fun setHeight(view: View, height: Int) {
            view.layoutParams.height = height
        }

        /**
         * Sets the view X property
         */
        @JvmStatic
        @BindingAdapter(value = ["pointX"], requireAll = true)
        fun setX(view: View, pixels: Float) {
            // View.x is the left edge plus translationX, so this changes translationX and leaves
            // the layout position as it is.
            view.x = pixels
        }

        /**
         * Sets the view Y property
         */
        @JvmStatic
        @BindingAdapter(value = ["pointY"], requireAll = true)
        fun setY(view: View, pixels: Float) {
            view.y = pixels
        }
    }

}
