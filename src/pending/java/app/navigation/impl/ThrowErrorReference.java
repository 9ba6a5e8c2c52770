package app.navigation.impl;

import eb.l_2;
import fb.i_2;
import sa.j_2;
import v.d_2;

/**
 * Function wrapper that forwards an exception to throwError on the NavigationRequest given at
 * construction.
 */
public final class ThrowErrorReference extends i_2 implements l_2<Exception, j_2> {
    public ThrowErrorReference(Object obj) {
        super(1, obj, NavigationRequest.class, "throwError", "throwError$enavigation_impl_debug(Ljava/lang/Exception;)V", 0);
    }

    @Override
    public j_2 invoke(Exception exc) {
        Exception exception = exc;
        // A null exception is rejected before dispatch.
        d_2.j(exception, "p0");
        ((NavigationRequest) this.receiver).throwError(exception);
        return j_2.a;
    }
}
