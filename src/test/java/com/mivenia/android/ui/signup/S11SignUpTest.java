package com.mivenia.android.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.ui.MainActivity;
import com.mivenia.android.ui.dispatch.DispatchActivity;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.ui.faststart.FastStartActivity;
import com.mivenia.android.ui.signup.launchpad.LaunchpadActivity;
import com.mivenia.android.ui.welcome.IntroSliderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** S11: intro slides, the trial sign-up page, the launchpad signed in as the new user, then fast start. */
public class S11SignUpTest extends AppTestBase {

    @Test
    public void S11_slidesSignUpPageAndLaunchpad() throws Exception {
        IntroSliderActivity intro = Robolectric.buildActivity(IntroSliderActivity.class).setup().get();
        for (int i = 0; i < 3; i++) {
            intro.findViewById(R.id.next_button).performClick();
        }
        Intent signUpIntent = shadowOf(intro).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUpIntent.getComponent().getClassName());

        // The sign-up page is the server's; the user fills in its form and submits it (the
        // WebView stand-in has no DOM, so the test hands the form's values to the page's submit).
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, signUpIntent).setup().get();
        WebView page = signUp.findViewById(R.id.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://localhost:" + server.port()) && url.endsWith("#/trial?client_id=xvia-androidapp"));
        page.evaluateJavascript("signUp({firstName: 'Robin', lastName: 'Reyes', company: 'Reyes Field Works',"
                + " email: 'robin@reyesfield.test', password: 'Robin#2026'})", null);

        // Submitting shows the loading screen, the created trial logs the new user in and opens
        // the launchpad (the shadow hands the started screens back latest first).
        Intent launchpad = shadowOf(signUp).getNextStartedActivity();
        assertEquals(LaunchpadActivity.class.getName(), launchpad.getComponent().getClassName());
        assertTrue(launchpad.getBooleanExtra(LaunchpadActivity.TRIAL_FLOW, false));
        Intent loading = shadowOf(signUp).getNextStartedActivity();
        assertEquals(FastStartActivity.class.getName(), loading.getComponent().getClassName());
        assertTrue(loading.getBooleanExtra(SignUpActivity.SHOW_TRIAL_LOADING, false));
        assertTrue(signUp.isFinishing());
        waitFor(() -> SessionCoordinatorManager.instance.isLoggedIn()
                && "robin@reyesfield.test".equals(SessionCoordinatorManager.instance.getAccountCoordinator().getUserEmail()));

        // Build from scratch on the launchpad lands in fast start's form, in the trial flow.
        LaunchpadActivity pad = Robolectric.buildActivity(LaunchpadActivity.class, launchpad).setup().get();
        pad.findViewById(R.id.build_from_scratch_frame).performClick();
        Intent fastStartIntent = shadowOf(pad).getNextStartedActivity();
        assertEquals(FastStartActivity.class.getName(), fastStartIntent.getComponent().getClassName());
        FastStartActivity fastStart = Robolectric.buildActivity(FastStartActivity.class, fastStartIntent).setup().get();
        NavHostFragment nav = (NavHostFragment) fastStart.getSupportFragmentManager().findFragmentById(R.id.fast_start_fragment);
        waitFor(() -> nav.getNavController().getCurrentDestination().getId() == R.id.fastStartFormFragment
                && nav.getChildFragmentManager().getPrimaryNavigationFragment() != null
                && nav.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        TextView header = nav.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.header);
        waitFor(() -> "Create your first form".equals(header.getText().toString()));

        // Closing the launchpad instead goes through the launcher to the new account's main
        // screen, which has no apps yet: its empty state shows and lays out.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        LaunchpadActivity closed = Robolectric.buildActivity(LaunchpadActivity.class, launchpad).setup().get();
        closed.findViewById(R.id.close_button).performClick();
        DispatchActivity dispatch = Robolectric.buildActivity(DispatchActivity.class, shadowOf(closed).getNextStartedActivity()).setup().get();
        Intent[] main = new Intent[1];
        waitFor(() -> (main[0] = shadowOf(dispatch).getNextStartedActivity()) != null);
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
        TextView empty = mainActivity.findViewById(R.id.no_access_text_view);
        waitFor(() -> empty.isShown() && "No apps available".equals(empty.getText().toString()));
        layOut(mainActivity.getWindow().getDecorView(), 1080, 1920);
    }
}
