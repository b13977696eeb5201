/*
 * These Robolectric tests drive a work order form through its field types and tools: typed and
 * formatted input, barcode scan and display, signatures, photos, attached and recorded documents,
 * printing, e-mail sharing and search. Each test opens a form, acts on its views or answers system
 * screens by hand, then checks the field's answer, the intent that was started, or what the test
 * server now holds. The helpers read the shared activity and fragment fields, so after a screen is
 * recreated, formShown must rebind them before any field lookup. Started intents are consumed as
 * they are read, so later lookups see only newer ones.
 */
package com.mivenia.android.ui.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.barcode.mlkit.CameraSource;
import com.mivenia.android.lib_base_ui.share.ShareDialogFragment;
import com.mivenia.android.lib_base_ui.widgets.XVImageView;
import com.mivenia.android.lib_forms_ui.barcode.XVBarcodeView;
import com.mivenia.android.lib_forms_ui.fields.BaseFieldLayout;
import com.mivenia.android.lib_forms_ui.fields.FileBasedFieldLayout;
import com.mivenia.android.lib_forms_ui.forms.FormFragment;
import com.mivenia.android.lib_forms_ui.print.FormPrintActivity;
import com.mivenia.android.ui.view.grid.fragment.GridViewActivity;
import com.mivenia.android.lib_forms_ui.signature.SignatureCaptureDialog;
import com.mivenia.android.lib_forms_ui.signature.SignaturePad;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.print.ShadowPrintManager;

/**
 * F14-F19, F21, F22, F24: the field types and field tools of a form. FormActivity is started with
 * the extras ViewActivity.launchViewEditForm puts; what the server holds is read back.
 */
public class FieldJobsTest extends FormTestBase {

