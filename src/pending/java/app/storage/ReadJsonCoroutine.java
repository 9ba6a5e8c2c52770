/*
 * Coroutine body that joins LocalStorage.getDirPath(4) with the given relative path, passes the
 * resulting File to f_2.Y, and returns its String result, or an empty string on any exception.
 * create and invoke follow the SuspendLambda pattern: each call builds a fresh instance carrying
 * the same path and runs invokeSuspend with Unit.
 */
package app.storage;

import app.util.f_2;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pelnerix.etool.base.storage.LocalStorage$readJson$2", f = "LocalStorage.kt", l = {}, m = "invokeSuspend")
public final class ReadJsonCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public final String $path;

    public ReadJsonCoroutine(String path, Continuation<? super ReadJsonCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$path = path;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ReadJsonCoroutine(this.$path, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        return ((ReadJsonCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String text;
        f_2.throwOnFailure(obj);
        try {
            // stringPlus adds no separator, so a directory of /data/x/ and a path of a.json give
            // /data/x/a.json.
            text = f_2.Y(new File(Intrinsics.stringPlus(LocalStorage.INSTANCE.getDirPath(4), this.$path)), null, 1);
        } catch (Exception e) {
            text = "";
        }
        return text;
    }
}
