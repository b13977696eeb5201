/*
 * Lets a user change their password and then signs them back in with the new one. onCreate binds
 * the views, injects dependencies and reads the email passed by the caller, showing an email field
 * when none came. The submit listener checks the fields and sends a reset request. It maps any
 * failure to an alert message, and on success it calls login(). login() signs in, then fetches the
 * user, then finishes with RESULT_OK. A progress overlay stays up from submit until the flow
 * either fails or finishes.
 */
package com.mivenia.android.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.appmsg.AppMsg;
import com.mivenia.android.lib_base_data.util.ConstantsKt;
import com.mivenia.android.R;
import com.mivenia.android.injection.TrackViaInjector;
import com.mivenia.android.lib_base_data.listener.AuthCallback;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.XVNetworkCallbackTreatAllErrorsTheSame;
import com.mivenia.android.lib_base_data.network.exception.InvalidPasswordException;
import com.mivenia.android.lib_base_data.network.exception.XVPermissionDeniedException;
import com.mivenia.android.lib_base_data.network.request.ResetPasswordRequest;
import com.mivenia.android.lib_base_data.persistence.model.OAuthToken;
import com.mivenia.android.lib_base_data.persistence.model.user.User;
import com.mivenia.android.lib_base_ui.widgets.ProgressHUD;

import javax.inject.Inject;

import timber.log.Timber;

public class ResetPasswordActivity extends Activity {
    /**
     * Instance field holding the fully qualified class name, used as a log tag; the nested
     * callbacks reach it through ResetPasswordActivity.this.
     */
    private String TAG = ResetPasswordActivity.class.getName();
    @BindView(R.id.old_password)
    EditText oldPassword;

    @BindView(R.id.new_password)
    EditText newPassword;

    @BindView(R.id.confirm_new_password)
    EditText confirmNewPassword;

    @BindView(R.id.email_address)
    EditText emailAddress;

    @BindView(R.id.email_divider)
    View emailDivider;

    @BindView(R.id.submit)
    Button submit;

    @Inject
    TrackViaService trackViaService;
    @Inject
    LoginViewModel viewModel;
    /**
     * Holds the overlay between showProgress and dismissProgress, and null means no overlay is
     * showing.
     */
    private ProgressHUD mProgressHUD;

    /**
     * Starts as the intent extra and may be replaced by the typed address before the request is
     * built.
     */
    String mEmail;

    /**
     * Set only after the reset succeeds, so login() signs in with the password the server has just
     * accepted.
     */
    private String mNewPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Binding must follow setContentView so the annotated views exist. Injection follows it so
        // that trackViaService and viewModel are set before any click reaches the listener.
        ButterKnife.bind(this);
        TrackViaInjector.getInstance().getAppComponent().inject(this);

        Intent intent = getIntent();
        mEmail = intent.getStringExtra("loginEmail");
        // A null or empty extra makes the email field and its divider visible. Otherwise their
        // visibility is whatever the layout sets, and the listener below checks that visibility.
        if (mEmail == null || mEmail.isEmpty()) {
            Timber.tag(TAG).e("Email extra is missing!, enabling Email textField");
            emailAddress.setVisibility(View.VISIBLE);
            emailDivider.setVisibility(View.VISIBLE);
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four checks run even after one fails, so every empty field shows its error
                // at the same time.
                boolean validInfo = true;
                if(emailAddress.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(emailAddress.getText())) {
                        emailAddress.setError(getString(R.string.error_field_required));
                        validInfo = false;
                    } else {
                        // Only the email is trimmed: a whitespace-only entry passes the empty
                        // check and is sent as an empty string. The passwords are sent exactly as
                        // typed.
                        mEmail = emailAddress.getText().toString().trim();
                    }
                }
                if (TextUtils.isEmpty(oldPassword.getText())) {
                    oldPassword.setError(getString(R.string.error_field_required));
                    validInfo = false;
                }
                if (TextUtils.isEmpty(newPassword.getText())) {
                    newPassword.setError(getString(R.string.error_field_required));
                    validInfo = false;
                }
                if (TextUtils.isEmpty(confirmNewPassword.getText())) {
                    confirmNewPassword.setError(getString(R.string.error_field_required));
                    validInfo = false;
                }

