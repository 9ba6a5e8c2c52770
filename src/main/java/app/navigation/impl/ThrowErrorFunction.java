/*
 * Kotlin function reference bound to a NavigationRequest that forwards its single Exception
 * argument to that request's throwError; StartActivityInterceptor installs it as
 * DelegateFragment's resultCallback.
 */
package app.navigation.impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ThrowErrorFunction extends FunctionReferenceImpl implements Function1 {
    public ThrowErrorFunction(Object obj) {
        super(1, obj, NavigationRequest.class, "throwError", "throwError$enavigation_impl_debug(Ljava/lang/Exception;)V", 0);
    }

    @Override
    public Unit invoke(Object exc) {
        // Anything not an Exception fails this cast.
        Exception exception = (Exception) exc;
        Intrinsics.checkNotNullParameter(exception, "p0");
        ((NavigationRequest) this.receiver).throwError(exception);
        return Unit.INSTANCE;
    }
}
