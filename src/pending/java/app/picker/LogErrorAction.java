package app.picker;

import app.logging.ETool;

/**
 * Logs the exception it receives through ETool and returns unit; shared as a single stateless
 * instance.
 */
public final class LogErrorAction extends fb.j_2 implements eb.l_2 {
    public static final LogErrorAction INSTANCE = new LogErrorAction();

    public LogErrorAction() {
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
