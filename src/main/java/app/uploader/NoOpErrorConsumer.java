/*
 * Exception callback that does nothing. Use the shared INSTANCE where an error handler is required
 * but no reaction is wanted; a null argument is still rejected.
 */
package app.uploader;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * 空实现的异常回调。
 */
public final class NoOpErrorConsumer extends Lambda<Unit> implements Function1<Exception, Unit> {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    public NoOpErrorConsumer() {
        super(1);
    }

    public Unit invoke(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
