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

import fb.e_2;

import m2.b_2;
import m2.f_2;

import o2.c_2;

import wa.d_2;

public final class CircleCropTransformation implements c_2 {
  @Override
  public Object a(c2.a_2 pool, Bitmap input, f_2 size, d_2<? super Bitmap> cont) {
    // 3 is ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG, smoothing edges and bitmap sampling.
    Paint paint = new Paint(3);
    int width;
    int height;
    if (size instanceof m2.c_2) {
      int inWidth = input.getWidth();
      int inHeight = input.getHeight();
      m2.c_2 dstSize = (m2.c_2) size;
      double widthMultiplier = e2.d_2.b(inWidth, inHeight, dstSize.a, dstSize.b, 1);
      width = e_2.r(dstSize.a / widthMultiplier);
      height = e_2.r(dstSize.b / widthMultiplier);
    } else {
      // Any size kind other than the two handled throws.
      if (!(size instanceof b_2)) {
        throw new sa.d_2();
      }
      width = input.getWidth();
      height = input.getHeight();
    }

    Bitmap.Config inputConfig = input.getConfig();
    // getConfig can return null, and ARGB_8888 is then used.
    Bitmap.Config config = inputConfig != null ? inputConfig : Bitmap.Config.ARGB_8888;
    Bitmap output = pool.b(width, height, config);
    Canvas canvas = new Canvas(output);
    // Cleared to transparent so everything outside the filled rectangle stays empty.
    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
    Matrix matrix = new Matrix();
    // Centres the input on the output, e.g. a 200×100 input on a 100×100 output shifts by (−50,
    // 0).
    matrix.setTranslate((float) (width - input.getWidth()) / 2.0F, (float) (height - input.getHeight()) / 2.0F);
    // CLAMP repeats edge pixels wherever the output extends past the input.
    Shader shader = new BitmapShader(input, android.graphics.Shader.TileMode.CLAMP, android.graphics.Shader.TileMode.CLAMP);
    shader.setLocalMatrix(matrix);
    paint.setShader(shader);
    RectF rect;
    // Largest centred square: a 300×200 canvas gives left 50, top 0, right 250, bottom 200.
    if (canvas.getWidth() > canvas.getHeight()) {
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
  public String b() {
    String key = CircleCropTransformation.class.getName();
    return key;
  }
}
