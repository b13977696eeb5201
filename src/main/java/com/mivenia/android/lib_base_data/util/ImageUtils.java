package com.mivenia.android.lib_base_data.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.network.exception.ImageDecodeException;
import com.mivenia.android.lib_base_data.threading.AsyncTaskCallbackOnMain;
import com.mivenia.android.lib_base_data.threading.GenericCallback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

/**
 * Static helpers to create temporary image files, decode bitmaps sampled down toward a target
 * size, and rotate or flip images by their EXIF orientation.
 */
public class ImageUtils {
  /**
   * Floor for each view dimension in loadAndResizeImageToView. A view that has not been laid out
   * yet reports 0, and this still gives it a 387 px target.
   */
  public final static int minImageWidthPx = 387;
  public final static int minImageHeightPx = 387;

  public static File createTempImageFile(Context context) throws IOException {
    return createTempImageFile(context, null);
  }

  /**
   * Creates a temporary image file in the user data cache directory. If fileName is null, creates
   * an empty file on disk with a random name built from a prefix and suffix. If fileName is not
   * null, returns a file with that fileName in the cache directory without creating it on disk.
   *
   * @param context
   * @throws IOException
   */
  public static File createTempImageFile(Context context, @Nullable String fileName) throws IOException {
    // Create an image file name
    File cacheDir = FileSystemUtils.getUserDataCacheDir(context);
    File image;
    if (fileName == null) {
      // The timestamp only makes the prefix readable. createTempFile adds its own random part, so
      // two calls in the same second still get distinct files.
      String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
      String imageFileName = "JPEG_" + timeStamp + "_";

      image = File.createTempFile(
          imageFileName,  /* prefix */
          ".jpg",         /* suffix */
          cacheDir      /* directory */
      );
    } else {
      // An existing file with this name is neither created nor truncated here. A caller that
      // writes to it overwrites it.
      image = new File(cacheDir, fileName);
    }

    return image;
  }

  public static void createTempImageFileAsync(Context context, GenericCallback<File> genericCallback) {
    new AsyncTaskCallbackOnMain<File>(genericCallback) {
      @Override
      protected File runInBackground() throws IOException {
        return createTempImageFile(context);
      }
    }.execute();
  }

  /**
   * Only the bounds fields are filled and no pixels are decoded. If the file cannot be decoded,
   * outWidth and outHeight are -1.
   */
  public static BitmapFactory.Options getBitmapSize(File imageFile) {
    final BitmapFactory.Options options = new BitmapFactory.Options();

    // Decode image size without memory allocation
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

    return options;
  }

  /**
   * Calculates a sample size that brings half of the image's width and height within
   * reqWidth x reqHeight. Returns 1 if the image already fits. Will always sample in
   * powers of 2.
   *
   * @param width image width
   * @param height image height
   * @param reqWidth
   * @param reqHeight
   * @return sample size
   */
  public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
    // Raw height and width of image
    final int actualHeight = height;
    final int actualWidth = width;
    int inSampleSize = 1;

    // Example: a 4000x3000 image with a 1000x1000 request. The halves are 2000x1500, which do not
    // fit at 1, but 1000x750 fit at 2, so 2 is returned and the decoded image is 2000x1500. The
    // result can therefore be up to twice the requested size. Sizes must be non-negative.
    if (actualHeight > reqHeight || actualWidth > reqWidth) {

      final int halfHeight = actualHeight / 2;
      final int halfWidth = actualWidth / 2;

      // Double inSampleSize until both halved dimensions fit within the requested size.
      while (!(halfHeight / inSampleSize <= reqHeight) || !(halfWidth / inSampleSize <= reqWidth)) {
        inSampleSize *= 2;
      }
    }

