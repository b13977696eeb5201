/*
 * Binds the environment picker dialog's views to the fields of its base binding, with no variables
 * or expressions to evaluate. The public constructor maps the inflated tree into a six-slot array,
 * and the private one casts each slot to its widget type, passes them up and marks the binding
 * dirty. The only state is mDirtyFlags, which invalidateAll sets and executeBindings clears, both
 * under the instance lock.
 */
package com.mivenia.android.lib_base_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mivenia.android.lib_base_ui.R;

public class DialogUserEnvironmentPickerBindingImpl extends DialogUserEnvironmentPickerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so the ids fill slots 1 to 5.
        sViewsWithIds.put(R.id.env_dialog_title, 1);
        sViewsWithIds.put(R.id.environment_sub_domain, 2);
        sViewsWithIds.put(R.id.env_dialog_env_preview, 3);
        sViewsWithIds.put(R.id.env_dialog_negative_button, 4);
        sViewsWithIds.put(R.id.env_dialog_positive_button, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public DialogUserEnvironmentPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 6 slots, with slot 0 for the root and
        // slots 1 to 5 taken from sViewsWithIds, so the count must stay one above the highest slot
        // used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogUserEnvironmentPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order rather than slot order: the
        // preview from slot 3, the negative and positive buttons from 4 and 5, then the title from
        // 1 and the sub-domain field from 2; the 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (TextView) bindings[1]
            , (EditText) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping has read it, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used; any nonzero value makes hasPendingBindings report
                // true until the next executeBindings.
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
            // With nothing to write into the views, a binding pass only clears the flag, which
            // ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
