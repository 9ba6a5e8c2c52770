/*
 * Runs one of fourteen actions on a single stored target, chosen by an integer kind fixed at
 * construction. run() switches on kind and casts target to the type that branch expects, so a
 * mismatched pair fails with ClassCastException only when run. Kinds 0 to 12 have their own
 * branches; every other value reaches the default, image color picker branch. Branches that touch
 * shared state take the target's own locks.
 */
package p;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.view.Surface;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;

import app.led.LedAnimatorListener;

import com.pelnerix.etool.base.manager.KeyBoardDetector;
import com.pelnerix.etool.base.widget.ColorPickImageView;
import com.pelnerix.etool.tool.common.drawboard.DrawBoardActivity;
import com.pelnerix.etool.tool.common.led.LEDCaptionActivity;
import com.pelnerix.etool.tool.common.led.LEDTextView;
import com.pelnerix.etool.tool.device.clean.CleanEmptyFolderActivity;
import com.pelnerix.etool.tool.image.colorpicker.ImageColorPickerActivity;

import app.util2.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import w8.AnimatorUpdateHandler;

import app.observer.ViewUtils;

import java.util.Arrays;
import java.util.Collections;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 12, negative ones included, runs the
     * default branch.
     */
    public final int kind;
    /**
     * Untyped receiver of the action; its runtime type must match what the chosen kind casts it
     * to.
     */
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                ((o_2) this.target).i();
                return;
            case 1: {
                s.q0_2 session = (s.q0_2) this.target;
                // The flag k is read and set under the lock i, so the three release calls run at
                // most once even when this runs repeatedly or from several threads; later runs
                // find k true and skip them.
                synchronized (session.i) {
                    if (!session.k) {
                        session.l.close();
                        session.m.release();
                        session.r.a();
                        session.k = true;
                    }
                }
                return;
            }
            case 2:
                ((s.y0_2) this.target).c_4.cancel(true);
                return;
            case 3:
                ((Surface) this.target).release();
                return;
            case 4:
                ((x4.a_2) this.target).cancel(true);
                return;
            case 5: {
                o1.m_2 tracker = (o1.m_2) this.target;
                // The outer object's lock is taken before the lock of its h field, and both
                // updates happen while both are held, so code synchronizing on either never sees f
                // cleared with the old flags still in b.
                synchronized (tracker) {
                    tracker.f = false;
                    o1.m_2.b_2 tableTracker = tracker.h;
                    synchronized (tableTracker) {
                        Arrays.fill(tableTracker.b, false);
                        tableTracker.d = true;
                    }
                }
                return;
            }
            case 6:
                ((o1.o_2) this.target).a.a("BEGIN DEFERRED TRANSACTION", Collections.emptyList());
                return;
            case 7: {
                KeyBoardDetector detector = (KeyBoardDetector) this.target;
                Intrinsics.j(detector, "this$0");
                detector.detect();
                return;
            }
            case 8: {
                EditText editText = (EditText) this.target;
                Intrinsics.j(editText, "$editText");
                // getSystemService may return null, so the keyboard is only requested when a
                // manager exists; flag 0 asks for no special show behavior.
                InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext()
                        .getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(editText, 0);
                }
                return;
            }
            case 9: {
                DrawBoardActivity activity = (DrawBoardActivity) this.target;
                Intrinsics.j(activity, "this$0");
                Group groupPop = activity.getBinding().groupPop;
                Intrinsics.i(groupPop, "binding.groupPop");
                ViewUtils.visible(groupPop);
                int[] location = new int[2];
                activity.getBinding().sizeButton.getLocationOnScreen(location);
                int locationX = location[0];
                LinearLayout popLayout = activity.getBinding().popLayout;
                // The popup shifts by half the size button's screen x while the arrow is centered
                // on the button: a button at x 200 that is 80 wide with a 20 wide arrow moves the
                // popup 100 and the arrow 200 + 40 - 10 = 230.
                float left = locationX;
                popLayout.setTranslationX(left / 2.0F);
                activity.getBinding().popArrow.setTranslationX(activity.getBinding().sizeButton.getMeasuredWidth() / 2.0F + left - activity.getBinding().popArrow.getMeasuredWidth() / 2.0F);
                activity.getBinding().sizeSeekBar.setProgress(activity.penSize);
                AnimationBuilder builder = ViewAnimator.animate(activity.getBinding().popLayout, activity.getBinding().popArrow);
                // Popup and arrow both drop from 5 dp above to rest over 500 ms, slowing toward
                // the end.
                builder.property("translationY", CommonUtils.dpToPx(5), 0.0F);
                builder.viewAnimator.duration = 500L;
                builder.decelerate().start();
                return;
            }
            case 10: {
                LEDCaptionActivity activity = (LEDCaptionActivity) this.target;
                Intrinsics.j(activity, "this$0");
                activity.getBinding().ledView.getHeight();
                return;
            }
            case 11: {
                LEDTextView view = (LEDTextView) this.target;
                Intrinsics.j(view, "this$0");
                // Only animate when text, size, speed, angle and scroll mode are all in range
                boolean valid = false;
                if (view.text.length() != 0 && !(view.textSize <= 0.0F)) {
                    float speed = view.speed;
                    if (!(speed <= 0.0F) && !(speed > 100.0F)) {
                        int angle = view.angle;
                        if (angle >= 0 && angle <= 360) {
                            int scrollMode = view.scrollMode;
                            valid = scrollMode == 0 || scrollMode == 1 || scrollMode == 2 || scrollMode == 3;
                        }
                    }
                }
                if (valid) {
                    ValueAnimator current = view.animator;
                    if (current != null) {
                        // Any running animator is cancelled first so two loops never drive the
                        // same view.
                        current.cancel();
                    }
                    // Text measuring 300 px in a 700 px view at speed 10 gives (300 + 700) / 10 =
                    // 100, truncated to a long and stored in the LED config before use.
                    float width = view.getMeasuredWidth();
                    float duration = (view.textPaint.measureText(view.text) + width) / view.speed;
                    long durationMillis = view.getLedConfig().duration = (long) duration;
                    // Values run from the view's measured width to minus the text width, so the
                    // text scrolls fully off the left edge; the end point uses drawPaint while the
                    // duration used textPaint.
                    ValueAnimator animator = ValueAnimator.ofInt(view.getMeasuredWidth(),
                            -(int) view.drawPaint.measureText(view.text));
                    animator.setInterpolator(new LinearInterpolator());
                    animator.setDuration(durationMillis);
                    // -1 is ValueAnimator.INFINITE, so the scroll repeats until cancelled.
                    animator.setRepeatCount(-1);
                    view.animator = animator;
                    animator.addUpdateListener(new AnimatorUpdateHandler(view, 1));
                    Animator listenerTarget = view.animator;
                    if (listenerTarget != null) {
                        listenerTarget.addListener(new LedAnimatorListener(view));
                    }
                    ValueAnimator startTarget = view.animator;
                    if (startTarget != null) {
                        startTarget.start();
                    }
                }
                return;
            }
            case 12:
                CleanEmptyFolderActivity.updateScanCountText((CleanEmptyFolderActivity) this.target);
                return;
            default: {
                ImageColorPickerActivity activity = (ImageColorPickerActivity) this.target;
                ColorPickImageView imageView = activity.getBinding().imageView;
                Intrinsics.i(imageView, "binding.imageView");
                Bitmap bitmap = ac.b_2.h(imageView, Bitmap.Config.ARGB_8888);
                // A bitmap with zero width or height is not passed to setBitmap, leaving the
                // view's current bitmap in place.
                if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                    activity.getBinding().imageView.setBitmap(bitmap);
                }
                return;
            }
        }
    }
}
