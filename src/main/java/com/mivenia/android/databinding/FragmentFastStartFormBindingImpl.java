/*
 * Binds the phone form layout to a FastStartFormViewState, keeping its header, empty-state message
 * and action button text in step with that state. setViewState and property-change callbacks only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings then reads and clears those bits
 * under the object lock and pushes only the affected strings into the views. Bits 0x1 (whole
 * state), 0x4 (header), 0x8 (message), 0x10 (button) and 0x20 (full refresh) decide which of the
 * three texts are written.
 */
package com.mivenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivenia.android.R;

public class FragmentFastStartFormBindingImpl extends FragmentFastStartFormBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array, so slots 4 to 10 hold views that
        // have an id but no bound expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fast_start_close, 4);
        sViewsWithIds.put(R.id.sub_header, 5);
        sViewsWithIds.put(R.id.new_field_wrapper, 6);
        sViewsWithIds.put(R.id.new_field_button, 7);
        sViewsWithIds.put(R.id.fields_list, 8);
        sViewsWithIds.put(R.id.empty_state_container, 9);
        sViewsWithIds.put(R.id.transform_wrapper, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.mivenia.android.ui.widgets.RegularTextView mboundView2;

    /**
     * mapBindings walks the inflated tree and fills an 11-slot array: slot 0 is the root, slots 1
     * to 3 are the bound views, and the rest come from sViewsWithIds.
     */
    public FragmentFastStartFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFastStartFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the view state and local field 1 is the bottom sheet binding. The
        // arguments must follow the base constructor's order; this variant has no dim view.
        super(bindingComponent, root, 2
            , null
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.mivenia.android.ui.widgets.DemiBoldTextView) bindings[1]
            , (android.widget.Button) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.Button) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[10]
            );
        // Clears the tag that mapBindings used to find each bound view, once the view is held in a
        // field.
        this.header.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.mivenia.android.ui.widgets.RegularTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.transform.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the views are filled even before any view state is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value. 0x20 is part of
                // every mask in executeBindings, so all three texts are rewritten on the next
                // pass.
                mDirtyFlags = 0x20L;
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
        // 63 is the same id that setViewState passes to notifyPropertyChanged. Any other id leaves
        // the binding unchanged and returns false.
        if (63 == variableId) {
            setViewState((com.mivenia.android.ui.faststart.form.FastStartFormViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable com.mivenia.android.ui.faststart.form.FastStartFormViewState ViewState) {
        // Moves the change listener from the old state to the new one, so later property changes
        // on this object arrive in onFieldChange as local field 0.
        updateRegistration(0, ViewState);
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that viewState changed, then schedules executeBindings
        // rather than running it now.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the registration slot passed to updateRegistration; unknown slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((com.mivenia.android.ui.faststart.form.FastStartFormViewState) object, fieldId);
            case 1 :
                return onChangeFastStartTabletBottomSheet((com.mivenia.android.databinding.FastStartFormFieldDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewState(com.mivenia.android.ui.faststart.form.FastStartFormViewState ViewState, int fieldId) {
        // Field id 0 means the whole object changed. Bit 0x1 is in every text mask, so all three
        // texts are reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // headerText
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // noFieldsMessage
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // actionCTAText
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 so hasPendingBindings reports work; none of the text masks in executeBindings
     * include 0x2.
     */
    private boolean onChangeFastStartTabletBottomSheet(com.mivenia.android.databinding.FastStartFormFieldDetailsBinding FastStartTabletBottomSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change arriving during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueForViewtextViewBindingAdaptersetTextViewStringviewStateNoFieldsMessage = null;
        com.mivenia.android.ui.faststart.form.FastStartFormViewState viewState = mViewState;
        java.lang.String viewStateHeaderText = null;
        java.lang.String viewStateActionCTAText = null;

        // 0x25 is 0x20 | 0x4 | 0x1. For example, a headerText change sets only 0x4: 0x4 & 0x25 is
        // nonzero while 0x4 & 0x29 and 0x4 & 0x31 are zero, so only the header is rewritten.
        if ((dirtyFlags & 0x25L) != 0) {

                // With no view state the local stays null, and null is passed to setText.
                if (viewState != null) {
                    // read viewState.headerText
                    viewStateHeaderText = viewState.getHeaderText();
                }

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, viewStateHeaderText);
        }
        // 0x29 is 0x20 | 0x8 | 0x1: full refresh, new state or a noFieldsMessage change.
        if ((dirtyFlags & 0x29L) != 0) {

                if (viewState != null) {
                    // read viewState.noFieldsMessage
                    stringValueForViewtextViewBindingAdaptersetTextViewStringviewStateNoFieldsMessage = viewState.getNoFieldsMessage();
                }

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueForViewtextViewBindingAdaptersetTextViewStringviewStateNoFieldsMessage);
        }
        // 0x31 is 0x20 | 0x10 | 0x1: full refresh, new state or an actionCTAText change.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewState != null) {
                    // read viewState.actionCTAText
                    viewStateActionCTAText = viewState.getActionCTAText();
                }

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transform, viewStateActionCTAText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
