/*
 * Default settings for a new LED caption. The text size is derived from the current screen width,
 * and the content is loaded from a string resource. The text and background colours are fixed.
 */
package app.led;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.base.BaseActivity;

import app.util2.CommonUtils;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;

public final class LedCaptionDefaults {
	/**
	 * The constructor never sets this, so it stays 0 until assigned.
	 */
	public long timestamp;
	public float defaultTextSize;
	public String defaultContent;
	public int defaultTextColor;
	public int defaultBackgroundColor;

	public LedCaptionDefaults() {
		BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
		Resources resources = currentBaseActivity == null ? null : currentBaseActivity.getResources();
		DisplayMetrics displayMetrics = resources == null ? null : resources.getDisplayMetrics();
		Integer width;
		if (displayMetrics == null) {
			width = null;
		} else {
			width = displayMetrics.widthPixels;
		}
		// fall back to the system screen width when no activity is available
		this.defaultTextSize = (width == null ? Resources.getSystem().getDisplayMetrics().widthPixels : width.intValue()) * 0.3F;
		this.defaultContent = CommonUtils.getString(R.string.led_caption_content, null, 2);
		// opaque black
		this.defaultTextColor = -16777216;
		// opaque white
		this.defaultBackgroundColor = -1;
	}
}
