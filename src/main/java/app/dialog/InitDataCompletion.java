/*
 * Runs when the initial app-loading flow finishes. It fires dataRefreshed and loadComplete, and on
 * the first load only it shows a toast with the get_app_complete string in the current activity.
 * invoke receives the flow collector and a Throwable cause but uses neither, so the same steps run
 * however loading ended. Every call builds a new instance and runs its body at once.
 */
package app.dialog;

import app.base.BaseActivity;
import app.util2.CommonUtils;
import app.util2.ToastShowJob;
import com.pelnerix.etool.base.manager.ActivityTracker;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.pelnerix.etool.tool.device.app.AppListViewModel$initData$1", f = "AppListViewModel.kt", l = {}, m = "invokeSuspend")
public final class InitDataCompletion extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final AppListViewModel viewModel;

    @Override
    public Object invoke(Object collector, Object cause, Object continuation) {
        kotlinx.coroutines.flow.FlowCollector flowCollector = (kotlinx.coroutines.flow.FlowCollector) collector;
        Throwable throwable = (Throwable) cause;
        Continuation completion = (Continuation) continuation;
        InitDataCompletion initDataCompletion = new InitDataCompletion(viewModel, completion);
        Unit unit = Unit.INSTANCE;
        initDataCompletion.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.lifecycle.MutableLiveData<Unit> dataRefreshed = this.viewModel.dataRefreshed;
        Unit unit = Unit.INSTANCE;
        dataRefreshed.setValue(unit);
        this.viewModel.loadComplete.setValue(unit);
        if (this.viewModel.firstLoad) {
            String str = CommonUtils.getString(com.pelnerix.etool.R.string.get_app_complete, null, 2);
            // An empty resource string skips the toast.
            if (str.length() > 0) {
                // With no current BaseActivity the toast is skipped, but firstLoad still turns
                // false below, so the toast is not tried again on later loads.
                BaseActivity activity = ActivityTracker.INSTANCE.currentBaseActivity();
                if (activity != null) {
                    // Launched with the activity as coroutine scope on the main dispatcher, since
                    // a toast has to be shown from the main thread.
                    kotlinx.coroutines.BuildersKt.launch(activity, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(activity, str, null));
                }
            }
        }
        // Cleared whether or not a toast was shown.
        this.viewModel.firstLoad = false;
        return unit;
    }

    public InitDataCompletion(AppListViewModel appListViewModel, Continuation<? super InitDataCompletion> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = appListViewModel;
    }
}
