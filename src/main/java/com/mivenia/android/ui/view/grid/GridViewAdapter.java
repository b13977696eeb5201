/*
 * Supplies the cells, sizes and view types of a table grid that shows one column per projection
 * field and one row per record. The first field sits in the fixed left column and row -1 is the
 * header, so most lookups shift indexes by one. The host must call setCurrentView before
 * setProjectionColumns and must set the sort provider before headers are drawn. getView picks a
 * layout, fills the text or image, styles the cell and binds the shared listeners. Image cells
 * read from an LruCache that is shared with a ThumbnailDownloadManager and emptied whenever the
 * records change.
 */
package com.mivenia.android.ui.view.grid;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.IntDef;
import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;

import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;
import com.joanzapata.iconify.IconDrawable;
import com.mivenia.android.R;
import com.mivenia.android.TrackViaApplication;
import com.mivenia.android.injection.TrackViaInjector;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.icons.XVFontIcons;
import com.mivenia.android.lib_base_data.network.data.ChangeLogService;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.persistence.model.XviaLocation;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.persistence.model.view.ProjectionField;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;
import com.mivenia.android.lib_base_ui.BaseUIApplication;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.managers.ThumbnailDownloadManager;
import com.mivenia.android.lib_base_ui.models.ImageReloadData;
import com.mivenia.android.lib_base_ui.widgets.XVImageView;
import com.mivenia.android.lib_base_ui.xview.ViewSort;
import com.mivenia.android.lib_base_ui.xview.ViewSortProvider;
import com.mivenia.android.ui.view.ViewActivity;
import com.mivenia.android.ui.widgets.table.TableDataCell;
import com.mivenia.android.ui.widgets.table.TableHeaderCell;
import com.mivenia.android.utils.ext.ImageViewExtKt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import javax.inject.Inject;

public class GridViewAdapter extends BaseTableAdapter implements BaseUIApplication.OnNoActivityForIntentListener {


