/*
 * Zero-argument action that moves a RealInterceptorChain forward by running the interceptor at the
 * chain's index with the bound request.
 */
package app.navigation.impl;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ProceedAction extends Lambda<Unit> implements Function0<Unit> {
    public final RealInterceptorChain chain;
    public final NavigationRequest request;

    public ProceedAction(RealInterceptorChain realInterceptorChain, NavigationRequest navigationRequest) {
        super(0);
        this.chain = realInterceptorChain;
        this.request = navigationRequest;
    }

    // Hands the request to the interceptor at the current index with a chain advanced by one
    @Override
    public Unit invoke() {
        // With two interceptors, index 0 runs the first with a new chain at 1; index 2 does
        // nothing. The new chain carries this.request, not chain.request.
        if (!(this.chain.index >= this.chain.interceptors.size())) {
            RealInterceptorChain realInterceptorChain = this.chain;
            realInterceptorChain.interceptors.get(realInterceptorChain.index).intercept(new RealInterceptorChain(this.chain.interceptors, this.chain.index + 1, this.request));
        }
        return Unit.INSTANCE;
    }
}
