package com.mivenia.android.lib_base_ui;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

/** @noinspection ALL*/
public final class R2 {

  /**
   * Color ids run without gaps from 1068 to 1265: 1265 - 1068 + 1 = 198 fields, one id per field.
   * Ids rise in the plain character order of the field names. No color value is reused by a dimen
   * below, so a number from this class maps back to exactly one name.
   */
  public static final class color {

    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark = 1068;

    @ColorRes
    public static final int abc_background_cache_hint_selector_material_light = 1069;

    @ColorRes
    public static final int abc_btn_colored_borderless_text_material = 1070;

    @ColorRes
    public static final int abc_btn_colored_text_material = 1071;

    @ColorRes
    public static final int abc_color_highlight_material = 1072;

    @ColorRes
    public static final int abc_hint_foreground_material_dark = 1073;

    @ColorRes
    public static final int abc_hint_foreground_material_light = 1074;

    @ColorRes
    public static final int abc_input_method_navigation_guard = 1075;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark = 1076;

    @ColorRes
    public static final int abc_primary_text_disable_only_material_light = 1077;

    @ColorRes
    public static final int abc_primary_text_material_dark = 1078;

    @ColorRes
    public static final int abc_primary_text_material_light = 1079;

    @ColorRes
    public static final int abc_search_url_text = 1080;

    @ColorRes
    public static final int abc_search_url_text_normal = 1081;

    @ColorRes
    public static final int abc_search_url_text_pressed = 1082;

    @ColorRes
    public static final int abc_search_url_text_selected = 1083;

    @ColorRes
    public static final int abc_secondary_text_material_dark = 1084;

    @ColorRes
    public static final int abc_secondary_text_material_light = 1085;

    @ColorRes
    public static final int abc_tint_btn_checkable = 1086;

    @ColorRes
    public static final int abc_tint_default = 1087;

    @ColorRes
    public static final int abc_tint_edittext = 1088;

    @ColorRes
    public static final int abc_tint_seek_thumb = 1089;

    @ColorRes
    public static final int abc_tint_spinner = 1090;

    @ColorRes
    public static final int abc_tint_switch_thumb = 1091;

    @ColorRes
    public static final int abc_tint_switch_track = 1092;

    @ColorRes
    public static final int accent_material_dark = 1093;

    @ColorRes
    public static final int accent_material_light = 1094;

    @ColorRes
    public static final int action = 1095;

    @ColorRes
    public static final int action_active = 1096;

    @ColorRes
    public static final int action_default = 1097;

    @ColorRes
    public static final int action_hover = 1098;

    @ColorRes
    public static final int activity_maintenance_text_color = 1099;

    @ColorRes
    public static final int alert = 1100;

    @ColorRes
    public static final int androidx_core_ripple_material_light = 1101;

    @ColorRes
    public static final int androidx_core_secondary_text_default_material_light = 1102;

    @ColorRes
    public static final int background_action = 1103;

    @ColorRes
    public static final int background_brand = 1104;

    @ColorRes
    public static final int background_disabled = 1105;

    @ColorRes
    public static final int background_error = 1106;

    @ColorRes
    public static final int background_floating_material_dark = 1107;

    @ColorRes
    public static final int background_floating_material_light = 1108;

    @ColorRes
    public static final int background_material_dark = 1109;

    @ColorRes
    public static final int background_material_light = 1110;

    @ColorRes
    public static final int background_primary = 1111;

    @ColorRes
    public static final int background_secondary = 1112;

    @ColorRes
    public static final int background_success = 1113;

    @ColorRes
    public static final int background_warning = 1114;

    @ColorRes
    public static final int bar = 1115;

    @ColorRes
    public static final int barcode_reticle_background = 1116;

    @ColorRes
    public static final int barcode_reticle_stroke = 1117;

    /**
     * Within a color family, the shade suffix sorts as text, not as a number. So base_aqua_50
     * (1118) comes before base_aqua_500 (1119) only because "50" is a prefix of "500".
     */
    @ColorRes
    public static final int base_aqua_50 = 1118;

    @ColorRes
    public static final int base_aqua_500 = 1119;

    @ColorRes
    public static final int base_banana_50 = 1120;

    @ColorRes
    public static final int base_banana_500 = 1121;

    @ColorRes
    public static final int base_blue_100 = 1122;

    @ColorRes
    public static final int base_blue_200 = 1123;

