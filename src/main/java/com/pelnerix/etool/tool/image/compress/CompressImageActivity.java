/*
 * Screen for compressing a chosen image at a level set by the user and saving the result. Views
 * come from a lazily inflated binding. The compress level, imageUri and image path live in
 * CompressImageViewModel, which ViewModelLazy obtains through ViewModelStoreProducer and
 * DefaultFactoryProducer, so they survive configuration changes. onCreate restores the seek bar
 * and, if the stored image path exists, decodes that image and shows it again; the seek bar writes
 * the level back to the view model. The choose button starts picking through
 * CompressChosenHandler, the compress button launches CompressLambda once a Uri is set, and the
 * save button hands compressedBitmap to CompressSaveHandler.
 */
package com.pelnerix.etool.tool.image.compress;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import com.pelnerix.etool.base.manager.ToolManager;

import app.base.BaseActivity;
import app.base.BaseToolActivity;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import databinding.ActivityCompressImageBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import imagecompress.CompressChosenHandler;
import imagecompress.CompressImageViewModel;
import app.image.compress.CompressLambda;
import imagecompress.CompressPermissionFallback;
import imagecompress.CompressSaveHandler;
import app.image.compress.InitBitmapLambda;
import kotlin.LazyKt;
import app.permission.PermissionUtils;
import app.picker.PickImageAction;
import app.picker.ShowChooseImageFailed;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.util2.CommonUtils;
import app.util2.FileUtils;
import app.util2.ToastShowJob;
import app.util2.ViewClickUtils;

import java.util.Formatter;
import java.util.Objects;

/**
 * Must match the path passed to getIdByPath in the constructor, because toolId is derived from
 * that string.
 */
@HostAndPathAnno(hostAndPath = "tool_image/compress_image")
public final class CompressImageActivity extends BaseToolActivity {
    public static final int $stable = 0;
    public final Lazy binding$delegate;
    public final Lazy viewModel$delegate;
    public final int toolId;
    /**
     * Figure that updateSizeLabel formats as the original size; formatSize treats it as a byte
     * count.
     */
    public long originalSize;
    public Bitmap originalBitmap;
    /**
     * SaveClick hands this to CompressSaveHandler only when it is non-null.
     */
    public Bitmap compressedBitmap;

    public final ActivityCompressImageBinding getBinding() {
        return (ActivityCompressImageBinding) this.binding$delegate.getValue();
    }

