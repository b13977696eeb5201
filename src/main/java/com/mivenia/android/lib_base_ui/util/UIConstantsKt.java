/*
 * Shared constants for the UI layer: intent, bundle and preference keys, request codes, URI
 * prefixes for LinkUtils, map and image defaults, and format strings. Most are constant
 * expressions that Java copies into each use site. FILE_PROVIDER_KEY alone is computed at runtime,
 * when the class is initialized.
 */
package com.mivenia.android.lib_base_ui.util;

import com.mivenia.android.lib_base_data.ext.ContextExtKt;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class UIConstantsKt {
    /**
     * A latitude and longitude pair in decimal degrees. Latitude must stay within ±90 and
     * longitude within ±180 to be valid map coordinates.
     */
    public static final double CENTER_LAT = 31.6285973;
    public static final double CENTER_LON = -51.5539716;
    /**
     * A higher zoom level is closer in, so level 2 shows far more area than level 13.
     */
    public static final int DEFAULT_MAP_ZOOM = 13;
    public static final int MAP_ALL_THE_WAY_ZOOMED_OUT_ZOOM = 2;
    /**
     * Sizes in density-independent pixels. Multiply by display density before using them as
     * pixels: 130 dip at density 2.0 is 260 px.
     */
    public static final int IMAGE_WIDTH_DIP = 130;
    public static final int IMAGE_HEIGHT_DIP = 110;
    public static final int CONFIGURE_SHORT_CUT_WIDGET_CODE = 1001;
    // String Constants
    public static final String APPID = "appId";
    public static final String TABLEID = "tableId";
    public static final String VIEWID = "viewId";
    public static final String RECORDID = "recordId";
    public static final String FLOWID = "flowId";
    public static final String FORMID = "formId";
    public static final String FIELD_META_ID = "fieldMetaId";
    public static final String LOGIN_EMAIL = "loginEmail";
    public static final String FLOW_STEP_ID = "flowStepId";
    public static final String FLOW_STEP_NAME = "flowStepName";
    public static final String FLOW_START_TYPE = "flowStartType";
    public static final String FLOW_SEARCH_METHOD = "flowSearchMethod";
    public static final String DEFAULT_SHORTCUTS_DASHBOARD_BUTTON_NAME = "Shortcuts";
    public static final String FLOW_VARIABLE_SEARCH_REQUESTED = "FLOW_VARIABLE_SEARCH_REQUESTED";
    public static final String OR = "OR";
    public static final String DASHBOARD_VIEW_TYPE = "dashboardViewType";
    public static final String CAMERA_URI = "CAMERA_URI";
    public static final String DOWNLOADED_OTAKE_ENGINE_VERSION = "DownloadedOtakeEngineVersion";
    public static final String USE_DOWNLOADED_OTAKE_ENGINE = "UseDownloadedOtakeEngineVersion";
    public static final String RESTART_OTAKE_ENGINE_DUE_TO_CHANGE = "RestartOtakeEngineOnMain";
    public static final String SHOULD_REFRESH_PARENT_FORM = "should_refresh_parent_form";
    public static final String APP_KEY = "com.mivenia.android";
    public static final String LOGIN_HOST_KEY = "LOGIN_HOST";
    public static final String LOGIN_EMAIL_KEY = "LOGIN_EMAIL";
    public static final String LOGIN_HASH_KEY = "LOGIN_HASH";
    /**
     * Positional format string for two token values. String.format with "a" and "b" gives
     * {"accessTokenValue":"a", "refreshTokenValue":"b"}. Values are inserted as given, so quotes
     * inside them are not escaped.
     */
    public static final String LOCAL_STORAGE_TOKEN_OBJECT = "{\"accessTokenValue\":\"%1$s\", \"refreshTokenValue\":\"%2$s\"}";
    public static final String ARGS_SEARCH_REQUESTED = "searchRequested";
    public static final String ARGS_BARCODE_SEARCH_REQUESTED = "barcodeSearchRequested";
    public static final String ARGS_SEARCH_TEXT = "searchText";
    public static final String FLOW_RESTORE_FLOW_ID = "FLOW_RESTORE_FLOW_ID";
    public static final String FLOW_RESTORE_FLOW_STEP_ID = "FLOW_RESTORE_FLOW_STEP_ID";
    public static final String FLOW_RESTORE_FLOW_NAME = "FLOW_RESTORE_FLOW_NAME";
    // Intent Keys
    public static final String SEARCH_QUERY = "SEARCH_QUERY";
    public static final String SEARCH_APPID = "SEARCH_APPID";
    public static final String SEARCH_TABLEID = "SEARCH_TABLEID";
    public static final String SEARCH_VIEWID = "SEARCH_VIEWID";
    public static final String SEARCH_VIEW_TITLE = "SEARCH_VIEW_TITLE";
    public static final String SEARCH_FORMID = "SEARCH_FORMID";
    public static final String SEARCH_KEY = "SEARCH_KEY";
    public static final String AGGREGATE_DRILLDOWN_VALUES = "AGGREGATE_DRILLDOWN_VALUES";
    public static final String OPEN_PATH = "open_path";
    public static final String RECONDITUS = "reconditus";
    public static final String OAUTH_CLIENT_ID = "YOUR_OAUTH_CLIENT_ID";
    // Intent Request Codes
    public static final int MAINTENANCE_MODE_ACTIVITY_REQUEST = 0xDAC0;
    public static final int LOGIN_REQUEST = 0x2EE0;
    /**
     * 12 × 60 × 60 × 1000 = 43,200,000 ms.
     */
    public static final long TWELEVE_HOURS_IN_MILLI_SECONDS = 43200000;
    public static final long TWO_SECONDS_IN_MILLI_SECONDS = 2000;
    public static final int TAP_FIVE = 5;
    public static final String CHILD_FILTER = "CHILD_VIEW_FILTER";
    public static final String PARENT_RELATIONSHIP = "CHILD_VIEW_PARENT_RELATIONSHIP";
    public static final String SAVED_FILE_FIELDS = "SAVED_FILE_FIELDS";
    public static final String IS_OVERLAY_CHILD_FORM = "is_overlay_child_form";
    public static final String IN_MAINTENANCE_MODE_KEY = "IN_MAINTENANCE_MODE";
    public static final String CONFIGURE_SHORT_CUT_NAME = "CONFIGURE_SHORT_CUT_NAME";
    /**
     * URI prefixes handed out by LinkUtils.getProtocols. The extractors match them as substrings
     * of lowercased URLs, and removeProtocol matches them as case-sensitive prefixes. GEO_PROTOCOL
     * includes the query start, so stripping it leaves only the address text.
     */
    public static final String GEO_PROTOCOL = "geo:0,0?q=";
    public static final String WEB_PROTOCOL = "http://";
    public static final String WEB_PROTOCOL_SECURE = "https://";
    public static final String TELEPHONE_PROTOCOL = "tel:";
    public static final String EMAIL_PROTOCOL = "mailto:";
    /**
     * Replacement that LinkUtils.removeProtocol uses to delete a prefix.
     */
    public static final String EMPTY_STRING = "";
    public static final String TEXT_HTML = "text/html";
    /**
     * Charset name passed to URLDecoder.decode. A name the platform does not recognize makes it
     * throw UnsupportedEncodingException.
     */
    public static final String UTF_8 = "UTF-8";
    public static final String OTAKE_ENGINE_FILE_NAME = "rulesEngine.bundle.js";
    public static final int NULL_INT = -1;
    public static final float NULL_FLOAT = -1;
    // Request Codes
    public static final int VIEW_CHILD_REQUEST_CODE = 1778;
    public static final String FROM_SEARCH = "FROM_SEARCH";
    public static final String DEEP_LINK_TYPE = "deep_link_type";
    public static final String FROM_DEEP_LINK = "FROM_DEEP_LINK";
    public static final String FONTS_DIRECTORY = "fonts/";
    /**
     * Concatenates to "fonts/%s". Format it with a file name, so a.ttf gives fonts/a.ttf.
     */
    public static final String FONTS_DIRECTORY_WITH_PLACEHOLDER = FONTS_DIRECTORY + "%s";
    public static final String PERMISSIONS_SHARED_PREFS = "ExplainedPermissions";
    /**
     * These codes are distinct, so a permission result callback can tell the requests apart by
     * code.
     */
    public static final int REQUEST_CODE_PERMISSION_READ_CONTACTS = 5000;
    public static final int REQUEST_CODE_PERMISSION_CAMERA = 5001;
    public static final int REQUEST_CODE_PERMISSION_FINGERPRINT = 5005;
    public static final int REQUEST_CODE_PERMISSION_NOTIFICATION = 50012;
    /**
     * Not final and not a constant expression, so reading it is what triggers class
     * initialization. The value is the app's package name followed by ".fileprovider".
     * ContextExtKt.getAppContext() must already return a context at that point.
     */
    @NotNull
    @JvmField
    public static String FILE_PROVIDER_KEY = ContextExtKt.getAppContext().getPackageName() + ".fileprovider";
    public static final int FIRST_TAP = 1;
    public static final int THIRD_TAP = 3;
    public static final int PROGRESS_FINISHED = 1000; //amounts to 100 percent
}
