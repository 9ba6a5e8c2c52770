/*
 * Tracks which activities are alive by listening to Android lifecycle callbacks. Each activity is
 * appended to a shared list when it is created and removed when it is destroyed, so the last
 * element is the newest activity that is still alive. Every callback also logs its event through
 * ETool. The static accessors read the tail of the list, which stays empty until an instance has
 * been registered with the Application and has seen a creation.
 */
package com.pelnerix.etool.base.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.base.BaseActivity;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import app.logging.ETool;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * Static, so every instance and both accessors share one list. Order is creation order, not
     * resume order: an older activity brought back to the front keeps its earlier place, and the
     * tail is still the newest one created.
     */
    public static final List<Activity> activities = (List)(new ArrayList());

    /**
     * Returns the tail only when it is a BaseActivity. If the newest live activity is of another
     * type, this returns null even when an older BaseActivity is still alive.
     */
    public static BaseActivity currentBaseActivity() {
        Object last = CollectionsKt.lastOrNull(activities);
        BaseActivity current;
        if (last instanceof BaseActivity) {
            current = (BaseActivity)last;
        } else {
            current = null;
        }

        return current;
    }

    /**
     * The most recently created live activity of any kind, or null when none is alive.
     */
    public static Activity getCurrentActivity() {
        return CollectionsKt.lastOrNull(activities);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activities.add(activity);
        ETool.INSTANCE.logDebug("onActivityCreated,name=" + activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // remove drops the first entry equal to the activity; an activity that was never recorded
        // leaves the list unchanged.
        activities.remove(activity);
        ETool.INSTANCE.logDebug("onActivityDestroyed,name=" + activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ETool.INSTANCE.logDebug("onActivityPaused,name=" + activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ETool.INSTANCE.logDebug("onActivityResumed,name=" + activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        ETool.INSTANCE.logDebug("onActivitySaveInstanceState,name=" + activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ETool.INSTANCE.logDebug("onActivityStarted,name=" + activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ETool.INSTANCE.logDebug("onActivityStopped,name=" + activity);
    }
}
