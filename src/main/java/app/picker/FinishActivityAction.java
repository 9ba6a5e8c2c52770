/*
 * Stateless singleton callback that finishes the Activity it is passed, after a parameter check
 * that throws for null.
 */
package app.picker;

import android.app.Activity;

public final class FinishActivityAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * One shared instance serves every caller, since the lambda holds no state.
     */
    public static final FinishActivityAction INSTANCE = new FinishActivityAction();

    public FinishActivityAction() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        Activity act = (Activity) arg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(act, "act");
        act.finish();
        return kotlin.Unit.INSTANCE;
    }
}
