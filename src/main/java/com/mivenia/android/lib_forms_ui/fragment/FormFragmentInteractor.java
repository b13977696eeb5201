/*
 * Declares what a form fragment's host must supply: progress and snackbar messages, action bar
 * titles, offline and search state, leave-flow warnings, permission requests and Rx subscriptions.
 */
package com.mivenia.android.lib_forms_ui.fragment;

import android.os.Bundle;

import com.mivenia.android.lib_base_ui.activity.AbstractCrudActivity;
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequester;
import com.mivenia.android.lib_base_ui.widgets.ViewLoadDialogFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public interface FormFragmentInteractor extends XviaPermissionRequester {
    void launchAudioRecorder();
    void showProgress(@NotNull CharSequence message);
    void dismissProgress();

    void warnConditionsNotMet();
    void warnNoNextStep();
    void goToHomePage();
    void setActionBarTitle(@NotNull String title);
    void setActionBarSubTitle(@NotNull String subTitle);
    /**
     * An implementer is itself an XviaPermissionRequester, since this interface extends it, so it
     * may return itself here.
     */
    @NotNull
    XviaPermissionRequester getPermissionRequester();

    void showSnackSuccess(@NotNull String info);
    void showSnackInfo(@NotNull String info);
    void showSnackNonSevereError(@NotNull String error);
    void showSnackSevereError(@NotNull String error);
    @NotNull ViewLoadDialogFragment.ViewLoadListener getViewDidLoadListener();
    /**
     * May be null, so callers must check it before adding subscriptions.
     */
    @Nullable
    CompositeSubscription getCompositeSubscription();
    void onSearchClearButtonPressed();
    void startNfcActivity(@NotNull Bundle formBundle);

    boolean getDontLoadResourceImOfflineAndNotAvailable();
    void handleNotAvailableOffline();
    boolean getIsOffline();
    void setIsOffline(boolean offLine);
    boolean isFlow();
    boolean isOverlayChild();
    int getContentContainer();
    void setIsSearching(boolean isSearching);
    void tweakMenuItemColor();
    void warnLeaveFlow(@NotNull AbstractCrudActivity.DefaultLeaveFlowCallback defaultLeaveFlowCallback);
    void warnLeaveFlow(@NotNull AbstractCrudActivity.LeaveFlowCallback leaveFlowCallback);
    /**
     * Both arguments are nullable, so an implementer has to handle a missing observable or
     * subscriber.
     */
    void subscribeTo(@Nullable Observable<?> observable, @Nullable Subscriber<?> subscriber);
}