    @ColorRes
    public static final int base_blue_400 = 1124;

    /**
     * Here the text ordering puts base_blue_50 (1125) after base_blue_400 (1124), since "5" sorts
     * after "4". A maintainer expecting numeric order would look for it right after base_blue_1xx
     * and not find it there.
     */
    @ColorRes
    public static final int base_blue_50 = 1125;

    @ColorRes
    public static final int base_blue_500 = 1126;

    @ColorRes
    public static final int base_blue_600 = 1127;

    @ColorRes
    public static final int base_blue_700 = 1128;

    @ColorRes
    public static final int base_blue_800 = 1129;

    @ColorRes
    public static final int base_blue_900 = 1130;

    @ColorRes
    public static final int base_blueberry_50 = 1131;

    @ColorRes
    public static final int base_blueberry_500 = 1132;

    @ColorRes
    public static final int base_evergreen_100 = 1133;

    @ColorRes
    public static final int base_evergreen_200 = 1134;

    @ColorRes
    public static final int base_evergreen_300 = 1135;

    @ColorRes
    public static final int base_evergreen_400 = 1136;

    @ColorRes
    public static final int base_evergreen_50 = 1137;

    @ColorRes
    public static final int base_evergreen_500 = 1138;

    @ColorRes
    public static final int base_evergreen_600 = 1139;

    @ColorRes
    public static final int base_evergreen_700 = 1140;

    @ColorRes
    public static final int base_evergreen_800 = 1141;

    @ColorRes
    public static final int base_evergreen_900 = 1142;

    @ColorRes
    public static final int base_grape_50 = 1143;

    @ColorRes
    public static final int base_grape_500 = 1144;

    /**
     * base_gray_10 (1145) sorts before base_gray_100 (1146) for the same reason: "10" is a prefix
     * of "100".
     */
    @ColorRes
    public static final int base_gray_10 = 1145;

    @ColorRes
    public static final int base_gray_100 = 1146;

    @ColorRes
    public static final int base_gray_200 = 1147;

    @ColorRes
    public static final int base_gray_300 = 1148;

    @ColorRes
    public static final int base_gray_400 = 1149;

    @ColorRes
    public static final int base_gray_50 = 1150;

    @ColorRes
    public static final int base_gray_500 = 1151;

    @ColorRes
    public static final int base_gray_600 = 1152;

    @ColorRes
    public static final int base_gray_700 = 1153;

    @ColorRes
    public static final int base_gray_800 = 1154;

    @ColorRes
    public static final int base_gray_900 = 1155;

    @ColorRes
    public static final int base_green_100 = 1156;

    @ColorRes
    public static final int base_green_200 = 1157;

    @ColorRes
    public static final int base_green_300 = 1158;

    @ColorRes
    public static final int base_green_400 = 1159;

    @ColorRes
    public static final int base_green_50 = 1160;

    @ColorRes
    public static final int base_green_500 = 1161;

    @ColorRes
    public static final int base_green_600 = 1162;

    @ColorRes
    public static final int base_green_700 = 1163;

    @ColorRes
    public static final int base_green_800 = 1164;

    @ColorRes
    public static final int base_green_900 = 1165;

    @ColorRes
    public static final int base_lightblue_100 = 1166;

    @ColorRes
    public static final int base_lightblue_200 = 1167;

    @ColorRes
    public static final int base_lightblue_300 = 1168;

    @ColorRes
    public static final int base_lightblue_400 = 1169;

    @ColorRes
    public static final int base_lightblue_50 = 1170;

    @ColorRes
    public static final int base_lightblue_500 = 1171;

    @ColorRes
    public static final int base_lightblue_600 = 1172;

    @ColorRes
    public static final int base_lightblue_700 = 1173;

    @ColorRes
    public static final int base_lightblue_800 = 1174;

    @ColorRes
    public static final int base_lightblue_900 = 1175;

    @ColorRes
    public static final int base_lime_50 = 1176;

    @ColorRes
    public static final int base_lime_500 = 1177;

    @ColorRes
    public static final int base_pink_50 = 1178;

    @ColorRes
    public static final int base_pink_500 = 1179;

    @ColorRes
    public static final int base_purple_100 = 1180;

    @ColorRes
    public static final int base_purple_200 = 1181;

    @ColorRes
    public static final int base_purple_300 = 1182;

    @ColorRes
    public static final int base_purple_400 = 1183;

