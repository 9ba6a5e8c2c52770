/*
 * Passes each request on and, once the response arrives, logs the method, URL and status code
 * under the tag "Http".
 */
package app.net.retrofit;

import java.io.IOException;

import app.logging.ETool;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor that writes each request and the code it got back to the app's debug log.
 */
public final class ItemIdFunction implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Logging comes after proceed, so a call that throws IOException is not logged and the
        // exception reaches the caller.
        Response response = chain.proceed(request);
        ETool.logWithTag("Http", request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
