/*
 * Starts a new scan: it hides the clean button, empties the result list, puts the scan button into
 * a disabled scanning state and launches the scan task in the activity's coroutine scope.
 */
package com.pelnerix.etool.tool.device.clean;

import android.widget.Button;

import app.observer.ViewUtils;

import com.pelnerix.etool.R;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StartScanLambda extends Lambda<Unit> implements Function0<Unit> {

public final CleanBigFileActivity activity;

public StartScanLambda(CleanBigFileActivity activity) {super(0);

this.activity=activity;
}

@Override
public Unit invoke() {Button btnClean = activity.getBinding().btnClean;
ViewUtils.makeGone(btnClean);
// Cleared before the launch so files added by the new scan do not mix with earlier results.
activity.getViewModel().getDataSource().clear();
// Disabled so a second tap cannot launch another scan task; nothing in this method enables it
// again.
activity.getBinding().btnScan.setEnabled(false);
activity.getBinding().btnScan.setText(R.string.scanning);
BuildersKt.launch(activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new CleanBigFileScanTask(activity).invoke(scope, completion));return Unit.INSTANCE;
}

}
