package com.mivenia.android.lib_base_ui.interfaces;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.mivenia.android.lib_base_ui.activity.BaseActivity;

import org.jetbrains.annotations.NotNull;

/**
 * An interface to allow clients to interact with (and be passed data) from the host Activity.
 */
public interface AudioRecorderCallback {
    /**
     * @return The {@link BaseActivity} that we are attached to.
     */
    @NonNull @NotNull BaseActivity getBaseActivity();
    
    /**
     * @return The {@link FragmentActivity} that we are attached to.
     */
    @NonNull @NotNull FragmentActivity getFragmentActivity();
    
    /**
     * Called when this view is being presented to the user.
     */
    void onRecorderViewPresented();
    
    /**
     * Called when this view is dismissed.
     */
    void onRecorderViewDismissed();
}
