/*
 * Only classes nested here can extend it, because the constructor is private. A catch on this type
 * therefore covers exactly NotFragmentActivity and InvalidResult, and each carries only a message.
 */
package result;

/**
 * Failures the navigator reports to a request's error callback: the start needs a FragmentActivity,
 * and an activity result has to come back with the request code and RESULT_OK.
 */
public abstract class NavigationResult extends Exception {

    private NavigationResult(String message) {
        super(message);
    }

    public static final class NotFragmentActivity extends NavigationResult {
        public NotFragmentActivity(String message) {
            super(message);
        }
    }

    public static final class InvalidResult extends NavigationResult {
        public InvalidResult(String message) {
            super(message);
        }
    }
}
