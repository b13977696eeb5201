package com.mivenia.android.lib_base_ui;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds integer resource identifiers as compile-time constants. Java copies the value of a static
 * final int into every class that reads it, so a changed number reaches callers only when they are
 * rebuilt. Because they are constants, they can also be used in annotation arguments and switch
 * labels. Never do arithmetic on these numbers: a reference only means "this exact resource".
 */
public final class R2 {
    /**
     * Style-attribute identifiers, numbered without gaps from 5893 to 6057. Each name is a group
     * name, an underscore, then the attribute name. Entries are sorted by group first and by
     * attribute within the group. The numbers never overlap the style range below, so one int
     * cannot name both kinds.
     */
    public static final class styleable {
        /**
         * StyleableRes lets lint flag an int passed where a different resource kind is expected.
         * The value itself carries no type at run time, so an int from the wrong nested class
         * compiles and runs without complaint.
         */
        @StyleableRes
        public static final int TextAppearance_android_textFontWeight = 5893;
        @StyleableRes
        public static final int TextAppearance_android_textSize = 5894;
        @StyleableRes
        public static final int TextAppearance_android_textStyle = 5895;
        @StyleableRes
        public static final int TextAppearance_android_typeface = 5896;
        @StyleableRes
        public static final int TextAppearance_fontFamily = 5897;
        @StyleableRes
        public static final int TextAppearance_fontVariationSettings = 5898;
        @StyleableRes
        public static final int TextAppearance_textAllCaps = 5899;
        @StyleableRes
        public static final int TextAppearance_textLocale = 5900;
        @StyleableRes
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 5901;
        /**
         * An "android_" infix marks an attribute from the platform's own namespace. Here
         * TextInputLayout_android_hint (5903) refers to the framework hint attribute.
         * TextInputLayout_hintEnabled (5940) has no infix and is a separate attribute, even though
         * the names look related.
         */
        @StyleableRes
        public static final int TextInputLayout_android_enabled = 5902;
        @StyleableRes
        public static final int TextInputLayout_android_hint = 5903;
        @StyleableRes
        public static final int TextInputLayout_android_textColorHint = 5904;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundColor = 5905;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundMode = 5906;
        @StyleableRes
        public static final int TextInputLayout_boxCollapsedPaddingTop = 5907;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 5908;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 5909;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 5910;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopStart = 5911;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeColor = 5912;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeErrorColor = 5913;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidth = 5914;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidthFocused = 5915;
        @StyleableRes
        public static final int TextInputLayout_counterEnabled = 5916;
        @StyleableRes
        public static final int TextInputLayout_counterMaxLength = 5917;
        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextAppearance = 5918;
        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextColor = 5919;
        @StyleableRes
        public static final int TextInputLayout_counterTextAppearance = 5920;
        @StyleableRes
        public static final int TextInputLayout_counterTextColor = 5921;
        @StyleableRes
        public static final int TextInputLayout_endIconCheckable = 5922;
        @StyleableRes
        public static final int TextInputLayout_endIconContentDescription = 5923;
        @StyleableRes
        public static final int TextInputLayout_endIconDrawable = 5924;
        @StyleableRes
        public static final int TextInputLayout_endIconMode = 5925;
        @StyleableRes
        public static final int TextInputLayout_endIconTint = 5926;
        @StyleableRes
        public static final int TextInputLayout_endIconTintMode = 5927;
        @StyleableRes
        public static final int TextInputLayout_errorContentDescription = 5928;
        @StyleableRes
        public static final int TextInputLayout_errorEnabled = 5929;
        @StyleableRes
        public static final int TextInputLayout_errorIconDrawable = 5930;
        @StyleableRes
        public static final int TextInputLayout_errorIconTint = 5931;
        @StyleableRes
        public static final int TextInputLayout_errorIconTintMode = 5932;
        @StyleableRes
        public static final int TextInputLayout_errorTextAppearance = 5933;
        @StyleableRes
        public static final int TextInputLayout_errorTextColor = 5934;
        @StyleableRes
        public static final int TextInputLayout_helperText = 5935;
        @StyleableRes
        public static final int TextInputLayout_helperTextEnabled = 5936;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextAppearance = 5937;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextColor = 5938;
        @StyleableRes
        public static final int TextInputLayout_hintAnimationEnabled = 5939;
        @StyleableRes
        public static final int TextInputLayout_hintEnabled = 5940;
        @StyleableRes
        public static final int TextInputLayout_hintTextAppearance = 5941;
        @StyleableRes
        public static final int TextInputLayout_hintTextColor = 5942;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleContentDescription = 5943;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleDrawable = 5944;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleEnabled = 5945;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTint = 5946;
        @StyleableRes
        public static final int TextInputLayout_passwordToggleTintMode = 5947;
        @StyleableRes
        public static final int TextInputLayout_placeholderText = 5948;
        @StyleableRes
        public static final int TextInputLayout_placeholderTextAppearance = 5949;
        @StyleableRes
        public static final int TextInputLayout_placeholderTextColor = 5950;
        @StyleableRes
        public static final int TextInputLayout_prefixText = 5951;
        @StyleableRes
        public static final int TextInputLayout_prefixTextAppearance = 5952;
        @StyleableRes
        public static final int TextInputLayout_prefixTextColor = 5953;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearance = 5954;
        @StyleableRes
        public static final int TextInputLayout_shapeAppearanceOverlay = 5955;
        @StyleableRes
        public static final int TextInputLayout_startIconCheckable = 5956;
        @StyleableRes
        public static final int TextInputLayout_startIconContentDescription = 5957;
        @StyleableRes
        public static final int TextInputLayout_startIconDrawable = 5958;
        @StyleableRes
        public static final int TextInputLayout_startIconTint = 5959;
        @StyleableRes
        public static final int TextInputLayout_startIconTintMode = 5960;
        @StyleableRes
        public static final int TextInputLayout_suffixText = 5961;
        @StyleableRes
        public static final int TextInputLayout_suffixTextAppearance = 5962;
        @StyleableRes
        public static final int TextInputLayout_suffixTextColor = 5963;
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 5964;
        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 5965;
        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 5966;
        /**
         * Toolbar_android_gravity and Toolbar_android_minHeight (5967, 5968) come before
         * Toolbar_buttonGravity (5969). The infixed names sort ahead of the plain ones within the
         * group.
         */
        @StyleableRes
        public static final int Toolbar_android_gravity = 5967;
        @StyleableRes
        public static final int Toolbar_android_minHeight = 5968;
        @StyleableRes
        public static final int Toolbar_buttonGravity = 5969;
        @StyleableRes
        public static final int Toolbar_collapseContentDescription = 5970;
        @StyleableRes
        public static final int Toolbar_collapseIcon = 5971;
        @StyleableRes
        public static final int Toolbar_contentInsetEnd = 5972;
        @StyleableRes
        public static final int Toolbar_contentInsetEndWithActions = 5973;
        @StyleableRes
        public static final int Toolbar_contentInsetLeft = 5974;
        @StyleableRes
        public static final int Toolbar_contentInsetRight = 5975;
        @StyleableRes
        public static final int Toolbar_contentInsetStart = 5976;
        @StyleableRes
        public static final int Toolbar_contentInsetStartWithNavigation = 5977;
        @StyleableRes
        public static final int Toolbar_logo = 5978;
        @StyleableRes
        public static final int Toolbar_logoDescription = 5979;
        @StyleableRes
        public static final int Toolbar_maxButtonHeight = 5980;
        @StyleableRes
        public static final int Toolbar_menu = 5981;
        @StyleableRes
        public static final int Toolbar_navigationContentDescription = 5982;
        @StyleableRes
        public static final int Toolbar_navigationIcon = 5983;
        @StyleableRes
        public static final int Toolbar_popupTheme = 5984;
        @StyleableRes
        public static final int Toolbar_subtitle = 5985;
        @StyleableRes
        public static final int Toolbar_subtitleTextAppearance = 5986;
        @StyleableRes
        public static final int Toolbar_subtitleTextColor = 5987;
        @StyleableRes
        public static final int Toolbar_title = 5988;
        /**
         * Toolbar_titleMargin (5989) and Toolbar_titleMargins (5994) are two distinct attributes
         * whose names differ by one trailing letter. Picking the wrong one still compiles, so
         * check the name carefully.
         */
        @StyleableRes
        public static final int Toolbar_titleMargin = 5989;
        @StyleableRes
        public static final int Toolbar_titleMarginBottom = 5990;
        @StyleableRes
        public static final int Toolbar_titleMarginEnd = 5991;
        @StyleableRes
        public static final int Toolbar_titleMarginStart = 5992;
        @StyleableRes
        public static final int Toolbar_titleMarginTop = 5993;
        @StyleableRes
        public static final int Toolbar_titleMargins = 5994;
        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 5995;
        @StyleableRes
        public static final int Toolbar_titleTextColor = 5996;
        @StyleableRes
        public static final int Tooltip_android_layout_margin = 5997;
        @StyleableRes
        public static final int Tooltip_android_minHeight = 5998;
        @StyleableRes
        public static final int Tooltip_android_minWidth = 5999;
        @StyleableRes
        public static final int Tooltip_android_padding = 6000;
        @StyleableRes
        public static final int Tooltip_android_text = 6001;
        @StyleableRes
        public static final int Tooltip_android_textAppearance = 6002;
        @StyleableRes
        public static final int Tooltip_backgroundTint = 6003;
        /**
         * The Transform group (6004–6017) sits before Transition (6018–6027) because "Transf"
         * sorts before "Transi". Renaming either group would move its whole block of numbers.
         */
        @StyleableRes
        public static final int Transform_android_elevation = 6004;
        @StyleableRes
        public static final int Transform_android_rotation = 6005;
        @StyleableRes
        public static final int Transform_android_rotationX = 6006;
        @StyleableRes
        public static final int Transform_android_rotationY = 6007;
        @StyleableRes
        public static final int Transform_android_scaleX = 6008;
        @StyleableRes
        public static final int Transform_android_scaleY = 6009;
        @StyleableRes
        public static final int Transform_android_transformPivotX = 6010;
        @StyleableRes
        public static final int Transform_android_transformPivotY = 6011;
        @StyleableRes
        public static final int Transform_android_translationX = 6012;
        @StyleableRes
        public static final int Transform_android_translationY = 6013;
        @StyleableRes
        public static final int Transform_android_translationZ = 6014;
        @StyleableRes
        public static final int Transform_pivotAnchor = 6015;
        @StyleableRes
        public static final int Transform_pivotX = 6016;
        @StyleableRes
        public static final int Transform_pivotY = 6017;
        @StyleableRes
        public static final int Transition_android_id = 6018;
        @StyleableRes
        public static final int Transition_autoTransition = 6019;
        @StyleableRes
        public static final int Transition_constraintSetEnd = 6020;
        @StyleableRes
        public static final int Transition_constraintSetStart = 6021;
        @StyleableRes
        public static final int Transition_duration = 6022;
        @StyleableRes
        public static final int Transition_layoutDuringTransition = 6023;
        @StyleableRes
        public static final int Transition_motionInterpolator = 6024;
        @StyleableRes
        public static final int Transition_pathMotionArc = 6025;
        @StyleableRes
        public static final int Transition_staggered = 6026;
        @StyleableRes
        public static final int Transition_transitionDisable = 6027;
        @StyleableRes
        public static final int UnderlinePageIndicator_android_background = 6028;
        @StyleableRes
        public static final int UnderlinePageIndicator_fadeDelay = 6029;
        @StyleableRes
        public static final int UnderlinePageIndicator_fadeLength = 6030;
        @StyleableRes
        public static final int UnderlinePageIndicator_fades = 6031;
        @StyleableRes
        public static final int UnderlinePageIndicator_selectedColor = 6032;
        @StyleableRes
        public static final int Variant_constraints = 6033;
        @StyleableRes
        public static final int Variant_region_heightLessThan = 6034;
        @StyleableRes
        public static final int Variant_region_heightMoreThan = 6035;
        @StyleableRes
        public static final int Variant_region_widthLessThan = 6036;
        @StyleableRes
        public static final int Variant_region_widthMoreThan = 6037;
        /**
         * The View group (6038–6042) precedes ViewBackgroundHelper (6043–6045). The sort is by
         * group name, and "View" is a prefix of the longer name. In a sort of the full constant
         * names, '_' would fall after 'B' and the two groups would swap.
         */
        @StyleableRes
        public static final int View_android_focusable = 6038;
        @StyleableRes
        public static final int View_android_theme = 6039;
        @StyleableRes
        public static final int View_paddingEnd = 6040;
        @StyleableRes
        public static final int View_paddingStart = 6041;
        @StyleableRes
        public static final int View_theme = 6042;
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 6043;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 6044;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 6045;
        /**
         * ViewPager2 has only the android_orientation attribute here, so its group takes a single
         * number, 6046.
         */
        @StyleableRes
        public static final int ViewPager2_android_orientation = 6046;
        /**
         * The six ViewPagerIndicator entries (6047–6052) are style references, one per indicator
         * kind, rather than direct drawing attributes.
         */
        @StyleableRes
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 6047;
        @StyleableRes
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 6048;
        @StyleableRes
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 6049;
        @StyleableRes
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 6050;
        @StyleableRes
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 6051;
        @StyleableRes
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 6052;
        @StyleableRes
        public static final int ViewStubCompat_android_id = 6053;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 6054;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 6055;
        /**
         * Group names starting with "XV" sort after every "View…" group because 'X' follows 'V'.
         * That is why XVBorderlessButton_buttonTextColor (6056) and XVTextView_textColor (6057)
         * close the range.
         */
        @StyleableRes
        public static final int XVBorderlessButton_buttonTextColor = 6056;
        @StyleableRes
        public static final int XVTextView_textColor = 6057;
    }

