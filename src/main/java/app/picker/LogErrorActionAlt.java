package app.picker;

import app.logging.ETool;

/**
 * Shared, stateless error callback: it casts its argument to Exception, rejects null, and hands
 * the exception to ETool's logError.
 */
public final class LogErrorActionAlt extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final LogErrorActionAlt INSTANCE = new LogErrorActionAlt();

    public LogErrorActionAlt() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        // A Throwable that is not an Exception fails this cast.
        Exception e = (Exception) arg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
        ETool.INSTANCE.logError(e);
        return kotlin.Unit.INSTANCE;
    }
}
