/*
 * Shows an AlertDialog that asks for a fingerprint and listens to the sensor only between onResume
 * and onPause. startListening creates a CancellationSignal and registers an anonymous
 * FingerprintManager callback; stopListening cancels that signal and drops it, so each resume
 * starts with a fresh one. A recognised fingerprint calls the caller's callback, if set, and
 * closes the dialog. Failures, help and errors instead rewrite the dialog message through
 * showMessage. Set the callback before the dialog resumes, or a success only closes it.
 */
package com.mivenia.android.lib_base_ui.fingerprint;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;

import com.mivenia.android.lib_base_ui.R;

import timber.log.Timber;

/**
 * Dialog that asks for a fingerprint. It listens to the sensor while it is resumed, and on a
 * recognised fingerprint it calls the {@link FingerprintAuthenticationCallback} and closes.
 * Failed and erroneous reads are shown in the dialog's message.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintAuthDialogFragment extends DialogFragment {

    public static final String TAG = FingerprintAuthDialogFragment.class.getSimpleName();

    private FingerprintAuthenticationCallback fingerprintAuthenticationCallback;
    private CancellationSignal cancellationSignal;

    public void setFingerprintAuthenticationCallback(FingerprintAuthenticationCallback callback) {
        this.fingerprintAuthenticationCallback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.use_fingerprint_to_authenticate_title)
                .setMessage(" ")
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dismiss())
                .create();
    }

    @Override
    public void onResume() {
        super.onResume();
        startListening();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopListening();
    }

    private void startListening() {
        // If the service is missing, the method returns without listening, and the dialog keeps
        // its blank message until cancelled.
        FingerprintManager fingerprintManager = getActivity().getSystemService(FingerprintManager.class);
        if (fingerprintManager == null) {
            return;
        }
        // Each call gets its own signal, which stopListening later cancels.
        cancellationSignal = new CancellationSignal();
        try {
            fingerprintManager.authenticate(FingerprintUtil.createCryptoObject(), cancellationSignal, 0,
                    new FingerprintManager.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                            if (fingerprintAuthenticationCallback != null) {
                                fingerprintAuthenticationCallback.onFingerprintAuthenticated();
                            }
                            // dismissAllowingStateLoss lets the close go through even if the
                            // activity has already saved its state.
                            dismissAllowingStateLoss();
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            // A read that was not recognised shows the title text again as the
                            // prompt.
                            showMessage(getString(R.string.use_fingerprint_to_authenticate_title));
                        }

                        @Override
                        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                            showMessage(helpString);
                        }

                        @Override
                        public void onAuthenticationError(int errorCode, CharSequence errString) {
                            // Cancelling on pause reports an error too; the dialog stays as it is.
                            if (errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                                showMessage(errString);
                            }
                        }
                    }, null);
        } catch (RuntimeException e) {
            Timber.tag(TAG).e("Unable to listen for a fingerprint: " + e.getMessage());
            showMessage(e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString());
        }
    }

    private void stopListening() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            // Clearing the field makes a second onPause with no resume in between do nothing.
            cancellationSignal = null;
        }
    }

    private void showMessage(CharSequence message) {
        Dialog dialog = getDialog();
        // getDialog can be null before creation or after dismissal, and the instanceof test is
        // false for null.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).setMessage(message);
        }
    }
}
