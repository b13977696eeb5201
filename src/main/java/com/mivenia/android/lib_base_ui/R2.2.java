package com.mivenia.android.lib_base_ui;

import androidx.annotation.StyleableRes;

/**
 * Holds this module's styleable constants as compile-time int constants. Each is a static final
 * int set from a literal, so javac copies the value into every class that uses it. A changed value
 * only reaches those classes once they are recompiled. Because they are constant expressions, they
 * can also appear in annotation values and switch case labels.
 */
public final class R2 {
  /**
   * Names follow Group_attribute, where the attribute part may start with android_ for platform
   * attributes. Entries are sorted by name, not by value, so the numbers jump back and forth where
   * one group name is a prefix of another. When adding an entry, do not infer its value from its
   * neighbours.
   */
  public static final class styleable {
    @StyleableRes
    public static final int MapAttrs_latLngBoundsSouthWestLatitude=5362;
    @StyleableRes
    public static final int MapAttrs_latLngBoundsSouthWestLongitude=5363;
    @StyleableRes
    public static final int MapAttrs_liteMode=5364;
    @StyleableRes
    public static final int MapAttrs_mapType=5365;
    @StyleableRes
    public static final int MapAttrs_uiCompass=5366;
    @StyleableRes
    public static final int MapAttrs_uiMapToolbar=5367;
    @StyleableRes
    public static final int MapAttrs_uiRotateGestures=5368;
    @StyleableRes
    public static final int MapAttrs_uiScrollGestures=5369;
    @StyleableRes
    public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom=5370;
    @StyleableRes
    public static final int MapAttrs_uiTiltGestures=5371;
    @StyleableRes
    public static final int MapAttrs_uiZoomControls=5372;
    @StyleableRes
    public static final int MapAttrs_uiZoomGestures=5373;
    @StyleableRes
    public static final int MapAttrs_useViewLifecycle=5374;
    @StyleableRes
    public static final int MapAttrs_zOrderOnTop=5375;
    /**
     * This group is listed before MaterialAlertDialog_ because 'T' sorts before '_' in ASCII. Its
     * values, 5380 to 5384, still come after the four MaterialAlertDialog_ values, 5376 to 5379,
     * listed below.
     */
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle=5380;
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme=5381;
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle=5382;
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle=5383;
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle=5384;
    /**
     * These four values, 5376 to 5379, sit directly below the theme group's 5380. Together the two
     * groups fill 5376 to 5384 with no gap or overlap.
     */
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetBottom=5376;
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetEnd=5377;
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetStart=5378;
    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetTop=5379;
    @StyleableRes
    public static final int MaterialAutoCompleteTextView_android_inputType=5385;
    /**
     * This is the same name-versus-value split. The toggle group holds 5407 to 5409, right after
     * MaterialButton_ ends at 5406 below.
     */
    @StyleableRes
    public static final int MaterialButtonToggleGroup_checkedButton=5407;
    @StyleableRes
    public static final int MaterialButtonToggleGroup_selectionRequired=5408;
    @StyleableRes
    public static final int MaterialButtonToggleGroup_singleSelection=5409;
    /**
     * MaterialButton_ spans 5386 to 5406, which is 21 constants. It starts one past
     * MaterialAutoCompleteTextView_android_inputType at 5385.
     */
    @StyleableRes
    public static final int MaterialButton_android_background=5386;
    @StyleableRes
    public static final int MaterialButton_android_checkable=5387;
    @StyleableRes
    public static final int MaterialButton_android_insetBottom=5388;
    @StyleableRes
    public static final int MaterialButton_android_insetLeft=5389;
    @StyleableRes
    public static final int MaterialButton_android_insetRight=5390;
    @StyleableRes
    public static final int MaterialButton_android_insetTop=5391;
    @StyleableRes
    public static final int MaterialButton_backgroundTint=5392;
    @StyleableRes
    public static final int MaterialButton_backgroundTintMode=5393;
    @StyleableRes
    public static final int MaterialButton_cornerRadius=5394;
    @StyleableRes
    public static final int MaterialButton_elevation=5395;
    @StyleableRes
    public static final int MaterialButton_icon=5396;
    @StyleableRes
    public static final int MaterialButton_iconGravity=5397;
    @StyleableRes
    public static final int MaterialButton_iconPadding=5398;
    @StyleableRes
    public static final int MaterialButton_iconSize=5399;
    @StyleableRes
    public static final int MaterialButton_iconTint=5400;
    @StyleableRes
    public static final int MaterialButton_iconTintMode=5401;
    @StyleableRes
    public static final int MaterialButton_rippleColor=5402;
    @StyleableRes
    public static final int MaterialButton_shapeAppearance=5403;
    @StyleableRes
    public static final int MaterialButton_shapeAppearanceOverlay=5404;
    @StyleableRes
    public static final int MaterialButton_strokeColor=5405;
    @StyleableRes
    public static final int MaterialButton_strokeWidth=5406;
    /**
     * MaterialCalendarItem_ (5419 to 5428) comes after MaterialCalendar_ (5410 to 5418) in value,
     * but before it by name.
     */
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetBottom=5419;
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetLeft=5420;
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetRight=5421;
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetTop=5422;
    @StyleableRes
    public static final int MaterialCalendarItem_itemFillColor=5423;
    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearance=5424;
    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay=5425;
    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeColor=5426;
    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeWidth=5427;
    @StyleableRes
    public static final int MaterialCalendarItem_itemTextColor=5428;
    @StyleableRes
    public static final int MaterialCalendar_android_windowFullscreen=5410;
    @StyleableRes
    public static final int MaterialCalendar_dayInvalidStyle=5411;
    @StyleableRes
    public static final int MaterialCalendar_daySelectedStyle=5412;
    @StyleableRes
    public static final int MaterialCalendar_dayStyle=5413;
    @StyleableRes
    public static final int MaterialCalendar_dayTodayStyle=5414;
    @StyleableRes
    public static final int MaterialCalendar_rangeFillColor=5415;
    @StyleableRes
    public static final int MaterialCalendar_yearSelectedStyle=5416;
    @StyleableRes
    public static final int MaterialCalendar_yearStyle=5417;
    @StyleableRes
    public static final int MaterialCalendar_yearTodayStyle=5418;
    @StyleableRes
    public static final int MaterialCardView_android_checkable=5429;
    @StyleableRes
    public static final int MaterialCardView_cardForegroundColor=5430;
    @StyleableRes
    public static final int MaterialCardView_checkedIcon=5431;
    @StyleableRes
    public static final int MaterialCardView_checkedIconTint=5432;
    /**
     * rippleColor, shapeAppearance, shapeAppearanceOverlay, strokeColor and strokeWidth also occur
     * under MaterialButton_ with different values. Use the constant from the group whose
     * attributes are being read.
     */
    @StyleableRes
    public static final int MaterialCardView_rippleColor=5433;
    @StyleableRes
    public static final int MaterialCardView_shapeAppearance=5434;
    @StyleableRes
    public static final int MaterialCardView_shapeAppearanceOverlay=5435;
    @StyleableRes
    public static final int MaterialCardView_state_dragged=5436;
    @StyleableRes
    public static final int MaterialCardView_strokeColor=5437;
    @StyleableRes
    public static final int MaterialCardView_strokeWidth=5438;
    @StyleableRes
    public static final int MaterialCheckBox_buttonTint=5439;
    @StyleableRes
    public static final int MaterialCheckBox_useMaterialThemeColors=5440;
    @StyleableRes
    public static final int MaterialComponentsTheme_bottomSheetDialogTheme=5441;
    @StyleableRes
    public static final int MaterialComponentsTheme_bottomSheetStyle=5442;
    @StyleableRes
    public static final int MaterialComponentsTheme_chipGroupStyle=5443;
    @StyleableRes
    public static final int MaterialComponentsTheme_chipStandaloneStyle=5444;
    @StyleableRes
    public static final int MaterialComponentsTheme_chipStyle=5445;
    @StyleableRes
    public static final int MaterialComponentsTheme_colorAccent=5446;
    @StyleableRes
    public static final int MaterialComponentsTheme_colorBackgroundFloating=5447;
    @StyleableRes
    public static final int MaterialComponentsTheme_colorPrimary=5448;
    @StyleableRes
    public static final int MaterialComponentsTheme_colorPrimaryDark=5449;
    @StyleableRes
    public static final int MaterialComponentsTheme_colorSecondary=5450;
    @StyleableRes
    public static final int MaterialComponentsTheme_editTextStyle=5451;
    @StyleableRes
    public static final int MaterialComponentsTheme_floatingActionButtonStyle=5452;
    @StyleableRes
    public static final int MaterialComponentsTheme_materialButtonStyle=5453;
    @StyleableRes
    public static final int MaterialComponentsTheme_materialCardViewStyle=5454;
    @StyleableRes
    public static final int MaterialComponentsTheme_navigationViewStyle=5455;
    @StyleableRes
    public static final int MaterialComponentsTheme_scrimBackground=5456;
    @StyleableRes
    public static final int MaterialComponentsTheme_snackbarButtonStyle=5457;
    @StyleableRes
    public static final int MaterialComponentsTheme_tabStyle=5458;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceBody1=5459;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceBody2=5460;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceButton=5461;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceCaption=5462;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline1=5463;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline2=5464;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline3=5465;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline4=5466;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline5=5467;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceHeadline6=5468;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceOverline=5469;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceSubtitle1=5470;
    @StyleableRes
    public static final int MaterialComponentsTheme_textAppearanceSubtitle2=5471;
    @StyleableRes
    public static final int MaterialComponentsTheme_textInputStyle=5472;
    @StyleableRes
    public static final int MaterialRadioButton_buttonTint=5473;
    @StyleableRes
    public static final int MaterialRadioButton_useMaterialThemeColors=5474;
    @StyleableRes
    public static final int MaterialShape_shapeAppearance=5475;
    @StyleableRes
    public static final int MaterialShape_shapeAppearanceOverlay=5476;
    /**
     * android_lineHeight and lineHeight are separate entries with distinct values, 5477 and 5478.
     * The same pairing appears under MaterialTextView_ as 5479 and 5481. Pick the one that matches
     * the attribute's namespace.
     */
    @StyleableRes
    public static final int MaterialTextAppearance_android_lineHeight=5477;
    @StyleableRes
    public static final int MaterialTextAppearance_lineHeight=5478;
    @StyleableRes
    public static final int MaterialTextView_android_lineHeight=5479;
    @StyleableRes
    public static final int MaterialTextView_android_textAppearance=5480;
    @StyleableRes
    public static final int MaterialTextView_lineHeight=5481;
    @StyleableRes
    public static final int MenuGroup_android_checkableBehavior=5482;
    @StyleableRes
    public static final int MenuGroup_android_enabled=5483;
    @StyleableRes
    public static final int MenuGroup_android_id=5484;
    @StyleableRes
    public static final int MenuGroup_android_menuCategory=5485;
    @StyleableRes
    public static final int MenuGroup_android_orderInCategory=5486;
    @StyleableRes
    public static final int MenuGroup_android_visible=5487;
    @StyleableRes
    public static final int MenuItem_actionLayout=5488;
    @StyleableRes
    public static final int MenuItem_actionProviderClass=5489;
    @StyleableRes
    public static final int MenuItem_actionViewClass=5490;
    @StyleableRes
    public static final int MenuItem_alphabeticModifiers=5491;
    @StyleableRes
    public static final int MenuItem_android_alphabeticShortcut=5492;
    @StyleableRes
    public static final int MenuItem_android_checkable=5493;
    @StyleableRes
    public static final int MenuItem_android_checked=5494;
    @StyleableRes
    public static final int MenuItem_android_enabled=5495;
    @StyleableRes
    public static final int MenuItem_android_icon=5496;
    @StyleableRes
    public static final int MenuItem_android_id=5497;
    @StyleableRes
    public static final int MenuItem_android_menuCategory=5498;
    @StyleableRes
    public static final int MenuItem_android_numericShortcut=5499;
    @StyleableRes
    public static final int MenuItem_android_onClick=5500;
    @StyleableRes
    public static final int MenuItem_android_orderInCategory=5501;
    @StyleableRes
    public static final int MenuItem_android_title=5502;
    @StyleableRes
    public static final int MenuItem_android_titleCondensed=5503;
    @StyleableRes
    public static final int MenuItem_android_visible=5504;
    @StyleableRes
    public static final int MenuItem_contentDescription=5505;
    @StyleableRes
    public static final int MenuItem_iconTint=5506;
    @StyleableRes
    public static final int MenuItem_iconTintMode=5507;
    @StyleableRes
    public static final int MenuItem_numericModifiers=5508;
    @StyleableRes
    public static final int MenuItem_showAsAction=5509;
    @StyleableRes
    public static final int MenuItem_tooltipText=5510;
    @StyleableRes
    public static final int MenuView_android_headerBackground=5511;
    @StyleableRes
    public static final int MenuView_android_horizontalDivider=5512;
    @StyleableRes
    public static final int MenuView_android_itemBackground=5513;
    @StyleableRes
    public static final int MenuView_android_itemIconDisabledAlpha=5514;
    @StyleableRes
    public static final int MenuView_android_itemTextAppearance=5515;
    @StyleableRes
    public static final int MenuView_android_verticalDivider=5516;
    @StyleableRes
    public static final int MenuView_android_windowAnimationStyle=5517;
    @StyleableRes
    public static final int MenuView_preserveIconSpacing=5518;
    @StyleableRes
    public static final int MenuView_subMenuArrow=5519;
    @StyleableRes
    public static final int MockView_mock_diagonalsColor=5520;
    @StyleableRes
    public static final int MockView_mock_label=5521;
    @StyleableRes
    public static final int MockView_mock_labelBackgroundColor=5522;
    @StyleableRes
    public static final int MockView_mock_labelColor=5523;
    @StyleableRes
    public static final int MockView_mock_showDiagonals=5524;
    @StyleableRes
    public static final int MockView_mock_showLabel=5525;
    @StyleableRes
    public static final int Motion_animate_relativeTo=5526;
    @StyleableRes
    public static final int Motion_drawPath=5527;
    @StyleableRes
    public static final int Motion_motionPathRotate=5528;
    @StyleableRes
    public static final int Motion_motionStagger=5529;
    @StyleableRes
    public static final int Motion_pathMotionArc=5530;
    @StyleableRes
    public static final int Motion_transitionEasing=5531;
    @StyleableRes
    public static final int MotionHelper_onHide=5532;
    @StyleableRes
    public static final int MotionHelper_onShow=5533;
    @StyleableRes
    public static final int MotionLayout_applyMotionScene=5534;
    @StyleableRes
    public static final int MotionLayout_currentState=5535;
    @StyleableRes
    public static final int MotionLayout_layoutDescription=5536;
    @StyleableRes
    public static final int MotionLayout_motionDebug=5537;
    @StyleableRes
    public static final int MotionLayout_motionProgress=5538;
    @StyleableRes
    public static final int MotionLayout_showPaths=5539;
    @StyleableRes
    public static final int MotionScene_defaultDuration=5540;
    @StyleableRes
    public static final int MotionScene_layoutDuringTransition=5541;
    @StyleableRes
    public static final int MotionTelltales_telltales_tailColor=5542;
    @StyleableRes
    public static final int MotionTelltales_telltales_tailScale=5543;
    @StyleableRes
    public static final int MotionTelltales_telltales_velocityMode=5544;
    @StyleableRes
    public static final int MultiSelectListPreference_android_entries=5545;
    @StyleableRes
    public static final int MultiSelectListPreference_android_entryValues=5546;
    @StyleableRes
    public static final int MultiSelectListPreference_entries=5547;
    @StyleableRes
    public static final int MultiSelectListPreference_entryValues=5548;
    @StyleableRes
    public static final int NavAction_android_id=5549;
    @StyleableRes
    public static final int NavAction_destination=5550;
    @StyleableRes
    public static final int NavAction_enterAnim=5551;
    @StyleableRes
    public static final int NavAction_exitAnim=5552;
    @StyleableRes
    public static final int NavAction_launchSingleTop=5553;
    @StyleableRes
    public static final int NavAction_popEnterAnim=5554;
    @StyleableRes
    public static final int NavAction_popExitAnim=5555;
    @StyleableRes
    public static final int NavAction_popUpTo=5556;
    @StyleableRes
    public static final int NavAction_popUpToInclusive=5557;
    @StyleableRes
    public static final int NavArgument_android_defaultValue=5558;
    @StyleableRes
    public static final int NavArgument_android_name=5559;
    @StyleableRes
    public static final int NavArgument_argType=5560;
    @StyleableRes
    public static final int NavArgument_nullable=5561;
    @StyleableRes
    public static final int NavDeepLink_action=5562;
    @StyleableRes
    public static final int NavDeepLink_android_autoVerify=5563;
    @StyleableRes
    public static final int NavDeepLink_mimeType=5564;
    @StyleableRes
    public static final int NavDeepLink_uri=5565;
    @StyleableRes
    public static final int NavGraphNavigator_startDestination=5566;
    /**
     * This is 5568, while NavHost_navGraph below it is 5567. 'F' sorts before '_', so name order
     * and value order swap here.
     */
    @StyleableRes
    public static final int NavHostFragment_defaultNavHost=5568;
    @StyleableRes
    public static final int NavHost_navGraph=5567;
    @StyleableRes
    public static final int NavInclude_graph=5569;
    @StyleableRes
    public static final int NavigationView_android_background=5570;
    @StyleableRes
    public static final int NavigationView_android_fitsSystemWindows=5571;
    @StyleableRes
    public static final int NavigationView_android_maxWidth=5572;
    @StyleableRes
    public static final int NavigationView_elevation=5573;
    @StyleableRes
    public static final int NavigationView_headerLayout=5574;
    @StyleableRes
    public static final int NavigationView_itemBackground=5575;
    @StyleableRes
    public static final int NavigationView_itemHorizontalPadding=5576;
    @StyleableRes
    public static final int NavigationView_itemIconPadding=5577;
    @StyleableRes
    public static final int NavigationView_itemIconSize=5578;
    @StyleableRes
    public static final int NavigationView_itemIconTint=5579;
    @StyleableRes
    public static final int NavigationView_itemMaxLines=5580;
    @StyleableRes
    public static final int NavigationView_itemShapeAppearance=5581;
    @StyleableRes
    public static final int NavigationView_itemShapeAppearanceOverlay=5582;
    @StyleableRes
    public static final int NavigationView_itemShapeFillColor=5583;
    @StyleableRes
    public static final int NavigationView_itemShapeInsetBottom=5584;
    @StyleableRes
    public static final int NavigationView_itemShapeInsetEnd=5585;
    @StyleableRes
    public static final int NavigationView_itemShapeInsetStart=5586;
    @StyleableRes
    public static final int NavigationView_itemShapeInsetTop=5587;
    @StyleableRes
    public static final int NavigationView_itemTextAppearance=5588;
    @StyleableRes
    public static final int NavigationView_itemTextColor=5589;
    @StyleableRes
    public static final int NavigationView_menu=5590;
    @StyleableRes
    public static final int Navigator_android_id=5591;
    @StyleableRes
    public static final int Navigator_android_label=5592;
    @StyleableRes
    public static final int OnClick_clickAction=5593;
    @StyleableRes
    public static final int OnClick_targetId=5594;
    @StyleableRes
    public static final int OnSwipe_dragDirection=5595;
    @StyleableRes
    public static final int OnSwipe_dragScale=5596;
    @StyleableRes
    public static final int OnSwipe_maxAcceleration=5597;
    @StyleableRes
    public static final int OnSwipe_maxVelocity=5598;
    @StyleableRes
    public static final int OnSwipe_moveWhenScrollAtTop=5599;
    @StyleableRes
    public static final int OnSwipe_onTouchUp=5600;
    @StyleableRes
    public static final int OnSwipe_touchAnchorId=5601;
    @StyleableRes
    public static final int OnSwipe_touchAnchorSide=5602;
    @StyleableRes
    public static final int OnSwipe_touchRegionId=5603;
    /**
     * PopupWindowBackgroundState_ takes 5607, after the PopupWindow_ entries below fill 5604 to
     * 5606.
     */
    @StyleableRes
    public static final int PopupWindowBackgroundState_state_above_anchor=5607;
    @StyleableRes
    public static final int PopupWindow_android_popupAnimationStyle=5604;
    @StyleableRes
    public static final int PopupWindow_android_popupBackground=5605;
    @StyleableRes
    public static final int PopupWindow_overlapAnchor=5606;
    /**
     * PreferenceFragmentCompat_ (5648 to 5651) is listed ahead of PreferenceFragment_ (5644 to
     * 5647) for the same sorting reason. PreferenceGroup_ then continues at 5652.
     */
    @StyleableRes
    public static final int PreferenceFragmentCompat_allowDividerAfterLastItem=5648;
    @StyleableRes
    public static final int PreferenceFragmentCompat_android_divider=5649;
    @StyleableRes
    public static final int PreferenceFragmentCompat_android_dividerHeight=5650;
    @StyleableRes
    public static final int PreferenceFragmentCompat_android_layout=5651;
    @StyleableRes
    public static final int PreferenceFragment_allowDividerAfterLastItem=5644;
    @StyleableRes
    public static final int PreferenceFragment_android_divider=5645;
    @StyleableRes
    public static final int PreferenceFragment_android_dividerHeight=5646;
    @StyleableRes
    public static final int PreferenceFragment_android_layout=5647;
    @StyleableRes
    public static final int PreferenceGroup_android_orderingFromXml=5652;
    @StyleableRes
    public static final int PreferenceGroup_initialExpandedChildrenCount=5653;
    @StyleableRes
    public static final int PreferenceGroup_orderingFromXml=5654;
    @StyleableRes
    public static final int PreferenceImageView_android_maxHeight=5655;
    @StyleableRes
    public static final int PreferenceImageView_android_maxWidth=5656;
    @StyleableRes
    public static final int PreferenceImageView_maxHeight=5657;
    @StyleableRes
    public static final int PreferenceImageView_maxWidth=5658;
    @StyleableRes
    public static final int PreferenceTheme_checkBoxPreferenceStyle=5659;
  }
}
