/*
 * Lets the user pick a user or role to enter a sandbox account as, then restarts the app into that
 * sandbox. onViewCreated builds the list, toolbar, search box and retry button, copies the
 * navigation arguments into the view model, and watches the back-stack entry so that each resume
 * loads data or applies filter results. Typing sends a search 250 ms after the last edit, and
 * scrolling near the end asks for more pages. Tapping an entity opens a confirmation dialog whose
 * login button sends a LoginIntent. render maps each view state onto the containers and launches
 * DispatchActivity once shouldLaunchSandbox is set.
 */
package com.mivenia.android.ui.navigation.sandbox.entitySelection

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.R
import com.mivenia.android.databinding.FragmentSandboxEntitySelectionBinding
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository
import com.mivenia.android.lib_analytics.firebase.SandboxAnalytics
import com.mivenia.android.lib_analytics.firebase.properties.userProperties.UserType
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.ext.getDimension
import com.mivenia.android.lib_base_data.ext.isTablet
import com.mivenia.android.lib_base_data.icons.XVFontIcons
import com.mivenia.android.lib_base_data.persistence.model.user.getUserType
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.ext.show
import com.mivenia.android.lib_base_ui.mvi.BaseMviFragment
import com.mivenia.android.lib_base_ui.util.FontCache
import com.mivenia.android.lib_base_ui.util.makeHintText
import com.mivenia.android.lib_base_ui.widgets.EndlessSkeletonViewRecyclerViewScrollListener
import com.mivenia.android.lib_base_ui.widgets.EndlessSkeletonViewRecyclerViewVisibilityToggleListener
import com.mivenia.android.lib_base_ui.widgets.XVAlertDialog
import com.mivenia.android.ui.dispatch.DispatchActivity
import com.mivenia.android.ui.navigation.sandbox.SandboxActivity
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionItem
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionItems
import javax.inject.Inject

/**
 * MVI fragment whose base class drives render from SandboxEntitySelectionViewModel; all user
 * actions reach the view model as SandboxEntitySelectionIntent values through onIntent.
 */
