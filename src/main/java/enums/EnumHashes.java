/*
 * The int code itself is the hash, so equal states hash equally.
 */
package enums;

/**
 * Hash of a load state kept as its int code (see {@link LoadStates}).
 */
public final class EnumHashes {
    private EnumHashes() {
    }

    public static int hashOf(int state) {
        return state;
    }
}
