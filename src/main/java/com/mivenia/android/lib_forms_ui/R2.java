package com.mivenia.android.lib_forms_ui;
import androidx.annotation.StyleableRes;

/**
 * Holds only compile-time int constants. Each field is static final and set from a literal, so
 * javac copies the value into every class that reads it. Changing a number here does not reach
 * callers that are already compiled until they are rebuilt. Two modules built against different
 * copies of this class can disagree without any error.
 */
public final class R2 {
    /**
     * The values in this nested class are all distinct and run without gaps from 4920 to 5164, one
     * step per declaration, 245 fields in all. Each literal is fixed, so adding or removing a
     * field in the middle shifts nothing on its own. Keeping the run contiguous and free of
     * duplicates is left to whoever edits the list.
     */
    public static final class styleable {
        /**
         * The ActionBar fields take 4920 through 4948, 29 values. A field's offset inside its
         * block is its value minus the block's first value; for example, ActionBar_title gives
         * 4947 - 4920 = 27. StyleableRes lets lint flag an int passed where a styleable index is
         * expected, so a bare literal typed in calling code loses that check.
         */
        @StyleableRes
        public static final int ActionBar_background = 4920;

        @StyleableRes
        public static final int ActionBar_backgroundSplit = 4921;

        @StyleableRes
        public static final int ActionBar_backgroundStacked = 4922;

        @StyleableRes
        public static final int ActionBar_contentInsetEnd = 4923;

        @StyleableRes
        public static final int ActionBar_contentInsetEndWithActions = 4924;

        @StyleableRes
        public static final int ActionBar_contentInsetLeft = 4925;

        @StyleableRes
        public static final int ActionBar_contentInsetRight = 4926;

        @StyleableRes
        public static final int ActionBar_contentInsetStart = 4927;

        @StyleableRes
        public static final int ActionBar_contentInsetStartWithNavigation = 4928;

        @StyleableRes
        public static final int ActionBar_customNavigationLayout = 4929;

        @StyleableRes
        public static final int ActionBar_displayOptions = 4930;

        @StyleableRes
        public static final int ActionBar_divider = 4931;

        @StyleableRes
        public static final int ActionBar_elevation = 4932;

        @StyleableRes
        public static final int ActionBar_height = 4933;

        @StyleableRes
        public static final int ActionBar_hideOnContentScroll = 4934;

        @StyleableRes
        public static final int ActionBar_homeAsUpIndicator = 4935;

        @StyleableRes
        public static final int ActionBar_homeLayout = 4936;

        @StyleableRes
        public static final int ActionBar_icon = 4937;

        @StyleableRes
        public static final int ActionBar_indeterminateProgressStyle = 4938;

        @StyleableRes
        public static final int ActionBar_itemPadding = 4939;

        @StyleableRes
        public static final int ActionBar_logo = 4940;

        @StyleableRes
        public static final int ActionBar_navigationMode = 4941;

        @StyleableRes
        public static final int ActionBar_popupTheme = 4942;

        @StyleableRes
        public static final int ActionBar_progressBarPadding = 4943;

        @StyleableRes
        public static final int ActionBar_progressBarStyle = 4944;

        @StyleableRes
        public static final int ActionBar_subtitle = 4945;

        @StyleableRes
        public static final int ActionBar_subtitleTextStyle = 4946;

        @StyleableRes
        public static final int ActionBar_title = 4947;

        @StyleableRes
        public static final int ActionBar_titleTextStyle = 4948;

        /**
         * This is a block of its own with a single value, 4949, placed right after the ActionBar
         * block ends at 4948. Its name starts with ActionBar, but the group is ActionBarLayout, so
         * it does not extend the ActionBar range.
         */
        @StyleableRes
        public static final int ActionBarLayout_android_layout_gravity = 4949;

        /**
         * ActionMenuItemView has one entry, 4950.
         */
        @StyleableRes
        public static final int ActionMenuItemView_android_minWidth = 4950;

        /**
         * The ActionMode fields take 4951 through 4956, six values. Several suffixes repeat ones
         * from ActionBar, such as background and height, but the numbers differ. The prefix is
         * part of each field's identity.
         */
        @StyleableRes
        public static final int ActionMode_background = 4951;

        @StyleableRes
        public static final int ActionMode_backgroundSplit = 4952;

        @StyleableRes
        public static final int ActionMode_closeItemLayout = 4953;

