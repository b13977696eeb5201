package com.mivenia.android.lib_forms_ui;

import androidx.annotation.StyleableRes;

/**
 * A final holder for constant ints that is never instantiated. Every field is a static final int
 * with a constant initializer, so Java treats it as a compile-time constant. That lets it appear
 * in annotation arguments and switch case labels, where R.styleable fields that are not final
 * cannot. It also means javac copies the value into each class that reads it, so changing a number
 * here has no effect on already-compiled callers until they are rebuilt.
 */
public final class R2 {
  public static final class styleable {

    @StyleableRes
    public static final int LoadingImageView_imageAspectRatioAdjust = 5911;

    @StyleableRes
    public static final int MapAttrs_ambientEnabled = 5912;

    @StyleableRes
    public static final int MapAttrs_cameraBearing = 5913;

    @StyleableRes
    public static final int MapAttrs_cameraMaxZoomPreference = 5914;

    @StyleableRes
    public static final int MapAttrs_cameraMinZoomPreference = 5915;

    @StyleableRes
    public static final int MapAttrs_cameraTargetLat = 5916;

    @StyleableRes
    public static final int MapAttrs_cameraTargetLng = 5917;

    @StyleableRes
    public static final int MapAttrs_cameraTilt = 5918;

    @StyleableRes
    public static final int MapAttrs_cameraZoom = 5919;

    @StyleableRes
    public static final int MapAttrs_latLngBoundsNorthEastLatitude = 5920;

    @StyleableRes
    public static final int MapAttrs_latLngBoundsNorthEastLongitude = 5921;

    @StyleableRes
    public static final int MapAttrs_latLngBoundsSouthWestLatitude = 5922;

    @StyleableRes
    public static final int MapAttrs_latLngBoundsSouthWestLongitude = 5923;

    @StyleableRes
    public static final int MapAttrs_liteMode = 5924;

    @StyleableRes
    public static final int MapAttrs_mapType = 5925;

    @StyleableRes
    public static final int MapAttrs_uiCompass = 5926;

    @StyleableRes
    public static final int MapAttrs_uiMapToolbar = 5927;

    @StyleableRes
    public static final int MapAttrs_uiRotateGestures = 5928;

    @StyleableRes
    public static final int MapAttrs_uiScrollGestures = 5929;

    @StyleableRes
    public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 5930;

    @StyleableRes
    public static final int MapAttrs_uiTiltGestures = 5931;

    @StyleableRes
    public static final int MapAttrs_uiZoomControls = 5932;

    @StyleableRes
    public static final int MapAttrs_uiZoomGestures = 5933;

    @StyleableRes
    public static final int MapAttrs_useViewLifecycle = 5934;

    @StyleableRes
    public static final int MapAttrs_zOrderOnTop = 5935;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetBottom = 5936;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetEnd = 5937;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetStart = 5938;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetTop = 5939;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 5940;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 5941;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 5942;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 5943;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 5944;

    /**
     * A group may hold a single entry, as this one does. Do not read the neighbouring numbers 5944
     * and 5946 as part of it.
     */
    @StyleableRes
    public static final int MaterialAutoCompleteTextView_android_inputType = 5945;

    @StyleableRes
    public static final int MaterialButton_android_background = 5946;

    @StyleableRes
    public static final int MaterialButton_android_checkable = 5947;

    @StyleableRes
    public static final int MaterialButton_android_insetBottom = 5948;

    @StyleableRes
    public static final int MaterialButton_android_insetLeft = 5949;

    @StyleableRes
    public static final int MaterialButton_android_insetRight = 5950;

    @StyleableRes
    public static final int MaterialButton_android_insetTop = 5951;

    @StyleableRes
    public static final int MaterialButton_backgroundTint = 5952;

    @StyleableRes
    public static final int MaterialButton_backgroundTintMode = 5953;

    @StyleableRes
    public static final int MaterialButton_cornerRadius = 5954;

    @StyleableRes
    public static final int MaterialButton_elevation = 5955;

    @StyleableRes
    public static final int MaterialButton_icon = 5956;

    @StyleableRes
    public static final int MaterialButton_iconGravity = 5957;

    @StyleableRes
    public static final int MaterialButton_iconPadding = 5958;

    @StyleableRes
    public static final int MaterialButton_iconSize = 5959;

    @StyleableRes
    public static final int MaterialButton_iconTint = 5960;

    @StyleableRes
    public static final int MaterialButton_iconTintMode = 5961;

