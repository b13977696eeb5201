/*
 * Holds integer constants that name Android resources, one static nested class per resource kind:
 * styleable entries, styles, colors, dimensions, theme attributes, booleans, animations, an array,
 * view ids and strings. Every field is a static final int set from a literal, so it is a
 * compile-time constant that fits where Java demands one, such as annotation arguments and switch
 * case labels. Java inlines such a value into each class that reads it, so a reader sees a changed
 * value only after it is rebuilt. Nothing here keeps state, has methods or needs a call order;
 * callers read fields as R2.kind.name, and the androidx annotations let lint flag a value of one
 * resource kind passed where another kind is expected. Many values follow one running count across
 * kinds in order of kind name: anim from 1, array at 47, attr from 48, bool from 1059 and color
 * from 1071, while styleable entries, ids and strings lie in a higher range.
 */
package com.mivenia.android.lib_forms_ui;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Final, and its only members are static nested classes, so it is never subclassed and never needs
 * an instance; a value is read directly, for example R2.color.white, which is 1563.
 */
public final class R2 {
    /**
     * Each name here joins a group name and an attribute name with an underscore, and a group name
     * may hold an underscore itself, as AppBarLayout_Layout does. Values rise by one inside a run
     * but jump between some groups, for example from 5164 at Badge_horizontalOffset to 5304 at
     * Constraint_android_alpha, and further down declaration order and value order part ways, so
     * read a value from its field and never by counting the fields above it.
     */
    public static final class styleable {
        /**
         * ActionBar group: 29 fields from 4920 to 4948, in order of attribute name, so
         * ActionBar_title is 4920 + 27 = 4947. The same names under Toolbar are separate constants
         * with their own values (contentInsetEnd is 4923 here and 6532 there), so pick the field
         * whose group matches the attribute set being read.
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
         * Only field of the ActionBarLayout group, 4949, one past the last ActionBar value;
         * CoordinatorLayout_Layout_android_layout_gravity at 5616 names the same attribute under
         * another group and has a different value.
         */
        @StyleableRes
        public static final int ActionBarLayout_android_layout_gravity = 4949;
        
        /**
         * Single-field ActionMenuItemView group at 4950, continuing the shared count from
         * ActionBarLayout's 4949 rather than starting a new one.
         */
        @StyleableRes
        public static final int ActionMenuItemView_android_minWidth = 4950;
        
        /**
         * ActionMode group: six fields, 4951 to 4956. Its background, backgroundSplit, height,
         * subtitleTextStyle and titleTextStyle names also occur under ActionBar with other values;
         * height, for instance, is 4933 there and 4954 here.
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
         * ActivityChooserView group: two fields, 4957 and 4958, in order of attribute name.
         */
        @StyleableRes
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 4957;
        
        @StyleableRes
        public static final int ActivityChooserView_initialActivityCount = 4958;
        
        /**
         * ActivityNavigator group: five fields, 4959 to 4963. ActivityNavigator_android_name
         * (4960), DialogFragmentNavigator_android_name (5634) and NavArgument_android_name (6119)
         * share an attribute name but are three distinct constants.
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
         * AlertDialog group: eight fields, 4964 to 4971. AlertDialog_showTitle (4970) and
         * attr.showTitle (838) match by name only; they live in different nested classes with
         * unrelated values and cannot stand in for each other.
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
         * AnimatedStateListDrawableCompat group: six fields, 4972 to 4977. StateListDrawable holds
         * the same six attribute names in the same order at 6374 to 6379, so each pair here
         * differs by 6374 - 4972 = 1402; that gap is an observation about these literals, not a
         * rule code can rely on.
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
        
        /**
         * AnimatedStateListDrawableItem group: two fields, 4978 and 4979; its android_drawable
         * name recurs as StateListDrawableItem_android_drawable with value 6380.
         */
        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_drawable = 4978;
        
        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_id = 4979;
        
        /**
         * AnimatedStateListDrawableTransition group: four fields, 4980 to 4983, following the Item
         * group directly.
         */
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_drawable = 4980;
        
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_fromId = 4981;
        
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_reversible = 4982;
        
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_toId = 4983;
        
        /**
         * AppBarLayout group: eight fields, 4984 to 4991. AppBarLayout_elevation (4987) is
         * separate from ActionBar_elevation (4932), MaterialButton_elevation (5955),
         * NavigationView_elevation (6133) and SnackbarLayout_elevation (6365).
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
         * AppBarLayoutStates group: four state_ fields, 4992 to 4995. The attr class has these
         * names at 864, 865, 867 and 868 with state_dragged at 866 between them, so no single
         * offset maps these fields onto attr: the gap is 4128 for the first two and 4127 for the
         * last two.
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
         * AppBarLayout_Layout group: two fields, 4996 and 4997. The group name itself contains an
         * underscore, so splitting a field name at the first underscore would give AppBarLayout as
         * the group and Layout_layout_scrollFlags as the attribute.
         */
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollFlags = 4996;
        
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 4997;
        
        /**
         * AppCompatImageView group: four fields, 4998 to 5001; AppCompatImageView_srcCompat is
         * 4999 while attr.srcCompat is 854, and the same holds for tint (5000 here, 972 in attr).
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
         * AppCompatSeekBar group: four fields, 5002 to 5005; tickMark, tickMarkTint and
         * tickMarkTintMode match attr 969, 970 and 971 by name at a gap of 4034.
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
         * AppCompatTextHelper group: seven fields, 5006 to 5012, six drawable fields and then
         * textAppearance. The sides run Bottom, End, Left, Right, Start, Top, which is name order
         * and not screen order, so a loop over sides by value gets them in that order.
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
         * AppCompatTextView group: 21 fields, 5013 to 5033. Its android_textAppearance (5013) is a
         * different constant from AppCompatTextHelper_android_textAppearance (5012), one value
         * lower, although both name the same attribute.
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
        
        /**
         * The six drawable...Compat fields here (5019 to 5026, with drawableTint and
         * drawableTintMode at 5024 and 5025 placed among them by name) are distinct from the
         * android_drawable fields of AppCompatTextHelper at 5006 to 5011.
         */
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
         * AppCompatTheme group: 125 fields, 5034 to 5158, the longest run in this class. Its first
         * fields pair with attr actionBarDivider and onward, which start at 49, a gap of 5034 - 49
         * = 4985, and its ten window fields at 5149 to 5158 pair with attr 1045 to 1054 at a gap
         * of 4104.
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
         * The two android_ fields sort under a by the part before the underscore, which places
         * them between alertDialogTheme (5068) and autoCompleteTextViewStyle (5071):
         * android_windowAnimationStyle is 5069 and android_windowIsFloating is 5070.
         */
        @StyleableRes
        public static final int AppCompatTheme_android_windowAnimationStyle = 5069;
        
        @StyleableRes
        public static final int AppCompatTheme_android_windowIsFloating = 5070;
        
        @StyleableRes
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 5071;
        
        @StyleableRes
        public static final int AppCompatTheme_borderlessButtonStyle = 5072;
        
        /**
         * buttonBarButtonStyle through buttonBarStyle, 5073 to 5077, put the Negative, Neutral and
         * Positive variants between the plain ButtonStyle and the bar Style because N and P sort
         * before S.
         */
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
        
        /**
         * AppCompatTheme_colorAccent is 5082, while MaterialComponentsTheme_colorAccent is 6006, a
         * gap of 924; colorPrimary differs by only 919 (5089 and 6008), because the two groups
         * hold different neighbours, so neither value can be derived from the other.
         */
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
        
        /**
         * colorPrimary (5089) precedes colorPrimaryDark (5090): a name that is a prefix of a
         * longer name sorts first throughout this class.
         */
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
        
        /**
         * listPreferredItemHeight (5111) and its Large and Small forms (5112, 5113) come before
         * the four padding fields 5114 to 5117, which run End, Left, Right, Start.
         */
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
        
        /**
         * These textAppearance fields, 5134 to 5141, match attr names from 937, but not at one
         * gap: LargePopupMenu is 5134 against 937, a gap of 4197, while ListItem is 5135 against
         * 939, a gap of 4196, because attr.textAppearanceLineHeightEnabled at 938 lies between
         * them in attr.
         */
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
        
        /**
         * First of ten window fields, 5149 to 5158, whose names and order match attr 1045 to 1054;
         * windowNoTitle, the last, is 1054 + 4104 = 5158.
         */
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
         * BackgroundStyle group: two fields, 5159 and 5160, the android_ form and the plain form
         * of one attribute name; both differ from AppCompatTheme_selectableItemBackground (5129)
         * and attr.selectableItemBackground (798).
         */
        @StyleableRes
        public static final int BackgroundStyle_android_selectableItemBackground = 5159;
        
        @StyleableRes
        public static final int BackgroundStyle_selectableItemBackground = 5160;
        
        /**
         * Badge group: four fields from 5161; Badge_horizontalOffset at 5164 is the last value
         * before the declared values jump to 5304.
         */
        @StyleableRes
        public static final int Badge_backgroundColor = 5161;
        
        @StyleableRes
        public static final int Badge_badgeGravity = 5162;
        
        @StyleableRes
        public static final int Badge_badgeTextColor = 5163;
        
