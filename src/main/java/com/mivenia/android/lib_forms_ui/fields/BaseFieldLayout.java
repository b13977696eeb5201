/*
 * Provides the shared behaviour of a form field view whose answer has type T. Subclasses supply
 * reading and writing the answer, default values, read-only switching and validator rules. This
 * base wires up the label, accessibility text, the clear and barcode buttons, and dirty tracking.
 * initialize has to run first, because nearly every other method reads formElement or validator.
 * Events go out through two weakly held listener lists: FieldLayoutListener gets clear, error and
 * saved-file events, and FieldScriptListener gets value changes posted to the UI thread. Dirty
 * checks compare the current answer with originalValue, which updateOriginalValue captures and
 * resetField writes back through setAnswer.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.mobsandgeeks.saripaar.Rules;
import com.mivenia.android.lib_base_data.network.exception.scripting.BadParameterScriptingException;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.barcode.mlkit.LiveBarcodeScanningDialogFragment;
import com.mivenia.android.lib_base_ui.ext.ViewExtKt;
import com.mivenia.android.lib_base_ui.permissions.XviaPermissionRequestCallback;
import com.mivenia.android.lib_base_ui.permissions.XviaPermissions;
import com.mivenia.android.lib_base_ui.service.scripting.VariableState;
import com.mivenia.android.lib_base_ui.util.XVAnimationHelper;
import com.mivenia.android.lib_base_ui.widgets.FlowLayout;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback;
import com.mivenia.android.lib_forms_ui.utils.FormConstantsKt;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.FormUtilsKt;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Implements OnClickListener so that initializeBarcodeButton can attach this view to the barcode
 * button or its icon, and clicks land in onClick.
 */
