package app.util2;

import android.widget.Toast;

import app.base.BaseActivity;

/**
 * Coroutine body that shows a short toast with the given text on the given activity.
 */
@ya.e_2(c = "com.pelnerix.etool.base.utils.ToastUtil$show$1$1", f = "ToastUtil.kt", l = {}, m = "invokeSuspend")
public final class ToastShowJob extends ya.h_2 implements eb.p_2 {
    public final BaseActivity $this_show;
    public final String $txt;

    public ToastShowJob(BaseActivity baseActivity, String str, wa.d_2<? super ToastShowJob> completion) {
        super(2, (wa.d_2) completion);
        this.$this_show = baseActivity;
        this.$txt = str;
    }

    @Override
    public final wa.d_2<sa.j_2> i(Object value, wa.d_2<?> completion) {
        return (wa.d_2<sa.j_2>) (wa.d_2) new ToastShowJob(this.$this_show, this.$txt, (wa.d_2) completion);
    }

    @Override
    public Object g(Object scope, Object completion) {
        BaseActivity baseActivity;
        String text;
        // The new instance is discarded; the toast below is shown directly with the captured
        // fields.
        new ToastShowJob(baseActivity = this.$this_show, text = this.$txt, (wa.d_2) completion);
        sa.j_2 unit = sa.j_2.a;
        c.f_2.i0(unit);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(baseActivity, text, 0).show();
        return unit;
    }

    @Override
    public final Object m(Object result) {
        c.f_2.i0(result);
        Toast.makeText(this.$this_show, this.$txt, 0).show();
        return sa.j_2.a;
    }
}
