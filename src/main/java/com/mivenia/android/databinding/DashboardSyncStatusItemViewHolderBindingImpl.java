/*
 * Concrete binding for the sync-status item, which tracks pending work in a word of dirty bits.
 * The element setter and invalidateAll mark bits and request a rebind. executeBindings later
 * copies and clears the bits, then pushes the element into the last-synced text view. Because the
 * view update is deferred, several changes collapse into one pass. Every access to the flag word
 * is synchronized on the binding.
 */
package com.mivenia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement;

public class DashboardSyncStatusItemViewHolderBindingImpl extends DashboardSyncStatusItemViewHolderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set. The constructor then resets it to the full-refresh bit through
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public DashboardSyncStatusItemViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 2-slot array from root: index 0 is the root ConstraintLayout and index 1
    // is the tagged TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private DashboardSyncStatusItemViewHolderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    // Tags are cleared once the views are resolved, so binding tags do not stay on the views.
    this.lastSyncedText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Guarantees the text is written on the first pass even if no element is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x2 is the full-refresh bit, and it also matches the 0x3 mask in
      // executeBindings.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 10 is the property id this class passes to notifyPropertyChanged. Any other id returns
    // false, telling callers the variable does not belong to this layout.
    if (10 == variableId) {
      setDashboardContentElement((DashboardContentElement) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * No observable fields are registered, so a field change never triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void setDashboardContentElement(
      @Nullable DashboardContentElement DashboardContentElement) {
    this.mDashboardContentElement = DashboardContentElement;
    synchronized(this) {
      // Bit 0x1 is enough, because executeBindings tests 0x3, which covers this bit and the
      // full-refresh bit.
      mDirtyFlags |= 0x1L;
    }
    // Observers hear about the change before the rebind is requested.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the flags in one locked step. A setter running during binding therefore
      // marks bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement dashboardContentElement = mDashboardContentElement;
    // Example: after only setDashboardContentElement, flags are 0x1, and 0x1 & 0x3 is nonzero, so
    // the text is refreshed. A null element is handed to setCustomSyncTime as is.
    if ((dirtyFlags & 0x3L) != 0) {
      com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings.setCustomSyncTime(this.lastSyncedText, dashboardContentElement);
    }
  }
  /* flag mapping
    flag 0 (0x1L): dashboardContentElement
    flag 1 (0x2L): null
    flag mapping end*/
}
