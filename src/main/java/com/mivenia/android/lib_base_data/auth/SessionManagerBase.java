/*
 * Base session store. Construction opens a "secure" SharedPrefsWrapper, makes sure a UUID and a
 * sandbox UUID are stored, and derives two static keys from them with SecurityUtils. Access and
 * refresh tokens are read and written through SessionCoordinatorManager.instance's auth
 * coordinator rather than through this object's fields. Token expiration dates and the user email
 * are cached in fields after the first read from the prefs, and their setters change only those
 * cached fields. updateEncryptionForPreLoginKey replaces the stored UUID and the pre-login key
 * together.
 */
package com.mivenia.android.lib_base_data.auth;

import android.content.Context;
import android.text.TextUtils;

import com.mivenia.android.lib_base_data.security.SecurityUtils;
import com.mivenia.android.lib_base_data.util.DateUtils;

import java.security.GeneralSecurityException;
import java.util.Date;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

import tozny.crypto.android.AesCbcWithIntegrity;

public class SessionManagerBase {

    public static final String ACCOUNT_USER_GROUPS = "ACCOUNT_USER_GROUPS";

    Context mApplicationContext = null;

    SharedPrefsWrapper sharedPrefsWrapper;

    /**
     * These keys are static, so every instance shares them, and each new instance overwrites them
     * with keys derived from the stored UUIDs. They stay null, or keep their earlier value, when
     * no UUID is stored or key derivation throws.
     */
    protected static AesCbcWithIntegrity.SecretKeys preLoginKey;
    protected static AesCbcWithIntegrity.SecretKeys sandboxEmailKey;

    /**
     * A new random UUID is made per instance, but it is written only when the prefs lack one.
     * After the first run the stored value wins, and this field can differ from it.
     */
    String sharedPrefsUuid = UUID.randomUUID().toString();

    private String accessToken;
    private String refreshToken;
    private Date accessTokenExpiration;
    private Date refreshTokenExpiration;
    private String userEmail;

    public SessionManagerBase(Context context) {
        mApplicationContext = context.getApplicationContext();
        sharedPrefsWrapper = new SharedPrefsWrapper(mApplicationContext, "secure");

        // Order matters: the UUIDs must be stored before the two key init methods read them back.
        generateUuidForSharedPrefs();
        initUuidPreLoginSecretKey();
        initUuidSandboxEmailSecretKey();
    }

    private void generateUuidForSharedPrefs() {
        // On first run both slots receive the same UUID from this instance; values that already
        // exist are never overwritten here.
        if (!sharedPrefsWrapper.getContainsUuid()) {
            sharedPrefsWrapper.setUuid(sharedPrefsUuid);
        }
        if (!sharedPrefsWrapper.getContainsSandboxUuid()) {
            sharedPrefsWrapper.setSandboxUuid(sharedPrefsUuid);
        }
    }

