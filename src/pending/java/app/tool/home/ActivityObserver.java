/*
 * One observer class serves three screens, and kind chooses both the target's type and the
 * handler. Kind 0 launches DarkModeAction for a MainActivity with the posted Boolean. Kind 1
 * writes a Location's hemisphere labels and coordinates into a CompassActivity. Any other kind
 * relabels the first two tabs of an AppListActivity with their app counts. The target is stored as
 * Object and cast per kind, so a target and kind that do not match throw ClassCastException on the
 * first change.
 */
package app.tool.home;

import android.location.Location;

import androidx.lifecycle.Observer;
import com.google.android.material.tabs.TabLayout;
import com.pelnerix.etool.R;
import com.pelnerix.etool.content.module.main.MainActivity;
import com.pelnerix.etool.tool.common.compass.CompassActivity;
import com.pelnerix.etool.tool.device.app.AppListActivity;
import app.base.BaseActivity;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActivityObserver implements Observer {
    public final Object target;
    public final int kind;

    public ActivityObserver(BaseActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                MainActivity this$0 = (MainActivity) target;
                Boolean bool = (Boolean) value;
                int i = MainActivity.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The Boolean is passed to DarkModeAction without a check and may be null. The
                // work runs as a coroutine in the activity's scope, not inline.
                BuildersKt.launch(
                        this$0,
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new DarkModeAction(bool, this$0, null)
                );
                return;
            case 1:
                CompassActivity this$02 = (CompassActivity) target;
                Location location = (Location) value;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                int i2 = CompassActivity.INITIAL_VALUE;
                // A null location leaves the four fields showing their previous values.
                if (location != null) {
                    // Only values strictly above 0 count as north or east, so 0.0 shows the south
                    // or west label. Example: latitude -33.5 gives the south label and the text
                    // "-33.5".
                    this$02.getBinding().latitudeLabel.setText(this$02.getString(location.getLatitude() > 0.0d ? R.string.north_latitude : R.string.south_latitude));
                    this$02.getBinding().latitudeValue.setText(String.valueOf(location.getLatitude()));
                    this$02.getBinding().longitudeLabel.setText(this$02.getString(location.getLongitude() > 0.0d ? R.string.east_longitude : R.string.west_longitude));
                    this$02.getBinding().longitudeValue.setText(String.valueOf(location.getLongitude()));
                    return;
                }
                return;
            default:

                AppListActivity this$03 = (AppListActivity) target;
                // The Unit value only signals a change, and the counts themselves are read from
                // the view model.
                Unit unit = (Unit) value;
                int i3 = AppListActivity.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Each tab is null-checked because getTabAt returns null for an index outside the
                // tab list. With 12 user apps, the first tab reads the user-app label followed by
                // "(12)".
                TabLayout.Tab tabAt = this$03.getBinding().tabLayout.getTabAt(0);
                if (tabAt != null) {
                    tabAt.setText(this$03.getString(R.string.user_app) + "(" + this$03.getViewModel().userApps.getCount() + ")");
                }
                TabLayout.Tab tabAt2 = this$03.getBinding().tabLayout.getTabAt(1);
                if (tabAt2 != null) {
                    tabAt2.setText(this$03.getString(R.string.system_app) + "(" + this$03.getViewModel().systemApps.getCount() + ")");
                    return;
                }
                return;
        }
    }
}
