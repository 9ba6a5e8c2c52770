/*
 * Confirm handler for a MessageDialog: it starts the big-file clean task as a coroutine in the
 * activity's scope and then closes the dialog.
 */
package com.pelnerix.etool.tool.device.clean;

import app.clean.task.CleanBigFileTask;
import app.dialog3.MessageDialog;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ConfirmCleanAction extends Lambda implements Function1 {

public final CleanBigFileActivity activity;

public ConfirmCleanAction(CleanBigFileActivity activity) {super(1);

this.activity=activity;
}

@Override
public Object invoke(Object o0) {MessageDialog dialog = (MessageDialog) o0;
// launch returns without waiting for the task, so the dialog is dismissed while the clean may
// still be running in the activity's own coroutine scope.
Intrinsics.checkNotNullParameter(dialog, "it");BuildersKt.launch(activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new CleanBigFileTask(activity).clean(scope, completion));
dialog.dismiss();return Unit.INSTANCE;
}

}
