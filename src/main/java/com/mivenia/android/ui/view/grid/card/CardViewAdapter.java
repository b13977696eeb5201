/*
 * Binds each Record from a RecordDataSource to an inflated card that shows at most one image and
 * up to two text fields, taken in projection field order. The constructor creates a memory-sized
 * LruCache and shares it with a ThumbnailDownloadManager, so thumbnails downloaded in the
 * background land in the cache that onBindViewHolder reads. setRecordDataSource must be called
 * before any bind, because it supplies both the record list and the view's date and time formats.
 * Each bind walks the ordered fields and fills the two text slots in turn through
 * CardLayoutHolder. It then hides the unused slots and the image area, using styles fetched per
 * record from the hosting ViewActivity.
 */
package com.mivenia.android.ui.view.grid.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mivenia.android.R;
import com.mivenia.android.injection.TrackViaInjector;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.persistence.model.form.FieldRelationship;
import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecordData;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.persistence.model.view.ProjectionField;
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource;
import com.mivenia.android.lib_base_data.persistence.model.view.XView;
import com.mivenia.android.lib_base_data.util.Styles;
import com.mivenia.android.lib_base_ui.BaseUIApplication;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.managers.ThumbnailDownloadManager;
import com.mivenia.android.lib_base_ui.util.MaterialDesignUIHelper;
import com.mivenia.android.lib_base_ui.widgets.XVImageView;
import com.mivenia.android.ui.view.ViewActivity;
import com.mivenia.android.ui.view.ViewUtils;

import java.util.List;

import javax.inject.Inject;

