/*
 * Adapts a callback that takes any Activity so it can be used where a FragmentActivity is
 * supplied. invoke casts its argument, rejects null, passes the same object to the wrapped
 * callback, and returns Unit.
 */
package app.picker;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public final class FragmentActivityForwarderD extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1<Activity, kotlin.Unit> callback;

    public FragmentActivityForwarderD(kotlin.jvm.functions.Function1<? super Activity, kotlin.Unit> callback) {
        super(1);
        this.callback = (kotlin.jvm.functions.Function1<Activity, kotlin.Unit>) callback;
    }

    @Override
    public Object invoke(Object arg) {
        // A non-FragmentActivity argument throws ClassCastException here, before the wrapped
        // callback runs.
        FragmentActivity it = (FragmentActivity) arg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        this.callback.invoke(it);
        return kotlin.Unit.INSTANCE;
    }
}