    @ColorRes
    public static final int base_purple_50 = 1184;

    @ColorRes
    public static final int base_purple_500 = 1185;

    @ColorRes
    public static final int base_purple_600 = 1186;

    @ColorRes
    public static final int base_purple_700 = 1187;

    @ColorRes
    public static final int base_purple_800 = 1188;

    @ColorRes
    public static final int base_purple_900 = 1189;

    @ColorRes
    public static final int base_raspberry_50 = 1190;

    @ColorRes
    public static final int base_raspberry_500 = 1191;

    @ColorRes
    public static final int base_red_100 = 1192;

    @ColorRes
    public static final int base_red_200 = 1193;

    @ColorRes
    public static final int base_red_300 = 1194;

    @ColorRes
    public static final int base_red_400 = 1195;

    @ColorRes
    public static final int base_red_50 = 1196;

    @ColorRes
    public static final int base_red_500 = 1197;

    @ColorRes
    public static final int base_red_600 = 1198;

    @ColorRes
    public static final int base_red_700 = 1199;

    @ColorRes
    public static final int base_red_800 = 1200;

    @ColorRes
    public static final int base_red_900 = 1201;

    @ColorRes
    public static final int base_seafoam_100 = 1202;

    @ColorRes
    public static final int base_seafoam_200 = 1203;

    @ColorRes
    public static final int base_seafoam_300 = 1204;

    @ColorRes
    public static final int base_seafoam_400 = 1205;

    @ColorRes
    public static final int base_seafoam_50 = 1206;

    @ColorRes
    public static final int base_seafoam_500 = 1207;

    @ColorRes
    public static final int base_seafoam_600 = 1208;

    @ColorRes
    public static final int base_seafoam_700 = 1209;

    @ColorRes
    public static final int base_seafoam_800 = 1210;

    @ColorRes
    public static final int base_seafoam_900 = 1211;

    @ColorRes
    public static final int base_sky_50 = 1212;

    @ColorRes
    public static final int base_sky_500 = 1213;

    @ColorRes
    public static final int base_tangerine_50 = 1214;

    @ColorRes
    public static final int base_tangerine_500 = 1215;

    @ColorRes
    public static final int base_white = 1216;

    @ColorRes
    public static final int base_yellow_100 = 1217;

    @ColorRes
    public static final int base_yellow_200 = 1218;

    @ColorRes
    public static final int base_yellow_300 = 1219;

    @ColorRes
    public static final int base_yellow_400 = 1220;

    @ColorRes
    public static final int base_yellow_50 = 1221;

    @ColorRes
    public static final int base_yellow_500 = 1222;

    @ColorRes
    public static final int base_yellow_600 = 1223;

    @ColorRes
    public static final int base_yellow_700 = 1224;

    @ColorRes
    public static final int base_yellow_800 = 1225;

    @ColorRes
    public static final int base_yellow_900 = 1226;

    /**
     * Unprefixed names such as black and blue sit between base_yellow_900 (1226) and
     * border_default (1229). This is purely because "bl" sorts after "ba" and before "bo".
     */
    @ColorRes
    public static final int black = 1227;

    @ColorRes
    public static final int blue = 1228;

    @ColorRes
    public static final int border_default = 1229;

    @ColorRes
    public static final int border_error = 1230;

    @ColorRes
    public static final int border_highlight = 1231;

    @ColorRes
    public static final int border_success = 1232;

    @ColorRes
    public static final int border_warning = 1233;

    @ColorRes
    public static final int bright_foreground_disabled_material_dark = 1234;

    @ColorRes
    public static final int bright_foreground_disabled_material_light = 1235;

    @ColorRes
    public static final int bright_foreground_inverse_material_dark = 1236;

    @ColorRes
    public static final int bright_foreground_inverse_material_light = 1237;

    @ColorRes
    public static final int bright_foreground_material_dark = 1238;

    @ColorRes
    public static final int bright_foreground_material_light = 1239;

    @ColorRes
    public static final int button_material_dark = 1240;

    @ColorRes
    public static final int button_material_light = 1241;

    @ColorRes
    public static final int cardview_dark_background = 1242;

    @ColorRes
    public static final int cardview_light_background = 1243;

    @ColorRes
    public static final int cardview_shadow_end_color = 1244;

    @ColorRes
    public static final int cardview_shadow_start_color = 1245;

