/*
 * Explains a version mismatch and offers a store link and a logout. onCreate copies the current
 * app version, API version and min/max client versions from the auth coordinator, clears the
 * session coordinator, then builds the UI from the copied fields. The store button opens the store
 * listing; if no app can handle it, onNoActivityForIntent retries with a web page. Logout signs
 * the user out, clears caches and restarts DispatchActivity in a fresh task.
 */
package com.mivenia.android.ui.maintenance;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.util.XVVersion;
import com.mivenia.android.lib_base_ui.BaseUIApplication;
import com.mivenia.android.lib_base_ui.activity.BackPressedHandlerActivity;
import com.mivenia.android.lib_base_ui.ext.ActivityExtKt;
import com.mivenia.android.ui.dispatch.DispatchActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class VersionMismatchActivity extends BackPressedHandlerActivity implements BaseUIApplication.OnNoActivityForIntentListener {

    @BindView(R.id.current_version_info)
    TextView currentVerTextView;

    @BindView(R.id.more_version_info)
    TextView moreInfoText;

    /**
     * The tag is the class's fully qualified name and labels the error-level log of the formatted
     * version text.
     */
    protected String TAG = VersionMismatchActivity.class.getName();

    protected String apiVersion;
    protected XVVersion maxAppVersion;
    protected XVVersion minAppVersion;
    protected XVVersion currentAppVersion;

    /**
     * Alias for this, used inside the logout callback to build and start the intent.
     */
    protected VersionMismatchActivity self = this;

    @OnClick({R.id.playstore_button})
    public void clickPlayStore() {
        Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mivenia.android"));
        // Passing this as the listener sends the case where no activity handles the intent to
        // onNoActivityForIntent.
        BaseUIApplication.startActivitySafely(this, mIntent, this, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before setContentView, because Android throws if window features
        // are requested after content is added.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.activity_version_mimatch);
        ButterKnife.bind(this);
        // The values are copied into fields here because clear() runs next, and setupUi reads only
        // these fields.
        currentAppVersion = SessionCoordinatorManager.instance.getAuthCoordinator().getCurrentAppVersion();

        apiVersion = SessionCoordinatorManager.instance.getAuthCoordinator().getApiVersion();

        // Min and max arrive as version strings and are parsed into XVVersion; the current version
        // already comes as an XVVersion.
        minAppVersion = new XVVersion(SessionCoordinatorManager.instance.getAuthCoordinator().getMinClientVersion());
        maxAppVersion = new XVVersion(SessionCoordinatorManager.instance.getAuthCoordinator().getMaxClientVersion());
        SessionCoordinatorManager.instance.clear();

        setupUi();
    }

    protected void setupUi() {
        String infoText = getString(R.string.version_mis_match_details);
        // The details string takes four arguments in order: API version, minimum, maximum and
        // current app version. A null minimum or maximum becomes an empty string.
        String infoVerText = String.format(infoText,
                apiVersion,
                minAppVersion != null ? minAppVersion.toString() : "",
                maxAppVersion != null ? maxAppVersion.toString() : "",
                currentAppVersion.toString());
        currentVerTextView.setText(infoVerText);
        Timber.tag(TAG).e(infoVerText);

        moreInfoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the details between VISIBLE and INVISIBLE and swaps the label
                // text. Any state other than VISIBLE, including GONE, counts as hidden, and
                // INVISIBLE still keeps its layout space.
                if (currentVerTextView.getVisibility() != View.VISIBLE) {
                    currentVerTextView.setVisibility(View.VISIBLE);
                    moreInfoText.setText(getString(R.string.less_version_info));
                } else {
                    currentVerTextView.setVisibility(View.INVISIBLE);
                    moreInfoText.setText(getString(R.string.more_version_info));
                }
            }
        });
    }

    @OnClick({R.id.logout_button})
    public void clickLogOut() {
        // logoutUser receives a callback that starts DispatchActivity, a cache-clearing action
        // that is given the sync utilities, database helper and notification manager, and a
        // continuation on the default dispatcher whose result is ignored.
        SessionCoordinatorManager.instance.logoutUser(() -> {
            Intent mIntent = new Intent(self, DispatchActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the existing task, so DispatchActivity
            // starts a fresh stack and back cannot return to this screen.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            self.startActivity(mIntent);
        }, (recordSyncUtils, databaseHelper, notificationManager) -> {
            ActivityExtKt.logoutUserAction(this).deleteCacheAsync(recordSyncUtils, databaseHelper, notificationManager);
        }, new Continuation<Unit>() {
            @NotNull
            @Override
            public CoroutineContext getContext() {
                return Dispatchers.getDefault();
            }

            @Override
            public void resumeWith(@NotNull Object result) {
            }
        });
    }

    @Override
    public void onCustomBackPressed() {
    }

    @Override
    public void onNoActivityForIntent(String message) {
        // Fallback for when no app handles the store intent: opens the same listing as a web page
        // and ignores the message.
        BaseUIApplication.startActivitySafely(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mivenia.android")));
    }
}
