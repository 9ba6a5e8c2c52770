/*
 * Coroutine body that moves the color-list selection back to position 0 by rebinding the old and
 * new rows. It is launched by OriginPhotoClickListener in the activity's scope. Its body has no
 * suspension points, so each run finishes in one pass.
 */
package idphoto;

import com.pelnerix.etool.office.photo.IdPhotoEditActivity;

// moves the selection back to the origin-photo entry (index 0)
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.pelnerix.etool.office.photo.IdPhotoEditActivity$initBottomPanel$2$2$2$1$1", f = "IdPhotoEditActivity.kt", l = {}, m = "invokeSuspend")
public final class ResetColorSelectionJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public final IdPhotoEditActivity activity;

    @Override
    public Object invoke(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // invoke builds a fresh instance bound to the given continuation and runs its body at
        // once, returning Unit instead of a suspension marker.
        ResetColorSelectionJob backgroundJob = new ResetColorSelectionJob(this.activity, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        backgroundJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine is resumed with a failure result, that exception is rethrown before any
        // selection change.
        kotlin.ResultKt.throwOnFailure(obj);
        // The old row is rebound first and then position 0 is rebound. If selectedIndex is already
        // 0, the same row is rebound twice.
        this.activity.getColorAdapter().rebindAt(this.activity.selectedIndex, null);
        this.activity.selectedIndex = 0;
        this.activity.getColorAdapter().rebindAt(this.activity.selectedIndex, null);

        return kotlin.Unit.INSTANCE;
    }

    public ResetColorSelectionJob(IdPhotoEditActivity idPhotoEditActivity, kotlin.coroutines.Continuation<? super ResetColorSelectionJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = idPhotoEditActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The coroutine machinery calls create to get a new instance for each start, so one
        // listener can launch the job repeatedly.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ResetColorSelectionJob(this.activity, (kotlin.coroutines.Continuation) continuation);
    }
}
