/*
 * Gathers the string keys, names, codes and limits shared by the data layer: HTTP header names and
 * cache-control values, OAuth and error keys, sync event and status keys, notification ids, field
 * types and options, dashboard element names and icon names. Nearly every field is a static final
 * primitive or String set from a constant expression, so javac copies its value into each class
 * that reads it, and a changed value reaches a caller only once that caller is recompiled.
 * USER_AGENT and PROPERTY_NAMES_IN_ORDER are the exceptions: both are built once at class
 * initialization and read through the two getters at the end.
 */
package com.mivenia.android.lib_base_data.util;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no instance state; every member is static, so callers use only the fields and the two
 * getters.
 */
public final class ConstantsKt {
    @NotNull
    public static final String XV_CHART_VERSION = "XV_CHART_VERSION";
    @NotNull
    public static final String BASE_READ_DIRECTORY = "OkHttpCache";
    @NotNull
    public static final String BASE_WRITE_DIRECTORY = "records_to_create";
    @NotNull
    public static final String BASE_EXPORT_DIRECTORY = "export";
    @NotNull
    public static final String ENCRYPTED_PATH_PREFIX = "encrypted_";
    @NotNull
    public static final String ERROR_DIR = "errors";
    @NotNull
    public static final String REALM_ENCRYPTION_KEY_KEY = "RealmEncryptionKey";
    @NotNull
    public static final String REALM_ENCRYPTION_KEY_SALT_ALIAS = "RealmEncryptionKeySalt";

    /**
     * Built once at class initialization by joining a fixed app version and build number with the
     * device's SDK level, OS release, manufacturer and model. For example, SDK 33, release "13",
     * maker "M" and model "X1" give "... - (33) 13, M, X1". Because Build.VERSION.SDK_INT is not a
     * compile-time constant, this field is not inlined and is read through getUSER_AGENT. The
     * version literals are not read from the build, so they change only when edited here.
     */
    @NotNull
    private static final String USER_AGENT =
            "TrackVia Android 4.12.0.530 530 - " + "(" + Build.VERSION.SDK_INT + ") " +
                    Build.VERSION.RELEASE + ", " + Build.MANUFACTURER + ", " + Build.MODEL;

    /**
     * Ten years of 365 days, in seconds, with leap days ignored: 60*60*24*365*10 = 315,360,000.
     * This stays under the int limit of 2,147,483,647, but a factor of about seven more would
     * overflow the int arithmetic.
     */
    public static final int MAX_CACHE_AGE = 60 * 60 * 24 * 365 * 10; //10 years

    /**
     * Under HTTP caching rules, max-age=0 makes a response stale at once, so a cache must
     * revalidate it before reuse. The value is the same text that HTTP_CACHE_CONTROL_NO_CACHE
     * builds below.
     */
    @NotNull
    public static final String HTTP_CACHE_RESPONSE = "public, max-age=0";
    /**
     * Joining two literals is still a constant expression, so the value is exactly "public,
     * max-age=0", identical to HTTP_CACHE_RESPONSE. Editing one does not change the other.
     */
    @NotNull
    public static final String HTTP_CACHE_CONTROL_NO_CACHE = "public, max-age=" + "0";
    /**
     * Expands at compile time to "public, only-if-cached, max-stale=315360000". only-if-cached
     * asks for a cached response without contacting the server, and max-stale accepts a response
     * up to ten years past its expiry. When nothing suitable is cached, a standard HTTP cache
     * answers 504 instead of going to the network.
     */
    @NotNull
    public static final String HTTP_CACHE_CONTROL_FORCE_CACHE = "public, only-if-cached, max-stale=" + MAX_CACHE_AGE;

    /**
     * 1024*1024*1024 is evaluated in int as 1,073,741,824 and then widened to long. Raising it to
     * 2 GB in the same form would overflow to a negative int before widening, so larger sizes need
     * a long operand such as 1024L.
     */
    public static final long TOTAL_CACHE_SIZE = 1024 * 1024 * 1024; // 1GB
    /**
     * Whole-number percentages on a 0 to 100 scale, so 10 means one tenth, not 0.10. The low value
     * is kept below the high one.
     */
    public static final long LOW_DISK_SPACE_THRESHOLD_PERCENTAGE = 10;
    public static final long HIGH_DISK_SPACE_THRESHOLD_PERCENTAGE = 20;
    /**
     * 60 minutes * 60 seconds * 1000 ms = 3,600,000.
     */
    public static final long ONE_HOUR_IN_MILLIS = 3600000;

    public static final int REALM_DATABASE_VERSION = 5;
    public static final int REALM_KEY_LENGTH = 512;

    @NotNull
    public static final String OAUTH_CLIENT_ID = "xvia-androidapp";
    @NotNull
    public static final String OAUTH_CODE = "code";

