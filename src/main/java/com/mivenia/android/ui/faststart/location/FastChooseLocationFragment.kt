package com.mivenia.android.ui.faststart.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mivenia.android.R
import com.mivenia.android.databinding.FragmentFastChooseLocationBinding
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_base_ui.ext.getColor
import com.mivenia.android.lib_base_ui.ext.isTablet
import com.mivenia.android.lib_base_ui.mvi.BaseMviFragment
import com.mivenia.android.lib_base_ui.notifications.NotificationUtils
import com.mivenia.android.lib_base_ui.notifications.OnDialogActionListener
import com.mivenia.android.lib_base_ui.util.FontCache
import com.mivenia.android.lib_base_ui.util.SupportLogUtils
import com.mivenia.android.ui.faststart.loading.FastStartLoadingType
import com.mivenia.android.ui.faststart.tablet.FastStartTabletDialogHostFragment
import com.mivenia.android.ui.faststart.upload.RetryCallback
import com.mivenia.android.ui.loading.TransparentWhiteLoadingDialogFragment
import com.mivenia.android.utils.ext.getNavController
import com.mivenia.android.utils.faststart.createExitDialog
import com.mivenia.android.utils.faststart.setupFastStartViewDimensionsForTablet
import timber.log.Timber

/**
 * MVI screen where the user picks between building a new app and adding to an existing one: clicks
 * and text edits become FastChooseLocationIntent values sent to the view model, and render reacts
 * to each emitted view state by navigating, finishing the activity or showing dialogs. It
 * implements OnDialogActionListener so the error dialog from a failed form can call back into
 * onContactSupportAction.
 */