        @StyleableRes
        public static final int Badge_horizontalOffset = 5164;
        /**
         * Constraint group: 111 fields, 5304 to 5414. ConstraintSet repeats most names, but the
         * gap between matching fields moves: android_layout_marginStart is 5312 here and 5511
         * there (199), drawPath is 5339 and 5539 (200), and motionStagger is 5408 and 5609 (201),
         * because ConstraintSet holds entries this group has not. Match the two groups by name,
         * never by a fixed offset.
         */
        @StyleableRes
        public static final int Constraint_android_alpha = 5304;
        @StyleableRes
        public static final int Constraint_android_elevation = 5305;
        @StyleableRes
        public static final int Constraint_android_id = 5306;
        @StyleableRes
        public static final int Constraint_android_layout_height = 5307;
        @StyleableRes
        public static final int Constraint_android_layout_marginBottom = 5308;
        @StyleableRes
        public static final int Constraint_android_layout_marginEnd = 5309;
        @StyleableRes
        public static final int Constraint_android_layout_marginLeft = 5310;
        @StyleableRes
        public static final int Constraint_android_layout_marginRight = 5311;
        @StyleableRes
        public static final int Constraint_android_layout_marginStart = 5312;
        @StyleableRes
        public static final int Constraint_android_layout_marginTop = 5313;
        @StyleableRes
        public static final int Constraint_android_layout_width = 5314;
        @StyleableRes
        public static final int Constraint_android_maxHeight = 5315;
        @StyleableRes
        public static final int Constraint_android_maxWidth = 5316;
        @StyleableRes
        public static final int Constraint_android_minHeight = 5317;
        @StyleableRes
        public static final int Constraint_android_minWidth = 5318;
        @StyleableRes
        public static final int Constraint_android_orientation = 5319;
        @StyleableRes
        public static final int Constraint_android_pivotX = 5320;
        @StyleableRes
        public static final int Constraint_android_pivotY = 5321;
        @StyleableRes
        public static final int Constraint_android_rotation = 5322;
        @StyleableRes
        public static final int Constraint_android_rotationX = 5323;
        @StyleableRes
        public static final int Constraint_android_rotationY = 5324;
        @StyleableRes
        public static final int Constraint_android_scaleX = 5325;
        @StyleableRes
        public static final int Constraint_android_scaleY = 5326;
        @StyleableRes
        public static final int Constraint_android_transformPivotX = 5327;
        @StyleableRes
        public static final int Constraint_android_transformPivotY = 5328;
        @StyleableRes
        public static final int Constraint_android_translationX = 5329;
        @StyleableRes
        public static final int Constraint_android_translationY = 5330;
        @StyleableRes
        public static final int Constraint_android_translationZ = 5331;
        @StyleableRes
        public static final int Constraint_android_visibility = 5332;
        @StyleableRes
        public static final int Constraint_animate_relativeTo = 5333;
        @StyleableRes
        public static final int Constraint_barrierAllowsGoneWidgets = 5334;
        @StyleableRes
        public static final int Constraint_barrierDirection = 5335;
        @StyleableRes
        public static final int Constraint_barrierMargin = 5336;
        @StyleableRes
        public static final int Constraint_chainUseRtl = 5337;
        @StyleableRes
        public static final int Constraint_constraint_referenced_ids = 5338;
        @StyleableRes
        public static final int Constraint_drawPath = 5339;
        /**
         * The flow_ fields, 5340 to 5357, sort first and last variants by their full names, so
         * flow_firstHorizontalBias (5340) sits five values away from flow_horizontalBias (5345).
         */
        @StyleableRes
        public static final int Constraint_flow_firstHorizontalBias = 5340;
        @StyleableRes
        public static final int Constraint_flow_firstHorizontalStyle = 5341;
        @StyleableRes
        public static final int Constraint_flow_firstVerticalBias = 5342;
        @StyleableRes
        public static final int Constraint_flow_firstVerticalStyle = 5343;
        @StyleableRes
        public static final int Constraint_flow_horizontalAlign = 5344;
        @StyleableRes
        public static final int Constraint_flow_horizontalBias = 5345;
        @StyleableRes
        public static final int Constraint_flow_horizontalGap = 5346;
        @StyleableRes
        public static final int Constraint_flow_horizontalStyle = 5347;
        @StyleableRes
        public static final int Constraint_flow_lastHorizontalBias = 5348;
        @StyleableRes
        public static final int Constraint_flow_lastHorizontalStyle = 5349;
        @StyleableRes
        public static final int Constraint_flow_lastVerticalBias = 5350;
        @StyleableRes
        public static final int Constraint_flow_lastVerticalStyle = 5351;
        @StyleableRes
        public static final int Constraint_flow_maxElementsWrap = 5352;
        @StyleableRes
        public static final int Constraint_flow_verticalAlign = 5353;
        @StyleableRes
        public static final int Constraint_flow_verticalBias = 5354;
        @StyleableRes
        public static final int Constraint_flow_verticalGap = 5355;
        @StyleableRes
        public static final int Constraint_flow_verticalStyle = 5356;
        @StyleableRes
        public static final int Constraint_flow_wrapMode = 5357;
        /**
         * layout_constrainedHeight and layout_constrainedWidth, 5358 and 5359, come before every
         * layout_constraint name, because after the shared constrain the letter e sorts before t.
         */
        @StyleableRes
        public static final int Constraint_layout_constrainedHeight = 5358;
        @StyleableRes
        public static final int Constraint_layout_constrainedWidth = 5359;
        /**
         * From here each side's creator field comes before its toXOf fields, and sides follow name
         * order, so Baseline_creator is 5360, Baseline_toBaselineOf 5361 and Bottom_creator 5362.
         */
        @StyleableRes
        public static final int Constraint_layout_constraintBaseline_creator = 5360;
        @StyleableRes
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 5361;
        @StyleableRes
        public static final int Constraint_layout_constraintBottom_creator = 5362;
        @StyleableRes
        public static final int Constraint_layout_constraintBottom_toBottomOf = 5363;
        @StyleableRes
        public static final int Constraint_layout_constraintBottom_toTopOf = 5364;
        /**
         * layout_constraintCircle (5365) precedes layout_constraintCircleAngle (5366) and
         * layout_constraintCircleRadius (5367), the prefix-first rule again.
         */
        @StyleableRes
        public static final int Constraint_layout_constraintCircle = 5365;
        @StyleableRes
        public static final int Constraint_layout_constraintCircleAngle = 5366;
        @StyleableRes
        public static final int Constraint_layout_constraintCircleRadius = 5367;
        @StyleableRes
        public static final int Constraint_layout_constraintDimensionRatio = 5368;
        @StyleableRes
        public static final int Constraint_layout_constraintEnd_toEndOf = 5369;
        @StyleableRes
        public static final int Constraint_layout_constraintEnd_toStartOf = 5370;
        @StyleableRes
        public static final int Constraint_layout_constraintGuide_begin = 5371;
        @StyleableRes
        public static final int Constraint_layout_constraintGuide_end = 5372;
        @StyleableRes
        public static final int Constraint_layout_constraintGuide_percent = 5373;
        @StyleableRes
        public static final int Constraint_layout_constraintHeight_default = 5374;
        @StyleableRes
        public static final int Constraint_layout_constraintHeight_max = 5375;
        @StyleableRes
        public static final int Constraint_layout_constraintHeight_min = 5376;
        @StyleableRes
        public static final int Constraint_layout_constraintHeight_percent = 5377;
        @StyleableRes
        public static final int Constraint_layout_constraintHorizontal_bias = 5378;
        @StyleableRes
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 5379;
        @StyleableRes
        public static final int Constraint_layout_constraintHorizontal_weight = 5380;
        @StyleableRes
        public static final int Constraint_layout_constraintLeft_creator = 5381;
        @StyleableRes
        public static final int Constraint_layout_constraintLeft_toLeftOf = 5382;
        @StyleableRes
        public static final int Constraint_layout_constraintLeft_toRightOf = 5383;
        @StyleableRes
        public static final int Constraint_layout_constraintRight_creator = 5384;
        @StyleableRes
        public static final int Constraint_layout_constraintRight_toLeftOf = 5385;
        @StyleableRes
        public static final int Constraint_layout_constraintRight_toRightOf = 5386;
        @StyleableRes
        public static final int Constraint_layout_constraintStart_toEndOf = 5387;
        @StyleableRes
        public static final int Constraint_layout_constraintStart_toStartOf = 5388;
        @StyleableRes
        public static final int Constraint_layout_constraintTag = 5389;
        @StyleableRes
        public static final int Constraint_layout_constraintTop_creator = 5390;
        @StyleableRes
        public static final int Constraint_layout_constraintTop_toBottomOf = 5391;
        @StyleableRes
        public static final int Constraint_layout_constraintTop_toTopOf = 5392;
        @StyleableRes
        public static final int Constraint_layout_constraintVertical_bias = 5393;
        @StyleableRes
        public static final int Constraint_layout_constraintVertical_chainStyle = 5394;
        @StyleableRes
        public static final int Constraint_layout_constraintVertical_weight = 5395;
        @StyleableRes
        public static final int Constraint_layout_constraintWidth_default = 5396;
        @StyleableRes
        public static final int Constraint_layout_constraintWidth_max = 5397;
        @StyleableRes
        public static final int Constraint_layout_constraintWidth_min = 5398;
        @StyleableRes
        public static final int Constraint_layout_constraintWidth_percent = 5399;
        /**
         * layout_editor_absoluteX and Y, 5400 and 5401, sort after all layout_constraint names
         * because e follows c, and before the layout_goneMargin fields at 5402 to 5407.
         */
        @StyleableRes
        public static final int Constraint_layout_editor_absoluteX = 5400;
        @StyleableRes
        public static final int Constraint_layout_editor_absoluteY = 5401;
        @StyleableRes
        public static final int Constraint_layout_goneMarginBottom = 5402;
        @StyleableRes
        public static final int Constraint_layout_goneMarginEnd = 5403;
        @StyleableRes
        public static final int Constraint_layout_goneMarginLeft = 5404;
        @StyleableRes
        public static final int Constraint_layout_goneMarginRight = 5405;
        @StyleableRes
        public static final int Constraint_layout_goneMarginStart = 5406;
        @StyleableRes
        public static final int Constraint_layout_goneMarginTop = 5407;
        /**
         * Constraint_motionStagger (5408) pairs with ConstraintSet_motionStagger at 5609, a gap of
         * 201, since ConstraintSet_motionProgress at 5608 is a second entry with no counterpart
         * here.
         */
        @StyleableRes
        public static final int Constraint_motionStagger = 5408;
        @StyleableRes
        public static final int Constraint_pathMotionArc = 5409;
        @StyleableRes
        public static final int Constraint_pivotAnchor = 5410;
        /**
         * Constraint_progress at 5411 has no ConstraintSet field of the same name; after it the
         * gap returns to 200, so transitionEasing is 5412 here and 5612 in ConstraintSet.
         */
        @StyleableRes
        public static final int Constraint_progress = 5411;
        @StyleableRes
        public static final int Constraint_transitionEasing = 5412;
        @StyleableRes
        public static final int Constraint_transitionPathRotate = 5413;
        /**
         * Constraint_visibilityMode at 5414 ends the Constraint run; PropertySet_visibilityMode
         * (6239) and attr.visibilityMode (1030) share its name and nothing else.
         */
        @StyleableRes
        public static final int Constraint_visibilityMode = 5414;
        /**
         * ConstraintSet group as declared runs 5511 to 5613, starting at
         * android_layout_marginStart. Its android_ fields line up with Constraint's 199 higher,
         * e.g. android_visibility is 5332 there and 5531 here.
         */
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginStart = 5511;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginTop = 5512;
        @StyleableRes
        public static final int ConstraintSet_android_layout_width = 5513;
        @StyleableRes
        public static final int ConstraintSet_android_maxHeight = 5514;
        @StyleableRes
        public static final int ConstraintSet_android_maxWidth = 5515;
        @StyleableRes
        public static final int ConstraintSet_android_minHeight = 5516;
        @StyleableRes
        public static final int ConstraintSet_android_minWidth = 5517;
        @StyleableRes
        public static final int ConstraintSet_android_orientation = 5518;
        @StyleableRes
        public static final int ConstraintSet_android_pivotX = 5519;
        @StyleableRes
        public static final int ConstraintSet_android_pivotY = 5520;
        @StyleableRes
        public static final int ConstraintSet_android_rotation = 5521;
        @StyleableRes
        public static final int ConstraintSet_android_rotationX = 5522;
        @StyleableRes
        public static final int ConstraintSet_android_rotationY = 5523;
        @StyleableRes
        public static final int ConstraintSet_android_scaleX = 5524;
        @StyleableRes
        public static final int ConstraintSet_android_scaleY = 5525;
        @StyleableRes
        public static final int ConstraintSet_android_transformPivotX = 5526;
        @StyleableRes
        public static final int ConstraintSet_android_transformPivotY = 5527;
        @StyleableRes
        public static final int ConstraintSet_android_translationX = 5528;
        @StyleableRes
        public static final int ConstraintSet_android_translationY = 5529;
        @StyleableRes
        public static final int ConstraintSet_android_translationZ = 5530;
        @StyleableRes
        public static final int ConstraintSet_android_visibility = 5531;
        @StyleableRes
        public static final int ConstraintSet_animate_relativeTo = 5532;
        @StyleableRes
        public static final int ConstraintSet_barrierAllowsGoneWidgets = 5533;
        @StyleableRes
        public static final int ConstraintSet_barrierDirection = 5534;
        @StyleableRes
        public static final int ConstraintSet_barrierMargin = 5535;
        @StyleableRes
        public static final int ConstraintSet_chainUseRtl = 5536;
        @StyleableRes
        public static final int ConstraintSet_constraint_referenced_ids = 5537;
        /**
         * ConstraintSet_deriveConstraintsFrom (5538) has no Constraint twin; it is the entry that
         * raises the Constraint-to-ConstraintSet gap from 199 to 200 for every later shared name,
         * starting with drawPath (5339 and 5539).
         */
        @StyleableRes
        public static final int ConstraintSet_deriveConstraintsFrom = 5538;
        @StyleableRes
        public static final int ConstraintSet_drawPath = 5539;
        @StyleableRes
        public static final int ConstraintSet_flow_firstHorizontalBias = 5540;
        @StyleableRes
        public static final int ConstraintSet_flow_firstHorizontalStyle = 5541;
        @StyleableRes
        public static final int ConstraintSet_flow_firstVerticalBias = 5542;
        @StyleableRes
        public static final int ConstraintSet_flow_firstVerticalStyle = 5543;
        @StyleableRes
        public static final int ConstraintSet_flow_horizontalAlign = 5544;
        @StyleableRes
        public static final int ConstraintSet_flow_horizontalBias = 5545;
        @StyleableRes
        public static final int ConstraintSet_flow_horizontalGap = 5546;
        @StyleableRes
        public static final int ConstraintSet_flow_horizontalStyle = 5547;
        @StyleableRes
        public static final int ConstraintSet_flow_lastHorizontalBias = 5548;
        @StyleableRes
        public static final int ConstraintSet_flow_lastHorizontalStyle = 5549;
        @StyleableRes
        public static final int ConstraintSet_flow_lastVerticalBias = 5550;
        @StyleableRes
        public static final int ConstraintSet_flow_lastVerticalStyle = 5551;
        @StyleableRes
        public static final int ConstraintSet_flow_maxElementsWrap = 5552;
        @StyleableRes
        public static final int ConstraintSet_flow_verticalAlign = 5553;
        @StyleableRes
        public static final int ConstraintSet_flow_verticalBias = 5554;
        @StyleableRes
        public static final int ConstraintSet_flow_verticalGap = 5555;
        @StyleableRes
        public static final int ConstraintSet_flow_verticalStyle = 5556;
        @StyleableRes
        public static final int ConstraintSet_flow_wrapMode = 5557;
        @StyleableRes
        public static final int ConstraintSet_layout_constrainedHeight = 5558;
        @StyleableRes
        public static final int ConstraintSet_layout_constrainedWidth = 5559;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBaseline_creator = 5560;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 5561;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBottom_creator = 5562;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 5563;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 5564;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintCircle = 5565;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintCircleAngle = 5566;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintCircleRadius = 5567;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintDimensionRatio = 5568;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 5569;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 5570;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintGuide_begin = 5571;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintGuide_end = 5572;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintGuide_percent = 5573;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHeight_default = 5574;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHeight_max = 5575;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHeight_min = 5576;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHeight_percent = 5577;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 5578;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 5579;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 5580;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintLeft_creator = 5581;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 5582;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 5583;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintRight_creator = 5584;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 5585;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 5586;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 5587;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 5588;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintTag = 5589;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintTop_creator = 5590;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 5591;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 5592;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintVertical_bias = 5593;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 5594;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintVertical_weight = 5595;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_default = 5596;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_max = 5597;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_min = 5598;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_percent = 5599;
        @StyleableRes
        public static final int ConstraintSet_layout_editor_absoluteX = 5600;
        @StyleableRes
        public static final int ConstraintSet_layout_editor_absoluteY = 5601;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginBottom = 5602;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginEnd = 5603;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginLeft = 5604;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginRight = 5605;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginStart = 5606;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginTop = 5607;
        /**
         * ConstraintSet_motionProgress (5608) raises the gap once more, to 201, for motionStagger,
         * pathMotionArc and pivotAnchor; MotionLayout_motionProgress (6098) and
         * PropertySet_motionProgress (6238) are other constants with the same attribute name.
         */
        @StyleableRes
        public static final int ConstraintSet_motionProgress = 5608;
        @StyleableRes
        public static final int ConstraintSet_motionStagger = 5609;
        @StyleableRes
        public static final int ConstraintSet_pathMotionArc = 5610;
        @StyleableRes
        public static final int ConstraintSet_pivotAnchor = 5611;
        /**
         * transitionEasing and transitionPathRotate close ConstraintSet at 5612 and 5613, 200
         * above Constraint's 5412 and 5413, since Constraint_progress at 5411 took back one step
         * of the gap.
         */
        @StyleableRes
        public static final int ConstraintSet_transitionEasing = 5612;
        @StyleableRes
        public static final int ConstraintSet_transitionPathRotate = 5613;
        /**
         * CoordinatorLayout group: two fields, 5614 and 5615, followed by the separate
         * CoordinatorLayout_Layout group at 5616 to 5622.
         */
        @StyleableRes
        public static final int CoordinatorLayout_keylines = 5614;
        @StyleableRes
        public static final int CoordinatorLayout_statusBarBackground = 5615;
        /**
         * CoordinatorLayout_Layout group: seven fields, 5616 to 5622. Its android_layout_gravity
         * is 5616, while ActionBarLayout_android_layout_gravity is 4949; the attribute name is
         * shared, the constants are not.
         */
        @StyleableRes
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 5616;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_anchor = 5617;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5618;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_behavior = 5619;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5620;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5621;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_keyline = 5622;
        /**
         * CustomAttribute group: nine fields, 5623 to 5631: attributeName first, then the custom
         * value kinds in name order from customBoolean (5624) to customStringValue (5631).
         */
        @StyleableRes
        public static final int CustomAttribute_attributeName = 5623;
        @StyleableRes
        public static final int CustomAttribute_customBoolean = 5624;
        @StyleableRes
        public static final int CustomAttribute_customColorDrawableValue = 5625;
        @StyleableRes
        public static final int CustomAttribute_customColorValue = 5626;
        @StyleableRes
        public static final int CustomAttribute_customDimension = 5627;
        @StyleableRes
        public static final int CustomAttribute_customFloatValue = 5628;
        @StyleableRes
        public static final int CustomAttribute_customIntegerValue = 5629;
        @StyleableRes
        public static final int CustomAttribute_customPixelDimension = 5630;
        @StyleableRes
        public static final int CustomAttribute_customStringValue = 5631;
        /**
         * DesignTheme group: two fields, 5632 and 5633. MaterialComponentsTheme holds
         * bottomSheetDialogTheme and bottomSheetStyle as well, at 6001 and 6002.
         */
        @StyleableRes
        public static final int DesignTheme_bottomSheetDialogTheme = 5632;
        @StyleableRes
        public static final int DesignTheme_bottomSheetStyle = 5633;
        /**
         * Only field of DialogFragmentNavigator, 5634; compare ActivityNavigator_android_name
         * (4960) and NavArgument_android_name (6119).
         */
        @StyleableRes
        public static final int DialogFragmentNavigator_android_name = 5634;
        /**
         * DialogPreference group: twelve fields, 5635 to 5646, six android_ fields followed by the
         * same six names without the prefix, so each plain field is its android_ twin plus 6:
         * dialogIcon is 5635 and 5641, positiveButtonText 5640 and 5646.
         */
        @StyleableRes
        public static final int DialogPreference_android_dialogIcon = 5635;
        @StyleableRes
        public static final int DialogPreference_android_dialogLayout = 5636;
        @StyleableRes
        public static final int DialogPreference_android_dialogMessage = 5637;
        @StyleableRes
        public static final int DialogPreference_android_dialogTitle = 5638;
        @StyleableRes
        public static final int DialogPreference_android_negativeButtonText = 5639;
        @StyleableRes
        public static final int DialogPreference_android_positiveButtonText = 5640;
        @StyleableRes
        public static final int DialogPreference_dialogIcon = 5641;
        @StyleableRes
        public static final int DialogPreference_dialogLayout = 5642;
        @StyleableRes
        public static final int DialogPreference_dialogMessage = 5643;
        @StyleableRes
        public static final int DialogPreference_dialogTitle = 5644;
        @StyleableRes
        public static final int DialogPreference_negativeButtonText = 5645;
        @StyleableRes
        public static final int DialogPreference_positiveButtonText = 5646;
        /**
         * DrawerArrowToggle group as declared: three fields, 5647 to 5649; the next declared
         * styleable value is 5911, at LoadingImageView.
         */
        @StyleableRes
        public static final int DrawerArrowToggle_arrowHeadLength = 5647;
        @StyleableRes
        public static final int DrawerArrowToggle_arrowShaftLength = 5648;
        @StyleableRes
        public static final int DrawerArrowToggle_barLength = 5649;
        
        
        /**
         * LoadingImageView has a single field, 5911.
         */
        @StyleableRes
        public static final int LoadingImageView_imageAspectRatioAdjust = 5911;
        
