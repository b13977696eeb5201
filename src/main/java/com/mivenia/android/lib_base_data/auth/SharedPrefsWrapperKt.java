/*
 * Holds only compile-time constants: string keys for stored account, token, role, client-version,
 * session and barcode-scanner values, a format version number and two long sentinels. Nothing here
 * reads or writes storage itself. Other code refers to these names so that every reader and writer
 * of a value uses the same key string.
 */
package com.mivenia.android.lib_base_data.auth;

import org.jetbrains.annotations.NotNull;

public final class SharedPrefsWrapperKt {
   /**
    * Version number paired by name with SHARED_PREFS_VERSION_KEY. It is currently 1.
    */
   public static final int SHARED_PREFS_VERSION_VALUE = 1;
   /**
    * This and NO_CURRENT_USER share the value -1L, so a stored -1 compares equal to either
    * sentinel.
    */
   public static final long NO_CURRENT_ASSUMED_ROLE_ID = -1L;
   public static final long NO_CURRENT_USER = -1L;
   @NotNull
   public static final String SHARED_PREFS_VERSION_KEY = "SHARED_PREFS_VERSION";
   @NotNull
   public static final String SHARED_PREFS_UUID = "SHARED_PREFS_UUID";
   @NotNull
   public static final String SHARED_PREFS_UUID_SANDBOX = "SHARED_PREFS_UUID_SANDBOX";
   @NotNull
   public static final String IS_ADMIN = "IS_ADMIN";
   @NotNull
   public static final String ACCOUNT_EMAIL = "ACCOUNT_EMAIL";
   @NotNull
   public static final String ACCOUNT_USERNAME = "ACCOUNT_USERNAME";
   @NotNull
   public static final String ACCOUNT_ID = "ACCOUNT_ID";
   @NotNull
   public static final String ACCOUNT_NAME = "ACCOUNT_NAME";
   @NotNull
   public static final String ACCESS_TOKEN = "ACCESS_TOKEN";
   @NotNull
   public static final String ACCESS_TOKEN_EXPIRATION = "ACCESS_TOKEN_EXPIRATION";
   @NotNull
   public static final String REFRESH_TOKEN = "REFRESH_ACCESS_TOKEN";
   @NotNull
   public static final String REFRESH_TOKEN_EXPIRATION = "REFRESH_TOKEN_EXPIRATION";
   @NotNull
   public static final String LAST_USER_INTERACTION = "LAST_USER_INTERACTION";
   @NotNull
   public static final String PRIMARY_ACCOUNT_ID = "PRIMARY_ACCOUNT_ID";
   @NotNull
   public static final String ASSUMED_ROLE_ID = "ASSUMED_ROLE_ID";
   @NotNull
   public static final String ASSUMED_ROLE_TYPE = "ASSUMED_ROLE_TYPE";
   @NotNull
   public static final String HASHED_PASSWORD = "HASHED_PASSWORD";
   @NotNull
   public static final String USER_ID = "USER_ID";
   @NotNull
   public static final String MIN_CLIENT_VERSION = "MIN_CLIENT_VERSION";
   @NotNull
   public static final String MAX_CLIENT_VERSION = "MAX_CLIENT_VERSION";
   @NotNull
   public static final String USER_FEATURES = "USER_FEATURES";
   @NotNull
   public static final String API_VERSION = "API_VERSION";
   @NotNull
   public static final String BARCODE_REAR_CAMERA_PICTURE_SIZE = "rcpts";
   @NotNull
   public static final String BARCODE_REAR_CAMERA_PREVIEW_SIZE = "rcpvs";
   @NotNull
   public static final String BARCODE_DELAY_LOADING_RESULT = "barcode_dlbr";
   @NotNull
   public static final String BARCODE_RETICLE_HEIGHT = "barcode_brh";
   @NotNull
   public static final String BARCODE_RETICLE_WIDTH = "barcode_brw";
   @NotNull
   public static final String BARCODE_MIN_WIDTH = "barcode_mbw";
   @NotNull
   public static final String BARCODE_SIZE_CHECK = "barcode_ebsc";
   @NotNull
   public static final String SESSION_TIMEOUT_IN_MILL_SEC = "SESSION_TIMEOUT_IN_MILL_SEC";
   @NotNull
   public static final String SUPER_SANDBOX_USER_EMAIL = "SUPER_SANDBOX_USER_EMAIL";
   @NotNull
   public static final String SUPER_SANDBOX_USER_REFRESH_TOKEN = "SUPER_SANDBOX_USER_REFRESH_TOKEN";
}
