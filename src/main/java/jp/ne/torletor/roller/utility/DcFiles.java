/*
 * Moves image and file data between content or file Uris, the app cache directory and the shared
 * Pictures collection. The Uri helpers read a display name, media path or extension through the
 * ContentResolver. saveImageFile lets a caller write JPEG data into a stream it is handed. On
 * Android Q and later it inserts a pending MediaStore row; before that it writes a file under
 * Pictures and media-scans it. newTempFile copies a Uri's content into a cache file named after
 * its display name, which newTempEmptyFile creates.
 */
package jp.ne.torletor.roller.utility;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import jp.ne.torletor.roller.define.Constants;

public final class DcFiles {

    private DcFiles() {
    }

    /**
     * Returns the display name for content Uris, the file's own name for file Uris, and null for a
     * null Uri or any other scheme.
     */
    public static String getFileName(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }

        String result = null;

        switch (uri.getScheme()) {
            case ContentResolver.SCHEME_CONTENT:
                String[] projection = {MediaStore.Images.Media.DISPLAY_NAME};
                // Only the DISPLAY_NAME column is requested; a null cursor or an empty result
                // leaves result null.
                Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // getColumnIndexOrThrow throws IllegalArgumentException if the provider
                        // did not return the column.
                        result = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                    }
                    // Closed after the read whether or not a row was found.
                    cursor.close();
                }
                break;

            case ContentResolver.SCHEME_FILE:
                File file = new File(uri.getPath());
                result = file.getName();
                break;

            default:
        }
        return result;
    }

    /**
     * Reads MediaStore's DATA column, the file-system path the media provider stores for the item,
     * from the first row of the query.
     */
    public static String getPath(Context context, final Uri uri) {
        Cursor cCursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        cCursor.moveToFirst();
        final String name = cCursor.getString(0);
        cCursor.close();
        return name;
    }

    public static void scanImageFiles(Context context, File... files) {
        // Turns the files into path strings for the scanner.
        final String[] paths = Stream.of(files).map(File::getPath).toList().toArray(new String[0]);
        final String[] mimeTypes = new String[paths.length];
        Arrays.fill(mimeTypes, "image/*");
        // With a null listener nothing is told when the scan finishes; the scan runs
        // asynchronously.
        MediaScannerConnection.scanFile(context, paths, mimeTypes, null);
    }

    /**
     * Resolves the Uri's MIME type, then maps it to an extension without a dot, e.g. "image/png"
     * gives "png".
     */
    public static String getFileExtension(Context context, Uri uri) {
        final String mimeType = context.getContentResolver().getType(uri);
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
    }

    /**
     * The consumer writes the image into a stream that this method closes afterwards; failures
     * reach the caller as IOException or RuntimeException.
     */
    public static void saveImageFile(Context context, String fileName, Consumer<OutputStream> consumer) throws IOException {
        // The prefix gets the local time as 14 digits (yyyyMMddHHmmss) plus ".jpg", so two saves
        // within the same second produce the same name.
        fileName += new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
        // API 29 and later go through MediaStore into the public Pictures collection; older
        // versions write the file directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // IS_PENDING 1 keeps the new entry hidden from other apps until it is set back to 0
            // after the write.
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1);

            final ContentResolver resolver = context.getContentResolver();
            final Uri uri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), values);
            // The annimon Consumer cannot throw checked exceptions, so the consumer's write errors
            // arrive as RuntimeException; either kind deletes the row and is rethrown.
            try (OutputStream out = resolver.openOutputStream(uri)) {
                consumer.accept(out);
                out.flush();
            } catch (IOException | RuntimeException e) {
                // The hidden entry of an image that could not be written is not left behind.
                resolver.delete(uri, null, null);
                throw e;
            }

            // Cleared so that the update touches only IS_PENDING, which makes the finished image
            // visible.
            values.clear();
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0);
            resolver.update(uri, values, null, null);
        } else {
            // Before Q the image goes into a folder named by Constants.FOLDER_NAME_PICTURES inside
            // the public Pictures directory; a failure to create it becomes an IOException.
            File storageDir = getOrCreatePicturesStorageDirectory();
            if (storageDir == null) {
                throw new IOException("Cannot create the pictures directory");
            }
            // FileOutputStream overwrites an existing file of the same name, for example one from
            // another save in the same second.
            File file = new File(storageDir.getPath() + File.separator + fileName);
            try (OutputStream out = new FileOutputStream(file)) {
                consumer.accept(out);
                out.flush();
            }
            // This path inserts no MediaStore row, so the media scan is what makes the file show
            // up in galleries.
            DcFiles.scanImageFiles(context, file);
        }
    }

    /**
     * mkdir creates only the last level, so it fails when the public Pictures directory itself is
     * absent; null means the folder is missing and could not be made.
     */
    private static File getOrCreatePicturesStorageDirectory() {
        File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Constants.FOLDER_NAME_PICTURES);
        if (!pictures.exists()) {
            if (!pictures.mkdir()) {
                return null;
            }
        }
        return pictures;
    }

    /**
     * The temp file takes the Uri's display name from getFileName. The FileOutputStream truncates
     * any file already there, and both streams are closed when the copy ends or fails.
     */
    public static File newTempFile(@NonNull Context context, Uri uri) throws IOException {
        final File f = DcFiles.newTempEmptyFile(context, DcFiles.getFileName(context, uri));
        try (OutputStream output = new FileOutputStream(f);
             InputStream iput = context.getContentResolver().openInputStream(uri)) {
            ByteStreams.copy(iput, output);
            output.flush();
        }
        return f;
    }

    /**
     * Creates an empty file in the cache directory and rejects names that resolve outside it.
     */
    public static File newTempEmptyFile(@NonNull Context context, String filename) throws IOException {
        final File cacheDir = context.getCacheDir();
        File f = new File(cacheDir, filename);
        // Canonical paths resolve ".." and links, so "../x" lands beside the cache directory and
        // is rejected. The added separator also rejects a name that resolves to the cache
        // directory itself, and a sibling whose name merely begins with the same text.
        if (!f.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name: " + filename);
        }
        // createNewFile returns false and keeps an existing file of that name, and throws
        // IOException when the name points into a subfolder that does not exist.
        f.createNewFile();
        f.setWritable(true);
        return f;
    }
}
