/*
 * Publishes images and videos to the shared gallery under DCIM/etool, with two paths chosen by API
 * level. From API 29, insertMediaEntry creates a pending MediaStore row, the caller writes bytes
 * through the returned content URI, and markNotPending then publishes it. Below 29, the caller
 * first writes the file into getDcimDirectory, and insertLegacyMedia registers the row and asks
 * the media scanner to index it. The file name's extension drives both the MIME type and the
 * bitmap compression format. readDuration and getUriLength supply a video's length and a URI's
 * byte size, and save2Album runs the whole video path.
 */
package app.util2;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import app.base.BaseApplication;
import app.logging.ETool;
import com.google.android.material.behavior.SwipeDismissBehavior;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;

public class MediaStoreHelper {
    /**
     * Shared instance used by MediaSaver and by the static save2Album.
     */
    public static final MediaStoreHelper Instance = new MediaStoreHelper();

    // Fades the view between 10% and 60% of the swipe and allows swiping from start to end only
    public MediaStoreHelper(SwipeDismissBehavior behavior) {
        behavior.setStartAlphaSwipeDistance(0.1F);
        behavior.setEndAlphaSwipeDistance(0.6F);
        behavior.setSwipeDirection(0);
    }

    public long readDuration(String str) throws IOException {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        long j;
        try {
            j = 0L;
            mediaMetadataRetriever.setDataSource(str);
            // Key 9 is MediaMetadataRetriever's duration key, whose value is a millisecond count
            // as text.
            String duration = mediaMetadataRetriever.extractMetadata(9);
            // A missing or unparsable value leaves j at 0; only a failure in setDataSource or
            // extraction returns early.
            if (!TextUtils.isEmpty(duration)) {
                try {
                    Intrinsics.checkNotNull(duration);
                    j = Long.parseLong(duration);
                } catch (NumberFormatException e) {
                    ETool.INSTANCE.logWarning(e);
                }
            }
        } catch (RuntimeException e2) {
            ETool.INSTANCE.logWarning(e2);
            return 0L;
        } finally {
            // Runs on every path, including the early return, so the retriever's native resources
            // are freed.
            mediaMetadataRetriever.release();
        }
        return j;
    }

    public MediaStoreHelper() {
    }

    public String getMimeType(String str) {
        // Suffix checks ignore case, and anything not ending in .png, .webp or .mp4, including
        // .jpeg, is treated as image/jpeg; for example clip.MP4 gives video/mp4.
        return StringsKt.endsWith(str, ".png", true) ? "image/png" : StringsKt.endsWith(str, ".webp", true) ? "image/webp" : StringsKt.endsWith(str, ".mp4", true) ? MediaFormat.MIMETYPE_VIDEO_MPEG4 : "image/jpeg";
    }

    public Bitmap.CompressFormat getCompressFormat(String str) {
        // WEBP_LOSSLESS is chosen only above API 29, while older levels use WEBP; unknown endings
        // compress as JPEG.
        return StringsKt.endsWith(str, ".png", true) ? Bitmap.CompressFormat.PNG : StringsKt.endsWith(str, ".webp", true) ? Build.VERSION.SDK_INT > 29 ? Bitmap.CompressFormat.WEBP_LOSSLESS : Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
    }

    public String getDcimDirectory() {
        // The trailing slash lets callers append a file name; mkdirs runs only when no directory
        // exists at that path.
        String filePath = Intrinsics.stringPlus(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath(), "/etool/");
        File file = new File(filePath);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return filePath;
    }

