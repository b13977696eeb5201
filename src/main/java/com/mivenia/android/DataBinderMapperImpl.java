/*
 * Connects this module's layout resources to their binding classes, and binding variable ids to
 * their names, for the data binding runtime. A static table turns each R.layout id into a dense
 * local constant. getDataBinder switches on that constant and then checks the root view's tag
 * string to choose the binding class, so large or landscape variants of one layout get their own
 * class. getLayoutId goes the other way, from a tag string to a resource id, and
 * convertBrIdToString turns a variable id into its name. All tables are filled once in static
 * initializers and only read afterwards, so an instance carries no state and call order does not
 * matter.
 */
package com.mivenia.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivenia.android.databinding.ActivityFlowBindingImpl;
import com.mivenia.android.databinding.ActivitySettingsBindingImpl;
import com.mivenia.android.databinding.ActivitySwitchAccountBindingImpl;
import com.mivenia.android.databinding.DashboardShortcutButtonViewholderBindingImpl;
import com.mivenia.android.databinding.DashboardSyncStatusItemViewHolderBindingImpl;
import com.mivenia.android.databinding.DashboardViewButtonItemViewHolderBindingImpl;
import com.mivenia.android.databinding.FastStartBottomSheetBindingImpl;
import com.mivenia.android.databinding.FastStartFormFieldDetailsBindingImpl;
import com.mivenia.android.databinding.FieldFormItemBindingImpl;
import com.mivenia.android.databinding.FragmentAccountsBindingImpl;
import com.mivenia.android.databinding.FragmentDashboardBindingImpl;
import com.mivenia.android.databinding.FragmentFastChooseLocationBindingImpl;
import com.mivenia.android.databinding.FragmentFastLoadingBindingImpl;
import com.mivenia.android.databinding.FragmentFastLoadingBindingLargeImpl;
import com.mivenia.android.databinding.FragmentFastStartFormBindingImpl;
import com.mivenia.android.databinding.FragmentFastStartFormBindingLargeImpl;
import com.mivenia.android.databinding.FragmentFastStartListBindingImpl;
import com.mivenia.android.databinding.FragmentFastStartUploadBindingImpl;
import com.mivenia.android.databinding.FragmentFastStartUploadBindingLargeImpl;
import com.mivenia.android.databinding.FragmentFlowEmptyGridBindingImpl;
import com.mivenia.android.databinding.FragmentHelpHubSelectionBindingImpl;
import com.mivenia.android.databinding.FragmentHelpHubSelectionChildRowBindingImpl;
import com.mivenia.android.databinding.FragmentSandboxEntitySelectionBindingImpl;
import com.mivenia.android.databinding.FragmentSandboxFilterSelectionBindingImpl;
import com.mivenia.android.databinding.FragmentSandboxFilterSelectionChildRowBindingImpl;
import com.mivenia.android.databinding.FragmentSandboxFilterSelectionDialogBindingImpl;
import com.mivenia.android.databinding.FragmentSandboxSelectionBindingImpl;
import com.mivenia.android.databinding.FragmentShortcutDialogBindingImpl;
import com.mivenia.android.databinding.FragmentTapAndHoldBindingImpl;
import com.mivenia.android.databinding.FragmentTapAndHoldBindingLandImpl;
import com.mivenia.android.databinding.FragmentTransparentWhiteLoadingBindingImpl;
import com.mivenia.android.databinding.RecyclerFastListBindingImpl;
import com.mivenia.android.databinding.RecyclerItemCheckboxBindingImpl;
import com.mivenia.android.databinding.RecyclerSandboxBindingImpl;
import com.mivenia.android.databinding.RecyclerSandboxBindingLargeImpl;
import com.mivenia.android.databinding.RecyclerShortcutBindingImpl;
import com.mivenia.android.databinding.RecyclerSimpleShortcutBindingImpl;
import com.mivenia.android.databinding.SanboxBannerBindingImpl;
import com.mivenia.android.databinding.SandboxEntityRecyclerviewItemBindingImpl;
import com.mivenia.android.databinding.SeaAccountItemBindingImpl;
import com.mivenia.android.databinding.TabletDashboardFlowButtonItemViewHolderBindingImpl;
import com.mivenia.android.databinding.TabletDashboardItemBindingImpl;
import com.mivenia.android.databinding.TabletDashboardItemWebviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method is a pure lookup against static tables, so instances are interchangeable and may be
 * created as often as the runtime likes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 38 with no gaps and no zero, because SparseIntArray.get returns 0 for
   * an absent key and getDataBinder reads 0 as "not a layout of this module". Adding a layout
   * means a new constant here, a put in INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder
   * and its tag strings in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYFLOW = 1;

  private static final int LAYOUT_ACTIVITYSETTINGS = 2;

  private static final int LAYOUT_ACTIVITYSWITCHACCOUNT = 3;

  private static final int LAYOUT_DASHBOARDSHORTCUTBUTTONVIEWHOLDER = 4;

  private static final int LAYOUT_DASHBOARDSYNCSTATUSITEMVIEWHOLDER = 5;

  private static final int LAYOUT_DASHBOARDVIEWBUTTONITEMVIEWHOLDER = 6;

  private static final int LAYOUT_FASTSTARTBOTTOMSHEET = 7;

  private static final int LAYOUT_FASTSTARTFORMFIELDDETAILS = 8;

  private static final int LAYOUT_FIELDFORMITEM = 9;

  private static final int LAYOUT_FRAGMENTACCOUNTS = 10;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 11;

  private static final int LAYOUT_FRAGMENTFASTCHOOSELOCATION = 12;

  /**
   * fragment_fast_loading has a default and a layout-large form; both share this one local id, and
   * the view's tag decides which binding class is built.
   */
  private static final int LAYOUT_FRAGMENTFASTLOADING = 13;

  /**
   * Shared by the default and layout-large forms of fragment_fast_start_form, which are told apart
   * only by tag.
   */
  private static final int LAYOUT_FRAGMENTFASTSTARTFORM = 14;

  private static final int LAYOUT_FRAGMENTFASTSTARTLIST = 15;

  /**
   * Shared by the default and layout-large forms of fragment_fast_start_upload.
   */
  private static final int LAYOUT_FRAGMENTFASTSTARTUPLOAD = 16;

  private static final int LAYOUT_FRAGMENTFLOWEMPTYGRID = 17;

  private static final int LAYOUT_FRAGMENTHELPHUBSELECTION = 18;

  private static final int LAYOUT_FRAGMENTHELPHUBSELECTIONCHILDROW = 19;

  private static final int LAYOUT_FRAGMENTSANDBOXENTITYSELECTION = 20;

  private static final int LAYOUT_FRAGMENTSANDBOXFILTERSELECTION = 21;

  private static final int LAYOUT_FRAGMENTSANDBOXFILTERSELECTIONCHILDROW = 22;

  private static final int LAYOUT_FRAGMENTSANDBOXFILTERSELECTIONDIALOG = 23;

  private static final int LAYOUT_FRAGMENTSANDBOXSELECTION = 24;

  private static final int LAYOUT_FRAGMENTSHORTCUTDIALOG = 25;

  /**
   * Shared by the default and layout-land forms of fragment_tap_and_hold, so this layout splits on
   * orientation rather than screen size.
   */
  private static final int LAYOUT_FRAGMENTTAPANDHOLD = 26;

  private static final int LAYOUT_FRAGMENTTRANSPARENTWHITELOADING = 27;

  private static final int LAYOUT_RECYCLERFASTLIST = 28;

  private static final int LAYOUT_RECYCLERITEMCHECKBOX = 29;

  /**
   * Shared by the default and layout-large forms of recycler_sandbox.
   */
  private static final int LAYOUT_RECYCLERSANDBOX = 30;

  private static final int LAYOUT_RECYCLERSHORTCUT = 31;

  private static final int LAYOUT_RECYCLERSIMPLESHORTCUT = 32;

  private static final int LAYOUT_SANBOXBANNER = 33;

  private static final int LAYOUT_SANDBOXENTITYRECYCLERVIEWITEM = 34;

  private static final int LAYOUT_SEAACCOUNTITEM = 35;

  private static final int LAYOUT_TABLETDASHBOARDFLOWBUTTONITEMVIEWHOLDER = 36;

  private static final int LAYOUT_TABLETDASHBOARDITEM = 37;

  private static final int LAYOUT_TABLETDASHBOARDITEMWEBVIEW = 38;

  /**
   * Keys are R.layout resource ids, which are large and sparse, so this table maps them down to
   * the small constants the switch uses. The capacity of 38 matches the number of layouts; it is
   * only a sizing hint, and the array still grows if more entries are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // One entry per resource id: a layout with large or land variants still has a single R.layout
    // id and so a single entry, and its variants are separated later by tag string alone.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flow, LAYOUT_ACTIVITYFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_account, LAYOUT_ACTIVITYSWITCHACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_shortcut_button_viewholder, LAYOUT_DASHBOARDSHORTCUTBUTTONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_sync_status_item_view_holder, LAYOUT_DASHBOARDSYNCSTATUSITEMVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_view_button_item_view_holder, LAYOUT_DASHBOARDVIEWBUTTONITEMVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fast_start_bottom_sheet, LAYOUT_FASTSTARTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fast_start_form_field_details, LAYOUT_FASTSTARTFORMFIELDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.field_form_item, LAYOUT_FIELDFORMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accounts, LAYOUT_FRAGMENTACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fast_choose_location, LAYOUT_FRAGMENTFASTCHOOSELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fast_loading, LAYOUT_FRAGMENTFASTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fast_start_form, LAYOUT_FRAGMENTFASTSTARTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fast_start_list, LAYOUT_FRAGMENTFASTSTARTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fast_start_upload, LAYOUT_FRAGMENTFASTSTARTUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flow_empty_grid, LAYOUT_FRAGMENTFLOWEMPTYGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_hub_selection, LAYOUT_FRAGMENTHELPHUBSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_hub_selection_child_row, LAYOUT_FRAGMENTHELPHUBSELECTIONCHILDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sandbox_entity_selection, LAYOUT_FRAGMENTSANDBOXENTITYSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sandbox_filter_selection, LAYOUT_FRAGMENTSANDBOXFILTERSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sandbox_filter_selection_child_row, LAYOUT_FRAGMENTSANDBOXFILTERSELECTIONCHILDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sandbox_filter_selection_dialog, LAYOUT_FRAGMENTSANDBOXFILTERSELECTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sandbox_selection, LAYOUT_FRAGMENTSANDBOXSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shortcut_dialog, LAYOUT_FRAGMENTSHORTCUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tap_and_hold, LAYOUT_FRAGMENTTAPANDHOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transparent_white_loading, LAYOUT_FRAGMENTTRANSPARENTWHITELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_fast_list, LAYOUT_RECYCLERFASTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_checkbox, LAYOUT_RECYCLERITEMCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_sandbox, LAYOUT_RECYCLERSANDBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_shortcut, LAYOUT_RECYCLERSHORTCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_simple_shortcut, LAYOUT_RECYCLERSIMPLESHORTCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sanbox_banner, LAYOUT_SANBOXBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sandbox_entity_recyclerview_item, LAYOUT_SANDBOXENTITYRECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sea_account_item, LAYOUT_SEAACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dashboard_flow_button_item_view_holder, LAYOUT_TABLETDASHBOARDFLOWBUTTONITEMVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dashboard_item, LAYOUT_TABLETDASHBOARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tablet_dashboard_item_webview, LAYOUT_TABLETDASHBOARDITEMWEBVIEW);
  }

  /**
   * Returns a new list on each call holding fresh instances of four other mappers: the androidx
   * base adapters mapper and three mappers from the app's library modules for base data, base UI
   * and forms UI. The initial capacity of 4 matches that count exactly.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mivenia.android.lib_base_data.DataBinderMapperImpl());
    result.add(new com.mivenia.android.lib_base_ui.DataBinderMapperImpl());
    result.add(new com.mivenia.android.lib_forms_ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view in two steps: translate the resource id to a
   * local constant, then match the view's tag against the tag strings allowed for that layout.
   * Example: layoutId R.layout.fragment_fast_loading gives 13; a tag of
   * "layout-large/fragment_fast_loading_0" yields FragmentFastLoadingBindingLargeImpl,
   * "layout/fragment_fast_loading_0" yields FragmentFastLoadingBindingImpl, and any other tag
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table comes back as SparseIntArray's default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For an unknown layout the method returns null without reading the tag, so an untagged view
    // only throws when its layout belongs to this module.
    if(localizedLayoutId > 0) {
      // The tag is what separates the variants of one layout id; without it the method cannot
      // choose between, for example, the default and large binding classes.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported with a plain RuntimeException, while a tag that is present but
        // wrong gets IllegalArgumentException below; both are unchecked, so callers see neither in
        // a signature.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares exact strings with the literal on the left, so a tag that is not a
      // String, or a String with any other text, fails every test and reaches that case's throw,
      // whose message includes the tag's string form.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFLOW: {
          // Tag strings take the form folder prefix, layout name and an "_0" suffix; every string
          // tested in this switch also appears as a key in InnerLayoutIdLookup, and the two must
          // be kept matching.
          if ("layout/activity_flow_0".equals(tag)) {
            return new ActivityFlowBindingImpl(component, view);
          }
          // Throwing here, rather than returning null, keeps a layout of this module from being
          // bound with no binding or with a class meant for a different variant.
          throw new IllegalArgumentException("The tag for activity_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSWITCHACCOUNT: {
          if ("layout/activity_switch_account_0".equals(tag)) {
            return new ActivitySwitchAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_switch_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDSHORTCUTBUTTONVIEWHOLDER: {
          if ("layout/dashboard_shortcut_button_viewholder_0".equals(tag)) {
            return new DashboardShortcutButtonViewholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_shortcut_button_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDSYNCSTATUSITEMVIEWHOLDER: {
          if ("layout/dashboard_sync_status_item_view_holder_0".equals(tag)) {
            return new DashboardSyncStatusItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_sync_status_item_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDVIEWBUTTONITEMVIEWHOLDER: {
          if ("layout/dashboard_view_button_item_view_holder_0".equals(tag)) {
            return new DashboardViewButtonItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_view_button_item_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_FASTSTARTBOTTOMSHEET: {
          if ("layout/fast_start_bottom_sheet_0".equals(tag)) {
            return new FastStartBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fast_start_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FASTSTARTFORMFIELDDETAILS: {
          if ("layout/fast_start_form_field_details_0".equals(tag)) {
            return new FastStartFormFieldDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fast_start_form_field_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FIELDFORMITEM: {
          if ("layout/field_form_item_0".equals(tag)) {
            return new FieldFormItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for field_form_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTS: {
          if ("layout/fragment_accounts_0".equals(tag)) {
            return new FragmentAccountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_accounts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFASTCHOOSELOCATION: {
          if ("layout/fragment_fast_choose_location_0".equals(tag)) {
            return new FragmentFastChooseLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fast_choose_location is invalid. Received: " + tag);
        }
        // Two tags are accepted for this layout. Since the tags are compared exactly and differ,
        // the order of the two tests does not change the result.
        case  LAYOUT_FRAGMENTFASTLOADING: {
          if ("layout-large/fragment_fast_loading_0".equals(tag)) {
            return new FragmentFastLoadingBindingLargeImpl(component, view);
          }
          if ("layout/fragment_fast_loading_0".equals(tag)) {
            return new FragmentFastLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fast_loading is invalid. Received: " + tag);
        }
        // Same two-way choice as fragment_fast_loading: the large tag gives the Large binding
        // class and the default tag gives the plain one.
        case  LAYOUT_FRAGMENTFASTSTARTFORM: {
          if ("layout-large/fragment_fast_start_form_0".equals(tag)) {
            return new FragmentFastStartFormBindingLargeImpl(component, view);
          }
          if ("layout/fragment_fast_start_form_0".equals(tag)) {
            return new FragmentFastStartFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fast_start_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFASTSTARTLIST: {
          if ("layout/fragment_fast_start_list_0".equals(tag)) {
            return new FragmentFastStartListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fast_start_list is invalid. Received: " + tag);
        }
        // Here the default tag is tested before the large one; the outcome is the same either way
        // because at most one exact match can succeed.
        case  LAYOUT_FRAGMENTFASTSTARTUPLOAD: {
          if ("layout/fragment_fast_start_upload_0".equals(tag)) {
            return new FragmentFastStartUploadBindingImpl(component, view);
          }
          if ("layout-large/fragment_fast_start_upload_0".equals(tag)) {
            return new FragmentFastStartUploadBindingLargeImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fast_start_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOWEMPTYGRID: {
          if ("layout/fragment_flow_empty_grid_0".equals(tag)) {
            return new FragmentFlowEmptyGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flow_empty_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPHUBSELECTION: {
          if ("layout/fragment_help_hub_selection_0".equals(tag)) {
            return new FragmentHelpHubSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_hub_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPHUBSELECTIONCHILDROW: {
          if ("layout/fragment_help_hub_selection_child_row_0".equals(tag)) {
            return new FragmentHelpHubSelectionChildRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_hub_selection_child_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSANDBOXENTITYSELECTION: {
          if ("layout/fragment_sandbox_entity_selection_0".equals(tag)) {
            return new FragmentSandboxEntitySelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sandbox_entity_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSANDBOXFILTERSELECTION: {
          if ("layout/fragment_sandbox_filter_selection_0".equals(tag)) {
            return new FragmentSandboxFilterSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sandbox_filter_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSANDBOXFILTERSELECTIONCHILDROW: {
          if ("layout/fragment_sandbox_filter_selection_child_row_0".equals(tag)) {
            return new FragmentSandboxFilterSelectionChildRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sandbox_filter_selection_child_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSANDBOXFILTERSELECTIONDIALOG: {
          if ("layout/fragment_sandbox_filter_selection_dialog_0".equals(tag)) {
            return new FragmentSandboxFilterSelectionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sandbox_filter_selection_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSANDBOXSELECTION: {
          if ("layout/fragment_sandbox_selection_0".equals(tag)) {
            return new FragmentSandboxSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sandbox_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHORTCUTDIALOG: {
          if ("layout/fragment_shortcut_dialog_0".equals(tag)) {
            return new FragmentShortcutDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shortcut_dialog is invalid. Received: " + tag);
        }
        // The land tag selects FragmentTapAndHoldBindingLandImpl; "layout/fragment_tap_and_hold_0"
        // selects the default class; a large-screen tag for this layout is not accepted and
        // throws.
        case  LAYOUT_FRAGMENTTAPANDHOLD: {
          if ("layout-land/fragment_tap_and_hold_0".equals(tag)) {
            return new FragmentTapAndHoldBindingLandImpl(component, view);
          }
          if ("layout/fragment_tap_and_hold_0".equals(tag)) {
            return new FragmentTapAndHoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tap_and_hold is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSPARENTWHITELOADING: {
          if ("layout/fragment_transparent_white_loading_0".equals(tag)) {
            return new FragmentTransparentWhiteLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transparent_white_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERFASTLIST: {
          if ("layout/recycler_fast_list_0".equals(tag)) {
            return new RecyclerFastListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_fast_list is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERITEMCHECKBOX: {
          if ("layout/recycler_item_checkbox_0".equals(tag)) {
            return new RecyclerItemCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_checkbox is invalid. Received: " + tag);
        }
        // "layout-large/recycler_sandbox_0" gives RecyclerSandboxBindingLargeImpl and
        // "layout/recycler_sandbox_0" gives RecyclerSandboxBindingImpl.
        case  LAYOUT_RECYCLERSANDBOX: {
          if ("layout-large/recycler_sandbox_0".equals(tag)) {
            return new RecyclerSandboxBindingLargeImpl(component, view);
          }
          if ("layout/recycler_sandbox_0".equals(tag)) {
            return new RecyclerSandboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_sandbox is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERSHORTCUT: {
          if ("layout/recycler_shortcut_0".equals(tag)) {
            return new RecyclerShortcutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_shortcut is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERSIMPLESHORTCUT: {
          if ("layout/recycler_simple_shortcut_0".equals(tag)) {
            return new RecyclerSimpleShortcutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_simple_shortcut is invalid. Received: " + tag);
        }
        case  LAYOUT_SANBOXBANNER: {
          if ("layout/sanbox_banner_0".equals(tag)) {
            return new SanboxBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sanbox_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_SANDBOXENTITYRECYCLERVIEWITEM: {
          if ("layout/sandbox_entity_recyclerview_item_0".equals(tag)) {
            return new SandboxEntityRecyclerviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sandbox_entity_recyclerview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEAACCOUNTITEM: {
          if ("layout/sea_account_item_0".equals(tag)) {
            return new SeaAccountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sea_account_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDASHBOARDFLOWBUTTONITEMVIEWHOLDER: {
          if ("layout/tablet_dashboard_flow_button_item_view_holder_0".equals(tag)) {
            return new TabletDashboardFlowButtonItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dashboard_flow_button_item_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETDASHBOARDITEM: {
          if ("layout/tablet_dashboard_item_0".equals(tag)) {
            return new TabletDashboardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dashboard_item is invalid. Received: " + tag);
        }
        // Every value from 1 to 38 in INTERNAL_LAYOUT_ID_LOOKUP has a case, so any layout from
        // that table either returns a binding or throws before leaving the switch.
        case  LAYOUT_TABLETDASHBOARDITEMWEBVIEW: {
          if ("layout/tablet_dashboard_item_webview_0".equals(tag)) {
            return new TabletDashboardItemWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tablet_dashboard_item_webview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, meaning the layout
    // does not belong to this module.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. A null tag or an unknown tag
   * both give 0. Example: "layout-land/fragment_tap_and_hold_0" and
   * "layout/fragment_tap_and_hold_0" both return R.layout.fragment_tap_and_hold, because the
   * variants share one resource.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer objects; unboxing a null result would throw NullPointerException, so a
    // missing tag is turned into 0 before the value is returned as an int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for layouts inflated as several root views; only the first view's tag is read. A null
   * or empty array gives null before any table lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation and the same 0-means-unknown rule as the single-view
    // getDataBinder.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the other elements are never touched, and a null first element
      // makes getTag throw NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for a layout id found in the table the method checks that the
      // first view has a tag and then returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns the variable name stored for a local id, or null when the id is absent. Example: 62
   * gives "viewModel", 0 gives "_all", and 64 or any negative id gives null because
   * SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class: its static block runs on first access to sKeys, which happens on the first call
   * to convertBrIdToString, so the 64 strings are built only if names are ever looked up.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 64 matches the entries, dense keys 0 through 63.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(64);

    static {
      // Id 0 holds "_all"; the remaining ids follow the names in character order, so an uppercase
      // letter sorts before lowercase (selectOneText comes before selected).
      sKeys.put(0, "_all");
      sKeys.put(1, "actionCTAText");
      sKeys.put(2, "addToExistingAppGroupVisibility");
      sKeys.put(3, "animationViewX");
      sKeys.put(4, "animationViewY");
      sKeys.put(5, "buildNewAppGroupVisibility");
      sKeys.put(6, "buttonBg");
      sKeys.put(7, "chartElement");
      sKeys.put(8, "closeButtonVisibility");
      sKeys.put(9, "countString");
      sKeys.put(10, "dashboardContentElement");
      sKeys.put(11, "emptyVisibility");
      sKeys.put(12, "errorMessageVisibility");
      sKeys.put(13, "errorStringHeader");
      sKeys.put(14, "errorStringLoginIn");
      sKeys.put(15, "errorStringSub");
      sKeys.put(16, "errorVisibility");
      sKeys.put(17, "fastStartListItem");
      sKeys.put(18, "headerText");
      sKeys.put(19, "helpHubTutorial");
      sKeys.put(20, "iconDrawable");
      sKeys.put(21, "iconResId");
      sKeys.put(22, "imageLoaded");
      sKeys.put(23, "includeVar");
      sKeys.put(24, "isEnabled");
      sKeys.put(25, "isOffline");
      sKeys.put(26, "isOnline");
      sKeys.put(27, "items");
      sKeys.put(28, "labelHeight");
      sKeys.put(29, "labelWidth");
      sKeys.put(30, "list");
      sKeys.put(31, "loadingIconDrawable");
      sKeys.put(32, "loadingText");
      sKeys.put(33, "loadingVisibility");
      sKeys.put(34, "lottieAnimationVisibility");
      sKeys.put(35, "marginBottom");
      sKeys.put(36, "name");
      sKeys.put(37, "newAppName");
      sKeys.put(38, "noFieldsMessage");
      sKeys.put(39, "option");
      sKeys.put(40, "retryVisibility");
      sKeys.put(41, "sandboxEntitySelectionRecyclerItem");
      sKeys.put(42, "sandboxFilterSelectionChild");
      sKeys.put(43, "sandboxItem");
      sKeys.put(44, "selectOneText");
      sKeys.put(45, "selected");
      sKeys.put(46, "selectedAppText");
      sKeys.put(47, "shortcutElement");
      sKeys.put(48, "shortcutItem");
      sKeys.put(49, "shortcutRecyclerElementList");
      sKeys.put(50, "shortcutTitle");
      sKeys.put(51, "shouldLaunchSandbox");
      sKeys.put(52, "subtitleText");
      sKeys.put(53, "superAdminOptionsVisibility");
      sKeys.put(54, "tapAndHoldText");
      sKeys.put(55, "tapAndHoldX");
      sKeys.put(56, "tapAndHoldY");
      sKeys.put(57, "themedModel");
      sKeys.put(58, "title");
      sKeys.put(59, "titleBackgroundResId");
      sKeys.put(60, "titleColorId");
      sKeys.put(61, "urlString");
      sKeys.put(62, "viewModel");
      sKeys.put(63, "viewState");
    }
  }

  /**
   * Holder class for the tag-to-layout table used by getLayoutId; like InnerBrLookup it is filled
   * on first use. Several tags map to the same resource id, so this table is not simply the
   * reverse of INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 43 covers 38 layouts plus five extra variant tags, for fast_loading,
     * fast_start_form, fast_start_upload, tap_and_hold and recycler_sandbox. HashMap's capacity is
     * a sizing hint, so growth past it only triggers a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      sKeys.put("layout/activity_flow_0", R.layout.activity_flow);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_switch_account_0", R.layout.activity_switch_account);
      sKeys.put("layout/dashboard_shortcut_button_viewholder_0", R.layout.dashboard_shortcut_button_viewholder);
      sKeys.put("layout/dashboard_sync_status_item_view_holder_0", R.layout.dashboard_sync_status_item_view_holder);
      sKeys.put("layout/dashboard_view_button_item_view_holder_0", R.layout.dashboard_view_button_item_view_holder);
      sKeys.put("layout/fast_start_bottom_sheet_0", R.layout.fast_start_bottom_sheet);
      sKeys.put("layout/fast_start_form_field_details_0", R.layout.fast_start_form_field_details);
      sKeys.put("layout/field_form_item_0", R.layout.field_form_item);
      sKeys.put("layout/fragment_accounts_0", R.layout.fragment_accounts);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_fast_choose_location_0", R.layout.fragment_fast_choose_location);
      // Both fragment_fast_loading tags resolve to the same resource id; getLayoutId therefore
      // cannot tell the variants apart, and choosing the binding class is left to the tag test in
      // getDataBinder.
      sKeys.put("layout-large/fragment_fast_loading_0", R.layout.fragment_fast_loading);
      sKeys.put("layout/fragment_fast_loading_0", R.layout.fragment_fast_loading);
      sKeys.put("layout-large/fragment_fast_start_form_0", R.layout.fragment_fast_start_form);
      sKeys.put("layout/fragment_fast_start_form_0", R.layout.fragment_fast_start_form);
      sKeys.put("layout/fragment_fast_start_list_0", R.layout.fragment_fast_start_list);
      sKeys.put("layout/fragment_fast_start_upload_0", R.layout.fragment_fast_start_upload);
      sKeys.put("layout-large/fragment_fast_start_upload_0", R.layout.fragment_fast_start_upload);
      sKeys.put("layout/fragment_flow_empty_grid_0", R.layout.fragment_flow_empty_grid);
      sKeys.put("layout/fragment_help_hub_selection_0", R.layout.fragment_help_hub_selection);
      sKeys.put("layout/fragment_help_hub_selection_child_row_0", R.layout.fragment_help_hub_selection_child_row);
      sKeys.put("layout/fragment_sandbox_entity_selection_0", R.layout.fragment_sandbox_entity_selection);
      sKeys.put("layout/fragment_sandbox_filter_selection_0", R.layout.fragment_sandbox_filter_selection);
      sKeys.put("layout/fragment_sandbox_filter_selection_child_row_0", R.layout.fragment_sandbox_filter_selection_child_row);
      sKeys.put("layout/fragment_sandbox_filter_selection_dialog_0", R.layout.fragment_sandbox_filter_selection_dialog);
      sKeys.put("layout/fragment_sandbox_selection_0", R.layout.fragment_sandbox_selection);
      sKeys.put("layout/fragment_shortcut_dialog_0", R.layout.fragment_shortcut_dialog);
      // The landscape tag is the only orientation-based key; like the large variants it maps back
      // to the single shared resource id.
      sKeys.put("layout-land/fragment_tap_and_hold_0", R.layout.fragment_tap_and_hold);
      sKeys.put("layout/fragment_tap_and_hold_0", R.layout.fragment_tap_and_hold);
      sKeys.put("layout/fragment_transparent_white_loading_0", R.layout.fragment_transparent_white_loading);
      sKeys.put("layout/recycler_fast_list_0", R.layout.recycler_fast_list);
      sKeys.put("layout/recycler_item_checkbox_0", R.layout.recycler_item_checkbox);
      sKeys.put("layout-large/recycler_sandbox_0", R.layout.recycler_sandbox);
      sKeys.put("layout/recycler_sandbox_0", R.layout.recycler_sandbox);
      sKeys.put("layout/recycler_shortcut_0", R.layout.recycler_shortcut);
      sKeys.put("layout/recycler_simple_shortcut_0", R.layout.recycler_simple_shortcut);
      sKeys.put("layout/sanbox_banner_0", R.layout.sanbox_banner);
      sKeys.put("layout/sandbox_entity_recyclerview_item_0", R.layout.sandbox_entity_recyclerview_item);
      sKeys.put("layout/sea_account_item_0", R.layout.sea_account_item);
      sKeys.put("layout/tablet_dashboard_flow_button_item_view_holder_0", R.layout.tablet_dashboard_flow_button_item_view_holder);
      sKeys.put("layout/tablet_dashboard_item_0", R.layout.tablet_dashboard_item);
      // Each tag string tested in getDataBinder appears here as a key, and each key here is tested
      // there, so a tag that getLayoutId resolves is also one that getDataBinder accepts.
      sKeys.put("layout/tablet_dashboard_item_webview_0", R.layout.tablet_dashboard_item_webview);
    }
  }
}
