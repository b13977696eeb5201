/*
 * Filters a list of records for a selection adapter. The worker pass keeps the adapter items whose
 * text contains the typed constraint. The publish pass then replaces the adapter's contents with
 * that subset and tells the list to redraw.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship;

import android.content.Context;
import android.widget.Filter;

import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_forms_ui.fields.relationship.lookupdialog.UserFieldEndlessScrollAdapter;

import java.util.ArrayList;
import java.util.List;

public class JoinSelectionEndlessScrollAdapter extends UserFieldEndlessScrollAdapter {
	public JoinSelectionEndlessScrollAdapter(final Context context, final int viewResourceId, final List<Record> data,
											 final String appIdentifier) {
		super( context, viewResourceId, data, appIdentifier );
	}

	@Override
	public Filter getFilter() {

		return new Filter() {
			@SuppressWarnings ( "unchecked" ) // since we control the data in the adapter
			@Override
			protected FilterResults performFiltering( CharSequence constraint ) {
				final Filter.FilterResults filterResults = new Filter.FilterResults();
				final ArrayList<Record> constrataintFilteredData = new ArrayList<>();

				// A null or empty constraint keeps every item, so clearing the typed text shows
				// the full list again.
				if ( constraint == null || constraint.length() == 0 ) {
					for ( int i = 0; i < getDataCount(); i++ ) {
						constrataintFilteredData.add( getItem( i ) );
					}
				}
				else {
					// Both sides are lowercased, so the match ignores case: typing "ann" keeps a
					// record whose text is "Joanna".
					final String constraintString = constraint.toString().toLowerCase();

					for ( int i = 0; i < getDataCount(); i++ ) {
						final Record datum = getItem( i );
						if ( datum.toString().toLowerCase().contains( constraintString ) ) {
							constrataintFilteredData.add( datum );
						}
					}
				}
				filterResults.values = constrataintFilteredData;
				filterResults.count = constrataintFilteredData.size();
				return filterResults;
			}

			@Override
			protected void publishResults( CharSequence constraint, FilterResults filterResults ) {
				final List<Record> filtereredData = ( List<Record> ) filterResults.values; // has to be cast as a list of Record
				clear();
				if ( filtereredData != null ) {
					addAll( filtereredData );
				}

				// When nothing matches, the data set is invalidated rather than only marked
				// changed, so the list treats its content as no longer valid.
				if ( filterResults.count > 0 ) {
					notifyDataSetChanged();
				}
				else {
					notifyDataSetInvalidated();
				}
			}
		};
	}
}
