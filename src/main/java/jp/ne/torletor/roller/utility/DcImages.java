package jp.ne.torletor.roller.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public final class DcImages {

    private DcImages() {
    }

    /**
     * Longest side, in pixels, of an image resized without an explicit size.
     */
    private static final int DEFAULT_MAX_SIZE = 1280;

    /**
     * JPEG quality (0-100) used for uploaded images.
     */
    private static final int JPEG_QUALITY = 85;

    /**
     * Reads an image file, turns it upright by its EXIF orientation, shrinks it to the default
     * size and encodes it as JPEG.
     */
    public static byte[] getResizedJpegByteArray(File file) throws IOException {
        // The file is decoded at full size before shrinking, so a large photo needs memory for all
        // its pixels.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // The path is passed again because the orientation lives in the file's EXIF data, not in
        // the decoded Bitmap.
        bitmap = rotateImageConsiderOrientation(bitmap, file.getAbsolutePath());
        bitmap = resizeImage(bitmap);
        return toJpegByteArray(bitmap);
    }

    public static Bitmap resizeImage(Bitmap bitmap) {
        return resizeImage(bitmap, DEFAULT_MAX_SIZE);
    }

    /**
     * Shrinks keeping the aspect ratio so the longer side becomes maxSize, for example 4000x3000
     * with 1000 gives 1000x750. An image that already fits is returned as it is.
     */
    public static Bitmap resizeImage(Bitmap bitmap, int maxSize) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        // Float division; integer division would give 0 for any shrink. Example: 1280 / max(4000,
        // 3000) = 0.32.
        final float scale = (float) maxSize / Math.max(width, height);
        // The same instance is returned, not a copy, so callers must not assume a new Bitmap.
        if (scale >= 1f) {
            return bitmap;
        }
        // Rounding can reach 0 for a very thin image, for example 10000x1 at 1280 gives 0.128,
        // rounded to 0; createScaledBitmap rejects a 0 side.
        final int newWidth = Math.max(1, Math.round(width * scale));
        final int newHeight = Math.max(1, Math.round(height * scale));
        // true turns on filtering, which smooths the downscaled pixels.
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * Camera files often store the pixels sideways with an EXIF orientation tag; this rotates the
     * pixels so the image is upright once the tag is lost (JPEG re-encoding drops it).
     */
    public static Bitmap rotateImageConsiderOrientation(Bitmap bitmap, String path) throws IOException {
        final ExifInterface exif = new ExifInterface(path);
        // A missing tag reads as ORIENTATION_NORMAL, so untagged files come back unchanged.
        final int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        final int degrees;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            // Mirrored orientations (flip, transpose, transverse) also land here and are returned
            // unrotated.
            default:
                return bitmap;
        }
        final Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A 90 or 270 rotation swaps the sides, for example 4000x3000 becomes 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static byte[] toJpegByteArray(Bitmap bitmap) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stream is in memory, so it needs no closing.
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        return out.toByteArray();
    }
}
