/*
 * Holds the shared constants and one-instance holders for the login screen's view and presenter
 * contracts. View lists the callback interfaces a login view must implement and keeps one
 * process-wide timestamp for ignoring repeated taps. Presenter exposes the contact-email
 * projection and a matching column index.
 */
package com.mivenia.android.ui.login;

import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.loader.app.LoaderManager;

import com.mivenia.android.lib_base_data.listener.FinishSSOCallback;
import com.mivenia.android.lib_base_data.listener.StartSSOCallback;
import com.mivenia.android.lib_base_data.util.exception.XVExceptionHandlerHelper;
import com.mivenia.android.lib_base_ui.environmentDialog.EnvironmentPickerDialogFragment;
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequester;

import org.jetbrains.annotations.NotNull;

public interface LoginContract {
    /**
     * An implementing view must handle contact-cursor loading, permission requests, both SSO
     * stages, environment picking and exception-handler events.
     */
    interface View extends LoaderManager.LoaderCallbacks<Cursor>,
            XviaPermissionRequester,
            StartSSOCallback,
            FinishSSOCallback,
            EnvironmentPickerDialogFragment.EnvironmentPickerCallback,
            XVExceptionHandlerHelper.Listener {

        /**
         * Holds the same value as Companion.LOGIN_REQUEST, but the two are separate constants, so
         * a change to one must be copied to the other.
         */
        int LOGIN_REQUEST = 12000;

        @NotNull
        Companion companion = Companion.INSTANCE;

        final class Companion {
            public static final int LOGIN_REQUEST = 12000;
            //Prevent rapid taps from executing on the same button multiple times
            private static long multiTouchDeDupTimeStamp = 0;

            /**
             * The private constructor makes this the only Companion instance, and the interface's
             * companion field points to it.
             */
            static final Companion INSTANCE = new Companion();

            private Companion() {
            }

            /**
             * Being static, the timestamp is shared by every caller in the process rather than
             * kept per view, and it reads 0 until something sets it.
             */
            public final long getMultiTouchDeDupTimeStamp() {
                return multiTouchDeDupTimeStamp;
            }

            public final void setMultiTouchDeDupTimeStamp(final long timeStamp) {
                multiTouchDeDupTimeStamp = timeStamp;
            }
        }
    }

    interface Presenter {
        /**
         * 0 matches the position of Email.ADDRESS in PROJECTION.
         */
        int ADDRESS = 0;

        @NotNull
        Companion companion = Companion.INSTANCE;


        final class Companion {
            public static final int ADDRESS = 0;

            /**
             * Email.ADDRESS sits at position 0 and Email.IS_PRIMARY at position 1.
             */
            @NotNull
            private static final String[] PROJECTION = {ContactsContract.CommonDataKinds.Email.ADDRESS, ContactsContract.CommonDataKinds.Email.IS_PRIMARY
            };

            static final Companion INSTANCE = new Companion();

            private Companion() {
            }

            /**
             * Returns the same static array on every call, not a copy.
             */
            @NotNull
            public final String[] getPROJECTION() {
                return PROJECTION;
            }
        }
    }
}
