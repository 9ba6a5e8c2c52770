package app.navigation;

import android.app.Activity;
import android.content.Context;

import app.navigation.impl.NavigationFactory;
import app.navigation.impl.NavigationRequest;

import app.activity.ActivityTracker;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

/**
 * This a loader who loads some navigation component
 *
 * */
public final class NavigationHelper {

    /**
     * Get an {@link NavigationRequest} for navigating
     *
     * @param context the instance of {@link Context}
     *
     * @return the instance of {@link NavigationRequest}
     */
    public static NavigationRequest createNavigation(Context context){
        // Each call builds a new request from the shared lazily created factory.
        return getNavigationManager().createRequest(context);
    }


    /**
     * Build a navigation which is based on current activity
     *
     * */
    public static NavigationRequest getCurrentNavigation(){
        NavigationFactory factory = getNavigationManager();
        ActivityTracker stack = factory.activityStack;
        // A null stack means the factory was never initialised with the application.
        if (stack == null) {
            throw new IllegalStateException("You must execute ENavigation.init(application) before execute this method!");
        }
        if (stack.activities.isEmpty()) {
            throw new IllegalArgumentException("Current activity is null!");
        }
        // The request is built for the last activity of the tracked stack; the stack must not be
        // empty.
        return factory.createRequest((Activity) CollectionsKt.last(stack.activities));
    }

    /**
     * Return the singleton of {@link NavigationFactory}
     * */
    public static NavigationFactory getNavigationManager(){
        return (NavigationFactory) navigatorLazy.getValue();
    }

    /**
     * Created on first access from NavigationManagerFactory, so every caller shares one
     * NavigationFactory.
     */
    public static final Lazy navigatorLazy = LazyKt.lazy(NavigationManagerFactory.INSTANCE);

    public static final NavigationHelper NONE = null;

    public static final NavigationHelper INSTANCE = new NavigationHelper();
}
