package com.mivenia.android.lib_forms_ui;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.mivenia.android.lib_forms_ui";
  public static final String BUILD_TYPE = "release";
  public static final String FILE_PROVIDER_AUTHORITY = "com.mivenia.android.lib_forms_ui.fileprovider";
}
