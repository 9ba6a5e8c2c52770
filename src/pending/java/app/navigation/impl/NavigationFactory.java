package app.navigation.impl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import host.NavigationHost;

import router.Factory;
import router.PathMapProvider;

import java.util.HashMap;

import v.d_2;

public final class NavigationFactory {
    public final HashMap<String, Factory> factories = new HashMap<>();
    public final HashMap<String, PathMapProvider> resolvers = new HashMap<>();

    public NavigationHost host;

    // Uses the context itself or, one wrapper level down, its base context when that is an Activity
    public final NavigationRequest createRequest(Context context) {
        d_2.j(context, "context");
        return new NavigationRequest(context instanceof Activity ? (Activity)context : context instanceof ContextWrapper && (((ContextWrapper)context).getBaseContext() instanceof Activity) ? (Activity)((ContextWrapper)context).getBaseContext() : null);
    }
}
