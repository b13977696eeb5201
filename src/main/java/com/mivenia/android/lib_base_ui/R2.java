/*
 * Declares a tree of int constants, one nested class per kind of resource reference (styleable
 * entries, styles, strings, plurals, layouts, integers, ids, drawables, colors, dimensions,
 * attributes and booleans), and tags each field with the matching androidx resource annotation.
 * There are no methods, no mutable state and no required call order: callers only read the
 * numbers. Every field is a static final int set from a literal, so it is a compile-time constant,
 * and reading one neither runs code nor initializes the class. The ranges of the different nested
 * classes never overlap, and in several places one kind carries straight on from another, for
 * example bool ends at 1067 and color begins at 1068. Because javac copies constant values into
 * the classes that read them, a changed number here reaches those callers only when they are
 * recompiled.
 */
package com.mivenia.android.lib_base_ui;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Outer holder with no members of its own besides the nested classes. It is final, and every
 * nested class is public static final, so a constant is read as R2.kind.name, for example
 * R2.string.scan, without creating any object. Because the values are constant expressions, they
 * may also appear as switch case labels and as annotation element values, which plain non-final
 * ints could not.
 */
public final class R2 {
    /** @noinspection ALL*/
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
         * ConstraintSet_deriveConstraintsFrom at 4978 has no same-named field in the Constraint
         * group. For names that the two groups share, this field is what changes the distance
         * between their values from 199 to 200, as the Constraint group's comments trace.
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
        /**
         * The four-field pattern of creator, then the to...Of targets, repeats for each side:
         * Baseline, Bottom, Left, Right and Top. Each pattern stays in name order, so
         * constraintBottom_creator 5002 precedes constraintBottom_toBottomOf 5003 and
         * constraintBottom_toTopOf 5004.
         */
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
         * ConstraintSet_motionProgress (5048) sits just before motionStagger (5049). The
         * Constraint group names its matching field progress and places it after its own
         * motionStagger, so shared names here lie 201 apart instead of 200.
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
         * The Constraint fields are listed after ConstraintSet but hold lower numbers, 4744 to
         * 4854, which is 111 values. Position in this file therefore does not follow numeric order
         * across groups. Shared attribute names are not a fixed distance apart: android_minWidth
         * is 4758 here and 4957 in ConstraintSet, a gap of 199, while drawPath is 4779 and 4979, a
         * gap of 200.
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
        /**
         * Constraint_constraint_referenced_ids at 4778 is followed directly by drawPath at 4779.
         * ConstraintSet puts deriveConstraintsFrom between the same two names, which is why the
         * cross-group gap grows by one from this point.
         */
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
        /**
         * motionStagger is 4848 here and 5049 in ConstraintSet, 201 apart. ConstraintSet has
         * motionProgress just before its motionStagger, while this group's progress field (4851)
         * comes later, after pathMotionArc and pivotAnchor.
         */
        @StyleableRes
        public static final int Constraint_motionStagger = 4848;
        @StyleableRes
        public static final int Constraint_pathMotionArc = 4849;
        @StyleableRes
        public static final int Constraint_pivotAnchor = 4850;
        /**
         * Constraint_progress (4851) and Constraint_visibilityMode (4854) have no same-named
         * fields in ConstraintSet. ConstraintSet uses the name motionProgress (5048) and has no
         * visibilityMode field at all, so code that pairs fields between the two groups by name
         * cannot line these up.
         */
        @StyleableRes
        public static final int Constraint_progress = 4851;
        @StyleableRes
        public static final int Constraint_transitionEasing = 4852;
        @StyleableRes
        public static final int Constraint_transitionPathRotate = 4853;
        @StyleableRes
        public static final int Constraint_visibilityMode = 4854;
        /**
         * CoordinatorLayout takes 5054 and 5055, and its CoordinatorLayout_Layout sub-group
         * follows straight on with 5056 to 5062. The numbering here carries on from
         * ConstraintSet's last value (5053), not from Constraint's last value (4854).
         */
        @StyleableRes
        public static final int CoordinatorLayout_keylines = 5054;
        @StyleableRes
        public static final int CoordinatorLayout_statusBarBackground = 5055;
        /**
         * The Layout sub-group's first entry is the android_-prefixed layout_gravity at 5056. The
         * unprefixed layout_anchor through layout_keyline then take 5057 to 5062 in name order, so
         * layout_anchor comes before layout_anchorGravity.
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
         * CustomAttribute holds nine consecutive values, from attributeName at 5063 to
         * customStringValue at 5071, in name order.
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
        /**
         * DesignTheme takes 5072 and 5073, and DialogFragmentNavigator_android_name follows at
         * 5074. The names bottomSheetDialogTheme and bottomSheetStyle appear again under
         * MaterialComponentsTheme as 5441 and 5442, so the same attribute name carries a different
         * number in each group.
         */
        @StyleableRes
        public static final int DesignTheme_bottomSheetDialogTheme = 5072;
        @StyleableRes
        public static final int DesignTheme_bottomSheetStyle = 5073;
        @StyleableRes
        public static final int DialogFragmentNavigator_android_name = 5074;
        /**
         * DialogPreference spans 5075 to 5086. The six android_-prefixed names take 5075 to 5080,
         * and the six unprefixed names with the same suffixes take 5081 to 5086, so each pair is
         * exactly six apart: android_dialogTitle 5078 and dialogTitle 5084,
         * android_positiveButtonText 5080 and positiveButtonText 5086.
         */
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
        /**
         * DrawerArrowToggle uses eight consecutive values, 5087 to 5094, from arrowHeadLength to
         * thickness in name order. DrawerLayout_elevation (5095) and
         * EditTextPreference_useSimpleSummaryProvider (5096) follow.
         */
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
        @StyleableRes
        public static final int DrawerLayout_elevation = 5095;
        @StyleableRes
        public static final int EditTextPreference_useSimpleSummaryProvider = 5096;
        /**
         * The fields listed just before and just after this one hold 5096 and 5362, so neighbours
         * in this listing are not always neighbours in value. A constant must never be worked out
         * from the one beside it by adding one.
         */
        @StyleableRes
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 5102;
        /**
         * MapAttrs spans 5362 to 5375, 14 values, from latLngBoundsSouthWestLatitude to
         * zOrderOnTop. The initializers from here on are written without spaces around the equals
         * sign, which has no effect on the values.
         */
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
         * MaterialAlertDialogTheme holds 5380 to 5384 yet is listed ahead of MaterialAlertDialog,
         * which holds the lower run 5376 to 5379. Within each group the values still rise down the
         * list.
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
         * The four backgroundInset fields, Bottom, End, Start and Top, take 5376 to 5379.
         * MaterialAutoCompleteTextView_android_inputType then continues at 5385, one past
         * MaterialAlertDialogTheme's last value, not one past this group's last.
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
         * MaterialButtonToggleGroup holds 5407 to 5409 but is listed before MaterialButton's 5386
         * to 5406. Its values carry on from MaterialButton_strokeWidth (5406), and
         * MaterialCalendar then resumes at 5410.
         */
        @StyleableRes
        public static final int MaterialButtonToggleGroup_checkedButton=5407;
        @StyleableRes
        public static final int MaterialButtonToggleGroup_selectionRequired=5408;
        @StyleableRes
        public static final int MaterialButtonToggleGroup_singleSelection=5409;
        /**
         * MaterialButton has 21 values. The six android_-prefixed names come first, 5386 to 5391,
         * because they sort before backgroundTint, which starts the unprefixed run at 5392.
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
        /**
         * Several groups share this attribute name, each with its own number:
         * MaterialButton_shapeAppearance 5403, MaterialCardView_shapeAppearance 5434,
         * MaterialShape_shapeAppearance 5475, ShapeableImageView_shapeAppearance 5741 and
         * TextInputLayout_shapeAppearance 5954. The group prefix is needed to pick the right one.
         */
        @StyleableRes
        public static final int MaterialButton_shapeAppearance=5403;
        @StyleableRes
        public static final int MaterialButton_shapeAppearanceOverlay=5404;
        @StyleableRes
        public static final int MaterialButton_strokeColor=5405;
        @StyleableRes
        public static final int MaterialButton_strokeWidth=5406;
        /**
         * MaterialCalendarItem takes 5419 to 5428 but is listed before MaterialCalendar, which
         * takes 5410 to 5418. The item group's four android_inset fields come first, at 5419 to
         * 5422.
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
        /**
         * MaterialCalendar's nine values run from android_windowFullscreen at 5410 to
         * yearTodayStyle at 5418. This group carries on directly from MaterialButtonToggleGroup's
         * last value, 5409.
         */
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
        /**
         * MaterialCardView holds ten values, 5429 to 5438. android_checkable sorts first, and
         * strokeWidth at 5438 is last.
         */
        @StyleableRes
        public static final int MaterialCardView_android_checkable=5429;
        @StyleableRes
        public static final int MaterialCardView_cardForegroundColor=5430;
        @StyleableRes
        public static final int MaterialCardView_checkedIcon=5431;
        @StyleableRes
        public static final int MaterialCardView_checkedIconTint=5432;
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
        /**
         * MaterialCheckBox and MaterialRadioButton declare the same two names at different
         * numbers: buttonTint is 5439 here and 5473 there, and useMaterialThemeColors is 5440 here
         * and 5474 there.
         */
        @StyleableRes
        public static final int MaterialCheckBox_buttonTint=5439;
        @StyleableRes
        public static final int MaterialCheckBox_useMaterialThemeColors=5440;
        /**
         * MaterialComponentsTheme is the largest of the Material groups, with 32 values from 5441
         * to 5472, sorted by the name after the prefix. The textAppearance entries run from Body1
         * at 5459 to Subtitle2 at 5471.
         */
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
        /**
         * The six headline entries are consecutive, from Headline1 at 5463 to Headline6 at 5468.
         * They fall between Caption (5462) and Overline (5469) because the names are ordered as
         * text.
         */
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
        /**
         * MaterialRadioButton's two values are a fixed 34 above the same-named MaterialCheckBox
         * values: 5473 against 5439, and 5474 against 5440.
         */
        @StyleableRes
        public static final int MaterialRadioButton_buttonTint=5473;
        @StyleableRes
        public static final int MaterialRadioButton_useMaterialThemeColors=5474;
        /**
         * MaterialShape (5475 to 5476), MaterialTextAppearance (5477 to 5478) and MaterialTextView
         * (5479 to 5481) follow one another without a break. The name lineHeight therefore appears
         * at 5478 and at 5481, and its android_ form at 5477 and at 5479.
         */
        @StyleableRes
        public static final int MaterialShape_shapeAppearance=5475;
        @StyleableRes
        public static final int MaterialShape_shapeAppearanceOverlay=5476;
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
        /**
         * MenuGroup's six values, 5482 to 5487, all carry the android_ prefix, from
         * checkableBehavior to visible.
         */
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
        /**
         * MenuItem spans 23 values, 5488 to 5510. The order is by full name rather than
         * android_-first: actionLayout, actionProviderClass, actionViewClass and
         * alphabeticModifiers (5488 to 5491) sort ahead of android_alphabeticShortcut at 5492.
         */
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
        /**
         * The unprefixed contentDescription at 5505 follows the last android_ entry,
         * android_visible at 5504, because "c" sorts after "an". The remaining four names run up
         * to tooltipText at 5510.
         */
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
        /**
         * MenuView takes nine values. Its seven android_ names come first (5511 to 5517), then
         * preserveIconSpacing (5518) and subMenuArrow (5519).
         */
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
        /**
         * MockView uses 5520 to 5525 for its six mock_ names. Motion continues right after it at
         * 5526.
         */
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
        /**
         * Motion (5526 to 5531) and MotionHelper (5532 to 5533) appear in the same order as their
         * values. Motion_pathMotionArc at 5530 differs from the same name in Constraint (4849),
         * ConstraintSet (5050) and Transition (6025).
         */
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
        /**
         * MotionLayout has six values, 5534 to 5539. MotionScene (5540 to 5541) and
         * MotionTelltales (5542 to 5544) follow with no break.
         */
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
        /**
         * MultiSelectListPreference pairs each android_ name with its unprefixed twin two places
         * later: android_entries 5545 with entries 5547, and android_entryValues 5546 with
         * entryValues 5548.
         */
        @StyleableRes
        public static final int MultiSelectListPreference_android_entries=5545;
        @StyleableRes
        public static final int MultiSelectListPreference_android_entryValues=5546;
        @StyleableRes
        public static final int MultiSelectListPreference_entries=5547;
        @StyleableRes
        public static final int MultiSelectListPreference_entryValues=5548;
        /**
         * NavAction has nine values, 5549 to 5557. NavArgument (5558 to 5561), NavDeepLink (5562
         * to 5565) and NavGraphNavigator (5566) follow in listing order.
         */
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
         * NavHostFragment_defaultNavHost is 5568 but is listed ahead of NavHost_navGraph at 5567,
         * so the two are swapped relative to their values. NavInclude_graph continues at 5569.
         */
        @StyleableRes
        public static final int NavHostFragment_defaultNavHost=5568;
        @StyleableRes
        public static final int NavHost_navGraph=5567;
        @StyleableRes
        public static final int NavInclude_graph=5569;
        /**
         * NavigationView holds 21 values, 5570 to 5590. The three android_ entries come first, and
         * menu at 5590 is last.
         */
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
        /**
         * Navigator (5591 to 5592), OnClick (5593 to 5594) and OnSwipe (5595 to 5603, nine values)
         * are listed in value order.
         */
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
         * PopupWindowBackgroundState's single value is 5607 although it is listed before
         * PopupWindow's 5604 to 5606. Preference then picks up at 5608.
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
         * PreferenceFragmentCompat (5648 to 5651) is listed before PreferenceFragment (5644 to
         * 5647). The two declare the same four names, so each pair is exactly four apart:
         * allowDividerAfterLastItem is 5648 here and 5644 there.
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
        /**
         * PreferenceGroup (5652 to 5654) follows PreferenceFragmentCompat's last value. The name
         * orderingFromXml appears both as android_orderingFromXml (5652) and unprefixed (5654),
         * with initialExpandedChildrenCount between them.
         */
        @StyleableRes
        public static final int PreferenceGroup_android_orderingFromXml=5652;
        @StyleableRes
        public static final int PreferenceGroup_initialExpandedChildrenCount=5653;
        @StyleableRes
        public static final int PreferenceGroup_orderingFromXml=5654;
        /**
         * PreferenceImageView has two android_ names (5655 and 5656) followed by their unprefixed
         * twins (5657 and 5658), so each pair is two apart.
         */
        @StyleableRes
        public static final int PreferenceImageView_android_maxHeight=5655;
        @StyleableRes
        public static final int PreferenceImageView_android_maxWidth=5656;
        @StyleableRes
        public static final int PreferenceImageView_maxHeight=5657;
        @StyleableRes
        public static final int PreferenceImageView_maxWidth=5658;
        /**
         * PreferenceTheme spans 5659 to 5674, 16 values, but is listed before Preference, whose
         * values are lower (5608 to 5643). The initializers switch back to spaced equals signs at
         * the next field, with no effect on values.
         */
        @StyleableRes
        public static final int PreferenceTheme_checkBoxPreferenceStyle=5659;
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
         * Preference is a 36-value group, 5608 to 5643, in name order: allowDividerAbove and
         * allowDividerBelow come before the android_ block at 5610 to 5625. Twins are not a fixed
         * distance apart: android_defaultValue 5610 against defaultValue 5626 is 16,
         * android_enabled 5612 against enabled 5629 is 17, and android_key 5616 against key 5634
         * is 18. The unprefixed run adds enableCopying and isPreferenceVisible, which have no
         * android_ form.
         */
        @StyleableRes
        public static final int Preference_allowDividerAbove = 5608;
        @StyleableRes
        public static final int Preference_allowDividerBelow = 5609;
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
         * The unprefixed Preference run starts here at 5626 and ends at widgetLayout (5643). Each
         * extra name without an android_ twin, such as enableCopying at 5628, pushes every later
         * unprefixed value one step further from its twin.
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
         * PropertySet's five values, 5675 to 5679, reuse names that appear elsewhere:
         * visibilityMode is 5679 here and 4854 in Constraint, and motionProgress is 5678 here and
         * 5048 in ConstraintSet.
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
         * RangeSlider_values is a single field at 5680. RecipientEditTextView's ten values follow
         * at 5681 to 5690, from avatarPosition to invalidChipBackground.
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
        /**
         * RecycleListView (5691 to 5692) and RecyclerView (5693 to 5704) are separate groups with
         * separate numbers. RecyclerView's three android_ names come first, and its fastScroll
         * entries take 5696 to 5700.
         */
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
        /**
         * ScrimInsetsFrameLayout_insetForeground (5705) and
         * ScrollingViewBehavior_Layout_behavior_overlapTop (5706) are single-field groups that
         * continue the run toward SearchView.
         */
        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 5705;
        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 5706;
        /**
         * SearchView has 17 values, 5707 to 5723. Its four android_ names sort first, and
         * voiceIcon is last.
         */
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
        /**
         * SeekBarPreference runs from 5724 to 5730. adjustable (5724) comes before android_layout
         * (5725) because "ad" sorts before "an", so the android_ entries are not always first in a
         * group.
         */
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
        /**
         * ShapeAppearance takes ten values, 5731 to 5740. The five cornerFamily names come first
         * and the five cornerSize names second, each set ordered as the plain name, then
         * BottomLeft, BottomRight, TopLeft and TopRight.
         */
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
        /**
         * ShapeableImageView's four values (5741 to 5744) repeat names used by MaterialButton and
         * MaterialCardView, such as strokeColor, which is 5405, 5437 and 5743 in those three
         * groups.
         */
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearance = 5741;
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearanceOverlay = 5742;
        @StyleableRes
        public static final int ShapeableImageView_strokeColor = 5743;
        @StyleableRes
        public static final int ShapeableImageView_strokeWidth = 5744;
        /**
         * ShimmerFrameLayout holds 20 values, 5745 to 5764, all named with a shimmer_ suffix.
         * shimmer_auto_start is first and shimmer_width_ratio is last.
         */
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
        /**
         * SignInButton (5765 to 5767), SignaturePad (5768 to 5771) and SkeletonLayout (5772 to
         * 5776) follow one another with no break in value.
         */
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
         * Slider holds 19 values, 5777 to 5795, with its five android_ names first. The tick and
         * track colors each form a run of three: plain, Active and Inactive.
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
         * Snackbar (5796 to 5798) and SnackbarLayout (5799 to 5806) are separate groups. The name
         * snackbarButtonStyle here (5796) differs from MaterialComponentsTheme_snackbarButtonStyle
         * (5457).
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
        /**
         * Spinner takes 5807 to 5811. State (5812 to 5813), StateListDrawable (5814 to 5819),
         * StateListDrawableItem (5820) and StateSet (5821) follow in value order.
         */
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
        /**
         * SwitchCompat holds 14 values, 5822 to 5835. The three android_ names come first, then
         * showText, and the thumb and track entries pair up with their Tint and TintMode variants.
         */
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
        /**
         * SwitchMaterial_useMaterialThemeColors (5836) is the third field of that name, after
         * MaterialCheckBox (5440) and MaterialRadioButton (5474).
         */
        @StyleableRes
        public static final int SwitchMaterial_useMaterialThemeColors = 5836;
        /**
         * SwitchPreference holds five android_ names (5837 to 5841) and the same five unprefixed
         * (5842 to 5846), so each pair is five apart: android_summaryOn 5839 against summaryOn
         * 5844.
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
        /**
         * SwitchPreferenceCompat declares the same ten names as SwitchPreference in the same
         * order, so every field here is exactly ten above its SwitchPreference counterpart:
         * disableDependentsState is 5852 here and 5842 there.
         */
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
        /**
         * TabItem has three android_ names, 5857 to 5859. TabLayout follows with 25 values, 5860
         * to 5884, from tabBackground to tabUnboundedRipple.
         */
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
         * TextAppearance holds 16 values, 5885 to 5900. The twelve android_ names come first, so
         * android_fontFamily (5885) and the unprefixed fontFamily (5897) are twelve apart.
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
        /**
         * TextInputEditText has one value (5901). TextInputLayout follows with 62 values, 5902 to
         * 5963, the largest group after Constraint (111) and ConstraintSet (97).
         */
        @StyleableRes
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 5901;
        /**
         * Within TextInputLayout, the three android_ names come first at 5902 to 5904. The box
         * entries follow from boxBackgroundColor at 5905 to boxStrokeWidthFocused at 5915.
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
        /**
         * The password toggle's five entries take 5943 to 5947, between hintTextColor (5942) and
         * placeholderText (5948), following name order.
         */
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
        /**
         * ThemeEnforcement holds 5964 to 5966. Its android_textAppearance (5964) is a separate
         * number from MaterialTextView_android_textAppearance (5480) and
         * Tooltip_android_textAppearance (6002).
         */
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 5964;
        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 5965;
        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 5966;
        /**
         * Toolbar holds 30 values, 5967 to 5996. Its two android_ names, gravity and minHeight,
         * sort first.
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
        /**
         * titleMargins (5994) comes after titleMarginTop (5993) because uppercase letters sort
         * before lowercase ones. The "T" of Top therefore ranks ahead of the "s", even though a
         * reader sorting without regard to case would expect the plural first.
         */
        @StyleableRes
        public static final int Toolbar_titleMargins = 5994;
        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 5995;
        @StyleableRes
        public static final int Toolbar_titleTextColor = 5996;
        /**
         * Tooltip holds seven values, 5997 to 6003. Its six android_ names come first, then
         * backgroundTint.
         */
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
         * Transform holds 14 values, 6004 to 6017. The eleven android_ names come first, and the
         * unprefixed pivotAnchor, pivotX and pivotY follow at 6015 to 6017.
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
        /**
         * Transition holds ten values, 6018 to 6027. Its pathMotionArc (6025) is yet another
         * number for a name also found under Constraint, ConstraintSet and Motion.
         */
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
        /**
         * UnderlinePageIndicator (6028 to 6032), Variant (6033 to 6037) and View (6038 to 6042)
         * follow each other without a break. View_android_theme (6039) and View_theme (6042) are
         * distinct constants.
         */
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
        /**
         * ViewBackgroundHelper (6043 to 6045), ViewPager2 (6046), ViewPagerIndicator (6047 to
         * 6052) and ViewStubCompat (6053 to 6055) continue the run toward the group's highest
         * values.
         */
        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 6043;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 6044;
        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 6045;
        @StyleableRes
        public static final int ViewPager2_android_orientation = 6046;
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
         * XVBorderlessButton_buttonTextColor is 6056, and XVTextView_textColor below it, at 6057,
         * is the largest value in the whole file.
         */
        @StyleableRes
        public static final int XVBorderlessButton_buttonTextColor = 6056;
        @StyleableRes
        public static final int XVTextView_textColor = 6057;
    }
    /**
     * Style constants take 3598 to 3682, 85 consecutive values in listing order. They start one
     * above the last string constant, 0xe0d, which is 3597.
     */
    public static final class style {
        @StyleRes
        public static final int AlertDialog_AppCompat = 3598;
        @StyleRes
        public static final int AlertDialog_AppCompat_Light = 3599;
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
        /**
         * The Base_ entries start here at 3607 and run to the last field of the class,
         * Base_Theme_AppCompat at 3682. The nine entries above them, from AlertDialog_AppCompat
         * (3598) to BarcodeTheme (3606), sort before "Base".
         */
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
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 3613;
        /**
         * Base_DialogWindowTitle_AppCompat (3614) comes after
         * Base_DialogWindowTitleBackground_AppCompat (3613). The uppercase "B" of Background sorts
         * before the underscore, so the longer name gets the lower number.
         */
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 3614;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 3615;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 3616;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 3617;
        /**
         * The Base_TextAppearance_AppCompat run takes 3618 to 3662. The Widget sub-entries, from
         * ActionBar_Menu at 3646 onward, are grouped together because they share that prefix.
         */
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
         * The Base_ThemeOverlay entries take 3670 to 3681. They come ahead of Base_Theme_AppCompat
         * (3682) because "Theme_" with its underscore sorts after "ThemeOverlay", and so the
         * shorter name is last.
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
        @StyleRes
        public static final int Base_Theme_AppCompat = 3682;
    }
    /**
     * String constants are written in hexadecimal, which only changes how the literal is spelled.
     * 0xd96 is 3478 and the last, 0xe0d, is 3597, giving 120 consecutive values that end just
     * below the style range.
     */
    public static final class string {
        /**
         * The four record_pending_status entries take 0xd96 to 0xd99, that is 3478 to 3481. The
         * four record_save_interrupted_by entries follow at 0xd9a to 0xd9d.
         */
        @StringRes
        public static final int record_pending_status_SYNC_IN_PROGRESS = 0xd96;
        
        @StringRes
        public static final int record_pending_status_YET_TO_SAVE = 0xd97;
        
        @StringRes
        public static final int record_pending_status_YET_TO_SYNC = 0xd98;
        
        @StringRes
        public static final int record_pending_status_YET_TO_SYNC_PENDING_PARENT = 0xd99;
        
        @StringRes
        public static final int record_save_interrupted_by_maint_mode = 0xd9a;
        
        @StringRes
        public static final int record_save_interrupted_by_offline = 0xd9b;
        
        @StringRes
        public static final int record_save_interrupted_by_unauthorized_user = 0xd9c;
        
        @StringRes
        public static final int record_save_interrupted_by_version_mis_match = 0xd9d;
        
        @StringRes
        public static final int refresh_login_error = 0xd9e;
        
        @StringRes
        public static final int reqeust_flow_not_started = 0xd9f;
        
        @StringRes
        public static final int reqeust_flow_step_not_started = 0xda0;
        
        @StringRes
        public static final int requested_permissions_key = 0xda1;
        
        @StringRes
        public static final int resource_sync_error = 0xda2;
        
        /**
         * The resource_type_name_ block runs from 0xda3 to 0xdc9, which is 3491 to 3529: 39
         * consecutive values in name order.
         */
        @StringRes
        public static final int resource_type_name_all_dashbords_list = 0xda3;
        
        @StringRes
        public static final int resource_type_name_all_forms_list = 0xda4;
        
        @StringRes
        public static final int resource_type_name_app = 0xda5;
        
        @StringRes
        public static final int resource_type_name_area_chart = 0xda6;
        
        @StringRes
        public static final int resource_type_name_bar_chart = 0xda7;
        
        @StringRes
        public static final int resource_type_name_bubble_chart = 0xda8;
        
        @StringRes
        public static final int resource_type_name_child_view = 0xda9;
        
        @StringRes
        public static final int resource_type_name_column_chart = 0xdaa;
        
        @StringRes
        public static final int resource_type_name_combo_chart = 0xdab;
        
        @StringRes
        public static final int resource_type_name_container = 0xdac;
        
        @StringRes
        public static final int resource_type_name_dash_form_shortcut = 0xdad;
        
        @StringRes
        public static final int resource_type_name_dash_shortcut_container = 0xdae;
        
        @StringRes
        public static final int resource_type_name_dash_shortcut_container_footer = 0xdaf;
        
        @StringRes
        public static final int resource_type_name_dash_view_shortcut = 0xdb0;
        
        @StringRes
        public static final int resource_type_name_dashboard = 0xdb1;
        
        @StringRes
        public static final int resource_type_name_default_value = 0xdb2;
        
        @StringRes
        public static final int resource_type_name_field_element = 0xdb3;
        
        @StringRes
        public static final int resource_type_name_form = 0xdb4;
        
        @StringRes
        public static final int resource_type_name_iframe = 0xdb5;
        
        @StringRes
        public static final int resource_type_name_lanes = 0xdb6;
        
        @StringRes
        public static final int resource_type_name_line_chart = 0xdb7;
        
        @StringRes
        public static final int resource_type_name_link = 0xdb8;
        
        @StringRes
        public static final int resource_type_name_map = 0xdb9;
        
        @StringRes
        public static final int resource_type_name_map_view = 0xdba;
        
        @StringRes
        public static final int resource_type_name_multiselect = 0xdbb;
        
        @StringRes
        public static final int resource_type_name_my_user = 0xdbc;
        
        @StringRes
        public static final int resource_type_name_pareto_chart = 0xdbd;
        
        @StringRes
        public static final int resource_type_name_pie_chart = 0xdbe;
        
        @StringRes
        public static final int resource_type_name_relationship = 0xdbf;
        
        @StringRes
        public static final int resource_type_name_resources_list = 0xdc0;
        
        @StringRes
        public static final int resource_type_name_row = 0xdc1;
        
        @StringRes
        public static final int resource_type_name_scatter_chart = 0xdc2;
        
        @StringRes
        public static final int resource_type_name_scheduler = 0xdc3;
        
        @StringRes
        public static final int resource_type_name_table = 0xdc4;
        
        @StringRes
        public static final int resource_type_name_text = 0xdc5;
        
        @StringRes
        public static final int resource_type_name_theme = 0xdc6;
        
        @StringRes
        public static final int resource_type_name_url = 0xdc7;
        
        @StringRes
        public static final int resource_type_name_view = 0xdc8;
        
        @StringRes
        public static final int resource_type_name_view_container = 0xdc9;
        
        /**
         * After the resource_type_name_ block, sandbox_filter_selection_fragment_button_text
         * continues at 0xdca, which is 3530.
         */
        @StringRes
        public static final int sandbox_filter_selection_fragment_button_text = 0xdca;
        
        @StringRes
        public static final int scan = 0xdcb;
        
        @StringRes
        public static final int search_menu_title = 0xdcc;
        
        @StringRes
        public static final int send_button = 0xdcd;
        
        @StringRes
        public static final int session_time_out_notification_channel_name = 0xdce;
        
        @StringRes
        public static final int session_timeout_notification_message = 0xdcf;
        
        @StringRes
        public static final int session_timeout_notification_title = 0xdd0;
        
        @StringRes
        public static final int set_auto_login_pin = 0xdd1;
        
        @StringRes
        public static final int share = 0xdd2;
        
        @StringRes
        public static final int show = 0xdd3;
        
        @StringRes
        public static final int show_password_CD = 0xdd4;
        
        @StringRes
        public static final int sign_up_for_free = 0xdd5;
        
        @StringRes
        public static final int signout_confirmation_text = 0xdd6;
        
        @StringRes
        public static final int signout_confirmation_text_offline = 0xdd7;
        
        @StringRes
        public static final int signout_text = 0xdd8;
        
        /**
         * The eight sso_ entries run from 0xdd9 to 0xde0, that is 3545 to 3552, from sso_domain_CD
         * to sso_redirect_page_text.
         */
        @StringRes
        public static final int sso_domain_CD = 0xdd9;
        
        @StringRes
        public static final int sso_domain_generic_error = 0xdda;
        
        @StringRes
        public static final int sso_domain_post_fix = 0xddb;
        
        @StringRes
        public static final int sso_label = 0xddc;
        
        @StringRes
        public static final int sso_label_SSO = 0xddd;
        
        @StringRes
        public static final int sso_offline_error = 0xdde;
        
        @StringRes
        public static final int sso_prompt = 0xddf;
        
        @StringRes
        public static final int sso_redirect_page_text = 0xde0;
        
        @StringRes
        public static final int status_bar_notification_info_overflow = 0xde1;
        
        @StringRes
        public static final int stay = 0xde2;
        
        @StringRes
        public static final int storage_removed = 0xde3;
        
        @StringRes
        public static final int subdomain_environment_api_url = 0xde4;
        
        @StringRes
        public static final int subject_hint = 0xde5;
        
        @StringRes
        public static final int submit = 0xde6;
        
        @StringRes
        public static final int summary_collapsed_preference_list = 0xde7;
        
        @StringRes
        public static final int switch_accounts = 0xde8;
        
        @StringRes
        public static final int sync_error_notification_channel_name = 0xde9;
        
        /**
         * The four sync_status_ entries take 0xdea to 0xded (3562 to 3565). The syncing entries
         * follow, with syncing at 0xdee and the four a_of_b variants at 0xdef to 0xdf2.
         */
        @StringRes
        public static final int sync_status_failed = 0xdea;
        
        @StringRes
        public static final int sync_status_pending = 0xdeb;
        
        @StringRes
        public static final int sync_status_started = 0xdec;
        
        @StringRes
        public static final int sync_status_synced = 0xded;
        
        @StringRes
        public static final int syncing = 0xdee;
        
        @StringRes
        public static final int syncing_dashboard_a_of_b = 0xdef;
        
        @StringRes
        public static final int syncing_form_a_of_b = 0xdf0;
        
        @StringRes
        public static final int syncing_record_a_of_b = 0xdf1;
        
        @StringRes
        public static final int syncing_view_a_of_b = 0xdf2;
        
        @StringRes
        public static final int tag_doesnt_support_ndef = 0xdf3;
        
        @StringRes
        public static final int tag_is_read_only = 0xdf4;
        
        @StringRes
        public static final int time_ago = 0xdf5;
        
        @StringRes
        public static final int to_email_hint = 0xdf6;
        
        @StringRes
        public static final int trackvia_version = 0xdf7;
        
        @StringRes
        public static final int try_again_button_text = 0xdf8;
        
        @StringRes
        public static final int unable_to_sign_in_sso = 0xdf9;
        
        @StringRes
        public static final int unknown_error_try_again_saving_record = 0xdfa;
        
        @StringRes
        public static final int unlock_button_text = 0xdfb;
        
        @StringRes
        public static final int upgrade_button_text = 0xdfc;
        
        @StringRes
        public static final int upload_field_error = 0xdfd;
        
        @StringRes
        public static final int use_fingerprint_to_authenticate_title = 0xdfe;
        
        @StringRes
        public static final int user_permission_explanation_message = 0xdff;
        
        @StringRes
        public static final int user_permission_explanation_title = 0xe00;
        
        @StringRes
        public static final int v7_preference_off = 0xe01;
        
        @StringRes
        public static final int v7_preference_on = 0xe02;
        
        @StringRes
        public static final int version_mis_match_details = 0xe03;
        
        @StringRes
        public static final int version_mis_match_explanation = 0xe04;
        
        @StringRes
        public static final int view = 0xe05;
        
        @StringRes
        public static final int view_not_available_offline = 0xe06;
        
        @StringRes
        public static final int warning_low_disk_space = 0xe07;
        
        @StringRes
        public static final int warning_record_offloaded = 0xe08;
        
        @StringRes
        public static final int warning_title = 0xe09;
        
        @StringRes
        public static final int yes_first_letter_cap = 0xe0a;
        
        @StringRes
        public static final int you_are_signed_into_multiple_accounts = 0xe0b;
        
        @StringRes
        public static final int your_account_is_actively_syncing = 0xe0c;
        
        /**
         * zero at 0xe0d (3597) is the last string value. The style class continues the sequence at
         * 3598.
         */
        @StringRes
        public static final int zero = 0xe0d;
    }
    /**
     * The single plurals value, 0xc41 (3137), is one above the last layout value, 0xc40 (3136).
     */
    public static final class plurals {
        @PluralsRes
        public static final int mtrl_badge_content_description = 0xc41;
    }
    /**
     * Layout constants run from 0xba7 to 0xc40, that is 2983 to 3136: 154 consecutive values. They
     * start one above the last integer constant, 0xba6 (2982).
     */
    public static final class layout {
        /**
         * The abc_ layouts take 0xba7 to 0xbc3, which is 2983 to 3011: 29 values in name order.
         */
        @LayoutRes
        public static final int abc_action_bar_title_item = 0xba7;
        
        @LayoutRes
        public static final int abc_action_bar_up_container = 0xba8;
        
        @LayoutRes
        public static final int abc_action_bar_view_list_nav_layout = 0xba9;
        
        @LayoutRes
        public static final int abc_action_menu_item_layout = 0xbaa;
        
        @LayoutRes
        public static final int abc_action_menu_layout = 0xbab;
        
        @LayoutRes
        public static final int abc_action_mode_bar = 0xbac;
        
        @LayoutRes
        public static final int abc_action_mode_close_item_material = 0xbad;
        
        @LayoutRes
        public static final int abc_activity_chooser_view = 0xbae;
        
        @LayoutRes
        public static final int abc_activity_chooser_view_list_item = 0xbaf;
        
        @LayoutRes
        public static final int abc_alert_dialog_button_bar_material = 0xbb0;
        
        @LayoutRes
        public static final int abc_alert_dialog_material = 0xbb1;
        
        @LayoutRes
        public static final int abc_alert_dialog_title_material = 0xbb2;
        
        @LayoutRes
        public static final int abc_cascading_menu_item_layout = 0xbb3;
        
        @LayoutRes
        public static final int abc_dialog_title_material = 0xbb4;
        
        @LayoutRes
        public static final int abc_expanded_menu_layout = 0xbb5;
        
        @LayoutRes
        public static final int abc_list_menu_item_checkbox = 0xbb6;
        
        @LayoutRes
        public static final int abc_list_menu_item_icon = 0xbb7;
        
        @LayoutRes
        public static final int abc_list_menu_item_layout = 0xbb8;
        
        @LayoutRes
        public static final int abc_list_menu_item_radio = 0xbb9;
        
        @LayoutRes
        public static final int abc_popup_menu_header_item_layout = 0xbba;
        
        @LayoutRes
        public static final int abc_popup_menu_item_layout = 0xbbb;
        
        @LayoutRes
        public static final int abc_screen_content_include = 0xbbc;
        
        @LayoutRes
        public static final int abc_screen_simple = 0xbbd;
        
        @LayoutRes
        public static final int abc_screen_simple_overlay_action_mode = 0xbbe;
        
        @LayoutRes
        public static final int abc_screen_toolbar = 0xbbf;
        
        @LayoutRes
        public static final int abc_search_dropdown_item_icons_2line = 0xbc0;
        
        @LayoutRes
        public static final int abc_search_view = 0xbc1;
        
        @LayoutRes
        public static final int abc_select_dialog_material = 0xbc2;
        
        @LayoutRes
        public static final int abc_tooltip = 0xbc3;
        
        /**
         * The activity_ layouts follow at 0xbc4 to 0xbca (3012 to 3018), from
         * activity_live_barcode to activity_version_mimatch.
         */
        @LayoutRes
        public static final int activity_live_barcode = 0xbc4;
        
        @LayoutRes
        public static final int activity_login = 0xbc5;
        
        @LayoutRes
        public static final int activity_maintenance = 0xbc6;
        
        @LayoutRes
        public static final int activity_notification_settings = 0xbc7;
        
        @LayoutRes
        public static final int activity_reset_password = 0xbc8;
        
        @LayoutRes
        public static final int activity_start = 0xbc9;
        
        @LayoutRes
        public static final int activity_version_mimatch = 0xbca;
        
        @LayoutRes
        public static final int app_msg = 0xbcb;
        
        @LayoutRes
        public static final int camera_preview_overlay = 0xbcc;
        
        @LayoutRes
        public static final int chips_alternate_item = 0xbcd;
        
        @LayoutRes
        public static final int chips_recipient_dropdown_item = 0xbce;
        
        @LayoutRes
        public static final int copy_chip_dialog_layout = 0xbcf;
        
        @LayoutRes
        public static final int custom_dialog = 0xbd0;
        
        @LayoutRes
        public static final int design_bottom_navigation_item = 0xbd1;
        
        @LayoutRes
        public static final int design_bottom_sheet_dialog = 0xbd2;
        
        @LayoutRes
        public static final int design_layout_snackbar = 0xbd3;
        
        @LayoutRes
        public static final int design_layout_snackbar_include = 0xbd4;
        
        @LayoutRes
        public static final int design_layout_tab_icon = 0xbd5;
        
        @LayoutRes
        public static final int design_layout_tab_text = 0xbd6;
        
        @LayoutRes
        public static final int design_menu_item_action_area = 0xbd7;
        
        @LayoutRes
        public static final int design_navigation_item = 0xbd8;
        
        @LayoutRes
        public static final int design_navigation_item_header = 0xbd9;
        
        @LayoutRes
        public static final int design_navigation_item_separator = 0xbda;
        
        @LayoutRes
        public static final int design_navigation_item_subheader = 0xbdb;
        
        @LayoutRes
        public static final int design_navigation_menu = 0xbdc;
        
        @LayoutRes
        public static final int design_navigation_menu_item = 0xbdd;
        
        @LayoutRes
        public static final int design_text_input_end_icon = 0xbde;
        
        @LayoutRes
        public static final int design_text_input_password_icon = 0xbdf;
        
        @LayoutRes
        public static final int design_text_input_start_icon = 0xbe0;
        
        @LayoutRes
        public static final int dialog_user_environment_picker = 0xbe1;
        
        @LayoutRes
        public static final int expand_button = 0xbe2;
        
        @LayoutRes
        public static final int file = 0xbe3;
        
        @LayoutRes
        public static final int fingerprint_dialog_container = 0xbe4;
        
        @LayoutRes
        public static final int fingerprint_dialog_content = 0xbe5;
        
        @LayoutRes
        public static final int form_field__clear_button = 0xbe6;
        
        @LayoutRes
        public static final int fragment_share_dialog = 0xbe7;
        
        @LayoutRes
        public static final int image_frame = 0xbe8;
        
        @LayoutRes
        public static final int labeled_scan_button = 0xbe9;
        
        @LayoutRes
        public static final int list_item = 0xbea;
        
        @LayoutRes
        public static final int login_sso_webview_dialog = 0xbeb;
        
        @LayoutRes
        public static final int low_disk_space_dialog = 0xbec;
        
        @LayoutRes
        public static final int more_item = 0xbed;
        
        /**
         * The mtrl_ layouts take 0xbee to 0xc09, which is 3054 to 3081: 28 values covering alert
         * dialog, calendar, snackbar and picker entries.
         */
        @LayoutRes
        public static final int mtrl_alert_dialog = 0xbee;
        
        @LayoutRes
        public static final int mtrl_alert_dialog_actions = 0xbef;
        
        @LayoutRes
        public static final int mtrl_alert_dialog_title = 0xbf0;
        
        @LayoutRes
        public static final int mtrl_alert_select_dialog_item = 0xbf1;
        
        @LayoutRes
        public static final int mtrl_alert_select_dialog_multichoice = 0xbf2;
        
        @LayoutRes
        public static final int mtrl_alert_select_dialog_singlechoice = 0xbf3;
        
        @LayoutRes
        public static final int mtrl_calendar_day = 0xbf4;
        
        @LayoutRes
        public static final int mtrl_calendar_day_of_week = 0xbf5;
        
        @LayoutRes
        public static final int mtrl_calendar_days_of_week = 0xbf6;
        
        @LayoutRes
        public static final int mtrl_calendar_horizontal = 0xbf7;
        
        @LayoutRes
        public static final int mtrl_calendar_month = 0xbf8;
        
        @LayoutRes
        public static final int mtrl_calendar_month_labeled = 0xbf9;
        
        @LayoutRes
        public static final int mtrl_calendar_month_navigation = 0xbfa;
        
        @LayoutRes
        public static final int mtrl_calendar_months = 0xbfb;
        
        @LayoutRes
        public static final int mtrl_calendar_vertical = 0xbfc;
        
        @LayoutRes
        public static final int mtrl_calendar_year = 0xbfd;
        
        @LayoutRes
        public static final int mtrl_layout_snackbar = 0xbfe;
        
        @LayoutRes
        public static final int mtrl_layout_snackbar_include = 0xbff;
        
        @LayoutRes
        public static final int mtrl_picker_actions = 0xc00;
        
        @LayoutRes
        public static final int mtrl_picker_dialog = 0xc01;
        
        @LayoutRes
        public static final int mtrl_picker_fullscreen = 0xc02;
        
        @LayoutRes
        public static final int mtrl_picker_header_dialog = 0xc03;
        
        @LayoutRes
        public static final int mtrl_picker_header_fullscreen = 0xc04;
        
        @LayoutRes
        public static final int mtrl_picker_header_selection_text = 0xc05;
        
        @LayoutRes
        public static final int mtrl_picker_header_title_text = 0xc06;
        
        @LayoutRes
        public static final int mtrl_picker_header_toggle = 0xc07;
        
        @LayoutRes
        public static final int mtrl_picker_text_input_date = 0xc08;
        
        @LayoutRes
        public static final int mtrl_picker_text_input_date_range = 0xc09;
        
        /**
         * The fifteen notification_ layouts take 0xc0a to 0xc18, that is 3082 to 3096.
         */
        @LayoutRes
        public static final int notification_action = 0xc0a;
        
        @LayoutRes
        public static final int notification_action_tombstone = 0xc0b;
        
        @LayoutRes
        public static final int notification_media_action = 0xc0c;
        
        @LayoutRes
        public static final int notification_media_cancel_action = 0xc0d;
        
        @LayoutRes
        public static final int notification_template_big_media = 0xc0e;
        
        @LayoutRes
        public static final int notification_template_big_media_custom = 0xc0f;
        
        @LayoutRes
        public static final int notification_template_big_media_narrow = 0xc10;
        
        @LayoutRes
        public static final int notification_template_big_media_narrow_custom = 0xc11;
        
        @LayoutRes
        public static final int notification_template_custom_big = 0xc12;
        
        @LayoutRes
        public static final int notification_template_icon_group = 0xc13;
        
        @LayoutRes
        public static final int notification_template_lines_media = 0xc14;
        
        @LayoutRes
        public static final int notification_template_media = 0xc15;
        
        @LayoutRes
        public static final int notification_template_media_custom = 0xc16;
        
        @LayoutRes
        public static final int notification_template_part_chronometer = 0xc17;
        
        @LayoutRes
        public static final int notification_template_part_time = 0xc18;
        
        /**
         * The sixteen preference layouts take 0xc19 to 0xc28 (3097 to 3112), starting with the
         * bare name preference.
         */
        @LayoutRes
        public static final int preference = 0xc19;
        
        @LayoutRes
        public static final int preference_category = 0xc1a;
        
        @LayoutRes
        public static final int preference_category_material = 0xc1b;
        
        @LayoutRes
        public static final int preference_dialog_edittext = 0xc1c;
        
        @LayoutRes
        public static final int preference_dropdown = 0xc1d;
        
        @LayoutRes
        public static final int preference_dropdown_material = 0xc1e;
        
        @LayoutRes
        public static final int preference_information = 0xc1f;
        
        @LayoutRes
        public static final int preference_information_material = 0xc20;
        
        @LayoutRes
        public static final int preference_list_fragment = 0xc21;
        
        @LayoutRes
        public static final int preference_material = 0xc22;
        
        @LayoutRes
        public static final int preference_recyclerview = 0xc23;
        
        @LayoutRes
        public static final int preference_widget_checkbox = 0xc24;
        
        @LayoutRes
        public static final int preference_widget_seekbar = 0xc25;
        
        @LayoutRes
        public static final int preference_widget_seekbar_material = 0xc26;
        
        @LayoutRes
        public static final int preference_widget_switch = 0xc27;
        
        @LayoutRes
        public static final int preference_widget_switch_compat = 0xc28;
        
        @LayoutRes
        public static final int progress_hud = 0xc29;
        
        @LayoutRes
        public static final int sanbox_banner = 0xc2a;
        
        @LayoutRes
        public static final int search = 0xc2b;
        
        @LayoutRes
        public static final int select_dialog_item_material = 0xc2c;
        
        @LayoutRes
        public static final int select_dialog_multichoice_material = 0xc2d;
        
        @LayoutRes
        public static final int select_dialog_singlechoice_material = 0xc2e;
        
        @LayoutRes
        public static final int spinner_prompt = 0xc2f;
        
        @LayoutRes
        public static final int support_simple_spinner_dropdown_item = 0xc30;
        
        @LayoutRes
        public static final int sync_image_view = 0xc31;
        
        /**
         * The nine test_ layouts take 0xc32 to 0xc3a, which is 3122 to 3130.
         */
        @LayoutRes
        public static final int test_action_chip = 0xc32;
        
        @LayoutRes
        public static final int test_chip_zero_corner_radius = 0xc33;
        
        @LayoutRes
        public static final int test_design_checkbox = 0xc34;
        
        @LayoutRes
        public static final int test_design_radiobutton = 0xc35;
        
        @LayoutRes
        public static final int test_reflow_chipgroup = 0xc36;
        
        @LayoutRes
        public static final int test_toolbar = 0xc37;
        
        @LayoutRes
        public static final int test_toolbar_custom_background = 0xc38;
        
        @LayoutRes
        public static final int test_toolbar_elevation = 0xc39;
        
        @LayoutRes
        public static final int test_toolbar_surface = 0xc3a;
        
        @LayoutRes
        public static final int text_view_with_line_height_from_appearance = 0xc3b;
        
        @LayoutRes
        public static final int text_view_with_line_height_from_layout = 0xc3c;
        
        @LayoutRes
        public static final int text_view_with_line_height_from_style = 0xc3d;
        
        @LayoutRes
        public static final int text_view_with_theme_line_height = 0xc3e;
        
        @LayoutRes
        public static final int text_view_without_line_height = 0xc3f;
        
        /**
         * top_action_bar_in_live_camera at 0xc40 (3136) is the last layout value. The plurals
         * class continues at 0xc41.
         */
        @LayoutRes
        public static final int top_action_bar_in_live_camera = 0xc40;
    }
    /**
     * Integer constants run from 0xb89 to 0xba6, that is 2953 to 2982: 30 consecutive values
     * ending just below the first layout value.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0xb89;
        
        @IntegerRes
        public static final int abc_config_activityShortDur = 0xb8a;
        
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 0xb8b;
        
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 0xb8c;
        
        @IntegerRes
        public static final int cancel_button_image_alpha = 0xb8d;
        
        @IntegerRes
        public static final int chips_max_lines = 0xb8e;
        
        @IntegerRes
        public static final int config_navAnimTime = 0xb8f;
        
        @IntegerRes
        public static final int config_tooltipAnimTime = 0xb90;
        
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 0xb91;
        
        @IntegerRes
        public static final int design_tab_indicator_anim_duration_ms = 0xb92;
        
        @IntegerRes
        public static final int google_play_services_version = 0xb93;
        
        @IntegerRes
        public static final int gridSpanCount = 0xb94;
        
        @IntegerRes
        public static final int hide_password_duration = 0xb95;
        
        @IntegerRes
        public static final int mtrl_badge_max_character_count = 0xb96;
        
        @IntegerRes
        public static final int mtrl_btn_anim_delay_ms = 0xb97;
        
        @IntegerRes
        public static final int mtrl_btn_anim_duration_ms = 0xb98;
        
        @IntegerRes
        public static final int mtrl_calendar_header_orientation = 0xb99;
        
        @IntegerRes
        public static final int mtrl_calendar_selection_text_lines = 0xb9a;
        
        @IntegerRes
        public static final int mtrl_calendar_year_selector_span = 0xb9b;
        
        @IntegerRes
        public static final int mtrl_card_anim_delay_ms = 0xb9c;
        
        @IntegerRes
        public static final int mtrl_card_anim_duration_ms = 0xb9d;
        
        @IntegerRes
        public static final int mtrl_chip_anim_duration = 0xb9e;
        
        @IntegerRes
        public static final int mtrl_tab_indicator_anim_duration_ms = 0xb9f;
        
        @IntegerRes
        public static final int one = 0xba0;
        
        @IntegerRes
        public static final int show_password_duration = 0xba1;
        
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0xba2;
        
        /**
         * The four tabletDashboardItemSize…SpanSize entries take 0xba3 to 0xba6. They are ordered
         * ExtraSmall, Large, Medium, Small, by name rather than by size.
         */
        @IntegerRes
        public static final int tabletDashboardItemSizeExtraSmallSpanSize = 0xba3;
        
        @IntegerRes
        public static final int tabletDashboardItemSizeLargeSpanSize = 0xba4;
        
        @IntegerRes
        public static final int tabletDashboardItemSizeMediumSpanSize = 0xba5;
        
        @IntegerRes
        public static final int tabletDashboardItemSizeSmallSpanSize = 0xba6;
    }
    /**
     * The id class has two separate runs: four entries in hexadecimal at 0x9c7 to 0x9ca (2503 to
     * 2506), then 64 decimal entries from 2889 to 2952. The mix of number bases has no effect on
     * the values.
     */
    public static final class id {
        @IdRes
        public static final int BOTTOM_END = 0x9c7;
        
        @IdRes
        public static final int BOTTOM_START = 0x9c8;
        
        @IdRes
        public static final int NO_DEBUG = 0x9c9;
        
        @IdRes
        public static final int SHOW_ALL = 0x9ca;
        /**
         * The second id run starts here at 2889 and rises by one per field down to
         * zero_corner_chip at 2952.
         */
        @IdRes
        public static final int tag_on_receive_content_mime_types = 2889;
        
        @IdRes
        public static final int tag_screen_reader_focusable = 2890;
        
        @IdRes
        public static final int tag_state_description = 2891;
        
        @IdRes
        public static final int tag_transition_group = 2892;
        
        @IdRes
        public static final int tag_unhandled_key_event_manager = 2893;
        
        @IdRes
        public static final int tag_unhandled_key_listeners = 2894;
        
        @IdRes
        public static final int tag_window_insets_animation_callback = 2895;
        
        @IdRes
        public static final int terrain = 2896;
        
        @IdRes
        public static final int test_checkbox_android_button_tint = 2897;
        
        @IdRes
        public static final int test_checkbox_app_button_tint = 2898;
        
        @IdRes
        public static final int test_radiobutton_android_button_tint = 2899;
        
        @IdRes
        public static final int test_radiobutton_app_button_tint = 2900;
        
        @IdRes
        public static final int text = 2901;
        
        @IdRes
        public static final int text1 = 2902;
        
        @IdRes
        public static final int text2 = 2903;
        
        @IdRes
        public static final int textSpacerNoButtons = 2904;
        
        @IdRes
        public static final int textSpacerNoTitle = 2905;
        
        @IdRes
        public static final int textWatcher = 2906;
        
        @IdRes
        public static final int text_input_end_icon = 2907;
        
        @IdRes
        public static final int text_input_password_toggle = 2908;
        
        @IdRes
        public static final int text_input_start_icon = 2909;
        
        @IdRes
        public static final int textinput_counter = 2910;
        
        @IdRes
        public static final int textinput_error = 2911;
        
        @IdRes
        public static final int textinput_helper_text = 2912;
        
        @IdRes
        public static final int textinput_placeholder = 2913;
        
        @IdRes
        public static final int textinput_prefix_text = 2914;
        
        @IdRes
        public static final int textinput_suffix_text = 2915;
        
        @IdRes
        public static final int time = 2916;
        
        @IdRes
        public static final int title = 2917;
        
        @IdRes
        public static final int titleDividerNoCustom = 2918;
        
        @IdRes
        public static final int title_template = 2919;
        
        @IdRes
        public static final int to_email = 2920;
        
        @IdRes
        public static final int top = 2921;
        
        @IdRes
        public static final int topPanel = 2922;
        
        @IdRes
        public static final int top_action_bar_container = 2923;
        
        @IdRes
        public static final int top_to_bottom = 2924;
        
        @IdRes
        public static final int touch_outside = 2925;
        
        @IdRes
        public static final int trackvia_logo = 2926;
        
        /**
         * The five transition_ ids take 2927 to 2931. The three view_tree_ ids further down take
         * 2942 to 2944.
         */
        @IdRes
        public static final int transition_current_scene = 2927;
        
        @IdRes
        public static final int transition_layout_save = 2928;
        
        @IdRes
        public static final int transition_position = 2929;
        
        @IdRes
        public static final int transition_scene_layoutid_cache = 2930;
        
        @IdRes
        public static final int transition_transform = 2931;
        
        @IdRes
        public static final int triangle = 2932;
        
        @IdRes
        public static final int unchecked = 2933;
        
        @IdRes
        public static final int uniform = 2934;
        
        @IdRes
        public static final int unlabeled = 2935;
        
        @IdRes
        public static final int up = 2936;
        
        @IdRes
        public static final int useLogo = 2937;
        
        @IdRes
        public static final int user_pass_container = 2938;
        
        @IdRes
        public static final int vertical = 2939;
        
        @IdRes
        public static final int viewUsageButton = 2940;
        
        @IdRes
        public static final int view_offset_helper = 2941;
        
        @IdRes
        public static final int view_tree_lifecycle_owner = 2942;
        
        @IdRes
        public static final int view_tree_saved_state_registry_owner = 2943;
        
        @IdRes
        public static final int view_tree_view_model_store_owner = 2944;
        
        @IdRes
        public static final int visible = 2945;
        
        @IdRes
        public static final int visible_removing_fragment_view_tag = 2946;
        
        @IdRes
        public static final int wide = 2947;
        
        @IdRes
        public static final int withText = 2948;
        
        @IdRes
        public static final int withinBounds = 2949;
        
        @IdRes
        public static final int wrap = 2950;
        
        @IdRes
        public static final int wrap_content = 2951;
        
        @IdRes
        public static final int zero_corner_chip = 2952;
    }
    /**
     * Drawable constants run from 1999 to 2240, 242 values, one above the last dimen constant
     * (1998).
     */
    public static final class drawable {
        /**
         * The abc_ drawables take 1999 to 2084, 86 values in name order.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 1999;
        
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2000;
        
        @DrawableRes
        public static final int abc_btn_borderless_material = 2001;
        
        @DrawableRes
        public static final int abc_btn_check_material = 2002;
        
        @DrawableRes
        public static final int abc_btn_check_material_anim = 2003;
        
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2004;
        
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2005;
        
        @DrawableRes
        public static final int abc_btn_colored_material = 2006;
        
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2007;
        
        @DrawableRes
        public static final int abc_btn_radio_material = 2008;
        
        @DrawableRes
        public static final int abc_btn_radio_material_anim = 2009;
        
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2010;
        
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2011;
        
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2012;
        
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2013;
        
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2014;
        
        @DrawableRes
        public static final int abc_cab_background_top_material = 2015;
        
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2016;
        
        @DrawableRes
        public static final int abc_control_background_material = 2017;
        
        @DrawableRes
        public static final int abc_dialog_material_background = 2018;
        
        @DrawableRes
        public static final int abc_edit_text_material = 2019;
        
        @DrawableRes
        public static final int abc_ic_ab_back_material = 2020;
        
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2021;
        
        @DrawableRes
        public static final int abc_ic_clear_material = 2022;
        
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2023;
        
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2024;
        
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2025;
        
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2026;
        
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2027;
        
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2028;
        
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2029;
        
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2030;
        
        @DrawableRes
        public static final int abc_ic_search_api_material = 2031;
        
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2032;
        
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2033;
        
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2034;
        
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2035;
        
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2036;
        
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2037;
        
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2038;
        
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2039;
        
        @DrawableRes
        public static final int abc_item_background_holo_light = 2040;
        
        @DrawableRes
        public static final int abc_list_divider_material = 2041;
        
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2042;
        
        @DrawableRes
        public static final int abc_list_focused_holo = 2043;
        
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2044;
        
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2045;
        
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2046;
        
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2047;
        
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2048;
        
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2049;
        
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2050;
        
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2051;
        
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2052;
        
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2053;
        
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2054;
        
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2055;
        
        @DrawableRes
        public static final int abc_ratingbar_material = 2056;
        
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2057;
        
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2058;
        
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2059;
        
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2060;
        
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2061;
        
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2062;
        
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2063;
        
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2064;
        
        @DrawableRes
        public static final int abc_seekbar_track_material = 2065;
        
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2066;
        
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2067;
        
        @DrawableRes
        public static final int abc_switch_thumb_material = 2068;
        
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2069;
        
        @DrawableRes
        public static final int abc_tab_indicator_material = 2070;
        
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2071;
        
        @DrawableRes
        public static final int abc_text_cursor_material = 2072;
        
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2073;
        
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2074;
        
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2075;
        
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2076;
        
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2077;
        
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2078;
        
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2079;
        
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2080;
        
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2081;
        
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2082;
        
        @DrawableRes
        public static final int abc_textfield_search_material = 2083;
        
        @DrawableRes
        public static final int abc_vector_test = 2084;
        
        /**
         * From here, most names come in adjacent filled/outlined pairs: account_tree_filled is
         * 2085 and account_tree_outlined is 2086. Names that stand alone, such as arrow_forward at
         * 2097, shift the pairing, so filled entries fall on odd numbers before it and on even
         * numbers after it.
         */
        @DrawableRes
        public static final int account_tree_filled = 2085;
        
        @DrawableRes
        public static final int account_tree_outlined = 2086;
        
        @DrawableRes
        public static final int add_filled = 2087;
        
        @DrawableRes
        public static final int add_outlined = 2088;
        
        @DrawableRes
        public static final int add_road_filled = 2089;
        
        @DrawableRes
        public static final int add_road_outlined = 2090;
        
        @DrawableRes
        public static final int apps_filled = 2091;
        
        @DrawableRes
        public static final int apps_outlined = 2092;
        
        @DrawableRes
        public static final int arrow_back_ios_filled = 2093;
        
        @DrawableRes
        public static final int arrow_back_ios_outlined = 2094;
        
        @DrawableRes
        public static final int arrow_drop_down_circle_filled = 2095;
        
        @DrawableRes
        public static final int arrow_drop_down_circle_outlined = 2096;
        
        @DrawableRes
        public static final int arrow_forward = 2097;
        
        @DrawableRes
        public static final int arrow_forward_ios_filled = 2098;
        
        @DrawableRes
        public static final int arrow_forward_ios_outlined = 2099;
        
        @DrawableRes
        public static final int aspect_ratio_filled = 2100;
        
        @DrawableRes
        public static final int aspect_ratio_outlined = 2101;
        
        @DrawableRes
        public static final int attach_money_filled = 2102;
        
        @DrawableRes
        public static final int attach_money_outlined = 2103;
        
        @DrawableRes
        public static final int attachment_filled = 2104;
        
        @DrawableRes
        public static final int attachment_outlined = 2105;
        
        /**
         * avd_hide_password (2106) and avd_show_password (2107) break the filled/outlined pattern.
         * barcode_filled resumes it at 2108.
         */
        @DrawableRes
        public static final int avd_hide_password = 2106;
        
        @DrawableRes
        public static final int avd_show_password = 2107;
        
        @DrawableRes
        public static final int barcode_filled = 2108;
        
        @DrawableRes
        public static final int barcode_outlined = 2109;
        
        @DrawableRes
        public static final int block_filled = 2110;
        
        @DrawableRes
        public static final int block_outlined = 2111;
        
        /**
         * The eight btn_ checkbox and radio drawables take 2112 to 2119, ordered by name.
         */
        @DrawableRes
        public static final int btn_checkbox_checked_mtrl = 2112;
        
        @DrawableRes
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2113;
        
        @DrawableRes
        public static final int btn_checkbox_unchecked_mtrl = 2114;
        
        @DrawableRes
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2115;
        
        @DrawableRes
        public static final int btn_radio_off_mtrl = 2116;
        
        @DrawableRes
        public static final int btn_radio_off_to_on_mtrl_animation = 2117;
        
        @DrawableRes
        public static final int btn_radio_on_mtrl = 2118;
        
        @DrawableRes
        public static final int btn_radio_on_to_off_mtrl_animation = 2119;
        
        @DrawableRes
        public static final int build_filled = 2120;
        
        @DrawableRes
        public static final int build_outlined = 2121;
        
        @DrawableRes
        public static final int calendar_month_filled = 2122;
        
        @DrawableRes
        public static final int calendar_month_outlined = 2123;
        
        @DrawableRes
        public static final int call_made_filled = 2124;
        
        @DrawableRes
        public static final int call_made_outlined = 2125;
        
        @DrawableRes
        public static final int call_split_filled = 2126;
        
        @DrawableRes
        public static final int call_split_outlined = 2127;
        
        @DrawableRes
        public static final int camera_alt_filled = 2128;
        
        @DrawableRes
        public static final int camera_alt_outlined = 2129;
        
        @DrawableRes
        public static final int camera_flash = 2130;
        
        @DrawableRes
        public static final int cancel_filled = 2131;
        
        @DrawableRes
        public static final int cancel_outlined = 2132;
        
        @DrawableRes
        public static final int chart_bar_horizontal_filled = 2133;
        
        @DrawableRes
        public static final int chart_bar_horizontal_outlined = 2134;
        
        @DrawableRes
        public static final int chart_combo_filled = 2135;
        
        @DrawableRes
        public static final int chart_combo_outlined = 2136;
        
        @DrawableRes
        public static final int chart_line_filled = 2137;
        
        @DrawableRes
        public static final int chart_line_outlined = 2138;
        
        @DrawableRes
        public static final int chart_pareto_filled = 2139;
        
        @DrawableRes
        public static final int chart_pareto_outlined = 2140;
        
        @DrawableRes
        public static final int check_box_filled = 2141;
        
        @DrawableRes
        public static final int check_box_outlined = 2142;
        
        @DrawableRes
        public static final int check_circle_filled = 2143;
        
        @DrawableRes
        public static final int check_circle_outlined = 2144;
        
        @DrawableRes
        public static final int check_filled = 2145;
        
        @DrawableRes
        public static final int check_outlined = 2146;
        
        /**
         * The four chip_ drawables take 2147 to 2150. circle_pattern follows at 2151.
         */
        @DrawableRes
        public static final int chip_background = 2147;
        
        @DrawableRes
        public static final int chip_background_invalid = 2148;
        
        @DrawableRes
        public static final int chip_background_selected = 2149;
        
        @DrawableRes
        public static final int chip_delete = 2150;
        
        @DrawableRes
        public static final int circle_pattern = 2151;
        
        @DrawableRes
        public static final int close_filled = 2152;
        
        @DrawableRes
        public static final int close_fullscreen_filled = 2153;
        
        @DrawableRes
        public static final int close_fullscreen_outlined = 2154;
        
        @DrawableRes
        public static final int close_outlined = 2155;
        
        @DrawableRes
        public static final int cloud_done_filled = 2156;
        
        @DrawableRes
        public static final int cloud_done_outlined = 2157;
        
        @DrawableRes
        public static final int cloud_download_filled = 2158;
        
        @DrawableRes
        public static final int cloud_download_outlined = 2159;
        
        @DrawableRes
        public static final int cloud_off_filled = 2160;
        
        @DrawableRes
        public static final int cloud_off_outlined = 2161;
        
        @DrawableRes
        public static final int cloud_upload_filled = 2162;
        
        @DrawableRes
        public static final int cloud_upload_outlined = 2163;
        
        @DrawableRes
        public static final int code_filled = 2164;
        
        @DrawableRes
        public static final int code_outlined = 2165;
        
        @DrawableRes
        public static final int color_picker_checked_circle = 2166;
        
        @DrawableRes
        public static final int colorize_filled = 2167;
        
        @DrawableRes
        public static final int colorize_outlined = 2168;
        
        @DrawableRes
        public static final int comment_filled = 2169;
        
        @DrawableRes
        public static final int comment_outlined = 2170;
        
        /**
         * The common_ sign-in drawables run from 2171 to 2189, nineteen values, with the icon
         * variants before the text variants.
         */
        @DrawableRes
        public static final int common_full_open_on_phone = 2171;
        
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark = 2172;
        
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_focused = 2173;
        
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_normal = 2174;
        
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_normal_background = 2175;
        
        @DrawableRes
        public static final int common_google_signin_btn_icon_disabled = 2176;
        
        @DrawableRes
        public static final int common_google_signin_btn_icon_light = 2177;
        
        @DrawableRes
        public static final int common_google_signin_btn_icon_light_focused = 2178;
        
        @DrawableRes
        public static final int common_google_signin_btn_icon_light_normal = 2179;
        
        @DrawableRes
        public static final int common_google_signin_btn_icon_light_normal_background = 2180;
        
        @DrawableRes
        public static final int common_google_signin_btn_text_dark = 2181;
        
        @DrawableRes
        public static final int common_google_signin_btn_text_dark_focused = 2182;
        
        @DrawableRes
        public static final int common_google_signin_btn_text_dark_normal = 2183;
        
        @DrawableRes
        public static final int common_google_signin_btn_text_dark_normal_background = 2184;
        
        @DrawableRes
        public static final int common_google_signin_btn_text_disabled = 2185;
        
        @DrawableRes
        public static final int common_google_signin_btn_text_light = 2186;
        
        @DrawableRes
        public static final int common_google_signin_btn_text_light_focused = 2187;
        
        @DrawableRes
        public static final int common_google_signin_btn_text_light_normal = 2188;
        
        @DrawableRes
        public static final int common_google_signin_btn_text_light_normal_background = 2189;
        
        @DrawableRes
        public static final int construction_filled = 2190;
        
        @DrawableRes
        public static final int construction_outlined = 2191;
        
        @DrawableRes
        public static final int content_paste_filled = 2192;
        
        @DrawableRes
        public static final int content_paste_outlined = 2193;
        
        @DrawableRes
        public static final int create_round_button = 2194;
        
        @DrawableRes
        public static final int dash_line_filled = 2195;
        
        @DrawableRes
        public static final int dash_line_outlined = 2196;
        
        @DrawableRes
        public static final int dash_scatter_filled = 2197;
        
        @DrawableRes
        public static final int dash_scatter_outlined = 2198;
        
        @DrawableRes
        public static final int dash_table_filled = 2199;
        
        @DrawableRes
        public static final int dash_table_outlined = 2200;
        
        @DrawableRes
        public static final int default_value_filled = 2201;
        
        @DrawableRes
        public static final int default_value_outlined = 2202;
        
        @DrawableRes
        public static final int delete_filled = 2203;
        
        @DrawableRes
        public static final int delete_outlined = 2204;
        
        @DrawableRes
        public static final int description_filled = 2205;
        
        @DrawableRes
        public static final int description_outlined = 2206;
        
        @DrawableRes
        public static final int design_bottom_navigation_item_background = 2207;
        
        @DrawableRes
        public static final int design_fab_background = 2208;
        
        @DrawableRes
        public static final int design_ic_visibility = 2209;
        
        @DrawableRes
        public static final int design_ic_visibility_off = 2210;
        
        @DrawableRes
        public static final int design_password_eye = 2211;
        
        @DrawableRes
        public static final int design_snackbar_background = 2212;
        
        @DrawableRes
        public static final int disc_arrow_down_filled = 2213;
        
        @DrawableRes
        public static final int disc_arrow_down_outlined = 2214;
        
        @DrawableRes
        public static final int disc_arrow_up_filled = 2215;
        
        @DrawableRes
        public static final int disc_arrow_up_outlined = 2216;
        
        @DrawableRes
        public static final int document_scanner_filled = 2217;
        
        @DrawableRes
        public static final int document_scanner_outlined = 2218;
        
        @DrawableRes
        public static final int drag_indicator_filled = 2219;
        
        @DrawableRes
        public static final int drag_indicator_outlined = 2220;
        
        @DrawableRes
        public static final int edit_filled = 2221;
        
        @DrawableRes
        public static final int edit_location_alt_filled = 2222;
        
        @DrawableRes
        public static final int edit_location_alt_outlined = 2223;
        
        @DrawableRes
        public static final int edit_outlined = 2224;
        
        @DrawableRes
        public static final int edit_text_color_state = 2225;
        
        @DrawableRes
        public static final int email_filled = 2226;
        
        @DrawableRes
        public static final int email_outlined = 2227;
        
        @DrawableRes
        public static final int emergency_filled = 2228;
        
        @DrawableRes
        public static final int emergency_outlined = 2229;
        
        /**
         * enhancedDashboardContentSkeleton (2230) sorts before enhanced_skeleton_1024, _672 and
         * _860 (2231 to 2233), because uppercase letters sort before the underscore. The three
         * sizes are in text order, so 1024 comes before 672.
         */
        @DrawableRes
        public static final int enhancedDashboardContentSkeleton = 2230;
        
        @DrawableRes
        public static final int enhanced_skeleton_1024 = 2231;
        
        @DrawableRes
        public static final int enhanced_skeleton_672 = 2232;
        
        @DrawableRes
        public static final int enhanced_skeleton_860 = 2233;
        
        @DrawableRes
        public static final int error_outline_filled = 2234;
        
        @DrawableRes
        public static final int error_outline_outlined = 2235;
        
        @DrawableRes
        public static final int exposure_filled = 2236;
        
        @DrawableRes
        public static final int exposure_outlined = 2237;
        
        @DrawableRes
        public static final int file_copy_filled = 2238;
        
        @DrawableRes
        public static final int file_copy_outlined = 2239;
        
        /**
         * file_download_filled at 2240 is the highest drawable value.
         */
        @DrawableRes
        public static final int file_download_filled = 2240;
    }
    /**
     * Color constants run from 1068 to 1553, 486 values, starting one above the last bool constant
     * (1067). The extra blank lines partway through do not affect the numbering.
     */
    public static final class color {
        
        /**
         * The abc_ colors take 1068 to 1092, 25 values in name order.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 1068;
        
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 1069;
        
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 1070;
        
        @ColorRes
        public static final int abc_btn_colored_text_material = 1071;
        
        @ColorRes
        public static final int abc_color_highlight_material = 1072;
        
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 1073;
        
        @ColorRes
        public static final int abc_hint_foreground_material_light = 1074;
        
        @ColorRes
        public static final int abc_input_method_navigation_guard = 1075;
        
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 1076;
        
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 1077;
        
        @ColorRes
        public static final int abc_primary_text_material_dark = 1078;
        
        @ColorRes
        public static final int abc_primary_text_material_light = 1079;
        
        @ColorRes
        public static final int abc_search_url_text = 1080;
        
        @ColorRes
        public static final int abc_search_url_text_normal = 1081;
        
        @ColorRes
        public static final int abc_search_url_text_pressed = 1082;
        
        @ColorRes
        public static final int abc_search_url_text_selected = 1083;
        
        @ColorRes
        public static final int abc_secondary_text_material_dark = 1084;
        
        @ColorRes
        public static final int abc_secondary_text_material_light = 1085;
        
        @ColorRes
        public static final int abc_tint_btn_checkable = 1086;
        
        @ColorRes
        public static final int abc_tint_default = 1087;
        
        @ColorRes
        public static final int abc_tint_edittext = 1088;
        
        @ColorRes
        public static final int abc_tint_seek_thumb = 1089;
        
        @ColorRes
        public static final int abc_tint_spinner = 1090;
        
        @ColorRes
        public static final int abc_tint_switch_thumb = 1091;
        
        @ColorRes
        public static final int abc_tint_switch_track = 1092;
        
        @ColorRes
        public static final int accent_material_dark = 1093;
        
        @ColorRes
        public static final int accent_material_light = 1094;
        
        @ColorRes
        public static final int action = 1095;
        
        @ColorRes
        public static final int action_active = 1096;
        
        @ColorRes
        public static final int action_default = 1097;
        
        @ColorRes
        public static final int action_hover = 1098;
        
        @ColorRes
        public static final int activity_maintenance_text_color = 1099;
        
        @ColorRes
        public static final int alert = 1100;
        
        @ColorRes
        public static final int androidx_core_ripple_material_light = 1101;
        
        @ColorRes
        public static final int androidx_core_secondary_text_default_material_light = 1102;
        
        @ColorRes
        public static final int background_action = 1103;
        
        @ColorRes
        public static final int background_brand = 1104;
        
        @ColorRes
        public static final int background_disabled = 1105;
        
        @ColorRes
        public static final int background_error = 1106;
        
        @ColorRes
        public static final int background_floating_material_dark = 1107;
        
        @ColorRes
        public static final int background_floating_material_light = 1108;
        
        @ColorRes
        public static final int background_material_dark = 1109;
        
        @ColorRes
        public static final int background_material_light = 1110;
        
        @ColorRes
        public static final int background_primary = 1111;
        
        @ColorRes
        public static final int background_secondary = 1112;
        
        @ColorRes
        public static final int background_success = 1113;
        
        @ColorRes
        public static final int background_warning = 1114;
        
        @ColorRes
        public static final int bar = 1115;
        
        @ColorRes
        public static final int barcode_reticle_background = 1116;
        
        @ColorRes
        public static final int barcode_reticle_stroke = 1117;
        
        /**
         * The base_ palette takes 1118 to 1226, 109 values. Shade suffixes sort as text, not as
         * numbers, so base_blue_50 is 1125, between base_blue_400 (1124) and base_blue_500 (1126),
         * and base_gray_10 (1145) comes before base_gray_100 (1146).
         */
        @ColorRes
        public static final int base_aqua_50 = 1118;
        
        @ColorRes
        public static final int base_aqua_500 = 1119;
        
        @ColorRes
        public static final int base_banana_50 = 1120;
        
        @ColorRes
        public static final int base_banana_500 = 1121;
        
        @ColorRes
        public static final int base_blue_100 = 1122;
        
        @ColorRes
        public static final int base_blue_200 = 1123;
        
        @ColorRes
        public static final int base_blue_400 = 1124;
        
        @ColorRes
        public static final int base_blue_50 = 1125;
        
        @ColorRes
        public static final int base_blue_500 = 1126;
        
        @ColorRes
        public static final int base_blue_600 = 1127;
        
        @ColorRes
        public static final int base_blue_700 = 1128;
        
        @ColorRes
        public static final int base_blue_800 = 1129;
        
        @ColorRes
        public static final int base_blue_900 = 1130;
        
        @ColorRes
        public static final int base_blueberry_50 = 1131;
        
        @ColorRes
        public static final int base_blueberry_500 = 1132;
        
        @ColorRes
        public static final int base_evergreen_100 = 1133;
        
        @ColorRes
        public static final int base_evergreen_200 = 1134;
        
        @ColorRes
        public static final int base_evergreen_300 = 1135;
        
        @ColorRes
        public static final int base_evergreen_400 = 1136;
        
        @ColorRes
        public static final int base_evergreen_50 = 1137;
        
        @ColorRes
        public static final int base_evergreen_500 = 1138;
        
        @ColorRes
        public static final int base_evergreen_600 = 1139;
        
        @ColorRes
        public static final int base_evergreen_700 = 1140;
        
        @ColorRes
        public static final int base_evergreen_800 = 1141;
        
        @ColorRes
        public static final int base_evergreen_900 = 1142;
        
        @ColorRes
        public static final int base_grape_50 = 1143;
        
        @ColorRes
        public static final int base_grape_500 = 1144;
        
        @ColorRes
        public static final int base_gray_10 = 1145;
        
        @ColorRes
        public static final int base_gray_100 = 1146;
        
        @ColorRes
        public static final int base_gray_200 = 1147;
        
        @ColorRes
        public static final int base_gray_300 = 1148;
        
        @ColorRes
        public static final int base_gray_400 = 1149;
        
        @ColorRes
        public static final int base_gray_50 = 1150;
        
        @ColorRes
        public static final int base_gray_500 = 1151;
        
        @ColorRes
        public static final int base_gray_600 = 1152;
        
        @ColorRes
        public static final int base_gray_700 = 1153;
        
        @ColorRes
        public static final int base_gray_800 = 1154;
        
        @ColorRes
        public static final int base_gray_900 = 1155;
        
        @ColorRes
        public static final int base_green_100 = 1156;
        
        @ColorRes
        public static final int base_green_200 = 1157;
        
        @ColorRes
        public static final int base_green_300 = 1158;
        
        @ColorRes
        public static final int base_green_400 = 1159;
        
        @ColorRes
        public static final int base_green_50 = 1160;
        
        @ColorRes
        public static final int base_green_500 = 1161;
        
        @ColorRes
        public static final int base_green_600 = 1162;
        
        @ColorRes
        public static final int base_green_700 = 1163;
        
        @ColorRes
        public static final int base_green_800 = 1164;
        
        @ColorRes
        public static final int base_green_900 = 1165;
        
        @ColorRes
        public static final int base_lightblue_100 = 1166;
        
        @ColorRes
        public static final int base_lightblue_200 = 1167;
        
        @ColorRes
        public static final int base_lightblue_300 = 1168;
        
        @ColorRes
        public static final int base_lightblue_400 = 1169;
        
        @ColorRes
        public static final int base_lightblue_50 = 1170;
        
        @ColorRes
        public static final int base_lightblue_500 = 1171;
        
        @ColorRes
        public static final int base_lightblue_600 = 1172;
        
        @ColorRes
        public static final int base_lightblue_700 = 1173;
        
        @ColorRes
        public static final int base_lightblue_800 = 1174;
        
        @ColorRes
        public static final int base_lightblue_900 = 1175;
        
        @ColorRes
        public static final int base_lime_50 = 1176;
        
        @ColorRes
        public static final int base_lime_500 = 1177;
        
        @ColorRes
        public static final int base_pink_50 = 1178;
        
        @ColorRes
        public static final int base_pink_500 = 1179;
        
        @ColorRes
        public static final int base_purple_100 = 1180;
        
        @ColorRes
        public static final int base_purple_200 = 1181;
        
        @ColorRes
        public static final int base_purple_300 = 1182;
        
        @ColorRes
        public static final int base_purple_400 = 1183;
        
        @ColorRes
        public static final int base_purple_50 = 1184;
        
        @ColorRes
        public static final int base_purple_500 = 1185;
        
        @ColorRes
        public static final int base_purple_600 = 1186;
        
        @ColorRes
        public static final int base_purple_700 = 1187;
        
        @ColorRes
        public static final int base_purple_800 = 1188;
        
        @ColorRes
        public static final int base_purple_900 = 1189;
        
        @ColorRes
        public static final int base_raspberry_50 = 1190;
        
        @ColorRes
        public static final int base_raspberry_500 = 1191;
        
        @ColorRes
        public static final int base_red_100 = 1192;
        
        @ColorRes
        public static final int base_red_200 = 1193;
        
        @ColorRes
        public static final int base_red_300 = 1194;
        
        @ColorRes
        public static final int base_red_400 = 1195;
        
        @ColorRes
        public static final int base_red_50 = 1196;
        
        @ColorRes
        public static final int base_red_500 = 1197;
        
        @ColorRes
        public static final int base_red_600 = 1198;
        
        @ColorRes
        public static final int base_red_700 = 1199;
        
        @ColorRes
        public static final int base_red_800 = 1200;
        
        @ColorRes
        public static final int base_red_900 = 1201;
        
        @ColorRes
        public static final int base_seafoam_100 = 1202;
        
        @ColorRes
        public static final int base_seafoam_200 = 1203;
        
        @ColorRes
        public static final int base_seafoam_300 = 1204;
        
        @ColorRes
        public static final int base_seafoam_400 = 1205;
        
        @ColorRes
        public static final int base_seafoam_50 = 1206;
        
        @ColorRes
        public static final int base_seafoam_500 = 1207;
        
        @ColorRes
        public static final int base_seafoam_600 = 1208;
        
        @ColorRes
        public static final int base_seafoam_700 = 1209;
        
        @ColorRes
        public static final int base_seafoam_800 = 1210;
        
        @ColorRes
        public static final int base_seafoam_900 = 1211;
        
        @ColorRes
        public static final int base_sky_50 = 1212;
        
        @ColorRes
        public static final int base_sky_500 = 1213;
        
        @ColorRes
        public static final int base_tangerine_50 = 1214;
        
        @ColorRes
        public static final int base_tangerine_500 = 1215;
        
        @ColorRes
        public static final int base_white = 1216;
        
        @ColorRes
        public static final int base_yellow_100 = 1217;
        
        @ColorRes
        public static final int base_yellow_200 = 1218;
        
        @ColorRes
        public static final int base_yellow_300 = 1219;
        
        @ColorRes
        public static final int base_yellow_400 = 1220;
        
        @ColorRes
        public static final int base_yellow_50 = 1221;
        
        @ColorRes
        public static final int base_yellow_500 = 1222;
        
        @ColorRes
        public static final int base_yellow_600 = 1223;
        
        @ColorRes
        public static final int base_yellow_700 = 1224;
        
        @ColorRes
        public static final int base_yellow_800 = 1225;
        
        @ColorRes
        public static final int base_yellow_900 = 1226;
        
        @ColorRes
        public static final int black = 1227;
        
        @ColorRes
        public static final int blue = 1228;
        
        @ColorRes
        public static final int border_default = 1229;
        
        @ColorRes
        public static final int border_error = 1230;
        
        @ColorRes
        public static final int border_highlight = 1231;
        
        @ColorRes
        public static final int border_success = 1232;
        
        @ColorRes
        public static final int border_warning = 1233;
        
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 1234;
        
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 1235;
        
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 1236;
        
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 1237;
        
        @ColorRes
        public static final int bright_foreground_material_dark = 1238;
        
        @ColorRes
        public static final int bright_foreground_material_light = 1239;
        
        @ColorRes
        public static final int button_material_dark = 1240;
        
        @ColorRes
        public static final int button_material_light = 1241;
        
        @ColorRes
        public static final int cardview_dark_background = 1242;
        
        @ColorRes
        public static final int cardview_light_background = 1243;
        
        @ColorRes
        public static final int cardview_shadow_end_color = 1244;
        
        @ColorRes
        public static final int cardview_shadow_start_color = 1245;
        
        @ColorRes
        public static final int checkbox_themeable_attribute_color = 1246;
        
        /**
         * The common_ sign-in colors take 1247 to 1257, with the dark variants (1247 to 1251)
         * before the light ones (1252 to 1256) and the tint last.
         */
        @ColorRes
        public static final int common_google_signin_btn_text_dark = 1247;
        
        @ColorRes
        public static final int common_google_signin_btn_text_dark_default = 1248;
        
        @ColorRes
        public static final int common_google_signin_btn_text_dark_disabled = 1249;
        
        @ColorRes
        public static final int common_google_signin_btn_text_dark_focused = 1250;
        
        @ColorRes
        public static final int common_google_signin_btn_text_dark_pressed = 1251;
        
        @ColorRes
        public static final int common_google_signin_btn_text_light = 1252;
        
        @ColorRes
        public static final int common_google_signin_btn_text_light_default = 1253;
        
        @ColorRes
        public static final int common_google_signin_btn_text_light_disabled = 1254;
        
        @ColorRes
        public static final int common_google_signin_btn_text_light_focused = 1255;
        
        @ColorRes
        public static final int common_google_signin_btn_text_light_pressed = 1256;
        
        @ColorRes
        public static final int common_google_signin_btn_tint = 1257;
        
        @ColorRes
        public static final int confirm = 1258;
        
        @ColorRes
        public static final int create_int_background_blue = 1259;
        
        @ColorRes
        public static final int dark = 1260;
        
        @ColorRes
        public static final int dark_gray = 1261;
        
        @ColorRes
        public static final int dashboard_border = 1262;
        
        @ColorRes
        public static final int dashboard_description_text = 1263;
        
        @ColorRes
        public static final int dashboard_offline_border = 1264;
        
        @ColorRes
        public static final int dashboard_offline_cloud_icon = 1265;
        
        
        /**
         * dashboard_offline_overlay continues at 1266 directly after dashboard_offline_cloud_icon
         * (1265). The extra blank line above does not skip a value.
         */
        @ColorRes
        public static final int dashboard_offline_overlay = 1266;
        
        @ColorRes
        public static final int dashboard_recycler_view_background = 1267;
        
        @ColorRes
        public static final int defaultAccentColorFour = 1268;
        
        @ColorRes
        public static final int defaultAccentColorOne = 1269;
        
        @ColorRes
        public static final int defaultAccentColorThree = 1270;
        
        @ColorRes
        public static final int defaultAccentColorTwo = 1271;
        
        @ColorRes
        public static final int default_header_menu_color = 1272;
        
        @ColorRes
        public static final int default_header_menu_hover_color = 1273;
        
        @ColorRes
        public static final int default_link_color = 1274;
        
        /**
         * The design_ colors take 1275 to 1313. The dark defaults (1277 to 1289) sort before the
         * plain defaults (1290 to 1302).
         */
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 1275;
        
        @ColorRes
        public static final int design_box_stroke_color = 1276;
        
        @ColorRes
        public static final int design_dark_default_color_background = 1277;
        
        @ColorRes
        public static final int design_dark_default_color_error = 1278;
        
        @ColorRes
        public static final int design_dark_default_color_on_background = 1279;
        
        @ColorRes
        public static final int design_dark_default_color_on_error = 1280;
        
        @ColorRes
        public static final int design_dark_default_color_on_primary = 1281;
        
        @ColorRes
        public static final int design_dark_default_color_on_secondary = 1282;
        
        @ColorRes
        public static final int design_dark_default_color_on_surface = 1283;
        
        @ColorRes
        public static final int design_dark_default_color_primary = 1284;
        
        @ColorRes
        public static final int design_dark_default_color_primary_dark = 1285;
        
        @ColorRes
        public static final int design_dark_default_color_primary_variant = 1286;
        
        @ColorRes
        public static final int design_dark_default_color_secondary = 1287;
        
        @ColorRes
        public static final int design_dark_default_color_secondary_variant = 1288;
        
        @ColorRes
        public static final int design_dark_default_color_surface = 1289;
        
        @ColorRes
        public static final int design_default_color_background = 1290;
        
        @ColorRes
        public static final int design_default_color_error = 1291;
        
        @ColorRes
        public static final int design_default_color_on_background = 1292;
        
        @ColorRes
        public static final int design_default_color_on_error = 1293;
        
        @ColorRes
        public static final int design_default_color_on_primary = 1294;
        
        @ColorRes
        public static final int design_default_color_on_secondary = 1295;
        
        @ColorRes
        public static final int design_default_color_on_surface = 1296;
        
        @ColorRes
        public static final int design_default_color_primary = 1297;
        
        @ColorRes
        public static final int design_default_color_primary_dark = 1298;
        
        @ColorRes
        public static final int design_default_color_primary_variant = 1299;
        
        @ColorRes
        public static final int design_default_color_secondary = 1300;
        
        @ColorRes
        public static final int design_default_color_secondary_variant = 1301;
        
        @ColorRes
        public static final int design_default_color_surface = 1302;
        
        @ColorRes
        public static final int design_error = 1303;
        
        @ColorRes
        public static final int design_fab_shadow_end_color = 1304;
        
        @ColorRes
        public static final int design_fab_shadow_mid_color = 1305;
        
        @ColorRes
        public static final int design_fab_shadow_start_color = 1306;
        
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 1307;
        
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 1308;
        
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 1309;
        
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 1310;
        
        @ColorRes
        public static final int design_icon_tint = 1311;
        
        @ColorRes
        public static final int design_snackbar_background_color = 1312;
        
        @ColorRes
        public static final int design_tint_password_toggle = 1313;
        
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 1314;
        
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 1315;
        
        @ColorRes
        public static final int dim_foreground_material_dark = 1316;
        
        @ColorRes
        public static final int dim_foreground_material_light = 1317;
        
        @ColorRes
        public static final int error_color_material_dark = 1318;
        
        @ColorRes
        public static final int error_color_material_light = 1319;
        
        @ColorRes
        public static final int foreground_material_dark = 1320;
        
        @ColorRes
        public static final int foreground_material_light = 1321;
        
        @ColorRes
        public static final int form_field_button = 1322;
        
        @ColorRes
        public static final int form_field_text = 1323;
        
        @ColorRes
        public static final int fp_hint_color = 1324;
        
        @ColorRes
        public static final int fp_success_color = 1325;
        
        @ColorRes
        public static final int fp_warning_color = 1326;
        
        @ColorRes
        public static final int gray = 1327;
        
        @ColorRes
        public static final int grid_view_header = 1328;
        
        @ColorRes
        public static final int highlighted_text_material_dark = 1329;
        
        @ColorRes
        public static final int highlighted_text_material_light = 1330;
        
        @ColorRes
        public static final int hint_foreground_dark = 1331;
        
        @ColorRes
        public static final int info = 1332;
        
        @ColorRes
        public static final int info_msg_background = 1333;
        
        @ColorRes
        public static final int lightBackgroundTextColor = 1334;
        
        /**
         * The camel-case material names take 1335 to 1408, 74 values. They come before the
         * lowercase material_ names (1409 onward) because uppercase letters sort before the
         * underscore.
         */
        @ColorRes
        public static final int materialAmber = 1335;
        
        @ColorRes
        public static final int materialAmberAccent = 1336;
        
        @ColorRes
        public static final int materialAmberDark = 1337;
        
        @ColorRes
        public static final int materialAmberLight = 1338;
        
        @ColorRes
        public static final int materialBlue = 1339;
        
        @ColorRes
        public static final int materialBlueAccent = 1340;
        
        @ColorRes
        public static final int materialBlueDark = 1341;
        
        @ColorRes
        public static final int materialBlueGrey = 1342;
        
        @ColorRes
        public static final int materialBlueGreyDark = 1343;
        
        @ColorRes
        public static final int materialBlueGreyLight = 1344;
        
        @ColorRes
        public static final int materialBlueLight = 1345;
        
        @ColorRes
        public static final int materialBrown = 1346;
        
        @ColorRes
        public static final int materialBrownDark = 1347;
        
        @ColorRes
        public static final int materialBrownLight = 1348;
        
        @ColorRes
        public static final int materialCyan = 1349;
        
        @ColorRes
        public static final int materialCyanAccent = 1350;
        
        @ColorRes
        public static final int materialCyanDark = 1351;
        
        @ColorRes
        public static final int materialCyanLight = 1352;
        
        @ColorRes
        public static final int materialDeepOrange = 1353;
        
        @ColorRes
        public static final int materialDeepOrangeAccent = 1354;
        
        @ColorRes
        public static final int materialDeepOrangeDark = 1355;
        
        @ColorRes
        public static final int materialDeepOrangeLight = 1356;
        
        @ColorRes
        public static final int materialDeepPurple = 1357;
        
        @ColorRes
        public static final int materialDeepPurpleAccent = 1358;
        
        @ColorRes
        public static final int materialDeepPurpleDark = 1359;
        
        @ColorRes
        public static final int materialDeepPurpleLight = 1360;
        
        @ColorRes
        public static final int materialGreen = 1361;
        
        @ColorRes
        public static final int materialGreenAccent = 1362;
        
        @ColorRes
        public static final int materialGreenDark = 1363;
        
        @ColorRes
        public static final int materialGreenLight = 1364;
        
        @ColorRes
        public static final int materialGrey = 1365;
        
        @ColorRes
        public static final int materialGreyDark = 1366;
        
        @ColorRes
        public static final int materialGreyLight = 1367;
        
        @ColorRes
        public static final int materialIndigo = 1368;
        
        @ColorRes
        public static final int materialIndigoAccent = 1369;
        
        @ColorRes
        public static final int materialIndigoDark = 1370;
        
        @ColorRes
        public static final int materialIndigoLight = 1371;
        
        @ColorRes
        public static final int materialLightBlue = 1372;
        
        @ColorRes
        public static final int materialLightBlueAccent = 1373;
        
        @ColorRes
        public static final int materialLightBlueDark = 1374;
        
        @ColorRes
        public static final int materialLightBlueLight = 1375;
        
        @ColorRes
        public static final int materialLightGreen = 1376;
        
        @ColorRes
        public static final int materialLightGreenAccent = 1377;
        
        @ColorRes
        public static final int materialLightGreenDark = 1378;
        
        @ColorRes
        public static final int materialLightGreenLight = 1379;
        
        @ColorRes
        public static final int materialLime = 1380;
        
        @ColorRes
        public static final int materialLimeAccent = 1381;
        
        @ColorRes
        public static final int materialLimeDark = 1382;
        
        @ColorRes
        public static final int materialLimeLight = 1383;
        
        @ColorRes
        public static final int materialOrange = 1384;
        
        @ColorRes
        public static final int materialOrangeAccent = 1385;
        
        @ColorRes
        public static final int materialOrangeDark = 1386;
        
        @ColorRes
        public static final int materialOrangeLight = 1387;
        
        @ColorRes
        public static final int materialPink = 1388;
        
        @ColorRes
        public static final int materialPinkAccent = 1389;
        
        @ColorRes
        public static final int materialPinkDark = 1390;
        
        @ColorRes
        public static final int materialPinkLight = 1391;
        
        @ColorRes
        public static final int materialPurple = 1392;
        
        @ColorRes
        public static final int materialPurpleAccent = 1393;
        
        @ColorRes
        public static final int materialPurpleDark = 1394;
        
        @ColorRes
        public static final int materialPurpleLight = 1395;
        
        @ColorRes
        public static final int materialRed = 1396;
        
        @ColorRes
        public static final int materialRedAccent = 1397;
        
        @ColorRes
        public static final int materialRedDark = 1398;
        
        @ColorRes
        public static final int materialRedLight = 1399;
        
        @ColorRes
        public static final int materialTeal = 1400;
        
        @ColorRes
        public static final int materialTealAccent = 1401;
        
        @ColorRes
        public static final int materialTealDark = 1402;
        
        @ColorRes
        public static final int materialTealLight = 1403;
        
        @ColorRes
        public static final int materialWhiteDark = 1404;
        
        @ColorRes
        public static final int materialYellow = 1405;
        
        @ColorRes
        public static final int materialYellowAccent = 1406;
        
        @ColorRes
        public static final int materialYellowDark = 1407;
        
        @ColorRes
        public static final int materialYellowLight = 1408;
        
        @ColorRes
        public static final int material_blue_grey_800 = 1409;
        
        @ColorRes
        public static final int material_blue_grey_900 = 1410;
        
        @ColorRes
        public static final int material_blue_grey_950 = 1411;
        
        @ColorRes
        public static final int material_deep_teal_200 = 1412;
        
        @ColorRes
        public static final int material_deep_teal_500 = 1413;
        
        @ColorRes
        public static final int material_grey_100 = 1414;
        
        @ColorRes
        public static final int material_grey_300 = 1415;
        
        @ColorRes
        public static final int material_grey_50 = 1416;
        
        @ColorRes
        public static final int material_grey_600 = 1417;
        
        @ColorRes
        public static final int material_grey_800 = 1418;
        
        @ColorRes
        public static final int material_grey_850 = 1419;
        
        @ColorRes
        public static final int material_grey_900 = 1420;
        
        @ColorRes
        public static final int material_on_background_disabled = 1421;
        
        @ColorRes
        public static final int material_on_background_emphasis_high_type = 1422;
        
        @ColorRes
        public static final int material_on_background_emphasis_medium = 1423;
        
        @ColorRes
        public static final int material_on_primary_disabled = 1424;
        
        @ColorRes
        public static final int material_on_primary_emphasis_high_type = 1425;
        
        @ColorRes
        public static final int material_on_primary_emphasis_medium = 1426;
        
        @ColorRes
        public static final int material_on_surface_disabled = 1427;
        
        @ColorRes
        public static final int material_on_surface_emphasis_high_type = 1428;
        
        @ColorRes
        public static final int material_on_surface_emphasis_medium = 1429;
        
        @ColorRes
        public static final int material_on_surface_stroke = 1430;
        
        @ColorRes
        public static final int material_slider_active_tick_marks_color = 1431;
        
        @ColorRes
        public static final int material_slider_active_track_color = 1432;
        
        @ColorRes
        public static final int material_slider_halo_color = 1433;
        
        @ColorRes
        public static final int material_slider_inactive_tick_marks_color = 1434;
        
        @ColorRes
        public static final int material_slider_inactive_track_color = 1435;
        
        @ColorRes
        public static final int material_slider_thumb_color = 1436;
        
        /**
         * The mtrl_ colors take 1437 to 1488, 52 values, from mtrl_bottom_nav_colored_item_tint to
         * mtrl_textinput_hovered_box_stroke_color.
         */
        @ColorRes
        public static final int mtrl_bottom_nav_colored_item_tint = 1437;
        
        @ColorRes
        public static final int mtrl_bottom_nav_colored_ripple_color = 1438;
        
        @ColorRes
        public static final int mtrl_bottom_nav_item_tint = 1439;
        
        @ColorRes
        public static final int mtrl_bottom_nav_ripple_color = 1440;
        
        @ColorRes
        public static final int mtrl_btn_bg_color_disabled = 1441;
        
        @ColorRes
        public static final int mtrl_btn_bg_color_selector = 1442;
        
        @ColorRes
        public static final int mtrl_btn_ripple_color = 1443;
        
        @ColorRes
        public static final int mtrl_btn_stroke_color_selector = 1444;
        
        @ColorRes
        public static final int mtrl_btn_text_btn_bg_color_selector = 1445;
        
        @ColorRes
        public static final int mtrl_btn_text_btn_ripple_color = 1446;
        
        @ColorRes
        public static final int mtrl_btn_text_color_disabled = 1447;
        
        @ColorRes
        public static final int mtrl_btn_text_color_selector = 1448;
        
        @ColorRes
        public static final int mtrl_btn_transparent_bg_color = 1449;
        
        @ColorRes
        public static final int mtrl_calendar_item_stroke_color = 1450;
        
        @ColorRes
        public static final int mtrl_calendar_selected_range = 1451;
        
        @ColorRes
        public static final int mtrl_card_view_foreground = 1452;
        
        @ColorRes
        public static final int mtrl_card_view_ripple = 1453;
        
        @ColorRes
        public static final int mtrl_chip_background_color = 1454;
        
        @ColorRes
        public static final int mtrl_chip_close_icon_tint = 1455;
        
        @ColorRes
        public static final int mtrl_chip_ripple_color = 1456;
        
        @ColorRes
        public static final int mtrl_chip_surface_color = 1457;
        
        @ColorRes
        public static final int mtrl_chip_text_color = 1458;
        
        @ColorRes
        public static final int mtrl_choice_chip_background_color = 1459;
        
        @ColorRes
        public static final int mtrl_choice_chip_ripple_color = 1460;
        
        @ColorRes
        public static final int mtrl_choice_chip_text_color = 1461;
        
        @ColorRes
        public static final int mtrl_error = 1462;
        
        @ColorRes
        public static final int mtrl_fab_bg_color_selector = 1463;
        
        @ColorRes
        public static final int mtrl_fab_icon_text_color_selector = 1464;
        
        @ColorRes
        public static final int mtrl_fab_ripple_color = 1465;
        
        @ColorRes
        public static final int mtrl_filled_background_color = 1466;
        
        @ColorRes
        public static final int mtrl_filled_icon_tint = 1467;
        
        @ColorRes
        public static final int mtrl_filled_stroke_color = 1468;
        
        @ColorRes
        public static final int mtrl_indicator_text_color = 1469;
        
        @ColorRes
        public static final int mtrl_navigation_item_background_color = 1470;
        
        @ColorRes
        public static final int mtrl_navigation_item_icon_tint = 1471;
        
        @ColorRes
        public static final int mtrl_navigation_item_text_color = 1472;
        
        @ColorRes
        public static final int mtrl_on_primary_text_btn_text_color_selector = 1473;
        
        @ColorRes
        public static final int mtrl_outlined_icon_tint = 1474;
        
        @ColorRes
        public static final int mtrl_outlined_stroke_color = 1475;
        
        @ColorRes
        public static final int mtrl_popupmenu_overlay_color = 1476;
        
        @ColorRes
        public static final int mtrl_scrim_color = 1477;
        
        @ColorRes
        public static final int mtrl_tabs_colored_ripple_color = 1478;
        
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector = 1479;
        
        @ColorRes
        public static final int mtrl_tabs_icon_color_selector_colored = 1480;
        
        @ColorRes
        public static final int mtrl_tabs_legacy_text_color_selector = 1481;
        
        @ColorRes
        public static final int mtrl_tabs_ripple_color = 1482;
        
        @ColorRes
        public static final int mtrl_text_btn_text_color_selector = 1483;
        
        @ColorRes
        public static final int mtrl_textinput_default_box_stroke_color = 1484;
        
        @ColorRes
        public static final int mtrl_textinput_disabled_color = 1485;
        
        @ColorRes
        public static final int mtrl_textinput_filled_box_default_background_color = 1486;
        
        @ColorRes
        public static final int mtrl_textinput_focused_box_stroke_color = 1487;
        
        @ColorRes
        public static final int mtrl_textinput_hovered_box_stroke_color = 1488;
        
        @ColorRes
        public static final int non_severe_error_msg_background = 1489;
        
        @ColorRes
        public static final int notification_action_color_filter = 1490;
        
        @ColorRes
        public static final int notification_icon_bg_color = 1491;
        
        @ColorRes
        public static final int notification_material_background_media_default_color = 1492;
        
        @ColorRes
        public static final int offline_shortcut_gray = 1493;
        
        @ColorRes
        public static final int preference_fallback_accent_color = 1494;
        
        @ColorRes
        public static final int primary_dark_material_dark = 1495;
        
        @ColorRes
        public static final int primary_dark_material_light = 1496;
        
        @ColorRes
        public static final int primary_material_dark = 1497;
        
        @ColorRes
        public static final int primary_material_light = 1498;
        
        @ColorRes
        public static final int primary_text_default_material_dark = 1499;
        
        @ColorRes
        public static final int primary_text_default_material_light = 1500;
        
        @ColorRes
        public static final int primary_text_disabled_material_dark = 1501;
        
        @ColorRes
        public static final int primary_text_disabled_material_light = 1502;
        
        @ColorRes
        public static final int radiobutton_themeable_attribute_color = 1503;
        
        @ColorRes
        public static final int reticle_ripple = 1504;
        
        @ColorRes
        public static final int ripple_material_dark = 1505;
        
        @ColorRes
        public static final int ripple_material_light = 1506;
        
        @ColorRes
        public static final int secondary_text_default_material_dark = 1507;
        
        @ColorRes
        public static final int secondary_text_default_material_light = 1508;
        
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 1509;
        
        @ColorRes
        public static final int secondary_text_disabled_material_light = 1510;
        
        @ColorRes
        public static final int severe_error_msg_background = 1511;
        
        @ColorRes
        public static final int shadow_end = 1512;
        
        @ColorRes
        public static final int sign_int_background_gray = 1513;
        
        @ColorRes
        public static final int skeleton_mask = 1514;
        
        @ColorRes
        public static final int skeleton_shimmer = 1515;
        
        @ColorRes
        public static final int soothing_gray = 1516;
        
        @ColorRes
        public static final int success_msg_background = 1517;
        
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 1518;
        
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 1519;
        
        @ColorRes
        public static final int switch_thumb_material_dark = 1520;
        
        @ColorRes
        public static final int switch_thumb_material_light = 1521;
        
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 1522;
        
        @ColorRes
        public static final int switch_thumb_normal_material_light = 1523;
        
        @ColorRes
        public static final int test_mtrl_calendar_day = 1524;
        
        @ColorRes
        public static final int test_mtrl_calendar_day_selected = 1525;
        
        @ColorRes
        public static final int text_action = 1526;
        
        @ColorRes
        public static final int text_default = 1527;
        
        @ColorRes
        public static final int text_disabled = 1528;
        
        @ColorRes
        public static final int text_error = 1529;
        
        @ColorRes
        public static final int text_onaction = 1530;
        
        @ColorRes
        public static final int text_secondary = 1531;
        
        @ColorRes
        public static final int text_success = 1532;
        
        @ColorRes
        public static final int text_warning = 1533;
        
        @ColorRes
        public static final int tooltip_background_dark = 1534;
        
        @ColorRes
        public static final int tooltip_background_light = 1535;
        
        @ColorRes
        public static final int transparent = 1536;
        
        @ColorRes
        public static final int true_black = 1537;
        
        @ColorRes
        public static final int true_white = 1538;
        
        @ColorRes
        public static final int view_header = 1539;
        
        @ColorRes
        public static final int white = 1540;
        
        /**
         * The xv__ colors take 1541 to 1552. Each of accent, menu_foreground, menu_inactive,
         * primary and tab_indicator has a _reference twin one value higher.
         */
        @ColorRes
        public static final int xv__accent = 1541;
        
        @ColorRes
        public static final int xv__accent_reference = 1542;
        
        @ColorRes
        public static final int xv__dialog_header_text = 1543;
        
        @ColorRes
        public static final int xv__menu_foreground = 1544;
        
        @ColorRes
        public static final int xv__menu_foreground_reference = 1545;
        
        @ColorRes
        public static final int xv__menu_inactive = 1546;
        
        @ColorRes
        public static final int xv__menu_inactive_reference = 1547;
        
        @ColorRes
        public static final int xv__primary = 1548;
        
        @ColorRes
        public static final int xv__primary_header_dialog = 1549;
        
        @ColorRes
        public static final int xv__primary_reference = 1550;
        
        @ColorRes
        public static final int xv__tab_indicator = 1551;
        
        @ColorRes
        public static final int xv__tab_indicator_reference = 1552;
        
        /**
         * xvia_toast_card_background at 1553 is the last color value.
         */
        @ColorRes
        public static final int xvia_toast_card_background = 1553;
    }
    /**
     * Dimen constants run from 1884 to 1998, 115 values, ending just below the first drawable
     * value (1999).
     */
    public static final class dimen {
        
        /**
         * The mtrl_ dimens take 1884 to 1931, 48 values, before none at 1932.
         */
        @DimenRes
        public static final int mtrl_large_touch_target = 1884;
        
        @DimenRes
        public static final int mtrl_low_ripple_default_alpha = 1885;
        
        @DimenRes
        public static final int mtrl_low_ripple_focused_alpha = 1886;
        
        @DimenRes
        public static final int mtrl_low_ripple_hovered_alpha = 1887;
        
        @DimenRes
        public static final int mtrl_low_ripple_pressed_alpha = 1888;
        
        @DimenRes
        public static final int mtrl_min_touch_target_size = 1889;
        
        @DimenRes
        public static final int mtrl_navigation_elevation = 1890;
        
        @DimenRes
        public static final int mtrl_navigation_item_horizontal_padding = 1891;
        
        @DimenRes
        public static final int mtrl_navigation_item_icon_padding = 1892;
        
        @DimenRes
        public static final int mtrl_navigation_item_icon_size = 1893;
        
        @DimenRes
        public static final int mtrl_navigation_item_shape_horizontal_margin = 1894;
        
        @DimenRes
        public static final int mtrl_navigation_item_shape_vertical_margin = 1895;
        
        @DimenRes
        public static final int mtrl_shape_corner_size_large_component = 1896;
        
        @DimenRes
        public static final int mtrl_shape_corner_size_medium_component = 1897;
        
        @DimenRes
        public static final int mtrl_shape_corner_size_small_component = 1898;
        
        @DimenRes
        public static final int mtrl_slider_halo_radius = 1899;
        
        @DimenRes
        public static final int mtrl_slider_label_padding = 1900;
        
        @DimenRes
        public static final int mtrl_slider_label_radius = 1901;
        
        @DimenRes
        public static final int mtrl_slider_label_square_side = 1902;
        
        @DimenRes
        public static final int mtrl_slider_thumb_elevation = 1903;
        
        @DimenRes
        public static final int mtrl_slider_thumb_radius = 1904;
        
        @DimenRes
        public static final int mtrl_slider_track_height = 1905;
        
        @DimenRes
        public static final int mtrl_slider_track_side_padding = 1906;
        
        @DimenRes
        public static final int mtrl_slider_track_top = 1907;
        
        @DimenRes
        public static final int mtrl_slider_widget_height = 1908;
        
        @DimenRes
        public static final int mtrl_snackbar_action_text_color_alpha = 1909;
        
        @DimenRes
        public static final int mtrl_snackbar_background_corner_radius = 1910;
        
        @DimenRes
        public static final int mtrl_snackbar_background_overlay_color_alpha = 1911;
        
        @DimenRes
        public static final int mtrl_snackbar_margin = 1912;
        
        @DimenRes
        public static final int mtrl_switch_thumb_elevation = 1913;
        
        @DimenRes
        public static final int mtrl_textinput_box_bottom_offset = 1914;
        
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_medium = 1915;
        
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_small = 1916;
        
        @DimenRes
        public static final int mtrl_textinput_box_label_cutout_padding = 1917;
        
        @DimenRes
        public static final int mtrl_textinput_box_padding_end = 1918;
        
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_default = 1919;
        
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_focused = 1920;
        
        @DimenRes
        public static final int mtrl_textinput_counter_margin_start = 1921;
        
        @DimenRes
        public static final int mtrl_textinput_end_icon_margin_start = 1922;
        
        @DimenRes
        public static final int mtrl_textinput_outline_box_expanded_padding = 1923;
        
        @DimenRes
        public static final int mtrl_textinput_start_icon_margin_end = 1924;
        
        @DimenRes
        public static final int mtrl_toolbar_default_height = 1925;
        
        @DimenRes
        public static final int mtrl_tooltip_arrowSize = 1926;
        
        @DimenRes
        public static final int mtrl_tooltip_cornerSize = 1927;
        
        @DimenRes
        public static final int mtrl_tooltip_minHeight = 1928;
        
        @DimenRes
        public static final int mtrl_tooltip_minWidth = 1929;
        
        @DimenRes
        public static final int mtrl_tooltip_padding = 1930;
        
        @DimenRes
        public static final int mtrl_transition_shared_axis_slide_distance = 1931;
        
        @DimenRes
        public static final int none = 1932;
        
        /**
         * The fifteen notification_ dimens take 1933 to 1947.
         */
        @DimenRes
        public static final int notification_action_icon_size = 1933;
        
        @DimenRes
        public static final int notification_action_text_size = 1934;
        
        @DimenRes
        public static final int notification_big_circle_margin = 1935;
        
        @DimenRes
        public static final int notification_content_margin_start = 1936;
        
        @DimenRes
        public static final int notification_large_icon_height = 1937;
        
        @DimenRes
        public static final int notification_large_icon_width = 1938;
        
        @DimenRes
        public static final int notification_main_column_padding_top = 1939;
        
        @DimenRes
        public static final int notification_media_narrow_margin = 1940;
        
        @DimenRes
        public static final int notification_right_icon_size = 1941;
        
        @DimenRes
        public static final int notification_right_side_padding_top = 1942;
        
        @DimenRes
        public static final int notification_small_icon_background_padding = 1943;
        
        @DimenRes
        public static final int notification_small_icon_size_as_large = 1944;
        
        @DimenRes
        public static final int notification_subtext_size = 1945;
        
        @DimenRes
        public static final int notification_top_pad = 1946;
        
        @DimenRes
        public static final int notification_top_pad_large_text = 1947;
        
        @DimenRes
        public static final int padding_no_picture = 1948;
        
        @DimenRes
        public static final int preference_dropdown_padding_start = 1949;
        
        @DimenRes
        public static final int preference_icon_minWidth = 1950;
        
        @DimenRes
        public static final int preference_seekbar_padding_horizontal = 1951;
        
        @DimenRes
        public static final int preference_seekbar_padding_vertical = 1952;
        
        @DimenRes
        public static final int preference_seekbar_value_minWidth = 1953;
        
        @DimenRes
        public static final int sandbox_banner_label_margin_end = 1954;
        
        @DimenRes
        public static final int sandbox_banner_label_margin_start = 1955;
        
        @DimenRes
        public static final int sandbox_banner_label_margin_top_bottom = 1956;
        
        @DimenRes
        public static final int sandbox_banner_role_type_margin_end = 1957;
        
        @DimenRes
        public static final int sandbox_banner_text_size = 1958;
        
        @DimenRes
        public static final int search_progress_bar_size = 1959;
        
        @DimenRes
        public static final int shortcutTextWrapperHeight = 1960;
        
        @DimenRes
        public static final int shortcutTextWrapperMarginEnd = 1961;
        
        @DimenRes
        public static final int shortcutTextWrapperMarginTop = 1962;
        
        @DimenRes
        public static final int shortcutTextWrapperWidth = 1963;
        
        @DimenRes
        public static final int small = 1964;
        
        @DimenRes
        public static final int small_font = 1965;
        
        @DimenRes
        public static final int subtitle_corner_radius = 1966;
        
        @DimenRes
        public static final int subtitle_outline_width = 1967;
        
        @DimenRes
        public static final int subtitle_shadow_offset = 1968;
        
        @DimenRes
        public static final int subtitle_shadow_radius = 1969;
        
        /**
         * The tabletDashboard dimens take 1970 to 1980. The item sizes pair Height then Width for
         * each size name, for example ExtraSmall at 1970 and 1971.
         */
        @DimenRes
        public static final int tabletDashboardItemSizeExtraSmallHeight = 1970;
        
        @DimenRes
        public static final int tabletDashboardItemSizeExtraSmallWidth = 1971;
        
        @DimenRes
        public static final int tabletDashboardItemSizeLargeHeight = 1972;
        
        @DimenRes
        public static final int tabletDashboardItemSizeLargeWidth = 1973;
        
        @DimenRes
        public static final int tabletDashboardItemSizeMediumHeight = 1974;
        
        @DimenRes
        public static final int tabletDashboardItemSizeMediumWidth = 1975;
        
        @DimenRes
        public static final int tabletDashboardItemSizeSmallHeight = 1976;
        
        @DimenRes
        public static final int tabletDashboardItemSizeSmallWidth = 1977;
        
        @DimenRes
        public static final int tabletDashboardItemTotalWidthPlusStartEndDecoratorPadding = 1978;
        
        @DimenRes
        public static final int tabletDashboardViewButtonItemSizeHeight = 1979;
        
        @DimenRes
        public static final int tabletDashboardViewButtonItemSizeWidth = 1980;
        
        @DimenRes
        public static final int test_mtrl_calendar_day_cornerSize = 1981;
        
        @DimenRes
        public static final int tooltip_corner_radius = 1982;
        
        @DimenRes
        public static final int tooltip_horizontal_padding = 1983;
        
        @DimenRes
        public static final int tooltip_margin = 1984;
        
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 1985;
        
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 1986;
        
        @DimenRes
        public static final int tooltip_vertical_padding = 1987;
        
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 1988;
        
        @DimenRes
        public static final int tooltip_y_offset_touch = 1989;
        
        @DimenRes
        public static final int top_action_bar_height = 1990;
        
        @DimenRes
        public static final int top_action_bar_padding_horizontal = 1991;
        
        @DimenRes
        public static final int top_action_button_padding = 1992;
        
        @DimenRes
        public static final int xlarge = 1993;
        
        @DimenRes
        public static final int xsmall = 1994;
        
        @DimenRes
        public static final int xvia_toast_bottom_margin = 1995;
        
        @DimenRes
        public static final int xvia_toast_text_size = 1996;
        
        @DimenRes
        public static final int xxlarge = 1997;
        
        /**
         * zero_dp at 1998 is the last dimen value. The drawable class starts at 1999.
         */
        @DimenRes
        public static final int zero_dp = 1998;
        
    }
    /**
     * Attr constants run from 45 to 60, 16 values and the lowest numbers in the file. The name
     * action also exists in the color class as 1095; the nested class keeps R2.attr.action and
     * R2.color.action apart.
     */
    public static final class attr {
        
        @AttrRes
        public static final int action = 45;
        
        @AttrRes
        public static final int actionBarDivider = 46;
        
        @AttrRes
        public static final int actionBarItemBackground = 47;
        
        @AttrRes
        public static final int actionBarPopupTheme = 48;
        
        @AttrRes
        public static final int actionBarSize = 49;
        
        @AttrRes
        public static final int actionBarSplitStyle = 50;
        
        @AttrRes
        public static final int actionBarStyle = 51;
        
        @AttrRes
        public static final int actionBarTabBarStyle = 52;
        
        @AttrRes
        public static final int actionBarTabStyle = 53;
        
        @AttrRes
        public static final int actionBarTabTextStyle = 54;
        
        @AttrRes
        public static final int actionBarTheme = 55;
        
        @AttrRes
        public static final int actionBarWidgetTheme = 56;
        
        @AttrRes
        public static final int actionButtonStyle = 57;
        
        @AttrRes
        public static final int actionDropDownStyle = 58;
        
        @AttrRes
        public static final int actionLayout = 59;
        
        @AttrRes
        public static final int actionMenuTextAppearance = 60;
    }
    /**
     * Bool constants run from 1056 to 1067, 12 values, ending just below the first color value
     * (1068).
     */
    public static final class bool {
        
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 1056;
        
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 1057;
        
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 1058;
        
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 1059;
        
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1060;
        
        @BoolRes
        public static final int config_materialPreferenceIconSpaceReserved = 1061;
        
        /**
         * The three isIn…TabletBucket flags take 1062 to 1064 in text order: 1024 first, then 672,
         * then 860.
         */
        @BoolRes
        public static final int isIn1024TabletBucket = 1062;
        
        @BoolRes
        public static final int isIn672TabletBucket = 1063;
        
        @BoolRes
        public static final int isIn860TabletBucket = 1064;
        
        @BoolRes
        public static final int mtrl_btn_textappearance_all_caps = 1065;
        
        @BoolRes
        public static final int use_activity = 1066;
        
        @BoolRes
        public static final int use_provider = 1067;
    }
}
