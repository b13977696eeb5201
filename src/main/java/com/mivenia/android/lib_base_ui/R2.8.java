package com.mivenia.android.lib_base_ui;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * R2 mirrors the R class layout (nested classes named attr, bool, color) but every field is a
 * static final int initialized with a literal. That makes each one a compile-time constant, so it
 * can appear where Java demands constants, such as annotation arguments and switch case labels.
 * Keep every value a literal; an expression computed at run time would break those uses.
 */
public final class R2 {

    public static final class attr {

        /**
         * Every value in this class equals the previous one plus 1. A new name placed in the
         * middle needs a value that collides with nothing else in R2, including the bool and color
         * ranges.
         */
        @AttrRes
        public static final int action = 45;

        @AttrRes
        public static final int actionBarDivider = 46;

        @AttrRes
        public static final int actionBarItemBackground = 47;

        @AttrRes
        public static final int actionBarPopupTheme = 48;

        @AttrRes
        public static final int actionBarSize = 49;

        @AttrRes
        public static final int actionBarSplitStyle = 50;

        @AttrRes
        public static final int actionBarStyle = 51;

        @AttrRes
        public static final int actionBarTabBarStyle = 52;

        @AttrRes
        public static final int actionBarTabStyle = 53;

        @AttrRes
        public static final int actionBarTabTextStyle = 54;

        @AttrRes
        public static final int actionBarTheme = 55;

        @AttrRes
        public static final int actionBarWidgetTheme = 56;

        @AttrRes
        public static final int actionButtonStyle = 57;

        @AttrRes
        public static final int actionDropDownStyle = 58;

        @AttrRes
        public static final int actionLayout = 59;

        @AttrRes
        public static final int actionMenuTextAppearance = 60;
    }


    public static final class bool {

        @BoolRes
        public static final int abc_action_bar_embed_tabs = 1056;

        @BoolRes
        public static final int abc_allow_stacked_button_bar = 1057;

        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 1058;

        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 1059;

        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1060;

        @BoolRes
        public static final int config_materialPreferenceIconSpaceReserved = 1061;

        /**
         * Names are compared as strings, not by the numbers inside them. isIn1024TabletBucket
         * (1062) therefore comes before isIn672TabletBucket (1063) and isIn860TabletBucket (1064),
         * because the character '1' sorts before '6' and '8'.
         */
        @BoolRes
        public static final int isIn1024TabletBucket = 1062;

        @BoolRes
        public static final int isIn672TabletBucket = 1063;

        @BoolRes
        public static final int isIn860TabletBucket = 1064;

        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 1065;

        /**
         * use_activity and use_provider are the last two bool entries, 1066 and 1067. The color
         * range starts at 1266, so values 1068 to 1265 appear in none of the three groups here.
         */
        @BoolRes
        public static final int use_activity = 1066;

        @BoolRes
        public static final int use_provider = 1067;
    }


    public static final class color {

        @ColorRes
        public static final int dashboard_offline_overlay = 1266;

        @ColorRes
        public static final int dashboard_recycler_view_background = 1267;

        /**
         * The order follows character codes, and uppercase letters sort before '_'.
         * defaultAccentColorFour (1268) through defaultAccentColorTwo (1271) therefore come before
         * default_header_menu_color (1272): 'A' is 65 and '_' is 95.
         */
        @ColorRes
        public static final int defaultAccentColorFour = 1268;

        /**
         * Within the defaultAccentColor set the suffixes sort alphabetically as Four, One, Three,
         * Two. Their values 1268, 1269, 1270 and 1271 follow that order, not the counting order
         * the words suggest.
         */
        @ColorRes
        public static final int defaultAccentColorOne = 1269;

        @ColorRes
        public static final int defaultAccentColorThree = 1270;

        @ColorRes
        public static final int defaultAccentColorTwo = 1271;

        @ColorRes
        public static final int default_header_menu_color = 1272;

        @ColorRes
        public static final int default_header_menu_hover_color = 1273;

        @ColorRes
        public static final int default_link_color = 1274;

        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 1275;

        @ColorRes
        public static final int design_box_stroke_color = 1276;

        @ColorRes
        public static final int design_dark_default_color_background = 1277;