    //OAuth variables
    @NotNull
    public static final String OAUTH_BEARER = "Bearer %s";
    /**
     * Both build variants use the same value of 60, so switching between debug and production
     * leaves the read timeout unchanged. The unit is not stated here.
     */
    public static final int HTTP_READ_TIMEOUT_DEBUG = 60;
    public static final int HTTP_READ_TIMEOUT_PROD = 60;
    @NotNull
    public static final String OAUTH_GRANT_TYPE_PASSWORD = "password";
    @NotNull
    public static final String OAUTH_GRANT_TYPE_REFRESH_TOKEN = "refresh_token";
    /**
     * Format string with positional arguments: %1$s takes the access token and %2$s the refresh
     * token. For example, String.format(LOCAL_STORAGE_TOKEN_OBJECT, "a1", "r9") yields
     * {"accessTokenValue":"a1", "refreshTokenValue":"r9"}. Values are inserted as given, with no
     * JSON escaping, so tokens must hold no quote or backslash for the result to stay valid JSON.
     */
    @NotNull
    public static final String LOCAL_STORAGE_TOKEN_OBJECT = "{\"accessTokenValue\":\"%1$s\", \"refreshTokenValue\":\"%2$s\"}";
    @NotNull
    public static final String REFRESH_TOKEN_QUERY_PARAM = "refreshToken";
    @NotNull
    public static final String RESPONSE_JSON_FILE_KEY = "responseFile";
    @NotNull
    public static final String SERIALIZED_EXCEPTION = "exception_name";
    /**
     * Server error codes in this class are Strings, so they match a code only as text compared
     * with equals, never as a number.
     */
    @NotNull
    public static final String ERROR_APP_SCRIPT = "640";
    @NotNull
    public static final String ERROR_VALIDATIONS_KEY = "validations";
    @NotNull
    public static final String DOWNLOADED_OTAKE_ENGINE_VERSION = "DownloadedOtakeEngineVersion";
    @NotNull
    public static final String DEFAULT_COMPANY_NAME = "TrackVia";


    @NotNull
    public static final String LAST_SSO_DOMAIN_USED = "LAST_SSO_DOMAIN_USED";

    // SharedPreferences
    @NotNull
    public static final String REALM_SHARED_PREFS_NAME = "RealmSharedPrefs";
    @NotNull
    public static final String SHOW_SYNC_ERROR_PUSH_NOTIFICATIONS = "SYNC_ERROR_PUSH_NOTIFICATIONS";

    // Notifications
    @NotNull
    public static final String STATUSBAR_NOTIFICATION_TAG = "com.mivenia.android.lib_base_data";
    /**
     * Android identifies a notification by its tag and id together. When these ids are posted
     * under the single STATUSBAR_NOTIFICATION_TAG, keeping 0 to 3 distinct lets each kind replace
     * only its own earlier notification, so a new kind needs an unused id.
     */
    public static final int STATUSBAR_NOTIFICATION_ID_LOW_DISK_SPACE = 1;
    public static final int STATUSBAR_NOTIFICATION_ID_READ_SYNC_ERROR = 2;
    public static final int STATUSBAR_NOTIFICATION_ID_SESSION_TIMEOUT = 3;
    /**
     * Zero is an ordinary id value here, not a marker for a missing one.
     */
    public static final int STATUSBAR_NOTIFICATION_ID_WRITE_SYNC_ERROR = 0;
    @NotNull
    public static final String STATUSBAR_NOTIFICATION_ID_SESSION_TIMEOUT_BUNDLE_KEY = "IS_FROM_NOTIFICATION";
    public static final int MIN_NETWORK_SPEED_MBPS = 20;

