/*
 * Binds the sync status overview layout to a Java object that holds its root LinearLayout and
 * fifteen child views as final fields. The inflate overloads inflate the layout and hand the
 * result to bind, which looks up every child by id. The constructor runs only once all lookups
 * have succeeded, so a returned binding never holds a null view. If a view is absent, bind stops
 * at the first missing id and throws with that id's resource name. Callers then read or update the
 * views straight from the public fields.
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
import com.mivenia.android.lib_base_ui.widgets.XVIconTextView;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

public final class SyncStatusOverviewFragmentBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind and returned by getRoot; bind casts it to LinearLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView syncCountReadTextLabel;

  @NonNull
  public final TextView syncCountWriteTextLabel;

  @NonNull
  public final TextView syncDiskUsageLabel;

  @NonNull
  public final XVTextView syncDiskUsageText;

  @NonNull
  public final XVTextView syncDownloadCountText;

  @NonNull
  public final XVTextView syncDurationText;

  @NonNull
  public final TextView syncDurationTextLabel;

  @NonNull
  public final XVTextView syncMsg;

  @NonNull
  public final XVTextView syncRateText;

  @NonNull
  public final TextView syncRateTextLabel;

  /**
   * The only child typed as a LinearLayout, so callers can add views to it or change its
   * visibility as a group.
   */
  @NonNull
  public final LinearLayout syncStatusDetailContainer;

  @NonNull
  public final XVIconTextView syncStatusIcon;

  @NonNull
  public final XVTextView syncStatusText;

  @NonNull
  public final TextView syncStatusTextLabel;

  @NonNull
  public final XVTextView syncUploadCountText;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private SyncStatusOverviewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView syncCountReadTextLabel, @NonNull TextView syncCountWriteTextLabel,
      @NonNull TextView syncDiskUsageLabel, @NonNull XVTextView syncDiskUsageText,
      @NonNull XVTextView syncDownloadCountText, @NonNull XVTextView syncDurationText,
      @NonNull TextView syncDurationTextLabel, @NonNull XVTextView syncMsg,
      @NonNull XVTextView syncRateText, @NonNull TextView syncRateTextLabel,
      @NonNull LinearLayout syncStatusDetailContainer, @NonNull XVIconTextView syncStatusIcon,
      @NonNull XVTextView syncStatusText, @NonNull TextView syncStatusTextLabel,
      @NonNull XVTextView syncUploadCountText) {
    this.rootView = rootView;
    this.syncCountReadTextLabel = syncCountReadTextLabel;
    this.syncCountWriteTextLabel = syncCountWriteTextLabel;
    this.syncDiskUsageLabel = syncDiskUsageLabel;
    this.syncDiskUsageText = syncDiskUsageText;
    this.syncDownloadCountText = syncDownloadCountText;
    this.syncDurationText = syncDurationText;
    this.syncDurationTextLabel = syncDurationTextLabel;
    this.syncMsg = syncMsg;
    this.syncRateText = syncRateText;
    this.syncRateTextLabel = syncRateTextLabel;
    this.syncStatusDetailContainer = syncStatusDetailContainer;
    this.syncStatusIcon = syncStatusIcon;
    this.syncStatusText = syncStatusText;
    this.syncStatusTextLabel = syncStatusTextLabel;
    this.syncUploadCountText = syncUploadCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncStatusOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the root element have no parent to resolve
    // against and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncStatusOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the lines below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.sync_status_overview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a missing child fails here just as it would for a view inflated
    // elsewhere.
    return bind(root);
  }

  @NonNull
  public static SyncStatusOverviewFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    missingId: {
      // If sync_count_read_text_label is found but sync_count_write_text_label is not, id still
      // holds the second id when the break runs, so the error names that view.
      id = R.id.sync_count_read_text_label;
      TextView syncCountReadTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (syncCountReadTextLabel == null) {
        break missingId;
      }

      id = R.id.sync_count_write_text_label;
      TextView syncCountWriteTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (syncCountWriteTextLabel == null) {
        break missingId;
      }

      id = R.id.sync_disk_usage_label;
      TextView syncDiskUsageLabel = ViewBindings.findChildViewById(rootView, id);
      if (syncDiskUsageLabel == null) {
        break missingId;
      }

      id = R.id.sync_disk_usage_text;
      XVTextView syncDiskUsageText = ViewBindings.findChildViewById(rootView, id);
      if (syncDiskUsageText == null) {
        break missingId;
      }

      id = R.id.sync_download_count_text;
      XVTextView syncDownloadCountText = ViewBindings.findChildViewById(rootView, id);
      if (syncDownloadCountText == null) {
        break missingId;
      }

      id = R.id.sync_duration_text;
      XVTextView syncDurationText = ViewBindings.findChildViewById(rootView, id);
      if (syncDurationText == null) {
        break missingId;
      }

      id = R.id.sync_duration_text_label;
      TextView syncDurationTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (syncDurationTextLabel == null) {
        break missingId;
      }

      id = R.id.sync_msg;
      XVTextView syncMsg = ViewBindings.findChildViewById(rootView, id);
      if (syncMsg == null) {
        break missingId;
      }

      id = R.id.sync_rate_text;
      XVTextView syncRateText = ViewBindings.findChildViewById(rootView, id);
      if (syncRateText == null) {
        break missingId;
      }

      id = R.id.sync_rate_text_label;
      TextView syncRateTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (syncRateTextLabel == null) {
        break missingId;
      }

      id = R.id.sync_status_detail_container;
      LinearLayout syncStatusDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusDetailContainer == null) {
        break missingId;
      }

      id = R.id.sync_status_icon;
      XVIconTextView syncStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusIcon == null) {
        break missingId;
      }

      id = R.id.sync_status_text;
      XVTextView syncStatusText = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusText == null) {
        break missingId;
      }

      id = R.id.sync_status_text_label;
      TextView syncStatusTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (syncStatusTextLabel == null) {
        break missingId;
      }

      id = R.id.sync_upload_count_text;
      XVTextView syncUploadCountText = ViewBindings.findChildViewById(rootView, id);
      if (syncUploadCountText == null) {
        break missingId;
      }

      // Only reached when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new SyncStatusOverviewFragmentBinding((LinearLayout) rootView,
          syncCountReadTextLabel, syncCountWriteTextLabel, syncDiskUsageLabel, syncDiskUsageText,
          syncDownloadCountText, syncDurationText, syncDurationTextLabel, syncMsg, syncRateText,
          syncRateTextLabel, syncStatusDetailContainer, syncStatusIcon, syncStatusText,
          syncStatusTextLabel, syncUploadCountText);
    }
    // Turns the int id into its resource name so the message says which view is missing; throwing
    // here means a caller never gets a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
