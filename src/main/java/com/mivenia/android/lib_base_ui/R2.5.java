package com.mivenia.android.lib_base_ui;

import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

/**
 * Every field here is a static final int set from a literal, so it is a compile-time constant.
 * Java copies its value into each class that reads it. Changing a number here therefore has no
 * effect on callers until they are recompiled. Because they are constant expressions, the fields
 * can also serve as annotation arguments and switch case labels.
 */
public final class R2 {

  /**
   * The five nested class names match resource type names, so callers write R2.string.name,
   * R2.layout.name and so on. Renaming a nested class breaks every such reference.
   */
  public static final class string {
    /**
     * The resource-type annotation lets lint flag this value when it reaches a parameter expecting
     * another kind, such as a layout. It does not change the int itself.
     */
    @StringRes
    public static final int record_pending_status_SYNC_IN_PROGRESS = 0xd96;

    @StringRes
    public static final int record_pending_status_YET_TO_SAVE = 0xd97;

    @StringRes
    public static final int record_pending_status_YET_TO_SYNC = 0xd98;

    @StringRes
    public static final int record_pending_status_YET_TO_SYNC_PENDING_PARENT = 0xd99;

    @StringRes
    public static final int record_save_interrupted_by_maint_mode = 0xd9a;

    @StringRes
    public static final int record_save_interrupted_by_offline = 0xd9b;

    @StringRes
    public static final int record_save_interrupted_by_unauthorized_user = 0xd9c;

    @StringRes
    public static final int record_save_interrupted_by_version_mis_match = 0xd9d;

    @StringRes
    public static final int refresh_login_error = 0xd9e;

    /**
     * Callers refer to this field by this exact spelling, and the next entry shares it. Editing
     * the name here alone breaks compilation wherever it is used.
     */
    @StringRes
    public static final int reqeust_flow_not_started = 0xd9f;

    @StringRes
    public static final int reqeust_flow_step_not_started = 0xda0;

    @StringRes
    public static final int requested_permissions_key = 0xda1;

    @StringRes
    public static final int resource_sync_error = 0xda2;

    @StringRes
    public static final int resource_type_name_all_dashbords_list = 0xda3;

    @StringRes
    public static final int resource_type_name_all_forms_list = 0xda4;

    @StringRes
    public static final int resource_type_name_app = 0xda5;

    @StringRes
    public static final int resource_type_name_area_chart = 0xda6;

    @StringRes
    public static final int resource_type_name_bar_chart = 0xda7;

    @StringRes
    public static final int resource_type_name_bubble_chart = 0xda8;

    @StringRes
    public static final int resource_type_name_child_view = 0xda9;

    @StringRes
    public static final int resource_type_name_column_chart = 0xdaa;

    @StringRes
    public static final int resource_type_name_combo_chart = 0xdab;

    @StringRes
    public static final int resource_type_name_container = 0xdac;

    @StringRes
    public static final int resource_type_name_dash_form_shortcut = 0xdad;

    @StringRes
    public static final int resource_type_name_dash_shortcut_container = 0xdae;

    @StringRes
    public static final int resource_type_name_dash_shortcut_container_footer = 0xdaf;

    @StringRes
    public static final int resource_type_name_dash_view_shortcut = 0xdb0;

    @StringRes
    public static final int resource_type_name_dashboard = 0xdb1;

    @StringRes
    public static final int resource_type_name_default_value = 0xdb2;

    @StringRes
    public static final int resource_type_name_field_element = 0xdb3;

    @StringRes
    public static final int resource_type_name_form = 0xdb4;

    @StringRes
    public static final int resource_type_name_iframe = 0xdb5;

    @StringRes
    public static final int resource_type_name_lanes = 0xdb6;

    @StringRes
    public static final int resource_type_name_line_chart = 0xdb7;

    @StringRes
    public static final int resource_type_name_link = 0xdb8;

