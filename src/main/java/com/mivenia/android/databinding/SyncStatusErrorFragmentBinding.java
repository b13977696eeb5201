/*
 * Binds a sync_status_error_fragment layout, a LinearLayout root holding two LinearLayout
 * sections, a list area, an empty-state TextView and a status container with its text. It shares
 * the list_empty, list_view, sync_status_container and sync_status_text ids with the base fragment
 * binding. Here, though, list_view is a LinearLayout rather than a RecyclerView. bind resolves six
 * children in a fixed order and throws on the first one that is absent. The inflate overloads
 * inflate the resource and delegate to bind.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;

/**
 * A view binding class for the `sync_status_error_fragment` view.
 *
 * @see LinearLayout
 */
public final class SyncStatusErrorFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout cachedResourceFragment;

    @NonNull
    public final LinearLayout changeLogFragment;

    @NonNull
    public final TextView listEmpty;

    /**
     * This is a LinearLayout here, so list_view in this layout must be a LinearLayout or the
     * lookup's cast fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout listView;

    @NonNull
    public final LinearLayout syncStatusContainer;

    @NonNull
    public final TextView syncStatusText;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Arguments arrive in the order bind looks the children up, after the root.
     */
    private SyncStatusErrorFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout cachedResourceFragment, @NonNull LinearLayout changeLogFragment,
            @NonNull TextView listEmpty, @NonNull LinearLayout listView,
            @NonNull LinearLayout syncStatusContainer, @NonNull TextView syncStatusText) {
        this.rootView = rootView;
        this.cachedResourceFragment = cachedResourceFragment;
        this.changeLogFragment = changeLogFragment;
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
    public static SyncStatusErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SyncStatusErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sync_status_error_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SyncStatusErrorFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a null result breaks out with id naming that view.
        // With cached_resource_fragment present but change_log_fragment missing, for instance, the
        // exception reports R.id.change_log_fragment and the remaining four lookups are skipped.
        missingId: {
            id = R.id.cached_resource_fragment;
            LinearLayout cachedResourceFragment = ViewBindings.findChildViewById(rootView, id);
            if (cachedResourceFragment == null) {
                break missingId;
            }

            id = R.id.change_log_fragment;
            LinearLayout changeLogFragment = ViewBindings.findChildViewById(rootView, id);
            if (changeLogFragment == null) {
                break missingId;
            }

            id = R.id.list_empty;
            TextView listEmpty = ViewBindings.findChildViewById(rootView, id);
            if (listEmpty == null) {
                break missingId;
            }

            id = R.id.list_view;
            // The generic lookup is inferred as LinearLayout, so the found view is cast to that
            // type.
            LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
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

            // All six children are non-null here. The root cast requires the layout's root to be a
            // LinearLayout.
            return new SyncStatusErrorFragmentBinding((LinearLayout) rootView,
                    cachedResourceFragment, changeLogFragment, listEmpty, listView,
                    syncStatusContainer, syncStatusText);
        }
        // Converts the failing numeric id into its resource name so the exception says which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
