/*
 * Builds a two-button sync-in-progress dialog from string resource ids. The returned dialog is a
 * separate Dialog created from this instance's context, not this instance itself. Each button runs
 * the caller's listener and then dismisses that dialog; nothing here shows it, so the caller must.
 */
package com.mivenia.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.mivenia.android.databinding.SyncActiveDialogBinding;

public class SyncAlertDialog extends Dialog {

    public SyncAlertDialog(@NonNull Context context) {
        super(context);
    }

    public Dialog createSyncInProgressAlert(int resourceTitle,
                                            int resourceContent,
                                            int resourceOk,
                                            int resourceCancel,
                                            View.OnClickListener okClickListener,
                                            View.OnClickListener cancelClickListener) {
        SyncActiveDialogBinding mBinding =
                SyncActiveDialogBinding.inflate(LayoutInflater.from(getContext()));
        // A new Dialog receives the inflated layout; this object only supplies the context.
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(mBinding.getRoot());
        // The caller's callback runs before dismissal, so it can still read the dialog's views.
        View.OnClickListener clickListenerOk = view -> {
            okClickListener.onClick(view);
            dialog.dismiss();
        };
        View.OnClickListener clickListenerCancel = view -> {
            cancelClickListener.onClick(view);
            dialog.dismiss();
        };
        mBinding.title.setText(resourceTitle);
        mBinding.message.setText(resourceContent);
        mBinding.cancelButon.setText(resourceCancel);
        mBinding.okButton.setText(resourceOk);
        mBinding.cancelButon.setOnClickListener(clickListenerCancel);
        mBinding.okButton.setOnClickListener(clickListenerOk);
        // Returned unshown; the caller decides when to call show.
        return dialog;
    }
}