class SandboxEntitySelectionFragment(
) : BaseMviFragment<FragmentSandboxEntitySelectionBinding, SandboxEntitySelectionIntent, SandboxEntitySelectionAction,
        SandboxEntitySelectionResult, SandboxEntitySelectionViewState, SandboxEntitySelectionViewModel>
    (SandboxEntitySelectionViewModel::class.java) {

    /**
     * Assigned in initRecyclerView, which onViewCreated runs first, so no other code touches it
     * before it exists.
     */
    private lateinit var endlessScrollListener: EndlessSkeletonViewRecyclerViewScrollListener

    /**
     * Filled by the injector in onAttach; only click handlers read it, and they run well after
     * attach.
     */
    @Inject
    lateinit var firebaseAnalyticsRepository: FirebaseAnalyticsRepository

    /**
     * Created in initRecyclerView; render appends records to it, so it must exist before the first
     * state arrives.
     */
    private lateinit var recyclerViewAdapter: SandboxEntityRecyclerAdapter
    override fun getLayoutRes(): Int = R.layout.fragment_sandbox_entity_selection

    /**
     * Holds the pending debounced search so onTextChanged can cancel what the previous
     * afterTextChanged posted.
     */
    private var timerRunnable: Runnable? = null

    /**
     * The factory builds the view model through the app component instead of a plain constructor,
     * passing it a SavedStateHandle.
     */
    override val viewModel: SandboxEntitySelectionViewModel by viewModels {
        object : AbstractSavedStateViewModelFactory(this@SandboxEntitySelectionFragment, Bundle()) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                // Prefer the current back stack entry's state, falling back to the factory handle
                return try {
                    // findNavController throws when the fragment is not inside a navigation host;
                    // the catch then falls back to the factory's own handle.
                    val backStackEntry = findNavController().currentBackStackEntry
                    TrackViaInjector.getInstance().appComponent.sandboxEntitySelectionFactory.create(
                            backStackEntry?.savedStateHandle ?: handle
                    ) as T
                } catch (e: Exception) {
                    TrackViaInjector.getInstance().appComponent.sandboxEntitySelectionFactory.create(handle) as T
                }
            }
        }
    }

    /**
     * Supplies accountId and accountName, which onViewCreated stores on the view model as the
     * selected sandbox.
     */
    val args: SandboxEntitySelectionFragmentArgs by navArgs()

    /**
     * Attached only between onResume and onPause, so text changes made while the fragment is not
     * resumed never start a search.
     */
    private val searchAutoCompleteTextViewTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Debounced search, cancelled again by onTextChanged while typing
            timerRunnable = Runnable {
                // The query is stored trimmed before the intent is sent, so "  ab " is searched as
                // "ab".
                viewModel.currentSearchQuery = s?.trim().toString()
                // Both non-null branches do the same thing, so any text, including an emptied box,
                // clears the shown records and searches again; a null Editable does nothing.
                when {
                    s != null && s.isNotEmpty() -> {
                        viewModel.clearViewStateRecords()
                        viewModel.onIntent(SandboxEntitySelectionIntent.SearchEntities)
                    }
                    s != null && s.isEmpty() -> {
                        viewModel.clearViewStateRecords()
                        viewModel.onIntent(SandboxEntitySelectionIntent.SearchEntities)
                    }
                }
            }
            // Posting on the search view runs the runnable on the UI thread through that view's
            // handler, and that is also where removeCallbacks cancels it.
            dataBinding.sandboxEntitySelectionFragmentSearchView.postDelayed(timerRunnable, 250)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            dataBinding.sandboxEntitySelectionFragmentSearchView.removeCallbacks(timerRunnable)
        }
    }

    /**
     * Shows the divider under the search area while the endless-scroll listener reports an active
     * scroll state, and hides it otherwise.
     */
    private val visibilityToggleListener = object : EndlessSkeletonViewRecyclerViewVisibilityToggleListener {
        override fun onScrollStateActive() {
            dataBinding.sandboxEntitySelectionFragmentScrollDividerView.show(true)
        }

        override fun onScrollStateInactive() {
            dataBinding.sandboxEntitySelectionFragmentScrollDividerView.show(false)
        }

    }

    /**
     * Nothing is sent when the tapped item lacks the matching entity. A user is entered by its
     * recordId. A role is entered with the signed-in user's id, 0L when there is none, plus the
     * role id and its user type.
     */
    private fun buildSandboxLoginIntent(
            isUser: Boolean,
            sandBoxEntity: SandboxEntitySelectionRecyclerItem
    ) {
        val intent: SandboxEntitySelectionIntent.LoginIntent? =
                if (isUser) {
                    sandBoxEntity.userEntity?.let {
                        SandboxEntitySelectionIntent.LoginIntent.EnterAsUser(
                                userId = it.recordId,
                                sandboxId = viewModel.selectedSandboxId
                        )
                    }
                } else {
                    sandBoxEntity.xvRole?.let {
                        SandboxEntitySelectionIntent.LoginIntent.EnterAsAssumedRole(
                                userId = SessionCoordinatorManager
                                        .instance.getCurrentUser()?.id ?: 0L,
                                roleId = it.id,
                                sandboxId = viewModel.selectedSandboxId,
                                assumedRoleType = it.getUserType()
                        )
                    }
                }
        intent?.let {
            viewModel.onIntent(it)
        }
    }

    /**
     * Super admins pick a user to impersonate; everyone else picks a role, and the toolbar title
     * says which.
     */
    private fun getEntitySelectionTitle(): String {
        val isSuperAdmin = SessionCoordinatorManager.instance.getUserType() == UserType.SUPERADMIN
        val titleId = when {
            isSuperAdmin -> R.string.sandbox_select_user
            else -> R.string.sandbox_select_role
        }
        return getString(titleId)
    }

    /**
     * The button style is refreshed every time, but records are reloaded only when the returned
     * filters differ from the view model's. List equality compares elements in order, so getting
     * the same selection back on a later resume causes no reload.
     */
    private fun handleFilterSelectionChange(filterSelectionItems: List<SandboxFilterSelectionItem>) {
        updateFilterButtonOnFilterChange(filterSelectionItems)
        if (viewModel.getFilterSelectionItems().toList() != filterSelectionItems) {
            viewModel.updateFilterSelectionItems(filterSelectionItems)
            viewModel.clearViewStateRecords()
            viewModel.onIntent(SandboxEntitySelectionIntent.LoadEntities)
        }
    }

    /**
     * Runs on each resume of the back-stack entry and reads any result the filter screen left
     * under SANDBOX_FILTER_SELECTION_RESULT_KEY.
     */
    private fun handleLoadIntent(navBackStackEntry: NavBackStackEntry?) {
        val filterSelectionResult = navBackStackEntry?.savedStateHandle
                ?.get<List<SandboxFilterSelectionItem>>("SANDBOX_FILTER_SELECTION_RESULT_KEY")

        // With no result, the button still has to match the filters the view model already holds,
        // for example after returning from the login dialog.
        if (filterSelectionResult == null) {
            updateFilterButtonOnFilterChange(viewModel.getFilterSelectionItems())
        }

        when {
            filterSelectionResult != null -> {
                handleFilterSelectionChange(filterSelectionResult)
            }
            // A returned filter result takes priority. Otherwise the entities load only on the
            // initial load, so later resumes keep the list that is already shown.
            viewModel.isInitialLoad -> {
                initFilterButton()
                viewModel.onIntent(SandboxEntitySelectionIntent.LoadEntities)
            }
        }
    }

    /**
     * The defaults give a themed icon on white, the look used when no filter is active. Each call
     * also replaces the click listener, so calling it again is harmless.
     */
    private fun initFilterButton(
            @ColorInt iconColor: Int = AccountThemeConfig.getInstance().buttonBgColor,
            @ColorInt backgroundColor: Int = ContextCompat.getColor(requireContext(), R.color.white)
    ) {
        dataBinding.sandboxEntitySelectionFragmentFilterButton.run {
            val filterIcon = requireContext().getDrawable(R.drawable.ic_filter_icon)
            filterIcon?.setTint(iconColor)
            setImageDrawable(filterIcon)
            backgroundTintList = ColorStateList.valueOf(backgroundColor)
            setOnClickListener {
                firebaseAnalyticsRepository.onEvent(SandboxAnalytics.SANDBOX_FILTER)
                val filterSelectionItems = SandboxFilterSelectionItems().apply {
                    addAll(viewModel.getFilterSelectionItems())
                }
                // Tablets open the filter picker as a dialog and phones as a full screen. Both get
                // the current filters, and the choice comes back through the saved-state key read
                // in handleLoadIntent.
                val action = if (requireContext().isTablet) {
                    SandboxEntitySelectionFragmentDirections
                            .actionSandboxEntitySelectionFragmentToSandboxFilterSelectionDialogFragment(
                                    filterSelectionItems
                            )
                } else {
                    SandboxEntitySelectionFragmentDirections
                            .actionSandboxEntitySelectionFragmentToSandboxFilterSelectionFragment(
                                    filterSelectionItems
                            )
                }
                Navigation.findNavController(requireView()).navigate(action)
            }
        }
    }

    /**
     * Builds the entity list: adapter with the click callback, vertical layout, endless-scroll
     * paging and item spacing.
     */
    private fun initRecyclerView() {
        recyclerViewAdapter = SandboxEntityRecyclerAdapter(
            context = requireContext(),
            onClickListener = getOnEntityClickListener()
        )
        dataBinding.sandboxEntityRecyclerView.run {
            // No item animator, so rows added in bulk by render appear without change animations.
            itemAnimator = null
            val horizontalPadding = context.getDimension(R.dimen.sandboxEntitySelectionRecyclerViewStartEndPadding).toInt()
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
            adapter = recyclerViewAdapter
            val layoutManager = LinearLayoutManager(context)
            this.layoutManager = layoutManager

            endlessScrollListener = EndlessSkeletonViewRecyclerViewScrollListener(
                layoutManager,
                5,
                getOnLoadMoreEntities()
            ).apply {
                // The qualified this is needed because inside apply, this refers to the scroll
                // listener.
                setVisibilityToggleListener(this@SandboxEntitySelectionFragment.visibilityToggleListener)
            }
            addOnScrollListener(endlessScrollListener)
            val verticalMargin = resources.getDimensionPixelSize(R.dimen.sandbox_entity_selection_fragment_recyclerview_item_margin_top_bottom)
            addItemDecoration(SandboxEntitySelectionRecyclerViewDecoration(verticalMargin))
        }
    }

    /**
     * Sets the search and clear icons, and a hint matching what is listed (users for super admins,
     * roles otherwise). The keyboard is hidden once the field loses focus.
     */
    private fun initSearchView() {
        dataBinding.sandboxEntitySelectionFragmentSearchView.run {
            val iconSizePx = resources.getDimensionPixelSize(R.dimen.form_font_clear_icon_size)
            setCustomDrawables(
                    searchIcon = XVFontIcons.getIcon(
                            XVFontIcons.search,
                            ContextCompat.getColor(requireContext(), R.color.image_place_holder_grey)
                    ).sizePx(iconSizePx),
                    imgClearButton = XVFontIcons.getIcon(
                            XVFontIcons.closeCircle,
                            AccountThemeConfig.getInstance().buttonBgColor
                    ).sizePx(iconSizePx)
            )
            hint = requireContext().makeHintText(
                    getString(
                            if (viewModel.isSuperAdmin) {
                                R.string.sandbox_entity_selection_fragment_search_users
                            } else {
                                R.string.sandbox_entity_selection_fragment_search_roles
                            }
                    )
            )
            setOnFocusChangeLostListener { view ->
                val inputMethodManager =
                        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    /**
     * Observes the back-stack entry rather than the fragment, so coming back from the filter
     * screen, which resumes the entry, re-runs handleLoadIntent. The entry is captured once, when
     * the view is set up.
     */
    private fun observeFilterResults() {
        val navBackStackEntry = findNavController().currentBackStackEntry

        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                handleLoadIntent(navBackStackEntry)
            }
        }

        // An observer added while the entry is already resumed still gets ON_RESUME, because a
        // lifecycle replays events up to its current state.
        navBackStackEntry?.lifecycle?.addObserver(observer)

        // Removing the observer when the view is destroyed stops each rebuilt view from adding
        // another handler to the same entry.
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    navBackStackEntry?.lifecycle?.removeObserver(observer)
                }
            }
        })
    }

    private fun setupBinding() {
        dataBinding.run {
            errorMessageText.typeface = FontCache.get(FontCache.FontType.INTER_REGULAR)
            sandboxEntitySelectionFragmentEmptyStateTextView.typeface =
                FontCache.get(FontCache.FontType.INTER_REGULAR)
            errorLabel.typeface = FontCache.get(FontCache.FontType.INTER_SEMIBOLD)
            tryAgainButton.typeface = FontCache.get(FontCache.FontType.INTER_SEMIBOLD)
            // Retry asks for the same load again; it does not clear the records or search query
            // held by the view model.
            tryAgainButton.setOnClickListener {
                viewModel.onIntent(SandboxEntitySelectionIntent.LoadEntities)
            }
        }
    }

    /**
     * The message fills the chosen string with the sandbox name and the item's own dialog text.
     * Only the login button logs SANDBOX_ENTRY and sends the login intent; cancel just closes the
     * dialog.
     */
    private fun showEntitySelectionDialog(sandboxEntitySelectionRecyclerItem: SandboxEntitySelectionRecyclerItem) {
        val isUser = sandboxEntitySelectionRecyclerItem.isUserEntity()
        val titleStringId = if (isUser) {
            R.string.sandbox_inpersonation_confirmation
        } else {
            R.string.sandbox_role_assumption_confirmation
        }
        val alertDialogBuilder = XVAlertDialog
                .Builder
                .create(requireActivity())
        alertDialogBuilder.setTitle(getString(R.string.sandbox_logging_in_confirm))
        val confirmationMessage = String.format(
                getString(titleStringId),
                viewModel.selectedSandboxName,
                sandboxEntitySelectionRecyclerItem.getFormattedDialogMessage()
        )
        alertDialogBuilder.setMessage(confirmationMessage)
        alertDialogBuilder.setPositiveButton(getString(R.string.sandbox_login)) { _, _ ->
            firebaseAnalyticsRepository.onEvent(SandboxAnalytics.SANDBOX_ENTRY)
            buildSandboxLoginIntent(isUser, sandboxEntitySelectionRecyclerItem)
        }
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel_button)) { dialog, _ ->
            dialog.dismiss()
        }
        alertDialogBuilder.show()
    }

    /**
     * Search box and list are shown only when all three flags are false; the empty text follows
     * isEmpty and the error block follows isError. For example, (false, true) hides search, list
     * and empty text and shows the error. The loading overlay is handled separately in render.
     */
    private fun toggleEmptyState(
        isEmpty: Boolean = true,
        isError: Boolean = false,
        isLoading: Boolean = false
    ) {
        dataBinding.run {
            sandboxEntitySelectionFragmentSearchContainer.show(
                !isEmpty && !isError && !isLoading
            )
            sandboxEntitySelectionFragmentEmptyStateTextView.show(isEmpty)
            sandboxEntityRecyclerView.show(!isEmpty && !isError && !isLoading)
            errorContainer.show(isError)
        }
    }

    /**
     * An active filter turns the button around: a white icon on the theme colour.
     */
    private fun updateFilterButtonOnFilterChange(filterSelectionItems: List<SandboxFilterSelectionItem>) {
        when {
            filterSelectionItems.isEmpty() -> initFilterButton()
            else -> initFilterButton(
                Color.WHITE,
                AccountThemeConfig.getInstance().buttonBgColor
            )
        }
    }

    /**
     * Injection has to happen before super.onAttach so the injected fields exist before any later
     * lifecycle step.
     */
    override fun onAttach(context: Context) {
        TrackViaInjector.getInstance().appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onPause() {
        super.onPause()
        dataBinding.sandboxEntitySelectionFragmentSearchView.removeTextChangedListener(searchAutoCompleteTextViewTextWatcher)
    }

    override fun onResume() {
        super.onResume()
        dataBinding.sandboxEntitySelectionFragmentSearchView.addTextChangedListener(searchAutoCompleteTextViewTextWatcher)
    }

    /**
     * The list comes first because render writes into its adapter. The sandbox id and name are set
     * before observeFilterResults registers the resume handler that sends the first LoadEntities.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initToolbar()
        initSearchView()
        setupBinding()
        viewModel.selectedSandboxId = args.accountId
        viewModel.selectedSandboxName = args.accountName
        observeFilterResults()
    }

    /**
     * The checks run in order, and each later toggleEmptyState overrides an earlier one. A loading
     * state that already has records first hides the list and then shows it again at the records
     * check. An error state that has records ends with the error hidden and the list shown.
     */
    override fun render(state: SandboxEntitySelectionViewState) {
        val recyclerRecords = state.sandboxEntities
        val isError = state.isErrorState()
        if (isError) {
            toggleEmptyState(false, true)
        }
        if (state.isLoading) {
            dataBinding.loadingContainer.show(true)
            toggleEmptyState(false, isLoading = true)
        } else {
            dataBinding.loadingContainer.show(false)
        }
        if (state.isEmptyState() && !isError) {
            toggleEmptyState()
        }
        if (recyclerRecords.isNotEmpty()) {
            toggleEmptyState(false)
            // Hands the adapter the state's whole record list on every render.
            recyclerViewAdapter.processItemsAdd(recyclerRecords)
        }
        // Launches DispatchActivity as a fresh task and clears the current one, which removes this
        // screen along with its activity stack.
        if (state.shouldLaunchSandbox) {
            val intent = Intent(requireContext(), DispatchActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    /**
     * Logs a select-user or select-role event before opening the confirmation dialog.
     */
    private fun getOnEntityClickListener() = { sandboxEntitySelectionRecyclerItem: SandboxEntitySelectionRecyclerItem ->
        val actionId = if (sandboxEntitySelectionRecyclerItem.isUserEntity()) {
            SandboxAnalytics.SANDBOX_SELECTUSER
        } else {
            SandboxAnalytics.SANDBOX_SELECTROLE
        }
        firebaseAnalyticsRepository.onEvent(actionId)
        showEntitySelectionDialog(sandboxEntitySelectionRecyclerItem)
    }

    /**
     * Called by the endless-scroll listener; it asks for the next page only while the view model
     * says more records can be loaded.
     */
    private fun getOnLoadMoreEntities() = {
        if (viewModel.canLoadRecords) {
            viewModel.onIntent(SandboxEntitySelectionIntent.LoadEntities)
        }
    }

    /**
     * The cast assumes the fragment lives in SandboxActivity; in any other activity it throws
     * ClassCastException.
     */
    private fun initToolbar() {
        (requireActivity() as SandboxActivity).setToolbarTitle(getEntitySelectionTitle())
    }

    /**
     * Every row gets the margin below it, and every row except the first gets it above too. With a
     * margin of 8 px, row 0 gets top 0 and bottom 8, and row 1 gets top 8 and bottom 8, so rows
     * sit 16 px apart. A view without an adapter position (-1) is treated as a non-first row.
     */
    inner class SandboxEntitySelectionRecyclerViewDecoration(private val topBottomMargin: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position: Int = parent.getChildAdapterPosition(view)
            with(outRect) {
                this.top = if (position == 0) 0 else topBottomMargin
                this.bottom = topBottomMargin
            }
        }
    }
}
