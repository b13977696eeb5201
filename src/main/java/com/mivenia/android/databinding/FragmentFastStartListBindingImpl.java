/*
 * Binds the fast-start list screen to a FastStartListViewState, setting the RecyclerView's items
 * and the title text. Changes to the state or its title and items properties set bits in
 * mDirtyFlags, which ask for a rebind. executeBindings consumes those bits and writes only what
 * changed. The title font is applied only on a full refresh, marked by bit 0x8.
 */
package com.mivenia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.util.FontCache;

public class FragmentFastStartListBindingImpl extends FragmentFastStartListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 3 to 8 hold views with an id and no bound expression; slots 0 to 2 are the root, the
   * title text and the list.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.fast_start_list_toolbar, 3);
    sViewsWithIds.put(R.id.start_guideline, 4);
    sViewsWithIds.put(R.id.end_guideline, 5);
    sViewsWithIds.put(R.id.bottom_guideline, 6);
    sViewsWithIds.put(R.id.top_guideline, 7);
    sViewsWithIds.put(R.id.close_button, 8);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView1;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentFastStartListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills nine slots from the inflated tree, and the private constructor hands them
    // to the base class in its parameter order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentFastStartListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        );
    this.fastListRecyclerView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Runs the first full bind, which also applies the title typeface.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Replaces the initial all-ones flags with only the full-refresh bit; 0x8 is part of
            // both data masks and the typeface check.
            mDirtyFlags = 0x8L;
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
    // 63 is the view-state variable id, also used by notifyPropertyChanged in setViewState.
    if (63 == variableId) {
      setViewState((com.mivenia.android.ui.faststart.list.FastStartListViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewState(@Nullable com.mivenia.android.ui.faststart.list.FastStartListViewState ViewState) {
    // Only one observable slot exists (count 1), so the view state always registers in slot 0.
    updateRegistration(0, ViewState);
    this.mViewState = ViewState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewState((com.mivenia.android.ui.faststart.list.FastStartListViewState) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewState(
      com.mivenia.android.ui.faststart.list.FastStartListViewState ViewState, int fieldId) {
    // Field id 0 means the whole state changed; 0x1 is in both the items mask 0xd and the title
    // mask 0xb.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // title
    else if (fieldId == 58) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // items
    else if (fieldId == 27) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing in one locked step keeps changes that arrive during binding for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewStateTitle = null;
    com.mivenia.android.ui.faststart.list.FastStartListViewState viewState = mViewState;
    java.util.List<com.mivenia.android.ui.faststart.list.FastStartListItem> viewStateItems = null;

    // 0xd is 0x8 | 0x4 | 0x1. An items change sets 0x4: 0x4 & 0xd is nonzero while 0x4 & 0xb is
    // zero, so only the list is updated.
    if ((dirtyFlags & 0xdL) != 0) {

      // Without a view state, a null list is passed to setList.
      if (viewState != null) {
        // read viewState.items
        viewStateItems = viewState.getItems();
      }

      com.mivenia.android.ui.faststart.list.FastStartListBindingAdapter.setList(this.fastListRecyclerView, viewStateItems);
    }
    // The typeface is set only on a full refresh, not each time the title changes, and before the
    // title text in the same pass.
    if ((dirtyFlags & 0x8L) != 0) {

      this.mboundView1.setTypeface(FontCache.INSTANCE.get(FontCache.FontType.INTER_SEMIBOLD));
    }
    // 0xb is 0x8 | 0x2 | 0x1: full refresh, new state or a title change. A null state writes null
    // text.
    if ((dirtyFlags & 0xbL) != 0) {

      if (viewState != null) {
        // read viewState.title
        viewStateTitle = viewState.getTitle();
      }

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewStateTitle);
    }
  }
}
