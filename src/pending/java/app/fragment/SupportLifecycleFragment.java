/*
 * Mirrors LifecycleFragment on an androidx.fragment.app.n_2 subclass. Each overridden callback
 * first calls its super version, then, when a delegate is set, either checks the status-bar
 * parameters or forwards resume, configuration and destroy to the delegate.
 */
package app.fragment;

import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Objects;

public final class SupportLifecycleFragment extends androidx.fragment.app.n_2 {
    public LifecycleDelegate delegate;

    @Override
    public void G(Bundle savedInstanceState) {
        super.G(savedInstanceState);
        if (null != delegate) {
            x().getConfiguration();
            StatusBarConfig statusBarConfig = delegate.statusBarConfig;
            // With an initialized config, null params throw NullPointerException here.
            if (null != statusBarConfig && statusBarConfig.initialized) {
                // only verifies that the parameters are present
                Objects.requireNonNull(statusBarConfig.params);
            }
        }
    }

    @Override
    public void S() {
        super.S();
        if (null != delegate) {
            delegate.onResume();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != delegate) {
            delegate.onConfigurationChanged(newConfig);
        }

    }

    @Override
    public void L() {
        super.L();
        if (null != delegate) {
            delegate.onDestroy();
            // Clearing the delegate after onDestroy means a later L call does not reach it again.
            this.delegate = null;
        }
    }
}