        @StyleableRes
        public static final int ActionMode_height = 4954;

        @StyleableRes
        public static final int ActionMode_subtitleTextStyle = 4955;

        @StyleableRes
        public static final int ActionMode_titleTextStyle = 4956;

        /**
         * ActivityChooserView has two entries, 4957 and 4958.
         */
        @StyleableRes
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4957;

        @StyleableRes
        public static final int ActivityChooserView_initialActivityCount = 4958;

        /**
         * The ActivityNavigator fields take 4959 through 4963, five values.
         */
        @StyleableRes
        public static final int ActivityNavigator_action = 4959;

        @StyleableRes
        public static final int ActivityNavigator_android_name = 4960;

        @StyleableRes
        public static final int ActivityNavigator_data = 4961;

        @StyleableRes
        public static final int ActivityNavigator_dataPattern = 4962;

        @StyleableRes
        public static final int ActivityNavigator_targetPackage = 4963;

        /**
         * The AlertDialog fields take 4964 through 4971, eight values.
         */
        @StyleableRes
        public static final int AlertDialog_android_layout = 4964;

        @StyleableRes
        public static final int AlertDialog_buttonIconDimen = 4965;

        @StyleableRes
        public static final int AlertDialog_buttonPanelSideLayout = 4966;

        @StyleableRes
        public static final int AlertDialog_listItemLayout = 4967;

        @StyleableRes
        public static final int AlertDialog_listLayout = 4968;

        @StyleableRes
        public static final int AlertDialog_multiChoiceItemLayout = 4969;

        @StyleableRes
        public static final int AlertDialog_showTitle = 4970;

        @StyleableRes
        public static final int AlertDialog_singleChoiceItemLayout = 4971;

        /**
         * Three groups share this prefix and each has its own contiguous range. Compat takes 4972
         * through 4977, Item takes 4978 and 4979, and Transition takes 4980 through 4983. A field
         * from one of them cannot stand in for a same-named field of another; for example, the
         * drawable entries are 4978 and 4980.
         */
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 4972;

        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_dither = 4973;

        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 4974;

        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 4975;

        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 4976;

        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_visible = 4977;

        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_drawable = 4978;

        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_id = 4979;

        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_drawable = 4980;

        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_fromId = 4981;

        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_reversible = 4982;

        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_toId = 4983;

        /**
         * The AppBarLayout fields take 4984 through 4991, eight values. AppBarLayout_elevation is
         * 4987 and ActionBar_elevation is 4932, so matching suffixes never mean matching values.
         */
        @StyleableRes
        public static final int AppBarLayout_android_background = 4984;

        @StyleableRes
        public static final int AppBarLayout_android_keyboardNavigationCluster = 4985;

        @StyleableRes
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 4986;

        @StyleableRes
        public static final int AppBarLayout_elevation = 4987;

        @StyleableRes
        public static final int AppBarLayout_expanded = 4988;

        @StyleableRes
        public static final int AppBarLayout_liftOnScroll = 4989;

        @StyleableRes
        public static final int AppBarLayout_liftOnScrollTargetViewId = 4990;

        @StyleableRes
        public static final int AppBarLayout_statusBarForeground = 4991;

        /**
         * AppBarLayoutStates is a separate group with four values, 4992 through 4995, and follows
         * straight on from AppBarLayout.
         */
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsed = 4992;

        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsible = 4993;

        @StyleableRes
        public static final int AppBarLayoutStates_state_liftable = 4994;

        @StyleableRes
        public static final int AppBarLayoutStates_state_lifted = 4995;

        /**
         * The group name here is AppBarLayout_Layout and includes an underscore. Splitting a field
         * name at its first underscore would wrongly read these two as AppBarLayout fields. They
         * take 4996 and 4997.
         */
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollFlags = 4996;

        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 4997;

        /**
         * The AppCompatImageView fields take 4998 through 5001, four values.
         */
        @StyleableRes
        public static final int AppCompatImageView_android_src = 4998;

        @StyleableRes
        public static final int AppCompatImageView_srcCompat = 4999;

        @StyleableRes
        public static final int AppCompatImageView_tint = 5000;

        @StyleableRes
        public static final int AppCompatImageView_tintMode = 5001;

        /**
         * The AppCompatSeekBar fields take 5002 through 5005, four values.
         */
        @StyleableRes
        public static final int AppCompatSeekBar_android_thumb = 5002;

