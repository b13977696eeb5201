/*
 * Gives typed access to the fourteen views of the fragment_multi_select_master layout through the
 * Android data binding framework. The class is abstract. Its inflate and bind factories hand the
 * layout id to ViewDataBinding, and the concrete subclass that the library picks for that id calls
 * the protected constructor, which stores each view in a final field. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the two deprecated
 * overloads, and those differ only in the parent and the attach flag.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.lib_base_ui.widgets.XVFragmentRecyclerView;
import com.mivenia.android.lib_base_ui.widgets.XVIconTextView;
import com.mivenia.android.lib_base_ui.widgets.XVSearchAutoCompleteTextView;
import com.mivenia.android.lib_base_ui.widgets.XVSwipeRefreshLayout;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;

public abstract class FragmentMultiSelectMasterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout msContentContainer;

  /**
   * Typed only as View, so callers get no widget-specific methods. The same holds for
   * msFragmentHeader.
   */
  @NonNull
  public final View msDragBar;

  @NonNull
  public final View msFragmentHeader;

  @NonNull
  public final XVIconTextView msIconTextView;

  @NonNull
  public final XVTextView msJoinNoSearchResultsTextView;

  @NonNull
  public final XVFragmentRecyclerView msJoinRecyclerView;

  @NonNull
  public final XVTextView msJoinRecyclerViewHeader;

  @NonNull
  public final Guideline msNoSearchResultsTextViewVerticalGuideline;

  /**
   * The layout's root view. In FragmentMultiSelectMasterBindingImpl it is slot 0 of the mapped
   * views, the only slot not listed by id.
   */
  @NonNull
  public final ConstraintLayout msRootContainer;

  @NonNull
  public final XVSearchAutoCompleteTextView msSearchField;

  @NonNull
  public final XVSwipeRefreshLayout msSwipeRefreshLayout;

  @NonNull
  public final XVTextView msTargetNoSearchResultsTextView;

  @NonNull
  public final XVFragmentRecyclerView msTargetRecyclerView;

  @NonNull
  public final XVTextView msTargetRecyclerViewHeader;

  /**
   * Parameters arrive in field order, which is alphabetical by name rather than the slot order of
   * the layout. A subclass must pass them in exactly this sequence, because several share a type
   * and a swap would still compile.
   */
  protected FragmentMultiSelectMasterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout msContentContainer, View msDragBar, View msFragmentHeader,
      XVIconTextView msIconTextView, XVTextView msJoinNoSearchResultsTextView,
      XVFragmentRecyclerView msJoinRecyclerView, XVTextView msJoinRecyclerViewHeader,
      Guideline msNoSearchResultsTextViewVerticalGuideline, ConstraintLayout msRootContainer,
      XVSearchAutoCompleteTextView msSearchField, XVSwipeRefreshLayout msSwipeRefreshLayout,
      XVTextView msTargetNoSearchResultsTextView, XVFragmentRecyclerView msTargetRecyclerView,
      XVTextView msTargetRecyclerViewHeader) {
    // _localFieldCount is the number of observable fields the binding tracks. The shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.msContentContainer = msContentContainer;
    this.msDragBar = msDragBar;
    this.msFragmentHeader = msFragmentHeader;
    this.msIconTextView = msIconTextView;
    this.msJoinNoSearchResultsTextView = msJoinNoSearchResultsTextView;
    this.msJoinRecyclerView = msJoinRecyclerView;
    this.msJoinRecyclerViewHeader = msJoinRecyclerViewHeader;
    this.msNoSearchResultsTextViewVerticalGuideline = msNoSearchResultsTextViewVerticalGuideline;
    this.msRootContainer = msRootContainer;
    this.msSearchField = msSearchField;
    this.msSwipeRefreshLayout = msSwipeRefreshLayout;
    this.msTargetNoSearchResultsTextView = msTargetNoSearchResultsTextView;
    this.msTargetRecyclerView = msTargetRecyclerView;
    this.msTargetRecyclerViewHeader = msTargetRecyclerViewHeader;
  }

  @NonNull
  public static FragmentMultiSelectMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the component overload, which inflates with no parent, so the root's layout_
    // attributes are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMultiSelectMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiSelectMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_multi_select_master through the data binding
    // library and returns the binding that the library attaches to the new views.
    return ViewDataBinding.<FragmentMultiSelectMasterBinding>inflateInternal(inflater, R.layout.fragment_multi_select_master, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMultiSelectMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentMultiSelectMasterBinding>inflateInternal(inflater, R.layout.fragment_multi_select_master, null, false, component);
  }

  public static FragmentMultiSelectMasterBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultiSelectMasterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a ViewDataBinding for the given layout id, and the cast narrows
    // it to this class.
    return (FragmentMultiSelectMasterBinding)bind(component, view, R.layout.fragment_multi_select_master);
  }
}
