/*
 * Assigns MapViewActivity's four annotated views from a root view after the parent binding handles
 * its own, and clears them again on unbind.
 */
package com.mivenia.android.ui.view.map;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.ui.view.PageableViewActivity_ViewBinding;

public class MapViewActivity_ViewBinding extends PageableViewActivity_ViewBinding {
  private MapViewActivity target;

  @UiThread
  public MapViewActivity_ViewBinding(MapViewActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapViewActivity_ViewBinding(MapViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails when the id is absent or of the wrong type, naming the field
    // given in its message.
    target.parentIdHolder = Utils.findRequiredView(source, R.id.parent_identifier_holder, "field 'parentIdHolder'");
    target.parentIdentifierLabel = Utils.findRequiredViewAsType(source, R.id.parent_identifier_label, "field 'parentIdentifierLabel'", XVTextView.class);
    target.totalRecords = Utils.findRequiredViewAsType(source, R.id.total_records, "field 'totalRecords'", XVTextView.class);
    target.onePageTotalRecords = Utils.findRequiredViewAsType(source, R.id.one_page_total_records, "field 'onePageTotalRecords'", XVTextView.class);
  }

  @Override
  public void unbind() {
    MapViewActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentIdHolder = null;
    target.parentIdentifierLabel = null;
    target.totalRecords = null;
    target.onePageTotalRecords = null;

    super.unbind();
  }
}
