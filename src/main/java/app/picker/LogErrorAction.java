/*
 * Stateless singleton callback that passes a non-null Exception to the ETool logger; a null
 * argument throws in the parameter check before anything is logged.
 */
package app.picker;

import app.logging.ETool;

public final class LogErrorAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final LogErrorAction INSTANCE = new LogErrorAction();

    public LogErrorAction() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        Exception e = (Exception) arg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(e, "e");
        ETool.INSTANCE.logError(e);
        return kotlin.Unit.INSTANCE;
    }
}
