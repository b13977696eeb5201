package com.mivenia.android.lib_forms_ui;

/**
 * Each field is a static final int set from a literal, so it is a compile-time constant. That lets
 * it serve as an annotation element value or a switch case label. It also means javac copies the
 * number into every class that reads it, so editing a value here does not reach classes already
 * compiled against the old one until they are rebuilt.
 */
public final class R2 {

    /**
     * Values here run from 1 to 46 in steps of one, in the order the names are listed. Adding a
     * name in the middle shifts every later value by one, including those in the classes below.
     */
    public static final class anim {
        /**
         * All numbers in R2 are distinct across the nested classes. If two constants shared a
         * value, a switch using both as case labels would fail to compile with a duplicate label.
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
        public static final int design_bottom_sheet_slide_in = 25;
        public static final int design_bottom_sheet_slide_out = 26;
        public static final int design_snackbar_in = 27;
        public static final int design_snackbar_out = 28;
        public static final int fade_in = 29;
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
        public static final int nav_default_enter_anim = 40;
        public static final int nav_default_exit_anim = 41;
        public static final int nav_default_pop_enter_anim = 42;
        public static final int nav_default_pop_exit_anim = 43;
        public static final int spin = 44;
        public static final int zoom_enter = 45;
        public static final int zoom_exit = 46;
    }

    /**
     * This holds a single entry, 47, which continues directly from the last anim value, 46.
     */
    public static final class array {
        public static final int dashboard_shortcut_button_no_theme_background = 47;
    }

    /**
     * Values run without gaps from 770 to 1058, which is 1058 - 770 + 1 = 289 entries, one per
     * name. Names are sorted by character code, so uppercase letters sort before the underscore:
     * shimmerDurationInMillis (808) comes before shimmer_auto_start (809).
     */
    public static final class attr {
        /**
         * Inserting a name between queryHint and queryPatterns would move queryPatterns to 772 and
         * zOrderOnTop to 1059. Every caller compiled against the old numbers would then need
         * rebuilding.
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
        public static final int shapeAppearance = 802;
        public static final int shapeAppearanceLargeComponent = 803;
        public static final int shapeAppearanceMediumComponent = 804;
        public static final int shapeAppearanceOverlay = 805;
        public static final int shapeAppearanceSmallComponent = 806;
        /**
         * The camel-case shimmer names and the underscore shimmer_ names are separate constants
         * with separate values, such as shimmerDurationInMillis (808) and shimmer_duration (816).
         * One cannot stand in for the other.
         */
        public static final int shimmerColor = 807;
        public static final int shimmerDurationInMillis = 808;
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
        public static final int tabStyle = 917;
        public static final int tabTextAppearance = 918;
        public static final int tabTextColor = 919;
        public static final int tabUnboundedRipple = 920;
        public static final int targetId = 921;
        public static final int targetPackage = 922;
        /**
         * Names containing an underscore after a prefix, such as telltales_ and region_, follow
         * the same character-code order as the rest, so they sit among the camel-case names rather
         * than in a group of their own.
         */
        public static final int telltales_tailColor = 923;
        public static final int telltales_tailScale = 924;
        public static final int telltales_velocityMode = 925;
        public static final int textAllCaps = 926;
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
        public static final int textColor = 949;
        public static final int textColorAlertDialogListItem = 950;
        public static final int textColorSearchUrl = 951;
        public static final int textEndPadding = 952;
        public static final int textInputLayoutFocusedRectEnabled = 953;
        public static final int textInputStyle = 954;
        public static final int textLocale = 955;
        public static final int textStartPadding = 956;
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
        public static final int zOrderOnTop = 1058;
    }
}
