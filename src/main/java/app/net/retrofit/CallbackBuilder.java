/*
 * Mutable holder for a request's callbacks: one for start, one for success with the result, one
 * for error with the throwable, and the suspending block that produces the result.
 */
package app.net.retrofit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CallbackBuilder<T> {
    public Function0<Unit> onStart;
    public Function1<? super T, Unit> onSuccess;
    public Function1<? super Throwable, Unit> onError;
    public Function1<? super Continuation<? super T>, ?> block;
}
