/*
 * Locates and parses an APK Signing Block. readSigningBlock opens the file, finds the ZIP
 * end-of-central-directory record, rejects ZIP64 archives and has ApkSigningBlockUtils read the
 * block at the central directory offset. findIdValuePairs splits such a block into its id-value
 * entries. It reads a caller-owned little-endian buffer by absolute offsets from 0 to capacity,
 * and restores the caller's position and limit before returning or throwing.
 */
package app.util.zip;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;
import java.util.Map;

import app.util.apk.ApkSigningBlockUtils;
import app.util.apk.ApkSigningBlockUtils.ApkSigningException;

import app.util.apk.ZipEocdFinder;

public class ApkSigningBlockReader {
    public static Map<Integer, ByteBuffer> findIdValuePairs(ByteBuffer buffer) throws ApkSigningException {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
        // Entries lie between byte 8 and capacity minus 24; a capacity of 100 gives entries at
        // offsets 8 to 75, 68 bytes. Capacities below 32 are rejected.
        int end = buffer.capacity() - 24;
        if (end >= 8) {
            int capacity = buffer.capacity();
            if (end <= buffer.capacity()) {
                int limit = buffer.limit();
                int position = buffer.position();
                try {
                    ((Buffer) buffer).position(0);
                    ((Buffer) buffer).limit(end);
                    ((Buffer) buffer).position(8);
                    // The slice shares the buffer's bytes, so the value buffers returned later
                    // share them too; the caller's position and limit are put back right away.
                    ByteBuffer entries = buffer.slice();
                    entries.order(buffer.order());
                    ((Buffer) buffer).position(0);
                    ((Buffer) buffer).limit(limit);
                    ((Buffer) buffer).position(position);
                    Map<Integer, ByteBuffer> pairs = new LinkedHashMap<>();
                    int index = 0;
                    while (entries.hasRemaining()) {
                        int entryIndex = index + 1;
                        if (entries.remaining() >= 8) {
                            // Each entry starts with an 8-byte little-endian length counting the
                            // 4-byte id plus the value; lengths below 4 or above Integer.MAX_VALUE
                            // are rejected.
                            long entrySize = entries.getLong();
                            if (entrySize < 4 || entrySize > 2147483647L) {
                                throw new ApkSigningException("APK Signing Block entry #" + entryIndex + " size out of range: " + entrySize);
                            }
                            int len = (int) entrySize;
                            // The next entry begins len bytes after the length field: a length of
                            // 12 means a 4-byte id, an 8-byte value, and the next entry 12 bytes
                            // on.
                            int nextEntryPos = entries.position() + len;
                            if (len <= entries.remaining()) {
                                int id = entries.getInt();
                                Integer key = id;
                                int valueLen = len - 4;
                                if (valueLen >= 0) {
                                    int limit2 = entries.limit();
                                    int position2 = entries.position();
                                    int valueBufPosition = position2 + valueLen;
                                    if (valueBufPosition < position2 || valueBufPosition > limit2) {
                                        throw new BufferUnderflowException();
                                    }
                                    ((Buffer) entries).limit(valueBufPosition);
                                    ByteBuffer slice;
                                    try {
                                        slice = entries.slice();
                                        slice.order(entries.order());
                                        ((Buffer) entries).position(valueBufPosition);
                                    } finally {
                                        ((Buffer) entries).limit(limit2);
                                    }
                                    // Entries keep file order; a repeated id replaces the earlier
                                    // value but keeps its original place in the map.
                                    pairs.put(key, slice);
                                    // This id is only logged to standard output and gets no other
                                    // special handling.
                                    if (id == 1896449818) {
                                        System.out.println("find V2 signature block Id : 1896449818");
                                    }
                                    ((Buffer) entries).position(nextEntryPos);
                                    index = entryIndex;
                                } else {
                                    throw new IllegalArgumentException("size: " + valueLen);
                                }
                            } else {
                                throw new ApkSigningException("APK Signing Block entry #" + entryIndex + " size out of range: " + len + ", available: " + entries.remaining());
                            }
                        } else {
                            throw new ApkSigningException("Insufficient data to read size of APK Signing Block entry #" + entryIndex);
                        }
                    }
                    // A block with no entries, such as capacity exactly 32, fails here rather than
                    // returning an empty map.
                    if (!pairs.isEmpty()) {
                        return pairs;
                    }
                    throw new ApkSigningException("not have Id-Value Pair in APK Signing Block entry #" + index);
                } finally {
                    ((Buffer) buffer).position(0);
                    ((Buffer) buffer).limit(limit);
                    ((Buffer) buffer).position(position);
                }
            } else {
                throw new IllegalArgumentException("end > capacity: " + end + " > " + capacity);
            }
        } else {
            throw new IllegalArgumentException("end < start: " + end + " < " + 8);
        }
    }

    public static ByteBuffer readSigningBlock(File apk) throws ApkSigningException, IOException {
        // A missing path or a directory yields null instead of an exception.
        if (!apk.exists() || !apk.isFile()) {
            return null;
        }
        RandomAccessFile input = null;
        try {
            input = new RandomAccessFile(apk, "r");
            Pair2<ByteBuffer, Long> eocdAndOffsetInFile = null;
            boolean found = false;
            // Files shorter than 22 bytes skip the search and end in the not-an-APK error; a
            // search with 0 is tried before one with 65535.
            if (input.length() >= 22) {
                eocdAndOffsetInFile = ZipEocdFinder.findEndOfCentralDirectory(input, 0);
                if (eocdAndOffsetInFile == null) {
                    eocdAndOffsetInFile = ZipEocdFinder.findEndOfCentralDirectory(input, 65535);
                }
            }
            if (eocdAndOffsetInFile == null) {
                throw new ApkSigningException("Not an APK file: ZIP End of Central Directory record not found");
            }
            ByteBuffer eocd = eocdAndOffsetInFile.first;
            long locationOfEocdStartInFile = eocdAndOffsetInFile.second.longValue();
            // The int read 20 bytes before the record is compared to a fixed value, and a match
            // leads to the ZIP64 error below.
            long locatorOfZip64 = locationOfEocdStartInFile - 20;
            if (locatorOfZip64 >= 0) {
                input.seek(locatorOfZip64);
                if (input.readInt() == 1347094023) {
                    found = true;
                }
            }
            if (!found) {
                // Only the block half of the returned pair is kept; the file is closed before
                // returning.
                Pair2<ByteBuffer, Long> blockAndOffset = ApkSigningBlockUtils.readSigningBlockAt(input, ApkSigningBlockUtils.centralDirectoryOffset(eocd, locationOfEocdStartInFile));
                ByteBuffer block = blockAndOffset.first;
                input.close();
                return block;
            }
            throw new ApkSigningException("ZIP64 APK not supported");
        } catch (Throwable th) {
            if (input != null) {
                input.close();
            }
            throw th;
        }
    }
}
