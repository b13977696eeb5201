/*
 * Binds a tablet dashboard flow-button item layout to two inputs, an enabled flag and a
 * DashboardContentElement, on top of the abstract binding that holds the view references. Each
 * setter stores its value, sets its own dirty bit and asks for a rebind. executeBindings later
 * takes and clears the bits under the lock and updates only the views tied to the changed inputs.
 * Bit 0x1 marks the flag, 0x2 the element and 0x4 a full refresh, so the masks 0x5 and 0x6 each
 * fire for their own input or for a full refresh.
 */
package com.mivenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivenia.android.R;

public class TabletDashboardFlowButtonItemViewHolderBindingImpl extends TabletDashboardFlowButtonItemViewHolderBinding {

    /**
     * There are no included layouts, so null goes to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two wrapper views have ids but no binding expressions. They take slots 6 and 7 of
        // the bindings array, after the root in slot 0 and the five bound views in slots 1 to 5,
        // which is why mapBindings is asked for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tablet_dashboard_flow_button_item_constraint_outer_wrapper, 6);
        sViewsWithIds.put(R.id.tablet_dashboard_flow_button_item_constraint_inner_wrapper, 7);
    }
    /**
     * Starts with every bit set, so pending work is reported from the start; the constructor's
     * invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TabletDashboardFlowButtonItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 8-slot array, using the id table above for
        // the unbound wrappers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TabletDashboardFlowButtonItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.joanzapata.iconify.widget.IconTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the root and bound views are reset to null once mapBindings has read them, and
        // setRootTag links the root back to this binding.
        this.mboundView0.setTag(null);
        this.tabletDashboardFlowButtonItemCardWrapper.setTag(null);
        this.tabletDashboardFlowButtonItemImage.setTag(null);
        this.tabletDashboardFlowButtonItemRecordNumberTextView.setTag(null);
        this.tabletDashboardFlowButtonItemTitleTextView.setTag(null);
        this.tabletDashboardFlowOfflineImageView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views start from a null element and a flag read as
        // false.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x4 alone, which both masks 0x5 and 0x6 include, so the
                // next pass rebinds everything.
                mDirtyFlags = 0x4L;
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
        if (24 == variableId) {
            setIsEnabled((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setDashboardContentElement((com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEnabled(@Nullable java.lang.Boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setDashboardContentElement(@Nullable com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement DashboardContentElement) {
        this.mDashboardContentElement = DashboardContentElement;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter running during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEnabled = mIsEnabled;
        com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement dashboardContentElement = mDashboardContentElement;
        boolean isEnabledBoolean = false;
        int isEnabledViewINVISIBLEViewVISIBLE = 0;
        com.mivenia.android.lib_base_data.persistence.model.DashboardElement dashboardElement = null;
        com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.XVHeroViewButtonElement heroViewButtonElement = null;
        java.lang.String dashboardContentElementDashboardElementGetName = null;
        java.lang.String heroViewButtonElementGetFormattedRecordCount = null;
        // Example: isEnabled null unboxes to false, so the offline image is VISIBLE and the card
        // is not clickable. true gives INVISIBLE, keeping its space, and a clickable card.
        if ((dirtyFlags & 0x5L) != 0) {
            // read isEnabled
            isEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isEnabled);
            if((dirtyFlags & 0x5L) != 0) {
                if(isEnabledBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read isEnabled ? View.INVISIBLE : View.VISIBLE
                isEnabledViewINVISIBLEViewVISIBLE = ((isEnabledBoolean) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // A null element leaves both nested values null, so both text views get null text. A
        // present element with a null hero button still gets its title from the dashboard element.
        if ((dirtyFlags & 0x6L) != 0) {
                if (dashboardContentElement != null) {
                    // read dashboardContentElement.dashboardElement
                    dashboardElement = dashboardContentElement.getDashboardElement();
                    // read dashboardContentElement.heroViewButtonElement
                    heroViewButtonElement = dashboardContentElement.getHeroViewButtonElement();
                }


                if (dashboardElement != null) {
                    // read dashboardElement.getName()
                    dashboardContentElementDashboardElementGetName = dashboardElement.getName();
                }
                if (heroViewButtonElement != null) {
                    // read heroViewButtonElement.getFormattedRecordCount()
                    heroViewButtonElementGetFormattedRecordCount = heroViewButtonElement.getFormattedRecordCount();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The DashboardBindings adapters receive the element, or its dashboardElement, even
            // when that is null.
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setTransparentWrapperLayoutWidth(this.mboundView0, dashboardElement);
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setLayoutWidth(this.tabletDashboardFlowButtonItemCardWrapper, dashboardContentElement);
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setViewButtonImageSrc(this.tabletDashboardFlowButtonItemImage, dashboardContentElement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabletDashboardFlowButtonItemRecordNumberTextView, heroViewButtonElementGetFormattedRecordCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabletDashboardFlowButtonItemTitleTextView, dashboardContentElementDashboardElementGetName);
            // setContentDescription exists from platform level 4, so only there does the record
            // count also become the view's content description.
            if (getBuildSdkInt() >= 4) {
                this.tabletDashboardFlowButtonItemRecordNumberTextView.setContentDescription(heroViewButtonElementGetFormattedRecordCount);
            }
        }
        // Runs after the element block, so the clickable state and offline icon are applied last.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tabletDashboardFlowButtonItemCardWrapper.setClickable(isEnabledBoolean);
            this.tabletDashboardFlowOfflineImageView.setVisibility(isEnabledViewINVISIBLEViewVISIBLE);
        }
    }
}
