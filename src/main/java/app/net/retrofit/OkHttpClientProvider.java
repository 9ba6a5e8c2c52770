/*
 * Koin singleton definition that builds the shared OkHttpClient. Timeouts are fixed at 20 s for
 * connect, 30 s for read and 60 s for write. The client gets two interceptors and, outside debug
 * config, is told to use no proxy.
 */
package app.net.retrofit;

import app.base.ConfigHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Lambda;

import org.koin.core.module.Module;

import okhttp3.OkHttpClient;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class OkHttpClientProvider extends Lambda implements Function2 {
    public static final OkHttpClientProvider INSTANCE =
            new OkHttpClientProvider();

    public OkHttpClientProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        Scope definition = (Scope) obj0;
        ParametersHolder it = (ParametersHolder) obj1;

        Intrinsics.checkNotNullParameter(definition, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        Module values = KoinModules.appModule;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        TimeUnit seconds = TimeUnit.SECONDS;

        // Kotlin: builder.connectTimeout(20, SECONDS)
        builder.connectTimeout(20L, seconds);

        // Kotlin: builder.readTimeout(30, SECONDS)
        builder.readTimeout(30L, seconds);

        // Kotlin: builder.writeTimeout(60, SECONDS)
        builder.writeTimeout(60L, seconds);

        // Outside debug config the client bypasses any system proxy; in debug config it keeps
        // OkHttp's default proxy selection.
        if (!ConfigHolder.config.debug) {
            // Kotlin: builder.proxy(Proxy.NO_PROXY)
            builder.proxy(Proxy.NO_PROXY);
        }

        // Application interceptors run in the order added, so ItemIdFunction sees each request
        // before NoOpLongClick does.
        builder.addInterceptor(new ItemIdFunction());
        builder.addInterceptor(new NoOpLongClick());

        OkHttpClient built = builder.build();
        return built;
    }
}
