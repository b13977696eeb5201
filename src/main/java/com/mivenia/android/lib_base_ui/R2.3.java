package com.mivenia.android.lib_base_ui;
import androidx.annotation.StyleableRes;

/**
 * Every field is a static final int set to a literal, so javac inlines the value into each class
 * that reads it. Changing a number here has no effect on callers until they are recompiled, and
 * callers built against the old class keep the old number.
 */
public final class R2 {
    /**
     * Every value in this class is distinct, so no two names here share a number. Any added entry
     * needs a number not already taken, or code that switches on these values would see two labels
     * collide.
     */
    public static final class styleable {
        @StyleableRes
        public static final int PreferenceTheme_dialogPreferenceStyle = 5660;
        @StyleableRes
        public static final int PreferenceTheme_dropdownPreferenceStyle = 5661;
        @StyleableRes
        public static final int PreferenceTheme_editTextPreferenceStyle = 5662;
        @StyleableRes
        public static final int PreferenceTheme_preferenceCategoryStyle = 5663;
        @StyleableRes
        public static final int PreferenceTheme_preferenceCategoryTitleTextAppearance = 5664;
        @StyleableRes
        public static final int PreferenceTheme_preferenceFragmentCompatStyle = 5665;
        @StyleableRes
        public static final int PreferenceTheme_preferenceFragmentListStyle = 5666;
        @StyleableRes
        public static final int PreferenceTheme_preferenceFragmentStyle = 5667;
        @StyleableRes
        public static final int PreferenceTheme_preferenceInformationStyle = 5668;
        @StyleableRes
        public static final int PreferenceTheme_preferenceScreenStyle = 5669;
        @StyleableRes
        public static final int PreferenceTheme_preferenceStyle = 5670;
        @StyleableRes
        public static final int PreferenceTheme_preferenceTheme = 5671;
        @StyleableRes
        public static final int PreferenceTheme_seekBarPreferenceStyle = 5672;
        @StyleableRes
        public static final int PreferenceTheme_switchPreferenceCompatStyle = 5673;
        @StyleableRes
        public static final int PreferenceTheme_switchPreferenceStyle = 5674;
        /**
         * Preference_ holds thirty-six consecutive values, 5608 to 5643: 5643 - 5608 + 1 = 36.
         */
        @StyleableRes
        public static final int Preference_allowDividerAbove = 5608;
        @StyleableRes
        public static final int Preference_allowDividerBelow = 5609;
        /**
         * Each android_ name has its own number, separate from the plain name with the same
         * suffix. For example, Preference_android_key is 5616 and Preference_key is 5634. Code
         * that handles only one of the pair will not see a value set under the other.
         */
        @StyleableRes
        public static final int Preference_android_defaultValue = 5610;
        @StyleableRes
        public static final int Preference_android_dependency = 5611;
        @StyleableRes
        public static final int Preference_android_enabled = 5612;
        @StyleableRes
        public static final int Preference_android_fragment = 5613;
        @StyleableRes
        public static final int Preference_android_icon = 5614;
        @StyleableRes
        public static final int Preference_android_iconSpaceReserved = 5615;
        @StyleableRes
        public static final int Preference_android_key = 5616;
        @StyleableRes
        public static final int Preference_android_layout = 5617;
        @StyleableRes
        public static final int Preference_android_order = 5618;
        @StyleableRes
        public static final int Preference_android_persistent = 5619;
        @StyleableRes
        public static final int Preference_android_selectable = 5620;
        @StyleableRes
        public static final int Preference_android_shouldDisableView = 5621;
        @StyleableRes
        public static final int Preference_android_singleLineTitle = 5622;
        @StyleableRes
        public static final int Preference_android_summary = 5623;
        @StyleableRes
        public static final int Preference_android_title = 5624;
        @StyleableRes
        public static final int Preference_android_widgetLayout = 5625;
        /**
         * The unprefixed Preference_ names start here at 5626, right after
         * Preference_android_widgetLayout at 5625. Within this group, all android_ entries sort
         * below all plain entries.
         */
        @StyleableRes
        public static final int Preference_defaultValue = 5626;
        @StyleableRes
        public static final int Preference_dependency = 5627;
        @StyleableRes
        public static final int Preference_enableCopying = 5628;
        @StyleableRes
        public static final int Preference_enabled = 5629;
        @StyleableRes
        public static final int Preference_fragment = 5630;
        @StyleableRes
        public static final int Preference_icon = 5631;
        @StyleableRes
        public static final int Preference_iconSpaceReserved = 5632;
        @StyleableRes
        public static final int Preference_isPreferenceVisible = 5633;
        @StyleableRes
        public static final int Preference_key = 5634;
        @StyleableRes
        public static final int Preference_layout = 5635;
        @StyleableRes
        public static final int Preference_order = 5636;
        @StyleableRes
        public static final int Preference_persistent = 5637;
        @StyleableRes
        public static final int Preference_selectable = 5638;
        @StyleableRes
        public static final int Preference_shouldDisableView = 5639;
        @StyleableRes
        public static final int Preference_singleLineTitle = 5640;
        @StyleableRes
        public static final int Preference_summary = 5641;
        @StyleableRes
        public static final int Preference_title = 5642;
        @StyleableRes
        public static final int Preference_widgetLayout = 5643;
        /**
         * From here on, numeric order matches declaration order again. PropertySet_android_alpha
         * at 5675 follows the last PreferenceTheme_ value, 5674.
         */
        @StyleableRes
        public static final int PropertySet_android_alpha = 5675;
        @StyleableRes
        public static final int PropertySet_android_visibility = 5676;
        @StyleableRes
        public static final int PropertySet_layout_constraintTag = 5677;
        @StyleableRes
        public static final int PropertySet_motionProgress = 5678;
        @StyleableRes
        public static final int PropertySet_visibilityMode = 5679;
        /**
         * RangeSlider_ has a single entry, 5680. It is unrelated to the Slider_ entries at 5777 to
         * 5795, even though the names are close.
         */
        @StyleableRes
        public static final int RangeSlider_values = 5680;
        @StyleableRes
        public static final int RecipientEditTextView_avatarPosition = 5681;
        @StyleableRes
        public static final int RecipientEditTextView_chipBackground = 5682;
        @StyleableRes
        public static final int RecipientEditTextView_chipBackgroundPressed = 5683;
        @StyleableRes
        public static final int RecipientEditTextView_chipDelete = 5684;
        @StyleableRes
        public static final int RecipientEditTextView_chipFontSize = 5685;
        @StyleableRes
        public static final int RecipientEditTextView_chipHeight = 5686;
        @StyleableRes
        public static final int RecipientEditTextView_chipPadding = 5687;
        @StyleableRes
        public static final int RecipientEditTextView_disableDelete = 5688;
        @StyleableRes
        public static final int RecipientEditTextView_imageSpanAlignment = 5689;
        @StyleableRes
        public static final int RecipientEditTextView_invalidChipBackground = 5690;
        @StyleableRes
        public static final int RecycleListView_paddingBottomNoButtons = 5691;
        @StyleableRes
        public static final int RecycleListView_paddingTopNoTitle = 5692;
        @StyleableRes
        public static final int RecyclerView_android_clipToPadding = 5693;
        @StyleableRes
        public static final int RecyclerView_android_descendantFocusability = 5694;
        @StyleableRes
        public static final int RecyclerView_android_orientation = 5695;
        @StyleableRes
        public static final int RecyclerView_fastScrollEnabled = 5696;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 5697;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5698;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5699;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 5700;
        @StyleableRes
        public static final int RecyclerView_layoutManager = 5701;
        @StyleableRes
        public static final int RecyclerView_reverseLayout = 5702;
        @StyleableRes
        public static final int RecyclerView_spanCount = 5703;
        @StyleableRes
        public static final int RecyclerView_stackFromEnd = 5704;
        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 5705;
        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 5706;
        @StyleableRes
        public static final int SearchView_android_focusable = 5707;
        @StyleableRes
        public static final int SearchView_android_imeOptions = 5708;
        @StyleableRes
        public static final int SearchView_android_inputType = 5709;
        @StyleableRes
        public static final int SearchView_android_maxWidth = 5710;
        @StyleableRes
        public static final int SearchView_closeIcon = 5711;
        @StyleableRes
        public static final int SearchView_commitIcon = 5712;
        @StyleableRes
        public static final int SearchView_defaultQueryHint = 5713;
        @StyleableRes
        public static final int SearchView_goIcon = 5714;
        @StyleableRes
        public static final int SearchView_iconifiedByDefault = 5715;
        @StyleableRes
        public static final int SearchView_layout = 5716;
        @StyleableRes
        public static final int SearchView_queryBackground = 5717;
        @StyleableRes
        public static final int SearchView_queryHint = 5718;
        @StyleableRes
        public static final int SearchView_searchHintIcon = 5719;
        @StyleableRes
        public static final int SearchView_searchIcon = 5720;
        @StyleableRes
        public static final int SearchView_submitBackground = 5721;
        @StyleableRes
        public static final int SearchView_suggestionRowLayout = 5722;
        @StyleableRes
        public static final int SearchView_voiceIcon = 5723;
        @StyleableRes
        public static final int SeekBarPreference_adjustable = 5724;
        @StyleableRes
        public static final int SeekBarPreference_android_layout = 5725;
        @StyleableRes
        public static final int SeekBarPreference_android_max = 5726;
        @StyleableRes
        public static final int SeekBarPreference_min = 5727;
        @StyleableRes
        public static final int SeekBarPreference_seekBarIncrement = 5728;
        @StyleableRes
        public static final int SeekBarPreference_showSeekBarValue = 5729;
        @StyleableRes
        public static final int SeekBarPreference_updatesContinuously = 5730;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamily = 5731;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 5732;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomRight = 5733;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopLeft = 5734;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopRight = 5735;
        @StyleableRes
        public static final int ShapeAppearance_cornerSize = 5736;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomLeft = 5737;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomRight = 5738;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopLeft = 5739;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopRight = 5740;
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearance = 5741;
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearanceOverlay = 5742;
        @StyleableRes
        public static final int ShapeableImageView_strokeColor = 5743;
        @StyleableRes
        public static final int ShapeableImageView_strokeWidth = 5744;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_auto_start = 5745;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_base_alpha = 5746;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_base_color = 5747;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_clip_to_children = 5748;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_colored = 5749;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_direction = 5750;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_dropoff = 5751;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_duration = 5752;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_fixed_height = 5753;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_fixed_width = 5754;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_height_ratio = 5755;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_highlight_alpha = 5756;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_highlight_color = 5757;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_intensity = 5758;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_repeat_count = 5759;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_repeat_delay = 5760;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_repeat_mode = 5761;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_shape = 5762;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_tilt = 5763;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_width_ratio = 5764;
        @StyleableRes
        public static final int SignInButton_buttonSize = 5765;
        @StyleableRes
        public static final int SignInButton_colorScheme = 5766;
        @StyleableRes
        public static final int SignInButton_scopeUris = 5767;
        @StyleableRes
        public static final int SignaturePad_maximumWidth = 5768;
        @StyleableRes
        public static final int SignaturePad_minimumWidth = 5769;
        @StyleableRes
        public static final int SignaturePad_penColor = 5770;
        @StyleableRes
        public static final int SignaturePad_velocityFilterWeight = 5771;
        @StyleableRes
        public static final int SkeletonLayout_maskColor = 5772;
        @StyleableRes
        public static final int SkeletonLayout_maskCornerRadius = 5773;
        @StyleableRes
        public static final int SkeletonLayout_shimmerColor = 5774;
        @StyleableRes
        public static final int SkeletonLayout_shimmerDurationInMillis = 5775;
        @StyleableRes
        public static final int SkeletonLayout_showShimmer = 5776;
        /**
         * Slider_android_enabled (5777) is not Preference_android_enabled (5612). Names that end
         * the same under different prefixes are different constants.
         */
        @StyleableRes
        public static final int Slider_android_enabled = 5777;
        @StyleableRes
        public static final int Slider_android_stepSize = 5778;
        @StyleableRes
        public static final int Slider_android_value = 5779;
        @StyleableRes
        public static final int Slider_android_valueFrom = 5780;
        @StyleableRes
        public static final int Slider_android_valueTo = 5781;
        @StyleableRes
        public static final int Slider_haloColor = 5782;
        @StyleableRes
        public static final int Slider_haloRadius = 5783;
        @StyleableRes
        public static final int Slider_labelBehavior = 5784;
        @StyleableRes
        public static final int Slider_labelStyle = 5785;
        @StyleableRes
        public static final int Slider_thumbColor = 5786;
        @StyleableRes
        public static final int Slider_thumbElevation = 5787;
        @StyleableRes
        public static final int Slider_thumbRadius = 5788;
        @StyleableRes
        public static final int Slider_tickColor = 5789;
        @StyleableRes
        public static final int Slider_tickColorActive = 5790;
        @StyleableRes
        public static final int Slider_tickColorInactive = 5791;
        @StyleableRes
        public static final int Slider_trackColor = 5792;
        @StyleableRes
        public static final int Slider_trackColorActive = 5793;
        @StyleableRes
        public static final int Slider_trackColorInactive = 5794;
        @StyleableRes
        public static final int Slider_trackHeight = 5795;
        /**
         * Snackbar_ (5796 to 5798) and SnackbarLayout_ (5799 to 5806) are separate groups, and
         * each covers its own range. SnackbarLayout_android_maxWidth at 5800 is a different value
         * from SearchView_android_maxWidth at 5710.
         */
        @StyleableRes
        public static final int Snackbar_snackbarButtonStyle = 5796;
        @StyleableRes
        public static final int Snackbar_snackbarStyle = 5797;
        @StyleableRes
        public static final int Snackbar_snackbarTextViewStyle = 5798;
        @StyleableRes
        public static final int SnackbarLayout_actionTextColorAlpha = 5799;
        @StyleableRes
        public static final int SnackbarLayout_android_maxWidth = 5800;
        @StyleableRes
        public static final int SnackbarLayout_animationMode = 5801;
        @StyleableRes
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 5802;
        @StyleableRes
        public static final int SnackbarLayout_backgroundTint = 5803;
        @StyleableRes
        public static final int SnackbarLayout_backgroundTintMode = 5804;
        @StyleableRes
        public static final int SnackbarLayout_elevation = 5805;
        @StyleableRes
        public static final int SnackbarLayout_maxActionInlineWidth = 5806;
        @StyleableRes
        public static final int Spinner_android_dropDownWidth = 5807;
        @StyleableRes
        public static final int Spinner_android_entries = 5808;
        @StyleableRes
        public static final int Spinner_android_popupBackground = 5809;
        @StyleableRes
        public static final int Spinner_android_prompt = 5810;
        @StyleableRes
        public static final int Spinner_popupTheme = 5811;
        @StyleableRes
        public static final int State_android_id = 5812;
        @StyleableRes
        public static final int State_constraints = 5813;
        @StyleableRes
        public static final int StateListDrawable_android_constantSize = 5814;
        @StyleableRes
        public static final int StateListDrawable_android_dither = 5815;
        @StyleableRes
        public static final int StateListDrawable_android_enterFadeDuration = 5816;
        @StyleableRes
        public static final int StateListDrawable_android_exitFadeDuration = 5817;
        @StyleableRes
        public static final int StateListDrawable_android_variablePadding = 5818;
        @StyleableRes
        public static final int StateListDrawable_android_visible = 5819;
        @StyleableRes
        public static final int StateListDrawableItem_android_drawable = 5820;
        @StyleableRes
        public static final int StateSet_defaultState = 5821;
        @StyleableRes
        public static final int SwitchCompat_android_textOff = 5822;
        @StyleableRes
        public static final int SwitchCompat_android_textOn = 5823;
        @StyleableRes
        public static final int SwitchCompat_android_thumb = 5824;
        @StyleableRes
        public static final int SwitchCompat_showText = 5825;
        @StyleableRes
        public static final int SwitchCompat_splitTrack = 5826;
        @StyleableRes
        public static final int SwitchCompat_switchMinWidth = 5827;
        @StyleableRes
        public static final int SwitchCompat_switchPadding = 5828;
        @StyleableRes
        public static final int SwitchCompat_switchTextAppearance = 5829;
        @StyleableRes
        public static final int SwitchCompat_thumbTextPadding = 5830;
        @StyleableRes
        public static final int SwitchCompat_thumbTint = 5831;
        @StyleableRes
        public static final int SwitchCompat_thumbTintMode = 5832;
        @StyleableRes
        public static final int SwitchCompat_track = 5833;
        @StyleableRes
        public static final int SwitchCompat_trackTint = 5834;
        @StyleableRes
        public static final int SwitchCompat_trackTintMode = 5835;
        @StyleableRes
        public static final int SwitchMaterial_useMaterialThemeColors = 5836;
        /**
         * SwitchPreference_ runs 5837 to 5846 and SwitchPreferenceCompat_ runs 5847 to 5856. Each
         * group has the same ten names in the same order, offset by 10. For example, summaryOn is
         * 5844 in one group and 5854 in the other, so the two groups cannot be swapped for each
         * other.
         */
        @StyleableRes
        public static final int SwitchPreference_android_disableDependentsState = 5837;
        @StyleableRes
        public static final int SwitchPreference_android_summaryOff = 5838;
        @StyleableRes
        public static final int SwitchPreference_android_summaryOn = 5839;
        @StyleableRes
        public static final int SwitchPreference_android_switchTextOff = 5840;
        @StyleableRes
        public static final int SwitchPreference_android_switchTextOn = 5841;
        @StyleableRes
        public static final int SwitchPreference_disableDependentsState = 5842;
        @StyleableRes
        public static final int SwitchPreference_summaryOff = 5843;
        @StyleableRes
        public static final int SwitchPreference_summaryOn = 5844;
        @StyleableRes
        public static final int SwitchPreference_switchTextOff = 5845;
        @StyleableRes
        public static final int SwitchPreference_switchTextOn = 5846;
        @StyleableRes
        public static final int SwitchPreferenceCompat_android_disableDependentsState = 5847;
        @StyleableRes
        public static final int SwitchPreferenceCompat_android_summaryOff = 5848;
        @StyleableRes
        public static final int SwitchPreferenceCompat_android_summaryOn = 5849;
        @StyleableRes
        public static final int SwitchPreferenceCompat_android_switchTextOff = 5850;
        @StyleableRes
        public static final int SwitchPreferenceCompat_android_switchTextOn = 5851;
        @StyleableRes
        public static final int SwitchPreferenceCompat_disableDependentsState = 5852;
        @StyleableRes
        public static final int SwitchPreferenceCompat_summaryOff = 5853;
        @StyleableRes
        public static final int SwitchPreferenceCompat_summaryOn = 5854;
        @StyleableRes
        public static final int SwitchPreferenceCompat_switchTextOff = 5855;
        @StyleableRes
        public static final int SwitchPreferenceCompat_switchTextOn = 5856;
        @StyleableRes
        public static final int TabItem_android_icon = 5857;
        @StyleableRes
        public static final int TabItem_android_layout = 5858;
        @StyleableRes
        public static final int TabItem_android_text = 5859;
        @StyleableRes
        public static final int TabLayout_tabBackground = 5860;
        @StyleableRes
        public static final int TabLayout_tabContentStart = 5861;
        @StyleableRes
        public static final int TabLayout_tabGravity = 5862;
        @StyleableRes
        public static final int TabLayout_tabIconTint = 5863;
        @StyleableRes
        public static final int TabLayout_tabIconTintMode = 5864;
        @StyleableRes
        public static final int TabLayout_tabIndicator = 5865;
        @StyleableRes
        public static final int TabLayout_tabIndicatorAnimationDuration = 5866;
        @StyleableRes
        public static final int TabLayout_tabIndicatorColor = 5867;
        @StyleableRes
        public static final int TabLayout_tabIndicatorFullWidth = 5868;
        @StyleableRes
        public static final int TabLayout_tabIndicatorGravity = 5869;
        @StyleableRes
        public static final int TabLayout_tabIndicatorHeight = 5870;
        @StyleableRes
        public static final int TabLayout_tabInlineLabel = 5871;
        @StyleableRes
        public static final int TabLayout_tabMaxWidth = 5872;
        @StyleableRes
        public static final int TabLayout_tabMinWidth = 5873;
        @StyleableRes
        public static final int TabLayout_tabMode = 5874;
        @StyleableRes
        public static final int TabLayout_tabPadding = 5875;
        @StyleableRes
        public static final int TabLayout_tabPaddingBottom = 5876;
        @StyleableRes
        public static final int TabLayout_tabPaddingEnd = 5877;
        @StyleableRes
        public static final int TabLayout_tabPaddingStart = 5878;
        @StyleableRes
        public static final int TabLayout_tabPaddingTop = 5879;
        @StyleableRes
        public static final int TabLayout_tabRippleColor = 5880;
        @StyleableRes
        public static final int TabLayout_tabSelectedTextColor = 5881;
        @StyleableRes
        public static final int TabLayout_tabTextAppearance = 5882;
        @StyleableRes
        public static final int TabLayout_tabTextColor = 5883;
        @StyleableRes
        public static final int TabLayout_tabUnboundedRipple = 5884;
        /**
         * TextAppearance_ covers 5885 to 5892 and is the highest range in this class. A new entry
         * placed after it needs a number above 5892 to keep values unique.
         */
        @StyleableRes
        public static final int TextAppearance_android_fontFamily = 5885;
        @StyleableRes
        public static final int TextAppearance_android_shadowColor = 5886;
        @StyleableRes
        public static final int TextAppearance_android_shadowDx = 5887;
        @StyleableRes
        public static final int TextAppearance_android_shadowDy = 5888;
        @StyleableRes
        public static final int TextAppearance_android_shadowRadius = 5889;
        @StyleableRes
        public static final int TextAppearance_android_textColor = 5890;
        @StyleableRes
        public static final int TextAppearance_android_textColorHint = 5891;
        @StyleableRes
        public static final int TextAppearance_android_textColorLink = 5892;
    }
}
