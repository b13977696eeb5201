/*
 * Implements the child-row binding by tracking pending work in a bit mask and copying the
 * tutorial's title and description into the two text views on each rebind. The constructor maps
 * the three views from the root (card at index 0, title at 1, description at 2), clears their tags
 * and calls invalidateAll, which sets flag 0x2 and schedules a rebind. setHelpHubTutorial, reached
 * directly or through setVariable with id 19, stores the tutorial, sets flag 0x1 and requests a
 * rebind. executeBindings takes and clears the mask under the object's lock, then writes both
 * texts if either flag was set.
 */
package com.mivenia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentHelpHubSelectionChildRowBindingImpl extends FragmentHelpHubSelectionChildRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public FragmentHelpHubSelectionChildRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings scans the root for 3 bound views with no included layouts and no extra id map;
    // the order of the returned array decides which cast each constructor argument receives.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentHelpHubSelectionChildRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        );
    // The tags are cleared once the views are mapped, and setRootTag then associates the root view
    // with this binding.
    this.fragmentHelpHubSelectionChildDescription.setTag(null);
    this.fragmentHelpHubSelectionChildTitle.setTag(null);
    this.fragmentHelpHubSelectionChildWrapper.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR replaces any pending flags with 0x2, which still lies
        // inside the 0x3 mask tested in executeBindings, so both text views are rewritten.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from any setter or invalidateAll call until the next executeBindings clears
        // the mask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 19 is the generated binding id of helpHubTutorial
    if (19 == variableId) {
      // A value that is not a HelpHubTutorial throws ClassCastException here; any id other than 19
      // returns false so the caller knows this layout has no such variable.
      setHelpHubTutorial((com.mivenia.android.ui.navigation.helpHub.model.HelpHubTutorial) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHelpHubTutorial(@Nullable com.mivenia.android.ui.navigation.helpHub.model.HelpHubTutorial HelpHubTutorial) {
    this.mHelpHubTutorial = HelpHubTutorial;
    synchronized(this) {
      // The field is written before the lock is taken; only the flag update is synchronized
      // against executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so nothing inside the tutorial is observed and edits to it are
    // not shown until the setter is called again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the mask under the lock means a setter that runs during the rest of
      // this method sets a fresh flag and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String helpHubTutorialDescription = null;
    java.lang.String helpHubTutorialTitle = null;
    com.mivenia.android.ui.navigation.helpHub.model.HelpHubTutorial helpHubTutorial = mHelpHubTutorial;

    // Example: after setHelpHubTutorial the mask is 0x1, and 0x1 & 0x3 = 1, so this branch runs;
    // after invalidateAll it is 0x2, and 0x2 & 0x3 = 2, so it runs too.
    if ((dirtyFlags & 0x3L) != 0) {



            // A null tutorial leaves both strings null, so the two text views are cleared rather
            // than keeping the previous row's text.
            if (helpHubTutorial != null) {
                // read helpHubTutorial.description
                helpHubTutorialDescription = helpHubTutorial.getDescription();
                // read helpHubTutorial.title
                helpHubTutorialTitle = helpHubTutorial.getTitle();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentHelpHubSelectionChildDescription, helpHubTutorialDescription);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentHelpHubSelectionChildTitle, helpHubTutorialTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): helpHubTutorial
      flag 1 (0x2L): null
    flag mapping end*/
}
