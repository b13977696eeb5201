/*
 * Binds the large-screen form layout to a FastStartFormViewState, using the same dirty-bit scheme
 * as the phone variant. It also owns an included field-details binding and a dim view. Every full
 * invalidation, pending check, lifecycle owner and binding pass is forwarded to that child
 * binding, so parent and child stay in step. executeBindings sets the child's include variable
 * only on a full refresh, writes the three texts by mask, and then runs the child's own pending
 * bindings last.
 */
package com.mivenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mivenia.android.R;

public class FragmentFastStartFormBindingLargeImpl extends FragmentFastStartFormBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included-layout table covers 13 binding slots. Entry 0 says the root contains the
        // fast_start_form_field_details layout, whose binding is stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"fast_start_form_field_details"},
            new int[] {4},
            new int[] {R.layout.fast_start_form_field_details});
        // Slots 5 to 12 hold views with an id and no bound expression, including the dim view at
        // 12, which the phone variant lacks.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fast_start_close, 5);
        sViewsWithIds.put(R.id.sub_header, 6);
        sViewsWithIds.put(R.id.new_field_wrapper, 7);
        sViewsWithIds.put(R.id.new_field_button, 8);
        sViewsWithIds.put(R.id.fields_list, 9);
        sViewsWithIds.put(R.id.empty_state_container, 10);
        sViewsWithIds.put(R.id.transform_wrapper, 11);
        sViewsWithIds.put(R.id.bottom_sheet_dim_view, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.mivenia.android.ui.widgets.RegularTextView mboundView2;

    public FragmentFastStartFormBindingLargeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots here, two more than the phone variant: slot 4 holds the
        // included binding and slot 12 the dim view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentFastStartFormBindingLargeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (com.mivenia.android.databinding.FastStartFormFieldDetailsBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.mivenia.android.ui.widgets.DemiBoldTextView) bindings[1]
            , (android.widget.Button) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.Button) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[11]
            );
        // Registers this binding as the container of the included binding, so that child is
        // treated as part of this binding's binding work.
        setContainedBinding(this.fastStartTabletBottomSheet);
        this.header.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.mivenia.android.ui.widgets.RegularTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.transform.setTag(null);
        setRootTag(root);
        // Queues the first full bind; because invalidateAll also invalidates the child, both are
        // filled on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the full-refresh bit. Here it also gates setIncludeVar in
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        // Forces the child to rebind completely as well, so a full refresh never leaves the bottom
        // sheet stale.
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
        // The parent reports pending work when its own flags are clear but the child still has
        // changes, so callers waiting on hasPendingBindings also wait for the bottom sheet.
        if (fastStartTabletBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Re-points the slot-0 listener to the new state before storing it, so property changes on
        // the new state mark this binding dirty.
        updateRegistration(0, ViewState);
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the child, so any lifecycle-aware values it observes follow the
        // fragment's lifecycle too.
        super.setLifecycleOwner(lifecycleOwner);
        fastStartTabletBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((com.mivenia.android.ui.faststart.form.FastStartFormViewState) object, fieldId);
            case 1 :
                return onChangeFastStartTabletBottomSheet((com.mivenia.android.databinding.FastStartFormFieldDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewState(com.mivenia.android.ui.faststart.form.FastStartFormViewState ViewState, int fieldId) {
        // Field id 0 sets 0x1, which every text mask contains, so a whole-object change rewrites
        // header, message and button text.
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
    private boolean onChangeFastStartTabletBottomSheet(com.mivenia.android.databinding.FastStartFormFieldDetailsBinding FastStartTabletBottomSheet, int fieldId) {
        // Marks the child slot dirty so hasPendingBindings sees it; the child's views are
        // refreshed by executeBindingsOn at the end of executeBindings.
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
        // Copies and clears the flags atomically; bits set during this pass stay for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueForViewtextViewBindingAdaptersetTextViewStringviewStateNoFieldsMessage = null;
        com.mivenia.android.ui.faststart.form.FastStartFormViewState viewState = mViewState;
        java.lang.String viewStateHeaderText = null;
        java.lang.String viewStateActionCTAText = null;

        // Only a full refresh sets the include variable to 1. Setting a new view state does not,
        // because 0x1 is not in this mask.
        if ((dirtyFlags & 0x20L) != 0) {

                this.fastStartTabletBottomSheet.setIncludeVar(1);
        }
        // Same masks as the phone variant: 0x25 for the header, 0x29 for the empty-state message,
        // 0x31 for the button.
        if ((dirtyFlags & 0x25L) != 0) {

                if (viewState != null) {
                    // read viewState.headerText
                    viewStateHeaderText = viewState.getHeaderText();
                }

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, viewStateHeaderText);
        }
        if ((dirtyFlags & 0x29L) != 0) {

                if (viewState != null) {
                    // read viewState.noFieldsMessage
                    stringValueForViewtextViewBindingAdaptersetTextViewStringviewStateNoFieldsMessage = viewState.getNoFieldsMessage();
                }

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueForViewtextViewBindingAdaptersetTextViewStringviewStateNoFieldsMessage);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewState != null) {
                    // read viewState.actionCTAText
                    viewStateActionCTAText = viewState.getActionCTAText();
                }

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transform, viewStateActionCTAText);
        }
        // Runs the child's pending bindings after the parent's texts are set, so one pass here
        // also completes the bottom sheet.
        executeBindingsOn(fastStartTabletBottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
