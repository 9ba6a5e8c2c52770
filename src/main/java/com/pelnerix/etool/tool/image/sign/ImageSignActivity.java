/*
 * Runs the image text-watermark tool. The user picks an image, types text, and adjusts rotation,
 * size, horizontal and vertical gap and color. Each setting is a field on the activity. The seek
 * bar listeners, the text listener and SignColorPickHandler update these fields and then call
 * refreshSign. refreshSign reads sourceBitmap, draws the text on it, stores the result in
 * resultBitmap and shows it. The save button appears only after a render succeeds, and it saves
 * resultBitmap once a permission request has been made. The view binding is inflated lazily;
 * onCreate forces it first through setContentView.
 */
package com.pelnerix.etool.tool.image.sign;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.base.BaseActivity;
import app.base.BaseToolActivity;
import app.dialog3.ColorPickerDialog;
import app.observer.ViewUtils;
import app.permission.PermissionUtils;
import app.picker.PickImageAction;
import app.picker.ShowChooseImageFailed;
import app.util2.BitmapUtil;
import app.util2.ViewClickUtils;
import app.logging.ETool;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ToolManager;
import com.pelnerix.etool.base.widget.EToolEditText;

import databinding.ActivityImageSignBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Lambda;

import imagesign.SaveImageAction;
import imagesign.SaveImageFailedAction;

import kotlin.Lazy;
import kotlin.Unit;

import androidx.viewbinding.ViewBindings;

import kotlin.LazyKt;

/**
 * This route string and the one passed to getIdByPath for toolId are identical, so a change to one
 * must be made to the other.
 */
@HostAndPathAnno(hostAndPath = "tool_image/image_sign")
public final class ImageSignActivity extends BaseToolActivity {
    public static final int defaultMode;

    static {
        defaultMode = 0;
    }

    /**
     * Resolved once, when the activity is constructed, and returned unchanged by getToolId.
     */
    public final int toolId = ToolManager.INSTANCE.getIdByPath("tool_image/image_sign");
    /**
     * Lazy, so inflation happens on the first getBinding call, which is in onCreate, and every
     * later call returns the same binding instance.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new Function0() {
        @Override
        public final ActivityImageSignBinding invoke() {
            // Inflated with no parent and not attached; the root is later cast to
            // NestedScrollView, so the layout's root element must be one.
            View inflate = ImageSignActivity.this.getLayoutInflater().inflate(R.layout.activity_image_sign, null, false);
            // i always holds the id of the view being looked up, so when a lookup fails it names
            // the first view that is missing.
            int i = R.id.btn_choose_image;
            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_choose_image);
            if (button != null) {
                i = R.id.btn_save_image;
                Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_save_image);
                if (button2 != null) {
                    i = R.id.et_content;
                    EToolEditText eToolEditText = (EToolEditText) ViewBindings.findChildViewById(inflate, R.id.et_content);
                    if (eToolEditText != null) {
                        i = R.id.iv_image;
                        SubsamplingScaleImageView subsamplingScaleImageView = (SubsamplingScaleImageView) ViewBindings.findChildViewById(inflate, R.id.iv_image);
                        if (subsamplingScaleImageView != null) {
                            i = R.id.iv_sign_color;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_sign_color);
                            if (imageView != null) {
                                i = R.id.layout_choose_image;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_choose_image);
                                if (linearLayout != null) {
                                    i = R.id.layout_img;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_img);
                                    if (linearLayout2 != null) {
                                        i = R.id.layout_set_color;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_set_color);
                                        if (linearLayout3 != null) {
                                            i = R.id.layout_set_content;
                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_set_content);
                                            if (linearLayout4 != null) {
                                                i = R.id.layout_set_horizontal_gap;
                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_set_horizontal_gap);
                                                if (linearLayout5 != null) {
                                                    i = R.id.layout_set_rotate;
                                                    LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_set_rotate);
                                                    if (linearLayout6 != null) {
                                                        i = R.id.layout_set_text_size;
                                                        LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_set_text_size);
                                                        if (linearLayout7 != null) {
                                                            i = R.id.layout_set_vertical_gap;
                                                            LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_set_vertical_gap);
                                                            if (linearLayout8 != null) {
                                                                i = R.id.seek_bar_rotate;
                                                                SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(inflate, R.id.seek_bar_rotate);
                                                                if (seekBar != null) {
                                                                    i = R.id.seek_bar_text_horizontal_gap;
                                                                    SeekBar seekBar2 = (SeekBar) ViewBindings.findChildViewById(inflate, R.id.seek_bar_text_horizontal_gap);
                                                                    if (seekBar2 != null) {
                                                                        i = R.id.seek_bar_text_size;
                                                                        SeekBar seekBar3 = (SeekBar) ViewBindings.findChildViewById(inflate, R.id.seek_bar_text_size);
                                                                        if (seekBar3 != null) {
                                                                            i = R.id.seek_bar_text_vertical_gap;
                                                                            SeekBar seekBar4 = (SeekBar) ViewBindings.findChildViewById(inflate, R.id.seek_bar_text_vertical_gap);
                                                                            if (seekBar4 != null) {
                                                                                i = R.id.tv_sign_rotate;
                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_sign_rotate);
                                                                                if (textView != null) {
                                                                                    i = R.id.tv_sign_text_gap;
                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_sign_text_gap);
                                                                                    if (textView2 != null) {
                                                                                        i = R.id.tv_sign_text_size;
                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_sign_text_size);
                                                                                        if (textView3 != null) {
                                                                                            i = R.id.tv_sign_text_vertical_gap;
                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_sign_text_vertical_gap);
                                                                                            if (textView4 != null) {
                                                                                                // Reached only when all 21 child views were found;
                                                                                                // they are passed in layout order to the binding
                                                                                                // constructor.
                                                                                                return new ActivityImageSignBinding((NestedScrollView) inflate, button, button2, eToolEditText, subsamplingScaleImageView, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, seekBar, seekBar2, seekBar3, seekBar4, textView, textView2, textView3, textView4);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Turns the id left in i into its resource name, so the exception says exactly which
            // view the layout lacks.
            String resourceName = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    });
    /**
     * Degrees passed to addWatermark. Under the rotate seek bar mapping, 45 corresponds to
     * progress 75.
     */
    public float rotation = 45.0f;
    /**
     * Text size is computed as 10 + progress, so the default 60 equals progress 50.
     */
    public float textSize = 60.0f;
    /**
     * Horizontal gap is computed as progress × 2, so 140 equals progress 70; the vertical gap of
     * 160 equals progress 80.
     */
    public int horizontalGap = 140;
    public int verticalGap = 160;
    /**
     * An #AARRGGBB string. It is kept as text because the color picker receives it as text, and
     * both refreshSign and the swatch in onCreate parse it with Color.parseColor.
     */
    public String signColor = "#1D000000";
    /**
     * refreshSign does nothing while this is null.
     */
    public Bitmap sourceBitmap;
    /**
     * Written only by a successful refreshSign and read by the save click. Each re-render replaces
     * it.
     */
    public Bitmap resultBitmap;