    @StringRes
    public static final int resource_type_name_map = 0xdb9;

    @StringRes
    public static final int resource_type_name_map_view = 0xdba;

    @StringRes
    public static final int resource_type_name_multiselect = 0xdbb;

    @StringRes
    public static final int resource_type_name_my_user = 0xdbc;

    @StringRes
    public static final int resource_type_name_pareto_chart = 0xdbd;

    @StringRes
    public static final int resource_type_name_pie_chart = 0xdbe;

    @StringRes
    public static final int resource_type_name_relationship = 0xdbf;

    @StringRes
    public static final int resource_type_name_resources_list = 0xdc0;

    @StringRes
    public static final int resource_type_name_row = 0xdc1;

    @StringRes
    public static final int resource_type_name_scatter_chart = 0xdc2;

    @StringRes
    public static final int resource_type_name_scheduler = 0xdc3;

    @StringRes
    public static final int resource_type_name_table = 0xdc4;

    @StringRes
    public static final int resource_type_name_text = 0xdc5;

    @StringRes
    public static final int resource_type_name_theme = 0xdc6;

    @StringRes
    public static final int resource_type_name_url = 0xdc7;

    @StringRes
    public static final int resource_type_name_view = 0xdc8;

    @StringRes
    public static final int resource_type_name_view_container = 0xdc9;

    @StringRes
    public static final int sandbox_filter_selection_fragment_button_text = 0xdca;

    @StringRes
    public static final int scan = 0xdcb;

    @StringRes
    public static final int search_menu_title = 0xdcc;

    @StringRes
    public static final int send_button = 0xdcd;

    @StringRes
    public static final int session_time_out_notification_channel_name = 0xdce;

    @StringRes
    public static final int session_timeout_notification_message = 0xdcf;

    @StringRes
    public static final int session_timeout_notification_title = 0xdd0;

    @StringRes
    public static final int set_auto_login_pin = 0xdd1;

    @StringRes
    public static final int share = 0xdd2;

    @StringRes
    public static final int show = 0xdd3;

    @StringRes
    public static final int show_password_CD = 0xdd4;

    @StringRes
    public static final int sign_up_for_free = 0xdd5;

    @StringRes
    public static final int signout_confirmation_text = 0xdd6;

    @StringRes
    public static final int signout_confirmation_text_offline = 0xdd7;

    @StringRes
    public static final int signout_text = 0xdd8;

    @StringRes
    public static final int sso_domain_CD = 0xdd9;

    @StringRes
    public static final int sso_domain_generic_error = 0xdda;

    @StringRes
    public static final int sso_domain_post_fix = 0xddb;

    @StringRes
    public static final int sso_label = 0xddc;

    @StringRes
    public static final int sso_label_SSO = 0xddd;

    @StringRes
    public static final int sso_offline_error = 0xdde;

    @StringRes
    public static final int sso_prompt = 0xddf;

    @StringRes
    public static final int sso_redirect_page_text = 0xde0;

    @StringRes
    public static final int status_bar_notification_info_overflow = 0xde1;

    @StringRes
    public static final int stay = 0xde2;

    @StringRes
    public static final int storage_removed = 0xde3;

    @StringRes
    public static final int subdomain_environment_api_url = 0xde4;

    @StringRes
    public static final int subject_hint = 0xde5;

    @StringRes
    public static final int submit = 0xde6;

    @StringRes
    public static final int summary_collapsed_preference_list = 0xde7;

    @StringRes
    public static final int switch_accounts = 0xde8;

    @StringRes
    public static final int sync_error_notification_channel_name = 0xde9;

    @StringRes
    public static final int sync_status_failed = 0xdea;

    @StringRes
    public static final int sync_status_pending = 0xdeb;

    @StringRes
    public static final int sync_status_started = 0xdec;

    @StringRes
    public static final int sync_status_synced = 0xded;

    @StringRes
    public static final int syncing = 0xdee;

