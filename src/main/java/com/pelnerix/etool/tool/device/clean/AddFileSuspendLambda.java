/*
 * Runs as a coroutine body to record one found file in the activity's scan results. It adds the
 * file's size to the running total and appends a CleanFile for its absolute path to the view
 * model's data source. It then reveals the select-all row with its icon selected and refreshes the
 * scan summary. create copies the three captured values into a fresh instance bound to the given
 * completion, and invoke runs that copy's invokeSuspend.
 */
package com.pelnerix.etool.tool.device.clean;

import android.widget.LinearLayout;

import app.observer.ViewUtils;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(f = "CleanBigFileActivity.kt", l = {}, m = "invokeSuspend", c = "com.pelnerix.etool.tool.device.clean.CleanBigFileActivity$onCreate$1$1$1$2$1$2")
public final class AddFileSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

// Captured values; create passes all three to the copy, so any new captured value must be added
// both to the constructor and to create.
public final CleanBigFileActivity activity;
public final long fileSize;
public final File file;

public AddFileSuspendLambda(
CleanBigFileActivity activity,
long fileSize,
File file,
Continuation<? super AddFileSuspendLambda> p3) {super(2, (Continuation) p3);

this.activity=activity;
this.fileSize=fileSize;
this.file=file;
}

@Override
public final Continuation<Unit> create(Object value, Continuation<?> completion) {return (Continuation<Unit>) (Continuation) new AddFileSuspendLambda(activity, fileSize, file, (Continuation) completion);
}

@Override
public Object invoke(Object p1, Object p2) {return ((AddFileSuspendLambda)(Continuation)create((CoroutineScope)p1, (Continuation<?>)p2)).invokeSuspend(Unit.INSTANCE);
}

@Override
public final Object invokeSuspend(Object obj) {ResultKt.throwOnFailure(obj);activity.totalSizeMb+=fileSize;
final CleanFile fileItem = new CleanFile(file.getAbsolutePath(), true);
activity.getViewModel().getDataSource().add(fileItem);
LinearLayout layoutSelectAll = activity.getBinding().layoutSelectAll;
ViewUtils.makeVisible(layoutSelectAll);
activity.getBinding().ivSelect.setSelected(true);
// Called last so the summary reads the total and the list after both include this file.
activity.showScanSummary();
return Unit.INSTANCE;
}

}
