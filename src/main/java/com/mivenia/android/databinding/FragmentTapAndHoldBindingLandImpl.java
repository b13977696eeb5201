/*
 * Binds a TapAndHoldViewState to the views of the tap-and-hold layout, recording which state
 * properties changed as bits so that a rebind updates only the views that depend on them.
 * setViewState keeps the state, observes it through slot 0 and flags every property. Individual
 * property changes later arrive through onFieldChange and each set a single bit. executeBindings
 * consumes the bits under the object lock and rereads only the flagged getters. It then writes the
 * results to the floating text view, Lottie view, button and message view via
 * TapAndHoldBindingHelper and the data-binding adapters.
 */
package com.mivenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;

public class FragmentTapAndHoldBindingLandImpl extends FragmentTapAndHoldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id and stored in slots 5 to 9; slots 0 to
        // 4 are left for the views that receive bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 5);
        sViewsWithIds.put(R.id.guideline_end, 6);
        sViewsWithIds.put(R.id.guideline_bottom, 7);
        sViewsWithIds.put(R.id.tap_and_hold_title_text_view, 8);
        sViewsWithIds.put(R.id.tap_and_hold_description_text_view, 9);
    }

    public FragmentTapAndHoldBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-element array from the inflated tree, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTapAndHoldBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable field slot, used for the view state; every cast relies on the
        // slot index that mapBindings gave that view.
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
        // The five bound views were found through their tags; those tags are cleared here once
        // mapping is done.
        this.floatingTapTextView.setTag(null);
        this.tapAndHoldButton.setTag(null);
        this.tapAndHoldContainer.setTag(null);
        this.tapAndHoldLottieView.setTag(null);
        this.tapAndHoldMessageView.setTag(null);
        // Associates this binding with the root view so a later bind on that root can retrieve it.
        setRootTag(root);
        // Guarantees an initial bind, so even without a view state the views get the defaults set
        // in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 10 appears in every mask checked in executeBindings, so this single bit
                // triggers a complete rebind; pending bits are replaced, not merged.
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
        // Repoints observation slot 0 at the new state, ending callbacks from the old object; null
        // leaves nothing observed.
        updateRegistration(0, ViewState);
        this.mViewState = ViewState;
        synchronized(this) {
            // Setting bit 0 matches every property mask, so all nine values are reread for the new
            // state object.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that viewState changed, then requests a rebind pass.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local field id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((com.mivenia.android.ui.discovery.grid.TapAndHoldViewState) object, fieldId);
        }
        return false;
    }
    /**
     * Converts a property id from the view state into its dirty bit and returns true to schedule a
     * rebind. Id 0 means the whole object changed and sets bit 0, which refreshes everything. The
     * lock around each write pairs with the lock executeBindings uses to read and reset the flags.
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
        // Ids of properties this layout does not use fall through here, returning false so no
        // rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen together under the lock, so a change arriving during the
            // update below sets a new bit for the next pass rather than being dropped.
            mDirtyFlags = 0;
        }
        // When viewState is null these values are applied unchanged: null text, zero width,
        // height, coordinates and margin, and colour 0.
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

        // 0x7ff spans flags 0 to 10; each inner mask joins one property bit with 0x1 and 0x400,
        // e.g. 0x421 = tapAndHoldY 0x20 | 0x1 | 0x400.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x403L) != 0) {

                    if (viewState != null) {
                        // read viewState.tapAndHoldText
                        viewStateTapAndHoldText = viewState.getTapAndHoldText();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewState != null) {
                        // read viewState.buttonBg
                        viewStateButtonBg = viewState.getButtonBg();
                    }
            }
            // A change to tapAndHoldX alone sets 0x10, which only 0x411 matches, so only this
            // getter and the matching setX call on the text view run.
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
        // The view writes below use the same masks as the reads above, so no view is updated with
        // a value that was not just read.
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

            // The button tint is set only on API 21 or later; below that, buttonBg is still read
            // but ignored.
            if (getBuildSdkInt() >= 21) {
                // setBackgroundTintList takes a ColorStateList, so the colour int is wrapped in a
                // single-colour one.
                this.tapAndHoldButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewStateButtonBg));
            }
        }
        if ((dirtyFlags & 0x441L) != 0) {

            // The Lottie view gets its own x and y from the state, through the same helpers used
            // for the floating text view.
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