    @ColorRes
    public static final int checkbox_themeable_attribute_color = 1246;

    /**
     * The ten common_google_signin_btn_text_* ids (1247 to 1256) and the _tint id (1257) sort by
     * their full names. So ..._text_dark (1247) precedes ..._text_dark_default (1248), as the
     * shorter name is a prefix of the longer one.
     */
    @ColorRes
    public static final int common_google_signin_btn_text_dark = 1247;

    @ColorRes
    public static final int common_google_signin_btn_text_dark_default = 1248;

    @ColorRes
    public static final int common_google_signin_btn_text_dark_disabled = 1249;

    @ColorRes
    public static final int common_google_signin_btn_text_dark_focused = 1250;

    @ColorRes
    public static final int common_google_signin_btn_text_dark_pressed = 1251;

    @ColorRes
    public static final int common_google_signin_btn_text_light = 1252;

    @ColorRes
    public static final int common_google_signin_btn_text_light_default = 1253;

    @ColorRes
    public static final int common_google_signin_btn_text_light_disabled = 1254;

    @ColorRes
    public static final int common_google_signin_btn_text_light_focused = 1255;

    @ColorRes
    public static final int common_google_signin_btn_text_light_pressed = 1256;

    @ColorRes
    public static final int common_google_signin_btn_tint = 1257;

    @ColorRes
    public static final int confirm = 1258;

    @ColorRes
    public static final int create_int_background_blue = 1259;

    @ColorRes
    public static final int dark = 1260;

    @ColorRes
    public static final int dark_gray = 1261;

    @ColorRes
    public static final int dashboard_border = 1262;

    @ColorRes
    public static final int dashboard_description_text = 1263;

    @ColorRes
    public static final int dashboard_offline_border = 1264;

    /**
     * Last color id. The next value in this file, 1884, opens the dimen block, so numbers from
     * 1266 up to 1883 are held by no field here. Adding a color name that sorts into the middle of
     * the list would shift every later color id up by one, unless the gap-free, name-ordered
     * pattern is given up.
     */
    @ColorRes
    public static final int dashboard_offline_cloud_icon = 1265;

  }

  /**
   * Dimension ids run without gaps from 1884 to 1998: 1998 - 1884 + 1 = 115 fields. They follow
   * the same name ordering as the colors, and no value overlaps the color range above.
   */
  public static final class dimen {

    @DimenRes
    public static final int mtrl_large_touch_target = 1884;

    @DimenRes
    public static final int mtrl_low_ripple_default_alpha = 1885;

    @DimenRes
    public static final int mtrl_low_ripple_focused_alpha = 1886;

    @DimenRes
    public static final int mtrl_low_ripple_hovered_alpha = 1887;

    @DimenRes
    public static final int mtrl_low_ripple_pressed_alpha = 1888;

    @DimenRes
    public static final int mtrl_min_touch_target_size = 1889;

    @DimenRes
    public static final int mtrl_navigation_elevation = 1890;

    @DimenRes
    public static final int mtrl_navigation_item_horizontal_padding = 1891;

    @DimenRes
    public static final int mtrl_navigation_item_icon_padding = 1892;

    @DimenRes
    public static final int mtrl_navigation_item_icon_size = 1893;

    @DimenRes
    public static final int mtrl_navigation_item_shape_horizontal_margin = 1894;

    @DimenRes
    public static final int mtrl_navigation_item_shape_vertical_margin = 1895;

    @DimenRes
    public static final int mtrl_shape_corner_size_large_component = 1896;

    @DimenRes
    public static final int mtrl_shape_corner_size_medium_component = 1897;

    @DimenRes
    public static final int mtrl_shape_corner_size_small_component = 1898;

    @DimenRes
    public static final int mtrl_slider_halo_radius = 1899;

    @DimenRes
    public static final int mtrl_slider_label_padding = 1900;

    @DimenRes
    public static final int mtrl_slider_label_radius = 1901;

    @DimenRes
    public static final int mtrl_slider_label_square_side = 1902;

    @DimenRes
    public static final int mtrl_slider_thumb_elevation = 1903;

    @DimenRes
    public static final int mtrl_slider_thumb_radius = 1904;

    @DimenRes
    public static final int mtrl_slider_track_height = 1905;

    @DimenRes
    public static final int mtrl_slider_track_side_padding = 1906;

    @DimenRes
    public static final int mtrl_slider_track_top = 1907;

