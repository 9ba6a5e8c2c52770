/*
 * An animator update listener that turns each integer animated value into an export progress
 * percentage on the activity's loading text. It also stores the value in a shared FloatRef, so the
 * code that created the listener can read the latest position.
 */
package app.led;

import android.animation.ValueAnimator;

import app.base.BaseActivity;

import canvas.export.VideoEncodeOptions;

import com.pelnerix.etool.tool.common.led.LEDCaptionActivity;

import kotlin.jvm.internal.Ref.FloatRef;

public final class ExportProgressListener implements ValueAnimator.AnimatorUpdateListener {
	public final int totalSize;
	public final LEDCaptionActivity activity;
	public final VideoEncodeOptions exporter;
	public final FloatRef progressHolder;

	public ExportProgressListener(FloatRef intRef, VideoEncodeOptions videoExporter, int resultSize,
			LEDCaptionActivity activity) {
		this.progressHolder = intRef;
		this.exporter = videoExporter;
		this.totalSize = resultSize;
		this.activity = activity;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator valueAnimator) {
		FloatRef intRef = this.progressHolder;
		VideoEncodeOptions videoExporter = this.exporter;
		int resultSize = this.totalSize;
		BaseActivity baseActivity = this.activity;
		// The animated value is parsed from its string form, so the animator must produce integer
		// values.
		int parseInt = Integer.parseInt(valueAnimator.getAnimatedValue().toString());
		intRef.element = parseInt;
		// The percent is the drop from width, as a share of resultSize, scaled to 95 and offset by
		// 5. With width 1000, resultSize 1000 and value 500: (500 / 1000 * 95) = 47.5, truncated
		// to 47, plus 5 gives 52%.
		baseActivity.setLoadingText("\u5bfc\u51fa\u4e2d\uff1a" + (((int) ((videoExporter.width - parseInt * 1.0F) / resultSize * 95)) + 5) +
				"%");
	}
}
