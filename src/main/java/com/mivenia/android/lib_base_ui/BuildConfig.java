package com.mivenia.android.lib_base_ui;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.mivenia.android.lib_base_ui";
    public static final Boolean CONFIGURE_ENVIRONMENT_ENABLED = false;
public static final String FILE_PROVIDER_AUTHORITY = "com.mivenia.android.lib_base_ui.fileprovider";
}
