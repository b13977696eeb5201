/*
 * Binds a SandboxEntitySelectionRecyclerItem to one recycler row by handing the item to four
 * SandboxBindingHelper adapters, one for each title or description view of the handset and tablet
 * variants. Setting the item or calling invalidateAll sets a bit in mDirtyFlags under the object's
 * lock and requests a rebind. executeBindings later takes and clears those bits in one locked
 * step, then runs the adapters if either bit was set. The item is the only variable setVariable
 * accepts, and no observable fields are watched, so a change inside the item shows only once the
 * item is set again or the binding is invalidated.
 */
package com.mivenia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;
import com.mivenia.android.ui.navigation.sandbox.SandboxBindingHelper;
import com.mivenia.android.ui.navigation.sandbox.entitySelection.SandboxEntitySelectionRecyclerItem;

/**
 * Binds one SandboxEntitySelectionRecyclerItem to the card's title and description views. The
 * root FrameLayout is bindings[0]; the card and the four text views are found by id.
 */
public class SandboxEntityRecyclerviewItemBindingImpl extends SandboxEntityRecyclerviewItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the slot in the bindings array that mapBindings fills. The private
        // constructor then casts slots 1 to 5 into the superclass fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_card, 1);
        sViewsWithIds.put(R.id.sandbox_entity_selection_recyclerview_item_user_name, 2);
        sViewsWithIds.put(R.id.sandbox_entity_selection_recyclerview_item_user_email, 3);
        sViewsWithIds.put(R.id.sandbox_entity_selection_recyclerview_item_role_name_tablet, 4);
        sViewsWithIds.put(R.id.sandbox_entity_selection_recyclerview_item_user_email_tablet, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SandboxEntityRecyclerviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views with ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SandboxEntityRecyclerviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange never has a change to report.
        // Slots go in the superclass's parameter order, not slot order: 1, 4, 3, 5, 2.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending item bit is dropped. That is harmless,
                // because 0x2 alone passes the 0x3 test in executeBindings and everything is
                // rebound anyway.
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
        // 41 is BR.sandboxEntitySelectionRecyclerItem.
        if (41 == variableId) {
            setSandboxEntitySelectionRecyclerItem((SandboxEntitySelectionRecyclerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSandboxEntitySelectionRecyclerItem(@Nullable SandboxEntitySelectionRecyclerItem SandboxEntitySelectionRecyclerItem) {
        // Example: after the constructor the flags are 0x2. Setting an item makes them 0x3, and
        // the next executeBindings takes 0x3, clears the flags to 0 and runs the adapters.
        this.mSandboxEntitySelectionRecyclerItem = SandboxEntitySelectionRecyclerItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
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
            // The flags are copied and cleared under the lock, so an item set during binding
            // raises a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SandboxEntitySelectionRecyclerItem sandboxEntitySelectionRecyclerItem = mSandboxEntitySelectionRecyclerItem;
        // The binding adapters take a non-null item, so a row without one (a skeleton
        // placeholder) keeps the layout's texts.
        if ((dirtyFlags & 0x3L) != 0 && sandboxEntitySelectionRecyclerItem != null) {

            // All four adapters run on every bind, whichever layout variant is showing.
            SandboxBindingHelper.initSandboxEntityTitleForHandset(this.sandboxEntitySelectionRecyclerviewItemUserName, sandboxEntitySelectionRecyclerItem);
            SandboxBindingHelper.initSandboxEntityDescriptionForHandset(this.sandboxEntitySelectionRecyclerviewItemUserEmail, sandboxEntitySelectionRecyclerItem);
            SandboxBindingHelper.initSandboxEntityTitleForTablet(this.sandboxEntitySelectionRecyclerviewItemRoleNameTablet, sandboxEntitySelectionRecyclerItem);
            SandboxBindingHelper.initSandboxEntityDescriptionForTablet(this.sandboxEntitySelectionRecyclerviewItemUserEmailTablet, sandboxEntitySelectionRecyclerItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sandboxEntitySelectionRecyclerItem
        flag 1 (0x2L): null
    flag mapping end*/
}
