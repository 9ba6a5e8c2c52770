/*
 * Defines the app's checked exceptions; each nested subclass passes a fixed numeric code and wraps
 * its message in a standard unchecked exception given as the cause.
 */
package app.errors;

/**
 * base class for all the app's exceptions
 */
public abstract class AppException extends Exception {
    public AppException(int code, Exception cause) {}

    public static final class InvalidArgumentException extends AppException {
        public InvalidArgumentException(String message) {
            super(102, new IllegalArgumentException(message));
        }
    }

    public static final class InvalidStateException extends AppException {
        public InvalidStateException(String message) {
            super(105, new IllegalStateException(message));
        }
    }

    public static final class ArgumentException extends AppException {
        public ArgumentException(String message) {
            // Uses the same cause type as InvalidArgumentException; only the numeric code differs.
            super(104, new IllegalArgumentException(message));
        }
    }
}
