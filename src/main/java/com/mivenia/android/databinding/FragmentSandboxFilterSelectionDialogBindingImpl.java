/*
 * Concrete binding for the filter-selection dialog. It maps eight views, then on each rebind
 * copies colors and sizes from SandboxFilterSelectionViewState onto six of them. The toolbar items
 * color tints the close and filter icons through DashboardBindings and sets the text color of the
 * apply button and the title. The toolbar color becomes a background drawable for the apply button
 * and the title wrapper. Width and height size the outer wrapper. Only the view state causes
 * rebinds: setViewModel stores the reference without marking anything dirty, and no binding step
 * here reads it.
 */
package com.mivenia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings;
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionViewModel;
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionViewState;

public class FragmentSandboxFilterSelectionDialogBindingImpl extends FragmentSandboxFilterSelectionDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The recycler view and progress bar carry no binding expressions, so they are found by id
        // and given slots 6 and 7. Slots 0 to 5 hold the views that receive values in
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_sandbox_filter_selection_recyclerview, 6);
        sViewsWithIds.put(R.id.fragment_sandbox_filter_selection_progress_bar, 7);
    }

    public FragmentSandboxFilterSelectionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 here must cover every slot index used by the private constructor, from 0 through
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSandboxFilterSelectionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. The slots are: 0
        // outer wrapper, 1 close icon, 2 apply button, 3 title wrapper, 4 filter icon, 5 title, 6
        // recycler, 7 progress bar.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Button) bindings[2]
            , (ImageView) bindings[4]
            , (XVTextView) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ContentLoadingProgressBar) bindings[7]
            , (RecyclerView) bindings[6]
            );
        // Tags are cleared only for the six views that were located by tag; the two id-mapped
        // views are left as they are.
        this.closeImageView.setTag(null);
        this.fragmentSandboxFilterSelectionApplyButton.setTag(null);
        this.fragmentSandboxFilterSelectionDialogFilter.setTag(null);
        this.fragmentSandboxFilterSelectionDialogTitle.setTag(null);
        this.fragmentSandboxFilterSelectionDialogTitleWrapper.setTag(null);
        this.fragmentSandboxFilterSelectionDialogWrapper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 mask tested in executeBindings, so the first pass
                // applies state even before any view state is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 63 selects the view state and 62 the view model. Any other id returns false. A value of
        // the wrong type throws ClassCastException at the cast.
        if (63 == variableId) {
            setViewState((SandboxFilterSelectionViewState) variable);
        }
        else if (62 == variableId) {
            setViewModel((SandboxFilterSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable SandboxFilterSelectionViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // Marks the view-state bit. Together with a pending invalidateAll the flags become
            // 0x5, which is still handled in a single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SandboxFilterSelectionViewModel ViewModel) {
        // Only the field changes. No dirty bit is set and no rebind is requested, so calling this
        // alone leaves the views as they were.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SandboxFilterSelectionViewState viewState = mViewState;
        // These defaults are used when the view state is null. The colors stay 0, which converts
        // to a fully transparent ColorDrawable for the backgrounds, and width and height are
        // passed to the DashboardBindings helpers as 0.
        int toolbarItemsColor = 0;
        int width = 0;
        int height = 0;
        int toolbarColor = 0;

        // 0x5 combines the view-state bit 0x1 and the invalidateAll bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewState != null) {
                    // read viewState.width
                    width = viewState.getWidth();
                    // read viewState.height
                    height = viewState.getHeight();
                    // read viewState.toolbarItemsColor
                    toolbarItemsColor = viewState.getToolbarItemsColor();
                    // read viewState.toolbarColor
                    toolbarColor = viewState.getToolbarColor();
                }
        }
        // Every value is written on any qualifying pass, so one changed property in a new view
        // state refreshes all six views at once.
        if ((dirtyFlags & 0x5L) != 0) {

            DashboardBindings.setImageColor(this.closeImageView, toolbarItemsColor);
            ViewBindingAdapter.setBackground(this.fragmentSandboxFilterSelectionApplyButton, Converters.convertColorToDrawable(toolbarColor));
            // The button text uses the same toolbar items color as the icons, so text and icons
            // stay in contrast with the toolbar color behind them.
            this.fragmentSandboxFilterSelectionApplyButton.setTextColor(toolbarItemsColor);
            DashboardBindings.setImageColor(this.fragmentSandboxFilterSelectionDialogFilter, toolbarItemsColor);
            this.fragmentSandboxFilterSelectionDialogTitle.setTextColor(toolbarItemsColor);
            ViewBindingAdapter.setBackground(this.fragmentSandboxFilterSelectionDialogTitleWrapper, Converters.convertColorToDrawable(toolbarColor));
            // The outer wrapper is sized from the view state; what the helpers do with a value of
            // 0 depends on DashboardBindings.
            DashboardBindings.setEnhancedLayoutContentWidth(this.fragmentSandboxFilterSelectionDialogWrapper, width);
            DashboardBindings.setLayoutHeight(this.fragmentSandboxFilterSelectionDialogWrapper, height);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
