/*
 * Lets the user build a deep-link URL to an app table, view, record or form, and write that URL to
 * an NFC tag. Intent extras, the injected endpoint and the settings switches feed generateUrl. It
 * rebuilds the url field and the on-screen text each time setUserEmail or setKey changes the user
 * or key. While the activity is resumed, foreground dispatch routes a tag tap back to this
 * instance through onNewIntent, which checks the tag and writes the current url as an NDEF
 * message. A user lookup dialog reports its choice through the RelationshipLookUpDialogHandler
 * callbacks, and of these only setAnswer, lookupDialogDismissed and broadcastErrorMessage do any
 * work.
 */
package com.mivenia.android.ui.tags.nfc;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.NdefFormatable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.f2prateek.dart.Optional;
import com.joanzapata.iconify.widget.IconTextView;
import com.mivenia.android.R;
import com.mivenia.android.injection.TrackViaInjector;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.network.ServiceEndpoint;
import com.mivenia.android.lib_base_data.network.exception.XVRuntimeException;
import com.mivenia.android.lib_base_data.network.request.FilterGroupRequest;
import com.mivenia.android.lib_base_data.persistence.model.form.child.RelationshipInfo;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.util.NfcWriterUtil;
import com.mivenia.android.lib_base_ui.widgets.XVAlertDialog;
import com.mivenia.android.lib_base_ui.widgets.XVRadioButton;
import com.mivenia.android.lib_base_ui.widgets.XVSwitchCompat;
import com.mivenia.android.lib_forms_ui.fields.relationship.RelationshipLookUpDialogHandler;
import com.mivenia.android.lib_forms_ui.fields.relationship.lookupdialog.LookupDialogBase;
import com.mivenia.android.lib_forms_ui.fields.relationship.lookupdialog.UserDialog;
import com.mivenia.android.utils.ExceptionNavUtilsKt;
import com.mivenia.android.utils.ext.ActivityExtKt;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Random;

import javax.inject.Inject;

public class NfcWriteActivity extends BaseActivity implements RelationshipLookUpDialogHandler<RelationshipInfo> {

    /**
     * Pool of 62 characters (digits, lowercase, uppercase) that keys are drawn from. URLEncoder
     * leaves each of them unchanged, so a key appears in the URL as generated.
     */
    private static final String ALLOWED_CHARACTERS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private static final int KEY_LENGTH = 10;

