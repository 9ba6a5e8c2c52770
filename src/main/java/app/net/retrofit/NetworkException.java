/*
 * An IOException subtype for network failures, constructed with a Throwable argument.
 */
package app.net.retrofit;

import java.io.IOException;

public final class NetworkException extends IOException {

    public NetworkException(Throwable cause) {
    }
}
