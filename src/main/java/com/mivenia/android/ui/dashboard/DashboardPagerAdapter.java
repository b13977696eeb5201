/*
 * Supplies one DashboardFragment per Dashboard in a list that addAll and clear change, each
 * followed by notifyDataSetChanged. Every fragment receives the app id, the first dashboard's id
 * and the enhanced flag. Only the first position-0 fragment built while the auto-load setting is
 * on gets the auto-load flag; autoLoadComplete then blocks it until setAutoLoadComplete resets it.
 * getTabView builds the tab for a position from its page title.
 */
package com.mivenia.android.ui.dashboard;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mivenia.android.R;
import com.mivenia.android.injection.TrackViaInjector;
import com.mivenia.android.lib_base_data.persistence.model.Dashboard;
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig;
import com.mivenia.android.lib_base_ui.ext.ViewExtKt;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.ui.dashboard.tablet.DashboardFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DashboardPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The caller's list is stored as given, and the add, clear, count, title and item methods lock
     * on it.
     */
    private final List<Dashboard> mDashboards;

    private long mAppId;
    private boolean autoLoadSettingEnabled;
    private boolean autoLoadComplete = false;
    private boolean isEnhancedDashboard = false;

    public DashboardPagerAdapter(
        FragmentManager fm,
        List<Dashboard> dashboards,
        boolean autoLoadSettingEnabled) {
        // With this behavior, only the current page's fragment is moved to the resumed state.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mDashboards = dashboards;
        this.autoLoadSettingEnabled = autoLoadSettingEnabled;
    }

    public DashboardPagerAdapter(FragmentManager fm, boolean autoLoadSettingEnabled, long appId, boolean isEnhancedDashboard) {
        // The list starts empty, so no pages exist until addAll is called.
        this(fm, new ArrayList<>(), autoLoadSettingEnabled);
        mAppId = appId;
        this.isEnhancedDashboard = isEnhancedDashboard;
    }

    /**
     * Every page gets the same value. For a list of dashboards with ids 7 and 9 this returns 7,
     * and it returns -1 when the list is empty or its first entry is null.
     */
    private long getLoginDashboardId() {
        return getCount() < 1
            ? -1L
            : mDashboards.get(0) != null ?
            mDashboards.get(0).getId() :
            -1L;
    }

    public void addAll(Collection<Dashboard> dashboards) {
        synchronized (mDashboards) {
            mDashboards.addAll(dashboards);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        synchronized (mDashboards) {
            mDashboards.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        synchronized (mDashboards) {
            return mDashboards.size();
        }
    }

    public Dashboard getDashboard(int position) {
        // Null is returned only for an empty list; on a non-empty list, an index past the end
        // throws.
        return mDashboards.isEmpty() ? null : mDashboards.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        synchronized (mDashboards) {
            // For a list of 2, position 3 gets the title " " instead of an index error.
            return position >= mDashboards.size() ? " " : mDashboards.get(position).getName();
        }
    }

    public View getTabView(int position) {
        // The tab is inflated with the application context and no parent, so it is not attached to
        // anything until the caller places it.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(TrackViaInjector.getInstance().getAppComponent().getAppContext())
            .inflate(R.layout.dashboard_tab_layout_custom_tab, null);
        TextView tv = (XVTextView) view.findViewById(R.id.dashboard_tab_layout_custom_tab_text_view);
        tv.setText(getPageTitle(position));
        tv.setTextColor(AccountThemeConfig.getInstance().getMenuHoverColor());

        // Only the first tab shows the leading space view.
        if (position == 0) {
            View space = view.findViewById(R.id.initial_space);
            ViewExtKt.show(space, true);
        }
        return view;
    }

    @Override
    public DashboardFragment getItem(int position) {
        synchronized (mDashboards) {
            Dashboard dashboard = mDashboards.get(position);

            long lastDashboard = getLoginDashboardId();

            // Example: with the setting on and nothing loaded yet, position 0 gets true and
            // autoLoadComplete becomes true. A later rebuild of position 0 then gets false.
            boolean autoLoadDashboards = autoLoadSettingEnabled &&
                position == 0 &&
                !autoLoadComplete;

            if (autoLoadDashboards) {
                autoLoadComplete = true;
            }

            return DashboardFragment.Companion.newInstance(mAppId, lastDashboard, dashboard.getId(), autoLoadDashboards, isEnhancedDashboard);
        }
    }

    /**
     * Setting this back to false lets the next position-0 fragment auto-load again.
     */
    public void setAutoLoadComplete(boolean autoLoadComplete) {
        this.autoLoadComplete = autoLoadComplete;
    }
}