        @ColorRes
        public static final int design_dark_default_color_error = 1278;

        @ColorRes
        public static final int design_dark_default_color_on_background = 1279;

        @ColorRes
        public static final int design_dark_default_color_on_error = 1280;

        @ColorRes
        public static final int design_dark_default_color_on_primary = 1281;

        @ColorRes
        public static final int design_dark_default_color_on_secondary = 1282;

        @ColorRes
        public static final int design_dark_default_color_on_surface = 1283;

        @ColorRes
        public static final int design_dark_default_color_primary = 1284;

        @ColorRes
        public static final int design_dark_default_color_primary_dark = 1285;

        @ColorRes
        public static final int design_dark_default_color_primary_variant = 1286;

        @ColorRes
        public static final int design_dark_default_color_secondary = 1287;

        @ColorRes
        public static final int design_dark_default_color_secondary_variant = 1288;

        @ColorRes
        public static final int design_dark_default_color_surface = 1289;

        @ColorRes
        public static final int design_default_color_background = 1290;

        @ColorRes
        public static final int design_default_color_error = 1291;

        @ColorRes
        public static final int design_default_color_on_background = 1292;

        @ColorRes
        public static final int design_default_color_on_error = 1293;

        @ColorRes
        public static final int design_default_color_on_primary = 1294;

        @ColorRes
        public static final int design_default_color_on_secondary = 1295;

        @ColorRes
        public static final int design_default_color_on_surface = 1296;

        @ColorRes
        public static final int design_default_color_primary = 1297;

        @ColorRes
        public static final int design_default_color_primary_dark = 1298;

        @ColorRes
        public static final int design_default_color_primary_variant = 1299;

        @ColorRes
        public static final int design_default_color_secondary = 1300;

        @ColorRes
        public static final int design_default_color_secondary_variant = 1301;

        @ColorRes
        public static final int design_default_color_surface = 1302;

        @ColorRes
        public static final int design_error = 1303;

        @ColorRes
        public static final int design_fab_shadow_end_color = 1304;

        @ColorRes
        public static final int design_fab_shadow_mid_color = 1305;

        @ColorRes
        public static final int design_fab_shadow_start_color = 1306;

        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 1307;

        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 1308;

        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 1309;

        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 1310;

        @ColorRes
        public static final int design_icon_tint = 1311;

        @ColorRes
        public static final int design_snackbar_background_color = 1312;

        @ColorRes
        public static final int design_tint_password_toggle = 1313;

        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 1314;

        @ColorRes
        public static final int dim_foreground_disabled_material_light = 1315;

        @ColorRes
        public static final int dim_foreground_material_dark = 1316;

        @ColorRes
        public static final int dim_foreground_material_light = 1317;

        @ColorRes
        public static final int error_color_material_dark = 1318;

        @ColorRes
        public static final int error_color_material_light = 1319;

        @ColorRes
        public static final int foreground_material_dark = 1320;

        @ColorRes
        public static final int foreground_material_light = 1321;

        @ColorRes
        public static final int form_field_button = 1322;

        @ColorRes
        public static final int form_field_text = 1323;

        @ColorRes
        public static final int fp_hint_color = 1324;

        @ColorRes
        public static final int fp_success_color = 1325;

        @ColorRes
        public static final int fp_warning_color = 1326;

        @ColorRes
        public static final int gray = 1327;

        @ColorRes
        public static final int grid_view_header = 1328;

        @ColorRes
        public static final int highlighted_text_material_dark = 1329;

        @ColorRes
        public static final int highlighted_text_material_light = 1330;

        @ColorRes
        public static final int hint_foreground_dark = 1331;

        @ColorRes
        public static final int info = 1332;

        @ColorRes
        public static final int info_msg_background = 1333;

        @ColorRes
        public static final int lightBackgroundTextColor = 1334;

        @ColorRes
        public static final int materialAmber = 1335;

        @ColorRes
        public static final int materialAmberAccent = 1336;

        @ColorRes
        public static final int materialAmberDark = 1337;

        @ColorRes
        public static final int materialAmberLight = 1338;

        @ColorRes
        public static final int materialBlue = 1339;

