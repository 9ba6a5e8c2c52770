/*
 * Shared callback that accepts a permission list and ignores it. The parameter check still throws
 * if the list is null, so callers must pass a list.
 */
package app.permission;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.ArrayList;

public final class IgnoreDeniedList extends Lambda implements Function1<ArrayList<String>, Unit> {
    public static final IgnoreDeniedList INSTANCE = new IgnoreDeniedList();

    public IgnoreDeniedList() {
        super(1);
    }

    public Unit invoke(ArrayList<String> ignoreDenied) {
        Intrinsics.checkNotNullParameter((ArrayList<?>) ignoreDenied, "$noName_0");
        return Unit.INSTANCE;
    }
}
