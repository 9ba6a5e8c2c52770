/*
 * Shared callback that accepts a granted-permission list and ignores it. The parameter check still
 * throws if the list is null, so callers must pass a list.
 */
package app.permission;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.ArrayList;

public final class IgnoreGrantedList extends Lambda implements Function1<ArrayList<String>, Unit> {
    public static final IgnoreGrantedList INSTANCE = new IgnoreGrantedList();

    public IgnoreGrantedList() {
        super(1);
    }

    public Unit invoke(ArrayList<String> ignoreGranted) {
        Intrinsics.checkNotNullParameter((ArrayList<?>) ignoreGranted, "$noName_0");
        return Unit.INSTANCE;
    }
}
