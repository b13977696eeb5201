/*
 * Sends each system back press to onCustomBackPressed through an AndroidX back callback registered
 * in onCreate.
 */
package com.mivenia.android.lib_base_ui.activity;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BackPressedHandlerActivity extends AppCompatActivity {


    /**
     * Created enabled, so it takes back presses once registered. Because it is tied to this
     * activity's lifecycle, it is active only while the activity is started and is removed when
     * the activity is destroyed.
     */
    @NotNull
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onCustomBackPressed();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Register the callback to the dispatcher
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    /**
     * Implement this method to define custom back button behavior.
     */
    public abstract void onCustomBackPressed();
}
