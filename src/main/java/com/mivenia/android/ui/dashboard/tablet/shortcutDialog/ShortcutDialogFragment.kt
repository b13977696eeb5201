/*
 * Shows the shortcut dialog, builds its view model through the app component's factory, and reacts
 * to that view model's state. The layout is bound to the view model, and a recycler list shows the
 * shortcuts. The state stream decides whether to close, open a view or iframe screen, or open the
 * barcode screen. Shortcut taps go through the view model, while barcode taps open the barcode
 * screen directly. onCreateView wires the binding and the observer before it passes the arguments
 * to the view model.
 */
package com.mivenia.android.ui.dashboard.tablet.shortcutDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivenia.android.databinding.FragmentShortcutDialogBinding
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_base_data.ext.isUrlType
import com.mivenia.android.lib_base_data.persistence.model.DashboardElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.shortcutDialog.ShortcutRecyclerElement
import com.mivenia.android.lib_base_ui.ext.buildThemedModel
import com.mivenia.android.lib_base_ui.ext.setDimOpacity
import com.mivenia.android.utils.ext.startActivityFromBarcode
import com.mivenia.android.utils.ext.startActivityFromIFrameButton
import com.mivenia.android.utils.ext.startActivityFromViewButton

/**
 * This fragment shows a shortcut dialog for the available modules
 */
class ShortcutDialogFragment : DialogFragment() {

    /**
     * Lazily initialized Shortcut View Model
     */
    val viewModel: ShortcutDialogViewModel by createViewModelLazy(
        ShortcutDialogViewModel::class,
        { viewModelStore },
        {
            object : AbstractSavedStateViewModelFactory(this@ShortcutDialogFragment, Bundle()) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // Uses the saved-state handle of the current navigation back-stack entry when
                    // there is one. A null entry falls back to the factory's handle through the
                    // elvis operator, and any exception thrown during the lookup falls back
                    // through the catch.
                    val model = try {
                        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
                            ?: handle
                        TrackViaInjector.getInstance().appComponent.shortcutViewModelFactory.create(
                            savedStateHandle
                        )
                    } catch (npe: Exception) {
                        // No NavController available, fall back to the factory's own handle.
                        TrackViaInjector.getInstance().appComponent.shortcutViewModelFactory.create(
                            handle
                        )
                    }
                    // The cast is unchecked and holds because the lazy delegate above only asks
                    // this factory for ShortcutDialogViewModel.
                    return model as T
                }
            }
        }
    )

    /**
     * Adapter for recycler view
     */
    val shortcutAdapter by lazy {
        // The listener is lazy too, so it is created here on first use. Both are first touched
        // when setupBinding assigns the adapter during onCreateView.
        ShortcutDialogRecyclerAdapter(themedModel = this.buildThemedModel(), listener = listener)
    }

    /**
     * Click listener for recycler adapter items
     */
    val listener by lazy {
        object : ShortcutDialogRecyclerAdapter.ClickListener {
            override fun onShortcutItemClicked(shortcutElement: ShortcutRecyclerElement) {
                // Elements without a dashboard element are ignored. Shortcut clicks go to the view
                // model instead of opening anything here, unlike barcode clicks below.
                shortcutElement.dashboardElement?.let { viewModel.onDashboardItemClicked(dashboardElement = it) }
            }

            override fun onBarcodeClicked(shortcutElement: ShortcutRecyclerElement) {
                // Barcode clicks bypass the view model, open the barcode screen and dismiss the
                // dialog at once.
                shortcutElement.dashboardElement?.let { dashboardElement ->
                    handleSearchBarcodeState(dashboardElement)
                }
            }
        }
    }

    /**
     * Null states are skipped, and any state other than the three handled below leaves the dialog
     * as it is.
     */
    private val renderObserver = Observer<ShortcutDialogViewState> { state ->
        state ?: return@Observer
        when (state.state) {
            ShortcutDialogViewState.State.Close -> dismiss()
            ShortcutDialogViewState.State.Clicked -> handleClickedState(state)
            ShortcutDialogViewState.State.SearchBarcode -> {
                handleSearchBarcodeState(state.clickedDashboardElement)
            }
            else -> {
            }
        }
    }

    private fun handleClickedState(state: ShortcutDialogViewState) {
        // A null clicked element does nothing and the dialog stays open. Otherwise URL-type
        // elements open in the iframe screen, all others in the view screen, and the dialog is
        // dismissed after the launch call.
        state.clickedDashboardElement?.also { dashboardElement ->
            if (dashboardElement.isUrlType) {
                startActivityFromIFrameButton(dashboardElement)
            } else {
                startActivityFromViewButton(dashboardElement)
            }
            dismiss()
        }
    }

    /**
     * Specialized handler for [ShortcutDialogViewState.State.SearchBarcode] events
     */
    internal fun handleSearchBarcodeState(element: DashboardElement?) {
        // A null element is a no-op, so the dialog closes only when there was something to open.
        element?.apply {
            startActivityFromBarcode(this)
            dismiss()
        }
    }

    private fun setupBinding(
        binding: FragmentShortcutDialogBinding,
        model: ShortcutDialogViewModel
    ) {
        binding.viewState = model.mviViewState
        // The view lifecycle owner lets the layout's observable expressions follow the view
        // instead of the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = model

        // Configure recyclerview
        binding.shortcutDialogRecyclerview.apply {
            adapter = shortcutAdapter
            // The layout manager is created first so the divider can take its orientation, which
            // is vertical by default for LinearLayoutManager.
            val recyclerLayoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerItemDecoration(requireContext(), recyclerLayoutManager.orientation)
            )
            layoutManager = recyclerLayoutManager
        }
    }


    private fun setupViewModel(model: ShortcutDialogViewModel?) {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        model?.uiState?.observe(viewLifecycleOwner, renderObserver)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentShortcutDialogBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            setupBinding(this, this@ShortcutDialogFragment.viewModel)
            // Inside apply, viewModel resolves to the binding's nullable property, which was set
            // to the fragment's view model on the line above; hence the safe calls here and below.
            setupViewModel(viewModel)
            // The arguments carry the element under the key written by newInstance.
            viewModel?.onCreateView(arguments)
        }.root
    }

    override fun onStart() {
        super.onStart()
        // Applied on start, once the dialog's window exists; 0.80 is the dim opacity passed to the
        // window.
        setDimOpacity(0.80f)
    }

    companion object {
        /**
         * Constructor for Shortcut Dialog showing the given [dashboardElement]
         */
        fun newInstance(dashboardElement: DashboardElement): ShortcutDialogFragment {
            return ShortcutDialogFragment().apply {
                val args = Bundle()
                // The element is stored as Serializable under this key so onCreateView can pass it
                // on with the rest of the arguments.
                args.putSerializable(
                    "DASHBOARD_ELEMENT_KEY",
                    dashboardElement
                )
                arguments = args
            }
        }
    }
}
