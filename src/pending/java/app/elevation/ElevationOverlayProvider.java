/*
 * Reads elevation overlay theme values once from a context. These are whether the overlay is
 * enabled, the overlay, accent and surface colors, and the display density. Each attribute is
 * resolved with a fallback argument of false or 0.
 */
package app.elevation;

import android.content.Context;

import app.util.IoUtils;

import com.pelnerix.etool.R;

import theme.ThemeAttributes;

public class ElevationOverlayProvider {
	
	/**
	 * Math.round turns 5.1000000000000005 into 5, so the step is 5.
	 */
	public static final int ELEVATION_STEP = (int) Math.round(5.1000000000000005);
	
	public final boolean enabled;
	
	public final int overlayColor;
	
	public final int accentColor;
	
	public final int surfaceColor;
	
	public final float density;

	public ElevationOverlayProvider(Context context) {
		boolean overlayEnabled = ThemeAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
		int color = IoUtils.resolveColor(context, R.attr.elevationOverlayColor, 0);
		int accent = IoUtils.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
		int surface = IoUtils.resolveColor(context, R.attr.colorSurface, 0);
		float density = context.getResources().getDisplayMetrics().density;
		this.enabled = overlayEnabled;
		overlayColor = color;
		this.accentColor = accent;
		surfaceColor = surface;
		this.density = density;
	}
}
