package com.mivenia.android.lib_base_data.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.XVBaseNetworkCallback;
import com.mivenia.android.lib_base_data.network.data.SyncMetrics;
import com.mivenia.android.lib_base_data.network.response.S3File;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Utilities related to files and the network (server).
 */
public class NetworkFileUtil {

  /**
   * Builds a call that uploads file as a temporary record file.
   * Refreshes the access token synchronously first.
   * @param file
   * @param recordId
   * @param fieldId
   * @return call returning an S3File
   */
  public static Call<S3File> addTemporaryRecordFile(File file, long recordId, long fieldId) {
    String fileName = file.getName();
    MediaType mediaType = MediaType.parse("application/octet-stream");
    // The > 0 check means names without a dot, or starting with one such as ".nomedia", stay
    // application/octet-stream. Any exception from the type lookup also keeps that default.
    if (fileName.lastIndexOf(".") > 0) {
      try {
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
        mediaType = MediaType.parse(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
      }
      catch (Exception e){}
    }
    RequestBody requestFile = RequestBody.create(mediaType, file);
    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    TrackViaService service = BaseDataInjector.getInstance().getAppComponent().getTrackViaService();
    SessionCoordinatorManager sessionCoordinatorManager = SessionCoordinatorManager.instance;
    try
    {
      // Refresh the access token before uploading
      sessionCoordinatorManager.getAuthCoordinator().refreshAccessToken();
    }
    catch (Exception e) {}
    return service.addTemporaryRecordFile(body, recordId, fieldId);
  }

  public static File downloadFileSynchronously(long accountId, long appId, long tableId, long recordId, long fieldId) throws IOException {
    return downloadFileSynchronously(accountId, appId, tableId, recordId, fieldId, null, false, null);
  }

  /**
   * Downloads a file and writes it to disk, by default at a location in the disk cache.
   * Skips the download if the target file already has content.
   * @param accountId
   * @param appId
   * @param tableId
   * @param recordId
   * @param fieldId
   * @param viewId
   * @param newCall
   * @param dest
   * @return
   * @throws IOException
   */
  public static File downloadFileSynchronously(long accountId, long appId, long tableId, long recordId, long fieldId, @Nullable Long viewId, boolean newCall, @Nullable File dest) throws IOException {
    // Save the response body to disk
    TrackViaService service = BaseDataInjector.getInstance().getAppComponent().getTrackViaService();
    // With no viewId the raw endpoint is used. With newCall the "form" variant is used, otherwise
    // the "view" variant.
    Call<ResponseBody> call;
    if (viewId == null) {
      call = service.getFileRaw(accountId, appId, tableId, recordId, fieldId);
    } else if (newCall) {
      call = service.getRecordFileForSync(accountId, appId, tableId, recordId, viewId, fieldId, "form");
    } else {
      // Callers pass (appId, tableId, recordId, fieldId, viewId, formId), one place off these names,
      // so fieldId holds the view id, which is the projection of the "view" variant.
      call = service.getRecordFileForSync(accountId, appId, tableId, recordId, fieldId, fieldId, "view");
    }

    // This is a blocking request and must run off the main thread. It executes before the
    // existence check.
    Response<ResponseBody> response = call.execute();
    HttpRequestInfo httpRequestInfo = new HttpRequestInfo(call, response);

    // If there is a destination, write to it. Otherwise create a landing
    // spot for this file in our disk cache.
    File currFile = dest;
    // A cache file always gets a fresh random name, so the skip below can apply only when dest is
    // given.
    if (currFile == null) {
      currFile = getDiskCacheDir(httpRequestInfo.getResponseContentType());
    }

    // If the file is already present then we can skip downloading it
    if (currFile.exists() && currFile.length() > 0) {
      synchronized (SyncMetrics.class) {
        SyncMetrics.filesSkipped++;
      }
      ResponseBody unusedBody = response.isSuccessful() ? response.body() : response.errorBody();
      if (unusedBody != null) {
        unusedBody.close();
      }
      Timber.i("DOWNLOADER: Skipping %s (%d bytes)", currFile.getName(), currFile.length());
      return currFile;
    }

    // Download the file
    synchronized (SyncMetrics.class) {
      SyncMetrics.filesFetched++;
    }
    Timber.i("DOWNLOADER: Fetching %s", currFile.getName());
    // For a non-2xx response body() is null, so the error body is closed and an IOException thrown.
    if (!response.isSuccessful() || response.body() == null) {
      if (response.errorBody() != null) {
        response.errorBody().close();
      }
      throw new IOException("File download failed with HTTP " + response.code());
    }
    File downloadedFile = writeResponseBodyToDisk(response.body(), httpRequestInfo, currFile);
    synchronized (SyncMetrics.class) {
      SyncMetrics.fileBytes += downloadedFile.length();
    }

    // Will be the dest if present
    return downloadedFile;
  }

  /**
   * Returns the file fileNameInCache inside the account's folder of the user data
   * cache directory, creating that folder if needed.
   *
   * @param accountId
   * @param fileNameInCache
   * @param context used to get cache dir
   * @return
   */
  private static File getDiskCacheDir(Long accountId, String fileNameInCache, Context context) {
    // Files are grouped per account as <cache>/<accountId>/<name>.
    String cachePath = FileSystemUtils.getUserDataCacheDir(context).getAbsolutePath() + File.separator + accountId;
    File rv = new File(cachePath);
    if (!rv.exists()){
      rv.mkdirs();
    }
    return new File(cachePath + File.separator + fileNameInCache);
  }

  /**
   * Downloads a projection image asynchronously and hands the saved bitmap to the callback.
   *
   * @param accountId
   * @param appId
   * @param tableId
   * @param recordId
   * @param params
   * @param httpRequestCallback
   */
  public static void getProjectionRecordImage(long accountId, long appId, long tableId, long recordId,
                                              Map<String, Object> params,
                                              @NonNull final XVBaseNetworkCallback<Bitmap> httpRequestCallback) {
    TrackViaService service = BaseDataInjector.getInstance().getAppComponent().getTrackViaService();
    Call<ResponseBody> call = service.getProjectionRecordImage(accountId, appId, tableId, recordId, params);

    // The body is handed to SaveBitmapTask rather than written inside this callback. Failures are
    // passed through unchanged.
    call.enqueue(new XVBaseNetworkCallback<ResponseBody>() {
      @Override
      public void onSuccess(ResponseBody response, HttpRequestInfo httpRequestInfo) {
        // Write response to disk, then after that, callback will be executed with the object
        SaveBitmapTask saveBitmapTask = new SaveBitmapTask(httpRequestCallback, httpRequestInfo, response);
        saveBitmapTask.execute();
      }

      @Override
      public void onGeneralFailure(HttpRequestInfo httpRequestInfo, Throwable t) {
        httpRequestCallback.onGeneralFailure(httpRequestInfo, t);
      }

      @Override
      public void onMaintenanceModeFailure(HttpRequestInfo httpRequestInfo) {
        httpRequestCallback.onMaintenanceModeFailure(httpRequestInfo);
      }

      @Override
      public void onOfflineFailure(HttpRequestInfo httpRequestInfo, Throwable t) {
        httpRequestCallback.onOfflineFailure(httpRequestInfo, t);
      }

    });
  }

  /**
   * Pulls down the record file from the server and saves it to disk.
   * @param accountId
   * @param appId
   * @param tableId
   * @param recordId
   * @param fieldId
   * @param viewId
   * @param fileType
   * @param xvRequestCallback
   */
  public static void getRecordFile(long accountId, long appId, long tableId, long recordId, long fieldId, long viewId, String fileType,
                                   @NonNull final XVBaseNetworkCallback<File> xvRequestCallback) {
    TrackViaService service = BaseDataInjector.getInstance().getAppComponent().getTrackViaService();

    Call<ResponseBody> call = service.getRecordFile(accountId, appId, tableId, recordId, fieldId, viewId, fileType);
    call.enqueue(new XVBaseNetworkCallback<ResponseBody>() {
      @Override
      public void onSuccess(ResponseBody response, HttpRequestInfo httpRequestInfo) {
        // Write response to disk, then after that, callback will be executed with the object
        SaveFileTask saveFileTask = new SaveFileTask(xvRequestCallback, httpRequestInfo, response);
        saveFileTask.execute();
      }

      @Override
      public void onGeneralFailure(HttpRequestInfo httpRequestInfo, Throwable t) {
        xvRequestCallback.onGeneralFailure(httpRequestInfo, t);
      }

      @Override
      public void onMaintenanceModeFailure(HttpRequestInfo httpRequestInfo) {
        xvRequestCallback.onMaintenanceModeFailure(httpRequestInfo);
      }

      @Override
      public void onOfflineFailure(HttpRequestInfo httpRequestInfo, Throwable t) {
        xvRequestCallback.onOfflineFailure(httpRequestInfo, t);
      }

    });
  }

  public static File writeResponseBodyToDisk(ResponseBody bodyThatMightBeNull, HttpRequestInfo httpRequestInfo, File toFile)
      throws IOException {
    ResponseBody body = bodyThatMightBeNull;

    // Write to store, so we don't risk running out of RAM on a download later on
    try (InputStream inStream = body.byteStream()) {
      // Opening truncates toFile, and a failed read leaves it partial. Both streams are closed
      // even on error.
      try (OutputStream outStream = new FileOutputStream(toFile)) {
        // Memory use stays at one 8 KB buffer whatever the file size.
        byte[] fileReader = new byte[8192];

        // We read the file chunk-by-chunk because we might not have enough memory to do a complete read
        while (true) {
          int read = inStream.read(fileReader);
          if (read == -1) {
            break;
          }
          outStream.write(fileReader, 0, read);
        }
        outStream.flush();
      }
    }

    return toFile;
  }

  /**
   * Returns a file with a random name in the account's disk cache folder.
   * The file extension will be selected based on the MIME type of the server response content.
   */
  public static File getDiskCacheDir(String responseContentType) {
    Context appContext = BaseDataInjector.getInstance().getAppComponent().getAppContext();
    Context context = appContext.getApplicationContext();
    // The account is read at call time, so the file lands under the currently active account.
    long accountId = SessionCoordinatorManager.instance.getAccountId();
    String fileNameInCache;
    // Example: "image/png" gives ".png". An unknown or null type gives no extension.
    String fileExt = MimeTypeMap.getSingleton()
        .getExtensionFromMimeType(responseContentType);

    if (fileExt != null) {
      fileExt = "." + fileExt;
    } else {
      fileExt = "";
    }

    // A random UUID means each call returns a new path that never matches an earlier download.
    fileNameInCache = UUID.randomUUID().toString() + fileExt;
    return getDiskCacheDir(accountId, fileNameInCache, context);
  }

  public static File writeResponseBodyToDisk(ResponseBody bodyThatMightBeNull, HttpRequestInfo httpRequestInfo)
      throws IOException {
    File currFile = getDiskCacheDir(httpRequestInfo.getResponseContentType());

    return writeResponseBodyToDisk(bodyThatMightBeNull, httpRequestInfo, currFile);
  }

}
