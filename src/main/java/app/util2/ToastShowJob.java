/*
 * Coroutine body that shows a short toast with the given text, using the activity as context.
 * invokeSuspend checks the incoming result and then shows the toast. invoke shows the toast
 * directly and returns Unit, and create builds a fresh instance with the same activity and text.
 * Toasts need a thread with a Looper, which is why the caller launches this on the main
 * dispatcher.
 */
package app.util2;

import android.widget.Toast;

import app.base.BaseActivity;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.pelnerix.etool.base.utils.ToastUtil$show$1$1", f = "ToastUtil.kt", l = {}, m = "invokeSuspend")
public final class ToastShowJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BaseActivity $this_show;
    public final String $txt;

    public ToastShowJob(BaseActivity baseActivity, String str, kotlin.coroutines.Continuation<? super ToastShowJob> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.$this_show = baseActivity;
        this.$txt = str;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ToastShowJob(this.$this_show, this.$txt, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        BaseActivity baseActivity;
        String text;
        new ToastShowJob(baseActivity = this.$this_show, text = this.$txt, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        kotlin.ResultKt.throwOnFailure(unit);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(baseActivity, text, 0).show();
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Toast.makeText(this.$this_show, this.$txt, 0).show();
        return kotlin.Unit.INSTANCE;
    }
}
