/*
 * Shows the help hub's tutorials as an expandable list, and opens a tutorial's activity when one
 * is tapped. The view model is built by the app component's assisted factory, and its view state
 * is drawn by render. The adapter is created in onViewCreated and then filled and expanded by
 * render, so render must not run before initRecyclerView.
 */
package com.mivenia.android.ui.navigation.helpHub.selection

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.mivenia.android.R
import com.mivenia.android.databinding.FragmentHelpHubSelectionBinding
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_base_ui.mvi.BaseMviFragment
import com.mivenia.android.ui.navigation.helpHub.HelpHubActivity
import com.mivenia.android.ui.navigation.helpHub.model.HelpHubTutorial
import com.mivenia.android.utils.getDesignSystemViewPadding

class HelpHubSelectionFragment : BaseMviFragment<FragmentHelpHubSelectionBinding, HelpHubSelectionIntent,
        HelpHubSelectionAction, HelpHubSelectionResult, HelpHubSelectionViewState, HelpHubSelectionViewModel>
    (HelpHubSelectionViewModel::class.java) {

    /**
     * Is set in initRecyclerView. Reading it in render before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerViewAdapter: HelpHubSelectionExpandableRecyclerAdapter

    override fun getLayoutRes(): Int = R.layout.fragment_help_hub_selection


    override val viewModel: HelpHubSelectionViewModel by viewModels {
        object : AbstractSavedStateViewModelFactory(this@HelpHubSelectionFragment, Bundle()) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // Prefer the navigation back stack entry's handle; fall back to the factory's own handle
                return try {
                    // findNavController throws when the fragment has no NavController. The catch
                    // below then builds the view model from the factory's own handle instead.
                    val safeHandle = findNavController().currentBackStackEntry?.savedStateHandle ?: handle
                    TrackViaInjector.getInstance().appComponent.helpHubSelectionFactory.create(safeHandle) as T
                } catch (e: Exception) {
                    TrackViaInjector.getInstance().appComponent.helpHubSelectionFactory.create(handle) as T
                }
            }
        }
    }

    /**
     * Passes every tutorial group from the state to the adapter, then expands all groups so the
     * tutorials show without a tap.
     */
    override fun render(state: HelpHubSelectionViewState) {
        recyclerViewAdapter.processItemsAdd(state.tutorials)
        recyclerViewAdapter.setExpanded(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        // Runs after initToolbar, so the adapter exists once this method returns.
        initRecyclerView()
    }

    private fun getOnTutorialClickListener(): (HelpHubTutorial<*>) -> Unit = { tutorial ->
        startActivity(Intent(context, tutorial.tutorialActivity))
    }

    /**
     * Casts the host to HelpHubActivity, so this fragment fails with ClassCastException under any
     * other activity.
     */
    private fun initToolbar() = (requireActivity() as HelpHubActivity).setToolbarTitle(
        String.format(getString(R.string.help_hub_selection_toolbar_title)))

    private fun initRecyclerView() {

        // The trailing lambda is the tap handler: it starts the tapped tutorial's
        // tutorialActivity.
        recyclerViewAdapter = HelpHubSelectionExpandableRecyclerAdapter(requireContext()) {
            startActivity(
                Intent(
                    context,
                    it.tutorialActivity
                )
            )
        }

        dataBinding.fragmentHelpHubSelectionRecyclerView.apply {
            adapter = recyclerViewAdapter
            // A null animator turns off the RecyclerView's default add, remove and change
            // animations for this list.
            itemAnimator = null
            val padding = context.getDesignSystemViewPadding()
            // Replaces only the left and right padding with the design-system value. The layout's
            // top and bottom padding are kept.
            setPadding(padding, paddingTop, padding, paddingBottom)
        }
    }
}