    /**
     * The same attribute name under two prefixes yields two different numbers.
     * MaterialButton_rippleColor is 5962 and MaterialCardView_rippleColor is 5993, so the prefix
     * decides which constant is meant, not the part after the underscore.
     */
    @StyleableRes
    public static final int MaterialButton_rippleColor = 5962;

    @StyleableRes
    public static final int MaterialButton_shapeAppearance = 5963;

    @StyleableRes
    public static final int MaterialButton_shapeAppearanceOverlay = 5964;

    @StyleableRes
    public static final int MaterialButton_strokeColor = 5965;

    @StyleableRes
    public static final int MaterialButton_strokeWidth = 5966;

    @StyleableRes
    public static final int MaterialButtonToggleGroup_checkedButton = 5967;

    @StyleableRes
    public static final int MaterialButtonToggleGroup_selectionRequired = 5968;

    @StyleableRes
    public static final int MaterialButtonToggleGroup_singleSelection = 5969;

    @StyleableRes
    public static final int MaterialCalendar_android_windowFullscreen = 5970;

    @StyleableRes
    public static final int MaterialCalendar_dayInvalidStyle = 5971;

    @StyleableRes
    public static final int MaterialCalendar_daySelectedStyle = 5972;

    @StyleableRes
    public static final int MaterialCalendar_dayStyle = 5973;

    @StyleableRes
    public static final int MaterialCalendar_dayTodayStyle = 5974;

    @StyleableRes
    public static final int MaterialCalendar_rangeFillColor = 5975;

    @StyleableRes
    public static final int MaterialCalendar_yearSelectedStyle = 5976;

    @StyleableRes
    public static final int MaterialCalendar_yearStyle = 5977;

    @StyleableRes
    public static final int MaterialCalendar_yearTodayStyle = 5978;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetBottom = 5979;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetLeft = 5980;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetRight = 5981;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetTop = 5982;

    @StyleableRes
    public static final int MaterialCalendarItem_itemFillColor = 5983;

    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearance = 5984;

    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 5985;

    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeColor = 5986;

    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeWidth = 5987;

    @StyleableRes
    public static final int MaterialCalendarItem_itemTextColor = 5988;

    /**
     * MaterialCardView_android_checkable is 5989, MaterialButton_android_checkable is 5947 and
     * MenuItem_android_checkable is 6053. The three share one attribute name but must not be
     * swapped.
     */
    @StyleableRes
    public static final int MaterialCardView_android_checkable = 5989;

    @StyleableRes
    public static final int MaterialCardView_cardForegroundColor = 5990;

    @StyleableRes
    public static final int MaterialCardView_checkedIcon = 5991;

    @StyleableRes
    public static final int MaterialCardView_checkedIconTint = 5992;

    @StyleableRes
    public static final int MaterialCardView_rippleColor = 5993;

    @StyleableRes
    public static final int MaterialCardView_shapeAppearance = 5994;

    @StyleableRes
    public static final int MaterialCardView_shapeAppearanceOverlay = 5995;

    @StyleableRes
    public static final int MaterialCardView_state_dragged = 5996;

    @StyleableRes
    public static final int MaterialCardView_strokeColor = 5997;

    @StyleableRes
    public static final int MaterialCardView_strokeWidth = 5998;

    @StyleableRes
    public static final int MaterialCheckBox_buttonTint = 5999;

    @StyleableRes
    public static final int MaterialCheckBox_useMaterialThemeColors = 6000;

    @StyleableRes
    public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 6001;

    @StyleableRes
    public static final int MaterialComponentsTheme_bottomSheetStyle = 6002;

    @StyleableRes
    public static final int MaterialComponentsTheme_chipGroupStyle = 6003;

    @StyleableRes
    public static final int MaterialComponentsTheme_chipStandaloneStyle = 6004;

    @StyleableRes
    public static final int MaterialComponentsTheme_chipStyle = 6005;

    @StyleableRes
    public static final int MaterialComponentsTheme_colorAccent = 6006;

    @StyleableRes
    public static final int MaterialComponentsTheme_colorBackgroundFloating = 6007;

    @StyleableRes
    public static final int MaterialComponentsTheme_colorPrimary = 6008;

    @StyleableRes
    public static final int MaterialComponentsTheme_colorPrimaryDark = 6009;

    @StyleableRes
    public static final int MaterialComponentsTheme_colorSecondary = 6010;

    @StyleableRes
    public static final int MaterialComponentsTheme_editTextStyle = 6011;

    @StyleableRes
    public static final int MaterialComponentsTheme_floatingActionButtonStyle = 6012;

    @StyleableRes
    public static final int MaterialComponentsTheme_materialButtonStyle = 6013;

