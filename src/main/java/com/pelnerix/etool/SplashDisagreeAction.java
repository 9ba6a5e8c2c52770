/*
 * Disagree action for the splash privacy dialog: it finishes the splash activity. Because of the
 * override in SplashActivity, the crossfade transition plays.
 */
package com.pelnerix.etool;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashDisagreeAction extends Lambda implements Function0 {

    public final SplashActivity activity;

    public SplashDisagreeAction(SplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }

}
