package app.picker;

import app.logging.ETool;

/**
 * Logs the exception it receives through ETool; behaves the same as LogErrorAction.
 */
public final class LogErrorActionAlt extends fb.j_2 implements eb.l_2 {
    public static final LogErrorActionAlt INSTANCE = new LogErrorActionAlt();

    public LogErrorActionAlt() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        Exception e = (Exception) arg;
        // Rejects a null argument before logging.
        v.d_2.j(e, "e");
        ETool.INSTANCE.logError(e);
        return sa.j_2.a;
    }
}
