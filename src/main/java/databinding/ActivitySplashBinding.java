/*
 * Holds the splash layout's root ConstraintLayout, a container and a text view, all passed in by
 * the caller.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of layout activity_splash; SplashActivity looks the views up itself.
 */
public final class ActivitySplashBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout container;
    public final TextView text;

    public ActivitySplashBinding(ConstraintLayout rootView, LinearLayout container, TextView text) {
        this.rootView = rootView;
        this.container = container;
        this.text = text;
    }

    /**
     * Not an override: the class does not implement ViewBinding, even though it has the same
     * shape.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
