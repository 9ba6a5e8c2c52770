package app.net.retrofit;

import checks.Intrinsics;

import converter.PlainConverterFactory;

import functions.Function2;

import gson.Gson;

import gsonconverter.GsonConverterFactory;

import jvminternal.Lambda;
import jvminternal.ReflectionHelper;

import modules.Module;

import okhttp3.OkHttpClient;

import parameter.DefinitionParameters;

import rest.Retrofit;

import scope.Scope;

import app.util2.JsonUtils;

/**
 * Koin single that gives back a Retrofit.Builder with its client and converters set but no base
 * URL. Each ApiService factory call sets the base URL itself.
 */
public final class RetrofitBuilderProvider extends Lambda implements Function2 {
    public static final RetrofitBuilderProvider INSTANCE =
            new RetrofitBuilderProvider();

    public RetrofitBuilderProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        Scope definition = (Scope) obj0;
        DefinitionParameters it = (DefinitionParameters) obj1;

        Intrinsics.checkNotNullParameter(definition, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        // obtain injected OkHttpClient from the container
        OkHttpClient okHttpClient = (OkHttpClient) definition.get(ReflectionHelper.getKotlinClass(OkHttpClient.class),
                null, null);

        Module values = KoinModules.appModule;

        Retrofit.Builder builder = new Retrofit.Builder();

        if (okHttpClient == null) {
            throw new NullPointerException("client == null");
        }
        builder.callFactory = okHttpClient;

        PlainConverterFactory quickConvertFactory = new PlainConverterFactory();
        // The plain converter goes in ahead of Gson. Retrofit picks the first factory that accepts
        // a type, so this one gets the first chance at each type before the JSON fallback.
        builder.converterFactories.add(quickConvertFactory);

        JsonUtils jsonUtils = JsonUtils.Instance;
        Gson gson = JsonUtils.gson;

        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        // Uses the shared Gson from JsonUtils and fails at once if that is null.
        GsonConverterFactory gsonConverterFactory = new GsonConverterFactory(gson);
        builder.converterFactories.add(gsonConverterFactory);

        return builder;
    }
}