    /**
     * Picks each of length characters uniformly from ALLOWED_CHARACTERS with SecureRandom. With
     * KEY_LENGTH 10 that gives 62^10 possible keys, and a length of 0 yields an empty string.
     */
    private static String getRandomString(final int length) {
        final Random random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(ALLOWED_CHARACTERS.charAt(random.nextInt(ALLOWED_CHARACTERS.length())));
        }
        return sb.toString();
    }

    /**
     * Required extras filled by Dart.inject in onCreate; they form the fixed
     * apps/{appId}/tables/{tableId} part of the URL.
     */
    @InjectExtra ("appId") Long appId;
    @InjectExtra ("tableId") Long tableId;
    /**
     * Optional extras stay null when absent, and generateUrl then leaves out their path segments.
     */
    @InjectExtra ("formId") @Optional Long formId;
    @InjectExtra ("viewId") @Optional Long viewId;
    @InjectExtra ("recordId") @Optional Long recordId;
    /**
     * Used only in the action bar title.
     */
    @InjectExtra ("name") @Optional String linkName;

    /**
     * Server base URL set by the app component in onCreate. generateUrl reads it, so it must be
     * injected before initUi runs.
     */
    @Inject ServiceEndpoint apiEndpoint;

    @BindView(R.id.nfc_tap_icon) IconTextView nfcTapIcon;
    @BindView(R.id.nfcPin) XVRadioButton pinRadioButton;
    @BindView(R.id.url_text) TextView urlText;
    @BindView(R.id.user_input_field) EditText userInputField;
    @BindView(R.id.user_input_field_container) View userFieldContainer;
    @BindView(R.id.set_user_switch) XVSwitchCompat userSwitch;
    @BindView(R.id.use_current_user_switch) XVSwitchCompat useCurrentUserSwitch;
    @BindView(R.id.use_current_user_container) View currentUserContainer;
    @BindView(R.id.use_pin_or_password_container) View usePinOrPasswordContainer;
    @BindView(R.id.set_user_help_icon) IconTextView setUserHelpIcon;
    @BindView(R.id.use_current_user_help_icon) IconTextView userCurrentUserHelpIcon;
    @BindView(R.id.use_auto_key_help_icon) IconTextView useAutoKeyHelpIcon;
    @BindView(R.id.nfc_settings_holder) ViewGroup parentLayout;

    /**
     * NFC foreground-dispatch setup, built once in onCreate and reused on every onResume.
     */
    private NfcAdapter mAdapter;
    private PendingIntent mPendingIntent;
    private IntentFilter[] mFilters;
    private String[][] mTechLists;

    /**
     * Last URL built by generateUrl; onNewIntent writes exactly this value to the tag.
     */
    private String url;

    /**
     * Optional credentials placed in the URL, where null leaves the part out. The key is used only
     * when userEmail is also set.
     */
    private String userEmail;
    private String key;

    private LookupDialogBase dialog;

    protected void generateUrl() {
        // The URL format is
        // <deeplink_scheme>://[user[:key]@]host/apps/{appId}/tables/{tableId}[/views/{viewId}][/records/view/{recordId}][/form/{formId}]
        // (the scheme DeepLinkActivity's NDEF filter takes)

        String endpoint = apiEndpoint.getUrl().replace("https://", "");
        if(! endpoint.endsWith("/")) {
            endpoint += "/";
        }

        // URLEncoder turns any '@' or ':' inside the email or key into %40 or %3A. The only
        // literal ':' and '@' in the result are therefore the separators added here.
        String user = "";
        if(userEmail != null) {
            try {
                user = URLEncoder.encode(userEmail, "utf-8");
            } catch (UnsupportedEncodingException e) {
            }

            if(key != null) {
                try {
                    user = user + ":" + URLEncoder.encode(key, "utf-8");
                } catch (UnsupportedEncodingException e) {
                }
            }
        }

        // The '@' separator is added only when there is a user part, giving "<email>:<key>@" with
        // both values or "<email>@" with the email alone.
        if(! user.isEmpty()) {
            user += "@";
        }

        // The scheme comes from a string resource. With appId 5 and tableId 7 this yields
        // <scheme>://[user@]host/apps/5/tables/7.
        url = getString(R.string.deeplink_scheme) + "://" + user + endpoint +
                "apps/" + appId +
                "/tables/" + tableId;

        if(viewId != null) {
            url += "/views/" + viewId;
        }

        // A record segment is added only when viewId is also set. With viewId 3 and recordId 9 the
        // path ends /views/3/records/view/9, while recordId alone adds nothing here.
        if(recordId != null && viewId != null) {
            url += "/records/view/" + recordId;
        }

        // With a record, /form/{formId} follows whatever path has been built. Without a record,
        // the path targets records/new instead: formId 2 gives /tables/7/records/new/form/2, or
        // the same after /views/3 when a view is set.
        if(formId != null && recordId != null) {
            url += "/form/" + formId;
        } else if(formId != null && recordId == null) {
            url += "/records/new/form/" + formId;
        }

        // Every call refreshes the visible URL, so the text always matches the url that a tag tap
        // writes.
        urlText.setText(url);
        urlText.setTextColor(getResources().getColor(R.color.xv__accent));
    }

    /**
     * Switched on, this hides the manual field and takes the email from the signed-in account.
     * Switched off, it shows the field and clears the email, which drops the user part of the URL.
     */
    protected void handleUseCurrentUser(boolean checked) {
        if(checked) {
            userFieldContainer.setVisibility(View.GONE);
            String userCurrentEmail = SessionCoordinatorManager.instance.getAccountCoordinator().getUserEmail();
            setUserEmail(userCurrentEmail);
        } else {
            userFieldContainer.setVisibility(View.VISIBLE);
            setUserEmail(null);
        }
    }

    /**
     * When checked, a fresh 10-character key is generated on every call, so toggling off and on,
     * or re-enabling the user switch, replaces any earlier key. When unchecked, the key is removed
     * from the URL.
     */
    protected void handleUsePin(boolean checked) {
        if(checked) {
            String randomKey = getRandomString(KEY_LENGTH);
            setKey(randomKey);
        } else {
            setKey(null);
        }
    }

    /**
     * Turning this on reveals the sub-options and re-applies their current states, because turning
     * it off cleared both the email and the key. If the current-user switch is off, no email is
     * set here; the email then comes from a lookup selection. Turning it off hides everything and
     * clears both values, and each setter rebuilds the URL.
     */
    protected void handleUseUser(boolean checked) {
        if(checked) {
            currentUserContainer.setVisibility(View.VISIBLE);
            usePinOrPasswordContainer.setVisibility(View.VISIBLE);

            if (useCurrentUserSwitch.isChecked()) {
                String userCurrentEmail = SessionCoordinatorManager.instance.getAccountCoordinator().getUserEmail();
                setUserEmail(userCurrentEmail);
            } else {
                userFieldContainer.setVisibility(View.VISIBLE);
            }
            handleUsePin(pinRadioButton.isChecked());

        } else {
            currentUserContainer.setVisibility(View.GONE);
            usePinOrPasswordContainer.setVisibility(View.GONE);
            userFieldContainer.setVisibility(View.GONE);
            setUserEmail(null);
            setKey(null);
        }
    }

    /**
     * Runs once from onCreate after the views, extras and endpoint are ready. The first
     * generateUrl call shows the URL with no user part.
     */
    protected void initUi() {

        setActionBarTitle(getString(R.string.write) + " " + linkName);

        generateUrl();

        nfcTapIcon.setTextColor(getResources().getColor(R.color.xv__accent));

        userSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> handleUseUser(isChecked));

        // The switch is checked before its listener is attached, so handleUseCurrentUser does not
        // run here. The current user's email is applied only once the user switch is turned on.
        useCurrentUserSwitch.setChecked(true);
        useCurrentUserSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> handleUseCurrentUser(isChecked));

        // Touching the field opens a user lookup dialog instead of editing, and the touch is
        // always consumed. The dialog field stops a second dialog from opening and is reset by
        // lookupDialogDismissed or setAnswer.
        userInputField.setOnTouchListener((v, event) -> {
            if(NfcWriteActivity.this.dialog != null) return true;

            NfcWriteActivity.this.dialog = new UserDialog();

            NfcWriteActivity.this.dialog.showDialog(getSupportFragmentManager(),
                    LookupDialogBase.TAG,
                    "",
                    NfcWriteActivity.this,
                    getString(R.string.nfc_get_user_dialog_label));
            return true;
        });

        setUserHelpIcon.setOnClickListener(v -> {
            showHelpDialog(getString(R.string.nfc_setting_user_toggle_help_msg),
                    getString(R.string.nfc_setting_user_toggle_help_title));
        });

        userCurrentUserHelpIcon.setOnClickListener(v -> {
            showHelpDialog(getString(R.string.nfc_setting_current_user_toggle_help_msg),
                    getString(R.string.nfc_setting_current_user_toggle_help_title));
        });

        useAutoKeyHelpIcon.setOnClickListener(v -> {
            showHelpDialog(getString(R.string.nfc_setting_use_pin_or_password_help_msg),
                    getString(R.string.nfc_setting_use_pin_or_password_title));
        });

        pinRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            handleUsePin(isChecked);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The window feature must be requested before super.onCreate and setContentView add
        // content. The progress spinner is then hidden straight away.
        supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

        super.onCreate(savedInstanceState);
        setProgressBarIndeterminateVisibility(false);

        setContentView(R.layout.activity_nfc_write);
        setActionBarDisplayUp();

        // Views must be bound, extras read and the endpoint injected before initUi, because
        // generateUrl uses all three.
        ButterKnife.bind(this);
        Dart.inject(this);
        TrackViaInjector.getInstance().getAppComponent().inject(this);

        mAdapter = NfcAdapter.getDefaultAdapter(this);

        // Create a generic PendingIntent that will be delivered to this activity. The NFC stack
        // will fill in the intent with the details of the discovered tag before delivering to
        // this activity.
        mPendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP), 0);


        // Filters for tag, NDEF and tech discovery. The tech entry matches through mTechLists,
        // which lists only NdefFormatable.
        IntentFilter tech = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
        mFilters = new IntentFilter[] {
                new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),
                new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED),
                tech
        };

        mTechLists = new String[][] { new String[] { NdefFormatable.class.getName() } };

        initUi();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Foreground dispatch delivers the tapped tag here. The SINGLE_TOP flag on the pending
        // intent makes it reach this running instance instead of a new activity.
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);

        NfcWriterUtil writerUtil = new NfcWriterUtil(this.getApplicationContext());


        // A tag whose tech list NfcWriterUtil does not support is rejected before any write is
        // attempted.
        if(! NfcWriterUtil.supportedTechs(tag.getTechList())) {
            showSnackSevereError(getString(R.string.nfc_type_not_supported));
            return;
        }

        try {
            if (writerUtil.isWritableTag(tag)) {

                // The message is built from url as it stands at tap time, so any setting changed
                // before the tap is included.
                android.nfc.NdefMessage tagWrite = writerUtil.getNdefTag(Uri.parse(url));

                NfcWriterUtil.WriteResponse wr = writerUtil.writeTag(tagWrite, tag);

                // A status of 1 from writeTag counts as success; any other value is shown as a
                // failure together with the returned message.
                if(wr.getStatus() == 1) {
                    showSnackSuccess(getString(R.string.success_w_colon) + " " + wr.getMessage());
                } else {
                    showSnackSevereError(getString(R.string.failed_w_colon) + " " + wr.getMessage());
                }
            } else {
                showSnackSevereError(getString(R.string.tag_not_writable));
            }
        } catch(XVRuntimeException e) {
            showSnackSevereError(e.getMessage());
        }

    }

    @Override
    public void onPause(){
        super.onPause();
        // Foreground dispatch is active only between onResume and onPause, and Android requires it
        // to be disabled before the activity leaves the foreground.
        mAdapter.disableForegroundDispatch(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enabled on every resume so that tag taps come to this activity while it is in the
        // foreground.
        mAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, mTechLists);
    }


    /**
     * Each setter stores its value and rebuilds the URL at once, keeping url and the displayed
     * text in step.
     */
    protected void setKey(String newKey) {
        this.key = newKey;
        generateUrl();
    }

    /**
     * The input field mirrors the email and shows empty text when the email is null.
     */
    protected void setUserEmail(String newUserEmail) {
        this.userEmail = newUserEmail;

        if(newUserEmail != null) {
            userInputField.setText(newUserEmail);
        } else {
            userInputField.setText("");
        }

        generateUrl();
    }


    protected void showHelpDialog(String helpDialogMsg, String helpDialogTitle) {
        XVAlertDialog.Builder.create(this)
                .setTitle(helpDialogTitle)
                .setMessage(helpDialogMsg)
                .show();
    }

    // ------- RelationshipLookUpDialogHandler interface implementation

    @Override
    public void onSetAnswerFromBarcodeSuccess() { }

    /**
     * Clearing dialog lets the next touch on the user field open a new lookup dialog.
     */
    @Override
    public void lookupDialogDismissed() {
        this.dialog = null;
    }

    @Override
    public void initializeBarcodeButton(boolean isEnabled, Resources resources, View parentLayout) {

    }

    @Override
    public RelationshipInfo getAnswer() {
        return null;
    }

    /**
     * Uses the chosen record id as the email, stripping everything up to '<' and a final '>'. For
     * example, "Label <value>" becomes "value>" and then "value".
     */
    @Override
    public void setAnswer(RelationshipInfo answer) {
        this.dialog = null;
        String ans = answer.getRecordId();
        if(ans.indexOf("<") != -1) {
            ans = ans.substring(ans.indexOf("<") + 1);
        }
        if(ans.indexOf(">") == ans.length() - 1) {
            ans = ans.substring(0, ans.length() - 1);
        }

        setUserEmail(ans);
    }

    @Override
    public FilterGroupRequest getFilter() {
        return null;
    }

    @Override
    public void setFilter(FilterGroupRequest filter, boolean filterWithoutSync) {

    }

    @Override
    public void broadcastErrorMessage(String errorMessage) {
        // Lookup errors are shown as a non-severe snackbar.
        showSnackNonSevereError(errorMessage);
    }

    @Override
    protected int getToolbarId() { return 0; }

    @Override
    protected void onAppEnteredForeground() {

    }

    /**
     * The navigation hooks below hand off to shared helpers, with this activity as the context.
     */
    @Override
    protected void launchLockScreenActivity() {
        ActivityExtKt.startLockscreenActivity(this);
    }

    @Override
    protected void launchLoginActivityNewTask() {
        ExceptionNavUtilsKt._startLoginActivityNewTask(this);
    }

    @Override
    protected void launchLoginActivityForResult() {
        ExceptionNavUtilsKt._startLoginActivityForResult(this);

    }

    @Override
    protected void launchVersionMismatchActivity() {
        ExceptionNavUtilsKt._startVersionMismatchActivity(this);
    }

    @Override
    protected void launchMaintenanceActivity() {
        ExceptionNavUtilsKt._startMaintenanceActivity(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