        @StyleableRes
        public static final int AppCompatSeekBar_tickMark = 5003;

        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTint = 5004;

        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTintMode = 5005;

        /**
         * The AppCompatTextHelper fields take 5006 through 5012, seven values. AppCompatTextView
         * follows at 5013 through 5033, which is 5033 - 5013 + 1 = 21 values. Both groups have an
         * android_textAppearance entry, numbered 5012 and 5013, so the two must not be swapped.
         */
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableBottom = 5006;

        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableEnd = 5007;

        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableLeft = 5008;

        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableRight = 5009;

        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableStart = 5010;

        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableTop = 5011;

        @StyleableRes
        public static final int AppCompatTextHelper_android_textAppearance = 5012;

        /**
         * This AppCompatTextView field sits one past the last AppCompatTextHelper field, even
         * though the suffix is the same.
         */
        @StyleableRes
        public static final int AppCompatTextView_android_textAppearance = 5013;

        @StyleableRes
        public static final int AppCompatTextView_autoSizeMaxTextSize = 5014;

        @StyleableRes
        public static final int AppCompatTextView_autoSizeMinTextSize = 5015;

        @StyleableRes
        public static final int AppCompatTextView_autoSizePresetSizes = 5016;

        @StyleableRes
        public static final int AppCompatTextView_autoSizeStepGranularity = 5017;

        @StyleableRes
        public static final int AppCompatTextView_autoSizeTextType = 5018;

        @StyleableRes
        public static final int AppCompatTextView_drawableBottomCompat = 5019;

        @StyleableRes
        public static final int AppCompatTextView_drawableEndCompat = 5020;

        @StyleableRes
        public static final int AppCompatTextView_drawableLeftCompat = 5021;

        @StyleableRes
        public static final int AppCompatTextView_drawableRightCompat = 5022;

        @StyleableRes
        public static final int AppCompatTextView_drawableStartCompat = 5023;

        @StyleableRes
        public static final int AppCompatTextView_drawableTint = 5024;

        @StyleableRes
        public static final int AppCompatTextView_drawableTintMode = 5025;

        @StyleableRes
        public static final int AppCompatTextView_drawableTopCompat = 5026;

        @StyleableRes
        public static final int AppCompatTextView_firstBaselineToTopHeight = 5027;

        @StyleableRes
        public static final int AppCompatTextView_fontFamily = 5028;

        @StyleableRes
        public static final int AppCompatTextView_fontVariationSettings = 5029;

        @StyleableRes
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 5030;

        @StyleableRes
        public static final int AppCompatTextView_lineHeight = 5031;

        @StyleableRes
        public static final int AppCompatTextView_textAllCaps = 5032;

        @StyleableRes
        public static final int AppCompatTextView_textLocale = 5033;

        /**
         * AppCompatTheme is the largest block. It takes 5034 through 5158, which is 5158 - 5034 +
         * 1 = 125 values, a little over half of all fields in this class.
         */
        @StyleableRes
        public static final int AppCompatTheme_actionBarDivider = 5034;

        @StyleableRes
        public static final int AppCompatTheme_actionBarItemBackground = 5035;

        @StyleableRes
        public static final int AppCompatTheme_actionBarPopupTheme = 5036;

        @StyleableRes
        public static final int AppCompatTheme_actionBarSize = 5037;

        @StyleableRes
        public static final int AppCompatTheme_actionBarSplitStyle = 5038;

        @StyleableRes
        public static final int AppCompatTheme_actionBarStyle = 5039;

        @StyleableRes
        public static final int AppCompatTheme_actionBarTabBarStyle = 5040;

        @StyleableRes
        public static final int AppCompatTheme_actionBarTabStyle = 5041;

        @StyleableRes
        public static final int AppCompatTheme_actionBarTabTextStyle = 5042;

        @StyleableRes
        public static final int AppCompatTheme_actionBarTheme = 5043;

        @StyleableRes
        public static final int AppCompatTheme_actionBarWidgetTheme = 5044;

        @StyleableRes
        public static final int AppCompatTheme_actionButtonStyle = 5045;

        @StyleableRes
        public static final int AppCompatTheme_actionDropDownStyle = 5046;

        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextAppearance = 5047;

        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextColor = 5048;

        @StyleableRes
        public static final int AppCompatTheme_actionModeBackground = 5049;

        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 5050;

        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseDrawable = 5051;

