/*
 * A ConstraintLayout row that summarizes one child view of a form element: its name with a
 * view-type icon, a record count, a last-updated line, an optional add button, and alternate
 * no-access and offline states. initialize must run first, because it sets the lateinit
 * formElement and data service and looks up the child widgets. setViewInfo must run before
 * configureViewTypeIcon or updateChildRecordCount, since those read the cached XView and ids.
 * updateChildRecordCount fetches a count filtered to the parent record and fills the texts on
 * success. disable and aggChildNotAvailableOffline replace the content and drop the row's click
 * listener.
 */
package com.mivenia.android.lib_forms_ui.fields

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.mivenia.android.lib_base_data.auth.UserSettingsManager
import com.mivenia.android.lib_base_data.injection.BaseDataInjector
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo
import com.mivenia.android.lib_base_data.network.callbacks.XVNetworkCallbackNoOpOnError
import com.mivenia.android.lib_base_data.network.data.XVDataService
import com.mivenia.android.lib_base_data.network.request.RequestOptions
import com.mivenia.android.lib_base_data.network.request.RequestUtil
import com.mivenia.android.lib_base_data.network.response.ViewSummary
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement
import com.mivenia.android.lib_base_data.persistence.model.view.XView
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.ext.show
import com.mivenia.android.lib_base_ui.widgets.XVTextView
import com.mivenia.android.lib_forms_ui.R
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback

/**
 * Custom view showing information on a child view.
 */
