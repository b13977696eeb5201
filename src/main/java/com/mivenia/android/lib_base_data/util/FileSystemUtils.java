/*
 * File helpers centred on a per-app user data cache folder, which is created on demand under the
 * external cache when available and otherwise under the internal cache. Copies go through
 * copyStream, which shares one static buffer and is therefore synchronized. Upload files are
 * copied into that cache before opening, and record attachments are copied into
 * account/table/record subfolders of it. Other helpers classify URLs and URIs, derive extensions
 * and MIME types, sanitize names, delete trees, build content-picker intents and check external
 * storage off the calling thread.
 */
package com.mivenia.android.lib_base_data.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import androidx.annotation.WorkerThread;

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.threading.AsyncTaskCallbackOnMain;
import com.mivenia.android.lib_base_data.threading.GenericCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import timber.log.Timber;

public class FileSystemUtils {
   private static final boolean DEBUG = false;
   static final String TAG = "FileSystemUtils";
   public static final String HIDDEN_PREFIX = ".";
   /**
    * Shared by every copy; copyStream is synchronized so two copies never overwrite each other's
    * bytes in it.
    */
   private static final byte[] buffer = new byte[1024];
   public static final String CACHE_SUB_FOLDER = "AppUserDataCache";

   /**
    * Uses external storage when it is mounted or not removable, and still falls back to internal
    * cache if getExternalCacheDir returns null. mkdir creates only the last folder and its result
    * is ignored, so the File is returned even if creation failed.
    */
   public static File getUserDataCacheDir(Context context) {
      // Check if media is mounted or storage is built-in, if so, try and use external cache dir
      // otherwise use internal cache dir
      String cacheDirPath;
      if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
              || !Environment.isExternalStorageRemovable()) {
         File externalCacheDir = context.getApplicationContext().getExternalCacheDir();
         cacheDirPath = (externalCacheDir != null) ? externalCacheDir.getPath()
                 : context.getApplicationContext().getCacheDir().getPath();
      } else {
         cacheDirPath = context.getApplicationContext().getCacheDir().getPath();
      }
      File file = new File(cacheDirPath + File.separator + FileSystemUtils.CACHE_SUB_FOLDER);
      if (!file.exists()) {
         file.mkdir();
      }
      return file;
   }

   public static boolean isLocal(String url) {
      if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
         return true;
      }

      return false;
   }

   public static boolean isMediaUri(Uri uri) {
      return "media".equalsIgnoreCase(uri.getAuthority());
   }

   /**
    * The result keeps the dot and comes from the last dot in the whole string: "photo.tar.gz"
    * gives ".gz". No dot gives "" and null gives null.
    */
   public static String getExtension(String uri) {
      if (uri == null) {
         return null;
      }

      int dot = uri.lastIndexOf(".");
      if (dot >= 0) {
         return uri.substring(dot);
      }

      return "";
   }

   public static void deleteEverythingInDirectory(File parentDirectory) {
      if (parentDirectory.isDirectory()) {
         for (File f : parentDirectory.listFiles()) {
            deleteRecusively(f);
         }
      }
   }

   /**
    * Reads up to 1024 bytes at a time until read returns -1. Neither stream is closed here;
    * callers own them.
    */
   static public synchronized void copyStream(InputStream is, OutputStream os) throws IOException {
      for (;;) {
         final int count = is.read(buffer);
         if (count == -1) break;
         os.write(buffer, 0, count);
      }
   }

   /**
    * Nested finally blocks close the output before the input, and still close the input if opening
    * the output throws.
    */
   public static void copyFiles(File src, File dst) throws IOException {
      InputStream in = new FileInputStream(src);
      try {
         OutputStream out = new FileOutputStream(dst);
         try {
            copyStream(in, out);
         } finally {
            out.close();
         }
      } finally {
         in.close();
      }
   }

   /**
    * Opens both ends through the ContentResolver using file URIs. If either stream comes back
    * null, nothing is copied and no error is raised.
    */
   public static void copyFiles(Context ctx, File src, File dst) throws IOException {
      ContentResolver resolver = ctx.getContentResolver();
      ParcelFileDescriptor srcFd = resolver.openFileDescriptor(Uri.fromFile(src), "r", null);
      FileInputStream in = (srcFd != null) ? new ParcelFileDescriptor.AutoCloseInputStream(srcFd) : null;
      try {
         OutputStream out = ctx.getContentResolver().openOutputStream(Uri.fromFile(dst));
         try {
            if (out != null && in != null) {
               copyStream(in, out);
            }
         } finally {
            if (out != null) {
               out.close();
            }
         }
      } finally {
         if (in != null) {
            in.close();
         }
      }
   }

   public static void deleteRecusively(File file) {
      deleteRecusively(file, false);
   }

   /**
    * With onlyIfNotError, any directory named "errors", at any depth, is kept with everything
    * inside it. Its parent's delete then fails because the parent is not empty. Plain files named
    * "errors" are still deleted.
    */
   public static void deleteRecusively(File file, boolean onlyIfNotError) {
      if (file.isDirectory()) {
         if (onlyIfNotError && file.getName().equals("errors")) {
            return;
         }
         try {
            for (File f : file.listFiles()) {
               deleteRecusively(f, onlyIfNotError);
            }
         } catch (NullPointerException e) {
            // listFiles() may return null; the directory itself is still deleted below
         }
      }
      file.delete();
   }

   /**
    * Removes the name and one trailing slash: "/a/b/c.txt" gives "/a/b". A directory is returned
    * as is and null gives null.
    */
   public static File getPathWithoutFilename(File file ) {
      if (file != null) {
         if (file.isDirectory()) {
            return file;
         } else {
            String filename = file.getName();
            String filepath = file.getAbsolutePath();
            String pathWithoutName = filepath.substring(0, filepath.length()-filename.length());
            if (pathWithoutName.endsWith("/")) {
               pathWithoutName = pathWithoutName.substring(0,pathWithoutName.length()-1);
            }

            return new File(pathWithoutName);
         }
      }
      return null;
   }

   /**
    * The dot is stripped before lookup, so "scan.pdf" is looked up as "pdf". A name with no dot
    * gets application/octet-stream, while an unknown extension yields whatever MimeTypeMap returns
    * for it.
    */
   public static String getMimeType(File file){
      String extension = getExtension(file.getName());

      if (extension.length() > 0){
         return android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
      }

      return "application/octet-stream";
   }

   public static void deleteUserDataCachDir(Context context) {
      deleteEverythingInDirectory(getUserDataCacheDir(context));
   }

   private FileSystemUtils() {
   }

   /**
    * Matches any absolute path containing "records_to_create/". The copy takes the same file name
    * in the cache folder, replacing a same-named file there, and returns null if copying fails.
    */
   @WorkerThread
   public static File checkAndHandleIfFileIsPrivateBeforeOpening(File existingFile, Context ctx){
      final String uploadDirectoryIndicator = "records_to_create" + File.separator;
      int uploadIndicatorIndex = existingFile.getAbsolutePath().indexOf(uploadDirectoryIndicator);
      // files in the upload folder are copied into the user data cache dir before opening
      if (uploadIndicatorIndex != -1) {
         File newFile = new File(FileSystemUtils.getUserDataCacheDir(ctx), existingFile.getName());
         try {
            FileSystemUtils.copyFiles(existingFile, newFile);
            return newFile;
         } catch (IOException e){
            Timber.e(e, "copying file to public location broke");
            return null;
         }
      }
      return existingFile;
   }

   /**
    * Target is cacheDir/accountId/tableId/recordId/filename, with a random UUID as the name when
    * filename is null. A failed copy is only logged, and the target File is returned even if it
    * was never written.
    */
   public static File moveFileToTableSpecificLocation(Long tableId, Long recordId, String filename, File file, Context ctx){
      long accountId = com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager.instance.getAccountId();

      if(filename == null){
         filename = UUID.randomUUID().toString();
      }

      String newFilePath = FileSystemUtils.getUserDataCacheDir(ctx).getAbsolutePath() + File.separator + accountId + File.separator + tableId + File.separator + recordId;

      File file_new = new File(newFilePath);
      if (!file_new.exists()){
         file_new.mkdirs();
      }
      File file2 = new File(newFilePath + File.separator + filename);
      try  {
         FileSystemUtils.copyFiles(file , file2);
      } catch (IOException e) {
         Timber.e("Error copying a file to external readable storage: " + e.getMessage());
      }

      return file2;
   }

   /**
    * Each of the 13 characters / | \ ? < > " : + [ ] ' * becomes an underscore: "a/b:c" gives
    * "a_b_c". Dots and spaces are kept.
    */
   public static String sanitizeFileName(String name){
      if(name == null){
         return null;
      } else {
         name = name.replace("/", "_");
         name = name.replace("|", "_");
         name = name.replace("\\", "_");
         name = name.replace("?", "_");
         name = name.replace("<", "_");
         name = name.replace(">", "_");
         name = name.replace("\"", "_");
         name = name.replace(":", "_");
         name = name.replace("+", "_");
         name = name.replace("[", "_");
         name = name.replace("]", "_");
         name = name.replace("'", "_");
         name = name.replace("*", "_");
         return name;
      }
   }

   public static Intent createGetContentIntent() {
      // Implicitly allow the user to select a particular kind of data
      final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      // The MIME data type filter
      intent.setType("*/*");
      // Only return URIs that can be opened with ContentResolver
      intent.addCategory(Intent.CATEGORY_OPENABLE);
      return intent;
   }

   public static Intent createGetContentIntent(String ext) {
      // Implicitly allow the user to select a particular kind of data
      final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      // The MIME data type filter
      intent.setType(ext);
      // Only return URIs that can be opened with ContentResolver
      intent.addCategory(Intent.CATEGORY_OPENABLE);
      return intent;
   }

   /**
    * The mounted check runs in runInBackground and its result is handed to the callback through
    * AsyncTaskCallbackOnMain; nothing is returned to the caller directly.
    */
   public static void isExternalStorageWritable(GenericCallback<Boolean> callback){
      new AsyncTaskCallbackOnMain<Boolean>(callback) {
         @Override
         protected Boolean runInBackground() {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
               return true;
            }
            return false;
         }
      }.execute();

   }
}
