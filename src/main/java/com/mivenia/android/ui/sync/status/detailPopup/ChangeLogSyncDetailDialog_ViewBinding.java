/*
 * Copies the three stale-error strings from a context's resources into the matching fields of the
 * dialog. The View constructor uses that view's context, and the single-argument constructor uses
 * the dialog's own context. unbind does nothing, since only strings are bound and no views.
 */
package com.mivenia.android.ui.sync.status.detailPopup;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mivenia.android.R;

/**
 * Binds the string resources of {@link ChangeLogSyncDetailDialog}.
 */
public class ChangeLogSyncDetailDialog_ViewBinding implements Unbinder {

    @UiThread
    public ChangeLogSyncDetailDialog_ViewBinding(ChangeLogSyncDetailDialog target) {
        this(target, target.getContext());
    }

    @UiThread
    @Deprecated
    public ChangeLogSyncDetailDialog_ViewBinding(ChangeLogSyncDetailDialog target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public ChangeLogSyncDetailDialog_ViewBinding(ChangeLogSyncDetailDialog target, Context context) {
        Resources res = context.getResources();
        // These must be set before isFatalError compares status messages against them.
        target.errorStaleRecord = res.getString(R.string.error_stale_record);
        target.errorStaleForm = res.getString(R.string.error_stale_form);
        target.errorStaleResource = res.getString(R.string.error_stale_resource);
    }

    @Override
    @CallSuper
    public void unbind() {

    }
}