        @ColorRes
        public static final int materialBlueAccent = 1340;

        @ColorRes
        public static final int materialBlueDark = 1341;

        @ColorRes
        public static final int materialBlueGrey = 1342;

        @ColorRes
        public static final int materialBlueGreyDark = 1343;

        @ColorRes
        public static final int materialBlueGreyLight = 1344;

        @ColorRes
        public static final int materialBlueLight = 1345;

        @ColorRes
        public static final int materialBrown = 1346;

        @ColorRes
        public static final int materialBrownDark = 1347;

        @ColorRes
        public static final int materialBrownLight = 1348;

        @ColorRes
        public static final int materialCyan = 1349;

        @ColorRes
        public static final int materialCyanAccent = 1350;

        @ColorRes
        public static final int materialCyanDark = 1351;

        @ColorRes
        public static final int materialCyanLight = 1352;

        @ColorRes
        public static final int materialDeepOrange = 1353;

        @ColorRes
        public static final int materialDeepOrangeAccent = 1354;

        @ColorRes
        public static final int materialDeepOrangeDark = 1355;

        @ColorRes
        public static final int materialDeepOrangeLight = 1356;

        @ColorRes
        public static final int materialDeepPurple = 1357;

        @ColorRes
        public static final int materialDeepPurpleAccent = 1358;

        @ColorRes
        public static final int materialDeepPurpleDark = 1359;

        @ColorRes
        public static final int materialDeepPurpleLight = 1360;

        @ColorRes
        public static final int materialGreen = 1361;

        @ColorRes
        public static final int materialGreenAccent = 1362;

        @ColorRes
        public static final int materialGreenDark = 1363;

        @ColorRes
        public static final int materialGreenLight = 1364;

        @ColorRes
        public static final int materialGrey = 1365;

        @ColorRes
        public static final int materialGreyDark = 1366;

        @ColorRes
        public static final int materialGreyLight = 1367;

        @ColorRes
        public static final int materialIndigo = 1368;

        @ColorRes
        public static final int materialIndigoAccent = 1369;

        @ColorRes
        public static final int materialIndigoDark = 1370;

        @ColorRes
        public static final int materialIndigoLight = 1371;

        @ColorRes
        public static final int materialLightBlue = 1372;

        @ColorRes
        public static final int materialLightBlueAccent = 1373;

        @ColorRes
        public static final int materialLightBlueDark = 1374;

        @ColorRes
        public static final int materialLightBlueLight = 1375;

        @ColorRes
        public static final int materialLightGreen = 1376;

        @ColorRes
        public static final int materialLightGreenAccent = 1377;

        @ColorRes
        public static final int materialLightGreenDark = 1378;

        @ColorRes
        public static final int materialLightGreenLight = 1379;

        @ColorRes
        public static final int materialLime = 1380;

        @ColorRes
        public static final int materialLimeAccent = 1381;

        @ColorRes
        public static final int materialLimeDark = 1382;

        @ColorRes
        public static final int materialLimeLight = 1383;

        @ColorRes
        public static final int materialOrange = 1384;

        @ColorRes
        public static final int materialOrangeAccent = 1385;

        @ColorRes
        public static final int materialOrangeDark = 1386;

        @ColorRes
        public static final int materialOrangeLight = 1387;

        @ColorRes
        public static final int materialPink = 1388;

        @ColorRes
        public static final int materialPinkAccent = 1389;

        @ColorRes
        public static final int materialPinkDark = 1390;

        @ColorRes
        public static final int materialPinkLight = 1391;

        @ColorRes
        public static final int materialPurple = 1392;

        @ColorRes
        public static final int materialPurpleAccent = 1393;

        @ColorRes
        public static final int materialPurpleDark = 1394;

        @ColorRes
        public static final int materialPurpleLight = 1395;

        @ColorRes
        public static final int materialRed = 1396;

        @ColorRes
        public static final int materialRedAccent = 1397;

        @ColorRes
        public static final int materialRedDark = 1398;

        @ColorRes
        public static final int materialRedLight = 1399;

        @ColorRes
        public static final int materialTeal = 1400;

        @ColorRes
        public static final int materialTealAccent = 1401;

        @ColorRes
        public static final int materialTealDark = 1402;

