/*
 * Lists five log severities, each pairing a display name, an android.util.Log priority constant
 * and an emoji icon. The getters return these fixed values, and getEntries returns the EnumEntries
 * list built once from values() in declaration order, from ERROR down to TRACE.
 */
package com.mivenia.android.ui.navigation.developer;

import android.util.Log;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LogLevel {
    ERROR("ERROR", Log.ERROR, "‼️"),
    WARN("WARN", Log.WARN, "⚠️"),
    INFO("INFO", Log.INFO,"ℹ️"),
    DEBUG("DEBUG", Log.DEBUG, "💻"),
    /**
     * TRACE maps to Log.VERBOSE, the lowest Android priority, so its name and the platform level
     * differ.
     */
    TRACE("TRACE", Log.VERBOSE, "💬");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String logName;
    private final int priority;
    @NotNull
    private final String icon;

    LogLevel(String logName, int priority, String icon) {
        this.logName = logName;
        this.priority = priority;
        this.icon = icon;
    }

    @NotNull
    public static EnumEntries<LogLevel> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getIcon() {
        return icon;
    }

    @NotNull
    public final String getLogName() {
        return logName;
    }

    public final int getPriority() {
        return priority;
    }
}
