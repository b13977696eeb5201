/*
 * Shows filter choices in an expandable list inside a dialog and sends the chosen items back to
 * the screen that opened it. onAttach injects dependencies. onCreateView inflates the binding,
 * seeds the ViewModel with the nav argument items, sends the LoadApps intent and sets up the list
 * and buttons. onActivityCreated then observes uiState, which switches between loading and content
 * and feeds parent items to the adapter. Apply stores the selection in the previous back stack
 * entry's SavedStateHandle before navigating up, and onDismiss logs either an apply or a close
 * event depending on a flag that Apply sets.
 */
package com.mivenia.android.ui.navigation.sandbox.filter

import android.content.Context
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.R
import com.mivenia.android.databinding.FragmentSandboxFilterSelectionDialogBinding
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository
import com.mivenia.android.lib_analytics.firebase.SandboxAnalytics
import com.mivenia.android.lib_base_data.ext.getDimension
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.ext.setDimOpacity
import com.mivenia.android.lib_base_ui.ext.show
import com.mivenia.android.lib_base_ui.mvi.RenderState
import com.mivenia.android.lib_base_ui.util.FontCache
import javax.inject.Inject

class SandboxFilterSelectionDialogFragment : DialogFragment() {

    /*
    * The ViewModel is created with the SavedStateHandle of the current back stack entry when
    * available, otherwise with the default SavedStateHandle
    * */

