package com.mivenia.android.ui.tags.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_forms_ui.forms.FormFragment;
import com.mivenia.android.ui.forms.FormActivity;
import com.mivenia.android.ui.forms.FormTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * M11, F23: from a form's menu, write a link to the form or record onto an NFC tag held to the
 * phone (the tag's memory is the stubs/nfc stand-in).
 */
public class NfcJobsTest extends AppTestBase {

    /** The form menu's "Write to NFC" item (FormFragment.NFC_WRITE_BUTTON_ID). */
    private static final int WRITE_TO_NFC = 600;

    private static final byte[] TAG_ID = {4, 0x1f, 0x22, 0x33, 0x44, 0x55, 0x66};

    /** A formatted, empty, writable NFC Forum type 2 tag (NfcA, Ndef, MifareUltralight) as the NFC service reports it. */
    private static Tag tagInTheField() {
        Bundle ndef = new Bundle();
        ndef.putInt(Ndef.EXTRA_NDEF_MAXLENGTH, 868);
        ndef.putInt(Ndef.EXTRA_NDEF_CARDSTATE, Ndef.NDEF_MODE_READ_WRITE);
        ndef.putInt(Ndef.EXTRA_NDEF_TYPE, Ndef.TYPE_2);
        Bundle nfcA = new Bundle();
        nfcA.putShort("sak", (short) 0);
        nfcA.putByteArray("atqa", new byte[] {0x44, 0x00});
        // tech codes: NfcA 1, Ndef 6, MifareUltralight 9
        return Tag.createMockTag(TAG_ID, new int[] {1, 6, 9}, new Bundle[] {nfcA, ndef, new Bundle()}, 0L);
    }

    /** Logs in with NFC on and NFC writing allowed, opens the form and picks "Write to NFC". */
    private ActivityController<NfcWriteActivity> writeFromForm(Long recordId) {
        login();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        UserSettingsManager.getInstance(app).setAllowNfcWriting(true);

        FormActivity form = Robolectric.buildActivity(FormActivity.class, workOrderForm(recordId)).setup().get();
        assertTrue(form.getSupportFragmentManager().findFragmentById(R.id.activity_content_container) instanceof FormFragment);
        waitFor(() -> {
            form.invalidateOptionsMenu();
            return shadowOf(form).getOptionsMenu() != null && shadowOf(form).getOptionsMenu().findItem(WRITE_TO_NFC) != null;
        });
        assertTrue(shadowOf(form).clickMenuItem(WRITE_TO_NFC));

        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(NfcWriteActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(NfcWriteActivity.class, next).setup();
    }

    /**
     * Holds the tag to the phone: the NFC service fills the screen's foreground-dispatch intent with
     * the tag; then the link on the tag is read back with another tap.
     */
    private Uri tapTagAndReadBack(ActivityController<NfcWriteActivity> screen) throws Exception {
        NfcWriteActivity nfc = screen.get();
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(nfc);
        assertEquals(nfc, shadowOf(adapter).getEnabledActivity());
        Tag tag = tagInTheField();
        Intent fillIn = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, tag)
                .putExtra(NfcAdapter.EXTRA_ID, tag.getId());
        PendingIntent dispatch = shadowOf(adapter).getIntent();
        dispatch.send(nfc, 0, fillIn);
        Intent delivered = shadowOf(nfc).getNextStartedActivity();
        assertEquals(NfcWriteActivity.class.getName(), delivered.getComponent().getClassName());
        screen.newIntent(delivered);

        Ndef ndef = Ndef.get(tagInTheField());
        ndef.connect();
        NdefMessage onTag = ndef.getNdefMessage();
        ndef.close();
        assertNotNull("nothing written to the tag", onTag);
        assertEquals(1, onTag.getRecords().length);
        return onTag.getRecords()[0].toUri();
    }

    @Test
    public void M11_writeTagLinkingToTheNewRecordFormWithTheUserAndAKey() throws Exception {
        ActivityController<NfcWriteActivity> screen = writeFromForm(null);
        NfcWriteActivity nfc = screen.get();
        nfc.findViewById(R.id.set_user_switch).performClick();
        // Select a user: Alex Admin from the user list; the field and the link take the e-mail
        nfc.findViewById(R.id.use_current_user_switch).performClick();
        nfc.findViewById(R.id.user_input_field).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        FormTestBase.pickRow(nfc, "Alex Admin <admin@demo.test>", (dialog, list) -> { });
        assertEquals("admin@demo.test", ((TextView) nfc.findViewById(R.id.user_input_field)).getText().toString());
        nfc.findViewById(R.id.nfcPin).performClick();

        Uri link = tapTagAndReadBack(screen);
        assertEquals("mivenia", link.getScheme());
        assertTrue(link.toString(), link.toString().endsWith("/apps/10/tables/101/views/701/records/new/form/601"));
        String[] user = link.getUserInfo().split(":");
        assertEquals("admin@demo.test", Uri.decode(user[0]));
        assertEquals(10, user[1].length());
    }

    @Test
    public void F23_formMenuWritesTheRecordToATag() throws Exception {
        ActivityController<NfcWriteActivity> screen = writeFromForm(11001L);
        // the screen says what it writes
        assertEquals("Write Replace filter #1", String.valueOf(screen.get().getSupportActionBar().getTitle()));
        Uri link = tapTagAndReadBack(screen);
        assertEquals("mivenia", link.getScheme());
        assertTrue(link.toString(), link.toString().endsWith("/apps/10/tables/101/views/701/records/view/11001/form/601"));
        assertNull(link.getUserInfo());
    }
}
