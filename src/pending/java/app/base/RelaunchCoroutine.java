package app.base;

import app.logging.ETool;

import com.pelnerix.etool.base.base.ProcessPhoenix;

@ya.e_2(c = "com.pelnerix.etool.base.base.BaseApplication$relaunch$1", f = "BaseApplication.kt", l = {}, m = "invokeSuspend")
public final class RelaunchCoroutine extends ya.h_2 implements eb.p_2 {

    public final BaseApplication app;

    public RelaunchCoroutine(BaseApplication baseApplication, wa.d_2<? super RelaunchCoroutine> continuation) {
        super(2, (wa.d_2) continuation);
        this.app = baseApplication;
    }

    @Override
    public final wa.d_2<sa.j_2> i(Object value, wa.d_2<?> completion) {
        return (wa.d_2<sa.j_2>) (wa.d_2) new RelaunchCoroutine(this.app, (wa.d_2) completion);
    }

    @Override
    public Object g(Object scope, Object completion) {
        return ((RelaunchCoroutine) i(scope, (wa.d_2) completion)).m(sa.j_2.a);
    }

    // Restarts the whole app process; any failure is logged and the coroutine still finishes
    // normally.
    @Override
    public final Object m(Object result) {
        c.f_2.i0(result);
        try {
            ProcessPhoenix.restart(this.app);
        } catch (Exception e) {
            ETool.INSTANCE.logError(e);
        }
        return sa.j_2.a;
    }
}
