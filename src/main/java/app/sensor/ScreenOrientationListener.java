/*
 * Sensor listener for the digital clock screen: each angle report maps to a requested screen
 * orientation. The activity is asked to switch only on the very first report, or when the result
 * differs from what it already requested. The landscape and first-run flags are Ref.BooleanRef
 * holders, so whoever created the listener shares them and sees every update.
 */
package app.sensor;

import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.pelnerix.etool.tool.common.clock.DigitalClockActivity;

import kotlin.jvm.internal.Ref;

/**
 * Turns the full-screen clock with the device: near 90° or 270° it goes landscape (reversed at 90°),
 * near 0° or 180° portrait. The first report always applies; later ones only when the side changes.
 */
public final class ScreenOrientationListener extends OrientationEventListener {

    public final Ref.BooleanRef isLandscape;
    public final Ref.BooleanRef isFirstRun;
    public final DigitalClockActivity activity;

    public ScreenOrientationListener(Ref.BooleanRef isLandscape, Ref.BooleanRef isFirstRun, DigitalClockActivity activity) {
        super(activity);
        this.isLandscape = isLandscape;
        this.isFirstRun = isFirstRun;
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // OrientationEventListener reports ORIENTATION_UNKNOWN when the device lies close to flat,
        // and then nothing changes.
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        int requested;
        boolean landscape;
        if (orientation > 60 && orientation < 120) {
            requested = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            landscape = true;
        } else if (orientation > 240 && orientation < 300) {
            requested = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            landscape = true;
        } else if (orientation < 30 || orientation > 330) {
            requested = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            landscape = false;
        } else if (orientation > 150 && orientation < 210) {
            requested = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            landscape = false;
        } else {
            // Angles in the gaps between the bands, such as 45° or 135°, keep the current
            // orientation and leave both flags untouched.
            return;
        }
        // At 100°, for example, reverse landscape is requested once; a later report at 95° finds
        // it already requested and does nothing.
        if (isFirstRun.element || activity.getRequestedOrientation() != requested) {
            isFirstRun.element = false;
            isLandscape.element = landscape;
            activity.setRequestedOrientation(requested);
        }
    }
}
