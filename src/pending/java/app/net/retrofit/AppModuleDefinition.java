package app.net.retrofit;

import checks.Intrinsics;

import collections.EmptyList;

import definition.BeanDefinition;

import functions.Function1;
import functions.Function2;

import instance.FactoryInstanceFactory;
import instance.SingleInstanceFactory;

import jvminternal.Lambda;
import jvminternal.ReflectionHelper;

import app.util.ResourceUtils;

import kotlinbase.Unit;

import modules.Module;

import okhttp3.OkHttpClient;

import qualifier.StringQualifier;

import registry.ScopeRegistry;

import rest.Retrofit;

/**
 * Registers three bindings in the root scope: the OkHttpClient and Retrofit.Builder as singles,
 * and ApiService as a factory.
 */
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

        ScopeRegistry rootScope = ScopeRegistry.COMPANION;

        // Root qualifier
        StringQualifier rootQualifier = ScopeRegistry.rootScopeQualifier;

        // No secondary types
        EmptyList secondaryTypes = EmptyList.INSTANCE;

        // Kind: Single
        BeanDefinition okHttpDefinition = new BeanDefinition<Object>(
                rootQualifier,
                ReflectionHelper.getKotlinClass(OkHttpClient.class),
                null,
                okHttpDef,
                1,
                secondaryTypes);

        // The key is made from the type, no name and the root qualifier. A second binding of the
        // same type would take over this key.
        String okHttpKey =
                ResourceUtils.createScopeKey(okHttpDefinition.primaryType, null, rootQualifier);
        SingleInstanceFactory okHttpFactory = new SingleInstanceFactory(okHttpDefinition);
        Module.saveMapping$default(koinModule, okHttpKey, okHttpFactory, false, 4);
        // Only modules marked createdAtStart build these eagerly. KoinModules passes false, so
        // here they are built lazily.
        if (koinModule.createdAtStart) {
            koinModule.eagerInstances.add(okHttpFactory);
        }

        // Second binding: RetrofitBuilderProvider
        Function2 retrofitBuilderDef =
                RetrofitBuilderProvider.INSTANCE;

        ScopeRegistry rootScope2 = ScopeRegistry.COMPANION;
        StringQualifier rootQualifier2 = ScopeRegistry.rootScopeQualifier;
        EmptyList secondaryTypes2 = EmptyList.INSTANCE;

        // single<Retrofit.Builder>()
        BeanDefinition retrofitBuilderDefinition = new BeanDefinition<Object>(
                rootQualifier2,
                ReflectionHelper.getKotlinClass(Retrofit.Builder.class),
                null,
                retrofitBuilderDef,
                1,
                secondaryTypes2
        );

        String retrofitBuilderKey =
                ResourceUtils.createScopeKey(retrofitBuilderDefinition.primaryType,
                        null, rootQualifier2);
        SingleInstanceFactory retrofitBuilderFactory = new SingleInstanceFactory(retrofitBuilderDefinition);
        Module.saveMapping$default(koinModule, retrofitBuilderKey, retrofitBuilderFactory, false, 4);
        if (koinModule.createdAtStart) {
            koinModule.eagerInstances.add(retrofitBuilderFactory);
        }

        // Third binding: ApiServiceFactory
        Function2 apiServiceDef =
                ApiServiceFactory.INSTANCE;

        ScopeRegistry rootScope3 = ScopeRegistry.COMPANION;
        StringQualifier rootQualifier3 = ScopeRegistry.rootScopeQualifier;
        EmptyList secondaryTypes3 = EmptyList.INSTANCE;

        // factory<ApiService>(parameters = { baseUrl: String })
        BeanDefinition apiServiceDefinition = new BeanDefinition<Object>(
                rootQualifier3,
                ReflectionHelper.getKotlinClass(ApiService.class),
                null,
                apiServiceDef,
                2,
                secondaryTypes3
        );

        String apiServiceKey = ResourceUtils.createScopeKey(apiServiceDefinition.primaryType,
                null, rootQualifier3);
        Module.saveMapping$default(koinModule, apiServiceKey, new FactoryInstanceFactory(apiServiceDefinition), false, 4);

        return Unit.INSTANCE;
    }
}
