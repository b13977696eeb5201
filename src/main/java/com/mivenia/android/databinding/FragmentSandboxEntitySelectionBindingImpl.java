/*
 * Implements the entity selection binding for a layout that declares no variables or observable
 * fields, so it only locates views and tracks a dirty flag. The static table maps each view id to
 * an array slot. The public constructor has mapBindings fill a 14-slot array, and the private one
 * casts those slots into the superclass fields. invalidateAll, executeBindings and
 * hasPendingBindings share mDirtyFlags under the instance lock.
 */
package com.mivenia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;

public class FragmentSandboxEntitySelectionBindingImpl extends FragmentSandboxEntitySelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers start at 1 because slot 0 holds the root view. For example,
     * R.id.error_container maps to 7, and the private constructor passes bindings[7] as
     * errorContainer.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_container, 1);
        sViewsWithIds.put(R.id.sandbox_entity_selection_fragment_search_container, 2);
        sViewsWithIds.put(R.id.sandbox_entity_selection_fragment_filter_button, 3);
        sViewsWithIds.put(R.id.sandbox_entity_selection_fragment_search_wrapper, 4);
        sViewsWithIds.put(R.id.sandbox_entity_selection_fragment_search_view, 5);
        sViewsWithIds.put(R.id.sandbox_entity_selection_fragment_scroll_divider_view, 6);
        sViewsWithIds.put(R.id.error_container, 7);
        sViewsWithIds.put(R.id.error_label, 8);
        sViewsWithIds.put(R.id.error_message_text, 9);
        sViewsWithIds.put(R.id.try_again_button, 10);
        sViewsWithIds.put(R.id.sandbox_entity_recycler_view, 11);
        sViewsWithIds.put(R.id.sandbox_entity_selection_fragment_empty_state_text_view, 12);
        sViewsWithIds.put(R.id.sandbox_entity_progress_bar, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSandboxEntitySelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one root slot plus the thirteen ids in sViewsWithIds. An id added to the table
        // needs this count raised to get a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSandboxEntitySelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable local fields, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.mivenia.android.lib_base_ui.widgets.XVSearchAutoCompleteTextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.mivenia.android.lib_base_ui.widgets.XVButton) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag on the root view before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit exists because nothing is bound. Setting it replaces the
                // all-ones starting value.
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
        boolean variableSet = true;
            // Accepts any variable id without storing anything, since the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only clears the flags, so hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
