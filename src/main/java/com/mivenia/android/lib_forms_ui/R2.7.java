package com.mivenia.android.lib_forms_ui;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * Every field here is static final and set from an integer literal, so each one is a compile-time
 * constant. Java copies such values into each class that reads them when that class is compiled.
 * Changing a number here therefore changes nothing for a caller until that caller is compiled
 * again. Because they are constants, they can also serve as annotation arguments and switch case
 * labels, which a field assigned at run time could not.
 */
public final class R2 {

    /**
     * Attribute entries take the numbers 48 through 77, one per name with no gaps, rising in the
     * sorted order of the names. Inserting a name in the middle breaks that pattern unless every
     * later value moves up by one.
     */
    public static final class attr {
        @AttrRes
        public static final int action = 48;
        @AttrRes
        public static final int actionBarDivider = 49;
        @AttrRes
        public static final int actionBarItemBackground = 50;
        @AttrRes
        public static final int actionBarPopupTheme = 51;
        @AttrRes
        public static final int actionBarSize = 52;
        @AttrRes
        public static final int actionBarSplitStyle = 53;
        @AttrRes
        public static final int actionBarStyle = 54;
        @AttrRes
        public static final int actionBarTabBarStyle = 55;
        @AttrRes
        public static final int actionBarTabStyle = 56;
        @AttrRes
        public static final int actionBarTabTextStyle = 57;
        @AttrRes
        public static final int actionBarTheme = 58;
        @AttrRes
        public static final int actionBarWidgetTheme = 59;
        @AttrRes
        public static final int actionButtonStyle = 60;
        @AttrRes
        public static final int actionDropDownStyle = 61;
        @AttrRes
        public static final int actionLayout = 62;
        @AttrRes
        public static final int actionMenuTextAppearance = 63;
        @AttrRes
        public static final int actionMenuTextColor = 64;
        @AttrRes
        public static final int actionModeBackground = 65;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 66;
        @AttrRes
        public static final int actionModeCloseDrawable = 67;
        @AttrRes
        public static final int actionModeCopyDrawable = 68;
        @AttrRes
        public static final int actionModeCutDrawable = 69;
        @AttrRes
        public static final int actionModeFindDrawable = 70;
        @AttrRes
        public static final int actionModePasteDrawable = 71;
        @AttrRes
        public static final int actionModePopupWindowStyle = 72;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 73;
        @AttrRes
        public static final int actionModeShareDrawable = 74;
        @AttrRes
        public static final int actionModeSplitBackground = 75;
        @AttrRes
        public static final int actionModeStyle = 76;
        /**
         * The attribute run ends at 77, well below the lowest bool value of 1059, so no attribute
         * number is reused by another group in this class.
         */
        @AttrRes
        public static final int actionModeWebSearchDrawable = 77;
    }

