package com.mivenia.android.lib_base_ui.environmentDialog

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mivenia.android.lib_analytics.firebase.AuthenticationAnalytics
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository
import com.mivenia.android.lib_base_data.ext.getDimensionInt
import com.mivenia.android.lib_base_data.ext.getXVColor
import com.mivenia.android.lib_base_data.ext.isTablet
import com.mivenia.android.lib_base_data.network.ServiceEndpoint
import com.mivenia.android.lib_base_ui.R
import com.mivenia.android.lib_base_ui.databinding.DialogUserEnvironmentPickerBinding
import com.mivenia.android.lib_base_ui.ext.isLandscapeOrientation
import com.mivenia.android.lib_base_ui.injection.BaseUIInjector
import com.mivenia.android.lib_base_ui.util.getScreenWidthInPixels
import com.mivenia.android.lib_base_ui.util.getTTNormsRegular
import com.mivenia.android.lib_base_ui.util.ttNormsDemiBold
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Displays a dialog allowing the user to choose and update the base endpoint URL
 * to use for API interactions.
 *
 * Binds a ViewModel to hold the currently configured endpoint and preview of a
 * modified endpoint domain.  The chosen endpoint is passed to the
 * [EnvironmentPickerCallback] when the user confirms the dialog.
 */
class EnvironmentPickerDialogFragment : DialogFragment() {

    @Inject lateinit var apiEndpoint: ServiceEndpoint
    @Inject lateinit var firebaseAnalyticsRepository: FirebaseAnalyticsRepository
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var dataBinding: DialogUserEnvironmentPickerBinding
    private lateinit var environmentPickerCallback: EnvironmentPickerCallback
    private lateinit var viewModel: EnvironmentPickerDialogFragmentViewModel

    interface EnvironmentPickerCallback {
        fun onEnvironmentPickerDismiss(url: String?)
    }

    companion object {
        fun newInstance(environmentPickerCallback: EnvironmentPickerCallback) =
                EnvironmentPickerDialogFragment().apply {
                    // newInstance sets the callback; it is not kept in the arguments bundle, so a
                    // recreated dialog looks for one on its parent fragment or activity when
                    // attached.
                    this.environmentPickerCallback = environmentPickerCallback
                }
    }

    /**
     * Configure either the positive (confirm) or negative (close) button behavior.
     */
    private fun initButtons() {
        with(dataBinding) {
            envDialogPositiveButton.setOnClickListener {
                firebaseAnalyticsRepository.onEvent(AuthenticationAnalytics.SIGNIN_CHANGEENV_UPDATE)
                // The URL is scheme + subdomain + base domain + "/". The subdomain comes from the
                // view model, which holds the initial subdomain whenever the field is blank, so
                // confirming an empty field returns the current subdomain.
                if (this@EnvironmentPickerDialogFragment::environmentPickerCallback.isInitialized) {
                    environmentPickerCallback.onEnvironmentPickerDismiss(getEndpointScheme() + viewModel.environmentUrl.value + getBaseDomain())
                }
                dismiss()
            }

            envDialogNegativeButton.setOnClickListener { dismiss() }
        }
    }

