/*
 * Base fragment that tracks whether it is attached, fills its injected analytics and TrackVia
 * fields in onCreate through the shared injector, and offers helpers for action bar titles and for
 * alert or confirm messages. The injected fields stay null until onCreate has run, and the message
 * helpers do nothing unless the fragment is both added and attached.
 */
package com.mivenia.android.lib_base_ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.devspark.appmsg.AppMsg;
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_ui.injection.BaseUIInjector;
import com.mivenia.android.lib_base_ui.util.TypefaceUtilKt;

import javax.inject.Inject;

import timber.log.Timber;

public class BaseFragment extends Fragment {

    private final String TAG = BaseFragment.class.getName();

    /**
     * Set after super.onAttach and cleared before super.onDetach, so it is true only between those
     * callbacks.
     */
    protected boolean isAttached = false;

    //Firebase
    @Inject
    protected FirebaseAnalyticsRepository firebaseAnalyticsRepository;


    @Inject
    protected TrackViaService mTrackViaService;

    /**
     * Only logs the request code after the default handling; subclasses override this method to
     * act on results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        Timber.tag(TAG).i("onActivityResult fired requestCode: " + requestCode);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isAttached = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs after super.onCreate, so subclasses may read the injected fields only
        // after calling super.onCreate.
        BaseUIInjector.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void onDetach() {
        isAttached = false;
        super.onDetach();
    }

    /**
     * Styles the subtitle through makeThemedTitleText, unlike the plain title, and does nothing if
     * there is no host activity or no action bar.
     */
    protected void setActionBarSubTitle (String title) {

        if (getActivity() != null) {
            final ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.setSubtitle(
                        TypefaceUtilKt.makeThemedTitleText(requireContext(), title)
                );
            }
        }
    }

    protected void setActionBarTitle (String title) {

        if (getActivity() != null) {
            final ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
        }
    }

    protected void showToastError (String errorMsg) {

        // Both checks must hold, so no message is shown through a missing or detached activity.
        if (isAdded() && isAttached) {
            AppMsg.makeText(getActivity(), errorMsg, AppMsg.STYLE_ALERT).show();
            Timber.tag(TAG).e("Toast error: " + errorMsg);
        }

    }

    protected void showToastInfo (String msg) {

        if (isAdded() && isAttached) {
            AppMsg.makeText(getActivity(), msg, AppMsg.STYLE_CONFIRM).show();
            Timber.tag(TAG).i("Toast info:" + msg);
        }

    }

    /**
     * Assumes the host is an AppCompatActivity; any other host throws ClassCastException and a
     * missing activity throws NullPointerException, which is why the setters check getActivity
     * first.
     */
    protected ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

}
