/*
 * Screen for the image-rounding tool, where the user picks an image, sets a corner radius with a
 * seek bar and saves the rounded copy. Picking goes through PermissionUtils to a PickImageAction
 * whose Uri callback is RoundUriHandler. Releasing the seek bar stores its progress in
 * radiusProgress and calls applyRounding. That method builds a new resultBitmap from
 * originalBitmap and shows it in the scalable image view. Saving hands resultBitmap, when present,
 * to a permission-guarded RoundSaveAction.
 */
package com.pelnerix.etool.tool.image.round;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.base.BaseActivity;
import app.base.BaseToolActivity;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ToolManager;

import databinding.ImageRoundBinding;

import imageround.RoundPermissionHandler;
import imageround.RoundSaveAction;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.logging.ETool;

import app.permission.PermissionUtils;

import app.picker.PickImageAction;
import app.picker.ShowChooseImageFailed;

import app.util2.BitmapUtil;
import app.util2.ViewClickUtils;

@HostAndPathAnno(hostAndPath = "tool_image/image_round")
public final class ImageRoundActivity extends BaseToolActivity {
    public static final int DEFAULT_MODE;
    public final Lazy bindingLazy;
    /**
     * Source for every rounding pass; applyRounding reads it and produces no result while it is
     * null.
     */
    public Bitmap originalBitmap;
    /**
     * Last released seek-bar position, read as a percentage of the maximum radius, where 0 means
     * no rounding.
     */
    public int radiusProgress;
    /**
     * Last bitmap produced and shown by applyRounding; the save click passes it to RoundSaveAction
     * only when it is non-null.
     */
    public Bitmap resultBitmap;
    public final int toolId;

    static {
        DEFAULT_MODE = 0;
    }

