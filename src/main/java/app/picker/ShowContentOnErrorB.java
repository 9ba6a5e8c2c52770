/*
 * Error callback that ignores which Exception it receives. It builds a navigation request from the
 * stored activity to the "content/main" route, and hands the stored callback to that request
 * through FragmentActivityForwarderI.
 */
package app.picker;

import android.app.Activity;

import app.navigation.NavigationHelper;
import app.navigation.impl.NavigationRequest;

public final class ShowContentOnErrorB extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Activity activity;
    public final kotlin.jvm.functions.Function1<Activity, kotlin.Unit> callback;

    public ShowContentOnErrorB(Activity activity, kotlin.jvm.functions.Function1<? super Activity, kotlin.Unit> callback) {
        super(1);
        this.activity = activity;
        this.callback = (kotlin.jvm.functions.Function1<Activity, kotlin.Unit>) callback;
    }

    @Override
    public Object invoke(Object arg) {
        // The exception is only checked for null; its details do not affect the route.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Exception) arg, "it");
        NavigationHelper.INSTANCE.getClass();
        NavigationRequest createNavigation = NavigationHelper.createNavigation(this.activity);
        createNavigation.navigateTo("content/main");
        createNavigation.setActivityCallback(new FragmentActivityForwarderI(this.callback));
        return kotlin.Unit.INSTANCE;
    }
}
