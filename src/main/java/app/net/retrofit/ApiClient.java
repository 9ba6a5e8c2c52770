/*
 * Process-wide holder that hands out one lazily created ApiService. The static initializer wraps
 * LazyApiServiceFactory in a synchronized Kotlin Lazy. The first getApiService call resolves the
 * service from Koin with BaseUrlProvider's parameters, and later calls return that same instance.
 */
package app.net.retrofit;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;

import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
public final class ApiClient implements KoinComponent {
    public static final ApiClient INSTANCE = new ApiClient();
    public static final Lazy apiServiceLazy;

    public ApiClient() {
    }

    public final ApiService getApiService() {
        return (ApiService) apiServiceLazy.getValue();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    static {
        BaseUrlProvider baseUrlProvider = BaseUrlProvider.INSTANCE;
        // INSTANCE is declared earlier in textual order, so it is already non-null when passed
        // here as the Koin component.
        apiServiceLazy =
                LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyApiServiceFactory(INSTANCE, null, baseUrlProvider));
    }
}
