package app.navigation.impl;

import eb.a_2;

import sa.j_2;

public final class ProceedAction extends fb.j_2 implements a_2<j_2> {
    public final RealInterceptorChain chain;
    public final NavigationRequest request;

    public ProceedAction(RealInterceptorChain realInterceptorChain, NavigationRequest navigationRequest) {
        super(0);
        this.chain = realInterceptorChain;
        this.request = navigationRequest;
    }

    // Hands the request to the interceptor at the current index with a chain advanced by one
    @Override
    public j_2 invoke() {
        // Past the last interceptor the chain ends and nothing runs.
        if (!(this.chain.index >= this.chain.interceptors.size())) {
            RealInterceptorChain realInterceptorChain = this.chain;
            // Each step builds a new chain at index + 1, so an interceptor calling proceed again
            // advances rather than repeating itself.
            realInterceptorChain.interceptors.get(realInterceptorChain.index).intercept(new RealInterceptorChain(this.chain.interceptors, this.chain.index + 1, this.request));
        }
        return j_2.a;
    }
}