    // HTTP call
    @NotNull
    public static final String OFFLOAD_APP_FIELD_TAG = "app";
    @NotNull
    public static final String OFFLOAD_FORM_FIELD_TAG = "form";
    @NotNull
    public static final String OFFLOAD_FILE_FIELD_TAG = "file";
    @NotNull
    public static final String OFFLOAD_USER_FIELD_TAG = "user";
    /**
     * A plain record count, unlike MAX_RECORDS_SYNCED_PER_VIEW below, which is a key name rather
     * than a number.
     */
    public static final int MAX_DEFAULT_OFFLINE_RECORD_SYNC_SIZE = 1000;
    // Final form will be fileField_[fieldId] where field id is the id of the field.
    // example fileField_245
    @NotNull
    public static final String FILE_FIELD_DIR_PREFIX = "fileField_";
    /**
     * Each sync event name differs from the others, so start, progress and end can be told apart
     * by exact string match.
     */
    @NotNull
    public static final String READ_SYNC_END = "read_sync_end";
    @NotNull
    public static final String READ_SYNC_PROGRESS_PROCESSED_RESOURCE = "read_sync_processed_resource";
    @NotNull
    public static final String READ_SYNC_PROGRESS_MSG = "read_sync_progress_msg";
    @NotNull
    public static final String READ_SYNC_START = "read_sync_start";
    @NotNull
    public static final String WRITE_SYNC_END = "write_sync_end";
    @NotNull
    public static final String WRITE_SYNC_START = "write_sync_start";
    @NotNull
    public static final String USE_DOWNLOADED_OTAKE_ENGINE = "UseDownloadedOtakeEngineVersion";
    @NotNull
    public static final String RESTART_OTAKE_ENGINE_DUE_TO_CHANGE = "RestartOtakeEngineOnMain";
    @NotNull
    public static final String GEO_TAG_ON_CREATE_MOBILE_REQUIRED = "GEO_TAG_ON_CREATE_MOBILE_REQUIRED";
    @NotNull
    public static final String GEO_TAG_ON_CREATE = "GEO_TAG_ON_CREATE";
    /**
     * The request codes 2222 and 2323 differ, so a result handler can tell which started screen
     * returned.
     */
    public static final int FAST_START_REQUEST_CODE = 2222;
    @NotNull
    public static final String FAST_START_APP_ID_RESULT_KEY = "FAST_START_APP_ID_RESULT_KEY";
    @NotNull
    public static final String FAST_START_DASHBOARD_ID_RESULT_KEY = "FAST_START_DASHBOARD_ID_RESULT_KEY";
    public static final int START_BUILDING_REQUEST_CODE = 2323;
    @NotNull
    public static final String FAST_START_DASHBOARD_NAME_KEY = "FAST_START_DASHBOARD_NAME_KEY";
    /**
     * Double-brace initialization: an anonymous ArrayList subclass whose instance initializer adds
     * four names when the class loads. The list stays mutable, and getPROPERTY_NAMES_IN_ORDER
     * returns this same instance, so an add or remove by any caller is seen by every later caller.
     */
    @NotNull
    private static final List<String> PROPERTY_NAMES_IN_ORDER = new ArrayList<String>() {
        {
            // The order is LAST_MODIFIED_USER, CREATED_BY_USER, UPDATED, CREATED. These literals
            // repeat the values of the *_PROPERTY_NAME constants further down and must be edited
            // together with them.
            add("LAST_MODIFIED_USER");
            add("CREATED_BY_USER");
            add("UPDATED");
            add("CREATED");
        }
    };
    /**
     * The number of records displayed on a grid page.
     */
    public static final int MAX_RECORDS_PER_GRID_PAGE = 25;
    /**
     * A key string, not a limit; MAX_RECORDS_PER_GRID_PAGE just above is the number 25.
     */
    @NotNull
    public static final String MAX_RECORDS_SYNCED_PER_VIEW = "MAX_RECORDS_SYNCED_PER_VIEW";
    @NotNull
    public static final String CACHED_READ_META_CLEARED = "CACHED_READ_META_CLEARED";
    @NotNull
    public static final String ALL_RESOURCES = "all_resources";
    @NotNull
    public static final String ALL_DASHBOARDS = "all_dashboards";
    @NotNull
    public static final String ALL_FORMS = "all_forms";
    @NotNull
    public static final String THEMES_RESOURCES = "themes";


    @NotNull
    public static final String UPLOAD_STATUS = "UPLOAD_STATUS";
    /**
     * Set if an error occurred when uploading the data
     */
    @NotNull
    public static final String UPLOAD_ERROR_EXCEPTION = "UPLOAD_ERROR_EXCEPTION";
    @NotNull
    public static final String START = "start";
    @NotNull
    public static final String CHOICE = "choice";
    @NotNull
    public static final String MULTISELECT = "multiSelect";
    /**
     * The four property-name constants here hold the same text as PROPERTY_NAMES_IN_ORDER, which
     * keeps its own literals instead of referring to these fields.
     */
    @NotNull
    public static final String CREATED_PROPERTY_NAME = "CREATED";
    @NotNull
    public static final String UPDATED_PROPERTY_NAME = "UPDATED";
    @NotNull
    public static final String LAST_MODIFIED_USER_PROPERTY_NAME = "LAST_MODIFIED_USER";
    @NotNull
    public static final String CREATED_BY_USER_PROPERTY_NAME = "CREATED_BY_USER";

    public static final int TABLET_START_DIMENSION = 672;
    /**
     * This id shares the value -1 with NULL_INT, so a check against NULL_INT, once widened to
     * long, also matches this id.
     */
    public static final long XVIA_USER_TABLE_ID = -1;

