/*
 * Exposes typed references to the toolbar, the two guidelines, the button and the text view of the
 * fragment_flow_empty_grid layout. It also offers static factories that inflate that layout or
 * bind a view that is already inflated. Every reference is NonNull, and the concrete class in this
 * document fills all five from the inflated tree. The overloads without a component use the
 * default component from DataBindingUtil, and every path ends in a ViewDataBinding call keyed by
 * the same layout id.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

public abstract class FragmentFlowEmptyGridBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar emptyGridToolbar;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Button noItemsButton;

  @NonNull
  public final XVTextView noItemsTextView;

  @NonNull
  public final Guideline startGuideline;

  /**
   * The subclass passes 0 for _localFieldCount, because this layout observes no objects.
   */
  protected FragmentFlowEmptyGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar emptyGridToolbar, Guideline endGuideline, Button noItemsButton,
      XVTextView noItemsTextView, Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyGridToolbar = emptyGridToolbar;
    this.endGuideline = endGuideline;
    this.noItemsButton = noItemsButton;
    this.noItemsTextView = noItemsTextView;
    this.startGuideline = startGuideline;
  }

  @NonNull
  public static FragmentFlowEmptyGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlowEmptyGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return ViewDataBinding.<FragmentFlowEmptyGridBinding>inflateInternal(inflater, R.layout.fragment_flow_empty_grid, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlowEmptyGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlowEmptyGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the inflated root gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<FragmentFlowEmptyGridBinding>inflateInternal(inflater, R.layout.fragment_flow_empty_grid, null, false, component);
  }

  public static FragmentFlowEmptyGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlowEmptyGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this layout id, and the cast narrows its
    // ViewDataBinding result to this type.
    return (FragmentFlowEmptyGridBinding)bind(component, view, R.layout.fragment_flow_empty_grid);
  }
}