        @StyleableRes
        public static final int AppCompatTheme_actionModeCopyDrawable = 5052;

        @StyleableRes
        public static final int AppCompatTheme_actionModeCutDrawable = 5053;

        @StyleableRes
        public static final int AppCompatTheme_actionModeFindDrawable = 5054;

        @StyleableRes
        public static final int AppCompatTheme_actionModePasteDrawable = 5055;

        @StyleableRes
        public static final int AppCompatTheme_actionModePopupWindowStyle = 5056;

        @StyleableRes
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 5057;

        @StyleableRes
        public static final int AppCompatTheme_actionModeShareDrawable = 5058;

        @StyleableRes
        public static final int AppCompatTheme_actionModeSplitBackground = 5059;

        @StyleableRes
        public static final int AppCompatTheme_actionModeStyle = 5060;

        @StyleableRes
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 5061;

        @StyleableRes
        public static final int AppCompatTheme_actionOverflowButtonStyle = 5062;

        @StyleableRes
        public static final int AppCompatTheme_actionOverflowMenuStyle = 5063;

        @StyleableRes
        public static final int AppCompatTheme_activityChooserViewStyle = 5064;

        @StyleableRes
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 5065;

        @StyleableRes
        public static final int AppCompatTheme_alertDialogCenterButtons = 5066;

        @StyleableRes
        public static final int AppCompatTheme_alertDialogStyle = 5067;

        @StyleableRes
        public static final int AppCompatTheme_alertDialogTheme = 5068;

        /**
         * The android_ infix is part of the field name. These two fields sit in the same ascending
         * run as the fields without it.
         */
        @StyleableRes
        public static final int AppCompatTheme_android_windowAnimationStyle = 5069;

        @StyleableRes
        public static final int AppCompatTheme_android_windowIsFloating = 5070;

        @StyleableRes
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 5071;

        @StyleableRes
        public static final int AppCompatTheme_borderlessButtonStyle = 5072;

        @StyleableRes
        public static final int AppCompatTheme_buttonBarButtonStyle = 5073;

        @StyleableRes
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 5074;

        @StyleableRes
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 5075;

        @StyleableRes
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 5076;

        @StyleableRes
        public static final int AppCompatTheme_buttonBarStyle = 5077;

        @StyleableRes
        public static final int AppCompatTheme_buttonStyle = 5078;

        @StyleableRes
        public static final int AppCompatTheme_buttonStyleSmall = 5079;

        @StyleableRes
        public static final int AppCompatTheme_checkboxStyle = 5080;

        @StyleableRes
        public static final int AppCompatTheme_checkedTextViewStyle = 5081;

        @StyleableRes
        public static final int AppCompatTheme_colorAccent = 5082;

        @StyleableRes
        public static final int AppCompatTheme_colorBackgroundFloating = 5083;

        @StyleableRes
        public static final int AppCompatTheme_colorButtonNormal = 5084;

        @StyleableRes
        public static final int AppCompatTheme_colorControlActivated = 5085;

        @StyleableRes
        public static final int AppCompatTheme_colorControlHighlight = 5086;

        @StyleableRes
        public static final int AppCompatTheme_colorControlNormal = 5087;

        @StyleableRes
        public static final int AppCompatTheme_colorError = 5088;

        @StyleableRes
        public static final int AppCompatTheme_colorPrimary = 5089;

        @StyleableRes
        public static final int AppCompatTheme_colorPrimaryDark = 5090;

        @StyleableRes
        public static final int AppCompatTheme_colorSwitchThumbNormal = 5091;

        @StyleableRes
        public static final int AppCompatTheme_controlBackground = 5092;

        @StyleableRes
        public static final int AppCompatTheme_dialogCornerRadius = 5093;

        @StyleableRes
        public static final int AppCompatTheme_dialogPreferredPadding = 5094;

        @StyleableRes
        public static final int AppCompatTheme_dialogTheme = 5095;

        @StyleableRes
        public static final int AppCompatTheme_dividerHorizontal = 5096;

        @StyleableRes
        public static final int AppCompatTheme_dividerVertical = 5097;

        @StyleableRes
        public static final int AppCompatTheme_dropDownListViewStyle = 5098;

        @StyleableRes
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 5099;

        @StyleableRes
        public static final int AppCompatTheme_editTextBackground = 5100;

        @StyleableRes
        public static final int AppCompatTheme_editTextColor = 5101;

