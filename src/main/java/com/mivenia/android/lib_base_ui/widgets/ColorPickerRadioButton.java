/*
 * Radio button drawn as a filled circle in a given colour, with an extra overlay drawable added
 * while it is checked. Only the three-argument constructor stores the colour and id and calls
 * init. init hides the default button mark, installs the state-dependent background and sizes the
 * button to 40dp square.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.mivenia.android.lib_base_data.util.ResourceUtils;
import com.mivenia.android.lib_base_ui.R;

public class ColorPickerRadioButton extends AppCompatRadioButton {

	private static final int[] CHECKED = { android.R.attr.state_checked };
	private static final int[] NOT_CHECKED = { -android.R.attr.state_checked };

	private static final int PADDING_DP = 5;
	private static final int SIZE_DP = 40;

	private int mColor;

	public ColorPickerRadioButton(Context context) {
		super(context);
	}

	public ColorPickerRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ColorPickerRadioButton(Context context, @ColorInt int color, int id) {
		this(context);

		// mColor must be set before init, because the background built there reads it to colour
		// the circle.
		mColor = color;
		setId(id);

		init();
	}

	private Drawable createColoredCircleDrawable() {
		ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
		shapeDrawable.getPaint().setColor(mColor);

		return shapeDrawable;
	}

	private void init() {
		setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
		setBackground(new BackgroundStateList());
		setLayoutParams(new RadioGroup.LayoutParams(ResourceUtils.toPixel(SIZE_DP), ResourceUtils.toPixel(SIZE_DP)));
	}

	/**
	 * Both states share one circle drawable, inset by 5dp on every side, so the circle in a 40dp
	 * button is 30dp across.
	 */
	private class BackgroundStateList extends StateListDrawable {

		public BackgroundStateList() {
			Drawable colorShape = createColoredCircleDrawable();
			int padding = ResourceUtils.toPixel(PADDING_DP);

			// The checked layer stacks the checked-circle resource over the colour circle, and
			// only the circle is inset.
			LayerDrawable checkedLayer = new LayerDrawable(new Drawable[] { colorShape, getResources().getDrawable(R.drawable.color_picker_checked_circle) });
			checkedLayer.setLayerInset(0, padding, padding, padding, padding);
			addState(CHECKED, checkedLayer);

			LayerDrawable uncheckedLayer = new LayerDrawable(new Drawable[] { colorShape });
			uncheckedLayer.setLayerInset(0, padding, padding, padding, padding);
			// The negated attribute matches any state in which checked is absent.
			addState(NOT_CHECKED, uncheckedLayer);
		}
	}
}
