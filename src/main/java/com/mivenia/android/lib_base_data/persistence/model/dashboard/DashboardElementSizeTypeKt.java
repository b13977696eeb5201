/*
 * Defines three adjacent, non-overlapping size bands as Kotlin IntRange objects built once from
 * the floor and ceiling constants: 1–4, 5–7 and 8–9, all read through static getters.
 */
package com.mivenia.android.lib_base_data.persistence.model.dashboard;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class DashboardElementSizeTypeKt {
    public static final int EXTRA_SMALL_FLOOR = 1;
    public static final int EXTRA_SMALL_CEILING = 4;
    public static final int SMALL_FLOOR = 5;
    public static final int SMALL_CEILING = 7;
    public static final int MEDIUM_FLOOR = 8;
    public static final int MEDIUM_CEILING = 9;
    @NotNull
    private static final IntRange EXTRA_SMALL_RANGE = new IntRange(EXTRA_SMALL_FLOOR, EXTRA_SMALL_CEILING);
    @NotNull
    private static final IntRange SMALL_RANGE = new IntRange(SMALL_FLOOR, SMALL_CEILING);
    @NotNull
    private static final IntRange MEDIUM_RANGE = new IntRange(MEDIUM_FLOOR, MEDIUM_CEILING);
    @NotNull
    public static final IntRange getEXTRA_SMALL_RANGE(){
        return EXTRA_SMALL_RANGE;
    }

    @NotNull
    public static final IntRange getMEDIUM_RANGE(){
        return MEDIUM_RANGE;
    }

    @NotNull
    public static final IntRange getSMALL_RANGE(){
        return SMALL_RANGE;
    }
}
