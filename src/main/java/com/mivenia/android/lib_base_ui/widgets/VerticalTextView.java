/*
 * Draws its text rotated a quarter turn counter-clockwise so it reads from bottom to top.
 * Measurement runs with the width and height specs swapped, then reports the swapped size, and the
 * stored size drives the drawing transform.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {

    private final Rect _bounds = new Rect();
    private int _width;
    private int _height;

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(_width, _height);
        canvas.rotate(-90);

        TextPaint _textPaint = getPaint();
        _textPaint.setColor(getTextColors().getDefaultColor());

        String text = text();
        _textPaint.getTextBounds(text, 0, text.length(), _bounds);
        // Draws the text directly instead of calling super.onDraw, so only this string is painted,
        // in the default text colour set just above.
        canvas.drawText(text, getCompoundPaddingLeft(), (_bounds.height()  - _width) / 2, _textPaint);

        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Swapping the specs measures the text as if it were laid out horizontally; a 200 by 40
        // horizontal result makes the view report 40 by 200.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        _height = getMeasuredWidth();
        _width = getMeasuredHeight();

        setMeasuredDimension(_width, _height);
    }

    private String text() {
        return super.getText().toString();
    }

}
