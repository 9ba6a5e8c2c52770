package app.picker;

import android.app.Activity;

import app.navigation.NavigationHelper;
import app.navigation.impl.NavigationRequest;

/**
 * Error handler: ignores which exception occurred, opens "content/main" and forwards the resulting
 * FragmentActivity to the callback.
 */
public final class ShowContentOnErrorB extends fb.j_2 implements eb.l_2 {
    public final Activity activity;
    public final eb.l_2<Activity, sa.j_2> callback;

    public ShowContentOnErrorB(Activity activity, eb.l_2<? super Activity, sa.j_2> callback) {
        super(1);
        this.activity = activity;
        this.callback = (eb.l_2<Activity, sa.j_2>) callback;
    }

    @Override
    public Object invoke(Object arg) {
        v.d_2.j((Exception) arg, "it");
        NavigationHelper.INSTANCE.getClass();
        NavigationRequest createNavigation = NavigationHelper.createNavigation(this.activity);
        createNavigation.navigateTo("content/main");
        // The callback is registered after navigateTo, so it is tied to the main content screen.
        createNavigation.setActivityCallback(new FragmentActivityForwarderI(this.callback));
        return sa.j_2.a;
    }
}
