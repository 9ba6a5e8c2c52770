/*
 * Receives the time picked in the dialog, stores it as the activity's endTime, and shows it in the
 * time label. The label shows a fixed prefix followed by the time formatted as HH:mm:ss.
 */
package com.pelnerix.etool.tool.auxiliary.clock;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.util2.DateFormatter;

import app.observer.ViewUtils;

public final class EndTimeUpdater extends Lambda implements Function1 {
    public final ScreenClockActivity activity;

    @Override
    public Object invoke(Object obj) {
        long longValue = ((Number) obj).longValue();
        ScreenClockActivity screenClockActivity = this.activity;
        int index = ScreenClockActivity.INITIAL_INDEX;
        TextView textView = screenClockActivity.getBinding().tvTime;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTime");
        ViewUtils.makeVisible(textView);
        // The show button reads endTime. Until a pick arrives it stays 0, which that button treats
        // as no time chosen.
        this.activity.endTime = longValue;
        this.activity.getBinding().tvTime.setText(Intrinsics.stringPlus("结束时间为：", DateFormatter.INSTANCE.formatTime(longValue, "HH:mm:ss")));
        return Unit.INSTANCE;
    }

    public EndTimeUpdater(ScreenClockActivity screenClockActivity) {
        super(1);
        this.activity = screenClockActivity;
    }
}
