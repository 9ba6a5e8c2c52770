/*
 * Keeps string-keyed registries of interceptor and path-map sources, plus the host and activity
 * tracker, and builds a NavigationRequest from a Context.
 */
package app.navigation.impl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import host.NavigationHost;

import app.activity.ActivityTracker;
import app.navigation.api.IInterceptorGenerated;
import pathmap.PathMapProvider;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationFactory {
    public final HashMap<String, IInterceptorGenerated> factories = new HashMap<>();
    public final HashMap<String, PathMapProvider> resolvers = new HashMap<>();

    public NavigationHost host;
    public ActivityTracker activityStack;

    // Uses the context itself or, one wrapper level down, its base context when that is an Activity
    public final NavigationRequest createRequest(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Example: an Activity gives itself; a ContextWrapper around an Activity gives that
        // Activity; an application context or a doubly wrapped Activity gives null, which
        // StartActivityInterceptor reports as NotFragmentActivity.
        return new NavigationRequest(context instanceof Activity ? (Activity)context : context instanceof ContextWrapper && (((ContextWrapper)context).getBaseContext() instanceof Activity) ? (Activity)((ContextWrapper)context).getBaseContext() : null);
    }
}