class ChildViewSummaryItem @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Child view id, aggregate flag and child table id are set by setViewInfo and stay 0 or false
     * until then.
     */
    private var mViewId: Long = 0
    private var mIsAggregateView = false
    private var mTableId: Long = 0
    /**
     * Relationship field on the child table; updateChildRecordCount filters on it with the parent
     * record id.
     */
    private var mChildRelationshipFieldId: Long = 0
    private lateinit var formElement: FormElement
    private lateinit var childViewSummary: XVTextView
    private lateinit var childViewRecordCountTextView: XVTextView
    private lateinit var childViewNextImageView: ImageView
    private lateinit var childViewLastUpdatedTextView: XVTextView
    private lateinit var childViewAddButton: ImageView
    private lateinit var childViewNoAccessTextView: XVTextView
    private lateinit var arrowForward: ImageView
    private lateinit var xvDataService: XVDataService
    private var formFieldCallback: FormFieldCallback? = null
    private var isFlow: Boolean = false
    private lateinit var xView: XView
    /**
     * Set in setViewInfo as isAggregateView && !isPivot; getCountLabel uses it to pick row
     * wording.
     */
    private var isAggregateAndNotPivot: Boolean = false
    private var dateFormatStr: String? = null
    private var timeFormatStr: String? = null
    /**
     * Joins the element name with a widget's text so accessibility services announce which child
     * view it belongs to.
     */
    private val contentDescriptionFormat = "%s %s"

    /**
     * Aggregate views also get setGroupWholeTable on the count request; other views send only the
     * view id.
     */
    private fun buildRequestOptions() = RequestOptions().apply {
        setViewId(mViewId)
        if (mIsAggregateView) setGroupWholeTable()
    }

    /**
     * Aggregate, non-pivot views without a chart type get "N rows"; every other view gets "View N
     * <label>". A count of exactly 1 picks the singular form, and 0 or any other count picks the
     * plural.
     */
    private fun getCountLabel(recordCount: Long?): String {
        if (isAggregateAndNotPivot && xView.chartAttributes.getType() == null) {
            val countLabel = if (recordCount == 1L) context.getString(R.string.row_singular)
                else context.getString(R.string.row_plural)
            return "$recordCount $countLabel"
        }

        val countLabel = if (recordCount == 1L) {
            // A null or blank itemLabel falls back to the record_singular resource, so a count of
            // 1 with itemLabel "Shipment" gives "View 1 Shipment".
            xView.itemLabel?.let { if (it.isNotBlank()) it else context.getString(R.string.record_singular) } ?: context.getString(R.string.record_singular)
        } else {
            // Likewise for plural: with itemLabelPlural blank and count 7, the result is "View 7 "
            // plus the record_plural string.
            xView.itemLabelPlural?.let { if (it.isNotBlank()) it else context.getString(R.string.record_plural) } ?: context.getString(R.string.record_plural)
        }

        //Example: View 7 Shipments
        return "View $recordCount $countLabel"
    }

    private fun getDrawableForViewType(): Int {
        //Use the chartAttributes type if not null, otherwise use xView.type
        val entityChartType = xView.chartAttributes?.getType() ?: xView.type ?: ""
        // Matching is exact and case-sensitive; any unlisted type also gets the grid icon.
        with(entityChartType) {
            return when {
                equals("ScatterChart") -> R.drawable.ic_scatter_chart_view
                equals("BubbleChart") -> R.drawable.ic_bubble_chart_icon
                equals("BarChart") -> R.drawable.ic_bar_chart_view
                equals("pivotView") -> R.drawable.ic_pivot_table_chart
                equals("laneView") -> R.drawable.ic_lanes_view_icon
                equals("ParetoChart") -> R.drawable.ic_chart_pareto_icon
                equals("PieChart") -> R.drawable.ic_pie_chart_icon
                equals("gridView") -> R.drawable.ic_grid_icon
                equals("mapView") -> R.drawable.ic_map_view_icon
                equals("chartView") -> R.drawable.ic_bar_chart_view
                equals("schedulerView") -> R.drawable.ic_calendar_month_icon
                else -> R.drawable.ic_grid_icon
            }
        }
    }

    /**
     * Lookup all views.
     */
    private fun initViews() {
        // The inflated content must contain each of these ids; a missing one makes the !! throw.
        childViewSummary = findViewById<XVTextView>(R.id.child_view_summary)!!
        childViewRecordCountTextView = findViewById<XVTextView>(R.id.child_view_record_count)!!
        childViewNextImageView = findViewById<ImageView>(R.id.child_view_next_icon)!!
        // This reads formElement, which is why initialize assigns it before calling initViews.
        childViewNextImageView.contentDescription = String.format(contentDescriptionFormat, formElement.name, context.getString(R.string.child_view_summary_item_next_icon_content_description))
        childViewLastUpdatedTextView = findViewById<XVTextView>(R.id.child_view_last_updated)!!
        childViewAddButton = findViewById<ImageView>(R.id.child_view_add_button)!!
        // Tints the add icon with the account theme's button background color.
        childViewAddButton.setColorFilter(AccountThemeConfig.getInstance().buttonBgColor)
        childViewNoAccessTextView = findViewById<XVTextView>(R.id.child_view_no_access_text)!!
        arrowForward = findViewById<ImageView>(R.id.arrow_forward)!!
    }

    /**
     * Set view summary text and content description to the element name.
     */
    private fun setChildViewSummaryText() {
        //Set label so user knows what user will see when clicking on record counter
        childViewSummary.text = formElement.name
        childViewSummary.contentDescription = formElement.name
    }
    /**
     * Aggregates are not offline so hide the record counter and set the message.
     */
    fun aggChildNotAvailableOffline() {
        val viewRecordCount =
            context.getString(R.string.summary_child_views_not_avail_offline)

        // Hides the last-updated line and puts the offline message where the count would be.
        childViewLastUpdatedTextView.show(false)
        childViewRecordCountTextView.text = viewRecordCount
        childViewRecordCountTextView.contentDescription = String.format(contentDescriptionFormat, formElement.name, viewRecordCount)
        // Removing the listener stops taps from opening a view that cannot load offline.
        setOnClickListener(null)
    }

    /**
     * Configure left drawable.
     */
    fun configureViewTypeIcon() {

        // If the drawable cannot be resolved, the label is left without an icon.
        ContextCompat.getDrawable(childViewSummary.context, getDrawableForViewType())?.let {

            val drawableSizeInDp = 20f
            // Converts 20dp to pixels with the display density; at density 2.0 this gives 40px.
            val drawableSizeDimensionPixels = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, drawableSizeInDp,
                childViewSummary.resources.displayMetrics
            ).toInt()

            // Bounds are needed because setCompoundDrawables draws with the drawable's own bounds,
            // not its intrinsic size.
            it.setBounds(0, 0, drawableSizeDimensionPixels, drawableSizeDimensionPixels)
            childViewSummary.setCompoundDrawables(it, null, null, null)
        }
    }

    /**
     * Swaps the navigation, count and last-updated widgets for the no-access text and makes the
     * row no longer clickable.
     */
    fun disable() {
        childViewNextImageView.show(false)
        childViewRecordCountTextView.show(false)
        childViewLastUpdatedTextView.show(false)
        childViewNoAccessTextView.show(true)
        setOnClickListener(null)
    }

    /**
     * Initialize the add button and show it.
     */
    fun initAddButton(
        tableId: Long,
        recordId: Long?,
        viewElement: FormElement
    ): ImageView {
        // The button is returned so the caller can position or configure it further.
        childViewAddButton.show(true)

        childViewAddButton.setOnClickListener {
            // The callback is read when the button is clicked, so with no callback a tap does
            // nothing.
            formFieldCallback?.let { formFieldCallbackLocal ->
                with(viewElement) {
                    // Passes the child table, the parent table and record (the record may be
                    // null), then the child view and relationship ids.
                    formFieldCallbackLocal.launchChildCreateForm(
                        childTableId.toLong(),
                        tableId,
                        recordId,
                        childViewId.toLong(),
                        relationshipId.toLong()
                    )
                }
            }
        }

        return childViewAddButton
    }

    /**
     * Initialize the view summary record count widget.
     */
    fun initialize(formElement: FormElement, isFlow: Boolean, formFieldCallback: FormFieldCallback? = null) {
        // The data service comes from the injector here, so updateChildRecordCount must not run
        // before initialize.
        xvDataService = BaseDataInjector.getInstance().appComponent.xvDataService
        this.formElement = formElement
        this.isFlow = isFlow
        mChildRelationshipFieldId = formElement.childFieldId.toLong()
        // Tagging the row with the child view id lets code holding the parent layout find it by
        // that id.
        tag = this.formElement.childViewId
        this.formFieldCallback = formFieldCallback
        initViews()
        setChildViewSummaryText()

        // The listener uses the parameter rather than the field, so a null callback makes row taps
        // a no-op.
        setOnClickListener {
            formFieldCallback?.onChildViewSelected(this.formElement)
        }
    }

    /**
     * Caches the view properties that the icon, the count label and the count request all depend
     * on.
     */
    fun setViewInfo(xView: XView) {
        this.xView = xView
        this.mViewId = xView.id.toLong()
        this.mIsAggregateView = xView.isAggregateView
        this.mTableId = xView.tableId
        this.dateFormatStr = xView.dateFormat
        this.timeFormatStr = xView.timeFormat
        this.isAggregateAndNotPivot = xView.isAggregateView && !xView.isPivot
    }

    /**
     * Calculate how many records are in this view given the parent relationship.
     */
    fun updateChildRecordCount(tableId: Long, recordId: Long) {
        // The filter restricts the count to children linked to recordId through the relationship
        // field. The callback ignores errors, so on failure the texts keep whatever they showed
        // before.
        xvDataService.getFilteredViewRecordCount(tableId, mTableId, mViewId, buildRequestOptions(),
            RequestUtil.buildFilterForChildView(mChildRelationshipFieldId, recordId), mIsAggregateView,
            object: XVNetworkCallbackNoOpOnError<ViewSummary>() {
                override fun onSuccess(viewSummary: ViewSummary, requestInfo: HttpRequestInfo) {
                    val viewRecordCount = getCountLabel(viewSummary.count)
                    val isAggregate = mIsAggregateView
                    childViewRecordCountTextView.text = viewRecordCount
                    childViewRecordCountTextView.contentDescription = String.format(contentDescriptionFormat, formElement.name, viewRecordCount)

                    // The forward arrow appears only after a count has loaded.
                    arrowForward.show(true)
                    //If null, just provide unavailable msg for Last Updated
                    val lastUpdatedDate = viewSummary.getFormattedDate(timeFormatStr, dateFormatStr, context, UserSettingsManager.getTimeZone(context)) ?: context.getString(R.string.unavailable)

                    //Last Updated:
                    val lastUpdatedDateText = String.format(resources.getString(R.string.last_updated), lastUpdatedDate)
                    // The last_updated resource is formatted with either the date or the
                    // unavailable text inserted.
                    childViewLastUpdatedTextView.text = lastUpdatedDateText
                    childViewLastUpdatedTextView.contentDescription = String.format(contentDescriptionFormat, formElement.name, lastUpdatedDateText)
                }
            })
    }
}