                if (validInfo) {
                    showProgress();
                    ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest(mEmail,
                                                                        oldPassword.getText().toString(),
                                                                        newPassword.getText().toString(),
                                                                        confirmNewPassword.getText().toString());
                    // The call is enqueued, so the callbacks below run later, and the overlay
                    // shown above covers the wait.
                    trackViaService.resetPassword(ConstantsKt.OAUTH_CLIENT_ID,
                                                  resetPasswordRequest)
                                   .enqueue(new XVNetworkCallbackTreatAllErrorsTheSame<Void>() {
                                                @Override
                                                public void onGeneralFailure (final HttpRequestInfo httpRequestInfo, final Throwable cause) {
                                                    // The overlay closes first, then the type of cause
                                                    // picks the message. An InvalidPasswordException
                                                    // shows the exception's own text, and a permission
                                                    // denial is shown as a wrong old password. Anything
                                                    // else shows the no-internet login text and is
                                                    // logged.
                                                    dismissProgress();
                                                    if (cause instanceof InvalidPasswordException) {
                                                        showError(cause.getMessage());
                                                    } else if (cause instanceof XVPermissionDeniedException) {
                                                        showError(getString(R.string.incorrect_old_password));
                                                    } else {
                                                        showError(getString(R.string.no_internet_login));
                                                        Timber.e(cause.getMessage());
                                                    }
                                                }

                                                @Override
                                                public void onSuccess (final Void object, final HttpRequestInfo httpRequestInfo) {
                                                    // Log in again with the new password
                                                    mNewPassword = newPassword.getText().toString();
                                                    // The overlay is left up here because login()
                                                    // continues the same wait.
                                                    login();
                                                }
                                            });
                }
            }
        });
    }

    /**
     * By this point the new password is already set on the server, so even a failure here closes
     * the screen, just without RESULT_OK.
     */
    private void login() {

        viewModel.login(mEmail, mNewPassword, null, null, new AuthCallback() {
            // Keeps a reference to this outer callback, because inside the nested network callback
            // below, "this" means that nested callback instead.
            AuthCallback authSelf = this;
            @Override
            public void userLoginFailed(final Throwable cause) {
                // Closes the overlay and the activity without calling setResult, so the caller
                // receives the Activity default, RESULT_CANCELED.
                dismissProgress();
                finish();
            }

            @Override
            public void userLoggedIn(final OAuthToken token, final Long accountId) {
                // Signing in alone does not count as success; the user must also be fetched before
                // the screen reports RESULT_OK.
                viewModel.getLoggedInUser(new XVNetworkCallbackTreatAllErrorsTheSame<User>() {
                    @Override
                    public void onGeneralFailure (final HttpRequestInfo httpRequestInfo, final Throwable cause) {
                        Timber.tag(ResetPasswordActivity.this.TAG).e("Failed to refresh user. " + cause.getMessage());
                        // Sends a fetch failure down the same path as a failed login.
                        // userLoginFailed never reads its argument, so a null getCause() has no
                        // effect.
                        authSelf.userLoginFailed(cause.getCause());
                    }

                    @Override
                    public void onSuccess (final User refreshedUser, final HttpRequestInfo httpRequestInfo) {
                        Timber.tag(ResetPasswordActivity.this.TAG).i("User successfully refreshed");

                        // The result is set before finish so that the caller receives RESULT_OK.
                        setResult(RESULT_OK);
                        dismissProgress();
                        finish();
                    }
                });
            }
        });
    }

    private void showError(String errorMsg) {
        AppMsg.makeText(this, errorMsg, AppMsg.STYLE_ALERT).show();

    }

    private void showProgress() {
        // Each call replaces the stored overlay reference with the newly shown one.
        mProgressHUD = ProgressHUD.show(this, "", true, false, null);
    }

    private void dismissProgress() {
        // The null and isShowing checks make a second call do nothing, and clearing the field
        // makes later calls see no overlay.
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
            mProgressHUD = null;
        }
    }
}