    @StyleableRes
    public static final int MaterialComponentsTheme_materialCardViewStyle = 6014;

    @StyleableRes
    public static final int MaterialComponentsTheme_navigationViewStyle = 6015;

    @StyleableRes
    public static final int MaterialComponentsTheme_scrimBackground = 6016;

    @StyleableRes
    public static final int MaterialComponentsTheme_snackbarButtonStyle = 6017;

    @StyleableRes
    public static final int MaterialComponentsTheme_tabStyle = 6018;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceBody1 = 6019;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceBody2 = 6020;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceButton = 6021;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceCaption = 6022;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 6023;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 6024;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 6025;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 6026;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 6027;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 6028;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceOverline = 6029;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 6030;

    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 6031;

    @StyleableRes
    public static final int MaterialComponentsTheme_textInputStyle = 6032;

    @StyleableRes
    public static final int MaterialRadioButton_buttonTint = 6033;

    @StyleableRes
    public static final int MaterialRadioButton_useMaterialThemeColors = 6034;

    @StyleableRes
    public static final int MaterialShape_shapeAppearance = 6035;

    @StyleableRes
    public static final int MaterialShape_shapeAppearanceOverlay = 6036;

    /**
     * The android_ and plain forms of one attribute are separate fields. Here
     * MaterialTextAppearance_android_lineHeight is 6037 and MaterialTextAppearance_lineHeight is
     * 6038. Reading one where the other was meant silently picks up a different constant with no
     * compile error.
     */
    @StyleableRes
    public static final int MaterialTextAppearance_android_lineHeight = 6037;

    @StyleableRes
    public static final int MaterialTextAppearance_lineHeight = 6038;

    /**
     * In this group the two lineHeight forms are not adjacent. android_lineHeight is 6039,
     * android_textAppearance sits between at 6040, and lineHeight is 6041, so position within a
     * group follows the name order shown, not pairing by attribute.
     */
    @StyleableRes
    public static final int MaterialTextView_android_lineHeight = 6039;

    @StyleableRes
    public static final int MaterialTextView_android_textAppearance = 6040;

    @StyleableRes
    public static final int MaterialTextView_lineHeight = 6041;

    @StyleableRes
    public static final int MenuGroup_android_checkableBehavior = 6042;

    @StyleableRes
    public static final int MenuGroup_android_enabled = 6043;

    @StyleableRes
    public static final int MenuGroup_android_id = 6044;

    @StyleableRes
    public static final int MenuGroup_android_menuCategory = 6045;

    @StyleableRes
    public static final int MenuGroup_android_orderInCategory = 6046;

    @StyleableRes
    public static final int MenuGroup_android_visible = 6047;

    @StyleableRes
    public static final int MenuItem_actionLayout = 6048;

    @StyleableRes
    public static final int MenuItem_actionProviderClass = 6049;

    @StyleableRes
    public static final int MenuItem_actionViewClass = 6050;

    @StyleableRes
    public static final int MenuItem_alphabeticModifiers = 6051;

    @StyleableRes
    public static final int MenuItem_android_alphabeticShortcut = 6052;

    @StyleableRes
    public static final int MenuItem_android_checkable = 6053;

    @StyleableRes
    public static final int MenuItem_android_checked = 6054;

    @StyleableRes
    public static final int MenuItem_android_enabled = 6055;

    @StyleableRes
    public static final int MenuItem_android_icon = 6056;

    @StyleableRes
    public static final int MenuItem_android_id = 6057;

    @StyleableRes
    public static final int MenuItem_android_menuCategory = 6058;

    @StyleableRes
    public static final int MenuItem_android_numericShortcut = 6059;

    @StyleableRes
    public static final int MenuItem_android_onClick = 6060;

    @StyleableRes
    public static final int MenuItem_android_orderInCategory = 6061;

    @StyleableRes
    public static final int MenuItem_android_title = 6062;

    @StyleableRes
    public static final int MenuItem_android_titleCondensed = 6063;

    @StyleableRes
    public static final int MenuItem_android_visible = 6064;

    @StyleableRes
    public static final int MenuItem_contentDescription = 6065;

    @StyleableRes
    public static final int MenuItem_iconTint = 6066;

    @StyleableRes
    public static final int MenuItem_iconTintMode = 6067;

    @StyleableRes
    public static final int MenuItem_numericModifiers = 6068;

    @StyleableRes
    public static final int MenuItem_showAsAction = 6069;

    @StyleableRes
    public static final int MenuItem_tooltipText = 6070;

    @StyleableRes
    public static final int MenuView_android_headerBackground = 6071;

