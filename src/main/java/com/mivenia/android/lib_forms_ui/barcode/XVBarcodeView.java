/*
 * Shows a barcode for a form field's value inside a FrameLayout that stacks an ImageView under a
 * hidden failure message. A new field value reaches setValue through onFieldValueChange, and
 * setValue draws into the shared bmp through BarcodeUtils and shows it. A tap renders a
 * double-size copy in the background, writes it as barcode.png to the user cache directory and
 * opens it with an ACTION_VIEW intent through FileProvider. A long press offers print, when the
 * system supports it, and share. isBarcodeValid gates all three actions, and
 * onBarcodeGenerationFailure shows a blurred placeholder with the message.
 */
package com.mivenia.android.lib_forms_ui.barcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.print.PrintHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mivenia.android.lib_base_data.threading.Consumer;
import com.mivenia.android.lib_base_data.threading.Producer;
import com.mivenia.android.lib_base_data.threading.ThreadManager;
import com.mivenia.android.lib_base_data.util.FileSystemUtils;
import com.mivenia.android.lib_base_ui.BaseUIApplication;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.ext.ViewExtKt;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.BaseFieldLayout;
import com.mivenia.android.lib_forms_ui.fields.FieldScriptListener;
import com.mivenia.android.lib_forms_ui.utils.FormConstantsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * BarcodeView represents the rendered barcode.
 */

public class XVBarcodeView extends FrameLayout implements FieldScriptListener, BaseUIApplication.OnNoActivityForIntentListener {
    /**
     * The name is fixed, so every export overwrites the same file in the user data cache
     * directory.
     */
    public static final String BARCODE_FILE_NAME = "barcode.png";
    /**
     * The on-screen bitmap is 512x256. The exported and printed ones are created at twice that,
     * 1024x512.
     */
    public static final int BITMAP_WIDTH = 512, BITMAP_HEIGHT = 256;
    /**
     * These ids identify the popup items in onMenuItemClick.
     */
    public static final int PRINT_MENU_ID = 2049, SHARE_MENU_ID = 3049;
    protected BarcodeUtils barcodeUtils;
    /**
     * This display bitmap is shared by setValue and onBarcodeGenerationFailure, and each call
     * draws over it. RGB_565 has no alpha channel.
     */
    Bitmap bmp = Bitmap.createBitmap(BITMAP_WIDTH, BITMAP_HEIGHT, Bitmap.Config.RGB_565);
    String value = null;
    /**
     * Only setValue with a non-null value sets this to true; onBarcodeGenerationFailure sets it
     * back to false.
     */
    boolean isBarcodeValid = false;
    private XVTextView barcodeGenerationFailureTextView;
    private ImageView barcodeImageView;

    /**
     * getContext() is later cast to LifecycleOwner and BaseActivity, so the activity passed here
     * must be both, or those casts throw ClassCastException.
     */
    public XVBarcodeView(final Activity context, final String symbology) {
        super(context);
        // The image view is added before the failure text, so the text draws on top of it.
        initBarcodeImageView();
        initBarcodeFailureGenerationTextView();

        barcodeUtils = new BarcodeUtils(this);
        // If setSymbology throws a RuntimeException, no click or long-press listeners are
        // installed and the view goes straight to the failure state.
        try {
            barcodeUtils.setSymbology(symbology);
            this.setOnClickListener(this.createOnClickListener());
            this.setUpLongPressListener();
        } catch (RuntimeException e) {
            onBarcodeGenerationFailure();
        }
    }

