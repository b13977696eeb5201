/*
 * Shows the form-building step of the fast start flow, where the user adds, edits, reorders and
 * deletes form fields before converting the form. User actions become `FastStartFormIntent`s sent
 * to the view model. View states come back through `render`, which acts only on `UpdateWithRender`
 * states and then branches on `state.state`. A field is edited in one of two places: on phones, a
 * `FastStartFormEditBottomSheet` dialog created on demand; on tablets, a bottom sheet embedded in
 * the layout and driven by a `BottomSheetBehavior`. `onCreateView` sets up the list, reads `args`
 * and sends `SetupViews`. `onActivityCreated` then builds the exit dialog, gestures and the
 * embedded sheet, so clicks that read `args` or `dialogBuilder` depend on both having run.
 */
package com.mivenia.android.ui.faststart.form

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mivenia.android.R
import com.mivenia.android.databinding.FastStartFormFieldDetailsBinding
import com.mivenia.android.databinding.FragmentFastStartFormBinding
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement
import com.mivenia.android.lib_base_data.persistence.model.form.Option
import com.mivenia.android.lib_base_ui.ext.animateToGone
import com.mivenia.android.lib_base_ui.ext.dimInIfNotDimmed
import com.mivenia.android.lib_base_ui.ext.getDimension
import com.mivenia.android.lib_base_ui.ext.getDimensionInt
import com.mivenia.android.lib_base_ui.ext.isTablet
import com.mivenia.android.lib_base_ui.ext.show
import com.mivenia.android.lib_base_ui.mvi.BaseMviFragment
import com.mivenia.android.lib_base_ui.mvi.RenderState
import com.mivenia.android.lib_base_ui.util.ttNormsDemiBold
import com.mivenia.android.lib_base_ui.widgets.XVAlertDialog
import com.mivenia.android.ui.faststart.list.FastStartListItems
import com.mivenia.android.utils.faststart.createDuplicatesDialog
import com.mivenia.android.utils.faststart.createExitDialog
import com.mivenia.android.utils.faststart.setupFastStartViewDimensionsForTablet
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.mivenia.android.injection.TrackViaInjector
import androidx.lifecycle.AbstractSavedStateViewModelFactory

/**
 * Acts as the click listener for every button it wires up and as the listener of the phone edit
 * sheet, so both routes end in the same intent-sending methods.
 */