    /**
     * Handles the save button. The button is made visible only by refreshSign, so in normal flow
     * resultBitmap has already been rendered when this runs.
     */
    public final class SaveImageClickListener extends Lambda implements Function1 {
        @Override
        public Object invoke(Object obj) {
            // The loading indicator is shown before the bitmap check.
            BaseActivity.showLoading(ImageSignActivity.this, false, false, null, false, null, 31, null);
            Bitmap bitmap = ImageSignActivity.this.resultBitmap;
            // The bitmap is captured here, so the save works on the render that existed at click
            // time even if refreshSign runs again while the permission request is pending.
            if (bitmap != null) {
                // If the permission check fails, SaveImageFailedAction runs; otherwise
                // SaveImageAction receives the captured bitmap.
                PermissionUtils.requestWithFailureCheck(ImageSignActivity.this, new SaveImageFailedAction(ImageSignActivity.this), new SaveImageAction(ImageSignActivity.this, bitmap));
            }
            return Unit.INSTANCE;
        }

        public SaveImageClickListener() {
            super(1);
        }
    }

    /**
     * Opens the color picker seeded with the current signColor. The picked string goes to
     * SignColorPickHandler, which stores it and redraws.
     */
    public final class SignColorClickListener extends Lambda implements Function1 {
        @Override
        public Object invoke(Object obj) {
            ColorPickerDialog.showColorPicker(ImageSignActivity.this, signColor, getString(R.string.sign_color), new SignColorPickHandler(ImageSignActivity.this));
            return Unit.INSTANCE;
        }

        public SignColorClickListener() {
            super(1);
        }
    }

    /**
     * Called on every text change in the content field, so each edit re-renders the full image.
     */
    public final class SignTextChangedListener extends Lambda implements Function1 {
        @Override
        public Object invoke(Object obj) {
            refreshSign(ImageSignActivity.this);
            return Unit.INSTANCE;
        }

        public SignTextChangedListener() {
            super(1);
        }
    }

