/*
 * Concrete binding for the variant whose root is a ConstraintLayout and which has no included
 * bottom sheet. A static table maps view ids to slots in the array that mapBindings fills from the
 * inflated tree. The private constructor passes those slots to the base constructor in its
 * parameter order, using null for the three views this variant lacks. Dirty state is a long bit
 * mask guarded by synchronizing on this: invalidateAll and field changes set bits, executeBindings
 * clears them, and hasPendingBindings reads them. No variables or expressions are bound, so
 * clearing the mask is all a rebind does.
 */
package com.mivenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;

public class FragmentFastStartUploadBindingImpl extends FragmentFastStartUploadBinding  {

    /**
     * Null because this variant includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 11, which gives the array size of 12
        // below. For example, R.id.transform lands in bindings[3] and becomes the transform field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_guideline_start, 1);
        sViewsWithIds.put(R.id.content_guideline_end, 2);
        sViewsWithIds.put(R.id.transform, 3);
        sViewsWithIds.put(R.id.image_wrapper, 4);
        sViewsWithIds.put(R.id.resourceSelector, 5);
        sViewsWithIds.put(R.id.selectedImage, 6);
        sViewsWithIds.put(R.id.fast_start_close, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.subTitle, 9);
        sViewsWithIds.put(R.id.legend, 10);
        sViewsWithIds.put(R.id.changeSelection, 11);
    }

    public FragmentFastStartUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 12-element array indexed by the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentFastStartUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. The three nulls fill the dim view, back view and
        // bottom-sheet parameters, since this layout has no such views.
        super(bindingComponent, root, 1
            , null
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , null
            , (android.widget.ImageView) bindings[7]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[10]
            , (android.widget.ImageButton) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.view.View) bindings[9]
            , (com.mivenia.android.ui.widgets.DemiBoldTextView) bindings[8]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup from that view
        // returns this instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit in the flag mapping below. Plain assignment replaces
                // any earlier bits, because a full pass covers them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x1 bit set by a bottom-sheet change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                // No variables are declared, so every id is accepted and true is returned.
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included bottom-sheet binding, and its change is handed on
                // with the changed field id.
                return onChangeFastStartTabletBottomSheet((com.mivenia.android.databinding.FastStartBottomSheetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFastStartTabletBottomSheet(com.mivenia.android.databinding.FastStartBottomSheetBinding FastStartTabletBottomSheet, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized(this) {
                        // Field id 0 means any property changed. This sets bit 0x1 and returns
                        // true, which tells the base class to schedule a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only resets the mask, and hasPendingBindings stays false
            // until the next invalidation or change.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): fastStartTabletBottomSheet
        flag 1 (0x2L): null
    flag mapping end*/
}
