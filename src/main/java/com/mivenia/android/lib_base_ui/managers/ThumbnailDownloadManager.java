package com.mivenia.android.lib_base_ui.managers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.LruCache;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.joanzapata.iconify.IconDrawable;
import com.mivenia.android.lib_base_data.icons.XVFontIcons;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.XVBaseNetworkCallback;
import com.mivenia.android.lib_base_data.network.callbacks.XVNetworkCallbackTreatAllErrorsTheSame;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.network.exception.ImageDecodeException;
import com.mivenia.android.lib_base_data.network.request.RequestOptions;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.util.ImageUtils;
import com.mivenia.android.lib_base_ui.BaseUIApplication;
import com.mivenia.android.lib_base_ui.R;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.injection.BaseUIInjector;
import com.mivenia.android.lib_base_ui.models.ImageReloadData;
import com.mivenia.android.lib_base_ui.tasks.LoadAndResizeBitmapImageTask;
import com.mivenia.android.lib_base_ui.tasks.SaveImageToDiskTask;
import com.mivenia.android.lib_base_ui.util.UIConstantsKt;
import com.mivenia.android.lib_base_ui.widgets.XVImageView;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Class that is responsible for downloading thumbnail images.
 */
public class ThumbnailDownloadManager {

  /**
   * Filled by the injection call in the constructor, so it is set before any request is made.
   */
  @Inject
  protected XVDataService xvDataService;

  Long viewId;
  /**
   * Not set by the constructor; it stays null until setProjectId is called, and requests then
   * carry that null.
   */
  Long projectionId;
  Long appId;
  Long tableId;
  Context context;
  BaseUIApplication.OnNoActivityForIntentListener listener;

  /**
   * The cache is supplied by the caller and may be shared; only a successful resize writes to it.
   */
  private LruCache<String, Bitmap> mImageCache;
  //indicates what we're loading
  private Map<String, XVImageView> mLoadingImageViews;
  //Indicates what image views are waiting to be reloaded on return to the activity
  private Map<String, ImageReloadData> mImageViewsToReloadOnResume;

  /**
   *
   * @param context The context this class is being called from.
   * @param listener Used for calling back to the host Activity if there isn't an Activity
   *                 to handle an Intent.
   * @param viewId The View Id to pass in when trying to load Thumbnail images.
   * @param appId The App Id to pass in when trying to load Thumbnail images.
   * @param tableId The Table Id to pass in when trying to load Thumbnail images.
   * @param mImageCache The cache that holds Thumbnail images.
   */
  public ThumbnailDownloadManager(Context context,
                                  BaseUIApplication.OnNoActivityForIntentListener listener,
                                  Long viewId,
                                  Long appId,
                                  Long tableId,
                                  LruCache<String, Bitmap> mImageCache) {

    // Injection runs first so xvDataService is ready before any download method can be called.
    BaseUIInjector.getInstance().getAppComponent().inject(this);
    this.context = context;
    this.listener = listener;
    this.viewId = viewId;
    this.tableId = tableId;
    this.appId = appId;
    this.mImageCache = mImageCache;

    // Both maps use the "group,child" keys from buildKeyForIndexes, so a key holds at most one
    // entry per map.
    mLoadingImageViews = new HashMap<>();
    mImageViewsToReloadOnResume = new HashMap<>();
  }

  /**
   * Only context and listener are cleared; the maps, cache and in-flight requests are left as they
   * are.
   */
  public void destroy() {
    //Remove our references.
    context = null;
    listener = null;
  }

