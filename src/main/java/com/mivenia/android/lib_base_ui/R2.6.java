package com.mivenia.android.lib_base_ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

/**
 * Holder of resource constants grouped by resource type; it is final and has only static members,
 * so it is never instantiated or subclassed. Every field is a static final int set from a literal,
 * which makes it a compile-time constant. Code that reads one gets the number copied into its own
 * class file, so a changed value only reaches classes recompiled against this file. Being
 * constants, they may also appear as case labels or annotation attribute values.
 */
public final class R2 {
  /**
   * Drawable constants run from 1999 to 2240 with no gap or repeat, each field exactly one above
   * the one before. That is 2240 - 1999 + 1 = 242 entries. The fields are in ASCII order of their
   * names, and the numbers rise in that same order. A name inserted between two neighbours
   * therefore has no free number unless every later value moves up, and because of inlining such a
   * shift is only consistent after a full rebuild.
   */
  public static final class drawable {
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 1999;

    @DrawableRes
    public static final int abc_action_bar_item_background_material = 2000;

    @DrawableRes
    public static final int abc_btn_borderless_material = 2001;

    @DrawableRes
    public static final int abc_btn_check_material = 2002;

    @DrawableRes
    public static final int abc_btn_check_material_anim = 2003;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 2004;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 2005;

    @DrawableRes
    public static final int abc_btn_colored_material = 2006;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 2007;

    @DrawableRes
    public static final int abc_btn_radio_material = 2008;

    @DrawableRes
    public static final int abc_btn_radio_material_anim = 2009;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 2010;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 2011;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2012;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2013;

    @DrawableRes
    public static final int abc_cab_background_internal_bg = 2014;

    @DrawableRes
    public static final int abc_cab_background_top_material = 2015;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 2016;

    @DrawableRes
    public static final int abc_control_background_material = 2017;

    @DrawableRes
    public static final int abc_dialog_material_background = 2018;

    @DrawableRes
    public static final int abc_edit_text_material = 2019;

    @DrawableRes
    public static final int abc_ic_ab_back_material = 2020;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 2021;

    @DrawableRes
    public static final int abc_ic_clear_material = 2022;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2023;

    @DrawableRes
    public static final int abc_ic_go_search_api_material = 2024;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2025;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 2026;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 2027;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2028;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2029;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 2030;

    @DrawableRes
    public static final int abc_ic_search_api_material = 2031;

    @DrawableRes
    public static final int abc_ic_star_black_16dp = 2032;

    @DrawableRes
    public static final int abc_ic_star_black_36dp = 2033;

    @DrawableRes
    public static final int abc_ic_star_black_48dp = 2034;

    @DrawableRes
    public static final int abc_ic_star_half_black_16dp = 2035;

    @DrawableRes
    public static final int abc_ic_star_half_black_36dp = 2036;

    @DrawableRes
    public static final int abc_ic_star_half_black_48dp = 2037;

    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 2038;

    @DrawableRes
    public static final int abc_item_background_holo_dark = 2039;

    @DrawableRes
    public static final int abc_item_background_holo_light = 2040;

    @DrawableRes
    public static final int abc_list_divider_material = 2041;

    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 2042;

    @DrawableRes
    public static final int abc_list_focused_holo = 2043;

    @DrawableRes
    public static final int abc_list_longpressed_holo = 2044;

    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 2045;

    @DrawableRes
    public static final int abc_list_pressed_holo_light = 2046;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 2047;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 2048;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 2049;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 2050;

    @DrawableRes
    public static final int abc_list_selector_holo_dark = 2051;

    @DrawableRes
    public static final int abc_list_selector_holo_light = 2052;

    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2053;

    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 2054;

    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 2055;

    @DrawableRes
    public static final int abc_ratingbar_material = 2056;

    @DrawableRes
    public static final int abc_ratingbar_small_material = 2057;

    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 2058;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2059;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2060;

    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 2061;

    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 2062;

    @DrawableRes
    public static final int abc_seekbar_thumb_material = 2063;

    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 2064;

    @DrawableRes
    public static final int abc_seekbar_track_material = 2065;

    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 2066;

    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 2067;

    @DrawableRes
    public static final int abc_switch_thumb_material = 2068;

    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 2069;

    @DrawableRes
    public static final int abc_tab_indicator_material = 2070;

    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 2071;

