/*
 * Static helpers that build and show alert dialogs and store whether the low disk space warning
 * should appear. Each show method configures a builder, attaches button handlers and shows the
 * dialog. The error and low-space dialogs then adjust views that exist only once the dialog is
 * built. The low-space dialog reads its show condition from the offline utilities and writes the
 * user's choice back to user settings preferences.
 */
package com.mivenia.android.lib_base_ui.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_ui.R;
import com.mivenia.android.lib_base_ui.widgets.XVAlertDialog;

public class NotificationUtils {

    /**
     * Lets showInfoDialog hand the dialog to the caller on OK instead of cancelling it itself.
     */
    public interface Callback {
        void onPositiveClick(DialogInterface dialogInterface);
    }

    /**
     * Writes under the SHOW_LOW_DISK_WARNING key with apply, which updates the in-memory
     * preferences at once and saves to disk asynchronously.
     */
    private static void enableLowDiskSpaceWarning(boolean enable, Context ctx) {

        SharedPreferences settings = UserSettingsManager.getSharedPreferences(ctx.getApplicationContext());
        settings.edit().putBoolean("SHOW_LOW_DISK_WARNING",enable).apply();
    }

    public static void showCustomDialog(Context ctx, String title, String message, DialogInterface.OnClickListener clickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setMessage(message);
        if (title != null) {
            builder.setTitle(title);
        }
        // OK forwards to the caller's listener; No has a null listener, so tapping it only closes
        // the dialog.
        builder.setPositiveButton(ctx.getString(android.R.string.ok), clickListener);
        builder.setNegativeButton(ctx.getString(android.R.string.no), null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static void showErrorDialog(Context ctx, OnDialogActionListener listener, String title, String message) {

        XVAlertDialog.Builder builder = XVAlertDialog.Builder.create(ctx);
        builder.setTitle(title);
        builder.setMessage(message);
        // The listener is dereferenced only when this button is tapped, so a null listener fails
        // at that moment rather than here.
        builder.setNegativeButton("Report Error", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onContactSupportAction();
            }
        });
        // The span covers the whole label, so the dismiss text is drawn bold.
        SpannableString dismiss = new SpannableString(ctx.getString(R.string.action_dismiss));
        dismiss.setSpan(new StyleSpan(Typeface.BOLD), 0, dismiss.length(), 0);
        builder.setPositiveButton(dismiss, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = builder.show();

        // Buttons are looked up after show because the dialog creates them only then; the null
        // checks cover a button that was not added.
        Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if(negativeButton != null){
            negativeButton.setAllCaps(false);
        }

        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if(positiveButton != null){
            positiveButton.setAllCaps(false);
        }
    }

    public static void showInfoDialog(Context ctx, String title, String message, final Callback callback) {
        XVAlertDialog.Builder builder = XVAlertDialog.Builder.create(ctx);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton(
                ctx.getString(android.R.string.ok),
                (dialog, which) -> {
                    // Without a callback, the dialog is simply cancelled.
                    if (callback != null) {
                        callback.onPositiveClick(dialog);
                    } else {
                        dialog.cancel();
                    }
                });

        builder.show();
    }

    public static void showLowDiskSpaceDialog(Activity activity) {

        // The whole dialog is skipped when the offline utilities report that the warning should
        // not be shown.
        if (BaseDataInjector.getInstance().getAppComponent().getOfflineUtils().shouldShowLowSpaceWarning(activity.getApplicationContext())) {

            AlertDialog.Builder builder = XVAlertDialog.Builder.create(activity);

            LayoutInflater inflater = activity.getLayoutInflater();
            // Inflated with a null root, so the layout's root attributes that need a parent are
            // ignored; the dialog hosts the view through setView.
            View inflatedView = inflater.inflate(R.layout.low_disk_space_dialog, null);
            builder.setView(inflatedView);
            builder.setTitle(activity.getString(R.string.warning_title));

            final Button viewUsageButton = (Button) inflatedView.findViewById(R.id.viewUsageButton);
            final Intent usageIntent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
            // Only offer the storage settings button when something can handle the intent
            if (!activity.getPackageManager().queryIntentActivities(usageIntent, 0).isEmpty()) {
                viewUsageButton.setVisibility(View.VISIBLE);
            }

            Button okButton = (Button) inflatedView.findViewById(R.id.okButton);

            CheckBox dontShowAgainBox = (CheckBox) inflatedView.findViewById(R.id.dontShowAgain);

            // The dialog is built before the listeners below so that the OK and usage handlers can
            // capture it to dismiss it.
            final AlertDialog dialog = builder.create();

            dontShowAgainBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Stores the inverse of the checkbox on each toggle: checking it saves false
                    // and unchecking saves true again, without waiting for OK.
                    setLowDiskSpaceWarning(!isChecked,activity);
                }
            });

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            viewUsageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The code makes this button visible only after checking that some activity
                    // resolves the intent.
                    dialog.dismiss();
                    activity.startActivity(usageIntent);
                }
            });
            dialog.show();
        }
    }

    /**
     * Package-visible entry point to the private preference writer, called by the checkbox
     * handler.
     */
    static void setLowDiskSpaceWarning(boolean enable, Context ctx) {
        enableLowDiskSpaceWarning(enable, ctx);
    }
}
