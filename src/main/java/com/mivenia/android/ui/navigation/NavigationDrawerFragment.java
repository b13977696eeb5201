/*
 * Drives the app's side navigation drawer: the account and profile header, the sync status line,
 * shortcut rows for sandbox, help hub, support, developer tools, Fast Start and settings, and the
 * list of apps the user can open. Apps are fetched with `mTrackViaService.getApps()` into the
 * shared `GetAppsCallback`. On success, `getAppSuccess` stores and sorts the list, fills
 * `NavigationAdapter`, and after one second picks an app through `selectItem`, which reports it to
 * the host activity through `NavigationDrawerCallbacks`. The host must implement those callbacks,
 * call `setUp` with its `DrawerLayout`, and register an `OnAppsLoadSuccessListener` before apps
 * arrive. The fields `currentAppId`, `mCurrentAppSelectedPosition` and `forceRefresh` together
 * decide which app is selected, and the first two survive instance-state saves.
 */
package com.mivenia.android.ui.navigation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.badge.BadgeDrawable;
import com.mivenia.android.R;
import com.mivenia.android.injection.TrackViaInjector;
import com.mivenia.android.lib_analytics.firebase.DashboardAnalyticsEventType;
import com.mivenia.android.lib_analytics.firebase.SyncAnalytics;
import com.mivenia.android.lib_analytics.firebase.properties.userProperties.UserType;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.ext.ContextExtKt;
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.XVNetworkCallbackTreatAllErrorsTheSame;
import com.mivenia.android.lib_base_data.persistence.model.App;
import com.mivenia.android.lib_base_data.persistence.model.AppExtKt;
import com.mivenia.android.lib_base_data.test.IdlingResourceManager;
import com.mivenia.android.lib_base_data.ui.UISharedUtils;
import com.mivenia.android.lib_base_data.util.ConstantsKt;
import com.mivenia.android.lib_base_data.util.FeatureUtils;
import com.mivenia.android.lib_base_data.util.SystemUtils;
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.ext.ViewExtKt;
import com.mivenia.android.lib_base_ui.fragment.BaseFragment;
import com.mivenia.android.lib_base_ui.util.FontCache;
import com.mivenia.android.lib_base_ui.util.TypefaceUtilKt;
import com.mivenia.android.lib_base_ui.widgets.XVNonScrollingListLayout;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.ui.MainActivity;
import com.mivenia.android.ui.OnAppsLoadSuccessListener;
import com.mivenia.android.ui.navigation.badge.BadgeDrawerArrowDrawable;
import com.mivenia.android.ui.navigation.badge.BadgeDrawerToggle;
import com.mivenia.android.ui.navigation.developer.DeveloperActivity;
import com.mivenia.android.ui.navigation.helpHub.HelpHubActivity;
import com.mivenia.android.ui.navigation.helpHub.util.HelpHubUtilKt;
import com.mivenia.android.ui.navigation.sandbox.SandboxActivity;
import com.mivenia.android.ui.navigation.support.SupportActivity;
import com.mivenia.android.ui.sea.AccountsDialog;
import com.mivenia.android.ui.sea.AccountsViewModel;
import com.mivenia.android.ui.settings.SettingsActivity;
import com.mivenia.android.ui.signup.launchpad.LaunchpadActivity;
import com.mivenia.android.ui.sync.SyncStatusActivity;
import com.mivenia.android.ui.sync.status.SyncableStatusVisualizerUtil;
import com.mivenia.android.ui.widgets.MediumTextView;
import com.mivenia.android.ui.widgets.RegularTextView;
import com.mivenia.android.utils.SyncAlertDialog;
import com.mivenia.android.utils.ext.ActivityExtKt;
import com.mivenia.android.utils.log.LoggingUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Starts false; the first `selectItem` call made while the list view is bound sets it to true,
     * and every later call takes the branch that sets the adapter position a second time.
     */
    protected boolean firstInteractionLogged = false;
    /**
     * Request code for `SettingsActivity`. It is started through the host activity, so the result
     * goes to the activity's `onActivityResult`, not to this fragment's.
     */
    public static final int SETTINGS_ACTIVITY_REQUEST = 20000;

    /**
     * Injected in `onCreate`; its state LiveData is observed there and each emission goes to
     * `render`.
     */
    @Inject
    NavigationDrawerViewModel viewModel;
    /**
     * Supplies the user's account list; when it holds exactly one account, the switch-accounts
     * control is disabled.
     */
    @Inject
    AccountsViewModel accountsViewModel;
    /**
     * Injected instance, read only in `onViewCreated`; the other methods go through
     * `SessionCoordinatorManager.instance` directly.
     */
    @Inject
    protected SessionCoordinatorManager sessionManager;
    /**
     * Last app list loaded, or null until the first successful load. It is the same list object
     * that `getAppSuccess` sorts and hands to the adapter, and the Fast Start and sandbox
     * eligibility checks read it.
     */
    @Nullable
    private List<App> apps;
    /**
     * Index into the sorted adapter list. -1, set by `resetCurrentAppSelectedPosition`, forces
     * `getAppSuccess` to select again even during a forced refresh. Only values above 0 are used
     * directly as the saved selection.
     */
    private int mCurrentAppSelectedPosition = 0;
    private static final String STATE_SELECTED_APP_POSITION = "selected_app_navigation_drawer_position";
    private static final String STATE_APP_LOADED = "state_app_loaded";
    /**
     * Id of the selected app, or null when none is known. The saved state stores it only when it
     * is non-null, so a restored 0 is read back as null.
     */
    private Long currentAppId;
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";
    /**
     * Set to true at the end of the first `getAppSuccess`; from then on, `grabTheApps` marks its
     * reloads as forced so the user's current selection is not replaced.
     */
    private boolean isDrawerInitialized;
    private boolean mFromSavedInstanceState;
    /**
     * When true, `getAppSuccess` refreshes the list without selecting an app automatically, unless
     * the position is -1. It is cleared after every success.
     */
    private boolean forceRefresh = false;
    /**
     * The drawer's own view, looked up in `setUp` and passed to `closeDrawer` and `isDrawerOpen`
     * to tell the layout which drawer is meant.
     */
    private View mFragmentContainerView;
    /**
     * Null until `setUp`. `closeDrawer`, `isDrawerOpen` and `selectItem` check for null; the
     * delayed selection in `getAppSuccess` posts to it directly, so `setUp` must run first.
     */
    private DrawerLayout mDrawerLayout;
    @BindView(R.id.navigation_app_list)
    XVNonScrollingListLayout mDrawerListView;
    @BindView(R.id.refresh_app_list)
    SwipeRefreshLayout swipeRefresh;

    /**
     * The host activity, cast in `onAttach` and cleared in `onDetach`; every call through it is
     * guarded by a null check.
     */
    private NavigationDrawerCallbacks mCallbacks;

    /**
     * Helper component that ties the action bar to the navigation drawer.
     */
    private BadgeDrawerToggle mDrawerToggle;

    private BadgeDrawerArrowDrawable badgeDrawable;
    /**
     * Created in `onViewCreated`. It holds the sorted apps and the highlighted position, and
     * `selectItem` uses it to map a clicked index to an `App`.
     */
    private NavigationAdapter menuAdapter;

    /**
     * One instance, created in `onCreate`, is reused for every fetch started by `onRefresh` and
     * `grabTheApps`.
     */
    protected GetAppsCallback getAppsCallback;
    /**
     * Set by `navigateToDashboardAndApp`; once true, favorite apps are no longer candidates in the
     * auto-selection scan, so an app just built through Fast Start is not replaced by a favorite.
     */
    private boolean didCreateAppFromFastStart = false;
    /**
     * Called in `getAppSuccess` without a null check, so the host must register it before the
     * first load succeeds.
     */
    private OnAppsLoadSuccessListener onAppsLoadSuccessCallback;

    @BindView(R.id.accountName)
    TextView currentAccountDisplayName;
    @BindView(R.id.accountImage)
    RegularTextView currentAccountIcon;
    @BindView(R.id.switchAccountHeader)
    ConstraintLayout switchAccountHeader;
    @BindView(R.id.switchAccounts)
    MediumTextView switchAccountsLabel;
    @BindView(R.id.sandbox_icon)
    ImageView sandboxIcon;
    @BindView(R.id.support_icon)
    ImageView supportIcon;
    @BindView(R.id.help_hub_icon)
    ImageView helpHubIcon;
    @BindView(R.id.developer_icon)
    ImageView developerIcon;
    @BindView(R.id.fast_start_icon)
    ImageView fastStartIcon;
    @BindView(R.id.offline_cloud)
    ImageView offlineCloud;
    @BindView(R.id.profile_settings)
    ImageView profileSettings;
    @BindView(R.id.sync_image_button)
    ImageButton syncImageButton;
    @BindView(R.id.profile_image_button)
    ImageButton profileImageButton;
    @BindView(R.id.sandbox_image_button)
    ImageButton sandboxImageButton;
    @BindView(R.id.help_hub_image_button)
    ImageButton helpHubImageButton;
    @BindView(R.id.support_image_button)
    ImageButton supportImageButton;
    @BindView(R.id.developer_image_button)
    ImageButton developerImageButton;
    @BindView(R.id.fast_start_image_button)
    ImageButton fastStartImageButton;
    @BindView(R.id.profile_name)
    XVTextView profileName;
    @BindView(R.id.profile_email)
    XVTextView profileEmail;
    @BindView(R.id.offline_status_label_txt)
    XVTextView syncStatusLabel;
    @BindView(R.id.sandbox_label)
    XVTextView sandboxLabel;
    @BindView(R.id.help_hub_label)
    XVTextView helpHubLabel;
    @BindView(R.id.support_label)
    XVTextView supportLabel;
    @BindView(R.id.developer_label)
    XVTextView developerLabel;
    @BindView(R.id.fast_start_label)
    XVTextView fastStartLabel;
    @BindView(R.id.applications_label_text_view)
    TextView applicationLabelTextView;
    @BindView(R.id.offline_status_details_txt)
    XVTextView offlineStatusDetailsTextView;
    @BindView(R.id.items_synced_and_duration_text)
    XVTextView countAndDurationTextView;
    @BindView(R.id.fifth_divider)
    View fastStartLineBreak;
    @BindView(R.id.sandbox_group)
    Group sandboxContainer;
    @BindView(R.id.third_divider)
    View sandboxLineBreak;
    @BindView(R.id.help_hub_wrapper)
    FrameLayout helpHubWrapper;
    @BindView(R.id.fast_start_wrapper)
    FrameLayout fastStartWrapper;
    @BindView(R.id.developer_wrapper)
    FrameLayout developerWrapper;

    /**
     * Icon drawables bound by ButterKnife; `setupIconTheming` tints them with the account button
     * color before assigning them to the row icons.
     */
    @BindDrawable(R.drawable.sync_outlined)
    protected Drawable syncIconDrawable;
    @BindDrawable(R.drawable.settings_outlined)
    protected Drawable settingsIconDrawable;
    @BindDrawable(R.drawable.launch_outlined)
    protected Drawable sandboxIconDrawable;
    @BindDrawable(R.drawable.lightbulb_outlined)
    protected Drawable helpHubIconDrawable;
    @BindDrawable(R.drawable.offline_bolt_outlined)
    protected Drawable fastStartIconDrawable;
    @BindDrawable(R.drawable.help_outline_outlined)
    protected Drawable supportIconDrawable;
    @BindDrawable(R.drawable.construction_outlined)
    protected Drawable developerIconDrawable;

    /**
     * Fast Start is offered to super admins and to users who are admins in any loaded app;
     * `toggleFastStartViews` applies the result.
     */
    private boolean isEligibleToEnterFastStart() {
        return SessionCoordinatorManager.instance.getUserCoordinator().isSuperAdmin()
                || AppExtKt.isAppAdminInAnyApp(apps);
    }

    /**
     * Shows or hides the sandbox group and its divider together, so the divider never appears
     * without the row.
     */
    private void initSandboxViews() {
        if (isEligibleToEnterSandbox()) {
            ViewExtKt.show(sandboxContainer, true);
            ViewExtKt.show(sandboxLineBreak, true);
        } else {
            ViewExtKt.show(sandboxContainer, false);
            ViewExtKt.show(sandboxLineBreak, false);
        }
    }

    /**
     * Opens sync status through the host activity with request code -1. A negative code means
     * Android returns no result for it.
     */
    @OnClick(R.id.sync_header)
    public void onClickOfflineSettings() {
        closeDrawer();
        firebaseAnalyticsRepository.onSyncFragmentSelected(SyncAnalytics.SIDEMENU_SYNCSTATUS);

        Intent intent = new Intent(getActivity(), SyncStatusActivity.class);
        getActivity().startActivityForResult(intent, -1);
    }

    /**
     * Needs a qualifying role (super admin, admin of any loaded app, or limited user), and also
     * requires that the user is not already in a sandbox account and that the sandbox feature is
     * on. For example, a limited user who is inside a sandbox account gets false.
     */
    private boolean isEligibleToEnterSandbox() {
        SessionCoordinatorManager sessionManager = SessionCoordinatorManager.instance;
        return (sessionManager.getUserCoordinator().isSuperAdmin() ||
                AppExtKt.isAppAdminInAnyApp(apps) ||
                sessionManager.getUserType() == UserType.LIMITEDUSER) &&
                !sessionManager.getAccountCoordinator().isInSandboxAccount() &&
                FeatureUtils.INSTANCE.isSandboxEnabled();
    }

    /**
     * Restores the selection state written by `onSaveInstanceState`. `getLong` returns 0 for a
     * missing key, and that key is missing whenever no app was selected, so 0 is turned back into
     * null.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        if (savedInstanceState != null) {
            currentAppId = savedInstanceState.getLong(STATE_APP_LOADED);
            if (currentAppId == 0) {
                currentAppId = null;
            }

            mCurrentAppSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_APP_POSITION);
            mFromSavedInstanceState = true;
        }
    }

    /**
     * Only an OK result with the Fast Start request code is handled. `LaunchpadActivity` is
     * started from this fragment in `onClickFastStart`, which is why the result arrives here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == ConstantsKt.START_BUILDING_REQUEST_CODE) {
            handleFastStartRequestCode(data);
        }
    }

    /**
     * Fails at once with an explicit message if the host activity does not implement
     * `NavigationDrawerCallbacks`, rather than failing later on first use.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallbacks = (NavigationDrawerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @OnClick(R.id.developer_wrapper)
    public void onClickDeveloper() {
        closeDrawer();
        startActivity(new Intent(getContext(), DeveloperActivity.class));
    }

    /**
     * Records that Fast Start was opened. On tablets, the host shows Fast Start inline. On phones,
     * the launchpad opens in its start-building flow, and its result returns through
     * `onActivityResult` to `handleFastStartRequestCode`.
     */
    @OnClick(R.id.fast_start_wrapper)
    public void onClickFastStart() {
        closeDrawer();
        UISharedUtils.getInstance(getContext()).setHasOpenedTransform(true);

        if (ContextExtKt.isTablet(requireContext())) {
            mCallbacks.showFastStartTabletView();
        } else {
            Intent intent = new Intent(getContext(), LaunchpadActivity.class);
            intent.putExtra("start_building_flow", true);
            startActivityForResult(intent, ConstantsKt.START_BUILDING_REQUEST_CODE);
        }
    }

    /**
     * Outside a sandbox account, opening the help hub marks it as seen and removes both the row's
     * badge foreground and the hamburger badge. Inside a sandbox account, both badges stay.
     */
    @OnClick(R.id.help_hub_wrapper)
    public void onClickHelpHub() {
        SessionCoordinatorManager sessionManager = SessionCoordinatorManager.instance;
        if (!sessionManager.getAccountCoordinator().isInSandboxAccount()) {
            UISharedUtils.getInstance(getContext()).setHasOpenedHelpHub(true);
            helpHubWrapper.setForeground(null);
            mDrawerToggle.setBadgeEnabled(false);
        }

        closeDrawer();
        startActivity(new Intent(getContext(), HelpHubActivity.class));
    }

    @OnClick(R.id.sandbox_wrapper)
    public void onClickSandbox() {
        closeDrawer();
        startActivity(new Intent(getContext(), SandboxActivity.class));
    }

    @OnClick(R.id.support_wrapper)
    public void onClickSupport() {
        closeDrawer();
        startActivity(new Intent(getContext(), SupportActivity.class));
    }

    /**
     * Depends on `setUp` having created `mDrawerToggle`.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forward the new configuration the drawer toggle component.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * The callback is created before injection and before any fetch can use it. The view-model
     * observers take the fragment itself as their lifecycle owner, so they outlive view
     * recreation. A list of exactly one account removes the switch-accounts action.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getAppsCallback = new GetAppsCallback();
        TrackViaInjector.getInstance().getAppComponent().inject(this);
        viewModel.getState().observe(this, this::render);
        viewModel.fetchCurrentAccountDisplayName();
        accountsViewModel.getUserAccountList();
        accountsViewModel.getUserAccounts().observe(this, accounts -> {
            if (accounts.size() == 1) {
                disableSwitchAccountsUI();
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only add if the drawer is already visible and inflate the global menu items
        if (mDrawerLayout != null && isDrawerOpen()) {
            inflater.inflate(R.menu.global, menu);
            showGlobalContextActionBar();
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Both outcomes decrement the same idling counter that `grabTheApps` and `onRefresh`
     * increment, keeping test synchronization balanced. A null body becomes an empty list, so
     * `getAppSuccess` still runs and reaches the `onNoAppsFound` path.
     */
    protected class GetAppsCallback extends XVNetworkCallbackTreatAllErrorsTheSame<List<App>> {
        public GetAppsCallback() {
        }

        @Override
        public void onGeneralFailure(HttpRequestInfo httpRequest, Throwable error) {
            getAppFailure(error);
            TrackViaInjector.getInstance()
                    .getAppComponent()
                    .getIdlingResourceManager()
                    .decrementIdlingResource("NavDrawerFragment.grabTheApps");
        }

        @Override
        public void onSuccess(List<App> apps, HttpRequestInfo httpInfo) {
            getAppSuccess(apps == null ? new ArrayList<App>(1) : apps);
            TrackViaInjector.getInstance()
                    .getAppComponent()
                    .getIdlingResourceManager()
                    .decrementIdlingResource("NavDrawerFragment.grabTheApps");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_navigation_drawer,
                container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Clearing the host reference lets network results that arrive late skip calls into a detached
     * activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    /**
     * Reads the ids and name that the launchpad put in the result extras; `getLong` yields 0 for a
     * missing id. The extras bundle must be present.
     */
    private void handleFastStartRequestCode(Intent data) {
        long appId = data.getExtras().getLong("FAST_START_APP_ID_RESULT_KEY");
        long dashboardId = data.getExtras().getLong("FAST_START_DASHBOARD_ID_RESULT_KEY");
        String dashboardName = data.getExtras().getString("FAST_START_DASHBOARD_NAME_KEY");

        navigateToDashboardAndApp(appId, dashboardId, dashboardName);
    }

    /**
     * Hamburger taps are consumed by the drawer toggle first. Any other item recolors the host's
     * icons on Lollipop and later, which requires the host to be `MainActivity`.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        if (SystemUtils.isLollipop()) {
            ((MainActivity) getActivity()).updateIconColor();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Pull-to-refresh: marking the load as forced keeps the current selection, unless the position
     * was reset to -1.
     */
    @Override
    public void onRefresh() {
        forceRefresh = true;
        TrackViaInjector.getInstance()
                .getAppComponent()
                .getIdlingResourceManager()
                .incrementIdlingResource("NavDrawerFragment.grabTheApps");

        mTrackViaService.getApps().enqueue(getAppsCallback);
    }

    /**
     * Stores the app id only when one is selected; `onActivityCreated` relies on the missing key
     * reading as 0.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (currentAppId != null) {
            outState.putLong(STATE_APP_LOADED, currentAppId);
        }

        outState.putInt(STATE_SELECTED_APP_POSITION, mCurrentAppSelectedPosition);
    }

    /**
     * Re-evaluates the sandbox and Fast Start rows once user data is known; the drawer also calls
     * it each time it opens.
     */
    public void onUserFetchSuccess() {
        initSandboxViews();
        toggleFastStartViews();
    }

    /**
     * Wires list taps to `selectItem` and installs the adapter that `getAppSuccess` fills later.
     * Inside a sandbox account, account switching is disabled immediately, without waiting for the
     * account list.
     */
    @Override
    public void onViewCreated(View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(this);
            swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
        }

        mDrawerListView.setOnItemClickListener((position) -> selectItem(position));

        menuAdapter = new NavigationAdapter(getActivity());
        mDrawerListView.setAdapter(menuAdapter);

        setupNavigationTextFields();

        if (sessionManager.getAccountCoordinator().isInSandboxAccount()) {
            disableSwitchAccountsUI();
        }

        if (HelpHubUtilKt.shouldShowBadge(requireContext())) {
            setupHelpHubBadge();
        }
    }

    /**
     * Must be called by the host with its drawer layout before apps load. It increments the setUp
     * idling counter, which the runnable posted in `setupDrawerToggle` decrements.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, String drawerOpenDescription) {
        TrackViaInjector.getInstance()
                .getAppComponent()
                .getIdlingResourceManager()
                .incrementIdlingResource("NavDrawerFragment.setUp");
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        // set a custom shadow that overlays the main content when the drawer opens
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        setupDrawerToggle();
    }


    /**
     * Removing the click listener also drops the ButterKnife handler. `INVISIBLE`, rather than
     * `GONE`, keeps the header's layout unchanged.
     */
    private void disableSwitchAccountsUI() {
        switchAccountHeader.setOnClickListener(null);
        switchAccountsLabel.setVisibility(View.INVISIBLE);
    }

    /**
     * Falls back to the default username string when the coordinator has no first and last name,
     * so the result is never null or empty.
     */
    @NonNull
    private String getUserName() {
        SessionCoordinatorManager sessionManager = SessionCoordinatorManager.instance;
        String userName = sessionManager.getUserCoordinator().getFirstAndLastName();

        if (userName == null || userName.isEmpty()) {
            userName = getString(R.string.navigation_default_username);
        }
        return userName;
    }

    /**
     * An empty or null display name leaves the header untouched. Otherwise, the avatar shows the
     * first character; for example, "Acme Corp" shows "A".
     */
    private void render(NavigationDrawerViewState state) {
        String accountDisplayName = state.getCurrentAccountDisplayName();
        if (accountDisplayName == null || accountDisplayName.length() == 0) {
            return;
        }

        currentAccountDisplayName.setText(accountDisplayName);
        currentAccountIcon.setText(String.valueOf(accountDisplayName.charAt(0)));
    }

    /**
     * Does nothing before `setUp` has supplied the drawer layout.
     */
    public void closeDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }
    }

    /**
     * Negative positions are ignored. The position is stored and highlighted, the drawer closes,
     * and the host receives the `App` at that index, whose id becomes `currentAppId`. The position
     * must be below the adapter count.
     */
    private void selectItem(int position) {
        if (position < 0) {
            return;
        }

        mCurrentAppSelectedPosition = position;
        menuAdapter.setCurrentAppPosition(position);

        if (mDrawerListView != null) {
            if (firstInteractionLogged) {
                menuAdapter.setCurrentAppPosition(position);
            } else {
                firstInteractionLogged = true;
            }
        }

        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }

        if (mCallbacks != null) {
            App app = menuAdapter.getItem(position);
            currentAppId = app.getId();
            mCallbacks.onNavigationDrawerAppSelected(app);
        }

        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Settings is started through the host activity with `SETTINGS_ACTIVITY_REQUEST`, so the host
     * handles the result.
     */
    @OnClick(R.id.settings_wrapper)
    public void didTouchSettings() {
        closeDrawer();
        firebaseAnalyticsRepository.onEvent(DashboardAnalyticsEventType.DASHBOARD_SETTINGS);
        getActivity().startActivityForResult(new Intent(getActivity(), SettingsActivity.class), SETTINGS_ACTIVITY_REQUEST);
    }

    /**
     * Stops the refresh spinner, and shows the error toast only while attached, since `getString`
     * needs a context.
     */
    public void getAppFailure(Throwable error) {
        if (swipeRefresh != null) {
            if (swipeRefresh.isRefreshing()) swipeRefresh.setRefreshing(false);
        }

        if (getActivity() != null) {
            showToastError(getString(R.string.error_load_apps_failed));
        }
    }

    /**
     * A result that arrives after detaching is dropped before anything is stored. Otherwise, the
     * list is kept, reported to the listener, used to refresh row visibility, and sorted
     * case-insensitively by `toString()` in place, so `apps` and the adapter share one order.
     */
    public void getAppSuccess(@NonNull List<App> appList) {
        if (getActivity() == null) {
            return;
        }

        apps = appList;
        onAppsLoadSuccessCallback.onAppsLoadSuccess(appList);

        if (swipeRefresh != null) {
            if (swipeRefresh.isRefreshing()) swipeRefresh.setRefreshing(false);
        }

        initSandboxViews();
        toggleFastStartViews();

        Collections.sort(appList, (app, t1) ->
                app.toString()
                        .toLowerCase()
                        .compareTo(t1.toString().toLowerCase()));
        menuAdapter.clear();
        menuAdapter.addAll(appList);
        menuAdapter.notifyDataSetChanged();

        // Auto-selection runs on the first load, after a `grabTheApps` call made before
        // initialization, or whenever the position was reset to -1; forced refreshes keep the
        // current choice. It waits 1000 ms on the drawer layout.
        if (forceRefresh == false || mCurrentAppSelectedPosition == -1) {
            mDrawerLayout.postDelayed(() -> {
                App appToSelect;
                int selectPosition = 0;
                // A saved position above 0 that is still in range wins. Otherwise, the scan stops
                // at an exact `currentAppId` match and tracks favorites along the way. Example
                // with apps [A, B*, C*] (* = favorite): with no id, it stops at B; with C's id, it
                // passes B and stops at C; with an id not in the list, it keeps the last favorite,
                // C.
                if (menuAdapter.getCount() > 0) {
                    appToSelect = menuAdapter.getItem(0);
                    if (mCurrentAppSelectedPosition > 0 &&
                            mCurrentAppSelectedPosition < menuAdapter.getCount()) {
                        appToSelect = menuAdapter.getItem(mCurrentAppSelectedPosition);
                        selectPosition = mCurrentAppSelectedPosition;
                    } else {
                        for (int i = 0; i < menuAdapter.getCount(); i++) {
                            App app = menuAdapter.getItem(i);
                            if (currentAppId != null && app.getId().equals(currentAppId)) {
                                appToSelect = app;
                                selectPosition = i;
                                break;
                            } else if (app.isFavoriteApp() && !didCreateAppFromFastStart) {
                                appToSelect = app;
                                selectPosition = i;
                                // without a current app the first favorite app is taken
                                if (currentAppId == null) {
                                    break;
                                }
                            }
                        }
                    }

                    // Set here as well, because `selectItem` updates the id only when the host is
                    // attached.
                    currentAppId = appToSelect.getId();
                    selectItem(selectPosition);
                } else if (mCallbacks != null) {
                    mCallbacks.onNoAppsFound();
                }
            }, 1000);
        }
        forceRefresh = false;
        isDrawerInitialized = true;

        // The developer row appears only when both developer mode and logging are on; it is
        // re-evaluated on every successful load.
        boolean isDeveloperModeOn = ActivityExtKt.isDeveloperMode(requireContext()) && LoggingUtils.Companion.isLoggingEnabled();
        developerWrapper.setVisibility(isDeveloperModeOn ? View.VISIBLE : View.GONE);
    }

    /**
     * Entry point for loading apps. It increments the idling counter that `GetAppsCallback`
     * decrements. Once the drawer has been initialized, reloads are marked as forced so they do
     * not override the user's selection.
     */
    public void grabTheApps() {
        TrackViaInjector.getInstance()
                .getAppComponent()
                .getIdlingResourceManager()
                .incrementIdlingResource("NavDrawerFragment.grabTheApps");
        if (isDrawerInitialized) {
            forceRefresh = true;
        }
        mTrackViaService.getApps().enqueue(getAppsCallback);
    }

    /**
     * Builds the hamburger toggle, which shows a badge when the help hub has not been seen yet.
     * The overrides refresh the menu on close, and on open they also refresh sync status and row
     * visibility.
     */
    private void setupDrawerToggle() {
        mDrawerToggle = new BadgeDrawerToggle(
                getActivity(),
                mDrawerLayout,
                (Toolbar) getActivity().findViewById(R.id.toolbar),
                R.string.NavigationMenuButton,
                R.string.navigation_drawer_close,
                HelpHubUtilKt.shouldShowBadge(requireContext())
        ) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);

                // After detaching, `getActivity()` would be null, so nothing touches the activity.
                if (!isAdded()) {
                    return;
                }

                getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

                // track analytics
                firebaseAnalyticsRepository.onEvent(DashboardAnalyticsEventType.DASHBOARD_HAMBURGER);

                if (!isAdded()) {
                    return;
                }

                // calls onPrepareOptionsMenu()
                getActivity().invalidateOptionsMenu();
                updateOfflineStatus();
                onUserFetchSuccess();
            }

            // Retints only while the drawer is partly open. `setupIconTheming` returns early when
            // the color has not changed, so repeated slide events cost little.
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                //need to apply theme as long as the drawer is currently opening
                if (slideOffset > 0 && slideOffset < 1) {
                    applyIconTheming();
                }
            }
        };

        // `syncState` is posted so it runs after the layout has restored its open or closed state;
        // the runnable then balances the idling counter incremented in `setUp`.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
                TrackViaInjector.getInstance()
                        .getAppComponent()
                        .getIdlingResourceManager()
                        .decrementIdlingResource("NavDrawerFragment.setUp");
            }
        });

        // Routes open, close and slide events to the toggle overrides above.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    /**
     * Last button color applied by `setupIconTheming`, or null before the first pass; it lets
     * repeated calls skip the work.
     */
    private Integer lastAppliedThemedColor = null;

    /**
     * Tints every shortcut icon, paints the account avatar circle, sets fonts, and tints each
     * button's side-bar layer with the pressed color. The account color is read twice; the cache
     * stores the first read.
     */
    private void setupIconTheming() {
        int buttonBgColorInt = AccountThemeConfig.getInstance().getButtonBgColor();

        // skip when the current theme color has already been applied
        if (lastAppliedThemedColor != null && lastAppliedThemedColor == buttonBgColorInt) {
            return;
        }

        int appProfileTouchFeedbackColor = ContextExtKt.getXVColor(requireContext(), R.color.tablet_dashboard_shortcut_pressed_tablet);

        syncIconDrawable.setTint(buttonBgColorInt);
        settingsIconDrawable.setTint(buttonBgColorInt);
        sandboxIconDrawable.setTint(buttonBgColorInt);
        helpHubIconDrawable.setTint(buttonBgColorInt);
        fastStartIconDrawable.setTint(buttonBgColorInt);
        supportIconDrawable.setTint(buttonBgColorInt);
        developerIconDrawable.setTint(buttonBgColorInt);

        offlineCloud.setImageDrawable(syncIconDrawable);
        sandboxIcon.setImageDrawable(sandboxIconDrawable);
        helpHubIcon.setImageDrawable(helpHubIconDrawable);
        supportIcon.setImageDrawable(supportIconDrawable);
        developerIcon.setImageDrawable(developerIconDrawable);
        fastStartIcon.setImageDrawable(fastStartIconDrawable);
        profileSettings.setImageDrawable(settingsIconDrawable);

        lastAppliedThemedColor = buttonBgColorInt;

        // The avatar's background must be a `GradientDrawable`, or this cast throws.
        GradientDrawable bgShape = (GradientDrawable) currentAccountIcon.getBackground();
        bgShape.setColor(AccountThemeConfig.getInstance().getButtonBgColor());

        offlineStatusDetailsTextView.setTypeface(TypefaceUtilKt.getTTNormsRegular());
        countAndDurationTextView.setTypeface(TypefaceUtilKt.getTTNormsRegular());

        ViewExtKt.setTintForDrawableByLayerId(profileImageButton, R.id.side_bar, appProfileTouchFeedbackColor);
        ViewExtKt.setTintForDrawableByLayerId(sandboxImageButton, R.id.side_bar, appProfileTouchFeedbackColor);
        ViewExtKt.setTintForDrawableByLayerId(helpHubImageButton, R.id.side_bar, appProfileTouchFeedbackColor);
        ViewExtKt.setTintForDrawableByLayerId(supportImageButton, R.id.side_bar, appProfileTouchFeedbackColor);
        ViewExtKt.setTintForDrawableByLayerId(developerImageButton, R.id.side_bar, appProfileTouchFeedbackColor);
        ViewExtKt.setTintForDrawableByLayerId(syncImageButton, R.id.side_bar, appProfileTouchFeedbackColor);
        ViewExtKt.setTintForDrawableByLayerId(fastStartImageButton, R.id.side_bar, appProfileTouchFeedbackColor);
        ViewExtKt.setTintForDrawableByLayerId(fastStartImageButton, R.id.side_bar, appProfileTouchFeedbackColor);
    }

    private void applyIconTheming() {
        setupIconTheming();
    }

    /**
     * Profile name and email are filled only for a logged-in user; the displayed name is trimmed,
     * while the accessibility description keeps the untrimmed name. The label fonts are set in
     * every case.
     */
    private void setupNavigationTextFields() {
        if (SessionCoordinatorManager.instance.isLoggedIn()) {
            String userName = getUserName();
            String email = SessionCoordinatorManager.instance.getAccountCoordinator().getUserEmail();
            profileName.setText(userName.trim());
            profileName.setContentDescription(userName);
            profileName.setTypeface(FontCache.INSTANCE.get(FontCache.FontType.INTER_SEMIBOLD));
            profileEmail.setText(email);
            profileEmail.setContentDescription(email);
        }

        syncStatusLabel.setTypeface(FontCache.INSTANCE.get(FontCache.FontType.INTER_SEMIBOLD));
        sandboxLabel.setTypeface(FontCache.INSTANCE.get(FontCache.FontType.INTER_SEMIBOLD));
        helpHubLabel.setTypeface(FontCache.INSTANCE.get(FontCache.FontType.INTER_SEMIBOLD));
        supportLabel.setTypeface(FontCache.INSTANCE.get(FontCache.FontType.INTER_SEMIBOLD));
        developerLabel.setTypeface(FontCache.INSTANCE.get(FontCache.FontType.INTER_SEMIBOLD));
        fastStartLabel.setTypeface(FontCache.INSTANCE.get(FontCache.FontType.INTER_SEMIBOLD));
        applicationLabelTextView.setTypeface(FontCache.INSTANCE.get(FontCache.FontType.INTER_SEMIBOLD));
    }

    /**
     * If a sync is running or the host reports sync errors, the user must confirm first: "keep
     * syncing" does nothing, and "switch" opens the accounts dialog. The host must be both a
     * `BaseActivity` and a `MainActivity`.
     */
    private void setupSwitchAccountDialogUI() {
        closeDrawer();
        SyncAlertDialog alertDialog = new SyncAlertDialog(getContext());
        if (((BaseActivity)getActivity()).isSyncing() || ((MainActivity)getActivity()).getSynchErrorsCount() != 0) {
            Dialog confirmationDialog = alertDialog.createSyncInProgressAlert(
                    R.string.actively_syncing,
                    R.string.your_account_is_actively_syncing,
                    R.string.keep_syncing,
                    R.string.switch_accounts_label,
                    view -> {},
                    view -> showSwitchDialog());

            confirmationDialog.create();
            confirmationDialog.show();
        } else {
            showSwitchDialog();
        }
    }

    @OnClick(R.id.switchAccountHeader)
    public void onClickSwitchAccounts() {
        setupSwitchAccountDialogUI();
    }

    /**
     * Updates the action bar to show the global app 'context', rather than just what's in the
     * current screen.
     */
    private void showGlobalContextActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
    }

    /**
     * Shown in the child fragment manager, so the dialog is tied to this fragment's lifecycle.
     */
    private void showSwitchDialog() {
        AccountsDialog accountsDialog = new AccountsDialog();
        accountsDialog.show(getChildFragmentManager(), "ACCOUNTS_DIALOG");
    }

    /**
     * Null until `setUp` has run.
     */
    public ActionBarDrawerToggle getToggle() {
        return mDrawerToggle;
    }

    public boolean isDrawerOpen() {
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    /**
     * Sets the state so the next `getAppSuccess` reselects by id: position -1 fails the above-0
     * test, and `forceRefresh` is false. For example, after Fast Start builds app 42, the next
     * load scans for id 42. The dashboard launches here only for non-super-admins, and only under
     * `MainActivity`.
     */
    public void navigateToDashboardAndApp(long appId, long dashboardId, String dashboardName) {
        currentAppId = appId;
        resetCurrentAppSelectedPosition();
        forceRefresh = false;

        if (requireActivity() instanceof MainActivity) {
            MainActivity parentActivity = (MainActivity) requireActivity();
            parentActivity.setCurrentAppId(appId);
            parentActivity.setDashboardIdToLoad(dashboardId);
            parentActivity.setWillClearDashboardIdToLoad(false);

            if (!SessionCoordinatorManager.instance.getUserCoordinator().isSuperAdmin()) {
                parentActivity.launchDashboard(appId, dashboardId, dashboardName);
            }
        }

        didCreateAppFromFastStart = true;
    }

    /**
     * -1 forces the next successful load to select an app again, even if that load is a forced
     * refresh.
     */
    public void resetCurrentAppSelectedPosition() {
        mCurrentAppSelectedPosition = -1;
    }

    public void setCurrentAppId(Long appId) {
        currentAppId = appId;
    }

    public void setOnAppsLoadSuccessCallback(OnAppsLoadSuccessListener callback) {
        this.onAppsLoadSuccessCallback = callback;
    }

    /**
     * Implemented by the host activity and enforced in `onAttach`.
     */
    public interface NavigationDrawerCallbacks {
        void onNavigationDrawerAppSelected(App app);

        void showFastStartTabletView();

        void onNoAppsFound();
    }

    /**
     * The host must be a `BaseActivity`. The status and count lines also serve as accessibility
     * descriptions, and the count line is hidden while the status reads "never synced".
     */
    public void updateOfflineStatus() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        SpannableString syncStatusString = SyncableStatusVisualizerUtil.getSyncStatus(baseActivity);
        SpannableString syncCountString = SyncableStatusVisualizerUtil.getSyncCountAndDurationString(baseActivity);

        offlineStatusDetailsTextView.setText(syncStatusString);
        offlineStatusDetailsTextView.setContentDescription(syncStatusString);

        countAndDurationTextView.setText(syncCountString);
        countAndDurationTextView.setContentDescription(syncCountString);

        ViewExtKt.show(countAndDurationTextView, hasSynced(syncStatusString.toString()));
    }

    /**
     * Decides by comparing the rendered status text with the `never_synced` string, so the two
     * texts must match exactly.
     */
    private boolean hasSynced(String syncStatus) {
        return !requireContext().getString(R.string.never_synced).equals(syncStatus);
    }

    private void toggleFastStartViews() {
        if (isEligibleToEnterFastStart()) {
            ViewExtKt.show(fastStartWrapper, true);
            ViewExtKt.show(fastStartLineBreak, true);
        } else {
            ViewExtKt.show(fastStartWrapper, false);
            ViewExtKt.show(fastStartLineBreak, false);
        }
    }

    /**
     * Waits for a layout pass so the icon has bounds before placing a red top-end badge on its
     * wrapper; the listener removes itself, so the badge is built once.
     */
    @SuppressLint("RestrictedApi")
    private void setupHelpHubBadge() {
        helpHubIcon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                BadgeDrawable badgeDrawable = BadgeDrawable.create(requireContext());
                badgeDrawable.setBadgeGravity(BadgeDrawable.TOP_END);
                badgeDrawable.setBackgroundColor(Color.RED);
                HelpHubUtilKt.setBoundsFor(badgeDrawable, helpHubIcon, helpHubWrapper);
                helpHubWrapper.setForeground(badgeDrawable);
                helpHubIcon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