    public ImageRoundActivity() {
        ToolManager toolManager = ToolManager.INSTANCE;
        // The tool id comes from the same path as the class annotation and is returned unchanged
        // by getToolId.
        this.toolId = toolManager.getIdByPath("tool_image/image_round");
        // Inflates the layout and binds its views on first access
        final class BindingFactory extends Lambda implements Function0 {
            BindingFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                View inflate = ImageRoundActivity.this.getLayoutInflater().inflate(R.layout.activity_image_round, null, false);
                // i tracks the ID currently being checked, so the exception below can name the
                // first missing view.
                int i = R.id.btn_choose_image;
                Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_choose_image);
                if (button != null) {
                    i = R.id.btn_save_image;
                    Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_save_image);
                    if (button2 != null) {
                        i = R.id.iv_image;
                        SubsamplingScaleImageView subsamplingScaleImageView = (SubsamplingScaleImageView) ViewBindings.findChildViewById(inflate, R.id.iv_image);
                        if (subsamplingScaleImageView != null) {
                            i = R.id.layout_choose_image;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_choose_image);
                            if (linearLayout != null) {
                                i = R.id.layout_set_radius;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_set_radius);
                                if (linearLayout2 != null) {
                                    i = R.id.seek_bar;
                                    SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(inflate, R.id.seek_bar);
                                    if (seekBar != null) {
                                        return new ImageRoundBinding((ConstraintLayout) inflate, button, button2, subsamplingScaleImageView, linearLayout, linearLayout2, seekBar);
                                    }
                                }
                            }
                        }
                    }
                }
                // Thrown only when a required view is absent; for example, a layout lacking
                // seek_bar fails here naming seek_bar after the five earlier lookups succeed.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
        }
        // Nothing is inflated yet; BindingFactory runs on the first getBinding call, which happens
        // in onCreate.
        this.bindingLazy = LazyKt.lazy(new BindingFactory());
    }

    /**
     * Rebuilds and displays resultBitmap from originalBitmap at the current radiusProgress. It is
     * static and takes the activity explicitly, so the seek-bar listener passes
     * ImageRoundActivity.this.
     */
    public static final void applyRounding(ImageRoundActivity imageRoundActivity) {
        try {
            Bitmap bitmap = null;
            // At progress zero no radius is applied, and the source is copied as a mutable
            // ARGB_8888 bitmap so the result is a separate object from originalBitmap.
            if (imageRoundActivity.radiusProgress == 0) {
                Bitmap bitmap2 = imageRoundActivity.originalBitmap;
                if (bitmap2 != null) {
                    bitmap = bitmap2.copy(Bitmap.Config.ARGB_8888, true);
                }
            } else {
                Bitmap bitmap3 = imageRoundActivity.originalBitmap;
                int i = 0;
                // With no source, width and height are both 0, so the radius is 0, and because
                // bitmap5 is null no result is produced.
                int width = bitmap3 == null ? 0 : bitmap3.getWidth();
                Bitmap bitmap4 = imageRoundActivity.originalBitmap;
                if (bitmap4 != null) {
                    i = bitmap4.getHeight();
                }
                // width now holds the longer side, so the radius scales with the larger dimension.
                if (width < i) {
                    width = i;
                }
                // The maximum radius is a quarter of the longer side, scaled by progress as a
                // percent; an 800x600 image at progress 50 gives 800 / 4 * 0.5 = 100.
                float f = (width / 4.0f) * (imageRoundActivity.radiusProgress / 100.0f);
                Bitmap bitmap5 = imageRoundActivity.originalBitmap;
                if (bitmap5 != null) {
                    bitmap = BitmapUtil.toRoundedBitmap(bitmap5, f);
                }
            }
            // When nothing was produced, the earlier result and the displayed image stay as they
            // were.
            if (bitmap != null) {
                imageRoundActivity.resultBitmap = bitmap;
                imageRoundActivity.getBinding().ivImage.setImage(ImageSource.bitmap(bitmap));
            }
        } catch (Exception e) {
            ETool.INSTANCE.logError(e);
        }
    }

    @Override
    public int getToolId() {
        return this.toolId;
    }

    public final ImageRoundBinding getBinding() {
        return (ImageRoundBinding) this.bindingLazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This first getBinding call inflates the layout and makes its root the content view.
        setContentView(getBinding().root);
        setTitle(getString(com.pelnerix.etool.R.string.image_round));
        Button button = getBinding().btnChooseImage;
        final class ChooseImageClick extends Lambda implements Function1 {
            ChooseImageClick() {
                super(1);
            }

            @Override
            public Object invoke(Object it) {
                ImageRoundActivity imageRoundActivity = ImageRoundActivity.this;
                // Each click builds a new RoundUriHandler and gives it to PickImageAction as the
                // Uri callback.
                RoundUriHandler roundUriHandler = new RoundUriHandler(imageRoundActivity);
                PermissionUtils.requestWithFailureCheck(imageRoundActivity, ShowChooseImageFailed.INSTANCE, new PickImageAction(imageRoundActivity, roundUriHandler));
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
        ViewClickUtils.setClickWithDelay(button, 0L, new ChooseImageClick(), 1);
        Button button2 = getBinding().btnSaveImage;
        final class SaveImageClick extends Lambda implements Function1 {
            SaveImageClick() {
                super(1);
            }

            @Override
            public Object invoke(Object it) {
                final ImageRoundActivity imageRoundActivity = ImageRoundActivity.this;
                int i = ImageRoundActivity.DEFAULT_MODE;
                // showLoading is called before resultBitmap is checked, so it runs on every click.
                BaseActivity.showLoading(imageRoundActivity, false, false, (String) null, false, (Function0) null, 31, (Object) null);
                Bitmap bitmap = imageRoundActivity.resultBitmap;
                // A rendered result is required; the bitmap and RoundPermissionHandler are handed
                // to PermissionUtils together with RoundSaveAction.
                if (bitmap != null) {
                    PermissionUtils.requestWithFailureCheck(imageRoundActivity, new RoundPermissionHandler(imageRoundActivity), new RoundSaveAction(imageRoundActivity, bitmap));
                }
                return Unit.INSTANCE;
            }
        }
        ViewClickUtils.setClickWithDelay(button2, 0L, new SaveImageClick(), 1);
        // Only the release of the thumb is handled, so rounding runs once per drag rather than for
        // every intermediate progress value.
        getBinding().seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A null SeekBar has no progress to read, so neither the radius nor the image
                // changes.
                if (seekBar == null) {
                    return;
                }
                ImageRoundActivity imageRoundActivity = ImageRoundActivity.this;
                // Progress is stored first because applyRounding reads radiusProgress from the
                // activity, not from the seek bar.
                imageRoundActivity.radiusProgress = seekBar.getProgress();
                ImageRoundActivity.applyRounding(imageRoundActivity);
            }
        });
    }
}
