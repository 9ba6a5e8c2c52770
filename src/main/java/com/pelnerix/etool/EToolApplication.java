/*
 * Application class that installs the app's configuration into ConfigHolder during startup.
 */
package com.pelnerix.etool;

import android.content.Context;

import app.base.BaseApplication;
import app.base.ConfigHolder;

public final class EToolApplication extends BaseApplication {

    @Override
    public void attachBaseContext(Context base) {
        // Assigned before calling super, so the configuration exists before the base class runs
        // its attach step.
        ConfigHolder.config = new ConfigHolder.Config(false, "com.example.etool", 19, "1.1.8", "2023-06-06");
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
