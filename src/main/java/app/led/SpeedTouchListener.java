/*
 * A touch listener for the speed seek bar. It pauses the LED text animation on press and applies
 * the new speed on release.
 */
package app.led;

import android.view.MotionEvent;
import android.view.View;

import com.pelnerix.etool.tool.common.led.LEDCaptionActivity;

public final class SpeedTouchListener implements View.OnTouchListener {
	public final LEDCaptionActivity activity;

	public SpeedTouchListener(LEDCaptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent motionEvent) {
		LEDCaptionActivity activity = this.activity;
		int i = LEDCaptionActivity.DEFAULT_INDEX;
		// A locked activity consumes all touches, so the speed cannot change.
		if (activity.isLocked) {
			return true;
		}
		int action = motionEvent.getAction();
		if (action != 0) {
			// Move events are ignored; speed is applied only when the finger lifts.
			if (action == 1) {
				int progress = activity.getBinding().seekBarSpeed.getProgress();
				if (progress < 5) {
					progress = 5;
				}
				// Progress is floored at 5, then scaled to a fraction: progress 3 gives 0.05 and
				// progress 80 gives 0.8.
				activity.getBinding().ledTextView.setSpeed(((float) progress) / 100.0f);
				activity.getBinding().scrollView.setScrollable(true);
			}
		} else {
			activity.getBinding().ledTextView.cancelAnimation();
			activity.getBinding().scrollView.setScrollable(false);
		}
		return false;
	}
}