    @StringRes
    public static final int syncing_dashboard_a_of_b = 0xdef;

    @StringRes
    public static final int syncing_form_a_of_b = 0xdf0;

    @StringRes
    public static final int syncing_record_a_of_b = 0xdf1;

    @StringRes
    public static final int syncing_view_a_of_b = 0xdf2;

    @StringRes
    public static final int tag_doesnt_support_ndef = 0xdf3;

    @StringRes
    public static final int tag_is_read_only = 0xdf4;

    @StringRes
    public static final int time_ago = 0xdf5;

    @StringRes
    public static final int to_email_hint = 0xdf6;

    @StringRes
    public static final int trackvia_version = 0xdf7;

    @StringRes
    public static final int try_again_button_text = 0xdf8;

    @StringRes
    public static final int unable_to_sign_in_sso = 0xdf9;

    @StringRes
    public static final int unknown_error_try_again_saving_record = 0xdfa;

    @StringRes
    public static final int unlock_button_text = 0xdfb;

    @StringRes
    public static final int upgrade_button_text = 0xdfc;

    @StringRes
    public static final int upload_field_error = 0xdfd;

    @StringRes
    public static final int use_fingerprint_to_authenticate_title = 0xdfe;

    @StringRes
    public static final int user_permission_explanation_message = 0xdff;

    @StringRes
    public static final int user_permission_explanation_title = 0xe00;

    @StringRes
    public static final int v7_preference_off = 0xe01;

    @StringRes
    public static final int v7_preference_on = 0xe02;

    @StringRes
    public static final int version_mis_match_details = 0xe03;

    @StringRes
    public static final int version_mis_match_explanation = 0xe04;

    @StringRes
    public static final int view = 0xe05;

    @StringRes
    public static final int view_not_available_offline = 0xe06;

    @StringRes
    public static final int warning_low_disk_space = 0xe07;

    @StringRes
    public static final int warning_record_offloaded = 0xe08;

    @StringRes
    public static final int warning_title = 0xe09;

    @StringRes
    public static final int yes_first_letter_cap = 0xe0a;

    @StringRes
    public static final int you_are_signed_into_multiple_accounts = 0xe0b;

    @StringRes
    public static final int your_account_is_actively_syncing = 0xe0c;

    /**
     * This is the last string value, 0xe0d. The strings start at 0xd96, which leaves a gap above
     * the single plurals value 0xc41.
     */
    @StringRes
    public static final int zero = 0xe0d;
  }

  /**
   * Holds one value, 0xc41, which is one past the last layout value 0xc40. Inserting a layout at
   * the end would therefore clash with it.
   */
  public static final class plurals {
    @PluralsRes
    public static final int mtrl_badge_content_description = 0xc41;
  }

  /**
   * Holds 154 consecutive values: 0xba7 is 2983 and 0xc40 is 3136, and 3136 - 2983 + 1 = 154. The
   * range starts one past the last integer value 0xba6.
   */
  public static final class layout {
    @LayoutRes
    public static final int abc_action_bar_title_item = 0xba7;

    @LayoutRes
    public static final int abc_action_bar_up_container = 0xba8;

    @LayoutRes
    public static final int abc_action_bar_view_list_nav_layout = 0xba9;

    @LayoutRes
    public static final int abc_action_menu_item_layout = 0xbaa;

    @LayoutRes
    public static final int abc_action_menu_layout = 0xbab;

    @LayoutRes
    public static final int abc_action_mode_bar = 0xbac;

    @LayoutRes
    public static final int abc_action_mode_close_item_material = 0xbad;

    @LayoutRes
    public static final int abc_activity_chooser_view = 0xbae;

    @LayoutRes
    public static final int abc_activity_chooser_view_list_item = 0xbaf;

    @LayoutRes
    public static final int abc_alert_dialog_button_bar_material = 0xbb0;

