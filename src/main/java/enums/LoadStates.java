/*
 * Turns an int load-state code into its constant name with a switch.
 */
package enums;

/**
 * Names of the load states of a paged list's footer (list.entity.LoadEntity.state): 1 and 2 while
 * a page loads, then 3 loaded, 4 failed, 5 no more pages, 6 idle.
 */
public final class LoadStates {
    private LoadStates() {
    }

    public static String nameOf(int state) {
        switch (state) {
            case 1:
                return "START";
            case 2:
                return "LOADING";
            case 3:
                return "SUCCESS";
            case 4:
                return "ERROR";
            case 5:
                return "NO_MORE";
            case 6:
                return "IDLE";
            // Both 0, the null code, and any unknown code give the text null; for example
            // nameOf(0) and nameOf(7) both return null as a string.
            default:
                return "null";
        }
    }
}
