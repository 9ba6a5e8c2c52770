/*
 * Screen for picking an image, blurring it with the RenderScript blur intrinsic at a radius set on
 * a seek bar, and saving the result. Picking goes through a permission check and
 * ChooseImageResultCallback. Releasing the seek bar blurs originalBitmap and stores the result in
 * blurBitmap, which the save button hands to SaveImageAction. The RenderScript context and blur
 * script are created lazily and shared by every blur; onDestroy releases them together with the
 * last output allocation.
 */
package com.pelnerix.etool.tool.image.blur;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;
import app.base.BaseToolActivity;
import app.logging.ETool;
import app.permission.PermissionUtils;
import app.picker.PickImageAction;
import app.picker.ShowChooseImageFailed;
import app.util2.ViewClickUtils;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ToolManager;

import kotlinx.coroutines.BuildersKt;

import androidx.viewbinding.ViewBindings;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.Unit;

import blur.SaveImageAction;
import blur.SaveImagePermissionHintAction;

import databinding.ActivityImageBlurBinding;

@HostAndPathAnno(hostAndPath = "tool_image/image_blur")
public final class ImageBlurActivity extends BaseToolActivity {

	/**
	 * Radius value meaning "no blur"; both the seek-bar handler and createBlurredBitmap compare
	 * against it.
	 */
	public static final int ZERO;

	static {
		ZERO = 0;
	}

	public final int toolId = ToolManager.INSTANCE.getIdByPath("tool_image/image_blur");
	/**
	 * Inflates the layout on first access and looks up each required child in turn. id always
	 * holds the view being checked, so the exception names the first one that is missing.
	 */
	private final Lazy binding = LazyKt.lazy(() -> {
		View view = getLayoutInflater().inflate(R.layout.activity_image_blur, null, false);
		int id = R.id.btn_choose_image;
		Button btnChooseImage = (Button) ViewBindings.findChildViewById(view, R.id.btn_choose_image);
		if (btnChooseImage != null) {
			id = R.id.btn_save_image;
			Button btnSaveImage = (Button) ViewBindings.findChildViewById(view, R.id.btn_save_image);
			if (btnSaveImage != null) {
				id = R.id.iv_image;
				SubsamplingScaleImageView ivImage = (SubsamplingScaleImageView) ViewBindings.findChildViewById(view,
						R.id.iv_image);
				if (ivImage != null) {
					id = R.id.layout_choose_image;
					LinearLayout layoutChooseImage = (LinearLayout) ViewBindings.findChildViewById(view,
							R.id.layout_choose_image);
					if (layoutChooseImage != null) {
						id = R.id.layout_set_radius;
						LinearLayout layoutSetRadius = (LinearLayout) ViewBindings.findChildViewById(view,
								R.id.layout_set_radius);
						if (layoutSetRadius != null) {
							id = R.id.seek_bar;
							SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.seek_bar);
							if (seekBar != null) {
								return new ActivityImageBlurBinding((ConstraintLayout) view, btnChooseImage,
										btnSaveImage, ivImage, layoutChooseImage, layoutSetRadius, seekBar);
							}
						}
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		// A missing child makes the first getBinding call fail, which here happens in onCreate via
		// setContentView.
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	});
	/**
	 * One context per activity, shared by the blur script and every allocation created from it.
	 */
	public final Lazy renderScript = LazyKt.lazy(() -> RenderScript.create(this));
	/**
	 * The U8_4 element matches the ARGB_8888 copies that createBlurredBitmap passes in.
	 */
	public final Lazy blurScript = LazyKt.lazy(() -> {
		return ScriptIntrinsicBlur.create(getRenderScript(), Element.U8_4(getRenderScript()));
	});
	/**
	 * blurBitmap stays null until the first seek-bar release with an image loaded, and save is
	 * ignored until then.
	 */
	public Bitmap originalBitmap, blurBitmap;        // 原始位图和模糊位图
	/**
	 * Holds the output of the latest non-zero blur, so onDestroy can release it.
	 */
	public Allocation outputAllocation;
	/**
	 * Last radius taken from the seek bar; the mapping keeps it within 0..25 for progress 0..100.
	 */
	public int radius;

	@Override
	public int getToolId() {
		return toolId;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This first getBinding call inflates and binds the layout.
		setContentView(getBinding().rootView);
		setTitle(getString(R.string.image_blur));

		ViewClickUtils.setClickWithDelay(getBinding().btnChooseImage, 0L, v -> {
			// 选择图片
			ChooseImageResultCallback callback = new ChooseImageResultCallback(this);
			PermissionUtils.requestWithFailureCheck(this, ShowChooseImageFailed.INSTANCE,
					new PickImageAction(this, callback));
			return Unit.INSTANCE;
		}, 1);
		ViewClickUtils.setClickWithDelay(getBinding().btnSaveImage, 0L, v -> {
			// 保存模糊后的图片
			BaseActivity.showLoading(this, false, false, null, false, null, 31, null);
			// Nothing is saved until a seek-bar release has produced blurBitmap.
			if (blurBitmap != null) {
				PermissionUtils.requestWithFailureCheck(this, new SaveImagePermissionHintAction(this),
						new SaveImageAction(this, blurBitmap));
			}
			return Unit.INSTANCE;
		}, 1);
		// 设置模糊度 SeekBar 监听器
		getBinding().seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// Intentionally empty: the blur is recomputed only when the touch ends, not on every
			// progress step while dragging.
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// 不需要任何实现
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (seekBar == null)
					return;

				// 获取滑动条的当前值
				int progress = seekBar.getProgress();
				// 映射到0到25的范围内
				radius = kotlin.math.MathKt.roundToInt(progress * 25 / 100f);

				// The radius above is progress scaled by 25/100 and rounded: progress 50 gives
				// 1250 / 100 = 12.5, which rounds to 13.
				try {
					Bitmap mBitmap = null;
					// A zero radius skips RenderScript and takes a mutable ARGB_8888 copy, so
					// blurBitmap is never the same object as originalBitmap.
					if (radius == ZERO) {
						if (originalBitmap != null)
							mBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
					} else {
						if (originalBitmap != null)
							mBitmap = createBlurredBitmap(originalBitmap, radius);
					}
					// mBitmap is null when no image is loaded, and then both the view and
					// blurBitmap keep their previous state.
					if (mBitmap != null) {
						blurBitmap = mBitmap;

						// 显示模糊后的图片
						getBinding().ivImage.setImage(ImageSource.bitmap(mBitmap));
					}
				} catch (Exception e) {
					// A failed blur is only logged; the previously shown image stays on screen.
					ETool.INSTANCE.logError(e);
				}
			}
		});
	}

