/*
 * Header counterpart of the data cell: each constructor calls init, which applies the same 8-em
 * single-line ellipsized sizing and padding but centers the text. It has no styling or background
 * logic, so header appearance comes from whatever the caller sets afterwards.
 */
package com.mivenia.android.ui.widgets.table;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatTextView;

public class TableHeaderCell extends AppCompatTextView {
    public TableHeaderCell(Context context) {
        super(context);
        init();
    }

    /**
     * Prepares the cell to be shown in UI with standard default settings.
     */
    private void init() {
        if (!isInEditMode()) {
            TableRow.LayoutParams lp = new TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.WRAP_CONTENT);
            setLayoutParams(lp);
            setMaxEms(8);
            setMinEms(8);
            setEllipsize(TextUtils.TruncateAt.END);
            setSingleLine(true);
            setPadding(10, 5, 10, 5);
            // Centered on both axes, unlike data cells, which are left-aligned.
            setGravity(Gravity.CENTER);
        }
    }

    public TableHeaderCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TableHeaderCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
