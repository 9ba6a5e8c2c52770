/*
 * Starts a coroutine in the caption activity's scope that runs exportLedVideo with that activity,
 * and returns without waiting for it to finish.
 */
package com.pelnerix.etool.tool.common.led;

import app.led.ExportLedVideoKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;

public final class LaunchCaptionAction extends Lambda implements Function0 {
    public final LEDCaptionActivity activity;

    @Override
    public Object invoke() {
        LEDCaptionActivity activity = this.activity;
        int i = LEDCaptionActivity.DEFAULT_INDEX;
        // EmptyCoroutineContext adds nothing, so the coroutine uses the activity scope's own
        // context, and DEFAULT start schedules it at once.
        BuildersKt.launch(activity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ExportLedVideoKt.exportLedVideo(scope, activity, continuation));
        return Unit.INSTANCE;
    }

    public LaunchCaptionAction(LEDCaptionActivity activity) {
        super(0);
        this.activity = activity;
    }
}