    private void initUuidPreLoginSecretKey() {
        String prefUuid = sharedPrefsWrapper.getUuid();

        if (prefUuid != null) {
            try {
                // On GeneralSecurityException the stack trace is printed and preLoginKey keeps its
                // previous value.
                preLoginKey = SecurityUtils.generateUUIDInvariantKey(prefUuid, mApplicationContext, null);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
        }
    }

    private void initUuidSandboxEmailSecretKey() {
        String encodedSandboxEmailUuid = sharedPrefsWrapper.getSandboxUuid();
        if (encodedSandboxEmailUuid != null) {
            try {
                // The sandbox key is derived the same way as the pre-login key, and a failure here
                // also leaves the old value in place.
                sandboxEmailKey = SecurityUtils.generateUUIDInvariantKey(encodedSandboxEmailUuid, mApplicationContext, null);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the stored access or refresh token from shared prefs.
     *
     * @param key Access or Refresh token that we are trying to retrieve
     * @return The stored String, or null if it is empty.
     */
    private String grabEncryptedString(String key) {
        // Any key other than exactly "ACCESS_TOKEN" reads the refresh token.
        String encValue = key.equals("ACCESS_TOKEN") ? sharedPrefsWrapper.getAccessToken() : sharedPrefsWrapper.getRefreshToken();
        //If preference is empty string, return null.
        return TextUtils.isEmpty(encValue) ? null : encValue;
    }

    public String getAccessToken() {
        // The token is not read from the prefs or the accessToken field;
        // SessionCoordinatorManager.instance must be set before this is called.
        return SessionCoordinatorManager.instance.getAuthCoordinator().getAccessToken();
    }

    public Date getAccessTokenExpiration() {
        // The value is cached after the first successful parse, and later changes in the prefs are
        // not seen. Calling setAccessTokenExpiration(null) forces the next call to read and parse
        // the prefs again.
        if (accessTokenExpiration != null) {
            return accessTokenExpiration;
        }

        String expirationString = sharedPrefsWrapper.getAccessTokenExpiration();
        // A missing or empty stored string leaves the field null, so every later call tries the
        // prefs again.
        if (!TextUtils.isEmpty(expirationString)) {
            accessTokenExpiration = DateUtils.parseServerStringAsDateObj(expirationString);
        }
        return accessTokenExpiration;
    }


    @Nullable
    public String getFirstAndLastName() {
        return sharedPrefsWrapper.getFirstAndLastName();
    }

    public Date getRefreshTokenExpiration() {
        if (refreshTokenExpiration != null) {
            return refreshTokenExpiration;
        }

        String refreshTokenExpirationString = sharedPrefsWrapper.getRefreshTokenExpiration();
        if (!TextUtils.isEmpty(refreshTokenExpirationString)) {
            // Same caching as the access token expiration: once parsed, the prefs are not read
            // again until the setter clears the field.
            refreshTokenExpiration = DateUtils.parseServerStringAsDateObj(refreshTokenExpirationString);
        }
        return refreshTokenExpiration;
    }

    public String getRefreshToken() {
        return SessionCoordinatorManager.instance.getAuthCoordinator().getRefreshToken();
    }

    SharedPrefsWrapper getSessionSharedPrefsWrapper(Context context) {
        // The wrapper is created only if it is null. The constructor always sets it, so this
        // normally returns the existing wrapper and ignores context.
        if (sharedPrefsWrapper == null) {
            sharedPrefsWrapper = new SharedPrefsWrapper(context, "secure");
        }

        return sharedPrefsWrapper;
    }

    public String getUserEmail() {
        // An empty cached email counts as missing and is read again from the prefs; setting the
        // email to null has the same effect.
        if (this.userEmail == null || this.userEmail.isEmpty()) {
            this.userEmail = sharedPrefsWrapper.getAccountEmail();
        }
        return this.userEmail;
    }

    public void setAccessToken(String accessToken) {
        SessionCoordinatorManager.instance.getAuthCoordinator().setAccessToken(accessToken);
    }

    public void setAccessTokenExpiration(@Nullable Date accessTokenExpiration) {
        // Only the cached field changes, not the prefs; passing null makes the next getter call
        // reread the stored string.
        this.accessTokenExpiration = accessTokenExpiration;
    }

    public void setRefreshToken(String refreshToken) {
        SessionCoordinatorManager.instance.getAuthCoordinator().setRefreshToken(refreshToken);
    }

    public void setRefreshTokenExpiration(@Nullable Date refreshTokenExpiration) {
        this.refreshTokenExpiration = refreshTokenExpiration;
    }

    void updateEncryptionForPreLoginKey() {
        //set up a new UUID and a new pre-login key derived from it

        sharedPrefsUuid = UUID.randomUUID().toString();
        // The new UUID is stored before the key is derived from it. The sandbox UUID and
        // sandboxEmailKey are left unchanged.
        sharedPrefsWrapper.setUuid(sharedPrefsUuid);
        try {
            preLoginKey = SecurityUtils.generateUUIDInvariantKey(sharedPrefsUuid, mApplicationContext, null);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
    }

    public void setUserEmail(@Nullable String userEmail) {
        // Only the field changes; the prefs still hold the old email, which getUserEmail returns
        // again once this field is null or empty.
        this.userEmail = userEmail;
    }
}
