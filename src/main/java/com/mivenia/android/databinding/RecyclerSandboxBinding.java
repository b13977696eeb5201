/*
 * Gives typed access to the views of the recycler_sandbox layout, a row built from
 * MaterialCardView wrappers for one SandboxSelectionRecyclerItem, and builds instances by
 * inflating that layout or binding an existing view. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.recycler_sandbox. The subclass supplies
 * the six views through the constructor and implements setSandboxItem, which stores the item that
 * getSandboxItem returns.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.mivenia.android.R;
import com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionRecyclerItem;
import com.mivenia.android.ui.widgets.RegularTextView;

public abstract class RecyclerSandboxBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView accountImage;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView recyclerSandboxPromotableTextView;

  @NonNull
  public final MaterialCardView recyclerSandboxPromotableWrapper;

  @NonNull
  public final MaterialCardView recyclerSandboxWrapper;

  @NonNull
  public final TextView sandboxTitleTextView;

  /**
   * The item shown in the row; it stays null until setSandboxItem stores one, and null is
   * accepted.
   */
  @Bindable
  protected SandboxSelectionRecyclerItem mSandboxItem;

  /**
   * All six views are resolved by the subclass first; two MaterialCardView wrappers hold the row
   * and its promotable part.
   */
  protected RecyclerSandboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView accountImage, Guideline guidelineTop,
      TextView recyclerSandboxPromotableTextView,
      MaterialCardView recyclerSandboxPromotableWrapper, MaterialCardView recyclerSandboxWrapper,
      TextView sandboxTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountImage = accountImage;
    this.guidelineTop = guidelineTop;
    this.recyclerSandboxPromotableTextView = recyclerSandboxPromotableTextView;
    this.recyclerSandboxPromotableWrapper = recyclerSandboxPromotableWrapper;
    this.recyclerSandboxWrapper = recyclerSandboxWrapper;
    this.sandboxTitleTextView = sandboxTitleTextView;
  }

  public abstract void setSandboxItem(@Nullable SandboxSelectionRecyclerItem SandboxItem);

  @Nullable
  public SandboxSelectionRecyclerItem getSandboxItem() {
    return mSandboxItem;
  }

  @NonNull
  public static RecyclerSandboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so no custom component has to be supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerSandboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<RecyclerSandboxBinding>inflateInternal(inflater, R.layout.recycler_sandbox, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerSandboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerSandboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is returned unattached.
    return ViewDataBinding.<RecyclerSandboxBinding>inflateInternal(inflater, R.layout.recycler_sandbox, null, false, component);
  }

  public static RecyclerSandboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerSandboxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from recycler_sandbox; the layout id lets the base bind
    // method pick the matching binding.
    return (RecyclerSandboxBinding)bind(component, view, R.layout.recycler_sandbox);
  }
}
