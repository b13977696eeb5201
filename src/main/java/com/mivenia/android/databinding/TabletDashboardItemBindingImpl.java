/*
 * Binds the tablet dashboard item layout to an enabled flag and a DashboardContentElement. It
 * sizes the content frame and its shimmer skeleton from the element's size type, fills in the
 * skeleton, and shows the title. Setters record dirty bits (0x1 flag, 0x2 element, 0x4 full
 * refresh) and request a rebind. executeBindings takes and clears those bits, updates the size,
 * skeleton and title views when the element changed, and updates the skeleton text's visibility
 * when the flag changed.
 */
package com.mivenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivenia.android.R;

public class TabletDashboardItemBindingImpl extends TabletDashboardItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The card wrapper, constraint wrapper and skeleton image have ids but no expressions. They
     * occupy slots 5 to 7, after the root in slot 0 and the four bound views in slots 1 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tablet_dashboard_item_card_wrapper, 5);
        sViewsWithIds.put(R.id.tablet_dashboard_item_constraint_wrapper, 6);
        sViewsWithIds.put(R.id.tablet_dashboard_item_skeleton_image, 7);
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TabletDashboardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root, four bound views and three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TabletDashboardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.mivenia.android.lib_base_ui.widgets.XVTextView) bindings[1]
            );
        // Tags are reset only on the root and the bound views in slots 1 to 4. setRootTag then
        // links the root back to this binding.
        this.contentFrameLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabletDashboardItemSkeletonImageWrapper.setTag(null);
        this.tabletDashboardItemSkeletonTextView.setTag(null);
        this.tabletDashboardItemTitleTextView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, with a null element and a flag read as false.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is the full-refresh bit, contained in both masks 0x5 and 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while a setter or invalidateAll has left bits that executeBindings has
            // not yet cleared.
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
        // Stores the value, marks bit 0x1, notifies listeners of property 24 and schedules a
        // rebind.
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setDashboardContentElement(@Nullable com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement DashboardContentElement) {
        // Same steps with bit 0x2 and property id 10.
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
        synchronized(this) {
            // Copying and clearing under one lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEnabled = mIsEnabled;
        com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement dashboardContentElement = mDashboardContentElement;
        int isEnabledViewGONEViewVISIBLE = 0;
        com.mivenia.android.lib_base_data.persistence.model.DashboardElement dashboardElement = null;
        com.mivenia.android.lib_base_data.persistence.model.dashboard.DashboardElementSizeType dashboardElementSizeType = null;
        java.lang.String dashboardContentElementDashboardElementGetName = null;
        int dashboardElementSizeTypeEnhancedInnerContentWidthDp = 0;
        int dashboardElementSizeTypeEnhancedInnerContentHeightDp = 0;
        // A null flag unboxes to false, so the skeleton text stays VISIBLE. true hides it with
        // GONE, which also removes its layout space.
        if ((dirtyFlags & 0x5L) != 0) {
            // read isEnabled
            boolean isEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isEnabled);
            if((dirtyFlags & 0x5L) != 0) {
                if(isEnabledBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read isEnabled ? View.GONE : View.VISIBLE
                isEnabledViewGONEViewVISIBLE = ((isEnabledBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // With a null element or size type, width and height stay 0 and those zeros are passed to
        // the size adapters. The title is null when either the element or its dashboardElement is
        // null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (dashboardContentElement != null) {
                    // read dashboardContentElement.dashboardElement
                    dashboardElement = dashboardContentElement.getDashboardElement();
                    // read dashboardContentElement.dashboardElementSizeType
                    dashboardElementSizeType = dashboardContentElement.getDashboardElementSizeType();
                }


                if (dashboardElement != null) {
                    // read dashboardElement.getName()
                    dashboardContentElementDashboardElementGetName = dashboardElement.getName();
                }
                if (dashboardElementSizeType != null) {
                    // read dashboardElementSizeType.enhancedInnerContentWidthDp
                    dashboardElementSizeTypeEnhancedInnerContentWidthDp = dashboardElementSizeType.getEnhancedInnerContentWidthDp();
                    // read dashboardElementSizeType.enhancedInnerContentHeightDp
                    dashboardElementSizeTypeEnhancedInnerContentHeightDp = dashboardElementSizeType.getEnhancedInnerContentHeightDp();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The content frame and the shimmer wrapper get the same height and width in dp, so
            // the skeleton covers the same area as the content.
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setLayoutHeight(this.contentFrameLayout, dashboardElementSizeTypeEnhancedInnerContentHeightDp);
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setEnhancedLayoutContentWidth(this.contentFrameLayout, dashboardElementSizeTypeEnhancedInnerContentWidthDp);
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setLayoutHeight(this.tabletDashboardItemSkeletonImageWrapper, dashboardElementSizeTypeEnhancedInnerContentHeightDp);
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setEnhancedLayoutContentWidth(this.tabletDashboardItemSkeletonImageWrapper, dashboardElementSizeTypeEnhancedInnerContentWidthDp);
            // adjustShimmer and the skeleton text adapter take the whole element, which may be
            // null.
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.adjustShimmer(this.tabletDashboardItemSkeletonImageWrapper, dashboardContentElement);
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setTextForDashboardSkeletonView(this.tabletDashboardItemSkeletonTextView, dashboardContentElement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabletDashboardItemTitleTextView, dashboardContentElementDashboardElementGetName);
        }
        // Applied after the element block, and only when the flag changed or a full refresh is
        // pending.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tabletDashboardItemSkeletonTextView.setVisibility(isEnabledViewGONEViewVISIBLE);
        }
    }
}
