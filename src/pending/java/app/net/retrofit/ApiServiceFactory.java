package app.net.retrofit;

import checks.Intrinsics;

import errors.NoParameterFoundException;

import ext.KClassExt;

import functions.Function2;

import jvminternal.Lambda;
import jvminternal.ReflectionHelper;

import modules.Module;

import okhttp3.OkHttpClient;

import parameter.DefinitionParameters;

import reflect.KClass;

import rest.BuiltInConverters;
import rest.CallAdapter;
import rest.CompletableFutureCallAdapterFactory;
import rest.DefaultCallAdapterFactory;
import rest.OptionalConverterFactory;
import rest.Platform;
import rest.Retrofit;
import rest.ServiceInvocationHandler;

import scope.Scope;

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
        DefinitionParameters it = (DefinitionParameters) obj1;

        Intrinsics.checkNotNullParameter(definition, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "$dstr$baseUrl");

        // destructure baseUrl: String from parameters
        KClass stringClazz = ReflectionHelper.getKotlinClass(java.lang.String.class);
        // A call without parameters throws NoParameterFoundException instead of an index error.
        if (it.values.size() <= 0) {
            String msg = "Can't get injected parameter #0 from " + it +
                    " for type '" + KClassExt.getFullName(stringClazz) + "'";
            throw new NoParameterFoundException(msg, 1);
        }
        String baseUrl = (String) it.values.get(0);

        // get<Retrofit.Builder>() from scope
        Retrofit.Builder builder = (Retrofit.Builder) definition.get(ReflectionHelper.getKotlinClass(Retrofit.Builder.class),
                null, null);

        Module values = KoinModules.appModule;

        // Retrofit.Builder.baseUrl(baseUrl)
        if (builder == null) {
            throw new java.lang.NullPointerException();
        }
        if (baseUrl == null) {
            throw new java.lang.NullPointerException("baseUrl == null");
        }
        okhttp3.HttpUrl parsed = okhttp3.HttpUrl.get(baseUrl);
        if (parsed == null) {
            throw new java.lang.NullPointerException("baseUrl == null");
        }
        java.util.List segments = parsed.pathSegments();
        String last = (String) segments.get(segments.size() - 1);
        if (!"".equals(last)) {
            throw new java.lang.IllegalArgumentException("baseUrl must end in /: " + parsed);
        }
        builder.baseUrl = parsed;

        // .build() and .create() semantics
        okhttp3.Call.Factory callFactory = builder.callFactory;
        // With no client on the builder, a default OkHttpClient is used and the timeouts and
        // interceptors are lost.
        if (callFactory == null) {
            callFactory = new OkHttpClient();
        }
        java.util.concurrent.Executor callbackExecutor = builder.platform.defaultCallbackExecutor();

        // User adapters come first and platform defaults are added after, so custom adapters win.
        java.util.ArrayList adapterFactories = new java.util.ArrayList(builder.callAdapterFactories);
        Platform platform = builder.platform;
        if (platform == null) {
            throw null;
        }
        DefaultCallAdapterFactory executorAdapter = new DefaultCallAdapterFactory(callbackExecutor);
        java.util.List added;
        if (platform.hasJava8Types) {
            CallAdapter.Factory[] arr = new CallAdapter.Factory[] { CompletableFutureCallAdapterFactory.INSTANCE, executorAdapter };
            added = java.util.Arrays.asList(arr);
        } else {
            added = java.util.Collections.singletonList((CallAdapter.Factory) executorAdapter);
        }
        adapterFactories.addAll(added);

        java.util.ArrayList converterFactories =
                new java.util.ArrayList(1 + builder.converterFactories.size() + (builder.platform.hasJava8Types ? 1 : 0));
        // Built-in converters always come first, then the user ones, then Optional support when
        // Java 8 types exist.
        converterFactories.add(new BuiltInConverters());
        converterFactories.addAll(builder.converterFactories);

        java.util.List platformConverters =
                (builder.platform.hasJava8Types)
                        ? java.util.Collections.singletonList(OptionalConverterFactory.INSTANCE)
                        : java.util.Collections.emptyList();
        converterFactories.addAll(platformConverters);

        Retrofit retrofit = new Retrofit(
                callFactory,
                builder.baseUrl,
                java.util.Collections.unmodifiableList(converterFactories),
                java.util.Collections.unmodifiableList(adapterFactories),
                callbackExecutor,
                false
        );

        Class service = ApiService.class;
        if (!service.isInterface()) {
            throw new java.lang.IllegalArgumentException("API declarations must be interfaces.");
        }
        java.util.ArrayDeque ready = new java.util.ArrayDeque(1);
        ready.add(service);
        // Walks the interface and every superinterface breadth-first. A generic type anywhere in
        // that chain is rejected.
        while (!ready.isEmpty()) {
            Class current = (Class) ready.removeFirst();
            if (current.getTypeParameters().length != 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("Type parameters are unsupported on ");
                sb.append(current.getName());
                if (current != service) {
                    sb.append(" which is an interface of ");
                    sb.append(service.getName());
                }
                throw new java.lang.IllegalArgumentException(sb.toString());
            }
            java.util.Collections.addAll(ready, current.getInterfaces());
        }
        if (retrofit.validateEagerly) {
            Platform platformInstance = Platform.PLATFORM;
            for (java.lang.reflect.Method m : service.getDeclaredMethods()) {
                // Default and static methods are not HTTP calls and are never parsed.
                boolean skip =
                        (platformInstance.hasJava8Types && m.isDefault())
                                || java.lang.reflect.Modifier.isStatic(m.getModifiers());
                if (skip) {
                    continue;
                }
                retrofit.loadServiceMethod(m);
            }
        }
        java.lang.reflect.InvocationHandler nativeHandler =
                new ServiceInvocationHandler(retrofit, service);
        java.lang.Class[] interfaces =
                new java.lang.Class[] { service };
        java.lang.ClassLoader loader = service.getClassLoader();
        // Every call on the returned proxy goes through ServiceInvocationHandler.
        java.lang.Object created = java.lang.reflect.Proxy.newProxyInstance(loader,
                interfaces, nativeHandler);
        return created;
    }
}
