/*
 * Binds the views of the fragment_navigation_drawer layout to typed public fields, so callers can
 * reach them without doing their own id lookups. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind looks up 43 child views by id in a fixed order and
 * hands them, with the root, to the private constructor. It stops at the first id it cannot find
 * and throws a NullPointerException naming that id, so a returned instance has every looked-up
 * field set. The root is a SwipeRefreshLayout and also fills the refreshAppList field.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVNonScrollingListLayout;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.ui.widgets.DemiBoldTextView;
import com.mivenia.android.ui.widgets.MediumTextView;
import com.mivenia.android.ui.widgets.RegularTextView;

/**
 * Holds fixed references to the drawer layout's views. Instances come only from bind, because the
 * constructor is private.
 */
public final class FragmentNavigationDrawerBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as refreshAppList, because
   * bind uses the root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RegularTextView accountImage;

  @NonNull
  public final DemiBoldTextView accountName;

  @NonNull
  public final TextView applicationsLabelTextView;

  @NonNull
  public final ImageView developerIcon;

  @NonNull
  public final ImageButton developerImageButton;

  @NonNull
  public final XVTextView developerLabel;

  @NonNull
  public final FrameLayout developerWrapper;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Guideline is an invisible positioning helper, but it is still bound like
   * any other view, so bind fails if its id is absent.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView fastStartIcon;

  @NonNull
  public final ImageButton fastStartImageButton;

  @NonNull
  public final XVTextView fastStartLabel;

  @NonNull
  public final FrameLayout fastStartWrapper;

  @NonNull
  public final View fifthDivider;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final ImageView helpHubIcon;

  @NonNull
  public final ImageButton helpHubImageButton;

  @NonNull
  public final XVTextView helpHubLabel;

  @NonNull
  public final FrameLayout helpHubWrapper;

  @NonNull
  public final XVTextView itemsSyncedAndDurationText;

  @NonNull
  public final XVNonScrollingListLayout navigationAppList;

  @NonNull
  public final ImageView offlineCloud;

  @NonNull
  public final XVTextView offlineStatusDetailsTxt;

  @NonNull
  public final XVTextView offlineStatusLabelTxt;

  @NonNull
  public final XVTextView profileEmail;

  @NonNull
  public final ImageButton profileImageButton;

  @NonNull
  public final XVTextView profileName;

  @NonNull
  public final ImageView profileSettings;

  /**
   * Not found by an id lookup: bind casts the root view into this field, so it and rootView are
   * one object.
   */
  @NonNull
  public final SwipeRefreshLayout refreshAppList;

  /**
   * A ConstraintLayout Group, whose visibility changes apply to every view it references.
   */
  @NonNull
  public final Group sandboxGroup;

  @NonNull
  public final ImageView sandboxIcon;

  @NonNull
  public final ImageButton sandboxImageButton;

  @NonNull
  public final XVTextView sandboxLabel;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView supportIcon;

  @NonNull
  public final ImageButton supportImageButton;

  @NonNull
  public final XVTextView supportLabel;

  @NonNull
  public final FrameLayout supportWrapper;

  @NonNull
  public final ConstraintLayout switchAccountHeader;

  @NonNull
  public final MediumTextView switchAccounts;

  @NonNull
  public final ImageButton syncImageButton;

  @NonNull
  public final View thirdDivider;

  /**
   * Only stores the references it receives and checks none of them, so it relies on bind having
   * confirmed each one is non-null.
   */
  private FragmentNavigationDrawerBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RegularTextView accountImage, @NonNull DemiBoldTextView accountName,
      @NonNull TextView applicationsLabelTextView, @NonNull ImageView developerIcon,
      @NonNull ImageButton developerImageButton, @NonNull XVTextView developerLabel,
      @NonNull FrameLayout developerWrapper, @NonNull View divider, @NonNull Guideline endGuideline,
      @NonNull ImageView fastStartIcon, @NonNull ImageButton fastStartImageButton,
      @NonNull XVTextView fastStartLabel, @NonNull FrameLayout fastStartWrapper,
      @NonNull View fifthDivider, @NonNull View firstDivider, @NonNull View fourthDivider,
      @NonNull ImageView helpHubIcon, @NonNull ImageButton helpHubImageButton,
      @NonNull XVTextView helpHubLabel, @NonNull FrameLayout helpHubWrapper,
      @NonNull XVTextView itemsSyncedAndDurationText,
      @NonNull XVNonScrollingListLayout navigationAppList, @NonNull ImageView offlineCloud,
      @NonNull XVTextView offlineStatusDetailsTxt, @NonNull XVTextView offlineStatusLabelTxt,
      @NonNull XVTextView profileEmail, @NonNull ImageButton profileImageButton,
      @NonNull XVTextView profileName, @NonNull ImageView profileSettings,
      @NonNull SwipeRefreshLayout refreshAppList, @NonNull Group sandboxGroup,
      @NonNull ImageView sandboxIcon, @NonNull ImageButton sandboxImageButton,
      @NonNull XVTextView sandboxLabel, @NonNull View secondDivider,
      @NonNull Guideline startGuideline, @NonNull ImageView supportIcon,
      @NonNull ImageButton supportImageButton, @NonNull XVTextView supportLabel,
      @NonNull FrameLayout supportWrapper, @NonNull ConstraintLayout switchAccountHeader,
      @NonNull MediumTextView switchAccounts, @NonNull ImageButton syncImageButton,
      @NonNull View thirdDivider) {
    this.rootView = rootView;
    this.accountImage = accountImage;
    this.accountName = accountName;
    this.applicationsLabelTextView = applicationsLabelTextView;
    this.developerIcon = developerIcon;
    this.developerImageButton = developerImageButton;
    this.developerLabel = developerLabel;
    this.developerWrapper = developerWrapper;
    this.divider = divider;
    this.endGuideline = endGuideline;
    this.fastStartIcon = fastStartIcon;
    this.fastStartImageButton = fastStartImageButton;
    this.fastStartLabel = fastStartLabel;
    this.fastStartWrapper = fastStartWrapper;
    this.fifthDivider = fifthDivider;
    this.firstDivider = firstDivider;
    this.fourthDivider = fourthDivider;
    this.helpHubIcon = helpHubIcon;
    this.helpHubImageButton = helpHubImageButton;
    this.helpHubLabel = helpHubLabel;
    this.helpHubWrapper = helpHubWrapper;
    this.itemsSyncedAndDurationText = itemsSyncedAndDurationText;
    this.navigationAppList = navigationAppList;
    this.offlineCloud = offlineCloud;
    this.offlineStatusDetailsTxt = offlineStatusDetailsTxt;
    this.offlineStatusLabelTxt = offlineStatusLabelTxt;
    this.profileEmail = profileEmail;
    this.profileImageButton = profileImageButton;
    this.profileName = profileName;
    this.profileSettings = profileSettings;
    this.refreshAppList = refreshAppList;
    this.sandboxGroup = sandboxGroup;
    this.sandboxIcon = sandboxIcon;
    this.sandboxImageButton = sandboxImageButton;
    this.sandboxLabel = sandboxLabel;
    this.secondDivider = secondDivider;
    this.startGuideline = startGuideline;
    this.supportIcon = supportIcon;
    this.supportImageButton = supportImageButton;
    this.supportLabel = supportLabel;
    this.supportWrapper = supportWrapper;
    this.switchAccountHeader = switchAccountHeader;
    this.switchAccounts = switchAccounts;
    this.syncImageButton = syncImageButton;
    this.thirdDivider = thirdDivider;
  }

  /**
   * Returns the root typed as SwipeRefreshLayout rather than plain View, which the ViewBinding
   * interface allows through a covariant return type.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params from, and nothing is attached; the caller places the root in a hierarchy later.
   */
  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it.
   */
  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. The call then returns the layout's own root rather than parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_navigation_drawer, parent, false);
    // addView keeps the layout params the root already received during inflation, so the root is
    // measured by parent's rules.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so the views are looked up in the same tree the caller
    // sees. If bind throws, a root added above stays in parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds this layout's ids, not only one made by inflate. rootView
   * must be a SwipeRefreshLayout for the casts below to succeed.
   */
  @NonNull
  public static FragmentNavigationDrawerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, whose id is then reported.
    int id;
    // id is declared outside the labeled block, so its last value survives the break and tells the
    // code after the block which lookup failed.
    missingId: {
      // Lookups run in field-name order, not layout order. If both developer_icon and
      // sandbox_label were absent, id would still hold developer_icon when the block is left, and
      // only that name would be reported.
      id = R.id.accountImage;
      // The result type is inferred from the local variable. A view of another class under this id
      // therefore fails with ClassCastException at this assignment rather than with the missing-id
      // message.
      RegularTextView accountImage = ViewBindings.findChildViewById(rootView, id);
      if (accountImage == null) {
        break missingId;
      }

      id = R.id.accountName;
      DemiBoldTextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.applications_label_text_view;
      TextView applicationsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (applicationsLabelTextView == null) {
        break missingId;
      }

      id = R.id.developer_icon;
      ImageView developerIcon = ViewBindings.findChildViewById(rootView, id);
      if (developerIcon == null) {
        break missingId;
      }

      id = R.id.developer_image_button;
      ImageButton developerImageButton = ViewBindings.findChildViewById(rootView, id);
      if (developerImageButton == null) {
        break missingId;
      }

      id = R.id.developer_label;
      XVTextView developerLabel = ViewBindings.findChildViewById(rootView, id);
      if (developerLabel == null) {
        break missingId;
      }

      id = R.id.developer_wrapper;
      FrameLayout developerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (developerWrapper == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.fast_start_icon;
      ImageView fastStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (fastStartIcon == null) {
        break missingId;
      }

      id = R.id.fast_start_image_button;
      ImageButton fastStartImageButton = ViewBindings.findChildViewById(rootView, id);
      if (fastStartImageButton == null) {
        break missingId;
      }

      id = R.id.fast_start_label;
      XVTextView fastStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (fastStartLabel == null) {
        break missingId;
      }

      id = R.id.fast_start_wrapper;
      FrameLayout fastStartWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fastStartWrapper == null) {
        break missingId;
      }

      id = R.id.fifth_divider;
      View fifthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fifthDivider == null) {
        break missingId;
      }

      id = R.id.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.fourth_divider;
      View fourthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourthDivider == null) {
        break missingId;
      }

      id = R.id.help_hub_icon;
      ImageView helpHubIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpHubIcon == null) {
        break missingId;
      }

      id = R.id.help_hub_image_button;
      ImageButton helpHubImageButton = ViewBindings.findChildViewById(rootView, id);
      if (helpHubImageButton == null) {
        break missingId;
      }

      id = R.id.help_hub_label;
      XVTextView helpHubLabel = ViewBindings.findChildViewById(rootView, id);
      if (helpHubLabel == null) {
        break missingId;
      }

      id = R.id.help_hub_wrapper;
      FrameLayout helpHubWrapper = ViewBindings.findChildViewById(rootView, id);
      if (helpHubWrapper == null) {
        break missingId;
      }

      id = R.id.items_synced_and_duration_text;
      XVTextView itemsSyncedAndDurationText = ViewBindings.findChildViewById(rootView, id);
      if (itemsSyncedAndDurationText == null) {
        break missingId;
      }

      id = R.id.navigation_app_list;
      XVNonScrollingListLayout navigationAppList = ViewBindings.findChildViewById(rootView, id);
      if (navigationAppList == null) {
        break missingId;
      }

      id = R.id.offline_cloud;
      ImageView offlineCloud = ViewBindings.findChildViewById(rootView, id);
      if (offlineCloud == null) {
        break missingId;
      }

      id = R.id.offline_status_details_txt;
      XVTextView offlineStatusDetailsTxt = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatusDetailsTxt == null) {
        break missingId;
      }

      id = R.id.offline_status_label_txt;
      XVTextView offlineStatusLabelTxt = ViewBindings.findChildViewById(rootView, id);
      if (offlineStatusLabelTxt == null) {
        break missingId;
      }

      id = R.id.profile_email;
      XVTextView profileEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileEmail == null) {
        break missingId;
      }

      id = R.id.profile_image_button;
      ImageButton profileImageButton = ViewBindings.findChildViewById(rootView, id);
      if (profileImageButton == null) {
        break missingId;
      }

      id = R.id.profile_name;
      XVTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_settings;
      ImageView profileSettings = ViewBindings.findChildViewById(rootView, id);
      if (profileSettings == null) {
        break missingId;
      }

      // This cast sits between the lookups. If rootView is not a SwipeRefreshLayout and every id
      // up to profile_settings was found, a ClassCastException is thrown here, even if a later id
      // such as sandbox_group is also missing.
      SwipeRefreshLayout refreshAppList = (SwipeRefreshLayout) rootView;

      id = R.id.sandbox_group;
      Group sandboxGroup = ViewBindings.findChildViewById(rootView, id);
      if (sandboxGroup == null) {
        break missingId;
      }

      id = R.id.sandbox_icon;
      ImageView sandboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (sandboxIcon == null) {
        break missingId;
      }

      id = R.id.sandbox_image_button;
      ImageButton sandboxImageButton = ViewBindings.findChildViewById(rootView, id);
      if (sandboxImageButton == null) {
        break missingId;
      }

      id = R.id.sandbox_label;
      XVTextView sandboxLabel = ViewBindings.findChildViewById(rootView, id);
      if (sandboxLabel == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.support_icon;
      ImageView supportIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportIcon == null) {
        break missingId;
      }

      id = R.id.support_image_button;
      ImageButton supportImageButton = ViewBindings.findChildViewById(rootView, id);
      if (supportImageButton == null) {
        break missingId;
      }

      id = R.id.support_label;
      XVTextView supportLabel = ViewBindings.findChildViewById(rootView, id);
      if (supportLabel == null) {
        break missingId;
      }

      id = R.id.support_wrapper;
      FrameLayout supportWrapper = ViewBindings.findChildViewById(rootView, id);
      if (supportWrapper == null) {
        break missingId;
      }

      id = R.id.switchAccountHeader;
      ConstraintLayout switchAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountHeader == null) {
        break missingId;
      }

      id = R.id.switchAccounts;
      MediumTextView switchAccounts = ViewBindings.findChildViewById(rootView, id);
      if (switchAccounts == null) {
        break missingId;
      }

      id = R.id.sync_image_button;
      ImageButton syncImageButton = ViewBindings.findChildViewById(rootView, id);
      if (syncImageButton == null) {
        break missingId;
      }

      id = R.id.third_divider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each constructor argument is non-null.
      // The second cast of rootView yields the same object already passed as refreshAppList.
      return new FragmentNavigationDrawerBinding((SwipeRefreshLayout) rootView, accountImage,
          accountName, applicationsLabelTextView, developerIcon, developerImageButton,
          developerLabel, developerWrapper, divider, endGuideline, fastStartIcon,
          fastStartImageButton, fastStartLabel, fastStartWrapper, fifthDivider, firstDivider,
          fourthDivider, helpHubIcon, helpHubImageButton, helpHubLabel, helpHubWrapper,
          itemsSyncedAndDurationText, navigationAppList, offlineCloud, offlineStatusDetailsTxt,
          offlineStatusLabelTxt, profileEmail, profileImageButton, profileName, profileSettings,
          refreshAppList, sandboxGroup, sandboxIcon, sandboxImageButton, sandboxLabel,
          secondDivider, startGuideline, supportIcon, supportImageButton, supportLabel,
          supportWrapper, switchAccountHeader, switchAccounts, syncImageButton, thirdDivider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this exception from bind and from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
