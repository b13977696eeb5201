/*
 * Builds the accounts fragment binding, with an included error layout whose binding is nested
 * inside this one. The constructor resolves the views and the included binding into seven slots,
 * links the child and invalidates both. After that, invalidation, pending-binding checks, the
 * lifecycle owner and executeBindings are all passed on to the child. A change reported by the
 * child through onFieldChange sets bit 0, while invalidateAll sets bit 1; executeBindings clears
 * both and then runs the child's pending bindings.
 */
package com.mivenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;

public class FragmentAccountsBindingImpl extends FragmentAccountsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the cardView, holds an include of activity_switch_account, and its binding is
        // stored in slot 2. The ids below take slots 3 to 6 and the root takes slot 0, which gives
        // the 7 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"activity_switch_account"},
            new int[] {2},
            new int[] {R.layout.activity_switch_account});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.header_text, 4);
        sViewsWithIds.put(R.id.close_button, 5);
        sViewsWithIds.put(R.id.accounts_list, 6);
    }

    public FragmentAccountsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAccountsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, because local field 0 is reserved for errorContainer, as
        // case 0 in onFieldChange shows.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (com.mivenia.android.databinding.ActivitySwitchAccountBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.mivenia.android.ui.widgets.DemiBoldTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.cardView.setTag(null);
        // Linking the child before invalidateAll means the child's own requestRebind is routed to
        // this binding instead of being scheduled separately.
        setContainedBinding(this.errorContainer);
        this.mainContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well keeps hasPendingBindings and executeBindings in step for
        // both layouts.
        errorContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are clear.
        if (errorContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding gives the included binding the same lifecycle owner as this one.
        errorContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorContainer((com.mivenia.android.databinding.ActivitySwitchAccountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorContainer(com.mivenia.android.databinding.ActivitySwitchAccountBinding ErrorContainer, int fieldId) {
        // Only fieldId 0 marks the child changed. Any other id returns false, so ViewDataBinding
        // requests no rebind for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, so the included layout is refreshed
        // whenever this one is.
        executeBindingsOn(errorContainer);
    }
    // bit 0: errorContainer changed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
