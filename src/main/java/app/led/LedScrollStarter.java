/*
 * Reads the view's text, size, speed and measured width on every run, cancels the view's previous
 * animator and installs a new one in view.animator. Running it again after a change therefore
 * replaces the scroll instead of adding a second one.
 */
package app.led;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.pelnerix.etool.tool.common.led.LEDTextView;

/**
 * Starts the LED text's endless scroll once the view is laid out (the LED branch, kind 11, of the
 * first commit's merged p.ActionRunnable): the x offset runs from the right edge to minus the text
 * width, linearly, at the view's speed in px per ms, repeating forever.
 */
public final class LedScrollStarter implements Runnable {
    public final LEDTextView view;

    public LedScrollStarter(LEDTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        LEDTextView view = this.view;
        // Requires non-empty text, size > 0, speed in (0, 100] and display mode 0-3; otherwise
        // any running animation is left as it is.
        boolean valid = view.text != null && view.text.length() != 0 && view.textSize > 0.0F
                && view.speed > 0.0F && view.speed <= 100.0F && view.displayMode >= 0 && view.displayMode <= 3;
        if (!valid) {
            return;
        }
        if (view.animator != null) {
            view.animator.cancel();
        }
        float textWidth = view.textPaint.measureText(view.text);
        // The distance is text width plus view width, so the text fully enters and leaves; e.g.
        // (300 + 500) / 0.5 = 1600 ms. It is also stored in the LED config for the export.
        long durationMillis = (long) ((textWidth + view.getMeasuredWidth()) / view.speed);
        view.getLedConfig().timestamp = durationMillis;
        // The text width is truncated to int before it is negated, so a 300.7 px text with a 500
        // px view animates from 500 down to -300.
        ValueAnimator animator = ValueAnimator.ofInt(view.getMeasuredWidth(), -(int) textWidth);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(durationMillis);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        view.animator = animator;
        animator.addUpdateListener(animation -> {
            // Each frame writes the current offset into view.measuredWidth and invalidates the
            // view, so the next draw uses the new position.
            view.measuredWidth = (Integer) animation.getAnimatedValue();
            view.invalidate();
        });
        animator.addListener(new TextWidthListener(view));
        animator.start();
    }
}
