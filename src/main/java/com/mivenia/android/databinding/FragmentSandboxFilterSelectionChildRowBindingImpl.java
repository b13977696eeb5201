/*
 * Binds one SandboxFilterSelectionItem to a single CheckBox row. The item's selected state drives
 * the checked state, and its title becomes both the text and the content description; a
 * SandboxBindingHelper call then applies text styling for the item. Setting the item marks dirty
 * bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings later reads and
 * clears mDirtyFlags under the lock and pushes the values to the view, so mDirtyFlags is the state
 * shared between the setters and the rebind pass.
 */
package com.mivenia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mivenia.android.ui.navigation.sandbox.SandboxBindingHelper;
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionItem;

public class FragmentSandboxFilterSelectionChildRowBindingImpl extends FragmentSandboxFilterSelectionChildRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentSandboxFilterSelectionChildRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects exactly one view slot here, because there are no included layouts
        // and no id map; the private constructor casts slot 0 to the CheckBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentSandboxFilterSelectionChildRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[0]
            );
        // Clears the tag that the mapping step used to locate this view, so the view carries no
        // leftover binding tag.
        this.fragmentSandboxFilterSelectionChildCheckbox.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so even with no item set the row gets a defined state:
        // unchecked with null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because the 0x2 bit alone passes the 0x3 mask
                // tested in executeBindings.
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
        // 42 is the id of this binding's only variable. Any other id returns false so the caller
        // knows nothing was stored. A value of the wrong type fails at the cast with
        // ClassCastException.
        if (42 == variableId) {
            setSandboxFilterSelectionChild((SandboxFilterSelectionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSandboxFilterSelectionChild(@Nullable SandboxFilterSelectionItem SandboxFilterSelectionChild) {
        this.mSandboxFilterSelectionChild = SandboxFilterSelectionChild;
        synchronized(this) {
            // Bits accumulate until the next pass. For example, invalidateAll (0x2) followed by
            // this setter gives 0x3, and one executeBindings call handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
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
            // The flags are copied and zeroed inside the same lock, so a setter that runs during
            // binding sets its bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean sandboxFilterSelectionChildIsSelected = false;
        SandboxFilterSelectionItem sandboxFilterSelectionChild = mSandboxFilterSelectionChild;
        String sandboxFilterSelectionChildTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stay in place: unchecked, null text and null
                // content description. The styling helper still receives the null item.
                if (sandboxFilterSelectionChild != null) {
                    // read sandboxFilterSelectionChild.selected
                    sandboxFilterSelectionChildIsSelected = sandboxFilterSelectionChild.isSelected();
                    // read sandboxFilterSelectionChild.title
                    sandboxFilterSelectionChildTitle = sandboxFilterSelectionChild.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.fragmentSandboxFilterSelectionChildCheckbox, sandboxFilterSelectionChildIsSelected);
            TextViewBindingAdapter.setText(this.fragmentSandboxFilterSelectionChildCheckbox, sandboxFilterSelectionChildTitle);
            SandboxBindingHelper.setCustomTextStylingForFilterSelectionItem(this.fragmentSandboxFilterSelectionChildCheckbox, sandboxFilterSelectionChild);
            // The content description mirrors the title, so accessibility services announce the
            // same text the box shows.
            if(getBuildSdkInt() >= 4) {
                this.fragmentSandboxFilterSelectionChildCheckbox.setContentDescription(sandboxFilterSelectionChildTitle);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sandboxFilterSelectionChild
        flag 1 (0x2L): null
    flag mapping end*/
}
