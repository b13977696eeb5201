/*
 * Displays a list of fast start items and sends each user action to the view model as an intent.
 * The list, close button, back press and item taps all become intents, and `render` reacts only
 * when the state reaches `Close`. On close, the fragment writes the selected item and the item
 * list into the previous back stack entry's saved state, then pops back. The view model comes from
 * the app component's `fastStartListViewModel` factory and is given a `SavedStateHandle` built by
 * a custom factory.
 */
package com.mivenia.android.ui.faststart.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivenia.android.R
import com.mivenia.android.databinding.FragmentFastStartListBinding
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_base_ui.mvi.BaseMviFragment
import com.mivenia.android.utils.ext.getNavController
import com.mivenia.android.utils.faststart.setupFastStartViewDimensionsForTablet

class FastStartListFragment :
    BaseMviFragment<
        FragmentFastStartListBinding,
        FastStartListIntent,
        FastStartListAction,
        FastStartListResult,
        FastStartListViewState,
        FastStartListViewModel,
        >(FastStartListViewModel::class.java) {

    val args: FastStartListFragmentArgs by navArgs()

    /**
     * The view model is scoped to this fragment's own `viewModelStore`, so it lasts as long as the
     * fragment does, not the activity.
     */
    override val viewModel: FastStartListViewModel by createViewModelLazy(
        FastStartListViewModel::class,
        { viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this@FastStartListFragment, Bundle()) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = try {
                    // Prefer the current back stack entry's handle, falling back to the factory's own
                    val savedStateHandle =
                        this@FastStartListFragment.findNavController().currentBackStackEntry?.savedStateHandle
                            ?: handle
                    TrackViaInjector.getInstance().appComponent.fastStartListViewModel
                        .create(savedStateHandle) as T
                } catch (e: Exception) {
                    // If finding the nav controller or the first `create` throws, creation is
                    // tried once more with the factory's own handle. That handle was built from an
                    // empty `Bundle`, so the view model starts without nav-entry state.
                    TrackViaInjector.getInstance().appComponent.fastStartListViewModel
                        .create(handle) as T
                }
            }
        },
    )

    /**
     * The caller reads the result from its own entry's `savedStateHandle` under these two literal
     * keys, so any key change must match on the reading side. With no previous entry nothing is
     * written, but the pop still happens.
     */
    private fun handleClose(state: FastStartListViewState) {
        getNavController().previousBackStackEntry?.savedStateHandle?.apply {
            set("FAST_START_LIST_ITEM_KEY", state.selectedItem)
            set("FAST_START_LIST_KEY", state.getFastStartListItems())
        }
        // The pop comes after the writes, so the values are already stored when the previous
        // screen becomes current again.
        getNavController().popBackStack()
    }

    private fun setupBinding() {
        dataBinding.apply {
            viewState = viewModel.mviViewState
            fastListRecyclerView.apply {
                // `listener` is a getter that builds a new object on every access, so the adapter
                // holds the only instance that is used.
                adapter = FastStartListRecyclerAdapter(listener)
                layoutManager = LinearLayoutManager(context)
                // The cast is sound because the `LinearLayoutManager` was assigned just above. The
                // divider direction then follows the list's orientation.
                addItemDecoration(
                    DividerItemDecoration(
                        requireContext(),
                        (layoutManager as LinearLayoutManager).orientation,
                    ),
                )
            }

            closeButton.setOnClickListener {
                viewModel.onIntent(FastStartListIntent.OnCloseClicked)
            }

            setupOnBackPressedDispatcher()
            setupFastStartViewDimensionsForTablet(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setupBinding()
        // Runs on every view creation, so the arguments are handed to the view model again after
        // each view recreation.
        viewModel.onIntent(FastStartListIntent.ParseArguments(args))
        return view
    }

    /**
     * Only `Close` is acted on here; the other states are shown through the `viewState` bound in
     * `setupBinding`.
     */
    override fun render(state: FastStartListViewState) {
        when (state.state) {
            FastStartListViewState.State.Close -> handleClose(state)
            else -> {}
        }
    }

    private fun setupOnBackPressedDispatcher() {
        // Back goes through the same close intent as the button, so the selection is still passed
        // back. The callback is tied to this fragment's view lifecycle.
        this@FastStartListFragment.requireActivity().onBackPressedDispatcher.addCallback(
            this@FastStartListFragment.viewLifecycleOwner,
        ) {
            viewModel.onIntent(FastStartListIntent.OnCloseClicked)
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_fast_start_list

    val listener: FastStartListRecyclerAdapter.Listener
        get() = object : FastStartListRecyclerAdapter.Listener {
            override fun onItemSelected(item: FastStartListItem, position: Int) {
                viewModel.onIntent(FastStartListIntent.OnItemSelected(item, position))
            }
        }
}
