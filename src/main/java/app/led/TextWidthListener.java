/*
 * An animator listener that refreshes the LED text view's stored measured width each time its
 * animation repeats. The other callbacks do nothing.
 */
package app.led;

import android.animation.Animator;

import com.pelnerix.etool.tool.common.led.LEDTextView;

public final class TextWidthListener implements Animator.AnimatorListener {
	public final LEDTextView textView;

	public TextWidthListener(LEDTextView ledTextView) {
		this.textView = ledTextView;
	}

	@Override
	public void onAnimationCancel(Animator animator) {
	}

	@Override
	public void onAnimationEnd(Animator animator) {
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
		LEDTextView textView = this.textView;
		// Each new cycle starts with the view's current measured width, not a width stored
		// earlier.
		textView.measuredWidth = textView.getMeasuredWidth();
	}

	@Override
	public void onAnimationStart(Animator animator) {
	}
}
