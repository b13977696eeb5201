package com.mivenia.android.lib_base_ui.widgets;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.mivenia.android.lib_base_data.util.theme.ThemeUtil;

// this class needs to be used any time you use an AlertDialog instead of a default android AlertDialog
// this is needed to apply the color to the buttons in the AlertDialog
// it is handled via ThemeUtil in this class and should be a drop-in replacement
public class XVAlertDialog extends AlertDialog {

    private XVAlertDialog(Context context) {
        super(context);
    }

    private XVAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Returns a plain dialog with no button tinting; only Builder.show() tints buttons.
     */
    public static AlertDialog create(Context context) {
        return new XVAlertDialog(context);
    }

    public static class Builder extends AlertDialog.Builder {

        private Builder(Context context) {
            super(context);
        }

        private Builder(Context context, int themeResId) {
            super(context, themeResId);
        }

        public static Builder create(Context context) {
            return new Builder(context);
        }

        /**
         * Buttons exist only once the dialog is shown, so tinting follows super.show(). getButton
         * returns null for a button that was never configured, which is why each one is checked.
         */
        @Override
        public AlertDialog show() {
            AlertDialog dialog = super.show();
            if (dialog.getButton(AlertDialog.BUTTON_POSITIVE) != null)
                ThemeUtil.tintViewForMarshmallow(getContext(), dialog.getButton(AlertDialog.BUTTON_POSITIVE));
            if (dialog.getButton(AlertDialog.BUTTON_NEGATIVE) != null)
                ThemeUtil.tintViewForMarshmallow(getContext(), dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
            if (dialog.getButton(AlertDialog.BUTTON_NEUTRAL) != null)
                ThemeUtil.tintViewForMarshmallow(getContext(), dialog.getButton(AlertDialog.BUTTON_NEUTRAL));
            return dialog;
        }

        /**
         * A dim amount of 1.0 darkens the content behind the dialog fully.
         */
        public void showDialogWithDimBackground(){
            AlertDialog dialog = show();
            dialog.getWindow().setDimAmount(1.0f);
        }
    }

}
