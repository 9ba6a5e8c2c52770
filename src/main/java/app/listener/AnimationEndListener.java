/*
 * Runs when the digital clock's entrance animation stops and resets ticker_view and tv_date, found
 * under the activity's content view, whatever translation or alpha the animation left them at.
 */
package app.listener;

import android.view.View;

import com.github.florent37.viewanimator.AnimationListener;

import com.pelnerix.etool.tool.common.clock.DigitalClockActivity;

/**
 * End of the digital clock's entrance animation: leaves the animated views settled in place and
 * fully opaque.
 */
public final class AnimationEndListener implements AnimationListener.Stop {

    public final DigitalClockActivity activity;
    public final int mode;

    public AnimationEndListener(DigitalClockActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onStop() {
        View content = activity.findViewById(android.R.id.content);
        settle(content.findViewById(com.pelnerix.etool.R.id.ticker_view));
        settle(content.findViewById(com.pelnerix.etool.R.id.tv_date));
    }

    /**
     * A view that is not found is skipped, so a layout without either view does not fail.
     */
    private static void settle(View view) {
        if (view != null) {
            view.setTranslationY(0f);
            view.setAlpha(1f);
        }
    }
}