    @StyleableRes
    public static final int MenuView_android_horizontalDivider = 6072;

    @StyleableRes
    public static final int MenuView_android_itemBackground = 6073;

    @StyleableRes
    public static final int MenuView_android_itemIconDisabledAlpha = 6074;

    @StyleableRes
    public static final int MenuView_android_itemTextAppearance = 6075;

    @StyleableRes
    public static final int MenuView_android_verticalDivider = 6076;

    @StyleableRes
    public static final int MenuView_android_windowAnimationStyle = 6077;

    @StyleableRes
    public static final int MenuView_preserveIconSpacing = 6078;

    @StyleableRes
    public static final int MenuView_subMenuArrow = 6079;

    @StyleableRes
    public static final int MockView_mock_diagonalsColor = 6080;

    @StyleableRes
    public static final int MockView_mock_label = 6081;

    @StyleableRes
    public static final int MockView_mock_labelBackgroundColor = 6082;

    @StyleableRes
    public static final int MockView_mock_labelColor = 6083;

    @StyleableRes
    public static final int MockView_mock_showDiagonals = 6084;

    @StyleableRes
    public static final int MockView_mock_showLabel = 6085;

    @StyleableRes
    public static final int Motion_animate_relativeTo = 6086;

    @StyleableRes
    public static final int Motion_drawPath = 6087;

    @StyleableRes
    public static final int Motion_motionPathRotate = 6088;

    @StyleableRes
    public static final int Motion_motionStagger = 6089;

    @StyleableRes
    public static final int Motion_pathMotionArc = 6090;

    @StyleableRes
    public static final int Motion_transitionEasing = 6091;

    @StyleableRes
    public static final int MotionHelper_onHide = 6092;

    @StyleableRes
    public static final int MotionHelper_onShow = 6093;

    @StyleableRes
    public static final int MotionLayout_applyMotionScene = 6094;

    @StyleableRes
    public static final int MotionLayout_currentState = 6095;

    @StyleableRes
    public static final int MotionLayout_layoutDescription = 6096;

    @StyleableRes
    public static final int MotionLayout_motionDebug = 6097;

    @StyleableRes
    public static final int MotionLayout_motionProgress = 6098;

    @StyleableRes
    public static final int MotionLayout_showPaths = 6099;

    @StyleableRes
    public static final int MotionScene_defaultDuration = 6100;

    @StyleableRes
    public static final int MotionScene_layoutDuringTransition = 6101;

    @StyleableRes
    public static final int MotionTelltales_telltales_tailColor = 6102;

    @StyleableRes
    public static final int MotionTelltales_telltales_tailScale = 6103;

    @StyleableRes
    public static final int MotionTelltales_telltales_velocityMode = 6104;

    /**
     * Same split as above. android_entries is 6105 and android_entryValues is 6106, while the
     * plain entries and entryValues follow at 6107 and 6108. Each is a distinct constant.
     */
    @StyleableRes
    public static final int MultiSelectListPreference_android_entries = 6105;

    @StyleableRes
    public static final int MultiSelectListPreference_android_entryValues = 6106;

    @StyleableRes
    public static final int MultiSelectListPreference_entries = 6107;

    @StyleableRes
    public static final int MultiSelectListPreference_entryValues = 6108;

    @StyleableRes
    public static final int NavAction_android_id = 6109;

    @StyleableRes
    public static final int NavAction_destination = 6110;

    @StyleableRes
    public static final int NavAction_enterAnim = 6111;

    @StyleableRes
    public static final int NavAction_exitAnim = 6112;

    @StyleableRes
    public static final int NavAction_launchSingleTop = 6113;

    @StyleableRes
    public static final int NavAction_popEnterAnim = 6114;

    @StyleableRes
    public static final int NavAction_popExitAnim = 6115;

    @StyleableRes
    public static final int NavAction_popUpTo = 6116;

    @StyleableRes
    public static final int NavAction_popUpToInclusive = 6117;

    /**
     * NavArgument_android_name (6119) and NavArgument_argType (6120) are adjacent numbers under
     * one prefix, but that adjacency is the only relation the values carry. Nothing here ties a
     * number to the meaning of the attribute.
     */
    @StyleableRes
    public static final int NavArgument_android_defaultValue = 6118;

    @StyleableRes
    public static final int NavArgument_android_name = 6119;

    @StyleableRes
    public static final int NavArgument_argType = 6120;

    @StyleableRes
    public static final int NavArgument_nullable = 6121;

    @StyleableRes
    public static final int NavDeepLink_action = 6122;

