/*
 * Builds the form-field details binding by locating nineteen id-tagged views plus the root in one
 * pass, then handing them, cast to their types, to the base constructor. A dirty-flag word is
 * guarded by the instance lock: the constructor marks it dirty, requestRebind schedules
 * executeBindings, and that method only clears the flags, since no view is set from data. The
 * single variable, accepted through setVariable, is stored, but nothing here reads it.
 */
package com.mivenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;

public class FastStartFormFieldDetailsBindingImpl extends FastStartFormFieldDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to binding slots 1 through 19, and slot 0 is the root, hence the size of 20
        // passed to mapBindings. For example, R.id.bordered_circle_image_view maps to 16, and
        // bindings[16] is the first view argument below, borderedCircleImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.doneBtn, 2);
        sViewsWithIds.put(R.id.details, 3);
        sViewsWithIds.put(R.id.delete_field_button, 4);
        sViewsWithIds.put(R.id.label_text_container, 5);
        sViewsWithIds.put(R.id.label_text, 6);
        sViewsWithIds.put(R.id.field_type_container, 7);
        sViewsWithIds.put(R.id.field_type_icon, 8);
        sViewsWithIds.put(R.id.field_type_text, 9);
        sViewsWithIds.put(R.id.type_container, 10);
        sViewsWithIds.put(R.id.choices_wrapper, 11);
        sViewsWithIds.put(R.id.choises, 12);
        sViewsWithIds.put(R.id.checkbox_list, 13);
        sViewsWithIds.put(R.id.new_choice_layout_container, 14);
        sViewsWithIds.put(R.id.choice_name_text_view, 15);
        sViewsWithIds.put(R.id.bordered_circle_image_view, 16);
        sViewsWithIds.put(R.id.close_image_view, 17);
        sViewsWithIds.put(R.id.field, 18);
        sViewsWithIds.put(R.id.label, 19);
    }

    public FastStartFormFieldDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FastStartFormFieldDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable is tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (com.mivenia.android.ui.widgets.MediumTextView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.Button) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.Button) bindings[2]
            , (com.mivenia.android.ui.widgets.MediumTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.mivenia.android.ui.widgets.MediumTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (com.mivenia.android.ui.widgets.MediumTextView) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[10]
            );
        // Clears the root's plain tag. setRootTag then records this binding on the root view.
        this.bottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 only, and executeBindings clears it without checking which bit is
                // set.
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
        // Only variable id 23 is accepted. A non-Integer value fails the cast with
        // ClassCastException, and any other id returns false.
        if (23 == variableId) {
            setIncludeVar((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIncludeVar(@Nullable java.lang.Integer IncludeVar) {
        // Stores the value without setting a dirty bit or requesting a rebind.
        this.mIncludeVar = IncludeVar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole update. Without it, hasPendingBindings would keep
            // returning true after each rebind.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
