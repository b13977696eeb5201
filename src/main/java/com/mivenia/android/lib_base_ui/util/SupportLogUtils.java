package com.mivenia.android.lib_base_ui.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.mivenia.android.lib_base_data.BuildConfig;
import com.mivenia.android.lib_base_ui.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import timber.log.Timber;

/**
 * Sends the app's log files to support: every file under the LOG_PATH system property is zipped
 * into the cache directory and attached to an email to the support address.
 */
public class SupportLogUtils {

    private static final String TAG = SupportLogUtils.class.getSimpleName();
    private static final String ZIP_NAME = "support_logs.zip";

    /**
     * Opens a chooser for an email to support with the zipped logs attached. When LOG_PATH is
     * unset or the zip cannot be written, the email is sent without an attachment.
     */
    public static void sendSupportLogsViaEmail(Context context) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("application/zip");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{BuildConfig.SUPPORT_CONTACT_EMAIL});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                BuildConfig.APPLICATION_NAME + " Android logs, version " + BuildConfig.VERSION_NAME);

        File zip = zipLogs(context);
        if (zip != null) {
            Uri uri = FileProvider.getUriForFile(context,
                    context.getString(R.string.FILE_PROVIDER_AUTHORITY), zip);
            emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        Intent chooser = Intent.createChooser(emailIntent, "Send support email via");
        // The context may be the application context, which needs a new task to start an activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    private static File zipLogs(Context context) {
        String logPath = System.getProperty("LOG_PATH");
        if (logPath == null) {
            return null;
        }
        File[] logFiles = new File(logPath).listFiles(File::isFile);
        if (logFiles == null || logFiles.length == 0) {
            return null;
        }
        File zip = new File(context.getCacheDir(), ZIP_NAME);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (File logFile : logFiles) {
                out.putNextEntry(new ZipEntry(logFile.getName()));
                try (InputStream in = new FileInputStream(logFile)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                out.closeEntry();
            }
            return zip;
        } catch (IOException e) {
            Timber.tag(TAG).e(e, "Unable to zip the log files");
            return null;
        }
    }
}
