/*
 * Screen for the image-reverse tool, registered under tool_image/image_reverse, the same path used
 * to look up its tool id. Its view binding is built lazily and installed in onCreate, which also
 * wires three buttons. Choose asks PermissionUtils to run an image picker whose Uri callback is
 * ReverseUriHandler. Transpose and save each launch their own coroutine body on this activity's
 * scope, but only once selectedUri or resultBitmap respectively is non-null. Otherwise they toast
 * a message on the activity that ActivityTracker reports as current. These two fields are the
 * state the click handlers share with the coroutines they start.
 */
package com.pelnerix.etool.tool.image.reverse;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.base.BaseActivity;
import app.base.BaseToolActivity;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import com.pelnerix.etool.base.manager.ToolManager;

import databinding.ImageReverseBinding;

import tordevex.SaveContinuation;
import app.tordevex.TransposeContinuation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.permission.PermissionUtils;

import app.picker.PickImageAction;
import app.picker.ShowChooseImageFailed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

import app.util2.CommonUtils;
import app.util2.ToastShowJob;
import app.util2.ViewClickUtils;

import kotlinx.coroutines.internal.MainDispatcherLoader;

@HostAndPathAnno(hostAndPath = "tool_image/image_reverse")
public final class TordeVexActivity extends BaseToolActivity {
    /**
     * Holds the lazily created ImageReverseBinding; getBinding wraps the cast and triggers the
     * first inflation.
     */
    public final Lazy bindingLazy;
    /**
     * Bitmap the save button acts on; while it is null, save shows the save_failed toast instead
     * of launching SaveContinuation. This class only reads it.
     */
    public Bitmap resultBitmap;
    /**
     * Image the transpose button acts on; while it is null, transpose shows the compress_no_uri
     * toast instead of launching TransposeContinuation. This class only reads it.
     */
    public Uri selectedUri;
    public final int toolId;

    public TordeVexActivity() {
        // Inflates the layout and binds its views on first access
        final class BindingFactory extends Lambda implements Function0 {
            BindingFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Inflated with no parent and without attaching, so the root joins the window only
                // through setContentView in onCreate.
                View inflate = TordeVexActivity.this.getLayoutInflater().inflate(R.layout.activity_image_reverse, null, false);
                // i always holds the ID of the view being looked up, so when a lookup returns null
                // the exception below names exactly that view.
                int i = R.id.btn_choose_image;
                Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_choose_image);
                if (button != null) {
                    i = R.id.btn_save;
                    Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_save);
                    if (button2 != null) {
                        i = R.id.btn_transpose;
                        Button button3 = (Button) ViewBindings.findChildViewById(inflate, R.id.btn_transpose);
                        if (button3 != null) {
                            i = R.id.iv_image;
                            SubsamplingScaleImageView subsamplingScaleImageView = (SubsamplingScaleImageView) ViewBindings.findChildViewById(inflate, R.id.iv_image);
                            if (subsamplingScaleImageView != null) {
                                i = R.id.layout_img;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_img);
                                if (linearLayout != null) {
                                    return new ImageReverseBinding((ConstraintLayout) inflate, button, button2, button3, subsamplingScaleImageView, linearLayout);
                                }
                            }
                        }
                    }
                }
                // Reached only when a required view is absent; for example, a layout lacking
                // btn_transpose fails here with that resource name after both earlier buttons were
                // found.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
        }
        // Inflation runs on the first getBinding call, not in the constructor, and the result is
        // reused afterwards.
        this.bindingLazy = LazyKt.lazy(new BindingFactory());
        ToolManager toolManager = ToolManager.INSTANCE;
        // Looked up once here; getToolId returns this value unchanged.
        this.toolId = toolManager.getIdByPath("tool_image/image_reverse");
    }

    @Override
    public int getToolId() {
        return this.toolId;
    }

    public final ImageReverseBinding getBinding() {
        return (ImageReverseBinding) this.bindingLazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This first getBinding call inflates the layout, and its root becomes the content view.
        setContentView(getBinding().root);
        setTitle(getString(com.pelnerix.etool.R.string.image_reverse));
        Button button = getBinding().btnChooseImage;
        final class ChooseImageClick extends Lambda implements Function1 {
            ChooseImageClick() {
                super(1);
            }

            @Override
            public Object invoke(Object it) {
                TordeVexActivity tordeVexActivity = TordeVexActivity.this;
                ReverseUriHandler reverseUriHandler = new ReverseUriHandler(tordeVexActivity);
                // PermissionUtils receives ShowChooseImageFailed and a PickImageAction built with
                // a fresh ReverseUriHandler as its Uri callback.
                PermissionUtils.requestWithFailureCheck(tordeVexActivity, ShowChooseImageFailed.INSTANCE, new PickImageAction(tordeVexActivity, reverseUriHandler));
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
        ViewClickUtils.setClickWithDelay(button, 0L, new ChooseImageClick(), 1);
        Button button2 = getBinding().btnTranspose;
        final class TransposeClick extends Lambda implements Function1 {
            TransposeClick() {
                super(1);
            }

            @Override
            public Object invoke(Object it) {
                TordeVexActivity tordeVexActivity = TordeVexActivity.this;
                // Transposing needs a selected image; with one, TransposeContinuation runs as a
                // coroutine body on this activity's scope.
                if (tordeVexActivity.selectedUri != null) {
                    kotlinx.coroutines.BuildersKt.launch(tordeVexActivity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TransposeContinuation(tordeVexActivity, null));
                } else {
                    String string = CommonUtils.getString(R.string.compress_no_uri, null, 2);
                    // An empty message string is turned into null, so no blank toast is ever
                    // shown.
                    if (!(string.length() > 0)) {
                        string = null;
                    }
                    if (string != null) {
                        // The toast targets whichever activity ActivityTracker reports as current,
                        // which need not be this one; if there is none, the message is dropped.
                        BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                        if (currentBaseActivity != null) {
                            CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
                            // ToastShowJob is launched on the main dispatcher, so the toast is
                            // shown on the UI thread.
                            kotlinx.coroutines.BuildersKt.launch(currentBaseActivity, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(currentBaseActivity, string, null));
                        }
                    }
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
        ViewClickUtils.setClickWithDelay(button2, 0L, new TransposeClick(), 1);
        Button button3 = getBinding().btnSave;
        final class SaveClick extends Lambda implements Function1 {
            SaveClick() {
                super(1);
            }

            @Override
            public Object invoke(Object it) {
                TordeVexActivity tordeVexActivity = TordeVexActivity.this;
                // Saving needs a result bitmap; with one, SaveContinuation runs as a coroutine
                // body on this activity's scope.
                if (tordeVexActivity.resultBitmap != null) {
                    kotlinx.coroutines.BuildersKt.launch(tordeVexActivity, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveContinuation(tordeVexActivity, null));
                } else {
                    // Uses the same empty-to-null check and toast route as the transpose branch,
                    // but with the save_failed message.
                    String string = CommonUtils.getString(R.string.save_failed, null, 2);
                    if (!(string.length() > 0)) {
                        string = null;
                    }
                    if (string != null) {
                        BaseActivity currentBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                        if (currentBaseActivity != null) {
                            CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
                            kotlinx.coroutines.BuildersKt.launch(currentBaseActivity, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(currentBaseActivity, string, null));
                        }
                    }
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
        ViewClickUtils.setClickWithDelay(button3, 0L, new SaveClick(), 1);
    }
}
