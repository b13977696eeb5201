package com.mivenia.android.lib_forms_ui;

import androidx.annotation.StyleableRes;

/**
 * Holds only static constants and no instance state. Being final, it cannot be subclassed to add
 * or shadow fields.
 */
public final class R2 {
    /**
     * Every field is a static final int with a constant initializer, so Java treats it as a
     * compile-time constant. That lets it appear in annotation attributes and switch case labels.
     * It also means its value is copied into each class that reads it, so changing a number here
     * only reaches those classes once they are recompiled too. No two fields share a value, and
     * switch statements over these constants depend on that, because duplicate case labels do not
     * compile.
     */
    public static final class styleable {
        /**
         * StyleableRes lets Android lint flag code that hands one of these ints to a parameter
         * expecting a different kind of resource id. Within each run the values rise by exactly
         * one per declaration: alpha is 5304 and elevation is 5305. The Constraint run therefore
         * covers 5304 to 5414, which is 111 fields.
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
        @StyleableRes
        public static final int Constraint_layout_constrainedHeight = 5358;
        @StyleableRes
        public static final int Constraint_layout_constrainedWidth = 5359;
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
        @StyleableRes
        public static final int Constraint_motionStagger = 5408;
        @StyleableRes
        public static final int Constraint_pathMotionArc = 5409;
        @StyleableRes
        public static final int Constraint_pivotAnchor = 5410;
        @StyleableRes
        public static final int Constraint_progress = 5411;
        @StyleableRes
        public static final int Constraint_transitionEasing = 5412;
        @StyleableRes
        public static final int Constraint_transitionPathRotate = 5413;
        @StyleableRes
        public static final int Constraint_visibilityMode = 5414;
        /**
         * Numbering jumps here from 5414 to 5511, so the Constraint and ConstraintSet runs are not
         * contiguous. The two groups share many suffixes but not one fixed offset. layout_width is
         * 5314 in Constraint and 5513 here, 199 apart, while drawPath is 5339 and 5539, 200 apart.
         * Look up each ConstraintSet field by name instead of adding an offset to its Constraint
         * counterpart.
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
         * This suffix has no Constraint field of the same name. From here on, each ConstraintSet
         * value sits one further from its same-named Constraint field than the ones before it.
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
         * The suffix differs from Constraint_progress (5411), so a search by identical suffix will
         * not pair these two fields.
         */
        @StyleableRes
        public static final int ConstraintSet_motionProgress = 5608;
        @StyleableRes
        public static final int ConstraintSet_motionStagger = 5609;
        @StyleableRes
        public static final int ConstraintSet_pathMotionArc = 5610;
        @StyleableRes
        public static final int ConstraintSet_pivotAnchor = 5611;
        @StyleableRes
        public static final int ConstraintSet_transitionEasing = 5612;
        @StyleableRes
        public static final int ConstraintSet_transitionPathRotate = 5613;
        /**
         * From ConstraintSet at 5511 through DrawerArrowToggle at 5649, the groups run back to
         * back with no gaps. CoordinatorLayout ends at 5615 and CoordinatorLayout_Layout begins at
         * 5616. Only the name prefix, not a break in the numbers, tells where one group stops and
         * the next starts.
         */
        @StyleableRes
        public static final int CoordinatorLayout_keylines = 5614;
        @StyleableRes
        public static final int CoordinatorLayout_statusBarBackground = 5615;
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
        @StyleableRes
        public static final int DesignTheme_bottomSheetDialogTheme = 5632;
        @StyleableRes
        public static final int DesignTheme_bottomSheetStyle = 5633;
        @StyleableRes
        public static final int DialogFragmentNavigator_android_name = 5634;
        /**
         * DialogPreference holds both android_-prefixed and unprefixed fields for the same
         * suffixes. For example, android_dialogIcon is 5635 and dialogIcon is 5641. They are
         * separate indices six apart, so reading one never reads the other; code that should
         * honour either spelling has to check both.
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
        /**
         * These six unprefixed fields mirror the six android_ ones above in the same order. Each
         * is exactly six higher than its prefixed twin: dialogTitle is 5644 against 5638.
         */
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
        @StyleableRes
        public static final int DrawerArrowToggle_arrowHeadLength = 5647;
        @StyleableRes
        public static final int DrawerArrowToggle_arrowShaftLength = 5648;
        @StyleableRes
        public static final int DrawerArrowToggle_barLength = 5649;

    }
}
