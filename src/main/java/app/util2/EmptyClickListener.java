/*
 * Click action that only rejects a null view and returns Unit. setClickAndLongClick uses it when
 * mask bit 2 is set. An argument that is not a View throws ClassCastException.
 */
package app.util2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyClickListener extends Lambda implements Function1 {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    public EmptyClickListener() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        return Unit.INSTANCE;
    }
}
