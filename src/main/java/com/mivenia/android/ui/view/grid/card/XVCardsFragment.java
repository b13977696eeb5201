/*
 * Hosts a RecyclerView of cards backed by CardViewAdapter. The id, view, projection and
 * click-listener setters only store values, and setup reads them to build the adapter, so they
 * must be called first. setup also needs onCreateView to have run, because it configures
 * recyclerView. setRecordDataSource and getRecords go through the adapter, so they only work after
 * setup.
 */
package com.mivenia.android.ui.view.grid.card;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.view.ProjectionField;
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;

import java.util.List;

public class XVCardsFragment extends Fragment {

	private static final String TAG = "XVCardsFragment";
	private RecyclerView recyclerView;
	private CardViewAdapter cardViewAdapter;

	private Long appId;
	private Long viewId;
	private Long tableId;
	private View.OnClickListener onClickListener;
	private Long projectionId;
	private XView currentView;
	private boolean isReadOnlyFromFlow;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.cardview, null);
		recyclerView = v.findViewById(R.id.cards_view_recycler_view);
		return v;
	}

	public void setup(RecordDataSource recordDataSource) {
		recyclerView.setHasFixedSize(false);

		LinearLayoutManager llm = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(llm);

		List<ProjectionField> projectionFieldList = recordDataSource.getGridOrderedFields();

		// appId, tableId and viewId are unboxed into long parameters here, so each must have been
		// set beforehand or the call throws NullPointerException.
		cardViewAdapter = new CardViewAdapter(getContext(), appId, tableId, viewId, currentView, projectionFieldList);
		cardViewAdapter.setProjectionId(projectionId);
		// Goes through this fragment's own method, which forwards to the new adapter to load the
		// records and the date and time formats.
		setRecordDataSource(recordDataSource);
		cardViewAdapter.setClickListener(onClickListener);

		// Replaces any adapter left from an earlier setup call.
		recyclerView.swapAdapter(cardViewAdapter, false);

	}

	public static XVCardsFragment newInstance() {
		return new XVCardsFragment();
	}

	public XVCardsFragment() {

	}

	public List<Record> getRecords() {
		// Valid only after setup has created the adapter.
		return cardViewAdapter.getRecords();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	public void setAppId(long appId) {
		this.appId = appId;
	}

	public void setViewId(long id) {
		this.viewId = id;
	}

	public void setTableId(long id) {
		this.tableId = id;
	}

	public void setRecordDataSource(RecordDataSource dataSource) {
		// Valid only after setup has created the adapter.
		cardViewAdapter.setRecordDataSource(dataSource);
	}

	public void setClickListener(@Nullable View.OnClickListener clickListener) {
		onClickListener = clickListener;
	}

	public void setCurrentView(XView currentView) {
		this.currentView = currentView;
	}

	public void setProjectionId(Long projectionId) {
		this.projectionId = projectionId;
	}

	public void setReadOnlyFromFlow(boolean isReadOnlyFromFlow) {
		this.isReadOnlyFromFlow = isReadOnlyFromFlow;
	}
}
