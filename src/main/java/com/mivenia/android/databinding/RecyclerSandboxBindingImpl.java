/*
 * Fills a sandbox row from a SandboxSelectionRecyclerItem: the title goes into the title text and
 * its content description, and the whole item is handed to SandboxBindingHelper to set up the
 * promotable badge card. The item is not observed: there are no local fields, setSandboxItem
 * registers nothing and onFieldChange always returns false. Changes inside an item therefore
 * appear only after setSandboxItem is called again or all bindings are invalidated, and each of
 * these sets a bit that executeBindings takes and clears under the object lock.
 */
package com.mivenia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;

public class RecyclerSandboxBindingImpl extends RecyclerSandboxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views have ids but no binding expression; they fill slots 3 to 6 of the
        // bindings array.
        sViewsWithIds.put(R.id.recycler_sandbox_wrapper, 3);
        sViewsWithIds.put(R.id.guideline_top, 4);
        sViewsWithIds.put(R.id.account_image, 5);
        sViewsWithIds.put(R.id.recycler_sandbox_promotable_text_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RecyclerSandboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the badge card, the title and the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecyclerSandboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which matches the setter registering nothing.
        super(bindingComponent, root, 0
            , (com.mivenia.android.ui.widgets.RegularTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerSandboxPromotableWrapper.setTag(null);
        this.sandboxTitleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is in mask 0x3, so the first pass writes the title and badge even with a
                // null item.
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
        // 43: sandboxItem
        if (43 == variableId) {
            setSandboxItem((com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionRecyclerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSandboxItem(@Nullable com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionRecyclerItem SandboxItem) {
        this.mSandboxItem = SandboxItem;
        synchronized(this) {
            // Bit 0x1 is also in mask 0x3, so replacing the item reruns every binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionRecyclerItem sandboxItem = mSandboxItem;
        java.lang.String sandboxItemTitle = null;

        // A null item leaves the title null, which clears the text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (sandboxItem != null) {
                    // read sandboxItem.title
                    sandboxItemTitle = sandboxItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The helper receives the item even when it is null.
            com.mivenia.android.ui.navigation.sandbox.SandboxBindingHelper.setPromotableBadgeProperties(this.recyclerSandboxPromotableWrapper, sandboxItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sandboxTitleTextView, sandboxItemTitle);
            // The content description repeats the title for accessibility, and it is set only when
            // getBuildSdkInt() reports level 4 or higher.
            if(getBuildSdkInt() >= 4) {
                this.sandboxTitleTextView.setContentDescription(sandboxItemTitle);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sandboxItem
        flag 1 (0x2L): null
    flag mapping end*/
}
