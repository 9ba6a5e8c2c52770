/*
 * Publishes the tapped app to the shared view model so that observers elsewhere learn of the
 * selection. AppItemBinder attaches one of these to each list row as that row's click callback.
 */
package app.dialog;

import com.pelnerix.etool.base.data.entity.AppInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AppClickHandler extends Lambda implements Function1 {
    public final AppListFragment fragment;

    @Override
    public Object invoke(Object obj) {
        AppInfo appInfo = (AppInfo) obj;
        Intrinsics.checkNotNullParameter(appInfo, "it");
        AppListFragment appListFragment = this.fragment;
        int defaultType = AppListFragment.DEFAULT_TYPE;
        // setValue, not postValue, so this must run on the main thread, as view click callbacks
        // do.
        appListFragment.getViewModel().selectedApp.setValue(appInfo);
        return Unit.INSTANCE;
    }

    public AppClickHandler(AppListFragment appListFragment) {
        super(1);
        this.fragment = appListFragment;
    }
}
