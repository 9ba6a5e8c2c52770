package app.dialog;

import app.base.BaseActivity;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;
import com.pelnerix.etool.base.manager.ActivityTracker;
import kotlin.jvm.functions.Function3;
import qb.l0_2;
import qb.z_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Runs when the initial load flow ends, on success or failure.
 */
@DebugMetadata(c = "com.pelnerix.etool.tool.device.app.AppListViewModel$initData$1", f = "AppListViewModel.kt", l = {}, m = "invokeSuspend")
public final class InitDataCompletion extends SuspendLambda implements Function3 {
    public final AppListViewModel viewModel;

    @Override
    public Object invoke(Object collector, Object cause, Object continuation) {
        tb.d_2 flowCollector = (tb.d_2) collector;
        Throwable throwable = (Throwable) cause;
        Continuation completion = (Continuation) continuation;
        // The cause is ignored, so an error ending the flow still counts as a finished load.
        InitDataCompletion initDataCompletion = new InitDataCompletion(viewModel, completion);
        Unit unit = Unit.a;
        initDataCompletion.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c.f_2.i0(obj);
        androidx.lifecycle.t_2<Unit> dataRefreshed = this.viewModel.dataRefreshed;
        Unit unit = Unit.a;
        // Refresh and load-complete are both signalled so that observers redraw and stop any
        // loading state.
        dataRefreshed.j(unit);
        this.viewModel.loadComplete.j(unit);
        // The completion toast shows only on the first load and only for a non-empty message.
        if (this.viewModel.firstLoad) {
            String str = CommonUtils.getString(com.pelnerix.etool.R.string.get_app_complete, null, 2);
            if (str.length() > 0) {
                // The toast is skipped when there is no current base activity.
                BaseActivity activity = ActivityTracker.INSTANCE.currentBaseActivity();
                if (activity != null) {
                    z_2 dispatcher = l0_2.a;
                    fb.e_2.o(activity, vb.i_2.a, 0, new ToastShowJob(activity, str, null), 2, null);
                }
            }
        }
        // Cleared after every completion, including the first, so later loads never show the
        // toast.
        this.viewModel.firstLoad = false;
        return unit;
    }

    public InitDataCompletion(AppListViewModel appListViewModel, Continuation<? super InitDataCompletion> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = appListViewModel;
    }
}
