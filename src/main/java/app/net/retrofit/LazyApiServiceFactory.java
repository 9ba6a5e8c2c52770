/*
 * Supplies the ApiService when ApiClient's Lazy first evaluates. invoke resolves ApiService from
 * Koin, from the component's own scope when it has one and from the root scope otherwise. It
 * passes along the stored parameter supplier so that ApiServiceFactory receives the base URL as
 * parameter 0.
 */
package app.net.retrofit;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;

public final class LazyApiServiceFactory extends Lambda<ApiService> implements Function0<ApiService> {
    public final KoinComponent koinComponent;
    /**
     * Handed to the Koin get call, so the base URL is produced when the service is resolved rather
     * than when this object is created.
     */
    public final Function0<ParametersHolder> baseUrlProvider;


    @Override
    public final ApiService invoke() {
        KoinComponent $this$inject$iv = koinComponent;
        Function0 baseUrlProvider = this.baseUrlProvider;

        // A scoped component resolves from its own scope, any other from the root scope
        ApiService service = (ApiService) ($this$inject$iv instanceof KoinScopeComponent
                ? ((KoinScopeComponent) $this$inject$iv).getScope()
                : $this$inject$iv.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(ApiService.class), null, baseUrlProvider);

        return service;
    }


    public LazyApiServiceFactory(KoinComponent koinComponent, Qualifier qualifier, Function0<ParametersHolder> baseUrlProvider) {
        super(0);
        this.koinComponent = koinComponent;
        this.baseUrlProvider = baseUrlProvider;
    }
}