  /**
   * When this is called, we will process the bitmap we managed to download.
   * <p>
   * If we were not able to successfully download the bitmap, we will update
   * the thumbnail preview ImageView to use an attention icon.
   * <p>
   * If we were able to successfully download the bitmap then we will
   * resize it with a {@link LoadAndResizeBitmapImageTask} prior to being rendered
   * to the thumbnail preview ImageView, cache it, and let a long click open it
   * in the gallery.
   *
   * @param bitmap The bitmap we downloaded / attempted to download.
   * @param currentImageView The {@link XVImageView} we are loading into.
   * @param key The key (based on the positions of the record details in the grid we are loading into)
   * @param record The {@link Record} thats details we are representing in this grid with this bitmap.
   * @param columnId The column id thats associated to this bitmap download.
   * @param fieldMetaIdRelationshipKey The field meta id relationship key of this bitmap download.
   */
  protected void onThumbnailLoad(@Nullable Bitmap bitmap,
                              final XVImageView currentImageView,
                              final String key, final Record record,
                              final Long columnId,
                              final String fieldMetaIdRelationshipKey) {
    // The spinner is hidden on every path, even when the result is then dropped.
    currentImageView.hideSpinner();
    // Removing first means a second result for the same key finds no view and changes nothing. The
    // tag check below drops a result when the view has since been given another key.
    final XVImageView imageView = mLoadingImageViews.remove(key);
    // A finished load also cancels any pending reload for the same key.
    if (mImageViewsToReloadOnResume.containsKey(key)) {
      mImageViewsToReloadOnResume.remove(key);
    }
    if (imageView != null && key.equals(imageView.getTag()) && bitmap != null) {
      // Uses the same 130 and 110 values that size the request in startThumbnailDownload.
      LoadAndResizeBitmapImageTask task = new LoadAndResizeBitmapImageTask(UIConstantsKt.IMAGE_WIDTH_DIP, UIConstantsKt.IMAGE_HEIGHT_DIP) {
        @Override
        protected void onImageDecodeError(ImageDecodeException e) {
          // The key was already removed above, so this call hides the spinner and its decrement
          // is the single one for this download.
          onThumbnailLoad(null, currentImageView, key, record, columnId, fieldMetaIdRelationshipKey);
        }
  
        @Override
        protected void handleResult(Bitmap result) {
          imageView.setImageBitmap(result);
          // The image is cached under the grid-position key so a later bind can reuse it without a
          // request.
          mImageCache.put(key, result);
          imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
              openImageInGallery(record, columnId, fieldMetaIdRelationshipKey);
              
              return true;
            }
          });
          // Each startThumbnailDownload increment is matched here, on the null-bitmap or dropped-
          // result branch (decode errors end there too) or on maintenance failure.
          BaseDataInjector.getInstance().getAppComponent().getIdlingResourceManager()
              .decrementIdlingResource("ThumbnailDownloadManager.startThumbnailDownload");
        }
      };
      task.start(bitmap);
    } else if (imageView != null && key.equals(imageView.getTag()) && bitmap == null) {
      // A null bitmap means a failed load, so the view shows a 200dp attention icon instead.
      IconDrawable drawable = XVFontIcons.getIcon(XVFontIcons.attention, imageView.getContext().getResources()
          .getColor(R.color.non_severe_error_msg_background)).sizeDp(200);
      imageView.getImageView().setImageDrawable(drawable);
      BaseDataInjector.getInstance().getAppComponent().getIdlingResourceManager()
          .decrementIdlingResource("ThumbnailDownloadManager.startThumbnailDownload");
    } else {
      // A dropped result still ends its download for the idling resource.
      BaseDataInjector.getInstance().getAppComponent().getIdlingResourceManager()
          .decrementIdlingResource("ThumbnailDownloadManager.startThumbnailDownload");
    }
  }
  
  /**
   * Launches an intent to view this asset in the Android default gallery.
   * If the download fails an error message is shown instead.
   * @param record - the record we will pull image data from
   * @param columnId the column id used to create the request.
   * @param fieldMetaIdRelationshipKey the field meta id relationship key.
   */
  public void openImageInGallery(final Record record,
                                 final long columnId,
                                 final String fieldMetaIdRelationshipKey) {
    // Matched by one decrement on either the success path or the failure path below.
    BaseDataInjector.getInstance().getAppComponent().getIdlingResourceManager()
        .incrementIdlingResource("ThumbnailDownloadManager.openImageInGallery");

    final RequestOptions options = new RequestOptions();
    // Options are cleared before the ids are set, so only viewId and projectionId go into the
    // request.
    options.clearOptions();
    options.setViewId(viewId);
    options.setProjectionId(projectionId);
    ((BaseActivity)context).showProgress(context.getString(R.string.downloading_image));
    // This request sets no max dimension, unlike the thumbnail request.
    xvDataService.getProjectionRecordImage(appId, tableId, record.getId(), columnId,
            fieldMetaIdRelationshipKey, options.getParamMap(),
        new XVNetworkCallbackTreatAllErrorsTheSame<Bitmap>() {
          @Override
          public void onSuccess(Bitmap response, HttpRequestInfo requestInfo) {
            SaveImageToDiskTask task = new SaveImageToDiskTask(ThumbnailDownloadManager.this.context,
                response, false) {
              @Override
              protected void onSuccess(File result) {
                super.onSuccess(result);
                ((BaseActivity)ThumbnailDownloadManager.this.context).dismissProgress();
                // The authority must match the FileProvider declared for the app, or getUriForFile
                // throws.
                final Uri uri = FileProvider.getUriForFile(this.getContext(),
                    UIConstantsKt.FILE_PROVIDER_KEY, result);

                Intent i = new Intent();
                // Lets the receiving gallery app read the content URI without its own storage
                // access.
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.setAction(Intent.ACTION_VIEW);
                i.setDataAndType(uri,"image/*");
                BaseDataInjector.getInstance().getAppComponent().getIdlingResourceManager()
                    .decrementIdlingResource("ThumbnailDownloadManager.openImageInGallery");
                // If no app can handle the intent, listener is called back instead.
                BaseUIApplication.startActivitySafely(ThumbnailDownloadManager.this.context, i,
                    ThumbnailDownloadManager.this.listener, null);
              }

              @Override
              protected void onException(Throwable throwable) {
                //Call this method with null values to force this to go down the error path,
                //which will dismiss the Progress dialog, show an error message to the user,
                //and remove itself from the Idling Resource Manager.
                onGeneralFailure(null, null);
              }
            };
            task.start();
          }
  
          /**
           * @param info - info from the http request
           * @param exception - the exception that occurred
           */
          @Override
          public void onGeneralFailure(HttpRequestInfo info, Throwable exception) {
            ((BaseActivity)ThumbnailDownloadManager.this.context).dismissProgress();
            ((BaseActivity)ThumbnailDownloadManager.this.context).showSnackSevereError(
                ThumbnailDownloadManager.this.context.getString(R.string
                    .error_load_image));
            BaseDataInjector.getInstance().getAppComponent().getIdlingResourceManager()
                .decrementIdlingResource("ThumbnailDownloadManager.openImageInGallery");
          }
        });
  }
  
  /**
   *
   * @param imageView the {@link XVImageView} which holds the display
   * @param key the key for the thumbnail cache
   * @param record - the record we will pull image data from
   * @param columnId the column id used to create the request.
   * @param fieldMetaIdRelationshipKey the field meta id relationship key.
   */
  public void startThumbnailDownload(final XVImageView imageView,
                                     final String key,
                                     final Record record,
                                     final Long columnId,
                                     final String fieldMetaIdRelationshipKey) {
    // Registered before the request, so areWeLoadingImageAt reports true right away.
    mLoadingImageViews.put(key, imageView);
    BaseDataInjector.getInstance().getAppComponent().getIdlingResourceManager()
        .incrementIdlingResource("ThumbnailDownloadManager.startThumbnailDownload");
    //show the spinner on the thumbnail placeholder which will remain until our download
    //has finished
    imageView.showSpinner();

    RequestOptions options = new RequestOptions();
    options.clearOptions();
    options.setViewId(viewId);
    options.setProjectionId(projectionId);

    // Uses the larger of 130dp and 110dp in pixels. If dipToPixels scales by a density of 2.0,
    // that is 260 against 220, so 260.
    int minSize = ImageUtils.dipToPixels(context, UIConstantsKt.IMAGE_WIDTH_DIP);
    int thumbSize = ImageUtils.dipToPixels(context, UIConstantsKt.IMAGE_HEIGHT_DIP);
    if (thumbSize > minSize) {
      minSize = thumbSize;
    }
    options.setMaxDimension(minSize);

    xvDataService.getProjectionRecordImage(appId, tableId, record.getId(), columnId,
            fieldMetaIdRelationshipKey, options.getParamMap(),
        new XVBaseNetworkCallback<Bitmap>() {
          @Override
          public void onSuccess(Bitmap response, HttpRequestInfo requestInfo) {
            onThumbnailLoad(response, imageView, key, record, columnId, fieldMetaIdRelationshipKey);
          }

          @Override
          public void onMaintenanceModeFailure(HttpRequestInfo requestInfo) {
            // Maintenance mode does not count as a failed load. The download moves from the
            // loading map to the reload map, and getImagesToReload hands it back later.
            BaseDataInjector.getInstance().getAppComponent().getIdlingResourceManager()
                .decrementIdlingResource("ThumbnailDownloadManager.startThumbnailDownload");
            //save the image downloads that need to be restarted on resume
            mLoadingImageViews.remove(key);
            ImageReloadData data = new ImageReloadData();
            data.imageView = imageView;
            data.key = key;
            data.record = record;
            data.columnId = columnId;
            data.fieldMetaIdRelationshipKey = fieldMetaIdRelationshipKey;
            mImageViewsToReloadOnResume.put(key, data);
          }

          @Override
          public void onGeneralFailure(HttpRequestInfo requestInfo,
                                          Throwable throwable) {
            // General failures take the attention-icon path by passing a null bitmap.
            onThumbnailLoad(null, imageView, key, record, columnId, fieldMetaIdRelationshipKey);
          }

          @Override
          public void onOfflineFailure(HttpRequestInfo requestInfo, Throwable throwable) {
            // Offline failures show the same attention icon as general failures.
            onThumbnailLoad(null, imageView, key, record, columnId, fieldMetaIdRelationshipKey);
          }
        });
  }

  /**
   * True from the start of the download until a result arrives or maintenance mode moves it to the
   * reload map.
   */
  public boolean areWeLoadingImageAt(String key) {
    return mLoadingImageViews.containsKey(key);
  }

  /**
   * For example, group 2 and child 5 give "2,5".
   */
  public String buildKeyForIndexes(int groupPos, int childPos) {
    return String.format("%s,%s", groupPos, childPos);
  }

  public void clearListOfImagesToReload() {
    mImageViewsToReloadOnResume.clear();
  }

  /**
   * This is a live view of the map, so clearListOfImagesToReload also empties it for any caller
   * still holding it.
   */
  public Collection<ImageReloadData> getImagesToReload() {
    return mImageViewsToReloadOnResume.values();
  }

  /**
   * Only requests built after this call use the new projection id.
   */
  public void setProjectId(Long projectId) {
    this.projectionId = projectId;
  }
}