    return inSampleSize;
  }

  /**
   * The file is read twice, once for its bounds and once for its pixels.
   */
  public static Bitmap loadAndResizeImage(File imageFile, int desiredWidthPx, int desiredHeightPx) throws ImageDecodeException {
    BitmapFactory.Options options = getBitmapSize(imageFile);

    // Decode the image sampled down toward the desired dimensions
    return resizeImageFromFileWithAspectRatio(imageFile, options.outWidth, options.outHeight, desiredWidthPx, desiredHeightPx);
  }

  /**
   * Loads image from imageFile, sampling it down toward the size of toView
   * (at least minImageWidthPx x minImageHeightPx).
   *
   * @param imageFile the image file
   * @param toView    the view to resize to
   * @return sampled bitmap
   */
  public static Bitmap loadAndResizeImageToView(File imageFile, View toView) throws ImageDecodeException {
    final BitmapFactory.Options options = getBitmapSize(imageFile);

    final int imageWidth = options.outWidth;
    final int imageHeight = options.outHeight;

    int desiredWidthPx = toView.getWidth();
    int desiredHeightPx = toView.getHeight();

    // Pads the image as needed for very small present layout
    desiredWidthPx = desiredWidthPx < minImageWidthPx ? minImageWidthPx : desiredWidthPx;
    desiredHeightPx = desiredHeightPx < minImageHeightPx ? minImageHeightPx : desiredHeightPx;

    // Decode the image sampled down toward the desired dimensions
    return resizeImageFromFileWithAspectRatio(imageFile, imageWidth, imageHeight, desiredWidthPx, desiredHeightPx);
  }

  /**
   * Creates a bitmap of an image of the file roughly the desired width and height.
   * File needs to be an image file. imageWidth and imageHeight should be the width
   * and height of the image, resepectively. desiredWidth and desiredHeight should be
   * the desired pixel width and height of the bitmap for scaling.
   *
   * @param imageFile
   * @param imageWidth
   * @param imageHeight
   * @param desiredExactWidth
   * @param desiredExactHeight
   * @return
   */
  public static Bitmap resizeImageFromFileWithAspectRatio(File imageFile, int imageWidth, int imageHeight,
      int desiredExactWidth, int desiredExactHeight) {

    // Decode the image file into a Bitmap sized to fill the view
    final BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = false;
    // No desired dimensions set - just get the full image
    if (desiredExactWidth == 0 && desiredExactHeight == 0) {
      options.inSampleSize = 1;
    } else {
      options.inSampleSize = calculateInSampleSize(imageWidth, imageHeight, desiredExactWidth, desiredExactHeight);
    }
    // Null when the file is missing or is not a decodable image.
    final Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
    return bitmap == null ? null : bitmap;
  }

  /**
   * desiredWidth and desiredHeight are compared with the toDp values, so they must be in the same
   * units. The result is converted back with toPixel. Without scaleUp, a bitmap already inside the
   * bounds is returned as the same instance.
   */
  public static Bitmap resizeImageWithAspectRatio(Bitmap bitmap, int desiredWidth, int desiredHeight, boolean scaleUp) {
    int rawImageWidth = bitmap.getWidth();
    int rawImageHeight = bitmap.getHeight();
    int scaledImageWidth = ResourceUtils.toDp(rawImageWidth);
    int scaledImageHeight = ResourceUtils.toDp(rawImageHeight);

    if (scaleUp == false && (scaledImageWidth <= desiredWidth) && (scaledImageHeight <= desiredHeight)) {
      return bitmap;
    }

    double aspectRation = (double) scaledImageWidth / (double) scaledImageHeight;

    // Only the longer side is matched to its desired size, and the other follows the aspect ratio.
    // Example: 300x200 into 150x150 gives a 1.5 ratio, so the result is 150x100 before toPixel. A
    // square image takes the else branch.
    if (scaledImageWidth > scaledImageHeight) {
      // the image is wider than it is tall
      scaledImageHeight = (int) (desiredWidth / aspectRation);
      scaledImageWidth = desiredWidth;
    } else {
      // the image is not wider than it is tall
      scaledImageWidth = (int) (desiredHeight * aspectRation);
      scaledImageHeight = desiredHeight;
    }

    scaledImageWidth = ResourceUtils.toPixel(scaledImageWidth);
    scaledImageHeight = ResourceUtils.toPixel(scaledImageHeight);
    // A side that truncates to 0 skips scaling, and the original bitmap is returned.
    if (scaledImageWidth > 0 && scaledImageHeight > 0) {
      // With filter off, scaling is nearest-neighbour with no smoothing.
      bitmap = Bitmap.createScaledBitmap(bitmap, scaledImageWidth, scaledImageHeight, false);
    }
    return bitmap;
  }

  /**
   * Any source format is decoded and re-encoded as JPEG at quality 95, so source metadata such as
   * EXIF is not carried over.
   */
  public static File saveUriToTempFolder(Uri uri, Context context){
    File mFile = null;
    try{
      mFile = createTempImageFile(context);
      ParcelFileDescriptor parcelFileDescriptor = null;
      FileDescriptor fileDescriptor = null;
      Bitmap bmp = null;
      BufferedOutputStream out = null;
      try {
        parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
        fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        out = new BufferedOutputStream(new FileOutputStream(mFile));
        bmp = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        if (bmp == null) {
          throw new IOException("Unable to decode image from URI");
        }

        bmp.compress(Bitmap.CompressFormat.JPEG, 95, out);
      }catch(Exception e){
        Timber.w("Error opening URI: " + e.getMessage());
        mFile.delete();
        // Precise rethrow lets this compile. Only IOException subtypes or unchecked exceptions can
        // leave the try, and the outer catch converts the checked ones.
        throw e;
      }finally {
        // Closing out flushes the buffered JPEG bytes to mFile.
        if(out != null){
          out.close();
        }
        if(parcelFileDescriptor != null){
          parcelFileDescriptor.close();
        }
      }
    } catch (IOException e1) {
      // sneakyThrow never returns. The throw only satisfies the compiler, and the IOException
      // reaches callers undeclared.
      throw sneakyThrow(e1);
    }
    return mFile;
  }

  /**
   * The stream is always closed here, so callers must not reuse it. A null fileName gives a random
   * temporary .jpg. Otherwise that cache file is overwritten.
   */
  public static File saveInputStreamToTempFolder(InputStream stream, @Nullable String fileName, Context context){

    OutputStream out = null;
    File mFile = null;
      try {
          mFile = createTempImageFile(context, fileName);
      try{
          out = new FileOutputStream(mFile);
          FileSystemUtils.copyStream(stream, out);
      }catch(Exception e){
        Timber.w("Error opening input stream:" + e.getMessage());
        throw e;
      }finally{
        if(stream != null){
          stream.close();
        }
        if(out != null){
          out.close();
        }
      }
    } catch (IOException e1) {
      throw sneakyThrow(e1);
    }
    return mFile;
  }

  /**
   * Saves a Bitmap as a JPEG to a new temporary image file and returns that file.
   */
  public static File saveBitmapToTempImageFile(Bitmap bitmap, Context context) {
    File mFile = null;
    FileOutputStream out = null;
    try {
      try {
        mFile = createTempImageFile(context);
        out = new FileOutputStream(mFile);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
      } finally {
        if (out != null) {
          out.close();
        }
      }
    } catch (IOException e1) {
      throw sneakyThrow(e1);
    }

    return mFile;
  }


  /**
   * Example: at density 2.0, 10 dp gives 20 px. The cast truncates, so 3 dp at 1.5 gives 4 px, not
   * 4.5.
   */
  public static int dipToPixels(Context context, float dipValue) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
  }

  /**
   * Overwrites file with the transformed pixels as JPEG at quality 95. The filter flag smooths the
   * rotation.
   */
  public static void rotateAndSaveImage(Bitmap bitmap, File file, Matrix matrix) throws IOException {
    Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    FileOutputStream out = new FileOutputStream(file);
    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
    out.close();
  }

  /**
   * Look for the EXIF image header and rotate the image if necessary.
   * On Android Nougat and later, the header is read from a stream of the file.
   * @param currPhotoImageView
   * @param currentPhotoPath
   * @throws IOException
   */
  public static void rotateAccordingToEXIFHeader(Bitmap currPhotoImageView, String currentPhotoPath) throws IOException {
    int orientation = 0;
    // The InputStream constructor of ExifInterface exists only from API 24, so older versions read
    // by path.
    if (SystemUtils.hasNougat()) {
      InputStream inputStream = new FileInputStream(currentPhotoPath);
      try {
        android.media.ExifInterface exif = new android.media.ExifInterface(inputStream);
        orientation = exif.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION,
            android.media.ExifInterface.ORIENTATION_UNDEFINED);
      } finally {
        inputStream.close();
      }
    } else {
      android.media.ExifInterface exif = new android.media.ExifInterface(currentPhotoPath);
      orientation = exif.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION,
          android.media.ExifInterface.ORIENTATION_UNDEFINED);
    }

    // A missing tag yields ORIENTATION_UNDEFINED, which matches no case, so the file is left
    // unchanged.
    ImageUtils.rotateAccordingToOrientation(currPhotoImageView, currentPhotoPath, orientation);
  }

  /**
   * The bitmap must hold the pixels of the file at currentPhotoPath, because the result is written
   * over that file. The new JPEG carries no EXIF orientation, so a later run reads UNDEFINED and
   * does not transform it again.
   */
  public static void rotateAccordingToOrientation(Bitmap currPhotoImageView, String currentPhotoPath,
      int orientation) throws IOException {
    final File currPhotoFile = new File(currentPhotoPath);
    final Matrix matrix = new Matrix();
    switch (orientation) {
      case android.media.ExifInterface.ORIENTATION_NORMAL:
        break;
      case android.media.ExifInterface.ORIENTATION_ROTATE_90:
        matrix.setRotate(90);
        rotateAndSaveImage(currPhotoImageView, currPhotoFile, matrix);
        break;
      case android.media.ExifInterface.ORIENTATION_ROTATE_180:
        matrix.setRotate(180);
        rotateAndSaveImage(currPhotoImageView, currPhotoFile, matrix);
        break;
      case android.media.ExifInterface.ORIENTATION_ROTATE_270:
        // -90 is the same as 270 clockwise.
        matrix.setRotate(-90);
        rotateAndSaveImage(currPhotoImageView, currPhotoFile, matrix);
        break;

      case android.media.ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
        matrix.setScale(-1, 1);
        rotateAndSaveImage(currPhotoImageView, currPhotoFile, matrix);
        break;
      case android.media.ExifInterface.ORIENTATION_FLIP_VERTICAL:
        // Rotating 180 and then mirroring horizontally maps (x,y) to (x,-y), which is a vertical
        // flip.
        matrix.setRotate(180);
        matrix.postScale(-1, 1);
        rotateAndSaveImage(currPhotoImageView, currPhotoFile, matrix);
        break;
      case android.media.ExifInterface.ORIENTATION_TRANSPOSE:
        // Rotating 90 and then mirroring maps (x,y) to (y,x), which swaps the axes.
        matrix.setRotate(90);
        matrix.postScale(-1, 1);
        rotateAndSaveImage(currPhotoImageView, currPhotoFile, matrix);
        break;
      case android.media.ExifInterface.ORIENTATION_TRANSVERSE:
        // Rotating -90 and then mirroring maps (x,y) to (-y,-x), a flip across the anti-diagonal.
        matrix.setRotate(-90);
        matrix.postScale(-1, 1);
        rotateAndSaveImage(currPhotoImageView, currPhotoFile, matrix);
        break;
    }
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
