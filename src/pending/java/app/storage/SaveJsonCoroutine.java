/*
 * Coroutine body that writes $content to the file at LocalStorage.getDirPath(4) joined with $path,
 * and returns that full path. The content is encoded with a_2.b and written through a
 * FileOutputStream. f_2.closeFinally receives that stream on both the failing and the succeeding
 * path. Any throwable, checked ones included, leaves invokeSuspend unchanged through sneakyThrow.
 */
package app.storage;

import app.util.f_2;

import java.io.FileOutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import ob.a_2;

@DebugMetadata(c = "com.pelnerix.etool.base.storage.LocalStorage$saveJson$2", f = "LocalStorage.kt", l = {}, m = "invokeSuspend")
public final class SaveJsonCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public final String $path;
    public final String $content;

    public SaveJsonCoroutine(String path, String content, Continuation<? super SaveJsonCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$path = path;
        this.$content = content;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new SaveJsonCoroutine(this.$path, this.$content, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        return ((SaveJsonCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Called inside the outer try, so whatever it throws also leaves through sneakyThrow.
            f_2.throwOnFailure(obj);
            String filePath = Intrinsics.stringPlus(LocalStorage.INSTANCE.getDirPath(4), this.$path);
            // FileOutputStream creates or truncates the file, so earlier contents are replaced; a
            // missing parent directory makes it throw FileNotFoundException.
            FileOutputStream fileOutputStream = new FileOutputStream(filePath);
            String content = this.$content;
            try {
                byte[] bytes = content.getBytes(a_2.b);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                fileOutputStream.write(bytes);
            } catch (Throwable cause) {
                try {
                    throw cause;
                } finally {
                    f_2.closeFinally(fileOutputStream, cause);
                }
            }
            // Reached only after a successful write; null tells closeFinally there is no pending
            // cause.
            f_2.closeFinally(fileOutputStream, null);
            return filePath;
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw statement only ends the catch block.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it raises no ClassCastException and the
        // original throwable propagates as it was.
        throw (T) thrown;
    }
}