    @StyleableRes
    public static final int NavDeepLink_android_autoVerify = 6123;

    @StyleableRes
    public static final int NavDeepLink_mimeType = 6124;

    @StyleableRes
    public static final int NavDeepLink_uri = 6125;

    @StyleableRes
    public static final int NavGraphNavigator_startDestination = 6126;

    /**
     * NavHost_navGraph (6127), NavHostFragment_defaultNavHost (6128) and NavInclude_graph (6129)
     * each have their own prefix. Similar names across these groups do not make the constants
     * interchangeable.
     */
    @StyleableRes
    public static final int NavHost_navGraph = 6127;

    @StyleableRes
    public static final int NavHostFragment_defaultNavHost = 6128;

    @StyleableRes
    public static final int NavInclude_graph = 6129;

    @StyleableRes
    public static final int NavigationView_android_background = 6130;

    @StyleableRes
    public static final int NavigationView_android_fitsSystemWindows = 6131;

    @StyleableRes
    public static final int NavigationView_android_maxWidth = 6132;

    @StyleableRes
    public static final int NavigationView_elevation = 6133;

    @StyleableRes
    public static final int NavigationView_headerLayout = 6134;

    @StyleableRes
    public static final int NavigationView_itemBackground = 6135;

    @StyleableRes
    public static final int NavigationView_itemHorizontalPadding = 6136;

    @StyleableRes
    public static final int NavigationView_itemIconPadding = 6137;

    @StyleableRes
    public static final int NavigationView_itemIconSize = 6138;

    @StyleableRes
    public static final int NavigationView_itemIconTint = 6139;

    @StyleableRes
    public static final int NavigationView_itemMaxLines = 6140;

    @StyleableRes
    public static final int NavigationView_itemShapeAppearance = 6141;

    @StyleableRes
    public static final int NavigationView_itemShapeAppearanceOverlay = 6142;

    @StyleableRes
    public static final int NavigationView_itemShapeFillColor = 6143;

    @StyleableRes
    public static final int NavigationView_itemShapeInsetBottom = 6144;

    @StyleableRes
    public static final int NavigationView_itemShapeInsetEnd = 6145;

    @StyleableRes
    public static final int NavigationView_itemShapeInsetStart = 6146;

    @StyleableRes
    public static final int NavigationView_itemShapeInsetTop = 6147;

    @StyleableRes
    public static final int NavigationView_itemTextAppearance = 6148;

    @StyleableRes
    public static final int NavigationView_itemTextColor = 6149;

    @StyleableRes
    public static final int NavigationView_menu = 6150;

    @StyleableRes
    public static final int Navigator_android_id = 6151;

    @StyleableRes
    public static final int Navigator_android_label = 6152;

    @StyleableRes
    public static final int OnClick_clickAction = 6153;

    @StyleableRes
    public static final int OnClick_targetId = 6154;

    @StyleableRes
    public static final int OnSwipe_dragDirection = 6155;

    @StyleableRes
    public static final int OnSwipe_dragScale = 6156;

    @StyleableRes
    public static final int OnSwipe_maxAcceleration = 6157;

    @StyleableRes
    public static final int OnSwipe_maxVelocity = 6158;

    @StyleableRes
    public static final int OnSwipe_moveWhenScrollAtTop = 6159;

    @StyleableRes
    public static final int OnSwipe_onTouchUp = 6160;

    @StyleableRes
    public static final int OnSwipe_touchAnchorId = 6161;

    @StyleableRes
    public static final int OnSwipe_touchAnchorSide = 6162;

    @StyleableRes
    public static final int OnSwipe_touchRegionId = 6163;

    @StyleableRes
    public static final int PopupWindow_android_popupAnimationStyle = 6164;

    @StyleableRes
    public static final int PopupWindow_android_popupBackground = 6165;

    @StyleableRes
    public static final int PopupWindow_overlapAnchor = 6166;

    @StyleableRes
    public static final int PopupWindowBackgroundState_state_above_anchor = 6167;

    /**
     * Numbering resumes at 6208 after PopupWindowBackgroundState_state_above_anchor at 6167. That
     * leaves 6168 through 6207, forty values, assigned to nothing in this class. Code must not
     * iterate from one constant to another expecting every number in between to be declared here.
     */
    @StyleableRes
    public static final int PreferenceFragmentCompat_allowDividerAfterLastItem = 6208;

    /**
     * Last field of the class. A lookup that scans the range 5911 to 6209 will hit the unassigned
     * span noted above before reaching this value.
     */
    @StyleableRes
    public static final int PreferenceFragmentCompat_android_divider = 6209;

  }
}
