/*
 * Agree action for the splash privacy dialog: it stores acceptance, runs the app initializers for
 * the activity, then routes onward with no URI. Initialization runs before routing, so the next
 * screen starts already initialized.
 */
package com.pelnerix.etool;

import app.initial.InitializerManager;
import app.picker.UriRouter;
import app.storage.AppSettings;
import app.storage.BooleanPref;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashAgreeAction extends Lambda implements Function0 {

    public final SplashActivity activity;

    public SplashAgreeAction(SplashActivity activity) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // stores that the privacy policy was accepted
        ((BooleanPref) AppSettings.isAgreePrivacy$delegate).setValue(AppSettings.INSTANCE, AppSettings.$$delegatedProperties[2], Boolean.TRUE);
        InitializerManager.INSTANCE.init(activity);
        UriRouter.INSTANCE.route(activity, null);
        return Unit.INSTANCE;
    }

}
