/*
 * A lookup dialog for a relationship form field: it fetches records of the related table page by
 * page and stores the record the user picks as the field's answer. updateDialogOptionsList turns
 * the search query, the current offset, the request counter and any filter set through setFilter
 * into RequestOptions. It sends these to xvDataService.getRecords with a callback from
 * createOnlineCallback. handleBarcodeScan turns a scan result into an answer or an error, and
 * closes the dialog when it does. showDialogPostHelper sets up the add-parent button and, for
 * entry type 2, puts the query into the search bar.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.lookupdialog;

import android.view.View;

import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.network.request.FilterGroupRequest;
import com.mivenia.android.lib_base_data.network.request.RequestOptions;
import com.mivenia.android.lib_base_data.network.request.SearchType;
import com.mivenia.android.lib_base_data.persistence.model.form.FieldRelationship;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.form.child.RelationshipInfo;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.relationship.RelationshipFieldLayout;

import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class RelationshipDialog extends LookupDialogBase {

    private FilterGroupRequest filter;   // Additional filter to add on top of view defined filter if any

    @Override
    protected void handleErrorWithRequest(Throwable e) {
        // Logs the failure with its cause, then shows a localized message to the user through the
        // field layout.
        Timber.w(e, "Can't fetch relationship");

        String msg = getContext().getResources().
                getString(R.string.error_looking_up_relationship);
        fieldLayout.broadcastErrorMessage(msg);
    }

    @Override
    protected boolean handleBarcodeScan(String barcode, List<Record> records,
                                        @TextEntryType int textEntryType) {

        // Returns true only on the paths that also dismiss the dialog. Two or more records, or one
        // record whose identifier differs from the barcode while the option is not 1, return
        // false.
        if (records.size() == 1) {
            int barcodeOption = UserSettingsManager.
                    getInstance(getContext()).getBarcodeScannerOption();

            Record record = records.get(0);
            Long recordId = record.getId();
            String recordIdentifier = record.getIdentifier();

            // If the record identifier matches the scanned barcode or the barcode
            // scanner option is 1, set the relationship answer.
            if (recordIdentifier.equalsIgnoreCase(barcode) ||
                    barcodeOption == 1) {

                RelationshipInfo relationshipInfo = new RelationshipInfo(recordId,
                        recordIdentifier);

                fieldLayout.setAnswer(relationshipInfo);
                dismiss();
                return true;
            }
        } else if (records.size() == 0 && textEntryType == 1) {
            barcodeNoMatchError(barcode);
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    protected void updateDialogOptionsList(String query,
                                           @TextEntryType int textEntryType) {
        List<FieldRelationship> fieldRelationshipList =
                ((RelationshipFieldLayout) fieldLayout).
                        getFormElement().getRelationshipsList();

        // Update the options available in the drop down list
        if (query == null) {
            // A null query is normalized to "", so the "query" option and the callback never get
            // null.
            query = "";
        }
        showSpinner();

        // With no relationships the spinner is hidden right away and no request is sent.
        if (fieldRelationshipList.size() == 0) {
            hideSpinner();
            return;
        }

        // Only the first relationship is used for the lookup
        FieldRelationship fieldRelationship = fieldRelationshipList.get(0);

        FormElement formElement = ((RelationshipFieldLayout) fieldLayout).getFormElement();
        SearchType searchType = formElement.getSearchType();

        // Determine the view id: the dynamic filter view id if set, otherwise the
        // relationship's view id
        long viewId;
        Long viewIdDynamic = formElement.getDynamicFilterValueViewId();
        // The dynamic filter view id wins over the relationship's view id. If neither is set, the
        // lookup stops without a request.
        if (viewIdDynamic != null) {
            viewId = viewIdDynamic;
        } else if (fieldRelationship.viewId != null) {
            viewId = fieldRelationship.viewId;
        } else {
            hideSpinner();
            return;
        }

        // Perform a lookup request on the related table to retrieve all records
        long relatedTableId = ((RelationshipFieldLayout) fieldLayout).getFormElement().
                getRelatedTableId();
        final String finalQuery = query;
        // The counter goes up before the options are built, so this request's "rc" carries the new
        // value.
        requestCount++;
        // The anonymous map subclass fills itself in its initializer, reading offset and
        // requestCount at the moment the request is built.
        HashMap<String, Object> options = new HashMap<String, Object>() {
            {
                put("query", finalQuery);
                put("type", "parent");
                put("start", offset);
                put("rc", requestCount);
            }
        };
        RequestOptions requestOptions = new RequestOptions(options);
        requestOptions.setMax(25);           // Limit the number of records per request
        requestOptions.setSearchType(searchType);
        if (filter != null) {
            requestOptions.setFilter(filter);
        }
        // A view id of zero or less is left out of the options, but it is still passed to
        // getRecords as its own argument.
        if (viewId > 0) {
            requestOptions.setViewId(viewId);
        }

        long appId = ((RelationshipFieldLayout) fieldLayout).getFormDataSource().form.getAppId();

        // The callback gets the normalized query, so it sees "" rather than null.
        LookupDialogBase.LookupDialogCallback callback = createOnlineCallback(query, textEntryType);
        xvDataService.getRecords(appId, relatedTableId, viewId, requestOptions,
                false, callback);
    }

    @Override
    public void showDialogPostHelper(String query, @TextEntryType int textEntryType) {
        // The boolean result is not used here; the call only configures the buttons.
        configureAddParentButtonDialog();

        if (textEntryType == 2) {
            // The flag is raised before setText, because setText notifies text listeners
            // synchronously.
            ignoreTextChange = true;
            searchBarTextView.setText(query);
        }
    }

    /**
     * Shows the barcode button and either wires the add parent button or hides it.
     *
     * @return true if a parent can be added, false otherwise.
     */
    private boolean configureAddParentButtonDialog() {
        // The barcode button is always shown. When adding is allowed, only the click listener is
        // attached and visibility is left as it is; otherwise the whole container is hidden.
        boolean canAddParent = ((RelationshipFieldLayout) fieldLayout).canAddParent();
        barcodeButton.setVisibility(View.VISIBLE);
        if (canAddParent) {
            addParentButtonContainer.setOnClickListener(addParentClickListener);
        } else {
            addParentButtonContainer.setVisibility(View.GONE);
        }
        return canAddParent;
    }

    /**
     * Hands the add-parent action to the field layout and then closes this dialog.
     */
    private View.OnClickListener addParentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((RelationshipFieldLayout) fieldLayout).hanldeAddParentButtonClick();
            dismiss();
        }
    };

    /**
     * The stored filter applies to every later updateDialogOptionsList call; passing null drops
     * it.
     */
    public void setFilter(FilterGroupRequest filter) {
        this.filter = filter;
    }
}