    @DrawableRes
    public static final int abc_text_cursor_material = 2072;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_dark = 2073;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl_light = 2074;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_dark = 2075;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl_light = 2076;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_dark = 2077;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl_light = 2078;

    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 2079;

    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 2080;

    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 2081;

    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 2082;

    @DrawableRes
    public static final int abc_textfield_search_material = 2083;

    @DrawableRes
    public static final int abc_vector_test = 2084;

    /**
     * Names from here on lack the abc_ prefix, but the numbering continues unbroken from 2084. The
     * sort is by the whole name, not by prefix group.
     */
    @DrawableRes
    public static final int account_tree_filled = 2085;

    @DrawableRes
    public static final int account_tree_outlined = 2086;

    @DrawableRes
    public static final int add_filled = 2087;

    @DrawableRes
    public static final int add_outlined = 2088;

    @DrawableRes
    public static final int add_road_filled = 2089;

    @DrawableRes
    public static final int add_road_outlined = 2090;

    @DrawableRes
    public static final int apps_filled = 2091;

    @DrawableRes
    public static final int apps_outlined = 2092;

    @DrawableRes
    public static final int arrow_back_ios_filled = 2093;

    @DrawableRes
    public static final int arrow_back_ios_outlined = 2094;

    @DrawableRes
    public static final int arrow_drop_down_circle_filled = 2095;

    @DrawableRes
    public static final int arrow_drop_down_circle_outlined = 2096;

    @DrawableRes
    public static final int arrow_forward = 2097;

    @DrawableRes
    public static final int arrow_forward_ios_filled = 2098;

    @DrawableRes
    public static final int arrow_forward_ios_outlined = 2099;

    @DrawableRes
    public static final int aspect_ratio_filled = 2100;

    @DrawableRes
    public static final int aspect_ratio_outlined = 2101;

    @DrawableRes
    public static final int attach_money_filled = 2102;

    @DrawableRes
    public static final int attach_money_outlined = 2103;

    @DrawableRes
    public static final int attachment_filled = 2104;

    @DrawableRes
    public static final int attachment_outlined = 2105;

    /**
     * avd_ names sort after attachment_ because 'v' follows 't'. That keeps 2106 and 2107 directly
     * after attachment_outlined at 2105.
     */
    @DrawableRes
    public static final int avd_hide_password = 2106;

    @DrawableRes
    public static final int avd_show_password = 2107;

    @DrawableRes
    public static final int barcode_filled = 2108;

    @DrawableRes
    public static final int barcode_outlined = 2109;

    @DrawableRes
    public static final int block_filled = 2110;

    @DrawableRes
    public static final int block_outlined = 2111;

    @DrawableRes
    public static final int btn_checkbox_checked_mtrl = 2112;

    @DrawableRes
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2113;

    @DrawableRes
    public static final int btn_checkbox_unchecked_mtrl = 2114;

    @DrawableRes
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2115;

    @DrawableRes
    public static final int btn_radio_off_mtrl = 2116;

    @DrawableRes
    public static final int btn_radio_off_to_on_mtrl_animation = 2117;

    @DrawableRes
    public static final int btn_radio_on_mtrl = 2118;

    @DrawableRes
    public static final int btn_radio_on_to_off_mtrl_animation = 2119;

    @DrawableRes
    public static final int build_filled = 2120;

    @DrawableRes
    public static final int build_outlined = 2121;

    @DrawableRes
    public static final int calendar_month_filled = 2122;

    @DrawableRes
    public static final int calendar_month_outlined = 2123;

    @DrawableRes
    public static final int call_made_filled = 2124;

    @DrawableRes
    public static final int call_made_outlined = 2125;

    @DrawableRes
    public static final int call_split_filled = 2126;

    @DrawableRes
    public static final int call_split_outlined = 2127;

    @DrawableRes
    public static final int camera_alt_filled = 2128;

    @DrawableRes
    public static final int camera_alt_outlined = 2129;

    @DrawableRes
    public static final int camera_flash = 2130;

    @DrawableRes
    public static final int cancel_filled = 2131;

    @DrawableRes
    public static final int cancel_outlined = 2132;

    @DrawableRes
    public static final int chart_bar_horizontal_filled = 2133;

    @DrawableRes
    public static final int chart_bar_horizontal_outlined = 2134;

    @DrawableRes
    public static final int chart_combo_filled = 2135;

    @DrawableRes
    public static final int chart_combo_outlined = 2136;

    @DrawableRes
    public static final int chart_line_filled = 2137;