    /**
     * Sort directions and sort types are 0 or 1 because they serve directly as the first two
     * indexes into sortIconMap.
     */
    public static final int ASCENDING_SORT = 0;
    public static final int DESCENDING_SORT = 1;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            ASCENDING_SORT,
            DESCENDING_SORT
    })
    public @interface SortDirection {
    }

    public static final int ALPHA_SORT = 0;
    public static final int NUMERIC_SORT = 1;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            ALPHA_SORT,
            NUMERIC_SORT
    })
    public @interface SortType {
    }

    /**
     * View type codes run from 1 to 5 and are all distinct, so getViewTypeCount returning 6 covers
     * every code up to UNKNOWN_CELL.
     */
    public static final int HEADER_ROW = 1;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            OPEN_PARENT,
            OPEN_MAP,
            OPEN_DOCUMENT,
    })
    public @interface CellAction {
    }

    /**
     * Action codes returned by getCellAction and passed on to TableDataCell.setStyles; OPEN_RECORD
     * is the fallback when no other action matches.
     */
    public static final int OPEN_PARENT = 0;
    public static final int OPEN_MAP = 1;
    public static final int OPEN_DOCUMENT = 2;
    public static final int OPEN_RECORD = 3;

    public static final int FIXED_COLUMN = 2;

    public static final int TEXT_CELL = 3;

    /**
     * Image columns use their own size: 130 by 110 dip, against 150 dip for other columns and the
     * header dimension for row height.
     */
    public static final int IMAGE_WIDTH_DIP = 130;
    public static final int IMAGE_HEIGHT_DIP = 110;

    public static final int IMAGE_CELL = 4;
    public static final int UNKNOWN_CELL = 5;

    private static final int WIDTH_DIP = 150;


    @Inject
    protected ChangeLogService changeLogService;

    @Inject
    protected XVDataService xvDataService;

    protected Context context;

    protected LayoutInflater inflater;

    protected final int height;
    protected final int width;

    private final int image_width;
    private final int image_height;

    protected View.OnTouchListener mOnTouchListener;
    View.OnClickListener clickListener;
    View.OnLongClickListener longClickListener;
    /**
     * Holds thumbnails keyed by the row and column key from the download manager; the same cache
     * instance is handed to that manager.
     */
    private LruCache<String, Bitmap> mImageCache;

    /**
     * True when some field is an image and the view is not an aggregate; rows then take
     * image_height.
     */
    private boolean hasImage = false;

    protected XView xviaView;

    /**
     * Element 0 is the fixed identifier column, so grid column c maps to element c + 1; for
     * example, column -1 maps to element 0.
     */
    protected List<ProjectionField> orderedFields;
    protected List<Record> records;

    private ViewSortProvider viewSortProvider;

    /**
     * Row height multiplier.
     */
    private int mRowHeightMultiplier = 1;

    private ThumbnailDownloadManager thumbnailDownloadManager;

    /**
     * Converts the dip sizes to pixels for the current display. For example, at density 2.0 the
     * 150 dip width becomes 300 px and the 130 dip image width becomes 260 px. Injection runs
     * inside the constructor, so the injected services are set once construction returns.
     */
    public GridViewAdapter(Context context, long projectId, long viewId, long tableId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        final Resources r = context.getResources();
        width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, WIDTH_DIP, r.getDisplayMetrics()));
        height = (int) context.getResources().getDimension(R.dimen.grid_header_height);
        image_width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, IMAGE_WIDTH_DIP, r.getDisplayMetrics()));
        image_height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, IMAGE_HEIGHT_DIP, r.getDisplayMetrics()));
        // Measures the budget in KB so it matches sizeOf. For example, a 256 MB heap gives 262144
        // KB, and an eighth of that gives a cache of 32768 KB.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // Use 1/8th of the available memory for this memory cache.
        final int cacheSize = maxMemory / 8;
        mImageCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Each entry's cost is its byte count in KB; a 100 by 100 ARGB_8888 bitmap is
                // 40000 bytes, which counts as 39.
                return bitmap.getByteCount() / 1024;
            }
        };
        // Fills changeLogService and xvDataService, which getView uses for the change log cloud
        // icon.
        TrackViaInjector.getInstance().getAppComponent().inject(this);

        // Download manager.
        thumbnailDownloadManager = new ThumbnailDownloadManager(context, this, tableId, projectId, viewId, mImageCache);
    }

    /**
     * Get cell action type by field and record data given.
     *
     * @param viewField view field
     * @param recordData record data
     * @return cell action type
     */
    @CellAction
    public static int getCellAction(ProjectionField viewField, RecordData recordData) {
        // A relationship link needs a first relationship with a viewId, a relationship or
        // identifier field, and a non-null value. It is checked first, so an identifier field that
        // has a relationship opens the parent rather than the record.
        boolean isRelationship = viewField.relationships != null
                && viewField.relationships[0].viewId != null
                && (viewField.getType() == ProjectionFieldType.RELATIONSHIP_FIELD_TYPE ||
                viewField.getType() == ProjectionFieldType.IDENTIFIER_FIELD_TYPE)
                && recordData != null
                && recordData.value != null;
        boolean isLocation = viewField.getType() == ProjectionFieldType.LOCATION_FIELD_TYPE && recordData.value != null;
        boolean isDocument = viewField.getType() == ProjectionFieldType.DOCUMENT_FIELD_TYPE && recordData.filename != null;
        if (isRelationship) {
            return OPEN_PARENT;
        }
        if (isLocation) {
            return OPEN_MAP;
        }
        if (isDocument) {
            return OPEN_DOCUMENT;
        }
        // Any field that matches none of the three cases opens the record itself.
        return OPEN_RECORD;
    }

    /**
     * Release the listeners, context and download manager held by the adapter.
     */
    public void destroy() {
        // Drops the references to listeners, context and sort provider so the adapter no longer
        // holds the activity; the adapter must not render cells after this call.
        this.clickListener = null;
        this.longClickListener = null;
        this.mOnTouchListener = null;
        this.context = null;
        this.viewSortProvider = null;
        if (thumbnailDownloadManager != null) {
            thumbnailDownloadManager.destroy();
            thumbnailDownloadManager = null;
        }
    }

    @Override
    public int getHeight(int i) {
        // Index -1 is the header row, which always uses the base header height whatever the
        // multiplier or image state.
        if (i == -1) {
            // Header.
            return height;
        }
        // With the multiplier at 1 and an image field present, rows use image_height (110 dip);
        // otherwise each row uses the header dimension.
        if (mRowHeightMultiplier != 1) {
            // Multiplier for row height.
            return mRowHeightMultiplier * height;
        } else {
            // Normal.
            return hasImage ? image_height : height;
        }
    }

    public ProjectionField getProjectionField(long i) {
        // Applies the same shift as getView, so grid column i reads element i + 1 of
        // orderedFields.
        return orderedFields.get((int) (i + 1));
    }

    /**
     * Determine the appropriate icon to display on gridview header column
     *
     * @param fieldType field type
     * @param isAscending true: sort A-Z, false sort Z-A
     * @param sortPriorityPosition 0 = single sort, 1 = primary, 2 = secondary, 3 = tertiary
     * @return the sort icon
     */
    protected XVFontIcons getIconForSort(ProjectionFieldType fieldType,
                                          boolean isAscending,
                                           @IntRange(from=0, to=3) int sortPriorityPosition) {
        // Number, currency, percentage, autoincrement, date and datetime fields use the numeric
        // icons; all other types use the alpha icons. For example, a number field, descending, at
        // priority 2 gives sortIconMap[1][1][2], which is sort912.
        int sortType = ALPHA_SORT;
        int sortDirection = ASCENDING_SORT;
        if (fieldType == ProjectionFieldType.PERCENTAGE_FIELD_TYPE
                || fieldType == ProjectionFieldType.NUMBER_FIELD_TYPE
                || fieldType == ProjectionFieldType.CURRENCY_FIELD_TYPE
                || fieldType == ProjectionFieldType.AUTOINCREMENT_FIELD_TYPE
                || fieldType == ProjectionFieldType.DATE_FIELD_TYPE
                || fieldType == ProjectionFieldType.DATETIME_FIELD_TYPE) {
            sortType = NUMERIC_SORT;
        }

        if (!isAscending) {
            sortDirection = DESCENDING_SORT;
        }

        return sortIconMap[sortType][sortDirection][sortPriorityPosition];
    }

    /**
     * Indexed as [sort type][direction][priority]; priority 0 is the icon for a single sort and 1
     * to 3 are the positions in a multi-column sort.
     */
    private XVFontIcons[][][] sortIconMap = {
            // Alpha sort map
            {
                    // Asc/Desc sort map
                    {
                            XVFontIcons.sortAlphaAsc, // single primary sortAlphaAsc
                            XVFontIcons.sortAz1,      // multi primary sortAZ1
                            XVFontIcons.sortAz2,      // multi secondary sortAz2
                            XVFontIcons.sortAz3       // multi ternary sortAz3
                    },
                    {
                            XVFontIcons.sortAlphaDesc,// single primary sortAlphaDesc
                            XVFontIcons.sortZa1,      // multi primary sortZa1
                            XVFontIcons.sortZa2,      // multi secondary sortZa2
                            XVFontIcons.sortZa3       // multi ternary sortZa3
                    }
            },
            // Numeric sort map
            {
                    // Asc/Desc sort map
                    {
                            XVFontIcons.sortNumericAsc,// single primary sortNumericAsc
                            XVFontIcons.sort191,      // multi primary sort191
                            XVFontIcons.sort192,      // multi secondary sort192
                            XVFontIcons.sort193       // multi ternary  sort193
                    },
                    {
                            XVFontIcons.sortNumericDesc,// single primary sortNumericDesc
                            XVFontIcons.sort911,      // multi primary sort911
                            XVFontIcons.sort912,      // multi secondary sort912
                            XVFontIcons.sort913       // multi ternary sort913
                    }
            }
    };

    @Override
    public int getItemViewType(int row, int column) {
        // Takes 1-based indexes: row 0 is the header and column 0 is the fixed column. The checks
        // run in order, so a header over an image field is still HEADER_ROW.
        if (orderedFields != null) {
            ProjectionField viewField = orderedFields.get(column);
            boolean isImageFieldType =
                    viewField != null && viewField.getType() == ProjectionFieldType.IMAGE_FIELD_TYPE;
            boolean isUnknownField =
                    viewField != null && viewField.getType() == ProjectionFieldType.UNKNOWN_FIELD_TYPE;
            if (row == 0) {
                return HEADER_ROW;
            }
            if (column == 0) {
                return FIXED_COLUMN;
            }
            if (isImageFieldType) {
                return IMAGE_CELL;
            }
            if (isUnknownField) {
                return UNKNOWN_CELL;
            }
            return TEXT_CELL;
        } else {
            // Before any fields are set, every cell is treated as unknown and gets the plain text
            // layout.
            return UNKNOWN_CELL;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(int row, int column, View convertView, ViewGroup parent) {
        View view = convertView;
        // Reuses a recycled view as it is; a new view is inflated only when none is given, using
        // the layout for this cell's type.
        if (convertView == null) {
            // due to the fact that row 0 in tablefixheaders is reserved, we increment these by 1.
            view = inflater.inflate(getLayoutResource(row + 1, column + 1), parent, false);
        }

        boolean isBindListener = false;
        // Starts as the shared long-click listener; an image cell with a cached bitmap swaps in a
        // gallery opener.
        View.OnLongClickListener cellLongClickListener = longClickListener;

        if (orderedFields != null) {
            // due to the fact that row 0 in tablefixheaders is reserved, we increment these by 1.
            ProjectionField field = orderedFields.get(column + 1);
            final ProjectionFieldType projectionFieldType = field.getType();
            final String columnText;
            // A relationship column takes its title from the name of its first relationship
            // instead of the field title.
            if (projectionFieldType == ProjectionFieldType.RELATIONSHIP_FIELD_TYPE) {
                columnText = field.relationships[0].relationshipName;
            } else {
                columnText = field.getTitleForGridView();
            }
            final Long columnId = field.id;

            if (row == -1) {
                // Table header.
                TableHeaderCell headerCell = (TableHeaderCell) view.findViewById(R.id.tableHeaderText);
                headerCell.setText(columnText);

                //update the sort icon
                updateSortIcon(view, column);

                // When offline, the header ripple background color is cleared; the check below
                // then removes the background as well.
                if (((BaseActivity) context).getIsOffline()) {
                    View headerRippleBackground = view.findViewById(R.id.tableHeaderRippleBackground);
                    if (headerRippleBackground != null) {
                        headerRippleBackground.setBackgroundColor(0);
                    }
                }
                View headerRippleBackground = view.findViewById(R.id.tableHeaderRippleBackground);
                // Only online headers for fields other than document, location and image get the
                // ripple and the click listeners; all other headers get no background and no
                // handlers.
                if (projectionFieldType != ProjectionFieldType.DOCUMENT_FIELD_TYPE
                        && projectionFieldType != ProjectionFieldType.LOCATION_FIELD_TYPE
                        && projectionFieldType != ProjectionFieldType.IMAGE_FIELD_TYPE
                        && !((BaseActivity) context).getIsOffline()) {
                    if (headerRippleBackground != null) {
                        headerRippleBackground.setBackground(context.getDrawable(R.drawable.grid_view_header_ripple));
                    }
                    isBindListener = true;
                } else if (headerRippleBackground != null) {
                    headerRippleBackground.setBackground(null);
                }
            } else {
                // Table data.
                Record record = records.get(row);
                RecordData recordData = record.getDataByFieldId(columnId);

                // Set first column with identifier.
                if (column == -1 && recordData == null) {
                    recordData = record.makeOfflineIdentifierRecordData();
                }

                if (recordData != null) {
                    isBindListener = true;
                    // due to the fact that row 0 in tablefixheaders is reserved, we increment these by 1.
                    switch (getItemViewType(row + 1, column + 1)) {
                        // Fixed, text and unknown cells all take this branch; only IMAGE_CELL has
                        // its own case.
                        default:
                            ProjectionFieldType type = recordData.type;
                            TableDataCell dataCell = (TableDataCell) view;
                            @CellAction int cellAction = getCellAction(field, recordData);
                            // Location cells show the XviaLocation text as it is; every other cell
                            // is formatted with the view's date and time formats and the user's
                            // time zone.
                            if (cellAction == OPEN_MAP) {
                                Object value = recordData.value;
                                if (value != null) {
                                    dataCell.setText(((XviaLocation) value).toString());
                                }
                            } else {
                                String timeFormat = xviaView.getTimeFormat();
                                String dateFormat = xviaView.getDateFormat();
                                String columncellText = recordData.getFormattedValue(
                                        false, timeFormat, dateFormat, context,
                                        UserSettingsManager.getTimeZone(context),
                                        field.currencyCode, field.decimalPlaces, field.languageTag, field.useGrouping
                                );

                                // Linkify finds web, email, phone and map patterns. The cell gets
                                // a LinkMovementMethod only when at least one URLSpan was found,
                                // which keeps the links tappable.
                                SpannableString spannableString = new SpannableString(columncellText);
                                // don't bother with link coloring for unknown types
                                if (getItemViewType(row + 1, column + 1) != UNKNOWN_CELL) {
                                    // Add custom linkify
                                    Linkify.addLinks(spannableString, Linkify.ALL);
                                    // Try to find the urls.
                                    URLSpan[] spans = spannableString.getSpans(0, spannableString.length(), URLSpan.class);
                                    // If there are urls in the spannable string we set them clickable.
                                    if (spans.length > 0) {
                                        dataCell.setMovementMethod(LinkMovementMethod.getInstance());
                                        dataCell.setLinksClickable(true);
                                    }
                                }
                                dataCell.setText(spannableString);
                            }

                            // Cell accessibility.
                            if (dataCell != null) {
                                // The content description follows the field type: the file name
                                // for documents, a fixed label for locations, and the row header
                                // string for identifiers.
                                switch (projectionFieldType) {
                                    case DOCUMENT_FIELD_TYPE:
                                        dataCell.setContentDescription(recordData.filename);
                                        break;
                                    case LOCATION_FIELD_TYPE:
                                        dataCell.setContentDescription(this.context.getString(R.string.Location));
                                        break;
                                    case IDENTIFIER_FIELD_TYPE:
                                        dataCell.setContentDescription(String.format(this.context.getResources().getString(R.string.row_header), recordData.value));
                                        break;
                                    default:
                                        dataCell.setContentDescription(String.valueOf(recordData.value));
                                }
                            }

                            // Style cell, marking record identifier cells.
                            boolean isIdentifierField = type == ProjectionFieldType.IDENTIFIER_FIELD_TYPE
                                    && field.relationships == null;
                            dataCell.setStyles(
                                    (ViewActivity) this.context, String.valueOf(record.getId()),
                                    field.id, isIdentifierField,
                                    cellAction, row, column);

                            // When the record has pending change logs, a cloud upload icon is
                            // placed at the start of the identifier cell and a space is put before
                            // its text. Every other case clears the drawables so a recycled view
                            // drops an old icon.
                            if (isIdentifierField && changeLogService.hasChangeLogsForViewCloudIcon(record.getId(), record.getTableId())) {
                                dataCell.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        XVFontIcons.getIcon(XVFontIcons.cloudUpload, context.getResources().getColor(R.color.xv__accent)),
                                        null,
                                        null,
                                        null);
                                dataCell.setText(" " + dataCell.getText().toString());
                            } else {
                                dataCell.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        null,
                                        null,
                                        null,
                                        null);
                            }
                            break;
                        case IMAGE_CELL:
                            // Clears the old bitmap and tags the view with this cell's row and
                            // column key before the cache lookup, so a recycled view shows nothing
                            // from its earlier cell.
                            XVImageView imageCell = (XVImageView) view;
                            String timeFormat = xviaView.getTimeFormat();
                            String dateFormat = xviaView.getDateFormat();

                            String imageUrl = recordData.getFormattedValue(
                                    false, timeFormat, dateFormat, context,
                                    UserSettingsManager.getTimeZone(context),
                                    field.currencyCode, field.decimalPlaces, field.languageTag, field.useGrouping);

                            // Image.
                            final String key = thumbnailDownloadManager.buildKeyForIndexes(row, column);
                            imageCell.setTag(key);
                            final String contentDescription = context.getString(R.string.grid_image, imageUrl);
                            imageCell.setImageBitmap(null);
                            imageCell.setContentDescription(contentDescription);

                            // A null or empty value leaves the image cell blank and starts no
                            // download.
                            if (fieldHasImageToLoad(imageUrl)) {
                                // Check if we already downloading that image and then populate from cache.
                                Bitmap bitmap = mImageCache.get(key);
                                if (bitmap == null) {
                                    // On a cache miss, a download starts only if none is already
                                    // running for this key, so scrolling back and forth does not
                                    // repeat requests.
                                    if (!thumbnailDownloadManager.areWeLoadingImageAt(key)) {
                                        thumbnailDownloadManager.startThumbnailDownload(imageCell, key, record, columnId, recordData.getFieldMetaIdRelationshipChainKey());
                                    }
                                } else {
                                    imageCell.setImageBitmap(bitmap);
                                    imageCell.hideSpinner();

                                    // To open in gallery.
                                    final String fieldMetaIdRelationshipKey = recordData.getFieldMetaIdRelationshipChainKey();
                                    cellLongClickListener = (
                                            new View.OnLongClickListener() {
                                                @Override
                                                public boolean onLongClick(View v) {
                                                    thumbnailDownloadManager.openImageInGallery(record, columnId, fieldMetaIdRelationshipKey);
                                                    return true;
                                                }
                                            }
                                    );
                                }
                            }
                            // Style image view.
                            ImageViewExtKt.setStyles(
                                    imageCell, (ViewActivity) this.context,
                                    String.valueOf(record.getId()), field.id, row, column);
                            break;
                    }
                } else {
                    // If there is no data we clean data cells.
                    if (view instanceof TableDataCell) {
                        ((TableDataCell) view).setText("");
                    } else if (view instanceof XVImageView) {
                        ((XVImageView) view).setImageBitmap(null);
                    }
                    isBindListener = false;
                }
            }
            // Listeners are always set or cleared because views are recycled between cells of
            // different kinds.
            if (isBindListener) {
                view.setOnClickListener(clickListener);
                view.setOnLongClickListener(cellLongClickListener);
                view.setOnTouchListener(mOnTouchListener);
            } else {
                view.setOnClickListener(null);
                view.setOnLongClickListener(null);
                view.setOnTouchListener(null);
            }
        }
        return view;
    }


    @Override
    public int getWidth(int i) {
        if (orderedFields != null) {
            // due to the fact that row 0 in tablefixheaders is reserved, we increment these by 1.
            ProjectionField viewField = orderedFields.get(i + 1);
            boolean isImage = viewField.getType() == ProjectionFieldType.IMAGE_FIELD_TYPE;
            return isImage ? image_width : width;
        }
        return 0;
    }

    /**
     * Restart thumbnail downloading for images that failed.
     */
    public void reloadThumbnailsThatFailed() {
        // Restarts each failed download with the view, key and record it had before, then clears
        // the list so later calls do not repeat it.
        for (ImageReloadData data : thumbnailDownloadManager.getImagesToReload()) {
            thumbnailDownloadManager.startThumbnailDownload(data.imageView, data.key, data.record, data.columnId, data.fieldMetaIdRelationshipKey);
        }
        thumbnailDownloadManager.clearListOfImagesToReload();
    }

    /**
     * Set projection fields for adapter.
     *
     * @param projectionFieldList list of projection fields
     */
    public void setProjectionColumns(List<ProjectionField> projectionFieldList) {
        // Requires setCurrentView to have run first, because xviaView is read at the end.
        this.orderedFields = projectionFieldList;
        hasImage = false;
        for (ProjectionField viewField : projectionFieldList) {
            if (viewField.getType() == ProjectionFieldType.IMAGE_FIELD_TYPE) {
                hasImage = true;
                break;
            }
        }

        // Aggregate views never use the taller image rows, even when an image field is present.
        if (xviaView.isAggregateView()) {
            hasImage = false;
        }
    }

    /**
     * Set records for adapter.
     *
     * @param recordsList list of record
     */
    public void setRecords(List<Record> recordsList) {
        // Cache keys come from row and column indexes, so the cache is emptied here; otherwise old
        // thumbnails would show on the new rows at those indexes.
        this.mImageCache.evictAll();
        this.records = recordsList;
    }

    /**
     * Update sort icon for header cell by field position in adapter.
     *
     * @param headerView header view
     * @param field      field position in adapter
     */
    protected void updateSortIcon(View headerView, int field) {
        // Checks primary, then secondary, then tertiary, and the first one on this column wins;
        // with no match the icon is hidden.
        if (viewSortProvider.getPrimaryViewSort() != null
                && viewSortProvider.getPrimaryViewSort().fieldPosition == field) {
            updateSortIcon(viewSortProvider.getPrimaryViewSort(), headerView, field, 1);
        } else if (viewSortProvider.getSecondaryViewSort() != null
                && viewSortProvider.getSecondaryViewSort().fieldPosition == field) {
            updateSortIcon(viewSortProvider.getSecondaryViewSort(), headerView, field, 2);
        } else if (viewSortProvider.getTertiaryViewSort() != null
                && viewSortProvider.getTertiaryViewSort().fieldPosition == field) {
            updateSortIcon(viewSortProvider.getTertiaryViewSort(), headerView, field, 3);
        } else {
            updateSortIcon(null, headerView, field, 0);
        }
    }

    /**
     * Update sort icon for header by view sort object.
     *
     * @param viewSort view sort object
     * @param view view header
     * @param field field position in adapter
     * @param sortPriorityPosition position in priority of sort
     */
    private void updateSortIcon(ViewSort viewSort, View view, int field, int sortPriorityPosition) {
        ImageView sortImage = (ImageView) view.findViewById(R.id.tableHeaderSortIcon);

        // The icon is shown only when online and when the sort is on this column.
        if (((BaseActivity) context).getIsOffline()
                || viewSort == null
                || viewSort.fieldPosition != field) {
            // hide the image if
            // we are offline or
            // viewSort is null (no sort by this field)
            // view sort field position doesn't equal the adapter position for this sort column
            sortImage.setVisibility(View.GONE);
        } else {
            XVFontIcons icon;

            // With a single sort active, priority 0 picks the single-sort icon even if that sort
            // is stored as primary.
            int numberOfSorts = viewSortProvider.getViewSortCount();

            // Sort the header.
            ProjectionField projectionField =  xviaView.getProjectionResponse().fields[field + 1];
            ProjectionFieldType projectionFieldType = projectionField.getType();
            if (numberOfSorts == 1) {
                icon = getIconForSort(projectionFieldType, viewSort.isSortTypeAscending(), 0);
            } else {
                icon = getIconForSort(projectionFieldType, viewSort.isSortTypeAscending(), sortPriorityPosition);
            }

            if (icon != null) {
                final Drawable iconDrawable = new IconDrawable(TrackViaApplication.getAppContext(), icon);
                ((IconDrawable) iconDrawable).sizePx(context.getResources().getDimensionPixelSize(R.dimen.large_font));
                ((IconDrawable) iconDrawable).color(context.getResources().getColor(R.color.true_black));
                sortImage.setImageDrawable(iconDrawable);
                sortImage.setVisibility(View.VISIBLE);
            } else {
                sortImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getColumnCount() {
        // The fixed identifier field is left out of the count because it is drawn as column -1.
        return orderedFields == null ? 0 : orderedFields.size() - 1;
    }

    /**
     * @param row the grid row (final row is always 1 less than rowCount)
     * @param column the grid column (final column is always 1 less thank colCount)
     * @return the layout resource to render in this row
     */
    public int getLayoutResource(int row, int column) {
        // Receives the +1 shifted indexes; text and unknown cells keep the default text layout.
        @LayoutRes int resId = R.layout.table_text_cell;
        switch (getItemViewType(row, column)) {
            case IMAGE_CELL:
                resId = R.layout.table_image_cell;
                break;
            case HEADER_ROW:
                resId = R.layout.table_header_cell;
                break;
            case FIXED_COLUMN:
                resId = R.layout.table_identifier_cell;
        }

        return resId;
    }

    public List<ProjectionField> getOrderedFields() {
        return orderedFields;
    }

    public List<Record> getRecords() {
        return records;
    }

    @Override
    public int getRowCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every code that getItemViewType returns, and the highest of these is 5.
        return 6;
    }

    @Override
    public void onNoActivityForIntent(String mimeType) {
        ((BaseActivity) context).showSnackNonSevereError(context.getString(R.string.error_cannot_find_application_to_open_file));
    }

    public void setCurrentView(XView xviaView) {
        this.xviaView = xviaView;
    }

    public void setGridviewSortProvider(ViewSortProvider viewSortProvider) {
        this.viewSortProvider = viewSortProvider;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.longClickListener = onLongClickListener;
    }

    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        this.mOnTouchListener = onTouchListener;
    }

    public void setProjectionId(Long projectionId) {
        // Passes the id straight to the download manager, so it must be called before destroy.
        thumbnailDownloadManager.setProjectId(projectionId);
    }

    private boolean fieldHasImageToLoad(String imageUrl) {
        // Treats null and empty values the same way: there is no image to load.
        return imageUrl != null && !imageUrl.isEmpty();
    }

}
