/*
 * Scans back from the end of the file for the ZIP End of Central Directory record, reading only
 * the last bytes that could hold it. A candidate is accepted only when its signature matches and
 * its comment-length field equals the number of bytes after its fixed part. A signature inside the
 * comment text is therefore not taken unless its length field happens to fit too.
 */
package app.util.apk;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.util.zip.Pair2;

/**
 * Locates the ZIP End of Central Directory record: signature 0x06054b50, 22 fixed bytes, the last
 * two of which give the length of the archive comment that follows it to the end of the file.
 */
public final class ZipEocdFinder {
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_COMMENT_LENGTH_OFFSET = 20;

    private ZipEocdFinder() {
    }

    /**
     * Returns the record (with its comment) as a little-endian buffer and its offset in the file,
     * or null when no record with a comment of at most maxCommentSize bytes ends the file.
     */
    public static Pair2<ByteBuffer, Long> findEndOfCentralDirectory(RandomAccessFile file, int maxCommentSize) throws IOException {
        long fileSize = file.length();
        if (fileSize < EOCD_MIN_SIZE) {
            return null;
        }
        // This bounds the tail read: with maxCommentSize 65535 and a 100-byte file, only 78
        // comment bytes are possible, so 100 bytes are read.
        int commentSize = (int) Math.min(maxCommentSize, fileSize - EOCD_MIN_SIZE);
        ByteBuffer tail = ByteBuffer.allocate(commentSize + EOCD_MIN_SIZE);
        tail.order(ByteOrder.LITTLE_ENDIAN);
        long tailOffset = fileSize - tail.capacity();
        file.seek(tailOffset);
        file.readFully(tail.array(), tail.arrayOffset(), tail.capacity());

        int lastStart = tail.capacity() - EOCD_MIN_SIZE;
        // comment = 0 tests a record ending exactly at the end of the file, so the no-comment case
        // is checked first.
        for (int comment = 0; comment <= commentSize; comment++) {
            int start = lastStart - comment;
            if (tail.getInt(start) == EOCD_SIGNATURE
                    && (tail.getShort(start + EOCD_COMMENT_LENGTH_OFFSET) & 0xffff) == comment) {
                tail.position(start);
                // The slice runs from the record to the buffer's end, so it includes the comment.
                ByteBuffer eocd = tail.slice();
                // slice always starts big-endian, so the order is set again.
                eocd.order(ByteOrder.LITTLE_ENDIAN);
                return new Pair2<>(eocd, tailOffset + start);
            }
        }
        return null;
    }
}
