/*
 * Adapts a callback that takes an AppInfo into a one-argument view click handler. The clicked view
 * must be non-null but is otherwise ignored, and the stored info is passed to the callback on each
 * invocation.
 */
package app.dialog;

import android.view.View;

import com.pelnerix.etool.base.data.entity.AppInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AppInfoClickListener extends Lambda implements Function1 {

    public final AppInfo info;
    public final Function1<AppInfo, Unit> callback;

    public AppInfoClickListener(Function1<? super AppInfo, Unit> callback, AppInfo info) {
        super(1);
        this.callback = (Function1<AppInfo, Unit>) callback;
        this.info = info;
    }

    @Override
    public Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((View) p1, "it");
        this.callback.invoke(this.info);
        return Unit.INSTANCE;
    }
}
