package com.mivenia.android.lib_forms_ui.fields.relationship;

import android.content.res.Resources;
import android.view.View;

import com.mivenia.android.lib_base_data.network.request.FilterGroupRequest;

/**
 * Methods the relationship lookup dialog calls back on the field that opened it,
 * regardless of which kind of field that is.
 */
public interface RelationshipLookUpDialogHandler<T> {
	/**
	 * isUserIntiatedViaBarcode tells the field whether the filter came from a barcode scan rather
	 * than a typed search.
	 */
	void setFilter( FilterGroupRequest filter, boolean isUserIntiatedViaBarcode );

	FilterGroupRequest getFilter();

	T getAnswer();

	void setAnswer( T answer );

	void lookupDialogDismissed();

	void broadcastErrorMessage( String errorMessage );

	void onSetAnswerFromBarcodeSuccess();

	void initializeBarcodeButton( boolean isEditable, Resources resources, View barcodeButtonContainer );

}