    /**
     * Color entries run from 1305 to 1576 with no gaps, which gives 1576 - 1305 + 1 = 272 names.
     * They are ordered by comparing names character by character, and uppercase letters sort
     * before underscore. That is why the materialAmber through materialYellowLight block comes
     * before the material_blue_grey_800 block.
     */
    public static final class color {
        @ColorRes
        public static final int design_default_color_primary_dark = 1305;
        @ColorRes
        public static final int design_default_color_primary_variant = 1306;
        @ColorRes
        public static final int design_default_color_secondary = 1307;
        @ColorRes
        public static final int design_default_color_secondary_variant = 1308;
        @ColorRes
        public static final int design_default_color_surface = 1309;
        @ColorRes
        public static final int design_error = 1310;
        @ColorRes
        public static final int design_fab_shadow_end_color = 1311;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 1312;
        @ColorRes
        public static final int design_fab_shadow_start_color = 1313;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 1314;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 1315;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 1316;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 1317;
        @ColorRes
        public static final int design_icon_tint = 1318;
        @ColorRes
        public static final int design_snackbar_background_color = 1319;
        @ColorRes
        public static final int design_tint_password_toggle = 1320;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 1321;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 1322;
        @ColorRes
        public static final int dim_foreground_material_dark = 1323;
        @ColorRes
        public static final int dim_foreground_material_light = 1324;
        @ColorRes
        public static final int error_color_material_dark = 1325;
        @ColorRes
        public static final int error_color_material_light = 1326;
        @ColorRes
        public static final int error_red = 1327;
        @ColorRes
        public static final int foreground_material_dark = 1328;
        @ColorRes
        public static final int foreground_material_light = 1329;
        @ColorRes
        public static final int form_field_button = 1330;
        @ColorRes
        public static final int form_field_hint = 1331;
        @ColorRes
        public static final int form_field_label = 1332;
        @ColorRes
        public static final int form_field_line = 1333;
        @ColorRes
        public static final int form_field_text = 1334;
        @ColorRes
        public static final int fp_hint_color = 1335;
        @ColorRes
        public static final int fp_success_color = 1336;
        @ColorRes
        public static final int fp_warning_color = 1337;
        @ColorRes
        public static final int gray = 1338;
        @ColorRes
        public static final int gray_out = 1339;
        @ColorRes
        public static final int green = 1340;
        @ColorRes
        public static final int green_overlay = 1341;
        @ColorRes
        public static final int grid_view_header = 1342;
        @ColorRes
        public static final int highlighted_text_material_dark = 1343;
        @ColorRes
        public static final int highlighted_text_material_light = 1344;
        @ColorRes
        public static final int hint_foreground_dark = 1345;
        @ColorRes
        public static final int image_field_bottom_sheet_dialog_divider_color = 1346;
        @ColorRes
        public static final int image_field_bottom_sheet_dialog_text_color = 1347;
        @ColorRes
        public static final int image_place_holder_grey = 1348;
        @ColorRes
        public static final int info = 1349;
        @ColorRes
        public static final int info_msg_background = 1350;
        @ColorRes
        public static final int lightBackgroundTextColor = 1351;
        @ColorRes
        public static final int materialAmber = 1352;
        @ColorRes
        public static final int materialAmberAccent = 1353;
        @ColorRes
        public static final int materialAmberDark = 1354;
        @ColorRes
        public static final int materialAmberLight = 1355;
        @ColorRes
        public static final int materialBlue = 1356;
        @ColorRes
        public static final int materialBlueAccent = 1357;
        @ColorRes
        public static final int materialBlueDark = 1358;
        @ColorRes
        public static final int materialBlueGrey = 1359;
        @ColorRes
        public static final int materialBlueGreyDark = 1360;
        @ColorRes
        public static final int materialBlueGreyLight = 1361;
        @ColorRes
        public static final int materialBlueLight = 1362;
        @ColorRes
        public static final int materialBrown = 1363;
        @ColorRes
        public static final int materialBrownDark = 1364;
        @ColorRes
        public static final int materialBrownLight = 1365;
        @ColorRes
        public static final int materialCyan = 1366;
        @ColorRes
        public static final int materialCyanAccent = 1367;
        @ColorRes
        public static final int materialCyanDark = 1368;
        @ColorRes
        public static final int materialCyanLight = 1369;
        @ColorRes
        public static final int materialDeepOrange = 1370;
        @ColorRes
        public static final int materialDeepOrangeAccent = 1371;
        @ColorRes
        public static final int materialDeepOrangeDark = 1372;
        @ColorRes
        public static final int materialDeepOrangeLight = 1373;
        @ColorRes
        public static final int materialDeepPurple = 1374;
        @ColorRes
        public static final int materialDeepPurpleAccent = 1375;
        @ColorRes
        public static final int materialDeepPurpleDark = 1376;
        @ColorRes
        public static final int materialDeepPurpleLight = 1377;
        @ColorRes
        public static final int materialGreen = 1378;
        @ColorRes
        public static final int materialGreenAccent = 1379;
        @ColorRes
        public static final int materialGreenDark = 1380;
        @ColorRes
        public static final int materialGreenLight = 1381;
        @ColorRes
        public static final int materialGrey = 1382;
        @ColorRes
        public static final int materialGreyDark = 1383;
        @ColorRes
        public static final int materialGreyLight = 1384;
        @ColorRes
        public static final int materialIndigo = 1385;
        @ColorRes
        public static final int materialIndigoAccent = 1386;
        @ColorRes
        public static final int materialIndigoDark = 1387;
        @ColorRes
        public static final int materialIndigoLight = 1388;
        @ColorRes
        public static final int materialLightBlue = 1389;
        @ColorRes
        public static final int materialLightBlueAccent = 1390;
        @ColorRes
        public static final int materialLightBlueDark = 1391;
        @ColorRes
        public static final int materialLightBlueLight = 1392;
        @ColorRes
        public static final int materialLightGreen = 1393;
        @ColorRes
        public static final int materialLightGreenAccent = 1394;
        @ColorRes
        public static final int materialLightGreenDark = 1395;
        @ColorRes
        public static final int materialLightGreenLight = 1396;
        @ColorRes
        public static final int materialLime = 1397;
        @ColorRes
        public static final int materialLimeAccent = 1398;
        @ColorRes
        public static final int materialLimeDark = 1399;
        @ColorRes
        public static final int materialLimeLight = 1400;
        @ColorRes
        public static final int materialOrange = 1401;
        @ColorRes
        public static final int materialOrangeAccent = 1402;
        @ColorRes
        public static final int materialOrangeDark = 1403;
        @ColorRes
        public static final int materialOrangeLight = 1404;
        @ColorRes
        public static final int materialPink = 1405;
        @ColorRes
        public static final int materialPinkAccent = 1406;
        @ColorRes
        public static final int materialPinkDark = 1407;
        @ColorRes
        public static final int materialPinkLight = 1408;
        @ColorRes
        public static final int materialPurple = 1409;
        @ColorRes
        public static final int materialPurpleAccent = 1410;
        @ColorRes
        public static final int materialPurpleDark = 1411;
        @ColorRes
        public static final int materialPurpleLight = 1412;
        @ColorRes
        public static final int materialRed = 1413;
        @ColorRes
        public static final int materialRedAccent = 1414;
        @ColorRes
        public static final int materialRedDark = 1415;
        @ColorRes
        public static final int materialRedLight = 1416;
        @ColorRes
        public static final int materialTeal = 1417;
        @ColorRes
        public static final int materialTealAccent = 1418;
        @ColorRes
        public static final int materialTealDark = 1419;
        @ColorRes
        public static final int materialTealLight = 1420;
        @ColorRes
        public static final int materialWhiteDark = 1421;
        @ColorRes
        public static final int materialYellow = 1422;
        @ColorRes
        public static final int materialYellowAccent = 1423;
        @ColorRes
        public static final int materialYellowDark = 1424;
        @ColorRes
        public static final int materialYellowLight = 1425;
        @ColorRes
        public static final int material_blue_grey_800 = 1426;
        @ColorRes
        public static final int material_blue_grey_900 = 1427;
        @ColorRes
        public static final int material_blue_grey_950 = 1428;
        @ColorRes
        public static final int material_deep_teal_200 = 1429;
        @ColorRes
        public static final int material_deep_teal_500 = 1430;
        @ColorRes
        public static final int material_grey_100 = 1431;
        @ColorRes
        public static final int material_grey_300 = 1432;
        /**
         * Names are compared as text, not as numbers, so material_grey_50 falls between
         * material_grey_300 and material_grey_600. "50" sorts after "300" because '5' comes after
         * '3'.
         */
        @ColorRes
        public static final int material_grey_50 = 1433;
        @ColorRes
        public static final int material_grey_600 = 1434;
        @ColorRes
        public static final int material_grey_800 = 1435;
        @ColorRes
        public static final int material_grey_850 = 1436;
        @ColorRes
        public static final int material_grey_900 = 1437;
        @ColorRes
        public static final int material_on_background_disabled = 1438;
        @ColorRes
        public static final int material_on_background_emphasis_high_type = 1439;
        @ColorRes
        public static final int material_on_background_emphasis_medium = 1440;
        @ColorRes
        public static final int material_on_primary_disabled = 1441;
        @ColorRes
        public static final int material_on_primary_emphasis_high_type = 1442;
        @ColorRes
        public static final int material_on_primary_emphasis_medium = 1443;
        @ColorRes
        public static final int material_on_surface_disabled = 1444;
        @ColorRes
        public static final int material_on_surface_emphasis_high_type = 1445;
        @ColorRes
        public static final int material_on_surface_emphasis_medium = 1446;
        @ColorRes
        public static final int material_on_surface_stroke = 1447;
        @ColorRes
        public static final int material_slider_active_tick_marks_color = 1448;
        @ColorRes
        public static final int material_slider_active_track_color = 1449;
        @ColorRes
        public static final int material_slider_halo_color = 1450;
        @ColorRes
        public static final int material_slider_inactive_tick_marks_color = 1451;
        @ColorRes
        public static final int material_slider_inactive_track_color = 1452;
        @ColorRes
        public static final int material_slider_thumb_color = 1453;
        @ColorRes
        public static final int mtrl_bottom_nav_colored_item_tint = 1454;
        @ColorRes
        public static final int mtrl_bottom_nav_colored_ripple_color = 1455;
        @ColorRes
        public static final int mtrl_bottom_nav_item_tint = 1456;
        @ColorRes
        public static final int mtrl_bottom_nav_ripple_color = 1457;
        @ColorRes
        public static final int mtrl_btn_bg_color_disabled = 1458;
        @ColorRes
        public static final int mtrl_btn_bg_color_selector = 1459;
        @ColorRes
        public static final int mtrl_btn_ripple_color = 1460;
        @ColorRes
        public static final int mtrl_btn_stroke_color_selector = 1461;
        @ColorRes
        public static final int mtrl_btn_text_btn_bg_color_selector = 1462;
        @ColorRes
        public static final int mtrl_btn_text_btn_ripple_color = 1463;
        @ColorRes
        public static final int mtrl_btn_text_color_disabled = 1464;
        @ColorRes
        public static final int mtrl_btn_text_color_selector = 1465;
        @ColorRes
        public static final int mtrl_btn_transparent_bg_color = 1466;
        @ColorRes
        public static final int mtrl_calendar_item_stroke_color = 1467;
        @ColorRes
        public static final int mtrl_calendar_selected_range = 1468;
        @ColorRes
        public static final int mtrl_card_view_foreground = 1469;
        @ColorRes
        public static final int mtrl_card_view_ripple = 1470;
        @ColorRes
        public static final int mtrl_chip_background_color = 1471;
        @ColorRes
        public static final int mtrl_chip_close_icon_tint = 1472;
        @ColorRes
        public static final int mtrl_chip_ripple_color = 1473;
        @ColorRes
        public static final int mtrl_chip_surface_color = 1474;
        @ColorRes
        public static final int mtrl_chip_text_color = 1475;
        @ColorRes
        public static final int mtrl_choice_chip_background_color = 1476;
        @ColorRes
        public static final int mtrl_choice_chip_ripple_color = 1477;
        @ColorRes
        public static final int mtrl_choice_chip_text_color = 1478;
        @ColorRes
        public static final int mtrl_error = 1479;
        @ColorRes
        public static final int mtrl_fab_bg_color_selector = 1480;
        @ColorRes
        public static final int mtrl_fab_icon_text_color_selector = 1481;
        @ColorRes
        public static final int mtrl_fab_ripple_color = 1482;
        @ColorRes
        public static final int mtrl_filled_background_color = 1483;
        @ColorRes
        public static final int mtrl_filled_icon_tint = 1484;
        @ColorRes
        public static final int mtrl_filled_stroke_color = 1485;
        @ColorRes
        public static final int mtrl_indicator_text_color = 1486;
        @ColorRes
        public static final int mtrl_navigation_item_background_color = 1487;
        @ColorRes
        public static final int mtrl_navigation_item_icon_tint = 1488;
        @ColorRes
        public static final int mtrl_navigation_item_text_color = 1489;
        @ColorRes
        public static final int mtrl_on_primary_text_btn_text_color_selector = 1490;
        @ColorRes
        public static final int mtrl_outlined_icon_tint = 1491;
        @ColorRes
        public static final int mtrl_outlined_stroke_color = 1492;
        @ColorRes
        public static final int mtrl_popupmenu_overlay_color = 1493;
        @ColorRes
        public static final int mtrl_scrim_color = 1494;
        @ColorRes
        public static final int mtrl_tabs_colored_ripple_color = 1495;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector = 1496;
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector_colored = 1497;
        @ColorRes
        public static final int mtrl_tabs_legacy_text_color_selector = 1498;
        @ColorRes
        public static final int mtrl_tabs_ripple_color = 1499;
        @ColorRes
        public static final int mtrl_text_btn_text_color_selector = 1500;
        @ColorRes
        public static final int mtrl_textinput_default_box_stroke_color = 1501;
        @ColorRes
        public static final int mtrl_textinput_disabled_color = 1502;
        @ColorRes
        public static final int mtrl_textinput_filled_box_default_background_color = 1503;
        @ColorRes
        public static final int mtrl_textinput_focused_box_stroke_color = 1504;
        @ColorRes
        public static final int mtrl_textinput_hovered_box_stroke_color = 1505;
        @ColorRes
        public static final int multi_select_recycler_view_header_background = 1506;
        @ColorRes
        public static final int multi_select_search_bar_background = 1507;
        @ColorRes
        public static final int non_severe_error_msg_background = 1508;
        @ColorRes
        public static final int notification_action_color_filter = 1509;
        @ColorRes
        public static final int notification_icon_bg_color = 1510;
        @ColorRes
        public static final int notification_material_background_media_default_color = 1511;
        @ColorRes
        public static final int offline_shortcut_gray = 1512;
        @ColorRes
        public static final int preference_fallback_accent_color = 1513;
        @ColorRes
        public static final int primary_dark_material_dark = 1514;
        @ColorRes
        public static final int primary_dark_material_light = 1515;
        @ColorRes
        public static final int primary_material_dark = 1516;
        @ColorRes
        public static final int primary_material_light = 1517;
        @ColorRes
        public static final int primary_text_default_material_dark = 1518;
        @ColorRes
        public static final int primary_text_default_material_light = 1519;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 1520;
        @ColorRes
        public static final int primary_text_disabled_material_light = 1521;
        @ColorRes
        public static final int radiobutton_themeable_attribute_color = 1522;
        @ColorRes
        public static final int red = 1523;
        @ColorRes
        public static final int reticle_ripple = 1524;
        @ColorRes
        public static final int ripple_material_dark = 1525;
        @ColorRes
        public static final int ripple_material_light = 1526;
        @ColorRes
        public static final int secondary_text_default_material_dark = 1527;
        @ColorRes
        public static final int secondary_text_default_material_light = 1528;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 1529;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 1530;
        @ColorRes
        public static final int severe_error_msg_background = 1531;
        @ColorRes
        public static final int shadow_end = 1532;
        @ColorRes
        public static final int sign_int_background_gray = 1533;
        @ColorRes
        public static final int skeleton_mask = 1534;
        @ColorRes
        public static final int skeleton_shimmer = 1535;
        @ColorRes
        public static final int soothing_gray = 1536;
        @ColorRes
        public static final int success_msg_background = 1537;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 1538;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 1539;
        @ColorRes
        public static final int switch_thumb_material_dark = 1540;
        @ColorRes
        public static final int switch_thumb_material_light = 1541;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 1542;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 1543;
        @ColorRes
        public static final int test_mtrl_calendar_day = 1544;
        @ColorRes
        public static final int test_mtrl_calendar_day_selected = 1545;
        @ColorRes
        public static final int text_action = 1546;
        @ColorRes
        public static final int text_default = 1547;
        @ColorRes
        public static final int text_disabled = 1548;
        @ColorRes
        public static final int text_error = 1549;
        @ColorRes
        public static final int text_onaction = 1550;
        @ColorRes
        public static final int text_secondary = 1551;
        @ColorRes
        public static final int text_success = 1552;
        @ColorRes
        public static final int text_warning = 1553;
        @ColorRes
        public static final int tooltip_background_dark = 1554;
        @ColorRes
        public static final int tooltip_background_light = 1555;
        /**
         * Colors keep the same numbering pattern after the bulk of the material and mtrl entries.
         * Here transparent is 1556, one more than tooltip_background_light.
         */
        @ColorRes
        public static final int transparent = 1556;
        @ColorRes
        public static final int true_black = 1557;
        @ColorRes
        public static final int true_white = 1558;
        @ColorRes
        public static final int view_header = 1559;
        @ColorRes
        public static final int viewfinder_border = 1560;
        @ColorRes
        public static final int viewfinder_laser = 1561;
        @ColorRes
        public static final int viewfinder_mask = 1562;
        @ColorRes
        public static final int white = 1563;
        /**
         * The xv__ names use a double underscore and sort before xvia_toast_card_background
         * because '_' comes before 'i'. So the xv__ entries take 1564 through 1575 and
         * xvia_toast_card_background takes 1576.
         */
        @ColorRes
        public static final int xv__accent = 1564;
        @ColorRes
        public static final int xv__accent_reference = 1565;
        @ColorRes
        public static final int xv__dialog_header_text = 1566;
        @ColorRes
        public static final int xv__menu_foreground = 1567;
        @ColorRes
        public static final int xv__menu_foreground_reference = 1568;
        @ColorRes
        public static final int xv__menu_inactive = 1569;
        @ColorRes
        public static final int xv__menu_inactive_reference = 1570;
        @ColorRes
        public static final int xv__primary = 1571;
        @ColorRes
        public static final int xv__primary_header_dialog = 1572;
        @ColorRes
        public static final int xv__primary_reference = 1573;
        @ColorRes
        public static final int xv__tab_indicator = 1574;
        @ColorRes
        public static final int xv__tab_indicator_reference = 1575;
        /**
         * This is the last color at 1576, which closes the run of 272 entries that started at
         * 1305. A new color sorting after this name would take 1577.
         */
        @ColorRes
        public static final int xvia_toast_card_background = 1576;
    }

    /**
     * Bool entries take 1059 through 1070, which is 12 names. This range sits between the
     * attribute range, which ends at 77, and the color range, which starts at 1305. No two groups
     * here share a number.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 1059;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 1060;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 1061;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 1062;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1063;
        @BoolRes
        public static final int config_materialPreferenceIconSpaceReserved = 1064;
        /**
         * These three names sort as text, so isIn1024TabletBucket (1065) comes before
         * isIn672TabletBucket (1066) and isIn860TabletBucket (1067). '1' comes before '6', and '6'
         * comes before '8'.
         */
        @BoolRes
        public static final int isIn1024TabletBucket = 1065;
        @BoolRes
        public static final int isIn672TabletBucket = 1066;
        @BoolRes
        public static final int isIn860TabletBucket = 1067;
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 1068;
        /**
         * use_activity and use_provider are the last two bool entries, at 1069 and 1070. They
         * differ only after "use_", and 'a' sorts before 'p'.
         */
        @BoolRes
        public static final int use_activity = 1069;
        @BoolRes
        public static final int use_provider = 1070;
    }
}
