/*
 * Holds typed references to the views of a sync status popup under a LinearLayout root: five
 * XVButtons, four LinearLayout containers, six TextViews and one XVIconTextView. bind resolves
 * each of the sixteen children by id in a fixed order and builds the binding only when all of them
 * are found. The first missing view stops the search and is reported in a NullPointerException.
 * inflate creates the tree detached, adds it to the parent only when asked, and then calls bind.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVButton;
import com.mivenia.android.lib_base_ui.widgets.XVIconTextView;

public final class WriteSyncStatusPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XVButton cancelButton;

  @NonNull
  public final XVButton deleteButton;

  @NonNull
  public final XVButton editButton;

  @NonNull
  public final LinearLayout editChangelogContainer;

  @NonNull
  public final LinearLayout editChangelogContainerRow2;

  @NonNull
  public final XVButton exportButton;

  @NonNull
  public final XVButton resetStatusButton;

  @NonNull
  public final LinearLayout syncChangeList;

  @NonNull
  public final TextView syncChangeListLabel;

  @NonNull
  public final TextView syncDate;

  @NonNull
  public final XVIconTextView syncIcon;

  @NonNull
  public final TextView syncMsg;

  @NonNull
  public final TextView syncName;

  @NonNull
  public final TextView syncStatus;

  @NonNull
  public final LinearLayout syncStatusMsgContainer;

  @NonNull
  public final TextView syncType;

  /**
   * Private, so instances come only from bind, which passes only non-null views.
   */
  private WriteSyncStatusPopupBinding(@NonNull LinearLayout rootView,
      @NonNull XVButton cancelButton, @NonNull XVButton deleteButton, @NonNull XVButton editButton,
      @NonNull LinearLayout editChangelogContainer,
      @NonNull LinearLayout editChangelogContainerRow2, @NonNull XVButton exportButton,
      @NonNull XVButton resetStatusButton, @NonNull LinearLayout syncChangeList,
      @NonNull TextView syncChangeListLabel, @NonNull TextView syncDate,
      @NonNull XVIconTextView syncIcon, @NonNull TextView syncMsg, @NonNull TextView syncName,
      @NonNull TextView syncStatus, @NonNull LinearLayout syncStatusMsgContainer,
      @NonNull TextView syncType) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.editChangelogContainer = editChangelogContainer;
    this.editChangelogContainerRow2 = editChangelogContainerRow2;
    this.exportButton = exportButton;
    this.resetStatusButton = resetStatusButton;
    this.syncChangeList = syncChangeList;
    this.syncChangeListLabel = syncChangeListLabel;
    this.syncDate = syncDate;
    this.syncIcon = syncIcon;
    this.syncMsg = syncMsg;
    this.syncName = syncName;
    this.syncStatus = syncStatus;
    this.syncStatusMsgContainer = syncStatusMsgContainer;
    this.syncType = syncType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteSyncStatusPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteSyncStatusPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attachment goes through addView so that bind receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.write_sync_status_popup, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteSyncStatusPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id names exactly the view that was not
    // found.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in the
      // sequence is reported.
      id = R.id.cancel_button;
      // findChildViewById searches the descendants of rootView, and its generic result is checked
      // at assignment, so a view of another class with this id throws ClassCastException.
      XVButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      XVButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      XVButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.edit_changelog_container;
      LinearLayout editChangelogContainer = ViewBindings.findChildViewById(rootView, id);
      if (editChangelogContainer == null) {
        break missingId;
      }

      id = R.id.edit_changelog_container_row_2;
      LinearLayout editChangelogContainerRow2 = ViewBindings.findChildViewById(rootView, id);
      if (editChangelogContainerRow2 == null) {
        break missingId;
      }

      id = R.id.export_button;
      XVButton exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.reset_status_button;
      XVButton resetStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (resetStatusButton == null) {
        break missingId;
      }

      id = R.id.sync_change_list;
      LinearLayout syncChangeList = ViewBindings.findChildViewById(rootView, id);
      if (syncChangeList == null) {
        break missingId;
      }

      id = R.id.sync_change_list_label;
      TextView syncChangeListLabel = ViewBindings.findChildViewById(rootView, id);
      if (syncChangeListLabel == null) {
        break missingId;
      }

      id = R.id.sync_date;
      TextView syncDate = ViewBindings.findChildViewById(rootView, id);
      if (syncDate == null) {
        break missingId;
      }

      // Example: in a layout without sync_icon, the first ten lookups succeed and the eleventh
      // breaks with id equal to R.id.sync_icon, so the message names that resource.
      id = R.id.sync_icon;
      XVIconTextView syncIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncIcon == null) {
        break missingId;
      }

      id = R.id.sync_msg;
      TextView syncMsg = ViewBindings.findChildViewById(rootView, id);
      if (syncMsg == null) {
        break missingId;
      }

      id = R.id.sync_name;
      TextView syncName = ViewBindings.findChildViewById(rootView, id);
      if (syncName == null) {
        break missingId;
      }

      id = R.id.sync_status;
      TextView syncStatus = ViewBindings.findChildViewById(rootView, id);
      if (syncStatus == null) {
        break missingId;
      }

      id = R.id.sync_status_msg_container;
      LinearLayout syncStatusMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusMsgContainer == null) {
        break missingId;
      }

      id = R.id.sync_type;
      TextView syncType = ViewBindings.findChildViewById(rootView, id);
      if (syncType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all sixteen lookups succeed, so a wrong root
      // type shows up only after the missing-view checks.
      return new WriteSyncStatusPopupBinding((LinearLayout) rootView, cancelButton, deleteButton,
          editButton, editChangelogContainer, editChangelogContainerRow2, exportButton,
          resetStatusButton, syncChangeList, syncChangeListLabel, syncDate, syncIcon, syncMsg,
          syncName, syncStatus, syncStatusMsgContainer, syncType);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
