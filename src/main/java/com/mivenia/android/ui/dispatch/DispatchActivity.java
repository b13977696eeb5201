/*
 * Entry-point activity that routes the user to login, the main screen, shortcut configuration, or
 * a lock, version-mismatch or maintenance screen. The base class decides which hook to call; the
 * hooks here only start the target activity. The main-screen path first checks the lock screen and
 * then hands off, forwarding extras only for the trial flow.
 */
package com.mivenia.android.ui.dispatch;

import android.content.Intent;
import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mivenia.android.lib_base_data.listener.Listener;
import com.mivenia.android.lib_base_ui.activity.AbstractDispatchActivity;
import com.mivenia.android.ui.MainActivity;
import com.mivenia.android.ui.login.LockScreenActivity;
import com.mivenia.android.ui.login.view.LoginActivity;
import com.mivenia.android.utils.ExceptionNavUtilsKt;
import com.mivenia.android.utils.ext.ActivityExtKt;

@StabilityInferred(parameters = 0)
public final class DispatchActivity extends AbstractDispatchActivity {
    public static final int $stable = 0;

    @Override
    protected void startLoginActivity() {
        Intent loginIntent = new Intent(this, LoginActivity.class);
        // LOGIN_REQUEST is the value the result handler must match to recognize the login
        // result.
        startActivityForResult(loginIntent, LOGIN_REQUEST);
    }

    @Override
    protected void startMainActivity() {
        // When lockScreenIfNeeded returns true the method stops here, so MainActivity is not
        // started and this activity is not finished.
        if (lockScreenIfNeeded(getSessionManagerListener(), true, LockScreenActivity.class)) {
            return;
        }
        Intent mainActivityIntent = new Intent(this, MainActivity.class);
        // Extras are only forwarded for the trial flow.
        Bundle extras = getIntent().getExtras();
        // getBoolean yields false when the key is missing, so an intent without the flag forwards
        // no extras.
        if (extras != null && extras.getBoolean("trial_flow")) {
            mainActivityIntent.putExtras(extras);
        }
        startActivity(mainActivityIntent);
        // Finishing removes this activity, so back navigation from MainActivity does not return
        // here.
        finish();
    }

    private final Listener getSessionManagerListener() {
        // A new anonymous Listener is created on each call; its single override starts the lock
        // screen using this activity as context.
        return new Listener() {
            @Override
            public void showLockscreenActivity() {
                ActivityExtKt.startLockscreenActivity(DispatchActivity.this);
            }
        };
    }

    @Override
    protected void startConfigureShortCut() {
        Intent mainActivityIntent = new Intent(this, MainActivity.class);
        mainActivityIntent.putExtra("IS_CONFIGURE_SHORT_CUT_LINK", true);
        // The result of this launch comes back with request code 1001, so any result handler must
        // check that same value to recognise it.
        startActivityForResult(mainActivityIntent, 1001);
    }

    @Override
    protected void onAppEnteredForeground() {
    }

    @Override
    protected void launchLockScreenActivity() {
        // Uses the same helper as the session listener, so both lock-screen paths behave the same.
        ActivityExtKt.startLockscreenActivity(this);
    }

    @Override
    protected void launchVersionMismatchActivity() {
        // Navigation for these error and login cases lives in shared helper functions, keeping
        // this activity limited to choosing which one to call.
        ExceptionNavUtilsKt._startVersionMismatchActivity(this);
    }

    @Override
    protected void launchMaintenanceActivity() {
        ExceptionNavUtilsKt._startMaintenanceActivity(this);
    }

    @Override
    protected void launchLoginActivityForResult() {
        ExceptionNavUtilsKt._startLoginActivityForResult(this);
    }

    @Override
    protected void launchLoginActivityNewTask() {
        ExceptionNavUtilsKt._startLoginActivityNewTask(this);
    }
}