    @DrawableRes
    public static final int chart_line_outlined = 2138;

    @DrawableRes
    public static final int chart_pareto_filled = 2139;

    @DrawableRes
    public static final int chart_pareto_outlined = 2140;

    @DrawableRes
    public static final int check_box_filled = 2141;

    @DrawableRes
    public static final int check_box_outlined = 2142;

    @DrawableRes
    public static final int check_circle_filled = 2143;

    @DrawableRes
    public static final int check_circle_outlined = 2144;

    @DrawableRes
    public static final int check_filled = 2145;

    @DrawableRes
    public static final int check_outlined = 2146;

    @DrawableRes
    public static final int chip_background = 2147;

    @DrawableRes
    public static final int chip_background_invalid = 2148;

    @DrawableRes
    public static final int chip_background_selected = 2149;

    @DrawableRes
    public static final int chip_delete = 2150;

    @DrawableRes
    public static final int circle_pattern = 2151;

    @DrawableRes
    public static final int close_filled = 2152;

    @DrawableRes
    public static final int close_fullscreen_filled = 2153;

    @DrawableRes
    public static final int close_fullscreen_outlined = 2154;

    @DrawableRes
    public static final int close_outlined = 2155;

    @DrawableRes
    public static final int cloud_done_filled = 2156;

    @DrawableRes
    public static final int cloud_done_outlined = 2157;

    @DrawableRes
    public static final int cloud_download_filled = 2158;

    @DrawableRes
    public static final int cloud_download_outlined = 2159;

    @DrawableRes
    public static final int cloud_off_filled = 2160;

    @DrawableRes
    public static final int cloud_off_outlined = 2161;

    @DrawableRes
    public static final int cloud_upload_filled = 2162;

    @DrawableRes
    public static final int cloud_upload_outlined = 2163;

    @DrawableRes
    public static final int code_filled = 2164;

    @DrawableRes
    public static final int code_outlined = 2165;

    @DrawableRes
    public static final int color_picker_checked_circle = 2166;

    @DrawableRes
    public static final int colorize_filled = 2167;

    @DrawableRes
    public static final int colorize_outlined = 2168;

    @DrawableRes
    public static final int comment_filled = 2169;

    @DrawableRes
    public static final int comment_outlined = 2170;

    /**
     * These common_ entries stay in plain ASCII sequence between comment_outlined (2170) and
     * construction_filled (2190). They take the 18 numbers from 2172 to 2189 with no separate
     * block of their own.
     */
    @DrawableRes
    public static final int common_full_open_on_phone = 2171;

    @DrawableRes
    public static final int common_google_signin_btn_icon_dark = 2172;

    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_focused = 2173;

    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_normal = 2174;

    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_normal_background = 2175;

    @DrawableRes
    public static final int common_google_signin_btn_icon_disabled = 2176;

    @DrawableRes
    public static final int common_google_signin_btn_icon_light = 2177;

    @DrawableRes
    public static final int common_google_signin_btn_icon_light_focused = 2178;

    @DrawableRes
    public static final int common_google_signin_btn_icon_light_normal = 2179;

    @DrawableRes
    public static final int common_google_signin_btn_icon_light_normal_background = 2180;

    @DrawableRes
    public static final int common_google_signin_btn_text_dark = 2181;

    @DrawableRes
    public static final int common_google_signin_btn_text_dark_focused = 2182;

    @DrawableRes
    public static final int common_google_signin_btn_text_dark_normal = 2183;

    @DrawableRes
    public static final int common_google_signin_btn_text_dark_normal_background = 2184;

    @DrawableRes
    public static final int common_google_signin_btn_text_disabled = 2185;

    @DrawableRes
    public static final int common_google_signin_btn_text_light = 2186;

    @DrawableRes
    public static final int common_google_signin_btn_text_light_focused = 2187;

    @DrawableRes
    public static final int common_google_signin_btn_text_light_normal = 2188;

    @DrawableRes
    public static final int common_google_signin_btn_text_light_normal_background = 2189;

    @DrawableRes
    public static final int construction_filled = 2190;

    @DrawableRes
    public static final int construction_outlined = 2191;

    @DrawableRes
    public static final int content_paste_filled = 2192;

    @DrawableRes
    public static final int content_paste_outlined = 2193;

    @DrawableRes
    public static final int create_round_button = 2194;

    @DrawableRes
    public static final int dash_line_filled = 2195;

