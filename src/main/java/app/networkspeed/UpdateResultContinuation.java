/*
 * Coroutine body that shows the final result of a network speed test. It hides the progress bar,
 * shows the result text and sets the gauge to the average speed. It then resets the start button
 * label, writes the lowest, average and highest sample speeds, and shows a toast with the average
 * on the current base activity. The body has no suspension points, so everything runs in one call.
 */
package app.networkspeed;

import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.ResultKt;

import app.util2.ToastShowJob;

import app.base.BaseActivity;

import com.pelnerix.etool.R;
import com.pelnerix.etool.base.manager.ActivityTracker;
import com.pelnerix.etool.tool.common.network.NetworkSpeedActivity;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.coroutines.Continuation;

import app.observer.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.pelnerix.etool.tool.common.network.NetworkSpeedActivity$updateResult$1", f = "NetworkSpeedActivity.kt", l = {}, m = "invokeSuspend")
public final class UpdateResultContinuation extends SuspendLambda implements Function2<kotlinx.coroutines.CoroutineScope, Continuation<? super Unit>, Object> {

    public final NetworkSpeedActivity activity;

    public UpdateResultContinuation(NetworkSpeedActivity loadingActivity, Continuation<? super UpdateResultContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.activity = loadingActivity;
    }

    @Override
    public Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation) {
        CoroutineContext coroutineScope = (CoroutineContext) scope;
        // invoke builds a fresh instance bound to the same activity and the given continuation,
        // then runs its body at once.
        UpdateResultContinuation updateResultContinuation = new UpdateResultContinuation(this.activity, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updateResultContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure result, before any view is touched.
        ResultKt.throwOnFailure(obj);
        NetworkSpeedActivity loadingActivity = this.activity;
        int initialState = NetworkSpeedActivity.INITIAL_STATE;
        ProgressBar progressBar = loadingActivity.getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        ViewUtils.makeGone(progressBar);
        TextView textView = this.activity.getBinding().tvResult;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvResult");
        ViewUtils.makeVisible(textView);
        NetworkSpeedActivity loadingActivity2 = this.activity;
        // averageSpeed is computed here and again for the text and the toast below, so each use
        // recomputes it from the samples.
        loadingActivity2.getBinding().speedView.setValue(NetworkSpeedActivity.averageSpeed(loadingActivity2));
        this.activity.getBinding().startButton.setText(R.string.test_network_speed_start);
        TextView textView2 = this.activity.getBinding().tvResult;
        NetworkSpeedActivity loadingActivity3 = this.activity;
        StringBuilder builder = new StringBuilder();
        builder.append("最低速度：");

        // minOrNull returns null for an empty sample list, which is shown as a speed of 0. The
        // maximum below is handled the same way.
        Long min = CollectionsKt.minOrNull(loadingActivity3.speedSamples);
        builder.append(NetworkSpeedActivity.formatSpeed(loadingActivity3, min == null ? 0L : min.longValue()));
        builder.append("\n");
        builder.append("平均速度：");

        builder.append(NetworkSpeedActivity.formatSpeed(loadingActivity3, NetworkSpeedActivity.averageSpeed(loadingActivity3)));
        builder.append("\n");

        builder.append("最高速度：");


        Long max = CollectionsKt.maxOrNull(loadingActivity3.speedSamples);
        builder.append(NetworkSpeedActivity.formatSpeed(loadingActivity3, max == null ? 0L : max.longValue()));

        Unit unit = Unit.INSTANCE;

        String format = builder.toString();
        // The text has three lines: lowest, average and highest speed, each formatted by
        // formatSpeed.
        Intrinsics.checkNotNullExpressionValue(format, "StringBuilder().apply(builderAction).toString()");

        textView2.setText(format);

        NetworkSpeedActivity loadingActivity4 = this.activity;
        String message = Intrinsics.stringPlus("测速完成，网速大约为：", NetworkSpeedActivity.formatSpeed(loadingActivity4, NetworkSpeedActivity.averageSpeed(loadingActivity4)));

        Intrinsics.checkNotNullParameter(message, "text");
        // The toast goes to whichever base activity is current, which is not necessarily this one.
        // If there is none, no toast appears. ToastShowJob is launched on the main dispatcher.
        BaseActivity findBaseActivity = ActivityTracker.INSTANCE.currentBaseActivity();
        if (findBaseActivity != null) {
            CoroutineDispatcher dispatcher = MainDispatcherLoader.dispatcher;
            BuildersKt.launch(findBaseActivity, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ToastShowJob(findBaseActivity, message, null));
        }
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start of the coroutine gets its own instance bound to the same activity.
        return (Continuation<Unit>) (Continuation) new UpdateResultContinuation(this.activity, (Continuation) continuation);
    }
}
