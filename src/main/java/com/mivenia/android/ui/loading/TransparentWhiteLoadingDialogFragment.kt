package com.mivenia.android.ui.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.mivenia.android.databinding.FragmentTransparentWhiteLoadingBinding

/**
 * Full-screen loading dialog over a translucent white background, shown by the fast start screens
 * while a request runs.
 */
class TransparentWhiteLoadingDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentTransparentWhiteLoadingBinding.inflate(inflater, container, false).root

    companion object {
        fun newInstance() = TransparentWhiteLoadingDialogFragment()
    }
}
