/*
 * Implements the shortcut-button binding for dashboard_shortcut_button_viewholder. The constructor
 * lets mapBindings collect the layout's views into an array of slots, wires them to the base
 * fields, clears their tags and requests a first rebind. Setting the element ORs a dirty bit under
 * a lock, notifies listeners and requests another rebind. executeBindings later takes and clears
 * the flags, reads the element's name, shortcut position and size type with null guards at each
 * level, and pushes them to the views. It uses DashboardBindings static adapters and
 * TextViewBindingAdapter.setText to do so. mDirtyFlags is the only state shared between the
 * setters and the rebind.
 */
package com.mivenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;

public class DashboardShortcutButtonViewholderBindingImpl extends DashboardShortcutButtonViewholderBinding {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that are located by resource id rather than by binding tag. Only the
        // image-container wrapper is here, and it goes into slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dashboard_shortcut_button_image_container_wrapper, 5);
    }
    /**
     * Slot 0 of the mapped array, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so bindings count as pending even before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public DashboardShortcutButtonViewholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped, indexes 0 to 5, and all of them are consumed by the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DashboardShortcutButtonViewholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 1 card, 2 image, 5 wrapper, 3 inner wrapper, 4 title, 0 root. Passing 0
        // local fields matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.mivenia.android.lib_base_ui.widgets.XVTextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find each view, leaving getTag free for other
        // code.
        this.dashboardShortcutButtonCardView.setTag(null);
        this.dashboardShortcutButtonImageContainer.setTag(null);
        this.dashboardShortcutButtonInnerWrapper.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabletDashboardItemTitleTextView.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first pass runs executeBindings
        // even with a null element.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending setter bit, but the 0x3 mask in
                // executeBindings still treats 0x2 as a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whichever of 0x1 and 0x2 it is.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the same property id that setDashboardContentElement passes to
        // notifyPropertyChanged. Any other id returns false, telling the caller this layout has no
        // such variable.
        if (10 == variableId) {
            setDashboardContentElement((com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDashboardContentElement(@Nullable com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement DashboardContentElement) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mDashboardContentElement = DashboardContentElement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first and then schedules the rebind that will apply the new
        // value to the views.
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
            // Takes a snapshot of the flags and clears them under the lock. A setter call during
            // the rest of this method sets a fresh bit and gets its own rebind, so that change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults, null and 0, are what the views receive when the element or a nested
        // value is null.
        java.lang.String dashboardElementName = null;
        com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement dashboardContentElement = mDashboardContentElement;
        com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.enums.DashboardShortcutPosition dashboardShortcutPosition = null;
        com.mivenia.android.lib_base_data.persistence.model.DashboardElement dashboardElement = null;
        int layoutBehaviorEnhancedInnerLayoutContentWidthDp = 0;
        com.mivenia.android.lib_base_data.persistence.model.dashboard.DashboardElementSizeType dashboardElementSizeType = null;
        int layoutBehaviorEnhancedInnerLayoutContentHeightDp = 0;

        // 0x3 covers both the setter bit 0x1 and the invalidate bit 0x2. For example, after
        // construction (0x2) and one setter call (0x1) the flags are 0x3, and this branch runs
        // once for both.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null element leaves dashboardElement and the size type null, so both later
                // reads are skipped.
                if (dashboardContentElement != null) {
                    // read dashboardContentElement.dashboardElement
                    dashboardElement = dashboardContentElement.getDashboardElement();
                    // read dashboardContentElement.dashboardElementSizeType
                    dashboardElementSizeType = dashboardContentElement.getDashboardElementSizeType();
                }


                if (dashboardElement != null) {
                    // read dashboardElement.name
                    dashboardElementName = dashboardElement.getName();
                    // read dashboardElement.dashboardShortcutPosition
                    dashboardShortcutPosition = dashboardElement.dashboardShortcutPosition;
                }


                // If the size type is null, both dimensions stay 0 and are passed to the adapters
                // as 0.
                if (dashboardElementSizeType != null) {
                    // read dashboardElementSizeType.enhancedInnerContentWidthDp
                    layoutBehaviorEnhancedInnerLayoutContentWidthDp = dashboardElementSizeType.getEnhancedInnerContentWidthDp();
                    // read dashboardElementSizeType.enhancedInnerContentHeightDp
                    layoutBehaviorEnhancedInnerLayoutContentHeightDp = dashboardElementSizeType.getEnhancedInnerContentHeightDp();
                }
        }
        // This branch has the same condition as the one above, so views are updated on every dirty
        // rebind, including with null and 0 values.
        if ((dirtyFlags & 0x3L) != 0) {

            // The card and the image both receive the shortcut position, which may be null.
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setCardBackgroundColor(this.dashboardShortcutButtonCardView, dashboardShortcutPosition);
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setImageSrc(this.dashboardShortcutButtonImageContainer, dashboardShortcutPosition);
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setEnhancedLayoutContentWidth(this.dashboardShortcutButtonInnerWrapper, layoutBehaviorEnhancedInnerLayoutContentWidthDp);
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setLayoutHeight(this.dashboardShortcutButtonInnerWrapper, layoutBehaviorEnhancedInnerLayoutContentHeightDp);
            // setMarginEnd takes the whole size type object rather than a number, and it may be
            // null.
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setMarginEnd(this.dashboardShortcutButtonInnerWrapper, dashboardElementSizeType);
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setEnhancedLayoutContentWidth(this.tabletDashboardItemTitleTextView, layoutBehaviorEnhancedInnerLayoutContentWidthDp);
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setLayoutHeight(this.tabletDashboardItemTitleTextView, layoutBehaviorEnhancedInnerLayoutContentHeightDp);
            // The element's name goes to the title; when there is no element or no
            // dashboardElement, null is passed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabletDashboardItemTitleTextView, dashboardElementName);
        }
    }
}
