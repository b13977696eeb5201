/*
 * Binds a Record to a lane card and handles two cases. A record with id 0 becomes a grey
 * placeholder with no click or long-press handling. Any other record gets an identifier header, up
 * to three description lines, click-to-edit, drag-on-long-press when editing is allowed, and
 * conditional formatting. The delegate supplies permissions, the edit form and styles. bind must
 * run before any private helper, because they all read record and recordId.
 */
package com.mivenia.android.ui.view.grid.lane

import android.content.ClipData
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mivenia.android.R
import com.mivenia.android.lib_base_data.ext.substituteBlanks
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData
import com.mivenia.android.lib_base_data.persistence.model.view.ProjectionField
import com.mivenia.android.lib_base_ui.ext.getTextConditionalFormattingColor
import com.mivenia.android.lib_base_ui.ext.show
import com.mivenia.android.lib_base_ui.ext.showOrInvisible
import com.mivenia.android.ui.view.ViewUtils
import com.mivenia.android.utils.ext.substituteForNullOrBlank

/**
 * A [RecyclerView.ViewHolder] that renders a `Record` as a lane card.
 */
class LaneCardViewHolder(
    itemView: View,
    private val laneCardViewHolderDelegate: LaneCardViewHolderDelegate,
    private val projectionFields: List<ProjectionField>
) : RecyclerView.ViewHolder(itemView) {
    private val cardView = itemView.findViewById<CardView>(R.id.lane_card_root_card_view)!!
    /**
     * Set only in bind; the drag and description code read it after that.
     */
    private lateinit var record: Record
    private var recordId: Long = 0L
    private val conditionalFormattingSolidView =
        itemView.findViewById<View>(R.id.lane_card_conditional_formatting_start_solid_view)!!
    private val conditionalFormattingDividerView =
        itemView.findViewById<View>(R.id.lane_card_conditional_formatting_start_divider_view)!!
    private val recordIdTextView =
        itemView.findViewById<TextView>(R.id.lane_card_record_id_text_view)!!
    /**
     * Captured at construction before any recolouring, so setStyles can restore the layout colour
     * on a recycled holder.
     */
    private val defaultRecordIdTextColors = recordIdTextView.textColors
    private val displayFieldTextViewTop =
        itemView.findViewById<TextView>(R.id.lane_card_display_field_text_view_top)!!
    private val displayFieldTextViewMiddle =
        itemView.findViewById<TextView>(R.id.lane_card_display_field_text_view_middle)!!
    private val displayFieldTextViewBottom =
        itemView.findViewById<TextView>(R.id.lane_card_display_field_text_view_bottom)!!
    private val context: Context = itemView.context

    private val container = itemView.findViewById<FrameLayout>(R.id.record_container)!!

    /**
     * Sets the text for up to three project fields in the card view description.
     */
    private fun buildCardDescription() {
        // Both lists are reversed, so the fields fill the card from the bottom up. With fields [A,
        // B], the bottom view shows B, the middle shows A, and the top is hidden.
        val cardDescriptionFields = getCardDescriptionFields().take(3).asReversed()
        val cardDescriptionViews = listOf(
            displayFieldTextViewTop,
            displayFieldTextViewMiddle,
            displayFieldTextViewBottom
        ).asReversed()

        // Hides the views that have no field, which can be left over from an earlier bind.
        for ((index, view: TextView) in cardDescriptionViews.withIndex()) {
            view.show(index < cardDescriptionFields.size)
        }

        for ((index, descriptionField: String) in cardDescriptionFields.withIndex()) {
            val fieldView = cardDescriptionViews[index]
            fieldView.text = descriptionField
            fieldView.contentDescription = descriptionField
        }
    }

    /**
     * Retrieves the formatted record value for each of the projectionFields that are supposed to be
     * used to describe the card.
     *
     * @return a list of all the project fields supposed to be used to describe the card.  The size of
     * this list is variable because some record fields might be empty
     */
    private fun getCardDescriptionFields(): List<String> {
        // Fields with no data for their fieldMetaId, or with a null formatted value, are dropped,
        // so the list can be shorter than projectionFields.
        val descriptionFields = projectionFields.map { field ->
            val dataValue: RecordData? = record.getDataByFieldMetaId(field.fieldMetaId)
            dataValue?.getFormattedValue(null, null, field, context)
        }

        // Uses "-" as the argument to substituteBlanks after the nulls are removed.
        return descriptionFields.filterNotNull().substituteBlanks("-")
    }

    private fun setCardViewClickListeners() {
        // The long-press listener is set only when editing is allowed; nothing here clears it
        // otherwise.
        if (laneCardViewHolderDelegate.canEditRecord()) {
            cardView.setOnLongClickListener { view ->
                val data = ClipData.newPlainText("recordId", recordId.toString())
                val dragShadowBuilder = View.DragShadowBuilder(view)
                // The clip carries the record id as text and the Record as local state, so a drop
                // target in the same app can use either.
                view.startDrag(data, dragShadowBuilder, record, 0)
                true
            }
        }

        // A normal click opens the view/edit form for this record id, whether or not editing is
        // allowed.
        cardView.setOnClickListener {
            laneCardViewHolderDelegate.launchViewEditForm(recordId)
        }
    }

    private fun setStyles() {
        val styles = laneCardViewHolderDelegate.getFieldStyles(recordId.toString(), null)
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))

        // Uses the conditional text colour when there is one; otherwise restores the original
        // colours.
        styles.getTextConditionalFormattingColor(context)?.let { recordIdTextColor ->
            recordIdTextView.setTextColor(recordIdTextColor.toInt())
        } ?: recordIdTextView.setTextColor(defaultRecordIdTextColors)

        // A style background shows the solid strip instead of the divider. Without one, the
        // divider shows and the strip is hidden.
        if (styles?.backgroundColor != null) {
            conditionalFormattingSolidView.show(true)
            conditionalFormattingSolidView.setBackgroundColor(ViewUtils.getColorFromStyles(styles.backgroundColor))
            conditionalFormattingDividerView.show(false)
        } else {
            conditionalFormattingSolidView.show(false)
            conditionalFormattingDividerView.show(true)
        }
    }

    fun bind(record: Record) {
        this.record = record
        this.recordId = record.id.toLong()
        // An id of 0 marks a placeholder card rather than a real record.
        val isRealCard = recordId.toInt() != 0

        recordIdTextView.showOrInvisible(isRealCard)
        displayFieldTextViewTop.show(isRealCard)
        displayFieldTextViewMiddle.show(isRealCard)
        displayFieldTextViewBottom.show(isRealCard)
        // Only an explicit false hides the container; null or true shows it.
        if (record.selected == false) {
            container.visibility = View.GONE
        } else {
            container.visibility = View.VISIBLE
        }

        if (!isRealCard) {
            cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.image_place_holder_grey
                )
            )
            // Clears both listeners so a recycled placeholder cannot open or drag a record from an
            // earlier bind.
            cardView.setOnClickListener(null)
            cardView.setOnLongClickListener(null)
        } else {
            recordIdTextView.show(true)
            // A missing or blank identifier shows as "-", and the same text is used for
            // accessibility.
            val recordText = record.identifier.substituteForNullOrBlank("-")
            recordIdTextView.text = recordText
            cardView.contentDescription = recordText
            buildCardDescription()
            setCardViewClickListeners()
            setStyles()
        }
    }
}