    /** The choice button of that class showing that text. */
    private static View option(View v, Class<? extends android.widget.CompoundButton> type, String text) {
        // Depth-first search that checks the view itself before its children. Both the class and
        // the text must match. contentEquals compares the characters whatever CharSequence type
        // the button holds, such as a Spanned.
        if (type.isInstance(v) && text.contentEquals(((android.widget.CompoundButton) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Children are searched in order and the first match is returned, so if two
                // options share a text, the earlier one in the tree wins.
                View o = option(((ViewGroup) v).getChildAt(i), type, text);
                if (o != null) return o;
            }
        }
        // Null when nothing matches; a caller that clicks the result then fails with a
        // NullPointerException at that click.
        return null;
    }

    /** The started activity with that action, skipping others (e.g. permission requests). */
    private Intent nextStarted(String action) {
        // Reads the current activity field, so after a recreate formShown must run first or the
        // old activity's queue is read.
        ShadowActivity sa = shadowOf(activity);
        Intent next;
        // getNextStartedActivity removes each intent it returns, so intents skipped here are gone
        // for later calls. A null action accepts the first intent of any kind.
        while ((next = sa.getNextStartedActivity()) != null) {
            if (action == null || action.equals(next.getAction())) return next;
        }
        return null;
    }

    private Intent waitForStarted(String action) {
        Intent[] found = new Intent[1];
        // The assignment inside the condition keeps the match. A one-element array is used because
        // a lambda can only capture effectively final locals. Every attempt also consumes the
        // intents it skips.
        waitFor(() -> (found[0] = nextStarted(action)) != null);
        return found[0];
    }

    /** The device has an app (the system chooser, a camera) for intents like this one. */
    private void systemResolves(Intent intent) {
        // A ResolveInfo whose activityInfo carries a package and class name, registered with the
        // shadow package manager so that queries for an intent like this one find a handler.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "system.standin";
        info.activityInfo.name = "system.standin.Handler";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private void clickSave() {
        View save = activity.findViewById(R.id.form_submit_save);
        // Fails with a plain assertion instead of a NullPointerException if this form's layout has
        // no save button.
        assertNotNull(save);
        save.performClick();
    }

    /** Edits the text, number, choice and speciality fields of a work order and saves it. */
    @Test
    public void F14_editEachFieldTypeAndSave() throws Exception {
        openForm(11007L);
        // the stored fraction shows as a percentage
        assertEquals("42%", editText(field("Complete")).getText().toString());
        editText(field("Title")).setText("Replace belt and pulley");
        editText(field("Notes")).setText("Pulley worn\nBelt replaced");
        editText(field("Hours")).setText("2.5");
        editText(field("Cost")).setText("310.75");
        // The percentage is typed as 40 and, as the assertions below show, stored as the fraction
        // 0.40, just as a stored 0.42 was shown as "42%".
        editText(field("Complete")).setText("40");
        editText(field("Contact Email")).setText("plant@customer.test");
        editText(field("Link")).setText("https://docs.example/wo/7b");
        // a drop-down of three choices is shown as radio buttons
        option(field("Status"), android.widget.RadioButton.class, "Done").performClick();
        option(field("Tags"), android.widget.CheckBox.class, "Warranty").performClick();
        // Runs the tasks that the edits and clicks queued on the main looper, so the save reads
        // every field's final answer.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        clickSave();
        JsonObject[] rec = new JsonObject[1];
        // Each attempt fetches the record again. Once the title matches, the assertions below all
        // read that same snapshot in rec[0].
        waitFor(() -> {
            rec[0] = serverRecord(11007L);
            JsonElement t = value(rec[0], 510);
            return t != null && "Replace belt and pulley".equals(t.getAsString());
        });
        assertEquals("Pulley worn\nBelt replaced", value(rec[0], 511).getAsString());
        // Numbers come back from JSON as doubles, so they are compared with a 1e-9 tolerance.
        assertEquals(2.5, value(rec[0], 516).getAsDouble(), 1e-9);
        assertEquals(310.75, value(rec[0], 518).getAsDouble(), 1e-9);
        assertEquals(0.40, value(rec[0], 519).getAsDouble(), 1e-9);
        assertEquals("plant@customer.test", value(rec[0], 520).getAsString());
        assertEquals("https://docs.example/wo/7b", value(rec[0], 521).getAsString());
        assertEquals("Done", value(rec[0], 514).getAsString());
        // Compares the answer's JSON text, so the check passes whether the server holds a string
        // or an array containing Warranty. The value is also the failure message.
        assertTrue(value(rec[0], 515).toString(), value(rec[0], 515).toString().contains("Warranty"));
    }

    /** A plus sign typed before the minus of a negative number makes it positive, and so it is saved. */
    @Test
    public void F14_plusBeforeMinusMakesNumberPositive() {
        openForm(11007L);
        EditText hours = editText(field("Hours"));
        hours.setText("-2.5");
        hours.setSelection(0);
        // Inserting at index 0 first gives the raw text "+-2.5"; the field's own text handling
        // must turn that into "2.5".
        hours.getText().insert(0, "+");
        assertEquals("2.5", hours.getText().toString());
        clickSave();
        waitFor(() -> {
            JsonElement h = value(serverRecord(11007L), 516);
            // Exact equality is sound here because 2.5 has an exact binary double form.
            return h != null && h.getAsDouble() == 2.5;
        });
    }

    /** A percentage left holding only a decimal point keeps the form open, text as typed; one typed and edited again shows the number typed, not a rounding artefact. */
    @Test
    public void F14_percentageLeftAsTyped() {
        openForm(11007L);
        EditText complete = editText(field("Complete"));
        complete.setText(".");
        // Calls the focus listener directly to act out leaving the field. The text "." is not a
        // number, so it is left as typed.
        complete.getOnFocusChangeListener().onFocusChange(complete, false);
        assertEquals(".", complete.getText().toString());
        complete.setText("29");
        complete.getOnFocusChangeListener().onFocusChange(complete, false);
        // Leaving the field with 29 formats it as "29%".
        assertEquals("29%", complete.getText().toString());
        complete.getOnFocusChangeListener().onFocusChange(complete, true);
        // On regaining focus the plain number is shown. A bare double round trip gives 0.29 × 100
        // = 28.999999999999996, so this pins the shown text to "29.0".
        assertEquals("29.0", complete.getText().toString());
    }

    @Test
    public void F15_scanBarcodeIntoField() throws Exception {
        // The camera source returns this QR picture when the scan runs. The finally block clears
        // it so the static picture cannot carry into other tests.
        CameraSource.setPicture(qrCode("WO-4471"));
        try {
            // Granted up front so the scan starts without going through a permission request.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
            openForm(11002L);
            BaseFieldLayout<?> title = field("Title");
            View scan = title.findViewById(R.id.barcode_button_icon);
            // Visibility is checked on the button container, while the click goes to the icon
            // inside it.
            assertEquals(View.VISIBLE, title.findViewById(R.id.barcode_button).getVisibility());
            scan.performClick();
            waitFor(() -> "WO-4471".equals(editText(title).getText().toString()));
        } finally {
            CameraSource.setPicture(null);
        }
    }

    @Test
    public void F16_fieldValueShownAsBarcodeAndShared() {
        // Makes the chooser resolvable so the share step can start it.
        systemResolves(new Intent(Intent.ACTION_CHOOSER));
        openForm(11001L);
        XVBarcodeView barcode = find(field("Record ID"), XVBarcodeView.class);
        assertNotNull(barcode);
        // The long press opens a popup menu, which the shadow then returns as the latest one.
        barcode.performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(menu);
        // Invokes the menu's listener directly with the share item, instead of tapping through the
        // popup.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(XVBarcodeView.SHARE_MENU_ID));
        Intent chooser = waitForStarted(Intent.ACTION_CHOOSER);
        // The chooser wraps the actual send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri png = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(png);
        assertTrue(png.toString(), png.toString().endsWith(XVBarcodeView.BARCODE_FILE_NAME));
    }

    @Test
    public void F17_captureSignature() throws Exception {
        openForm(11003L);
        BaseFieldLayout<?> photo = field("Photo");
        photo.findViewById(R.id.form_field_image_signature_icon).performClick();
        // The dialog lives in the form fragment's child fragment manager under this tag, which is
        // why that manager is polled.
        waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag("SignatureCaptureDialog") != null);
        SignatureCaptureDialog dialog = (SignatureCaptureDialog) fragment.getChildFragmentManager().findFragmentByTag("SignatureCaptureDialog");
        View root = dialog.getDialog().getWindow().getDecorView();
        SignaturePad pad = root.findViewById(R.id.signature_pad);
        View save = root.findViewById(R.id.save_signature_button);
        // an empty pad: nothing to save or clear yet
        assertFalse(save.isEnabled());
        assertFalse(root.findViewById(R.id.clear_signature_button).isEnabled());
        // One stroke: every event shares the down time t, with event times 20 ms apart, pad
        // coordinates in pixels and meta state 0.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 40, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 80, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 90, 25, 0));
        assertTrue(save.isEnabled());
        save.performClick();
        // The answer becomes a File once the signature is saved. A non-null decodeFile result
        // shows that the file holds a readable image.
        waitFor(() -> photo.getAnswer() instanceof File);
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(((File) photo.getAnswer()).getPath());
        assertNotNull(saved);
    }

    /** Takes the form screen as it stands after its start or after the system recreated it (e.g. on rotation). */
    private void formShown(ActivityController<FormActivity> screen) {
        // Rebinds the activity and the fragment in the content container. After a recreate,
        // references to the old ones point at destroyed instances.
        activity = screen.get();
        fragment = (FormFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_content_container);
        // Waits until the fields are rendered, because field lookups need the rendered views.
        waitFor(() -> adapter() != null && adapter().getFormDataSource() != null && adapter().areFieldsRendered());
    }

    @Test
    public void F17_signatureSavedAfterTheScreenIsRecreated() {
        // Logs in here because the activity is built directly instead of through openForm.
        login();
        ActivityController<FormActivity> screen = Robolectric.buildActivity(FormActivity.class, workOrderForm(11003L)).setup();
        formShown(screen);
        field("Photo").findViewById(R.id.form_field_image_signature_icon).performClick();
        waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag("SignatureCaptureDialog") != null);
        // Destroys and rebuilds the activity. Finding the dialog again in the new fragment's child
        // manager shows that it was restored.
        screen.recreate();
        formShown(screen);
        View root = ((SignatureCaptureDialog) fragment.getChildFragmentManager().findFragmentByTag("SignatureCaptureDialog")).getDialog().getWindow().getDecorView();
        SignaturePad pad = root.findViewById(R.id.signature_pad);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 40, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 80, 20, 0));
        root.findViewById(R.id.save_signature_button).performClick();
        waitFor(() -> field("Photo").getAnswer() instanceof File);
    }

    @Test
    public void F18_imageSourceSheetAnswersAfterTheScreenIsRecreated() {
        login();
        ActivityController<FormActivity> screen = Robolectric.buildActivity(FormActivity.class, workOrderForm(11003L)).setup();
        formShown(screen);
        // A tap on the image opens the bottom sheet that offers the image sources.
        find(field("Photo"), XVImageView.class).getImageView().performClick();
        waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag("image_field_bottom_sheet_dialog_fragment") != null);
        screen.recreate();
        formShown(screen);
        // After the recreate, the restored sheet's signature option must still reach the new
        // fragment and open the signature dialog.
        fragment.getChildFragmentManager().findFragmentByTag("image_field_bottom_sheet_dialog_fragment").getView()
                .findViewById(R.id.image_field_bottom_sheet_dialog_fragment_signature).performClick();
        waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag("SignatureCaptureDialog") != null);
    }

    @Test
    public void F18_takePhoto() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Reports external storage as mounted for the capture path.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        systemResolves(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        openForm(11004L);
        BaseFieldLayout<?> photo = field("Photo");
        photo.findViewById(R.id.form_field_image_take_picture_icon).performClick();
        Intent capture = waitForStarted(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture intent must name the EXTRA_OUTPUT uri where the camera is to write.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        // the camera writes its picture where the app asked
        try (java.io.OutputStream out = app.getContentResolver().openOutputStream(output)) {
            // Plays the camera: a 64×48 blue bitmap, compressed as JPEG at quality 90, is written
            // through the content resolver into the given uri.
            Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.BLUE);
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with no data: with EXTRA_OUTPUT the picture is found at the uri, not in the
        // result.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        // A non-zero length shows that the written picture was copied, not just that an empty file
        // was made.
        waitFor(() -> photo.getAnswer() instanceof File && ((File) photo.getAnswer()).length() > 0);
    }

    @Test
    public void F19_attachDocument() throws Exception {
        openForm(11005L);
        BaseFieldLayout<?> report = field("Report");
        report.findViewById(R.id.sdcard_btn_icon).performClick();
        Intent chooser = waitForStarted(Intent.ACTION_CHOOSER);
        File picked = new File(app.getFilesDir(), "checklist.txt");
        Files.write(picked.toPath(), "Valve checked\n".getBytes(StandardCharsets.UTF_8));
        // The authority is the package name plus ".fileprovider". FileProvider throws
        // IllegalArgumentException if no such provider covers the file's directory.
        Uri content = androidx.core.content.FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", picked);
        // The picked document's uri comes back in the result's data.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(content));
        waitFor(() -> report.getAnswer() instanceof File);
        // The attached copy must match, byte for byte in UTF-8, what was written into the picked
        // file.
        assertEquals("Valve checked\n", new String(Files.readAllBytes(((File) report.getAnswer()).toPath()), StandardCharsets.UTF_8));

        // Edit: the editor saves the file in place and the user comes back; the edited file is taken
        report.findViewById(R.id.form_field_input).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(FileBasedFieldLayout.EDIT_MENU_ID));
        Intent edit = waitForStarted(Intent.ACTION_CHOOSER);
        // Kept before the edit so the identity check below can tell when the answer is replaced.
        File attached = (File) report.getAnswer();
        Files.write(attached.toPath(), "Valve replaced\n".getBytes(StandardCharsets.UTF_8));
        // Pushes the modification time a minute ahead, so the file reads as newer than any time
        // taken when the editor started, even within the same clock tick.
        attached.setLastModified(System.currentTimeMillis() + 60_000);
        // The editor returns RESULT_CANCELED with no data, so the edit can only be taken from the
        // file itself.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_CANCELED, null);
        // Reference comparison: the answer must become a new File object, not remain the attached
        // one.
        waitFor(() -> report.getAnswer() != attached);
        assertEquals("Valve replaced\n", new String(Files.readAllBytes(((File) report.getAnswer()).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void F19_recordAudioIntoDocument() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        openForm(11008L);
        BaseFieldLayout<?> report = field("Report");
        report.findViewById(R.id.start_record_btn_icon).performClick();
        // Waits for the fragment's view as well, since it is created after the fragment is added.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("XviaAudioRecorderView") != null
                && activity.getSupportFragmentManager().findFragmentByTag("XviaAudioRecorderView").getView() != null);
        View recorder = activity.getSupportFragmentManager().findFragmentByTag("XviaAudioRecorderView").getView();
        recorder.findViewById(R.id.start_record_btn).performClick();
        waitFor(() -> recorder.findViewById(R.id.stop_record_btn).getVisibility() == View.VISIBLE);
        // Moves the system clock two seconds forward so the recording spans some time before it is
        // stopped.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        waitFor(() -> true);
        recorder.findViewById(R.id.stop_record_btn).performClick();
        waitFor(() -> recorder.findViewById(R.id.doneBtn).getVisibility() == View.VISIBLE);
        recorder.findViewById(R.id.doneBtn).performClick();
        // A non-empty file shows that the recording reached the field.
        waitFor(() -> report.getAnswer() instanceof File && ((File) report.getAnswer()).length() > 0);
    }

    @Test
    public void F19_documentTheServerCannotSendShowsAnError() throws Exception {
        // the server has lost work order 11001's inspection.txt and answers its download with 404
        reseed(seed -> seed.getAsJsonArray("files").remove(1));
        openForm(11001L);
        TextView report = field("Report").findViewById(R.id.form_field_input);
        // The failure shows up as text inside the field's input view.
        waitFor(() -> "Unable to retrieve the file for Report.".contentEquals(report.getText()));
    }

    @Test
    public void F21_printRecord() {
        openForm(11006L);
        // Chooses the options menu item with id 500 on the form screen.
        shadowOf(activity).clickMenuItem(500);
        // Null action: the first started intent is taken, whatever it is.
        Intent print = waitForStarted(null);
        assertEquals(FormPrintActivity.class.getName(), print.getComponent().getClassName());
        // Defaults to 0, so a missing recordId extra fails the check.
        assertEquals(11006L, print.getLongExtra("recordId", 0));
        FormPrintActivity printActivity = Robolectric.buildActivity(FormPrintActivity.class, print).setup().get();
        WebView page = printActivity.findViewById(R.id.print_webview);
        String url = shadowOf(page).getLastLoadedUrl();
        // The web front route ends with the view's app, table and view ids (the same ones
        // searchableWorkOrderForm passes), then record 11006 and form 601.
        assertTrue(url, url.endsWith("#/apps/10/tables/101/views/701/records/view/11006/form/601"));
        // the web front's record page has loaded what the print screen waits for: its progress closes
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        printActivity.findViewById(R.id.print_button).performClick();
        // The shadow print manager records the job, named after the page url.
        assertEquals(1, ShadowPrintManager.jobs().size());
        assertEquals(url, ShadowPrintManager.jobs().get(0).name);
        // what is printed is the record's page, not the sign-up form
        String printed = ReflectionHelpers.getField(Shadow.extract(page), "pageHtml");
        assertTrue(printed, printed.contains("Title: Clean vents #6") && printed.contains("Notes: Notes for job 6"));
        assertFalse(printed, printed.contains("Start my free trial"));
    }

    /** The print page's token request is answered with the new token, without its client version keys. */
    @Test
    public void F21_printPageTokenRequestAnswered() throws Exception {
        openForm(11006L);
        shadowOf(activity).clickMenuItem(500);
        FormPrintActivity printActivity = Robolectric.buildActivity(FormPrintActivity.class, waitForStarted(null)).setup().get();
        WebView page = printActivity.findViewById(R.id.print_webview);
        // The token path on the local test server's port, as the print page would request it.
        Uri tokenUrl = Uri.parse("http://localhost:" + server.port() + "/oauth/token");
        // A sub-frame POST with no headers and no gesture, built the way the page's own token
        // request would arrive.
        WebResourceRequest request = new WebResourceRequest() {
            @Override public Uri getUrl() { return tokenUrl; }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "POST"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        // A non-null response means the WebView client answers the request itself instead of
        // letting it go to the network.
        WebResourceResponse answer = shadowOf(page).getWebViewClient().shouldInterceptRequest(page, request);
        assertNotNull(answer);
        // The response stream is read once, in full, and parsed as a JSON object.
        JsonObject token = com.google.gson.JsonParser.parseString(new String(answer.getData().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertTrue(token.toString(), token.has("accessToken"));
        assertFalse(token.toString(), token.has("maxClientVersionBuild"));
    }

    @Test
    public void F22_shareRecordByEmail() {
        // Granted so the share dialog can use contacts without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        openForm(11001L);
        shadowOf(activity).clickMenuItem(400);
        waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag(ShareDialogFragment.TAG) != null);
        Fragment share = fragment.getChildFragmentManager().findFragmentByTag(ShareDialogFragment.TAG);
        View root = share.getView();
        WebView preview = root.findViewById(R.id.share_preview);
        // The preview is filled with loadData, which the shadow records for reading here.
        waitFor(() -> shadowOf(preview).getLastLoadData() != null);
        ShadowWebView.LoadData page = shadowOf(preview).getLastLoadData();
        assertTrue(page.data, page.data.contains("Replace filter #1"));
        // the page loaded: the spinner goes
        waitFor(() -> root.findViewById(R.id.preview_loading).getVisibility() == View.GONE);
        ((EditText) root.findViewById(R.id.to_email)).setText("ops@customer.test");
        ((EditText) root.findViewById(R.id.subject)).setText("Work order 1");
        root.findViewById(R.id.send_button).performClick();
        // The test server collects each posted share.
        waitFor(() -> !server.sentShares().isEmpty());
        JsonObject sent = server.sentShares().get(0);
        assertEquals("ops@customer.test", sent.getAsJsonArray("emailTo").get(0).getAsString());
        assertEquals("record 11001", sent.get("shared").getAsString());
    }

    @Test
    public void F24_searchFromForm() {
        Intent intent = searchableWorkOrderForm();
        openForm(intent);
        EditText search = activity.findViewById(R.id.inputSearch);
        assertNotNull(search);
        search.setText("Service boiler #20");
        // An Enter key down event in the search box runs the search.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Intent[] open = new Intent[1];
        // A search with a single hit opens that record directly, carrying recordId. Intents
        // without it are skipped.
        waitFor(() -> (open[0] = nextStarted(null)) != null && open[0].hasExtra("recordId"));
        assertEquals(11020L, open[0].getLongExtra("recordId", 0));

        // more hits open the view with the search: its grid lists those records only
        search.setText("Fix leak");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // More than one hit opens the view with the search text in its SEARCH_QUERY extra instead.
        waitFor(() -> (open[0] = nextStarted(null)) != null && open[0].hasExtra("SEARCH_QUERY"));
        GridViewActivity grid = Robolectric.buildActivity(GridViewActivity.class, open[0]).setup().get();
        waitFor(() -> grid.getRecordDataSource() != null);
        // The grid built from that intent must list exactly the three matching records.
        assertEquals(3, grid.getRecordDataSource().getRecords().size());
    }

    /** Work order 11001's form, opened from the "All Work Orders" view's search, so it shows that search box. */
    private Intent searchableWorkOrderForm() {
        Intent intent = workOrderForm(11001L);
        // These extras give the form a search box for the "All Work Orders" view.
        intent.putExtra("SEARCH_APPID", 10L);
        intent.putExtra("SEARCH_TABLEID", 101L);
        intent.putExtra("SEARCH_VIEWID", 701L);
        intent.putExtra("SEARCH_FORMID", 601L);
        intent.putExtra("SEARCH_VIEW_TITLE", "All Work Orders");
        return intent;
    }

    @Test
    public void F24_searchFromFormAfterItResumesOffline() {
        Intent intent = searchableWorkOrderForm();
        login();
        // Downloads the data before the form is built, so the screen can keep working once the
        // network is off.
        download();
        ActivityController<FormActivity> form = Robolectric.buildActivity(FormActivity.class, intent).setup();
        formShown(form);
        // a save with no connection leaves the form offline, so its search box is kept on resume
        com.mivenia.android.run.Device.network(app, false);
        editText(field("Title")).setText("Check boiler pressure");
        clickSave();
        // Waits until the fragment reports it is offline after the failed save.
        waitFor(fragment::getIsOffline);
        com.mivenia.android.run.Device.network(app, true);
        // Pause and resume run the resume path that decides whether the search box is kept.
        form.pause().resume();
        EditText search = activity.findViewById(R.id.inputSearch);
        search.setText("Service boiler #20");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Intent[] open = new Intent[1];
        waitFor(() -> (open[0] = nextStarted(null)) != null && open[0].hasExtra("recordId"));
        assertEquals(11020L, open[0].getLongExtra("recordId", 0));
    }
}