    @LayoutRes
    public static final int abc_alert_dialog_material = 0xbb1;

    @LayoutRes
    public static final int abc_alert_dialog_title_material = 0xbb2;

    @LayoutRes
    public static final int abc_cascading_menu_item_layout = 0xbb3;

    @LayoutRes
    public static final int abc_dialog_title_material = 0xbb4;

    @LayoutRes
    public static final int abc_expanded_menu_layout = 0xbb5;

    @LayoutRes
    public static final int abc_list_menu_item_checkbox = 0xbb6;

    @LayoutRes
    public static final int abc_list_menu_item_icon = 0xbb7;

    @LayoutRes
    public static final int abc_list_menu_item_layout = 0xbb8;

    @LayoutRes
    public static final int abc_list_menu_item_radio = 0xbb9;

    @LayoutRes
    public static final int abc_popup_menu_header_item_layout = 0xbba;

    @LayoutRes
    public static final int abc_popup_menu_item_layout = 0xbbb;

    @LayoutRes
    public static final int abc_screen_content_include = 0xbbc;

    @LayoutRes
    public static final int abc_screen_simple = 0xbbd;

    @LayoutRes
    public static final int abc_screen_simple_overlay_action_mode = 0xbbe;

    @LayoutRes
    public static final int abc_screen_toolbar = 0xbbf;

    @LayoutRes
    public static final int abc_search_dropdown_item_icons_2line = 0xbc0;

    @LayoutRes
    public static final int abc_search_view = 0xbc1;

    @LayoutRes
    public static final int abc_select_dialog_material = 0xbc2;

    @LayoutRes
    public static final int abc_tooltip = 0xbc3;

    @LayoutRes
    public static final int activity_live_barcode = 0xbc4;

    @LayoutRes
    public static final int activity_login = 0xbc5;

    @LayoutRes
    public static final int activity_maintenance = 0xbc6;

    @LayoutRes
    public static final int activity_notification_settings = 0xbc7;

    @LayoutRes
    public static final int activity_reset_password = 0xbc8;

    @LayoutRes
    public static final int activity_start = 0xbc9;

    /**
     * Referenced by this exact spelling. It differs from the version_mis_match string names, so
     * searching for one form will not find the other.
     */
    @LayoutRes
    public static final int activity_version_mimatch = 0xbca;

    @LayoutRes
    public static final int app_msg = 0xbcb;

    @LayoutRes
    public static final int camera_preview_overlay = 0xbcc;

    @LayoutRes
    public static final int chips_alternate_item = 0xbcd;

    @LayoutRes
    public static final int chips_recipient_dropdown_item = 0xbce;

    @LayoutRes
    public static final int copy_chip_dialog_layout = 0xbcf;

    @LayoutRes
    public static final int custom_dialog = 0xbd0;

    @LayoutRes
    public static final int design_bottom_navigation_item = 0xbd1;

    @LayoutRes
    public static final int design_bottom_sheet_dialog = 0xbd2;

    @LayoutRes
    public static final int design_layout_snackbar = 0xbd3;

    @LayoutRes
    public static final int design_layout_snackbar_include = 0xbd4;

    @LayoutRes
    public static final int design_layout_tab_icon = 0xbd5;

    @LayoutRes
    public static final int design_layout_tab_text = 0xbd6;

    @LayoutRes
    public static final int design_menu_item_action_area = 0xbd7;

    @LayoutRes
    public static final int design_navigation_item = 0xbd8;

    @LayoutRes
    public static final int design_navigation_item_header = 0xbd9;

    @LayoutRes
    public static final int design_navigation_item_separator = 0xbda;

    @LayoutRes
    public static final int design_navigation_item_subheader = 0xbdb;

    @LayoutRes
    public static final int design_navigation_menu = 0xbdc;

    @LayoutRes
    public static final int design_navigation_menu_item = 0xbdd;

    @LayoutRes
    public static final int design_text_input_end_icon = 0xbde;

