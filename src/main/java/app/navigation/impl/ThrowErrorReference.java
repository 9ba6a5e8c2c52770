/*
 * Bound reference to a NavigationRequest's throwError, behaving like ThrowErrorFunction: it casts
 * its one argument to Exception, rejects null, and returns Unit after the call.
 */
package app.navigation.impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ThrowErrorReference extends FunctionReferenceImpl implements Function1 {
    public ThrowErrorReference(Object obj) {
        // The base class stores obj and exposes it as receiver.
        super(1, obj, NavigationRequest.class, "throwError", "throwError$enavigation_impl_debug(Ljava/lang/Exception;)V", 0);
    }

    @Override
    public Unit invoke(Object exc) {
        Exception exception = (Exception) exc;
        Intrinsics.checkNotNullParameter(exception, "p0");
        ((NavigationRequest) this.receiver).throwError(exception);
        return Unit.INSTANCE;
    }
}