        @ColorRes
        public static final int materialTealLight = 1403;

        @ColorRes
        public static final int materialWhiteDark = 1404;

        @ColorRes
        public static final int materialYellow = 1405;

        @ColorRes
        public static final int materialYellowAccent = 1406;

        @ColorRes
        public static final int materialYellowDark = 1407;

        /**
         * materialYellowLight (1408) is the last camel-case material entry. It is followed
         * directly by material_blue_grey_800 (1409), because every uppercase letter sorts before
         * '_'.
         */
        @ColorRes
        public static final int materialYellowLight = 1408;

        @ColorRes
        public static final int material_blue_grey_800 = 1409;

        @ColorRes
        public static final int material_blue_grey_900 = 1410;

        @ColorRes
        public static final int material_blue_grey_950 = 1411;

        @ColorRes
        public static final int material_deep_teal_200 = 1412;

        @ColorRes
        public static final int material_deep_teal_500 = 1413;

        @ColorRes
        public static final int material_grey_100 = 1414;

        @ColorRes
        public static final int material_grey_300 = 1415;

        /**
         * Numeric suffixes sort as text here too. material_grey_50 (1416) falls between
         * material_grey_300 (1415) and material_grey_600 (1417), since '5' sorts after '3' and
         * before '6'. Code that walks these values in order gets that text order, not numeric
         * shade order.
         */
        @ColorRes
        public static final int material_grey_50 = 1416;

        @ColorRes
        public static final int material_grey_600 = 1417;

        @ColorRes
        public static final int material_grey_800 = 1418;

        @ColorRes
        public static final int material_grey_850 = 1419;

        @ColorRes
        public static final int material_grey_900 = 1420;

        @ColorRes
        public static final int material_on_background_disabled = 1421;

        @ColorRes
        public static final int material_on_background_emphasis_high_type = 1422;

        @ColorRes
        public static final int material_on_background_emphasis_medium = 1423;

        @ColorRes
        public static final int material_on_primary_disabled = 1424;

        @ColorRes
        public static final int material_on_primary_emphasis_high_type = 1425;

        @ColorRes
        public static final int material_on_primary_emphasis_medium = 1426;

        @ColorRes
        public static final int material_on_surface_disabled = 1427;

        @ColorRes
        public static final int material_on_surface_emphasis_high_type = 1428;

        @ColorRes
        public static final int material_on_surface_emphasis_medium = 1429;

        @ColorRes
        public static final int material_on_surface_stroke = 1430;

        @ColorRes
        public static final int material_slider_active_tick_marks_color = 1431;

        @ColorRes
        public static final int material_slider_active_track_color = 1432;

        @ColorRes
        public static final int material_slider_halo_color = 1433;

        @ColorRes
        public static final int material_slider_inactive_tick_marks_color = 1434;

        @ColorRes
        public static final int material_slider_inactive_track_color = 1435;

        @ColorRes
        public static final int material_slider_thumb_color = 1436;

        @ColorRes
        public static final int mtrl_bottom_nav_colored_item_tint = 1437;

        @ColorRes
        public static final int mtrl_bottom_nav_colored_ripple_color = 1438;

        @ColorRes
        public static final int mtrl_bottom_nav_item_tint = 1439;

        @ColorRes
        public static final int mtrl_bottom_nav_ripple_color = 1440;

        @ColorRes
        public static final int mtrl_btn_bg_color_disabled = 1441;

        @ColorRes
        public static final int mtrl_btn_bg_color_selector = 1442;

        @ColorRes
        public static final int mtrl_btn_ripple_color = 1443;

        @ColorRes
        public static final int mtrl_btn_stroke_color_selector = 1444;

        @ColorRes
        public static final int mtrl_btn_text_btn_bg_color_selector = 1445;

        @ColorRes
        public static final int mtrl_btn_text_btn_ripple_color = 1446;

        @ColorRes
        public static final int mtrl_btn_text_color_disabled = 1447;

        @ColorRes
        public static final int mtrl_btn_text_color_selector = 1448;

        @ColorRes
        public static final int mtrl_btn_transparent_bg_color = 1449;

        @ColorRes
        public static final int mtrl_calendar_item_stroke_color = 1450;