    @LayoutRes
    public static final int design_text_input_password_icon = 0xbdf;

    @LayoutRes
    public static final int design_text_input_start_icon = 0xbe0;

    @LayoutRes
    public static final int dialog_user_environment_picker = 0xbe1;

    @LayoutRes
    public static final int expand_button = 0xbe2;

    @LayoutRes
    public static final int file = 0xbe3;

    @LayoutRes
    public static final int fingerprint_dialog_container = 0xbe4;

    @LayoutRes
    public static final int fingerprint_dialog_content = 0xbe5;

    @LayoutRes
    public static final int form_field__clear_button = 0xbe6;

    @LayoutRes
    public static final int fragment_share_dialog = 0xbe7;

    @LayoutRes
    public static final int image_frame = 0xbe8;

    @LayoutRes
    public static final int labeled_scan_button = 0xbe9;

    @LayoutRes
    public static final int list_item = 0xbea;

    @LayoutRes
    public static final int login_sso_webview_dialog = 0xbeb;

    @LayoutRes
    public static final int low_disk_space_dialog = 0xbec;

    @LayoutRes
    public static final int more_item = 0xbed;

    @LayoutRes
    public static final int mtrl_alert_dialog = 0xbee;

    @LayoutRes
    public static final int mtrl_alert_dialog_actions = 0xbef;

    @LayoutRes
    public static final int mtrl_alert_dialog_title = 0xbf0;

    @LayoutRes
    public static final int mtrl_alert_select_dialog_item = 0xbf1;

    @LayoutRes
    public static final int mtrl_alert_select_dialog_multichoice = 0xbf2;

    @LayoutRes
    public static final int mtrl_alert_select_dialog_singlechoice = 0xbf3;

    @LayoutRes
    public static final int mtrl_calendar_day = 0xbf4;

    @LayoutRes
    public static final int mtrl_calendar_day_of_week = 0xbf5;

    @LayoutRes
    public static final int mtrl_calendar_days_of_week = 0xbf6;

    @LayoutRes
    public static final int mtrl_calendar_horizontal = 0xbf7;

    @LayoutRes
    public static final int mtrl_calendar_month = 0xbf8;

    @LayoutRes
    public static final int mtrl_calendar_month_labeled = 0xbf9;

    @LayoutRes
    public static final int mtrl_calendar_month_navigation = 0xbfa;

    @LayoutRes
    public static final int mtrl_calendar_months = 0xbfb;

    @LayoutRes
    public static final int mtrl_calendar_vertical = 0xbfc;

    @LayoutRes
    public static final int mtrl_calendar_year = 0xbfd;

    @LayoutRes
    public static final int mtrl_layout_snackbar = 0xbfe;

    @LayoutRes
    public static final int mtrl_layout_snackbar_include = 0xbff;

    @LayoutRes
    public static final int mtrl_picker_actions = 0xc00;

    @LayoutRes
    public static final int mtrl_picker_dialog = 0xc01;

    @LayoutRes
    public static final int mtrl_picker_fullscreen = 0xc02;

    @LayoutRes
    public static final int mtrl_picker_header_dialog = 0xc03;

    @LayoutRes
    public static final int mtrl_picker_header_fullscreen = 0xc04;

    @LayoutRes
    public static final int mtrl_picker_header_selection_text = 0xc05;

    @LayoutRes
    public static final int mtrl_picker_header_title_text = 0xc06;

    @LayoutRes
    public static final int mtrl_picker_header_toggle = 0xc07;

    @LayoutRes
    public static final int mtrl_picker_text_input_date = 0xc08;

    @LayoutRes
    public static final int mtrl_picker_text_input_date_range = 0xc09;

    @LayoutRes
    public static final int notification_action = 0xc0a;

    @LayoutRes
    public static final int notification_action_tombstone = 0xc0b;

