/*
 * Reuses UserDialog's layout, scroll paging and barcode handling, but it looks up account user
 * groups and reports failures with a message specific to groups.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.lookupdialog;

import com.mivenia.android.lib_base_data.network.request.RequestOptions;
import com.mivenia.android.lib_forms_ui.R;

import java.util.HashMap;

public class UserGroupDialog extends UserDialog {

    @Override
    protected void handleErrorWithRequest(Throwable e) {
        String msg = getContext().getResources().
                getString(R.string.error_looking_up_user_groups);
        fieldLayout.broadcastErrorMessage(msg);
    }

    @Override
    protected void updateDialogOptionsList(String query,
                                           @TextEntryType int textEntryType) {
        showSpinner();
        if (query == null || query.isEmpty()) {
            query = "";
        }

        final String finalQuery = query;
        requestCount++;
        HashMap<String, Object> options = new HashMap<String, Object>() {
            {
                put("query", finalQuery);
                put("start", offset);
                put("rc", requestCount);
            }
        };
        RequestOptions requestOptions = new RequestOptions(options);
        LookupDialogBase.LookupDialogCallback callback = createOnlineCallback(query, textEntryType);
        // The same query, offset and request-counter options as for users are sent to the
        // user-group endpoint.
        xvDataService.getAccountUserGroups(requestOptions, callback);
    }
}
