/*
 * A user-group version of the user field, with the same selection, display and listener flow,
 * where lookups open a UserGroupDialog and a default's display text is fetched from the user-group
 * endpoint. Unlike the parent, a failed default lookup keeps the default with its original text
 * and only logs the error.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship;

import android.content.Context;
import android.util.AttributeSet;

import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.XVNetworkCallbackTreatAllErrorsTheSame;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.form.child.RelationshipInfo;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_forms_ui.fields.relationship.lookupdialog.UserGroupDialog;

import timber.log.Timber;

public class UserGroupFieldLayout extends UserFieldLayout {

    public UserGroupFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserGroupFieldLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void handleDefaultValues(FormElement formElement) {
        // Casts the form element's default directly, so a default of any other type throws
        // ClassCastException.
        RelationshipInfo defaultValue = (RelationshipInfo) formElement.getDefaultValue();
        if(defaultValue == null) return;
        final Long defaultValueId = defaultValue.getPrimaryKey();
        setAnswer(defaultValue);
        wasDefaultValueApplied = true;
        setDefaultValueIconVisibility(true);
        // As in the parent, the id is captured for the callbacks, and the icon is turned back on
        // after setAnswer hides it.
        trackViaService.getUserGroup(defaultValueId).enqueue(new XVNetworkCallbackTreatAllErrorsTheSame<Record>() {
            @Override
            public void onSuccess(Record response, HttpRequestInfo requestInfo) {
                RelationshipInfo answ = new RelationshipInfo(defaultValueId, response.getIdentifierData().value.toString());
                setAnswer(answ);
                setDefaultValueIconVisibility(true);
            }

            @Override
            public void onGeneralFailure(HttpRequestInfo requestInfo, Throwable throwable) {
                // The answer set above stays in place, with its original text and the default icon
                // still visible.
                Timber.e(throwable.getMessage());
            }
        });
    }

    @Override
    protected UserGroupDialog createDialog() {
        return new UserGroupDialog();
    }
}