    val viewModel: SandboxFilterSelectionViewModel by createViewModelLazy(
        SandboxFilterSelectionViewModel::class,
        storeProducer = { this.viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this@SandboxFilterSelectionDialogFragment, Bundle()) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // findNavController throws when the fragment is not hosted by a NavController,
                    // so the catch builds the ViewModel from the factory-supplied handle instead.
                    val model: SandboxFilterSelectionViewModel = try {
                        val savedStateHandle =
                            this@SandboxFilterSelectionDialogFragment.findNavController()
                                .currentBackStackEntry?.savedStateHandle ?: handle
                        TrackViaInjector.getInstance().appComponent
                            .getSandboxFilterSelectionFactory().create(savedStateHandle)
                    } catch (e: Exception) {
                        TrackViaInjector.getInstance().appComponent
                            .getSandboxFilterSelectionFactory().create(handle)
                    }
                    // The factory ignores modelClass and always builds
                    // SandboxFilterSelectionViewModel, so the cast only holds because that is the
                    // one class this lazy requests.
                    @Suppress("UNCHECKED_CAST")
                    return model as T
                }
            }
        }
    )
    val args by navArgs<SandboxFilterSelectionDialogFragmentArgs>()

    @Inject
    lateinit var firebaseAnalyticsRepository: FirebaseAnalyticsRepository

    private lateinit var dataBinding: FragmentSandboxFilterSelectionDialogBinding

    private lateinit var recyclerViewAdapter: SandboxFilterSelectionExpandableRecyclerViewAdapter

    /**
     * Only the Apply click sets this to true, so a dismissal through the close icon or any other
     * route reports the close event.
     */
    private var isApplyFilterDismiss = false

    private fun initApplyButtonProperties() {
        dataBinding.fragmentSandboxFilterSelectionApplyButton.apply {
            typeface = FontCache.get(
                FontCache.FontType.INTER_SEMIBOLD
            )
            setBackgroundColor(AccountThemeConfig.getInstance().getPrimaryColor(requireContext()))
            setTextColor(AccountThemeConfig.getInstance().getMenuColor())
            setOnClickListener {
                // This is set before navigateUp because the dismissal it triggers runs onDismiss,
                // which reads the flag.
                isApplyFilterDismiss = true

                findNavController().run {
                    // The caller has to read the same key from its own SavedStateHandle. A null
                    // uiStateValue stores an empty list, and with no previous entry the result is
                    // dropped but navigation still happens.
                    previousBackStackEntry?.savedStateHandle?.set(
                        "SANDBOX_FILTER_SELECTION_RESULT_KEY",
                        viewModel.uiStateValue?.let { it.getSelectedFilterItems() } ?: emptyList()
                    )
                    navigateUp()
                }
            }
        }
    }

    /*
    * Initialize RecyclerView related properties
    *
    * This includes setting the RecyclerView Adapter Instance and ItemDecoration
    *
    * */

    private fun initRecyclerViewProperties() {
        val context: Context = requireContext()
        val dividerColor =
            ContextCompat.getColor(requireContext(), R.color.form_field_line)
        val itemDecoration =
            SandboxFilterSelectionDialogItemDecoration(context, dividerColor)
        // The adapter receives the divider decoration rather than the RecyclerView getting it
        // here, so attaching it is left to the adapter.
        recyclerViewAdapter =
            SandboxFilterSelectionExpandableRecyclerViewAdapter(
                context,
                itemDecoration
            )

        dataBinding.fragmentSandboxFilterSelectionRecyclerview.apply {
            adapter = recyclerViewAdapter

            /*
            *
            * Disable ItemAnimator
            *
            * */

            itemAnimator = null
        }
    }

    /*
    * LiveData Observer
    * */

    private val renderObserver = Observer<SandboxFilterSelectionViewState> {
        // Only states marked UpdateWithRender touch the views, and any other render state is
        // ignored.
        if (it.renderState == RenderState.UpdateWithRender) {
            if (it.isLoading) {
                dataBinding.fragmentSandboxFilterSelectionProgressBar.show()
                // Apply stays disabled while loading, so a result cannot be returned before the
                // items arrive.
                dataBinding.fragmentSandboxFilterSelectionApplyButton.isEnabled = false
                dataBinding.fragmentSandboxFilterSelectionRecyclerview.show(false)
            } else {
                dataBinding.fragmentSandboxFilterSelectionProgressBar.hide()
                dataBinding.fragmentSandboxFilterSelectionApplyButton.isEnabled = true
                dataBinding.fragmentSandboxFilterSelectionRecyclerview.show(true)
                /*
                * Sandbox App List is not empty
                * */
                if (it.sandboxFilterSelectionParents.isNotEmpty()) {
                    recyclerViewAdapter.processItemsAdd(it.sandboxFilterSelectionParents)
                    recyclerViewAdapter.setExpanded(true)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing after onCreateView ensures dataBinding and recyclerViewAdapter are initialized
        // before the first state reaches renderObserver.
        viewModel.uiState.observe(viewLifecycleOwner, renderObserver)
    }

    private fun setupBinding(
        binding: FragmentSandboxFilterSelectionDialogBinding,
        model: SandboxFilterSelectionViewModel
    ) {
        binding.viewState = model.mviViewState
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = model
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so firebaseAnalyticsRepository is set well before
        // onDismiss reads it.
        TrackViaInjector.getInstance().appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding =
            FragmentSandboxFilterSelectionDialogBinding.inflate(inflater, container, false)

        setupBinding(dataBinding, viewModel)

        // The nav argument's items are handed to the ViewModel before the LoadApps intent is sent.
        viewModel.setFilterSelectionItems(args.filterSelectionItems)

        viewModel.onIntent(SandboxFilterSelectionIntent.LoadApps)

        /*
        * Setup RecyclerView
        *
        * Which includes Adapter (and ViewHolders) and ItemDecoration
        *
        * */

        initRecyclerViewProperties()

        /*
        * Setup Apply Button (Button)
        *
        * This is for returning the selected filter items to its caller Fragment
        * */

        initApplyButtonProperties()

        // Closing navigates up without writing a result, so the caller's SavedStateHandle stays
        // unchanged.
        dataBinding.closeImageView.setOnClickListener {
            findNavController().navigateUp()
        }

        return dataBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        firebaseAnalyticsRepository.onEvent(
            if (isApplyFilterDismiss) SandboxAnalytics.SANDBOX_FILTERAPPLY
            else SandboxAnalytics.SANDBOX_FILTERCLOSE
        )
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart because the dialog window exists by then. 0.8f is the dim opacity
        // passed to the extension.
        setDimOpacity(0.8f)
    }

    /**
     * Draws a tinted divider under each visible row except the last one, inset by the same padding
     * on both sides.
     */
    private inner class SandboxFilterSelectionDialogItemDecoration(
        context: Context,
        @ColorInt color: Int
    ) :
        RecyclerView.ItemDecoration() {
        /**
         * A missing drawable leaves this null, and onDrawOver then draws nothing.
         */
        private val dividerDrawable: Drawable? = ContextCompat.getDrawable(
            context,
            R.drawable.sandbox_filter_selection_child_divider
        )?.also {
            it.setTint(
                color
            )
        }
        private val dividerStartEndPadding = context.getDimension(R.dimen.fragment_sandbox_filter_selection_parent_header_margin_start).toInt()

        override fun onDrawOver(
            c: Canvas,
            parent: RecyclerView,
            state: RecyclerView.State) {

            // Example: width 400, no RecyclerView padding and an inset of 16 give a divider from x
            // 16 to x 384.
            val drawableStart = parent.paddingLeft + dividerStartEndPadding
            val drawableEnd = parent.width - (parent.paddingRight + dividerStartEndPadding)

            val childCount = parent.childCount

            // childCount counts only attached views, so "last" means the last visible row. With
            // zero or one child the loop does not run.
            dividerDrawable?.also { drawable2 ->

                /*
                * Iterate the whole items on Adapter by omitting the last item because it's not
                * necessary to add divider on the very last item
                *
                * */

                for (i in 0 until childCount - 1) {
                    val child = parent.getChildAt(i)
                    val layoutParams: RecyclerView.LayoutParams =
                        child.layoutParams as RecyclerView.LayoutParams

                    // The divider starts just below the child's bottom margin. A child bottom of
                    // 120, a margin of 0 and an intrinsic height of 1 give bounds from y 120 to
                    // 121.
                    val drawableTop = child.bottom + layoutParams.bottomMargin

                    val drawableBottom = drawableTop + drawable2.intrinsicHeight

                    drawable2.setBounds(drawableStart, drawableTop, drawableEnd, drawableBottom)
                    // One drawable is reused, with its bounds reset before each draw.
                    drawable2.draw(c)
                }
            }


        }
    }
}
