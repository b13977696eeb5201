/*
 * Runs the main dashboard screen. Once the navigation drawer fragment reports the user's apps, it
 * fetches every account resource into local ORM tables for the search box. When an app is
 * selected, it builds a tab pager and loads that app's ordered dashboards over the network,
 * replacing skeleton placeholders with real tabs. mCurrentAppId is the shared key: it drives the
 * search loader's query, the pager adapter and the dashboard request. mDashboardIdToLoad and
 * mDashboardTabToLoad carry a selection across recreation. onCreate must inject, bind views, set
 * up the drawer, DAOs and loader before onAppEnteredForeground asks the drawer for apps.
 * Update-reminder broadcasts are only received between onResume and onPause.
 */
package com.mivenia.android.ui;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.app.LoaderManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindBool;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;
import com.mivenia.android.R;
import com.mivenia.android.TrackViaApplication;
import com.mivenia.android.core.persistence.AccountResourceCursorAdapter;
import com.mivenia.android.injection.TrackViaInjector;
import com.mivenia.android.lib_analytics.firebase.DashboardAnalyticsEventType;
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_analytics.firebase.FlowAnalyticsEventType;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.ext.ContextExtKt;
import com.mivenia.android.lib_base_data.icons.XVFontIcons;
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.XVBaseNetworkCallback;
import com.mivenia.android.lib_base_data.network.callbacks.XVNetworkCallbackTreatAllErrorsTheSame;
import com.mivenia.android.lib_base_data.network.response.MinimalResourceResponse;
import com.mivenia.android.lib_base_data.persistence.AccountResourceDaoHelper;
import com.mivenia.android.lib_base_data.persistence.DatabaseHelper;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;
import com.mivenia.android.lib_base_data.persistence.OrmLiteCursorLoader;
import com.mivenia.android.lib_base_data.persistence.model.AbstractModel;
import com.mivenia.android.lib_base_data.persistence.model.AccountResource;
import com.mivenia.android.lib_base_data.persistence.model.App;
import com.mivenia.android.lib_base_data.persistence.model.AppExtKt;
import com.mivenia.android.lib_base_data.persistence.model.Dashboard;
import com.mivenia.android.lib_base_data.persistence.model.DashboardOrder;
import com.mivenia.android.lib_base_data.persistence.model.ResourceApp;
import com.mivenia.android.lib_base_data.persistence.model.ResourceType;
import com.mivenia.android.lib_base_data.security.RealmWrapper;
import com.mivenia.android.lib_base_data.test.IdlingResourceManager;
import com.mivenia.android.lib_base_data.threading.ThreadManager;
import com.mivenia.android.lib_base_data.util.AppUtils;
import com.mivenia.android.lib_base_data.util.OtakeEngineUtils;
import com.mivenia.android.lib_base_data.util.SystemUtils;
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig;
import com.mivenia.android.lib_base_ui.BaseUIApplication;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.ext.AccountThemeConfigExtKt;
import com.mivenia.android.lib_base_ui.ext.ImageViewExtKt;
import com.mivenia.android.lib_base_ui.ext.ViewExtKt;
import com.mivenia.android.lib_base_ui.notifications.NotificationUtils;
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequestCallback;
import com.mivenia.android.lib_base_ui.permissions.XviaPermissions;
import com.mivenia.android.lib_base_ui.service.flows.FlowService;
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine;
import com.mivenia.android.lib_base_ui.util.FontCache;
import com.mivenia.android.lib_base_ui.util.SandboxBannerUtilsKt;
import com.mivenia.android.lib_base_ui.util.SnackbarUtilsKt;
import com.mivenia.android.lib_base_ui.util.ToastUtilsKt;
import com.mivenia.android.lib_base_ui.util.TypefaceUtilKt;
import com.mivenia.android.lib_base_ui.util.UIConstantsKt;
import com.mivenia.android.lib_base_ui.widgets.BadgeDrawable;
import com.mivenia.android.lib_base_ui.widgets.SearchAutoCompleteTextView;
import com.mivenia.android.lib_base_ui.widgets.ViewLoadDialogFragment;
import com.mivenia.android.lib_base_ui.widgets.XVAlertDialog;
import com.mivenia.android.lib_base_ui.widgets.XVProgressBar;
import com.mivenia.android.lib_base_ui.widgets.XVViewPager;
import com.mivenia.android.tasks.UpdateChecker;
import com.mivenia.android.ui.dashboard.DashboardActivity;
import com.mivenia.android.ui.dashboard.DashboardPagerAdapter;
import com.mivenia.android.ui.dashboard.tablet.callback.LoginDashboardLoadedCallback;
import com.mivenia.android.ui.dashboard.tablet.callback.OnSyncTimeUpdateListener;
import com.mivenia.android.ui.faststart.tablet.FastStartTabletDialogHostFragment;
import com.mivenia.android.ui.faststart.tablet.LaunchPadTabletDialogHostFragment;
import com.mivenia.android.ui.forms.FormActivity;
import com.mivenia.android.ui.navigation.NavigationDrawerFragment;
import com.mivenia.android.ui.sync.SyncStatusActivity;
import com.mivenia.android.utils.ExceptionNavUtilsKt;
import com.mivenia.android.utils.ext.ActivityExtKt;
import com.mivenia.android.utils.ext.TabLayoutExtKt;

import io.realm.Realm;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import retrofit2.Call;

import timber.log.Timber;

/**
 * Dashboard screen: shows the selected app's dashboards in tabs, together with the navigation drawer and the resource search.
 */
