/*
 * Drawable that paints a repeating two-colour checkerboard. The constructor renders one tile of 2
 * by 2 cells into a bitmap and installs it as a repeating BitmapShader, so each draw is a single
 * paint fill.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CheckeredDrawable extends Drawable {

    public final int colorDark = 0xFFC2C2C2;
    public final int colorLight = 0x0FFFFFFF;
    public final int cellSize = 20;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CheckeredDrawable() {
        // 创建棋盘格Bitmap
        int size = cellSize * 2;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        Canvas canvas = new Canvas(bitmap);
        // The tile is 40 by 40: dark at (0,0)-(20,20), offset to (20,20)-(40,40) dark again, then
        // (0,20)-(20,40) and (20,0)-(40,20) light.
        Rect rect = new Rect(0, 0, cellSize, cellSize);
        p.setColor(colorDark);
        canvas.drawRect(rect, p);
        rect.offset(cellSize, cellSize);
        canvas.drawRect(rect, p);
        p.setColor(colorLight);
        rect.offset(-cellSize, 0);
        canvas.drawRect(rect, p);
        rect.offset(cellSize, -cellSize);
        canvas.drawRect(rect, p);

        // 使用BitmapShader填充
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    @Override
    public void draw(Canvas canvas) {
        // drawPaint fills the whole clip of the canvas rather than only getBounds, and the shader
        // tiles from the canvas origin.
        canvas.drawPaint(paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and colour filter are set on the one shared paint, so they apply to every later
        // draw.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
