/*
 * Writes a bitmap into the shared gallery under DCIM/etool and picks the path by API level. From
 * API 29 it goes through a pending MediaStore entry and its output stream. Below that it is
 * written as a file in the DCIM folder and registered afterwards with insertLegacyMedia. The
 * extension of the generated name decides the compression format, and quality is always 100. The
 * class also reads the EXIF rotation of an image stream and builds JPEG names from the time and a
 * random number.
 */
package app.util2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

public final class MediaSaver {
    public static final MediaSaver Instance = new MediaSaver();

    public final boolean saveBitmap(Bitmap bitmap, Bitmap.CompressFormat compressFormat) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(compressFormat, "format");
        String str = null;
        if (compressFormat == Bitmap.CompressFormat.PNG) {
            // The name is the current time in milliseconds followed by a random int, which may be
            // negative; for example 1000 and -7 give 1000-7.png.
            StringBuilder sb = new StringBuilder();
            sb.append(System.currentTimeMillis());
            sb.append(new Random().nextInt());
            sb.append(".png");
            str = sb.toString();
        } else {
            str = newJpegFileName();
        }
        MediaStoreHelper mediaStoreHelper = MediaStoreHelper.Instance;
        Intrinsics.checkNotNullParameter(str, "saveName");
        Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                Intrinsics.checkNotNullExpressionValue(externalContentUri, "table");
                // The entry is inserted with is_pending set, so the gallery hides it until
                // markNotPending below.
                Uri insertMediaEntry = mediaStoreHelper.insertMediaEntry(externalContentUri, str, false, null);
                if (insertMediaEntry == null) {
                    return false;
                }
                OutputStream outputStream = CommonUtils.openOutputStream2(insertMediaEntry);
                if (outputStream != null) {
                    try {
                        bitmap.compress(mediaStoreHelper.getCompressFormat(str), 100, outputStream);
                        outputStream.flush();
                    } catch (Throwable bVar) {
                        // closeFinally closes the stream and attaches any close failure to the
                        // original error before that error is rethrown.
                        CloseableKt.closeFinally(outputStream, bVar);
                        throw bVar;
                    }
                    CloseableKt.closeFinally(outputStream, null);
                }
                // Publishing must update exactly one row; otherwise the save reports false even
                // though the bytes were written.
                if (mediaStoreHelper.markNotPending(insertMediaEntry) != 1) {
                    return false;
                }
            } else {
                String str2 = Intrinsics.stringPlus(mediaStoreHelper.getDcimDirectory(), str);
                File file = new File(str2);
                // An existing file of the same name is deleted and then recreated by the
                // FileOutputStream, so it is overwritten.
                if (!file.exists()) {
                    file.createNewFile();
                } else {
                    file.delete();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(str2);
                try {
                    bitmap.compress(mediaStoreHelper.getCompressFormat(str), 100, fileOutputStream);
                    fileOutputStream.flush();
                } catch (Throwable bVar) {
                    CloseableKt.closeFinally(fileOutputStream, bVar);
                    throw bVar;
                }
                CloseableKt.closeFinally(fileOutputStream, null);
                Intrinsics.checkNotNullExpressionValue(externalContentUri, "table");
                // Registers the written file and triggers a media scan; the returned URI is not
                // checked.
                mediaStoreHelper.insertLegacyMedia(externalContentUri, str, false, null);
            }
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    // Bit 2 of the mask marks the format as left out, which then defaults to JPEG
    public static boolean saveBitmap$default(MediaSaver saver, Bitmap bitmap, Bitmap.CompressFormat format, int mask) {
        // SaveBitmapAction passes null with mask 2, which yields JPEG.
        return saver.saveBitmap(bitmap, (mask & 2) != 0 ? Bitmap.CompressFormat.JPEG : format);
    }

    /**
     * The rotation that the image's EXIF orientation asks for, in degrees; 0 when there is none or
     * it can't be read.
     */
    public final int getBitmapDegree(InputStream inputStream) {
        if (inputStream == null) {
            return 0;
        }
        try {
            int orientation = new ExifInterface(inputStream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // The stream is closed here once the tag has been read.
            inputStream.close();
            // Only the three pure rotations map to degrees; flipped or transposed orientations
            // give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public final String newJpegFileName() {
        StringBuilder sb = new StringBuilder();
        sb.append(System.currentTimeMillis());
        sb.append(new Random().nextInt());
        // The .jpeg ending makes getCompressFormat and getMimeType fall through to their JPEG
        // defaults.
        sb.append(".jpeg");
        return sb.toString();
    }
}
