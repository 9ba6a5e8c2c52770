package app.util2;

import android.view.View;

import checks.NullChecks;
import core.UnitValue;
import functions.Callback1;
import runtime.ArityLambda;

/**
 * Click callback that does nothing beyond rejecting a null view.
 */
public final class EmptyClickListener extends ArityLambda implements Callback1 {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    public EmptyClickListener() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        NullChecks.checkParameter((View) obj, "it");
        return UnitValue.INSTANCE;
    }
}
