/*
 * ButterKnife view binding for ChartViewActivity: the constructors look up each bound view by id
 * and assign it to the activity's field, and unbind clears those fields again.
 */
package com.mivenia.android.ui.view.chart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

/**
 * Holds the bound activity until unbind clears it.
 */
public class ChartViewActivity_ViewBinding implements Unbinder {
  private ChartViewActivity target;

  @UiThread
  public ChartViewActivity_ViewBinding(ChartViewActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChartViewActivity_ViewBinding(ChartViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the layout or holds a view of
    // another type; the quoted field name is used in that error message.
    target.chartWebViewContainer = Utils.findRequiredViewAsType(source, R.id.chart_webview_container, "field 'chartWebViewContainer'", FrameLayout.class);
    target.dataLabelTextView = Utils.findRequiredViewAsType(source, R.id.show_data_label_text_view, "field 'dataLabelTextView'", XVTextView.class);
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.fragment_view_content, "field 'viewContent'", LinearLayout.class);
    target.parentIdHolder = Utils.findRequiredViewAsType(source, R.id.parent_identifier_holder, "field 'parentIdHolder'", RelativeLayout.class);
    target.parentIdentifierLabel = Utils.findRequiredViewAsType(source, R.id.parent_identifier_label, "field 'parentIdentifierLabel'", XVTextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.horizontalLinearLayout = Utils.findRequiredViewAsType(source, R.id.chart_horizontal_linear_layout, "field 'horizontalLinearLayout'", LinearLayout.class);
    target.showDataLabelSwitch = Utils.findRequiredViewAsType(source, R.id.show_data_label_switch, "field 'showDataLabelSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls every field the constructor set, so the activity no longer refers to its views.
    ChartViewActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartWebViewContainer = null;
    target.dataLabelTextView = null;
    target.viewContent = null;
    target.parentIdHolder = null;
    target.parentIdentifierLabel = null;
    target.coordinatorLayout = null;
    target.horizontalLinearLayout = null;
    target.showDataLabelSwitch = null;
  }
}
