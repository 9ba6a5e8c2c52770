/*
 * Screen that lets the user choose an image, run a transpose job on it and save the result. Its
 * views come from a binding that is built lazily on the first getBinding call, which onCreate
 * triggers through setContentView. The choose button passes a new ImageChosenHandler, wrapped in a
 * PickImageAction, to PermissionUtils. The transpose button disables save and then launches
 * transposeCoroutine with a TransposeCallback and a TransposeErrorHandler. The save button
 * launches imageColorSaveCoroutine only while the bitmap field is non-null; otherwise it shows a
 * save_failed toast through the current base activity.
 */
package com.pelnerix.etool.tool.image.color;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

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
import databinding.ActivityImageColorBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import image.color.ImageColorSaveCoroutineKt;
import imagecolor.TransposeCallback;
import image.color.TransposeCoroutineKt;
import imagecolor.TransposeErrorHandler;
import kotlin.LazyKt;
import app.permission.PermissionUtils;
import app.picker.PickImageAction;
import app.picker.ShowChooseImageFailed;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Lambda;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;
import app.util2.ViewClickUtils;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.util.Objects;

/**
 * The same path string is looked up in ToolManager by the constructor to derive toolId, so the two
 * strings must be kept identical.
 */
@HostAndPathAnno(hostAndPath = "tool_image/image_color")
public final class ImageColorActivity extends BaseToolActivity {
    public static final int $stable = 0;
    public final Lazy binding$delegate;
    /**
     * Gates saving: SaveClick launches the save coroutine only when this is non-null and shows the
     * save_failed toast otherwise.
     */
    public Bitmap bitmap;
    public final int toolId;

    /**
     * Only sets up the lazy binding and toolId; no view work happens here, because inflating needs
     * getLayoutInflater, which relies on the activity's window, so BindingInflater is deferred to
     * the first getBinding call.
     */
    public ImageColorActivity() {
        // Inflates the layout and binds the required views, failing on a missing one
        final class BindingInflater extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Inflates with no parent and attachToRoot false, so the root stays detached until
                // onCreate passes it to setContentView.
                View view = ImageColorActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_image_color, null, false);
                // id is updated before each lookup, so if a lookup returns null, id still holds
                // that view's ID and the error message names the first missing view; the lookups
                // follow the order of the binding constructor's arguments.
                int id = R.id.btn_choose_image;
                Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_choose_image);
                if (button != null) {
                    id = R.id.btn_save;
                    Button button1 = (Button) ViewBindings.findChildViewById(view, R.id.btn_save);
                    if (button1 != null) {
                        id = R.id.btn_transpose;
                        Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.btn_transpose);
                        if (button2 != null) {
                            id = R.id.iv_image;
                            SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) ViewBindings.findChildViewById(view,
                                    R.id.iv_image);
                            if (imageView != null) {
                                id = R.id.layout_img;
                                LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_img);
                                if (layout != null) {
                                    // Casts the root to ConstraintLayout, so a layout with any
                                    // other root type would throw ClassCastException here.
                                    return new ActivityImageColorBinding((ConstraintLayout) view, button, button1, button2, imageView, layout);
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the stored id
                // into a readable name for the exception.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInflater() {
                super(0);
            }
        }
        // LazyKt.lazy defaults to a synchronized lazy, so after one successful inflation every
        // getBinding call returns the same binding.
        this.binding$delegate = LazyKt.lazy(new BindingInflater());
        this.toolId = ToolManager.INSTANCE.getIdByPath("tool_image/image_color");
    }

    @Override
    public int getToolId() {
        return this.toolId;
    }

    /**
     * Reads through the lazy delegate, so the first call inflates the layout; calling it before
     * the activity has a window would fail.
     */
    public final ActivityImageColorBinding getBinding() {
        return (ActivityImageColorBinding) this.binding$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first getBinding call triggers inflation, and the listeners set up below reuse the
        // same view instances.
        setContentView(getBinding().root);
        setTitle(getString(R.string.image_color));
        // Runs on every onCreate, so it is called again each time the activity is recreated.
        CommonUtils.showSaveQrDialog(this);
        Button button = getBinding().btnChooseImage;
        Intrinsics.checkNotNullExpressionValue(button, "binding.btnChooseImage");
        final class ChooseImageClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                ImageColorActivity imageColorActivity = ImageColorActivity.this;
                // A fresh handler per click captures this activity; ImageChosenHandler launches
                // LoadColorBitmap for whatever Uri it is invoked with.
                ImageChosenHandler chosenHandler = new ImageChosenHandler(imageColorActivity);
                Intrinsics.checkNotNullParameter(imageColorActivity, "activity");
                // ShowChooseImageFailed is passed as the failure action and the PickImageAction as
                // the action to run.
                PermissionUtils.requestWithFailureCheck(imageColorActivity, ShowChooseImageFailed.INSTANCE, new PickImageAction(imageColorActivity, chosenHandler));
                return Unit.INSTANCE;
            }

            public ChooseImageClick() {
                super(1);
            }
        }
        ViewClickUtils.setClickWithDelay(button, 0L, new ChooseImageClick(), 1);
        Button button2 = getBinding().btnTranspose;
        Intrinsics.checkNotNullExpressionValue(button2, "binding.btnTranspose");
        final class TransposeClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                ImageColorActivity imageColorActivity = ImageColorActivity.this;
                int stable = ImageColorActivity.$stable;
                Objects.requireNonNull(imageColorActivity);
                TransposeCallback transposeCallback = new TransposeCallback(imageColorActivity);
                CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
                // Both the callback and the error handler capture the activity; the error handler
                // is built with CoroutineExceptionHandler.Key and passed as the launch context of
                // the transpose job.
                TransposeErrorHandler transposeErrorHandler = new TransposeErrorHandler(key, imageColorActivity);
                // Save is disabled before the job is launched, so it is already off while the
                // transpose runs.
                imageColorActivity.getBinding().btnSave.setEnabled(false);
                BuildersKt.launch(imageColorActivity, transposeErrorHandler, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> TransposeCoroutineKt.transposeCoroutine(scope, imageColorActivity, transposeCallback, continuation));
                return Unit.INSTANCE;
            }

            public TransposeClick() {
                super(1);
            }
        }
        ViewClickUtils.setClickWithDelay(button2, 0L, new TransposeClick(), 1);
        Button button3 = getBinding().btnSave;
        Intrinsics.checkNotNullExpressionValue(button3, "binding.btnSave");
        final class SaveClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                ImageColorActivity imageColorActivity = ImageColorActivity.this;
                // With no bitmap there is nothing to save, so the else branch only shows the
                // save_failed message.
                if (imageColorActivity.bitmap != null) {
                    BuildersKt.launch(imageColorActivity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ImageColorSaveCoroutineKt.imageColorSaveCoroutine(imageColorActivity, continuation));
                } else {
                    // The toast is shown only if the string is non-empty and ActivityTracker
                    // returns a current BaseActivity; ToastShowJob then runs on the main
                    // dispatcher in that activity's scope, which may not be this one.
                    String string$default = CommonUtils.getString(R.string.save_failed, null, 2);
                    if (string$default.length() > 0) {
                        BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                        if (currentBaseActivity != null) {
                            BuildersKt.launch(currentBaseActivity, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(currentBaseActivity, string$default, null));
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            public SaveClick() {
                super(1);
            }
        }
        ViewClickUtils.setClickWithDelay(button3, 0L, new SaveClick(), 1);
    }
}
