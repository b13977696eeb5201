/*
 * Grid helpers for a PageableViewActivity. Most forwarding helpers take an explicit fragment, or
 * else look up the visible grid fragment by its class-name tag. They then pass paging, loading,
 * error, pointer and save-state events to it, along with the activity's recordDataSource. The file
 * also shows a one-time Tap and Hold tutorial and an aggregate drill-down error dialog, and clears
 * saved sort state. When no visible fragment is found, the forwarding helpers do nothing.
 */
package com.mivenia.android.utils

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.mivenia.android.R
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.network.request.RequestOptions
import com.mivenia.android.lib_base_data.ui.UISharedUtils
import com.mivenia.android.lib_base_ui.service.flows.FlowService
import com.mivenia.android.lib_base_ui.widgets.XVAlertDialog
import com.mivenia.android.lib_base_ui.xview.ViewSort
import com.mivenia.android.ui.discovery.grid.TapAndHoldGridActivity
import com.mivenia.android.ui.flow.FlowEmptyGridViewFragment
import com.mivenia.android.ui.view.PageableViewActivity
import com.mivenia.android.ui.view.grid.fragment.GridViewFragment
import com.mivenia.android.ui.view.grid.scheduler.SchedulerViewHostFragment

/**
 * The flow name is inserted into the message, and the dialog is not cancelable, so only the OK
 * button closes it.
 */
fun PageableViewActivity._displayAggDrillDownMissingNextStepDialog(flowService: FlowService) {
    val alertDialog = XVAlertDialog.Builder.create(this)
    alertDialog.setMessage(
        String.format(getString(R.string.flow_agg_drill_down_next_step_missing_dialog_description), flowService.flowName)
    )
        .setCancelable(false)
        .setTitle(R.string.flow_agg_drill_down_next_step_missing_dialog_title)
        .setPositiveButton(getString(R.string.ok_button)) { dialog, _ ->
            dialog.dismiss()
        }.show()
}

/**
 * Displays the "Tap and Hold" tutorial if not already shown, the view is not an aggregate
 * and the account is not a sandbox account
 * @return true if Tap and Hold is displayed
 */
fun PageableViewActivity._displayTapAndHoldIfNeeded(): Boolean {
    val sessionCoordinatorManager = SessionCoordinatorManager.instance
    // The conditions short-circuit, so recordDataSource is only dereferenced with !! when the
    // tutorial has not been shown yet; a null source at that point throws.
    return if (!UISharedUtils.getInstance(applicationContext).hasShownTapAndHold() &&
        !recordDataSource!!.isAggregateView() && !sessionCoordinatorManager.accountCoordinator.isInSandboxAccount()
    ) {
        // The flag is stored before the tutorial starts, so the tutorial is shown at most once
        // even if the user leaves it at once.
        UISharedUtils.getInstance(applicationContext).setHasShownTapAndHoldGrids(true)
        _showTapAndHold()
        true
    } else {
        false
    }
}

/**
 * Returns the current [FlowEmptyGridViewFragment] if it is visible
 */
fun PageableViewActivity._getFlowEmptyGridViewFragment(): FlowEmptyGridViewFragment? {
    val fragment = supportFragmentManager.findFragmentByTag(
        FlowEmptyGridViewFragment::class.java.name
    ) as FlowEmptyGridViewFragment?

    return if (fragment == null || !fragment.isVisible) {
        null
    } else {
        fragment
    }
}

/**
 * Returns the current [GridViewFragment] if it is visible
 */
fun PageableViewActivity._getGridFragment(): GridViewFragment? {
    var fragment = supportFragmentManager.findFragmentByTag(
        GridViewFragment::class.java.name
    ) as GridViewFragment?

    if (fragment == null) {
        // The scheduler host is assigned to a GridViewFragment? variable, so it is a
        // GridViewFragment subtype and is searched only when no plain grid fragment is tagged.
        fragment = supportFragmentManager.findFragmentByTag(
            SchedulerViewHostFragment::class.java.name
        ) as SchedulerViewHostFragment?
    }

    return if (fragment == null || !fragment.isVisible) {
        null
    } else {
        fragment
    }
}

fun PageableViewActivity._handleResultsOfPageTurn(pageTitle: String, viewFragment: GridViewFragment? = null) {
    // An explicitly passed fragment wins over the lookup, even if that fragment is not visible.
    val gridFragment = viewFragment ?: _getGridFragment()
    gridFragment?.apply {
        handleResultsOfPageTurn(this@_handleResultsOfPageTurn.recordDataSource)
        updatePagingBarTitle(pageTitle)
    }
}

