/*
 * Holds one process-wide store of UI settings: barcode scanner sizing values and flags recording
 * whether certain screens or hints were already shown. Each getter reads a fixed key from a
 * private SharedPreferences file and falls back to a default when the key was never written. Each
 * setter writes its key with apply. The first getInstance call creates the store, and later calls
 * reuse it whatever Context they pass.
 */
package com.mivenia.android.lib_base_data.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.mivenia.android.lib_base_data.auth.SharedPrefsWrapper;

/**
 * A singleton to hold shared preferences for UI stuff.
 */
public class UISharedUtils {

    /**
     * Created once by getInstance and kept for the life of the process.
     */
    private static UISharedUtils instance;
    private static final String PREFS_NAME = "UISharedPrefs";
    /**
     * Renaming the file or any of these keys leaves values saved under the old name unreachable,
     * so getters return their defaults again.
     */
    private static final String KEY_BARCODE_MIN_WIDTH = "barcode_min_width";
    private static final String KEY_BARCODE_PICTURE_SIZE = "barcode_picture_size";
    private static final String KEY_BARCODE_PREVIEW_SIZE = "barcode_preview_size";
    private static final String KEY_BARCODE_RETICLE_HEIGHT = "barcode_reticle_height";
    private static final String KEY_BARCODE_RETICLE_WIDTH = "barcode_reticle_width";
    private static final String KEY_BARCODE_SIZE_CHECK = "barcode_size_check";
    private static final String KEY_HAS_OPENED_HELP_HUB = "has_opened_help_hub";
    private static final String KEY_HAS_OPENED_TRANSFORM = "has_opened_transform";
    private static final String KEY_HAS_SHOWN_TAP_AND_HOLD = "has_shown_tap_and_hold";
    private static final String KEY_SHOULD_DELAY_LOADING_BARCODE_RESULT = "should_delay_loading_barcode_result";
    private final SharedPreferences sharedPreferences;
    private final SharedPrefsWrapper sharedPrefsWrapper;

    /**
     * Synchronized so that concurrent first calls create only one instance; after that the Context
     * argument is ignored.
     */
    public static synchronized UISharedUtils getInstance(Context context) {
        if (instance == null) {
            instance = new UISharedUtils(context);
        }
        return instance;
    }

    private UISharedUtils(Context context) {
        // The application context is used rather than the caller's, so a passed Activity is not
        // held by the static instance.
        Context applicationContext = context.getApplicationContext();
        sharedPreferences = applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        sharedPrefsWrapper = new SharedPrefsWrapper(applicationContext, "secure");
    }

    /**
     * Unset values fall back to fixed defaults: minimum width 50, reticle height 35 and reticle
     * width 80. The two size strings default to empty.
     */
    public int getBarcodeMinWidth() {
        return sharedPreferences.getInt(KEY_BARCODE_MIN_WIDTH, 50);
    }

    public String getBarcodePictureSize() {
        return sharedPreferences.getString(KEY_BARCODE_PICTURE_SIZE, "");
    }

    public String getBarcodePreviewSize() {
        return sharedPreferences.getString(KEY_BARCODE_PREVIEW_SIZE, "");
    }

    public int getBarcodeReticleHeight() {
        return sharedPreferences.getInt(KEY_BARCODE_RETICLE_HEIGHT, 35);
    }

    public int getBarcodeReticleWidth() {
        return sharedPreferences.getInt(KEY_BARCODE_RETICLE_WIDTH, 80);
    }

    public boolean getBarcodeSizeBoolean() {
        return sharedPreferences.getBoolean(KEY_BARCODE_SIZE_CHECK, false);
    }

    /**
     * Unlike the other flags, this one defaults to true, so the delay applies until it is
     * explicitly stored as false.
     */
    public boolean getShouldDelayLoadingBarcodeResult() {
        return sharedPreferences.getBoolean(KEY_SHOULD_DELAY_LOADING_BARCODE_RESULT, true);
    }

    /**
     * The has-opened and has-shown flags read false until their setters store true.
     */
    public boolean hasOpenedHelpHub() {
        return sharedPreferences.getBoolean(KEY_HAS_OPENED_HELP_HUB, false);
    }

    public boolean hasOpenedTransform() {
        return sharedPreferences.getBoolean(KEY_HAS_OPENED_TRANSFORM, false);
    }

    /**
     * Reads the same key that setHasShownTapAndHoldGrids writes.
     */
    public boolean hasShownTapAndHold() {
        return sharedPreferences.getBoolean(KEY_HAS_SHOWN_TAP_AND_HOLD, false);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a
     * following getter sees the new value, though a process crash right after may lose it.
     */
    public void setBarcodeMinWidth(int minWidth) {
        sharedPreferences.edit().putInt(KEY_BARCODE_MIN_WIDTH, minWidth).apply();
    }

    /**
     * Size strings are stored as given; nothing here parses or checks their format.
     */
    public void setBarcodePictureSize(String size) {
        sharedPreferences.edit().putString(KEY_BARCODE_PICTURE_SIZE, size).apply();
    }

    public void setBarcodePreviewSize(String size) {
        sharedPreferences.edit().putString(KEY_BARCODE_PREVIEW_SIZE, size).apply();
    }

    public void setBarcodeReticleHeight(int height) {
        sharedPreferences.edit().putInt(KEY_BARCODE_RETICLE_HEIGHT, height).apply();
    }

    public void setBarcodeReticleWidth(int width) {
        sharedPreferences.edit().putInt(KEY_BARCODE_RETICLE_WIDTH, width).apply();
    }

    public void setBarcodeSizeBoolean(boolean _boolean) {
        sharedPreferences.edit().putBoolean(KEY_BARCODE_SIZE_CHECK, _boolean).apply();
    }

    public void setHasOpenedHelpHub(boolean _boolean) {
        sharedPreferences.edit().putBoolean(KEY_HAS_OPENED_HELP_HUB, _boolean).apply();
    }

    public void setHasOpenedTransform(boolean _boolean) {
        sharedPreferences.edit().putBoolean(KEY_HAS_OPENED_TRANSFORM, _boolean).apply();
    }

    /**
     * Pairs with hasShownTapAndHold despite the different name.
     */
    public void setHasShownTapAndHoldGrids(boolean _boolean) {
        sharedPreferences.edit().putBoolean(KEY_HAS_SHOWN_TAP_AND_HOLD, _boolean).apply();
    }

    public void setShouldDelayLoadingBarcodeResult(boolean shouldDelayLoadingBarcodeResult) {
        sharedPreferences.edit().putBoolean(KEY_SHOULD_DELAY_LOADING_BARCODE_RESULT, shouldDelayLoadingBarcodeResult).apply();
    }
}
