/*
 * Wraps a card layout whose LinearLayout root holds five text views and a nested LinearLayout.
 * inflate builds the tree from record_sync_card and hands it to bind. bind looks up all six
 * children by ID before constructing the binding, so a returned binding has every field set.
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

public final class RecordSyncCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView exportButton;

  @NonNull
  public final LinearLayout recordActions;

  @NonNull
  public final TextView recordName;

  @NonNull
  public final TextView syncDetails;

  @NonNull
  public final TextView syncTime;

  private RecordSyncCardBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteButton,
      @NonNull TextView exportButton, @NonNull LinearLayout recordActions,
      @NonNull TextView recordName, @NonNull TextView syncDetails, @NonNull TextView syncTime) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.exportButton = exportButton;
    this.recordActions = recordActions;
    this.recordName = recordName;
    this.syncDetails = syncDetails;
    this.syncTime = syncTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordSyncCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordSyncCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches the view when attachToParent
    // is true and throws if parent is null then.
    View root = inflater.inflate(R.layout.record_sync_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordSyncCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order delete_button, export_button, record_actions, record_name,
    // sync_details, sync_time. If record_name and sync_time are both absent, the break fires at
    // record_name while id still holds it, so that ID is reported and sync_time is never checked.
    missingId: {
      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.export_button;
      TextView exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.record_actions;
      // findChildViewById searches the root's descendants at any depth, so this container and the
      // text views are found whatever their nesting.
      LinearLayout recordActions = ViewBindings.findChildViewById(rootView, id);
      if (recordActions == null) {
        break missingId;
      }

      id = R.id.record_name;
      TextView recordName = ViewBindings.findChildViewById(rootView, id);
      if (recordName == null) {
        break missingId;
      }

      id = R.id.sync_details;
      TextView syncDetails = ViewBindings.findChildViewById(rootView, id);
      if (syncDetails == null) {
        break missingId;
      }

      id = R.id.sync_time;
      TextView syncTime = ViewBindings.findChildViewById(rootView, id);
      if (syncTime == null) {
        break missingId;
      }

      // The root cast comes last, so a layout whose root is not a LinearLayout fails with
      // ClassCastException only after all six lookups pass.
      return new RecordSyncCardBinding((LinearLayout) rootView, deleteButton, exportButton,
          recordActions, recordName, syncDetails, syncTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