    @LayoutRes
    public static final int notification_media_action = 0xc0c;

    @LayoutRes
    public static final int notification_media_cancel_action = 0xc0d;

    @LayoutRes
    public static final int notification_template_big_media = 0xc0e;

    @LayoutRes
    public static final int notification_template_big_media_custom = 0xc0f;

    @LayoutRes
    public static final int notification_template_big_media_narrow = 0xc10;

    @LayoutRes
    public static final int notification_template_big_media_narrow_custom = 0xc11;

    @LayoutRes
    public static final int notification_template_custom_big = 0xc12;

    @LayoutRes
    public static final int notification_template_icon_group = 0xc13;

    @LayoutRes
    public static final int notification_template_lines_media = 0xc14;

    @LayoutRes
    public static final int notification_template_media = 0xc15;

    @LayoutRes
    public static final int notification_template_media_custom = 0xc16;

    @LayoutRes
    public static final int notification_template_part_chronometer = 0xc17;

    @LayoutRes
    public static final int notification_template_part_time = 0xc18;

    @LayoutRes
    public static final int preference = 0xc19;

    @LayoutRes
    public static final int preference_category = 0xc1a;

    @LayoutRes
    public static final int preference_category_material = 0xc1b;

    @LayoutRes
    public static final int preference_dialog_edittext = 0xc1c;

    @LayoutRes
    public static final int preference_dropdown = 0xc1d;

    @LayoutRes
    public static final int preference_dropdown_material = 0xc1e;

    @LayoutRes
    public static final int preference_information = 0xc1f;

    @LayoutRes
    public static final int preference_information_material = 0xc20;

    @LayoutRes
    public static final int preference_list_fragment = 0xc21;

    @LayoutRes
    public static final int preference_material = 0xc22;

    @LayoutRes
    public static final int preference_recyclerview = 0xc23;

    @LayoutRes
    public static final int preference_widget_checkbox = 0xc24;

    @LayoutRes
    public static final int preference_widget_seekbar = 0xc25;

    @LayoutRes
    public static final int preference_widget_seekbar_material = 0xc26;

    @LayoutRes
    public static final int preference_widget_switch = 0xc27;

    @LayoutRes
    public static final int preference_widget_switch_compat = 0xc28;

    @LayoutRes
    public static final int progress_hud = 0xc29;

    /**
     * Referenced by this exact spelling. Searching for the string names that start with sandbox
     * will not find it.
     */
    @LayoutRes
    public static final int sanbox_banner = 0xc2a;

    @LayoutRes
    public static final int search = 0xc2b;

    @LayoutRes
    public static final int select_dialog_item_material = 0xc2c;

    @LayoutRes
    public static final int select_dialog_multichoice_material = 0xc2d;

    @LayoutRes
    public static final int select_dialog_singlechoice_material = 0xc2e;

    @LayoutRes
    public static final int spinner_prompt = 0xc2f;

    @LayoutRes
    public static final int support_simple_spinner_dropdown_item = 0xc30;

    @LayoutRes
    public static final int sync_image_view = 0xc31;

    @LayoutRes
    public static final int test_action_chip = 0xc32;

    @LayoutRes
    public static final int test_chip_zero_corner_radius = 0xc33;

    @LayoutRes
    public static final int test_design_checkbox = 0xc34;

    @LayoutRes
    public static final int test_design_radiobutton = 0xc35;

    @LayoutRes
    public static final int test_reflow_chipgroup = 0xc36;

    @LayoutRes
    public static final int test_toolbar = 0xc37;

    @LayoutRes
    public static final int test_toolbar_custom_background = 0xc38;

    @LayoutRes
    public static final int test_toolbar_elevation = 0xc39;

    @LayoutRes
    public static final int test_toolbar_surface = 0xc3a;

    @LayoutRes
    public static final int text_view_with_line_height_from_appearance = 0xc3b;

    @LayoutRes
    public static final int text_view_with_line_height_from_layout = 0xc3c;

