/*
 * Grant callback that runs onGranted and only then sets the shared flag to true. A DeniedCallback
 * holding the same flag will then skip onDenied; if onGranted throws, the flag stays false.
 */
package app.permission;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.ArrayList;

public final class GrantedCallback extends Lambda implements Function1<ArrayList<String>, Unit> {
    public final Function0<Unit> onGranted;
    public final BooleanRef grantedFlag;

    public GrantedCallback(Function0<Unit> onGranted, BooleanRef grantedFlag) {
        super(1);
        this.onGranted = onGranted;
        this.grantedFlag = grantedFlag;
    }

    public Unit invoke(ArrayList<String> it) {
        Intrinsics.checkNotNullParameter((ArrayList<?>) it, "it");
        this.onGranted.invoke();
        this.grantedFlag.element = true;
        return Unit.INSTANCE;
    }
}
