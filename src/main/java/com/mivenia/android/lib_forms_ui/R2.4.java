package com.mivenia.android.lib_forms_ui;

import androidx.annotation.StyleableRes;

/**
 * Holds styleable identifiers as static final int fields. Each one is a compile-time constant, so
 * javac copies its value into every class that reads it. That lets these names appear in
 * annotation arguments and switch case labels. It also means that changing a number here does not
 * reach callers that are already compiled until they are rebuilt as well.
 */
public final class R2 {
	public static final class styleable {

		/**
		 * Fields are not listed in numeric order. The PreferenceFragment,
		 * PreferenceFragmentCompat, PreferenceGroup, PreferenceImageView and PreferenceTheme
		 * groups come first in the source but start at 6204. The plain Preference group that
		 * follows them starts lower, at 6168. Look a constant up by its name, never by its
		 * position in the file.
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
		 * Values need not be adjacent across a group boundary. PreferenceFragment ends at 6207 and
		 * PreferenceFragmentCompat begins at 6210. Never derive one group's value by adding an
		 * offset to another group's constant.
		 */
		@StyleableRes
		public static final int PreferenceFragmentCompat_android_dividerHeight=6210;
		@StyleableRes
		public static final int PreferenceFragmentCompat_android_layout=6211;
		/**
		 * PreferenceGroup_android_orderingFromXml (6212) and PreferenceGroup_orderingFromXml
		 * (6214) are separate constants, and reading one does not read the other. The same split
		 * between an android_ name and a bare name recurs in Preference, PreferenceImageView,
		 * SwitchPreference and SwitchPreferenceCompat.
		 */
		@StyleableRes
		public static final int PreferenceGroup_android_orderingFromXml=6212;
		@StyleableRes
		public static final int PreferenceGroup_initialExpandedChildrenCount=6213;
		@StyleableRes
		public static final int PreferenceGroup_orderingFromXml=6214;
		@StyleableRes
		public static final int PreferenceImageView_android_maxHeight=6215;
		@StyleableRes
		public static final int PreferenceImageView_android_maxWidth=6216;
		@StyleableRes
		public static final int PreferenceImageView_maxHeight=6217;
		@StyleableRes
		public static final int PreferenceImageView_maxWidth=6218;
		/**
		 * PreferenceTheme spans 6219 to 6234, sixteen entries. It ends one below
		 * PropertySet_android_alpha at 6235.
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
		@StyleableRes
		public static final int PreferenceTheme_seekBarPreferenceStyle=6232;
		@StyleableRes
		public static final int PreferenceTheme_switchPreferenceCompatStyle=6233;
		@StyleableRes
		public static final int PreferenceTheme_switchPreferenceStyle=6234;
		@StyleableRes
		public static final int Preference_allowDividerAbove=6168;
		@StyleableRes
		public static final int Preference_allowDividerBelow=6169;
		/**
		 * No fixed offset maps an android_ name to its bare twin. Preference_android_defaultValue
		 * is 6170 and Preference_defaultValue is 6186, a distance of 16.
		 * Preference_android_enabled is 6172 and Preference_enabled is 6189, a distance of 17. The
		 * distance shifts because bare names such as enableCopying and isPreferenceVisible have no
		 * android_ counterpart.
		 */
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
		 * RangeSlider has a single constant, 6240. It sits between PropertySet, which ends at
		 * 6239, and RecipientEditTextView, which starts at 6241.
		 */
		@StyleableRes
		public static final int RangeSlider_values=6240;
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
		@StyleableRes
		public static final int RecycleListView_paddingBottomNoButtons=6251;
		@StyleableRes
		public static final int RecycleListView_paddingTopNoTitle=6252;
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
		@StyleableRes
		public static final int ScrimInsetsFrameLayout_insetForeground=6265;
		@StyleableRes
		public static final int ScrollingViewBehavior_Layout_behavior_overlapTop=6266;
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
		@StyleableRes
		public static final int ShapeableImageView_shapeAppearance=6301;
		@StyleableRes
		public static final int ShapeableImageView_shapeAppearanceOverlay=6302;
		@StyleableRes
		public static final int ShapeableImageView_strokeColor=6303;
		@StyleableRes
		public static final int ShapeableImageView_strokeWidth=6304;
		/**
		 * ShimmerFrameLayout has twenty entries, from 6305 to 6324. SkeletonLayout_shimmerColor
		 * (6334) is a different constant from ShimmerFrameLayout_shimmer_base_color (6307) and
		 * ShimmerFrameLayout_shimmer_highlight_color (6317), despite the similar names.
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
		@StyleableRes
		public static final int SignInButton_buttonSize=6325;
		@StyleableRes
		public static final int SignInButton_colorScheme=6326;
		@StyleableRes
		public static final int SignInButton_scopeUris=6327;
		@StyleableRes
		public static final int SignaturePad_maximumWidth=6328;
		@StyleableRes
		public static final int SignaturePad_minimumWidth=6329;
		@StyleableRes
		public static final int SignaturePad_penColor=6330;
		@StyleableRes
		public static final int SignaturePad_velocityFilterWeight=6331;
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
		 * Snackbar (6356 to 6358) and SnackbarLayout (6359 to 6366) are distinct groups despite
		 * the shared prefix. SnackbarLayout_android_maxWidth (6360) is unrelated to
		 * SearchView_android_maxWidth (6270) or PreferenceImageView_android_maxWidth (6216).
		 */
		@StyleableRes
		public static final int Snackbar_snackbarButtonStyle=6356;
		@StyleableRes
		public static final int Snackbar_snackbarStyle=6357;
		@StyleableRes
		public static final int Snackbar_snackbarTextViewStyle=6358;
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
		@StyleableRes
		public static final int State_android_id=6372;
		@StyleableRes
		public static final int State_constraints=6373;
		/**
		 * StateListDrawable (6374 to 6379) and StateListDrawableItem (6380) are separate groups,
		 * as are State (6372 to 6373) and StateSet (6381). A prefix match alone does not place a
		 * name in a group.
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
		@StyleableRes
		public static final int SwitchMaterial_useMaterialThemeColors=6396;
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
		 * SwitchPreferenceCompat mirrors SwitchPreference name for name, with ten entries each.
		 * Here the offset is exactly ten: SwitchPreference_summaryOn is 6404 and
		 * SwitchPreferenceCompat_summaryOn is 6414. That holds only for this pair of groups and is
		 * not a rule elsewhere in the class.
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
		@StyleableRes
		public static final int TabItem_android_icon=6417;
		@StyleableRes
		public static final int TabItem_android_layout=6418;
		@StyleableRes
		public static final int TabItem_android_text=6419;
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
		/**
		 * TabLayout_tabMinWidth, at 6433, is the highest value in this class, and
		 * Preference_allowDividerAbove, at 6168, is the lowest.
		 */
		@StyleableRes
		public static final int TabLayout_tabMinWidth=6433;
	}
}
