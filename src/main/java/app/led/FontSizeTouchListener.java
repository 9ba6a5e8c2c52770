/*
 * A touch listener for the size seek bar that resizes the LED text while the thumb is dragged. On
 * press and release it turns the surrounding scroll view's scrolling off and on, so dragging the
 * bar does not scroll the page.
 */
package app.led;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import app.base.BaseActivity;

import app.util2.CommonUtils;

import com.pelnerix.etool.base.manager.ActivityTracker;
import com.pelnerix.etool.tool.common.led.LEDCaptionActivity;
import com.pelnerix.etool.tool.common.led.LEDTextView;

public final class FontSizeTouchListener implements View.OnTouchListener {
	public final LEDCaptionActivity activity;

	public FontSizeTouchListener(LEDCaptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent motionEvent) {
		LEDCaptionActivity activity = this.activity;
		int i = LEDCaptionActivity.DEFAULT_INDEX;
		// While the activity is locked, every touch is consumed, so the seek bar never moves.
		if (activity.isLocked) {
			return true;
		}
		int action = motionEvent.getAction();
		// Action 0 is a press; the scroll view stops scrolling until the matching release.
		if (action != 0) {
			if (action != 1) {
				// Action 2 is a move; the size is applied live on each move event, not only on
				// release.
				if (action == 2) {
					int progress = activity.getBinding().seekBarSize.getProgress();
					// Progress is floored at 5 so the text never shrinks to nothing.
					if (progress < 5) {
						progress = 5;
					}
					activity.hideGuide();
					LEDTextView ledTextView = activity.getBinding().ledTextView;
					float f = ((float) progress) / 100.0f;
					Integer width = null;
					DisplayMetrics displayMetrics;
					BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
					Resources resources = currentBaseActivity == null ? null : currentBaseActivity.getResources();
					if (resources == null) {
						displayMetrics = null;
					} else {
						displayMetrics = resources.getDisplayMetrics();
					}
					if (displayMetrics != null) {
						width = displayMetrics.widthPixels;
					}
					// fall back to the system screen width when no activity is available
					int screenWidth = width == null ? Resources.getSystem().getDisplayMetrics().widthPixels
							: width.intValue();
					// Size is the progress fraction of the screen width minus 100dp. With progress
					// 50, a 1080px screen and dpToPx(100) returning 300: 0.5 * 780 = 390.
					ledTextView.setTextSize(f * ((float) (screenWidth - CommonUtils.dpToPx(100))));
				}
			} else {
				activity.getBinding().scrollView.setScrollable(true);
			}
		} else {
			activity.getBinding().scrollView.setScrollable(false);
		}
		// Returning false lets the seek bar handle the same event and move its thumb.
		return false;
	}
}
