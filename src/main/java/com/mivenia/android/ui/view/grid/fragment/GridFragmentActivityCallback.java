package com.mivenia.android.ui.view.grid.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.network.request.RequestOptions;
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource;
import com.mivenia.android.lib_base_ui.activity.AbstractCrudActivity;
import com.mivenia.android.lib_base_ui.models.PaginationHelper;
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequester;
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine;
import com.mivenia.android.lib_base_ui.xview.ViewSort;

/**
 * Callback interface from the grid fragment to its hosting activity.
 */
public interface GridFragmentActivityCallback {

    /**
     * Passes {@link ViewSort} configuration to the parent.
     * @return viewSort configuration
     */
    public ViewSort getPrimarySort();

    /**
     * Passes {@link ViewSort} configuration to the parent.
     * @param primarySort to update
     */
    public void setPrimarySort(ViewSort primarySort);

    /**
     * Passes {@link ViewSort} configuration to the parent.
     * @return viewSort configuration
     */
    public ViewSort getSecondarySort();

    /**
     * Passes {@link ViewSort} configuration to the parent.
     * @param secondarySort to update
     */
    public void setSecondarySort(ViewSort secondarySort);

    /**
     * Passes {@link ViewSort} configuration to the parent.
     * @return viewSort configuration
     */
    public ViewSort getTertiarySort();

    /**
     * Passes {@link ViewSort} configuration to the parent.
     * @param tertiarySort to update
     */
    public void setTertiarySort(ViewSort tertiarySort);

    /**
     * Reset all view sorts.
     */
    public void resetViewSort();

    /**
     * Loads the view with its records.
     */
    public void getViewWithRecords();

    /**
     * Sets the host's action bar title.
     */
    void setActionBarTitle(String title);

    /**
     * Sets the host's action bar subtitle.
     */
    void setActionBarSubTitle(String subTitle);
    /**
     * Setup the request options for the given view.
     * @param bundle the bundle to extract data from.
     * @param isSortRequest if the request is sorting.
     */
    public void setupRequestOptionsWithView(@Nullable Bundle bundle, boolean isSortRequest);

    /**
     * Launch the create form view from this grid.
     * @param bundle the bundle to use.
     */
    public void launchCreateForm(Bundle bundle);

    /**
     * Navigate the user to the form of the given record.
     * @param recordId the record id to edit.
     */
    public void launchViewEditForm(long recordId);

    /**
     * Navigate the user to the form of the given record.
     * @param id the id of the record to edit.
     */
    public void launchViewEditForm(long id, Bundle bundle, boolean isEdit);

    /**
     * Sets up the toolbar.
     */
    void setupToolbar();

    /**
     * Show a success notification to the user.
     *
     * @param message the message to display
     */
    public void showSnackSuccess(String message);

    /**
     * Show a non-severe error notification to the user.
     *
     * @param message the message to display
     */
    public void showSnackNonSevereError(String message);

    /**
     * Show a severe error notification to the user.
     *
     * @param message the message to display
     */
    public void showSnackSevereError(String message);

    /**
     * Show an info notification to the user.
     *
     * @param message the message to display
     */
    public void showSnackInfo(String message);

    /**
     * The bundle must not be null; it carries the arguments for the target view.
     */
    public void navigateToView(@NonNull Bundle bundle);

    public boolean hasToolbar();

    /**
     * The flag picks the paging button in question: true for the right-hand one, false for the
     * left-hand one.
     */
    boolean isPagingButtonEnabled(boolean goingRight);

    boolean isAvailableOfflineAndIsOffline();

    /**
     * Returns the host's pagination state, shared with the paging bar.
     */
    PaginationHelper getPagingHelper();

    boolean isPagingBarVisible();

    boolean isOnePageRecordViewVisible();

    /**
     * Returns the host's request options, as filled in by setupRequestOptionsWithView.
     */
    RequestOptions getRequestOptions();

    boolean isForDrillDown();

    /**
     * May return null, so callers must check it before reading records.
     */
    @Nullable
    RecordDataSource getRecordDataSource();

    /**
     * The three shared preference accessors pair with the primary, secondary and tertiary sort
     * getters and setters above.
     */
    String getSharedPrefsPrimary();

    String getSharedPrefsSecondary();

    String getSharedPrefsTertiary();

    boolean isChildView();

    XviaPermissionRequester getPermissionRequester();

    /**
     * Called for a page step to the left; handleResultsOfPageTurn reports the outcome.
     */
    void onPageLeftClicked();

    /**
     * Called for a page step to the right; handleResultsOfPageTurn reports the outcome.
     */
    void onPageRightClicked();

    /**
     * Show a progress dialog with the given message.
     *
     * @param message String
     */
    public void showProgress(String message);

    /**
     * Dismiss a progress dialog.
     */
    public void dismissProgress();

    void displayAggDrillDownMissingNextStepDialog();

    void removeBarcodeSearchExtra();

    Intent getParentFormIntent();

    boolean isOverlayChildForm();

    boolean isOffline();

    /**
     * Navigates scripting engine to the "zero step".
     * @param flowId id of the reference flow
     * @param stepId id of the reference step
     */
    void stepToZeroStep(long flowId, @NonNull Long stepId);

    /**
     * Returns the host's script engine, used with stepToZeroStep.
     */
    WebViewScriptEngine getWebViewScriptEngine();

    void refresh();

    /**
     * The callback is typed on AbstractCrudActivity.LeaveFlowCallback, so this method is tied to
     * that activity type.
     */
    void warnLeaveFlow(AbstractCrudActivity.LeaveFlowCallback callback);

    /**
     * The flag tells whether the empty grid is a record view.
     */
    void navigateToFlowEmptyGrid(boolean isRecordView);

    void removeFlowVariableSearchExtra();
}
