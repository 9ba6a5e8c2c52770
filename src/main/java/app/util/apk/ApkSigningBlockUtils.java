/*
 * Reads the APK Signing Block by working back from the ZIP end records, taking the record buffer
 * and offset that ZipEocdFinder returns. centralDirectoryOffset checks the End of Central
 * Directory record and gives where the Central Directory starts. readSigningBlockAt then reads the
 * block that must end exactly there. Every inconsistency is thrown as ApkSigningException.
 */
package app.util.apk;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.util.zip.Pair2;

/**
 * APK Signing Block layout (it sits right before the ZIP Central Directory):
 * [u64 size][id-value pairs][u64 size]["APK Sig Block 42"], where size counts every byte after
 * the first size field.
 */
public final class ApkSigningBlockUtils {
    /**
     * The footer's magic as two little-endian longs, compared at footer offsets 8 and 16.
     */
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
    /**
     * The footer is the trailing size field plus the 16-byte magic: 8 + 16 = 24.
     */
    private static final int APK_SIG_BLOCK_FOOTER_SIZE = 24;
    /**
     * Smallest possible block: the leading size (8) plus the footer (24), with no pairs.
     */
    private static final int APK_SIG_BLOCK_MIN_SIZE = 32;
    /**
     * Offsets within the EOCD record: the Central Directory size at 12 and its start at 16, both
     * unsigned 32-bit.
     */
    private static final int EOCD_CENTRAL_DIR_SIZE_OFFSET = 12;
    private static final int EOCD_CENTRAL_DIR_OFFSET_OFFSET = 16;

    private ApkSigningBlockUtils() {
    }

    /**
     * Returns the Central Directory offset the End of Central Directory record gives, which must
     * end exactly where that record starts.
     */
    public static long centralDirectoryOffset(ByteBuffer eocd, long eocdOffset) throws ApkSigningException {
        ByteBuffer record = eocd.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        // The mask reads the field as unsigned, so 0xFFFFFFFF gives 4294967295, not -1.
        long cdOffset = record.getInt(EOCD_CENTRAL_DIR_OFFSET_OFFSET) & 0xffffffffL;
        if (cdOffset >= eocdOffset) {
            throw new ApkSigningException("ZIP Central Directory offset out of range: " + cdOffset + ". ZIP End of Central Directory offset: " + eocdOffset);
        }
        long cdSize = record.getInt(EOCD_CENTRAL_DIR_SIZE_OFFSET) & 0xffffffffL;
        // For example, offset 1000 with size 200 must meet an EOCD at 1200; any gap or overlap
        // throws.
        if (cdOffset + cdSize != eocdOffset) {
            throw new ApkSigningException("ZIP Central Directory is not immediately followed by End of Central Directory");
        }
        return cdOffset;
    }

    /**
     * Reads the whole APK Signing Block that ends at cdOffset. Returns it as a little-endian buffer
     * and its offset in the file.
     */
    public static Pair2<ByteBuffer, Long> readSigningBlockAt(RandomAccessFile apk, long cdOffset) throws IOException, ApkSigningException {
        // Anything below 32 can't hold even an empty block before the Central Directory.
        if (cdOffset < APK_SIG_BLOCK_MIN_SIZE) {
            throw new ApkSigningException("APK too small for APK Signing Block. ZIP Central Directory offset: " + cdOffset);
        }
        ByteBuffer footer = ByteBuffer.allocate(APK_SIG_BLOCK_FOOTER_SIZE);
        footer.order(ByteOrder.LITTLE_ENDIAN);
        apk.seek(cdOffset - footer.capacity());
        // Filling the backing array leaves the buffer's position at 0, so the absolute getLong
        // calls below see all 24 bytes.
        apk.readFully(footer.array(), footer.arrayOffset(), footer.capacity());
        if (footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) {
            throw new ApkSigningException("No APK Signing Block before ZIP Central Directory");
        }
        long sizeInFooter = footer.getLong(0);
        // The size must cover at least the footer and, once its own 8 bytes are added, still fit
        // an int-sized array.
        if (sizeInFooter < footer.capacity() || sizeInFooter > Integer.MAX_VALUE - 8) {
            throw new ApkSigningException("APK Signing Block size out of range: " + sizeInFooter);
        }
        // The size field leaves out the leading size field itself, so a size of 4088 gives 4096
        // bytes.
        int totalSize = (int) (sizeInFooter + 8);
        long blockOffset = cdOffset - totalSize;
        // A negative offset would put the block's start before the beginning of the file.
        if (blockOffset < 0) {
            throw new ApkSigningException("APK Signing Block offset out of range: " + blockOffset);
        }
        ByteBuffer block = ByteBuffer.allocate(totalSize);
        block.order(ByteOrder.LITTLE_ENDIAN);
        apk.seek(blockOffset);
        apk.readFully(block.array(), block.arrayOffset(), block.capacity());
        long sizeInHeader = block.getLong(0);
        // Both copies of the size must agree, or the bytes read are not one whole block.
        if (sizeInHeader != sizeInFooter) {
            throw new ApkSigningException("APK Signing Block sizes in header and footer do not match: " + sizeInHeader + " vs " + sizeInFooter);
        }
        return new Pair2<>(block, blockOffset);
    }

    /** The APK has no usable APK Signing Block. */
    public static class ApkSigningException extends Exception {
        public ApkSigningException(String message) {
            super(message);
        }
    }
}
