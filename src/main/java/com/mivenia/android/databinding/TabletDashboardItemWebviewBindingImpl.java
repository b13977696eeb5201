/*
 * Binds a dashboard tile layout to two inputs, a URL string and a dashboard content element: the
 * URL is loaded into the WebView through DashboardBindings.loadUrlInto, and the element supplies
 * the title text plus the sizes, shimmer and text of the skeleton placeholder. Each tracked setter
 * stores its value, sets a bit in mDirtyFlags under the object lock, notifies its property id and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. The constructor maps the inflated tree into a nine-slot array, passes the
 * typed views to the superclass and calls invalidateAll so that the first pass writes every view.
 */
package com.mivenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;

public class TabletDashboardItemWebviewBindingImpl extends TabletDashboardItemWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 6, 7 and 8 in the array
        // that mapBindings fills, and the constructor reads those slots as the card wrapper, the
        // constraint wrapper and the skeleton image.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tablet_dashboard_item_card_wrapper, 6);
        sViewsWithIds.put(R.id.tablet_dashboard_item_constraint_wrapper, 7);
        sViewsWithIds.put(R.id.tablet_dashboard_item_skeleton_image, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TabletDashboardItemWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 5 hold the views that carry binding expressions and 6 to 8 hold the
        // id-only views above, so the superclass receives views that are already found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TabletDashboardItemWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.mivenia.android.lib_base_ui.widgets.XVTextView) bindings[1]
            );
        // Clears the tag that mapBindings read to locate each bound view; setRootTag then tags the
        // root so the binding can be found from it.
        this.chartWebView.setTag(null);
        this.contentFrameLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabletDashboardItemSkeletonImageWrapper.setTag(null);
        this.tabletDashboardItemSkeletonTextView.setTag(null);
        this.tabletDashboardItemTitleTextView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 4 alone satisfies both masks in
                // executeBindings (0x10 & 0x14 and 0x10 & 0x11 are both non-zero), which makes any
                // earlier bits redundant.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate bit, means executeBindings still has work to
            // do; there are no included bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids not handled here; a value of the wrong type throws
        // ClassCastException at its cast.
        boolean variableSet = true;
        if (61 == variableId) {
            setUrlString((String) variable);
        }
        else if (7 == variableId) {
            setChartElement((com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.XVChartElement) variable);
        }
        else if (10 == variableId) {
            setDashboardContentElement((com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement) variable);
        }
        else if (26 == variableId) {
            setIsOnline((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrlString(@Nullable java.lang.String UrlString) {
        this.mUrlString = UrlString;
        synchronized(this) {
            // Sets bit 0 only, so executeBindings reloads the URL but skips the sizing block,
            // since 0x1 & 0x14 is zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setChartElement(@Nullable com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.XVChartElement ChartElement) {
        this.mChartElement = ChartElement;
    }
    @Override
    public void setDashboardContentElement(@Nullable com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement DashboardContentElement) {
        this.mDashboardContentElement = DashboardContentElement;
        synchronized(this) {
            // Bit 2 drives the sizing, shimmer, skeleton text and title updates but not the URL
            // load, since 0x4 & 0x11 is zero.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setIsOnline(@Nullable java.lang.Boolean IsOnline) {
        this.mIsOnline = IsOnline;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter called during this pass sets
        // fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released, so a setter racing with this read can have
        // its value picked up now while its bit stays set for another pass.
        java.lang.String urlString = mUrlString;
        com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement dashboardContentElement = mDashboardContentElement;
        // Defaults for when the element or a nested object is null are a width and height of 0 and
        // a null name, and these are still passed to the adapters below.
        int dashboardContentElementDashboardElementSizeTypeEnhancedInnerContentWidthDp = 0;
        java.lang.String dashboardContentElementDashboardElementName = null;
        com.mivenia.android.lib_base_data.persistence.model.DashboardElement dashboardContentElementDashboardElement = null;
        int dashboardContentElementDashboardElementSizeTypeEnhancedInnerContentHeightDp = 0;
        com.mivenia.android.lib_base_data.persistence.model.dashboard.DashboardElementSizeType dashboardContentElementDashboardElementSizeType = null;

        // Trace: dirty 0x4 after setDashboardContentElement gives 0x4 & 0x14 = 0x4, so this block
        // runs; dirty 0x1 after setUrlString gives 0, so it is skipped.
        if ((dirtyFlags & 0x14L) != 0) {



                // Each level is null-checked separately, so a missing element, inner element or
                // size type leaves its defaults in place.
                if (dashboardContentElement != null) {
                    // read dashboardContentElement.dashboardElement
                    dashboardContentElementDashboardElement = dashboardContentElement.getDashboardElement();
                    // read dashboardContentElement.dashboardElementSizeType
                    dashboardContentElementDashboardElementSizeType = dashboardContentElement.getDashboardElementSizeType();
                }


                if (dashboardContentElementDashboardElement != null) {
                    // read dashboardContentElement.dashboardElement.name
                    dashboardContentElementDashboardElementName = dashboardContentElementDashboardElement.getName();
                }
                if (dashboardContentElementDashboardElementSizeType != null) {
                    // read dashboardContentElement.dashboardElementSizeType.enhancedInnerContentWidthDp
                    dashboardContentElementDashboardElementSizeTypeEnhancedInnerContentWidthDp = dashboardContentElementDashboardElementSizeType.getEnhancedInnerContentWidthDp();
                    // read dashboardContentElement.dashboardElementSizeType.enhancedInnerContentHeightDp
                    dashboardContentElementDashboardElementSizeTypeEnhancedInnerContentHeightDp = dashboardContentElementDashboardElementSizeType.getEnhancedInnerContentHeightDp();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Runs when bit 0 or bit 4 is set; a null urlString is passed to loadUrlInto
            // unchanged.
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.loadUrlInto(this.chartWebView, urlString);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The content frame and the skeleton wrapper receive the same height and width, so the
            // placeholder keeps the same size as the content frame.
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setLayoutHeight(this.contentFrameLayout, dashboardContentElementDashboardElementSizeTypeEnhancedInnerContentHeightDp);
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setEnhancedLayoutContentWidth(this.contentFrameLayout, dashboardContentElementDashboardElementSizeTypeEnhancedInnerContentWidthDp);
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setLayoutHeight(this.tabletDashboardItemSkeletonImageWrapper, dashboardContentElementDashboardElementSizeTypeEnhancedInnerContentHeightDp);
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setEnhancedLayoutContentWidth(this.tabletDashboardItemSkeletonImageWrapper, dashboardContentElementDashboardElementSizeTypeEnhancedInnerContentWidthDp);
            // The skeleton adapters receive the whole element, possibly null, rather than the
            // extracted values.
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.adjustShimmer(this.tabletDashboardItemSkeletonImageWrapper, dashboardContentElement);
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setTextForDashboardSkeletonView(this.tabletDashboardItemSkeletonTextView, dashboardContentElement);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabletDashboardItemTitleTextView, dashboardContentElementDashboardElementName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): urlString
        flag 2 (0x4L): dashboardContentElement
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