public class MainActivity extends BaseActivity
		implements NavigationDrawerFragment.NavigationDrawerCallbacks, AdapterView.OnItemClickListener,
		LoaderManager.LoaderCallbacks<Cursor>, OnAppsLoadSuccessListener, LoginDashboardLoadedCallback, FastStartTabletDialogHostFragment.Listener {

	/**
	 * Identifies the single loader that feeds the search adapter; initLoader in onCreate and
	 * restartLoader in the search filter must use the same id so a restart replaces that loader's
	 * query.
	 */
	public static final int CURSOR_LOADER_ID = 1042332446;

	/**
	 * Intent extra key; when its boolean is true, onResume calls unregisterTickBroadcastReciever.
	 */
	public static final String REMOVE_TICK_BROADCAST = "REMOVE_TICK_BROADCAST";

	/**
	 * Item id for the search item added in code; onOptionsItemSelected, onItemClick and the
	 * visibility check all find the item by this id.
	 */
	private static final int SEARCH_MENU_ACTION = 1000;

	/**
	 * Item id for the sync-error badge item, which onCreateOptionsMenu adds only while
	 * mSyncErrorsCount is non-zero.
	 */
	private static final int OFFLINE_MENU_ACTION = 2000;

	/**
	 * Static, so it holds the task id of whichever instance ran onCreate most recently.
	 */
	public static int taskId;

	@Inject
	FirebaseAnalyticsRepository firebaseAnalyticsRepository;
	/**
	 * Read from the IS_CONFIGURE_SHORT_CUT_LINK extra in onCreate. When true, picking a search
	 * result returns a shortcut intent and finishes instead of opening the resource.
	 */
	public boolean isSettingUpShortCutWidget = false;
	/**
	 * Starts at 0, so the badge item stays hidden until the background count from
	 * determineSyncErrorCount arrives and invalidates the menu.
	 */
	private Long mSyncErrorsCount = 0L;
	private final String TAG = MainActivity.class.getName();

	@Inject DatabaseHelper databaseHelper;
	@Inject OfflineDatabaseHelper offlineDatabaseHelperInterface;
	@Inject FlowService flowService;
	@Inject SessionCoordinatorManager sessionManager;
	@Inject WebViewScriptEngine scriptEngine;
	/**
	 * The views below are bound by ButterKnife.bind after setContentView in onCreate and are null
	 * before it; the skeleton and dashboard_load_view ones are placeholders shown while apps and
	 * dashboards load.
	 */
	@BindView(R.id.coordinatorLayout) CoordinatorLayout mainContentWrapper;
	@BindView(R.id.activity_main_dashboard_content_skeleton) ImageView dashboardContentSkeleton;
	@BindView(R.id.empty_state_linear_layout) LinearLayout emptyStateLinearLayout;
	@BindView(R.id.empty_state_scroll_view) ScrollView emptyStateScrollView;
	@BindView(R.id.no_access_text_view) TextView emptyTitleTextView;
	@BindView(R.id.ask_admin_text_view) TextView emptySubtitleTextView;
	@BindView(R.id.dashboard_load_view) ConstraintLayout dashboardLoadView;
	@BindView(R.id.dashboard_load_view_toolbar) ConstraintLayout dashboardLoadViewToolbar;
	@BindView(R.id.dashboard_load_view_tab_layout) ConstraintLayout dashboardLoadViewTabLayout;
	@BindView(R.id.dashboard_load_view_loading_text_view) TextView loadingTextView;
	@BindView(R.id.dashboard_load_view_progress_bar) XVProgressBar dashboardLoadProgressBar;
	@BindView(R.id.htab_appbar) AppBarLayout appBarLayout;
	@BindView(R.id.collapsing_toolbar_layout) CollapsingToolbarLayout collapsingToolbarLayout;
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.dashboard_tab) TabLayout dashboardTab;
	@BindView(R.id.dashboard_pager) XVViewPager dashboardPager;
	/**
	 * Used only by showEmptyState; other tablet checks in this class call ContextExtKt.isTablet or
	 * read the same boolean resource directly.
	 */
	@BindBool(R.bool.isTablet) boolean isTablet;
	private NavigationDrawerFragment mNavigationDrawerFragment;
	private AlertDialog mUpdateReminderDialog;
	private AccountResourceCursorAdapter mAccountResourceCursorAdapter;
	/**
	 * Both DAOs stay null if the lookup in onCreate throws, and the loader and the resource save
	 * both depend on them.
	 */
	private Dao<AccountResource, String> mAccountResourceDao;
	private Dao<ResourceApp, Void> mResourceAppDao;
	private Filter mAdapterFilter;
	/**
	 * Null until the search filter first runs; while null, onCreateLoader adds no name condition,
	 * so every resource of the current app matches.
	 */
	private String mCurResourceQueryString;
	/**
	 * The last query built by onCreateLoader; it is handed to the cursor loader and again to the
	 * adapter in onLoadFinished.
	 */
	private PreparedQuery<AccountResource> mAccountResourceQuery;
	private Menu menu;
	/**
	 * Runs UpdateChecker once a day; created in onCreate and shut down in onDestroy.
	 */
	private ScheduledExecutorService scheduleTaskExecutor;
	private BroadcastReceiver mUpdateReminderBroadcastReceiver;
	private SearchAutoCompleteTextView mSearchView;
	/**
	 * Null before any app is selected. It is set on drawer selection or by matching mCurrentAppId
	 * in the app list, and passed to the enhanced-dashboard and skeleton lookups.
	 */
	@Nullable private App currentApp = null;
	/**
	 * 0 means no app chosen yet; onAppEnteredForeground only pushes the id to the drawer when it
	 * is non-zero.
	 */
	private long mCurrentAppId = 0;
	/**
	 * -1 means no dashboard to jump to. It is set from saved state or setDashboardIdToLoad and
	 * consumed by the dashboard request's success callback.
	 */
	private long mDashboardIdToLoad = -1;
	/**
	 * -1 means no tab to restore. It is updated on every page selection and saved in
	 * onSaveInstanceState, then reset when a different app is chosen.
	 */
	private int mDashboardTabToLoad = -1;
	/**
	 * When true, onNavigationDrawerAppSelected clears mDashboardIdToLoad right after enqueueing
	 * the dashboard request. Because the request is asynchronous, its success callback then sees
	 * -1, unless a caller set this to false first.
	 */
	private boolean willClearDashboardIdToLoad = true;

	/**
	 * Notified every time onCreateOptionsMenu runs, so a menu rebuild also refreshes the sync time
	 * it shows.
	 */
	@Nullable private OnSyncTimeUpdateListener onSyncTimeUpdateListenerListener;
	private DashboardPagerAdapter dPagerAdapter;

	/**
	 * Null until onAppsLoadSuccess stores the drawer's list; the same list is also handed to
	 * AppUtils.
	 */
	private List<App> apps;

	/**
	 * Re-runs the empty state with the new orientation so showEmptyState recomputes its margins.
	 * With an adapter and a non-empty app list, only a zero-page adapter gets the no-dashboards
	 * state; with no adapter or no apps, the no-apps state is shown. Example: rotating while an
	 * app with three dashboards is shown does nothing.
	 */
	private void adjustEmptyStateMarginsForHandset(@NonNull Configuration newConfig) {
		int orientation = newConfig.orientation;
		if (dPagerAdapter != null && !apps.isEmpty()) {
			if (dPagerAdapter.getCount() < 1) {
				showNoDashboards(orientation);
			}
		} else {
			showNoApps(orientation);
		}
	}

	/**
	 * POST_NOTIFICATIONS is a runtime permission only from Android 13, so older versions skip the
	 * request. Both callbacks are empty, so the screen behaves the same whether the user grants or
	 * denies it.
	 */
	private void checkNotificationPermissions() {
		if (SystemUtils.hasTiramisu() && !XviaPermissions.hasPermission(this, Manifest.permission.POST_NOTIFICATIONS)) {
			XviaPermissions.checkPermission(this, Manifest.permission.POST_NOTIFICATIONS, UIConstantsKt.REQUEST_CODE_PERMISSION_NOTIFICATION, new XviaPermissionRequestCallback(){
				@Override public void onPermissionDenied(String permission) {
				}

				@Override public void onPermissionGranted(String permission) {
				}
			});
		}
	}

	/**
	 * Writes one link row per app id, so a view or form shared by several apps matches the left
	 * join in onCreateLoader under any of them. An SQLException ends the loop at the failing row
	 * and is only logged; rows already written remain.
	 */
	private void createResourceApps(List<Long> appIds, AccountResource accountResource) {
		try {
			for (Long appId : appIds) {
				ResourceApp resourceApp = new ResourceApp(appId, accountResource);
				mResourceAppDao.create(resourceApp);
			}
		} catch (SQLException e) {
			Timber.tag(TAG).e(e.getMessage());
		}
	}

	/**
	 * Applies the same semibold font to both title states; the expanded title takes the tab
	 * indicator color and the collapsed title takes the account's primary color.
	 */
	private void initCollapsingToolbar(String dashName) {
		collapsingToolbarLayout.setTitle(dashName);
		collapsingToolbarLayout.setCollapsedTitleTypeface(FontCache.INSTANCE.get(FontCache.FontType.INTER_SEMIBOLD));
		collapsingToolbarLayout.setExpandedTitleTypeface(FontCache.INSTANCE.get(FontCache.FontType.INTER_SEMIBOLD));
		collapsingToolbarLayout.setExpandedTitleColor(AccountThemeConfig.getInstance().getTabIndicatorColor());
		collapsingToolbarLayout
				.setCollapsedTitleTextColor(AccountThemeConfig.getInstance().getPrimaryColor(this));
	}

	/**
	 * Adds a menu item action and view for searching. Uses the {@link SearchAutoCompleteTextView} as the action view of the item.
	 *
	 * @param menu Corresponding menu
	 */
	private void initGoToSearchMenuItem(Menu menu) {
		// The item is created hidden; onPrepareOptionsMenu decides visibility per app. The
		// collapse flag lets onItemClick collapse the search field after a pick, and the root of
		// the inflated search layout becomes the action view.
		MenuItem menuItem = menu.add(0, SEARCH_MENU_ACTION, 0, "Search");
		menuItem.setIcon(XVFontIcons.getMenuIcon(XVFontIcons.search));
		menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		menuItem.setActionView(mSearchView.getRootView());
		menuItem.setVisible(false);
	}

	/**
	 * On handsets, replaces the skeleton's layout params with full-width params, margins taken
	 * from dimens, and stretches the image with FIT_XY; tablets keep the layout XML's params. The
	 * drawable depends on currentApp, so callers set currentApp first, as
	 * onNavigationDrawerAppSelected does.
	 */
	private void initLoadingStateOnePostAppsFetch() {
		if (!ContextExtKt.isTablet(this)) {
			Resources resources = getResources();
			ViewGroup.MarginLayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			int dimen = resources.getDimensionPixelSize(R.dimen.simple_dashboard_main_content_start_end_padding);
			params.setMargins(dimen, resources.getDimensionPixelSize(R.dimen.simple_dashboard_main_content_top_padding), dimen, 0);
			dashboardContentSkeleton.setLayoutParams(params);
			dashboardContentSkeleton.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		ImageViewExtKt.setImageDrawable(dashboardContentSkeleton, com.mivenia.android.lib_base_ui.ext.ContextExtKt.getDashboardContentSkeleton(this, currentApp));
		ViewExtKt.show(dashboardContentSkeleton, true);
	}

	/**
	 * First loading stage, before any app is known: shows the placeholder toolbar, tab strip and
	 * load view.
	 */
	private void initLoadingStateOnePreAppsFetch() {
		ViewExtKt.show(dashboardLoadViewToolbar, true);
		ViewExtKt.show(dashboardLoadViewTabLayout, true);
		ViewExtKt.show(dashboardLoadView, true);
	}

	/**
	 * The fragment is declared in the layout, so this must follow setContentView. Registering this
	 * activity as the apps-load callback is what later triggers onAppsLoadSuccess.
	 */
	private void initNavigationDrawerFragment() {
		mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
		mNavigationDrawerFragment.setOnAppsLoadSuccessCallback(this);
	}

	/**
	 * Refills the adapter with the ordered dashboards, then re-attaches the tab strip so its tabs
	 * are rebuilt from the new pages. Custom views, sizing and typeface must come after
	 * setupWithViewPager because that call recreates the tabs. The title is set here from the
	 * first dashboard only when the activity's saved state was restored; otherwise page selection
	 * or skeleton hiding sets it.
	 */
	private void initTabLayout(DashboardOrder dashOrders) {
		List<Dashboard> dashboards = dashOrders.getDashboards();
		dPagerAdapter.clear();
		dPagerAdapter.addAll(dashboards);
		dashboardTab.setupWithViewPager(dashboardPager);
		setCustomViewForTabLayout();
		TabLayoutExtKt.resizeTabsForDashboard(dashboardTab, getResources().getDimensionPixelSize(R.dimen.tab_layout_start_end_padding));
		TypefaceUtilKt.setTypefaceOnTabLayout(dashboardTab);
		dashboardTab.setScrollX(0);
		if (!dashboards.isEmpty() && getSavedStateRegistry().isRestored()) {
			Dashboard dashboard = dashboards.get(0);
			if (dashboard != null) {
				initCollapsingToolbar(dashboard.getName());
			}
		}
	}

	/**
	 * Copies setA so retainAll does not modify the caller's set. Example: {4, 7} and {7, 9} leave
	 * {7}, so the result is true; an empty set on either side gives false.
	 */
	private static boolean intersects(Set setA, Set setB) {
		Set common = new HashSet(setA);
		common.retainAll(setB);
		return common.size() > 0;
	}

	/**
	 * The last snackbar is stored as the coordinator's tag by saveSnackToRootView. This returns
	 * true only when that tag is a Snackbar that is currently shown; a null wrapper or any other
	 * tag gives false.
	 */
	private boolean isSnackBeingShown() {
		Snackbar snackbar = null;
		boolean snackBeingShown = false;
		if (mainContentWrapper != null) {
			Object snackObj = mainContentWrapper.getTag();
			if (snackObj instanceof Snackbar) {
				snackbar = (Snackbar) snackObj;
				snackBeingShown = snackbar.isShown();
			}
		}
		return snackBeingShown;
	}

	/**
	 * Collects admin app ids on the calling thread, then on a background thread empties both
	 * tables and rewrites them from the response. Dashboards and flows keep a direct appId; views
	 * get link rows per app; forms are kept only if creatable, if the user is super admin, or if
	 * the form belongs to an app with an admin action. On certain SQL errors the whole method runs
	 * again, and its deletes remove rows left by the failed attempt.
	 */
	private void saveAllResourcesAsync(final MinimalResourceResponse allResourcesResponse, final List<App> apps) {
		HashSet<Long> adminApps = new HashSet<Long>();
		for (App app : apps) {
			if (app.hasAdminAction()) {
				adminApps.add(app.getId());
			}
		}
		ThreadManager.run(this, vs -> {
			try {
				mAccountResourceDao.deleteBuilder().delete();
				mResourceAppDao.deleteBuilder().delete();
				// Dashboards store their own appId and a tableId of 0 and get no link rows.
				for (int i = 0; i < allResourcesResponse.dashboards.length; i++) {
					MinimalResourceResponse.MinimalDashboardResponse d = allResourcesResponse.dashboards[i];
					AccountResource accountResource = new AccountResource(d.id, d.appId, 0L, d.name, ResourceType.DASHBOARD, false);
					mAccountResourceDao.createOrUpdate(accountResource);
				}
				// Views store a null appId, so they match a search only through the link rows
				// created next.
				for (int i = 0; i < allResourcesResponse.views.length; i++) {
					MinimalResourceResponse.MinimalViewResponse v = allResourcesResponse.views[i];
					AccountResource accountResource = new AccountResource(v.id, null, v.tableId, v.name, ResourceType.VIEW, false);
					mAccountResourceDao.createOrUpdate(accountResource);
					createResourceApps(v.getAppIds(), accountResource);
				}
				for (int i = 0; i < allResourcesResponse.forms.length; i++) {
					MinimalResourceResponse.MinimalFormResponse f = allResourcesResponse.forms[i];

					// Example: createForm null, user not super admin, form app ids {3}, admin apps
					// {3, 5}; the intersection is non-empty, so the form is stored, with
					// createForm saved as false.
					if (((allResourcesResponse.forms[i].createForm != null && allResourcesResponse.forms[i].createForm) || sessionManager.getUserCoordinator().isSuperAdmin() || intersects(adminApps, new HashSet<Long>(f.getAppIds())))) {
						AccountResource accountResource = new AccountResource(f.id, null, f.tableId, f.name, ResourceType.FORM,
								f.createForm != null ? f.createForm : false);
						mAccountResourceDao.createOrUpdate(accountResource);
						createResourceApps(f.getAppIds(), accountResource);
					}
				}

				// A null flows array is skipped. Flows carry a direct appId and a null tableId
				// and, like dashboards, get no link rows.
				if (allResourcesResponse.flows != null) {
					for (int i = 0; i < allResourcesResponse.flows.length; i++) {
						MinimalResourceResponse.MinimalFlowResponse f = allResourcesResponse.flows[i];
						AccountResource accountResource = new AccountResource(f.id, f.appId, null, f.name, ResourceType.FLOW, false);
						mAccountResourceDao.createOrUpdate(accountResource);
					}
				}
			} catch (SQLException e) {
				// Retries the full save when AccountResourceDaoHelper.handleNoColumnException
				// returns true, or after creating a missing ResourceApp table. Any other error, or
				// an error during recovery, is only logged, and the tables may stay empty or
				// partly written.
				try {
					if (AccountResourceDaoHelper.handleNoColumnException(e, mAccountResourceDao)) {
						saveAllResourcesAsync(allResourcesResponse, apps);
					} else {
						if (DatabaseHelper.isNoSuchTableError(e)) {
							TableUtils.createTableIfNotExists(mResourceAppDao.getConnectionSource(), ResourceApp.class);
							saveAllResourcesAsync(allResourcesResponse, apps);
						} else {
							Timber.tag(TAG).e(e.getMessage());
						}
					}
				} catch (SQLException ex) {
					Timber.tag(TAG).e(ex.getMessage());
				}
			}
		}, new Void[0]);
	}

	/**
	 * Overwrites any earlier tag, including with null, in which case isSnackBeingShown reports
	 * false.
	 */
	private void saveSnackToRootView(Snackbar snack) {
		if (mainContentWrapper != null) {
			mainContentWrapper.setTag(snack);
		}
	}

	/**
	 * Every tab gets the adapter's custom view. The first tab also gets the selected background,
	 * matching the page shown right after setup; later selections are recolored by onPageSelected.
	 */
	private void setCustomViewForTabLayout() {
		for (int i = 0; i < dashboardTab.getTabCount(); i++) {
			TabLayout.Tab tab = dashboardTab.getTabAt(i);
			if (tab != null && i == 0) {
				tab.setCustomView(dPagerAdapter.getTabView(i));
				TextView tv = dashboardTab.getTabAt(i).getCustomView().findViewById(R.id.dashboard_tab_layout_custom_tab_text_view);
				tv.setBackgroundColor(getColor(R.color.dashboard_tab_layout_selected_background));
			} else if (tab != null) {
				tab.setCustomView(dPagerAdapter.getTabView(i));
			}
		}
	}

	private void setEmptyStateTypeface() {
		emptyTitleTextView.setTypeface(FontCache.INSTANCE.get(FontCache.FontType.INTER_SEMIBOLD));
		emptySubtitleTextView.setTypeface(FontCache.INSTANCE.get(FontCache.FontType.INTER_REGULAR));
	}

	/**
	 * Looks up the app matching mCurrentAppId; with no match, currentApp keeps its previous value.
	 * The search item is visible unless that app has the hide-go-to-search preference. The item
	 * must already exist, and initGoToSearchMenuItem adds it in onCreateOptionsMenu.
	 */
	private void setGoToSearchMenuItemVisibilityForCurrentApp(Menu menu) {
		if (apps != null) {
			for (App app : apps) {
				if (mCurrentAppId == app.getId()) {
					currentApp = app;
					break;
				}
			}
			if (currentApp != null) {
				menu.findItem(SEARCH_MENU_ACTION).setVisible(!AppExtKt.getHasHideGoToSearchPreference(currentApp));
			}
		}
	}

	/**
	 * Below Marshmallow, no theme is set here, so the manifest theme stays. The call has to
	 * precede setContentView for the inflated views to pick up the theme.
	 */
	private void setUpTheme() {
		if (SystemUtils.hasMarshmallow()) {
			if (AccountThemeConfig.getInstance().isDarkTheme()) {
				setTheme(R.style.XviaThemeDark);
			} else {
				setTheme(R.style.XviaTheme);
			}
		}
	}

	/**
	 * Hides the action bar title; the dashboard name is shown by the collapsing toolbar instead.
	 * Any Throwable while installing the toolbar is swallowed so onCreate continues.
	 */
	private void setUpToolbar() {
		if (toolbar != null) {
			try {
				setSupportActionBar(toolbar);
				if (getSupportActionBar() != null) {
					getSupportActionBar().setDisplayShowTitleEnabled(false);
				}
			} catch (Throwable e) {
				// failures while setting up the action bar are ignored
			}
		}
	}

	/**
	 * Shows the low-connectivity snackbar only on tablets, only on a slow network, and only when
	 * no other stored snackbar is visible. The snack is stored even if the builder returned null;
	 * the analytics event fires only when it is actually shown. Runs on app selection and on every
	 * page change.
	 */
	private void showConnectivityToastIfNeeded() {
		if ((isNetworkSlow()) && getResources().getBoolean(R.bool.isTablet)) {
			//don't show it if there is a snack
			if (!isSnackBeingShown()) {
				Snackbar snack = SnackbarUtilsKt.buildSnackNonSevereError(this, mainContentWrapper, getString(R.string.dashboard_low_connectivity), null, null, 1);
				saveSnackToRootView(snack);
				if (snack != null) {
					firebaseAnalyticsRepository.onEvent(DashboardAnalyticsEventType.DASHBOARD_LOWCONNECTIVITYTOAST);
					snack.show();
				}
			}
		}
	}

	/**
	 * Brings back the placeholders and the empty-state scroll view while hiding the loading text,
	 * progress bar and real tabs. Handset landscape uses a fixed collapsed-toolbar height as the
	 * margin. Other cases wait for the placeholder toolbar to be drawn, since measured heights are
	 * zero before that, and use its height plus half the tab placeholder's, e.g. 56 + 48 / 2 = 80
	 * px.
	 */
	private void showEmptyState(int orientation) {
		ViewExtKt.show(loadingTextView, false);
		ViewExtKt.show(dashboardLoadView, true);
		ViewExtKt.show(dashboardContentSkeleton, true);
		ViewExtKt.show(dashboardLoadViewToolbar, true);
		ViewExtKt.show(dashboardLoadViewTabLayout, true);
		ViewExtKt.show(emptyStateScrollView, true);
		ViewExtKt.show(dashboardLoadProgressBar, false);
		ViewExtKt.show(dashboardTab, false);

		if (orientation == Configuration.ORIENTATION_LANDSCAPE && !isTablet) {
			ViewExtKt.setMargins(emptyStateScrollView, 0, 0, (int) getResources().getDimension(R.dimen.tablet_dashboard_collapsed_toolbar_height), 0);
		} else {
			ViewExtKt.runAfterDraw(dashboardLoadViewToolbar, () -> {
				ViewExtKt.setMargins(emptyStateScrollView, 0, 0,
						dashboardLoadViewToolbar.getMeasuredHeight() + (dashboardLoadViewTabLayout.getMeasuredHeight() / 2), 0);
			});
		}
		// Alpha is reset on every placeholder so they appear fully opaque whatever state earlier
		// animations left them in.
		dashboardLoadView.setAlpha(1f);
		loadingTextView.setAlpha(1f);
		dashboardContentSkeleton.setAlpha(1f);
		dashboardLoadViewToolbar.setAlpha(1f);
		dashboardLoadViewTabLayout.setAlpha(1f);
	}

	/**
	 * Only one reminder dialog at a time; a showing dialog makes a new broadcast a no-op. Update
	 * opens the store listing through a market URI and, if no activity can handle it, through the
	 * web listing. Later stores the current time and Ignore stores this version in the user's
	 * shared preferences. The dialog is built but not shown while the activity is finishing.
	 */
	private void showUpdateReminderDialog(final String newVersion) {
		if (mUpdateReminderDialog != null && mUpdateReminderDialog.isShowing()) {
			return;
		}
		AlertDialog.Builder builder = XVAlertDialog.Builder.create(this);
		builder.setMessage(String.format(this.getString(R.string.new_version_available), newVersion));
		builder.setPositiveButton(this.getString(R.string.update_now), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mivenia.android"));
				TrackViaApplication.startActivitySafely(MainActivity.this, intent, new BaseUIApplication.OnNoActivityForIntentListener() {
					@Override
					public void onNoActivityForIntent(String action) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mivenia.android"));
						TrackViaApplication.startActivitySafely(MainActivity.this, intent);
					}
				}, null);
			}
		});
		builder.setNegativeButton(this.getString(R.string.remind_me_later), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				long now = Calendar.getInstance().getTimeInMillis();
				UserSettingsManager.getSharedPreferences(getApplicationContext()).edit()
						.putLong("UPDATE_REMINDER_TIMESTAMP", now).apply();
			}
		});
		builder.setNeutralButton(this.getString(R.string.ignore_this_version), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				UserSettingsManager.getSharedPreferences(getApplicationContext()).edit()
						.putString("IGNORED_UPDATE_VERSION", newVersion).apply();
			}
		});
		mUpdateReminderDialog = builder.create();
		if (!isFinishing()) {
			mUpdateReminderDialog.show();
		}
	}

	/**
	 * Returns Unit because it is passed as the end-of-animation callback to a Kotlin extension.
	 * Sets the title for the current page before revealing the real tab strip.
	 */
	private Unit toggleDashboardUiOnSkeletonHide() {
		updateContenDescriptorAndTitle(dashboardPager.getCurrentItem());
		ViewExtKt.show(dashboardTab, true);
		return Unit.INSTANCE;
	}

	/**
	 * Hides the empty state at once and animates the four placeholders away. The real tabs are
	 * revealed only from the tab placeholder's completion callback, so they never show under the
	 * skeleton.
	 */
	private void toggleSkeletonLoading() {
		ViewExtKt.show(emptyStateScrollView, false);
		ViewExtKt.animateToGone(dashboardContentSkeleton, null, 50);
		ViewExtKt.animateToGone(dashboardLoadViewToolbar, null, 50);
		ViewExtKt.animateToGone(dashboardLoadViewTabLayout, () -> toggleDashboardUiOnSkeletonHide(), 50);
		ViewExtKt.animateToGone(dashboardLoadView, null, 50);
	}

	/**
	 * The page title doubles as the collapsing-toolbar title and as the tab strip's accessibility
	 * description, e.g. a dashboard resource-type label followed by "Sales".
	 */
	private void updateContenDescriptorAndTitle(int itemPosition) {
		if (dPagerAdapter != null) {
			String dashName = (String) dPagerAdapter.getPageTitle(itemPosition);
			initCollapsingToolbar(dashName);
			dashboardTab
					.setContentDescription(getString(R.string.resource_type_name_dashboard) + ' ' + dashName);
		}
	}

	/**
	 * Clears the dirty flag before recreate so the recreated activity's onResume does not recreate
	 * it again.
	 */
	protected void applyThemeIfNecessary() {
		//check if we need to reapply
		if (!AccountThemeConfig.getInstance().isDirty()) {
			return;
		}
		AccountThemeConfig.getInstance().setDirty(false);
		//apply theme settings
		setUpTheme();
		//re-create activity
		recreate();
	}

	/**
	 * Applies the account theme colors to the toolbar, search field, app bar, background and
	 * drawer toggle. mSearchView and the drawer fragment must already be set up, which onCreate
	 * guarantees before any app callback.
	 */
	public void configureAppHeader() {
		AccountThemeConfig themeInfo = AccountThemeConfig.getInstance();
		if (toolbar != null) {
			toolbar.setBackgroundColor(themeInfo.getPrimaryColor(this));
		}
		mSearchView.setTextColor(themeInfo.getMenuColor());
		mSearchView.initSearchIcon(true);
		appBarLayout.setBackgroundColor(themeInfo.getPrimaryColor(this));
		mainContentWrapper
				.setBackgroundColor(AccountThemeConfigExtKt.getDashboardBackgroundColor(themeInfo, this));
		collapsingToolbarLayout.setBackgroundColor(themeInfo.getPrimaryColor(this));
		mNavigationDrawerFragment.getToggle().getDrawerArrowDrawable().setColor(themeInfo.getTabIndicatorColor());
	}

	/**
	 * The idling counter goes up before the request and down in each of the four callbacks, so UI
	 * tests wait for it. Success saves in the background and rebuilds the menu; a general failure
	 * shows a severe snackbar. Offline and maintenance failures keep whatever rows were saved
	 * before.
	 */
	protected void fetchAllResources(List<App> apps) {
		Timber.tag(TAG).i("Get All Resources...");
		IdlingResourceManager.getInstance().incrementIdlingResource("MainActivity.fetchAllResources");
		Call<MinimalResourceResponse> allResourcesCall = trackViaService.getAccountResources();
		allResourcesCall.enqueue(new XVBaseNetworkCallback<MinimalResourceResponse>() {
			@Override
			public void onGeneralFailure(HttpRequestInfo info, Throwable t) {
				IdlingResourceManager.getInstance().decrementIdlingResource("MainActivity.fetchAllResources");
				showSnackSevereError(getString(R.string.error_load_allresources_failed));
				invalidateOptionsMenu();
			}

			@Override public void onMaintenanceModeFailure(HttpRequestInfo info) {
				IdlingResourceManager.getInstance().decrementIdlingResource("MainActivity.fetchAllResources");

			}

			@Override public void onOfflineFailure(HttpRequestInfo info, Throwable t) {
				IdlingResourceManager.getInstance().decrementIdlingResource("MainActivity.fetchAllResources");
			}

			@Override
			public void onSuccess(MinimalResourceResponse response, HttpRequestInfo info) {
				IdlingResourceManager.getInstance().decrementIdlingResource("MainActivity.fetchAllResources");
				saveAllResourcesAsync(response, apps);
				invalidateOptionsMenu();
			}
		});
	}

	/**
	 * Hands the base class the collapse-button description as the menu item to tint.
	 */
	@Override protected String[] getMenuItemsToBeColored() {
		return new String[]{getString(R.string.abc_toolbar_collapse_description)};
	}

	@Override protected int getToolbarId() {
		return R.id.toolbar;
	}

	/**
	 * On tablets, when the fast-start dialog host is attached, finish only dismisses it and the
	 * activity stays open; the next finish call closes the activity.
	 */
	@Override public void finish() {
		if (ContextExtKt.isTablet(this)) {
			Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(FastStartTabletDialogHostFragment.class.getSimpleName());
			if (fragmentByTag != null && fragmentByTag instanceof FastStartTabletDialogHostFragment) {
				((FastStartTabletDialogHostFragment) fragmentByTag).dismiss();
				return;
			}
		}
		super.finish();
	}

	/**
	 * Returns the id of the dashboard on the current page, or null when there is no adapter, no
	 * pager or no dashboard at that position.
	 */
	public Long getCurrentlySelectedDashId() {
		if (dPagerAdapter != null && dashboardPager != null) {
			AbstractModel dash = dPagerAdapter.getDashboard(dashboardPager.getCurrentItem());
			if (dash != null) {
				return dash.getId();
			}
		}
		return null;
	}

	/**
	 * Opens its own Realm instance on the calling thread, because Realm instances are
	 * thread-confined, and closes it before returning. determineSyncErrorCount calls this off the
	 * main thread.
	 */
	public Long getSynchErrorsCount() {
		Long totalCount;
		Realm realm = RealmWrapper.INSTANCE.getDefaultInstance();
		totalCount = offlineDatabaseHelper.getTotalOfflineErrorCount(getApplicationContext(), realm);
		realm.close();
		return totalCount;
	}

	/**
	 * Reads back the keys written by onSaveInstanceState; absent keys leave the defaults. onCreate
	 * calls this before onAppEnteredForeground so the drawer receives the restored app id.
	 */
	protected void handleSavedState(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			return;
		}
		if (savedInstanceState.containsKey("appId")) {
			mCurrentAppId = savedInstanceState.getLong("appId");
		}
		if (savedInstanceState.containsKey("dashboardId")) {
			mDashboardIdToLoad = savedInstanceState.getLong("dashboardId");
		}
		if (savedInstanceState.containsKey("CURRENT_SELECTED_TAB")){
			mDashboardTabToLoad = savedInstanceState.getInt("CURRENT_SELECTED_TAB");
		}
	}

	/**
	 * Builds a new adapter for the current app with the auto-load setting and the
	 * enhanced-dashboard flag. An offscreen limit of 1 keeps one page on each side of the visible
	 * one alive.
	 */
	public void initDashboardViewPagerAdapter() {
		boolean isRefreshDashboardOn = UserSettingsManager.getInstance(this).isDashboardAutoLoadEnabled();
		dPagerAdapter =
				new DashboardPagerAdapter(getSupportFragmentManager(), isRefreshDashboardOn, mCurrentAppId,
						com.mivenia.android.lib_base_data.ext.ContextExtKt.isEnhancedDashboard(this, currentApp));
		dashboardPager.setAdapter(dPagerAdapter);
		dashboardPager.setOffscreenPageLimit(1);
		dashboardPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				//do nothing
			}

			@Override
			public void onPageSelected(int position) {
				// Stores the position so onSaveInstanceState can restore the same tab. Then
				// recolors every custom tab: the selected one gets the selected background and the
				// rest the primary color, before updating the title and snackbar.
				mDashboardTabToLoad = position;
				for (int i = 0; i < dashboardTab.getTabCount(); i++) {
					if (dashboardTab.getTabAt(i) != null) {
						TextView tv = dashboardTab.getTabAt(i).getCustomView()
								.findViewById(R.id.dashboard_tab_layout_custom_tab_text_view);
						if (i == position) {
							tv.setBackgroundColor(getColor(R.color.dashboard_tab_layout_selected_background));
						} else {
							tv.setBackgroundColor(AccountThemeConfig.getInstance().getPrimaryColor(MainActivity.this));
						}
					}
				}
				updateContenDescriptorAndTitle(position);
				showConnectivityToastIfNeeded();
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		dashboardTab.setBackgroundColor(AccountThemeConfig.getInstance().getPrimaryColor(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Search clears the text and toggles focus; the focus listener then shows or hides the
		// keyboard. The offline item opens sync status, with show_sync_errors true only when the
		// error count is above zero. Home is handed to the drawer toggle; everything else falls
		// through to the base class.
		if (item.getItemId() == SEARCH_MENU_ACTION) {
			firebaseAnalyticsRepository.onEvent(DashboardAnalyticsEventType.DASHBOARD_GOTOSEARCH);
			mSearchView.setText("");
			if (item.isActionViewExpanded()) {
				mSearchView.clearFocus();
			} else {
				mSearchView.requestFocus();
			}
		} else if (item.getItemId() == OFFLINE_MENU_ACTION) {
			if (mSyncErrorsCount > 0) {
				Intent intent = new Intent(this, SyncStatusActivity.class);
				intent.putExtra("show_sync_errors", true);
				startActivity(intent);
			} else {
				Intent intent = new Intent(this, SyncStatusActivity.class);
				intent.putExtra("show_sync_errors", false);
				startActivity(intent);
			}
		} else if (item.getItemId() != OFFLINE_SYNC_MENU_ACTION && item.getItemId() == android.R.id.home) {
			return mNavigationDrawerFragment.getToggle().onOptionsItemSelected(item);
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Uses the same extra keys as the dashboard branch of onItemClick, so DashboardActivity sees
	 * identical input from both paths.
	 */
	public void launchDashboard(long appId, long dashboardId, String dashboardName) {
		Intent intent = new Intent(this, DashboardActivity.class);
		Bundle extras = new Bundle();
		extras.putLong("appId", appId);
		extras.putLong("dashboardId", dashboardId);
		extras.putString("DASHBOARD_NAME", dashboardName);
		extras.putBoolean("IS_ENHANCED_DASHBOARD",
				com.mivenia.android.lib_base_data.ext.ContextExtKt.isEnhancedDashboard(this, currentApp));
		intent.putExtras(extras);
		startActivity(intent);
	}

	/**
	 * Requests the current app's dashboards in order, counted as an idling resource until a
	 * callback runs. Both failure paths still hide the skeleton. On success with dashboards, the
	 * tabs are rebuilt, then a pending dashboard id is selected and cleared, and a pending tab
	 * index is selected after 500 ms. When no tab index is pending, the skeleton stays until
	 * onLoginDashboardLoaded. An empty or null order shows the no-dashboards state.
	 */
	public void loadDashboards() {
		Call<DashboardOrder> dashsResponse = trackViaService.getAppDashbordsInOrder(mCurrentAppId);
		TrackViaInjector.getInstance().getAppComponent().getIdlingResourceManager().incrementIdlingResource("AppDashboardsFragment");
		dashsResponse.enqueue(new XVNetworkCallbackTreatAllErrorsTheSame<DashboardOrder>() {
			@Override
			public void onGeneralFailure(HttpRequestInfo info, Throwable t) {
				showSnackSevereError(getString(R.string.error_load_dashboards_failed));
				showNoDashboards(com.mivenia.android.lib_base_data.ext.ContextExtKt.getOrientation(getApplicationContext()));
				TrackViaInjector.getInstance().getAppComponent().getIdlingResourceManager().decrementIdlingResource("AppDashboardsFragment");
				toggleSkeletonLoading();
			}

			@Override
			public void onOfflineFailure(HttpRequestInfo info, Throwable t) {
				TrackViaInjector.getInstance().getAppComponent().getIdlingResourceManager().decrementIdlingResource("AppDashboardsFragment");
				showSnackSevereError(getString(R.string.dashboard_not_available_offline));
				initCollapsingToolbar(getString(R.string.resource_not_available_offline_action_bar));
				toggleSkeletonLoading();
			}

			@Override
			public void onSuccess(DashboardOrder dashsOrder, HttpRequestInfo info) {
				if (dashsOrder != null && dashsOrder.getHasDashboards()) {
					// Marks auto-load as complete on the adapter when a specific dashboard is
					// about to be selected; valid ids are never negative, so this matches the
					// check below.
					if (mDashboardIdToLoad > -1) {
						dPagerAdapter.setAutoLoadComplete(true);
					}
					initTabLayout(dashsOrder);
					if (mDashboardIdToLoad != -1) {
						setCurrentDashById(mDashboardIdToLoad);
						clearDashboardToLoadId();
					}
					if (mDashboardTabToLoad != -1){
						// The delay lets the pager lay out its new pages before switching. The
						// lambda reads mDashboardTabToLoad when it runs, not when it is posted.
						dashboardPager.postDelayed(() -> {
							dashboardPager.setCurrentItem(mDashboardTabToLoad);
							toggleSkeletonLoading();
						}, 500);
					}
				} else {
					setActionBarSubTitle("");
					showNoDashboards(com.mivenia.android.lib_base_data.ext.ContextExtKt.getOrientation(getApplicationContext()));
				}
				TrackViaInjector.getInstance().getAppComponent().getIdlingResourceManager().decrementIdlingResource("AppDashboardsFragment");
			}
		});
	}

	/**
	 * Gives the drawer the known app id before grabTheApps so it can reselect that app. The
	 * comment below requires this on both first start and return to the foreground.
	 */
	@Override public void onAppEnteredForeground() {
		if (mCurrentAppId != 0) {
			mNavigationDrawerFragment.setCurrentAppId(mCurrentAppId);
		}
		//Remember to call this method on initialization and when returning to app.
		mNavigationDrawerFragment.grabTheApps();
		invalidateOptionsMenu();
	}

	/**
	 * Runs when the drawer's app list arrives: stores and shares it, asks for notification
	 * permission and fetches search resources. The resource fetch runs even for an empty list; an
	 * empty list also shows the no-apps state.
	 */
	@Override
	public void onAppsLoadSuccess(@NonNull List<App> apps) {
		this.apps = apps;
		AppUtils.INSTANCE.setApps(apps);
		checkNotificationPermissions();
		fetchAllResources(apps);
		// ATTN: This is if the user does not have any apps and has logged in
		if (apps.isEmpty()) {
			showNoApps(com.mivenia.android.lib_base_data.ext.ContextExtKt.getOrientation(getApplicationContext()));
		}
	}

	/**
	 * Only called when the activity handles the change itself instead of being recreated; the
	 * empty state is then re-laid out for the new orientation.
	 */
	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		adjustEmptyStateMarginsForHandset(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Counted as an idling resource until near the end of onCreate so tests wait for setup.
		IdlingResourceManager.getInstance().incrementIdlingResource("MainActivity.onCreate");

		super.onCreate(savedInstanceState);
		taskId = this.getTaskId();
		// Both injections must run before anything below reads injected fields, such as
		// scriptEngine.
		Dart.inject(this);
		TrackViaInjector.getInstance().getAppComponent().inject(this);

		// The count is computed in the background; its result invalidates the menu so the badge
		// can appear.
		determineSyncErrorCount();

		// Clears the restart flag before initializing, so a failed attempt is not retried until
		// the flag is set again. Only a missing WebView package produces a user message; any other
		// exception is ignored.
		if (!scriptEngine.getIsSetup() || OtakeEngineUtils.INSTANCE.getRestartOtakeEngineDueToChange()) {
			OtakeEngineUtils.INSTANCE.setRestartOtakeEngineDueToChange(false);
			try {
				WebViewScriptEngine.initWebViewEngine(getApplicationContext(), scriptEngine);
			} catch (Exception e) {
				if (e instanceof PackageManager.NameNotFoundException) {
					showSnackNonSevereError(getString(R.string.webview_missing));
				}
			}
		}
		setupUpdateReminderBroadcastReceiver();

		// One thread runs UpdateChecker immediately and then every day while this activity is
		// alive.
		scheduleTaskExecutor = Executors.newScheduledThreadPool(1);
		scheduleTaskExecutor.scheduleAtFixedRate(new UpdateChecker(getApplicationContext()), 0, 1, TimeUnit.DAYS);

		screenName = getString(R.string.mx_screen_dashboard);
		if (getIntent().getExtras() != null) {
			isSettingUpShortCutWidget = getIntent().getExtras().getBoolean("IS_CONFIGURE_SHORT_CUT_LINK");
		}

		setUpTheme();

		setContentView(R.layout.activity_main);
		ButterKnife.bind(this);
		initLoadingStateOnePreAppsFetch();
		initNavigationDrawerFragment();

		LayoutInflater inflater = getLayoutInflater();
		View searchView = inflater.inflate(R.layout.search_view, null);
		mSearchView = searchView.findViewById(R.id.search);
		// Suggestions appear only after two characters are typed.
		mSearchView.setThreshold(2);
		mSearchView.setOnItemClickListener(this);

		//keyboard shows a "done" action
		mSearchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
		// toggleSoftInput flips the keyboard state. Gaining focus shows it only when no editor is
		// already accepting text; losing focus toggles it again to hide it.
		mSearchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (hasFocus && !imm.isAcceptingText()) {
					imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
				} else if (!hasFocus) {
					imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
				}
			}
		});

		DrawerLayout drawerLayout =
				this.findViewById(R.id.drawer_layout);
		setUpToolbar();
		appBarLayout.setStateListAnimator(AnimatorInflater.loadStateListAnimator(this, R.animator.app_bar_layout_animator));
		mNavigationDrawerFragment.setUp(
				R.id.navigation_drawer,
				drawerLayout, screenName);

		// The DAOs must exist before the adapter's filter and the loader below use them.
		try {
			mAccountResourceDao = databaseHelper.getAccountResourceDao();
			mResourceAppDao = databaseHelper.getDao(ResourceApp.class);
		} catch (SQLException e) {
			Timber.tag(TAG).e(e.getMessage());
		}
		// The custom filter runs on the Filter's worker thread. It stores the query and restarts
		// the loader, which rebuilds the SQL with a LIKE on the name. The returned results carry
		// the adapter's current cursor; new rows reach the adapter through onLoadFinished. A null
		// constraint returns null and publishResults does nothing.
		mAccountResourceCursorAdapter = new AccountResourceCursorAdapter(this) {
			@Override public Filter getFilter() {
				if (mAdapterFilter == null) {
					mAdapterFilter = new Filter() {

						@Override
						protected Filter.FilterResults performFiltering(CharSequence constraint) {
							if (constraint != null) {
								mCurResourceQueryString = constraint.toString();
								getLoaderManager().restartLoader(CURSOR_LOADER_ID, null, MainActivity.this);

								Filter.FilterResults fr = new Filter.FilterResults();
								fr.count = mAccountResourceCursorAdapter.getCursor().getCount();
								fr.values = mAccountResourceCursorAdapter.getCursor();
								return fr;
							}
							return null;
						}

						protected void publishResults(CharSequence constraint,
								Filter.FilterResults results) {
						}
					};
				}
				return mAdapterFilter;
			}
		};
		mSearchView.setAdapter(mAccountResourceCursorAdapter);
		// onCreateLoader builds the query with the app id and search text current at that moment.
		getLoaderManager().initLoader(CURSOR_LOADER_ID, null, this);
		handleSavedState(savedInstanceState);

		onAppEnteredForeground();
		IdlingResourceManager.getInstance().decrementIdlingResource("MainActivity.onCreate");
		setEmptyStateTypeface();

		// A trial_flow extra jumps straight to the given app and dashboard through the same path
		// as a form created from the tablet fast start.
		if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("trial_flow")) {
			onFormCreatedFromTablet(getIntent().getExtras().getLong("app_id"), getIntent().getExtras().getLong("dash_id"),
					getIntent().getExtras().getString("dash_name"));
		}
	}

	/**
	 * Left-joins resources with their app links and keeps rows whose own appId or link appId
	 * equals the current app; dashboards and flows match the first test, views and forms the
	 * second. With search text, and(2) ANDs the LIKE with that OR clause. Example: app 12 and text
	 * "inv" give (appId = 12 OR link appId = 12) AND name LIKE '%inv%'. If building fails, the
	 * previously prepared query is handed to the loader.
	 */
	@Override public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		try {
			QueryBuilder<ResourceApp, Void> resourceAppQueryBuilder = mResourceAppDao.queryBuilder();
			QueryBuilder<AccountResource, String> queryBuilder = mAccountResourceDao.queryBuilder().leftJoin(resourceAppQueryBuilder);
			Where<AccountResource, String> where = queryBuilder.where();
			where.or(where.eq("appId", mCurrentAppId), where.raw("`ResourceApp`.`appId` = " + mCurrentAppId));
			// the '%' is used for pattern matching. '%text%' means that text can have any # of
			// characters before and after the "text" string - so exact matches or search strings
			// with % will work
			if (mCurResourceQueryString != null) {
				SelectArg selectArg = new SelectArg();
				// The pattern is bound as a SelectArg parameter, so a % typed by the user acts as
				// a wildcard and no escaping is needed.
				selectArg.setValue("%" + mCurResourceQueryString + "%");
				where.like("name", selectArg);
				where.and(2);
			}
			mAccountResourceQuery = queryBuilder.prepare();
		} catch (SQLException e) {
			Timber.tag(TAG).e(e.getMessage());
		}
		return new OrmLiteCursorLoader<AccountResource>(this, mAccountResourceDao, mAccountResourceQuery);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Runs again after every invalidateOptionsMenu, so both items are rebuilt from current
		// state each time.
		super.onCreateOptionsMenu(menu);
		this.menu = menu;

		boolean showSyncMenu = false;

		if (mSyncErrorsCount != 0) {
			showSyncMenu = true;
		}

		if (onSyncTimeUpdateListenerListener != null) {
			onSyncTimeUpdateListenerListener.onSyncTimeUpdate();
		}

		if (showSyncMenu) {
			// The badge item exists only while the error count is non-zero.
			MenuItem offlineMenuItem = menu.add(Menu.NONE, OFFLINE_MENU_ACTION, Menu.NONE, "Offline");
			offlineMenuItem.setIcon(getTintedMenuIcon(R.drawable.ic_menu_notifications));

			offlineMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			LayerDrawable icon = (LayerDrawable) offlineMenuItem.getIcon();

			BadgeDrawable badge;

			// Reuse drawable if possible
			Drawable reuse = icon.findDrawableByLayerId(R.id.ic_badge);
			// Reuses an existing BadgeDrawable layer, otherwise creates one. mutate gives this
			// icon its own drawable state, so swapping the layer does not affect other uses of the
			// same drawable.
			if (reuse != null && reuse instanceof BadgeDrawable) {
				badge = (BadgeDrawable) reuse;
			} else {
				badge = new BadgeDrawable(this);
			}

			//hides the normal bell icon
			Drawable dr = icon.findDrawableByLayerId(R.id.ic_notification);
			// Making the bell layer transparent leaves only the badge count visible.
			dr.setAlpha(0);

			badge.setShowCountOnly(true);

			badge.setCount(mSyncErrorsCount.intValue());
			icon.mutate();
			icon.setDrawableByLayerId(R.id.ic_badge, badge);
		}
		// Added last and hidden; onPrepareOptionsMenu sets its visibility afterwards.
		initGoToSearchMenuItem(menu);
		return true;
	}

	@Override public void onCustomBackPressed() {
		// Back closes an open drawer first and only falls through to the base handling when the
		// drawer is closed.
		if (mNavigationDrawerFragment != null && mNavigationDrawerFragment.isDrawerOpen()) {
			mNavigationDrawerFragment.closeDrawer();
		} else {
			super.onCustomBackPressed();
		}
	}

	@Override
	public void onDestroy() {
		// Closes the adapter's current cursor and stops the daily update check, since neither is
		// tied to the view lifecycle.
		if (mAccountResourceCursorAdapter != null && mAccountResourceCursorAdapter.getCursor() != null) {
			mAccountResourceCursorAdapter.getCursor().close();
		}
		if (scheduleTaskExecutor != null) {
			scheduleTaskExecutor.shutdownNow();
		}

		super.onDestroy();
	}

	@Override
	public void onFormCreatedFromTablet(long appId, long tableId, @Nullable String tableName) {
		// Dismisses the launch-pad host if it is attached, then sets the background flag before
		// calling applicationWillEnterForeground. The drawer then opens the given app and
		// dashboard.
		Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag(LaunchPadTabletDialogHostFragment.class.getSimpleName());
		if (fragmentByTag != null) {
			((LaunchPadTabletDialogHostFragment) fragmentByTag).dismiss();
		}
		BaseActivity.appWentToBg = true;
		mNavigationDrawerFragment.navigateToDashboardAndApp(appId, tableId, tableName);
		applicationWillEnterForeground();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

		//always hide keyboard
		mSearchView.clearFocus();

		// The resource is read from the adapter at the clicked position before the text is cleared
		// and the search field collapsed.
		AccountResource accountResource = mAccountResourceCursorAdapter.getTypedItem(position);

		//get info from account resource
		long resourceId = accountResource.id;
		Long tableId = accountResource.tableId;
		String resourceName = accountResource.name;
		ResourceType resourceType = accountResource.type;

		//clear the text
		mSearchView.setText("");

		//collapse the action view of the selected menu item
		menu.findItem(SEARCH_MENU_ACTION).collapseActionView();

		// In shortcut mode, the pick becomes the activity result and nothing is opened.
		if (isSettingUpShortCutWidget) {
			setupShortCut(accountResource);
		} else {

			Bundle extras = new Bundle();
			//put common extras
			extras.putLong("appId", mCurrentAppId);
			// Every opened resource gets the current app id, plus a tableId when the resource has
			// one; dashboards and flows store null or 0 there.
			if (tableId != null) {
				extras.putLong("tableId", tableId);
			}
			if (resourceType.equals(ResourceType.VIEW)) {
				//open the view
				extras.putLong("viewId", resourceId);
				// Views open through a dialog fragment tagged with the resource name.
				// commitAllowingStateLoss lets the transaction go through even after state has
				// been saved.
				ViewLoadDialogFragment viewLoadFragment = ViewLoadDialogFragment.newInstance(extras);
				viewLoadFragment.setListener(ActivityExtKt.getViewLoadListener(this));
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				ft.add(viewLoadFragment, resourceName);
				ft.commitAllowingStateLoss();
			} else if (resourceType.equals(ResourceType.FLOW)) {
				flowService.startFlow(mCurrentAppId, resourceId, MainActivity.this,
						FlowAnalyticsEventType.FLOW_ENTER_SEARCH, false, ActivityExtKt.getViewLoadListener(this));
			} else {
				Intent intent = null;
				switch (resourceType) {
					case DASHBOARD:
						intent = new Intent(this, DashboardActivity.class);
						extras.putBoolean("IS_ENHANCED_DASHBOARD",
								com.mivenia.android.lib_base_data.ext.ContextExtKt.isEnhancedDashboard(this, currentApp));
						extras.putLong("dashboardId", resourceId);
						extras.putString("DASHBOARD_NAME", resourceName);
						break;
					case FORM:
						intent = new Intent(this, FormActivity.class);
						extras.putLong("formId", resourceId);
						break;
				}
				// A resource type with no branch leaves intent null and shows an error instead of
				// opening anything.
				if (intent != null) {
					intent.putExtras(extras);
					startActivity(intent);
				} else {
					//could not open resource
					showSnackNonSevereError(getString(R.string.error_invalid_dashboard_element_type));
				}
			}
		}
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// The adapter receives the query that produced this cursor together with the cursor
		// itself.
		mAccountResourceCursorAdapter.setPreparedQuery(mAccountResourceQuery);
		mAccountResourceCursorAdapter.swapCursor(cursor);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Drops the adapter's reference so it stops reading a cursor the loader is about to
		// release.
		mAccountResourceCursorAdapter.swapCursor(null);
	}

	@Override public void onLoginDashboardLoaded() {
		// Called once the initial dashboard finishes loading; this is what hides the skeleton when
		// no tab index was pending.
		toggleSkeletonLoading();
	}

	@Override
	public void onNavigationDrawerAppSelected(App app) {
		// A null app is ignored. Choosing a different app drops the pending tab index, so a saved
		// index is only restored for the same app.
		if (app == null) {
			return;
		}

		if (mCurrentAppId != app.getId()) {
			mDashboardTabToLoad = -1;
		}

		//keep track of the app selected
		mTitle = app.toString();

		// currentApp and mCurrentAppId must be set before the skeleton, adapter and dashboard
		// request below, which all read them.
		currentApp = app;
		mCurrentAppId = app.getId();
		initLoadingStateOnePostAppsFetch();
		AppUtils.INSTANCE.onAppSelected(app, manager.getUserType());

		//show the sandbox banner if needed
		SandboxBannerUtilsKt.setSandboxBanner(this, R.id.no_access_text_view);

		//add the fragments to the viewpager tab layout
		initDashboardViewPagerAdapter();
		loadDashboards();

		if (willClearDashboardIdToLoad) {
			clearDashboardToLoadId();
		}

		ViewExtKt.show(toolbar, true);
		showConnectivityToastIfNeeded();
		configureAppHeader();


		// A flow deep link starts the flow once and then removes its three extras, so later
		// selections or resumes do not start it again. A malformed link's extra is left in place
		// and shows the toast on each selection.
		if (getIntent().getExtras() != null && getIntent().getExtras().getString("deep_link_type", "").equals("flow")) {
			long appID = getIntent().getExtras().getLong("appId");
			long flowId = getIntent().getExtras().getLong("flowId");

			Timber.tag(TAG).i("Opening Flow from Deep/Universal Link: App ID: " + appID + " Flow ID: " + flowId);

			flowService.startFlow(appID, flowId, MainActivity.this, FlowAnalyticsEventType.FLOW_FROM_DEEP_LINK, false,
					ActivityExtKt.getViewLoadListener(this));

			String[] args = {"deep_link_type", "appId", "flowId"};

			for (String arg : args) {
				getIntent().removeExtra(arg);
			}
		} else if (getIntent().getExtras() != null && getIntent().getExtras().getString("deep_link_type", "").equals("MALFORMED_DEEP_LINK")) {
			ToastUtilsKt.showLongToast(getContext(), getString(R.string.malformed_deep_link_message));
		}
	}

	@Override
	public void onNoAppsFound() {
		// Theme colors are applied even when the user has no apps.
		configureAppHeader();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with registration in onResume, so update reminders appear only while the screen
		// is in the foreground.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mUpdateReminderBroadcastReceiver);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		setGoToSearchMenuItemVisibilityForCurrentApp(menu);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onResume() {
		// Counted as an idling resource so tests wait for resume work.
		IdlingResourceManager.getInstance().incrementIdlingResource("MainActivity.onResume");
		super.onResume();
		invalidateOptionsMenu();

		// In shortcut mode, every resume reminds the user to pick an item.
		if (getIsSettingUpShortCutWidget()) {
			NotificationUtils.showInfoDialog(this, null,
					getString(R.string.choose_shortcut_item), null);
		}
		//apply theme changes if necessary
		applyThemeIfNecessary();

		//for update reminders
		IntentFilter intentFilter = new IntentFilter("com.mivenia.android.update.reminder.BROADCAST");
		LocalBroadcastManager.getInstance(this).registerReceiver(mUpdateReminderBroadcastReceiver, intentFilter);

		IdlingResourceManager.getInstance().decrementIdlingResource("MainActivity.onResume");

		if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean(REMOVE_TICK_BROADCAST)) {
			unregisterTickBroadcastReciever();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Stores the selected dashboard id when one exists, the app id, and the tab index, which
		// may be -1; handleSavedState reads the same keys.
		Long currentlySelectedDashId = getCurrentlySelectedDashId();
		Long appId = mCurrentAppId;

		if (currentlySelectedDashId != null) {
			outState.putLong("dashboardId", currentlySelectedDashId);
		}
		if (appId != null) {
			outState.putLong("appId", appId);
		}
		outState.putInt("CURRENT_SELECTED_TAB", mDashboardTabToLoad);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onSyncEventOccured(boolean success, Intent intent) {
		super.onSyncEventOccured(success, intent);
		// The drawer's offline status is refreshed only while it is open.
		if (mNavigationDrawerFragment != null && mNavigationDrawerFragment.isDrawerOpen()) {
			mNavigationDrawerFragment.updateOfflineStatus();
		}
	}

	@Override
	protected void onUserFetchSuccess() {
		super.onUserFetchSuccess();
		mNavigationDrawerFragment.onUserFetchSuccess();
	}

	/**
	 * Linear search over the adapter's pages by boxed id equality; with no match, the current page
	 * stays unchanged.
	 */
	public void setCurrentDashById(Long dashId) {
		for (int i = 0; i < dPagerAdapter.getCount(); i++) {
			AbstractModel d = dPagerAdapter.getDashboard(i);
			if (d != null && d.getId().equals(dashId)) {
				dashboardPager.setCurrentItem(i);
				break;
			}
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		// Sends the layout straight to the AppCompat delegate.
		getDelegate().setContentView(layoutResID);
	}

	public void setCurrentAppId(long mCurrentAppId) {
		this.mCurrentAppId = mCurrentAppId;
	}

	public void setDashboardIdToLoad(long mDashboardIdToLoad) {
		this.mDashboardIdToLoad = mDashboardIdToLoad;
	}

	public void setOnSyncTimeUpdateListenerListener(@Nullable OnSyncTimeUpdateListener onSyncTimeUpdateListenerListener) {
		this.onSyncTimeUpdateListenerListener = onSyncTimeUpdateListenerListener;
	}

	public void setWillClearDashboardIdToLoad(boolean willClearDashboardIdToLoad) {
		this.willClearDashboardIdToLoad = willClearDashboardIdToLoad;
	}

	public void setupShortCut(AccountResource accountResource) {
		Uri intentUri;

		long id = accountResource.id;
		Long tableId = accountResource.tableId;
		String name = accountResource.name;
		ResourceType resourceType = accountResource.type;
		Intent replyIntent;
		switch (resourceType) {
			case VIEW:
			case VIEW_DASH_SHORTCUT:
				intentUri = Uri.parse(String.format("%s:///", getString(R.string.deeplink_scheme)) + "apps/" +
						mCurrentAppId + "/tables/" + tableId + "/views/" + id);
				replyIntent = new Intent();
				replyIntent.setData(intentUri);
				replyIntent.putExtra("CONFIGURE_SHORT_CUT_NAME", name);
				break;
			case FORM_DASH_SHORTCUT:
			case FORM:
				intentUri = Uri.parse(String.format("%s:///", getString(R.string.deeplink_scheme)) + "apps/" +
						mCurrentAppId + "/tables/" + tableId + "/records/new/form/" + id);
				replyIntent = new Intent();
				replyIntent.setData(intentUri);
				replyIntent.putExtra("CONFIGURE_SHORT_CUT_NAME", name);
				break;
			default:
				showSnackNonSevereError(getString(R.string.unsupported_type_for_shortcut));
				return;
		}

		setResult(RESULT_OK, replyIntent);
		finish();

	}

	public void showNoApps(int orientation) {
		// The title comes from page 0, so it reflects whatever adapter is current.
		updateContenDescriptorAndTitle(0);
		//no apps to display
		emptyTitleTextView.setText(getString(R.string.dashboard_no_apps_format_title));
		showEmptyState(orientation);
		// The subtitle inserts the account's company name into the format string.
		emptySubtitleTextView.setText(String.format(getString(R.string.dashboard_no_apps_format_subtitle),
				AccountThemeConfig.getInstance().getCompanyName()));
	}

	public void showNoDashboards(int orientation) {
		updateContenDescriptorAndTitle(0);
		//no dashboards to display
		emptyTitleTextView.setText(String.format(getString(R.string.dashboard_no_dashboard_format_title), mTitle));
		showEmptyState(orientation);
	}

	public void updateIconColor() {
		tweakMenuItemColor();
	}


	/**
	 * Resets to the -1 sentinel used by loadDashboards.
	 */
	private void clearDashboardToLoadId() {
		mDashboardIdToLoad = -1;
	}

	private void determineSyncErrorCount() {
		// Runs getSynchErrorsCount in the background; its result callback stores the count and
		// rebuilds the menu so the badge item reflects it.
		ThreadManager.doInBackground(this, this::getSynchErrorsCount, count -> {
			mSyncErrorsCount = count;
			invalidateOptionsMenu();
		});
	}

	private void setupUpdateReminderBroadcastReceiver() {
		// Created once in onCreate and registered for the update-reminder action only between
		// onResume and onPause. It shows the dialog with the version carried in the broadcast.
		mUpdateReminderBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String newVersion = intent.getStringExtra("com.mivenia.android.update.reminder.NEW_VERSION");
				showUpdateReminderDialog(newVersion);
			}
		};
	}

	public boolean getIsSettingUpShortCutWidget() {
		return isSettingUpShortCutWidget;
	}

	public boolean isShowingFastStartTabletView() {
		// True while the launch-pad host fragment is attached under the tag that
		// showFastStartTabletView uses.
		return (getSupportFragmentManager().findFragmentByTag(LaunchPadTabletDialogHostFragment.class.getSimpleName()) != null);
	}

	@Override public void showFastStartTabletView() {
		// Uses the class simple name as tag, the same tag the lookups in this class search for.
		LaunchPadTabletDialogHostFragment.Companion.newInstance().show(getSupportFragmentManager(), LaunchPadTabletDialogHostFragment.class.getSimpleName());
	}

	/**
	 * These overrides supply the base activity's navigation targets, each delegating to an
	 * extension helper with this activity.
	 */
	@Override protected void launchLockScreenActivity() {
		ActivityExtKt.startLockscreenActivity(this);
	}

	@Override protected void launchLoginActivityForResult() {
		ExceptionNavUtilsKt._startLoginActivityForResult(this);
	}

	@Override protected void launchLoginActivityNewTask() {
		ExceptionNavUtilsKt._startLoginActivityNewTask(this);
	}

	@Override protected void launchMaintenanceActivity() {
		ExceptionNavUtilsKt._startMaintenanceActivity(this);
	}

	@Override protected void launchVersionMismatchActivity() {
		ExceptionNavUtilsKt._startVersionMismatchActivity(this);
	}
}
