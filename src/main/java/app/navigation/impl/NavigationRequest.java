/*
 * Collects a navigation's target, intent extras and callbacks through chained setters, and start
 * then runs them as an interceptor chain. When a path is set, start resolves it with findRoute,
 * points the intent at the route's target class and queues the route's interceptors ahead of
 * StartActivityInterceptor. Many members are aliases that write the same field, so the last setter
 * called for a field wins.
 */
package app.navigation.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import app.navigation.NavigationHelper;
import app.navigation2.NavigationBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import pathmap.PathMapProvider;

import router.Interceptor;

/**
 * One navigation: a route path (looked up in the registered route tables without regard to case)
 * or a plain intent, started from the activity it was created for. Failures go to the error
 * callback.
 */
public final class NavigationRequest {
    public final Activity activity;
    /**
     * There is one intent per request: the setters fill it in place and start only adds the class,
     * so extras from earlier calls remain if the request is started again.
     */
    public final Intent intent = new Intent();
    /**
     * When this is null, start skips the route lookup and runs the chain for the bare intent.
     */
    public String path;
    public int requestCode = -1;
    public int enterAnim = -1;
    public int exitAnim = -1;
    public Function1<? super Exception, Unit> errorCallback;
    public Function3<? super Integer, ? super Integer, ? super Intent, Unit> activityResultCallback;
    /**
     * Both callbacks default to no-op objects, so they stay non-null unless a setter passes null.
     */
    public Function1<? super FragmentActivity, Unit> onBeforeStart = NoOpFragmentCallback.INSTANCE;
    public Function1<? super FragmentActivity, Unit> callback = NoOpFragmentListener.INSTANCE;

    public NavigationRequest(Activity activity) {
        this.activity = activity;
    }

    /**
     * path, setPath, setDestination and navigateTo all write this same field.
     */
    public NavigationRequest path(String path) {
        this.path = path;
        return this;
    }

    public NavigationRequest setPath(String path) {
        this.path = path;
        return this;
    }

    public String getDestination() {
        return path;
    }

    public void setDestination(String destination) {
        this.path = destination;
    }

    public void navigateTo(String path) {
        setPath(path);
        start();
    }

    /**
     * If a path is also set, start gives this intent an explicit class as well, so the route's
     * activity is the one started, and the action and data travel with it.
     */
    public NavigationRequest setUrl(String url) {
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        return this;
    }

    public NavigationRequest setData(String url) {
        return setUrl(url);
    }

    public NavigationRequest setAction(String action) {
        intent.setAction(action);
        return this;
    }

    /**
     * Extras are stored by key, so putting the same key again overwrites the earlier value,
     * whichever putter is used.
     */
    public NavigationRequest putString(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public NavigationRequest putInt(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public NavigationRequest putExtra(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public NavigationRequest putExtra(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    public NavigationRequest putExtra(String key, Parcelable value) {
        intent.putExtra(key, value);
        return this;
    }

    /** Called with the activity after the target has been started. */
    public Function1<? super FragmentActivity, Unit> getOnAttached() {
        return callback;
    }

    public void setOnAttached(Function1<? super FragmentActivity, Unit> onAttached) {
        this.callback = onAttached;
    }

    public void setActivityCallback(Function1<? super FragmentActivity, Unit> activityCallback) {
        this.callback = activityCallback;
    }

    /** Receives (requestCode, resultCode, data) when the started activity returns RESULT_OK. */
    public void setResultListener(Function3<? super Integer, ? super Integer, ? super Intent, Unit> listener) {
        this.activityResultCallback = listener;
    }

    public void setOnResult(Function3<? super Integer, ? super Integer, ? super Intent, Unit> onResult) {
        this.activityResultCallback = onResult;
    }

    public void setCallback(Function3<? super Integer, ? super Integer, ? super Intent, Unit> callback) {
        this.activityResultCallback = callback;
    }

    public void setResultCallback(Function3<? super Integer, ? super Integer, ? super Intent, Unit> resultCallback) {
        this.activityResultCallback = resultCallback;
    }

    /**
     * setOnFailed and setErrorHandler replace the whole error callback, including any chain built
     * by addListener, so they must be called before addListener.
     */
    public void setOnFailed(Function1<? super Exception, Unit> onFailed) {
        this.errorCallback = onFailed;
    }

    public void setErrorHandler(Function1<? super Exception, Unit> errorHandler) {
        this.errorCallback = errorHandler;
    }

    /** Adds an error listener; every listener added is called, in the order added. */
    public void addListener(Function1<? super Exception, ?> listener) {
        // Each call wraps the previous callback: after setOnFailed(a), addListener(b) and
        // addListener(c), an error runs a, then b, then c.
        Function1<? super Exception, Unit> previous = errorCallback;
        errorCallback = (Function1<Exception, Unit>) e -> {
            if (previous != null) {
                previous.invoke(e);
            }
            listener.invoke(e);
            return Unit.INSTANCE;
        };
    }

    /**
     * With no callback set, the exception is dropped and nothing else happens.
     */
    public void throwError(Exception exception) {
        if (errorCallback != null) {
            errorCallback.invoke(exception);
        }
    }

    /**
     * Resolves the path (if any) to its activity, then runs the route's interceptors and finally
     * {@link StartActivityInterceptor}. An unknown path or a failing start goes to the error
     * callback.
     */
    public void start() {
        List<Interceptor> interceptors = new ArrayList<>();
        if (path != null) {
            NavigationBean bean = findRoute(path);
            if (bean == null) {
                throwError(new IllegalArgumentException("No route for path: " + path));
                return;
            }
            // Without an activity the intent gets no class, but the route's interceptors and the
            // start step still run.
            if (activity != null) {
                intent.setClass(activity, JvmClassMappingKt.getJavaClass(bean.target));
            }
            interceptors.addAll(bean.classInterceptors);
        }
        // The start step always comes last, after the route's interceptors, and the chain begins
        // at index 0.
        interceptors.add(new StartActivityInterceptor());
        try {
            new ProceedAction(new RealInterceptorChain(interceptors, 0, this), this).invoke();
        } catch (Exception e) {
            // Any exception thrown while the chain runs is passed to ThrowErrorReference for this
            // request instead of escaping start.
            new ThrowErrorReference(this).invoke(e);
        }
    }

    public void navigate() {
        start();
    }

    public void go() {
        start();
    }

    public void open() {
        start();
    }

    /**
     * Takes the host as the text before the first slash, or the whole path when there is no slash.
     * It then checks every provider whose host matches without regard to case and compares the
     * full path with each of its keys the same way; the first match in iteration order wins. For
     * "Image/Crop" the host compared is "Image".
     */
    private static NavigationBean findRoute(String path) {
        int slash = path.indexOf('/');
        String host = slash < 0 ? path : path.substring(0, slash);
        for (PathMapProvider provider : NavigationHelper.getNavigationManager().resolvers.values()) {
            if (!provider.getHost().equalsIgnoreCase(host)) {
                continue;
            }
            for (Map.Entry<String, NavigationBean> entry : provider.getPathMap().entrySet()) {
                if (entry.getKey().equalsIgnoreCase(path)) {
                    return entry.getValue();
                }
            }
        }
        return null;
    }
}
