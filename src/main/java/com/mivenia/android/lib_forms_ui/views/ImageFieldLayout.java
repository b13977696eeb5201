/*
 * Shows an image form field whose answer is a file, with camera, gallery, signature and draw
 * actions around a thumbnail. initialize binds the views and wires each action icon.
 * handleReadOnly then fills visibleImageSourceMoffs, and that list sets the placeholder colour.
 * Setup finishes with the thumbnail click, the long-press menu, the clear button, the required
 * rule and a first loadImage. loadImage decodes a local file, asks the server for the record file
 * through startThumbnailDownload, or shows the placeholder; the download callback moves the file
 * on a background thread and only then sets fieldFile on the main thread. fieldFile, fileName,
 * loadingState, needToReload and visibleImageSourceMoffs are shared by these paths and setAnswer,
 * so the order of calls in initialize matters.
 */
package com.mivenia.android.lib_forms_ui.views;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.print.PrintHelper;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.joanzapata.iconify.IconDrawable;
import com.mobsandgeeks.saripaar.Rule;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.icons.XVFontIcons;
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.XVBaseNetworkCallback;
import com.mivenia.android.lib_base_data.network.exception.ImageDecodeException;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecordData;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.util.FileSystemUtils;
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig;
import com.mivenia.android.lib_base_ui.BaseUIApplication;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.ext.ViewExtKt;
import com.mivenia.android.lib_base_ui.tasks.LoadAndResizeImageToViewTask;
import com.mivenia.android.lib_base_ui.util.PrintUtilsKt;
import com.mivenia.android.lib_base_ui.widgets.XVImageView;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.R2;
import com.mivenia.android.lib_forms_ui.fields.AsyncTaskToResumable;
import com.mivenia.android.lib_forms_ui.fields.BaseFieldLayout;
import com.mivenia.android.lib_forms_ui.fields.FieldScriptListener;
import com.mivenia.android.lib_forms_ui.fields.FileBasedFieldLayout;
import com.mivenia.android.lib_forms_ui.fields.ProgressableFieldLayout;
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback;
import com.mivenia.android.lib_forms_ui.interfaces.DialogFragmentInteractor;
import com.mivenia.android.lib_forms_ui.utils.FormConstantsKt;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import timber.log.Timber;


/**
 * Implementation of Image MOFFs for use in Dynamic Record Form.
 *
 */
