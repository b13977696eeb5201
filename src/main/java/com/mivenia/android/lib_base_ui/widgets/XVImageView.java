/*
 * Table-cell style image holder that stacks an ImageView and a ProgressBar inside a
 * RelativeLayout, so a caller can show the spinner while an image loads and then swap to the
 * image. Both children start invisible, and showSpinner and hideSpinner flip which one is visible.
 * Background calls are mirrored onto the layout and both children, so the cell looks the same
 * whichever child shows. resetBackground picks a striped or plain background by row unless a
 * custom drawable was set.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;

import com.mivenia.android.lib_base_ui.R;

public class XVImageView extends RelativeLayout implements Stylable{
    private ImageView imageView;
    private ProgressBar spinner;
    /**
     * Drawable last passed to setCustomBackground; while it is non-null it takes precedence over
     * row striping in resetBackground.
     */
    private Drawable mCustomBackground;

    public XVImageView(Context context) {
        super(context);
        imageView = new ImageView(context);
        spinner = new ProgressBar(context);
        init();
    }

    public XVImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The same attribute set is handed to both child views, so XML attributes also configure
        // the image and the spinner.
        imageView = new ImageView(context,attrs);
        spinner = new ProgressBar(context,attrs);
        init();
    }

    public XVImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        imageView = new ImageView(context,attrs);
        spinner = new ProgressBar(context,attrs);
        init();
    }

    private void init() {
        // Index 0 for the image and 1 for the spinner puts the spinner on top, so when both are
        // visible it covers the image.
        addView(imageView,0);
        addView(spinner,1);

        spinner.setBackgroundColor(getResources().getColor(android.R.color.background_light));
        // SRC_IN tints the indeterminate animation with the accent color while keeping its shape.
        spinner.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.xv__accent), PorterDuff.Mode.SRC_IN);
        // Neither child is visible until showSpinner or hideSpinner is called.
        imageView.setVisibility(INVISIBLE);
        spinner.setVisibility(INVISIBLE);

        imageView.setPadding(5, 10, 5, 10);
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(getResources().getColor(R.color.shadow_end));
        setImageViewLayout();
        setSpinnerLayout();

        setBackgroundResource(R.drawable.tabledatacell_no_stripe_background);

        setGravity(Gravity.CENTER);
    }

    private void setSpinnerLayout() {
        spinner.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        spinner.setBackgroundResource(R.drawable.tabledatacell_no_stripe_background);
        spinner.setPadding(30,30,30,30);
    }

    private void setImageViewLayout() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setBackgroundResource(R.drawable.tabledatacell_no_stripe_background);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ProgressBar getSpinner() {
        return spinner;
    }

    public void showSpinner() {
        imageView.setVisibility(INVISIBLE);
        spinner.setIndeterminate(true);
        spinner.setVisibility(VISIBLE);
        requestLayout();
    }

    /**
     * The image becomes visible even if no bitmap has been set yet.
     */
    public void hideSpinner() {
        imageView.setVisibility(VISIBLE);
        spinner.setVisibility(INVISIBLE);
    }

    @Override
    public void resetBackground(int row, int col) {
        if (mCustomBackground != null) {
            setCustomBackground(mCustomBackground);
        } else {
            // Even rows get the plain background and odd rows the striped one: rows 0 and 2 are
            // plain, row 1 is striped. col is not used.
            if (row % 2 == 0) {
                imageView.setBackgroundResource(R.drawable.tabledatacell_no_stripe_background);
                setBackgroundResource(R.drawable.tabledatacell_no_stripe_background);
            } else {
                imageView.setBackgroundResource(R.drawable.tabledatacell_stripe_background);
                setBackgroundResource(R.drawable.tabledatacell_stripe_background);

            }
        }
    }

    /**
     * Text color has no meaning for an image cell, so this Stylable method does nothing.
     */
    @Override
    public void setTextColor(@ColorInt int color) {
        //dont apply
    }

    @Override
    public void setCustomBackground(Drawable background) {
        imageView.setBackground(background);
        spinner.setBackground(background);
        setBackground(background);
        mCustomBackground = background;
    }

    /**
     * This does not update mCustomBackground, so the next resetBackground replaces the color with
     * a row stripe or with an earlier custom drawable.
     */
    public void setCustomBackgroundColor(@ColorInt int color) {
        imageView.setBackgroundColor(color);
        spinner.setBackgroundColor(color);
        setBackgroundColor(color);
    }

    public void setImageBackgroundResource(int resId) {
        imageView.setBackgroundResource(resId);
        spinner.setBackgroundResource(resId);
        setBackgroundResource(resId);
    }

    /**
     * Both the image view and this layout are re-measured, since a bitmap of a different size can
     * change the wrap-content size of the cell.
     */
    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        imageView.requestLayout();
        requestLayout();
        invalidate();
    }
}
