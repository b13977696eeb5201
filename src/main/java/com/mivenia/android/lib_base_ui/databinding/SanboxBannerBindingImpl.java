/*
 * Wires the sandbox banner's views into SanboxBannerBinding's fields, with no variables or
 * expressions. The constructor maps a three-slot array, passes the cast views up and marks the
 * binding dirty. mDirtyFlags is the only state; invalidateAll sets it, executeBindings clears it,
 * and both hold the instance lock.
 */
package com.mivenia.android.lib_base_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mivenia.android.lib_base_ui.R;

public class SanboxBannerBindingImpl extends SanboxBannerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root banner, so the text views fill slots 1 and 2.
        sViewsWithIds.put(R.id.sandbox_label_text_view, 1);
        sViewsWithIds.put(R.id.sandbox_role_type_text_view, 2);
    }

    public SanboxBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: 0 for the root banner, 1 for the label and 2 for the role type
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SanboxBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root has an id, so slot 0 becomes the public sandboxBanner field instead of a
        // private root field.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The tag mapping used is cleared, and setRootTag then records this binding on the root.
        this.sandboxBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; only bit 0x1 is used.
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
        // The layout declares no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass binds nothing and just resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