    @DimenRes
    public static final int mtrl_slider_widget_height = 1908;

    @DimenRes
    public static final int mtrl_snackbar_action_text_color_alpha = 1909;

    @DimenRes
    public static final int mtrl_snackbar_background_corner_radius = 1910;

    @DimenRes
    public static final int mtrl_snackbar_background_overlay_color_alpha = 1911;

    @DimenRes
    public static final int mtrl_snackbar_margin = 1912;

    @DimenRes
    public static final int mtrl_switch_thumb_elevation = 1913;

    @DimenRes
    public static final int mtrl_textinput_box_bottom_offset = 1914;

    @DimenRes
    public static final int mtrl_textinput_box_corner_radius_medium = 1915;

    @DimenRes
    public static final int mtrl_textinput_box_corner_radius_small = 1916;

    @DimenRes
    public static final int mtrl_textinput_box_label_cutout_padding = 1917;

    @DimenRes
    public static final int mtrl_textinput_box_padding_end = 1918;

    @DimenRes
    public static final int mtrl_textinput_box_stroke_width_default = 1919;

    @DimenRes
    public static final int mtrl_textinput_box_stroke_width_focused = 1920;

    @DimenRes
    public static final int mtrl_textinput_counter_margin_start = 1921;

    @DimenRes
    public static final int mtrl_textinput_end_icon_margin_start = 1922;

    @DimenRes
    public static final int mtrl_textinput_outline_box_expanded_padding = 1923;

    @DimenRes
    public static final int mtrl_textinput_start_icon_margin_end = 1924;

    @DimenRes
    public static final int mtrl_toolbar_default_height = 1925;

    @DimenRes
    public static final int mtrl_tooltip_arrowSize = 1926;

    @DimenRes
    public static final int mtrl_tooltip_cornerSize = 1927;

    @DimenRes
    public static final int mtrl_tooltip_minHeight = 1928;

    @DimenRes
    public static final int mtrl_tooltip_minWidth = 1929;

    @DimenRes
    public static final int mtrl_tooltip_padding = 1930;

    @DimenRes
    public static final int mtrl_transition_shared_axis_slide_distance = 1931;

    /**
     * This dimen field is named none and holds id 1932, like any other entry. The id is a resource
     * number, not an empty or zero dimension.
     */
    @DimenRes
    public static final int none = 1932;

    @DimenRes
    public static final int notification_action_icon_size = 1933;

    @DimenRes
    public static final int notification_action_text_size = 1934;

    @DimenRes
    public static final int notification_big_circle_margin = 1935;

    @DimenRes
    public static final int notification_content_margin_start = 1936;

    @DimenRes
    public static final int notification_large_icon_height = 1937;

    @DimenRes
    public static final int notification_large_icon_width = 1938;

    @DimenRes
    public static final int notification_main_column_padding_top = 1939;

    @DimenRes
    public static final int notification_media_narrow_margin = 1940;

    @DimenRes
    public static final int notification_right_icon_size = 1941;

    @DimenRes
    public static final int notification_right_side_padding_top = 1942;

    @DimenRes
    public static final int notification_small_icon_background_padding = 1943;

    @DimenRes
    public static final int notification_small_icon_size_as_large = 1944;

    @DimenRes
    public static final int notification_subtext_size = 1945;

    @DimenRes
    public static final int notification_top_pad = 1946;

    @DimenRes
    public static final int notification_top_pad_large_text = 1947;

    @DimenRes
    public static final int padding_no_picture = 1948;

    @DimenRes
    public static final int preference_dropdown_padding_start = 1949;

    @DimenRes
    public static final int preference_icon_minWidth = 1950;

    @DimenRes
    public static final int preference_seekbar_padding_horizontal = 1951;

    @DimenRes
    public static final int preference_seekbar_padding_vertical = 1952;

    @DimenRes
    public static final int preference_seekbar_value_minWidth = 1953;

    @DimenRes
    public static final int sandbox_banner_label_margin_end = 1954;

    @DimenRes
    public static final int sandbox_banner_label_margin_start = 1955;

    @DimenRes
    public static final int sandbox_banner_label_margin_top_bottom = 1956;

    @DimenRes
    public static final int sandbox_banner_role_type_margin_end = 1957;

    @DimenRes
    public static final int sandbox_banner_text_size = 1958;

    @DimenRes
    public static final int search_progress_bar_size = 1959;