public class CardViewAdapter extends RecyclerView.Adapter<CardViewAdapter.CardViewHolder>
	implements BaseUIApplication.OnNoActivityForIntentListener
{

	/**
	 * Padding in pixels, applied to every text slot made visible on a bind.
	 */
	private static final int PADDING = 15;

	/**
	 * setProjectionColumns sets this from the projection, but onBindViewHolder resets it and
	 * reuses it per card to mean that an image has been placed in that card.
	 */
	private boolean hasImage = false;

	@Inject protected XVDataService xvDataService;

	private Context context;
	private View.OnClickListener onClickListener;
	private List<Record> records;
	private List<ProjectionField> orderedFields;
	/**
	 * Sizes are counted in kilobytes (see sizeOf); every entry is evicted whenever the record list
	 * is replaced.
	 */
	private LruCache<String, Bitmap> mImageCache;
	private RecordDataSource mRecordDataSource;
	private ThumbnailDownloadManager thumbnailDownloadManager;
	private XView xviaView;

	/**
	 * An inner class, so its constructor can read the adapter's context; holders are only created
	 * in onCreateViewHolder, after the adapter constructor has set context.
	 */
	public class CardViewHolder extends RecyclerView.ViewHolder {
		CardView cv;
		View imageContainer;
		private XVImageView mainImage;
		RelativeLayout rl1;
		TextView label1;
		TextView value1;
		ImageView icon1;
		RelativeLayout rl2;
		TextView label2;
		TextView value2;
		ImageView icon2;

		public CardViewHolder(View itemView) {
			super(itemView);
			cv = (CardView)itemView.findViewById(R.id.cv);

            // The card starts with a white ripple background using the accent color;
            // CardLayoutHolder.setStyles later repaints it from the record's styles.
            int backgroundColor = context.getResources().getColor(R.color.xv__accent);
			MaterialDesignUIHelper.applyLollipopRippleBackground(cv,
                    Color.WHITE,
                    backgroundColor);

			imageContainer = itemView.findViewById(R.id.image_container);
			mainImage = (XVImageView)itemView.findViewById(R.id.mainImage);

			rl1 = (RelativeLayout) itemView.findViewById(R.id.rl1);
			label1 = (TextView)itemView.findViewById(R.id.label1);
			value1 = (TextView)itemView.findViewById(R.id.value1);
			icon1 = (ImageView)itemView.findViewById(R.id.field1_icon);

			rl2 = (RelativeLayout) itemView.findViewById(R.id.rl2);
			label2 = (TextView)itemView.findViewById(R.id.label2);
			value2 = (TextView)itemView.findViewById(R.id.value2);
			icon2 = (ImageView)itemView.findViewById(R.id.field2_icon);
		}

		/**
		 * Only colors the image view's background, falling back to white when the styles or their
		 * background color are absent.
		 */
		public void setStyles(Styles styles){
			if (styles != null && styles.getBackgroundColor() != null) {
				mainImage.setCustomBackgroundColor(ViewUtils.getColorFromStyles(styles.getBackgroundColor()));
			} else {
				mainImage.setCustomBackgroundColor(Color.WHITE);
			}
		}

		private static XVImageView getMainImage(@NonNull CardViewHolder holder) {
			return holder.mainImage;
		}
	}

	/**
	 * Groups the layout, label, value and icon views of one of the card's two text slots, as
	 * picked by getCardLayoutHolder.
	 */
	private class CardLayoutHolder {
		@NonNull private RelativeLayout layout;
		@NonNull private TextView label;
		@NonNull private TextView value;
		@NonNull private ImageView icon;

		public void setLabel(TextView label) {
			this.label = label;
		}

		public RelativeLayout getLayout() {
			return layout;
		}

		public void setLayout(RelativeLayout layout) {
			this.layout = layout;
		}

		public TextView getValue() {
			return value;
		}

		public void setValue(TextView value) {
			this.value = value;
		}

		public CardLayoutHolder(@NonNull RelativeLayout layout,
								@NonNull TextView labelView,
								@NonNull TextView valueView,
								@NonNull ImageView iconView)
		{
			this.layout = layout;
			label = labelView;
			value = valueView;
			icon = iconView;
		}

		public TextView getLabel() {
			return label;
		}

		/**
		 * Repaints the whole card, not just this slot. Every field of a record gets the same
		 * styles in onBindViewHolder, so repeated calls for several slots give the same
		 * background.
		 */
		public void setStyles(Styles styles, ProjectionFieldType type, ProjectionField field, CardViewHolder viewHolder){

			value.setTextColor(getTextColor(styles, type, field));
			if(styles != null && styles.getBackgroundColor()!=null) {
				int backgroundColor = ViewUtils.getColorFromStyles(styles.getBackgroundColor());
				MaterialDesignUIHelper.applyLollipopRippleBackground(viewHolder.cv,
                        backgroundColor,
                        (context.getResources().getColor(R.color.xv__accent)));
			}else{
				MaterialDesignUIHelper.applyLollipopRippleBackground(viewHolder.cv,
                        Color.WHITE,
                        (context.getResources().getColor(R.color.xv__accent)));
			}
		}

		static ImageView getIconView(CardLayoutHolder holder) {
			return holder.icon;
		}

		static TextView getLabelView(CardLayoutHolder holder) {
			return holder.label;
		}

		static TextView getValueView(CardLayoutHolder holder) {
			return holder.value;
		}
	}

	@ColorInt
	private int getTextColor(Styles styles, ProjectionFieldType type, ProjectionField field) {
		if(styles != null && styles.getTextColor()!=null) {
			return ViewUtils.getColorFromStyles(styles.getTextColor());
		} else if ((type == ProjectionFieldType.IDENTIFIER_FIELD_TYPE && field.relationships == null) || isEnabledLinkToParentField(field)) {
			return context.getResources().getColor(com.mivenia.android.R.color.xv__accent);
		}else {
			return context.getResources().getColor(com.mivenia.android.R.color.black);
		}
	}

	public CardViewAdapter(Context context,
						   long appId,
						   long tableId,
						   long viewId,
						   XView xView,
						   List<ProjectionField> orderedFields) {
		this.context = context;
		TrackViaInjector.getInstance().getAppComponent().inject(this);

		// Maximum runtime memory in kilobytes; for example, 268435456 bytes gives 262144 KB and a
		// cache of 32768 KB.
		final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

		// Use 1/8th of the available memory for this memory cache.
		final int cacheSize = maxMemory / 8;
		mImageCache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// Reports each entry in kilobytes to match the cache size unit, so the limit
				// measures bitmap memory rather than the number of entries.
				return bitmap.getByteCount() / 1024;
			}
		};

		// Must come before setProjectionColumns, which reads xviaView.isAggregateView().
		setCurrentView(xView);
		setProjectionColumns(orderedFields);

		// The manager receives this adapter, which implements OnNoActivityForIntentListener,
		// together with the same cache that onBindViewHolder reads.
		thumbnailDownloadManager = new ThumbnailDownloadManager(context, this,
				viewId, appId, tableId, mImageCache);

	}

	/**
	 * Maps slot index 0 to the rl1 views and 1 to the rl2 views; any other index returns null,
	 * which is how a card stops at two text fields. The chosen slot is made visible here and
	 * hidden again at the end of the bind if it stays empty.
	 */
	private CardLayoutHolder getCardLayoutHolder(CardViewHolder cardViewHolder, int pos){
		RelativeLayout rl = null;
		TextView label = null;
		TextView value = null;
		ImageView icon = null;
		CardLayoutHolder cardLayoutHolder = null;

		if(pos == 0){
			rl = cardViewHolder.rl1;
			label = cardViewHolder.label1;
			value = cardViewHolder.value1;
			icon = cardViewHolder.icon1;
		}else if(pos == 1){
			rl = cardViewHolder.rl2;
			label = cardViewHolder.label2;
			value = cardViewHolder.value2;
			icon = cardViewHolder.icon2;
		}

		if(rl!=null){
			rl.setVisibility(View.VISIBLE);
			rl.setPadding(PADDING, PADDING, PADDING, PADDING);
			cardLayoutHolder = new CardLayoutHolder(rl, label, value, icon);
		}

		return cardLayoutHolder;
	}

	private void setProjectionColumns(List<ProjectionField> orderedFields) {
		this.orderedFields = orderedFields;

		// Stops at the first image field; an aggregate view turns the flag off regardless.
		for (ProjectionField field : orderedFields) {
			if (field.getType() == ProjectionFieldType.IMAGE_FIELD_TYPE) {
				hasImage = true;
				break;
			}
		}

		if (xviaView.isAggregateView() ){
			hasImage = false;
		}

	}

	private void setRecords(List<Record> records) {
		// Cache keys are built from row and field indexes, which a new list reuses, so clearing
		// the cache keeps the old images off the new rows.
		mImageCache.evictAll();
		this.records = records;
	}

	/**
	 * Maps image fields to 4, unknown fields to 5, and everything else, including a null field, to
	 * 3.
	 */
	public int getItemType(ProjectionField field) {
		boolean hasBigImage = field != null && field.getType() == ProjectionFieldType.IMAGE_FIELD_TYPE;
		boolean isUnknownField = field != null && field.getType() == ProjectionFieldType.UNKNOWN_FIELD_TYPE;

		if (hasBigImage) {
			return ViewType.FORM_VIEW_TYPE_BIG_IMAGE;
		} else if (isUnknownField) {
			return ViewType.FORM_TYPE_READ_ONLY;
		} else {
			return ViewType.FORM_VIEW_TYPE_READ_ONLY_FIELD;
		}
	}

	public boolean isEnabledLinkToParentField(ProjectionField field){
		// Only the first relationship's viewId is consulted.
		if (field.relationships != null && field.relationships[0].viewId != null) {
			if(field.getType() == ProjectionFieldType.RELATIONSHIP_FIELD_TYPE
					|| field.getType() == ProjectionFieldType.IDENTIFIER_FIELD_TYPE) {
				return true;
			}
		}

		return false;
	}

	public void setRecordDataSource(RecordDataSource rds){
		this.mRecordDataSource = rds;	// need this for time and date formats
		setRecords(rds.getRecords());
		notifyDataSetChanged();
	}

	public void update(List<ProjectionField> projectionFieldList) {
		setProjectionColumns(projectionFieldList);
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(final CardViewHolder cardViewHolder, int position) {
		// position indexes records directly, so records must already be set through
		// setRecordDataSource.
		Record record = records.get(position);

		// From here on, hasImage means this card already holds an image: the first image field
		// with a non-empty value claims the image view, and any later image field is skipped.
		hasImage = false;
		// Counts the text slots filled so far and also serves as the index of the next slot.
		int fieldCount = 0;

		CardLayoutHolder cardLayoutHolder = null;

		for (int i = 0; i < orderedFields.size(); i++) {

			final ProjectionField pf = orderedFields.get(i);
			// Relationship fields show the relationship name instead of the field title
			final String title = (pf.getType() == ProjectionFieldType.RELATIONSHIP_FIELD_TYPE) ? pf.relationships[0].relationshipName : pf.getTitleForGridView();
			final Long colId = pf.id;

			RecordData data = record.getDataByFieldMetaId(pf.fieldMetaId);
			// When data is missing, identifier fields fall back to offline identifier data built
			// from the record; any other field is skipped without using a slot.
			if (data == null) {
				if (pf.getType() == ProjectionFieldType.IDENTIFIER_FIELD_TYPE) {

					data = record.makeOfflineIdentifierRecordData();

				} else {
					continue;
				}

			}

			int type = getItemType(pf);
			ProjectionFieldType realType = data.type;
			// The slot is fetched before the type check, so an image field also makes its slot
			// visible; the fieldCount checks after the loop hide it again if no text field fills
			// it.
			cardLayoutHolder = getCardLayoutHolder(cardViewHolder, fieldCount);

			// The context must be a ViewActivity. The null second argument gives per-record
			// styles, identical for every field on the card.
			Styles styles = ((ViewActivity) context).getFieldStyles(String.valueOf(record.getId()), null);

			if (type == ViewType.FORM_VIEW_TYPE_BIG_IMAGE) {
				if (hasImage) {
					continue;
				} else {
					String timeFormat = mRecordDataSource.getView().getTimeFormat();
					String dateFormat = mRecordDataSource.getView().getDateFormat();
					// The formatted value is treated as the image's filename; a null or empty
					// value means there is no image to load.
					String value = data.getFormattedValue(false, timeFormat, dateFormat,context, UserSettingsManager.getTimeZone(context), pf.currencyCode, pf.decimalPlaces, pf.languageTag, pf.useGrouping);

					String key = thumbnailDownloadManager.buildKeyForIndexes(position, i);
					// Tag image view with key so we know where it goes later (recycled views)
					final XVImageView mainImage = CardViewHolder.getMainImage(cardViewHolder);
					mainImage.setTag(key);
					if (fieldHasImageToLoad(value)) {
						// we're trying to load an image for this field, so we'll need to display the image view
						hasImage = true;
						final Bitmap bitmap = mImageCache.get(key);

						// save this in case where the image view is long-clicked and we need to go get the image to open with a 3rd party app
						final String fieldMetaIdRelationshipKey = OfflineRecordData.createFieldMetaIdRelationshipChainKey(pf);
						if (bitmap != null) {
							// Image is in cache. show it
							XVImageView imageView = CardViewHolder.getMainImage(cardViewHolder);
							imageView.setImageBitmap(bitmap);

							// Listen for longpress so user can open image in 3rd party gallery
							imageView.setOnLongClickListener(new View.OnLongClickListener() {
								@Override
								public boolean onLongClick(View v) {
									thumbnailDownloadManager.openImageInGallery(
											record, colId, fieldMetaIdRelationshipKey);
									return true;
								}
							});
						} else {
							// Cleared so that a recycled view does not open the previous record's
							// image on long press.
							mainImage.setOnLongClickListener(null);
							// Start new background task to download thumbnail image.
							if (!thumbnailDownloadManager.areWeLoadingImageAt(key)) {
								// Perform download
								thumbnailDownloadManager.startThumbnailDownload(CardViewHolder.getMainImage(cardViewHolder), key,
										record, colId, fieldMetaIdRelationshipKey);
							}
						}
					}

					// Runs even when no image value was found, so the image background follows the
					// record's styles either way.
					cardViewHolder.setStyles(styles);
				}
			} else {
				if (cardLayoutHolder != null
						&& CardLayoutHolder.getLabelView(cardLayoutHolder) != null) {
					CardLayoutHolder.getLabelView(cardLayoutHolder).setText(title);
					CardLayoutHolder.getIconView(cardLayoutHolder).setImageDrawable(pf.getType().getIcon());
                    // A slot is counted only after its label has been written, so the next text
                    // field moves on to the next slot.
                    fieldCount ++;

					// A location that has a value shows a fixed link text in the accent color
					// instead of the stored value.
					if(realType == ProjectionFieldType.LOCATION_FIELD_TYPE && data.value != null){
						CardLayoutHolder.getValueView(cardLayoutHolder).setText(context.getString(R.string.view_on_map));
						CardLayoutHolder.getValueView(cardLayoutHolder).setTextColor(context.getResources().getColor(com.mivenia.android.R.color.xv__accent));
					}else{
						String timeFormat = mRecordDataSource.getView().getTimeFormat();
						String dateFormat = mRecordDataSource.getView().getDateFormat();
						String dataValueToDisplay = data.getFormattedValue(false, timeFormat, dateFormat, context, UserSettingsManager.getTimeZone(context), pf.currencyCode, pf.decimalPlaces, pf.languageTag, pf.useGrouping);

						SpannableString spannableString = new SpannableString(dataValueToDisplay);

						// Unknown field types (ViewType 5) are shown as plain text, without link
						// detection.
						if (type != ViewType.FORM_TYPE_READ_ONLY) {
							Linkify.addLinks(spannableString, Linkify.ALL);

							URLSpan[] urls = spannableString.getSpans(0, spannableString.length(), URLSpan.class);
							// Link movement is turned on only when Linkify found at least one URL
							// span in the value.
							if (urls.length > 0) {
								CardLayoutHolder.getValueView(cardLayoutHolder).setMovementMethod(LinkMovementMethod.getInstance());
								CardLayoutHolder.getValueView(cardLayoutHolder).setLinksClickable(true);
							}
						}
						CardLayoutHolder.getValueView(cardLayoutHolder).setText(spannableString);
					}
				}

				// Runs after the value text is set, so the value's final color comes from
				// getTextColor, which is given the data's own type rather than the projection
				// field's type.
				if(cardLayoutHolder!=null)
				cardLayoutHolder.setStyles(styles, realType, pf, cardViewHolder);

			}
		}

		// Every bind resets slot visibility; for example, one text field gives fieldCount 1, so
		// rl1 stays visible and rl2 is hidden.
		if (fieldCount < 1) {
			cardViewHolder.rl1.setVisibility(View.GONE);
		}
		if (fieldCount < 2) {
			cardViewHolder.rl2.setVisibility(View.GONE);
		}

		if (cardViewHolder != null) {
			// The position is stored as the card's tag, so one shared click listener can serve
			// every card.
			cardViewHolder.cv.setTag(position);
			if(onClickListener!=null){
				cardViewHolder.cv.setOnClickListener(onClickListener);
			}

			// The image area is shown only when this record had an image field with a non-empty
			// value.
			if (hasImage) {
				cardViewHolder.imageContainer.setVisibility(View.VISIBLE);
				CardViewHolder.getMainImage(cardViewHolder).setVisibility(View.VISIBLE);
			} else {
				cardViewHolder.imageContainer.setVisibility(View.GONE);
				CardViewHolder.getMainImage(cardViewHolder).setVisibility(View.GONE);
			}
		}
	}

	@Override
	public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card, parent, false);
		return new CardViewHolder(v);
	}

	@Override
	public int getItemCount() {
		// Returns zero until setRecordDataSource supplies a list.
		return records == null ? 0 : records.size();
	}

	public List<Record> getRecords() {
		return records;
	}

	@Override
	public void onNoActivityForIntent(String error) {

		((BaseActivity)context).showSnackNonSevereError(context.getString(R.string.error_cannot_find_application_to_open_file));

	}

	public static class ViewType {
		public static final int FORM_VIEW_TYPE_BIG_IMAGE = 4;
		public static final int FORM_VIEW_TYPE_READ_ONLY_FIELD = 3;
		public static final int FORM_TYPE_READ_ONLY = 5;
	}

	/**
	 * Any non-empty formatted value counts as an image to fetch.
	 */
	private boolean fieldHasImageToLoad(String filename) {
		return filename != null && !filename.isEmpty();
	}

	private void setCurrentView(XView currentView) {
		this.xviaView = currentView;
	}

	public void setClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	/**
	 * Forwards to the download manager; XVCardsFragment calls this right after constructing the
	 * adapter.
	 */
	public void setProjectionId(Long projectionId) {
		thumbnailDownloadManager.setProjectId(projectionId);
	}

}
