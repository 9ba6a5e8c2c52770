package app.errors;

import eb.l_2;

import sa.j_2;

/** this uncaught exception handler uses a callback ({@link #handler}) to notify caller of uncaught exceptions */
public final class CallbackExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final l_2<Exception, j_2> handler;

    public CallbackExceptionHandler(l_2<? super Exception, j_2> handler) {
        this.handler = (l_2<Exception, j_2>) handler;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Wrapping lets Errors and other Throwables reach a handler typed for Exception. It runs
        // on the failing thread.
        handler.invoke(new Exception(e));
    }
}
