package com.mivenia.android.ui.discovery.grid

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

import com.mivenia.android.R
import com.mivenia.android.databinding.FragmentTapAndHoldBinding
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_base_data.ext.displayHeight
import com.mivenia.android.lib_base_data.ext.displayWidth
import com.mivenia.android.lib_base_ui.ext.runAfterDraw
import com.mivenia.android.lib_base_ui.mvi.BaseMviDialogFragment
import com.mivenia.android.lib_base_ui.util.ttNormsDemiBold

/**
 * Full-screen transparent dialog. The button and back press both close it and also finish a
 * hosting TapAndHoldGridActivity.
 */
@StabilityInferred(parameters = 0)
class TapAndHoldDialogFragment : BaseMviDialogFragment<FragmentTapAndHoldBinding, TapAndHoldIntent,
        TapAndHoldAction, TapAndHoldResult, TapAndHoldViewState, TapAndHoldViewModel>(TapAndHoldViewModel::class.java) {

    // View Binding
    private lateinit var binding: FragmentTapAndHoldBinding

    // Lazy loads the view model, preferring the saved state of the current nav back stack entry
    override val viewModel: TapAndHoldViewModel by createViewModelLazy(TapAndHoldViewModel::class,
        { viewModelStore }, {
            // The default args are an empty Bundle; fragment arguments reach the view model
            // through ParseArguments instead.
            object : AbstractSavedStateViewModelFactory(this@TapAndHoldDialogFragment, Bundle()) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    return try {
                        // findNavController throws when the fragment is not inside a NavHost, for
                        // example when it is shown from newInstance, so the catch falls back to
                        // the factory's handle.
                        val backStackEntry = findNavController().currentBackStackEntry
                        // With no current back stack entry the factory-provided handle is used.
                        val savedStateHandle = backStackEntry?.savedStateHandle ?: handle
                        TrackViaInjector.getInstance().appComponent.tapAndHoldFactory.create(savedStateHandle) as T
                    } catch (e: Exception) {
                        TrackViaInjector.getInstance().appComponent.tapAndHoldFactory.create(handle) as T
                    }
                }
            }
        })

    // MVI implementation
    override fun render(state: TapAndHoldViewState) {
        when (state.state) {
            // Finish only dismisses the dialog; the grid activity stays open, unlike
            // dismissWithFinish.
            TapAndHoldViewState.State.Finish -> dismiss()
            else -> {}
        }
    }

    /**
     * Setup the data binding
     */
    private fun setupBinding(binding: FragmentTapAndHoldBinding) {
        this.binding = binding
        binding.apply {
            viewState = viewModel.mviViewState
            tapAndHoldButton.setOnClickListener {
                dismissWithFinish()
            }

            tapAndHoldTitleTextView.typeface = ttNormsDemiBold

            // Calculates the lottie view values once the layout is inflated & measured
            tapAndHoldLottieView.runAfterDraw {
                viewModel.onIntent(
                    TapAndHoldIntent.CalculateLottieViewValues(
                        width = tapAndHoldLottieView.width,
                        height = tapAndHoldLottieView.height
                    )
                )
            }
        }
    }

    /**
     * Setup for view model
     */
    private fun setupViewModel() {
        viewModel.uiState.observe(this, { state ->
            render(state)
        })
        // This is null when the fragment was built without either newInstance, and it is passed on
        // as null.
        val args = arguments
        viewModel.onIntent(TapAndHoldIntent.ParseArguments(args))
    }

    /**
     * Dismiss window and also finish the background activity
     */
    fun dismissWithFinish() {
        // The dialog is dismissed first. Only a TapAndHoldGridActivity host is finished; any other
        // host activity keeps running.
        dismiss()
        val activity = activity
        if (activity != null && activity is TapAndHoldGridActivity) {
            activity.finish()
        }
    }

    /**
     * Called to have the fragment instantiate its user interface view. This will be called between
     * [onCreate(Bundle)] and [onViewCreated(View, Bundle)]
     *
     * @param inflater             The LayoutInflater object that can be used to inflate any views in the fragment,
     * @param container            If non-null, this is the parent view that the fragment's UI should be attached to.  The fragment should not add the view itself,
     * @param savedInstanceState   If non-null, this fragment is being re-constructed from a previous saved state as given here.
     * @return Return the View for the fragment's UI.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // setupBinding runs first and is the first to touch viewModel, which creates it through
        // the factory. ParseArguments is sent only after the layout's viewState is bound.
        binding = FragmentTapAndHoldBinding.inflate(inflater, container, false).also {
            setupBinding(it)
        }
        setupViewModel()
        return binding.root
    }

    // --- Lifecycle callbacks --- //
    /**
     * Called immediately after [onCreateView] has returned, but before any saved state has been restored into the view. This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created. The fragment's view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by [onCreateView]
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tapAndHoldContainer.apply {
                // Forces the container to at least the display size so the transparent dialog
                // content covers the whole screen.
                minHeight = requireContext().displayHeight
                minWidth = requireContext().displayWidth
                requestLayout()
            }
        }
    }

    /**
     * Instantiates the full screen dialog, attaches any necessary listeners, and creates the UI.
     *
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     *
     * @return The Dialog to be displayed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext()) {
            init {

                // Set transparent background
                window?.apply {
                    // Hides the default dialog frame so only the layout's own drawing is visible.
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }

                // Override the onBackPressed so it finishes the grid activity
                // Must have a lifecycle owner
                requireActivity().onBackPressedDispatcher.addCallback(this@TapAndHoldDialogFragment) {
                    dismissWithFinish()
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                dismissWithFinish()
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_tap_and_hold
    }

    companion object {
        /**
         * The bundle is expected to carry the TAP_AND_HOLD_* keys written by the other overload.
         */
        fun newInstance(args: Bundle): TapAndHoldDialogFragment {
            val fragment = TapAndHoldDialogFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Returns an instance of the [TapAndHoldDialogFragment] with the position and size of [view]
         * as the tap & hold target view (used for calculations) and the given [text]
         */
        fun newInstance(view: View, text: String): TapAndHoldDialogFragment {
            return TapAndHoldDialogFragment().apply {
                val bundle = Bundle()

                // Tap & hold view
                val location = IntArray(2)
                // Coordinates are window-relative: [0] is x and [1] is y. For example, a view at
                // (120, 340) stores X=120f and Y=340f.
                view.getLocationInWindow(location)
                bundle.putFloat("TAP_AND_HOLD_Y", location[1].toFloat())
                bundle.putFloat("TAP_AND_HOLD_X", location[0].toFloat())
                // Width and height are 0 if the target view has not been laid out yet.
                bundle.putInt("TAP_AND_HOLD_WIDTH", view.width)
                bundle.putInt("TAP_AND_HOLD_HEIGHT", view.height)

                // Text for tap & hold view
                bundle.putString("TAP_AND_HOLD_TEXT", text)

                // Sets the args
                arguments = bundle
            }
        }
    }
}
