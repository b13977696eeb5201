/*
 * Concrete binding for the view-button item. It turns the enabled flag and the content element
 * into clickability, visibility, text and layout settings on the item's views. Each setter stores
 * a value, sets one dirty bit, notifies observers and requests a rebind. executeBindings later
 * takes and clears the bits under the lock and derives values only for inputs whose bits are set,
 * then writes them. The flag drives the card, the record-count label and the offline icon. The
 * element drives widths, image, margin and both texts through DashboardBindings adapters.
 */
package com.mivenia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.persistence.model.DashboardElement;
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement;
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.XVHeroViewButtonElement;
import com.mivenia.android.ui.dashboard.tablet.binding.DashboardBindings;

public class DashboardViewButtonItemViewHolderBindingImpl extends DashboardViewButtonItemViewHolderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The constraint wrapper is found by id rather than by binding tag, and lands at index 6 of
    // the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tablet_dashboard_view_button_item_constraint_wrapper, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DashboardViewButtonItemViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: 0 is the root, 1 to 5 are the tagged views, and 6 is the id-mapped wrapper.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DashboardViewButtonItemViewHolderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Index order does not follow parameter order: the title text is at 3 and the record number at
    // 4.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.joanzapata.iconify.widget.IconTextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tabletDashboardViewButtonItemCardWrapper.setTag(null);
    this.tabletDashboardViewButtonItemImage.setTag(null);
    this.tabletDashboardViewButtonItemRecordNumberTextView.setTag(null);
    this.tabletDashboardViewButtonItemTitleTextView.setTag(null);
    this.tabletDashboardViewOfflineImageView.setTag(null);
    setRootTag(root);
    // Marks a full refresh, so every view is written once even before any setter runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-refresh bit. It falls inside both the 0x5 and 0x6 masks, so every view is
      // rewritten.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 24 and 10 are the property ids the two setters pass to notifyPropertyChanged. Any other id
    // reports false.
    if (24 == variableId) {
      setIsEnabled((Boolean) variable);
    }
    else if (10 == variableId) {
      setDashboardContentElement((DashboardContentElement) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsEnabled(@Nullable Boolean IsEnabled) {
    this.mIsEnabled = IsEnabled;
    synchronized(this) {
      // Bit 0x1 matches only the 0x5 mask, so only the flag-driven views are rewritten.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  @Override
  public void setDashboardContentElement(
      @Nullable DashboardContentElement DashboardContentElement) {
    this.mDashboardContentElement = DashboardContentElement;
    synchronized(this) {
      // Bit 0x2 matches only the 0x6 mask, so only the element-driven views are rewritten.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  /**
   * No observable fields are registered, so field changes never cause a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock keeps a concurrent setter's bit for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isEnabled = false;
    int recordNumberVisibility = 0;
    int offlineIconVisibility = 0;
    String recordNumberToDisplay = null;
    String name = null;
    DashboardElement dashboardContentElementDashboardElement = null;
    XVHeroViewButtonElement dashboardContentElementHeroViewButtonElement = null;

    Boolean isEnabled1 = mIsEnabled;
    DashboardContentElement dashboardContentElement = mDashboardContentElement;

    // Example: with only setIsEnabled(true) pending, flags are 0x1. This block runs and the
    // element block is skipped. A null flag unboxes to false.
    if ((dirtyFlags & 0x5L) != 0) {
        isEnabled = safeUnbox(isEnabled1);
        if (isEnabled) {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
        // read isEnabled ? View.VISIBLE : View.GONE
        recordNumberVisibility = isEnabled ? View.VISIBLE : View.GONE;
        // read isEnabled ? View.INVISIBLE : View.VISIBLE
        offlineIconVisibility = isEnabled ? View.INVISIBLE : View.VISIBLE;
    }
    // Null checks at each level leave name and recordNumberToDisplay null when the element or its
    // parts are absent.
    if ((dirtyFlags & 0x6L) != 0) {
        if (dashboardContentElement != null) {
            // read dashboardContentElement.dashboardElement
            dashboardContentElementDashboardElement = dashboardContentElement.getDashboardElement();
            // read dashboardContentElement.heroViewButtonElement
            dashboardContentElementHeroViewButtonElement = dashboardContentElement.getHeroViewButtonElement();
        }
        if (dashboardContentElementDashboardElement != null) {
            // read dashboardContentElement.dashboardElement.name
            name = dashboardContentElementDashboardElement.getName();
        }
        if (dashboardContentElementHeroViewButtonElement != null) {
            // read dashboardContentElement.heroViewButtonElement.getFormattedRecordCount()
            recordNumberToDisplay = dashboardContentElementHeroViewButtonElement.getFormattedRecordCount();
        }
    }
    // Uses the same mask as above, so the values derived there are current. The adapters receive
    // the element itself, which may be null.
    if ((dirtyFlags & 0x6L) != 0) {
        DashboardBindings.setTransparentWrapperLayoutWidth(this.mboundView0, dashboardContentElementDashboardElement);
        DashboardBindings.setLayoutWidth(this.tabletDashboardViewButtonItemCardWrapper, dashboardContentElement);
        DashboardBindings.setViewButtonImageSrc(this.tabletDashboardViewButtonItemImage, dashboardContentElement);
        TextViewBindingAdapter.setText(this.tabletDashboardViewButtonItemRecordNumberTextView, recordNumberToDisplay);
        DashboardBindings.setMarginEndForDashboardElement(this.tabletDashboardViewButtonItemTitleTextView, dashboardContentElement);
        TextViewBindingAdapter.setText(this.tabletDashboardViewButtonItemTitleTextView, name);
        // getBuildSdkInt gives the device API level. The content description mirrors the
        // record-count text.
        if(getBuildSdkInt() >= 4) {
            this.tabletDashboardViewButtonItemRecordNumberTextView.setContentDescription(recordNumberToDisplay);
        }
    }
    // Enabled: card clickable, record count VISIBLE, offline icon INVISIBLE. Disabled: not
    // clickable, record count GONE, offline icon VISIBLE.
    if ((dirtyFlags & 0x5L) != 0) {
        this.tabletDashboardViewButtonItemCardWrapper.setClickable(isEnabled);
        this.tabletDashboardViewButtonItemRecordNumberTextView.setVisibility(recordNumberVisibility);
        this.tabletDashboardViewOfflineImageView.setVisibility(offlineIconVisibility);
    }
  }
  /* flag mapping
    flag 0 (0x1L): isEnabled
    flag 1 (0x2L): dashboardContentElement
    flag 2 (0x4L): null
    flags 3-6 (0x8L-0x40L): isEnabled branch flags
    flag mapping end*/
}
