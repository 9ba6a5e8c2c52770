/*
 * Lifecycle observer whose ON_DESTROY handler does nothing, so observing a lifecycle with it has
 * no effect.
 */
package com.pelnerix.etool.base.manager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class LocationHelper implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroy() {}
}
