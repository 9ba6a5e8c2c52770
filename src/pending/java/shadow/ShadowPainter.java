/*
 * Holds a reusable Path and four Paint objects, and derives three color values from one base
 * color. The first of those values also colors fillPaint.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * 阴影绘制者
 */
public class ShadowPainter {

    //shadow constant------------------------------------------

    public static final int[] threeColors = new int[3];

    public static final float[] threePositions = new float[]{0.0F, 0.5F, 1.0F};

    public static final int[] fourColors = new int[4];

    /**
     * This array starts with two 0.0 entries, unlike threePositions.
     */
    public static final float[] fourPositions = new float[]{0.0F, 0.0F, 0.5F, 1.0F};

    //--------------------------------------------------------

    //缓存路径
    public final Path path;
    //绘制阴影--------------------
    public Paint shadowPaint;
    //填充背景--------------------
    public final Paint fillPaint;
    //绘制直边----------------------------
    public final Paint edgePaint;
    //绘制圆角
    public final Paint cornerPaint;
    //阴影颜色--------------------------
    public int alphaStart;

    public int alphaMid;

    public int alphaEnd;

    public ShadowPainter() {
        path = new Path();
        shadowPaint = new Paint();
        fillPaint = new Paint();
        // setBaseColor writes fillPaint, so it must run after fillPaint is created. The default
        // base color is opaque black.
        setBaseColor(0xFF000000);
        shadowPaint.setColor(Color.TRANSPARENT);
        //绘制直边
        edgePaint = new Paint(Paint.DITHER_FLAG);
        // The style is set before cornerPaint copies edgePaint, so both share the dither flag and
        // FILL style.
        edgePaint.setStyle(Paint.Style.FILL);
        //绘制圆角
        cornerPaint = new Paint(edgePaint);
    }

    /**
     * Passes color to r0.a_2.f with 0x44, 0x14 and 0. Calling it again later also recolors
     * fillPaint.
     */
    public void setBaseColor(int color) {
        alphaStart = r0.a_2.f(color, 0x44);
        alphaMid = r0.a_2.f(color, 0x14);
        alphaEnd = r0.a_2.f(color, 0);
        fillPaint.setColor(alphaStart);
    }
}
