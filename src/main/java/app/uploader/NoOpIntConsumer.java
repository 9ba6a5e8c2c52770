/*
 * Integer callback that discards its value. Unboxing the argument means a null Integer throws
 * NullPointerException.
 */
package app.uploader;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * 空实现的整型回调。
 */
public final class NoOpIntConsumer extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final NoOpIntConsumer INSTANCE = new NoOpIntConsumer();

    public NoOpIntConsumer() {
        super(1);
    }

    public Unit invoke(Integer num) {
        num.intValue();
        return Unit.INSTANCE;
    }
}
