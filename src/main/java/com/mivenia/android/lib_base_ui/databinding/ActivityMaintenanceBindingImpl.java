/*
 * Concrete activity_maintenance binding with no variables or observable fields: it maps the
 * layout's views into the base class fields once, then runs the library's dirty-flag cycle, where
 * invalidateAll marks work pending and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.mivenia.android.lib_base_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mivenia.android.lib_base_ui.R;

public class ActivityMaintenanceBindingImpl extends ActivityMaintenanceBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot of the bindings array; the header text view's id maps to 2, so
        // bindings[2] becomes activityMaintenanceModeHeaderTextView below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_maintenance_mode_image_view, 1);
        sViewsWithIds.put(R.id.activity_maintenance_mode_header_text_view, 2);
        sViewsWithIds.put(R.id.activity_maintenance_mode_description_text_view, 3);
        sViewsWithIds.put(R.id.activity_maintenance_mode_try_again_button, 4);
        sViewsWithIds.put(R.id.activity_maintenance_mode_sign_out_text_view, 5);
    }

    public ActivityMaintenanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into six slots; slots 1 to 5 follow the table above and
        // slot 0 is read as the shimmer layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMaintenanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (ShimmerFrameLayout) bindings[0]
            , (TextView) bindings[5]
            , (Button) bindings[4]
            );
        this.activityMaintenanceModeShimmerLayout.setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer, so construction ends with the flag at 1 and a
        // rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing else needs binding, so clearing the flag is the whole job;
            // hasPendingBindings then reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
