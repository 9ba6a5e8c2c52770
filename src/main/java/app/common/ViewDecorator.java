/*
 * Walks a context's ContextWrapper chain to find the Activity behind it.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Finds the activity behind a context.
 */
public final class ViewDecorator {
    private ViewDecorator() {
    }

    /** The activity the context is or wraps, or null when there is none. */
    public static Activity getActivity(Context context) {
        // Each pass unwraps one layer. A chain that ends in a context that is not a wrapper
        // returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
