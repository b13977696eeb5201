/*
 * A lookup dialog that searches the account's users and sets the chosen one as the field's answer.
 * initUI hides the add-parent control and shows the barcode button. It also replaces the scroll
 * listener with one that fetches the next page of 25 when the list end is reached. Each page comes
 * from updateDialogOptionsList, which sends the query, the offset and the request counter to
 * xvDataService.getAccountUsers. Barcode results are resolved with the same rules as in
 * RelationshipDialog.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.lookupdialog;

import android.view.View;

import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.network.request.RequestOptions;
import com.mivenia.android.lib_base_data.persistence.model.form.child.RelationshipInfo;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.relationship.UserFieldInfiniteScrollListener;

import java.util.HashMap;
import java.util.List;

public class UserDialog extends LookupDialogBase {

    @Override
    protected void initUI(String query) {
        super.initUI(query);

        // Users can't be created from this dialog, so the add-parent control is hidden.
        addParentButtonContainer.setVisibility(View.GONE);

        barcodeButton.setVisibility(View.VISIBLE);
        fieldLayout.initializeBarcodeButton(false,
                getContext().getResources(), barcodeButton);

        // Override normal scroll listener to load more users when scrolling to bottom
        infiniteScrollListener = new UserFieldInfiniteScrollListener() {
            @Override
            public void loadMore(int page) {
                if (UserDialog.this.endlessScrollAdapter != null
                        && UserDialog.this.hasMoreRecords && !getIsLoading()) {
                    UserDialog.this.offset += 25;
                    setIsLoading(true);
                    // The call uses the stored query and entry type 0, and goes through dynamic
                    // dispatch, so a subclass override supplies the next page.
                    updateDialogOptionsList(UserDialog.this.query, 0);
                }
            }
        };
    }

    @Override
    protected void handleErrorWithRequest(Throwable e) {
        String msg = getContext().getResources().
                getString(R.string.error_looking_up_users);
        fieldLayout.broadcastErrorMessage(msg);
    }

    @Override
    protected boolean handleBarcodeScan(String barcode, List<Record> records,
                                        @TextEntryType int textEntryType) {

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
    protected void showDialogPostHelper(String query, @TextEntryType int textEntryType) {

        if (textEntryType == 2) {
            // Only entry type 2 copies the query into the search bar, with the flag raised before
            // setText notifies listeners.
            ignoreTextChange = true;
            searchBarTextView.setText(query);
        }
    }

    @Override
    protected void updateDialogOptionsList(String query,
                                           @TextEntryType int textEntryType) {
        // Update the options available in the drop down list
        showSpinner();
        // A null query becomes "", so the options map never holds a null query.
        if (query == null || query.isEmpty()) {
            query = "";
        }

        final String finalQuery = query;
        requestCount++;
        // Unlike the relationship lookup, this request sets no page size, search type, view or
        // filter; only these three keys are sent.
        HashMap<String, Object> options = new HashMap<String, Object>() {
            {
                put("query", finalQuery);
                put("start", offset);
                put("rc", requestCount);
            }
        };
        RequestOptions requestOptions = new RequestOptions(options);
        LookupDialogBase.LookupDialogCallback callback = createOnlineCallback(query, textEntryType);
        xvDataService.getAccountUsers(requestOptions, callback);
    }
}
