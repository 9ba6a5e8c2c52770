/*
 * Denial callback that runs onDenied only while the shared flag is still false. Once something
 * such as GrantedCallback has set that flag, later denials are ignored; a null list is rejected
 * first.
 */
package app.permission;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.ArrayList;

public final class DeniedCallback extends Lambda implements Function1<ArrayList<String>, Unit> {
    public final BooleanRef grantedFlag;
    public final Function0<Unit> onDenied;

    public DeniedCallback(BooleanRef grantedFlag, Function0<Unit> onDenied) {
        super(1);
        this.grantedFlag = grantedFlag;
        this.onDenied = onDenied;
    }

    public Unit invoke(ArrayList<String> it) {
        Intrinsics.checkNotNullParameter((ArrayList<?>) it, "it");
        if (!grantedFlag.element) {
            onDenied.invoke();
        }
        return Unit.INSTANCE;
    }
}
