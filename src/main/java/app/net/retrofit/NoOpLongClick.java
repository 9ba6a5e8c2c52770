/*
 * Adds nothing to the OkHttp chain: requests and responses pass through exactly as the next link
 * produces them.
 */
package app.net.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * OkHttp interceptor that passes each request on unchanged.
 */
public final class NoOpLongClick implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