    @NotNull
    public static final String ERROR_KEY = "error";
    @NotNull
    public static final String ERROR_DESCRIPTION_KEY = "error_description";
    @NotNull
    public static final String ERROR_CODE_KEY = "code";
    /**
     * HTTP header names are case-insensitive, so any casing of these names matches the same header
     * on the wire.
     */
    @NotNull
    public static final String HTTP_XVIA_CAME_FROM_CACHE = "Xvia-Came-From-Cache";
    @NotNull
    public static final String AUTHORIZATION_HEADER = "Authorization";
    @NotNull
    public static final String USER_AGENT_HEADER = "User-Agent";
    @NotNull
    public static final String HTTP_CACHE_CONTROL_HEADER = "Cache-Control";
    @NotNull
    public static final String HTTP_PRAGMA_HEADER = "Pragma";
    @NotNull
    public static final String CONTENT_TYPE_KEY = "Content-Type";
    /**
     * Flavor names are compared as exact strings. "whitelabel" is also a prefix of "whitelabelea",
     * so a startsWith test on WHITE_LABEL_FLAVOR would match both flavors.
     */
    @NotNull
    public static final String DEV_FLAVOR = "dev";
    @NotNull
    public static final String WHITE_LABEL_FLAVOR = "whitelabel";
    @NotNull
    public static final String WHITE_LABEL_EA_FLAVOR = "whitelabelea";
    @NotNull
    public static final String REDIRECT_LOCATION = "Location";
    @NotNull
    public static final String VERSION_HEADER = "api-version";
    /**
     * The namespace has no trailing dot and the suffixes have no leading dot, so a plain
     * concatenation would run the two together without a separator.
     */
    @NotNull
    public static final String UPLOAD_NAMESPACE = "com.mivenia.android";
    @NotNull
    public static final String UPLOAD_ACTION_SUFFIX = "service.action.upload";
    @NotNull
    public static final String UPLOAD_BROADCAST_ACTION_SUFFIX = "upload.broadcast.status";
    @NotNull
    public static final String SYNC_NOTIFY_NAMESPACE = "com.mivenia.android";
    @NotNull
    public static final String SYNCH_BROADCAST_STATUS_SUFFIX = "sync.broadcast.status";
    @NotNull
    public static final String SYNCH_UPLOAD_BROADCAST_STATUS_SUFFIX = "sync.upload.broadcast.status";

    /**
     * Sentinel -1 for an int with no value, so a real value of -1 cannot be told apart from
     * absent.
     */
    public static final int NULL_INT = -1;
    @NotNull
    public static final String FORM_FIELDELEMENT_TYPE = "field";
    @NotNull
    public static final String HAS_OPENED_TRANSFORM_PREFERENCE_HAS_SHOWN = "HAS_OPENED_TRANSFORM_PREFERENCE_HAS_SHOWN";
    @NotNull
    public static final String HAS_OPENED_HELP_HUB_PREFERENCE_HAS_SHOWN = "HAS_OPENED_HELP_HUB_PREFERENCE_HAS_SHOWN";
    @NotNull
    public static final String TAP_AND_HOLD_PREFERENCE_HAS_SHOWN = "TAP_AND_HOLD_PREFERENCE_HAS_SHOWN";

    @NotNull
    public static final String TYPE = "type";
    @NotNull
    public static final String TABLEID = "tableId";

    @NotNull
    public static final String APP = "app";
    @NotNull
    public static final String DASHBOARD = "dashboard";
    @NotNull
    public static final String FORM = "form";
    @NotNull
    public static final String VIEW = "view";

    /**
     * Same literal as URL_FIELD_TYPE. APP and OFFLOAD_APP_FIELD_TAG, FORM and
     * OFFLOAD_FORM_FIELD_TAG, and USER_FIELD_TYPE and OFFLOAD_USER_FIELD_TAG likewise share
     * values, so these pairs compare equal even though they sit in different groups.
     */
    @NotNull
    public static final String URL = "url";
    @NotNull
    public static final String VIEWID = "viewId";
    @NotNull
    public static final String VIEWEDITFORMID = "viewEditFormId";
    @NotNull
    public static final String USERID = "userId";
    @NotNull
    public static final String USERIDS = "userIds";
    @NotNull
    public static final String USER_GROUP_ID = "userGroupId";
    @NotNull
    public static final String FORMID = "formId";
    @NotNull
    public static final String TABLE = "table";
    @NotNull
    public static final String RECORDID = "recordId";
    @NotNull
    public static final String RECORD_HUMAN_IDENTIFIER = "recordHumanId";
    @NotNull
    public static final String ACCOUNT_ID = "accountId";
    @NotNull
    public static final String ID = "id";
    @NotNull
    public static final String SUBDOMAIN = "subdomain";
    @NotNull
    public static final String TIME_ZONE_NOT_SET = "TIMEZONE_NOT_SET";
    @NotNull
    public static final String TIMELINE = "Timeline";
    @NotNull
    public static final String NUMERIC = "numeric";
    /**
     * Both numeric codes here are Strings, while ERROR_EXPIRED_PASSWORD just after is a word
     * rather than a number, so error checks compare text in both forms.
     */
    @NotNull
    public static final String ERROR_USER_NOT_ACTIVE = "665";
    @NotNull
    public static final String ERROR_INVALID_PASSWORD = "644";
    @NotNull
    public static final String ERROR_EXPIRED_PASSWORD = "expired_password";

    /**
     * String.format pattern with one %s: an argument of "42" gives "xvia_42.realm". Changing the
     * pattern gives a different name for the same argument than before.
     */
    @NotNull
    public static final String ACCOUNT_REALM_NAME_FORMAT = "xvia_%s.realm";

