/*
 * Binds a SandboxSelectionViewState to the sandbox selection screen. It switches between a list, a
 * loading container, an error container and an empty-state message, and fills in the error text.
 * setViewState registers the state as observable slot 0 and marks it dirty. Property changes from
 * that state reach onFieldChange, which sets one dirty bit per known property. executeBindings
 * then snapshots and clears the bits and updates only the views whose inputs changed; setters,
 * callbacks and the binding pass all touch mDirtyFlags under the lock on this.
 */
package com.mivenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;

public class FragmentSandboxSelectionBindingImpl extends FragmentSandboxSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by id and land at slots 6 to 10 of the
        // bindings array, after the tagged views at slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_guideline, 6);
        sViewsWithIds.put(R.id.start_guideline, 7);
        sViewsWithIds.put(R.id.end_guideline, 8);
        sViewsWithIds.put(R.id.error_label, 9);
        sViewsWithIds.put(R.id.try_again_button, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSandboxSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-entry array, one slot per index used below, before the private
        // constructor hands the views to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSandboxSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 holds the view state; views are
        // passed in the base constructor's parameter order, not in slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.mivenia.android.lib_base_ui.widgets.XVButton) bindings[10]
            );
        // Each bound view's lookup tag is cleared once the view has been captured.
        this.emptyErrorMessageText.setTag(null);
        this.errorContainer.setTag(null);
        this.errorMessageText.setTag(null);
        this.loadingContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sandboxRecyclerView.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flags with 0x40, which is part of every mask
        // in executeBindings, so the first pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change is waiting for executeBindings, which resets the flags to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view-state variable id is accepted; any other id leaves the binding untouched
        // and returns false.
        if (63 == variableId) {
            setViewState((com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionViewState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewState(@Nullable com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionViewState ViewState) {
        // updateRegistration moves the slot-0 change listener from the old state to the new one,
        // so later property changes reach onFieldChange. Bit 0x1 is in every property mask, so
        // replacing the state refreshes all derived views.
        updateRegistration(0, ViewState);
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; a true result tells the base class that the
        // binding needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionViewState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewState(com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionViewState ViewState, int fieldId) {
        // A whole-object change sets 0x1, the same bit as replacing the state, so everything is
        // recomputed. Each specific property id sets its own bit: 0x2 drives only the error texts
        // and 0x4 the empty message. 0x8 drives the empty-message, error-container and list
        // visibilities, 0x10 the loading container, error container and list, and 0x20 the list
        // contents. Unknown ids return false and cause no rebind.
        if (fieldId == com.mivenia.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionViewState viewState = mViewState;
        java.lang.String viewStateErrorStringSub = null;
        boolean emptyVisibleAndErrorGone = true;
        int emptyErrorMessageTextVisibility = View.VISIBLE;
        boolean viewStateEmptyVisible;
        boolean viewStateLoadingVisible;
        boolean viewStateErrorVisible;
        java.util.List viewStateList;
        int viewStateLoadingVisibility;
        int viewStateErrorVisibility;

        // Getters are read only for the groups whose bits are set. A null state reads as 0, which
        // is View.VISIBLE, for every visibility, and as null for the list and the error text.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x4dL) != 0) {
                // read viewState.emptyVisibility == View.VISIBLE
                viewStateEmptyVisible = ((viewState != null) ? (viewState.getEmptyVisibility()) : (0)) == View.VISIBLE;
                if((dirtyFlags & 0x4dL) != 0) {
                    if(viewStateEmptyVisible) {
                            // Bits above 0x40 are set only on this local copy to record which
                            // branch was taken: 0x10000 or 0x8000 for empty visible or not, 0x1000
                            // or 0x800 for loading, and 0x400 or 0x200 for error.
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            else {
                viewStateEmptyVisible = false;
            }
            if ((dirtyFlags & 0x59L) != 0) {
                if (viewState != null) {
                    viewStateLoadingVisibility = viewState.getLoadingVisibility();
                    viewStateErrorVisibility = viewState.getErrorVisibility();
                }
                else {
                    viewStateLoadingVisibility = 0;
                    viewStateErrorVisibility = 0;
                }
                viewStateLoadingVisible = viewStateLoadingVisibility == View.VISIBLE;
                viewStateErrorVisible = viewStateErrorVisibility == View.VISIBLE;
                if((dirtyFlags & 0x59L) != 0) {
                    if(viewStateLoadingVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x59L) != 0) {
                    if(viewStateErrorVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            else {
                viewStateLoadingVisibility = 0;
                viewStateErrorVisibility = 0;
                viewStateLoadingVisible = false;
                viewStateErrorVisible = false;
            }
            // read viewState.list
            viewStateList = ((dirtyFlags & 0x61L) != 0 && viewState != null) ? (viewState.getList()) : (null);
            if ((dirtyFlags & 0x43L) != 0 && viewState != null) {
                // read viewState.errorStringSub
                viewStateErrorStringSub = viewState.getErrorStringSub();
            }
        }
        else {
            viewStateList = null;
            viewStateLoadingVisibility = 0;
            viewStateErrorVisibility = 0;
            viewStateEmptyVisible = false;
            viewStateLoadingVisible = false;
            viewStateErrorVisible = false;
        }

        // the list is hidden while an error or the loading state is shown
        int sandboxRecyclerViewVisibility;
        // Worked case: with error GONE and loading VISIBLE, errorOrLoadingVisible is true and the
        // list is GONE; with both GONE, the list is VISIBLE.
        if ((dirtyFlags & 0x59L) != 0) {
            boolean errorOrLoadingVisible = (viewStateErrorVisible) ? (true) : (viewStateLoadingVisible);
            if((dirtyFlags & 0x59L) != 0) {
                if(errorOrLoadingVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            sandboxRecyclerViewVisibility = (errorOrLoadingVisible) ? (View.GONE) : (View.VISIBLE);
        }
        else {
            sandboxRecyclerViewVisibility = 0;
        }
        // 0x10000 means the empty state is visible. The error visibility is reread here, and the
        // flag stays true only when the empty state is visible and the error is exactly GONE, so
        // an INVISIBLE error also hides the message.
        if ((dirtyFlags & 0x10800L) != 0) {
            if (viewState != null) {
                viewStateErrorVisibility = viewState.getErrorVisibility();
            }
            if ((dirtyFlags & 0x10000L) == 0 || viewStateErrorVisibility != View.GONE) {
                emptyVisibleAndErrorGone = false;
            }
        }
        else {
            emptyVisibleAndErrorGone = false;
        }
        // the error container is hidden while loading
        if ((dirtyFlags & 0x59L) != 0) {
            if (viewStateLoadingVisible) {
                // Overriding the local error visibility here affects only the container set below;
                // the empty-message decision above already used the state's own value.
                viewStateErrorVisibility = View.GONE;
            }
        }
        else {
            viewStateErrorVisibility = 0;
        }
        // Example: empty VISIBLE with error GONE leaves the flag true, so the message keeps its
        // VISIBLE default; empty GONE or error VISIBLE turns the message GONE.
        if ((dirtyFlags & 0x4dL) != 0) {
            if (!viewStateEmptyVisible) {
                emptyVisibleAndErrorGone = false;
            }
            if((dirtyFlags & 0x4dL) != 0) {
                if(emptyVisibleAndErrorGone) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if (!emptyVisibleAndErrorGone) {
                emptyErrorMessageTextVisibility = View.GONE;
            }
        }
        // Both error texts are set from one value in the same pass, so they always show the same
        // string.
        if ((dirtyFlags & 0x43L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyErrorMessageText, viewStateErrorStringSub);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessageText, viewStateErrorStringSub);
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            this.emptyErrorMessageText.setVisibility(emptyErrorMessageTextVisibility);
        }
        if ((dirtyFlags & 0x59L) != 0) {
            this.errorContainer.setVisibility(viewStateErrorVisibility);
            this.sandboxRecyclerView.setVisibility(sandboxRecyclerViewVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.loadingContainer.setVisibility(viewStateLoadingVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The list, possibly null, is handed to SandboxBindingHelper whenever bit 0x20, 0x1 or
            // 0x40 is set.
            com.mivenia.android.ui.navigation.sandbox.SandboxBindingHelper.setSandboxList(this.sandboxRecyclerView, viewStateList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
