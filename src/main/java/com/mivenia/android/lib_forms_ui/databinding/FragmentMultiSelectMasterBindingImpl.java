/*
 * Concrete binding for the multi-select master layout. It maps the layout's views into an array of
 * fourteen slots, passes them to the abstract parent, and runs the rebind cycle on a single
 * dirty-flag word. The layout has no variables or observed fields, so a rebind only resets
 * mDirtyFlags. invalidateAll sets a flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether that has happened yet. Each method that touches mDirtyFlags
 * does so under the instance lock.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivenia.android.lib_forms_ui.R;

public class FragmentMultiSelectMasterBindingImpl extends FragmentMultiSelectMasterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.ms_search_field maps
     * to 4, so bindings[4] becomes msSearchField. Slot 0 is not listed here; it holds the root,
     * msRootContainer.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no views are merged in from other binding classes.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ms_swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.ms_content_container, 2);
        sViewsWithIds.put(R.id.ms_fragment_header, 3);
        sViewsWithIds.put(R.id.ms_search_field, 4);
        sViewsWithIds.put(R.id.ms_icon_text_view, 5);
        sViewsWithIds.put(R.id.ms_drag_bar, 6);
        sViewsWithIds.put(R.id.ms_target_recycler_view_header, 7);
        sViewsWithIds.put(R.id.ms_join_recycler_view_header, 8);
        sViewsWithIds.put(R.id.ms_target_recycler_view, 9);
        sViewsWithIds.put(R.id.ms_join_recycler_view, 10);
        sViewsWithIds.put(R.id.ms_no_search_results_text_view_vertical_guideline, 11);
        sViewsWithIds.put(R.id.ms_target_no_search_results_text_view, 12);
        sViewsWithIds.put(R.id.ms_join_no_search_results_text_view, 13);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction, even before
     * invalidateAll overwrites the value with a single bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMultiSelectMasterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root plus the 13 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMultiSelectMasterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count. The casts follow the parent's parameter order, not
        // slot order: bindings[2] is msContentContainer and bindings[0] is msRootContainer.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[3]
            , (com.mivenia.android.lib_base_ui.widgets.XVIconTextView) bindings[5]
            , (com.mivenia.android.lib_base_ui.widgets.XVTextView) bindings[13]
            , (com.mivenia.android.lib_base_ui.widgets.XVFragmentRecyclerView) bindings[10]
            , (com.mivenia.android.lib_base_ui.widgets.XVTextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mivenia.android.lib_base_ui.widgets.XVSearchAutoCompleteTextView) bindings[4]
            , (com.mivenia.android.lib_base_ui.widgets.XVSwipeRefreshLayout) bindings[1]
            , (com.mivenia.android.lib_base_ui.widgets.XVTextView) bindings[12]
            , (com.mivenia.android.lib_base_ui.widgets.XVFragmentRecyclerView) bindings[9]
            , (com.mivenia.android.lib_base_ui.widgets.XVTextView) bindings[7]
            );
        // Clears the root view's tag once the mapping has been done.
        this.msRootContainer.setTag(null);
        // Records this binding on the root, so a later lookup from that view returns this instance
        // instead of building a new one.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending. A single bit is enough because there is nothing
                // finer to track.
                mDirtyFlags = 0x1L;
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
        // There are no variables, so every id is accepted without storing anything.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing only clears the pending state, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
