package com.mivenia.android.lib_base_data;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.mivenia.android.lib_base_data";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "dev";

  public static final String VERSION_CODE = "530";

  public static final String VERSION_NAME = "4.12.0.530";

  public static final String LIBRARY_PACKAGE_NAME = "com.mivenia.android.lib_base_data";

  public static final String SYNC_WRITE_PROVIDER_AUTHORITY = "com.mivenia.android.lib_base_data.write.sync.provider";

  public static final String SYNC_READ_PROVIDER_AUTHORITY = "com.mivenia.android.lib_base_data.read.sync.provider";

  public static final String FILE_PROVIDER_AUTHORITY = "com.mivenia.android.lib_base_data.fileprovider";

  public static final Boolean CONFIGURE_ENVIRONMENT_ENABLED = false;

  public static final String PRODUCTION_ENVIRONMENT_URL = "https://go.company.example/";

  public static final Boolean REPORT_CRASHES_ENABLED = true;

  public static final Boolean STRICT_MODE_ENABLED = CONFIGURE_ENVIRONMENT_ENABLED;

  public static final String COMPANY_NAME = "Example Corp";

  public static final String PRIVACY_POLICY_URL = "http://www.company.example/about-us/privacy-policy/";

  public static final String SUPPORT_CONTACT_EMAIL = "support@company.example";

  public static final String SUPPORT_CONTACT_NUMBER = "8005550100";

  public static final String APPLICATION_NAME = "Example Corp";

  public static final String APPLICATION_VERSION = "4.12.0.530";
}
