/*
 * Factory for a non-cancelable, indeterminate spinner dialog in the Holo light theme; the private
 * constructor leaves create as the only way to build one.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.app.ProgressDialog;
import android.content.Context;

public class XVProgressDialog extends ProgressDialog {

    public static ProgressDialog create(Context context, int msgResId) {
        String message = context.getResources().getString(msgResId);
        return create(context,message);
    }

    public static ProgressDialog create(Context context, CharSequence msg) {

        XVProgressDialog d = new XVProgressDialog(context,msg);
        d.setMessage(msg);
        d.setCancelable(false);
        d.setIndeterminate(true);
        d.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return d;
    }

    /**
     * msg is not used here; create sets the message after construction.
     */
    private XVProgressDialog(Context context, CharSequence msg) {
        super(context,ProgressDialog.THEME_HOLO_LIGHT);
    }

}
