/*
 * Applies a TapAndHoldViewState to the tap-and-hold views and tracks changed state properties in a
 * bit set, so each rebind touches only the affected views. setViewState stores the state,
 * registers it in observation slot 0 and marks every property dirty. Later property-change
 * callbacks arrive through onFieldChange and set one bit each. executeBindings then takes and
 * clears the bits under the object lock. It reads only the properties whose bits are set and
 * pushes them to the text view, Lottie view, button and message view through
 * TapAndHoldBindingHelper and the data-binding adapters.
 */
package com.mivenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;

public class FragmentTapAndHoldBindingImpl extends FragmentTapAndHoldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no binding expression to slots 5 to 9 of the bindings array,
        // so mapBindings can find them by id; slots 0 to 4 hold the five bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 5);
        sViewsWithIds.put(R.id.guideline_end, 6);
        sViewsWithIds.put(R.id.guideline_bottom, 7);
        sViewsWithIds.put(R.id.tap_and_hold_title_text_view, 8);
        sViewsWithIds.put(R.id.tap_and_hold_description_text_view, 9);
    }

    public FragmentTapAndHoldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 10-slot array, which the private constructor
        // then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTapAndHoldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only the view state is observed; each cast
        // depends on the slot number that mapBindings assigned to that view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags used to locate the five bound views once they have been mapped, leaving
        // those tags free for other use.
        this.floatingTapTextView.setTag(null);
        this.tapAndHoldButton.setTag(null);
        this.tapAndHoldContainer.setTag(null);
        this.tapAndHoldLottieView.setTag(null);
        this.tapAndHoldMessageView.setTag(null);
        // Tags the root with this binding so a later bind on the same root view can find it.
        setRootTag(root);
        // Forces a full first bind even if no view state is ever set, so every view receives the
        // null-state defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 10 is part of every mask tested in executeBindings, so setting only it
                // rebinds every view; the assignment replaces any bits already pending rather than
                // adding to them.
                mDirtyFlags = 0x400L;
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
        // viewState
        if (63 == variableId) {
            setViewState((com.mivenia.android.ui.discovery.grid.TapAndHoldViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(@Nullable com.mivenia.android.ui.discovery.grid.TapAndHoldViewState ViewState) {
        // Moves observation slot 0 to the new object, so callbacks from the previous state stop
        // and callbacks from this one reach onFieldChange; passing null simply stops observing.
        updateRegistration(0, ViewState);
        this.mViewState = ViewState;
        synchronized(this) {
            // Bit 0 is part of every property mask, so a new state object makes all nine
            // properties be reread and reapplied.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its viewState variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only slot ever registered, so any other id returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((com.mivenia.android.ui.discovery.grid.TapAndHoldViewState) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a property id reported by the view state into its own dirty bit and returns true
     * so a rebind is scheduled. Id 0 sets bit 0, which rebinds every property. Each bit is set
     * under the object lock because executeBindings reads and clears the flags under that same
     * lock.
     */
    private boolean onChangeViewState(com.mivenia.android.ui.discovery.grid.TapAndHoldViewState ViewState, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // tapAndHoldText
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // labelWidth
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // labelHeight
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // tapAndHoldX
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // tapAndHoldY
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // animationViewX
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // animationViewY
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // marginBottom
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // buttonBg
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Property ids not used by this layout end here and return false, so their changes cost no
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags atomically, so a change reported while views are being
            // updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when viewState is null: null text, zero sizes,
        // positions and margin, and colour 0.
        java.lang.String viewStateTapAndHoldText = null;
        int viewStateButtonBg = 0;
        float viewStateTapAndHoldX = 0f;
        float viewStateAnimationViewY = 0f;
        float viewStateAnimationViewX = 0f;
        float viewStateTapAndHoldY = 0f;
        int viewStateLabelWidth = 0;
        int viewStateLabelHeight = 0;
        int viewStateMarginBottom = 0;
        com.mivenia.android.ui.discovery.grid.TapAndHoldViewState viewState = mViewState;

        // 0x7ff covers all eleven flags; each inner mask is one property bit plus bit 0 and bit
        // 10, for example 0x405 = labelWidth 0x4 | new state 0x1 | full rebind 0x400.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x403L) != 0) {

                    if (viewState != null) {
                        // read viewState.tapAndHoldText
                        viewStateTapAndHoldText = viewState.getTapAndHoldText();
                    }
            }
            // If only buttonBg changed, the flags are 0x200, which matches 0x601 and no other
            // mask, so only this getter runs and only the button tint is reapplied.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewState != null) {
                        // read viewState.buttonBg
                        viewStateButtonBg = viewState.getButtonBg();
                    }
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    if (viewState != null) {
                        // read viewState.tapAndHoldX
                        viewStateTapAndHoldX = viewState.getTapAndHoldX();
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {

                    if (viewState != null) {
                        // read viewState.animationViewY
                        viewStateAnimationViewY = viewState.getAnimationViewY();
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    if (viewState != null) {
                        // read viewState.animationViewX
                        viewStateAnimationViewX = viewState.getAnimationViewX();
                    }
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (viewState != null) {
                        // read viewState.tapAndHoldY
                        viewStateTapAndHoldY = viewState.getTapAndHoldY();
                    }
            }
            if ((dirtyFlags & 0x405L) != 0) {

                    if (viewState != null) {
                        // read viewState.labelWidth
                        viewStateLabelWidth = viewState.getLabelWidth();
                    }
            }
            if ((dirtyFlags & 0x409L) != 0) {

                    if (viewState != null) {
                        // read viewState.labelHeight
                        viewStateLabelHeight = viewState.getLabelHeight();
                    }
            }
            if ((dirtyFlags & 0x501L) != 0) {

                    if (viewState != null) {
                        // read viewState.marginBottom
                        viewStateMarginBottom = viewState.getMarginBottom();
                    }
            }
        }
        // Each view update below repeats the mask of its read above, so a view is written only
        // when the value it shows was just reread.
        if ((dirtyFlags & 0x403L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.floatingTapTextView, viewStateTapAndHoldText);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            com.mivenia.android.ui.discovery.grid.TapAndHoldBindingHelper.setWidth(this.floatingTapTextView, viewStateLabelWidth);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            com.mivenia.android.ui.discovery.grid.TapAndHoldBindingHelper.setHeight(this.floatingTapTextView, viewStateLabelHeight);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            com.mivenia.android.ui.discovery.grid.TapAndHoldBindingHelper.setX(this.floatingTapTextView, viewStateTapAndHoldX);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            com.mivenia.android.ui.discovery.grid.TapAndHoldBindingHelper.setY(this.floatingTapTextView, viewStateTapAndHoldY);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The tint is applied only on API 21 or later; on older versions the buttonBg value is
            // read but has no effect.
            if (getBuildSdkInt() >= 21) {
                // Wraps the colour int in a single-colour ColorStateList, the type
                // setBackgroundTintList takes.
                this.tapAndHoldButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewStateButtonBg));
            }
        }
        if ((dirtyFlags & 0x441L) != 0) {

            // The Lottie view is positioned with the same helper calls as the floating label, but
            // from its own pair of coordinates.
            com.mivenia.android.ui.discovery.grid.TapAndHoldBindingHelper.setX(this.tapAndHoldLottieView, viewStateAnimationViewX);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            com.mivenia.android.ui.discovery.grid.TapAndHoldBindingHelper.setY(this.tapAndHoldLottieView, viewStateAnimationViewY);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            com.mivenia.android.ui.discovery.grid.TapAndHoldBindingHelper.setBottomMargin(this.tapAndHoldMessageView, viewStateMarginBottom);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): viewState.tapAndHoldText
        flag 2 (0x4L): viewState.labelWidth
        flag 3 (0x8L): viewState.labelHeight
        flag 4 (0x10L): viewState.tapAndHoldX
        flag 5 (0x20L): viewState.tapAndHoldY
        flag 6 (0x40L): viewState.animationViewX
        flag 7 (0x80L): viewState.animationViewY
        flag 8 (0x100L): viewState.marginBottom
        flag 9 (0x200L): viewState.buttonBg
        flag 10 (0x400L): null
    flag mapping end*/
}
