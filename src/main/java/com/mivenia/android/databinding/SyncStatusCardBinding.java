/*
 * Binds a sync_status_card layout: a LinearLayout root with a CardView and the views of one sync
 * entry. These are an XVIconTextView icon and TextViews for title, name, status, message, date and
 * an items-out-of-max count. bind must resolve all eight children, in declaration order, before it
 * builds the binding. The first child that is not found stops the lookups, and its resource name
 * goes into a NullPointerException. Both inflate overloads inflate the card resource and finish in
 * bind.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVIconTextView;

/**
 * A view binding class for the `sync_status_card` view.
 *
 * @see LinearLayout
 */
public final class SyncStatusCardBinding implements ViewBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView syncDate;

    /**
     * The only child bound to a type from the project's own widget library rather than a platform
     * or AndroidX widget.
     */
    @NonNull
    public final XVIconTextView syncIcon;

    /**
     * Bound as a plain TextView; whatever count and maximum it shows are set as text by callers.
     */
    @NonNull
    public final TextView syncItemsOutOfMax;

    @NonNull
    public final TextView syncMsg;

    @NonNull
    public final TextView syncName;

    @NonNull
    public final TextView syncStatus;

    @NonNull
    public final TextView syncTitle;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Constructor arguments follow the same order as the lookups in bind, and the root comes
     * first.
     */
    private SyncStatusCardBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
            @NonNull TextView syncDate, @NonNull XVIconTextView syncIcon,
            @NonNull TextView syncItemsOutOfMax, @NonNull TextView syncMsg,
            @NonNull TextView syncName, @NonNull TextView syncStatus, @NonNull TextView syncTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.syncDate = syncDate;
        this.syncIcon = syncIcon;
        this.syncItemsOutOfMax = syncItemsOutOfMax;
        this.syncMsg = syncMsg;
        this.syncName = syncName;
        this.syncStatus = syncStatus;
        this.syncTitle = syncTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SyncStatusCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SyncStatusCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sync_status_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SyncStatusCardBinding bind(@NonNull View rootView) {
        int id;
        // Eight lookups run one after another, and each one records its id first. If, say,
        // cardView through syncMsg are found but sync_name is absent, the block exits with id
        // equal to R.id.sync_name, and syncStatus and syncTitle are never looked up.
        missingId: {
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.sync_date;
            TextView syncDate = ViewBindings.findChildViewById(rootView, id);
            if (syncDate == null) {
                break missingId;
            }

            id = R.id.sync_icon;
            // The found view is cast to XVIconTextView. A sync_icon view of another type throws
            // ClassCastException instead of taking the missing-id path.
            XVIconTextView syncIcon = ViewBindings.findChildViewById(rootView, id);
            if (syncIcon == null) {
                break missingId;
            }

            id = R.id.sync_items_out_of_max;
            TextView syncItemsOutOfMax = ViewBindings.findChildViewById(rootView, id);
            if (syncItemsOutOfMax == null) {
                break missingId;
            }

            id = R.id.sync_msg;
            TextView syncMsg = ViewBindings.findChildViewById(rootView, id);
            if (syncMsg == null) {
                break missingId;
            }

            id = R.id.sync_name;
            TextView syncName = ViewBindings.findChildViewById(rootView, id);
            if (syncName == null) {
                break missingId;
            }

            id = R.id.sync_status;
            TextView syncStatus = ViewBindings.findChildViewById(rootView, id);
            if (syncStatus == null) {
                break missingId;
            }

            id = R.id.sync_title;
            TextView syncTitle = ViewBindings.findChildViewById(rootView, id);
            if (syncTitle == null) {
                break missingId;
            }

            // Only reachable after all eight children are non-null. The cast assumes the card
            // layout's root is a LinearLayout.
            return new SyncStatusCardBinding((LinearLayout) rootView, cardView, syncDate, syncIcon,
                    syncItemsOutOfMax, syncMsg, syncName, syncStatus, syncTitle);
        }
        // The failing id becomes a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
