package com.mivenia.android.lib_forms_ui;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

/**
 * Holds only int constants grouped by resource kind. Each field is static final and set from a
 * literal, so it is a compile-time constant that javac copies into every class that reads it. A
 * changed value therefore reaches no caller until that caller is recompiled, and the old number
 * keeps being used without any error.
 */
public final class R2 {

    /**
     * Color constants run from 1071 to 1304 without gaps, 234 entries in all. Their values rise in
     * the same order as their names sorted by character code. Adding or removing a name in the
     * middle renumbers every entry after it, so anything holding a saved number instead of the
     * field reference then gets a different color.
     */
    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 1071;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 1072;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 1073;
        @ColorRes
        public static final int abc_btn_colored_text_material = 1074;
        @ColorRes
        public static final int abc_color_highlight_material = 1075;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 1076;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 1077;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 1078;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 1079;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 1080;
        @ColorRes
        public static final int abc_primary_text_material_dark = 1081;
        @ColorRes
        public static final int abc_primary_text_material_light = 1082;
        @ColorRes
        public static final int abc_search_url_text = 1083;
        @ColorRes
        public static final int abc_search_url_text_normal = 1084;
        @ColorRes
        public static final int abc_search_url_text_pressed = 1085;
        @ColorRes
        public static final int abc_search_url_text_selected = 1086;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 1087;
        @ColorRes
        public static final int abc_secondary_text_material_light = 1088;
        @ColorRes
        public static final int abc_tint_btn_checkable = 1089;
        @ColorRes
        public static final int abc_tint_default = 1090;
        @ColorRes
        public static final int abc_tint_edittext = 1091;
        @ColorRes
        public static final int abc_tint_seek_thumb = 1092;
        @ColorRes
        public static final int abc_tint_spinner = 1093;
        @ColorRes
        public static final int abc_tint_switch_thumb = 1094;
        @ColorRes
        public static final int abc_tint_switch_track = 1095;
        @ColorRes
        public static final int accent_material_dark = 1096;
        @ColorRes
        public static final int accent_material_light = 1097;
        @ColorRes
        public static final int action = 1098;
        @ColorRes
        public static final int action_active = 1099;
        @ColorRes
        public static final int action_default = 1100;
        @ColorRes
        public static final int action_hover = 1101;
        @ColorRes
        public static final int activity_maintenance_text_color = 1102;
        @ColorRes
        public static final int alert = 1103;
        @ColorRes
        public static final int androidx_core_ripple_material_light = 1104;
        @ColorRes
        public static final int androidx_core_secondary_text_default_material_light = 1105;
        @ColorRes
        public static final int background_action = 1106;
        @ColorRes
        public static final int background_brand = 1107;
        @ColorRes
        public static final int background_disabled = 1108;
        @ColorRes
        public static final int background_error = 1109;
        @ColorRes
        public static final int background_floating_material_dark = 1110;
        @ColorRes
        public static final int background_floating_material_light = 1111;
        @ColorRes
        public static final int background_material_dark = 1112;
        @ColorRes
        public static final int background_material_light = 1113;
        @ColorRes
        public static final int background_primary = 1114;
        @ColorRes
        public static final int background_secondary = 1115;
        @ColorRes
        public static final int background_success = 1116;
        @ColorRes
        public static final int background_warning = 1117;
        @ColorRes
        public static final int bar = 1118;
        @ColorRes
        public static final int barcode_reticle_background = 1119;
        @ColorRes
        public static final int barcode_reticle_stroke = 1120;
        @ColorRes
        public static final int base_aqua_50 = 1121;
        @ColorRes
        public static final int base_aqua_500 = 1122;
        @ColorRes
        public static final int base_banana_50 = 1123;
        @ColorRes
        public static final int base_banana_500 = 1124;
        @ColorRes
        public static final int base_blue_100 = 1125;
        @ColorRes
        public static final int base_blue_200 = 1126;
        @ColorRes
        public static final int base_blue_400 = 1127;
        @ColorRes
        public static final int base_blue_50 = 1128;
        @ColorRes
        public static final int base_blue_500 = 1129;
        @ColorRes
        public static final int base_blue_600 = 1130;
        @ColorRes
        public static final int base_blue_700 = 1131;
        @ColorRes
        public static final int base_blue_800 = 1132;
        @ColorRes
        public static final int base_blue_900 = 1133;
        @ColorRes
        public static final int base_blueberry_50 = 1134;
        @ColorRes
        public static final int base_blueberry_500 = 1135;
        @ColorRes
        public static final int base_evergreen_100 = 1136;
        @ColorRes
        public static final int base_evergreen_200 = 1137;
        @ColorRes
        public static final int base_evergreen_300 = 1138;
        @ColorRes
        public static final int base_evergreen_400 = 1139;
        @ColorRes
        public static final int base_evergreen_50 = 1140;
        @ColorRes
        public static final int base_evergreen_500 = 1141;
        @ColorRes
        public static final int base_evergreen_600 = 1142;
        @ColorRes
        public static final int base_evergreen_700 = 1143;
        @ColorRes
        public static final int base_evergreen_800 = 1144;
        @ColorRes
        public static final int base_evergreen_900 = 1145;
        @ColorRes
        public static final int base_grape_50 = 1146;
        @ColorRes
        public static final int base_grape_500 = 1147;
        /**
         * Sorting is by string, not by the number in the suffix. base_gray_10 comes before
         * base_gray_100, and base_gray_50 at 1153 falls between base_gray_400 and base_gray_500,
         * so the values do not follow the suffix order.
         */
        @ColorRes
        public static final int base_gray_10 = 1148;
        @ColorRes
        public static final int base_gray_100 = 1149;
        @ColorRes
        public static final int base_gray_200 = 1150;
        @ColorRes
        public static final int base_gray_300 = 1151;
        @ColorRes
        public static final int base_gray_400 = 1152;
        @ColorRes
        public static final int base_gray_50 = 1153;
        @ColorRes
        public static final int base_gray_500 = 1154;
        @ColorRes
        public static final int base_gray_600 = 1155;
        @ColorRes
        public static final int base_gray_700 = 1156;
        @ColorRes
        public static final int base_gray_800 = 1157;
        @ColorRes
        public static final int base_gray_900 = 1158;
        @ColorRes
        public static final int base_green_100 = 1159;
        @ColorRes
        public static final int base_green_200 = 1160;
        @ColorRes
        public static final int base_green_300 = 1161;
        @ColorRes
        public static final int base_green_400 = 1162;
        @ColorRes
        public static final int base_green_50 = 1163;
        @ColorRes
        public static final int base_green_500 = 1164;
        @ColorRes
        public static final int base_green_600 = 1165;
        @ColorRes
        public static final int base_green_700 = 1166;
        @ColorRes
        public static final int base_green_800 = 1167;
        @ColorRes
        public static final int base_green_900 = 1168;
        @ColorRes
        public static final int base_lightblue_100 = 1169;
        @ColorRes
        public static final int base_lightblue_200 = 1170;
        @ColorRes
        public static final int base_lightblue_300 = 1171;
        @ColorRes
        public static final int base_lightblue_400 = 1172;
        @ColorRes
        public static final int base_lightblue_50 = 1173;
        @ColorRes
        public static final int base_lightblue_500 = 1174;
        @ColorRes
        public static final int base_lightblue_600 = 1175;
        @ColorRes
        public static final int base_lightblue_700 = 1176;
        @ColorRes
        public static final int base_lightblue_800 = 1177;
        @ColorRes
        public static final int base_lightblue_900 = 1178;
        @ColorRes
        public static final int base_lime_50 = 1179;
        @ColorRes
        public static final int base_lime_500 = 1180;
        @ColorRes
        public static final int base_pink_50 = 1181;
        @ColorRes
        public static final int base_pink_500 = 1182;
        @ColorRes
        public static final int base_purple_100 = 1183;
        @ColorRes
        public static final int base_purple_200 = 1184;
        @ColorRes
        public static final int base_purple_300 = 1185;
        @ColorRes
        public static final int base_purple_400 = 1186;
        @ColorRes
        public static final int base_purple_50 = 1187;
        @ColorRes
        public static final int base_purple_500 = 1188;
        @ColorRes
        public static final int base_purple_600 = 1189;
        @ColorRes
        public static final int base_purple_700 = 1190;
        @ColorRes
        public static final int base_purple_800 = 1191;
        @ColorRes
        public static final int base_purple_900 = 1192;
        @ColorRes
        public static final int base_raspberry_50 = 1193;
        @ColorRes
        public static final int base_raspberry_500 = 1194;
        @ColorRes
        public static final int base_red_100 = 1195;
        @ColorRes
        public static final int base_red_200 = 1196;
        @ColorRes
        public static final int base_red_300 = 1197;
        @ColorRes
        public static final int base_red_400 = 1198;
        @ColorRes
        public static final int base_red_50 = 1199;
        @ColorRes
        public static final int base_red_500 = 1200;
        @ColorRes
        public static final int base_red_600 = 1201;
        @ColorRes
        public static final int base_red_700 = 1202;
        @ColorRes
        public static final int base_red_800 = 1203;
        @ColorRes
        public static final int base_red_900 = 1204;
        @ColorRes
        public static final int base_seafoam_100 = 1205;
        @ColorRes
        public static final int base_seafoam_200 = 1206;
        @ColorRes
        public static final int base_seafoam_300 = 1207;
        @ColorRes
        public static final int base_seafoam_400 = 1208;
        @ColorRes
        public static final int base_seafoam_50 = 1209;
        @ColorRes
        public static final int base_seafoam_500 = 1210;
        @ColorRes
        public static final int base_seafoam_600 = 1211;
        @ColorRes
        public static final int base_seafoam_700 = 1212;
        @ColorRes
        public static final int base_seafoam_800 = 1213;
        @ColorRes
        public static final int base_seafoam_900 = 1214;
        @ColorRes
        public static final int base_sky_50 = 1215;
        @ColorRes
        public static final int base_sky_500 = 1216;
        @ColorRes
        public static final int base_tangerine_50 = 1217;
        @ColorRes
        public static final int base_tangerine_500 = 1218;
        @ColorRes
        public static final int base_white = 1219;
        @ColorRes
        public static final int base_yellow_100 = 1220;
        @ColorRes
        public static final int base_yellow_200 = 1221;
        @ColorRes
        public static final int base_yellow_300 = 1222;
        @ColorRes
        public static final int base_yellow_400 = 1223;
        @ColorRes
        public static final int base_yellow_50 = 1224;
        @ColorRes
        public static final int base_yellow_500 = 1225;
        @ColorRes
        public static final int base_yellow_600 = 1226;
        @ColorRes
        public static final int base_yellow_700 = 1227;
        @ColorRes
        public static final int base_yellow_800 = 1228;
        @ColorRes
        public static final int base_yellow_900 = 1229;
        @ColorRes
        public static final int black = 1230;
        @ColorRes
        public static final int black_overlay = 1231;
        @ColorRes
        public static final int blue = 1232;
        @ColorRes
        public static final int border_default = 1233;
        @ColorRes
        public static final int border_error = 1234;
        @ColorRes
        public static final int border_highlight = 1235;
        @ColorRes
        public static final int border_success = 1236;
        @ColorRes
        public static final int border_warning = 1237;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 1238;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 1239;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 1240;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 1241;
        @ColorRes
        public static final int bright_foreground_material_dark = 1242;
        @ColorRes
        public static final int bright_foreground_material_light = 1243;
        @ColorRes
        public static final int button_material_dark = 1244;
        @ColorRes
        public static final int button_material_light = 1245;
        @ColorRes
        public static final int call_notification_answer_color = 1246;
        @ColorRes
        public static final int call_notification_decline_color = 1247;
        @ColorRes
        public static final int cardview_dark_background = 1248;
        @ColorRes
        public static final int cardview_light_background = 1249;
        @ColorRes
        public static final int cardview_shadow_end_color = 1250;
        @ColorRes
        public static final int cardview_shadow_start_color = 1251;
        @ColorRes
        public static final int checkbox_themeable_attribute_color = 1252;
        @ColorRes
        public static final int color_picker_yellow = 1253;
        @ColorRes
        public static final int common_google_signin_btn_text_dark = 1254;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_default = 1255;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_disabled = 1256;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_focused = 1257;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_pressed = 1258;
        @ColorRes
        public static final int common_google_signin_btn_text_light = 1259;
        @ColorRes
        public static final int common_google_signin_btn_text_light_default = 1260;
        @ColorRes
        public static final int common_google_signin_btn_text_light_disabled = 1261;
        @ColorRes
        public static final int common_google_signin_btn_text_light_focused = 1262;
        @ColorRes
        public static final int common_google_signin_btn_text_light_pressed = 1263;
        @ColorRes
        public static final int common_google_signin_btn_tint = 1264;
        @ColorRes
        public static final int confirm = 1265;
        @ColorRes
        public static final int create_int_background_blue = 1266;
        @ColorRes
        public static final int dark = 1267;
        @ColorRes
        public static final int dark_gray = 1268;
        @ColorRes
        public static final int dashboard_border = 1269;
        @ColorRes
        public static final int dashboard_description_text = 1270;
        @ColorRes
        public static final int dashboard_offline_border = 1271;
        @ColorRes
        public static final int dashboard_offline_cloud_icon = 1272;
        @ColorRes
        public static final int dashboard_offline_overlay = 1273;
        @ColorRes
        public static final int dashboard_recycler_view_background = 1274;
        /**
         * Uppercase letters sort before the underscore by character code (65 to 90 against 95).
         * That is why defaultAccentColorFour at 1275 comes before default_header_menu_color at
         * 1279, and why Four, One, Three, Two follow spelling order rather than counting order.
         */
        @ColorRes
        public static final int defaultAccentColorFour = 1275;
        @ColorRes
        public static final int defaultAccentColorOne = 1276;
        @ColorRes
        public static final int defaultAccentColorThree = 1277;
        @ColorRes
        public static final int defaultAccentColorTwo = 1278;
        @ColorRes
        public static final int default_header_menu_color = 1279;
        @ColorRes
        public static final int default_header_menu_hover_color = 1280;
        @ColorRes
        public static final int default_link_color = 1281;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 1282;
        @ColorRes
        public static final int design_box_stroke_color = 1283;
        @ColorRes
        public static final int design_dark_default_color_background = 1284;
        @ColorRes
        public static final int design_dark_default_color_error = 1285;
        @ColorRes
        public static final int design_dark_default_color_on_background = 1286;
        @ColorRes
        public static final int design_dark_default_color_on_error = 1287;
        @ColorRes
        public static final int design_dark_default_color_on_primary = 1288;
        @ColorRes
        public static final int design_dark_default_color_on_secondary = 1289;
        @ColorRes
        public static final int design_dark_default_color_on_surface = 1290;
        @ColorRes
        public static final int design_dark_default_color_primary = 1291;
        @ColorRes
        public static final int design_dark_default_color_primary_dark = 1292;
        @ColorRes
        public static final int design_dark_default_color_primary_variant = 1293;
        @ColorRes
        public static final int design_dark_default_color_secondary = 1294;
        @ColorRes
        public static final int design_dark_default_color_secondary_variant = 1295;
        @ColorRes
        public static final int design_dark_default_color_surface = 1296;
        @ColorRes
        public static final int design_default_color_background = 1297;
        @ColorRes
        public static final int design_default_color_error = 1298;
        @ColorRes
        public static final int design_default_color_on_background = 1299;
        @ColorRes
        public static final int design_default_color_on_error = 1300;
        @ColorRes
        public static final int design_default_color_on_primary = 1301;
        @ColorRes
        public static final int design_default_color_on_secondary = 1302;
        @ColorRes
        public static final int design_default_color_on_surface = 1303;
        /**
         * Last color entry, at 1304. The next value in this run would be 1305, while dimen starts
         * at 1977, so no number is shared between the two classes.
         */
        @ColorRes
        public static final int design_default_color_primary = 1304;
    }

    /**
     * Dimension constants run from 1977 to 2058, 82 entries, again consecutive and in
     * character-code order of the names.
     */
    public static final class dimen {
        @DimenRes
        public static final int multi_select_activity_barcode_button_text_size = 1977;
        @DimenRes
        public static final int multi_select_activity_drag_bar_width = 1978;
        @DimenRes
        public static final int multi_select_activity_header_height = 1979;
        @DimenRes
        public static final int multi_select_activity_recycler_view_header_height = 1980;
        @DimenRes
        public static final int multi_select_activity_recycler_view_padding_start_bottom = 1981;
        @DimenRes
        public static final int multi_select_activity_recycler_view_padding_start_end = 1982;
        @DimenRes
        public static final int multi_select_activity_search_field_margin_start_end = 1983;
        @DimenRes
        public static final int multi_select_activity_search_field_text_size = 1984;
        @DimenRes
        public static final int multi_select_fragment_no_search_results_text_view_margin_top = 1985;
        @DimenRes
        public static final int multi_select_record_view_holder_padding_start_bottom_end = 1986;
        @DimenRes
        public static final int multi_select_record_view_holder_padding_top = 1987;
        @DimenRes
        public static final int none = 1988;
        @DimenRes
        public static final int notification_action_icon_size = 1989;
        @DimenRes
        public static final int notification_action_text_size = 1990;
        @DimenRes
        public static final int notification_big_circle_margin = 1991;
        @DimenRes
        public static final int notification_content_margin_start = 1992;
        @DimenRes
        public static final int notification_large_icon_height = 1993;
        @DimenRes
        public static final int notification_large_icon_width = 1994;
        @DimenRes
        public static final int notification_main_column_padding_top = 1995;
        @DimenRes
        public static final int notification_media_narrow_margin = 1996;
        @DimenRes
        public static final int notification_right_icon_size = 1997;
        @DimenRes
        public static final int notification_right_side_padding_top = 1998;
        @DimenRes
        public static final int notification_small_icon_background_padding = 1999;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 2000;
        @DimenRes
        public static final int notification_subtext_size = 2001;
        @DimenRes
        public static final int notification_top_pad = 2002;
        @DimenRes
        public static final int notification_top_pad_large_text = 2003;
        @DimenRes
        public static final int one_dp = 2004;
        @DimenRes
        public static final int one_half_dp = 2005;
        @DimenRes
        public static final int padding_no_picture = 2006;
        @DimenRes
        public static final int preference_dropdown_padding_start = 2007;
        @DimenRes
        public static final int preference_icon_minWidth = 2008;
        @DimenRes
        public static final int preference_seekbar_padding_horizontal = 2009;
        @DimenRes
        public static final int preference_seekbar_padding_vertical = 2010;
        @DimenRes
        public static final int preference_seekbar_value_minWidth = 2011;
        @DimenRes
        public static final int sandbox_banner_label_margin_end = 2012;
        @DimenRes
        public static final int sandbox_banner_label_margin_start = 2013;
        @DimenRes
        public static final int sandbox_banner_label_margin_top_bottom = 2014;
        @DimenRes
        public static final int sandbox_banner_role_type_margin_end = 2015;
        @DimenRes
        public static final int sandbox_banner_text_size = 2016;
        @DimenRes
        public static final int search_progress_bar_size = 2017;
        @DimenRes
        public static final int shortcutTextWrapperHeight = 2018;
        @DimenRes
        public static final int shortcutTextWrapperMarginEnd = 2019;
        @DimenRes
        public static final int shortcutTextWrapperMarginTop = 2020;
        @DimenRes
        public static final int shortcutTextWrapperWidth = 2021;
        /**
         * A name that is a prefix of another sorts first, so small at 2022 comes before small_font
         * at 2023.
         */
        @DimenRes
        public static final int small = 2022;
        @DimenRes
        public static final int small_font = 2023;
        @DimenRes
        public static final int subtitle_corner_radius = 2024;
        @DimenRes
        public static final int subtitle_outline_width = 2025;
        @DimenRes
        public static final int subtitle_shadow_offset = 2026;
        @DimenRes
        public static final int subtitle_shadow_radius = 2027;
        @DimenRes
        public static final int tabletDashboardItemSizeExtraSmallHeight = 2028;
        @DimenRes
        public static final int tabletDashboardItemSizeExtraSmallWidth = 2029;
        @DimenRes
        public static final int tabletDashboardItemSizeLargeHeight = 2030;
        @DimenRes
        public static final int tabletDashboardItemSizeLargeWidth = 2031;
        @DimenRes
        public static final int tabletDashboardItemSizeMediumHeight = 2032;
        @DimenRes
        public static final int tabletDashboardItemSizeMediumWidth = 2033;
        @DimenRes
        public static final int tabletDashboardItemSizeSmallHeight = 2034;
        @DimenRes
        public static final int tabletDashboardItemSizeSmallWidth = 2035;
        @DimenRes
        public static final int tabletDashboardItemTotalWidthPlusStartEndDecoratorPadding = 2036;
        @DimenRes
        public static final int tabletDashboardViewButtonItemSizeHeight = 2037;
        @DimenRes
        public static final int tabletDashboardViewButtonItemSizeWidth = 2038;
        @DimenRes
        public static final int test_mtrl_calendar_day_cornerSize = 2039;
        @DimenRes
        public static final int tooltip_corner_radius = 2040;
        @DimenRes
        public static final int tooltip_horizontal_padding = 2041;
        @DimenRes
        public static final int tooltip_margin = 2042;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 2043;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 2044;
        @DimenRes
        public static final int tooltip_vertical_padding = 2045;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 2046;
        @DimenRes
        public static final int tooltip_y_offset_touch = 2047;
        @DimenRes
        public static final int top_action_bar_height = 2048;
        @DimenRes
        public static final int top_action_bar_padding_horizontal = 2049;
        @DimenRes
        public static final int top_action_button_padding = 2050;
        /**
         * Underscore (95) sorts before every lowercase letter (97 and up), so xl_font at 2051
         * comes before xlarge at 2052.
         */
        @DimenRes
        public static final int xl_font = 2051;
        @DimenRes
        public static final int xlarge = 2052;
        @DimenRes
        public static final int xs_font = 2053;
        @DimenRes
        public static final int xsmall = 2054;
        @DimenRes
        public static final int xvia_toast_bottom_margin = 2055;
        @DimenRes
        public static final int xvia_toast_text_size = 2056;
        @DimenRes
        public static final int xxlarge = 2057;
        /**
         * Last dimension entry, at 2058. Because every field here is a compile-time constant, it
         * can serve as a switch case label or an annotation argument. If two fields in one class
         * ever held the same value, they could not both be case labels in one switch.
         */
        @DimenRes
        public static final int zero_dp = 2058;
    }
}