        @ColorRes
        public static final int mtrl_calendar_selected_range = 1451;

        @ColorRes
        public static final int mtrl_card_view_foreground = 1452;

        @ColorRes
        public static final int mtrl_card_view_ripple = 1453;

        @ColorRes
        public static final int mtrl_chip_background_color = 1454;

        @ColorRes
        public static final int mtrl_chip_close_icon_tint = 1455;

        @ColorRes
        public static final int mtrl_chip_ripple_color = 1456;

        @ColorRes
        public static final int mtrl_chip_surface_color = 1457;

        @ColorRes
        public static final int mtrl_chip_text_color = 1458;

        @ColorRes
        public static final int mtrl_choice_chip_background_color = 1459;

        @ColorRes
        public static final int mtrl_choice_chip_ripple_color = 1460;

        @ColorRes
        public static final int mtrl_choice_chip_text_color = 1461;

        @ColorRes
        public static final int mtrl_error = 1462;

        @ColorRes
        public static final int mtrl_fab_bg_color_selector = 1463;

        @ColorRes
        public static final int mtrl_fab_icon_text_color_selector = 1464;

        @ColorRes
        public static final int mtrl_fab_ripple_color = 1465;

        @ColorRes
        public static final int mtrl_filled_background_color = 1466;

        @ColorRes
        public static final int mtrl_filled_icon_tint = 1467;

        @ColorRes
        public static final int mtrl_filled_stroke_color = 1468;

        @ColorRes
        public static final int mtrl_indicator_text_color = 1469;

        @ColorRes
        public static final int mtrl_navigation_item_background_color = 1470;

        @ColorRes
        public static final int mtrl_navigation_item_icon_tint = 1471;

        @ColorRes
        public static final int mtrl_navigation_item_text_color = 1472;

        @ColorRes
        public static final int mtrl_on_primary_text_btn_text_color_selector = 1473;

        @ColorRes
        public static final int mtrl_outlined_icon_tint = 1474;

        @ColorRes
        public static final int mtrl_outlined_stroke_color = 1475;

        @ColorRes
        public static final int mtrl_popupmenu_overlay_color = 1476;

        @ColorRes
        public static final int mtrl_scrim_color = 1477;

        @ColorRes
        public static final int mtrl_tabs_colored_ripple_color = 1478;

        @ColorRes
        public static final int mtrl_tabs_icon_color_selector = 1479;

        @ColorRes
        public static final int mtrl_tabs_icon_color_selector_colored = 1480;

        @ColorRes
        public static final int mtrl_tabs_legacy_text_color_selector = 1481;

        @ColorRes
        public static final int mtrl_tabs_ripple_color = 1482;

        @ColorRes
        public static final int mtrl_text_btn_text_color_selector = 1483;

        @ColorRes
        public static final int mtrl_textinput_default_box_stroke_color = 1484;

        @ColorRes
        public static final int mtrl_textinput_disabled_color = 1485;

        @ColorRes
        public static final int mtrl_textinput_filled_box_default_background_color = 1486;

        @ColorRes
        public static final int mtrl_textinput_focused_box_stroke_color = 1487;

        @ColorRes
        public static final int mtrl_textinput_hovered_box_stroke_color = 1488;

        @ColorRes
        public static final int non_severe_error_msg_background = 1489;

        @ColorRes
        public static final int notification_action_color_filter = 1490;

        @ColorRes
        public static final int notification_icon_bg_color = 1491;

        @ColorRes
        public static final int notification_material_background_media_default_color = 1492;

        @ColorRes
        public static final int offline_shortcut_gray = 1493;

        @ColorRes
        public static final int preference_fallback_accent_color = 1494;

        @ColorRes
        public static final int primary_dark_material_dark = 1495;

        @ColorRes
        public static final int primary_dark_material_light = 1496;

        @ColorRes
        public static final int primary_material_dark = 1497;

        @ColorRes
        public static final int primary_material_light = 1498;

        @ColorRes
        public static final int primary_text_default_material_dark = 1499;

        @ColorRes
        public static final int primary_text_default_material_light = 1500;

        @ColorRes
        public static final int primary_text_disabled_material_dark = 1501;

