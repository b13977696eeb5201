package com.mivenia.android.ui.sea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mivenia.android.AppTestBase;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.ui.MainActivity;
import com.mivenia.android.ui.dispatch.DispatchActivity;
import com.mivenia.android.ui.login.LoginSwitchActivity;
import com.mivenia.android.ui.login.SwitchAccountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** S10: pick another of the user's accounts; without a saved session it asks for the password; an expired one is refused. */
public class S10SwitchAccountTest extends AppTestBase {

    private static Intent next(android.app.Activity a) {
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        return i[0];
    }

    @Test
    public void S10_switchToTheOtherAccountAfterSigningIn() {
        MainActivity host = startMain();
        // The drawer's account header opens the list of the user's accounts.
        Fragment drawer = host.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        drawer.getView().findViewById(R.id.switchAccountHeader).performClick();
        drawer.getChildFragmentManager().executePendingTransactions();
        AccountsDialog dialog = (AccountsDialog) drawer.getChildFragmentManager().findFragmentByTag(AccountsDialog.TAG);
        RecyclerView list = dialog.getDialog().findViewById(R.id.accounts_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        View trialCo = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(row, i);
            // The current account's row is disabled; the other account is the one to pick.
            if (row.itemView.findViewById(R.id.account_item_container).isEnabled()) {
                trialCo = row.itemView.findViewById(R.id.account_item_container);
            }
        }
        trialCo.performClick();
        ShadowLooper.idleMainLooper();

        Intent switching = next(host);
        assertEquals(SwitchAccountActivity.class.getName(), switching.getComponent().getClassName());
        assertEquals(1002L, switching.getLongExtra("accountId", 0));
        SwitchAccountActivity switcher = Robolectric.buildActivity(SwitchAccountActivity.class, switching).setup().get();

        // No saved session for that account: sign in to it.
        Intent signIn = next(switcher);
        assertEquals(LoginSwitchActivity.class.getName(), signIn.getComponent().getClassName());
        LoginSwitchActivity login = Robolectric.buildActivity(LoginSwitchActivity.class, signIn).setup().get();
        ((EditText) login.findViewById(R.id.login_password)).setText("Super#2026");
        while (shadowOf(login).getNextStartedActivity() != null) {
            // the started-activity record is the app's; drop what the screens before started
        }
        login.findViewById(R.id.login_button).performClick();

        // Signed in to Trial Co, whose trial has expired: the launcher's checks refuse it, as after any sign-in.
        Intent dispatch = next(login);
        assertEquals(DispatchActivity.class.getName(), dispatch.getComponent().getClassName());
        assertEquals(1002L, SessionCoordinatorManager.instance.getAccountCoordinator().getAccountId());
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        DispatchActivity launcher = Robolectric.buildActivity(DispatchActivity.class, dispatch).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        assertEquals("Your Trial has expired.", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
        for (Intent started; (started = shadowOf(launcher).getNextStartedActivity()) != null; ) {
            assertNotEquals(MainActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
    }
}
