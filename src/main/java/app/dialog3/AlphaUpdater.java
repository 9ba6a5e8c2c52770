/*
 * Runnable that sets the dialog's alpha slider from a color's top byte; the field named alpha
 * holds the full ARGB color. Position is 1 minus alpha/255, so 0x80FF0000 gives about 0.498.
 */
package app.dialog3;

public final class AlphaUpdater implements Runnable {
  public final ColorPickerDialog picker;
  public final int alpha;

  public AlphaUpdater(ColorPickerDialog picker, int color) {
    this.picker = picker;
    this.alpha = color;
  }

  @Override
  public final void run() {
    ColorPickerDialog picker = this.picker;
    int alpha = this.alpha;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(picker, "this$0");
    picker.getBinding().alphaSlide.setPosition(1 - (alpha >> 24 & 0xff) / 255.0F);
  }
}
