/*
 * Fills a grid with grouped aggregate results: row -1 is a header row, column -1 is a fixed column
 * of group-by values, and the other cells show aggregate values from the per-group records in the
 * base adapter. Column indexes are shifted by one into orderedFields, whose first entry is a
 * synthetic "Group By" field, so the fixed column and the header corner map to it. Header cells
 * also show a total taken from the first entry of totalRecords, which is hidden when offline. Each
 * data cell gets a style key built from its row's group-by values.
 */
package com.mivenia.android.ui.view.grid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.network.request.GroupFieldValue;
import com.mivenia.android.lib_base_data.network.request.RequestUtil;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecordData;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.persistence.model.view.ProjectionField;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;
import com.mivenia.android.ui.view.ViewActivity;
import com.mivenia.android.ui.widgets.table.TableDataCell;
import com.mivenia.android.ui.widgets.table.TableHeaderCell;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AggregateGridViewAdapter extends GridViewAdapter {
	
	private static final int HEADER_ROW = 1;
	private static final int FIXED_COLUMN = 2;
	private static final int CONTENT_TABLE = 3;
	protected List<Record> totalRecords;
	protected List<ProjectionField> groupByFields;
	protected List<ProjectionField> functionFields;
	private boolean isOffline = false;

	public AggregateGridViewAdapter(Context context, long xviaId, long apbId,
			long viewId, List<ProjectionField> groupBys, List<ProjectionField> aggFields,
			List<Record> functionRecords, XView currentView, boolean isOffline) {
		super(context, xviaId, apbId, viewId);
		this.groupByFields = groupBys;
		this.functionFields = aggFields;
		this.orderedFields = new ArrayList<>();
		this.totalRecords = functionRecords;
		this.isOffline = isOffline;
		// Placed at index 0 so that column -1 maps to it through orderedFields.get(column + 1).
		ProjectionField topLevelGroupByField = new ProjectionField();
		topLevelGroupByField.name = "Group By";
		topLevelGroupByField.groupBy = true;
		topLevelGroupByField.setType(ProjectionFieldType.SHORT_ANSWER_FIELD_TYPE);
		orderedFields = new ArrayList<>(0);
		this.orderedFields.add(topLevelGroupByField);
		this.orderedFields.addAll(aggFields);
		this.setCurrentView(currentView);
	}

	@Override
	public ProjectionField getProjectionField(long fieldId) {
		// -1 returns the first group-by field; any other value is used as an index into
		// functionFields, not as a field id.
		if (fieldId == -1) {
			return groupByFields.get(0);
		} else {
			return functionFields.get((int) fieldId);
		}
	}

	@Override
	public int getLayoutResource(int row, int column) {
		int viewType = getItemViewType(row, column);
		if (viewType == HEADER_ROW) {
			return R.layout.table_header_cell_summary;
		}
		return super.getLayoutResource(row, column);
	}

	/**
	 * Looks up the row's value by field id, then by field meta id, and returns "" if neither
	 * exists. Currency, decimal, locale and grouping settings come from the aggregate field, not
	 * from the group-by field.
	 */
	private String getGroupByLabel(int row, ProjectionField groupBy, ProjectionField agg, boolean overrideWithExcelFormat) {
		Record r = records.get(row);
		RecordData rd = r.getDataByFieldId(groupBy.id);
		if (rd == null) {
			rd = r.getDataByFieldMetaId(groupBy.getFieldMetaId());
		}
		if (rd == null) {
			return "";
		}
		return rd.getFormattedValue(overrideWithExcelFormat, xviaView.getTimeFormat(),
				xviaView.getDateFormat(), context, UserSettingsManager.getTimeZone(context),
				agg.currencyCode, agg.decimalPlaces, agg.languageTag, agg.useGrouping);
	}

	/**
	 * Doubles are printed with up to twelve fraction digits and no grouping, so 3.0 gives "3" and
	 * 1234.5 gives "1234.5". Other values use toString, and a missing value gives "".
	 */
	private String getStylesKeyLabelForNumbers(int row, ProjectionField groupBy) {
		Record r = records.get(row);
		RecordData rd = r.getDataByFieldId(groupBy.id);
		if (rd == null) {
			rd = r.getDataByFieldMetaId(groupBy.getFieldMetaId());
		}
		DecimalFormat df = new DecimalFormat("##.############");
		if (rd == null) {
			return "";
		}
		Object value = rd.getAPIFormattedValue();
		String groupLabel = "";
		if (value != null) {
			if (value instanceof Double) {
				groupLabel = df.format(value);
			}
			else {
				groupLabel = value.toString();
			}
		}
		return groupLabel;
	}

	/**
	 * Joins "id:value" for each group-by field with "_". For group-bys with ids 7 and 9 holding
	 * "Open" and 3.0, the key is "7:Open_9:3". Relationship values use only the field id lookup
	 * and their raw value; numeric types use the plain number form; other types use the label
	 * formatted with the override flag set.
	 */
	private String makeViewStateKey(int row, ProjectionField agg) {
		StringBuilder rowGroupingKey = new StringBuilder();
		int groupByColumnCount = 0;
		for (ProjectionField groupBy: groupByFields) {
			if (groupByColumnCount > 0) {
				rowGroupingKey.append("_");
			}
			String groupByValue;
			if (groupBy.getType() == ProjectionFieldType.RELATIONSHIP_FIELD_TYPE) {
				RecordData groupByData = records.get(row).getDataByFieldId(groupBy.id);
				Object val = groupByData == null ? null : groupByData.value;
				if (val == null) {
					groupByValue = "";
				} else {
					groupByValue = val.toString();
				}
			} else if (groupBy.getType() == ProjectionFieldType.AUTOINCREMENT_FIELD_TYPE
					|| groupBy.getType() == ProjectionFieldType.NUMBER_FIELD_TYPE
					|| groupBy.getType() == ProjectionFieldType.CURRENCY_FIELD_TYPE
					|| groupBy.getType() == ProjectionFieldType.PERCENTAGE_FIELD_TYPE) {
				groupByValue = getStylesKeyLabelForNumbers(row, groupBy);
			} else {
				groupByValue = getGroupByLabel(row, groupBy, agg, true);
			}
			rowGroupingKey.append(groupBy.id + ":" + groupByValue);
			groupByColumnCount++;
		}
		return rowGroupingKey.toString();
	}

	@Override
	public View getView(int row, int column, View convertView, ViewGroup parent) {
		View convView = convertView;
		if (convView == null) {
			// Indexes are shifted by one because this adapter uses -1 for the header row and the
			// fixed column.
			int layout = getLayoutResource(row + 1, column + 1);
			convView = inflater.inflate(layout, parent, false);
		}
		ProjectionField agg = this.orderedFields.get(column + 1);
		String viewStateKey = null;
		// The header row has no record, so it gets no style key.
		if (row > -1) {
			viewStateKey = makeViewStateKey(row, agg);
		}
		int viewType = getViewType(row, column);
		String displayValue = "";
		switch (viewType) {
			case HEADER_ROW:
				TableDataCell summaryFieldTotalText = convView.findViewById(R.id.summaryFieldTotal);
				summaryFieldTotalText.setVisibility(View.VISIBLE);
				summaryFieldTotalText.setIsAggregateCell(true);
				// Set the title for the column
				TableHeaderCell title = (TableHeaderCell) convView.findViewById(R.id.tableHeaderText);
				String agFieldName = agg.getTitleForAggGridView();
				title.setText(agFieldName);
				updateSortIcon(convView, column);
				convView.setOnLongClickListener(longClickListener);
				// The corner cell (column -1) shows only the "Group By" title and no total.
				if (column > -1) {
					if (totalRecords.size() > 0) {
						Record totalRecord = totalRecords.get(0);
						RecordData filedRecordData = totalRecord.getDataByFieldId(agg.id);
						if (filedRecordData == null) {
							// Fall back to the value stored against the fieldMetaId relationship chain key.
							String relationshipChainKey = OfflineRecordData.createFieldMetaIdRelationshipChainKey(agg);
							filedRecordData = totalRecord.getDataByFieldMetaIdRelationshipKey(relationshipChainKey);
						}
						// With no total data, or when offline, the total line is removed from the
						// layout.
						if (filedRecordData == null || isOffline) {
							summaryFieldTotalText.setText("");
							summaryFieldTotalText.setVisibility(View.GONE);
						} else {
							displayValue = context.getResources().getString(R.string.total);
							displayValue = String.format(displayValue, filedRecordData.getFormattedValue(false,
									xviaView.getTimeFormat(), xviaView.getDateFormat(), context,
									UserSettingsManager.getTimeZone(context),
									agg.currencyCode, agg.decimalPlaces, agg.languageTag, agg.useGrouping));
							summaryFieldTotalText.setText(displayValue);
						}
						// The total's style key is the negated aggregate id: id 42 gives "-42".
						String totalStylesKey = String.valueOf(agg.id * -1);

						summaryFieldTotalText.setTotalStyles((ViewActivity)context, totalStylesKey, (agg.id * -1), row, column);
					}
				}
				break;
			case FIXED_COLUMN:
				// Group-by labels are joined with ", ". A group-by with no data under its field id
				// shows the literal text "null", and an empty label is replaced by the empty-value
				// string.
				for (ProjectionField groupBy: groupByFields) {
					String groupByValue = "null";
					if (displayValue.length() > 0) {
						displayValue += ", ";
					}
					Record r = records.get(row);
					if (r.getDataByFieldId(groupBy.id) != null) {
						groupByValue = getGroupByLabel(row, groupBy, agg, false);
					}
					if (groupByValue == null || groupByValue.isEmpty()) {
						groupByValue = context.getString(R.string.empty);
					}
					displayValue += groupByValue;
				}
				if (displayValue.isEmpty()) {
					displayValue = context.getString(R.string.empty);
				}
				TableDataCell aggRowData = (TableDataCell) convView;
				aggRowData.setText(displayValue);
				aggRowData.setStyles((ViewActivity) context, viewStateKey, null, true, null, row, column);
				break;
			case CONTENT_TABLE:
				// Without data under the aggregate's field id, the cell shows the literal text
				// "null".
				String displayData = "null";
				if (records.get(row).getDataByFieldId(agg.id) != null) {
					RecordData fieldRecordData = records.get(row).getDataByFieldId(agg.id);
					displayData = fieldRecordData.getFormattedValue(false,
							xviaView.getTimeFormat(), xviaView.getDateFormat(), context,
							UserSettingsManager.getTimeZone(context),
							agg.currencyCode, agg.decimalPlaces, agg.languageTag, agg.useGrouping);
				}
				TableDataCell cellData = (TableDataCell) convView;
				cellData.setText(displayData);
				cellData.setStyles((ViewActivity) context, viewStateKey, agg.id, false, null, row, column);
				break;
		}
		// Offline header cells lose both click handlers, including the long-click set above. In
		// other cases a click handler is added only if none is set, while the touch listener is
		// always replaced.
		if (row == -1 && isOffline) {
			convView.setOnClickListener(null);
			convView.setOnLongClickListener(null);
		}
		else {
			if (!convView.hasOnClickListeners()) {
				convView.setOnClickListener(clickListener);
			}
			convView.setOnTouchListener(mOnTouchListener);
		}
		return convView;
	}

	/**
	 * Row -1 is checked first, so the corner cell counts as a header cell.
	 */
	private int getViewType(int row, int column) {
		int result = CONTENT_TABLE;
		if (row == -1) {
			result = HEADER_ROW;
		}
		else if (column == -1) {
			result = FIXED_COLUMN;
		}
		return result;
	}

	/**
	 * Builds the group-by field values of this row's record for a drilldown request.
	 */
	public ArrayList<GroupFieldValue> getGroupFieldValuesForDrilldown(int row) {
		Record r = records.get(row);
		return RequestUtil.buildGroupFieldValues(groupByFields, r);
	}
	
	@Override
	public int getHeight(int row) {
		// The online header row is twice the base height because it also holds the total line;
		// offline it uses the base height.
		if (row == -1 && !isOffline) {
			return height*2;
		}
		return super.getHeight(row);
	}
}