    @DrawableRes
    public static final int dash_line_outlined = 2196;

    @DrawableRes
    public static final int dash_scatter_filled = 2197;

    @DrawableRes
    public static final int dash_scatter_outlined = 2198;

    @DrawableRes
    public static final int dash_table_filled = 2199;

    @DrawableRes
    public static final int dash_table_outlined = 2200;

    @DrawableRes
    public static final int default_value_filled = 2201;

    @DrawableRes
    public static final int default_value_outlined = 2202;

    @DrawableRes
    public static final int delete_filled = 2203;

    @DrawableRes
    public static final int delete_outlined = 2204;

    @DrawableRes
    public static final int description_filled = 2205;

    @DrawableRes
    public static final int description_outlined = 2206;

    @DrawableRes
    public static final int design_bottom_navigation_item_background = 2207;

    @DrawableRes
    public static final int design_fab_background = 2208;

    @DrawableRes
    public static final int design_ic_visibility = 2209;

    @DrawableRes
    public static final int design_ic_visibility_off = 2210;

    @DrawableRes
    public static final int design_password_eye = 2211;

    @DrawableRes
    public static final int design_snackbar_background = 2212;

    @DrawableRes
    public static final int disc_arrow_down_filled = 2213;

    @DrawableRes
    public static final int disc_arrow_down_outlined = 2214;

    @DrawableRes
    public static final int disc_arrow_up_filled = 2215;

    @DrawableRes
    public static final int disc_arrow_up_outlined = 2216;

    @DrawableRes
    public static final int document_scanner_filled = 2217;

    @DrawableRes
    public static final int document_scanner_outlined = 2218;

    @DrawableRes
    public static final int drag_indicator_filled = 2219;

    @DrawableRes
    public static final int drag_indicator_outlined = 2220;

    @DrawableRes
    public static final int edit_filled = 2221;

    @DrawableRes
    public static final int edit_location_alt_filled = 2222;

    @DrawableRes
    public static final int edit_location_alt_outlined = 2223;

    @DrawableRes
    public static final int edit_outlined = 2224;

    @DrawableRes
    public static final int edit_text_color_state = 2225;

    @DrawableRes
    public static final int email_filled = 2226;

    @DrawableRes
    public static final int email_outlined = 2227;

    @DrawableRes
    public static final int emergency_filled = 2228;

    @DrawableRes
    public static final int emergency_outlined = 2229;

    /**
     * This camel-case name comes before enhanced_skeleton_1024 because uppercase 'D' (68) sorts
     * before '_' (95) in ASCII. That is why it holds 2230 and the underscore names follow at 2231.
     */
    @DrawableRes
    public static final int enhancedDashboardContentSkeleton = 2230;

    /**
     * Digits in these names are compared as characters, not as numbers, so 1024 sorts before 672
     * and 860. A new size must be placed by that character order to keep the values rising.
     */
    @DrawableRes
    public static final int enhanced_skeleton_1024 = 2231;

    @DrawableRes
    public static final int enhanced_skeleton_672 = 2232;

    @DrawableRes
    public static final int enhanced_skeleton_860 = 2233;

    @DrawableRes
    public static final int error_outline_filled = 2234;

    @DrawableRes
    public static final int error_outline_outlined = 2235;

    @DrawableRes
    public static final int exposure_filled = 2236;

    @DrawableRes
    public static final int exposure_outlined = 2237;

    @DrawableRes
    public static final int file_copy_filled = 2238;

    @DrawableRes
    public static final int file_copy_outlined = 2239;

    /**
     * Last drawable value is 2240. The gap up to 2889 shows the drawable and id numbers do not
     * overlap here. The two types are still distinct only by number, so any value added to either
     * class must not fall inside the other's range.
     */
    @DrawableRes
    public static final int file_download_filled = 2240;
  }

  /**
   * Id constants run from 2889 to 2952 with no gap or repeat, which gives 2952 - 2889 + 1 = 64
   * entries. They follow the same ASCII name order as the drawables, with each value one above the
   * last.
   */
  public static final class id {
    @IdRes
    public static final int tag_on_receive_content_mime_types = 2889;

    @IdRes
    public static final int tag_screen_reader_focusable = 2890;

    @IdRes
    public static final int tag_state_description = 2891;

    @IdRes
    public static final int tag_transition_group = 2892;

    @IdRes
    public static final int tag_unhandled_key_event_manager = 2893;

