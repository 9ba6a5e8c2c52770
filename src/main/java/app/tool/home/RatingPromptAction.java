/*
 * A coroutine body written against Kotlin's SuspendLambda runtime. create makes a fresh instance
 * bound to the caller's continuation, invoke creates one and runs it at once, and invokeSuspend
 * does all the work in a single step and returns Unit.
 */
package app.tool.home;

import app.base.BaseActivity;
import app.storage.AppSettings;
import com.pelnerix.etool.base.manager.ActivityTracker;

/**
 * Coroutine body that shows the rating prompt on the newest activity and records when it was shown.
 */
public final class RatingPromptAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public RatingPromptAction(kotlin.coroutines.Continuation<? super RatingPromptAction> completion) {
        // An arity of 2 matches Function2: the scope plus the continuation.
        super(2, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RatingPromptAction((kotlin.coroutines.Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((RatingPromptAction) (Object) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before anything is shown.
        kotlin.ResultKt.throwOnFailure(result);
        BaseActivity activity = ActivityTracker.currentBaseActivity();
        // With no tracked activity, nothing is shown and no time is recorded.
        if (activity != null) {
            new ScoreGuideDialog().show(activity.getSupportFragmentManager(), "ScoreGuideDialog");
            // The time is stored in milliseconds since the epoch.
            AppSettings.INSTANCE.setLastShowGuideDialogTime(System.currentTimeMillis());
        }
        return kotlin.Unit.INSTANCE;
    }
}
