package com.mivenia.android.lib_base_ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small progress dialog: a spinner with an optional message on a dark rounded box, shown over a
 * dimmed screen. Instances are built through create or show.
 */
public class ProgressHUD extends Dialog {

    private ProgressHUD(Context context) {
        super(context);
    }

    /**
     * Builds the HUD without showing it.
     *
     * @param title          the message under the spinner; an empty title shows the spinner alone
     * @param indeterminate  whether the spinner runs without a progress value
     * @param cancelable     whether back can close it
     * @param cancelListener called when it is cancelled; may be null
     */
    public static ProgressHUD create(Context context, CharSequence title, boolean indeterminate,
                                     boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        ProgressHUD dialog = new ProgressHUD(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density + 0.5f);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        content.setBackground(background);

        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(indeterminate);
        content.addView(spinner);

        TextView message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setGravity(Gravity.CENTER);
        if (TextUtils.isEmpty(title)) {
            message.setVisibility(View.GONE);
        } else {
            message.setText(title);
        }
        content.addView(message);

        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            dialog.getWindow().setDimAmount(0.2f);
        }
        return dialog;
    }

    /**
     * Builds the HUD as {@link #create} does and shows it at once.
     */
    public static ProgressHUD show(Context context, CharSequence title, boolean indeterminate,
                                   boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        ProgressHUD dialog = create(context, title, indeterminate, cancelable, cancelListener);
        dialog.show();
        return dialog;
    }
}