class FastStartFormFragment : BaseMviFragment<FragmentFastStartFormBinding,
        FastStartFormIntent, FastStartFormAction, FastStartFormResult, FastStartFormViewState,
        FastStartFormViewModel>(FastStartFormViewModel::class.java), View.OnClickListener,
    FastStartFormEditBottomSheet.Listener {

    /**
     * Parsed from the fragment arguments in onCreateView; onClick and onTransform read
     * `isTrialFlow` from it, so they must not run before onCreateView.
     */
    private lateinit var args: FastStartFormFragmentArgs

    /**
     * Scoped to this fragment's own viewModelStore and created only on first access of
     * `viewModel`. The factory passes an empty Bundle as default arguments.
     */
    private val viewModelDelegate: Lazy<FastStartFormViewModel> = createViewModelLazy(
        FastStartFormViewModel::class,
        { viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this@FastStartFormFragment, Bundle()) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // Prefer the saved state of the current back stack entry, fall back to the given handle.
                    return try {
                        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle ?: handle
                        // The unchecked cast to T relies on the injected factory producing a
                        // FastStartFormViewModel, the only class this delegate requests.
                        TrackViaInjector.getInstance().appComponent.fastStartFormFactory.create(savedStateHandle) as T
                    } catch (exception: Exception) {
                        // Reached when findNavController throws, for example when the fragment is
                        // not hosted in a NavHostFragment; the view model is then built from the
                        // factory-supplied handle.
                        TrackViaInjector.getInstance().appComponent.fastStartFormFactory.create(handle) as T
                    }
                }
            }
        }
    )

    /**
     * Cached phone edit sheet, created by getFieldBottomSheet on first use and reused for every
     * later show; it stays null on tablets.
     */
    private var _fieldBottomSheet: FastStartFormEditBottomSheet? = null

    private lateinit var formAdapter: FastStartFormAdapter

    /**
     * Non-null only when the layout contains the embedded sheet, as set in
     * setupBottomSheetForTablet; every use goes through `?.`, so on other layouts those calls do
     * nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var fastStartListItems: FastStartListItems? = null

    /**
     * Assigned in onActivityCreated and used by both the close button and the back-press callback.
     */
    private lateinit var dialogBuilder: XVAlertDialog.Builder

    /**
     * Forwards clicks on a form field to [FastStartFormViewModel] and dismisses the
     * bottom sheet on request.
     */
    private val fastFormItemClickListener: FastFormItemClickListener =
        object : FastFormItemClickListener {
            override fun onFieldClicked(field: FormElement) {
                viewModel.onIntent(FastStartFormIntent.OnFormFieldItemClicked(field))
            }

            override fun dismiss() {
                dismissBottomSheet()
            }
        }

    /**
     * validateFormState runs after every branch, including the ignored states, so the empty-state
     * view, the list and the transform button always follow the latest `fields`.
     */
    private fun handleUpdateWithRender(state: FastStartFormViewState) {
        when (state.state) {
            FastStartFormViewState.State.FormLoaded -> onFormLoaded(state)
            FastStartFormViewState.State.Transform -> onTransform(state)
            FastStartFormViewState.State.Remove -> onRemove(state)
            FastStartFormViewState.State.UpdateBottomSheet -> updateBottomSheet(state)
            FastStartFormViewState.State.ShowBottomSheet -> showBottomSheet(state)
            FastStartFormViewState.State.DismissBottomSheet -> dismissBottomSheet()
            FastStartFormViewState.State.ErrorEmptyFieldName -> displayEmptyFieldError()
            FastStartFormViewState.State.ErrorDuplicateFields -> displayDuplicateFieldsError()
            FastStartFormViewState.State.StartFastListFragment -> startFastListFragment(state)
            else -> {}
        }
        validateFormState(state)
    }

    /**
     * Passes the localized screen title and the state's list items to the list screen. ClearState
     * is then sent, the same step onTransform takes after its navigation.
     */
    private fun startFastListFragment(state: FastStartFormViewState) {
        val stringLabel = getString(R.string.fast_start_location_select_field_type)
        val action =
            FastStartFormFragmentDirections.actionFastStartFormFragmentToFastStartListFragment(
                stringLabel,
                state.fastStartListItems
            )
        findNavController().navigate(action)
        viewModel.onIntent(FastStartFormIntent.ClearState)
    }

    /**
     * A null field list counts as empty. Null or [] shows the empty state, hides the list and
     * disables transform. A list of two fields does the reverse.
     */
    private fun validateFormState(state: FastStartFormViewState) {
        // Display empty state if fields list is empty.
        dataBinding.emptyStateContainer.show(state.fields?.isEmpty() ?: true)
        // Display the field list if it has items.
        dataBinding.fieldsList.show(state.fields?.isNotEmpty() == true)
        // Enable transform button only if field list has items.
        dataBinding.transform.isEnabled = state.fields?.isNotEmpty() == true
    }

    /**
     * On tablets the label input is cleared first and the embedded sheet is then expanded with the
     * edited field. On phones the field and its options are set on the dialog before it is shown
     * under the tag "fieldBottomSheet".
     */
    private fun showBottomSheet(state: FastStartFormViewState) {
        if (isTablet) {
            bottomSheetBinding?.labelText?.setText("")
            updateBottomSheetForTablet(state)
        } else {
            getFieldBottomSheet()?.formField = state.fieldInEditMode
            getFieldBottomSheet()?.options = state.fieldInEditModeOptions
            getFieldBottomSheet()?.show(childFragmentManager, "fieldBottomSheet")
        }
    }

    /**
     * Drives both editors. On tablets getFieldBottomSheet returns null, and without an embedded
     * sheet the binding calls are skipped, so each device only updates the editor it has. Options
     * are pushed only when the state carries them, and the embedded sheet is always expanded at
     * the end.
     */
    private fun updateBottomSheet(state: FastStartFormViewState) {
        getFieldBottomSheet()?.updateUI()
        state.fieldInEditModeOptions?.let {
            getFieldBottomSheet()?.updateOptions(it)
            bottomSheetBinding?.updateOptions(it)
        }

        updateBottomSheetForTablet(state)
    }

    /**
     * Expanding the sheet fires bottomSheetCallback, which dims the background behind it.
     */
    private fun updateBottomSheetForTablet(state: FastStartFormViewState) {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBinding?.updateUI(state.fieldInEditMode, this)
        bottomSheetBinding?.updateOptions(state.fieldInEditModeOptions)
    }

    /**
     * Closes whichever editor exists. Hiding the embedded sheet fires bottomSheetCallback, which
     * also calls onDone.
     */
    private fun dismissBottomSheet() {
        getFieldBottomSheet()?.dismiss()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Callers treat this binding as optional; when it is missing, every tablet-only call through
     * it is skipped.
     */
    private val bottomSheetBinding
        get() = (dataBinding).fastStartTabletBottomSheet

    /**
     * Tablets show the error on the label input container; phones delegate to the dialog.
     * afterTextChanged clears the tablet error once text is typed.
     */
    private fun displayEmptyFieldError() {
        if (isTablet) {
            bottomSheetBinding?.labelTextContainer?.error =
                getString(R.string.enter_a_field_name_error)
        } else {
            getFieldBottomSheet()?.displayError()
        }
    }

    private fun displayDuplicateFieldsError() {
        createDuplicatesDialog().show()
    }

    /**
     * The adapter's list is replaced only when the state carries fields. If a field is still being
     * edited, its editor is refreshed so it matches the loaded state.
     */
    private fun onFormLoaded(state: FastStartFormViewState) {
        state.fields?.let { formAdapter.fields = it }
        fastStartListItems = state.fastStartListItems

        if (state.fieldInEditMode != null)
            updateBottomSheet(state)
    }

    /**
     * Navigates only when the state holds a converted form, carrying over the trial-flow flag from
     * this screen's arguments. It needs an attached view, because of requireView.
     */
    private fun onTransform(state: FastStartFormViewState) {
        state.form?.let {
            val action =
                FastStartFormFragmentDirections.actionFastStartFormFragmentToFastStartChooseLocationFragment(
                    it,
                    isTrialFlow = args.isTrialFlow
                )
            Navigation.findNavController(requireView()).navigate(action)
            viewModel.onIntent(FastStartFormIntent.ClearState)
        }
    }

    /**
     * Returns null on tablets so phone-only dialog calls become no-ops there. Otherwise a single
     * dialog instance is created lazily with this fragment as its listener.
     */
    private fun getFieldBottomSheet(): FastStartFormEditBottomSheet? {
        // On tablets the field details are shown in the bottom sheet embedded in the layout.
        if (isTablet) {
            return null
        }

        if (_fieldBottomSheet == null) {
            _fieldBottomSheet = FastStartFormEditBottomSheet.newInstance(listener = this)
        }

        return _fieldBottomSheet
    }

    /**
     * Expanded or collapsed dims the background. Hidden removes the dim and commits the edit
     * through onDone. Other states, such as dragging or settling, are ignored here.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_EXPANDED ||
                newState == BottomSheetBehavior.STATE_COLLAPSED
            ) {
                onBottomSheetExpandedTablet()
            } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                onBottomSheetHiddenTablet()
            }
        }

        // While the label input is empty, any slide snaps the sheet back to expanded and stops
        // dragging, so a field without a name cannot be swiped away. A null text value leaves the
        // sheet alone.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            val label = bottomSheetBinding?.labelText?.text
            if (label != null) {
                if (label.isEmpty()) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    bottomSheetBehavior?.isDraggable = false
                    return
                }
            }
        }
    }

    private fun onBottomSheetExpandedTablet() {
        dataBinding.bottomSheetDimView?.dimInIfNotDimmed()
    }

    private fun onBottomSheetHiddenTablet() {
        dataBinding.bottomSheetDimView?.animateToGone(duration = 150L)

        onDone()
    }

    /**
     * Builds the behavior only when the embedded sheet view exists, so this method is effectively
     * a no-op on layouts without it.
     */
    private fun setupBottomSheetForTablet() {
        bottomSheetBehavior = when (bottomSheetBinding?.bottomSheet) {
            null -> null
            else -> BottomSheetBehavior.from((bottomSheetBinding as FastStartFormFieldDetailsBinding).bottomSheet)
        }

        bottomSheetBehavior?.apply {
            isHideable = true

            // Starts hidden, so the sheet appears only when showBottomSheet or updateBottomSheet
            // expands it. isFitToContents = false lets it use the full expanded height.
            state = BottomSheetBehavior.STATE_HIDDEN
            isFitToContents = false

            // expandedOffset is applied only on non-tablet devices that still have the embedded
            // sheet, keeping a top margin there.
            if (!isTablet) {
                expandedOffset =
                    getDimensionInt(R.dimen.fast_start_field_bottom_sheet_margin_top)
            }

            // Done, delete and field-type taps go to onClick, which matches them by view id.
            addBottomSheetCallback(bottomSheetCallback)
        }

        bottomSheetBinding?.apply {
            doneBtn.setOnClickListener(this@FastStartFormFragment)
            deleteFieldButton.setOnClickListener(this@FastStartFormFragment)
            fieldTypeContainer.setOnClickListener(this@FastStartFormFragment)
        }

        dataBinding.bottomSheetDimView?.setOnClickListener(this)

        bottomSheetBinding?.labelText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Only non-empty text clears the error and re-enables dragging, undoing the lock from
            // onSlide. Emptying the field leaves both unchanged.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        bottomSheetBinding?.labelTextContainer?.error = null
                        bottomSheetBehavior?.isDraggable = true
                    }
                }
            }
        })

        // If the checkbox list already has its adapter, setup stops here. Because this `return` is
        // non-local, it leaves setupBottomSheetForTablet, but this is the method's last step
        // anyway.
        bottomSheetBinding?.checkboxList?.apply {
            if (checkboxAdapter != null)
                return

            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // Removing a checkbox option goes through removeOption, so the view model, not the
            // adapter, decides the new option list.
            adapter = FastStartBottomSheetCheckboxRecyclerAdapter {
                removeOption(it)
            }
            itemAnimator = null
        }
    }

    /**
     * The back-press handler is registered first; the list then gets drag in all four directions
     * and swipe only to the left.
     */
    private fun setupEvents() {
        setupOnBackPressedDispatcher()

        dataBinding.fastStartClose.setOnClickListener(this)
        dataBinding.newFieldButton.setOnClickListener(this)
        dataBinding.transform.setOnClickListener(this)

        val simpleCallBack: ItemTouchHelper.SimpleCallback =
            object : ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP.or(ItemTouchHelper.DOWN).or(ItemTouchHelper.START).or(ItemTouchHelper.END),
                ItemTouchHelper.LEFT
            ) {

                // These divisors place the "swipe to delete" text. For an item 600 px wide at top
                // 0 and 185 px tall, text starts at x = 600 − 600/6 = 500 and baseline y = 0 +
                // 185/1.85 = 100.
                val SWIPE_TO_DELETE_Y_DIVISOR = 1.85f
                val SWIPE_TO_DELETE_X_DIVISOR = 6f

                override fun onChildDraw(
                    c: Canvas,
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    dX: Float,
                    dY: Float,
                    actionState: Int,
                    isCurrentlyActive: Boolean
                ) {
                    super.onChildDraw(
                        c,
                        recyclerView,
                        viewHolder,
                        dX,
                        dY,
                        actionState,
                        isCurrentlyActive
                    )

                    // drawPaint fills the whole canvas clip with white. The same paint is then
                    // reused for the text, so the text is drawn in white.
                    val p = Paint()
                    p.color = Color.WHITE
                    p.style = Paint.Style.FILL
                    c.drawPaint(p)

                    p.textSize = getDimension(R.dimen.quick_start_delete_text_size)
                    p.typeface = ttNormsDemiBold
                    val itemView = viewHolder.itemView

                    // Red background behind the swiped list item
                    val background = ColorDrawable(Color.RED)
                    // The red area grows with the swipe and reaches 20 px past it. For right =
                    // 1000 and dX = −300, it spans x 680 to 1000. Any other dX gets empty bounds,
                    // so nothing red is drawn.
                    if (dX < 0) { // Swiping to the left
                        background.setBounds(
                            itemView.right + dX.toInt() - 20,
                            itemView.top,
                            itemView.right,
                            itemView.bottom
                        )
                    } else {
                        background.setBounds(0, 0, 0, 0)
                    }

                    background.draw(c)
                    c.drawText(
                        getString(R.string.swipe_to_delete),
                        itemView.width - itemView.width / SWIPE_TO_DELETE_X_DIVISOR,
                        itemView.top + itemView.height / SWIPE_TO_DELETE_Y_DIVISOR,
                        p
                    )
                }

                // Reorders the adapter's list directly while dragging. Returning true tells
                // ItemTouchHelper the move was accepted.
                override fun onMove(
                    recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target:
                    RecyclerView.ViewHolder
                ): Boolean {
                    val fromPosition = viewHolder.adapterPosition
                    val toPosition = target.adapterPosition
                    formAdapter.moveItem(fromPosition, toPosition)
                    return true
                }

                // Only the index is sent. The row itself is removed in onRemove, when the view
                // model emits a Remove state carrying indexToBeRemoved.
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    val position = viewHolder.adapterPosition

                    viewModel.onIntent(
                        FastStartFormIntent.OnDeleteField(
                            index = position
                        )
                    )
                }

                // The dragged or swiped row is faded to half opacity. A null holder, when
                // returning to idle, changes nothing; clearView restores full opacity.
                override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                    super.onSelectedChanged(viewHolder, actionState)
                    viewHolder?.itemView?.alpha = 0.5f
                }

                override fun clearView(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ) {
                    super.clearView(recyclerView, viewHolder)
                    viewHolder.itemView.alpha = 1.0f
                }
            }
        ItemTouchHelper(simpleCallBack).attachToRecyclerView((dataBinding).fieldsList)
    }

    /**
     * Must run before any render or gesture touches formAdapter, which is lateinit. onCreateView
     * calls it first for that reason. Item animations are turned off.
     */
    private fun setupRecyclerView() {
        formAdapter = FastStartFormAdapter(this, fastFormItemClickListener)
        val recyclerView = (dataBinding).fieldsList
        recyclerView.setHasFixedSize(false)
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = formAdapter
    }

    /**
     * Called both by the phone dialog and before onDone or a field type change, so the view model
     * holds the latest label.
     */
    override fun onFormFieldLabelChanged(label: String?) {
        viewModel.onIntent(FastStartFormIntent.OnFormFieldLabelEdited(label))
    }

    private fun onRemove(state: FastStartFormViewState) {
        formAdapter.remove(state.indexToBeRemoved)
    }

    override fun removeOption(option: Option) {
        viewModel.onIntent(FastStartFormIntent.OnRemoveOption(option))
    }

    private fun onTransformClicked() {
        viewModel.onIntent(FastStartFormIntent.TransformClicked)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_fast_start_form
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialogBuilder = createExitDialog()
        setupEvents()
        setupBottomSheetForTablet()
    }

    /**
     * Views are matched by id. On tablets in the trial flow, the close dialog dims the background;
     * otherwise the plain dialog is shown. Ids from the embedded sheet only match on layouts that
     * include it.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            dataBinding.fastStartClose.id -> {
                if (isTablet && args.isTrialFlow) {
                    dialogBuilder.showDialogWithDimBackground()
                } else {
                    dialogBuilder.show()
                }
            }
            dataBinding.newFieldButton.id ->
                viewModel.onIntent(FastStartFormIntent.OnAddFieldItemClicked)
            dataBinding.transform.id ->
                onTransformClicked()
            bottomSheetBinding?.doneBtn?.id -> onDone()
            bottomSheetBinding?.fieldTypeContainer?.id -> onFieldTypeSelected()
            bottomSheetBinding?.deleteFieldButton?.id -> onDeleteField()
            bottomSheetBinding?.newChoiceLayoutContainer?.id -> onAddNewChoice()
        }
    }

    /**
     * Commits the current tablet label first, so a typed name is kept when the field-type list is
     * opened.
     */
    override fun onFieldTypeSelected() {
        bottomSheetBinding?.labelText?.text?.let { onFormFieldLabelChanged(it.toString()) }
        viewModel.onIntent(FastStartFormIntent.OnFieldTypeClicked)
    }

    override fun onAddNewChoice() {
        viewModel.onIntent(FastStartFormIntent.OnAddCheckboxItemClicked)
    }

    /**
     * Commits the label, tells the view model editing ended, then redraws every row so the edited
     * field shows its new values. The element argument is not used.
     */
    override fun onDone(element: FormElement?) {
        bottomSheetBinding?.labelText?.text?.let { onFormFieldLabelChanged(it.toString()) }
        viewModel.onIntent(FastStartFormIntent.OnBottomSheetDismissed)
        formAdapter.notifyDataSetChanged()
    }

    /**
     * Deletes by element rather than by index, unlike a swipe, then closes whichever editor is
     * open.
     */
    override fun onDeleteField(element: FormElement?) {
        viewModel.onIntent(FastStartFormIntent.OnDeleteField(field = element))
        dismissBottomSheet()
    }

    /**
     * Tied to this fragment's lifecycle, so the callback is dropped when the fragment is
     * destroyed. Back always shows the plain exit dialog, even on tablets.
     */
    private fun setupOnBackPressedDispatcher() {
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            dialogBuilder.show()
        }
    }

    override val viewModel: FastStartFormViewModel get() = viewModelDelegate.value

    /**
     * States with any other renderState are ignored, so nothing, including validateFormState, runs
     * for them.
     */
    override fun render(state: FastStartFormViewState) {
        when (state.renderState) {
            RenderState.UpdateWithRender -> handleUpdateWithRender(state)
            else -> {}
        }
    }

    /**
     * Sends the same intent as onDone, but without committing the label text first.
     */
    override fun onDismiss() {
        viewModel.onIntent(FastStartFormIntent.OnBottomSheetDismissed)
    }

    /**
     * Non-null only when the checkbox list already holds this adapter type; it guards against
     * setting the adapter up twice.
     */
    private val checkboxAdapter: FastStartBottomSheetCheckboxRecyclerAdapter?
        get() = bottomSheetBinding?.checkboxList?.adapter as? FastStartBottomSheetCheckboxRecyclerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tablets get transparent backgrounds on both the root view and the binding root.
        if (isTablet) {
            view.background = ColorDrawable(Color.TRANSPARENT)
            dataBinding.root.background = ColorDrawable(Color.TRANSPARENT)
        }
    }

    /**
     * Order matters. super creates the view and the dataBinding. The list is set up next. Then
     * args is read, which SetupViews needs. Finally the view state is bound to the layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setupRecyclerView()

        args = FastStartFormFragmentArgs.fromBundle(requireArguments())

        setupFastStartViewDimensionsForTablet(dataBinding)
        viewModel.onIntent(FastStartFormIntent.SetupViews(args))

        dataBinding.viewState = viewModel.mviViewState

        return view
    }

    /**
     * Implemented by fastFormItemClickListener, which the adapter uses to report a tapped field or
     * to ask for the editor to close.
     */
    interface FastFormItemClickListener {
        fun onFieldClicked(field: FormElement)
        fun dismiss()
    }
}
