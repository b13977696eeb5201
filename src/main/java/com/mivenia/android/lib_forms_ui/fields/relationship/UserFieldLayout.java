/*
 * A form field that stores one user record reference as a RelationshipInfo (primary key plus
 * display text), chosen through a lookup dialog. initialize sets up a text input that cannot be
 * typed into, then fills the answer from the stored record data or, if that has no value, from the
 * form element's default. Every change goes through setAnswer, which updates the text, the clear
 * button and the default icon, then tells listeners the primary key and an identifier prop. The
 * dialog reference is kept until lookupDialogDismissed clears it, so a barcode scan either opens a
 * new dialog or feeds the one already open.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.XVNetworkCallbackTreatAllErrorsTheSame;
import com.mivenia.android.lib_base_data.network.request.FilterGroupRequest;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.form.child.RelationshipInfo;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.util.NumberUtils;
import com.mivenia.android.lib_base_data.util.SystemUtils;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.service.scripting.VariableState;
import com.mivenia.android.lib_base_ui.widgets.XVEditText;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.BaseFieldLayout;
import com.mivenia.android.lib_forms_ui.fields.FieldScriptListener;
import com.mivenia.android.lib_forms_ui.fields.relationship.lookupdialog.LookupDialogBase;
import com.mivenia.android.lib_forms_ui.fields.relationship.lookupdialog.UserDialog;
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses change the lookup and the default resolution by overriding createDialog and
 * handleDefaultValues.
 */
public class UserFieldLayout extends BaseFieldLayout<RelationshipInfo> implements RelationshipLookUpDialogHandler<RelationshipInfo> {
    /**
     * Null until initialize runs; after any setAnswer call it is never null, because a null
     * argument is replaced by an empty RelationshipInfo.
     */
    protected RelationshipInfo answer;
    protected boolean dontShowPopUp = false;
    /**
     * Non-null from launchDialog or setAnswerFromBarcode until lookupDialogDismissed;
     * setAnswerFromBarcode uses it to decide whether to open a dialog or update the open one.
     */
    protected LookupDialogBase dialogFragment;
    protected String title;
    private XVEditText searchView;
    protected FilterGroupRequest filter;
    protected TrackViaService trackViaService;

    public UserFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserFieldLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public RelationshipInfo getAnswer() {
        return answer;
    }

    @Override
    public Object getAnswerForApi() {
        // The API receives only the key, never the display text.
        return answer == null ? null : answer.getPrimaryKey();
    }

    protected Object getAnswerForScript() {
        return answer == null ? null : answer.getPrimaryKey();
    }

    protected Map<String, Object> getProps() {
        Map<String, Object> props = new HashMap<>();
        // The display text is exposed only when a key exists, so a label left without a key reads
        // as null.
        props.put("identifier", answer == null || answer.getPrimaryKey() == null ? null : answer.getRecordId());
        return props;
    }

    @Override
    public void initialize(FormElement formElement, @Nullable RecordData data, boolean readOnlyOverride, XviaFieldValidator validator, FormDataSource formDataSource, FieldScriptListener scriptListener, @Nullable RelationshipInfo initValue, boolean forOfflineMode, @Nullable FormFieldCallback formFieldCallback) {
        super.initialize(formElement, data, readOnlyOverride, validator, formDataSource, scriptListener, initValue, forOfflineMode, formFieldCallback);
        // Must be fetched before handleDefaultValues below, which uses it for its request.
        trackViaService = BaseDataInjector.getInstance().getAppComponent().getTrackViaService();

        searchView = findViewById(R.id.form_field_input);
        //not detect phone numbers
        searchView.setAutoLinkMask(0);

        title = getDialogTitle(formElement);
        searchView.setEnabled(!readOnlyOverride);

        getResources().getString(R.string.generic_input_field_CD);
        updateValidatorRules();
        //allows accessibility service to get this value
        searchView.setTag(BaseFieldLayout.FORM_ELEMENT_LABEL_TAG, formElement.getLabelName());

        //allows accessibility service to get this value
        searchView.setTag(BaseFieldLayout.FORM_ELEMENT_NAME_TAG, formElement.getName());

        // Starts empty when there is no stored data; the cast below throws ClassCastException if
        // data.value is not a Long.
        RelationshipInfo currentValue = new RelationshipInfo();
        if (data != null) {
            currentValue = new RelationshipInfo((Long) data.value, data.identifier);
        }
        // Recorded before any default is applied, so a default never becomes the original value.
        originalValue = currentValue;
        setAnswer(currentValue);
        // A stored row with a null value still gets the default, which replaces the identifier set
        // just above.
        if (data == null || data.value == null) {
            handleDefaultValues(formElement);
        }
        boolean canHumanEdit = canHumanEdit();
        // With no key listener the text can only change through setAnswer, so picking a value
        // always goes through the dialog.
        searchView.setKeyListener(null);
        if (canHumanEdit) {
            searchView.setOnTouchListener(onTouchListener);
            setOnClickListener(onClickListener);
        }
    }

