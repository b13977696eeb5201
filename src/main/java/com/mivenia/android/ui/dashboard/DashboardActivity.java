/*
 * Reads the activity's four extras, inflates and binds its layout, themes the toolbar, then puts a
 * DashboardFragment for the given app and dashboard into the content container. The enhanced flag
 * locks the screen to portrait and is also passed on to the fragment. Each session and error
 * launch hook hands this activity to a navigation helper that starts the matching screen.
 */
package com.mivenia.android.ui.dashboard;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.util.TypefaceUtilKt;
import com.mivenia.android.ui.dashboard.tablet.DashboardFragment;
import com.mivenia.android.utils.ExceptionNavUtilsKt;
import com.mivenia.android.utils.StatusBarThemeUtils;
import com.mivenia.android.utils.ext.ActivityExtKt;

/**
 * <p/>
 * Shows a single dashboard in a DashboardFragment below a themed toolbar.
 */
public class DashboardActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @InjectExtra("dashboardId")
    Long dashboardId;

    @InjectExtra("appId")
    Long appId;

    @InjectExtra("IS_ENHANCED_DASHBOARD")
    boolean isEnhancedDashboard;

    @InjectExtra("DASHBOARD_NAME")
    String dashboardName;

    //region ButterKnife Views
    @BindView(R.id.activity_dashboard_wrapper)
    ConstraintLayout activityDashboardWrapper;

    @BindView(R.id.dashboard_content)
    RelativeLayout dashboardContent;
    //endregion ButterKnife Views

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be injected first, because the orientation check, the fragment arguments and
        // the toolbar title all read them. A missing extra throws at this point.
        Dart.inject(this);
        setContentView(R.layout.activity_dashboard);
        // Binding has to follow setContentView, since the views are looked up in the inflated
        // layout; until then the toolbar and container fields are null.
        ButterKnife.bind(this);

        screenName = getString(R.string.mx_screen_dashboard);

        if (isEnhancedDashboard) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The wrapper and content views bound just above are passed here, so this call has to come
        // after ButterKnife.bind.
        StatusBarThemeUtils.applyLayeredBackgroundsWithLightGrayContent(
            this,
            activityDashboardWrapper,
            dashboardContent
        );

        initToolbar();
        displayDashboard();
    }

    private void displayDashboard() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The argument order matches DashboardPagerAdapter.getItem. The -1L is the value the
        // adapter uses when there is no first dashboard, and false turns off the auto-load flag
        // that the adapter can set for position 0.
        DashboardFragment fragment = DashboardFragment.Companion.newInstance(
            appId,
            -1L,
            dashboardId,
            false,
            isEnhancedDashboard
        );

        // Replace leaves only this fragment in the container. savedInstanceState is not checked,
        // so every onCreate, including one after recreation, swaps in a new fragment.
        ft.replace(R.id.dashboard_content, fragment);
        ft.commit();
    }

    private void initToolbar() {
        // The background takes the account theme's primary color, and the back icon below takes
        // the theme's menu color.
        toolbar.setBackgroundColor(AccountThemeConfig.getInstance().getPrimaryColor(this));
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();

        // The drawable is wrapped so that DrawableCompat.setTint can tint it on every API level
        // the compat library supports.
        Drawable backButton = DrawableCompat.wrap(
            ResourcesCompat.getDrawable(getResources(), R.drawable.ic_action_back, null)
        );

        DrawableCompat.setTint(backButton, AccountThemeConfig.getInstance().getMenuColor());

        // If no action bar is set, the back icon and the themed title are skipped. The toolbar
        // keeps only its background color.
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(backButton);
            supportActionBar.setTitle(TypefaceUtilKt.makeThemedTitleText(getApplicationContext(), dashboardName));
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onAppEnteredForeground() { }

    /**
     * These hooks add no logic of their own; each one passes this activity as the context for the
     * screen it starts.
     */
    @Override
    protected void launchVersionMismatchActivity() {
        ExceptionNavUtilsKt._startVersionMismatchActivity(this);
    }

    @Override
    protected void launchLoginActivityNewTask() {
        ExceptionNavUtilsKt._startLoginActivityNewTask(this);
    }

    @Override
    protected void launchLoginActivityForResult() {
        ExceptionNavUtilsKt._startLoginActivityForResult(this);
    }

    @Override
    protected void launchMaintenanceActivity() {
        ExceptionNavUtilsKt._startMaintenanceActivity(this);
    }

    @Override
    protected void launchLockScreenActivity() {
        ActivityExtKt.startLockscreenActivity(this);
    }

    /**
     * This returns the same id that the toolbar field is bound to above.
     */
    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

}