    @NotNull
    public static final String NOTIFICATION_ID = "notification_id";

    @NotNull
    public static final String STARTS_WITH_LABEL = "STARTS_WITH";

    @NotNull
    public static final String CONTAINS_LABEL = "CONTAINS";

    /**
     * The exact-match label is the word "EQUALS", while EQUALS further down is the symbol "=", so
     * the two are not interchangeable.
     */
    @NotNull
    public static final String EXACT_MATCH_LABEL = "EQUALS";

    /**
     * Every chart type name from here to PARETO_CHART ends in CHART_SUFFIX except STACKED_SUBTYPE,
     * so stripping "Chart" from, say, "ColumnChart" leaves "Column". CHART ("chartView") does not
     * end in the suffix.
     */
    @NotNull
    public static final String SCATTER_CHART = "ScatterChart";
    @NotNull
    public static final String CHART_SUFFIX = "Chart";
    @NotNull
    public static final String AREA_CHART = "AreaChart";
    @NotNull
    public static final String BAR_CHART = "BarChart";
    @NotNull
    public static final String BUBBLE_CHART = "BubbleChart";
    @NotNull
    public static final String COLUMN_CHART = "ColumnChart";
    @NotNull
    public static final String COMBO_CHART = "ComboChart";
    @NotNull
    public static final String LINE_CHART = "LineChart";
    @NotNull
    public static final String PIE_CHART = "PieChart";
    @NotNull
    public static final String STEPPED_AREA_CHART = "SteppedAreaChart";
    @NotNull
    public static final String STACKED_SUBTYPE = "Stacked";
    @NotNull
    public static final String PARETO_CHART = "ParetoChart";
    @NotNull
    public static final String CHART = "chartView";
    @NotNull
    public static final String VIEW_EXTRA = "viewExtra";
    @NotNull
    public static final String USER_TIME_ZONE_KEY = "user_time_zone";
    /**
     * A charset name that standard Java APIs accept; StandardCharsets.UTF_8 names the same charset
     * as an object.
     */
    @NotNull
    public static final String UTF_8 = "UTF-8";
    @NotNull
    public static final String URL_FIELD_TYPE = "url";
    @NotNull
    public static final String IMAGE_FIELD_TYPE = "image";
    @NotNull
    public static final String DOCUMENT_FIELD_TYPE = "document";
    //numeric
    @NotNull
    public static final String NUMBER_FIELD_TYPE = "number";
    //currency
    @NotNull
    public static final String CURRENCY_FIELD_TYPE = "currency";
    //percentage
    @NotNull
    public static final String PERCENTAGE_FIELD_TYPE = "percentage";
    //datetime
    @NotNull
    public static final String DATETIME_FIELD_TYPE = "datetime";
    //date
    @NotNull
    public static final String DATE_FIELD_TYPE = "date";
    @NotNull
    public static final String PARAGRAPH_FIELD_TYPE = "paragraph";
    @NotNull
    public static final String TEXT_WIDGET_FIELD_TYPE = "text";
    // gps
    @NotNull
    public static final String LOCATION_FIELD_TYPE = "point";
    // User group
    @NotNull
    public static final String USER_GROUP_FIELD_TYPE = "userGroup";
    @NotNull
    public static final String USER_FIELD_TYPE = "user";
    @NotNull
    public static final String CHECKBOX_FIELD_TYPE = "checkbox";
    @NotNull
    public static final String AUTOCOUNTER_FIELD_TYPE = "autoCounter";
    @NotNull
    public static final String AUTOINCREMENT_FIELD_TYPE = "autoIncrement";
    @NotNull
    public static final String IDENTIFIER_PROPERTY_NAME = "identifier";
    /**
     * Refers to IDENTIFIER_PROPERTY_NAME, so both are "identifier", and editing that one changes
     * this one too.
     */
    @NotNull
    public static final String IDENTIFIER_FIELD_TYPE = IDENTIFIER_PROPERTY_NAME;
    @NotNull
    public static final String RELATIONSHIP_FIELD_TYPE = "relationship";
    @NotNull
    public static final String MANY_TO_MANY_FIELD_TYPE = "manyToMany";
    @NotNull
    public static final String SHORT_ANSWER_FIELD_TYPE = "shortAnswer";
    @NotNull
    public static final String DROPDOWN_FIELD_TYPE = "dropDown";
    /**
     * Uses an underscore and lower case, unlike the camelCase field types around it, so it must be
     * matched with this exact spelling.
     */
    @NotNull
    public static final String LINK_WIDGET_TYPE = "url_widget";
    @NotNull
    public static final String EMAIL_FIELD_TYPE = "email";
    /**
     * Upper-case "UNKNOWN", while UNKNOWN further down is lower-case "unknown". String comparison
     * is case-sensitive, so the two do not match each other.
     */
    @NotNull
    public static final String UNKNOWN_FIELD_TYPE = "UNKNOWN";
    @NotNull
    public static final String FILE_UPLOAD_FIELD_OPTION = "fileSharing";
    @NotNull
    public static final String AUTO_SAVE_ON_SCAN_FIELD_OPTION = "autoSaveOnScan";
    @NotNull
    public static final String CAMERA_IMAGE_FIELD_OPTION = "camera";
    @NotNull
    public static final String BARCODE_VISIBLE_FIELD_OPTION = "barcode";
    @NotNull
    public static final String PHOTO_ALBUM_IMAGE_FIELD_OPTION = "photoAlbum";
    @NotNull
    public static final String SIGNATURE_IMAGE_FIELD_OPTION = "signature";
    @NotNull
    public static final String DRAW_IMAGE_FIELD_OPTION = "draw";
    @NotNull
    public static final String BARCODE_GEN_FIELD_OPTION = "barcodeGen";
    @NotNull
    public static final String PHONE_NUMBER_LINK_FIELD_OPTION = "phoneNumberLink";
    @NotNull
    public static final String URL_LINK_FIELD_OPTION = "urlLink";
    @NotNull
    public static final String ADDRESS_LINK_FIELD_OPTION = "addressLink";
    @NotNull
    public static final String EMAIL_LINK_FIELD_OPTION = "emailLink";
    /**
     * These three option keys use upper snake case, unlike the camelCase option values around
     * them, so they cannot be mixed with that group by spelling.
     */
    @NotNull
    public static final String BARCODE_SCANNER_OPTION = "BARCODE_SCANNER_OPTION";
    @NotNull
    public static final String MAP_TYPE_OPTION = "MAP_TYPE_OPTION";
    @NotNull
    public static final String BARCODE_FLASH_OPTION = "BARCODE_FLASH_OPTION";
    @NotNull
    public static final String AUDIO_NOTE_FIELD_OPTION = "audio";
    @NotNull
    public static final String RULES_OPTION = "rules";
    @NotNull
    public static final String SHOW_HIDE_OPTION = "showHideRule";
    @NotNull
    public static final String DEFAULT_VALUE_TYPE = "defaultValue";
    /**
     * Alias of DEFAULT_VALUE_TYPE; both are "defaultValue".
     */
    @NotNull
    public static final String DEFAULT_VALUE_FIELD_OPTION = DEFAULT_VALUE_TYPE;
    @NotNull
    public static final String RULE_TYPE_APPLY_FILTER = "applyFilter";
    @NotNull
    public static final String DYNAMIC_FILTER_VALUE_VIEW_ID_OPTION = "dynamicFilterValueViewId";
    @NotNull
    public static final String REQUIRED_WHEN_SHOWN_OPTION = "requiredWhenShown";
    @NotNull
    public static final String APPID = "appId";
    @NotNull
    public static final String VIEW_CONTAINER = "viewContainer";
    @NotNull
    public static final String CHILD_VIEW = "childView";
    @NotNull
    public static final String CONTAINER = "container";
    @NotNull
    public static final String DASH_SHORTCUT_CONTAINER = "shortCutContainer";
    @NotNull
    public static final String DASH_SEARCH = "search";
    @NotNull
    public static final String DASH_SEARCH_BARCODE = "searchBarcode";
    @NotNull
    public static final String DASH_SHORTCUT_CONTAINER_FOOTER = "shortCutContainerFooter";
    @NotNull
    public static final String GRID = "gridView";
    @NotNull
    public static final String PIVOT = "pivotView";
    @NotNull
    public static final String LANE_VIEW = "laneView";
    @NotNull
    public static final String MAP_VIEW = "mapView";
    @NotNull
    public static final String SCHEDULER_VIEW = "schedulerView";
    @NotNull
    public static final String FORM_DASH_SHORTCUT = "formShortCut";
    @NotNull
    public static final String VIEW_DASH_SHORTCUT = "viewShortCut";
    @NotNull
    public static final String IFRAME = "iframe";
    @NotNull
    public static final String APPLICATION_USER = "applicationuser";
    @NotNull
    public static final String DROP_DOWN_LIST = "dropdownlist";
    @NotNull
    public static final String LINK = "link";
    @NotNull
    public static final String ROW = "row";
    @NotNull
    public static final String MAPS_FEATURE = "map_view";
    @NotNull
    public static final String SANDBOX_FEATURE = "sandbox";
    @NotNull
    public static final String MY_USER = "myUser";
    @NotNull
    public static final String LOCATION = "location";
    @NotNull
    public static final String FILE_PROVIDER_KEY = "com.mivenia.android.lib_base_data.fileprovider";
    /**
     * NUMBER_ICON and AUTO_COUNTER_ICON are the same icon name, so the two field kinds map to one
     * icon.
     */
    @NotNull
    public static final String NUMBER_ICON = "icon-num-formatted";
    @NotNull
    public static final String PARAGRAPH_ICON = "icon-paragraph-left";
    @NotNull
    public static final String IMAGE_ICON = "icon-file-picture";
    @NotNull
    public static final String DOCUMENT_ICON = "icon-text-file";
    @NotNull
    public static final String EMAIL_ICON = "icon-email";
    @NotNull
    public static final String USER_ICON = "icon-user";
    @NotNull
    public static final String DATE_ICON = "icon-calendar";
    @NotNull
    public static final String TIME_ICON = "icon-calendar-clock";
    @NotNull
    public static final String LOCATION_ICON = "icon-location";
    @NotNull
    public static final String CHECKBOX_ICON = "icon-input-checked";
    @NotNull
    public static final String DROPDOWN_ICON = "icon-dropdown";
    @NotNull
    public static final String SINGLE_LINE_ICON = "icon-text";
    @NotNull
    public static final String LINK_ICON = "icon-link";
    @NotNull
    public static final String AUTO_COUNTER_ICON = "icon-num-formatted";
    @NotNull
    public static final String PERCENTAGE_ICON = "icon-percent";
    @NotNull
    public static final String CURRENCY_ICON = "icon-dollar-sign";
    @NotNull
    public static final String USER_GROUP_ICON = "icon-users";
    /**
     * The provider name that java.security.KeyStore.getInstance accepts on Android for the system
     * key store.
     */
    @NotNull
    public static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    @NotNull
    public static final String SHARED_PREFS_SECURE_KEY = "secure";
    @NotNull
    public static final String MESSAGE_KEY = "message";
    /**
     * Alias of MESSAGE_KEY; both are "message".
     */
    @NotNull
    public static final String ERROR_MESSAGE_KEY = MESSAGE_KEY;
    @NotNull
    public static final String ERROR_FILE_TYPE_UPLOAD = "888";
    @NotNull
    public static final String ERROR_EMPTY_REQUIRED_FIELD_CODE = "513";
    @NotNull
    public static final String ERROR_UNIQUENESS_CODE = "514";
    @NotNull
    public static final String ERROR_TRANSACTION_ALREADY_RAN_CODE = "635";
    @NotNull
    public static final String ERROR_FORM_STALE_STATE_CODE = "636";
    @NotNull
    public static final String ERROR_RECORD_STALE_STATE_CODE = "637";
    @NotNull
    public static final String ERROR_FOREIGN_KEY_CODE = "638";
    /**
     * Both message prefixes end with " - ", so a startsWith test against a message must include
     * that trailing separator.
     */
    @NotNull
    public static final String ERROR_FOREIGN_KEY_MESSAGE_PREFIX = "Foreign key violation - ";
    @NotNull
    public static final String ERROR_MESSAGE_ACCESS_DENIED = "DENIED!!! - ";
    @NotNull
    public static final String WRITE_SYNC_STATUS = "writeSyncStatus";
    @NotNull
    public static final String READ_SYNC_ITEMS_COUNT = "READ_SYNC_ITEMS_COUNT";
    @NotNull
    public static final String SHOW_SYNC_ERRORS = "show_sync_errors";
    @NotNull
    public static final String WRITE_SYNC_ITEMS_COUNT = "WRITE_SYNC_ITEMS_COUNT";
    @NotNull
    public static final String RECORD_REVISION = "recordRevision";
    @NotNull
    public static final String FORM_REVISION = "formRevision";
    @NotNull
    public static final String SYNCHED_STATUS_STARTED = "synch_status_started";
    @NotNull
    public static final String SYNCHED_STATUS_PENDING = "synch_status_pending";
    @NotNull
    public static final String SYNCHED_STATUS_FAILED = "synch_status_failed";
    /**
     * The capital S in "Synched" is part of the value, while the other three statuses are all
     * lower case, so comparisons must use the exact text.
     */
    @NotNull
    public static final String SYNCHED_STATUS_SYNCHED = "synch_status_Synched";
    @NotNull
    public static final String CHANGE_TYPE = "changeType";
    /**
     * 40 * 1024 * 1024 = 41,943,040 bytes, evaluated in int well below its limit.
     */
    public static final int MAX_FILE_UPLOAD_SIZE_IN_BYTES = 40 * 1024 * 1024;
    @NotNull
    public static final String DEFAULT_FIELD_OPTIONS = "default";
    @NotNull
    public static final String DEFAULT_VALUE_CHECK_BOX_CHOICES = "choices";
    @NotNull
    public static final String LAST_SYNC_STOP_TIME = "LAST_SYNC_STOP_TIME";
    @NotNull
    public static final String LAST_SYNC_START_TIME = "LAST_SYNC_START_TIME";
    @NotNull
    public static final String TEMP_RESPONSE_RECORD_JSON_FILE_NAME = "tempResponseRecord.json";
    @NotNull
    public static final String RECORD_DATA_FILE = "RECORD_DATA_FILE";
    @NotNull
    public static final String UPLOAD_PROGRESS = "UPLOAD_PROGRESS";
    @NotNull
    public static final String UPLOAD_ID = "UPLOAD_ID";
    /**
     * The two keys differ only in the case of their last letter, "clientID" versus "clientId". Map
     * and JSON keys are case-sensitive, so each matches only its own spelling.
     */
    @NotNull
    public static final String CLIENT_ID = "clientID";
    @NotNull
    public static final String CLIENT_ID_CAMEL_CASE = "clientId";
    @NotNull
    public static final String DRAFT_UUID_DESIGNATOR = "_DRAFT";
    @NotNull
    public static final String FLOW_STEP_ID = "flowStepId";
    @NotNull
    public static final String FLOW = "flow";
    @NotNull
    public static final String FLOWID = "flowId";
    /**
     * "(NULL)" is an ordinary five-letter-plus-brackets string, not a Java null.
     */
    @NotNull
    public static final String NULL_NAME = "(NULL)";
    @NotNull
    public static final String ALLOW_NFC_WRITING_SETTING = "allowNfcWritingSetting";
    @NotNull
    public static final String DASHBOARD_AUTO_LOAD_SETTING = "dashboardAutoLoadSetting";
    @NotNull
    public static final String OFFLINE_OFFLOAD = "offlineOffload";
    @NotNull
    public static final String MACHINE_WRITABLE_ONLY = "machineWritableOnly";
    @NotNull
    public static final String AND = "AND";
    @NotNull
    public static final String OR = "OR";
    /**
     * LESS_THAN "<" is a prefix of LESS_THAN_OR_EQUAL "<=", and the same holds for ">" and ">=". A
     * parser that checks prefixes must therefore test the two-character forms first.
     */
    @NotNull
    public static final String LESS_THAN_OR_EQUAL = "<=";
    @NotNull
    public static final String GREATER_THAN_OR_EQUAL = ">=";
    @NotNull
    public static final String LESS_THAN = "<";
    @NotNull
    public static final String GREATER_THAN = ">";
    @NotNull
    public static final String EQUALS = "=";
    @NotNull
    public static final String SHOULD_SHOW_LOW_DISK_WARNING = "SHOW_LOW_DISK_WARNING";
    @NotNull
    public static final String SHOULD_USE_CARDS = "SHOULD_USE_CARDS";
    @NotNull
    public static final String AUTO_SAVE_AND_NEW_ON_SCAN_FIELD_OPTION = "autoSaveAndNewOnScan";
    /**
     * Same value as CURRENCY_FIELD_TYPE. PERCENTAGE, DATE and TEXT likewise equal
     * PERCENTAGE_FIELD_TYPE, DATE_FIELD_TYPE and TEXT_WIDGET_FIELD_TYPE.
     */
    @NotNull
    public static final String CURRENCY = "currency";
    @NotNull
    public static final String PERCENTAGE = "percentage";
    @NotNull
    public static final String UNKNOWN = "unknown";
    @NotNull
    public static final String TRACKVIA_NAME = "TrackVia";
    @NotNull
    public static final String DATE = "date";
    @NotNull
    public static final String TEXT = "text";
    @NotNull
    public static final String TRACKVIA_SUPPORT_CONTACT_NUMBER_FORMATTED = "800-555-0100";
    @NotNull
    public static final String GLOBAL_SHARED_PREFFS_NAME = "GLOBAL_SHARED_PREFFS";
    @NotNull
    public static final String UTC_TIMEZONE = "UTC";
    /**
     * 86400 / 2 is int division giving 43,200, which is then widened to long. With 86,400 seconds
     * in a day, that equals twelve hours.
     */
    public static final long AUTO_SYNC_TIME_WINDOW = 86400 / 2; // half day
    @NotNull
    public static final String TRACKVIA_SUPPORT_CONTACT_EMAIL = "support@vendor.example";
    @NotNull
    public static final String TRACKVIA_SUPPORT_POLICY_URL = "http://www.vendor.example/about-us/privacy-policy/";

    @NotNull
    public static final String SPECIALITY = "speciality";

    @NotNull
    public static final String UPLOADED_TEMPORARY_FILE = "UPLOADED_TEMPORARY_FILE";

    /**
     * -2 keeps this id apart from XVIA_USER_TABLE_ID (-1) and from NULL_INT.
     */
    public static final long XVIA_USER_GROUP_TABLE_ID = -2;

    @NotNull
    public static final String CLIENT_TRANSACTION_UUID = "clientTransactionUUID";

    /**
     * Returns the shared list itself, in the order set by the initializer above, so callers see
     * and share one mutable instance.
     */
    @NotNull
    public static final List<String> getPROPERTY_NAMES_IN_ORDER() {
        return PROPERTY_NAMES_IN_ORDER;
    }

    /**
     * Each call returns the same String, built once when the class loaded.
     */
    @NotNull
    public static final String getUSER_AGENT() {
        return USER_AGENT;
    }
}
