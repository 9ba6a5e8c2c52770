/*
 * Reads a UTF-8 string stored at the very end of a file. The file's last bytes must equal
 * ZipMagic.CHANNEL_MAGIC, and the two bytes before them hold the string length as a little-endian
 * short. The string bytes sit just before those two. The file is closed on every path, and any
 * mismatch ends in an exception rather than a null.
 */
package app.util.zip;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.util.channel.ZipMagic;

public class ZipCommentReader {
    public static String readZipComment(File file) throws Exception {
        RandomAccessFile randomAccessFile = null;
        String channel;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            long length = randomAccessFile.length();
            byte[] magic = ZipMagic.CHANNEL_MAGIC;
            // A file shorter than the magic gives a negative offset, and seek then throws
            // IOException.
            long magicOffset = length - ZipMagic.CHANNEL_MAGIC.length;
            randomAccessFile.seek(magicOffset);
            byte[] tail = new byte[magic.length];
            randomAccessFile.readFully(tail);
            boolean matched = false;
            if (tail.length == ZipMagic.CHANNEL_MAGIC.length) {
                int i = 0;
                while (true) {
                    if (i < ZipMagic.CHANNEL_MAGIC.length) {
                        if (tail[i] != ZipMagic.CHANNEL_MAGIC[i]) {
                            break;
                        }
                        i++;
                    } else {
                        matched = true;
                        break;
                    }
                }
            }
            if (matched) {
                // the two bytes before the magic hold the channel length
                long lengthOffset = magicOffset - 2;
                randomAccessFile.seek(lengthOffset);
                byte[] lengthBytes = new byte[2];
                randomAccessFile.readFully(lengthBytes);
                // Example: a 1000-byte file with a 10-byte magic puts the length at bytes 988 and
                // 989, and a length of 5 reads the string from bytes 983 to 987.
                short channelLength = ByteBuffer.wrap(lengthBytes).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
                // The short is signed, so stored lengths above 32767 come out negative and, like
                // 0, are reported as missing channel info.
                if (channelLength > 0) {
                    randomAccessFile.seek(lengthOffset - channelLength);
                    byte[] channelBytes = new byte[channelLength];
                    randomAccessFile.readFully(channelBytes);
                    channel = new String(channelBytes, "UTF-8");
                } else {
                    throw new Exception("zip channel info not found");
                }
            } else {
                throw new Exception("zip v1 magic not found");
            }
        } catch (Throwable th) {
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
            throw th;
        }
        randomAccessFile.close();
        return channel;
    }
}