    /**
     * Style identifiers, numbered without gaps from 3598 to 3682. These entries are sorted by the
     * full constant name in plain character order, not by group. That range is well below the
     * styleable range, so the two cannot collide.
     */
    public static final class style {
        /**
         * StyleRes lets lint flag a style identifier passed where another resource kind is
         * expected. It does not check the value at run time.
         */
        @StyleRes
        public static final int AlertDialog_AppCompat = 3598;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 3599;
        /**
         * AndroidThemeColorAccentYellow (3600) sits between AlertDialog_AppCompat_Light and
         * Animation_AppCompat_Dialog only because "Al" < "An" < "Ani". Its position says nothing
         * about how it relates to its neighbours.
         */
        @StyleRes
        public static final int AndroidThemeColorAccentYellow = 3600;
        @StyleRes
        public static final int Animation_AppCompat_Dialog = 3601;
        @StyleRes
        public static final int Animation_AppCompat_DropDownUp = 3602;
        @StyleRes
        public static final int Animation_AppCompat_Tooltip = 3603;
        @StyleRes
        public static final int Animation_Design_BottomSheetDialog = 3604;
        @StyleRes
        public static final int Animation_MaterialComponents_BottomSheetDialog = 3605;
        @StyleRes
        public static final int BarcodeTheme = 3606;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat = 3607;
        @StyleRes
        public static final int Base_AlertDialog_AppCompat_Light = 3608;
        @StyleRes
        public static final int Base_Animation_AppCompat_Dialog = 3609;
        @StyleRes
        public static final int Base_Animation_AppCompat_DropDownUp = 3610;
        @StyleRes
        public static final int Base_Animation_AppCompat_Tooltip = 3611;
        @StyleRes
        public static final int Base_CardView = 3612;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (3613) comes before
         * Base_DialogWindowTitle_AppCompat (3614) because 'B' sorts before '_'. That shows the
         * order uses the underscore form of the names.
         */
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 3613;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 3614;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 3615;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 3616;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 3617;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat = 3618;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body1 = 3619;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Body2 = 3620;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Button = 3621;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Caption = 3622;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display1 = 3623;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display2 = 3624;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display3 = 3625;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display4 = 3626;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Headline = 3627;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Inverse = 3628;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large = 3629;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 3630;
        /**
         * The Light PopupMenu text styles (3631, 3632) sit in the middle of the
         * Base_TextAppearance_AppCompat block, not next to the other PopupMenu styles (3658–3660).
         * This follows from the name order: "Light" sorts before "Medium" and "Widget".
         */
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 3631;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 3632;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium = 3633;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 3634;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Menu = 3635;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult = 3636;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 3637;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 3638;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small = 3639;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 3640;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead = 3641;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 3642;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title = 3643;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 3644;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Tooltip = 3645;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 3646;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 3647;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 3648;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 3649;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 3650;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 3651;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 3652;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 3653;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 3654;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 3655;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 3656;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 3657;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 3658;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 3659;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 3660;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 3661;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 3662;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Badge = 3663;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Button = 3664;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 3665;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 3666;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 3667;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 3668;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 3669;
        /**
         * The twelve Base_ThemeOverlay_* styles (3670–3681) come before Base_Theme_AppCompat
         * (3682) because 'O' sorts before '_'. A new name sharing the "Base_Theme" prefix could
         * land on either side of that boundary.
         */
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat = 3670;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 3671;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark = 3672;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 3673;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 3674;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 3675;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Light = 3676;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 3677;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 3678;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 3679;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 3680;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 3681;
        /**
         * Base_Theme_AppCompat is the highest style number listed, 3682. The nearest styleable
         * value, 5893, is 2211 higher.
         */
        @StyleRes
        public static final int Base_Theme_AppCompat = 3682;
    }
}
