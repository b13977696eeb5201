/*
 * Binds a sync_active_dialog layout, a RelativeLayout root holding two Buttons and two TextViews.
 * It keeps typed references to those children so callers can set the title and message and handle
 * the cancelButon and okButton clicks. The inflate overloads inflate the resource and pass it to
 * bind, which resolves every child up front and fails the whole bind if any child is absent.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;

/**
 * A view binding class for the `sync_active_dialog` view.
 *
 * @see RelativeLayout
 */
public final class SyncActiveDialogBinding implements ViewBinding {
    @NonNull
    public final Button cancelButon;

    @NonNull
    public final TextView message;

    @NonNull
    public final Button okButton;

    @NonNull
    public final TextView title;

    @NonNull
    private final RelativeLayout rootView;

    private SyncActiveDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull Button cancelButon, @NonNull TextView message, @NonNull Button okButton,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.cancelButon = cancelButon;
        this.message = message;
        this.okButton = okButton;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SyncActiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SyncActiveDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sync_active_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SyncActiveDialogBinding bind(@NonNull View rootView) {
        // id always holds the id of the view being looked up, so after a break it names exactly
        // the child that was not found.
        int id;
        // Lookups run in a fixed order and stop at the first miss. For example, if cancelButon is
        // found but message is not, the block is left with id equal to R.id.message and no later
        // lookups run.
        missingId: {
            id = R.id.cancelButon;
            Button cancelButon = ViewBindings.findChildViewById(rootView, id);
            if (cancelButon == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.okButton;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all four children were found. The root cast assumes the layout's
            // root is a RelativeLayout.
            return new SyncActiveDialogBinding((RelativeLayout) rootView, cancelButon, message,
                    okButton, title);
        }
        // The integer id is turned into its full resource name for the error text. If that name
        // can't be resolved, Resources.NotFoundException is thrown instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
