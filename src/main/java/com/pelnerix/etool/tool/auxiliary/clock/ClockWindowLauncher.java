/*
 * Shows the floating screen clock near the top right of the screen. The chosen end time is passed
 * in an Intent extra named end_time, under the float view key screen_clock. The screen width comes
 * from the current tracked activity's display metrics. It falls back to the system resources when
 * there is no activity or no metrics.
 */
package com.pelnerix.etool.tool.auxiliary.clock;

import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.base.BaseActivity;

import com.pelnerix.etool.base.manager.ActivityTracker;

import kotlin.Unit;

import app.floating.FloatViewManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.util2.CommonUtils;

public final class ClockWindowLauncher extends Lambda implements Function0 {
    public final ScreenClockActivity activity;

    @Override
    public Object invoke() {
        Intent intent = new Intent();
        intent.putExtra("end_time", this.activity.endTime);
        FloatViewManager floatViewManager = FloatViewManager.INSTANCE;
        BaseActivity baseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
        Integer num = null;
        Resources resources = baseActivity == null ? null : baseActivity.getResources();
        DisplayMetrics displayMetrics = resources == null ? null : resources.getDisplayMetrics();
        if (displayMetrics != null) {
            num = Integer.valueOf(displayMetrics.widthPixels);
        }
        if (num == null) {
            num = Integer.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels);
        }
        // x is the width minus dpToPxInt(140) minus dpToPxInt(15), and y is dpToPxInt(80). For
        // example, a width of 1080 with those calls returning 420, 45 and 240 puts the window at x
        // 615, y 240.
        FloatViewManager.showView$default(floatViewManager, "screen_clock", (num.intValue() - CommonUtils.dpToPxInt(140)) - CommonUtils.dpToPxInt(15), CommonUtils.dpToPxInt(80), intent, 0, 0, 48);
        return Unit.INSTANCE;
    }

    public ClockWindowLauncher(ScreenClockActivity screenClockActivity) {
        super(0);
        this.activity = screenClockActivity;
    }
}