        @ColorRes
        public static final int primary_text_disabled_material_light = 1502;

        @ColorRes
        public static final int radiobutton_themeable_attribute_color = 1503;

        @ColorRes
        public static final int reticle_ripple = 1504;

        @ColorRes
        public static final int ripple_material_dark = 1505;

        @ColorRes
        public static final int ripple_material_light = 1506;

        @ColorRes
        public static final int secondary_text_default_material_dark = 1507;

        @ColorRes
        public static final int secondary_text_default_material_light = 1508;

        @ColorRes
        public static final int secondary_text_disabled_material_dark = 1509;

        @ColorRes
        public static final int secondary_text_disabled_material_light = 1510;

        @ColorRes
        public static final int severe_error_msg_background = 1511;

        @ColorRes
        public static final int shadow_end = 1512;

        @ColorRes
        public static final int sign_int_background_gray = 1513;

        @ColorRes
        public static final int skeleton_mask = 1514;

        @ColorRes
        public static final int skeleton_shimmer = 1515;

        @ColorRes
        public static final int soothing_gray = 1516;

        @ColorRes
        public static final int success_msg_background = 1517;

        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 1518;

        @ColorRes
        public static final int switch_thumb_disabled_material_light = 1519;

        @ColorRes
        public static final int switch_thumb_material_dark = 1520;

        @ColorRes
        public static final int switch_thumb_material_light = 1521;

        @ColorRes
        public static final int switch_thumb_normal_material_dark = 1522;

        @ColorRes
        public static final int switch_thumb_normal_material_light = 1523;

        @ColorRes
        public static final int test_mtrl_calendar_day = 1524;

        @ColorRes
        public static final int test_mtrl_calendar_day_selected = 1525;

        @ColorRes
        public static final int text_action = 1526;

        @ColorRes
        public static final int text_default = 1527;

        @ColorRes
        public static final int text_disabled = 1528;

        @ColorRes
        public static final int text_error = 1529;

        @ColorRes
        public static final int text_onaction = 1530;

        @ColorRes
        public static final int text_secondary = 1531;

        @ColorRes
        public static final int text_success = 1532;

        @ColorRes
        public static final int text_warning = 1533;

        @ColorRes
        public static final int tooltip_background_dark = 1534;

        @ColorRes
        public static final int tooltip_background_light = 1535;

        @ColorRes
        public static final int transparent = 1536;

        @ColorRes
        public static final int true_black = 1537;

        @ColorRes
        public static final int true_white = 1538;

        @ColorRes
        public static final int view_header = 1539;

        @ColorRes
        public static final int white = 1540;

        /**
         * In xv__accent the double underscore takes part in the ordering. '_' (95) sorts before
         * 'i' (105), so all xv__ entries (1541 to 1552) come before xvia_toast_card_background
         * (1553).
         */
        @ColorRes
        public static final int xv__accent = 1541;

        /**
         * Each *_reference name sits directly after its base name, one value higher: xv__accent
         * 1541 and xv__accent_reference 1542, xv__menu_foreground 1544 and its reference 1545. The
         * pairing comes only from the name order; nothing in this class links the two values.
         */
        @ColorRes
        public static final int xv__accent_reference = 1542;

        @ColorRes
        public static final int xv__dialog_header_text = 1543;

        @ColorRes
        public static final int xv__menu_foreground = 1544;

        @ColorRes
        public static final int xv__menu_foreground_reference = 1545;

        @ColorRes
        public static final int xv__menu_inactive = 1546;

        @ColorRes
        public static final int xv__menu_inactive_reference = 1547;

        @ColorRes
        public static final int xv__primary = 1548;

        @ColorRes
        public static final int xv__primary_header_dialog = 1549;

        @ColorRes
        public static final int xv__primary_reference = 1550;

        @ColorRes
        public static final int xv__tab_indicator = 1551;

        @ColorRes
        public static final int xv__tab_indicator_reference = 1552;

        /**
         * xvia_toast_card_background holds the highest value in R2, 1553. A color added after it
         * would take 1554, which is still clear of the attr and bool ranges.
         */
        @ColorRes
        public static final int xvia_toast_card_background = 1553;
    }

}
