package com.mivenia.android.ui.dispatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.ui.login.view.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** S1: the launcher routes to login while nobody is logged in. */
public class S1StartTest extends AppTestBase {

    @Test
    public void S1_launcherWithNobodyLoggedInOpensLogin() {
        DispatchActivity activity = Robolectric.buildActivity(DispatchActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
