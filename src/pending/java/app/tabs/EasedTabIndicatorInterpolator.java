/*
 * Tab indicator animation that moves the indicator's two horizontal edges at different rates
 * between the start and end tab. When heading to a tab further right, the left edge follows an
 * ease-in sine curve and the right edge an ease-out sine curve. The leading edge therefore runs
 * ahead and the trailing edge catches up; heading left, the roles swap.
 */
package app.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public class EasedTabIndicatorInterpolator extends TabIndicatorInterpolator {
    @Override
    public void updateIndicatorForOffset(TabLayout tabs, View startTitle, View endTitle, float fraction, Drawable indicator) {
        RectF startTitleRect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabs, startTitle);
        RectF endTitleRect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabs, endTitle);
        float startInterpolatedFraction;
        float endInterpolatedFraction;
        // Worked numbers at fraction 0.5: easeInSine gives 1 − cos(π/4) ≈ 0.293 and the sine gives
        // sin(π/4) ≈ 0.707, so the leading edge has gone further than the trailing one; at
        // fraction 0 both values are 0 and at fraction 1 both are 1.
        if (startTitleRect.left < endTitleRect.left) {
            startInterpolatedFraction = easeInSine(fraction);
            endInterpolatedFraction = (float) Math.sin(0.5f * fraction * Math.PI);
        } else {
            startInterpolatedFraction = (float) Math.sin(0.5f * fraction * Math.PI);
            endInterpolatedFraction = easeInSine(fraction);
        }
        // Only left and right change; top and bottom are read back from the indicator's current
        // bounds, and the rect edges are truncated to int before use.
        indicator.setBounds(animation.AnimationMath.lerp((int) startTitleRect.left, (int) endTitleRect.left, startInterpolatedFraction),
                indicator.getBounds().top,
                animation.AnimationMath.lerp((int) startTitleRect.right, (int) endTitleRect.right, endInterpolatedFraction),
                indicator.getBounds().bottom);
    }

    public static float easeInSine(float x) {
        return (float) (1 - Math.cos((x * Math.PI) / 2));
    }
}
