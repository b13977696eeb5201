/*
 * Wraps the open-source acknowledgement layout in a view binding with typed handles to its root
 * LinearLayout and four child views. Both inflate overloads end in bind, which looks up each
 * required child by id and builds the binding only when all four are found; otherwise it throws
 * with the missing view's resource name.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVButton;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

public final class FragmentOpenSourceAcknowledgementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout maxRecordSyncLimitContainer;

  @NonNull
  public final XVTextView openSourceProjectTitle;

  @NonNull
  public final ListView openSourceSoftwareList;

  @NonNull
  public final XVButton ossDone;

  /**
   * Private so that instances come only from bind, which has already rejected any null view.
   */
  private FragmentOpenSourceAcknowledgementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout maxRecordSyncLimitContainer,
      @NonNull XVTextView openSourceProjectTitle, @NonNull ListView openSourceSoftwareList,
      @NonNull XVButton ossDone) {
    this.rootView = rootView;
    this.maxRecordSyncLimitContainer = maxRecordSyncLimitContainer;
    this.openSourceProjectTitle = openSourceProjectTitle;
    this.openSourceSoftwareList = openSourceSoftwareList;
    this.ossDone = ossDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenSourceAcknowledgementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenSourceAcknowledgementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned root is the inflated layout rather
    // than parent. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_open_source_acknowledgement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenSourceAcknowledgementBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // naming the first absent view, checked in field order.
    missingId: {
      id = R.id.max_record_sync_limit_container;
      LinearLayout maxRecordSyncLimitContainer = ViewBindings.findChildViewById(rootView, id);
      if (maxRecordSyncLimitContainer == null) {
        break missingId;
      }

      id = R.id.openSourceProjectTitle;
      XVTextView openSourceProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (openSourceProjectTitle == null) {
        break missingId;
      }

      id = R.id.open_source_software_list;
      ListView openSourceSoftwareList = ViewBindings.findChildViewById(rootView, id);
      if (openSourceSoftwareList == null) {
        break missingId;
      }

      id = R.id.oss_done;
      XVButton ossDone = ViewBindings.findChildViewById(rootView, id);
      if (ossDone == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so binding a view whose root is another type fails here.
      return new FragmentOpenSourceAcknowledgementBinding((LinearLayout) rootView,
          maxRecordSyncLimitContainer, openSourceProjectTitle, openSourceSoftwareList, ossDone);
    }
    // Example: if oss_done is absent, id still holds R.id.oss_done and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
