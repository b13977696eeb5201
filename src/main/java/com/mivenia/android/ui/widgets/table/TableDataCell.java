/*
 * Displays one single-line, fixed-width table value whose text color and background come from
 * Styles looked up through ViewActivity, with fallbacks to link coloring and alternating row
 * backgrounds. Every constructor calls init for layout defaults; setStyles and setTotalStyles
 * fetch a Styles object and pass it to applyStyles, which sets the text color and then either
 * installs a bordered drawable or clears it and calls resetBackground. The two fields are shared
 * state: mCustomBackground, once set, takes precedence in resetBackground, and isAggregateCell
 * changes how row -1 is drawn, so it should be set before styles are applied.
 */
package com.mivenia.android.ui.widgets.table;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TableRow;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_data.util.Styles;
import com.mivenia.android.lib_base_ui.widgets.Stylable;
import com.mivenia.android.ui.view.ViewActivity;
import com.mivenia.android.ui.view.ViewUtils;

public class TableDataCell extends AppCompatTextView implements Stylable {

    private Drawable mCustomBackground;
    private boolean isAggregateCell = false;

    public TableDataCell(Context context) {
        super(context);
        init();
    }

    private void applyStyles(Styles styles,
                             ViewActivity viewActivity,
                             boolean isAlert,
                             @Nullable Integer columnType,
                             int rowIndex,
                             int colIndex) {
        // 1. Text Color
        if (styles != null && styles.getTextColor() != null) {
            // A color from the styles overrides both the alert and the column-type defaults.
            int color = ViewUtils.getColorFromStyles(styles.getTextColor());
            setTextColor(color);
        } else {
            // Default text color; column types 0, 1 and 2 are shown as links
            boolean isLinkable = isAlert || columnType != null && (
                    columnType.intValue() == 0
                            || columnType.intValue() == 2
                            || columnType.intValue() == 1
            );
            // An alert cell takes the accent color whatever its column type, including a null
            // type.
            if (isLinkable) {
                setTextColor(viewActivity.getResources().getColor(R.color.xv__accent));
            } else {
                setTextColor(viewActivity.getResources().getColor(R.color.black));
            }
        }

        // 2. Background Color
        if (styles != null && styles.getBackgroundColor() != null) {
            int color = ViewUtils.getColorFromStyles(styles.getBackgroundColor());
            // Each call builds a new drawable, so cells never share one background instance.
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(color);

            // Set a gray border for the cell
            shape.setStroke(1, viewActivity.getResources().getColor(R.color.soothing_gray));

            // Going through setCustomBackground records the drawable, so later resetBackground
            // calls keep it instead of replacing it with stripes.
            setCustomBackground(shape);
        } else {
            // Clearing comes first because resetBackground checks mCustomBackground before
            // anything else; without this, a cell restyled without a background color would keep
            // its earlier custom drawable.
            mCustomBackground = null;
            resetBackground(rowIndex, colIndex);
        }
    }

    /**
     * Prepares the cell to be shown in UI with standard default settings.
     */
    private void init() {
        // Skipped while the layout editor previews the view.
        if (!isInEditMode()) {
            TableRow.LayoutParams lp = new TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT);
            setLayoutParams(lp);
            // Equal min and max ems fix the width at 8 ems; longer text is cut to one line and
            // ends in an ellipsis.
            setMaxEms(8);
            setMinEms(8);
            setEllipsize(TextUtils.TruncateAt.END);
            setSingleLine(true);
            setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            setPadding(10, 5, 10, 5);
            // Starts with the even-row background until resetBackground picks one for the actual
            // row.
            setBackgroundResource(R.drawable.tabledatacell_no_stripe_background);
        }
    }

    /**
     * Changes the background drawable after cell has been set.
     */
    @Override
    public void resetBackground(int rowIndex, int colIndex) {
        // Precedence is custom drawable, then row parity; for example, row 3 with no custom
        // drawable gives 3 % 2 = 1, so it gets the stripe background.
        if (mCustomBackground != null) {
            setBackground(mCustomBackground);
        } else if (shouldStripeCell(rowIndex)) {
            setBackgroundResource(R.drawable.tabledatacell_no_stripe_background);
        } else {
            setBackgroundResource(R.drawable.tabledatacell_stripe_background);
        }
    }

    /**
     * Use a custom drawable as background for this view. When set, this gets the background
     * precedence over all other drawables (like the stripes).
     */
    @Override
    public void setCustomBackground(Drawable drawable) {
        // Both steps are needed: the first draws the drawable now, the second keeps it for later
        // resetBackground calls.
        setBackground(drawable);
        this.mCustomBackground = drawable;
    }

    public void setStyles(ViewActivity viewActivity,
                          @Nullable String resourceName,
                          @Nullable Long internalId,
                          boolean isAlert,
                          @Nullable Integer columnType,
                          int rowIndex,
                          int colIndex) {
        // The lookup may return null, in which case applyStyles falls back to default colors and
        // stripes.
        Styles styles = viewActivity.getFieldStyles(resourceName, internalId);
        applyStyles(styles, viewActivity, isAlert, columnType, rowIndex, colIndex);
    }

    public void setTotalStyles(ViewActivity viewActivity,
                               @Nullable String resourceName,
                               @Nullable Long internalId,
                               int rowIndex,
                               int colIndex) {
        Styles styles = viewActivity.getTotalRowStyles();
        // Total-row styles take priority; field styles are used only when none are defined for the
        // total row.
        styles = styles == null ? viewActivity.getFieldStyles(resourceName, internalId) : styles;
        // Passing no alert and no column type means the default text color here is always black.
        applyStyles(styles, viewActivity, false, null, rowIndex, colIndex);
    }

    public TableDataCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TableDataCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Java's % keeps the sign, so -1 % 2 is -1 and row -1 gets the no-stripe background only
     * through the aggregate flag.
     */
    private boolean shouldStripeCell(int rowIndex) {
        // Even rows and, for aggregate cells, the aggregate row (index -1) get the no-stripe background.
        return (
                rowIndex % 2 == 0
                        || (isAggregateCell && rowIndex == -1)
        );
    }

    /**
     * Sets whether this cell is part of aggregate rows
     */
    public void setIsAggregateCell(boolean isAggregateCell) {
        // Only affects backgrounds chosen after this call, so it belongs before setStyles or
        // resetBackground.
        this.isAggregateCell = isAggregateCell;
    }
}
