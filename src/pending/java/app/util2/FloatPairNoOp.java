package app.util2;

import core.UnitValue;
import functions.Callback2;
import runtime.ArityLambda;

/**
 * Two-argument no-op; the unboxing calls still throw if an argument is not a Number.
 */
public final class FloatPairNoOp extends ArityLambda implements Callback2 {
    public static final FloatPairNoOp INSTANCE = new FloatPairNoOp();

    public FloatPairNoOp() {
        super(2);
    }

    @Override
    public Object invoke(Object first, Object second) {

        ((Number) first).floatValue();
        ((Number) second).floatValue();
        return UnitValue.INSTANCE;
    }
}
