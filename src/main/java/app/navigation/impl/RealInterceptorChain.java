/*
 * Immutable step of the interceptor walk: the whole interceptor list, the position of the next
 * interceptor to run, and the request being navigated.
 */
package app.navigation.impl;

import java.util.List;

import router.Interceptor;

import kotlin.jvm.internal.Intrinsics;

public final class RealInterceptorChain implements Interceptor.Chain {
    public final List<Interceptor> interceptors;
    public final int index;
    public final NavigationRequest request;

    public RealInterceptorChain(List<? extends Interceptor> interceptors, int index, NavigationRequest request) {
        Intrinsics.checkNotNullParameter(interceptors, "interceptors");
        Intrinsics.checkNotNullParameter(request, "request");
        // Unchecked cast; shown code only reads the list.
        this.interceptors = (List<Interceptor>) interceptors;
        this.index = index;
        this.request = request;
    }
}
