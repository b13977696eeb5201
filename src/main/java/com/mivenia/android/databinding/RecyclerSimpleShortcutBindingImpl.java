/*
 * Binds a shortcut panel row. The shortcutElement variable drives the title TextView and the list
 * of the RecyclerView through static adapters. Setters and invalidateAll set bits in mDirtyFlags
 * under the binding's lock and request a rebind. executeBindings later takes a copy of those bits,
 * clears them, and pushes the current element's values into the views. The four guidelines are
 * mapped by id only to fill fields and take no bound values.
 */
package com.mivenia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;

/**
 * Binds the simple shortcut row: the panel's title, and its items through listItems.
 */
public class RecyclerSimpleShortcutBindingImpl extends RecyclerSimpleShortcutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The title (binding_1) and the list (binding_6) are found by tag; the guidelines by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_guideline, 2);
        sViewsWithIds.put(R.id.bot_guideline, 3);
        sViewsWithIds.put(R.id.start_guideline, 4);
        sViewsWithIds.put(R.id.end_guideline, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RecyclerSimpleShortcutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots: the root at 0, the tagged title and list at 1 and 6, and
        // the guidelines at slots 2 to 5 given by their ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RecyclerSimpleShortcutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view actually found in that slot; a mismatch throws
        // ClassCastException at construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.simpleShortcutRecyclerView.setTag(null);
        this.simpleShortcutTitleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. Because executeBindings tests 0x3, this alone
                // makes the title and list bind even before any element is set.
                mDirtyFlags = 0x2L;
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
        // Only variable id 47 belongs to this layout. Any other id returns false, so a caller can
        // tell the value was not applied.
        if (47 == variableId) {
            setShortcutElement((com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.ShortcutPanelElement) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setShortcutElement(@Nullable com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.ShortcutPanelElement ShortcutElement) {
        // The field is written before the flag, so the rebind it requests reads the new element.
        this.mShortcutElement = ShortcutElement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under the same id that setVariable accepts, then requests a rebind,
        // which runs executeBindings later rather than now.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the clear happen together under the lock. A setter that runs while a bind
        // is in progress sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.ShortcutPanelElement shortcutElement = mShortcutElement;
        java.lang.String shortcutElementShortcutTitle = null;
        java.util.List<com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.shortcutDialog.ShortcutRecyclerElement> shortcutElementShortcutItems = null;
        // Example: a binding built and then given an element has flags 0x2 | 0x1 = 0x3. Since 0x3
        // & 0x3 is non-zero, both views update; with flags 0, nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (shortcutElement != null) {
                // read shortcutElement.shortcutTitle
                shortcutElementShortcutTitle = shortcutElement.getShortcutTitle();
                // read shortcutElement.shortcutItems
                shortcutElementShortcutItems = shortcutElement.getShortcutItems();
            }
            // With a null element, both values stay null and are still passed to the adapters.
            com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setList(this.simpleShortcutRecyclerView, shortcutElementShortcutItems);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.simpleShortcutTitleTextView, shortcutElementShortcutTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shortcutElement
        flag 1 (0x2L): null
    flag mapping end*/
}
