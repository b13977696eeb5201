package com.mivenia.android.lib_base_ui.fingerprint;

/**
 * Callbacks for the result of a fingerprint authentication request.
 */
public interface FingerprintAuthenticationCallback {

    /**
     * The user has been authenticated successfully using a registered fingerprint.
     */
    void onFingerprintAuthenticated();

}
