package com.mivenia.android.ui.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.mivenia.android.ui.forms.FormTestBase.formAdapter;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.nfc.NfcAdapter;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.ui.MainActivity;
import com.mivenia.android.ui.forms.FormActivity;
import com.mivenia.android.lib_forms_ui.forms.FormFragment;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import androidx.appcompat.app.AlertDialog;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_ui.activity.AbstractCrudActivity;
import com.mivenia.android.ui.login.view.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** S5 credentials from a link and PIN auto-login; S14 a link into the app opens the screen it names. */
public class DeepLinkJobsTest extends AppTestBase {

    @Test
    public void S14_linkToANewRecordOpensTheForm() {
        login();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mivenia:///apps/10/tables/101/records/new/form/601"))
                .setClass(app, DeepLinkActivity.class);
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        // the launcher's user fetch may answer twice (cached, then fetched), each time starting the main screen
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent().getClassName().equals(MainActivity.class.getName()));
        assertEquals(FormActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10L, next.getLongExtra("appId", 0));
        assertEquals(101L, next.getLongExtra("tableId", 0));
        assertEquals(601L, next.getLongExtra("formId", 0));
        assertTrue(next.getBooleanExtra("FROM_DEEP_LINK", false));

        // a universal link (the web app's address) and a tag's link open the view once it is loaded
        for (Intent viewLink : new Intent[] {
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://go.acme.example/#/apps/10/tables/101/views/701")),
                new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED, Uri.parse("mivenia:///apps/10/tables/101/views/701"))}) {
            DeepLinkActivity opened = Robolectric.buildActivity(DeepLinkActivity.class, viewLink.setClass(app, DeepLinkActivity.class)).setup().get();
            Intent[] view = new Intent[1];
            waitFor(() -> (view[0] = shadowOf(opened).getNextStartedActivity()) != null && view[0].hasExtra("viewId"));
            assertEquals(701L, view[0].getLongExtra("viewId", 0));
            assertEquals(101L, view[0].getLongExtra("tableId", 0));
        }
    }

    @Test
    public void S14_linkToANewRecordWithFlowWordsForNumbersOpensTheForm() {
        login();
        // no form is open (one an earlier test left open would take the link instead)
        ReflectionHelpers.setStaticField(AbstractCrudActivity.class, "isFormActive", false);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mivenia:///apps/10/tables/101/records/new/form/601?flowId=next&flowStepId=2"))
                .setClass(app, DeepLinkActivity.class);
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        // the link opens the form as one without flow parameters would (past the launcher's main screens)
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next.getComponent() == null || !FormActivity.class.getName().equals(next.getComponent().getClassName()));
        assertEquals(601L, next.getLongExtra("formId", 0));
    }

    @Test
    public void S14_linkWhileAFormIsOpenIsHandedToThatFormOnce() {
        login();
        ActivityController<FormActivity> form = Robolectric.buildActivity(FormActivity.class, workOrderForm(11001L)).setup();
        FormFragment fragment = (FormFragment) form.get().getSupportFragmentManager().findFragmentById(R.id.activity_content_container);
        waitFor(() -> formAdapter(fragment) != null && formAdapter(fragment).areFieldsRendered());
        // the user leaves the form and comes back twice, then opens a link: the link screen is in front
        form.pause().resume().pause().resume().pause();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mivenia:///apps/10/tables/101/records/new/form/601"))
                .setClass(app, DeepLinkActivity.class);
        Robolectric.buildActivity(DeepLinkActivity.class, link).setup();
        ShadowLooper.idleMainLooper();
        // the form opens the linked one, once
        int opened = 0;
        for (Intent next; (next = shadowOf(form.get()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && FormActivity.class.getName().equals(next.getComponent().getClassName())) {
                assertEquals(601L, next.getLongExtra("formId", 0));
                opened++;
            }
        }
        assertEquals(1, opened);
    }

    @Test
    public void S14_viewLinkWhileANewFormIsOpenOpensTheView() {
        login();
        // a new work order, where only the form's default values are filled in
        ActivityController<FormActivity> form = Robolectric.buildActivity(FormActivity.class, workOrderForm(null)).setup();
        FormFragment fragment = (FormFragment) form.get().getSupportFragmentManager().findFragmentById(R.id.activity_content_container);
        waitFor(() -> formAdapter(fragment) != null && formAdapter(fragment).areFieldsRendered());
        form.pause();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mivenia:///apps/10/tables/101/views/709"))
                .setClass(app, DeepLinkActivity.class);
        Robolectric.buildActivity(DeepLinkActivity.class, link).setup();
        // the form closes and the linked view opens once it is loaded
        Intent[] view = new Intent[1];
        waitFor(() -> (view[0] = shadowOf(form.get()).getNextStartedActivity()) != null && view[0].hasExtra("viewId"));
        assertEquals(709L, view[0].getLongExtra("viewId", 0));
        assertTrue(form.get().isFinishing());
    }

    @Test
    public void S14_shortLinkRedirectingToAFlowFormOpensTheForm() throws IOException {
        login();
        ReflectionHelpers.setStaticField(AbstractCrudActivity.class, "isFormActive", false);
        // a link shortener answers the short link with the app's link to a flow's form (no flow is under way)
        HttpServer shortener = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        shortener.createContext("/f601", exchange -> {
            exchange.getResponseHeaders().add("Location", "mivenia:///apps/10/tables/101/records/new/form/601?flowId=5&flowStepId=2");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        shortener.start();
        try {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:" + shortener.getAddress().getPort() + "/f601"))
                    .setClass(app, DeepLinkActivity.class);
            DeepLinkActivity opened = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
            // the flow's toast is shown, then the form opens as for a plain link
            Intent[] form = new Intent[1];
            waitFor(() -> (form[0] = shadowOf(opened).getNextStartedActivity()) != null && form[0].hasExtra("formId"));
            assertEquals(601L, form[0].getLongExtra("formId", 0));
            assertEquals(String.format(app.getString(R.string.reqeust_flow_not_started), "5"),
                    ShadowToast.getTextOfLatestToast());
        } finally {
            shortener.stop(0);
        }
    }

    private static EditText findEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    private static void answerPin(String pin) {
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText(pin);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void S5_linkCredentialsEnrolAPinThatLaterLogsIn() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mivenia://super%40demo.test:linktoken@/apps/10/tables/101/views/701"))
                .setClass(app, DeepLinkActivity.class);
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        Intent loginIntent = shadowOf(deepLink).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        assertEquals("super@demo.test", loginIntent.getStringExtra("LOGIN_EMAIL"));

        // First time: choose a PIN, then sign in with the password once.
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        // a PIN under four digits is refused, and the dialog stays open for another
        answerPin("12");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        answerPin("1234");
        assertEquals("super@demo.test", ((EditText) first.findViewById(R.id.login_email)).getText().toString());
        ((EditText) first.findViewById(R.id.login_password)).setText("Super#2026");
        first.findViewById(R.id.login_button).performClick();
        waitFor(first::isFinishing);
        SessionCoordinatorManager.instance.clear();

        // Next time the same link only asks for the PIN; a wrong one does not log in.
        LoginActivity wrong = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        answerPin("9999");
        ShadowLooper.idleMainLooper();
        assertTrue(((EditText) wrong.findViewById(R.id.login_password)).getText().toString().isEmpty());
        assertEquals(app.getString(R.string.auto_login_incorrect_pin), ShadowToast.getTextOfLatestToast());

        LoginActivity second = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        // a wrong PIN keeps the dialog open for another try
        answerPin("0000");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        answerPin("1234");
        waitFor(second::isFinishing);
        assertTrue(SessionCoordinatorManager.instance.isLoggedIn());
    }
}
