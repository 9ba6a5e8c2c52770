/*
 * Channel lookup with a lazily filled static cache. The first getChannel call reads the APK named
 * by the application's sourceDir, trying the signing-block entry and then the ZIP comment; later
 * calls return the cached string. Both readers turn every exception into null, so an unreadable
 * APK yields no channel.
 */
package app.util.zip;

import android.content.Context;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Reads the distribution channel written into the app's own APK: first the V2 APK Signing Block
 * entry CHANNEL_BLOCK_ID, else the V1 channel at the end of the ZIP comment. A found channel is
 * kept for the process.
 */
public final class ChannelReaderUtil {
    private static final int CHANNEL_BLOCK_ID = 0x881155ff;

    private static String channelCache;

    private ChannelReaderUtil() {
    }

    /** Returns null when the APK carries no channel or can't be read. */
    public static String getChannel(Context context) {
        // Only a non-null result is ever cached, so when neither reader finds a channel the APK is
        // read again on the next call.
        if (channelCache == null) {
            File apk = new File(context.getApplicationInfo().sourceDir);
            String channel = readV2Channel(apk);
            if (channel == null) {
                channel = readV1Channel(apk);
            }
            channelCache = channel;
        }
        return channelCache;
    }

    private static String readV2Channel(File apk) {
        try {
            ByteBuffer block = ApkSigningBlockReader.readSigningBlock(apk);
            if (block == null) {
                return null;
            }
            Map<Integer, ByteBuffer> pairs = ApkSigningBlockReader.findIdValuePairs(block);
            ByteBuffer value = pairs.get(CHANNEL_BLOCK_ID);
            if (value == null) {
                return null;
            }
            // The value is copied from its position to its limit and decoded as UTF-8.
            byte[] bytes = new byte[value.remaining()];
            value.get(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String readV1Channel(File apk) {
        try {
            return ZipCommentReader.readZipComment(apk);
        } catch (Exception e) {
            return null;
        }
    }
}