class FastChooseLocationFragment :
    BaseMviFragment<
        FragmentFastChooseLocationBinding,
        FastChooseLocationIntent,
        FastChooseLocationAction,
        FastChooseLocationResult,
        FastChooseLocationViewState,
        FastChooseLocationViewModel
    >(FastChooseLocationViewModel::class.java),
    OnDialogActionListener {

    // Logging tag, used only when a form creation error is written to Timber.
    private val TAG = FastChooseLocationFragment::class.java.name

    // The view model is scoped to this fragment's own viewModelStore; the factory is built with an
    // empty Bundle as its default arguments, so any saved state comes from the handle chosen
    // below.
    override val viewModel: FastChooseLocationViewModel by createViewModelLazy(
        FastChooseLocationViewModel::class,
        { viewModelStore },
        factoryProducer = {
            val bundle = Bundle()
            object : AbstractSavedStateViewModelFactory(this@FastChooseLocationFragment, bundle) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // Any exception from the nav controller lookup or from the first create call
                    // falls through to the catch branch, which calls create again with the
                    // factory's own handle.
                    val viewModel = try {
                        // Prefer the SavedStateHandle of the current nav back stack entry, falling back to the factory's own
                        val previousBackStack = findNavController().currentBackStackEntry
                        // A null back stack entry also falls back to the factory handle, e.g. when
                        // no destination is current yet.
                        val previousBackStackHandle = previousBackStack?.savedStateHandle ?: handle
                        TrackViaInjector.getInstance().appComponent
                            .fastStartLocationViewModel.create(previousBackStackHandle)
                    } catch (e: Exception) {
                        TrackViaInjector.getInstance().appComponent
                            .fastStartLocationViewModel.create(handle)
                    }

                    // The unchecked cast holds because createViewModelLazy only asks this factory
                    // for FastChooseLocationViewModel.
                    return viewModel as T
                }
            }
        }
    )

    // Kept so render can dismiss the loading dialog on FormCreated, FormFailed and CompleteFailed;
    // it stays null until completeForm first runs, hence the safe calls, and each completeForm
    // call replaces it with a new instance.
    private var transparentLoadingFragment: TransparentWhiteLoadingDialogFragment? = null

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.fragment_fast_choose_location

    // Navigation arguments, read when setting up the view model, when choosing the exit dialog
    // style and again in the NoConnection retry.
    val args: FastChooseLocationFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base call runs before setupBinding and the tablet sizing, both of which read
        // dataBinding.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Sent each time the view is created, so the view model re-parses the arguments whenever
        // this fragment's view is rebuilt, for example on returning from the list screen.
        viewModel.onIntent(FastChooseLocationIntent.SetupViewsForUserTypeAndParseArgs(args))
        setupBinding()

        setupFastStartViewDimensionsForTablet(dataBinding)

        return view
    }

    // Refreshes the button selection, navigates to the list screen with a title and the state's
    // list items, and only then sends OnStartFastListFragment to the view model.
    private fun startFastListFragment(state: FastChooseLocationViewState) {
        updateSelected(state)

        val directions = FastChooseLocationFragmentDirections
            .actionFastStartChooseLocationFragmentToFastStartListFragment(
                getString(R.string.fast_start_location_select_an_app),
                state.fastStartListItems
            )
        Navigation.findNavController(requireView()).navigate(directions)
        viewModel.onIntent(FastChooseLocationIntent.OnStartFastListFragment)
    }

    // One listener is shared by every clickable view and dispatches on the clicked view's id; a
    // click from a view whose id is not listed does nothing.
    private val onClickListener = View.OnClickListener {
        when (it.id) {
            dataBinding.buildNewAppButton.id -> viewModel.onIntent(FastChooseLocationIntent.BuildNewAppClicked)
            dataBinding.addToExistingButton.id -> viewModel.onIntent(FastChooseLocationIntent.UpdateViewsForExistingApp)
            dataBinding.backButton.id -> viewModel.onIntent(FastChooseLocationIntent.OnBackClick)
            // Close is handled locally and never reaches the view model.
            dataBinding.closeButton.id -> displayExitDialog()
            dataBinding.completeFormButton.id -> completeForm()
            dataBinding.selectedAppCardView.id -> viewModel.onIntent(FastChooseLocationIntent.AddToExistingApp)
        }
    }

    // The loading dialog is shown before CompleteForm is sent so it covers the screen while the
    // form is created; the CompleteFailed retry also comes back through here.
    private fun completeForm() {
        transparentLoadingFragment = TransparentWhiteLoadingDialogFragment.newInstance()
        transparentLoadingFragment?.show(
            childFragmentManager,
            TransparentWhiteLoadingDialogFragment::class.java.simpleName
        )
        viewModel.onIntent(FastChooseLocationIntent.CompleteForm)
    }

    private fun displayExitDialog() {
        // Only a tablet running the trial flow gets the dim-background variant; phones and
        // non-trial tablet flows use the plain dialog.
        if (isTablet && args.isTrialFlow) {
            createExitDialog().showDialogWithDimBackground()
        } else {
            createExitDialog().show()
        }
    }

    // Keeps exactly one of the two buttons selected and swaps the text colours to match: when
    // isAddToExistingSelected is true, addToExistingText gets the background colour and
    // buildNewAppText gets the header colour, and the reverse when it is false.
    private fun updateSelected(state: FastChooseLocationViewState) {
        val foregroundColor = getColor(R.color.default_header_menu_color)
        val backgroundColor = getColor(R.color.fast_start_background)

        dataBinding.apply {
            if (state.isAddToExistingSelected) {
                buildNewAppButton.isSelected = false
                addToExistingButton.isSelected = true

                addToExistingText.setTextColor(backgroundColor)
                buildNewAppText.setTextColor(foregroundColor)
            } else {
                buildNewAppButton.isSelected = true
                addToExistingButton.isSelected = false

                addToExistingText.setTextColor(foregroundColor)
                buildNewAppText.setTextColor(backgroundColor)
            }
        }
    }

    // Opens the loading screen with the given type and passes along the retry callback that the
    // loading screen can invoke.
    private fun displayLoadingState(type: FastStartLoadingType, callback: RetryCallback?) {
        val chooseLocationFragmentDirections =
            FastChooseLocationFragmentDirections.actionFastStartChooseLocationFragmentToFastStartLoadingFragment(
                type,
                false,
                callback
            )
        getNavController().navigate(chooseLocationFragmentDirections)
    }

    // Dispatches on state.state; states not listed need no action here, but the complete button's
    // enabled flag is recomputed after every state.
    override fun render(state: FastChooseLocationViewState) {
        when (state.state) {
            FastChooseLocationViewState.State.UpdateSelected -> updateSelected(state)
            FastChooseLocationViewState.State.AddToExistingAppSelected -> startFastListFragment(state)
            FastChooseLocationViewState.State.Back -> onStateBack()
            FastChooseLocationViewState.State.FormCreated -> onFormCreated(state)
            FastChooseLocationViewState.State.FormFailed -> onFormCreatedFailed(state)
            FastChooseLocationViewState.State.NoConnection -> {
                // Retry pops the loading screen off the stack and repeats the initial setup intent
                // with the same arguments.
                displayLoadingState(FastStartLoadingType.NoConnection, RetryCallback {
                    getNavController().popBackStack()
                    viewModel.onIntent(
                        FastChooseLocationIntent.SetupViewsForUserTypeAndParseArgs(
                            args
                        )
                    )
                })
            }
            // The loading dialog is dismissed first so it does not sit over the loading screen;
            // retry pops that screen and calls completeForm, which shows a new dialog and sends
            // CompleteForm again.
            FastChooseLocationViewState.State.CompleteFailed -> {
                transparentLoadingFragment?.dismiss()
                displayLoadingState(FastStartLoadingType.NoConnection, RetryCallback {
                    getNavController().popBackStack()
                    completeForm()
                })
            }
            else -> Unit
        }

        // Disallow clicking the complete button until the edittext has text
        // always enabled if the mode is existing app where an edit text is not visible
        dataBinding.completeFormButton.isEnabled = state.addToExistingAppGroupVisibility == View.VISIBLE || dataBinding.myFirstAppEditText.text.isNotEmpty()
    }

    // Packs the created app id, dashboard id and dashboard name under literal string keys; the
    // activity that receives this result must read the same strings.
    private fun intentFrom(state: FastChooseLocationViewState): Intent {
        val result = Intent()
        result.putExtra("FAST_START_APP_ID_RESULT_KEY", state.createdAppId)
        result.putExtra("FAST_START_DASHBOARD_ID_RESULT_KEY", state.createdDashboardId)
        result.putExtra("FAST_START_DASHBOARD_NAME_KEY", state.createdDashboardName)
        return result
    }

    // Dismisses the loading dialog, then either hands the created ids to a tablet host activity
    // that implements the Listener, or sets RESULT_OK with intentFrom(state); both paths finish
    // the activity.
    private fun onFormCreated(state: FastChooseLocationViewState) {
        transparentLoadingFragment?.dismiss()
        val activity = requireActivity()
        // Only finish back to the tablet host if the tablet flow is active
        if (isTablet && activity is FastStartTabletDialogHostFragment.Listener) {
            activity.onFormCreatedFromTablet(
                state.createdAppId,
                state.createdDashboardId,
                state.createdDashboardName
            )
            activity.finish()
        } else {
            requireActivity().setResult(Activity.RESULT_OK, intentFrom(state))
            requireActivity().finish()
        }
    }

    // Dismisses the loading dialog, shows an error dialog with this fragment as its action
    // listener, logs the error, then calls viewModel.clear().
    private fun onFormCreatedFailed(state: FastChooseLocationViewState) {
        transparentLoadingFragment?.dismiss()
        NotificationUtils.showErrorDialog(
            requireContext(),
            this,
            getString(R.string.create_app_error_title),
            state.error
        )
        Timber.tag(TAG).e(state.error)
        viewModel.clear()
    }

    // Goes back one destination on the nav graph.
    private fun onStateBack() {
        getNavController().popBackStack()
    }

    // Wires click listeners, fonts, the text watcher and the view state
    private fun setupBinding() {
        dataBinding.buildNewAppButton.setOnClickListener(onClickListener)
        dataBinding.addToExistingButton.setOnClickListener(onClickListener)
        dataBinding.backButton.setOnClickListener(onClickListener)

        dataBinding.fastStartChooseTitle.setTypeface(FontCache.get(FontCache.FontType.INTER_SEMIBOLD))
        dataBinding.fastStartChooseSelectOne.setTypeface(FontCache.get(FontCache.FontType.INTER_REGULAR))
        dataBinding.buildNewAppText.setTypeface(FontCache.get(FontCache.FontType.INTER_SEMIBOLD))
        dataBinding.addToExistingText.setTypeface(FontCache.get(FontCache.FontType.INTER_SEMIBOLD))
        dataBinding.nameYourAppText.setTypeface(FontCache.get(FontCache.FontType.INTER_REGULAR))
        dataBinding.selectedAppText.setTypeface(FontCache.get(FontCache.FontType.INTER_REGULAR))
        dataBinding.selectedAppValueText.setTypeface(FontCache.get(FontCache.FontType.INTER_REGULAR))
        dataBinding.myFirstAppEditText.setTypeface(FontCache.get(FontCache.FontType.INTER_MEDIUM))
        dataBinding.completeFormButton.setTypeface(FontCache.get(FontCache.FontType.INTER_SEMIBOLD))
        dataBinding.closeButton.setOnClickListener(onClickListener)

        dataBinding.completeFormButton.setOnClickListener(onClickListener)

        dataBinding.selectedAppCardView.setOnClickListener(onClickListener)
        // Only afterTextChanged acts: an empty or null text disables the complete button and any
        // text enables it. Unlike the check at the end of render, this does not consider the
        // existing-app mode.
        dataBinding.myFirstAppEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // donothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // donothing
            }

            override fun afterTextChanged(s: Editable?) {
                val enabled = s != null && s.isNotEmpty()
                dataBinding.completeFormButton.isEnabled = enabled
            }
        })
        // Set after the listeners so the layout's viewState variable is the view model's state
        // holder.
        dataBinding.viewState = viewModel.mviViewState
    }

    // Reached from the error dialog shown in onFormCreatedFailed; sends the support logs by email
    // using the fragment's context.
    override fun onContactSupportAction() {
        val context = requireContext()
        SupportLogUtils.sendSupportLogsViaEmail(context)
    }
}
