/*
 * Holds the shared string keys, request codes, format templates and screen ratios for the forms UI
 * as public static fields. Every field is a constant except FILE_PROVIDER_KEY, which the static
 * initializer builds from the application context's package name. The application context must
 * therefore be available through ContextExtKt by the time this class is initialized.
 */
package com.mivenia.android.lib_forms_ui.utils;

import com.mivenia.android.lib_base_data.ext.ContextExtKt;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class FormConstantsKt {
    @JvmField
    @NotNull
    public static String FILE_PROVIDER_KEY;
    @NotNull
    public static final String APPID = "appId";
    @NotNull
    public static final String TABLEID = "tableId";
    @NotNull
    public static final String VIEWID = "viewId";
    @NotNull
    public static final String VIEWEDITFORMID = "viewEditFormId";
    @NotNull
    public static final String FORMID = "formId";
    @NotNull
    public static final String FORM_ELEMENT_ID = "form_element_id";
    @NotNull
    public static final String FIELD_META_ID = "fieldMetaId";
    @NotNull
    public static final String DYNAMIC_FILTER_VALUE_VIEW_ID_OPTION = "dynamicFilterValueViewId";
    /**
     * A literal brace-wrapped token, not a format placeholder, so String.format leaves it
     * unchanged.
     */
    @NotNull
    public static final String FIELD_NAME_PLACE_HOLDER = "{field_name}";
    @NotNull
    public static final String TEXT = "text";
    @NotNull
    public static final String RECORDID = "recordId";
    @NotNull
    public static final String NAME = "name";
    @NotNull
    public static final String TYPE = "type";
    @NotNull
    public static final String ID = "id";
    @NotNull
    public static final String RECORD_RESULT = "recordResult";
    @NotNull
    public static final String FORM_REVISION = "formRevision";
    @NotNull
    public static final String FLOW_STEP_NAME = "flowStepName";
    @NotNull
    public static final String DRAFT_RECORD_ID = "draftRecordId";
    @NotNull
    public static final String CLIENT_TRANSACTION_UUID = "clientTransactionUUID";
    @NotNull
    public static final String DRAFT_UUID_DESIGNATOR = "_DRAFT";
    @NotNull
    public static final String CREATED_PROPERTY_NAME = "CREATED";
    @NotNull
    public static final String CREATED_BY_USER_PROPERTY_NAME = "CREATED_BY_USER";
    @NotNull
    public static final String UPDATED_PROPERTY_NAME = "UPDATED";
    @NotNull
    public static final String LAST_MODIFIED_USER_PROPERTY_NAME = "LAST_MODIFIED_USER";
    @NotNull
    public static final String OR = "OR";
    @NotNull
    public static final String AND = "AND";
    @NotNull
    public static final String QUERY_URL_PARAM = "query";
    @NotNull
    public static final String FORM = "form";
    @NotNull
    public static final String VIEW = "view";
    @NotNull
    public static final String CONTAINER = "container";
    @NotNull
    public static final String URL = "url";
    /**
     * Permission request codes 5001 to 5004 differ from one another so that each result can be
     * matched to its request. FormFlowUtils passes the audio code when it asks for RECORD_AUDIO.
     */
    public static final int REQUEST_CODE_PERMISSION_CAMERA = 5001;
    public static final int REQUEST_CODE_PERMISSION_FINE_LOCATION = 5002;
    public static final int REQUEST_CODE_PERMISSION_READ_EXTERNAL_STORAGE = 5003;
    public static final int REQUEST_CODE_PERMISSION_RECORD_AUDIO = 5004;
    /**
     * Fractions of the screen width: 0.75 in portrait and 0.5 in landscape. Both float literals
     * convert to double exactly.
     */
    public static final double CHECKBOX_DIALOG_FRAGMENT_MAX_PERCENTAGE_SCREEN_SIZE_WIDTH_PORTRAIT = (double)0.75F;
    public static final double CHECKBOX_DIALOG_FRAGMENT_MAX_PERCENTAGE_SCREEN_SIZE_WIDTH_LANDSCAPE = (double)0.5F;
    @NotNull
    public static final String MACHINE_WRITABLE_ONLY = "machineWritableOnly";
    @NotNull
    public static final String MAX_CLIENT_VERSION_MAJOR = "maxClientVersionMajor";
    @NotNull
    public static final String MAX_CLIENT_VERSION_MINOR = "maxClientVersionMinor";
    @NotNull
    public static final String MAX_CLIENT_VERSION_BUILD = "maxClientVersionBuild";
    @NotNull
    public static final String MIN_CLIENT_VERSION_MAJOR = "minClientVersionMajor";
    @NotNull
    public static final String MIN_CLIENT_VERSION_MINOR = "minClientVersionMinor";
    @NotNull
    public static final String MIN_CLIENT_VERSION_BUILD = "minClientVersionBuild";
    @NotNull
    public static final String RELATIONSHIP_FIELD_TYPE = "relationship";
    /**
     * Activity request codes 1776, 1777, 1779 and 1800 differ from each other and from the
     * permission codes 5001 to 5004.
     */
    public static final int ADD_CHILD_REQUEST_CODE = 1777;
    public static final int CREATE_PARENT_RECORD_REQUEST_CODE = 1776;
    @NotNull
    public static final String VIEW_PARENT_RECORD = "VIEW_PARENT_RECORD";
    public static final int ViEW_PARENT_RECORD_REQUEST_CODE = 1779;
    public static final int EDIT_FILE_REQUEST_CODE = 1800;
    @NotNull
    public static final String IS_READ_ONLY = "IS_READ_ONLY";
    /**
     * Takes six positional arguments. The first is the text before '#', and the rest are the ids
     * placed after apps, tables, views, records/view and form, in that order.
     */
    @NotNull
    public static final String URL_TO_FORM = "%1$s#/apps/%2$s/tables/%3$s/views/%4$s/records/view/%5$s/form/%6$s";
    @NotNull
    public static final String DASHBOARD = "dashboard";
    public static final int MAX_CACHE_AGE = 315360000;
    /**
     * JSON object template in which argument 1 fills accessTokenValue and argument 2 fills
     * refreshTokenValue.
     */
    @NotNull
    public static final String LOCAL_STORAGE_TOKEN_OBJECT = "{\"accessTokenValue\":\"%1$s\", \"refreshTokenValue\":\"%2$s\"}";
    /**
     * Script template that stores its single argument in the page's localStorage under the key
     * 'xvia_token'.
     */
    @NotNull
    public static final String JAVASCRIPT_TO_SET_LOCAL_STORAGE_ACCESS_TOKEN = "localStorage.setItem('xvia_token', '%1$s');";
    @NotNull
    public static final String COLLAPSED_CONTAINERS_PREF = "COLLAPSED_CONTAINERS";
    @NotNull
    public static final String SHOW_HIDE_OPTION = "showHideRule";
    @NotNull
    public static final String REQUIRED_WHEN_SHOWN_OPTION = "requiredWhenShown";
    @NotNull
    public static final String RULES_OPTION = "rules";
    @NotNull
    public static final String PREFILL_VALUES = "prefillValues";
    @NotNull
    public static final String CREATE_PARENT_RECORD = "CREATE_PARENT_RECORD";
    @NotNull
    public static final String FROM_FORM_SWITCH = "fromFormSwitch";
    /**
     * The key contains a space, so it must be used exactly as written.
     */
    @NotNull
    public static final String SCROLL_STATE_Y = "SCROLL STATE Y";
    @NotNull
    public static final String FORM_ELEMENT = "formElement";
    @NotNull
    public static final String FORM_SAVE_ADD_NEW = "FORM_SAVE_ADD_NEW";
    @NotNull
    public static final String VIEW_CONTAINER = "viewContainer";
    public static final int MAX_RECORDS_PER_GRID_PAGE = 25;
    public static final long TEXT_INPUT_EVENT_DELAY = 300L;
    @NotNull
    public static final String REFRESH_TOKEN_ENDPOINT = "/oauth/token";

    static {
        // Runs once, when the class is first initialized, for example on the first read of
        // FILE_PROVIDER_KEY. Reading the literal constants does not trigger it, because Java
        // treats them as constant expressions.
        FILE_PROVIDER_KEY = ContextExtKt.getAppContext().getPackageName() + ".fileprovider";
    }
}
