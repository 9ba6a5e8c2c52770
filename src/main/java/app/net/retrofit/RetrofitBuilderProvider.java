/*
 * Koin singleton definition for the Retrofit.Builder shared by every ApiService. It takes the
 * OkHttpClient singleton from the scope, then registers a scalars converter and a Gson converter
 * built from JsonUtils.gson. No base URL is set here; ApiServiceFactory adds one for each service
 * it creates.
 */
package app.net.retrofit;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.converter.scalars.ScalarsConverterFactory;
import kotlin.jvm.functions.Function2;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;

import okhttp3.OkHttpClient;

import org.koin.core.parameter.ParametersHolder;
import retrofit2.Retrofit;

import org.koin.core.scope.Scope;

import app.util2.JsonUtils;

public final class RetrofitBuilderProvider extends Lambda implements Function2 {
    public static final RetrofitBuilderProvider INSTANCE =
            new RetrofitBuilderProvider();

    public RetrofitBuilderProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        Scope definition = (Scope) obj0;
        ParametersHolder it = (ParametersHolder) obj1;

        Intrinsics.checkNotNullParameter(definition, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // obtain injected OkHttpClient from the container
        OkHttpClient okHttpClient = (OkHttpClient) definition.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class),
                null, null);

        Module values = KoinModules.appModule;

        Retrofit.Builder builder = new Retrofit.Builder();

        if (okHttpClient == null) {
            throw new NullPointerException("client == null");
        }
        builder.client(okHttpClient);

        // Retrofit asks converter factories in the order added, so String and primitive bodies are
        // handled by the scalars converter first and all other types fall through to Gson, which
        // accepts any type and would otherwise take Strings too.
        ScalarsConverterFactory quickConvertFactory = ScalarsConverterFactory.create();
        builder.addConverterFactory(quickConvertFactory);

        JsonUtils jsonUtils = JsonUtils.Instance;
        Gson gson = JsonUtils.gson;

        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(gsonConverterFactory);

        return builder;
    }
}
