package com.mivenia.android.lib_base_data.offline;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivenia.android.lib_base_data.persistence.model.Dashboard;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

import timber.log.Timber;

/**
 * Disk cache for a single {@link Dashboard} JSON blob.
 *
 * <p>Stored at: {@code filesDir/dashboards/<screenId>/<captureTime>.json}.
 *
 * <ul>
 *   <li>{@link #read(Context, long, long)} — returns {@code null} if not yet cached.</li>
 *   <li>{@link #save(Context, long, long, Dashboard)} — fire-and-forget; failures are only logged.</li>
 *   <li>{@link #exists(Context, long, long)} — cheap existence check; use wherever {@code read() != null}
 *       is used purely as a boolean gate to avoid loading the full deserialized {@link Dashboard}
 *       into memory.</li>
 * </ul>
 */
public final class DashboardDiskCache {

    private static final Gson GSON = new GsonBuilder()
            .disableHtmlEscaping()
            .create();

    private static final String DIR = "dashboards";
    private static final String EXT = ".json";

    private DashboardDiskCache() {}

    /**
     * Returns the cached {@link Dashboard} for the given screen and capture time, or {@code null}
     * if no file exists yet or the file could not be deserialised.
     */
    public static Dashboard read(Context context, long screenId, long captureTime) {
        // A missing file and an unreadable file both give null, so callers cannot tell them apart.
        File f = file(context, screenId, captureTime);
        if (!f.exists()) return null;
        try (Reader r = new BufferedReader(
                new InputStreamReader(new FileInputStream(f), "UTF-8"))) {
            // An empty file makes Gson return null here rather than throw, so read also returns
            // null for it.
            Dashboard dashboard = GSON.fromJson(r, Dashboard.class);
            Timber.i("DashboardDiskCache: read %s", f.getAbsolutePath() );
            return dashboard;
        } catch (Exception e) {
            // Only captureTime is logged, so screenId must be worked out from the path in the info
            // logs.
            Timber.w(e, "DashboardDiskCache: read failed for id=%d", captureTime);
            return null;
        }
    }

    /**
     * Writes {@code dashboard} to disk, overwriting any previous cache for the same
     * (screenId, captureTime) pair.
     */
    public static void save(Context context, long screenId, long captureTime, Dashboard dashboard) {
        File f = file(context, screenId, captureTime);
        // FileOutputStream truncates the existing file first. A failure part-way through can leave
        // a partial file, which a later read reports as null through its catch.
        try (Writer w = new BufferedWriter(
                new OutputStreamWriter(new FileOutputStream(f), "UTF-8"))) {
            GSON.toJson(dashboard, w);
            w.flush();
            Timber.i("DashboardDiskCache: saved %s", f.getAbsolutePath() );
        } catch (Exception e) {
            Timber.w(e, "DashboardDiskCache: save failed for id=%d", captureTime);
        }
    }

    /**
     * Returns {@code true} if a cached file exists for the given (screenId, captureTime) pair.
     * Prefer this over {@code read() != null} when only existence is needed — it avoids
     * deserialising the full {@link Dashboard} into memory.
     */
    public static boolean exists(Context context, long screenId, long captureTime) {
        // Not a pure check: dir() creates the screen directory even when the file is absent.
        return file(context, screenId, captureTime).exists();
    }

    private static File file(Context context, long screenId, long captureTime) {
        // For example, screenId 42 and captureTime 1000 give filesDir/dashboards/42/1000.json.
        return new File(dir(context, screenId), captureTime + EXT);
    }

    private static File dir(Context context, long screenId) {
        File d = new File(new File(context.getFilesDir(), DIR), String.valueOf(screenId));
        // The mkdirs result is ignored. If it fails, save surfaces that as a logged stream
        // exception and read and exists report nothing found.
        d.mkdirs();
        return d;
    }
}