        /**
         * MapAttrs group: 24 fields, 5912 to 5935. Its eight ui fields at 5926 to 5933 carry the
         * same names in the same order as attr uiCompass to uiZoomGestures at 1010 to 1017, a
         * steady gap of 4916 for that run.
         */
        @StyleableRes
        public static final int MapAttrs_ambientEnabled = 5912;
        
        @StyleableRes
        public static final int MapAttrs_cameraBearing = 5913;
        
        @StyleableRes
        public static final int MapAttrs_cameraMaxZoomPreference = 5914;
        
        @StyleableRes
        public static final int MapAttrs_cameraMinZoomPreference = 5915;
        
        /**
         * cameraTargetLat and cameraTargetLng, 5916 and 5917, are adjacent because no other
         * MapAttrs name sorts between them; cameraTilt follows at 5918.
         */
        @StyleableRes
        public static final int MapAttrs_cameraTargetLat = 5916;
        
        @StyleableRes
        public static final int MapAttrs_cameraTargetLng = 5917;
        
        @StyleableRes
        public static final int MapAttrs_cameraTilt = 5918;
        
        @StyleableRes
        public static final int MapAttrs_cameraZoom = 5919;
        
        /**
         * The four latLngBounds fields, 5920 to 5923, sort NorthEast before SouthWest and Latitude
         * before Longitude.
         */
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
        
        /**
         * MapAttrs_useViewLifecycle is 5934 and attr.useViewLifecycle is 1024, a gap of 4910
         * rather than the 4916 of the ui fields, so no single offset maps MapAttrs onto attr.
         */
        @StyleableRes
        public static final int MapAttrs_useViewLifecycle = 5934;
        
        @StyleableRes
        public static final int MapAttrs_zOrderOnTop = 5935;
        
        /**
         * MaterialAlertDialog group: four inset fields, 5936 to 5939, in name order Bottom, End,
         * Start, Top.
         */
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetBottom = 5936;
        
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetEnd = 5937;
        
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetStart = 5938;
        
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetTop = 5939;
        
        /**
         * MaterialAlertDialogTheme group: five fields, 5940 to 5944, placed right after
         * MaterialAlertDialog because the shorter group name sorts first.
         */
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
         * MaterialAutoCompleteTextView has one field, 5945; SearchView_android_inputType (6269)
         * names the same attribute under another group.
         */
        @StyleableRes
        public static final int MaterialAutoCompleteTextView_android_inputType = 5945;
        
        /**
         * MaterialButton group: 21 fields, 5946 to 5966. Its six android_ fields come first
         * because android sorts before backgroundTint. rippleColor, shapeAppearance,
         * shapeAppearanceOverlay, strokeColor and strokeWidth recur under MaterialCardView at 5993
         * to 5998 with their own values.
         */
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
        
        /**
         * icon (5956) precedes iconGravity, iconPadding, iconSize, iconTint and iconTintMode (5957
         * to 5961) by the prefix-first rule; MenuItem_iconTint (6066) is a separate constant.
         */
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
        
        /**
         * MaterialButtonToggleGroup group: three fields, 5967 to 5969; attr.selectionRequired and
         * attr.singleSelection are 801 and 843.
         */
        @StyleableRes
        public static final int MaterialButtonToggleGroup_checkedButton = 5967;
        
        @StyleableRes
        public static final int MaterialButtonToggleGroup_selectionRequired = 5968;
        
        @StyleableRes
        public static final int MaterialButtonToggleGroup_singleSelection = 5969;
        
        /**
         * MaterialCalendar group: nine fields, 5970 to 5978. MaterialCalendar_rangeFillColor
         * (5975) and attr.rangeFillColor (773) share only the name.
         */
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
        
        /**
         * yearSelectedStyle, yearStyle and yearTodayStyle, 5976 to 5978, follow the same order as
         * attr 1055 to 1057, a gap of 4921.
         */
        @StyleableRes
        public static final int MaterialCalendar_yearSelectedStyle = 5976;
        
        @StyleableRes
        public static final int MaterialCalendar_yearStyle = 5977;
        
        @StyleableRes
        public static final int MaterialCalendar_yearTodayStyle = 5978;
        
        /**
         * MaterialCalendarItem group: ten fields, 5979 to 5988, four android_inset fields and six
         * item fields. The insets repeat MaterialButton's inset names, whose values 5948 to 5951
         * lie 31 lower.
         */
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
         * MaterialCardView group: ten fields, 5989 to 5998; MaterialCardView_state_dragged (5996)
         * and attr.state_dragged (866) are distinct values.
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
        
        /**
         * MaterialCheckBox group: two fields, 5999 and 6000. MaterialRadioButton holds the same
         * two names at 6033 and 6034, and SwitchMaterial_useMaterialThemeColors is 6396.
         */
        @StyleableRes
        public static final int MaterialCheckBox_buttonTint = 5999;
        
        @StyleableRes
        public static final int MaterialCheckBox_useMaterialThemeColors = 6000;
        
        /**
         * MaterialComponentsTheme group: 32 fields, 6001 to 6032. colorAccent and
         * colorBackgroundFloating here are 924 above their AppCompatTheme twins (5082, 5083), but
         * colorPrimary and colorPrimaryDark are only 919 above theirs (5089, 5090).
         */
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
        
        /**
         * textAppearanceBody1 through textAppearanceSubtitle2 run 6019 to 6031 without a break;
         * attr has the same names among list and popup names at 927 to 948, so the gaps vary:
         * Body1 is 6019 - 927 = 5092 apart, Overline is 6029 - 942 = 5087 apart.
         */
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
        
        /**
         * MaterialRadioButton group: two fields, 6033 and 6034, 34 above MaterialCheckBox's
         * matching pair.
         */
        @StyleableRes
        public static final int MaterialRadioButton_buttonTint = 6033;
        
        @StyleableRes
        public static final int MaterialRadioButton_useMaterialThemeColors = 6034;
        
        /**
         * MaterialShape group: two fields, 6035 and 6036; ShapeableImageView, MaterialButton,
         * MaterialCardView and TextInputLayout hold their own shapeAppearance and
         * shapeAppearanceOverlay constants with other values.
         */
        @StyleableRes
        public static final int MaterialShape_shapeAppearance = 6035;
        
        @StyleableRes
        public static final int MaterialShape_shapeAppearanceOverlay = 6036;
        
        /**
         * MaterialTextAppearance group: two fields, 6037 and 6038, the android_ form before the
         * plain form.
         */
        @StyleableRes
        public static final int MaterialTextAppearance_android_lineHeight = 6037;
        
        @StyleableRes
        public static final int MaterialTextAppearance_lineHeight = 6038;
        
        /**
         * MaterialTextView group: three fields, 6039 to 6041. android_ fields sort by the part
         * after the prefix, so android_lineHeight (6039) precedes android_textAppearance (6040),
         * and the plain lineHeight comes last.
         */
        @StyleableRes
        public static final int MaterialTextView_android_lineHeight = 6039;
        
        @StyleableRes
        public static final int MaterialTextView_android_textAppearance = 6040;
        
        @StyleableRes
        public static final int MaterialTextView_lineHeight = 6041;
        
        /**
         * MenuGroup group: six android_ fields, 6042 to 6047. MenuItem repeats five of these names
         * at other values; android_id is 6044 here and 6057 there.
         */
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
        
        /**
         * MenuItem group: 23 fields, 6048 to 6070. Plain names that sort before android come first
         * (actionLayout to alphabeticModifiers, since l precedes n), then the fourteen android_
         * fields, then contentDescription and the rest.
         */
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
        
        /**
         * MenuView group: nine fields, 6071 to 6079, seven android_ fields followed by
         * preserveIconSpacing and subMenuArrow.
         */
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
        
        /**
         * MockView group: six fields, 6080 to 6085, each attribute name carrying a mock_ prefix.
         */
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
        
        /**
         * Motion group: six fields, 6086 to 6091. Its names also appear under Constraint and
         * ConstraintSet with other values; drawPath, for instance, is 5339, 5539 and 6087 in the
         * three groups.
         */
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
        
        /**
         * MotionHelper group: two fields, 6092 and 6093, onHide sorting before onShow.
         */
        @StyleableRes
        public static final int MotionHelper_onHide = 6092;
        
        @StyleableRes
        public static final int MotionHelper_onShow = 6093;
        
        /**
         * MotionLayout group: six fields, 6094 to 6099; MotionLayout_showPaths (6099) and
         * attr.showPaths (834) are unrelated values.
         */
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
        
        /**
         * MotionScene group: two fields, 6100 and 6101; Transition_layoutDuringTransition (6583)
         * is a separate constant for the same attribute name.
         */
        @StyleableRes
        public static final int MotionScene_defaultDuration = 6100;
        
        @StyleableRes
        public static final int MotionScene_layoutDuringTransition = 6101;
        
        /**
         * MotionTelltales group: three fields, 6102 to 6104, matching attr telltales_tailColor to
         * telltales_velocityMode (923 to 925) by name at a gap of 5179.
         */
        @StyleableRes
        public static final int MotionTelltales_telltales_tailColor = 6102;
        
        @StyleableRes
        public static final int MotionTelltales_telltales_tailScale = 6103;
        
        @StyleableRes
        public static final int MotionTelltales_telltales_velocityMode = 6104;
        
        /**
         * MultiSelectListPreference group: four fields, 6105 to 6108, the android_ pair and then
         * the plain pair, so each plain field is its android_ twin plus 2.
         */
        @StyleableRes
        public static final int MultiSelectListPreference_android_entries = 6105;
        
        @StyleableRes
        public static final int MultiSelectListPreference_android_entryValues = 6106;
        
        @StyleableRes
        public static final int MultiSelectListPreference_entries = 6107;
        
        @StyleableRes
        public static final int MultiSelectListPreference_entryValues = 6108;
        
        /**
         * NavAction group: nine fields, 6109 to 6117; popUpTo (6116) precedes popUpToInclusive
         * (6117) by the prefix-first rule.
         */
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
         * NavArgument group: four fields, 6118 to 6121; NavArgument_android_defaultValue (6118)
         * differs from Preference_android_defaultValue (6170).
         */
        @StyleableRes
        public static final int NavArgument_android_defaultValue = 6118;
        
