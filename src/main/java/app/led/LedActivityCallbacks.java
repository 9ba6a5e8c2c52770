/*
 * Animation callbacks for the LED caption screen. When an animation starts, the setup panel and
 * controls come back, the title bar is marked immersive and window flags are cleared. When it
 * stops, the scrolling text restarts and the screen is treated as full screen with controls
 * disabled.
 */
package app.led;

import android.widget.LinearLayout;

import com.github.florent37.viewanimator.AnimationListener;

import app.observer.ViewUtils;

import com.pelnerix.etool.tool.common.led.LEDCaptionActivity;

public final class LedActivityCallbacks implements AnimationListener.Start, AnimationListener.Stop {
	public final LEDCaptionActivity activity;

	public LedActivityCallbacks(LEDCaptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		LEDCaptionActivity activity = this.activity;
		int i = LEDCaptionActivity.DEFAULT_INDEX;
		LinearLayout layoutSetUp = activity.getBinding().layoutSetUp;
		ViewUtils.show(layoutSetUp);
		// SetTitleBarFlagAction only sets the builder's immersive flag.
		activity.updateTitleBar(SetTitleBarFlagAction.INSTANCE);
		activity.setControlsEnabled(true);
		// keep-screen-on and full-screen window flags
		activity.getWindow().clearFlags(128);
		activity.getWindow().clearFlags(1024);
	}

	@Override
	public void onStop() {
		LEDCaptionActivity activity = this.activity;
		int i = LEDCaptionActivity.DEFAULT_INDEX;
		activity.getBinding().ledTextView.restart();
		// isFullScreen is set here and cleared elsewhere; this callback does not reset it on
		// start.
		activity.isFullScreen = true;
		activity.setControlsEnabled(false);
	}
}