    /**
     * Mixed-case names sort by character code among the snake_case ones. shortcutTextWrapperHeight
     * (1960) precedes small (1964) because 'h' < 'm'. Uppercase letters sort before lowercase
     * ones, so shortcutTextWrapperHeight (1960) also comes before shortcutTextWrapperMarginEnd
     * (1961).
     */
    @DimenRes
    public static final int shortcutTextWrapperHeight = 1960;

    @DimenRes
    public static final int shortcutTextWrapperMarginEnd = 1961;

    @DimenRes
    public static final int shortcutTextWrapperMarginTop = 1962;

    @DimenRes
    public static final int shortcutTextWrapperWidth = 1963;

    @DimenRes
    public static final int small = 1964;

    @DimenRes
    public static final int small_font = 1965;

    @DimenRes
    public static final int subtitle_corner_radius = 1966;

    @DimenRes
    public static final int subtitle_outline_width = 1967;

    @DimenRes
    public static final int subtitle_shadow_offset = 1968;

    @DimenRes
    public static final int subtitle_shadow_radius = 1969;

    /**
     * Inside the tabletDashboardItemSize* group the size word decides the order: ExtraSmall
     * (1970/1971) < Large (1972/1973) < Medium (1974/1975) < Small (1976/1977). Height precedes
     * Width in each pair. The ids therefore do not rise with physical size.
     */
    @DimenRes
    public static final int tabletDashboardItemSizeExtraSmallHeight = 1970;

    @DimenRes
    public static final int tabletDashboardItemSizeExtraSmallWidth = 1971;

    @DimenRes
    public static final int tabletDashboardItemSizeLargeHeight = 1972;

    @DimenRes
    public static final int tabletDashboardItemSizeLargeWidth = 1973;

    @DimenRes
    public static final int tabletDashboardItemSizeMediumHeight = 1974;

    @DimenRes
    public static final int tabletDashboardItemSizeMediumWidth = 1975;

    @DimenRes
    public static final int tabletDashboardItemSizeSmallHeight = 1976;

    @DimenRes
    public static final int tabletDashboardItemSizeSmallWidth = 1977;

    /**
     * tabletDashboardItemTotalWidth... (1978) follows all ItemSize* names because 'T' sorts after
     * 'S'. tabletDashboardView... (1979/1980) then follows every tabletDashboardItem* name.
     */
    @DimenRes
    public static final int tabletDashboardItemTotalWidthPlusStartEndDecoratorPadding = 1978;

    @DimenRes
    public static final int tabletDashboardViewButtonItemSizeHeight = 1979;

    @DimenRes
    public static final int tabletDashboardViewButtonItemSizeWidth = 1980;

    @DimenRes
    public static final int test_mtrl_calendar_day_cornerSize = 1981;

    @DimenRes
    public static final int tooltip_corner_radius = 1982;

    @DimenRes
    public static final int tooltip_horizontal_padding = 1983;

    @DimenRes
    public static final int tooltip_margin = 1984;

    @DimenRes
    public static final int tooltip_precise_anchor_extra_offset = 1985;

    @DimenRes
    public static final int tooltip_precise_anchor_threshold = 1986;

    @DimenRes
    public static final int tooltip_vertical_padding = 1987;

    @DimenRes
    public static final int tooltip_y_offset_non_touch = 1988;

    @DimenRes
    public static final int tooltip_y_offset_touch = 1989;

    @DimenRes
    public static final int top_action_bar_height = 1990;

    @DimenRes
    public static final int top_action_bar_padding_horizontal = 1991;

    @DimenRes
    public static final int top_action_button_padding = 1992;

    /**
     * xlarge, xsmall, xvia_toast_* and xxlarge (1993 to 1997) are ordered by their second
     * character: 'l' < 's' < 'v' < 'x'. So xxlarge comes after the xvia_ entries, not next to
     * xlarge.
     */
    @DimenRes
    public static final int xlarge = 1993;

    @DimenRes
    public static final int xsmall = 1994;

    @DimenRes
    public static final int xvia_toast_bottom_margin = 1995;

    @DimenRes
    public static final int xvia_toast_text_size = 1996;

    @DimenRes
    public static final int xxlarge = 1997;

    /**
     * Last dimen id. zero_dp holds id 1998 like any other entry, and that number is not a
     * dimension value of zero.
     */
    @DimenRes
    public static final int zero_dp = 1998;

  }

}
