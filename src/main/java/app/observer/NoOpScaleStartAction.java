/*
 * A no-argument function that does nothing and returns Unit; ViewUtils.scale uses its shared
 * INSTANCE as the start action when mask bit 4 is set.
 */
package app.observer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NoOpScaleStartAction extends Lambda implements Function0 {
    public static final NoOpScaleStartAction INSTANCE;

    public NoOpScaleStartAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new NoOpScaleStartAction();
    }
}
