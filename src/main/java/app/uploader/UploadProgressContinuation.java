/*
 * Coroutine body that reports one upload progress value. It rounds the stored float to an int,
 * hands it to onProgress, and completes. Calling invoke first builds a fresh instance through
 * create and then runs invokeSuspend on it, so each launch works on its own copy of the callback
 * and the value.
 */
package app.uploader;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.math.MathKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

@DebugMetadata(c = "com.pelnerix.etool.base.uploader.EToolUploader$upload$5$3$1", f = "EToolUploader.kt", l = {}, m = "invokeSuspend")
public final class UploadProgressContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<Integer, Unit> onProgress;
    public final float progress;

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((UploadProgressContinuation) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, the failure is rethrown here and the
        // callback never runs.
        ResultKt.throwOnFailure(obj);
        // roundToInt rounds ties upward, so 42.5 gives 43 and 42.4 gives 42; NaN throws
        // IllegalArgumentException.
        this.onProgress.invoke(new Integer(MathKt.roundToInt(this.progress)));
        return Unit.INSTANCE;
    }

    public UploadProgressContinuation(Function1<? super Integer, Unit> onProgress, float progress, Continuation<? super UploadProgressContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.onProgress = (Function1<Integer, Unit>) onProgress;
        this.progress = progress;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UploadProgressContinuation(this.onProgress, this.progress, (Continuation) completion);
    }
}
