/*
 * Wraps the fragment_help_hub_selection layout, exposing its single RecyclerView. Static factories
 * either inflate the layout or bind a view that is already inflated. The overloads without a
 * component fall back to the default from DataBindingUtil, and the deprecated ones take an
 * explicit component. Every path hands the same layout id to ViewDataBinding.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivenia.android.R;

public abstract class FragmentHelpHubSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fragmentHelpHubSelectionRecyclerView;

  /**
   * The subclass passes 0 for _localFieldCount, because this layout observes no objects.
   */
  protected FragmentHelpHubSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView fragmentHelpHubSelectionRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentHelpHubSelectionRecyclerView = fragmentHelpHubSelectionRecyclerView;
  }

  @NonNull
  public static FragmentHelpHubSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpHubSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return ViewDataBinding.<FragmentHelpHubSelectionBinding>inflateInternal(inflater, R.layout.fragment_help_hub_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpHubSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpHubSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the inflated root gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<FragmentHelpHubSelectionBinding>inflateInternal(inflater, R.layout.fragment_help_hub_selection, null, false, component);
  }

  public static FragmentHelpHubSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpHubSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result for this layout id to this type.
    return (FragmentHelpHubSelectionBinding)bind(component, view, R.layout.fragment_help_hub_selection);
  }
}
