/*
 * Checks whether the device and a scanned tag can take NFC writes, and writes an NDEF message,
 * such as the single URI record getNdefTag builds, to the tag. writeTag writes directly when the
 * tag is already NDEF-formatted. Otherwise it tries NdefFormatable to format and write in one
 * step, closing the connection in each branch. Outcomes are returned as a WriteResponse with
 * status 1 for success or 0 for failure, plus a localized message read through the application
 * context. isWritableTag instead rethrows any failure as XVRuntimeException.
 */
package com.mivenia.android.lib_base_ui.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.Tag;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.nfc.tech.NfcA;
import android.nfc.tech.TagTechnology;

import com.mivenia.android.lib_base_data.network.exception.XVRuntimeException;
import com.mivenia.android.lib_base_ui.R;

import java.io.IOException;

public class NfcWriterUtil {

    /**
     * Application context taken in the constructor. It supplies every localized string in the
     * results and in the thrown exception.
     */
    protected Context appContext = null;
    /**
     * When true, a successful NDEF write is followed by makeReadOnly, which locks the tag
     * permanently.
     */
    private boolean writeProtect = false;

    public NfcWriterUtil(Context activity) {
        appContext = activity.getApplicationContext();
    }

    /**
     * True only when the device declares FEATURE_NFC and a default adapter exists and is enabled.
     * A null adapter gives false.
     */
    public static boolean getHasNfcFeatureAndEnabled(Context context) {
        NfcAdapter nfcAdapter = ((NfcManager) context.getSystemService(Context.NFC_SERVICE)).getDefaultAdapter();
        final boolean isNfcEnabled = nfcAdapter != null && nfcAdapter.isEnabled();
        return context.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC)
                && isNfcEnabled;
    }

    /**
     * Takes a tag's tech list of class names. Returns true only when MifareUltralight, NfcA and
     * either Ndef or NdefFormatable all appear. For example, [NfcA, Ndef] gives false because
     * MifareUltralight is missing.
     */
    public static boolean supportedTechs(String[] techs) {
        boolean ultralight = false;
        boolean nfcA = false;
        boolean ndef = false;
        for (String tech : techs) {
            if (tech.equals(MifareUltralight.class.getName())) {
                ultralight = true;
            } else if (tech.equals(NfcA.class.getName())) {
                nfcA = true;
            } else if (tech.equals(Ndef.class.getName()) || tech.equals(NdefFormatable.class.getName())) {
                ndef = true;
            }
        }
        return ultralight && nfcA && ndef;
    }

    /**
     * Result of writeTag, with status 1 on success and 0 on any failure. As an inner class, each
     * instance keeps a reference to its NfcWriterUtil.
     */
    public class WriteResponse {
        int status;
        String message;

        WriteResponse(int Status, String Message) {
            status = Status;
            message = Message;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }
    }

    public NdefMessage getNdefTag(Uri uri) {
        NdefRecord uriRecord = NdefRecord.createUri(uri);
        return new NdefMessage(new NdefRecord[]{uriRecord});
    }

    /**
     * Connects only to read the writable flag, then closes again. An unformatted tag, for which
     * Ndef.get returns null, reports false.
     */
    public boolean isWritableTag(Tag tag) {
        boolean isWriteable = false;

        try {
            // Set up the Ndef object for the scanned tag
            Ndef ndef = Ndef.get(tag);
            // If ndef is null, the tag isn't formatted yet
            if (ndef != null) {
                // Establish ndef tech connection
                ndef.connect();
                if (!ndef.isWritable()) {
                    ndef.close();
                    isWriteable = false;
                } else {
                    ndef.close();
                    isWriteable = true;
                }
            } else {
                // Tag isn't formatted; treated as not writable
                isWriteable = false;
            }
        } catch (Exception e) {
            // Any failure, including an IOException from connect, is rethrown as
            // XVRuntimeException with a localized read-failure message.
            throw new XVRuntimeException(appContext.getString(R.string.failed_to_read_tag));
        }

        return isWriteable;
    }

    public WriteResponse writeTag(NdefMessage message, Tag tag) {
        // The size is the full serialized message in bytes, checked against the tag's getMaxSize
        // before writing.
        int status = 0;
        String statusMessage = "";

        // Record the size of the message
        int size = message.toByteArray().length;

        try {
            // Set up the Ndef object for the scanned tag
            Ndef ndef = Ndef.get(tag);
            // If ndef is null, the tag isn't formatted yet
            if (ndef != null) {
                try {
                    // Establish ndef tech connection
                    ndef.connect();

                    // The tag isn't writable
                    if (!ndef.isWritable()) {
                        status = 0;
                        statusMessage = appContext.getString(R.string.tag_is_read_only);
                        // Returning inside the try still runs the finally, so the connection is
                        // closed on every early exit.
                        return new WriteResponse(status, statusMessage);
                    }

                    // The tag is too small for the message
                    if (ndef.getMaxSize() < size) {
                        status = 0;
                        // The format arguments are the tag's maximum first, then the needed size.
                        // For example, a 48-byte message and a 46-byte tag give 46 and 48.
                        statusMessage = String.format(appContext.getString(R.string.message_too_big_for_tag), ndef.getMaxSize(), size);
                        return new WriteResponse(status, statusMessage);
                    }

                    // Write message to ndef tag and report success
                    ndef.writeNdefMessage(message);
                    if (writeProtect) {
                        ndef.makeReadOnly();
                    }
                    status = 1;
                    statusMessage = appContext.getString(R.string.nfc_wrote_preformatted);
                } finally {
                    closeQuietly(ndef);
                }
            } else {
                // Tags with no NDEF support are tried as NdefFormatable, where format writes the
                // message while formatting the tag.
                NdefFormatable nForm = NdefFormatable.get(tag);
                // For remaining unformatted tags, try a final format and write
                if (nForm != null) {
                    try {
                        nForm.connect();
                        nForm.format(message);
                        // Format succeeded, report success
                        status = 1;
                        statusMessage = appContext.getString(R.string.formatted_and_wrote_nfc);
                    } catch (IOException e) {
                        // Formatting failed, report failure
                        status = 0;
                        // Only IOException is handled here. Other exceptions from format, such as
                        // FormatException, reach the outer catch and report the generic write
                        // failure.
                        statusMessage = appContext.getString(R.string.failed_to_format_nfc);
                    } finally {
                        closeQuietly(nForm);
                    }
                } else {
                    // Tag can't be formatted or written
                    status = 0;
                    statusMessage = appContext.getString(R.string.tag_doesnt_support_ndef);
                }
            }
        } catch (Exception e) {
            // Turns failures from either branch, such as a tag lost during connect or write, into
            // status 0 instead of throwing.
            status = 0;
            statusMessage = appContext.getString(R.string.failed_to_write_nfc);
        }

        return new WriteResponse(status, statusMessage);
    }

    /**
     * Swallows IOException from close, so a close failure cannot replace the result already
     * decided.
     */
    private static void closeQuietly(TagTechnology tech) {
        try {
            tech.close();
        } catch (IOException ignored) {
        }
    }
}