    public Uri insertMediaEntry(Uri uri, String str, boolean z, File file) throws IOException {
        Uri uri2 = null;
        // Returns null below API 29, where insertLegacyMedia is the path instead.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues contentValues = new ContentValues();
            // DCIM/etool is the same folder that getDcimDirectory uses on older levels.
            contentValues.put("relative_path", Intrinsics.stringPlus(Environment.DIRECTORY_DCIM, "/etool"));
            contentValues.put("_display_name", str);
            contentValues.put("date_added", Long.valueOf(System.currentTimeMillis()));
            // Pending rows stay hidden from other apps until markNotPending clears the flag.
            contentValues.put("is_pending", (Boolean) true);
            // For videos (z true), the duration is read from the source file when one is given and
            // no MIME type is set; images get a MIME type from the name.
            if (z) {
                if (file != null) {
                    MediaStoreHelper mediaStoreHelper = Instance;
                    String path = file.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "it.path");
                    contentValues.put("duration", Long.valueOf(mediaStoreHelper.readDuration(path)));
                }
            } else {
                contentValues.put("mime_type", getMimeType(str));
            }
            uri2 = BaseApplication.getInstance().getContentResolver().insert(uri, contentValues);
        }
        return uri2;
    }

    public Uri insertLegacyMedia(Uri uri, String str, boolean z, File file) throws IOException {
        Uri uri2 = null;
        // Runs only below API 29; newer levels get null.
        if (Build.VERSION.SDK_INT < 29) {
            String filePath = Intrinsics.stringPlus(getDcimDirectory(), str);
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", str);
            contentValues.put("date_added", Long.valueOf(System.currentTimeMillis()));
            contentValues.put("date_modified", Long.valueOf(System.currentTimeMillis()));
            contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
            // _data holds the absolute path of the file, which the caller must already have
            // written into getDcimDirectory.
            contentValues.put("_data", filePath);
            if (z && file != null) {
                MediaStoreHelper mediaStoreHelper = Instance;
                String path = file.getPath();
                Intrinsics.checkNotNullExpressionValue(path, "it.path");
                contentValues.put("duration", Long.valueOf(mediaStoreHelper.readDuration(path)));
                contentValues.put("_size", Long.valueOf(file.length()));
            }
            contentValues.put("mime_type", getMimeType(str));
            uri2 = BaseApplication.getInstance().getContentResolver().insert(uri, contentValues);
            BaseApplication.getInstance().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(Intrinsics.stringPlus("file://", filePath))));
        }
        return uri2;
    }

    public long getUriLength(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme != null) {
            if (scheme.equals("file")) {
                // File.length gives 0 for a missing file.
                return new File(uri.getPath()).length();
            }
            if (scheme.equals("content")) {
                try {
                    ParcelFileDescriptor openFileDescriptor = BaseApplication.getInstance().getContentResolver().openFileDescriptor(uri, "r");
                    if (openFileDescriptor != null) {
                        // getStatSize gives -1 when the descriptor is not a regular file with a
                        // known size.
                        return openFileDescriptor.getStatSize();
                    }
                    return 0;
                } catch (Exception unused) {
                }
            }
        }
        // A null or other scheme, or any failure opening the content URI, gives 0.
        return 0;
    }

    /**
     * Copies a video file into the gallery (DCIM/etool) under the given name: from API 29 through
     * a pending MediaStore entry, below it as a file in the DCIM folder that is then registered.
     * Returns false when the file is empty, the entry can't be made or the copy fails.
     */
    public static boolean save2Album(File file, String name) {
        // length() is also 0 for a missing file, so that case fails here too.
        if (file.length() == 0) {
            return false;
        }
        try {
            Uri collection = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            if (Build.VERSION.SDK_INT >= 29) {
                Uri uri = Instance.insertMediaEntry(collection, name, true, file);
                if (uri == null) {
                    return false;
                }
                // try-with-resources closes the stream before the entry is published, so the
                // gallery never shows a partly written video; the count returned by markNotPending
                // is not checked.
                try (java.io.OutputStream out = BaseApplication.getInstance().getContentResolver().openOutputStream(uri)) {
                    java.nio.file.Files.copy(file.toPath(), out);
                }
                Instance.markNotPending(uri);
                return true;
            }
            // REPLACE_EXISTING overwrites a gallery file with the same name.
            java.nio.file.Files.copy(file.toPath(), new File(Instance.getDcimDirectory(), name).toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            // Below API 29, success means the MediaStore row was inserted.
            return Instance.insertLegacyMedia(collection, name, true, file) != null;
        } catch (Exception e) {
            ETool.INSTANCE.logWarning(e);
            return false;
        }
    }

    public int markNotPending(Uri uri) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_pending", (Boolean) false);
            // Returns the number of rows updated; MediaSaver treats anything but 1 as failure.
            return BaseApplication.getInstance().getContentResolver().update(uri, contentValues, null, null);
        }
        return 0;
    }
}
