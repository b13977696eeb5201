package com.mivenia.android.lib_base_ui;

import androidx.annotation.StyleableRes;

/**
 * Each field is a static final int set to a literal, so it is a constant expression. The Java
 * compiler copies the value into every class that reads it. A changed value here only reaches
 * those classes once they are recompiled. Being constants, these fields can also be used as switch
 * case labels and annotation arguments.
 */
public final class R2 {
/**
 * All members are public static final ints grouped under one nested class, so callers refer to
 * them as R2.styleable.Name. Nothing here is computed at run time, and reading a field allocates
 * nothing.
 */
public static final class styleable {
@StyleableRes
public static final int ConstraintSet_android_minWidth = 4957;
@StyleableRes
public static final int ConstraintSet_android_orientation = 4958;
@StyleableRes
public static final int ConstraintSet_android_pivotX = 4959;
@StyleableRes
public static final int ConstraintSet_android_pivotY = 4960;
@StyleableRes
public static final int ConstraintSet_android_rotation = 4961;
@StyleableRes
public static final int ConstraintSet_android_rotationX = 4962;
@StyleableRes
public static final int ConstraintSet_android_rotationY = 4963;
@StyleableRes
public static final int ConstraintSet_android_scaleX = 4964;
@StyleableRes
public static final int ConstraintSet_android_scaleY = 4965;
@StyleableRes
public static final int ConstraintSet_android_transformPivotX = 4966;
@StyleableRes
public static final int ConstraintSet_android_transformPivotY = 4967;
@StyleableRes
public static final int ConstraintSet_android_translationX = 4968;
@StyleableRes
public static final int ConstraintSet_android_translationY = 4969;
@StyleableRes
public static final int ConstraintSet_android_translationZ = 4970;
@StyleableRes
public static final int ConstraintSet_android_visibility = 4971;
@StyleableRes
public static final int ConstraintSet_animate_relativeTo = 4972;
@StyleableRes
public static final int ConstraintSet_barrierAllowsGoneWidgets = 4973;
@StyleableRes
public static final int ConstraintSet_barrierDirection = 4974;
@StyleableRes
public static final int ConstraintSet_barrierMargin = 4975;
@StyleableRes
public static final int ConstraintSet_chainUseRtl = 4976;
@StyleableRes
public static final int ConstraintSet_constraint_referenced_ids = 4977;
/**
 * This attribute exists only in the ConstraintSet group, and every ConstraintSet entry after it
 * sits one higher than its Constraint counterpart would suggest. Adding or removing an attribute
 * in one group moves the numbers in that group alone.
 */
@StyleableRes
public static final int ConstraintSet_deriveConstraintsFrom = 4978;
@StyleableRes
public static final int ConstraintSet_drawPath = 4979;
@StyleableRes
public static final int ConstraintSet_flow_firstHorizontalBias = 4980;
@StyleableRes
public static final int ConstraintSet_flow_firstHorizontalStyle = 4981;
@StyleableRes
public static final int ConstraintSet_flow_firstVerticalBias = 4982;
@StyleableRes
public static final int ConstraintSet_flow_firstVerticalStyle = 4983;
@StyleableRes
public static final int ConstraintSet_flow_horizontalAlign = 4984;
@StyleableRes
public static final int ConstraintSet_flow_horizontalBias = 4985;
@StyleableRes
public static final int ConstraintSet_flow_horizontalGap = 4986;
@StyleableRes
public static final int ConstraintSet_flow_horizontalStyle = 4987;
@StyleableRes
public static final int ConstraintSet_flow_lastHorizontalBias = 4988;
@StyleableRes
public static final int ConstraintSet_flow_lastHorizontalStyle = 4989;
@StyleableRes
public static final int ConstraintSet_flow_lastVerticalBias = 4990;
@StyleableRes
public static final int ConstraintSet_flow_lastVerticalStyle = 4991;
@StyleableRes
public static final int ConstraintSet_flow_maxElementsWrap = 4992;
@StyleableRes
public static final int ConstraintSet_flow_verticalAlign = 4993;
@StyleableRes
public static final int ConstraintSet_flow_verticalBias = 4994;
@StyleableRes
public static final int ConstraintSet_flow_verticalGap = 4995;
@StyleableRes
public static final int ConstraintSet_flow_verticalStyle = 4996;
@StyleableRes
public static final int ConstraintSet_flow_wrapMode = 4997;
@StyleableRes
public static final int ConstraintSet_layout_constrainedHeight = 4998;
@StyleableRes
public static final int ConstraintSet_layout_constrainedWidth = 4999;
@StyleableRes
public static final int ConstraintSet_layout_constraintBaseline_creator = 5000;
@StyleableRes
public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 5001;
@StyleableRes
public static final int ConstraintSet_layout_constraintBottom_creator = 5002;
@StyleableRes
public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 5003;
@StyleableRes
public static final int ConstraintSet_layout_constraintBottom_toTopOf = 5004;
@StyleableRes
public static final int ConstraintSet_layout_constraintCircle = 5005;
@StyleableRes
public static final int ConstraintSet_layout_constraintCircleAngle = 5006;
@StyleableRes
public static final int ConstraintSet_layout_constraintCircleRadius = 5007;
@StyleableRes
public static final int ConstraintSet_layout_constraintDimensionRatio = 5008;
@StyleableRes
public static final int ConstraintSet_layout_constraintEnd_toEndOf = 5009;
@StyleableRes
public static final int ConstraintSet_layout_constraintEnd_toStartOf = 5010;
@StyleableRes
public static final int ConstraintSet_layout_constraintGuide_begin = 5011;
@StyleableRes
public static final int ConstraintSet_layout_constraintGuide_end = 5012;
@StyleableRes
public static final int ConstraintSet_layout_constraintGuide_percent = 5013;
@StyleableRes
public static final int ConstraintSet_layout_constraintHeight_default = 5014;
@StyleableRes
public static final int ConstraintSet_layout_constraintHeight_max = 5015;
@StyleableRes
public static final int ConstraintSet_layout_constraintHeight_min = 5016;
@StyleableRes
public static final int ConstraintSet_layout_constraintHeight_percent = 5017;
@StyleableRes
public static final int ConstraintSet_layout_constraintHorizontal_bias = 5018;
@StyleableRes
public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 5019;
@StyleableRes
public static final int ConstraintSet_layout_constraintHorizontal_weight = 5020;
@StyleableRes
public static final int ConstraintSet_layout_constraintLeft_creator = 5021;
@StyleableRes
public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 5022;
@StyleableRes
public static final int ConstraintSet_layout_constraintLeft_toRightOf = 5023;
@StyleableRes
public static final int ConstraintSet_layout_constraintRight_creator = 5024;
@StyleableRes
public static final int ConstraintSet_layout_constraintRight_toLeftOf = 5025;
@StyleableRes
public static final int ConstraintSet_layout_constraintRight_toRightOf = 5026;
@StyleableRes
public static final int ConstraintSet_layout_constraintStart_toEndOf = 5027;
@StyleableRes
public static final int ConstraintSet_layout_constraintStart_toStartOf = 5028;
@StyleableRes
public static final int ConstraintSet_layout_constraintTag = 5029;
@StyleableRes
public static final int ConstraintSet_layout_constraintTop_creator = 5030;
@StyleableRes
public static final int ConstraintSet_layout_constraintTop_toBottomOf = 5031;
@StyleableRes
public static final int ConstraintSet_layout_constraintTop_toTopOf = 5032;
@StyleableRes
public static final int ConstraintSet_layout_constraintVertical_bias = 5033;
@StyleableRes
public static final int ConstraintSet_layout_constraintVertical_chainStyle = 5034;
@StyleableRes
public static final int ConstraintSet_layout_constraintVertical_weight = 5035;
@StyleableRes
public static final int ConstraintSet_layout_constraintWidth_default = 5036;
@StyleableRes
public static final int ConstraintSet_layout_constraintWidth_max = 5037;
@StyleableRes
public static final int ConstraintSet_layout_constraintWidth_min = 5038;
@StyleableRes
public static final int ConstraintSet_layout_constraintWidth_percent = 5039;
@StyleableRes
public static final int ConstraintSet_layout_editor_absoluteX = 5040;
@StyleableRes
public static final int ConstraintSet_layout_editor_absoluteY = 5041;
@StyleableRes
public static final int ConstraintSet_layout_goneMarginBottom = 5042;
@StyleableRes
public static final int ConstraintSet_layout_goneMarginEnd = 5043;
@StyleableRes
public static final int ConstraintSet_layout_goneMarginLeft = 5044;
@StyleableRes
public static final int ConstraintSet_layout_goneMarginRight = 5045;
@StyleableRes
public static final int ConstraintSet_layout_goneMarginStart = 5046;
@StyleableRes
public static final int ConstraintSet_layout_goneMarginTop = 5047;
/**
 * The ConstraintSet group names this attribute motionProgress, not progress. Code ported from the
 * Constraint group must use this name.
 */
@StyleableRes
public static final int ConstraintSet_motionProgress = 5048;
@StyleableRes
public static final int ConstraintSet_motionStagger = 5049;
@StyleableRes
public static final int ConstraintSet_pathMotionArc = 5050;
@StyleableRes
public static final int ConstraintSet_pivotAnchor = 5051;
@StyleableRes
public static final int ConstraintSet_transitionEasing = 5052;
@StyleableRes
public static final int ConstraintSet_transitionPathRotate = 5053;
/**
 * The Constraint_ entries come after all the ConstraintSet_ entries in the file, yet their numbers
 * are lower (4744 to 4854 against 4957 to 5053). The names sort this way because 'S' comes before
 * '_' in character order. The numbers do not follow that order, so position in the file says
 * nothing about the size of a value.
 */
@StyleableRes
public static final int Constraint_android_alpha = 4744;
@StyleableRes
public static final int Constraint_android_elevation = 4745;
@StyleableRes
public static final int Constraint_android_id = 4746;
@StyleableRes
public static final int Constraint_android_layout_height = 4747;
@StyleableRes
public static final int Constraint_android_layout_marginBottom = 4748;
@StyleableRes
public static final int Constraint_android_layout_marginEnd = 4749;
@StyleableRes
public static final int Constraint_android_layout_marginLeft = 4750;
@StyleableRes
public static final int Constraint_android_layout_marginRight = 4751;
@StyleableRes
public static final int Constraint_android_layout_marginStart = 4752;
@StyleableRes
public static final int Constraint_android_layout_marginTop = 4753;
@StyleableRes
public static final int Constraint_android_layout_width = 4754;
@StyleableRes
public static final int Constraint_android_maxHeight = 4755;
@StyleableRes
public static final int Constraint_android_maxWidth = 4756;
@StyleableRes
public static final int Constraint_android_minHeight = 4757;
@StyleableRes
public static final int Constraint_android_minWidth = 4758;
@StyleableRes
public static final int Constraint_android_orientation = 4759;
@StyleableRes
public static final int Constraint_android_pivotX = 4760;
@StyleableRes
public static final int Constraint_android_pivotY = 4761;
@StyleableRes
public static final int Constraint_android_rotation = 4762;
@StyleableRes
public static final int Constraint_android_rotationX = 4763;
@StyleableRes
public static final int Constraint_android_rotationY = 4764;
@StyleableRes
public static final int Constraint_android_scaleX = 4765;
@StyleableRes
public static final int Constraint_android_scaleY = 4766;
@StyleableRes
public static final int Constraint_android_transformPivotX = 4767;
@StyleableRes
public static final int Constraint_android_transformPivotY = 4768;
@StyleableRes
public static final int Constraint_android_translationX = 4769;
@StyleableRes
public static final int Constraint_android_translationY = 4770;
@StyleableRes
public static final int Constraint_android_translationZ = 4771;
@StyleableRes
public static final int Constraint_android_visibility = 4772;
@StyleableRes
public static final int Constraint_animate_relativeTo = 4773;
@StyleableRes
public static final int Constraint_barrierAllowsGoneWidgets = 4774;
@StyleableRes
public static final int Constraint_barrierDirection = 4775;
@StyleableRes
public static final int Constraint_barrierMargin = 4776;
@StyleableRes
public static final int Constraint_chainUseRtl = 4777;
@StyleableRes
public static final int Constraint_constraint_referenced_ids = 4778;
@StyleableRes
public static final int Constraint_drawPath = 4779;
@StyleableRes
public static final int Constraint_flow_firstHorizontalBias = 4780;
@StyleableRes
public static final int Constraint_flow_firstHorizontalStyle = 4781;
@StyleableRes
public static final int Constraint_flow_firstVerticalBias = 4782;
@StyleableRes
public static final int Constraint_flow_firstVerticalStyle = 4783;
@StyleableRes
public static final int Constraint_flow_horizontalAlign = 4784;
@StyleableRes
public static final int Constraint_flow_horizontalBias = 4785;
@StyleableRes
public static final int Constraint_flow_horizontalGap = 4786;
@StyleableRes
public static final int Constraint_flow_horizontalStyle = 4787;
@StyleableRes
public static final int Constraint_flow_lastHorizontalBias = 4788;
@StyleableRes
public static final int Constraint_flow_lastHorizontalStyle = 4789;
@StyleableRes
public static final int Constraint_flow_lastVerticalBias = 4790;
@StyleableRes
public static final int Constraint_flow_lastVerticalStyle = 4791;
@StyleableRes
public static final int Constraint_flow_maxElementsWrap = 4792;
@StyleableRes
public static final int Constraint_flow_verticalAlign = 4793;
@StyleableRes
public static final int Constraint_flow_verticalBias = 4794;
@StyleableRes
public static final int Constraint_flow_verticalGap = 4795;
@StyleableRes
public static final int Constraint_flow_verticalStyle = 4796;
@StyleableRes
public static final int Constraint_flow_wrapMode = 4797;
@StyleableRes
public static final int Constraint_layout_constrainedHeight = 4798;
@StyleableRes
public static final int Constraint_layout_constrainedWidth = 4799;
@StyleableRes
public static final int Constraint_layout_constraintBaseline_creator = 4800;
@StyleableRes
public static final int Constraint_layout_constraintBaseline_toBaselineOf = 4801;
@StyleableRes
public static final int Constraint_layout_constraintBottom_creator = 4802;
@StyleableRes
public static final int Constraint_layout_constraintBottom_toBottomOf = 4803;
@StyleableRes
public static final int Constraint_layout_constraintBottom_toTopOf = 4804;
@StyleableRes
public static final int Constraint_layout_constraintCircle = 4805;
@StyleableRes
public static final int Constraint_layout_constraintCircleAngle = 4806;
@StyleableRes
public static final int Constraint_layout_constraintCircleRadius = 4807;
@StyleableRes
public static final int Constraint_layout_constraintDimensionRatio = 4808;
@StyleableRes
public static final int Constraint_layout_constraintEnd_toEndOf = 4809;
@StyleableRes
public static final int Constraint_layout_constraintEnd_toStartOf = 4810;
@StyleableRes
public static final int Constraint_layout_constraintGuide_begin = 4811;
@StyleableRes
public static final int Constraint_layout_constraintGuide_end = 4812;
@StyleableRes
public static final int Constraint_layout_constraintGuide_percent = 4813;
@StyleableRes
public static final int Constraint_layout_constraintHeight_default = 4814;
@StyleableRes
public static final int Constraint_layout_constraintHeight_max = 4815;
@StyleableRes
public static final int Constraint_layout_constraintHeight_min = 4816;
@StyleableRes
public static final int Constraint_layout_constraintHeight_percent = 4817;
@StyleableRes
public static final int Constraint_layout_constraintHorizontal_bias = 4818;
@StyleableRes
public static final int Constraint_layout_constraintHorizontal_chainStyle = 4819;
@StyleableRes
public static final int Constraint_layout_constraintHorizontal_weight = 4820;
@StyleableRes
public static final int Constraint_layout_constraintLeft_creator = 4821;
@StyleableRes
public static final int Constraint_layout_constraintLeft_toLeftOf = 4822;
@StyleableRes
public static final int Constraint_layout_constraintLeft_toRightOf = 4823;
@StyleableRes
public static final int Constraint_layout_constraintRight_creator = 4824;
@StyleableRes
public static final int Constraint_layout_constraintRight_toLeftOf = 4825;
@StyleableRes
public static final int Constraint_layout_constraintRight_toRightOf = 4826;
@StyleableRes
public static final int Constraint_layout_constraintStart_toEndOf = 4827;
@StyleableRes
public static final int Constraint_layout_constraintStart_toStartOf = 4828;
@StyleableRes
public static final int Constraint_layout_constraintTag = 4829;
@StyleableRes
public static final int Constraint_layout_constraintTop_creator = 4830;
@StyleableRes
public static final int Constraint_layout_constraintTop_toBottomOf = 4831;
@StyleableRes
public static final int Constraint_layout_constraintTop_toTopOf = 4832;
@StyleableRes
public static final int Constraint_layout_constraintVertical_bias = 4833;
@StyleableRes
public static final int Constraint_layout_constraintVertical_chainStyle = 4834;
@StyleableRes
public static final int Constraint_layout_constraintVertical_weight = 4835;
@StyleableRes
public static final int Constraint_layout_constraintWidth_default = 4836;
@StyleableRes
public static final int Constraint_layout_constraintWidth_max = 4837;
@StyleableRes
public static final int Constraint_layout_constraintWidth_min = 4838;
@StyleableRes
public static final int Constraint_layout_constraintWidth_percent = 4839;
@StyleableRes
public static final int Constraint_layout_editor_absoluteX = 4840;
@StyleableRes
public static final int Constraint_layout_editor_absoluteY = 4841;
@StyleableRes
public static final int Constraint_layout_goneMarginBottom = 4842;
@StyleableRes
public static final int Constraint_layout_goneMarginEnd = 4843;
@StyleableRes
public static final int Constraint_layout_goneMarginLeft = 4844;
@StyleableRes
public static final int Constraint_layout_goneMarginRight = 4845;
@StyleableRes
public static final int Constraint_layout_goneMarginStart = 4846;
@StyleableRes
public static final int Constraint_layout_goneMarginTop = 4847;
@StyleableRes
public static final int Constraint_motionStagger = 4848;
@StyleableRes
public static final int Constraint_pathMotionArc = 4849;
@StyleableRes
public static final int Constraint_pivotAnchor = 4850;
/**
 * This group calls the attribute progress, where the ConstraintSet group calls it motionProgress.
 * This group also has visibilityMode, and the other has deriveConstraintsFrom. So the two groups
 * do not line up by a fixed offset. For example, android_minWidth is 4758 here and 4957 there, a
 * difference of 199. But drawPath is 4779 here and 4979 there, a difference of 200, because
 * deriveConstraintsFrom sits at 4978 in between. Convert between the groups by name only.
 */
@StyleableRes
public static final int Constraint_progress = 4851;
@StyleableRes
public static final int Constraint_transitionEasing = 4852;
@StyleableRes
public static final int Constraint_transitionPathRotate = 4853;
/**
 * Only the Constraint group defines visibilityMode. There is no ConstraintSet_visibilityMode to
 * read in its place.
 */
@StyleableRes
public static final int Constraint_visibilityMode = 4854;
@StyleableRes
public static final int CoordinatorLayout_keylines = 5054;
@StyleableRes
public static final int CoordinatorLayout_statusBarBackground = 5055;
/**
 * CoordinatorLayout_Layout_ is its own group, separate from CoordinatorLayout_, even though the
 * names share a prefix. Its numbering simply continues from 5056 to 5062 after keylines and
 * statusBarBackground.
 */
@StyleableRes
public static final int CoordinatorLayout_Layout_android_layout_gravity = 5056;
@StyleableRes
public static final int CoordinatorLayout_Layout_layout_anchor = 5057;
@StyleableRes
public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5058;
@StyleableRes
public static final int CoordinatorLayout_Layout_layout_behavior = 5059;
@StyleableRes
public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5060;
@StyleableRes
public static final int CoordinatorLayout_Layout_layout_insetEdge = 5061;
@StyleableRes
public static final int CoordinatorLayout_Layout_layout_keyline = 5062;
/**
 * The CustomAttribute entries run from 5063 to 5071 in name order. Each typed value, such as
 * boolean, color, dimension, float, integer or string, has its own index, so a reader has to pick
 * the one that matches the stored type.
 */
@StyleableRes
public static final int CustomAttribute_attributeName = 5063;
@StyleableRes
public static final int CustomAttribute_customBoolean = 5064;
@StyleableRes
public static final int CustomAttribute_customColorDrawableValue = 5065;
@StyleableRes
public static final int CustomAttribute_customColorValue = 5066;
@StyleableRes
public static final int CustomAttribute_customDimension = 5067;
@StyleableRes
public static final int CustomAttribute_customFloatValue = 5068;
@StyleableRes
public static final int CustomAttribute_customIntegerValue = 5069;
@StyleableRes
public static final int CustomAttribute_customPixelDimension = 5070;
@StyleableRes
public static final int CustomAttribute_customStringValue = 5071;
@StyleableRes
public static final int DesignTheme_bottomSheetDialogTheme = 5072;
@StyleableRes
public static final int DesignTheme_bottomSheetStyle = 5073;
/**
 * This group holds a single entry, android_name, at 5074. It shares no index with the neighbouring
 * DialogPreference entries.
 */
@StyleableRes
public static final int DialogFragmentNavigator_android_name = 5074;
@StyleableRes
public static final int DialogPreference_android_dialogIcon = 5075;
@StyleableRes
public static final int DialogPreference_android_dialogLayout = 5076;
@StyleableRes
public static final int DialogPreference_android_dialogMessage = 5077;
@StyleableRes
public static final int DialogPreference_android_dialogTitle = 5078;
@StyleableRes
public static final int DialogPreference_android_negativeButtonText = 5079;
@StyleableRes
public static final int DialogPreference_android_positiveButtonText = 5080;
/**
 * The unprefixed dialog entries (5081 to 5086) are separate indices from the android_ entries of
 * the same names (5075 to 5080). Reading one does not give the other's value, so code that accepts
 * either form has to check both.
 */
@StyleableRes
public static final int DialogPreference_dialogIcon = 5081;
@StyleableRes
public static final int DialogPreference_dialogLayout = 5082;
@StyleableRes
public static final int DialogPreference_dialogMessage = 5083;
@StyleableRes
public static final int DialogPreference_dialogTitle = 5084;
@StyleableRes
public static final int DialogPreference_negativeButtonText = 5085;
@StyleableRes
public static final int DialogPreference_positiveButtonText = 5086;
@StyleableRes
public static final int DrawerArrowToggle_arrowHeadLength = 5087;
@StyleableRes
public static final int DrawerArrowToggle_arrowShaftLength = 5088;
@StyleableRes
public static final int DrawerArrowToggle_barLength = 5089;
@StyleableRes
public static final int DrawerArrowToggle_color = 5090;
@StyleableRes
public static final int DrawerArrowToggle_drawableSize = 5091;
@StyleableRes
public static final int DrawerArrowToggle_gapBetweenBars = 5092;
@StyleableRes
public static final int DrawerArrowToggle_spinBars = 5093;
@StyleableRes
public static final int DrawerArrowToggle_thickness = 5094;
/**
 * DrawerLayout_elevation (5095) is a separate index from Constraint_android_elevation (4745). The
 * two attributes cannot be read with each other's index.
 */
@StyleableRes
public static final int DrawerLayout_elevation = 5095;
@StyleableRes
public static final int EditTextPreference_useSimpleSummaryProvider = 5096;
/**
 * The numbering jumps from 5096 to 5102 here, so the values are not one unbroken run. Take each
 * index from its own field rather than from a neighbour's value plus one.
 */
@StyleableRes
public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 5102;
}
}
