/*
 * Coroutine body that mirrors the activity's result bitmap left to right. It shows the loading
 * indicator and draws the flipped image onto a new bitmap of the same size and config. When there
 * was a bitmap, the copy becomes the new result: it is shown in the zoomable view, the save button
 * is revealed, and a toast appears. The loading indicator is dismissed at the end unless an
 * exception is thrown.
 */
package app.tordevex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.widget.Button;

import kotlin.ResultKt;

import app.util2.CommonUtils;
import app.util2.ToastShowJob;

import app.base.BaseActivity;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import com.pelnerix.etool.tool.image.reverse.TordeVexActivity;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.Unit;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.coroutines.Continuation;

import app.observer.ViewUtils;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * 镜像任务
 */
@DebugMetadata(c = "com.pelnerix.etool.tool.image.reverse.TordeVexActivity$transpose$1", f = "TordeVexActivity.kt", l = {}, m = "invokeSuspend")
public final class TransposeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TordeVexActivity activity;

    public TransposeContinuation(TordeVexActivity tordeVexActivity, Continuation<? super TransposeContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.activity = tordeVexActivity;
    }

    @Override
    public Object invoke(Object scope, Object continuationObject) {
        Object coroutineScope = scope;
        Continuation continuation = (Continuation) continuationObject;
        // invoke creates a new instance for the given continuation and runs its body at once. The
        // body never suspends, so it finishes within this call.
        TransposeContinuation transposeContinuation = new TransposeContinuation(this.activity, continuation);
        Unit unit = Unit.INSTANCE;
        transposeContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BaseActivity.showLoading(this.activity, false, false, null, false, null, 31, null);
        Bitmap bitmap = this.activity.resultBitmap;
        Bitmap bitmap2 = null;
        // With no result bitmap, bitmap2 stays null, so the only effect is that loading is shown
        // and then dismissed.
        if (bitmap != null) {
            // Mirror horizontally: flip the x axis, then shift back into view
            Matrix matrix = new Matrix();
            matrix.setScale(-1.0f, 1.0f);
            // For width 200, the scale maps x=10 to -10 and the translation moves it to 190, so
            // the left edge lands on the right.
            matrix.postTranslate(bitmap.getWidth(), 0.0f);
            bitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            Canvas canvas = new Canvas(bitmap2);
            // The canvas is filled with opaque white (-1) first, so transparent source pixels come
            // out white in the copy. The paint color -16777216 is opaque black.
            canvas.drawColor(-1);
            Paint paint = new Paint();
            paint.setColor(-16777216);
            canvas.drawBitmap(bitmap, matrix, paint);
            Intrinsics.checkNotNullExpressionValue(bitmap2, "newBitmap");
        }

        if (bitmap2 != null) {
            TordeVexActivity tordeVexActivity = this.activity;
            Button button = tordeVexActivity.getBinding().btnSave;
            Intrinsics.checkNotNullExpressionValue(button, "binding.btnSave");
            ViewUtils.makeVisible(button);
            // The mirrored copy replaces resultBitmap, so running this again mirrors the image
            // back.
            tordeVexActivity.resultBitmap = bitmap2;
            tordeVexActivity.getBinding().ivResult.setImage(ImageSource.bitmap(bitmap2));
            tordeVexActivity.getBinding().ivResult.setMinimumScaleType(1);
            String string = CommonUtils.getString(R.string.transposed_success, null, 2);
            boolean z = true;
            // The toast is shown only when the resource string is non-empty.
            if (string.length() <= 0) {
                z = false;
            }
            if (z) {
                BaseActivity findBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
                if (findBaseActivity != null) {
                    CoroutineDispatcher dispatcher = MainDispatcherLoader.dispatcher;
                    BuildersKt.launch(findBaseActivity, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(findBaseActivity, string, null));
                }
            }
        }
        // Runs whether or not a bitmap was produced, closing the indicator opened at the start of
        // this body.
        this.activity.dismissLoading();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start of the coroutine gets its own instance bound to the same activity.
        return (Continuation<Unit>) (Continuation) new TransposeContinuation(this.activity, (Continuation) continuation);
    }

}
