/*
 * Suspend block that restarts the application process through ProcessPhoenix.triggerRebirth,
 * logging any exception through ETool instead of letting it reach the coroutine. It has no
 * suspension points, so invokeSuspend runs to completion in one step.
 */
package app.base;

import app.logging.ETool;

import com.jakewharton.processphoenix.ProcessPhoenix;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.pelnerix.etool.base.base.BaseApplication$relaunch$1", f = "BaseApplication.kt", l = {}, m = "invokeSuspend")
public final class RelaunchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final BaseApplication app;

    public RelaunchCoroutine(BaseApplication baseApplication, kotlin.coroutines.Continuation<? super RelaunchCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.app = baseApplication;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Each launch gets a fresh instance bound to the same application, because a suspend block
        // instance carries the state of a single run.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RelaunchCoroutine(this.app, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((RelaunchCoroutine) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the block is resumed with a failure result; otherwise the incoming Unit
        // result is not used.
        kotlin.ResultKt.throwOnFailure(result);
        try {
            ProcessPhoenix.triggerRebirth(this.app);
        } catch (Exception e) {
            ETool.INSTANCE.logError(e);
        }
        return kotlin.Unit.INSTANCE;
    }
}
