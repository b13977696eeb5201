/*
 * Shows a form element's choices as a list of checkboxes in a dialog and reports the checked
 * choices when the dialog closes. The arguments carry the element, an edit flag and the choices
 * checked at the start. onCreateView reads them, builds the views and the CheckboxItem list, and
 * onActivityCreated then hands that list to the view model, whose live data fills the adapter.
 * Taps in the adapter go back to the view model, and onDismiss passes the view model's checked
 * items and the element id to the interactor. The dialog is half the screen width in landscape and
 * three quarters in portrait, set on resume and on each configuration change.
 */
package com.mivenia.android.lib_forms_ui.fields

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement
import com.mivenia.android.lib_base_data.util.ImageUtils
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.util.getScreenWidthInPixels
import com.mivenia.android.lib_base_ui.util.isOrientationLandscape
import com.mivenia.android.lib_base_ui.widgets.CheckboxItem
import com.mivenia.android.lib_forms_ui.adapter.CheckboxDialogFragmentRecyclerviewAdapter
import com.mivenia.android.lib_forms_ui.databinding.CheckboxDialogFragmentBinding
import com.mivenia.android.lib_forms_ui.injection.FormsInjector
import com.mivenia.android.lib_forms_ui.interfaces.DialogFragmentInteractor
import com.mivenia.android.lib_forms_ui.viewmodel.CheckboxDialogFragmentViewModel

class CheckboxDialogFragment : DialogFragment() {
    private lateinit var binding: CheckboxDialogFragmentBinding
    private val dialogRecyclerViewLayoutManager = LinearLayoutManager(context)
    private lateinit var dialogRecyclerViewAdapter: CheckboxDialogFragmentRecyclerviewAdapter
    private var checkboxItems = ArrayList<CheckboxItem>()
    private lateinit var checkboxDialogFragmentViewModel: CheckboxDialogFragmentViewModel
    private lateinit var formElement: FormElement
    private lateinit var originalCheckedItems: ArrayList<String>
    private lateinit var checkboxDialogFragmentDismissInteractor: DialogFragmentInteractor.CheckboxDialogFragmentInteractor
    private var canHumanEdit: Boolean = false
    /**
     * Returns null when there are no arguments, leaving formElement and originalCheckedItems
     * unset, so later reads of them throw; a bundle without "originalCheckedItems" throws here at
     * the !!.
     */
    private fun extractBundleArgs(): Bundle? {
        return arguments?.let {
            formElement = it.getSerializable("formElement") as FormElement
            canHumanEdit =
                it.getBoolean("canHumanEdit")
            originalCheckedItems = it.getStringArrayList("originalCheckedItems") !!
            it
        }
    }

    /**
     * Each choice is checked when its exact string is in originalCheckedItems: choices [A, B, C]
     * with [B] give unchecked, checked, unchecked.
     */
    private fun initCheckboxItems() {
        formElement.choicesList.forEach {
            checkboxItems.add(CheckboxItem(originalCheckedItems.contains(it), it))
        }
    }

    private fun initRecyclerView() {
        // The adapter gets the edit flag and a reference to onCheckboxToggled, so each toggle
        // reaches the view model, not this list.
        dialogRecyclerViewAdapter =
                CheckboxDialogFragmentRecyclerviewAdapter(canHumanEdit, ::onCheckboxToggled)
        binding.checkboxDialogRecyclerview.apply {
            layoutManager = dialogRecyclerViewLayoutManager
            adapter = dialogRecyclerViewAdapter
        }
    }

    private fun initViews() {
        initRecyclerView()
        styleViews()
    }

    /**
     * Title shows the element's name in the theme's menu color on the theme's primary color.
     */
    private fun styleViews() = binding.checkboxDialogTitle.apply {
        text = formElement.name
        setTextColor(AccountThemeConfig.getInstance().menuColor)
        setBackgroundColor(AccountThemeConfig.getInstance().getPrimaryColor(this@apply.context))
    }