    @Override
    protected void handleDefaultValues(FormElement formElement) {
        RelationshipInfo defaultValue = convertDefaultValue();
        if (defaultValue == null) {
            return;
        }
        // Captured as a final local so the async callbacks reuse the same id after the answer may
        // have changed.
        final Long defaultValueId = defaultValue.getPrimaryKey();
        setAnswer(defaultValue);
        wasDefaultValueApplied = true;
        //show the default value icon
        setDefaultValueIconVisibility(true);
        // The default is shown at once with its own text; this request then resolves its display
        // text. Because setAnswer always hides the default icon, each callback turns it back on.
        trackViaService.getUser(defaultValueId).enqueue(new XVNetworkCallbackTreatAllErrorsTheSame<Record>() {
            @Override
            public void onSuccess(Record response, HttpRequestInfo requestInfo) {
                RelationshipInfo answ = new RelationshipInfo(defaultValueId, response.getIdentifierData().value.toString());
                setAnswer(answ);
                setDefaultValueIconVisibility(true);
            }

            @Override
            public void onGeneralFailure(HttpRequestInfo requestInfo, Throwable throwable) {
                //keep the picked id, without its identifier text
                RelationshipInfo answ = new RelationshipInfo(defaultValueId, "");
                setAnswer(answ);
                setDefaultValueIconVisibility(true);
            }
        });
    }

    @Override
    protected RelationshipInfo convertDefaultValue() {
        Object defValue = formElement.getDefaultValue();
        if (defValue == null) {
            return null;
        }
        // A default of any other type throws ClassCastException here.
        return (RelationshipInfo) defValue;
    }

    OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_UP opens the dialog and consumes the event; returning false for other
            // events leaves presses and focus to the view's normal handling.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                launchDialog();
                return true;
            }
            return false;
        }
    };

    protected OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            launchDialog();
        }
    };

    protected LookupDialogBase createDialog() {
        return new UserDialog();
    }

    protected void launchDialog() {
        dialogFragment = createDialog();
        BaseActivity parentActivity = ((BaseActivity) getContext());
        // Showing a fragment on a finishing or destroyed activity would fail, so it is skipped;
        // isDestroyed is only checked where the platform provides it. The context must be a
        // BaseActivity or the cast throws. dialogFragment is assigned even when nothing is shown.
        if (!parentActivity.isFinishing() && !parentActivity.getSupportFragmentManager().isDestroyed() && (!SystemUtils.hasJellyBeanMr1() || !parentActivity.isDestroyed())) {
            dialogFragment.showDialog(parentActivity.getSupportFragmentManager(), LookupDialogBase.TAG, "", UserFieldLayout.this, title);
        }
    }

    @Override
    public void setAnswer(RelationshipInfo answer) {
        // Hidden on every change; the default-value paths switch it back on after calling this.
        setDefaultValueIconVisibility(false);
        boolean showClearButton = true;
        XVEditText textView = findViewById(R.id.form_field_input);
        if (answer != null) {
            this.answer = answer;
            textView.setText(answer.getRecordId());
        } else {
            this.answer = new RelationshipInfo();
            dontShowPopUp = true;
            textView.setText("");
        }
        // Uses the argument, not the field: true when the field is not human-editable, or when the
        // argument is null or has no key; for example, an editable field given key 5 passes false.
        if (!canHumanEdit() || answer == null || answer.getPrimaryKey() == null) {
            showClearButton = true;
        } else {
            showClearButton = false;
        }
        initializeClearButton(showClearButton, getResources());
        // After a clear, the key sent is the empty RelationshipInfo's key.
        notifyListenersOnValueChange(getAnswerForScript(), getProps());
    }

    @Override
    public void setFilter(FilterGroupRequest filter, boolean stayVisible) {
        // The answer is cleared only when the filter is not meant to stay, is non-null and differs
        // from the current one; setting an equal filter again, or a null one, keeps the answer.
        if (!stayVisible && filter != null && !filter.equals(this.filter)) {
            setAnswer(null);
        }
        this.filter = filter;
    }

    @Override
    public FilterGroupRequest getFilter() {
        return filter;
    }

    @Override
    public void setAnswerFromBarcode(String barcode) {
        // With no dialog open, a new one opens with the barcode passed in; otherwise the barcode
        // goes to the open dialog.
        if (dialogFragment == null) {
            dialogFragment = createDialog();
            BaseActivity parentActivity = ((BaseActivity) getContext());
            dialogFragment.showDialog(parentActivity.getSupportFragmentManager(), LookupDialogBase.TAG, barcode, 1, this, title);
        } else {
            dialogFragment.updateDialogOnBarcodeScanFromDialog(barcode);
        }
    }

    @Override
    public void updateValidatorRules() {
        XVEditText searchView = findViewById(R.id.form_field_input);
        // Existing rules are removed first so repeated calls do not pile up duplicate required
        // rules.
        validator.removeRulesFor(searchView);
        setupValidatorForRequired(validator, searchView);
    }

    @Override
    public void makeReadOnlyHelper() {
        searchView.setEnabled(false);
        // The hint is cleared in both read-only and editable mode.
        searchView.setHint(null);
        searchView.setOnTouchListener(null);
        setOnClickListener(null);
    }

    @Override
    protected void makeReadWriteableHelper() {
        searchView.setEnabled(true);
        searchView.setHint(null);
        searchView.setOnTouchListener(onTouchListener);
        setOnClickListener(onClickListener);
    }

    @Override
    public void lookupDialogDismissed() {
        dialogFragment = null;
    }

    @Override
    public void setAnswerFromFlowVariable(VariableState variable) {
        // If the value cannot be turned into a Long, the current answer stays; otherwise the
        // variable's identifier becomes the display text.
        Long answerId = NumberUtils.convertObjectToLong(variable.getValue());
        if (answerId == null) {
            return;
        }
        RelationshipInfo answer = new RelationshipInfo(answerId, variable.getIdentifier());
        setAnswer(answer);
    }
}
