/*
 * Stand-in for com.github.florent37.viewanimator.AnimationListener (florent37 ViewAnimator, not
 * served on Maven Central), written from the app's callers: the start, stop and per-frame
 * callbacks of a ViewAnimator.
 */
package com.github.florent37.viewanimator;

import android.view.View;

public interface AnimationListener {

    /** Runs when the animation starts. */
    interface Start {
        void onStart();
    }

    /** Runs when the animation ends. */
    interface Stop {
        void onStop();
    }

    /** Gets each animated value for each view of a custom animation. */
    interface Update {
        void update(View view, float value);
    }
}
