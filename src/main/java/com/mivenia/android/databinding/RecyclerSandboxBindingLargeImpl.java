/*
 * Binds one SandboxSelectionRecyclerItem to a sandbox card row whose root is a ConstraintLayout.
 * The public constructor collects the layout's views into a seven-slot array, hands them to the
 * superclass, then marks everything dirty so the first pass sets every view. setSandboxItem stores
 * the item, raises bit 0x1 and requests a rebind. executeBindings takes a snapshot of the dirty
 * bits under the lock and, when either known bit is set, applies the promotable badge and the
 * title text. No observable field is registered, so a change inside the item only shows after
 * setSandboxItem is called again.
 */
package com.mivenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;

public class RecyclerSandboxBindingLargeImpl extends RecyclerSandboxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression go into array slots 3 to 6, which the
        // private constructor casts. Slots 0 to 2 hold the root, the title and the promotable
        // wrapper.
        sViewsWithIds.put(R.id.recycler_sandbox_wrapper, 3);
        sViewsWithIds.put(R.id.guideline_top, 4);
        sViewsWithIds.put(R.id.account_image, 5);
        sViewsWithIds.put(R.id.recycler_sandbox_promotable_text_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RecyclerSandboxBindingLargeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array and must cover the highest slot index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecyclerSandboxBindingLargeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, so onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (com.mivenia.android.ui.widgets.RegularTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings read on the views that carry expressions. setRootTag then
        // links this binding to the root view.
        this.mboundView0.setTag(null);
        this.recyclerSandboxPromotableWrapper.setTag(null);
        this.sandboxTitleTextView.setTag(null);
        setRootTag(root);
        // The first pass runs with a null item. The title is set to null and the badge helper
        // receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x2 stands for a full refresh and
                // covers every expression.
                mDirtyFlags = 0x2L;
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
        // Id 43 is the same id that setSandboxItem sends through notifyPropertyChanged. Any other
        // id returns false, which tells the caller this layout has no such variable.
        if (43 == variableId) {
            setSandboxItem((com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionRecyclerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSandboxItem(@Nullable com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionRecyclerItem SandboxItem) {
        // The field is written outside the lock. Only the dirty bit is set under it.
        this.mSandboxItem = SandboxItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset under the lock. A setter called while the binding runs
            // then sets fresh bits for another pass, and the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String sandboxItemTitle = null;
        com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionRecyclerItem sandboxItem = mSandboxItem;

        // The mask 0x3 matches an item change or a full refresh. Both blocks test the same mask.
        if ((dirtyFlags & 0x3L) != 0) {

                com.mivenia.android.ui.navigation.sandbox.SandboxBindingHelper.setPromotableBadgeProperties(this.recyclerSandboxPromotableWrapper, sandboxItem);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (sandboxItem != null) {
                // A null item leaves the title null, which clears the text.
                sandboxItemTitle = sandboxItem.getTitle();
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sandboxTitleTextView, sandboxItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sandboxItem
        flag 1 (0x2L): null
    flag mapping end*/
}
