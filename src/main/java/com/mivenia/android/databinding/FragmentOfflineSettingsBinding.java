/*
 * Binds five child views of the fragment_offline_settings layout, whose root is a LinearLayout, to
 * typed fields. inflate builds the tree and calls bind. bind looks up each id in a fixed order
 * and, if all are found, hands them to the private constructor. The first absent id ends the
 * lookup and is named in a NullPointerException.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVEditText;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

/**
 * No field repeats the root here: getRoot returns the LinearLayout that bind casts but never
 * searches for.
 */
public final class FragmentOfflineSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout maxRecordSyncLimitContainer;

  @NonNull
  public final LinearLayout maxRecordSyncLimitErrorMsgContainer;

  @NonNull
  public final XVEditText maxRecordsSync;

  @NonNull
  public final XVTextView maxRecordsSyncErrorLabel;

  @NonNull
  public final XVTextView maxRecordsSyncLabel;

  private FragmentOfflineSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout maxRecordSyncLimitContainer,
      @NonNull LinearLayout maxRecordSyncLimitErrorMsgContainer,
      @NonNull XVEditText maxRecordsSync, @NonNull XVTextView maxRecordsSyncErrorLabel,
      @NonNull XVTextView maxRecordsSyncLabel) {
    this.rootView = rootView;
    this.maxRecordSyncLimitContainer = maxRecordSyncLimitContainer;
    this.maxRecordSyncLimitErrorMsgContainer = maxRecordSyncLimitErrorMsgContainer;
    this.maxRecordsSync = maxRecordsSync;
    this.maxRecordsSyncErrorLabel = maxRecordsSyncErrorLabel;
    this.maxRecordsSyncLabel = maxRecordsSyncLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself, which bind needs.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_offline_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineSettingsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.max_record_sync_limit_container;
      LinearLayout maxRecordSyncLimitContainer = ViewBindings.findChildViewById(rootView, id);
      if (maxRecordSyncLimitContainer == null) {
        break missingId;
      }

      // The container and its error-message container have separate ids. If only the error
      // container is missing, id holds max_record_sync_limit_error_msg_container when the block is
      // left.
      id = R.id.max_record_sync_limit_error_msg_container;
      LinearLayout maxRecordSyncLimitErrorMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (maxRecordSyncLimitErrorMsgContainer == null) {
        break missingId;
      }

      id = R.id.max_records_sync;
      XVEditText maxRecordsSync = ViewBindings.findChildViewById(rootView, id);
      if (maxRecordsSync == null) {
        break missingId;
      }

      id = R.id.max_records_sync_error_label;
      XVTextView maxRecordsSyncErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxRecordsSyncErrorLabel == null) {
        break missingId;
      }

      id = R.id.max_records_sync_label;
      XVTextView maxRecordsSyncLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxRecordsSyncLabel == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed. A root that is not a LinearLayout
      // but has every id present fails here with ClassCastException instead.
      return new FragmentOfflineSettingsBinding((LinearLayout) rootView,
          maxRecordSyncLimitContainer, maxRecordSyncLimitErrorMsgContainer, maxRecordsSync,
          maxRecordsSyncErrorLabel, maxRecordsSyncLabel);
    }
    // Converts the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
