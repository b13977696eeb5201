package com.mivenia.android.lib_base_data.network.request;

/**
 * Body of POST users/reset: the account e-mail, the current password and the new password typed
 * twice. Gson writes the field names as they are.
 */
public class ResetPasswordRequest {
    protected String email;
    protected String oldPassword;
    protected String newPassword;
    protected String confirmPassword;

    public ResetPasswordRequest(String email, String oldPassword, String newPassword, String confirmPassword) {
        this.email = email;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }
}
