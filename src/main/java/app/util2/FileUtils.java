/*
 * Static file helpers for recursive deletion, path checks, an app folder under public Documents
 * and an MD5 digest of a file's contents. clearDirectory and computeMd5 turn failures into false
 * or a null or empty result instead of throwing. The one exception is an IOException on closing
 * the hashed file, which escapes unchecked through rethrow. The content resolver is read from the
 * application once, when the class loads, so BaseApplication must already exist by then.
 */
package app.util2;

import android.content.ContentResolver;
import android.os.Environment;

import app.base.BaseApplication;
import app.logging.ETool;
import kotlin.io.FileTreeWalk;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public final class FileUtils {
    public static final FileUtils Instance = new FileUtils();
    public static final ContentResolver contentResolver = BaseApplication.getInstance().getContentResolver();

    public static boolean clearDirectory(String dir) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        boolean res = false;
        try {
            File file = new File(dir);
            // Bottom-up order visits each directory's contents before the directory itself, so
            // directories are empty when their turn comes; the walk includes dir itself, which is
            // removed too.
            FileTreeWalk walk = FilesKt.walk(file, FileWalkDirection.BOTTOM_UP);
            Iterator<File> iterator = walk.iterator();
            // Deletes every entry of the tree; true only if none is left behind
            boolean isSuccess = true;
            while (iterator.hasNext()) {
                File subFile = (File) iterator.next();
                // A failed delete counts only if the entry still exists, so an entry that vanished
                // meanwhile is not a failure.
                if (!subFile.delete() && subFile.exists()) {
                    isSuccess = false;
                }
            }
            res = isSuccess;
        } catch (Exception e) {
        }
        return res;
    }

    public static boolean pathExists(String str) {
        Intrinsics.checkNotNullParameter(str, "path");
        // An empty string gives false without touching the file system.
        return (str.length() > 0) && new File(str).exists();
    }

    public static String getEToolDirectory() {
        // The returned path ends in a slash so callers can append a file name directly.
        String filePath = Intrinsics.stringPlus(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath(), "/ETool/");
        File file = new File(filePath);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return filePath;
    }

    public static String computeMd5(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        MessageDigest messageDigest = null;
        // A missing file gives an empty string, while a failed open or a hashing failure below
        // gives null.
        if (!file.exists()) {
            return "";
        }
        String str = null;
        FileInputStream in;
        try {
            in = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            ETool.INSTANCE.logError(e);
            return str;
        }
        try {
            // Maps the whole file read-only and feeds it to the digest in a single update.
            MappedByteBuffer buffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            Intrinsics.checkNotNullExpressionValue(buffer, "`in`.channel.map(FileCha…D_ONLY, 0, file.length())");
            MessageDigest mdInstance = MessageDigest.getInstance("MD5");
            messageDigest = mdInstance;
            messageDigest.update(buffer);
            str = new BigInteger(1, messageDigest.digest()).toString(16);
            // BigInteger drops leading zeros: a digest whose first hex digit is 0 prints 31
            // digits, and one zero is put back to reach 32.
            if (str.length() == 31) {
                str = Intrinsics.stringPlus("0", str);
            }
        } catch (Exception e) {
            ETool.INSTANCE.logError(e);
        } finally {
            try {
                in.close();
            } catch (FileNotFoundException e2) {
                ETool.INSTANCE.logError(e2);
            } catch (IOException e2) {
                throw rethrow(e2);
            }
        }
        return str;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original checked exception is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
