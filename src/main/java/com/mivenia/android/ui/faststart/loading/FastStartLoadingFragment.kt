/*
 * Shows the fast-start loading screen as a dialog, passes its navigation arguments to the view
 * model, and opens the form screen once the view state reports LoadingComplete. The view model
 * comes from a saved-state factory that gives the injected factory the current back stack entry's
 * SavedStateHandle, or the factory's own handle if that lookup yields null or throws. Calls run in
 * this order: onInflate injects dependencies, onCreateView sends LoadArguments and wires the
 * bindings, onViewCreated sizes and styles the container, and render reacts to each new state.
 */
package com.mivenia.android.ui.faststart.loading

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.mivenia.android.R
import com.mivenia.android.databinding.FragmentFastLoadingBinding
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_base_ui.ext.isTablet
import com.mivenia.android.lib_base_ui.mvi.BaseMviDialogFragment
import com.mivenia.android.lib_base_ui.util.FontCache
import com.mivenia.android.utils.ext.dimBackground
import com.mivenia.android.utils.ext.resizeToFullScreenDialogTablet
import com.mivenia.android.ui.faststart.FormJsonReader

class FastStartLoadingFragment :
        BaseMviDialogFragment<
                FragmentFastLoadingBinding,
                FastStartLoadingIntent,
                FastStartLoadingAction,
                FastStartLoadingResult,
                FastStartLoadingViewState,
                FastStartLoadingViewModel
                >(FastStartLoadingViewModel::class.java) {

    // Read lazily from the fragment's arguments bundle on first access; onCreateView,
    // onViewCreated, the retry click and the completion handler all read it, so arguments must be
    // set before the view is created.
    val args: FastStartLoadingFragmentArgs by navArgs()

    override val viewModel: FastStartLoadingViewModel by createViewModelLazy(
            FastStartLoadingViewModel::class,
            { viewModelStore },
            factoryProducer = {
                object : AbstractSavedStateViewModelFactory(this@FastStartLoadingFragment, Bundle()) {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(
                            key: String,
                            modelClass: Class<T>,
                            handle: SavedStateHandle
                    ): T {
                        // findNavController throws when the fragment is not hosted by a
                        // NavController, so the catch falls back to the handle this factory
                        // supplies and a view model is still created.
                        return try {
                            // Prefer the current back stack entry's state, falling back to the factory's handle
                            val savedStateHandle =
                                    this@FastStartLoadingFragment.findNavController()
                                            .currentBackStackEntry?.savedStateHandle ?: handle
                            TrackViaInjector.getInstance().appComponent.fastStartLoadFactory
                                    .create(savedStateHandle) as T
                        } catch (e: Exception) {
                            TrackViaInjector.getInstance().appComponent.fastStartLoadFactory
                                    .create(handle) as T
                        }
                    }
                }
            }
    )

    private fun onLoadingComplete() {
        // Uses the application context rather than the activity, together with the shared Gson
        // instance, and the parsed result becomes the form argument of the next destination.
        val formJson = FormJsonReader.parseFormJson(
                requireContext().applicationContext,
                TrackViaInjector.getInstance().appComponent.gson
        )
        val action =
                FastStartLoadingFragmentDirections
                        .actionFastStartLoadingFragmentToFastFormFragment(
                                form = formJson,
                                isTrialFlow = args.isTrialFlow
                        )
        // Resolves the controller from this fragment's root view, so it needs a view to exist when
        // a LoadingComplete state is rendered.
        Navigation.findNavController(requireView()).navigate(action)
    }

    private fun setupBinding() {
        dataBinding.apply {
            viewState = viewModel.mviViewState
            fastStartTextView.typeface = FontCache.get(FontCache.FontType.INTER_SEMIBOLD)
            fastLoadRetryButton.typeface = FontCache.get(FontCache.FontType.INTER_SEMIBOLD)
            fastStartErrorTextView.typeface = FontCache.get(FontCache.FontType.INTER_REGULAR)
            exitButton.setOnClickListener { requireActivity().finish() }
            // Runs only when both the callback argument and its inner callback are non-null;
            // otherwise tapping retry does nothing.
            fastLoadRetryButton.setOnClickListener { args.callback?.callback?.invoke() }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // setupBinding uses dataBinding, so it runs only after super.onCreateView has returned the
        // view, and LoadArguments is sent again each time the view is recreated.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            viewModel.onIntent(FastStartLoadingIntent.LoadArguments(args))
            setupBinding()
        }
    }

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        // Injection happens before super so members are ready for the base class; onInflate is
        // called only when the fragment is declared in a layout, not when navigation creates it.
        TrackViaInjector.getInstance().appComponent.inject(this)
        super.onInflate(context, attrs, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.loadingContainer.apply {
            // Inside apply the receiver is the container view, so this is the view's context, not
            // the fragment's.
            val context = context
            resizeToFullScreenDialogTablet(context)

            // Phones keep the layout's default background; tablets get the rounded background, and
            // are dimmed only in the trial flow.
            if (isTablet) {
                setBackgroundResource(R.drawable.fast_start_rounded_rect)
                if (args.isTrialFlow) dimBackground()
            }
        }
    }

    override fun render(state: FastStartLoadingViewState) {
        // Only LoadingComplete is acted on here, and every other state leaves render with nothing
        // to do.
        when (state.state) {
            FastStartLoadingViewState.State.LoadingComplete -> onLoadingComplete()
            else -> {}
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_fast_loading
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext()) {

            init {

                // Transparent window background lets the layout's own background, such as the
                // rounded tablet shape, show as the visible edge.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Touches outside the dialog do not dismiss it, so the screen stays up until
                // loading completes, exit or retry is pressed, or the fragment is closed another
                // way.
                setCanceledOnTouchOutside(false)
                requireActivity().onBackPressedDispatcher.addCallback(
                        this@FastStartLoadingFragment,
                        false
                ) {}
            }
        }
    }
}
