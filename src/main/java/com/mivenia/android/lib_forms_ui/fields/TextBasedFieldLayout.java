/*
 * Renders a text form field that edits a string answer and finds phone numbers, web links, email
 * addresses and map addresses in its text, showing buttons that launch dial, SMS, browser, email
 * or map intents for them. initialize connects the input, looks up only the link buttons allowed
 * by the show*Links checks, installs validation rules, loads the stored value and may add a
 * barcode view. Each text change goes through afterTextChanged or setAnswer into updateLinks,
 * which refills the link lists and shows or hides the buttons. onClick stores the link kind in
 * intentType, and onMenuItemClick reads that same field later to build the intent for the chosen
 * popup entry.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.mobsandgeeks.saripaar.Rules;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_ui.BaseUIApplication;
import com.mivenia.android.lib_base_ui.util.LinkUtils;
import com.mivenia.android.lib_base_ui.util.ToastUtilsKt;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.barcode.XVBarcodeView;
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

import java.util.List;

public class TextBasedFieldLayout extends BaseAutoHideClearButtonFieldLayout<String> implements PopupMenu.OnMenuItemClickListener, TextWatcher,
    BaseUIApplication.OnNoActivityForIntentListener
{
    protected EditText textField;

    /**
     * Link kind shared by onClick and onMenuItemClick: 0 phone call, 1 SMS, 2 email, 3 web link, 4
     * map address; onMenuItemClick throws for any other value.
     */
    protected int intentType = 0;

    //these lists are updated as the field is updated
    protected List<String> emailAddresses;
    /**
     * phoneNumbers feeds both the call and the SMS button; a list is refilled only while its
     * button exists, so it stays null until updateLinks has run with that button present.
     */
    protected List<String> phoneNumbers;
    protected List<String> mapAddresses;
    protected List<String> webLinks;

    /**
     * Limit used by the max-length rule in updateValidatorRules: text longer than 66000 characters
     * fails validation.
     */
    private final int TEXT_FIELDS_MAX_LENGHT = 66000;

    /**
     * Each button stays null unless initialize found it because its show*Links check passed, and
     * updateLinks skips null buttons; smsButton is only touched inside the phoneButton branch of
     * updateLinks.
     */
    View phoneButton = null;
    View smsButton = null;
    View browseButton = null;
    View emailButton = null;
    View mapButton = null;

    public TextBasedFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextBasedFieldLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Keeps the barcode view as the tag of the title container, so getAttachedXVBarcodeView can
     * find it again without a separate field.
     */
    private void attachXVBarcodeViewToContainer(@NonNull XVBarcodeView barcodeView) {
        LinearLayout titleContainer = findViewById(R.id.form_field_title_container);
        titleContainer.setTag(barcodeView);
    }

    @Nullable
    private XVBarcodeView getAttachedXVBarcodeView() {
        // Gives null when handleBarcodeGen returned early and attached nothing, or when the tag
        // holds some other object.
        LinearLayout titleContainer = findViewById(R.id.form_field_title_container);
        Object tag = titleContainer.getTag();
        if (tag instanceof XVBarcodeView) {
            return (XVBarcodeView) tag;
        }
        return null;
    }

    /**
     * Combines Linkify flags from the four show*Links checks; with only URL and email links on,
     * the mask is WEB_URLS | EMAIL_ADDRESSES, and with none it is 0, so no spans are added.
     */
    private int getLinkifyMask() {
        int mask = 0;
        if (showAddressLinks()) {
            mask |= Linkify.MAP_ADDRESSES;
        }
        if (showUrlLinks()) {
            mask |= Linkify.WEB_URLS;
        }
        if (showPhoneNumberLinks()) {
            mask |= Linkify.PHONE_NUMBERS;
        }
        if (showEmailLinks()) {
            mask |= Linkify.EMAIL_ADDRESSES;
        }
        return mask;
    }

    /**
     * Passes a new value to the attached barcode view, and does nothing when none is attached.
     */
    private void updateBarcodeValue(String value) {
        XVBarcodeView barcodeView = getAttachedXVBarcodeView();
        if (barcodeView != null) {
            barcodeView.setValue(value);
        }
    }

    @Override
    protected void handleDefaultValues(FormElement element) {
        String convertedDefaultValue = convertDefaultValue();
        if (convertedDefaultValue == null) {
            //There is no default value to handle
            return;
        }
        // setAnswer hides the default-value icon, as does the text change it causes, so the icon
        // is turned on only after it; swapping these lines would leave the icon hidden.
        setAnswer(convertedDefaultValue);
        wasDefaultValueApplied = true;
        setDefaultValueIconVisibility(true);
    }

    @Override
    protected void handleBarcodeGen(FormElement element) {
        final String barcodeOption = element.getBarcodeGenerationOption();
        if (barcodeOption == null) {
            return;
        }
        XVBarcodeView barcodeView = new XVBarcodeView((Activity) getContext(), barcodeOption);
        LinearLayout titleContainer = findViewById(R.id.form_field_title_container);
        int heightInDp = 150;
        // Converts 150dp to pixels for the current screen; at a density of 2.0 this gives 300
        // pixels.
        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                heightInDp, getResources().getDisplayMetrics());
        ViewGroup.LayoutParams layoutParams = new androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(
                androidx.appcompat.widget.LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                (int) height);
        barcodeView.setLayoutParams(layoutParams);
        titleContainer.addView(barcodeView);
        // Starts the barcode from the current answer, which is why initialize calls this method
        // after loading the stored value.
        barcodeView.setValue(getAnswer());
        attachXVBarcodeViewToContainer(barcodeView);
        registerScriptFieldListeners(barcodeView);
    }

    @Override
    public void onClick(View v) {
        v.requestFocusFromTouch();
        int viewId = v.getId();
        // The barcode scan buttons start the scanner and leave intentType unchanged.
        if (viewId == R.id.barcode_button_icon || viewId == R.id.barcode_button) {
            launchBarcodeScanner(false);
            return;
        }
        List<String> links;
        // Maps the tapped icon or label to a link kind and its list; call and SMS both use
        // phoneNumbers.
        if (viewId == R.id.call_button_icon || viewId == R.id.call_button_label) {
            intentType = 0;
            links = phoneNumbers;
        } else if (viewId == R.id.email_button_icon || viewId == R.id.email_button_label) {
            intentType = 2;
            links = emailAddresses;
        } else if (viewId == R.id.browse_button_icon || viewId == R.id.browse_button_label) {
            intentType = 3;
            links = webLinks;
        } else if (viewId == R.id.sms_button_icon || viewId == R.id.sms_button_label) {
            intentType = 1;
            links = phoneNumbers;
        } else if (viewId == R.id.map_button_icon || viewId == R.id.map_button_label) {
            intentType = 4;
            links = mapAddresses;
        } else {
            return;
        }

        // An empty list does nothing.
        if (links.size() == 0) {
            //no links
            return;
        }
        // With one link the intent is built straight from the detected link with no popup;
        // intentType is still set but only the popup path reads it.
        if (links.size() == 1) {
            //don't show menu just do the intent
            String linkTarget = links.get(0);
            int targetId = v.getId();
            Intent intent;
            if (targetId == R.id.call_button_icon || targetId == R.id.call_button_label) {
                intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(linkTarget));
            } else if (targetId == R.id.email_button_icon || targetId == R.id.email_button_label) {
                // Removes the protocol with the same number as the email link kind before the
                // address goes into a mailto URI and the EMAIL extra.
                linkTarget = LinkUtils.removeProtocol(linkTarget, 2);
                intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", linkTarget, null));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{linkTarget});
            } else if (targetId == R.id.browse_button_icon || targetId == R.id.browse_button_label) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(linkTarget));
            } else if (targetId == R.id.sms_button_icon || targetId == R.id.sms_button_label) {
                linkTarget = LinkUtils.removeProtocol(linkTarget, 1);
                intent = new Intent(Intent.ACTION_VIEW,
                                  Uri.fromParts("sms",linkTarget,null));
            } else if (targetId == R.id.map_button_label || targetId == R.id.map_button_icon) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkTarget));
            } else {
                //do nothing if we don't have a match
                return;
            }
            //open with the intent
            BaseUIApplication.startActivitySafely(getContext(), intent, this,
                    getContext().getString(R.string.error_activity_not_found));
        }
        else {
            //More than 1 link present then show a popup menu of the links
            PopupMenu popupMenu = new PopupMenu(getContext(), v);
            for (String link: links) {
                switch(intentType) {
                    case 0: //phone
                    case 1: {//sms
                        String stripped = PhoneNumberUtils.formatNumber(LinkUtils.removeProtocol(link, 0));
                        link = stripped;
                        break;
                    }
                    case 2: {//email
                        link = LinkUtils.removeProtocol(link, 2);
                        break;
                    }
                    case 3:{//web
                        break;
                    }
                    case 4: {//addresses
                        //leave link as is
                        break;
                    }
                }
                popupMenu.getMenu().add(link);
            }
            popupMenu.setOnMenuItemClickListener(this);
            popupMenu.show();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent;
        String errorMessage;
        switch(intentType)
        {
            case 0:
            case 1:
            {
                //is phone or sms
                String telNumber = item.getTitle().toString();
                // extractNetworkPortion drops the formatting that formatNumber added for the
                // popup; for example "555-123-4567" becomes "5551234567".
                String cleanTelNumber = PhoneNumberUtils.extractNetworkPortion(telNumber);
                if (intentType == 0) { //phone call
                    // A call puts the first protocol string from LinkUtils.getProtocols(0) in
                    // front of the bare number and uses it as ACTION_DIAL data; SMS uses the bare
                    // number in an sms URI.
                    telNumber = LinkUtils.getProtocols(0)[0] + cleanTelNumber;
                    intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(telNumber));
                    errorMessage =  String.format("Couldn't start call to %s.", item.getTitle().toString());
                }
                else { //sms
                    telNumber = cleanTelNumber;
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.fromParts("sms",telNumber,null));
                    errorMessage =  String.format("Couldn't start sms to %s.", item.getTitle().toString());
                }
                break;
            }
            case 2: {
                //is email
                String emailAddress = item.getTitle().toString();
                intent = new Intent(Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto", emailAddress, null));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
                errorMessage =  String.format("Couldn't start email to %s.", item.getTitle().toString());
                break;
            }
            case 3: {
                //is browser url
                String weblink = item.getTitle().toString();
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(weblink));
                errorMessage =  String.format("Couldn't open browser to %s.", item.getTitle().toString());
                break;
            }
            case 4: {
                //is map address
                String mapAddress = item.getTitle().toString();
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapAddress));
                errorMessage =  String.format("Couldn't open map to %s.", item.getTitle().toString());
                break;
            }
            // Reached only if intentType holds a code that onClick never sets.
            default: {
                throw new RuntimeException("The form element \"" + formElement.getName() + "\""
                        + " is trying to launch a URI we don't support: "+ intentType);
            }
        }
        BaseUIApplication.startActivitySafely(getContext(), intent, this, errorMessage);
        // Reports the menu click as not consumed.
        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //Not in use
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //Not in use.
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit clears the default-value icon.
        setDefaultValueIconVisibility(false);
        final String stringValue = s.toString();
        // Links are detected from the untrimmed text, before any URL clean-up below.
        updateLinks(stringValue);
        if (webLinks != null && !webLinks.isEmpty()) {
            //remove invalid chars from the text value
            // out of the URL and update the field
            textField.removeTextChangedListener(this);
            // The watcher is detached just before this replace because replacing the Editable
            // fires afterTextChanged again, which would re-enter this method; updateLinks is not
            // run again on the rewritten text.
            s.replace(0, s.length(), LinkUtils.removeUnwantedCharsFromUrl(s.toString()));
            textField.addTextChangedListener(this);
        }
    }

    /**
     * Default fields show every link kind whatever the element flags say; UrlFieldLayout overrides
     * these four checks.
     */
    protected boolean showPhoneNumberLinks() {
        return formElement.showPhoneNumberLinks() || formElement.isDefaultField();
    }

    protected boolean showUrlLinks() {
        return formElement.showUrlLinks() || formElement.isDefaultField();
    }

    protected boolean showAddressLinks() {
        return formElement.showAddressLinks() || formElement.isDefaultField();
    }

    protected boolean showEmailLinks() {
        return formElement.showEmailLinks() || formElement.isDefaultField();
    }

    /**
     * Recomputes the link lists and button visibility from the text; null is treated as empty
     * text, and click listeners are set again on every call.
     */
    public void updateLinks(String text) {
        if (text == null) {
            text = "";
        }
        if (phoneButton != null) {
            phoneButton.findViewById(R.id.call_button_icon).setOnClickListener(this);
            phoneButton.findViewById(R.id.call_button_label).setOnClickListener(this);

            smsButton.findViewById(R.id.sms_button_icon).setOnClickListener(this);
            smsButton.findViewById(R.id.sms_button_label).setOnClickListener(this);

            phoneNumbers = LinkUtils.getPhoneNumbersFromText(text);
            // One detected phone number is enough to show both the call and the SMS button.
            if (phoneNumbers.size() > 0) {
                phoneButton.setVisibility(View.VISIBLE);
                smsButton.setVisibility(View.VISIBLE);
            } else {
                phoneButton.setVisibility(View.GONE);
                smsButton.setVisibility(View.GONE);
            }
        }

        if (browseButton != null) {
            browseButton.setOnClickListener(this);
            browseButton.findViewById(R.id.browse_button_icon).setOnClickListener(this);
            browseButton.findViewById(R.id.browse_button_label).setOnClickListener(this);
            webLinks = LinkUtils.getWebLinksFromText(text);
            if (webLinks.size() > 0) {
                browseButton.setVisibility(View.VISIBLE);
            } else {
                browseButton.setVisibility(View.GONE);
            }
        }

        if (emailButton != null) {
            emailButton.setOnClickListener(this);
            emailButton.findViewById(R.id.email_button_icon).setOnClickListener(this);
            emailButton.findViewById(R.id.email_button_label).setOnClickListener(this);

            emailAddresses = LinkUtils.getEmailLinksFromText(text);
            if (emailAddresses.size() > 0) {
                emailButton.setVisibility(View.VISIBLE);
            } else {
                emailButton.setVisibility(View.GONE);
            }
        }
        if (mapButton != null) {
            mapButton.setOnClickListener(this);
            mapButton.findViewById(R.id.map_button_icon).setOnClickListener(this);
            mapButton.findViewById(R.id.map_button_label).setOnClickListener(this);
            mapAddresses = LinkUtils.getMapAddressesFromText(text);
            if (mapAddresses.size() > 0) {
                mapButton.setVisibility(View.VISIBLE);
            } else {
                mapButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void updateValidatorRules() {
        EditText regexEditText = textField;

        // Remove existing validation rules
        validator.removeRulesFor(regexEditText);

        //add required field validation if required
        setupValidatorForRequired(validator, regexEditText);

        if(formElement.getFieldMetaType() == ProjectionFieldType.EMAIL_FIELD_TYPE)
        {
            String errorMessage = String.format(getResources().getString(R.string.error_validating_email), formElement.getName());
            String emailRegex = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+";
            // Rules.or passes the field when either of the two regex rules passes, and both report
            // the same message, which is filled in with the element name.
            validator.put(regexEditText, Rules.or(errorMessage,
                    Rules.regex(errorMessage,
                            emailRegex,
                            true),
                    Rules.regex(errorMessage,
                            "",
                            //justification - above field is not mandatory but still needs to be the correct format if filled in.
                            true)),this);
        }


        validator.put(regexEditText, Rules.maxLength(
                getContext().getString(R.string.max_length_error_message),TEXT_FIELDS_MAX_LENGHT, true),
                this);
    }

    @Override
    public String getAnswer() {
        String text = textField.getText().toString();
        if (text.isEmpty()) {
            return null;
        } else {
            return text.trim();
        }
    }

    @Override
    public void initialize(FormElement formElement, RecordData recordData,
                    boolean isDependantField, XviaFieldValidator validator, FormDataSource dataSource, FieldScriptListener fieldScriptListener,
                    String formTitle, boolean isEditMode, @Nullable FormFieldCallback formFieldCallback)
    {

        super.initialize(formElement, recordData, isDependantField, validator, dataSource, fieldScriptListener, formTitle, isEditMode, formFieldCallback);
        // textField must be assigned before the watcher, validator rules and setAnswer below,
        // since each uses it.
        textField = findViewById(R.id.form_field_input);

        // The watcher is added before the stored value is loaded, so that load also goes through
        // afterTextChanged.
        textField.addTextChangedListener(this);

        Resources res = getResources();
        // Each button is looked up only when its link kind is on; otherwise it stays null and
        // updateLinks never touches it.
        if (showPhoneNumberLinks()) {
            phoneButton = findViewById(R.id.call_button);
        }
        if (phoneButton != null) {
            String cdTemplate = res.getString(R.string.tap_to_call_CD);
            String cd = String.format(cdTemplate, formElement.getName());
            phoneButton.setContentDescription(cd);
        }
        if (showUrlLinks()) {
            browseButton = findViewById(R.id.browse_button);
        }
        if (browseButton != null) {
            String cdTemplate = res.getString(R.string.tap_to_browse_CD);
            String cd = String.format(cdTemplate, formElement.getName());
            browseButton.setContentDescription(cd);
        }
        if (showEmailLinks()) {
            emailButton = findViewById(R.id.email_button);
        }
        if (emailButton != null) {
            String cdTemplate = res.getString(R.string.tap_to_email_CD);
            String cd = String.format(cdTemplate, formElement.getName());
            emailButton.setContentDescription(cd);
        }
        if (showPhoneNumberLinks()) {
            smsButton = findViewById(R.id.sms_button);
        }
        if (smsButton != null) {
            String cdTemplate = res.getString(R.string.tap_to_SMS_CD);
            String cd = String.format(cdTemplate, formElement.getName());
            smsButton.setContentDescription(cd);
        }
        if (showAddressLinks()) {
            mapButton = findViewById(R.id.map_button);
        }
        if (mapButton != null) {
            String cdTemplate = res.getString(R.string.tap_to_open_in_map_CD);
            String cd = String.format(cdTemplate, formElement.getName());
            mapButton.setContentDescription(cd);
        }

        // links are removed while the field has focus and re-applied when it loses focus
        textField.setAutoLinkMask(getLinkifyMask());

        // Input is enabled only when humans can edit; editable fields also have their background
        // removed.
        textField.setEnabled(canHumanEdit());

        if (canHumanEdit()) {
            textField.setBackground(null);
        }
        updateValidatorRules();

        // Tags the input with the element's label and name under the base layout's tag keys.
        textField.setTag(BaseFieldLayout.FORM_ELEMENT_LABEL_TAG, formElement.getLabelName());
        textField.setTag(BaseFieldLayout.FORM_ELEMENT_NAME_TAG, formElement.getName());

        // A missing record or value shows empty text and applies defaults; a String is used as is;
        // a List is joined, so ["red", "blue"] becomes "red, blue" for both the text and
        // originalValue; any other type leaves the text and originalValue untouched.
        if (recordData == null || recordData.value == null) {
            setAnswer(null);
            originalValue = null;
            handleDefaultValues(formElement);
        } else if (recordData.value instanceof String){
            setAnswer((String) recordData.value);
            originalValue = (String) recordData.value;
        } else if (recordData.value instanceof List){
            String joinedValue = TextUtils.join(", ", (List) recordData.value);
            originalValue = joinedValue;
            setAnswer(joinedValue);
        }
        // Runs after the value is loaded so the barcode shows it.
        handleBarcodeGen(formElement);
        View clearButton = findViewById(R.id.clearButton);
        // The clear-button focus listener is wrapped so link spans are handled before it runs.
        final InputFieldFocusListener onFocusListener = new InputFieldFocusListener(clearButton, getContext(), !canHumanEdit(), validator);
        textField.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // remove the link spans while the field is being edited
                    URLSpan[] urls = ((EditText)v).getUrls();
                    for (int i = 0; i < urls.length; i++) {
                        ((EditText)v).getText().removeSpan(urls[i]);
                    }
                }
                else {
                    // When focus is lost, links are found again with the current mask on the
                    // edited text.
                    Linkify.addLinks((EditText)v, getLinkifyMask());
                }
                // Call InputFieldFocusListener onFocusChange to handle clear button
                onFocusListener.onFocusChange(v, hasFocus);
            }
        });
    }

    @Override
    public void setAnswer(String value) {
        // A null value shows empty text, and updateLinks gets the raw value, which treats null as
        // empty.
        setDefaultValueIconVisibility(false);
        if (value != null)
        {
            textField.setText(value);
        }
        else
        {
            textField.setText("");
        }
        updateLinks(value);
    }

    @Override
    public void onNoActivityForIntent(String errorMessage) {
        // The context is cast to Activity to show the toast.
        ToastUtilsKt.showShortToast((Activity)getContext(), errorMessage);
    }
}
