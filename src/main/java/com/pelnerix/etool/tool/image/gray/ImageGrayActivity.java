/*
 * Runs the grayscale image screen, where one button picks an image, one transposes it and one
 * saves the result. The view binding is built lazily, and setContentView in onCreate forces it
 * first; onCreate then attaches the three click handlers. Picking goes through a permission check
 * into ImageChooseCallback, which launches loadGrayImage. Transposing and saving each launch a
 * coroutine on this activity, but only when imageUri or grayBitmap is set; otherwise a short
 * message is shown through the currently tracked activity. Both fields are public, and no method
 * in this class assigns them.
 */
package com.pelnerix.etool.tool.image.gray;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.pelnerix.enavigation.api.anno.HostAndPathAnno;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import com.pelnerix.etool.base.manager.ToolManager;

import app.base.BaseActivity;
import app.base.BaseToolActivity;
import app.imagegray.SaveImageCoroutine;
import imagegray.TransposeImageCoroutine;
import app.permission.PermissionUtils;
import app.picker.PickImageAction;
import app.picker.ShowChooseImageFailed;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;
import app.util2.ViewClickUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import databinding.ActivityImageGrayBinding;

@HostAndPathAnno(hostAndPath = "tool_image/image_gray")
public final class ImageGrayActivity extends BaseToolActivity{
    /**
     * Inflates activity_image_gray without a parent and looks up each required child in a fixed
     * order. i always holds the id of the latest lookup, so the exception below names the first
     * view that is absent. The lazy holder caches the result, so every getBinding call returns the
     * same views.
     */
    private final Lazy binding = LazyKt.lazy(new Function0(){
        @Override
        public Object invoke(){
            View v = getLayoutInflater().inflate(R.layout.activity_image_gray, null, false);
            int i = R.id.btn_choose_image;
            Button buttonChooseImage = ViewBindings.findChildViewById(v, i);
            if(buttonChooseImage != null){
                i = R.id.btn_save;
                Button buttonSave = ViewBindings.findChildViewById(v, i);
                if(buttonSave != null){
                    i = R.id.btn_transpose;
                    Button buttonTranspose = ViewBindings.findChildViewById(v, i);
                    if(buttonTranspose != null){
                        i = R.id.iv_image;
                        SubsamplingScaleImageView imageView = ViewBindings.findChildViewById(v, i);
                        if(imageView != null){
                            i = R.id.layout_img;
                            LinearLayout linearLayout = ViewBindings.findChildViewById(v, i);
                            if(linearLayout != null){
                                // The inflated root is cast to ConstraintLayout, so the layout's
                                // top-level element must be one.
                                return new ActivityImageGrayBinding((ConstraintLayout)v, buttonChooseImage,
                                        buttonSave, buttonTranspose, imageView, linearLayout);
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
        }
    });

    
    /**
     * Resolved once per instance from the same path string as the route annotation above; changing
     * one route means changing both.
     */
    public final int toolId = ToolManager.instance.getIdByPath("tool_image/image_gray");

    /**
     * Stays null unless assigned from outside this class; while it is null, the transpose button
     * only shows the no-URI message.
     */
    public Uri imageUri;
    /**
     * Likewise null unless set elsewhere; while it is null, the save button only shows the
     * save-failed message.
     */
    public Bitmap grayBitmap;

    @Override
    public int getToolId(){
        return this.toolId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The first getBinding call inflates the layout here, and every later getBinding in the
        // click handlers reuses these views.
        setContentView(getBinding().getRoot());
        setTitle(getString(R.string.image_gray));

        Button buttonChooseImage = getBinding().btnChooseImage;
        Intrinsics.checkNotNullExpressionValue(buttonChooseImage, "binding.btnChooseImage");
        final class ChooseImageClick extends Lambda implements Function1{
            ChooseImageClick(){
                super(1);
            }

            @Override
            public Object invoke(Object o){
                Intrinsics.checkNotNullParameter((View) o, "it");
                // The pick action runs behind the permission check, with ShowChooseImageFailed
                // passed alongside it. A chosen image reaches ImageChooseCallback.
                PermissionUtils.requestWithFailureCheck(ImageGrayActivity.this, ShowChooseImageFailed.INSTANCE, new PickImageAction(ImageGrayActivity.this, new ImageChooseCallback(ImageGrayActivity.this)));
                return Unit.INSTANCE;
            }
        }
        // Zero is passed as the delay argument to all three setClickWithDelay calls below.
        long j = 0L;
        ViewClickUtils.setClickWithDelay(buttonChooseImage, j, new ChooseImageClick(), 1);

        Button buttonTranspose = getBinding().btnTranspose;
        Intrinsics.checkNotNullExpressionValue(buttonTranspose, "binding.btnTranspose");

        final class TransposeClick extends Lambda implements Function1{
            TransposeClick(){
                super(1);
            }

            @Override
            public Object invoke(Object o){
                Intrinsics.checkNotNullParameter((View) o, "it");
                if(imageUri != null){
                    // Starts TransposeImageCoroutine in this activity's scope; the null check
                    // above keeps it from running before an image URI is set.
                    BuildersKt.launch(ImageGrayActivity.this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TransposeImageCoroutine(
                            ImageGrayActivity.this, null));
                }else{
                    String noUri = CommonUtils.getString(R.string.compress_no_uri, null, 2);
                    // An empty resource string shows nothing. Otherwise the toast is launched on
                    // the main dispatcher against whichever BaseActivity the tracker reports as
                    // current, and it is dropped if there is none.
                    if(noUri.length() > 0){
                        BaseActivity baseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                        if(baseActivity != null){
                            CoroutineDispatcher context = Dispatchers.getMain();
                            BuildersKt.launch(baseActivity, context, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(baseActivity, noUri, null));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ViewClickUtils.setClickWithDelay(buttonTranspose, j, new TransposeClick(), 1);

        Button buttonSave = getBinding().btnSave;
        Intrinsics.checkNotNullExpressionValue(buttonSave, "binding.btnSave");
        final class SaveClick extends Lambda implements Function1{
            SaveClick(){
                super(1);
            }

            @Override
            public Object invoke(Object o){
                Intrinsics.checkNotNullParameter((View) o, "it");
                // Saving checks grayBitmap rather than imageUri, so a set URI alone is not enough
                // to save.
                if(grayBitmap != null){
                    BuildersKt.launch(ImageGrayActivity.this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveImageCoroutine(
                            ImageGrayActivity.this, null));
                }else{
                    // Same toast path as the transpose branch, here with the save_failed string.
                    String noUri = CommonUtils.getString(R.string.save_failed, null, 2);
                    if(noUri.length() > 0){
                        BaseActivity baseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                        if(baseActivity != null){
                            CoroutineDispatcher context = Dispatchers.getMain();
                            BuildersKt.launch(baseActivity, context, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(baseActivity, noUri, null));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        ViewClickUtils.setClickWithDelay(buttonSave, j, new SaveClick(), 1);
    }

    public final ActivityImageGrayBinding getBinding(){
        // Forces the lazy holder on the first call; a missing view surfaces here as the
        // NullPointerException thrown by the initializer.
        return (ActivityImageGrayBinding)binding.getValue();
    }
}
