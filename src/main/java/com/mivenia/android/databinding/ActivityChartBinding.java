/*
 * Holds typed references to the views of the chart activity layout so callers avoid repeated
 * findViewById calls. Either inflate the layout through one of the inflate methods or hand an
 * already-inflated root to bind; both end in bind, which looks up eleven child views by id and
 * fails on the first one it cannot find. The root must be a FrameLayout, and getRoot returns it.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

public final class ActivityChartBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout chartHorizontalLinearLayout;

  @NonNull
  public final FrameLayout chartWebviewContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout fragmentViewContent;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final XVTextView messageText;

  @NonNull
  public final RelativeLayout parentIdentifierHolder;

  @NonNull
  public final XVTextView parentIdentifierLabel;

  /**
   * A framework android.widget.Switch, not the AppCompat widget, so code reading its state works
   * with that class.
   */
  @NonNull
  public final Switch showDataLabelSwitch;

  @NonNull
  public final XVTextView showDataLabelTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ActivityChartBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout chartHorizontalLinearLayout,
      @NonNull FrameLayout chartWebviewContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout fragmentViewContent, @NonNull LinearLayout messageContainer,
      @NonNull XVTextView messageText, @NonNull RelativeLayout parentIdentifierHolder,
      @NonNull XVTextView parentIdentifierLabel, @NonNull Switch showDataLabelSwitch,
      @NonNull XVTextView showDataLabelTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chartHorizontalLinearLayout = chartHorizontalLinearLayout;
    this.chartWebviewContainer = chartWebviewContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentViewContent = fragmentViewContent;
    this.messageContainer = messageContainer;
    this.messageText = messageText;
    this.parentIdentifierHolder = parentIdentifierHolder;
    this.parentIdentifierLabel = parentIdentifierLabel;
    this.showDataLabelSwitch = showDataLabelSwitch;
    this.showDataLabelTextView = showDataLabelTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height are dropped because there is no
    // container to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply to the root, but attaching is done by
    // hand below so the root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_chart, parent, false);
    // attachToParent true with a null parent fails on addView; the flag is only usable with a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the id that was
    // missing, so the message below names exactly that view. Lookups run in this order, so the
    // first missing one wins: if messageContainer is absent, the four lookups before it succeed
    // and the error names messageContainer's resource.
    missingId: {
      id = R.id.chart_horizontal_linear_layout;
      LinearLayout chartHorizontalLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartHorizontalLinearLayout == null) {
        break missingId;
      }

      id = R.id.chart_webview_container;
      FrameLayout chartWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartWebviewContainer == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fragment_view_content;
      LinearLayout fragmentViewContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewContent == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageText;
      XVTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.parent_identifier_holder;
      RelativeLayout parentIdentifierHolder = ViewBindings.findChildViewById(rootView, id);
      if (parentIdentifierHolder == null) {
        break missingId;
      }

      id = R.id.parent_identifier_label;
      XVTextView parentIdentifierLabel = ViewBindings.findChildViewById(rootView, id);
      if (parentIdentifierLabel == null) {
        break missingId;
      }

      id = R.id.show_data_label_switch;
      Switch showDataLabelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showDataLabelSwitch == null) {
        break missingId;
      }

      id = R.id.show_data_label_text_view;
      XVTextView showDataLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (showDataLabelTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityChartBinding((FrameLayout) rootView, chartHorizontalLinearLayout,
          chartWebviewContainer, coordinatorLayout, fragmentViewContent, messageContainer,
          messageText, parentIdentifierHolder, parentIdentifierLabel, showDataLabelSwitch,
          showDataLabelTextView, toolbar);
    }
    // Reached only via break; getResourceName turns the numeric id into its package:type/name form
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