        @StyleableRes
        public static final int AppCompatTheme_editTextStyle = 5102;

        /**
         * This field shares its suffix with ActionBar_homeAsUpIndicator, which is 4935, but its
         * value is 5103. Only the full name identifies a field.
         */
        @StyleableRes
        public static final int AppCompatTheme_homeAsUpIndicator = 5103;

        @StyleableRes
        public static final int AppCompatTheme_imageButtonStyle = 5104;

        @StyleableRes
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 5105;

        @StyleableRes
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 5106;

        @StyleableRes
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 5107;

        @StyleableRes
        public static final int AppCompatTheme_listDividerAlertDialog = 5108;

        @StyleableRes
        public static final int AppCompatTheme_listMenuViewStyle = 5109;

        @StyleableRes
        public static final int AppCompatTheme_listPopupWindowStyle = 5110;

        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeight = 5111;

        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 5112;

        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 5113;

        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 5114;

        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 5115;

        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 5116;

        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 5117;

        @StyleableRes
        public static final int AppCompatTheme_panelBackground = 5118;

        @StyleableRes
        public static final int AppCompatTheme_panelMenuListTheme = 5119;

        @StyleableRes
        public static final int AppCompatTheme_panelMenuListWidth = 5120;

        @StyleableRes
        public static final int AppCompatTheme_popupMenuStyle = 5121;

        @StyleableRes
        public static final int AppCompatTheme_popupWindowStyle = 5122;

        @StyleableRes
        public static final int AppCompatTheme_radioButtonStyle = 5123;

        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyle = 5124;

        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleIndicator = 5125;

        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleSmall = 5126;

        @StyleableRes
        public static final int AppCompatTheme_searchViewStyle = 5127;

        @StyleableRes
        public static final int AppCompatTheme_seekBarStyle = 5128;

        /**
         * BackgroundStyle_selectableItemBackground further down is 5160, not 5129, so the theme
         * field and the style field are not interchangeable.
         */
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackground = 5129;

        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 5130;

        @StyleableRes
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 5131;

        @StyleableRes
        public static final int AppCompatTheme_spinnerStyle = 5132;

        @StyleableRes
        public static final int AppCompatTheme_switchStyle = 5133;

        @StyleableRes
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 5134;

        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItem = 5135;

        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 5136;

        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSmall = 5137;

        @StyleableRes
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 5138;

        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 5139;

        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 5140;

        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 5141;

        @StyleableRes
        public static final int AppCompatTheme_textColorAlertDialogListItem = 5142;

        @StyleableRes
        public static final int AppCompatTheme_textColorSearchUrl = 5143;

        @StyleableRes
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 5144;

        @StyleableRes
        public static final int AppCompatTheme_toolbarStyle = 5145;

        @StyleableRes
        public static final int AppCompatTheme_tooltipForegroundColor = 5146;

        @StyleableRes
        public static final int AppCompatTheme_tooltipFrameBackground = 5147;

        @StyleableRes
        public static final int AppCompatTheme_viewInflaterClass = 5148;

        @StyleableRes
        public static final int AppCompatTheme_windowActionBar = 5149;

        @StyleableRes
        public static final int AppCompatTheme_windowActionBarOverlay = 5150;

        @StyleableRes
        public static final int AppCompatTheme_windowActionModeOverlay = 5151;

        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMajor = 5152;

        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMinor = 5153;

        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMajor = 5154;

        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMinor = 5155;

        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMajor = 5156;

        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMinor = 5157;

        @StyleableRes
        public static final int AppCompatTheme_windowNoTitle = 5158;

        /**
         * BackgroundStyle has two entries, 5159 and 5160. The field with the android_ infix and
         * the field without it are distinct, each with its own value.
         */
        @StyleableRes
        public static final int BackgroundStyle_android_selectableItemBackground = 5159;

        @StyleableRes
        public static final int BackgroundStyle_selectableItemBackground = 5160;

        /**
         * The Badge fields take 5161 through 5164, four values. 5164 is the highest value in the
         * class, so a field added after it would need 5165 to keep the run unbroken.
         */
        @StyleableRes
        public static final int Badge_backgroundColor = 5161;

        @StyleableRes
        public static final int Badge_badgeGravity = 5162;

        @StyleableRes
        public static final int Badge_badgeTextColor = 5163;

        @StyleableRes
        public static final int Badge_horizontalOffset = 5164;
    }
}
