package com.mivenia.android;

public final class BuildConfig {
   public static final String APPLICATION_ID = "com.mivenia.android";
   public static final String APPLICATION_NAME = "Acme";
   public static final String APPLICATION_VERSION = "4.13.0-5471";
   public static final String BUILD_TYPE = "release";
   public static final String COMPANY_NAME = "Acme";
   public static final boolean CONFIGURE_ENVIRONMENT_ENABLED = false;
   public static final boolean DEBUG = false;
   public static final String FILE_PROVIDER_AUTHORITY = "com.mivenia.android.fileprovider";
   public static final String FLAVOR = "store";
   public static final String PRIVACY_POLICY_URL = "http://www.acme.example/about-us/acme-privacy-policy/";
   public static final String PRODUCTION_ENVIRONMENT_URL = "https://go.acme.example/";
   public static final boolean STRICT_MODE_ENABLED = false;
   public static final String SUPPORT_CONTACT_EMAIL = "support@acme.example";
   public static final String SUPPORT_CONTACT_NUMBER = "5550100100";
   public static final String SYNC_READ_PROVIDER_AUTHORITY = "com.mivenia.android.read.sync.provider";
   public static final String SYNC_WRITE_PROVIDER_AUTHORITY = "com.mivenia.android.write.sync.provider";
   public static final int VERSION_CODE = 5471;
   public static final String VERSION_NAME = "4.13.0-5471";
}
