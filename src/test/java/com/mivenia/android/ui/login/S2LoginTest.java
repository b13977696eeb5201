/*
 * Checks signing in against the stub server through the base class's helpers, judging each outcome
 * by the shared session in SessionCoordinatorManager.instance and by what the login screen shows.
 * A good password logs in, while a refused or empty one leaves the screen open and the session
 * logged out.
 */
package com.mivenia.android.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.ui.login.view.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** S2: logging in with e-mail and password, a wrong password, an empty field. */
public class S2LoginTest extends AppTestBase {

    @Test
    public void S2_loginWithEmailAndPasswordOpensTheAccount() {
        login();
        // The session singleton is shared by the whole app, so these checks read the state the
        // login left behind.
        assertTrue(SessionCoordinatorManager.instance.isLoggedIn());
        assertEquals(1001L, SessionCoordinatorManager.instance.getAccountCoordinator().getAccountId());
    }

    @Test
    public void S2_wrongPasswordOrEmptyFieldStaysOnLogin() {
        // Same e-mail as the good login, so only the password decides the outcome.
        LoginActivity login = typeAndLogin("super@demo.test", "wrong");
        // the server refuses the password: the screen says so and stays
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // android.R.id.message is the framework's message view inside an AlertDialog.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.bad_credentials_error_msg), message.getText().toString());
        assertFalse(login.isFinishing());
        assertFalse(SessionCoordinatorManager.instance.isLoggedIn());

        // An empty password is refused on the field itself, not by a dialog.
        LoginActivity empty = typeAndLogin("super@demo.test", "");
        EditText password = empty.findViewById(R.id.login_password);
        // String.valueOf turns a not-yet-set error (null) into "null", so the comparison simply
        // fails and keeps polling instead of throwing.
        waitFor(() -> app.getString(R.string.error_invalid_password).equals(String.valueOf(password.getError())));
        assertFalse(empty.isFinishing());
        assertFalse(SessionCoordinatorManager.instance.isLoggedIn());
    }
}
