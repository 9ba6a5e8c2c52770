package app.errors;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/** this uncaught exception handler uses a callback ({@link #handler}) to notify caller of uncaught exceptions */
public final class CallbackExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Function1<Exception, Unit> handler;

    public CallbackExceptionHandler(Function1<? super Exception, Unit> handler) {
        this.handler = (Function1<Exception, Unit>) handler;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Wrapping lets Errors and other Throwables reach a handler typed for Exception. It runs
        // on the failing thread.
        handler.invoke(new Exception(e));
    }
}