        @StyleableRes
        public static final int NavArgument_android_name = 6119;
        
        @StyleableRes
        public static final int NavArgument_argType = 6120;
        
        @StyleableRes
        public static final int NavArgument_nullable = 6121;
        
        /**
         * NavDeepLink group: four fields, 6122 to 6125. NavDeepLink_action is distinct from
         * ActivityNavigator_action (4959) and attr.action (48).
         */
        @StyleableRes
        public static final int NavDeepLink_action = 6122;
        
        @StyleableRes
        public static final int NavDeepLink_android_autoVerify = 6123;
        
        @StyleableRes
        public static final int NavDeepLink_mimeType = 6124;
        
        @StyleableRes
        public static final int NavDeepLink_uri = 6125;
        
        /**
         * NavGraphNavigator, NavHost, NavHostFragment and NavInclude hold one field each, 6126 to
         * 6129 in turn; attr.startDestination (857) shares a name with this first one.
         */
        @StyleableRes
        public static final int NavGraphNavigator_startDestination = 6126;
        
        @StyleableRes
        public static final int NavHost_navGraph = 6127;
        
        @StyleableRes
        public static final int NavHostFragment_defaultNavHost = 6128;
        
        @StyleableRes
        public static final int NavInclude_graph = 6129;
        
        /**
         * NavigationView group: 21 fields, 6130 to 6150. Its itemShapeInset fields at 6144 to 6147
         * follow the same Bottom, End, Start, Top order as the MaterialAlertDialog insets.
         */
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
        
        /**
         * NavigationView_menu (6150) and Toolbar_menu (6541) are separate constants for one
         * attribute name.
         */
        @StyleableRes
        public static final int NavigationView_menu = 6150;
        
        /**
         * Navigator group: two fields, 6151 and 6152. Navigator_android_id is one of several
         * android_id constants, beside MenuGroup (6044), MenuItem (6057), NavAction (6109), State
         * (6372) and Transition (6578).
         */
        @StyleableRes
        public static final int Navigator_android_id = 6151;
        
        @StyleableRes
        public static final int Navigator_android_label = 6152;
        
        /**
         * OnClick group: two fields, 6153 and 6154; attr.targetId is 921.
         */
        @StyleableRes
        public static final int OnClick_clickAction = 6153;
        
        @StyleableRes
        public static final int OnClick_targetId = 6154;
        
        /**
         * OnSwipe group: nine fields, 6155 to 6163; attr touchAnchorId, touchAnchorSide and
         * touchRegionId (992 to 994) sit 5169 below OnSwipe's 6161 to 6163.
         */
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
        
        /**
         * PopupWindow group: three fields, 6164 to 6166, followed by the one-field
         * PopupWindowBackgroundState.
         */
        @StyleableRes
        public static final int PopupWindow_android_popupAnimationStyle = 6164;
        
        @StyleableRes
        public static final int PopupWindow_android_popupBackground = 6165;
        
        @StyleableRes
        public static final int PopupWindow_overlapAnchor = 6166;
        
        /**
         * PopupWindowBackgroundState_state_above_anchor is 6167; attr.state_above_anchor is 863.
         * The Preference fields holding the next values, 6168 to 6203, are declared further down.
         */
        @StyleableRes
        public static final int PopupWindowBackgroundState_state_above_anchor = 6167;
        
        /**
         * PreferenceFragmentCompat fields are split: 6208 and 6209 are here, and 6210 and 6211
         * come after the PreferenceFragment fields, whose lower values 6204 to 6207 are declared
         * between them.
         */
        @StyleableRes
        public static final int PreferenceFragmentCompat_allowDividerAfterLastItem = 6208;
        
