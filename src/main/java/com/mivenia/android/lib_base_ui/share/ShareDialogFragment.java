/*
 * Shows a full-screen dialog that emails a share of either a single record or a view, after
 * showing a server-built HTML preview. The factory arguments choose the mode: a positive record id
 * uses the record endpoints, and any other value uses the view endpoints with a start/max row
 * window. onCreateView sets up a chip-based recipient field and a 500-character message box with a
 * live count, then starts the preview request into a WebView that ignores touches. Pressing send
 * runs the required-field rules. If they pass, the full request is built from the current field
 * values and posted. The send result and the cancel button are reported to the hosting activity
 * through the three callback interfaces.
 */
package com.mivenia.android.lib_base_ui.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.android.ex.chips.RecipientEntry;
import com.android.ex.chips.XVBaseRecipientAdapter;
import com.android.ex.chips.XVDropdownChipLayouter;
import com.android.ex.chips.XVRecipientEditTextView;
import com.android.ex.chips.recipientchip.DrawableRecipientChip;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Rules;
import com.mobsandgeeks.saripaar.Validator;
import com.mivenia.android.lib_analytics.ScreenTimer;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.XVNetworkCallbackTreatAllErrorsTheSame;
import com.mivenia.android.lib_base_data.network.request.ShareRequest;
import com.mivenia.android.lib_base_data.util.XVEmailTokenizer;
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig;
import com.mivenia.android.lib_base_data.util.theme.ThemeUtil;
import com.mivenia.android.lib_base_ui.R;
import com.mivenia.android.lib_base_ui.injection.BaseUIInjector;
import com.mivenia.android.lib_base_ui.notifications.NotificationUtils;
import com.mivenia.android.lib_base_ui.notifications.OnDialogActionListener;
import com.mivenia.android.lib_base_ui.util.SupportLogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;

import timber.log.Timber;

public class ShareDialogFragment extends AppCompatDialogFragment implements Validator.ValidationListener, OnDialogActionListener {

    public static final String TAG = ShareDialogFragment.class.getName();
    private static final String ARG_TABLEID = "tableId";
    private static final String ARG_FORMID = "formId";
    private static final String ARG_RECORDID = "recordId";
    private static final String ARG_START = "start";
    private static final String ARG_MAX = "max";
    private static final String ARG_VIEWID = "viewId";
    private static final String ARG_APPID = "appId";
    private static final String ARG_RESOURCENAME = "resourceName";
    /**
     * Sets both the message length filter and the "/500 characters" label, so one change keeps the
     * two in step.
     */
    private static int MESSAGE_LIMIT = 500;

    /**
     * Filled by the inject call at the end of onCreate, which must happen before onCreateView
     * starts the preview request.
     */
    @Inject
    TrackViaService trackViaService;

    private long mAppId;
    private long mTableId;
    private long mFormId;
    private long mRecordId;
    private long mViewId;
    /**
     * Row window sent only with view shares. It is 0 when the record factory was used, because
     * that factory never stores these keys and getInt defaults to 0.
     */
    private int mStart;
    private int mMax;
    private String mResourceName;

    /**
     * All three callbacks point at the host activity and are assigned in onAttach. They are called
     * without null checks, so the activity must implement every one of them.
     */
    private OnShareSuccessCallback mSuccessCallback;
    private OnShareFailureCallback mFailureCallback;
    private OnShareCloseCallback mCloseCallback;

    private View mDialogRootView;

    /**
     * Built in onCreate, with rules added at the end of onCreateView. Its result arrives at
     * onValidationFailed or onValidationSucceeded.
     */
    private Validator validator;
    private String screenName;
    private ScreenTimer screenTimer;

    public interface OnShareSuccessCallback {
        void onShareSuccess();
    }

    public interface OnShareFailureCallback {
        void onShareFailure();
    }

    public interface OnShareCloseCallback {
        void onShareClose();
    }

    /**
     * The mode depends only on a positive record id. The view factory never stores one, so getLong
     * returns 0. For example, recordId 42 selects shareRecord and previewSharedRecord, while
     * recordId 0 selects shareView and previewSharedView.
     */
    private boolean isRecord() {
        return mRecordId > 0;
    }