    @LayoutRes
    public static final int text_view_with_line_height_from_style = 0xc3d;

    @LayoutRes
    public static final int text_view_with_theme_line_height = 0xc3e;

    @LayoutRes
    public static final int text_view_without_line_height = 0xc3f;

    @LayoutRes
    public static final int top_action_bar_in_live_camera = 0xc40;
  }

  /**
   * Holds 30 consecutive values, 0xb89 through 0xba6 (2953 through 2982), and ends one below the
   * first layout value.
   */
  public static final class integer {
    @IntegerRes
    public static final int abc_config_activityDefaultDur = 0xb89;

    @IntegerRes
    public static final int abc_config_activityShortDur = 0xb8a;

    @IntegerRes
    public static final int app_bar_elevation_anim_duration = 0xb8b;

    @IntegerRes
    public static final int bottom_sheet_slide_duration = 0xb8c;

    @IntegerRes
    public static final int cancel_button_image_alpha = 0xb8d;

    @IntegerRes
    public static final int chips_max_lines = 0xb8e;

    @IntegerRes
    public static final int config_navAnimTime = 0xb8f;

    @IntegerRes
    public static final int config_tooltipAnimTime = 0xb90;

    @IntegerRes
    public static final int design_snackbar_text_max_lines = 0xb91;

    @IntegerRes
    public static final int design_tab_indicator_anim_duration_ms = 0xb92;

    @IntegerRes
    public static final int google_play_services_version = 0xb93;

    @IntegerRes
    public static final int gridSpanCount = 0xb94;

    @IntegerRes
    public static final int hide_password_duration = 0xb95;

    @IntegerRes
    public static final int mtrl_badge_max_character_count = 0xb96;

    @IntegerRes
    public static final int mtrl_btn_anim_delay_ms = 0xb97;

    @IntegerRes
    public static final int mtrl_btn_anim_duration_ms = 0xb98;

    @IntegerRes
    public static final int mtrl_calendar_header_orientation = 0xb99;

    @IntegerRes
    public static final int mtrl_calendar_selection_text_lines = 0xb9a;

    @IntegerRes
    public static final int mtrl_calendar_year_selector_span = 0xb9b;

    @IntegerRes
    public static final int mtrl_card_anim_delay_ms = 0xb9c;

    @IntegerRes
    public static final int mtrl_card_anim_duration_ms = 0xb9d;

    @IntegerRes
    public static final int mtrl_chip_anim_duration = 0xb9e;

    @IntegerRes
    public static final int mtrl_tab_indicator_anim_duration_ms = 0xb9f;

    /**
     * The field name is only an identifier; nothing in this class fixes what the resource holds.
     * The same goes for the zero string above.
     */
    @IntegerRes
    public static final int one = 0xba0;

    @IntegerRes
    public static final int show_password_duration = 0xba1;

    @IntegerRes
    public static final int status_bar_notification_info_maxnum = 0xba2;

    @IntegerRes
    public static final int tabletDashboardItemSizeExtraSmallSpanSize = 0xba3;

    @IntegerRes
    public static final int tabletDashboardItemSizeLargeSpanSize = 0xba4;

    @IntegerRes
    public static final int tabletDashboardItemSizeMediumSpanSize = 0xba5;

    @IntegerRes
    public static final int tabletDashboardItemSizeSmallSpanSize = 0xba6;
  }

  /**
   * Holds 4 values, 0x9c7 through 0x9ca. This is the lowest range in the class, well below the
   * integer values, which start at 0xb89.
   */
  public static final class id {
    @IdRes
    public static final int BOTTOM_END = 0x9c7;

    @IdRes
    public static final int BOTTOM_START = 0x9c8;

    @IdRes
    public static final int NO_DEBUG = 0x9c9;

    @IdRes
    public static final int SHOW_ALL = 0x9ca;
  }
}