    // Redraws the watermark text over the source image with the current settings.
    public static final void refreshSign(ImageSignActivity imageSignActivity) {
        try {
            CharSequence text = imageSignActivity.getBinding().etContent.getText();
            // Rendering goes ahead unless the text is present and empty. An empty field therefore
            // leaves the last resultBitmap and the shown image in place, and a null text also
            // passes this check.
            if ((text != null ? text.length() == 0 : false) ^ true) {
                String valueOf = String.valueOf(imageSignActivity.getBinding().etContent.getText());
                Bitmap bitmap = imageSignActivity.sourceBitmap;
                if (bitmap != null) {
                    // Always draws on sourceBitmap, never on resultBitmap, so each change replaces
                    // the previous watermark instead of stacking on it. Every current setting is
                    // read fresh on each call.
                    Bitmap addWatermark = BitmapUtil.addWatermark(bitmap, valueOf, imageSignActivity.rotation, Color.parseColor(imageSignActivity.signColor), imageSignActivity.textSize, imageSignActivity.horizontalGap, imageSignActivity.verticalGap);
                    imageSignActivity.resultBitmap = addWatermark;
                    // The scale view is given the new bitmap directly, with no file in between.
                    imageSignActivity.getBinding().ivImage.setImage(ImageSource.bitmap(addWatermark));
                    Button button = imageSignActivity.getBinding().btnSaveImage;
                    // The save button first appears after the first successful render and stays
                    // visible.
                    ViewUtils.makeVisible(button);
                }
            }
        } catch (Exception e) {
            // Covers failures such as Color.parseColor rejecting signColor or addWatermark
            // throwing. The previous image and resultBitmap stay unchanged.
            ETool.INSTANCE.logError(e);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // First getBinding call, so the lazy inflation happens here before any listener is wired.
        setContentView(getBinding().rootView);
        setTitle(getString(R.string.image_sign));
        Button button = getBinding().btnChooseImage;
        ViewClickUtils.setClickWithDelay(button, 0L, new Function1() {
            @Override
            public Object invoke(Object obj) {
                ImageSignActivity imageSignActivity = ImageSignActivity.this;
                // Permission is requested first. If it fails, ShowChooseImageFailed runs;
                // otherwise PickImageAction runs the picker and hands the chosen Uri to
                // ChooseImageHandler.
                PermissionUtils.requestWithFailureCheck(imageSignActivity, ShowChooseImageFailed.INSTANCE, new PickImageAction(imageSignActivity, new ChooseImageHandler(ImageSignActivity.this)));
                return Unit.INSTANCE;
            }
        }, 1);
        Button button2 = getBinding().btnSaveImage;
        // Uses the same delayed-click helper as the choose button.
        ViewClickUtils.setClickWithDelay(button2, 0L, new SaveImageClickListener(), 1);
        // In each of the four seek bar listeners, only onStopTrackingTouch acts. The image is
        // redrawn once when a drag is released, not on every progress step.
        getBinding().seekBarRotate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar != null) {
                    // Progress 0..100 maps to -90..90 degrees, 50 meaning no rotation.
                    if (seekBar.getProgress() < 50) {
                        // Example: progress 25 gives ((50 − 25) / 50) × −90 = −45 degrees.
                        ImageSignActivity.this.rotation = ((50 - seekBar.getProgress()) / 50.0f) * -90.0f;
                    } else if (seekBar.getProgress() == 50) {
                        ImageSignActivity.this.rotation = 0.0f;
                    } else if (seekBar.getProgress() > 50) {
                        // Example: progress 75 gives ((50 − 25) / 50) × 90 = 45 degrees, and
                        // progress 100 gives 90.
                        ImageSignActivity.this.rotation = ((50 - (100 - seekBar.getProgress())) / 50.0f) * 90.0f;
                    }
                    refreshSign(ImageSignActivity.this);
                }
            }
        });
        getBinding().seekBarTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar != null) {
                    // The 10 offset keeps the size at 10 or more at progress 0; progress 50 gives
                    // 60.
                    ImageSignActivity.this.textSize = 10.0f + seekBar.getProgress();
                    refreshSign(ImageSignActivity.this);
                }
            }
        });
        getBinding().seekBarTextHorizontalGap.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar != null) {
                    // Progress 70 gives 140. Because progress is an int, the product is already
                    // whole and the cast drops nothing.
                    ImageSignActivity.this.horizontalGap = (int) (seekBar.getProgress() * 2.0f);
                    refreshSign(ImageSignActivity.this);
                }
            }
        });
        getBinding().seekBarTextVerticalGap.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar != null) {
                    // Same doubling as the horizontal gap, so progress 80 gives 160.
                    ImageSignActivity.this.verticalGap = (int) (seekBar.getProgress() * 2.0f);
                    refreshSign(ImageSignActivity.this);
                }
            }
        });
        // The swatch is painted from the default signColor, so it matches the watermark color
        // before any pick.
        getBinding().ivSignColor.setBackgroundColor(Color.parseColor(signColor));
        ImageView imageView = getBinding().ivSignColor;
        ViewClickUtils.setClickWithDelay(imageView, 0L, new SignColorClickListener(), 1);
        // Each text change goes through refreshSign, which skips rendering when the field is
        // empty.
        getBinding().etContent.setTextChangeListener(new SignTextChangedListener());
    }

    @Override
    public int getToolId() {
        return this.toolId;
    }

    /**
     * Returns the lazily built binding. The first call inflates the layout, so it must run on the
     * main thread.
     */
    public final ActivityImageSignBinding getBinding() {
        return (ActivityImageSignBinding) binding$delegate.getValue();
    }
}