    /**
     * View shares get an empty map, and record shares carry the form and view ids as extra call
     * options.
     */
    private Map<String, Object> buildOptions() {
        Map<String, Object> options = new HashMap<>();
        if (isRecord()) {
            options.put("formId", mFormId);
            options.put("viewId", mViewId);
        }

        return options;
    }

    /**
     * Serves both the preview and the real send. For a send it reads the current field values from
     * the inflated view, so it must only run after onCreateView. For the preview it sends a
     * one-element recipient list holding an empty string, an empty subject and no message.
     */
    private ShareRequest buildShareRequest(boolean isPreview) {
        ShareRequest shareRequest = new ShareRequest();
        if (!isPreview) {
            XVRecipientEditTextView recipientTextView = mDialogRootView.findViewById(R.id.to_email);
            List<String> toList = new ArrayList<>();
            DrawableRecipientChip[] chips = recipientTextView.getRecipients();
            // Each chip adds its entry's destination, in chip order. The required rule on this
            // field runs before submitForm ever calls this.
            for (DrawableRecipientChip drc : chips) {
                toList.add(drc.getEntry().getDestination());
            }
            shareRequest.setEmailTo(toList);

            EditText subjectEditText = mDialogRootView.findViewById(R.id.subject);
            shareRequest.setSubject(subjectEditText.getText().toString());

            EditText messageEditText = mDialogRootView.findViewById(R.id.share_message);
            String msg = messageEditText.getText().toString();
            // An empty message is left unset rather than sent as an empty value.
            if (!msg.isEmpty()) {
                shareRequest.setMessage(msg);
            }
        } else {
            shareRequest.setEmailTo(Collections.singletonList(""));
            shareRequest.setSubject("");
        }

        // Only view shares carry the start/max window.
        if (!isRecord()) {
            shareRequest.setStart(mStart);
            shareRequest.setMax(mMax);
        }
        return shareRequest;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static ShareDialogFragment newInstance(long appId, long tableId, long recordId, long formId, long viewId, String resourceName) {
        // Record-share variant. start and max are never stored, so onCreate reads both as 0.
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_APPID, appId);
        args.putLong(ARG_TABLEID, tableId);
        args.putLong(ARG_RECORDID, recordId);
        args.putLong(ARG_FORMID, formId);
        args.putLong(ARG_VIEWID, viewId);
        args.putString(ARG_RESOURCENAME, resourceName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reached only from onValidationSucceeded. In both outcomes the dialog is dismissed before the
     * activity is told, and every error kind goes through onGeneralFailure.
     */
    private void submitForm() {
        ShareRequest shareRequest = buildShareRequest(false);
        XVNetworkCallbackTreatAllErrorsTheSame<Void> callback = new XVNetworkCallbackTreatAllErrorsTheSame<Void>() {

            @Override
            public void onSuccess(Void body, HttpRequestInfo httpRequestInfo) {
                dismiss();
                mSuccessCallback.onShareSuccess();
            }

            @Override
            public void onGeneralFailure(HttpRequestInfo httpRequestInfo, Throwable t) {
                Timber.tag(TAG).e("Error sharing: " + t.getMessage());
                dismiss();
                mFailureCallback.onShareFailure();
            }
        };
        Map<String, Object> options = buildOptions();
        Call<Void> call;
        if (isRecord()) {
            call = trackViaService.shareRecord(shareRequest, mAppId, mTableId, mRecordId, options);
        } else {
            call = trackViaService.shareView(shareRequest, mAppId, mTableId, mViewId, options);
        }
        call.enqueue(callback);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // If the activity lacks any one of the three interfaces, the cast fails and is rethrown
        // with the activity named, so a wrong host fails at attach time.
        try {
            mSuccessCallback = (OnShareSuccessCallback) activity;
            mFailureCallback = (OnShareFailureCallback) activity;
            mCloseCallback = (OnShareCloseCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnSharedCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        // Dropping the window title leaves the layout's own header as the only title.
        setStyle(STYLE_NO_TITLE, getTheme());
        // With no arguments every id stays 0, which means view mode.
        if (getArguments() != null) {
            mAppId = getArguments().getLong(ARG_APPID);
            mTableId = getArguments().getLong(ARG_TABLEID);
            mRecordId = getArguments().getLong(ARG_RECORDID);
            mFormId = getArguments().getLong(ARG_FORMID);
            mViewId = getArguments().getLong(ARG_VIEWID);
            mStart = getArguments().getInt(ARG_START);
            mMax = getArguments().getInt(ARG_MAX);
            mResourceName = getArguments().getString(ARG_RESOURCENAME);
        }

        validator = new Validator(this);
        validator.setValidationListener(this);
        screenName = getString(R.string.mx_dialog_share);
        this.screenTimer = new ScreenTimer();
        // Injection runs here, before onCreateView uses trackViaService.
        BaseUIInjector.getInstance().getAppComponent().inject(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Marks the screen busy for the idling-resource manager. Each preview callback decrements
        // with the same key, so every creation is balanced once the preview request completes
        // either way.
        BaseDataInjector.getInstance().getAppComponent().getIdlingResourceManager().incrementIdlingResource("ShareDialogFragment.onCreateView");
        mDialogRootView = inflater.inflate(R.layout.fragment_share_dialog, container, false);
        View headerLayout = mDialogRootView.findViewById(R.id.header_layout);
        headerLayout.setBackgroundColor(AccountThemeConfig.getInstance().getPrimaryColor(getActivity()));

        //Dialog Title
        TextView dialogTitleTextView = mDialogRootView.findViewById(R.id.dialog_title);
        // The title is the localized "share" text, a space, then the resource name given to the
        // factory.
        String dialogTitle = getString(R.string.share) + " " + mResourceName;
        dialogTitleTextView.setText(dialogTitle);

        populateSubject();

        final XVRecipientEditTextView cpeTo = (XVRecipientEditTextView) mDialogRootView.findViewById(R.id.to_email);
        cpeTo.setTextSize(14);
        XVEmailTokenizer tokenizer = new XVEmailTokenizer();
        cpeTo.setTokenizer(tokenizer);
        // fixText trims surrounding whitespace. isValid rejects null and requires the whole text
        // to match the platform email pattern.
        AutoCompleteTextView.Validator emailValidator = new AutoCompleteTextView.Validator() {
            @Override
            public CharSequence fixText(CharSequence invalidText) {
                return invalidText.toString().trim();
            }

            @Override
            public boolean isValid(CharSequence text) {
                if (text == null) {
                    return false;
                }
                return Patterns.EMAIL_ADDRESS.matcher(text).matches();
            }
        };
        cpeTo.setValidator(emailValidator);


        XVBaseRecipientAdapter adapter = new XVBaseRecipientAdapter(getActivity());
        adapter.setDropdownChipLayouter(new XVDropdownChipLayouter(LayoutInflater.from(getActivity()), getActivity()) {
            @Override
            protected int getItemLayoutResId() {
                return R.layout.chips_recipient_dropdown_item;
            }
        });


        cpeTo.setAdapter(adapter);
        adapter.registerUpdateObserver(new XVBaseRecipientAdapter.EntriesUpdatedObserver() {
            @Override
            public void onChanged(List<RecipientEntry> entries) {
            }
        });

        final TextView messageCount = mDialogRootView.findViewById(R.id.character_count_text);
        // The static label, e.g. "/500 characters", sits beside the live count to read as count
        // out of limit.
        String characterCountText = "/" + MESSAGE_LIMIT + " " + getString(R.string.characters);
        messageCount.setText(characterCountText);

        final TextView messageLiveCount = mDialogRootView.findViewById(R.id.character_live_count);
        final EditText messageEditText = mDialogRootView.findViewById(R.id.share_message);
        // The length filter blocks input past the limit, so the live count never goes above 500.
        messageEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MESSAGE_LIMIT)});
        messageEditText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Shows the current length after every edit, including deletions.
                messageLiveCount.setText(String.valueOf(s.length()));
            }
        });

