/*
 * Concrete binding for activity_flow. mapBindings fills a nine-slot array from the inflated tree,
 * eight of those views go to the ActivityFlowBinding constructor, and slot 2 holds the binding of
 * the included sanbox_banner layout. There are no variables or observable fields, so all state is
 * one dirty flag guarded by this object's lock: invalidateAll sets it and requests a rebind,
 * executeBindings clears it and forwards to the included binding, and hasPendingBindings stays
 * true while either side has work. invalidateAll and setLifecycleOwner are also passed on to the
 * included binding.
 */
package com.mivenia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;

public class ActivityFlowBindingImpl extends ActivityFlowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the toolbar wrapper that holds the include, slot 2 the
        // included binding, and slots 3 to 8 the views with the ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"sanbox_banner"},
            new int[] {2},
            new int[] {R.layout.sanbox_banner});
        // Each id maps to its array slot; for example, activity_content_container goes to slot 7,
        // which the private constructor casts to FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_flow_toolbar, 3);
        sViewsWithIds.put(R.id.activity_flow_toolbar_imageview, 4);
        sViewsWithIds.put(R.id.activity_flow_toolbar_title, 5);
        sViewsWithIds.put(R.id.activity_flow_main_content_wrapper, 6);
        sViewsWithIds.put(R.id.activity_content_container, 7);
        sViewsWithIds.put(R.id.activity_flow_direction_fab, 8);
    }
    // views
    @Nullable
    private final SanboxBannerBinding mboundView1;

    public ActivityFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (com.mivenia.android.lib_base_ui.widgets.DragSnapFloatingActionButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Slots 0 and 1 are the two views not listed in sViewsWithIds, and their tags are cleared
        // once the array is built.
        this.activityFlowRootContainer.setTag(null);
        this.activityFlowToolbarWrapper.setTag(null);
        this.mboundView1 = (SanboxBannerBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Sets the single dirty flag so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the included binding too makes its views rebind along with this one.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending included binding keeps this whole binding pending even when its own flags are
        // clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The local field count passed to the superclass is 0, so no observed field exists to report a
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to set on this layout's own views, so clearing the flag and
            // rebinding the include is the whole pass.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
