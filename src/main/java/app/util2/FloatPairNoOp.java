/*
 * Two-argument function that unboxes both arguments as Numbers and returns Unit. An argument that
 * is not a Number throws ClassCastException, and null throws NullPointerException.
 */
package app.util2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FloatPairNoOp extends Lambda implements Function2 {
    public static final FloatPairNoOp INSTANCE = new FloatPairNoOp();

    public FloatPairNoOp() {
        super(2);
    }

    @Override
    public Object invoke(Object first, Object second) {

        ((Number) first).floatValue();
        ((Number) second).floatValue();
        return Unit.INSTANCE;
    }
}
