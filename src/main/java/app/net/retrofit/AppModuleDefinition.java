/*
 * Populates a Koin module with three root-scope bindings: a singleton OkHttpClient from
 * OkHttpClientProvider, and a singleton Retrofit.Builder from RetrofitBuilderProvider that itself
 * pulls that client. The third is an ApiService factory from ApiServiceFactory, which builds a new
 * service on each request from the builder and a base-URL parameter. Each binding is saved under a
 * key made from its primary type, no qualifier and the root scope qualifier. The two singletons
 * are also queued for eager creation when the module is flagged created-at-start.
 */
package app.net.retrofit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.util.ResourceUtils;

import kotlin.Unit;

import org.koin.core.module.Module;

import okhttp3.OkHttpClient;

import org.koin.core.qualifier.StringQualifier;

import org.koin.core.registry.ScopeRegistry;

import retrofit2.Retrofit;

public final class AppModuleDefinition extends Lambda implements Function1 {
    public static final AppModuleDefinition INSTANCE =
            new AppModuleDefinition();

    public AppModuleDefinition() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Module koinModule = (Module) obj;

        Intrinsics.checkNotNullParameter(koinModule, "$this$module");

        // Build the bean definition for OkHttpClient and register it.
        Function2 okHttpDef =
                OkHttpClientProvider.INSTANCE;

        ScopeRegistry.Companion rootScope = ScopeRegistry.Companion;

        // Root qualifier
        StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();

        // No secondary types
        EmptyList secondaryTypes = EmptyList.INSTANCE;

        // Kind: Single
        BeanDefinition okHttpDefinition = new BeanDefinition<Object>(
                rootQualifier,
                Reflection.getOrCreateKotlinClass(OkHttpClient.class),
                null,
                okHttpDef,
                Kind.Singleton,
                secondaryTypes);

        // The key is what type-based lookups match: a later get of OkHttpClient with no qualifier
        // in the root scope finds the factory saved under it.
        String okHttpKey =
                ResourceUtils.createScopeKey(okHttpDefinition.getPrimaryType(), null, rootQualifier);
        // A SingleInstanceFactory creates its value on first request and returns that same
        // instance afterwards.
        SingleInstanceFactory okHttpFactory = new SingleInstanceFactory(okHttpDefinition);
        koinModule.saveMapping(okHttpKey, okHttpFactory);
        // Eager instances are built when the module loads instead of on first use; KoinModules
        // creates appModule with false, so this branch does not run for it.
        if (koinModule.get_createdAtStart()) {
            koinModule.getEagerInstances().add(okHttpFactory);
        }

        // Second binding: RetrofitBuilderProvider
        Function2 retrofitBuilderDef =
                RetrofitBuilderProvider.INSTANCE;

        ScopeRegistry.Companion rootScope2 = ScopeRegistry.Companion;
        StringQualifier rootQualifier2 = ScopeRegistry.Companion.getRootScopeQualifier();
        EmptyList secondaryTypes2 = EmptyList.INSTANCE;

        // single<Retrofit.Builder>()
        BeanDefinition retrofitBuilderDefinition = new BeanDefinition<Object>(
                rootQualifier2,
                Reflection.getOrCreateKotlinClass(Retrofit.Builder.class),
                null,
                retrofitBuilderDef,
                Kind.Singleton,
                secondaryTypes2
        );

        String retrofitBuilderKey =
                ResourceUtils.createScopeKey(retrofitBuilderDefinition.getPrimaryType(),
                        null, rootQualifier2);
        // As a singleton, every ApiService built below starts from this one Retrofit.Builder and
        // thus the same OkHttpClient and converters.
        SingleInstanceFactory retrofitBuilderFactory = new SingleInstanceFactory(retrofitBuilderDefinition);
        koinModule.saveMapping(retrofitBuilderKey, retrofitBuilderFactory);
        if (koinModule.get_createdAtStart()) {
            koinModule.getEagerInstances().add(retrofitBuilderFactory);
        }

        // Third binding: ApiServiceFactory
        Function2 apiServiceDef =
                ApiServiceFactory.INSTANCE;

        ScopeRegistry.Companion rootScope3 = ScopeRegistry.Companion;
        StringQualifier rootQualifier3 = ScopeRegistry.Companion.getRootScopeQualifier();
        EmptyList secondaryTypes3 = EmptyList.INSTANCE;

        // factory<ApiService>(parameters = { baseUrl: String })
        BeanDefinition apiServiceDefinition = new BeanDefinition<Object>(
                rootQualifier3,
                Reflection.getOrCreateKotlinClass(ApiService.class),
                null,
                apiServiceDef,
                Kind.Factory,
                secondaryTypes3
        );

        String apiServiceKey = ResourceUtils.createScopeKey(apiServiceDefinition.getPrimaryType(),
                null, rootQualifier3);
        // The factory binding is not queued as an eager instance, so no created-at-start check is
        // made for it.
        koinModule.saveMapping(apiServiceKey, new FactoryInstanceFactory(apiServiceDefinition));

        // A Kotlin module declaration lambda returns Unit.
        return Unit.INSTANCE;
    }
}
