/*
 * Converts a 1-based state to a 0-based index: state 1 gives 0, and 6 gives 5.
 */
package states;

/** Position of a LoadEntity state (1..6) among the states. */
public final class StateCodes {
    private StateCodes() {
    }

    public static int ordinal(int state) {
        return state - 1;
    }
}