        @StyleableRes
        public static final int PreferenceFragmentCompat_android_divider = 6209;
        
        
        /**
         * PreferenceFragment group: four fields, 6204 to 6207, declared after two larger
         * PreferenceFragmentCompat values. Its names match PreferenceFragmentCompat's in the same
         * order, each 4 lower: android_divider is 6205 here and 6209 there.
         */
        @StyleableRes
        public static final int PreferenceFragment_allowDividerAfterLastItem=6204;
        @StyleableRes
        public static final int PreferenceFragment_android_divider=6205;
        @StyleableRes
        public static final int PreferenceFragment_android_dividerHeight=6206;
        @StyleableRes
        public static final int PreferenceFragment_android_layout=6207;
        /**
         * Remaining PreferenceFragmentCompat fields, 6210 and 6211, continuing the pair at 6208
         * and 6209.
         */
        @StyleableRes
        public static final int PreferenceFragmentCompat_android_dividerHeight=6210;
        @StyleableRes
        public static final int PreferenceFragmentCompat_android_layout=6211;
        /**
         * PreferenceGroup group: three fields, 6212 to 6214; android_orderingFromXml (6212) and
         * orderingFromXml (6214) are twins two apart, with initialExpandedChildrenCount sorting
         * between them.
         */
        @StyleableRes
        public static final int PreferenceGroup_android_orderingFromXml=6212;
        @StyleableRes
        public static final int PreferenceGroup_initialExpandedChildrenCount=6213;
        @StyleableRes
        public static final int PreferenceGroup_orderingFromXml=6214;
        /**
         * PreferenceImageView group: four fields, 6215 to 6218, the android_ pair and then the
         * plain pair, each twin two apart.
         */
        @StyleableRes
        public static final int PreferenceImageView_android_maxHeight=6215;
        @StyleableRes
        public static final int PreferenceImageView_android_maxWidth=6216;
        @StyleableRes
        public static final int PreferenceImageView_maxHeight=6217;
        @StyleableRes
        public static final int PreferenceImageView_maxWidth=6218;
        /**
         * PreferenceTheme group: 16 fields, 6219 to 6234. preferenceFragmentCompatStyle,
         * preferenceFragmentListStyle and preferenceFragmentStyle (6225 to 6227) sort C, L, then
         * S.
         */
        @StyleableRes
        public static final int PreferenceTheme_checkBoxPreferenceStyle=6219;
        @StyleableRes
        public static final int PreferenceTheme_dialogPreferenceStyle=6220;
        @StyleableRes
        public static final int PreferenceTheme_dropdownPreferenceStyle=6221;
        @StyleableRes
        public static final int PreferenceTheme_editTextPreferenceStyle=6222;
        @StyleableRes
        public static final int PreferenceTheme_preferenceCategoryStyle=6223;
        @StyleableRes
        public static final int PreferenceTheme_preferenceCategoryTitleTextAppearance=6224;
        @StyleableRes
        public static final int PreferenceTheme_preferenceFragmentCompatStyle=6225;
        @StyleableRes
        public static final int PreferenceTheme_preferenceFragmentListStyle=6226;
        @StyleableRes
        public static final int PreferenceTheme_preferenceFragmentStyle=6227;
        @StyleableRes
        public static final int PreferenceTheme_preferenceInformationStyle=6228;
        @StyleableRes
        public static final int PreferenceTheme_preferenceScreenStyle=6229;
        @StyleableRes
        public static final int PreferenceTheme_preferenceStyle=6230;
        @StyleableRes
        public static final int PreferenceTheme_preferenceTheme=6231;
        /**
         * seekBarPreferenceStyle, switchPreferenceCompatStyle and switchPreferenceStyle are 6232
         * to 6234 here and 795, 889 and 890 in attr.
         */
        @StyleableRes
        public static final int PreferenceTheme_seekBarPreferenceStyle=6232;
        @StyleableRes
        public static final int PreferenceTheme_switchPreferenceCompatStyle=6233;
        @StyleableRes
        public static final int PreferenceTheme_switchPreferenceStyle=6234;
        /**
         * Preference group: 36 fields, 6168 to 6203, declared after PreferenceTheme although their
         * values are lower. allowDividerAbove and allowDividerBelow come first, then 16 android_
         * fields, then 18 plain ones. The gap between an android_ field and its plain twin grows:
         * 16 for defaultValue (6170, 6186), 17 for enabled (6172, 6189), 18 for key (6176, 6194).
         */
        @StyleableRes
        public static final int Preference_allowDividerAbove=6168;
        @StyleableRes
        public static final int Preference_allowDividerBelow=6169;
        @StyleableRes
        public static final int Preference_android_defaultValue=6170;
        @StyleableRes
        public static final int Preference_android_dependency=6171;
        @StyleableRes
        public static final int Preference_android_enabled=6172;
        @StyleableRes
        public static final int Preference_android_fragment=6173;
        @StyleableRes
        public static final int Preference_android_icon=6174;
        @StyleableRes
        public static final int Preference_android_iconSpaceReserved=6175;
        @StyleableRes
        public static final int Preference_android_key=6176;
        @StyleableRes
        public static final int Preference_android_layout=6177;
        @StyleableRes
        public static final int Preference_android_order=6178;
        @StyleableRes
        public static final int Preference_android_persistent=6179;
        @StyleableRes
        public static final int Preference_android_selectable=6180;
        @StyleableRes
        public static final int Preference_android_shouldDisableView=6181;
        @StyleableRes
        public static final int Preference_android_singleLineTitle=6182;
        @StyleableRes
        public static final int Preference_android_summary=6183;
        @StyleableRes
        public static final int Preference_android_title=6184;
        @StyleableRes
        public static final int Preference_android_widgetLayout=6185;
        @StyleableRes
        public static final int Preference_defaultValue=6186;
        @StyleableRes
        public static final int Preference_dependency=6187;
        /**
         * Preference_enableCopying (6188) has no android_ twin, which is what widens the twin gap
         * from 16 to 17 for enabled onward.
         */
        @StyleableRes
        public static final int Preference_enableCopying=6188;
        @StyleableRes
        public static final int Preference_enabled=6189;
        @StyleableRes
        public static final int Preference_fragment=6190;
        @StyleableRes
        public static final int Preference_icon=6191;
        @StyleableRes
        public static final int Preference_iconSpaceReserved=6192;
        /**
         * Preference_isPreferenceVisible (6193) is the second plain-only name; from key onward
         * each plain field is its android_ twin plus 18, through widgetLayout at 6185 and 6203.
         */
        @StyleableRes
        public static final int Preference_isPreferenceVisible=6193;
        @StyleableRes
        public static final int Preference_key=6194;
        @StyleableRes
        public static final int Preference_layout=6195;
        @StyleableRes
        public static final int Preference_order=6196;
        @StyleableRes
        public static final int Preference_persistent=6197;
        @StyleableRes
        public static final int Preference_selectable=6198;
        @StyleableRes
        public static final int Preference_shouldDisableView=6199;
        @StyleableRes
        public static final int Preference_singleLineTitle=6200;
        @StyleableRes
        public static final int Preference_summary=6201;
        @StyleableRes
        public static final int Preference_title=6202;
        @StyleableRes
        public static final int Preference_widgetLayout=6203;
        /**
         * PropertySet group: five fields, 6235 to 6239, where declaration order and value order
         * agree again after the Preference block.
         */
        @StyleableRes
        public static final int PropertySet_android_alpha=6235;
        @StyleableRes
        public static final int PropertySet_android_visibility=6236;
        @StyleableRes
        public static final int PropertySet_layout_constraintTag=6237;
        @StyleableRes
        public static final int PropertySet_motionProgress=6238;
        @StyleableRes
        public static final int PropertySet_visibilityMode=6239;
        /**
         * RangeSlider has one field, 6240; attr.values is 1025.
         */
        @StyleableRes
        public static final int RangeSlider_values=6240;
        /**
         * RecipientEditTextView group: ten fields, 6241 to 6250; the chip fields sort
         * chipBackground, chipBackgroundPressed, chipDelete, chipFontSize, chipHeight,
         * chipPadding.
         */
        @StyleableRes
        public static final int RecipientEditTextView_avatarPosition=6241;
        @StyleableRes
        public static final int RecipientEditTextView_chipBackground=6242;
        @StyleableRes
        public static final int RecipientEditTextView_chipBackgroundPressed=6243;
        @StyleableRes
        public static final int RecipientEditTextView_chipDelete=6244;
        @StyleableRes
        public static final int RecipientEditTextView_chipFontSize=6245;
        @StyleableRes
        public static final int RecipientEditTextView_chipHeight=6246;
        @StyleableRes
        public static final int RecipientEditTextView_chipPadding=6247;
        @StyleableRes
        public static final int RecipientEditTextView_disableDelete=6248;
        @StyleableRes
        public static final int RecipientEditTextView_imageSpanAlignment=6249;
        @StyleableRes
        public static final int RecipientEditTextView_invalidChipBackground=6250;
        /**
         * RecycleListView group: two fields, 6251 and 6252, placed before RecyclerView because
         * RecycleL sorts before Recycler.
         */
        @StyleableRes
        public static final int RecycleListView_paddingBottomNoButtons=6251;
        @StyleableRes
        public static final int RecycleListView_paddingTopNoTitle=6252;
        /**
         * RecyclerView group: twelve fields, 6253 to 6264; reverseLayout, spanCount and
         * stackFromEnd (6262 to 6264) share names with attr 782, 849 and 855.
         */
        @StyleableRes
        public static final int RecyclerView_android_clipToPadding=6253;
        @StyleableRes
        public static final int RecyclerView_android_descendantFocusability=6254;
        @StyleableRes
        public static final int RecyclerView_android_orientation=6255;
        @StyleableRes
        public static final int RecyclerView_fastScrollEnabled=6256;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable=6257;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable=6258;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalThumbDrawable=6259;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalTrackDrawable=6260;
        @StyleableRes
        public static final int RecyclerView_layoutManager=6261;
        @StyleableRes
        public static final int RecyclerView_reverseLayout=6262;
        @StyleableRes
        public static final int RecyclerView_spanCount=6263;
        @StyleableRes
        public static final int RecyclerView_stackFromEnd=6264;
        /**
         * ScrimInsetsFrameLayout and ScrollingViewBehavior_Layout hold one field each, 6265 and
         * 6266.
         */
        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground=6265;
        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop=6266;
        /**
         * SearchView group: 17 fields, 6267 to 6283, four android_ fields then plain ones;
         * searchHintIcon is 6279 here and 791 in attr.
         */
        @StyleableRes
        public static final int SearchView_android_focusable=6267;
        @StyleableRes
        public static final int SearchView_android_imeOptions=6268;
        @StyleableRes
        public static final int SearchView_android_inputType=6269;
        @StyleableRes
        public static final int SearchView_android_maxWidth=6270;
        @StyleableRes
        public static final int SearchView_closeIcon=6271;
        @StyleableRes
        public static final int SearchView_commitIcon=6272;
        @StyleableRes
        public static final int SearchView_defaultQueryHint=6273;
        @StyleableRes
        public static final int SearchView_goIcon=6274;
        @StyleableRes
        public static final int SearchView_iconifiedByDefault=6275;
        @StyleableRes
        public static final int SearchView_layout=6276;
        @StyleableRes
        public static final int SearchView_queryBackground=6277;
        @StyleableRes
        public static final int SearchView_queryHint=6278;
        @StyleableRes
        public static final int SearchView_searchHintIcon=6279;
        @StyleableRes
        public static final int SearchView_searchIcon=6280;
        @StyleableRes
        public static final int SearchView_submitBackground=6281;
        @StyleableRes
        public static final int SearchView_suggestionRowLayout=6282;
        @StyleableRes
        public static final int SearchView_voiceIcon=6283;
        /**
         * SeekBarPreference group: seven fields, 6284 to 6290; adjustable (6284) sorts before
         * android_layout (6285) because d precedes n.
         */
        @StyleableRes
        public static final int SeekBarPreference_adjustable=6284;
        @StyleableRes
        public static final int SeekBarPreference_android_layout=6285;
        @StyleableRes
        public static final int SeekBarPreference_android_max=6286;
        @StyleableRes
        public static final int SeekBarPreference_min=6287;
        @StyleableRes
        public static final int SeekBarPreference_seekBarIncrement=6288;
        @StyleableRes
        public static final int SeekBarPreference_showSeekBarValue=6289;
        @StyleableRes
        public static final int SeekBarPreference_updatesContinuously=6290;
        /**
         * ShapeAppearance group: ten fields, 6291 to 6300: cornerFamily and its four corners, then
         * cornerSize and its four corners, each family field five below its size twin, as
         * cornerFamilyTopLeft 6294 and cornerSizeTopLeft 6299.
         */
        @StyleableRes
        public static final int ShapeAppearance_cornerFamily=6291;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomLeft=6292;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomRight=6293;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopLeft=6294;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopRight=6295;
        @StyleableRes
        public static final int ShapeAppearance_cornerSize=6296;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomLeft=6297;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomRight=6298;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopLeft=6299;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopRight=6300;
        /**
         * ShapeableImageView group: four fields, 6301 to 6304; strokeColor and strokeWidth recur
         * under MaterialButton (5965, 5966) and MaterialCardView (5997, 5998).
         */
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearance=6301;
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearanceOverlay=6302;
        @StyleableRes
        public static final int ShapeableImageView_strokeColor=6303;
        @StyleableRes
        public static final int ShapeableImageView_strokeWidth=6304;
        /**
         * ShimmerFrameLayout group: 20 fields, 6305 to 6324, with the same shimmer_ names in the
         * same order as attr 809 to 828, so each pair is 6305 - 809 = 5496 apart;
         * shimmer_width_ratio is 828 + 5496 = 6324.
         */
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_auto_start=6305;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_base_alpha=6306;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_base_color=6307;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_clip_to_children=6308;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_colored=6309;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_direction=6310;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_dropoff=6311;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_duration=6312;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_fixed_height=6313;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_fixed_width=6314;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_height_ratio=6315;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_highlight_alpha=6316;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_highlight_color=6317;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_intensity=6318;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_repeat_count=6319;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_repeat_delay=6320;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_repeat_mode=6321;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_shape=6322;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_tilt=6323;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_width_ratio=6324;
        /**
         * SignInButton group: three fields, 6325 to 6327; attr.scopeUris is 787.
         */
        @StyleableRes
        public static final int SignInButton_buttonSize=6325;
        @StyleableRes
        public static final int SignInButton_colorScheme=6326;
        @StyleableRes
        public static final int SignInButton_scopeUris=6327;
        /**
         * SignaturePad group: four fields, 6328 to 6331; attr.velocityFilterWeight is 1026.
         */
        @StyleableRes
        public static final int SignaturePad_maximumWidth=6328;
        @StyleableRes
        public static final int SignaturePad_minimumWidth=6329;
        @StyleableRes
        public static final int SignaturePad_penColor=6330;
        @StyleableRes
        public static final int SignaturePad_velocityFilterWeight=6331;
        /**
         * SkeletonLayout group: five fields, 6332 to 6336; shimmerColor, shimmerDurationInMillis
         * and showShimmer match attr 807, 808 and 836 by name.
         */
        @StyleableRes
        public static final int SkeletonLayout_maskColor=6332;
        @StyleableRes
        public static final int SkeletonLayout_maskCornerRadius=6333;
        @StyleableRes
        public static final int SkeletonLayout_shimmerColor=6334;
        @StyleableRes
        public static final int SkeletonLayout_shimmerDurationInMillis=6335;
        @StyleableRes
        public static final int SkeletonLayout_showShimmer=6336;
        /**
         * Slider group: 19 fields, 6337 to 6355. Tick and track fields sort base name, Active,
         * Inactive: tickColor 6349 to tickColorInactive 6351 and trackColor 6352 to
         * trackColorInactive 6354; attr has the same six at 966 to 968 and 996 to 998.
         */
        @StyleableRes
        public static final int Slider_android_enabled=6337;
        @StyleableRes
        public static final int Slider_android_stepSize=6338;
        @StyleableRes
        public static final int Slider_android_value=6339;
        @StyleableRes
        public static final int Slider_android_valueFrom=6340;
        @StyleableRes
        public static final int Slider_android_valueTo=6341;
        @StyleableRes
        public static final int Slider_haloColor=6342;
        @StyleableRes
        public static final int Slider_haloRadius=6343;
        @StyleableRes
        public static final int Slider_labelBehavior=6344;
        @StyleableRes
        public static final int Slider_labelStyle=6345;
        @StyleableRes
        public static final int Slider_thumbColor=6346;
        @StyleableRes
        public static final int Slider_thumbElevation=6347;
        @StyleableRes
        public static final int Slider_thumbRadius=6348;
        @StyleableRes
        public static final int Slider_tickColor=6349;
        @StyleableRes
        public static final int Slider_tickColorActive=6350;
        @StyleableRes
        public static final int Slider_tickColorInactive=6351;
        @StyleableRes
        public static final int Slider_trackColor=6352;
        @StyleableRes
        public static final int Slider_trackColorActive=6353;
        @StyleableRes
        public static final int Slider_trackColorInactive=6354;
        @StyleableRes
        public static final int Slider_trackHeight=6355;
        /**
         * Snackbar group: three fields, 6356 to 6358; attr snackbarButtonStyle to
         * snackbarTextViewStyle are 846 to 848, and MaterialComponentsTheme_snackbarButtonStyle is
         * 6017.
         */
        @StyleableRes
        public static final int Snackbar_snackbarButtonStyle=6356;
        @StyleableRes
        public static final int Snackbar_snackbarStyle=6357;
        @StyleableRes
        public static final int Snackbar_snackbarTextViewStyle=6358;
        /**
         * SnackbarLayout group: eight fields, 6359 to 6366; actionTextColorAlpha precedes
         * android_maxWidth because c sorts before n.
         */
        @StyleableRes
        public static final int SnackbarLayout_actionTextColorAlpha=6359;
        @StyleableRes
        public static final int SnackbarLayout_android_maxWidth=6360;
        @StyleableRes
        public static final int SnackbarLayout_animationMode=6361;
        @StyleableRes
        public static final int SnackbarLayout_backgroundOverlayColorAlpha=6362;
        @StyleableRes
        public static final int SnackbarLayout_backgroundTint=6363;
        @StyleableRes
        public static final int SnackbarLayout_backgroundTintMode=6364;
        @StyleableRes
        public static final int SnackbarLayout_elevation=6365;
        @StyleableRes
        public static final int SnackbarLayout_maxActionInlineWidth=6366;
        /**
         * Spinner group: five fields, 6367 to 6371; Spinner_popupTheme is distinct from
         * ActionBar_popupTheme (4942) and Toolbar_popupTheme (6544).
         */
        @StyleableRes
        public static final int Spinner_android_dropDownWidth=6367;
        @StyleableRes
        public static final int Spinner_android_entries=6368;
        @StyleableRes
        public static final int Spinner_android_popupBackground=6369;
        @StyleableRes
        public static final int Spinner_android_prompt=6370;
        @StyleableRes
        public static final int Spinner_popupTheme=6371;
        /**
         * State group: two fields, 6372 and 6373; Variant_constraints (6593) shares the second
         * name.
         */
        @StyleableRes
        public static final int State_android_id=6372;
        @StyleableRes
        public static final int State_constraints=6373;
        /**
         * StateListDrawable group: six fields, 6374 to 6379, each 1402 above the same-named
         * AnimatedStateListDrawableCompat field; StateListDrawableItem and StateSet follow with
         * one field each at 6380 and 6381.
         */
        @StyleableRes
        public static final int StateListDrawable_android_constantSize=6374;
        @StyleableRes
        public static final int StateListDrawable_android_dither=6375;
        @StyleableRes
        public static final int StateListDrawable_android_enterFadeDuration=6376;
        @StyleableRes
        public static final int StateListDrawable_android_exitFadeDuration=6377;
        @StyleableRes
        public static final int StateListDrawable_android_variablePadding=6378;
        @StyleableRes
        public static final int StateListDrawable_android_visible=6379;
        @StyleableRes
        public static final int StateListDrawableItem_android_drawable=6380;
        @StyleableRes
        public static final int StateSet_defaultState=6381;
        /**
         * SwitchCompat group: 14 fields, 6382 to 6395, three android_ fields then eleven plain
         * ones; thumbTint, thumbTintMode, trackTint and trackTintMode match attr 964, 965, 1000
         * and 1001 by name.
         */
        @StyleableRes
        public static final int SwitchCompat_android_textOff=6382;
        @StyleableRes
        public static final int SwitchCompat_android_textOn=6383;
        @StyleableRes
        public static final int SwitchCompat_android_thumb=6384;
        @StyleableRes
        public static final int SwitchCompat_showText=6385;
        @StyleableRes
        public static final int SwitchCompat_splitTrack=6386;
        @StyleableRes
        public static final int SwitchCompat_switchMinWidth=6387;
        @StyleableRes
        public static final int SwitchCompat_switchPadding=6388;
        @StyleableRes
        public static final int SwitchCompat_switchTextAppearance=6389;
        @StyleableRes
        public static final int SwitchCompat_thumbTextPadding=6390;
        @StyleableRes
        public static final int SwitchCompat_thumbTint=6391;
        @StyleableRes
        public static final int SwitchCompat_thumbTintMode=6392;
        @StyleableRes
        public static final int SwitchCompat_track=6393;
        @StyleableRes
        public static final int SwitchCompat_trackTint=6394;
        @StyleableRes
        public static final int SwitchCompat_trackTintMode=6395;
        /**
         * SwitchMaterial has one field, 6396, the third useMaterialThemeColors constant after
         * MaterialCheckBox's 6000 and MaterialRadioButton's 6034.
         */
        @StyleableRes
        public static final int SwitchMaterial_useMaterialThemeColors=6396;
        /**
         * SwitchPreference group: ten fields, 6397 to 6406, five android_ fields and their five
         * plain twins, each twin 5 higher. SwitchPreferenceCompat repeats all ten names in the
         * same order 10 higher, so SwitchPreference_summaryOn 6404 pairs with
         * SwitchPreferenceCompat_summaryOn 6414.
         */
        @StyleableRes
        public static final int SwitchPreference_android_disableDependentsState=6397;
        @StyleableRes
        public static final int SwitchPreference_android_summaryOff=6398;
        @StyleableRes
        public static final int SwitchPreference_android_summaryOn=6399;
        @StyleableRes
        public static final int SwitchPreference_android_switchTextOff=6400;
        @StyleableRes
        public static final int SwitchPreference_android_switchTextOn=6401;
        @StyleableRes
        public static final int SwitchPreference_disableDependentsState=6402;
        @StyleableRes
        public static final int SwitchPreference_summaryOff=6403;
        @StyleableRes
        public static final int SwitchPreference_summaryOn=6404;
        @StyleableRes
        public static final int SwitchPreference_switchTextOff=6405;
        @StyleableRes
        public static final int SwitchPreference_switchTextOn=6406;
        /**
         * SwitchPreferenceCompat group: ten fields, 6407 to 6416, laid out like SwitchPreference
         * and 10 above it.
         */
        @StyleableRes
        public static final int SwitchPreferenceCompat_android_disableDependentsState=6407;
        @StyleableRes
        public static final int SwitchPreferenceCompat_android_summaryOff=6408;
        @StyleableRes
        public static final int SwitchPreferenceCompat_android_summaryOn=6409;
        @StyleableRes
        public static final int SwitchPreferenceCompat_android_switchTextOff=6410;
        @StyleableRes
        public static final int SwitchPreferenceCompat_android_switchTextOn=6411;
        @StyleableRes
        public static final int SwitchPreferenceCompat_disableDependentsState=6412;
        @StyleableRes
        public static final int SwitchPreferenceCompat_summaryOff=6413;
        @StyleableRes
        public static final int SwitchPreferenceCompat_summaryOn=6414;
        @StyleableRes
        public static final int SwitchPreferenceCompat_switchTextOff=6415;
        @StyleableRes
        public static final int SwitchPreferenceCompat_switchTextOn=6416;
        /**
         * TabItem group: three android_ fields, 6417 to 6419.
         */
        @StyleableRes
        public static final int TabItem_android_icon=6417;
        @StyleableRes
        public static final int TabItem_android_layout=6418;
        @StyleableRes
        public static final int TabItem_android_text=6419;
        /**
         * TabLayout group: 25 fields, 6420 to 6444. attr holds the same tab names at 895 to 920
         * plus tabStyle at 917, so the gap is 6420 - 895 = 5525 through tabSelectedTextColor (916,
         * 6441) and 5524 from tabTextAppearance on (918, 6442).
         */
        @StyleableRes
        public static final int TabLayout_tabBackground=6420;
        @StyleableRes
        public static final int TabLayout_tabContentStart=6421;
        @StyleableRes
        public static final int TabLayout_tabGravity=6422;
        @StyleableRes
        public static final int TabLayout_tabIconTint=6423;
        @StyleableRes
        public static final int TabLayout_tabIconTintMode=6424;
        @StyleableRes
        public static final int TabLayout_tabIndicator=6425;
        @StyleableRes
        public static final int TabLayout_tabIndicatorAnimationDuration=6426;
        @StyleableRes
        public static final int TabLayout_tabIndicatorColor=6427;
        @StyleableRes
        public static final int TabLayout_tabIndicatorFullWidth=6428;
        @StyleableRes
        public static final int TabLayout_tabIndicatorGravity=6429;
        @StyleableRes
        public static final int TabLayout_tabIndicatorHeight=6430;
        @StyleableRes
        public static final int TabLayout_tabInlineLabel=6431;
        @StyleableRes
        public static final int TabLayout_tabMaxWidth=6432;
        @StyleableRes
        public static final int TabLayout_tabMinWidth=6433;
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
         * TextAppearance group: 16 fields, 6445 to 6460, twelve android_ fields then fontFamily,
         * fontVariationSettings, textAllCaps and textLocale; those four plain names also occur
         * under AppCompatTextView at 5028, 5029, 5032 and 5033.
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
        @StyleableRes
        public static final int TextAppearance_fontFamily = 6457;
        @StyleableRes
        public static final int TextAppearance_fontVariationSettings = 6458;
        @StyleableRes
        public static final int TextAppearance_textAllCaps = 6459;
        @StyleableRes
        public static final int TextAppearance_textLocale = 6460;
        /**
         * TextInputEditText has one field, 6461; attr.textInputLayoutFocusedRectEnabled is 953.
         */
        @StyleableRes
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 6461;
        /**
         * TextInputLayout group: 62 fields, 6462 to 6523, three android_ fields followed by 59
         * plain names from boxBackgroundColor to suffixTextColor.
         */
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
        /**
         * The four boxCornerRadius fields, 6468 to 6471, sort BottomEnd, BottomStart, TopEnd,
         * TopStart.
         */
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
        /**
         * counterEnabled to counterTextColor, 6476 to 6481: the Overflow variants precede
         * counterTextAppearance because O sorts before T.
         */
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
        /**
         * endIcon fields (6482 to 6487) and startIcon fields (6516 to 6520) share suffixes but not
         * spacing, since endIconMode at 6485 has no startIcon twin; endIconTint is 6486 and
         * startIconTint 6519.
         */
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
        /**
         * errorContentDescription to errorTextColor, 6488 to 6494, with errorEnabled (6489)
         * sorting between ContentDescription and IconDrawable.
         */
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
        /**
         * helperText (6495) precedes helperTextEnabled, helperTextTextAppearance and
         * helperTextTextColor (6496 to 6498) by the prefix-first rule.
         */
        @StyleableRes
        public static final int TextInputLayout_helperText = 6495;
        @StyleableRes
        public static final int TextInputLayout_helperTextEnabled = 6496;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextAppearance = 6497;
        @StyleableRes
        public static final int TextInputLayout_helperTextTextColor = 6498;
        /**
         * hintAnimationEnabled to hintTextColor, 6499 to 6502; TextInputLayout_android_hint (6463)
         * and android_textColorHint (6464) are separate from these.
         */
        @StyleableRes
        public static final int TextInputLayout_hintAnimationEnabled = 6499;
        @StyleableRes
        public static final int TextInputLayout_hintEnabled = 6500;
        @StyleableRes
        public static final int TextInputLayout_hintTextAppearance = 6501;
        @StyleableRes
        public static final int TextInputLayout_hintTextColor = 6502;
        /**
         * passwordToggle fields, 6503 to 6507, in the order ContentDescription, Drawable, Enabled,
         * Tint, TintMode.
         */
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
        /**
         * placeholderText, placeholderTextAppearance and placeholderTextColor, 6508 to 6510,
         * precede the prefixText fields because l sorts before r.
         */
        @StyleableRes
        public static final int TextInputLayout_placeholderText = 6508;
        @StyleableRes
        public static final int TextInputLayout_placeholderTextAppearance = 6509;
        @StyleableRes
        public static final int TextInputLayout_placeholderTextColor = 6510;
        /**
         * prefixText fields (6511 to 6513) and suffixText fields (6521 to 6523) follow the same
         * Text, TextAppearance, TextColor order, 10 apart; attr suffixText to suffixTextColor are
         * 880 to 882.
         */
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
        /**
         * ThemeEnforcement group: three fields, 6524 to 6526, the android_ field before the two
         * enforce fields.
         */
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 6524;
        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 6525;
        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 6526;
        /**
         * Toolbar group: 30 fields, 6527 to 6556. Its six contentInset fields at 6532 to 6537
         * carry the same names in the same order as ActionBar's at 4923 to 4928, a gap of 1609.
         */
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
        /**
         * titleMargin (6549) comes before titleMarginBottom to titleMarginTop (6550 to 6553), and
         * titleMargins (6554) after them because lowercase s sorts after every capital; attr holds
         * the same six at 976 to 981, a gap of 5573.
         */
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
        /**
         * Tooltip group: seven fields, 6557 to 6563, six android_ fields then backgroundTint;
         * MaterialButton_backgroundTint (5952) and SnackbarLayout_backgroundTint (6363) are
         * separate constants.
         */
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
        /**
         * Transform group: 14 fields, 6564 to 6577. android_rotation to android_translationZ (6565
         * to 6574) match Constraint's 5322 to 5331 at a gap of 1243, but android_elevation is 6564
         * here and 5305 there, a gap of 1259, so that offset holds only inside the run.
         */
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
        /**
         * Transition group: ten fields, 6578 to 6587; Transition_pathMotionArc (6585) is distinct
         * from the Constraint, ConstraintSet and Motion fields of that name at 5409, 5610 and
         * 6090.
         */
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
        /**
         * UnderlinePageIndicator group: five fields, 6588 to 6592; attr.selectedColor is 800.
         */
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
        /**
         * Variant group: five fields, 6593 to 6597, constraints then four region_ fields that
         * match attr 778 to 781 by name at a gap of 5816.
         */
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
        /**
         * View group: five fields, 6598 to 6602; android_theme (6599) and theme (6602) are twins
         * three apart, with paddingEnd and paddingStart between them.
         */
        @StyleableRes
        public static final int View_android_focusable = 6598;
        @StyleableRes
        public static final int View_android_theme = 6599;
        @StyleableRes
        public static final int View_paddingEnd = 6600;
        @StyleableRes
        public static final int View_paddingStart = 6601;
        @StyleableRes
        public static final int View_theme = 6602;
        /**
         * ViewBackgroundHelper group: three fields, 6603 to 6605.
         */
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 6603;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 6604;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 6605;
        /**
         * ViewPager2 has one field, 6606, the fourth android_orientation constant after Constraint
         * (5319), ConstraintSet (5518) and RecyclerView (6255).
         */
        @StyleableRes
        public static final int ViewPager2_android_orientation = 6606;
        /**
         * ViewPagerIndicator group: six fields, 6607 to 6612, with the same vpi names in the same
         * order as attr 1032 to 1037, a gap of 5575.
         */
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
        /**
         * ViewStubCompat group: three android_ fields, 6613 to 6615.
         */
        @StyleableRes
        public static final int ViewStubCompat_android_id = 6613;
        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 6614;
        @StyleableRes
        public static final int ViewStubCompat_android_layout = 6615;
        /**
         * XVBorderlessButton and XVTextView hold one field each, 6616 and 6617, the highest values
         * among the styleable constants.
         */
        @StyleableRes
        public static final int XVBorderlessButton_buttonTextColor = 6616;
        /**
         * XVTextView_textColor is 6617, separate from attr.textColor (949) and
         * TextAppearance_android_textColor (6450); the color class takes up the count again at
         * common_black, 6618.
         */
        @StyleableRes
        public static final int XVTextView_textColor = 6617;
    }
    public static final class style {
        /**
         * AlertDialogXviaTheme (4118) precedes AlertDialog_AppCompat (4119) because capital X
         * sorts before the underscore.
         */
        @StyleRes
        public static final int AlertDialogXviaTheme = 4118;
        @StyleRes
        public static final int AlertDialog_AppCompat = 4119;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 4120;
        /**
         * AndroidThemeColorAccentYellow (4121) sorts before Animation_AppCompat_Dialog (4122)
         * because d precedes i at the third letter.
         */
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
        /**
         * AppBottomSheetDialogTheme and AppModalStyle, 4127 and 4128, sit between the Animation
         * styles and BarcodeTheme (4129).
         */
        @StyleRes
        public static final int AppBottomSheetDialogTheme = 4127;
        @StyleRes
        public static final int AppModalStyle = 4128;
        @StyleRes
        public static final int BarcodeTheme = 4129;
        /**
         * Base_ styles start at 4130; Base_AlertDialog_AppCompat and its _Light form, 4130 and
         * 4131, sit 11 above the pair without Base_ at 4119 and 4120.
         */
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
        /**
         * Base_DialogWindowTitleBackground_AppCompat (4136) precedes
         * Base_DialogWindowTitle_AppCompat (4137) because capital B sorts before the underscore.
         */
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
        /**
         * Base_TextAppearance_AppCompat (4141) opens a run that lasts to 4185; each variant sorts
         * after its shorter parent, so Body1 is 4142 and Large_Inverse (4153) follows Large
         * (4152).
         */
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
        /**
         * The Light_Widget_PopupMenu pair (4154, 4155) sorts under L, before Medium and far from
         * the Widget_PopupMenu pair at 4182 and 4183.
         */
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
        /**
         * The Widget_ appearances, 4169 to 4185, sort by widget name: ActionBar, ActionMode,
         * Button, DropDownItem, PopupMenu, Switch, TextView.
         */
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
        /**
         * Base_TextAppearance_MaterialComponents_Badge at 4186 is the last style value, sorting
         * after every AppCompat name because A precedes M.
         */
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Badge = 4186;
    }
    public static final class color {
        /**
         * The 25 abc_ colors take 1071 to 1095; within a pair _dark sorts before _light, as
         * background_cache_hint_selector_material_dark (1071) and _light (1072) show.
         */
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
        /**
         * action, action_active, action_default and action_hover are four colors at 1098 to 1101;
         * attr.action (48) is a different kind of resource and cannot replace any of them.
         */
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
        /**
         * background_action to background_warning, 1106 to 1117, mix plain names with
         * _material_dark and _light pairs, all ordered by full name.
         */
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
        /**
         * The base_ palette, 1121 to 1229, writes shades inside the names, but values follow name
         * order and not shade order: base_blue_400 is 1127, base_blue_50 1128 and base_blue_500
         * 1129, because 50 sorts between 400 and 500 as text.
         */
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
         * base_gray_10 (1148) precedes base_gray_100 (1149), and base_gray_50 (1153) falls between
         * base_gray_400 and base_gray_500, the same text ordering of shade numbers.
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
        /**
         * base_white at 1219 sits between base_tangerine_500 and the base_yellow shades because w
         * sorts between t and y.
         */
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
        /**
         * black (1230) precedes black_overlay (1231) by the prefix-first rule; true_black at 1557
         * is a separate color.
         */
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
        /**
         * The common_google_signin_btn colors, 1254 to 1264, list text_dark and its _default,
         * _disabled, _focused and _pressed forms, then the same for text_light, then tint.
         */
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
         * defaultAccentColorFour, One, Three and Two, 1275 to 1278, follow the spelled numbers in
         * text order, not numeric order, and all four precede default_header_menu_color (1279)
         * because capital A sorts before the underscore.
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
        /**
         * The design_ colors put the thirteen design_dark_default_color fields (1284 to 1296)
         * before the thirteen design_default_color fields (1297 to 1309), with the same suffixes
         * in the same order, so each pair is 13 apart.
         */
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
        @ColorRes
        public static final int design_default_color_primary = 1304;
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
        /**
         * form_field_ colors, 1330 to 1334, sort button, hint, label, line, text.
         */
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
        /**
         * materialAmber through materialYellowLight, 1352 to 1425, use capital letters after
         * material, so all of them sort before the material_ names that start at
         * material_blue_grey_800 (1426).
         */
        @ColorRes
        public static final int materialAmber = 1352;
        @ColorRes
        public static final int materialAmberAccent = 1353;
        @ColorRes
        public static final int materialAmberDark = 1354;
        @ColorRes
        public static final int materialAmberLight = 1355;
        /**
         * Each camel-case name sorts base name first, then Accent, Dark and Light where present:
         * materialBlue 1356, materialBlueAccent 1357, materialBlueDark 1358, and materialBlueGrey
         * (1359) after BlueDark because D precedes G.
         */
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
        /**
         * materialWhiteDark (1421), base_white (1219), true_white (1558) and white (1563) are four
         * separate color constants.
         */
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
        /**
         * The mtrl_ colors run 1454 to 1505, ending with the five mtrl_textinput fields at 1501 to
         * 1505.
         */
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
        /**
         * test_mtrl_calendar_day and its _selected form are 1544 and 1545; dimen holds
         * test_mtrl_calendar_day_cornerSize at 2039, a different resource kind.
         */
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
         * Several xv__ colors pair a name with a _reference form: xv__accent 1564 and
         * xv__accent_reference 1565, xv__tab_indicator 1574 and 1575, while xv__primary (1571) and
         * xv__primary_reference (1573) are split by xv__primary_header_dialog at 1572.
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
         * xvia_toast_card_background at 1576 closes the ordered run, sorting after the xv__ names
         * because the underscore precedes i.
         */
        @ColorRes
        public static final int xvia_toast_card_background = 1576;
        /**
         * common_black, common_white, common_yellow and grey_ragavulin take 6618 to 6621, directly
         * after the last styleable value 6617, and do not follow the name order of the run above.
         */
        @ColorRes
        public static final int common_black=6618;
        @ColorRes
        public static final int common_white=6619;
        @ColorRes
        public static final int common_yellow=6620;
        @ColorRes
        public static final int grey_ragavulin=6621;
    }
    public static final class dimen {
        /**
         * The multi_select dimens, 1977 to 1987, sort activity fields first, then fragment, then
         * record_view_holder.
         */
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
        /**
         * none (1988) sorts between the multi_select names and the notification names, since non
         * precedes not.
         */
        @DimenRes
        public static final int none = 1988;
        /**
         * The notification_ dimens, 1989 to 2003, end with notification_top_pad (2002) and its
         * _large_text form (2003).
         */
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
        /**
         * one_dp (2004) precedes one_half_dp (2005); zero_dp at 2058 is the last dimen, and the
         * words in these names play no part in the values.
         */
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
        /**
         * The sandbox_banner dimens, 2012 to 2016, sort label_margin_end, label_margin_start,
         * label_margin_top_bottom, role_type_margin_end, text_size.
         */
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
        /**
         * The four shortcutTextWrapper dimens, 2018 to 2021, sort Height, MarginEnd, MarginTop,
         * Width, and come before small (2022) because h precedes m.
         */
        @DimenRes
        public static final int shortcutTextWrapperHeight = 2018;
        @DimenRes
        public static final int shortcutTextWrapperMarginEnd = 2019;
        @DimenRes
        public static final int shortcutTextWrapperMarginTop = 2020;
        @DimenRes
        public static final int shortcutTextWrapperWidth = 2021;
        /**
         * small (2022) precedes small_font (2023) by the prefix-first rule, while xs_font (2053)
         * precedes xsmall (2054) because the underscore sorts before m.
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
        /**
         * The tabletDashboard dimens, 2028 to 2038, give Height then Width for the ExtraSmall,
         * Large, Medium and Small item sizes, then the TotalWidth entry and the ViewButton pair.
         */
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
        /**
         * test_mtrl_calendar_day_cornerSize (2039) shares a prefix with the color
         * test_mtrl_calendar_day (1544) but belongs to another class and value range.
         */
        @DimenRes
        public static final int test_mtrl_calendar_day_cornerSize = 2039;
        /**
         * The tooltip dimens run 2040 to 2047; tooltip_y_offset_non_touch (2046) precedes
         * tooltip_y_offset_touch (2047) because n precedes t.
         */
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
         * xl_font, xlarge, xs_font, xsmall and xxlarge, 2051 to 2057, sort by second letter and
         * then underscore before letters, so xl_font (2051) comes before xlarge (2052).
         */
        @DimenRes
        public static final int xl_font = 2051;
        @DimenRes
        public static final int xlarge = 2052;
        @DimenRes
        public static final int xs_font = 2053;
        @DimenRes
        public static final int xsmall = 2054;
        /**
         * xvia_toast_bottom_margin and xvia_toast_text_size, 2055 and 2056, sort before xxlarge
         * because v precedes x.
         */
        @DimenRes
        public static final int xvia_toast_bottom_margin = 2055;
        @DimenRes
        public static final int xvia_toast_text_size = 2056;
        @DimenRes
        public static final int xxlarge = 2057;
        /**
         * zero_dp, 2058, is the highest dimen value; one_dp is 2004.
         */
        @DimenRes
        public static final int zero_dp = 2058;
    }
    /**
     * Attribute constants start at 48, one past array's 47. The declared values run 48 to 77, then
     * jump to 770 at queryHint and continue to 1058, where bool continues at 1059.
     */
    public static final class attr {
        /**
         * attr.action is 48, the lowest attribute value; it shares only its name with
         * ActivityNavigator_action (4959) and NavDeepLink_action (6122).
         */
        @AttrRes
        public static final int action = 48;
        /**
         * actionBarDivider onward pairs with AppCompatTheme fields of the same names: the gap is
         * 4985 through actionDropDownStyle (61 and 5046), then 4984 from actionMenuTextAppearance
         * (63 and 5047).
         */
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
        /**
         * attr.actionLayout (62) has no AppCompatTheme twin; it matches MenuItem_actionLayout
         * (6048), and it is the entry that drops the AppCompatTheme gap from 4985 to 4984.
         */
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
        @AttrRes
        public static final int actionModeWebSearchDrawable = 77;
        /**
         * From queryHint at 770 to zOrderOnTop at 1058 the 289 values are consecutive, one per
         * name in name order, so radioButtonStyle is 772 and ratingBarStyle 774.
         */
        public static final int queryHint = 770;
        public static final int queryPatterns = 771;
        public static final int radioButtonStyle = 772;
        public static final int rangeFillColor = 773;
        public static final int ratingBarStyle = 774;
        public static final int ratingBarStyleIndicator = 775;
        public static final int ratingBarStyleSmall = 776;
        public static final int recyclerViewStyle = 777;
        public static final int region_heightLessThan = 778;
        public static final int region_heightMoreThan = 779;
        public static final int region_widthLessThan = 780;
        public static final int region_widthMoreThan = 781;
        public static final int reverseLayout = 782;
        public static final int rippleColor = 783;
        public static final int round = 784;
        public static final int roundPercent = 785;
        public static final int saturation = 786;
        public static final int scopeUris = 787;
        public static final int scrimAnimationDuration = 788;
        public static final int scrimBackground = 789;
        public static final int scrimVisibleHeightTrigger = 790;
        public static final int searchHintIcon = 791;
        public static final int searchIcon = 792;
        public static final int searchViewStyle = 793;
        public static final int seekBarIncrement = 794;
        public static final int seekBarPreferenceStyle = 795;
        public static final int seekBarStyle = 796;
        public static final int selectable = 797;
        public static final int selectableItemBackground = 798;
        public static final int selectableItemBackgroundBorderless = 799;
        public static final int selectedColor = 800;
        public static final int selectionRequired = 801;
        /**
         * shapeAppearance (802) precedes shapeAppearanceLargeComponent, MediumComponent, Overlay
         * and SmallComponent (803 to 806); the styleable group named ShapeAppearance (6291 onward)
         * holds unrelated values.
         */
        public static final int shapeAppearance = 802;
        public static final int shapeAppearanceLargeComponent = 803;
        public static final int shapeAppearanceMediumComponent = 804;
        public static final int shapeAppearanceOverlay = 805;
        public static final int shapeAppearanceSmallComponent = 806;
        public static final int shimmerColor = 807;
        public static final int shimmerDurationInMillis = 808;
        /**
         * shimmer_auto_start to shimmer_width_ratio, 809 to 828, line up with ShimmerFrameLayout's
         * 6305 to 6324; shimmerColor and shimmerDurationInMillis (807, 808) sort before them
         * because capitals precede the underscore.
         */
        public static final int shimmer_auto_start = 809;
        public static final int shimmer_base_alpha = 810;
        public static final int shimmer_base_color = 811;
        public static final int shimmer_clip_to_children = 812;
        public static final int shimmer_colored = 813;
        public static final int shimmer_direction = 814;
        public static final int shimmer_dropoff = 815;
        public static final int shimmer_duration = 816;
        public static final int shimmer_fixed_height = 817;
        public static final int shimmer_fixed_width = 818;
        public static final int shimmer_height_ratio = 819;
        public static final int shimmer_highlight_alpha = 820;
        public static final int shimmer_highlight_color = 821;
        public static final int shimmer_intensity = 822;
        public static final int shimmer_repeat_count = 823;
        public static final int shimmer_repeat_delay = 824;
        public static final int shimmer_repeat_mode = 825;
        public static final int shimmer_shape = 826;
        public static final int shimmer_tilt = 827;
        public static final int shimmer_width_ratio = 828;
        public static final int shortcutMatchRequired = 829;
        public static final int shouldDisableView = 830;
        public static final int showAsAction = 831;
        public static final int showDividers = 832;
        public static final int showMotionSpec = 833;
        public static final int showPaths = 834;
        public static final int showSeekBarValue = 835;
        public static final int showShimmer = 836;
        public static final int showText = 837;
        public static final int showTitle = 838;
        public static final int shrinkMotionSpec = 839;
        public static final int singleChoiceItemLayout = 840;
        public static final int singleLine = 841;
        public static final int singleLineTitle = 842;
        public static final int singleSelection = 843;
        public static final int sizePercent = 844;
        public static final int sliderStyle = 845;
        public static final int snackbarButtonStyle = 846;
        public static final int snackbarStyle = 847;
        public static final int snackbarTextViewStyle = 848;
        public static final int spanCount = 849;
        public static final int spinBars = 850;
        public static final int spinnerDropDownItemStyle = 851;
        public static final int spinnerStyle = 852;
        public static final int splitTrack = 853;
        public static final int srcCompat = 854;
        public static final int stackFromEnd = 855;
        public static final int staggered = 856;
        public static final int startDestination = 857;
        public static final int startIconCheckable = 858;
        public static final int startIconContentDescription = 859;
        public static final int startIconDrawable = 860;
        public static final int startIconTint = 861;
        public static final int startIconTintMode = 862;
        /**
         * state_above_anchor to state_lifted, 863 to 868, hold six state names; state_collapsed,
         * for example, is 864 here and 4992 in AppBarLayoutStates.
         */
        public static final int state_above_anchor = 863;
        public static final int state_collapsed = 864;
        public static final int state_collapsible = 865;
        public static final int state_dragged = 866;
        public static final int state_liftable = 867;
        public static final int state_lifted = 868;
        public static final int statusBarBackground = 869;
        public static final int statusBarForeground = 870;
        public static final int statusBarScrim = 871;
        public static final int strokeColor = 872;
        public static final int strokeWidth = 873;
        public static final int subMenuArrow = 874;
        public static final int submitBackground = 875;
        public static final int subtitle = 876;
        public static final int subtitleTextAppearance = 877;
        public static final int subtitleTextColor = 878;
        public static final int subtitleTextStyle = 879;
        public static final int suffixText = 880;
        public static final int suffixTextAppearance = 881;
        public static final int suffixTextColor = 882;
        public static final int suggestionRowLayout = 883;
        public static final int summary = 884;
        public static final int summaryOff = 885;
        public static final int summaryOn = 886;
        public static final int switchMinWidth = 887;
        public static final int switchPadding = 888;
        public static final int switchPreferenceCompatStyle = 889;
        public static final int switchPreferenceStyle = 890;
        public static final int switchStyle = 891;
        public static final int switchTextAppearance = 892;
        public static final int switchTextOff = 893;
        public static final int switchTextOn = 894;
        /**
         * tabBackground to tabUnboundedRipple, 895 to 920, line up with TabLayout fields from
         * 6420, at a gap of 5525 before tabStyle and 5524 after it.
         */
        public static final int tabBackground = 895;
        public static final int tabContentStart = 896;
        public static final int tabGravity = 897;
        public static final int tabIconTint = 898;
        public static final int tabIconTintMode = 899;
        public static final int tabIndicator = 900;
        public static final int tabIndicatorAnimationDuration = 901;
        public static final int tabIndicatorColor = 902;
        public static final int tabIndicatorFullWidth = 903;
        public static final int tabIndicatorGravity = 904;
        public static final int tabIndicatorHeight = 905;
        public static final int tabInlineLabel = 906;
        public static final int tabMaxWidth = 907;
        public static final int tabMinWidth = 908;
        public static final int tabMode = 909;
        public static final int tabPadding = 910;
        public static final int tabPaddingBottom = 911;
        public static final int tabPaddingEnd = 912;
        public static final int tabPaddingStart = 913;
        public static final int tabPaddingTop = 914;
        public static final int tabRippleColor = 915;
        public static final int tabSelectedTextColor = 916;
        /**
         * tabStyle (917) has no TabLayout twin; MaterialComponentsTheme_tabStyle (6018) shares its
         * name.
         */
        public static final int tabStyle = 917;
        public static final int tabTextAppearance = 918;
        public static final int tabTextColor = 919;
        public static final int tabUnboundedRipple = 920;
        public static final int targetId = 921;
        public static final int targetPackage = 922;
        public static final int telltales_tailColor = 923;
        public static final int telltales_tailScale = 924;
        public static final int telltales_velocityMode = 925;
        public static final int textAllCaps = 926;
        /**
         * textAppearanceBody1 to textAppearanceSubtitle2 sit at 927 to 948 with list, popup and
         * search names interleaved, unlike MaterialComponentsTheme's unbroken run from 6019 to
         * 6031.
         */
        public static final int textAppearanceBody1 = 927;
        public static final int textAppearanceBody2 = 928;
        public static final int textAppearanceButton = 929;
        public static final int textAppearanceCaption = 930;
        public static final int textAppearanceHeadline1 = 931;
        public static final int textAppearanceHeadline2 = 932;
        public static final int textAppearanceHeadline3 = 933;
        public static final int textAppearanceHeadline4 = 934;
        public static final int textAppearanceHeadline5 = 935;
        public static final int textAppearanceHeadline6 = 936;
        public static final int textAppearanceLargePopupMenu = 937;
        public static final int textAppearanceLineHeightEnabled = 938;
        public static final int textAppearanceListItem = 939;
        public static final int textAppearanceListItemSecondary = 940;
        public static final int textAppearanceListItemSmall = 941;
        public static final int textAppearanceOverline = 942;
        public static final int textAppearancePopupMenuHeader = 943;
        public static final int textAppearanceSearchResultSubtitle = 944;
        public static final int textAppearanceSearchResultTitle = 945;
        public static final int textAppearanceSmallPopupMenu = 946;
        public static final int textAppearanceSubtitle1 = 947;
        public static final int textAppearanceSubtitle2 = 948;
        /**
         * textColor (949) is the attribute constant; XVTextView_textColor (6617) and
         * TextAppearance_android_textColor (6450) are styleable constants with other values.
         */
        public static final int textColor = 949;
        public static final int textColorAlertDialogListItem = 950;
        public static final int textColorSearchUrl = 951;
        public static final int textEndPadding = 952;
        public static final int textInputLayoutFocusedRectEnabled = 953;
        public static final int textInputStyle = 954;
        public static final int textLocale = 955;
        public static final int textStartPadding = 956;
        /**
         * theme (957) and themeLineHeight (958) are separate; View_theme is 6602 and
         * View_android_theme 6599.
         */
        public static final int theme = 957;
        public static final int themeLineHeight = 958;
        public static final int thickness = 959;
        public static final int thumbColor = 960;
        public static final int thumbElevation = 961;
        public static final int thumbRadius = 962;
        public static final int thumbTextPadding = 963;
        public static final int thumbTint = 964;
        public static final int thumbTintMode = 965;
        public static final int tickColor = 966;
        public static final int tickColorActive = 967;
        public static final int tickColorInactive = 968;
        public static final int tickMark = 969;
        public static final int tickMarkTint = 970;
        public static final int tickMarkTintMode = 971;
        public static final int tint = 972;
        public static final int tintMode = 973;
        /**
         * title (974) precedes titleEnabled and the titleMargin names by the prefix-first rule;
         * ActionBar_title (4947) and Toolbar_title (6548) are separate constants.
         */
        public static final int title = 974;
        public static final int titleEnabled = 975;
        public static final int titleMargin = 976;
        public static final int titleMarginBottom = 977;
        public static final int titleMarginEnd = 978;
        public static final int titleMarginStart = 979;
        public static final int titleMarginTop = 980;
        public static final int titleMargins = 981;
        public static final int titleTextAppearance = 982;
        public static final int titleTextColor = 983;
        public static final int titleTextStyle = 984;
        public static final int toolbarId = 985;
        public static final int toolbarNavigationButtonStyle = 986;
        public static final int toolbarStyle = 987;
        public static final int tooltipForegroundColor = 988;
        public static final int tooltipFrameBackground = 989;
        public static final int tooltipStyle = 990;
        public static final int tooltipText = 991;
        public static final int touchAnchorId = 992;
        public static final int touchAnchorSide = 993;
        public static final int touchRegionId = 994;
        public static final int track = 995;
        public static final int trackColor = 996;
        public static final int trackColorActive = 997;
        public static final int trackColorInactive = 998;
        public static final int trackHeight = 999;
        public static final int trackTint = 1000;
        public static final int trackTintMode = 1001;
        public static final int transitionDisable = 1002;
        public static final int transitionEasing = 1003;
        public static final int transitionPathRotate = 1004;
        public static final int transitionShapeAppearance = 1005;
        public static final int triggerId = 1006;
        public static final int triggerReceiver = 1007;
        public static final int triggerSlack = 1008;
        public static final int ttcIndex = 1009;
        /**
         * uiCompass to uiZoomGestures, 1010 to 1017, match MapAttrs fields 5926 to 5933 at a gap
         * of 4916.
         */
        public static final int uiCompass = 1010;
        public static final int uiMapToolbar = 1011;
        public static final int uiRotateGestures = 1012;
        public static final int uiScrollGestures = 1013;
        public static final int uiScrollGesturesDuringRotateOrZoom = 1014;
        public static final int uiTiltGestures = 1015;
        public static final int uiZoomControls = 1016;
        public static final int uiZoomGestures = 1017;
        public static final int unselectedColor = 1018;
        public static final int updatesContinuously = 1019;
        public static final int uri = 1020;
        public static final int useCompatPadding = 1021;
        public static final int useMaterialThemeColors = 1022;
        public static final int useSimpleSummaryProvider = 1023;
        public static final int useViewLifecycle = 1024;
        public static final int values = 1025;
        public static final int velocityFilterWeight = 1026;
        public static final int verticalOffset = 1027;
        public static final int verticalSpacing = 1028;
        public static final int viewInflaterClass = 1029;
        public static final int visibilityMode = 1030;
        public static final int voiceIcon = 1031;
        /**
         * The vpi style attributes, 1032 to 1037, match ViewPagerIndicator fields 6607 to 6612 at
         * a gap of 5575.
         */
        public static final int vpiCirclePageIndicatorStyle = 1032;
        public static final int vpiIconPageIndicatorStyle = 1033;
        public static final int vpiLinePageIndicatorStyle = 1034;
        public static final int vpiTabPageIndicatorStyle = 1035;
        public static final int vpiTitlePageIndicatorStyle = 1036;
        public static final int vpiUnderlinePageIndicatorStyle = 1037;
        public static final int warmth = 1038;
        public static final int waveDecay = 1039;
        public static final int waveOffset = 1040;
        public static final int wavePeriod = 1041;
        public static final int waveShape = 1042;
        public static final int waveVariesBy = 1043;
        public static final int widgetLayout = 1044;
        /**
         * windowActionBar to windowNoTitle, 1045 to 1054, match the AppCompatTheme window fields
         * at a gap of 4104.
         */
        public static final int windowActionBar = 1045;
        public static final int windowActionBarOverlay = 1046;
        public static final int windowActionModeOverlay = 1047;
        public static final int windowFixedHeightMajor = 1048;
        public static final int windowFixedHeightMinor = 1049;
        public static final int windowFixedWidthMajor = 1050;
        public static final int windowFixedWidthMinor = 1051;
        public static final int windowMinWidthMajor = 1052;
        public static final int windowMinWidthMinor = 1053;
        public static final int windowNoTitle = 1054;
        public static final int yearSelectedStyle = 1055;
        public static final int yearStyle = 1056;
        public static final int yearTodayStyle = 1057;
        /**
         * zOrderOnTop at 1058 is the last attribute value; the bool class takes up the count at
         * 1059.
         */
        public static final int zOrderOnTop = 1058;
    }
    public static final class bool {
        /**
         * The five abc_ booleans take 1059 to 1063; config_materialPreferenceIconSpaceReserved
         * follows at 1064.
         */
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
         * isIn1024TabletBucket (1065) precedes isIn672TabletBucket (1066) and isIn860TabletBucket
         * (1067) because the digits compare as text, 1 before 6 before 8; the numbers in the names
         * do not shape the values.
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
         * use_activity and use_provider, 1069 and 1070, are the last booleans; 1071 opens the
         * color class.
         */
        @BoolRes
        public static final int use_activity = 1069;
        @BoolRes
        public static final int use_provider = 1070;
    }
    /**
     * Animation constants take 1 to 46, the lowest values in the class, in ASCII order of name.
     */
    public static final class anim {
        /**
         * The twelve abc_ animations fill 1 to 12; fade_in at 29 is a separate constant from
         * abc_fade_in here.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        /**
         * The btn_checkbox and btn_radio animations, 13 to 24, sort by target state: to_checked
         * before to_unchecked, to_off before to_on.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 13;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 14;
        public static final int btn_checkbox_to_checked_icon_null_animation = 15;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 16;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 17;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 18;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 19;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 20;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 21;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 22;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 23;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 24;
        /**
         * design_bottom_sheet_slide_in and _out (25, 26) and mtrl_bottom_sheet_slide_in and _out
         * (37, 38) differ only in prefix and carry their own values.
         */
        public static final int design_bottom_sheet_slide_in = 25;
        public static final int design_bottom_sheet_slide_out = 26;
        public static final int design_snackbar_in = 27;
        public static final int design_snackbar_out = 28;
        /**
         * fade_in (29) sorts before the fragment_ animations because a precedes r.
         */
        public static final int fade_in = 29;
        /**
         * fragment_ animations, 30 to 36: close, fade and open each have enter and exit, with
         * fast_out_extra_slow_in (34) sorting between fade_exit and open_enter.
         */
        public static final int fragment_close_enter = 30;
        public static final int fragment_close_exit = 31;
        public static final int fragment_fade_enter = 32;
        public static final int fragment_fade_exit = 33;
        public static final int fragment_fast_out_extra_slow_in = 34;
        public static final int fragment_open_enter = 35;
        public static final int fragment_open_exit = 36;
        public static final int mtrl_bottom_sheet_slide_in = 37;
        public static final int mtrl_bottom_sheet_slide_out = 38;
        public static final int mtrl_card_lowers_interpolator = 39;
        /**
         * nav_default animations, 40 to 43: enter, exit, then pop_enter and pop_exit.
         */
        public static final int nav_default_enter_anim = 40;
        public static final int nav_default_exit_anim = 41;
        public static final int nav_default_pop_enter_anim = 42;
        public static final int nav_default_pop_exit_anim = 43;
        public static final int spin = 44;
        /**
         * zoom_enter and zoom_exit, 45 and 46, close the animations; array continues the count at
         * 47.
         */
        public static final int zoom_enter = 45;
        public static final int zoom_exit = 46;
    }
    public static final class array {
        /**
         * The single array constant, 47, sits between the last animation value (46) and the first
         * attribute value (48).
         */
        public static final int dashboard_shortcut_button_no_theme_background = 47;
    }
    /**
     * View id constants run 6622 to 6657 in ASCII order of name, taking up the count directly
     * after the last high color value, 6621.
     */
    public static final class id {
        /**
         * buttonEraseAll, buttonKeepOriginal and buttonSaveAndNew, 6622 to 6624, open the ids;
         * chronometer (6625) precedes chronometer_border and chronometer_container by the
         * prefix-first rule.
         */
        @IdRes
        public static final int buttonEraseAll=6622;
        @IdRes
        public static final int buttonKeepOriginal=6623;
        @IdRes
        public static final int buttonSaveAndNew=6624;
        @IdRes
        public static final int chronometer=6625;
        @IdRes
        public static final int chronometer_border=6626;
        @IdRes
        public static final int chronometer_container=6627;
        @IdRes
        public static final int clearBtn=6628;
        @IdRes
        public static final int colorPicker=6629;
        @IdRes
        public static final int dialog_launcher_edit_text=6630;
        @IdRes
        public static final int doneBtn=6631;
        @IdRes
        public static final int drawIcon=6632;
        @IdRes
        public static final int drawingBoard=6633;
        /**
         * formList, formProgress and formScrollView (6634 to 6636) come before
         * form_search_container (6637) because capitals sort before the underscore.
         */
        @IdRes
        public static final int formList=6634;
        @IdRes
        public static final int formProgress=6635;
        @IdRes
        public static final int formScrollView=6636;
        @IdRes
        public static final int form_search_container=6637;
        @IdRes
        public static final int galleryPickIcon=6638;
        @IdRes
        public static final int mic_icon=6639;
        @IdRes
        public static final int mofImagePlaceHolderCLayout=6640;
        @IdRes
        public static final int moffError=6641;
        @IdRes
        public static final int moffImageProgress=6642;
        @IdRes
        public static final int moffImageView=6643;
        @IdRes
        public static final int multiselect_count_field=6644;
        @IdRes
        public static final int multiselect_error_message=6645;
        @IdRes
        public static final int multiselect_form_field=6646;
        /**
         * pauseAudioBtn, playAudioBtn and playbackIndicatorTV, 6647 to 6649: playA sorts before
         * playb, capital before lowercase.
         */
        @IdRes
        public static final int pauseAudioBtn=6647;
        @IdRes
        public static final int playAudioBtn=6648;
        @IdRes
        public static final int playbackIndicatorTV=6649;
        @IdRes
        public static final int print_button=6650;
        @IdRes
        public static final int print_webview=6651;
        @IdRes
        public static final int records_selected_text_view=6652;
        @IdRes
        public static final int signatureIcon=6653;
        @IdRes
        public static final int start_record_btn=6654;
        @IdRes
        public static final int stop_record_btn=6655;
        /**
         * takePictureIcon and title_text_view, 6656 and 6657, are the last ids in name order.
         */
        public static final int takePictureIcon=6656;
        public static final int title_text_view=6657;
    }
    public static final class string {
        /**
         * CHECKBOX_RECORDS_SELECTED_TEXT at 6656 is followed by camera_required at 6657, since
         * every capital sorts before every lowercase letter.
         */
        @StringRes
        public static final int CHECKBOX_RECORDS_SELECTED_TEXT=6656;
        @StringRes
        public static final int camera_required=6657;
        @StringRes
        public static final int draw_image_CD=6658;
        @StringRes
        public static final int gallery_pick_CD=6659;
        /**
         * location_permission_denied_explanation, location_required_header and
         * location_required_message, 6660 to 6662, sort p before r, then header before message.
         */
        @StringRes
        public static final int location_permission_denied_explanation=6660;
        @StringRes
        public static final int location_required_header=6661;
        @StringRes
        public static final int location_required_message=6662;
        @StringRes
        public static final int menu_save_text=6663;
        @StringRes
        public static final int photo_error_load_image=6664;
        @StringRes
        public static final int read_external_storage_needed=6665;
        @StringRes
        public static final int screen_name=6666;
        @StringRes
        public static final int setttings_menu_title=6667;
        @StringRes
        public static final int signature_CD=6668;
        @StringRes
        public static final int take_picture_CD=6669;
        /**
         * turn_on_location at 6670 is the highest value declared anywhere in the class.
         */
        @StringRes
        public static final int turn_on_location=6670;
    }
}