        final WebView webview = mDialogRootView.findViewById(R.id.share_preview);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        // JavaScript is on for the preview HTML. Overview mode and a wide viewport scale the page
        // to fit the dialog width.
        webview.getSettings().setJavaScriptEnabled(true);

        final ProgressBar progressBar = mDialogRootView.findViewById(R.id.preview_loading);
        // The spinner stays visible until the page finishes loading or the preview request fails.
        progressBar.setVisibility(View.VISIBLE);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });

        // Returning true consumes every touch, so the preview cannot be scrolled or clicked.
        webview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The preview uses the same record-or-view endpoint family that the later send will use,
        // chosen by isRecord.
        ShareRequest shareRequest = buildShareRequest(true);
        Map<String, Object> options = buildOptions();
        XVNetworkCallbackTreatAllErrorsTheSame<ResponseBody> callback = new XVNetworkCallbackTreatAllErrorsTheSame<ResponseBody>() {

            @Override
            public void onSuccess(ResponseBody body, HttpRequestInfo httpRequestInfo) {
                String html;
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // body as one token. An empty body has no token and gives "".
                Scanner s = new Scanner(body.byteStream()).useDelimiter("\\A");
                html = s.hasNext() ? s.next() : "";
                // The spinner is hidden by the WebViewClient's onPageFinished, not here.
                webview.loadData(html, "text/html", null);
                BaseDataInjector.getInstance().getAppComponent().getIdlingResourceManager().decrementIdlingResource("ShareDialogFragment.onCreateView");
            }

            @Override
            public void onGeneralFailure(HttpRequestInfo httpRequestInfo, Throwable t) {
                // On failure the spinner is hidden directly and a failure message is shown in
                // place of the preview.
                progressBar.setVisibility(View.GONE);
                TextView previewFailureTextView = mDialogRootView.findViewById(R.id.preview_failure_message);
                previewFailureTextView.setVisibility(View.VISIBLE);
                Timber.tag(TAG).e("error getting preview: " + t.getMessage());
                BaseDataInjector.getInstance().getAppComponent().getIdlingResourceManager().decrementIdlingResource("ShareDialogFragment.onCreateView");
            }
        };
        Call<ResponseBody> call;

        if (isRecord()) {
            call = trackViaService.previewSharedRecord(shareRequest, mAppId, mTableId, mRecordId, options);
        } else {
            call = trackViaService.previewSharedView(shareRequest, mAppId, mTableId, mViewId, options);
        }
        call.enqueue(callback);


        final ImageButton cancelButton = mDialogRootView.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Cancel reports through its own callback, separate from success and failure.
                dismiss();
                mCloseCallback.onShareClose();
            }
        });

        int menuColor = AccountThemeConfig.getInstance().getMenuColor();
        ThemeUtil.tintImageView(cancelButton, menuColor);

        final Button sendButton = mDialogRootView.findViewById(R.id.send_button);
        sendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The recipient field loses focus before the rules are checked.
                cpeTo.clearFocus();
                // Saripaar reports the result through onValidationFailed or onValidationSucceeded.
                validator.validate();
            }
        });

        // The rules are registered after the views are inflated. Both recipient and subject are
        // required, each with the true flag passed to the required rule.
        validator.put(cpeTo, Rules.required(getString(R.string.no_recipient_error_message), true));
        validator.put(mDialogRootView.findViewById(R.id.subject), Rules.required(getString(R.string.no_subject_error_message), true));
        return mDialogRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to full screen. This is done in onStart because the dialog
        // window exists by then.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void populateSubject() {
    }
    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        // Shows the failed rule's message in an error dialog with this fragment as its listener,
        // so a contact-support choice comes back to onContactSupportAction.
        String message = failedRule.getFailureMessage();

        NotificationUtils.showErrorDialog(getActivity(), this, null, message);
        Timber.tag(TAG).e(message);
    }

    @Override
    public void onValidationSucceeded() {
        // This is the only caller of submitForm.
        submitForm();
    }

    @Override
    public void onContactSupportAction() {
        // Emails the support logs. requireContext throws if the fragment is no longer attached.
        SupportLogUtils.sendSupportLogsViaEmail(requireContext());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * View-share variant. No record or form id is stored, so isRecord is false and buildOptions
     * returns an empty map.
     */
    public static ShareDialogFragment newInstance(long appId, long tableId, long viewId, int start, int max, String resouceName) {
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_APPID, appId);
        args.putLong(ARG_TABLEID, tableId);
        args.putLong(ARG_VIEWID, viewId);
        args.putInt(ARG_START, start);
        args.putInt(ARG_MAX, max);
        args.putString(ARG_RESOURCENAME, resouceName);
        fragment.setArguments(args);
        return fragment;
    }
}
