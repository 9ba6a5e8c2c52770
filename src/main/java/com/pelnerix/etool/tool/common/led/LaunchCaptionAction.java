package com.pelnerix.etool.tool.common.led;

import app.led.ExportLedVideo;

import functions.NoArgFunction;

import lang.VoidResult;

import support.ArityLambda;
import support.CoroutineBuildersKt;

/**
 * Starts the LED video export job in the caption activity's coroutine scope.
 */
public final class LaunchCaptionAction extends ArityLambda implements NoArgFunction {
    public final LEDCaptionActivity activity;

    @Override
    public Object invoke() {
        LEDCaptionActivity activity = this.activity;
        int i = LEDCaptionActivity.DEFAULT_INDEX;
        // Runs with the default dispatcher and start options, since no dispatcher is passed.
        CoroutineBuildersKt.launchDefault(activity, null, 0, new ExportLedVideo(activity, null), 3, null);
        return VoidResult.INSTANCE;
    }

    public LaunchCaptionAction(LEDCaptionActivity activity) {
        super(0);
        this.activity = activity;
    }
}