    /**
     * The context is captured before the lambda is built, so the background work reads no view
     * state except value and barcodeUtils.
     */
    private Producer<File> getBarcodeProducer() {
        final Context context = this.getContext();
        return () -> {
            File barcodeImageFile = null;
            // value is copied once so the whole render uses a single value even if setValue runs
            // at the same time.
            final String value = this.value;
            // The producer renders into its own double-size bitmap and leaves the shared display
            // bitmap untouched.
            final Bitmap bmp = Bitmap.createBitmap(BITMAP_WIDTH * 2, BITMAP_HEIGHT * 2, Bitmap.Config.RGB_565);

            FileOutputStream barcodeFileStream = null;
            try {
                barcodeUtils.createBitmap(value, bmp);
                String s = FileSystemUtils.getUserDataCacheDir(context).getAbsolutePath() + File.separator + XVBarcodeView.BARCODE_FILE_NAME;
                barcodeImageFile = new File(s);
                barcodeFileStream = new FileOutputStream(barcodeImageFile);
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, barcodeFileStream);
            } catch (Exception e) {
                // Any failure, including createBitmap rejecting the value or the file failing to
                // open, makes the producer return null instead of a file.
                return null;
            } finally {
                if (barcodeFileStream != null) {
                    try {
                        barcodeFileStream.close();
                    } catch (Exception e2) {
                        //swallow
                    }
                }
            }
            return barcodeImageFile;
        };
    }

    private void initBarcodeFailureGenerationTextView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        barcodeGenerationFailureTextView = new XVTextView(this.getContext());
        barcodeGenerationFailureTextView.setGravity(Gravity.CENTER);
        barcodeGenerationFailureTextView.setLayoutParams(params);
        // The failure text stays hidden until onBarcodeGenerationFailure shows it.
        ViewExtKt.show(barcodeGenerationFailureTextView, false);
        barcodeGenerationFailureTextView.setText(R.string.cannot_generate_barcode);
        // getDimension returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid scaling it a
        // second time.
        barcodeGenerationFailureTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.small_font));
        this.addView(barcodeGenerationFailureTextView);
        barcodeGenerationFailureTextView.bringToFront();
    }

    private void initBarcodeImageView() {
        barcodeImageView = new ImageView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        barcodeImageView.setLayoutParams(params);
        this.addView(barcodeImageView);
    }

    private void shareImage() {
        if (!isBarcodeValid) return;
        beginBarcodeShareAsyncTask();
    }

    public void onBarcodeGenerationFailure() {
        // The placeholder for the current symbology is drawn into bmp and then loaded through
        // Glide with a BlurTransformation of radius 7 and sampling 3. Disk caching is disabled
        // because bmp is redrawn in place.
        barcodeUtils.createBitmap(barcodeUtils.getPlaceholderValue(), bmp);
        isBarcodeValid = false;
        Glide.with(this)
                .asBitmap()
                .load(bmp)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false)
                .dontAnimate()
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(7, 3)))
                .into(barcodeImageView);

        ViewExtKt.show(barcodeGenerationFailureTextView, true);
    }

    @Override
    public void onFieldValueChange(BaseFieldLayout baseFieldLayout, Object middleLayerValue) {
        // Delegates to the three-argument overload with no data item.
        this.onFieldValueChange(baseFieldLayout, middleLayerValue, null);
    }

    @Override
    public void onNoActivityForIntent(String message) {
        ((BaseActivity) getContext()).showSnackSevereError(message);
    }

    @Override
    public void showList(List<Long> items, Animation.AnimationListener listener) {

    }

    @Override
    public void hideList(List<Long> items, Animation.AnimationListener listener) {

    }

    @Override
    public void setColor(Long indexOfLabel, String color) {

    }

    @Override
    public void showMsg(String word) {

    }

    protected void setUpLongPressListener() {
        // Print support is checked once, when the listener is installed, not on each long press.
        final boolean printSupport = PrintHelper.systemSupportsPrint();
        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed while there is no valid
                // barcode.
                if (!isBarcodeValid) return false;
                PopupMenu popupMenu = new PopupMenu(getContext(), XVBarcodeView.this);

                // The print item is only added when printing is supported. Share is always
                // offered, in its own group.
                if (printSupport)
                    popupMenu.getMenu().add(0, PRINT_MENU_ID, 1, R.string.print);
                popupMenu.getMenu().add(1, SHARE_MENU_ID, 1, R.string.share);

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == PRINT_MENU_ID) {
                            PrintHelper photoPrinter = new PrintHelper(getContext());
                            photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                            // Printing renders a fresh 1024x512 bitmap from the current value on
                            // the calling thread. Any exception is reported through the same
                            // snackbar path as a missing activity.
                            Bitmap bmp = Bitmap.createBitmap(BITMAP_WIDTH * 2, BITMAP_HEIGHT * 2, Bitmap.Config.RGB_565);
                            try {
                                barcodeUtils.createBitmap(value, bmp);
                                photoPrinter.printBitmap(getResources().getString(R.string.print_barcode), bmp);
                            } catch (Exception e) {
                                String sr = getResources().getString(R.string.error_formatting_barcode_for_print);
                                onNoActivityForIntent(sr);
                            }
                        } else if (item.getItemId() == SHARE_MENU_ID) {
                            // Sharing goes through triggerShare and shareImage, which repeat the
                            // validity check before starting the background render.
                            triggerShare(XVBarcodeView.this);
                        }
                        return true;
                    }
                });
                popupMenu.show();
                return true;
            }
        });
    }

    public void setValue(String value) {
        this.value = value;
        // A null value marks the barcode invalid. The image view and the failure text are then
        // left unchanged, so the previous image stays on screen.
        isBarcodeValid = (this.value != null);
        barcodeUtils.createBitmap(value, bmp);
        if (isBarcodeValid) {
            barcodeImageView.setImageBitmap(bmp);
            ViewExtKt.show(barcodeGenerationFailureTextView, false);
        }
        this.requestLayout();
        this.invalidate();
    }

    @Override
    public void onFieldValueChange(BaseFieldLayout field, Object middleLayerValue, Map<String, Object> dataItem) {
        // Any object is converted with toString, so a number such as 42 becomes the value "42";
        // null stays null.
        String newValue = (middleLayerValue == null) ? null : middleLayerValue.toString();
        this.setValue(newValue);
    }

    //triggers barcode renderer to render Bitmap barcode for display/storage
    private void beginBarcodeGenAsyncTask() {
        // Runs the file-producing render with a consumer that opens the file for viewing, tied to
        // the activity's lifecycle.
        ThreadManager.doInBackground(((LifecycleOwner) getContext()), getBarcodeProducer(), getBarcodeConsumer());
    }

    private void beginBarcodeShareAsyncTask() {
        ThreadManager.doInBackground((LifecycleOwner) getContext(), getBarcodeProducer(), getBarcodeShareConsumer());
    }

    //triggers barcode generation upon click
    static void triggerBarcodeGen(XVBarcodeView instance) {
        instance.beginBarcodeGenAsyncTask();
    }

    static void triggerShare(XVBarcodeView instance) {
        instance.shareImage();
    }

    private Consumer<File> getBarcodeConsumer() {
        return barcodeImageFile -> {
            // The authority must match a FileProvider declared for the app. The read-grant flag
            // lets the receiving app open the content URI.
            Uri photoURI = FileProvider.getUriForFile(getContext(), FormConstantsKt.FILE_PROVIDER_KEY, barcodeImageFile);
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(android.content.Intent.ACTION_VIEW);
            intent.setDataAndType(photoURI, "image/*");
            // This view is passed as the OnNoActivityForIntentListener, whose
            // onNoActivityForIntent shows a severe-error snackbar.
            BaseUIApplication.startActivitySafely(getContext(), intent, this, null);
        };
    }

    private Consumer<File> getBarcodeShareConsumer() {
        return barcodeImageFile -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/*");
            Uri photoURI = FileProvider.getUriForFile(getContext(), FormConstantsKt.FILE_PROVIDER_KEY, barcodeImageFile);
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
            // The chooser lets the user pick the receiving app. Its title is a fixed English
            // string rather than a resource.
            Intent chooser = Intent.createChooser(intent, "Share Image!");
            BaseUIApplication.startActivitySafely(getContext(), chooser, this, null);
        };
    }

    /*
    Get click listener(Property that points to the instance of a class that implements View.OnClickListener)
     */
    protected View.OnClickListener createOnClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps do nothing while the barcode is invalid.
                if (!isBarcodeValid) return;

                XVBarcodeView.triggerBarcodeGen(XVBarcodeView.this);
            }
        };
    }
}
