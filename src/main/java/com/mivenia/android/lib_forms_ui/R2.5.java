package com.mivenia.android.lib_forms_ui;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Every field below is a static final int set from a literal, so each is a compile-time constant.
 * It can therefore stand where Java demands a constant expression, such as an annotation argument
 * or a switch case label, which a field without a constant initializer cannot.
 */
public final class R2 {
    /**
     * The nested class names are lowercase to match the resource type names they group. Callers
     * reach them the same way as the Android resource types, such as style.X and styleable.X.
     */
    public static final class style {
        @StyleRes
        public static final int AlertDialogXviaTheme = 4118;
        @StyleRes
        public static final int AlertDialog_AppCompat = 4119;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 4120;
        @StyleRes
        public static final int AndroidThemeColorAccentYellow = 4121;
        @StyleRes
        public static final int Animation_AppCompat_Dialog = 4122;
        @StyleRes
        public static final int Animation_AppCompat_DropDownUp = 4123;
        @StyleRes
        public static final int Animation_AppCompat_Tooltip = 4124;
        @StyleRes
        public static final int Animation_Design_BottomSheetDialog = 4125;
        @StyleRes
        public static final int Animation_MaterialComponents_BottomSheetDialog = 4126;
        @StyleRes
        public static final int AppBottomSheetDialogTheme = 4127;
        @StyleRes
        public static final int AppModalStyle = 4128;
        @StyleRes
        public static final int BarcodeTheme = 4129;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat = 4130;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat_Light = 4131;
        @StyleRes
        public static final int Base_Animation_AppCompat_Dialog = 4132;
        @StyleRes
        public static final int Base_Animation_AppCompat_DropDownUp = 4133;
        @StyleRes
        public static final int Base_Animation_AppCompat_Tooltip = 4134;
        @StyleRes
        public static final int Base_CardView = 4135;
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 4136;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 4137;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 4138;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 4139;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 4140;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat = 4141;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body1 = 4142;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body2 = 4143;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Button = 4144;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Caption = 4145;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display1 = 4146;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display2 = 4147;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display3 = 4148;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display4 = 4149;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Headline = 4150;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Inverse = 4151;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large = 4152;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 4153;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4154;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4155;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium = 4156;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 4157;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Menu = 4158;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult = 4159;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 4160;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 4161;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small = 4162;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 4163;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead = 4164;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 4165;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title = 4166;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 4167;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Tooltip = 4168;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 4169;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4170;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4171;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 4172;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4173;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4174;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 4175;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 4176;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4177;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 4178;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 4179;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 4180;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 4181;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 4182;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 4183;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 4184;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4185;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Badge = 4186;
    }
    /**
     * Values here run one apart in listing order, from 6434 to 6617, so each entry is distinct
     * within this class. This range does not overlap the style range above. Only names are shared
     * across classes, never numbers.
     */
    public static final class styleable {
        @StyleableRes
        public static final int TabLayout_tabMode = 6434;
        @StyleableRes
        public static final int TabLayout_tabPadding = 6435;
        @StyleableRes
        public static final int TabLayout_tabPaddingBottom = 6436;
        @StyleableRes
        public static final int TabLayout_tabPaddingEnd = 6437;
        @StyleableRes
        public static final int TabLayout_tabPaddingStart = 6438;
        @StyleableRes
        public static final int TabLayout_tabPaddingTop = 6439;
        @StyleableRes
        public static final int TabLayout_tabRippleColor = 6440;
        @StyleableRes
        public static final int TabLayout_tabSelectedTextColor = 6441;
        @StyleableRes
        public static final int TabLayout_tabTextAppearance = 6442;
        @StyleableRes
        public static final int TabLayout_tabTextColor = 6443;
        @StyleableRes
        public static final int TabLayout_tabUnboundedRipple = 6444;
        /**
         * Names with an android_ segment refer to attributes from the platform's android
         * namespace. The names without it, such as TextAppearance_fontFamily, refer to an
         * attribute of the same base name declared outside that namespace. These are two separate
         * entries with separate values, so picking the wrong one reads a different attribute.
         */
        @StyleableRes
        public static final int TextAppearance_android_fontFamily = 6445;
        @StyleableRes
        public static final int TextAppearance_android_shadowColor = 6446;
        @StyleableRes
        public static final int TextAppearance_android_shadowDx = 6447;
        @StyleableRes
        public static final int TextAppearance_android_shadowDy = 6448;
        @StyleableRes
        public static final int TextAppearance_android_shadowRadius = 6449;
        @StyleableRes
        public static final int TextAppearance_android_textColor = 6450;
        @StyleableRes
        public static final int TextAppearance_android_textColorHint = 6451;
        @StyleableRes
        public static final int TextAppearance_android_textColorLink = 6452;
        @StyleableRes
        public static final int TextAppearance_android_textFontWeight = 6453;
        @StyleableRes
        public static final int TextAppearance_android_textSize = 6454;
        @StyleableRes
        public static final int TextAppearance_android_textStyle = 6455;
        @StyleableRes
        public static final int TextAppearance_android_typeface = 6456;
        /**
         * This entry sits next to TextAppearance_android_fontFamily but is a separate entry with
         * its own number. The same split applies to TextInputLayout_android_textColorHint,
         * Tooltip_android_textAppearance and the other android_ pairs.
         */
        @StyleableRes
        public static final int TextAppearance_fontFamily = 6457;
        @StyleableRes
        public static final int TextAppearance_fontVariationSettings = 6458;
        @StyleableRes
        public static final int TextAppearance_textAllCaps = 6459;
        @StyleableRes
        public static final int TextAppearance_textLocale = 6460;
        @StyleableRes
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 6461;
        @StyleableRes
        public static final int TextInputLayout_android_enabled = 6462;
        @StyleableRes
        public static final int TextInputLayout_android_hint = 6463;
        @StyleableRes
        public static final int TextInputLayout_android_textColorHint = 6464;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundColor = 6465;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundMode = 6466;
        @StyleableRes
        public static final int TextInputLayout_boxCollapsedPaddingTop = 6467;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 6468;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 6469;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 6470;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopStart = 6471;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeColor = 6472;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeErrorColor = 6473;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidth = 6474;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidthFocused = 6475;
        @StyleableRes
        public static final int TextInputLayout_counterEnabled = 6476;
        @StyleableRes
        public static final int TextInputLayout_counterMaxLength = 6477;
        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextAppearance = 6478;
        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextColor = 6479;
        @StyleableRes
        public static final int TextInputLayout_counterTextAppearance = 6480;
        @StyleableRes
        public static final int TextInputLayout_counterTextColor = 6481;
        @StyleableRes
        public static final int TextInputLayout_endIconCheckable = 6482;
        @StyleableRes
        public static final int TextInputLayout_endIconContentDescription = 6483;
        @StyleableRes
        public static final int TextInputLayout_endIconDrawable = 6484;
        @StyleableRes
        public static final int TextInputLayout_endIconMode = 6485;
        @StyleableRes
        public static final int TextInputLayout_endIconTint = 6486;
        @StyleableRes
        public static final int TextInputLayout_endIconTintMode = 6487;
        @StyleableRes
        public static final int TextInputLayout_errorContentDescription = 6488;
        @StyleableRes
        public static final int TextInputLayout_errorEnabled = 6489;
        @StyleableRes
        public static final int TextInputLayout_errorIconDrawable = 6490;
        @StyleableRes
        public static final int TextInputLayout_errorIconTint = 6491;
        @StyleableRes
        public static final int TextInputLayout_errorIconTintMode = 6492;
        @StyleableRes
        public static final int TextInputLayout_errorTextAppearance = 6493;
        @StyleableRes
        public static final int TextInputLayout_errorTextColor = 6494;
        @StyleableRes
        public static final int TextInputLayout_helperText = 6495;
        @StyleableRes
        public static final int TextInputLayout_helperTextEnabled = 6496;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextAppearance = 6497;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextColor = 6498;
        @StyleableRes
        public static final int TextInputLayout_hintAnimationEnabled = 6499;
        @StyleableRes
        public static final int TextInputLayout_hintEnabled = 6500;
        @StyleableRes
        public static final int TextInputLayout_hintTextAppearance = 6501;
        @StyleableRes
        public static final int TextInputLayout_hintTextColor = 6502;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleContentDescription = 6503;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleDrawable = 6504;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleEnabled = 6505;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTint = 6506;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTintMode = 6507;
        @StyleableRes
        public static final int TextInputLayout_placeholderText = 6508;
        @StyleableRes
        public static final int TextInputLayout_placeholderTextAppearance = 6509;
        @StyleableRes
        public static final int TextInputLayout_placeholderTextColor = 6510;
        @StyleableRes
        public static final int TextInputLayout_prefixText = 6511;
        @StyleableRes
        public static final int TextInputLayout_prefixTextAppearance = 6512;
        @StyleableRes
        public static final int TextInputLayout_prefixTextColor = 6513;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearance = 6514;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearanceOverlay = 6515;
        @StyleableRes
        public static final int TextInputLayout_startIconCheckable = 6516;
        @StyleableRes
        public static final int TextInputLayout_startIconContentDescription = 6517;
        @StyleableRes
        public static final int TextInputLayout_startIconDrawable = 6518;
        @StyleableRes
        public static final int TextInputLayout_startIconTint = 6519;
        @StyleableRes
        public static final int TextInputLayout_startIconTintMode = 6520;
        @StyleableRes
        public static final int TextInputLayout_suffixText = 6521;
        @StyleableRes
        public static final int TextInputLayout_suffixTextAppearance = 6522;
        @StyleableRes
        public static final int TextInputLayout_suffixTextColor = 6523;
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 6524;
        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 6525;
        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 6526;
        @StyleableRes
        public static final int Toolbar_android_gravity = 6527;
        @StyleableRes
        public static final int Toolbar_android_minHeight = 6528;
        @StyleableRes
        public static final int Toolbar_buttonGravity = 6529;
        @StyleableRes
        public static final int Toolbar_collapseContentDescription = 6530;
        @StyleableRes
        public static final int Toolbar_collapseIcon = 6531;
        @StyleableRes
        public static final int Toolbar_contentInsetEnd = 6532;
        @StyleableRes
        public static final int Toolbar_contentInsetEndWithActions = 6533;
        @StyleableRes
        public static final int Toolbar_contentInsetLeft = 6534;
        @StyleableRes
        public static final int Toolbar_contentInsetRight = 6535;
        @StyleableRes
        public static final int Toolbar_contentInsetStart = 6536;
        @StyleableRes
        public static final int Toolbar_contentInsetStartWithNavigation = 6537;
        @StyleableRes
        public static final int Toolbar_logo = 6538;
        @StyleableRes
        public static final int Toolbar_logoDescription = 6539;
        @StyleableRes
        public static final int Toolbar_maxButtonHeight = 6540;
        @StyleableRes
        public static final int Toolbar_menu = 6541;
        @StyleableRes
        public static final int Toolbar_navigationContentDescription = 6542;
        @StyleableRes
        public static final int Toolbar_navigationIcon = 6543;
        @StyleableRes
        public static final int Toolbar_popupTheme = 6544;
        @StyleableRes
        public static final int Toolbar_subtitle = 6545;
        @StyleableRes
        public static final int Toolbar_subtitleTextAppearance = 6546;
        @StyleableRes
        public static final int Toolbar_subtitleTextColor = 6547;
        @StyleableRes
        public static final int Toolbar_title = 6548;
        @StyleableRes
        public static final int Toolbar_titleMargin = 6549;
        @StyleableRes
        public static final int Toolbar_titleMarginBottom = 6550;
        @StyleableRes
        public static final int Toolbar_titleMarginEnd = 6551;
        @StyleableRes
        public static final int Toolbar_titleMarginStart = 6552;
        @StyleableRes
        public static final int Toolbar_titleMarginTop = 6553;
        @StyleableRes
        public static final int Toolbar_titleMargins = 6554;
        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 6555;
        @StyleableRes
        public static final int Toolbar_titleTextColor = 6556;
        @StyleableRes
        public static final int Tooltip_android_layout_margin = 6557;
        @StyleableRes
        public static final int Tooltip_android_minHeight = 6558;
        @StyleableRes
        public static final int Tooltip_android_minWidth = 6559;
        @StyleableRes
        public static final int Tooltip_android_padding = 6560;
        @StyleableRes
        public static final int Tooltip_android_text = 6561;
        @StyleableRes
        public static final int Tooltip_android_textAppearance = 6562;
        @StyleableRes
        public static final int Tooltip_backgroundTint = 6563;
        @StyleableRes
        public static final int Transform_android_elevation = 6564;
        @StyleableRes
        public static final int Transform_android_rotation = 6565;
        @StyleableRes
        public static final int Transform_android_rotationX = 6566;
        @StyleableRes
        public static final int Transform_android_rotationY = 6567;
        @StyleableRes
        public static final int Transform_android_scaleX = 6568;
        @StyleableRes
        public static final int Transform_android_scaleY = 6569;
        @StyleableRes
        public static final int Transform_android_transformPivotX = 6570;
        @StyleableRes
        public static final int Transform_android_transformPivotY = 6571;
        @StyleableRes
        public static final int Transform_android_translationX = 6572;
        @StyleableRes
        public static final int Transform_android_translationY = 6573;
        @StyleableRes
        public static final int Transform_android_translationZ = 6574;
        @StyleableRes
        public static final int Transform_pivotAnchor = 6575;
        @StyleableRes
        public static final int Transform_pivotX = 6576;
        @StyleableRes
        public static final int Transform_pivotY = 6577;
        @StyleableRes
        public static final int Transition_android_id = 6578;
        @StyleableRes
        public static final int Transition_autoTransition = 6579;
        @StyleableRes
        public static final int Transition_constraintSetEnd = 6580;
        @StyleableRes
        public static final int Transition_constraintSetStart = 6581;
        @StyleableRes
        public static final int Transition_duration = 6582;
        @StyleableRes
        public static final int Transition_layoutDuringTransition = 6583;
        @StyleableRes
        public static final int Transition_motionInterpolator = 6584;
        @StyleableRes
        public static final int Transition_pathMotionArc = 6585;
        @StyleableRes
        public static final int Transition_staggered = 6586;
        @StyleableRes
        public static final int Transition_transitionDisable = 6587;
        @StyleableRes
        public static final int UnderlinePageIndicator_android_background = 6588;
        @StyleableRes
        public static final int UnderlinePageIndicator_fadeDelay = 6589;
        @StyleableRes
        public static final int UnderlinePageIndicator_fadeLength = 6590;
        @StyleableRes
        public static final int UnderlinePageIndicator_fades = 6591;
        @StyleableRes
        public static final int UnderlinePageIndicator_selectedColor = 6592;
        @StyleableRes
        public static final int Variant_constraints = 6593;
        @StyleableRes
        public static final int Variant_region_heightLessThan = 6594;
        @StyleableRes
        public static final int Variant_region_heightMoreThan = 6595;
        @StyleableRes
        public static final int Variant_region_widthLessThan = 6596;
        @StyleableRes
        public static final int Variant_region_widthMoreThan = 6597;
        @StyleableRes
        public static final int View_android_focusable = 6598;
        @StyleableRes
        public static final int View_android_theme = 6599;
        @StyleableRes
        public static final int View_paddingEnd = 6600;
        @StyleableRes
        public static final int View_paddingStart = 6601;
        /**
         * View_theme and View_android_theme are distinct entries, 6602 and 6599. Code that handles
         * both must use both constants and not assume one stands for the other.
         */
        @StyleableRes
        public static final int View_theme = 6602;
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 6603;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 6604;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 6605;
        @StyleableRes
        public static final int ViewPager2_android_orientation = 6606;
        @StyleableRes
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 6607;
        @StyleableRes
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 6608;
        @StyleableRes
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 6609;
        @StyleableRes
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 6610;
        @StyleableRes
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 6611;
        @StyleableRes
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 6612;
        @StyleableRes
        public static final int ViewStubCompat_android_id = 6613;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 6614;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 6615;
        /**
         * The XV-prefixed entries are the last in this class, at 6616 and 6617. Their names are
         * kept exactly as they appear, since callers refer to them by these names.
         */
        @StyleableRes
        public static final int XVBorderlessButton_buttonTextColor = 6616;
        @StyleableRes
        public static final int XVTextView_textColor = 6617;
    }
}