    /**
     * Width is half the screen in landscape and three quarters in portrait; an orientation that is
     * neither keeps width 0.
     */
    private fun updateDialogDimensions(configuration: Configuration? = null) {
        configuration?.let {
            var dialogWidth = 0
            when (it.orientation) {
                // screenWidthDp is converted to pixels before scaling, so 800 dp in landscape
                // gives the pixel width of 400 dp.
                Configuration.ORIENTATION_LANDSCAPE -> dialogWidth =
                        (ImageUtils.dipToPixels(context, it.screenWidthDp.toFloat()) * 0.5).toInt()
                Configuration.ORIENTATION_PORTRAIT -> dialogWidth =
                        (ImageUtils.dipToPixels(context, it.screenWidthDp.toFloat()) * 0.75).toInt()
            }
            dialog?.window?.apply {
                this.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        } ?: dialog?.window?.apply {
            this.setLayout(
                if (isOrientationLandscape(this.windowManager))
                    (getScreenWidthInPixels(activity?.windowManager) * 0.5).toInt()
                else (getScreenWidthInPixels(activity?.windowManager) * 0.75).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            this.setGravity(Gravity.CENTER)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView, so checkboxItems is already filled; the view model gets a
        // copy of it.
        checkboxDialogFragmentViewModel =
            ViewModelProvider(this).get(CheckboxDialogFragmentViewModel::class.java)
        checkboxDialogFragmentViewModel.init(checkboxItems.toList())
        // The observer is tied to this fragment's lifecycle, so the adapter only receives updates
        // while it is active.
        checkboxDialogFragmentViewModel.getCheckboxItems().observe(
                this,
                { dialogRecyclerViewAdapter.setCheckboxItems(it) }
        )
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach.
        FormsInjector.getInstance().appComponent.inject(this)
        super.onAttach(context)
        // A dialog the system recreates has lost the interactor given to newInstance; the fragment
        // that showed it is that interactor again.
        if (!::checkboxDialogFragmentDismissInteractor.isInitialized) {
            (parentFragment as? DialogFragmentInteractor.CheckboxDialogFragmentInteractor)?.let { checkboxDialogFragmentDismissInteractor = it }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateDialogDimensions(newConfig)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CheckboxDialogFragmentBinding.inflate(inflater, container, false)
        // Arguments must be read first: styleViews and initCheckboxItems both read formElement.
        extractBundleArgs()
        initViews()
        initCheckboxItems()
        return binding.root
    }

    /**
     * Nothing is reported if no interactor was set, either by newInstance or from the parent
     * fragment.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::checkboxDialogFragmentDismissInteractor.isInitialized) {
            // The checked items come from the view model, not from checkboxItems, so toggles made
            // in the dialog are included.
            checkboxDialogFragmentDismissInteractor.onCheckboxDialogFragmentDismiss(
                checkboxDialogFragmentViewModel.getCheckedItems(),
                formElement.formElementId.toLong()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // No configuration is passed, so the width is measured from the current window.
        updateDialogDimensions()
    }
    private fun onCheckboxToggled(item: CheckboxItem){
        // Only the view model's state changes; the adapter is updated through its live data.
        checkboxDialogFragmentViewModel.updateCheckboxItem(item)
    }

    companion object {
        /**
         * Create the dialog only through here. The interactor is kept as a field, not in the
         * arguments, and onDismiss needs it; a recreated dialog takes its parent fragment instead.
         */
        fun newInstance(
                bundle: Bundle, checkboxDialogFragmentInteractor:
                DialogFragmentInteractor.CheckboxDialogFragmentInteractor
        ): CheckboxDialogFragment = CheckboxDialogFragment().apply {
            this.checkboxDialogFragmentDismissInteractor = checkboxDialogFragmentInteractor
            this.arguments = bundle
        }
    }
}
