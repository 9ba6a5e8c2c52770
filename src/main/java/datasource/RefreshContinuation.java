/*
 * Coroutine state machine that awaits the data source's refresh and then finishes with Unit.
 * invoke builds a fresh copy through create and runs invokeSuspend on it. invokeSuspend has two
 * states: label 0 starts refresh, and label 1 receives the result the coroutine is resumed with
 * after refresh suspended.
 */
package datasource;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that refreshes a paged data source (launched through
 * {@link BaseDataSource#launch}).
 */
public final class RefreshContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final LoadableDataSource<?> dataSource;
    /**
     * Resume point: 0 before the first run, 1 once refresh has been called.
     */
    private int label;

    public RefreshContinuation(LoadableDataSource<?> dataSource, Continuation<? super RefreshContinuation> completion) {
        super(2, (Continuation<Object>) completion);
        this.dataSource = dataSource;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new RefreshContinuation(dataSource, (Continuation<? super RefreshContinuation>) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Each invoke works on a new instance from create, so its label always starts at 0.
        return ((RefreshContinuation) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before calling refresh, so a later resume of this continuation lands in case
                // 1 instead of starting refresh again.
                label = 1;
                if (dataSource.refresh(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows a failure that refresh resumed with; otherwise the refresh has
                // completed.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