    /**
     * ViewModelLazy creates or fetches the view model from this activity's store on the first call
     * and returns the cached instance afterwards.
     */
    public final CompressImageViewModel getViewModel() {
        return (CompressImageViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public int getToolId() {
        return this.toolId;
    }

    /**
     * Sets up the two lazies and toolId only; neither the layout nor the view model is touched
     * until first use in onCreate.
     */
    public CompressImageActivity() {
        // Inflates the layout and binds the required views, failing on a missing one
        final class BindingInflater extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                View view = CompressImageActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_compress_image, null, false);
                // As in the other screens, id tracks the lookup in progress so the exception names
                // the first missing view; the order follows the binding constructor's arguments.
                int id = R.id.btn_choose_image;
                Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_choose_image);
                if (button != null) {
                    id = R.id.btn_compress;
                    Button button1 = (Button) ViewBindings.findChildViewById(view, R.id.btn_compress);
                    if (button1 != null) {
                        id = R.id.btn_save;
                        Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.btn_save);
                        if (button2 != null) {
                            id = R.id.iv_image;
                            SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) ViewBindings.findChildViewById(view,
                                    R.id.iv_image);
                            if (imageView != null) {
                                id = R.id.layout_compress_level;
                                LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view,
                                        R.id.layout_compress_level);
                                if (layout != null) {
                                    id = R.id.level_seek_bar;
                                    AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(view,
                                            R.id.level_seek_bar);
                                    if (seekBar != null) {
                                        id = R.id.tv_compress_level;
                                        TextView levelView = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.tv_compress_level);
                                        if (levelView != null) {
                                            id = R.id.tv_size;
                                            TextView sizeView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_size);
                                            if (sizeView != null) {
                                                return new ActivityCompressImageBinding((ConstraintLayout) view, button, button1, button2,
                                                        imageView, layout, seekBar, levelView, sizeView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInflater() {
                super(0);
            }
        }
        this.binding$delegate = LazyKt.lazy(new BindingInflater());
        DefaultFactoryProducer factoryProducer = new DefaultFactoryProducer(this);
        // Both producers touch the activity only when invoked, which ViewModelLazy does on the
        // first getViewModel call, not during construction.
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CompressImageViewModel.class), new ViewModelStoreProducer(this), factoryProducer);
        this.toolId = ToolManager.INSTANCE.getIdByPath("tool_image/compress_image");
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        setTitle(getString(R.string.compress_image));
        // The seek bar and label are restored from the view model, so after recreation they show
        // the last stored level rather than the layout's default.
        getBinding().levelSeekBar.setProgress(getViewModel().compressLevel);
        getBinding().tvCompressLevel.setText(getViewModel().compressLevel + "%");
        // If the view model still names an image file that exists, the file is decoded again and
        // shown, and the decoded bitmap is also handed to InitBitmapLambda, launched in this
        // activity's scope.
        if (FileUtils.Instance.pathExists(getViewModel().getImagePath())) {
            Bitmap bitmap = BitmapFactory.decodeFile(getViewModel().getImagePath());
            getBinding().ivImage.setImage(ImageSource.bitmap(bitmap));
            BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InitBitmapLambda(this, bitmap, null));
        }
        getBinding().levelSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                CompressImageActivity compressImageActivity = CompressImageActivity.this;
                int stable = CompressImageActivity.$stable;
                // Sets a minimum level of 5: progress 0 to 4 is stored and shown as 5 (dragging to
                // 3 gives compressLevel 5 and the label "5%"), while higher values pass through
                // unchanged; the seek bar itself still shows the raw progress.
                compressImageActivity.getViewModel().compressLevel = progress;
                if (CompressImageActivity.this.getViewModel().compressLevel < 5) {
                    CompressImageActivity.this.getViewModel().compressLevel = 5;
                }
                CompressImageActivity.this.getBinding().tvCompressLevel.setText(CompressImageActivity.this.getViewModel().compressLevel + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                CompressImageActivity compressImageActivity = CompressImageActivity.this;
                int stable = CompressImageActivity.$stable;
                // Stores the raw progress at touch start, without the minimum of 5 that
                // onProgressChanged applies.
                compressImageActivity.getViewModel().compressLevel = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        Button button = getBinding().btnChooseImage;
        Intrinsics.checkNotNullExpressionValue(button, "binding.btnChooseImage");
        final class ChooseImageClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                CompressImageActivity compressImageActivity = CompressImageActivity.this;
                int stable = CompressImageActivity.$stable;
                Objects.requireNonNull(compressImageActivity);
                // A new handler per click captures this activity and is wrapped in a
                // PickImageAction, with ShowChooseImageFailed as the failure action.
                CompressChosenHandler compressChosenHandler = new CompressChosenHandler(compressImageActivity);
                PermissionUtils.requestWithFailureCheck(compressImageActivity, ShowChooseImageFailed.INSTANCE, new PickImageAction(compressImageActivity, compressChosenHandler));
                return Unit.INSTANCE;
            }

            public ChooseImageClick() {
                super(1);
            }
        }
        ViewClickUtils.setClickWithDelay(button, 0L, new ChooseImageClick(), 1);
        Button button2 = getBinding().btnCompress;
        Intrinsics.checkNotNullExpressionValue(button2, "binding.btnCompress");
        final class CompressClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                CompressImageActivity compressImageActivity = CompressImageActivity.this;
                int stable = CompressImageActivity.$stable;
                // Compressing requires imageUri in the view model; while it is null, only the
                // compress_no_uri toast is shown, and only if that string is non-empty and a
                // current base activity exists.
                if (compressImageActivity.getViewModel().imageUri == null) {
                    String string$default = CommonUtils.getString(R.string.compress_no_uri, null, 2);
                    if (string$default.length() > 0) {
                        BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                        if (currentBaseActivity != null) {
                            BuildersKt.launch(currentBaseActivity, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(currentBaseActivity, string$default, null));
                        }
                    }
                } else {
                    // CompressLambda receives the activity and a null continuation and runs in the
                    // activity's scope.
                    BuildersKt.launch(compressImageActivity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CompressLambda(compressImageActivity, null));
                }
                return Unit.INSTANCE;
            }

            public CompressClick() {
                super(1);
            }
        }
        ViewClickUtils.setClickWithDelay(button2, 0L, new CompressClick(), 1);
        Button button3 = getBinding().btnSave;
        Intrinsics.checkNotNullExpressionValue(button3, "binding.btnSave");
        final class SaveClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                CompressImageActivity compressImageActivity = CompressImageActivity.this;
                int stable = CompressImageActivity.$stable;
                Objects.requireNonNull(compressImageActivity);
                // Loading is shown first; compressedBitmap is then read once into a local, so the
                // save handler gets a fixed reference.
                BaseActivity.showLoading(compressImageActivity, false, false, null, false, null, 31, null);
                Bitmap bitmap2 = compressImageActivity.compressedBitmap;
                if (bitmap2 != null) {
                    // CompressPermissionFallback is passed as the failure path and
                    // CompressSaveHandler receives the bitmap to save.
                    PermissionUtils.requestWithFailureCheck(compressImageActivity, new CompressPermissionFallback(compressImageActivity), new CompressSaveHandler(compressImageActivity, bitmap2));
                }
                return Unit.INSTANCE;
            }

            public SaveClick() {
                super(1);
            }
        }
        ViewClickUtils.setClickWithDelay(button3, 0L, new SaveClick(), 1);
    }

    /**
     * Sets tvSize to two labelled figures: formatSize of j as the current size, then formatSize of
     * originalSize; for example, j = 524288 with originalSize 3145728 shows 512.00KB and 3.00MB.
     */
    public static final void updateSizeLabel(CompressImageActivity compressImageActivity, long j) {
        compressImageActivity.getBinding().tvSize.setText("\u5f53\u524d\uff1a" + compressImageActivity.formatSize(j) + "    \u539f\u56fe" + compressImageActivity.formatSize(compressImageActivity.originalSize));
    }

    /**
     * Below 1048576 (1024 × 1024) it divides by 1024 and appends KB, so 1536 gives "1.50KB"; from
     * 1048576 up it divides by 1024 twice and appends MB, so 1048576 gives "1.00MB". A Formatter
     * built without a locale uses the default locale, so the decimal separator can be a comma.
     */
    public final String formatSize(long j) {
        if (j < 1048576L) {
            return new StringBuilder().append(new Formatter().format("%.2f", Float.valueOf(j / 1024.0F)).toString()).append("KB").toString();
        }
        return new StringBuilder().append(new Formatter().format("%.2f", Float.valueOf(j / 1024.0F / 1024)).toString()).append("MB").toString();
    }
}