public abstract class BaseFieldLayout<T> extends LinearLayout
        implements View.OnClickListener, HasDefaultValueIcon, LifecycleObserver {
    /**
     * Tag key under which a field stores its element name with setTag, so the name can be read
     * back from the view.
     */
    public static final int FORM_ELEMENT_NAME_TAG = -987436989;

    /**
     * Tag key under which a field stores its element label with setTag.
     */
    public static final int FORM_ELEMENT_LABEL_TAG = -724583710;


    private static final String TAG = "BaseFieldLayout";
    /**
     * Static, so one setting applies to every field. show and hide read it to choose an animated
     * expand or collapse over a plain visibility change.
     */
    protected static boolean shouldAnimateShowHide;
    protected FormElement formElement;
    protected XviaFieldValidator validator;
    /**
     * originalValue is the baseline for both dirty checks and the value resetField restores.
     * prefillValue is only stored here, by initialize.
     */
    protected T originalValue, prefillValue;
    /**
     * Set by a subclass once handleDefaultValues applies a default. isDirtyDontCountDefaultValues
     * then compares against that default instead of originalValue.
     */
    protected boolean wasDefaultValueApplied = false;
    protected boolean isReadOnly = false;
    /**
     * Copied from RecordData.isDirty in initialize. While true, isDirtyCountDefaultValues reports
     * dirty whatever the answer is.
     */
    protected boolean isOriginalValueDirty = false;
    protected HashMap<Long, Object> savedFileFields;

    protected boolean isFlow;

    /**
     * While true, the two-argument notifyListenersOnValueChange returns before posting, so script
     * listeners receive no value-change events.
     */
    protected boolean muteOnChangeEvents = false;

    /**
     * When switched on through setIsFilterSource, the field is made writable even if it was
     * read-only.
     */
    protected boolean isFilterSource;

    @Nullable
    protected FormFieldCallback formFieldCallback;

    @Nullable
    protected LinearLayout readOnlyLockButtonWrapper;

    /**
     * Held weakly so that a collected listener drops out without unregistering. The broadcast
     * loops skip cleared references but never remove them from the list.
     */
    protected List<WeakReference<FieldLayoutListener>> listeners = new LinkedList<>();

    /**
     * Deduplicated by registerScriptFieldListeners, and read only on the UI thread inside
     * notifyListenersOnValueChange.
     */
    protected List<WeakReference<FieldScriptListener>> scriptListeners = new LinkedList<>();

    public BaseFieldLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFieldLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Each broadcast walks the listeners in registration order, skips references whose listener
     * has been collected, and passes this field as the source.
     */
    public void broadcastClearButtonPushed() {
        for (WeakReference<FieldLayoutListener> listener : listeners) {
            FieldLayoutListener listeningClazz = listener.get();

            if (listeningClazz == null) {
                continue;
            }
            listeningClazz.onClearButtonPressed(this);
        }
    }

    public void broadcastErrorMessage(String message) {
        for (WeakReference<FieldLayoutListener> listener : listeners) {
            FieldLayoutListener listeningClazz = listener.get();

            if (listeningClazz == null) {
                continue;
            }
            listeningClazz.errorMessage(this, message);
        }
    }

    /**
     * Notify listeners that a file was saved for this field
     */
    public void broadcastFileFieldSaved(File savedFile) {
        for (WeakReference<FieldLayoutListener> listener : listeners) {
            FieldLayoutListener listeningClazz = listener.get();

            if (listeningClazz == null) {
                continue;
            }
            listeningClazz.onSavedFileField(this, savedFile);
        }
    }

    /**
     * Editable only when the stored read-only flag is false and the element is not marked
     * machine-writable only. Both checks must pass.
     */
    public boolean canHumanEdit() {
        return !getIsReadOnly() && !getIsMachineWritableOnly();
    }

    /**
     * The cast to T is unchecked at runtime, so no type check on the default value happens at this
     * point.
     */
    protected T convertDefaultValue() {
        return formElement.getDefaultValue() == null ? null : (T) formElement.getDefaultValue();
    }

    public abstract T getAnswer();

    public Object getAnswerForApi() {
        return getAnswer();
    }

    /**
     * Falls back to the element name when the label is null or empty. For example, label "" with
     * name "qty" gives "qty".
     */
    public String getFieldLabel() {
        String displayTitle = formElement.getLabelName();
        return TextUtils.isEmpty(displayTitle) ? formElement.getName() : displayTitle;
    }

    /**
     * Substitutes the display label for the {field_name} placeholder in the required-error string
     * resource.
     */
    public String getRequiredErrorMsg() {
        return getContext().getString(R.string.required_error_message)
                .replace("{field_name}", getFieldLabel());
    }

    protected String getDialogTitle(FormElement formElement) {
        return formElement.getDialogTitle();
    }

    public FormElement getFormElement() {
        return formElement;
    }

    public boolean getIsFilterSource() {
        return isFilterSource;
    }

    public boolean getIsMachineWritableOnly() {
        return formElement.getIsMachineWritableOnly();
    }

    public boolean getIsReadOnly() {
        return isReadOnly;
    }

    protected void handleBarcodeGen(final FormElement formElement) {
    }

    protected abstract void handleDefaultValues(FormElement formElement);

    /**
     * Only acts when the view is VISIBLE. On the non-animated path, the listener's onAnimationEnd
     * is called directly with a null animation, so callers get one completion callback either way.
     */
    public void hide(@Nullable Animation.AnimationListener listener) {
        if (isVisible()) {
            if (getShouldAnimateShowHide()) {
                XVAnimationHelper.collapse(this, listener);
            } else {
                setVisibility(GONE);

                if (listener != null) {
                    listener.onAnimationEnd(null);
                }
            }
        }
    }

    /**
     * Sets the content description of the input layout container, if the child layout has one
     */
    protected void initContentDescriptionForContainer(String labelCD) {
        // Layouts without this container view get no description, although the summary string is
        // still formatted.
        View inputLayout = findViewById(R.id.form_field_input_layout);
        String accessibilitySummary = String.format(getResources().getString(R.string.generic_input_field_CD_parent_container), labelCD);

        if (inputLayout != null) {
            inputLayout.setContentDescription(accessibilitySummary);
        }
    }

    /**
     * Stores the configuration first, because every later step reads formElement or isReadOnly. It
     * then sets the view id, the accessibility text, the label, the clear and barcode buttons and
     * the placeholder hint, in that order.
     */
    public void initialize(FormElement formElement,
                           RecordData recordData,
                           boolean isReadOnly,
                           XviaFieldValidator validator,
                           FormDataSource formDataSource,
                           FieldScriptListener fieldScriptListener,
                           T prefillValue,
                           boolean isFlow,
                           @Nullable FormFieldCallback formFieldCallback) {

        this.formElement = formElement;
        this.validator = validator;
        this.prefillValue = prefillValue;
        this.isFlow = isFlow;
        this.formFieldCallback = formFieldCallback;
        this.isReadOnly = isReadOnly;

        // A null listener registers nothing, and scriptListeners is left as it was.
        if (fieldScriptListener != null) {
            registerScriptFieldListeners(fieldScriptListener);
        }

        // Without a record, isOriginalValueDirty keeps its current value, which is false on a new
        // view.
        if (recordData != null) {
            isOriginalValueDirty = recordData.isDirty();
        }
        Long elementId = formElement.getId();

        if (elementId != null) {
            // The Long id is narrowed with intValue, so only its low 32 bits become the view id. A
            // null id leaves the view id unchanged.
            setId(elementId.intValue());
        }

        // if child has a view with the input field id, set content description for it as well
        View childFieldElement = findViewById(R.id.form_field_input);
        // Kept for makeReadOnly, which shows this wrapper. It is null when the layout lacks the
        // view.
        readOnlyLockButtonWrapper = findViewById(R.id.readOnlyLockButton);

        // get the base content description formatted for this element
        Resources res = getResources();
        String labelCD = FormUtilsKt.getAccessibilityId(formElement);
        String contentDescription = String.format(res.getString(R.string.generic_input_field_CD), labelCD);
        // dont apply it for flow or linear layouts
        if (childFieldElement != null &&
                !(childFieldElement instanceof FlowLayout || childFieldElement instanceof LinearLayout)) {

            childFieldElement.setContentDescription(contentDescription);
        }

        initContentDescriptionForContainer(labelCD);

        // Set the form field label
        setFieldLabel();

        // Configure the clear button
        initializeClearButton(isReadOnly, res);

        // Configure the barcode button
        initializeBarcodeButton(isReadOnly, res);

        initializeCustomHint();
    }

    /**
     * Passes the icon view as well, so the click listener goes on the icon when the layout has one
     * and on the button otherwise.
     */
    protected void initializeBarcodeButton(boolean isReadOnly, Resources res) {
        initializeBarcodeButton(isReadOnly, res, findViewById(R.id.barcode_button), (ImageView) findViewById(R.id.barcode_button_icon));
    }

    /**
     * Public variant for a caller-supplied button with no icon, so the click listener is attached
     * to the button itself.
     */
    public void initializeBarcodeButton(boolean isReadOnly, Resources res, View barcodeButton) {
        initializeBarcodeButton(isReadOnly, res, barcodeButton, null);
    }

    protected void initializeClearButton(boolean isReadOnly, Resources res) {
        // Configure the clear button
        View clearButton = findViewById(R.id.clearButton);

        if (clearButton != null) {
            // The argument and canHumanEdit are both checked, and canHumanEdit reads the stored
            // flag. So a field made read-only permanently keeps the button hidden even when
            // makeReadWriteable passes false.
            if (!isReadOnly && canHumanEdit()) {
                clearButton.setContentDescription(String.format(res.getString(R.string.clear_field_CD),
                        formElement.getName()));
                clearButton.setVisibility(VISIBLE);
                // Each call sets a new listener, replacing any earlier one, so repeated read-write
                // switches do not stack click handlers.
                clearButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClearButtonClick();
                    }
                });
            } else {
                clearButton.setVisibility(GONE);
            }
        }
    }

    protected void initializeCustomHint() {
        String placeholder = formElement.getPlaceholder();
        TextView customHint = findViewById(R.id.customHint);
        // Without a placeholder the hint keeps the visibility the layout gave it; nothing here
        // hides it.
        if (customHint != null && placeholder != null && !placeholder.isEmpty()) {
            customHint.setText(placeholder);
            customHint.setVisibility(VISIBLE);
        }
    }

    /**
     * Visibility depends only on the argument and the element's scan options, not on the stored
     * read-only flag. The click listener and the theme tint are applied whether or not the button
     * ends up visible.
     */
    protected void initializeBarcodeButton(boolean isReadOnly, Resources res, View barcodeButton, ImageView barcodeButtonIcon) {
        if (barcodeButton == null) {
            return;
        }
        if (!isReadOnly && isMobileFieldOptionsSupportBarCodeScanning()) {
            barcodeButton.setContentDescription(String.format(res.getString(R.string.bar_code_scan_button_cd),
                    formElement.getName()));
            barcodeButton.setVisibility(VISIBLE);
        } else {
            barcodeButton.setVisibility(GONE);
        }

        if (barcodeButtonIcon == null) {
            barcodeButton.setOnClickListener(this);
        } else {
            barcodeButtonIcon.setOnClickListener(this);
            barcodeButtonIcon.setColorFilter(AccountThemeConfig.getInstance().getButtonBgColor());
        }
    }

    /**
     * Reports dirty if the record was already dirty or the answer differs from originalValue,
     * compared with nullSafeEquals. If reading the answer throws NumberFormatException or
     * DateOrTimeMissingException, the field counts as changed.
     */
    public boolean isDirtyCountDefaultValues() {
        try {
            return !(!isOriginalValueDirty && nullSafeEquals(this.originalValue, getAnswer()));
        } catch (NumberFormatException e) {
            return true;
        } catch (DateOrTimeMissingException e) {
            return true;
        }
    }

    /*
     * An applied default value alone does not make the field dirty
     */
    public boolean isDirtyDontCountDefaultValues() {
        // With a default applied, originalValue and the record's dirty flag are ignored. A null
        // answer is clean, and any other answer is dirty only if it differs from the default. For
        // example, default "A" with answer "A" gives false, and answer "B" gives true.
        if (wasDefaultValueApplied) {
            if (getAnswer() == null) {
                return false;
            } else {
                return !getAnswer().equals(convertDefaultValue());
            }
        } else {
            return isDirtyCountDefaultValues();
        }
    }

    /**
     * Subclasses whose empty answer is not null override this, as CheckBoxFieldLayout does for
     * lists.
     */
    public boolean isEmpty() {
        return getAnswer() == null;
    }

    protected boolean isMobileFieldOptionsSupportBarCodeScanning() {
        return formElement.showBarcodeScanButton()
                || formElement.isDefaultField();
    }

    /**
     * Reads the flag that makeRequired sets, so the label asterisk and the required rule follow
     * script changes.
     */
    public boolean isRequired() {
        return getFormElement().isScriptRequried();
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    protected abstract void makeReadOnlyHelper();

    protected abstract void makeReadWriteableHelper();

    protected void setupValidatorForRequired(XviaFieldValidator validator, View inputComponent) {
        // Adds nothing when the field is not required.
        if (isRequired()) {
            validator.put(inputComponent, Rules.required(getRequiredErrorMsg(), true),
                    this);
        }
    }

    public void muteOnChangeEvents() {
        setMuteOnChangeEvents(true);
    }

    /**
     * Tells the hosting BaseActivity about the interaction before the mute check, so this happens
     * even while change events are muted. It then delegates with no user data.
     */
    public void notifyListenersOnValueChange(Object newValue) {
        notifyUserInteraction();
        notifyListenersOnValueChange(newValue, null);
    }

    /**
     * notifyListenersOnValueChange - notifies the script listeners of the value change for this field layout
     * on the UI thread, unless change events are muted.
     *
     * @param value - the value selected (null if de selected)
     */
    public void notifyListenersOnValueChange(final Object value, final Map<String, Object> userData) {
        // Muting stops only script listeners; FieldLayoutListener broadcasts are unaffected.
        if (muteOnChangeEvents) {
            return;
        }
        Context context = getContext();
        // The cast requires the field to be hosted directly in an Activity context.
        Activity activity = (Activity) context;
        // Listeners always run on the UI thread. When this is already called on the UI thread,
        // runOnUiThread runs the block at once rather than queuing it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (WeakReference<FieldScriptListener> listener : scriptListeners) {
                    FieldScriptListener listeningClazz = listener.get();

                    if (listeningClazz == null) {
                        continue;
                    }
                    listeningClazz.onFieldValueChange(BaseFieldLayout.this, value, userData);
                }
            }
        });
    }

    /*
     * notifyUserInteraction - this function is called to notify BaseActivity that the
     * user has done something
     */

    public void notifyUserInteraction() {
        Context context = getContext();

        // Contexts that are not a BaseActivity are ignored.
        if (context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).onUserInteraction();
        }
    }

    /**
     * The answer is cleared before the broadcast, so listeners already see an empty field.
     */
    protected void onClearButtonClick() {
        setAnswer(null);
        broadcastClearButtonPushed();
    }

    @Override
    public void onClick(View view) {
        // Accepts both ids because initializeBarcodeButton attaches this listener to either the
        // button or its icon.
        if (view.getId() == R.id.barcode_button || view.getId() == R.id.barcode_button_icon) {
            launchBarcodeScanner();
        }
    }

    /**
     * Auto-save takes priority when both flags are set. With no callback, nothing happens.
     */
    public void onSetAnswerFromBarcodeSuccess() {
        if (formFieldCallback != null) {
            if (formElement.isAutoSaveOnScan()) {
                formFieldCallback.onSaveButtonClicked();
            } else if (formElement.isAutoSaveAndNewOnScan()) {
                formFieldCallback.onSaveAndNewButtonClicked();
            }
        }
    }

    /**
     * updateOriginalValue - stores the current answer as the original value used for dirty checks.
     */
    public void updateOriginalValue() {
        // Captures the baseline that both dirty checks and resetField use.
        originalValue = getAnswer();
    }

    /**
     * resetField - puts the answer back to the original value, as the form's reset does for every
     * field.
     */
    public void resetField() {
        setAnswer(originalValue);
    }

    /**
     * Skips registration when an equal listener is already present, so initializing twice with the
     * same listener does not double its events.
     */
    protected void registerScriptFieldListeners(FieldScriptListener formScriptingServiceImpl) {
        for (WeakReference<FieldScriptListener> reference : scriptListeners) {
            if (nullSafeEquals(reference.get(), formScriptingServiceImpl)) {
                return;
            }
        }
        scriptListeners.add(new WeakReference<FieldScriptListener>(formScriptingServiceImpl));
    }

    /**
     * No deduplication here: a listener registered twice gets each broadcast twice, until
     * unregisterFieldLayoutListener removes both entries.
     */
    public void registerFieldLayoutListener(FieldLayoutListener listener) {
        listeners.add(new WeakReference<FieldLayoutListener>(listener));
    }

    /**
     * Sets the scanned barcode as the answer.
     *
     * @param barcodeNumber
     */
    public void setAnswerFromBarcode(final String barcodeNumber) {
        // The cast to T is unchecked, so the scanned String reaches setAnswer as it is. The
        // auto-save check runs only after the answer has been set.
        setAnswer((T) barcodeNumber);
        onSetAnswerFromBarcodeSuccess();
    }

    public void setAnswerFromFlowVariable(VariableState variable) {
        Object value;
        try {
            // A ClassCastException while reading the variable is logged, and the answer is left
            // unchanged.
            value = variable.getValue();
        } catch (ClassCastException ex) {
            Timber.e(ex, "Failed cast exception while setting answer from flow variable");
            return;
        }
        setAnswer((T) value);
    }

    @Override
    public void setDefaultValueIconVisibility(boolean visible) {
        View defaultValueIcon = findViewById(R.id.default_value_icon);

        // Layouts without the icon ignore the call.
        if (defaultValueIcon == null) {
            return;
        }

        if (visible) {
            defaultValueIcon.setVisibility(VISIBLE);
            defaultValueIcon.setContentDescription(String.format(getResources().getString(R.string.default_value_CD), formElement.getName()));
        } else {
            defaultValueIcon.setVisibility(GONE);
        }
    }

    public void setFieldLabel() {
        // set/update the field label
        String labelText = getFieldLabel();
        XVTextView formFieldCaption = findViewById(R.id.form_field_title);
        // Appends " *" for required fields; for example, label "Qty" becomes "Qty *". The caption
        // view must exist, since it is used without a null check.
        String formattedLabel = String.format("%s%s", labelText, (isRequired() ? " *" : ""));

        formFieldCaption.setText(formattedLabel);
        formFieldCaption.setContentDescription(formattedLabel);
    }

    /**
     * see - notifyListenersOnValueChange
     * Turning filter source off clears the answer; a read only field becomes read only again
     *
     * @param isFilterSource
     */
    public void setIsFilterSource(boolean isFilterSource) {
        // The answer is cleared only on a change from true to false; false to false leaves it
        // alone. A true value always calls makeReadWriteable, even if the field is already
        // writable.
        if (this.isFilterSource && !isFilterSource) {
            setAnswer(null);
        }
        this.isFilterSource = isFilterSource;
        if (isFilterSource) {
            makeReadWriteable();
        } else if (!isFilterSource && getIsReadOnly()) {
            makeReadOnly();
        }
    }

    public void setMuteOnChangeEvents(boolean muteOnChangeEvents) {
        this.muteOnChangeEvents = muteOnChangeEvents;
    }

    public void setSavedFileFields(HashMap<Long, Object> savedFileFields) {
        this.savedFileFields = savedFileFields;
    }

    public abstract void setAnswer(T answer);

    protected void launchBarcodeScanner() {
        launchBarcodeScanner(true);
    }

    /**
     * The context must be a BaseActivity. On a granted permission a live scanner dialog opens, and
     * its result goes through setAnswerFromBarcode. On a denial, only a snackbar is shown.
     */
    protected void launchBarcodeScanner(boolean requestFocusAtScanButton) {

        if (requestFocusAtScanButton) {
            View scannerInput = findViewById(R.id.form_field_input);
            if (scannerInput != null) {
                scannerInput.requestFocusFromTouch();
            }

        }

        BaseActivity newFormAndOldFormParentActivity = (BaseActivity) getContext();
        XviaPermissions.checkPermission(newFormAndOldFormParentActivity, "android.permission.CAMERA", FormConstantsKt.REQUEST_CODE_PERMISSION_CAMERA, new XviaPermissionRequestCallback() {
            @Override
            public void onPermissionGranted(String permission) {
                // begin scanning with the mlkit live barcode scanner
                LiveBarcodeScanningDialogFragment liveBarcodeScanningDialogFragment = LiveBarcodeScanningDialogFragment.Companion.newInstance(null, new LiveBarcodeScanningDialogFragment.BarcodeScannedListener() {
                    @Override
                    public void onBarcodeSuccess(@NotNull String result) {
                        if (result != null) {
                            setAnswerFromBarcode(result);
                        }
                    }

                    @Override
                    public void onBarcodeFailed() {
                    }
                });
                liveBarcodeScanningDialogFragment.show(newFormAndOldFormParentActivity.getSupportFragmentManager(), "LiveBarcodeScanningDialogFragment");
            }

            @Override
            public void onPermissionDenied(String permission) {
                newFormAndOldFormParentActivity.showSnackNonSevereError(newFormAndOldFormParentActivity.getString(R.string.camera_permission_required_scan_barcode));
            }
        });

    }

    public abstract void updateValidatorRules();

    /**
     * The flag must be set before the validator rules and the label are refreshed, because both
     * read isRequired.
     */
    public void makeRequired(boolean isWebApiPayloadRequired) {
        // Set the required flag
        formElement.setScriptRequired(isWebApiPayloadRequired);
        // Reinitialize the validator
        updateValidatorRules();
        // Reload the field label text
        setFieldLabel();
    }

    /**
     * Passes true explicitly, so both buttons are hidden whatever the stored read-only flag says.
     */
    public void makeReadOnly() {
        ViewExtKt.show(readOnlyLockButtonWrapper, true);
        // Configure the barcode button - it should be disabled/hidden
        initializeBarcodeButton(true, getResources());
        // Configure the clear button - it should be disabled/hidden
        initializeClearButton(true, getResources());

        // Call subclass implementation of making fields read only. This method typically updates the
        // inputs to read only mode
        makeReadOnlyHelper();
    }

    /**
     * Unlike makeReadOnly, this sets the stored flag as well. That keeps the clear button hidden
     * in later makeReadWriteable calls and makes setIsFilterSource(false) lock the field again.
     */
    public void makeReadOnlyPermanently() {
        isReadOnly = true;
        makeReadOnly();
    }

    public void makeReadWriteable() {
        // Configure the barcode button - it should be enabled/visible
        initializeBarcodeButton(false, getResources());
        // Configure the clear button - it should be enabled/visible
        initializeClearButton(false, getResources());

        // Call subclass implementation of making fields writeable. This method typically updates the
        // inputs to readwrite mode
        makeReadWriteableHelper();
    }

    /**
     * Requires an Activity context. For example, "#FF0000" is applied as opaque red on the UI
     * thread, while "#GG0000" throws and nothing changes.
     */
    public void setColor(final String backgroundColor) {
        Context context = getContext();
        Activity activity = (Activity) context;
        final int color;
        try {
            // this will throw a IllegalArgumentException if the color is wrong
            // and the change wont be made
            color = Color.parseColor(backgroundColor);
        } catch (IllegalArgumentException e) {
            // Parsed before queuing, so this exception is raised in the caller.
            throw new BadParameterScriptingException("the string: " + backgroundColor + " is not a valid color");
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setBackgroundColor(color);
            }
        });

    }

    /**
     * Any state other than VISIBLE counts as hidden, so this also reveals INVISIBLE fields. The
     * listener contract matches hide.
     */
    public void show(@Nullable Animation.AnimationListener listener) {
        if (!isVisible()) {
            if (getShouldAnimateShowHide()) {
                XVAnimationHelper.expand(this, listener);
            } else {
                setVisibility(VISIBLE);

                if (listener != null) {
                    listener.onAnimationEnd(null);
                }
            }
        }
    }

    public void unMuteOnChangeEvents() {
        setMuteOnChangeEvents(false);
    }

    /**
     * Removes every entry holding this exact instance, compared by identity rather than equals.
     * Cleared references stay in the list.
     */
    public void unregisterFieldLayoutListener(FieldLayoutListener listener) {
        Iterator<WeakReference<FieldLayoutListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().get() == listener) {
                iterator.remove();
            }
        }
    }

    public void showSpinner(boolean makeVisible) {
        // No-op by default
    }

    public static boolean getShouldAnimateShowHide() {
        return shouldAnimateShowHide;
    }

    /**
     * Two nulls are equal and a single null is not; otherwise the result comes from obj1.equals.
     */
    public static boolean nullSafeEquals(final Object obj1, final Object obj2) {
        if (obj1 == null && obj2 == null) return true;
        if ((obj1 == null && obj2 != null) || (obj1 != null && obj2 == null)) return false;
        else return obj1.equals(obj2);
    }

    public static void setShouldAnimateShowHide(boolean value) {
        shouldAnimateShowHide = value;
    }

    /**
     * Registers this field as an observer of the hosting lifecycle owner.
     */
    protected void addLifeCycleObserver() {
        // The context must be a LifecycleOwner. Nothing in this class removes the observer again.
        LifecycleOwner lifecycleOwner = (LifecycleOwner) getContext();
        lifecycleOwner.getLifecycle().addObserver(this);
    }

}
