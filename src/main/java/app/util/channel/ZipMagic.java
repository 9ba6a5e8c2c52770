/*
 * Holds one constant; its bytes are fixed UTF-8, so they don't vary with the platform's default
 * charset.
 */
package app.util.channel;

import java.nio.charset.StandardCharsets;

/**
 * Marks the end of a V1 channel written into the ZIP comment:
 * [channel bytes][2-byte little-endian length][CHANNEL_MAGIC].
 */
public final class ZipMagic {
    public static final byte[] CHANNEL_MAGIC = "ltlovezh".getBytes(StandardCharsets.UTF_8);

    private ZipMagic() {
    }
}