	/**
	 * Returns the input itself for radius 0 and null for a radius outside 0..25. Otherwise it
	 * copies the bitmap to ARGB_8888, blurs the copy into outputAllocation, and writes the result
	 * back over the copy. The source bitmap is left unchanged.
	 */
	public final Bitmap createBlurredBitmap(Bitmap bitmap, int radius) {
		if (radius == ZERO) {
			return bitmap;
		} else if (radius < ZERO || radius > 25) {
			return null;
		}
		// The copy gives the U8_4 layout the script expects and a mutable bitmap that copyTo can
		// write into.
		Bitmap outBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		Allocation input = Allocation.createFromBitmap(getRenderScript(), outBitmap);
		// The output takes the input's type, so it has the same size and element as the copied
		// bitmap.
		outputAllocation = Allocation.createTyped(getRenderScript(), input.getType());
		getBlurScript().setInput(input);
		getBlurScript().setRadius(radius);   // (0.0f < radius <= 25.0f)
		// Runs the blur once per output cell, reading from the input allocation set just above.
		getBlurScript().forEach(outputAllocation);
		if (outputAllocation != null) {
			outputAllocation.copyTo(outBitmap);
		}
		return outBitmap;
	}

	/**
	 * The first call inflates and binds the layout; later calls return that same binding.
	 */
	public final ActivityImageBlurBinding getBinding() {
		return (ActivityImageBlurBinding) binding.getValue();
	}

	public final RenderScript getRenderScript() {
		return (RenderScript) renderScript.getValue();
	}

	public final ScriptIntrinsicBlur getBlurScript() {
		return (ScriptIntrinsicBlur) blurScript.getValue();
	}

	@Override
	public void onDestroy() {
		// Accessing these lazies here creates them if no blur has run yet, just so they can be
		// destroyed; the script goes first, while its context is still alive.
		getBlurScript().destroy();
		getRenderScript().destroy();
		// outputAllocation is still null if no non-zero blur ever ran.
		if (outputAllocation != null) {
			outputAllocation.destroy();
		}
		// Clearing the field leaves no reference to the destroyed allocation.
		outputAllocation = null;
		super.onDestroy();
	}
}
