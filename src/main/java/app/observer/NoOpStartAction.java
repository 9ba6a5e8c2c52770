/*
 * A no-argument function that does nothing and returns Unit; ViewUtils.fadeIn always passes its
 * shared INSTANCE as the start callback.
 */
package app.observer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpStartAction extends Lambda implements Function0 {
    public static final NoOpStartAction INSTANCE;

    public NoOpStartAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new NoOpStartAction();
    }
}
