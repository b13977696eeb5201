/*
 * Binds a sync_status_base_fragment layout: a LinearLayout root that holds a RecyclerView list, an
 * empty-state TextView and a status area made of a container and its text. bind looks up the four
 * children in a fixed order and builds the binding only when all of them exist. If any is missing,
 * it throws a NullPointerException naming the first absent id. Callers reach bind either directly
 * or through the inflate overloads.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;

/**
 * A view binding class for the `sync_status_base_fragment` view.
 *
 * @see LinearLayout
 */
public final class SyncStatusBaseFragmentBinding implements ViewBinding {
    @NonNull
    public final TextView listEmpty;

    /**
     * Here list_view is a RecyclerView. In the sync_status_error_fragment binding the same id name
     * is bound as a LinearLayout, so code shared between the two cannot assume one type.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final LinearLayout syncStatusContainer;

    @NonNull
    public final TextView syncStatusText;

    @NonNull
    private final LinearLayout rootView;

    private SyncStatusBaseFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView listEmpty, @NonNull RecyclerView listView,
            @NonNull LinearLayout syncStatusContainer, @NonNull TextView syncStatusText) {
        this.rootView = rootView;
        this.listEmpty = listEmpty;
        this.listView = listView;
        this.syncStatusContainer = syncStatusContainer;
        this.syncStatusText = syncStatusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SyncStatusBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SyncStatusBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sync_status_base_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SyncStatusBaseFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup so that, after a break out of this block, it
        // identifies the child that returned null. The order is list_empty, list_view,
        // sync_status_container, sync_status_text.
        missingId: {
            id = R.id.list_empty;
            TextView listEmpty = ViewBindings.findChildViewById(rootView, id);
            if (listEmpty == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.sync_status_container;
            LinearLayout syncStatusContainer = ViewBindings.findChildViewById(rootView, id);
            if (syncStatusContainer == null) {
                break missingId;
            }

            id = R.id.sync_status_text;
            TextView syncStatusText = ViewBindings.findChildViewById(rootView, id);
            if (syncStatusText == null) {
                break missingId;
            }

            // Reached only with all four children resolved. The root must be a LinearLayout or the
            // cast throws.
            return new SyncStatusBaseFragmentBinding((LinearLayout) rootView, listEmpty, listView,
                    syncStatusContainer, syncStatusText);
        }
        // For example, a layout without sync_status_text leaves id equal to R.id.sync_status_text,
        // and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
