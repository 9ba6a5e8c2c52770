/*
 * Throws NullPointerException naming the method when an int-coded load state is 0, its null code.
 */
package enums;

/**
 * Null check of a load state kept as its int code: 0 stands for null.
 */
public final class EnumChecks {
    private EnumChecks() {
    }

    public static void checkParameter(int state, String name) {
        if (state == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: method " + name);
        }
    }
}
