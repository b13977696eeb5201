package com.mivenia.android.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.ui.signup.launchpad.LaunchpadActivity;
import com.mivenia.android.ui.welcome.IntroSliderActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** S11: intro slides, the trial sign-up page, then the launchpad signed in as the new user. */
public class S11SignUpTest extends AppTestBase {

    /** The token answer the sign-up page hands over for the trial's user (here the seed's trial owner). */
    private String trialUserToken() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/oauth/token").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("username=owner%40trialco.test&password=Trial%232026&grant_type=password&client_id=xvia-androidapp"
                    .getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void S11_slidesSignUpPageAndLaunchpad() throws Exception {
        // A device starts the manifest's providers with the app (Picasso's gives Picasso.get() its
        // context); Robolectric starts a provider only when asked.
        Robolectric.setupContentProvider(PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
        IntroSliderActivity intro = Robolectric.buildActivity(IntroSliderActivity.class).setup().get();
        for (int i = 0; i < 3; i++) {
            intro.findViewById(R.id.next_button).performClick();
        }
        Intent signUpIntent = shadowOf(intro).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUpIntent.getComponent().getClassName());

        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, signUpIntent).setup().get();
        WebView page = signUp.findViewById(R.id.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://localhost:" + server.port()) && url.endsWith("#/trial?client_id=xvia-androidapp"));

        // The page, once the trial is created, posts its success message with the new user's token.
        shadowOf(page).getWebViewClient().onPageStarted(page, url, null);
        page.evaluateJavascript("window.webkit.messageHandlers.trialCreateSuccess.postMessage('"
                + trialUserToken().replace("'", "\\'") + "')", null);
        Intent launchpad = shadowOf(signUp).getNextStartedActivity();
        assertEquals(LaunchpadActivity.class.getName(), launchpad.getComponent().getClassName());
        assertTrue(launchpad.getBooleanExtra("trial_flow", false));
        waitFor(() -> SessionCoordinatorManager.instance.isLoggedIn());
        Robolectric.buildActivity(LaunchpadActivity.class, launchpad).setup();
    }
}
