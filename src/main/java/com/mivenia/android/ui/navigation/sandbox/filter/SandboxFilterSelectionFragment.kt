/*
 * Shows a list of expandable filter groups for the sandbox and hands the user's choice back to the
 * previous navigation destination. When the view is created, the navigation-argument items go to
 * the view model and a LoadApps intent is sent. Rendered states then fill the adapter. Apply
 * writes the selected items to the previous back stack entry's SavedStateHandle under
 * "SANDBOX_FILTER_SELECTION_RESULT_KEY", while back writes null there. Both then navigate up. The
 * activity's toolbar icon is switched on in onCreate and switched back in onDestroy.
 */
package com.mivenia.android.ui.navigation.sandbox.filter

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.R
import com.mivenia.android.databinding.FragmentSandboxFilterSelectionBinding
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository
import com.mivenia.android.lib_analytics.firebase.SandboxAnalytics
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.ext.show
import com.mivenia.android.lib_base_ui.mvi.BaseMviFragment
import com.mivenia.android.lib_base_ui.mvi.RenderState
import com.mivenia.android.lib_base_ui.util.FontCache
import com.mivenia.android.ui.navigation.sandbox.SandboxActivity
import javax.inject.Inject

class SandboxFilterSelectionFragment : BaseMviFragment<FragmentSandboxFilterSelectionBinding, SandboxFilterSelectionIntent,
        SandboxFilterSelectionAction, SandboxFilterSelectionResult, SandboxFilterSelectionViewState, SandboxFilterSelectionViewModel>(
    SandboxFilterSelectionViewModel::class.java
) {

    /**
     * Its filterSelectionItems are handed to the view model each time the view is created.
     */
    val args: SandboxFilterSelectionFragmentArgs by navArgs()

    @Inject
    lateinit var firebaseAnalyticsRepository: FirebaseAnalyticsRepository

    /**
     * Assigned in initRecyclerViewProperties; the non-empty branch of handleUpdateWithRender uses
     * it, so it must be set before parents are rendered.
     */
    private lateinit var recyclerViewAdapter: SandboxFilterSelectionExpandableRecyclerViewAdapter

    // The view model uses the current back stack entry's SavedStateHandle when available,
    // otherwise the factory's own handle
    override val viewModel: SandboxFilterSelectionViewModel by createViewModelLazy(
        SandboxFilterSelectionViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this@SandboxFilterSelectionFragment, Bundle()) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    // findNavController throws when the fragment has no NavController, and the
                    // catch then builds the view model from the factory's handle instead.
                    return try {
                        val savedStateHandle =
                            this@SandboxFilterSelectionFragment.findNavController().currentBackStackEntry?.savedStateHandle
                                ?: handle
                        // The injected factory's product is cast to T without checking modelClass.
                        TrackViaInjector.getInstance().appComponent.sandboxFilterSelectionFactory.create(savedStateHandle) as T
                    } catch (e: Exception) {
                        TrackViaInjector.getInstance().appComponent.sandboxFilterSelectionFactory.create(handle) as T
                    }
                }
            }
        }
    )

    override fun getLayoutRes(): Int {
        return R.layout.fragment_sandbox_filter_selection
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so firebaseAnalyticsRepository is set before
        // onCreate registers the back callback that uses it.
        TrackViaInjector.getInstance().appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as SandboxActivity).toggleToolbarIcon(true)

        //Handle back press to discard possible changes in selected apps
        val callback = object : OnBackPressedCallback(true) {
            // Writing null tells the previous destination there is no new selection, unlike apply,
            // which always writes a list, even an empty one.
            override fun handleOnBackPressed() {
                firebaseAnalyticsRepository.onEvent(SandboxAnalytics.SANDBOX_FILTERCLOSE)
                findNavController().also { navController ->
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "SANDBOX_FILTER_SELECTION_RESULT_KEY",
                        null
                    )
                    navController.navigateUp()
                }
            }
        }
        // Registered with the fragment as lifecycle owner and enabled from the start, so it takes
        // every back press while this fragment is started and is dropped when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The setup steps need the binding, so they run on the result of super.onCreateView.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            // The incoming items are set on the view model before LoadApps is sent.
            viewModel.setFilterSelectionItems(args.filterSelectionItems)
            viewModel.onIntent(SandboxFilterSelectionIntent.LoadApps)
            initApplyButtonProperties()
            initRecyclerViewProperties()
        }
    }

    override fun onDestroy() {
        // The call without an argument pairs with toggleToolbarIcon(true) in onCreate.
        super.onDestroy()
        (requireActivity() as SandboxActivity).toggleToolbarIcon()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
    }

    override fun render(state: SandboxFilterSelectionViewState) {

        // Any other render state leaves the views untouched.
        if (state.renderState == RenderState.UpdateWithRender) {
            handleUpdateWithRender(state)
        }
    }

    private fun initToolbar() {
        (requireActivity() as SandboxActivity).setToolbarTitle(getString(R.string.sandbox_filter_selection_toolbar_title))
    }

    private fun handleUpdateWithRender(state: SandboxFilterSelectionViewState) {
        // While loading, apply is disabled and the list is hidden, so a half-loaded selection
        // cannot be sent back.
        if (state.isLoading) {
            dataBinding.fragmentSandboxFilterSelectionProgressBar.show()
            dataBinding.fragmentSandboxFilterSelectionApplyButton.isEnabled = false
            dataBinding.fragmentSandboxFilterSelectionRecyclerview.show(false)
        } else {
            dataBinding.fragmentSandboxFilterSelectionProgressBar.hide()
            dataBinding.fragmentSandboxFilterSelectionApplyButton.isEnabled = true
            dataBinding.fragmentSandboxFilterSelectionRecyclerview.show(true)
            // An empty parent list leaves the adapter's current items in place. Otherwise the
            // items are added and then every group is expanded.
            if (state.sandboxFilterSelectionParents.isNotEmpty()) {
                recyclerViewAdapter.processItemsAdd(state.sandboxFilterSelectionParents)
                recyclerViewAdapter.setExpanded(true)
            }
        }
    }

    private fun initApplyButtonProperties() {
        dataBinding.fragmentSandboxFilterSelectionApplyButton.apply {

            typeface = FontCache.get(FontCache.FontType.INTER_SEMIBOLD)

            // The button colors come from the account theme, not from the layout.
            setBackgroundColor(AccountThemeConfig.getInstance().getPrimaryColor(requireContext()))
            setTextColor(AccountThemeConfig.getInstance().getMenuColor())

            //Navigate up with selected filter items
            setOnClickListener {
                firebaseAnalyticsRepository.onEvent(SandboxAnalytics.SANDBOX_FILTERAPPLY)
                findNavController().also { navController ->
                    navController.previousBackStackEntry?.savedStateHandle?.set(
                        "SANDBOX_FILTER_SELECTION_RESULT_KEY",
                        viewModel.uiStateValue?.getSelectedFilterItems() ?: emptyList()
                    )
                    navController.navigateUp()
                }
            }
        }
    }

    /**
     * Draws a tinted divider under each laid-out child except the last one.
     */
    private class SandboxFilterSelectionItemDecoration(context: Context, @ColorInt color: Int) :
        RecyclerView.ItemDecoration() {

        /**
         * Stays null if the drawable cannot be loaded, and then onDrawOver draws nothing.
         */
        private val dividerDrawable: Drawable? =
            ContextCompat.getDrawable(context, R.drawable.sandbox_filter_selection_child_divider)?.apply {
                setTint(color)
            }

        /**
         * Drawing happens over the children, one divider spanning the padded width. For example,
         * with four attached children, dividers go under children 0, 1 and 2, each starting at the
         * child's bottom plus its bottom margin and as tall as the drawable's intrinsic height.
         */
        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            // This counts only the attached views, not the adapter's items.
            val childCount = parent.childCount
            dividerDrawable?.let {
                for (i in 0 until childCount - 1) {
                    val child = parent.getChildAt(i)
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    val top = child.bottom + params.bottomMargin
                    val bottom = top + it.intrinsicHeight
                    it.setBounds(left, top, right, bottom)
                    it.draw(c)
                }
            }
        }
    }

    private fun initRecyclerViewProperties() {
        // The decoration is passed to the adapter for the children lists inside the groups, not
        // added to the outer RecyclerView.
        recyclerViewAdapter = SandboxFilterSelectionExpandableRecyclerViewAdapter(
            context = requireContext(),
            childRecyclerViewItemDecoration = SandboxFilterSelectionItemDecoration(requireContext(), ContextCompat.getColor(requireContext(), R.color.form_field_line))
        )

        dataBinding.fragmentSandboxFilterSelectionRecyclerview.apply {
            adapter = recyclerViewAdapter
            // With no item animator, adding items and expanding groups are not animated.
            itemAnimator = null
        }
    }
}
