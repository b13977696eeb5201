/*
 * Process-wide sync counters for JSON bytes, file bytes, and files fetched and skipped, held in
 * volatile statics. reset zeroes all four, and logFinal logs them with the byte counts in whole
 * megabytes.
 */
package com.mivenia.android.lib_base_data.network.data;

import kotlin.jvm.JvmField;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public final class SyncMetrics {

    @JvmField
    public static volatile long jsonBytes = 0L;

    @JvmField
    public static volatile long fileBytes = 0L;

    @JvmField
    public static volatile int filesFetched = 0;

    @JvmField
    public static volatile int filesSkipped = 0;

    @NotNull
    public static final SyncMetrics INSTANCE = new SyncMetrics();


    private SyncMetrics() {
    }

    @JvmStatic
    public static final void logFinal() {
        // Integer division truncates, so 5,000,000 bytes is logged as 4 MB.
        Timber.i(
                "SYNC METRICS: json=%d MB, files=%d MB, fetched=%d, skipped=%d",
                new Object[]{jsonBytes / (1024 * 1024), fileBytes / (1024 * 1024), filesFetched, filesSkipped}
        );
    }

    public final void reset() {
        jsonBytes = 0L;
        fileBytes = 0L;
        filesFetched = 0;
        filesSkipped = 0;
    }
}