fun PageableViewActivity._onFinishLoadingViewWithRecords(
    pageTitle: String,
    totalRecordsCount: String,
    viewFragment: GridViewFragment? = null
) {
    // This runs before the fragment lookup, so the tutorial flag is stored and the tutorial may
    // start even when no grid fragment is visible.
    val isTapAndHoldDisplayed = _displayTapAndHoldIfNeeded()
    val gridFragment = viewFragment ?: _getGridFragment()
    gridFragment?.apply {
        onFinishLoadingViewWithRecords(this@_onFinishLoadingViewWithRecords.recordDataSource, isTapAndHoldDisplayed)
        updatePagingBarTitle(pageTitle)
        updateTotalRecordsCount(totalRecordsCount)
    }
}

fun PageableViewActivity._onSaveInstanceState(outState: Bundle, viewFragment: Fragment? = null) {
    viewFragment?.apply {
        // The key is the fragment's runtime class name, so a scheduler host is saved under its own
        // name, matching the tag the lookup uses.
        supportFragmentManager.putFragment(outState, this.javaClass.name, this)
    } ?: run {
        _getGridFragment()?.also {
            supportFragmentManager.putFragment(outState, it.javaClass.name, it)
        }
    }
}

fun PageableViewActivity._onViewStateReady(isHeadless: Boolean, pageTitle: String, viewFragment: GridViewFragment? = null) {
    val gridFragment = viewFragment ?: _getGridFragment()
    gridFragment?.apply {
        onViewStateReady(isHeadless, this@_onViewStateReady.recordDataSource)
        updatePagingBarTitle(pageTitle)
    }
}

/**
 * Removes all three saved sort keys in one editor, which apply() writes asynchronously. It then
 * strips order and ascending options so the next request uses the default order.
 */
fun _resetViewSort(sharedPreferences: SharedPreferences, primarySortForResultsOfPageTurn: ViewSort?, secondarySortForResultsOfPageTurn: ViewSort?, tertiarySortForResultsOfPageTurn: ViewSort?, requestOptions: RequestOptions, sharedPrefsKeyPrimary: String, sharedPrefsKeySecondary: String, sharedPrefsKeyTertiary: String) {
    val editor = sharedPreferences.edit()
    editor.remove(sharedPrefsKeyPrimary)
    editor.remove(sharedPrefsKeySecondary)
    editor.remove(sharedPrefsKeyTertiary)
    editor.apply()

    requestOptions.removeOrderFields()
    requestOptions.removeAscending()
}

fun PageableViewActivity._updatePagingBarVisibility(pageTitle: String, viewFragment: GridViewFragment? = null) {
    val gridFragment = viewFragment ?: _getGridFragment()
    gridFragment?.apply {
        updatePagingBarVisibility()
        updatePagingButtons()
        updatePagingBarTitle(pageTitle)
    }
}

fun PageableViewActivity._loadSavedSort(viewFragment: GridViewFragment? = null) {
    // Same pattern as the other forwarders: the explicit fragment is used if given, otherwise the
    // visible grid fragment, otherwise nothing.
    viewFragment?.apply {
        loadSavedSort()
    } ?: run {
        _getGridFragment()?.loadSavedSort()
    }
}

fun PageableViewActivity._onErrorLoadingViewWithRecords(viewFragment: GridViewFragment? = null) {
    viewFragment?.apply {
        onErrorLoadingViewWithRecords()
    } ?: run {
        _getGridFragment()?.onErrorLoadingViewWithRecords()
    }
}

fun PageableViewActivity._onPointerChanged(hasCapture: Boolean, viewFragment: GridViewFragment? = null) {
    viewFragment?.apply {
        onPointerCaptureChanged(hasCapture)
    } ?: run {
        _getGridFragment()?.onPointerCaptureChanged(hasCapture)
    }
}

/**
 * Shows a brief tutorial explaining Tap and Hold Interactions
 */
fun PageableViewActivity._showTapAndHold() {
    // Starts as a plain activity, not for a result, so this screen learns nothing when the
    // tutorial closes.
    val intent = Intent(this, TapAndHoldGridActivity::class.java)
    startActivity(intent)
}
