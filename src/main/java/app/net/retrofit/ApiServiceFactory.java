package app.net.retrofit;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.error.NoParameterFoundException;
import org.koin.ext.KClassExtKt;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;

import okhttp3.OkHttpClient;

import org.koin.core.parameter.ParametersHolder;
import kotlin.reflect.KClass;

import retrofit2.Retrofit;

import org.koin.core.scope.Scope;

/**
 * Koin factory that builds a new Retrofit instance and ApiService proxy on every resolution, from
 * parameter #0 as the base URL.
 */
public final class ApiServiceFactory extends Lambda implements Function2 {
    public static final ApiServiceFactory INSTANCE =
            new ApiServiceFactory();

    public ApiServiceFactory() {
        super(2);
    }

    // Kotlin: factory { (baseUrl: String) -> get<Retrofit.Builder>().baseUrl(baseUrl).build().create() }
    @Override
    public final Object invoke(Object obj0, Object obj1) {
        Scope definition = (Scope) obj0;
        ParametersHolder it = (ParametersHolder) obj1;

        Intrinsics.checkNotNullParameter(definition, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "$dstr$baseUrl");

        // destructure baseUrl: String from parameters
        KClass stringClazz = Reflection.getOrCreateKotlinClass(java.lang.String.class);
        // A call without parameters throws NoParameterFoundException instead of an index error.
        if (it.size() <= 0) {
            String msg = "Can't get injected parameter #0 from " + it +
                    " for type '" + KClassExtKt.getFullName(stringClazz) + "'";
            throw ApiServiceFactory.<RuntimeException>sneakyThrow(new NoParameterFoundException(msg));
        }
        String baseUrl = (String) it.getValues().get(0);

        // get<Retrofit.Builder>() from scope
        Retrofit.Builder builder = (Retrofit.Builder) definition.get(Reflection.getOrCreateKotlinClass(Retrofit.Builder.class),
                null, null);

        Module values = KoinModules.appModule;

        // Retrofit.Builder.baseUrl(baseUrl)
        if (builder == null) {
            throw new java.lang.NullPointerException();
        }
        if (baseUrl == null) {
            throw new java.lang.NullPointerException("baseUrl == null");
        }
        // Retrofit's own build() checks that the base URL ends in "/" and create() validates the
        // ApiService interface; every call on the returned proxy is parsed by Retrofit.
        Retrofit retrofit = builder.baseUrl(baseUrl).build();
        java.lang.Object created = retrofit.create(ApiService.class);
        return created;
    }

    // Kotlin throws Koin's exception unchecked; Java needs it passed through the same way.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
