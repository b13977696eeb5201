/*
 * Binds a sync_status_activity layout whose LinearLayout root contains a CoordinatorLayout, a
 * Toolbar, a TabLayout and a ViewPager. Together these form the screen's app bar, tab strip and
 * paged content. bind resolves the four children by id in turn and stops at the first one that is
 * absent. The root itself is stored twice, as rootView and as syncStatusRootContainer, so both
 * fields refer to the same object.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mivenia.android.R;

/**
 * A view binding class for the `sync_status_activity` view.
 *
 * @see LinearLayout
 */
public final class SyncStatusActivityBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final LinearLayout syncStatusRootContainer;

    @NonNull
    public final ViewPager syncStatusViewPager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    private final LinearLayout rootView;

    /**
     * syncStatusRootContainer receives the same object as rootView, as built in bind.
     */
    private SyncStatusActivityBinding(@NonNull LinearLayout rootView,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull LinearLayout syncStatusRootContainer, @NonNull ViewPager syncStatusViewPager,
            @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.syncStatusRootContainer = syncStatusRootContainer;
        this.syncStatusViewPager = syncStatusViewPager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SyncStatusActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SyncStatusActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sync_status_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SyncStatusActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the missing child, and
        // the code after the block reports it. Only four views are looked up; the root container
        // comes from a cast and can never trigger this path.
        missingId: {
            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            // The root view itself is the sync status root container
            LinearLayout syncStatusRootContainer = (LinearLayout) rootView;

            // At this point id still holds the CoordinatorLayout id, but that lookup already
            // succeeded, so the next assignment is what any later failure reports.
            id = R.id.sync_status_view_pager;
            ViewPager syncStatusViewPager = ViewBindings.findChildViewById(rootView, id);
            if (syncStatusViewPager == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is passed both as the binding's root and as syncStatusRootContainer. A root
            // that isn't a LinearLayout throws ClassCastException at the first of these casts.
            return new SyncStatusActivityBinding((LinearLayout) rootView, coordinatorLayout,
                    syncStatusRootContainer, syncStatusViewPager, tabLayout, toolbar);
        }
        // If the tab_layout lookup failed, for instance, id is R.id.tab_layout and the message
        // ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
