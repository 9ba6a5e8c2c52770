/*
 * Zero-argument Kotlin function for Java code. invoke starts a coroutine on the activity's scope
 * and returns Unit right away, without waiting for the save to finish.
 */
package imagesign;

import android.graphics.Bitmap;

import com.pelnerix.etool.tool.image.sign.ImageSignActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Permission granted: saves the watermarked bitmap in the activity's scope through SaveLambda,
 * which dismisses the loading dialog and toasts the outcome.
 */
public final class SaveImageAction extends Lambda<Unit> implements Function0<Unit> {
    public final ImageSignActivity activity;
    public final Bitmap bitmap;

    public SaveImageAction(ImageSignActivity activity, Bitmap bitmap) {
        // Arity 0: invoke takes no arguments.
        super(0);
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public Unit invoke() {
        // An empty context keeps the activity scope's own dispatcher, and DEFAULT start schedules
        // the coroutine at once.
        BuildersKt.launch(activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SaveLambda(activity, bitmap).run(continuation));
        return Unit.INSTANCE;
    }
}
