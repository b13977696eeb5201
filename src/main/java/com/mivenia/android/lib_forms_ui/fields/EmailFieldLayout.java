/*
 * An email text field that always shows email links. Phone, address and URL links and the barcode
 * scan button each follow the form element's own setting.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.content.Context;
import android.util.AttributeSet;

public class EmailFieldLayout extends TextBasedFieldLayout {

    public EmailFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmailFieldLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean isMobileFieldOptionsSupportBarCodeScanning() {
        return formElement.showBarcodeScanButton();
    }

    @Override
    protected boolean showEmailLinks() {
        return true;
    }

    @Override
    protected boolean showPhoneNumberLinks() {
        return formElement.showPhoneNumberLinks();
    }

    @Override
    protected boolean showAddressLinks() {
        return formElement.showAddressLinks();
    }

    @Override
    protected boolean showUrlLinks() {
        return formElement.showUrlLinks();
    }

}