public class ImageFieldLayout extends FileBasedFieldLayout
        implements
        AsyncTaskToResumable,
        ProgressableFieldLayout {

    public static String TAG= ImageFieldLayout.class.getSimpleName();

    /**
     * Decodes a file into the thumbnail through the base resize task and drives the XVImageView
     * spinner around the decode. The field and the XVImageView are held through WeakReference, so
     * a task still running after the views are gone does not keep them reachable. The decode-error
     * and spinner callbacks do nothing once their reference has been cleared.
     */
    public  static class NewLoadImageToFieldTask extends LoadAndResizeImageToViewTask {
        private WeakReference<ImageFieldLayout> imageFieldLayoutRef;
        private WeakReference<XVImageView> xvImageViewRef;

        /**
         * imageView is the decode target handed to the base task; xvImageView is kept only for its
         * spinner, and il only to receive decode errors.
         */
        public NewLoadImageToFieldTask(XVImageView xvImageView, ImageView imageView, File file,
                                       ImageFieldLayout il) {
            super(imageView, file);
            imageFieldLayoutRef = new WeakReference<>(il);
            xvImageViewRef = new WeakReference<>(xvImageView);
        }

        @Override
        protected void onImageDecodeError(ImageDecodeException ide) {
            // Sends decode failures to the field's error line; the error is dropped when the field
            // has already been collected.
            ImageFieldLayout imageFieldLayout = imageFieldLayoutRef.get();
            if (imageFieldLayout == null) return;
            imageFieldLayout.handleImageDecodeError(ide);
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background decode, so the spinner is visible for
            // the whole decode.
            XVImageView xvImageView = xvImageViewRef.get();
            if (xvImageView == null) return;
            xvImageView.showSpinner();
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The base class handles the result first, then the spinner is hidden whatever the
            // bitmap is, so a null result does not leave it spinning.
            super.onPostExecute(bitmap);
            XVImageView xvImageView = xvImageViewRef.get();
            if (xvImageView != null) {
                xvImageView.hideSpinner();
            }
        }

        @Override
        protected void handleResult(Bitmap ret, View target) {
            // Puts the decoded bitmap straight into the view. The cast assumes target is an
            // ImageView, and a null bitmap clears the view.
            ImageView imageView = (ImageView)target;
            imageView.setImageBitmap(ret);
        }
    }


    /** Menu item Id for the the Printer menu item */
    public static final int PRINT_MENU_ID = 2049;

    /**
     * Size in dp given to the placeholder IconDrawable built in initialize.
     */
    public static final int imagePlaceHolderDp = 200;






    /**
     * Text colour that progressError uses for error messages.
     */
    @BindColor(R2.color.red)
    int colorRed;

    /**
     * Shown and advanced by updateProgress, and reset and hidden by progressError.
     */
    @BindView(R2.id.moffImageProgress)
    ProgressBar progressBar;

    /**
     * progressError shows it and clearProgressError hides it.
     */
    @BindView(R2.id.moffError)
    TextView errorTextView;

    /**
     * Clears the answer when pressed. It stays hidden in sandbox accounts and while there is
     * neither a local file nor a server file name.
     */
    @BindView(R2.id.clearBtn)
    View clearBtn;

    /**
     * Wrapper whose inner ImageView shows the image or the placeholder. Its spinner covers loads,
     * and the required-answer rule is registered against this view.
     */
    @BindView(R2.id.moffImageView)
    XVImageView xvImageView;

    /**
     * Fires source option 0 through onImageFieldClicked.
     */
    @BindView(R2.id.takePictureIcon)
    View takePictureIcon;

    /**
     * Format template filled with the form element name in initTakePictureMoff; the other content
     * description strings are used the same way by their init methods.
     */
    @BindString(R2.string.take_picture_CD)
    String takePictureContentDescription;

    @BindView(R2.id.galleryPickIcon)
    View galleryPickIcon;

    @BindString(R2.string.gallery_pick_CD)
    String galleryContentDescription;

    @BindView(R2.id.drawIcon)
    View drawIcon;

    @BindString(R2.string.draw_image_CD)
    String drawImageContentDescription;

    /**
     * Its text is formatted into the container's content description.
     */
    @BindView(R2.id.title_text_view)
    XVTextView titleView;

    /**
     * Not bound by ButterKnife. initialize sets it from the account theme's button background
     * colour, and the placeholder uses it when at least one image action is visible.
     */
    @ColorInt
    int colorPlaceholderThemed;

    /**
     * Placeholder colour used when visibleImageSourceMoffs is empty, for example on a read-only
     * field.
     */
    @BindColor(R2.color.grey_ragavulin)
    int colorPlaceholderGrey;

    @BindString(R2.string.signature_CD)
    String signatureContentDescription;

    /**
     * Fires source option 2 through onImageFieldClicked.
     */
    @BindView(R2.id.signatureIcon)
    View signatureIcon;

    /**
     * Receives the content description built in initContentDescription.
     */
    @BindView(R2.id.mofImagePlaceHolderCLayout)
    ConstraintLayout mofContainer;

    /**
     * Placeholder drawable shown whenever no bitmap is displayed. It stays null until initialize
     * builds it after handleReadOnly.
     */
    private IconDrawable fontIcon;

    /**
     * List of visible image actions moff used to check size of list for quick launch magic.
     * List populated in handleReadOnly method, so it is set at field initialization.
     * List is passed to bottom sheet dialog fragment for instantiation in real-time.
     */
    private ArrayList<Integer> visibleImageSourceMoffs = new ArrayList<>();

    /** Session coordinator gives access to currently logged in account. */
    private SessionCoordinatorManager sessionManager;

    /** Bottom sheet dialog fragment interactor */
    private DialogFragmentInteractor.ImageFieldBottomSheetDialogFragmentInteractor dialogFragmentInteractor;

    /**
     * Views are not bound here. ButterKnife binding and all wiring happen in initialize, so the
     * bound fields are null until that runs.
     */
    public ImageFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageFieldLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Removes the gallery icon's left padding when the camera icon is hidden, so the gallery icon
     * starts flush. This file only ever sets the padding to zero and never restores it.
     */
    private void adjustGalleryIconPadding() {
        // Always adjust the left padding of the gallery icon in response to the take photo being shown or hidden
        if (ViewExtKt.isNotVisible(takePictureIcon)) {
            galleryPickIcon.setPadding(0, galleryPickIcon.getPaddingTop(),
                    galleryPickIcon.getPaddingRight(), galleryPickIcon.getPaddingBottom());
        }
    }

    /**
     * Same as the gallery case, but only when both the camera and gallery icons are hidden,
     * because the signature icon is then the first one shown.
     */
    private void adjustSignatureIconPadding() {
        // Always adjust the left padding of the signature icon in response to gallery and/or camera
        // icons being shown or not.
        if (ViewExtKt.isNotVisible(takePictureIcon) && ViewExtKt.isNotVisible(galleryPickIcon)) {
            signatureIcon.setPadding(0, signatureIcon.getPaddingTop(),
                    signatureIcon.getPaddingRight(), signatureIcon.getPaddingBottom());
        }
    }

    /**
     * Builds pop-up menu for image options upon long-press of thumbnail image.
     *
     * @param supportsPrinting Is the printing supported for this print
     * @param imageView        The image view to associate the pop up with.
     * @return The newly built pop up.
     */
    private PopupMenu buildPopupMenu(boolean supportsPrinting, ImageView imageView) {
        // Items are ordered by the order argument: Edit at 1, Print at 2 when supported, and Share
        // after it. Share therefore gets 3 with printing and 2 without.
        PopupMenu popup = new PopupMenu(getContext(), imageView);
        popup.getMenu().add(0, 2050, 1, R.string.edit);
        int index = 2;
        if (supportsPrinting) {
            popup.getMenu().add(0, PRINT_MENU_ID, index, R.string.print);
            index++;
        }
        popup.getMenu().add(0, 2051, index, R.string.share);

        // Each action reads getAnswer() at click time. shouldShowPopupMenu has already checked the
        // answer was non-null when the menu opened.
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == PRINT_MENU_ID) {
                String name = getAnswer().getAbsolutePath();
                PrintUtilsKt.showPrintScreen(getContext(), name, formElement.getName());
            } else if (item.getItemId() == 2050) {
                // Edit and share wrap the answer in a FileProvider content Uri under
                // FILE_PROVIDER_KEY so other apps can reach it. Print passes the absolute path
                // instead.
                Uri contentUri = FileProvider.getUriForFile(getContext(),
                        FormConstantsKt.FILE_PROVIDER_KEY,
                        getAnswer());
                nativeEditFile(contentUri, getAnswer().getAbsolutePath());
            } else if (item.getItemId() == 2051) {
                Uri contentUri = FileProvider.getUriForFile(getContext(),
                        FormConstantsKt.FILE_PROVIDER_KEY,
                        getAnswer());
                nativeShareFile(contentUri);
            }
            // Every item, including unknown ids, is reported as handled.
            return true;
        });
        return popup;
    }

    /**
     * The list size picks the path. With 0, nothing happens. With exactly one entry, for example
     * [0] when only the camera is allowed, that action launches directly. With more, the bottom
     * sheet gets the full list.
     */
    private void handleEmptyImageViewClick(@NonNull FormElement formElement) {
        // Clicking on no-image placeholder starts image-get process.
        // Options depend on which image source options are allowed for moff.
        // If only one option, launch directly. Otherwise, use chooser dialog.
        if (visibleImageSourceMoffs.size() == 1) {
            launchSingleActionFromImageView();
        } else if (visibleImageSourceMoffs.size() > 1){
            launchBottomSheetDialogFragmentFromImageView(formElement);
        }
    }

    /**
     * Logs the decode failure and shows the generic image-load error under the field.
     */
    private void handleImageDecodeError(ImageDecodeException ide) {
        Timber.e(ide.getMessage());
        progressError(getContext().getString(R.string.error_load_image));
    }

    /**
     * Draw visibility is settled first, then the three source icons. isDefaultField turns on every
     * source whatever the individual show flags say. The padding helpers read the current
     * visibility of the earlier icons, so they run before the icon they adjust is shown.
     */
    private void handleReadOnly(boolean makeReadOnly) {
        handleVisibilityForDraw(makeReadOnly);
        // Image source options: 0 camera, 1 gallery, 2 signature
        if (makeReadOnly) {
            ViewExtKt.show(takePictureIcon, false);
            ViewExtKt.show(galleryPickIcon, false);
            ViewExtKt.show(signatureIcon, false);
            // Integer.valueOf forces ArrayList.remove(Object), which removes by value; remove(int)
            // would remove by position.
            visibleImageSourceMoffs.remove(Integer.valueOf(0));
            visibleImageSourceMoffs.remove(Integer.valueOf(1));
            visibleImageSourceMoffs.remove(Integer.valueOf(2));
        } else {
            if (formElement.isDefaultField() || formElement.showCameraButton()) {
                ViewExtKt.show(takePictureIcon, true);
                visibleImageSourceMoffs.add(0);
            }
            if (formElement.isDefaultField() || formElement.showPhotoAlbumButton()) {
                adjustGalleryIconPadding();
                ViewExtKt.show(galleryPickIcon, true);
                visibleImageSourceMoffs.add(1);
            }
            if (formElement.isDefaultField() || formElement.isSignatureField()) {
                adjustSignatureIconPadding();
                ViewExtKt.show(signatureIcon, true);
                visibleImageSourceMoffs.add(2);
            }
        }
    }

    /**
     * Drawing needs something to draw on: a local answer or a known server file name, and an
     * editable field.
     */
    private void handleVisibilityForDraw(boolean makeReadOnly) {
        // Option 3 is drawing on the image
        if (makeReadOnly || (getAnswer() == null && fileName == null)) {
            ViewExtKt.show(drawIcon, false);
            visibleImageSourceMoffs.remove(Integer.valueOf(3));
        } else {
            if (formElement.isDefaultField() || formElement.showDrawButton()) {
                ViewExtKt.show(drawIcon, true);
                // The contains check keeps option 3 to a single entry across repeated calls.
                if (!visibleImageSourceMoffs.contains(3)) visibleImageSourceMoffs.add(3);
            }
        }
    }

    private void initClearButton() {
        // Sandbox accounts are checked again at click time, so pressing the button there changes
        // nothing even if it is visible.
        clearBtn.setOnClickListener(l -> {
            if (sessionManager.getAccountCoordinator().isInSandboxAccount()) {
                return;
            }

            // setAnswer(null) shows the placeholder, sets the dirty flag and notifies listeners.
            // The lines after it also drop the draw action, because there is no longer an image to
            // draw on.
            setAnswer(null);
            xvImageView.getImageView().setImageDrawable(fontIcon);
            ViewExtKt.show(clearBtn, false);
            ViewExtKt.show(drawIcon, false);
            visibleImageSourceMoffs.remove(Integer.valueOf(3));
            broadcastClearButtonPushed();
        });
        // The initial visibility only hides the button; setAnswer shows it again once a file is
        // set outside sandbox accounts.
        if (fieldFile == null && fileName == null) {
            ViewExtKt.show(clearBtn, false);
        }
        if (sessionManager.getAccountCoordinator().isInSandboxAccount()) {
            ViewExtKt.show(clearBtn, false);
        }
    }

    /**
     * Builds the container's spoken description from the title text, and does nothing without a
     * Context.
     */
    private void initContentDescription() {
        Context cx = getContext();
        if (cx == null) {
            return;
        }
        String moffDesc = String.format(cx.getString(R.string.moff_container_CD),
                titleView.getText());
        mofContainer.setContentDescription(moffDesc);
    }

    /**
     * The enabled state follows canHumanEdit at initialization, and a tap hands off to
     * launchImageEdit.
     */
    private void initDrawMoff(@NonNull FormElement formElement) {
        drawIcon.setContentDescription(
                String.format(drawImageContentDescription, formElement.getName()));
        drawIcon.setEnabled(canHumanEdit());
        drawIcon.setOnClickListener(l -> launchImageEdit());
    }

    /**
     * Same pattern as the camera icon, for source option 1.
     */
    private void initGalleryMoff(@NonNull FormElement formElement) {
        galleryPickIcon.setContentDescription(
                String.format(galleryContentDescription, formElement.getName()));
        galleryPickIcon.setEnabled(canHumanEdit());
        galleryPickIcon.setOnClickListener(l -> onImageFieldClicked(1));
    }

    /**
     * Clears the backgrounds so only the placeholder icon shows, and tags the view with the
     * element's label and name.
     */
    private void initImageView(@NonNull FormElement formElement) {
        ImageView imageView = xvImageView.getImageView();

        // We do not want the background on the XVImageView or it's spinner since we use the fontIcon
        xvImageView.setBackground(null);
        xvImageView.getSpinner().setBackground(null);
        xvImageView.setTag(BaseFieldLayout.FORM_ELEMENT_LABEL_TAG, formElement.getLabelName());
        xvImageView.setTag(BaseFieldLayout.FORM_ELEMENT_NAME_TAG, formElement.getName());
        imageView.setBackground(null);
        imageView.setImageDrawable(fontIcon);
        // Load image in the thumbnail or handle click of placeholder image to activate gallery/camera
        imageView.setOnClickListener(l -> {
            // fieldFile is still null while a server thumbnail is downloading, so a tap in that
            // window goes down the source-picking path.
            if (fieldFile == null) {
                handleEmptyImageViewClick(formElement);
            } else {
                openImage();
            }
        });
    }

    /**
     * Same pattern as the camera icon, for source option 2.
     */
    private void initSignatureMoff(@NonNull FormElement formElement) {
        signatureIcon.setContentDescription(
                String.format(signatureContentDescription, formElement.getName()));
        signatureIcon.setEnabled(canHumanEdit());
        signatureIcon.setOnClickListener(l -> onImageFieldClicked(2));
    }

    private void initTakePictureMoff(@NonNull FormElement formElement) {
        takePictureIcon.setContentDescription(
                String.format(takePictureContentDescription, formElement.getName()));
        takePictureIcon.setEnabled(canHumanEdit());
        takePictureIcon.setOnClickListener(l -> onImageFieldClicked(0));
    }

    /**
     * Sends a copy of the option list and the form element to the bottom sheet through
     * dialogFragmentInteractor, which setDialogFragmentInteractor must have set beforehand.
     */
    private void launchBottomSheetDialogFragmentFromImageView(@NonNull FormElement formElement) {
        Bundle dialogFragmentArgs = new Bundle();
        dialogFragmentArgs.putIntegerArrayList(
                "image_source_moffs", new ArrayList<>(visibleImageSourceMoffs));
        dialogFragmentArgs.putSerializable("formElement", formElement);
        dialogFragmentInteractor.onImageFieldBottomSheetDialogFragmentLaunch(dialogFragmentArgs);
    }

    private void launchSingleActionFromImageView() {
        // Only called when the list holds exactly one entry, so index 0 is that entry.
        int moffsOption = visibleImageSourceMoffs.get(0);
        switch (moffsOption) {
            case 0:
                onImageFieldClicked(0);
                break;
            case 1:
                onImageFieldClicked(1);
                break;
            case 2:
                onImageFieldClicked(2);
                break;
            case 3:
                // Draw not loaded from here. Do nothing.
                break;
        }
    }

    /**
     * Takes one of three paths: decode the local file, download the server file, or show the
     * placeholder.
     */
    private void loadImage() {
        final ImageView imageView = xvImageView.getImageView();

        // Build image on-screen when file is not null.
        if (fieldFile != null) {
            (new NewLoadImageToFieldTask(xvImageView, imageView, fieldFile, this)).execute();
            // Set as soon as the decode is queued, not when it finishes, and the saved file is
            // broadcast at once.
            loadingState = LOADED;
            broadcastFileFieldSaved(fieldFile);
        }
        // Download thumbnail when file id/name available and nothing loaded yet.
        else if ((fileId != null || fileName != null)
                && loadingState == NOT_LOADED) {
            startThumbnailDownload();
        }
        // Show "no image" placeholder.
        else {
            xvImageView.hideSpinner();
            imageView.setImageDrawable(fontIcon);
        }
    }

    /**
     * Maps the option picked in the bottom sheet to the same callback the icons use; option 3 is
     * ignored here as well.
     */
    public void bottomSheetActionSelected(int option) {
        // Action from bottom sheet dialog fragment.
        switch (option) {
            case 0:
                onImageFieldClicked(0);
                break;
            case 1:
                onImageFieldClicked(1);
                break;
            case 2:
                onImageFieldClicked(2);
                break;
            case 3:
                // Draw not loaded from here. Do nothing.
                break;
        }
    }

    /**
     * Checks or prepares fieldFile on a background thread, then opens it in an external image
     * viewer from the main thread.
     */
    protected void openImage() {
        final Context applicationContext = getContext().getApplicationContext();

        new AsyncTask<Void, Void, File>() {
            @Override
            protected File doInBackground(Void... params) {
                return FileSystemUtils.checkAndHandleIfFileIsPrivateBeforeOpening(
                        fieldFile, applicationContext);
            }

            @Override
            protected void onPostExecute(File file) {
                // A null result means the file could not be prepared. The snackbar path casts the
                // Context to BaseActivity, so the field must be hosted in one.
                if (file == null) {
                    ((BaseActivity) getContext()).showSnackSevereError(
                            ImageFieldLayout.this.getResources().getString(R.string.error_copying_file));
                    return;
                }

                Uri imageUri = FileProvider.getUriForFile(getContext(),
                        FormConstantsKt.FILE_PROVIDER_KEY, file);
                Intent intent = new Intent();
                // The read grant lets the receiving viewer open the content Uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(imageUri, "image/*");

                BaseUIApplication.startActivitySafely(getContext(), intent,
                        ImageFieldLayout.this, null);
            }
        }.execute();
    }

    @Override
    public void progressError(String msg) {
        // Resets and hides the progress bar before showing the message in red, so the bar and the
        // error are not visible together.
        progressBar.setProgress(0);
        ViewExtKt.show(progressBar, false);
        ViewExtKt.show(errorTextView, true);
        errorTextView.setTextColor(colorRed);
        errorTextView.setText(msg);
    }

    @Override
    public void resumeIfNeeded() {
        // Retry the thumbnail download if an earlier attempt asked for a reload
        if (this.needToReload) {
            // Cleared before retrying; a maintenance-mode failure on the retry sets it again
            // through the download callback.
            this.needToReload = false;
            startThumbnailDownload();
        }
    }


    protected void setupContextMenu() {
        final ImageView image = xvImageView.getImageView();
        // Returning false when there is no answer or the field is read-only leaves the long press
        // unconsumed. Printing is offered only when the system supports it.
        image.setOnLongClickListener(view -> {
            if (shouldShowPopupMenu()) {
                boolean supportsPrinting = PrintHelper.systemSupportsPrint();
                PopupMenu popup = buildPopupMenu(supportsPrinting, image);
                popup.show();
                return true;
            } else {
                return false;
            }
        });
    }

    @Override
    public void showSpinner(boolean show) {
        if (show) {
            xvImageView.showSpinner();
        } else {
            xvImageView.hideSpinner();
        }
    }

    protected void startThumbnailDownload() {
        // Reads the record, form and view ids from formDataSource.record, so that record must be
        // set before a download starts.
        final ImageView imageView = this.xvImageView.getImageView();
        final long appId = formDataSource.record.getAppId();
        final long tableId = formDataSource.record.getTableId();
        final long recordId = formDataSource.record.getId();
        final long formId = formDataSource.record.getFormId();
        final long viewId = formDataSource.record.getViewId();

        xvImageView.showSpinner();
        // A fresh request clears any earlier request for a retry.
        this.needToReload = false;

        // Inside the nested anonymous classes this refers to them, so the field is captured here
        // for the decode task.
        final ImageFieldLayout imageFieldLayout = this;

        xvDataService.getRecordFile(appId, tableId, recordId, fieldId,
                OfflineRecordData.createFieldMetaIdRelationshipChainKey(this.formElement),
                formId, viewId, "form", new XVBaseNetworkCallback<File>() {
                    @Override
                    public void onMaintenanceModeFailure(HttpRequestInfo requestInfo) {
                        // Maintenance mode marks the download for a retry, which resumeIfNeeded
                        // performs later.
                        needToReload = true;
                        xvImageView.hideSpinner();
                    }

                    @Override
                    public void onOfflineFailure(HttpRequestInfo requestInfo, Throwable e) {
                        xvImageView.hideSpinner();
                        // Offline failures show a message; general failures below only hide the
                        // spinner.
                        progressError(getContext().getString(R.string.not_available_offline));
                    }

                    @Override
                    public void onSuccess(final File file, HttpRequestInfo requestInfo) {
                        // A null file from a successful call only stops the spinner and leaves
                        // fieldFile unchanged.
                        if (file != null) {
                            AsyncTask<File, Void, File> copyAsyncTask = new AsyncTask<File, Void, File>() {
                                @Override
                                protected File doInBackground(File... params) {
                                    // The downloaded file is moved to a table-specific location on
                                    // the background thread. onPostExecute makes the result the
                                    // field's answer on the main thread.
                                    return FileSystemUtils.moveFileToTableSpecificLocation(
                                            tableId, fileId, fileName, params[0], getContext());
                                }

                                @Override
                                protected void onPostExecute(File f) {
                                    super.onPostExecute(f);
                                    // Keep an answer the user set while the download was running.
                                    if (fieldFile != null) {
                                        xvImageView.hideSpinner();
                                        return;
                                    }
                                    // Set on the main thread in onPostExecute, so the other
                                    // main-thread code never sees a partly moved file.
                                    fieldFile = f;

                                    // Only use the file if there is an image view to load it into
                                    if (imageView != null) {
                                        new ImageFieldLayout.NewLoadImageToFieldTask(
                                                xvImageView,
                                                imageView,
                                                fieldFile,
                                                imageFieldLayout).execute();
                                        // Uses the last path segment as the file name. For
                                        // example, a path ending in /files/photo.jpg gives
                                        // photo.jpg.
                                        String contentDesc = String.format(
                                                ImageFieldLayout.this.getResources()
                                                        .getString(R.string.
                                                                picture_image_view_CD),
                                                formElement.getName(),
                                                fieldFile.getPath().substring(fieldFile.getPath().lastIndexOf("/") + 1));
                                        imageView.setContentDescription(contentDesc);
                                        // LOADED stops loadImage from starting another download
                                        // for this field.
                                        loadingState = LOADED;

                                        broadcastFileFieldSaved(fieldFile);
                                    }
                                }
                            };
                            // Runs on AsyncTask's default executor; the move happens before
                            // fieldFile is assigned.
                            copyAsyncTask.execute(file);
                        } else {
                            xvImageView.hideSpinner();
                        }
                    }

                    @Override
                    public void onGeneralFailure(HttpRequestInfo requestInfo, Throwable e) {
                        xvImageView.hideSpinner();
                    }
                });

        // Set after the request is issued. The copy task's onPostExecute moves the state to LOADED
        // later on the main thread.
        loadingState = LOADING;
    }

    @Override
    public void updateProgress(int progress) {
        if (progress < 100) {
            //If we haven't started show the progress bar
            if (this.progressBar.getVisibility() == View.GONE) {
                this.clearProgressError();
                ViewExtKt.show(this.progressBar, true);
            }

            if (progress == 0) {
                this.progressBar.setIndeterminate(true);
            } else {
                this.progressBar.setIndeterminate(false);
            }
            this.progressBar.setProgress(progress);

        } else {
            ViewExtKt.show(this.progressBar, false);
            this.progressBar.setProgress(0);
        }
    }

    @Override
    public void updateValidatorRules() {
        // Existing rules are removed before the rule is added, so repeated calls never stack
        // duplicate rules.
        this.validator.removeRulesFor(xvImageView);

        if (this.isRequired()) {
            this.validator.put(xvImageView, new Rule<XVImageView>(this.getRequiredErrorMsg()) {
                @Override
                public boolean isValid(XVImageView imageFieldLayout) {
                    // The rule tests fieldFile, not what the view shows. A server image that has
                    // not finished downloading still fails a required check.
                    return ImageFieldLayout.this.fieldFile != null;
                }
            }, this);
        }
    }

    /**
     * @return The answer as a file.
     */
    @Override
    public File getAnswer() {
        // Only the local file; it stays null until a download has been moved into place or an
        // answer has been set.
        return this.fieldFile;
    }

    /**
     * Initializes the field for the given form element.
     *
     * @param formElement        The form element item in which
     *                           this field hosts.
     * @param mvccRecord         The mvccRecord associated to the field.
     * @param fieldValidator     The validator for which to add and remove rules for.
     */
    @Override
    public void initialize(@NonNull FormElement formElement,
                           RecordData mvccRecord,
                           boolean isNewMvcc,
                           @NonNull XviaFieldValidator fieldValidator,
                           @NonNull FormDataSource formDataSource,
                           FieldScriptListener listener,
                           File definedFile,
                           boolean readOnlyFile,
                           @Nullable FormFieldCallback formFieldCallback) {
        // super.initialize runs first because the steps below read formElement, the validator and
        // the file state it sets up. ButterKnife.bind must come before any view access.
        super.initialize(formElement, mvccRecord, isNewMvcc, fieldValidator, formDataSource, listener, definedFile, readOnlyFile, formFieldCallback);
        ButterKnife.bind(this);

        colorPlaceholderThemed = AccountThemeConfig.getInstance().getButtonBgColor();
        sessionManager = SessionCoordinatorManager.instance;

        initTakePictureMoff(formElement);
        initGalleryMoff(formElement);
        initDrawMoff(formElement);
        initSignatureMoff(formElement);
        initContentDescription();

        // Must run before the placeholder is built, because the icon colour depends on whether any
        // option ended up in the list.
        handleReadOnly(!canHumanEdit());

        // An empty list, for example on a read-only field with no answer, gives a grey
        // placeholder; otherwise the themed colour is used. Either way the icon is sized to
        // imagePlaceHolderDp.
        fontIcon = XVFontIcons.getIcon(XVFontIcons.placeholder, (visibleImageSourceMoffs.isEmpty()
                ? colorPlaceholderGrey
                : colorPlaceholderThemed))
                .sizeDp(imagePlaceHolderDp);

        // initImageView and loadImage use fontIcon, so they must come after it is built; loadImage
        // runs last, once every listener and rule is in place.
        initImageView(formElement);
        setupContextMenu();
        initClearButton();
        updateValidatorRules();
        loadImage();
    }

    /**
     * Adds given file to a modlet moff.
     *
     * @param fieldFile The file to show as an the answer for this Modlet field
     */
    @Override
    public void setAnswer(File fieldFile) {
        // A file set through this overload always marks the field as changed.
        setAnswer(fieldFile, true);
    }

    /**
     * Adds given file to a modlet moff.
     *
     * @param fieldFile The file to show as an the answer for this Modlet field
     * @param fileViewCallback <code>true</code> if the new answer marks the field as changed
     */
    @Override
    public void setAnswer(File fieldFile, boolean fileViewCallback) {
        // fileViewCallback false with a file records that file as the original baseline, using its
        // sanitized absolute path.
        this.fieldFile = fieldFile;
        final Resources resources = getResources();
        final ImageView imageView = xvImageView.getImageView();

        if(!fileViewCallback && fieldFile != null) originalFileName = FileSystemUtils.sanitizeFileName(fieldFile.getAbsolutePath());
        handleVisibilityForDraw(!canHumanEdit());

        // If the file doesn't exist then show the placeholder and broadcast the empty value
        if (fieldFile == null) {
            // Clearing is a change only if there was an original. Clearing a field that started
            // empty leaves isDirty false.
            this.isDirty =  originalFileName != null;

            this.updateProgress(1000);
            // The bitmap is cleared before the placeholder drawable is set.
            imageView.setImageBitmap(null);
            imageView.setImageDrawable(fontIcon);
            String contentDesc = String.format(resources.getString(R.string.generic_input_field_CD),
                    formElement.getName());
            imageView.setContentDescription(contentDesc);
            // Listeners get null on clear and true when a file is set.
            this.notifyListenersOnValueChange(null);

            return;
        }

        this.isDirty =  fileViewCallback;
        // fileName now follows the new file, which handleVisibilityForDraw and the clear button
        // check on later calls.
        this.fileName = fieldFile.getName();
        String contentDesc = String.format(
                resources.getString(R.string.picture_image_view_CD),
                formElement.getName(),
                fileName);
        imageView.setContentDescription(contentDesc);

        if(!sessionManager.getAccountCoordinator().isInSandboxAccount()) ViewExtKt.show(clearBtn, true);

        // Show the image view
        ViewExtKt.show(xvImageView, true);

        NewLoadImageToFieldTask task = new NewLoadImageToFieldTask(xvImageView, imageView, this.fieldFile, this);
        // The serial executor runs background decodes one at a time in the order queued, so after
        // repeated setAnswer calls the last file's decode is the last to finish.
        task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        this.notifyListenersOnValueChange(true);
    }

    private boolean shouldShowPopupMenu() {
        // The menu needs both a local answer and an editable field.
        return getAnswer() != null && canHumanEdit();
    }

    @Override
    public void clearProgressError() {
        ViewExtKt.show(this.errorTextView, false);
    }

    protected void launchImageEdit() {
        // Does nothing without a callback; the current fieldFile is passed as is.
        if(formFieldCallback != null) {
            formFieldCallback.launchImageEdit(formElement, fieldFile);
        }
    }

    @Override
    public void makeReadOnlyHelper() {
        // Hides every source action and empties options 0 to 3 from the list.
        handleReadOnly(true);
    }

    @Override
    protected void makeReadWriteableHelper() {
        // Shows the allowed actions and adds their options back to the list.
        handleReadOnly(false);
    }

    public void onImageFieldClicked(int moff) {
        // moff is the source option: 0 camera, 1 gallery, 2 signature, matching the icons. Without
        // a callback the tap is ignored.
        if (formFieldCallback != null) {
            formFieldCallback.onImageFieldClicked(moff, formElement, this);
        }
    }

    public void setDialogFragmentInteractor(DialogFragmentInteractor.ImageFieldBottomSheetDialogFragmentInteractor dialogFragmentInteractor) {
        // Must be set before a tap on an empty thumbnail can open the bottom sheet.
        this.dialogFragmentInteractor = dialogFragmentInteractor;
    }
}