    @IdRes
    public static final int tag_unhandled_key_listeners = 2894;

    @IdRes
    public static final int tag_window_insets_animation_callback = 2895;

    @IdRes
    public static final int terrain = 2896;

    @IdRes
    public static final int test_checkbox_android_button_tint = 2897;

    @IdRes
    public static final int test_checkbox_app_button_tint = 2898;

    @IdRes
    public static final int test_radiobutton_android_button_tint = 2899;

    @IdRes
    public static final int test_radiobutton_app_button_tint = 2900;

    /**
     * A name that is a prefix of another sorts first, so text (2901) comes before text1 (2902) and
     * text2 (2903).
     */
    @IdRes
    public static final int text = 2901;

    @IdRes
    public static final int text1 = 2902;

    @IdRes
    public static final int text2 = 2903;

    /**
     * Camel-case names such as textSpacerNoButtons sort before text_input_end_icon because 'S' and
     * 'W' come before '_' in ASCII. That is why 2904 to 2906 sit ahead of 2907.
     */
    @IdRes
    public static final int textSpacerNoButtons = 2904;

    @IdRes
    public static final int textSpacerNoTitle = 2905;

    @IdRes
    public static final int textWatcher = 2906;

    @IdRes
    public static final int text_input_end_icon = 2907;

    @IdRes
    public static final int text_input_password_toggle = 2908;

    @IdRes
    public static final int text_input_start_icon = 2909;

    /**
     * textinput_ sorts after text_input_ because lowercase 'i' (105) follows '_' (95). The two
     * families are therefore numbered 2907 to 2909 and 2910 to 2915 rather than mixed together.
     */
    @IdRes
    public static final int textinput_counter = 2910;

    @IdRes
    public static final int textinput_error = 2911;

    @IdRes
    public static final int textinput_helper_text = 2912;

    @IdRes
    public static final int textinput_placeholder = 2913;

    @IdRes
    public static final int textinput_prefix_text = 2914;

    @IdRes
    public static final int textinput_suffix_text = 2915;

    @IdRes
    public static final int time = 2916;

    @IdRes
    public static final int title = 2917;

    @IdRes
    public static final int titleDividerNoCustom = 2918;

    @IdRes
    public static final int title_template = 2919;

    @IdRes
    public static final int to_email = 2920;

    @IdRes
    public static final int top = 2921;

    @IdRes
    public static final int topPanel = 2922;

    @IdRes
    public static final int top_action_bar_container = 2923;

    @IdRes
    public static final int top_to_bottom = 2924;

    @IdRes
    public static final int touch_outside = 2925;

    @IdRes
    public static final int trackvia_logo = 2926;

    @IdRes
    public static final int transition_current_scene = 2927;

    @IdRes
    public static final int transition_layout_save = 2928;

    @IdRes
    public static final int transition_position = 2929;

    @IdRes
    public static final int transition_scene_layoutid_cache = 2930;

    @IdRes
    public static final int transition_transform = 2931;

    @IdRes
    public static final int triangle = 2932;

    @IdRes
    public static final int unchecked = 2933;

    @IdRes
    public static final int uniform = 2934;

    @IdRes
    public static final int unlabeled = 2935;

    @IdRes
    public static final int up = 2936;

    @IdRes
    public static final int useLogo = 2937;

    @IdRes
    public static final int user_pass_container = 2938;

    @IdRes
    public static final int vertical = 2939;

    @IdRes
    public static final int viewUsageButton = 2940;

    @IdRes
    public static final int view_offset_helper = 2941;

    @IdRes
    public static final int view_tree_lifecycle_owner = 2942;

    @IdRes
    public static final int view_tree_saved_state_registry_owner = 2943;

    @IdRes
    public static final int view_tree_view_model_store_owner = 2944;

    @IdRes
    public static final int visible = 2945;

    @IdRes
    public static final int visible_removing_fragment_view_tag = 2946;

    @IdRes
    public static final int wide = 2947;

    @IdRes
    public static final int withText = 2948;

    @IdRes
    public static final int withinBounds = 2949;

    @IdRes
    public static final int wrap = 2950;

    @IdRes
    public static final int wrap_content = 2951;

    /**
     * Last id value is 2952. Any new id name that sorts after this one would take 2953 without
     * moving earlier values.
     */
    @IdRes
    public static final int zero_corner_chip = 2952;
  }
}
