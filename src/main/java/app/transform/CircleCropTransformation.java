/*
 * Copies the input, centred, into a cleared pooled bitmap sized for the request. Only the centred
 * square whose side is the smaller output dimension is painted, through a bitmap shader, and the
 * rest stays transparent.
 */
package app.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import coil.bitmap.BitmapPool;
import coil.decode.DecodeUtils;
import coil.size.OriginalSize;
import coil.size.PixelSize;
import coil.size.Scale;
import coil.size.Size;
import coil.transform.Transformation;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.math.MathKt;

public final class CircleCropTransformation implements Transformation {
  @Override
  public Object transform(BitmapPool pool, Bitmap input, Size size, Continuation<? super Bitmap> cont) {
    // Flags 3 combine anti-aliasing and bitmap filtering.
    Paint paint = new Paint(3);
    int width;
    int height;
    if (size instanceof PixelSize) {
      int inWidth = input.getWidth();
      int inHeight = input.getHeight();
      PixelSize dstSize = (PixelSize) size;
      double widthMultiplier = DecodeUtils.computeSizeMultiplier(inWidth, inHeight, dstSize.getWidth(), dstSize.getHeight(), Scale.FILL);
      // Dividing both target sides by one multiplier keeps the target's aspect ratio at the
      // input's scale, so a 100x100 target with multiplier 0.5 gives 200x200.
      width = MathKt.roundToInt(dstSize.getWidth() / widthMultiplier);
      height = MathKt.roundToInt(dstSize.getHeight() / widthMultiplier);
    } else {
      if (!(size instanceof OriginalSize)) {
        throw new NoWhenBranchMatchedException();
      }
      width = input.getWidth();
      height = input.getHeight();
    }

    Bitmap.Config inputConfig = input.getConfig();
    // A bitmap that reports no config falls back to ARGB_8888.
    Bitmap.Config config = inputConfig != null ? inputConfig : Bitmap.Config.ARGB_8888;
    Bitmap output = pool.get(width, height, config);
    Canvas canvas = new Canvas(output);
    // A pooled bitmap may still hold old pixels, so it is cleared to transparent before drawing.
    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
    Matrix matrix = new Matrix();
    // Centres the input, so a 200x100 input in a 100x100 output is shifted by (-50, 0); CLAMP
    // repeats edge pixels wherever the input does not reach.
    matrix.setTranslate((float) (width - input.getWidth()) / 2.0F, (float) (height - input.getHeight()) / 2.0F);
    Shader shader = new BitmapShader(input, android.graphics.Shader.TileMode.CLAMP, android.graphics.Shader.TileMode.CLAMP);
    shader.setLocalMatrix(matrix);
    paint.setShader(shader);
    RectF rect;
    if (canvas.getWidth() > canvas.getHeight()) {
      // A 300x200 canvas gives the square (50, 0, 250, 200).
      rect = new RectF((float) (canvas.getWidth() - canvas.getHeight()) / 2.0F, 0.0F, (float) (canvas.getWidth() - canvas.getHeight()) / 2.0F + (float) canvas.getHeight(), (float) canvas.getHeight());
    } else {
      rect = new RectF(0.0F, (float) (canvas.getHeight() - canvas.getWidth()) / 2.0F, (float) canvas.getWidth(), (float) (canvas.getHeight() - canvas.getWidth()) / 2.0F + (float) canvas.getWidth());
    }

    Path path = new Path();
    path.addRect(rect, Path.Direction.CW);
    
    canvas.drawPath(path, paint);
    return output;
  }

  @Override
  public String key() {
    // The class name is the cache key, so every instance yields the same key.
    String key = CircleCropTransformation.class.getName();
    return key;
  }
}
