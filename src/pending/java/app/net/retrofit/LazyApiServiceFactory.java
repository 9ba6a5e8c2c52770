package app.net.retrofit;

import component.KoinComponent;
import component.KoinScopeComponent;

import functions.Function0;

import jvminternal.Lambda;
import jvminternal.ReflectionHelper;

import parameter.DefinitionParameters;

import qualifier.Qualifier;

/**
 * Lazy initializer that resolves ApiService from Koin, passing baseUrlProvider so the factory gets
 * its URL.
 */
public final class LazyApiServiceFactory extends Lambda implements Function0<ApiService> {
    public final KoinComponent koinComponent;
    public final Function0<DefinitionParameters> baseUrlProvider;


    @Override
    public final ApiService invoke() {
        KoinComponent $this$inject$iv = koinComponent;
        Function0 baseUrlProvider = this.baseUrlProvider;

        // A scoped component resolves from its own scope, any other from the root scope
        ApiService service = (ApiService) ($this$inject$iv instanceof KoinScopeComponent
                ? ((KoinScopeComponent) $this$inject$iv).getScope()
                : $this$inject$iv.getKoin().scopeRegistry.rootScope)
                .get(ReflectionHelper.getKotlinClass(ApiService.class), null, baseUrlProvider);

        return service;
    }


    /**
     * The qualifier argument is not stored, and resolution always uses null.
     */
    public LazyApiServiceFactory(KoinComponent koinComponent, Qualifier qualifier, Function0<DefinitionParameters> baseUrlProvider) {
        super(0);
        this.koinComponent = koinComponent;
        this.baseUrlProvider = baseUrlProvider;
    }
}
