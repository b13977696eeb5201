/*
 * Concrete binding for the variant whose root is a CoordinatorLayout and which includes the
 * fast_start_bottom_sheet layout. It fills every field of the abstract type, including the dim
 * view, the back view and the included bottom-sheet binding. The child binding is registered as
 * contained, and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to it, so parent and child stay in step. A dirty-bit mask guarded by this records
 * pending work, and bit 0x2 decides whether the child's include variable is set to 1 on the next
 * pass.
 */
package com.mivenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mivenia.android.R;

public class FragmentFastStartUploadBindingLargeImpl extends FragmentFastStartUploadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    static {
        // The table is sized 15 to match the bindings array. setIncludes(0, ...) says the root in
        // slot 0 holds one include tagged fast_start_bottom_sheet, whose binding goes in slot 1
        // and is built from the given layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"fast_start_bottom_sheet"},
            new int[] {1},
            new int[] { com.mivenia.android.R.layout.fast_start_bottom_sheet});
        sViewsWithIds = new android.util.SparseIntArray();
        // Named views take slots 2 to 14, after the root and the include. For example,
        // R.id.bottom_sheet_dim_view lands in bindings[14], which is the first view argument to
        // the base constructor.
        sViewsWithIds.put(R.id.content_guideline_start, 2);
        sViewsWithIds.put(R.id.content_guideline_end, 3);
        sViewsWithIds.put(R.id.transform, 4);
        sViewsWithIds.put(R.id.image_wrapper, 5);
        sViewsWithIds.put(R.id.resourceSelector, 6);
        sViewsWithIds.put(R.id.selectedImage, 7);
        sViewsWithIds.put(R.id.fast_start_back, 8);
        sViewsWithIds.put(R.id.fast_start_close, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.subTitle, 11);
        sViewsWithIds.put(R.id.legend, 12);
        sViewsWithIds.put(R.id.changeSelection, 13);
        sViewsWithIds.put(R.id.bottom_sheet_dim_view, 14);
    }

    public FragmentFastStartUploadBindingLargeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 15 is one root slot, one include slot and 13 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentFastStartUploadBindingLargeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every parameter gets a slot here and none is null. Slot 1 holds the bottom-sheet binding
        // object rather than a view.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[14]
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.mivenia.android.databinding.FastStartBottomSheetBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[12]
            , (android.widget.ImageButton) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.view.View) bindings[11]
            , (com.mivenia.android.ui.widgets.DemiBoldTextView) bindings[10]
            , (android.widget.Button) bindings[4]
            );
        // Registers the bottom-sheet binding as a child of this binding, so its rebind requests go
        // through this binding.
        setContainedBinding(this.fastStartTabletBottomSheet);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the include variable for a fresh pass. The child is invalidated as
                // well, so the next pass refreshes both.
                mDirtyFlags = 0x2L;
        }
        fastStartTabletBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts as pending for the parent, so a caller that checks
        // only the parent still sees child changes.
        if (fastStartTabletBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                // No variables are declared, so every id is accepted and true is returned.
                return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The base call covers only this binding, so the owner is also passed to the child, and
        // observers in the included layout follow the same lifecycle.
        fastStartTabletBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included bottom-sheet binding.
                return onChangeFastStartTabletBottomSheet((com.mivenia.android.databinding.FastStartBottomSheetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFastStartTabletBottomSheet(com.mivenia.android.databinding.FastStartBottomSheetBinding FastStartTabletBottomSheet, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized(this) {
                        // Sets 0x1 and returns true so a rebind is scheduled. executeBindings then
                        // runs the child whichever bits were set.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives during the pass
        // sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation re-sends the value 1 to the child. For example, after a
        // bottom-sheet change alone dirtyFlags is 0x1, so the setter is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            fastStartTabletBottomSheet.setIncludeVar(1);
        }
        // Runs the child's pending bindings at once, after any setIncludeVar call, so the child
        // sees the new value in the same pass.
        executeBindingsOn(fastStartTabletBottomSheet);
    }
    /* flag mapping
        flag 0 (0x1L): fastStartTabletBottomSheet
        flag 1 (0x2L): null
    flag mapping end*/
}