    /**
     * Set up the [android.text.TextWatcher] that will listen for modifications to the subdomain.
     * Any modifications are pushed into the view model, which updates a `LiveData` which can be
     * observed for updates.
     */
    private fun initSubDomainTextView() {
        with(dataBinding.environmentSubDomain) {
            // Add input filter
            filters = arrayOf(object : InputFilter {
                override fun filter(
                    source: CharSequence,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {

                    val input = source.toString()
                    // The regex is read from a string resource and compiled again on every edit.
                    val pattern = Pattern.compile(getString(R.string.environment_picker_input_filter_regex))
                    // The whole inserted text must match, so one bad character in a paste rejects
                    // the entire paste. A deletion has an empty source, so returning "" changes
                    // nothing and deletes always go through.
                    val matcher = pattern.toRegex().matches(input)

                    // Returning "" drops the insertion. Returning source keeps it unchanged, spans
                    // included.
                    return if (!matcher) "" else source
                }
            })

            // Add text changed watcher
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Each edit, deletions included, republishes the value and redraws the preview
                    // through the observer.
                    viewModel.setEnvironmentUrl(editable.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }
    }

    /**
     * Setup visible elements in the dialog.  Will set the initial subdomain as hint
     * when loading the dialog.
     */
    private fun initViews() {
        val ttNormsRegular = getTTNormsRegular()

        with(dataBinding) {
            envDialogTitle.typeface = ttNormsRegular
            envDialogNegativeButton.typeface = ttNormsRegular
            environmentSubDomain.typeface = ttNormsRegular
            // The current subdomain is only a hint, so the field starts empty and the preview
            // shows the current subdomain until the user types.
            environmentSubDomain.hint = getSubDomain()
            envDialogPositiveButton.typeface = ttNormsDemiBold
        }
    }

    /**
     * Focus the provided [EditText] and show the soft keyboard.
     */
    private fun showKeyboard(text: EditText) {
        text.requestFocus()

        // The 150 ms delay is posted on the view and runs after this resume pass; focus is
        // requested first so the keyboard attaches to this field.
        text.postDelayed({
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager)
                    .showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
        }, 150)
    }

    /**
     * Update the dialog size for varying orientations and device types.
     */
    private fun updateDialogDimensions() {
        updateExteriorDimensions()
        updateInteriorDimensions()
    }

    /**
     * Redraw the preview text when the endpoint changes.  This event is triggered
     * anytime the text watcher on the UI element detects a change.
     */
    private fun updateEnvironmentPreview(subDomain: String) {
        val baseDomainStart = getEndpointScheme().length
        val baseDomainEnd = subDomain.length + baseDomainStart

        val updatedDomainText = getEndpointScheme() + subDomain + getBaseDomain()
        val spannableString = SpannableStringBuilder(updatedDomainText)

        // Set bold
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            baseDomainStart,
            baseDomainEnd,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // Set color
        spannableString.setSpan(
            ForegroundColorSpan(requireContext().getXVColor(R.color.action)),
            baseDomainStart,
            baseDomainEnd,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        dataBinding.envDialogEnvPreview.setText(spannableString)
    }

    /**
     * Calculate and set the dialog width for different orientations and device types.
     * @see R.dimen.environment_picker_dialog_portrait_width
     * @see R.dimen.environment_picker_dialog_landscape_width
     */
    private fun updateExteriorDimensions() {
        val context = requireContext()

        // Load appropriate width
        val dialogWidth = when {
            // Tablets use fixed widths from dimension resources. Handsets use the screen width
            // minus padding on both sides, e.g. 1080 − 2 × 16 = 1048 px.
            context.isTablet && context.isLandscapeOrientation -> context.getDimensionInt(
                R.dimen.environment_picker_dialog_landscape_width
            )
            context.isTablet && !context.isLandscapeOrientation -> context.getDimensionInt(
                R.dimen.environment_picker_dialog_portrait_width
            )
            context.isLandscapeOrientation -> getScreenWidthInPixels(
                activity?.windowManager

            ) - getHandsetDialogSidePadding()
            else -> getScreenWidthInPixels(
                activity?.windowManager
            ) - getHandsetDialogSidePadding()
        }

        // The window exists only once the dialog is built, so this runs from onResume and
        // configuration changes, not from onCreateView.
        dialog?.window?.setLayout(
            dialogWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * On tablets, the Environment Picker confirm button and the input element on top also has
     * widthed defined due to the fixed size of the dialog.
     * @see getDimensionInt()
     */
    private fun updateInteriorDimensions() {
        val context = requireContext()

        if (context.isTablet) {
            with(dataBinding.envDialogPositiveButton) {
                // The width is set by reassigning layoutParams, which requests a new layout;
                // changing the width field alone would not.
                layoutParams = layoutParams.apply {
                    this.width =
                        context.getDimensionInt(
                            R.dimen.environment_picker_dialog_button_width
                        )
                }
            }

            with(dataBinding.environmentSubDomain) {
                layoutParams = layoutParams.apply {
                    this.width =
                        context.getDimensionInt(
                            R.dimen.environment_picker_sub_domain_width
                        )
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is created here, after onCreateView. The listeners set up there read it
        // only when they fire.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            EnvironmentPickerDialogFragmentViewModel::class.java
        )
        // This must come before any setEnvironmentUrl call. It also seeds the LiveData, so the
        // observer draws the first preview at once. Because it runs on every activity creation, a
        // retained view model is reset to the initial subdomain.
        viewModel.setInitialEnvironmentUrl(getSubDomain())
        viewModel.environmentUrl.observe(this, Observer {
            updateEnvironmentPreview(it)
        })
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the injected fields are set before
        // onCreateView reads them.
        BaseUIInjector.getInstance().appComponent.inject(this)
        if (!::environmentPickerCallback.isInitialized) {
            (parentFragment as? EnvironmentPickerCallback ?: context as? EnvironmentPickerCallback)
                ?.let { environmentPickerCallback = it }
        }
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This only runs when the activity handles configuration changes itself; the dialog size
        // is then recomputed for the new orientation.
        updateDialogDimensions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_user_environment_picker,
            container,
            false
        )

        initViews()
        initSubDomainTextView()
        initButtons()

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The open event is logged each time the view is created, including after recreation.
        firebaseAnalyticsRepository.onEvent(AuthenticationAnalytics.SIGNIN_CHANGEENV_OPEN)

        return dataBinding.root
    }

    override fun onResume() {
        super.onResume()

        updateDialogDimensions()
        showKeyboard(dataBinding.environmentSubDomain)
    }

    /**
     * Gets the base domain used by endpoints, followed by a trailing slash.
     */
    private fun getBaseDomain(): String = "${apiEndpoint.baseDomain}/"

    /**
     * Gets the protocol scheme used by endpoints, followed by `://`.
     */
    private fun getEndpointScheme(): String = "${apiEndpoint.scheme}://"

    /**
     * Calculate the horizontal padding used in the dialog on phone devices.
     */
    private fun getHandsetDialogSidePadding() =
        requireContext().getDimensionInt(R.dimen.environment_picker_dialog_handset_side_padding) * 2

    /**
     * Gets the subdomain used by endpoints.
     */
    private fun getSubDomain(): String = apiEndpoint.subDomain
}
